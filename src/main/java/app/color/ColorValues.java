package app.color;

public final class ColorValues {
    /**
     * A color comes from the Flutter side as a number holding 0xAARRGGBB; a Long above the int
     * range keeps its low 32 bits, which are that ARGB value.
     */
    public static int toColorInt(Object value) {
        return ((Number) value).intValue();
    }
}
