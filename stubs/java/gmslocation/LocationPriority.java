// Stand-in for Play services' priority check: 100, 102, 104 and 105 are the known priorities.
package gmslocation;

public final class LocationPriority {
    public static void validate(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }
}
