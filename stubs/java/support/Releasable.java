// Stand-in for a resource that a deferred action releases once its work has run.
package support;

public interface Releasable {
    void release();
}
