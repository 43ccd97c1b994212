// Stand-in for the map plugin's overlay types.
package w3;

public enum b_2 {
    MULTIPART_PATH_OVERLAY,
    LOCATION_OVERLAY
}
