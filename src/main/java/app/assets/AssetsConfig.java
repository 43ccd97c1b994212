package app.assets;

/**
 * Where the Flutter assets lie: location.path is their directory.
 */
public final class AssetsConfig {
    public final Location location;

    public AssetsConfig(String path) {
        this.location = new Location(path);
    }

    public static final class Location {
        public final String path;

        Location(String path) {
            this.path = path;
        }
    }
}
