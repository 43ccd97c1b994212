package app.teldelix;

import java.util.Arrays;
import java.util.List;

/** Labels of the intensities 1 to 12; entry mmi - 1 names intensity mmi. */
public final class IntensityLabels {
    public static final List<String> intensityLabels = Arrays.asList(
            "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI", "XII");

    private IntensityLabels() {
    }
}
