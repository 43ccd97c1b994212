// Stand-in for Play services' listener registration item: the register/unregister pair and the
// task source that the registration completes.
package registration;

public final class TaskMapper {
    public final RegistrationPair pair;
    public final r2.h_2 taskSource;

    public TaskMapper(RegistrationPair pair, r2.h_2 taskSource) {
        this.pair = pair;
        this.taskSource = taskSource;
    }
}
