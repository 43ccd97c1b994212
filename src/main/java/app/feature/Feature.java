package app.feature;

/**
 * An optional feature of a service: f is its name, a() its version.
 */
public class Feature {
    public final String f;
    private final long version;

    public Feature(String f, long version) {
        this.f = f;
        this.version = version;
    }

    public long a() {
        return this.version;
    }

    @Override
    public String toString() {
        return this.f + " v" + this.version;
    }
}
