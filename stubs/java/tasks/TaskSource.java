// Stand-in for Play services' TaskCompletionSource under the name the location code uses.
package tasks;

public final class TaskSource extends r2.h_2 {
}
