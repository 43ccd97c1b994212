package d4;

/** Receives the finished value of an asynchronous answer, such as a channel reply. */
public interface ResultCallback {
    void deliver(Object value);
}
