// Stand-in for Play services' continuation that turns a finished task into no value.
package scopes;

public final class ApiScope {
    public static final ApiScope DEFAULT = new ApiScope();

    public Object then(r2.k_2 task) {
        return null;
    }
}
