package app.image;

/**
 * Where an overlay image's path points: ASSET is relative to the Flutter assets directory, the
 * others name a file.
 */
public enum ImageSourceMode {
    ASSET,
    FILE,
    TEMP,
    WIDGET
}
