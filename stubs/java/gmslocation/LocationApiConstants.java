// Stand-in for Play services' location API constants.
package gmslocation;

public final class LocationApiConstants {
    public static final int API_VERSION = 1;
}
