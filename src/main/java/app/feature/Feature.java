package app.feature;

/**
 * An optional feature of a service: name is its name, getVersion() its version.
 */
public class Feature {
    public final String name;
    private final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public long getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        return this.name + " v" + this.version;
    }
}
