package app.icu;

import android.icu.util.ULocale;

import java.util.Locale;

/**
 * Locale helpers over the platform's ICU.
 */
public abstract class IcuCompat {

    public static ULocale forLocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    // Fills in the most likely script and region, e.g. "zh-TW" gives "zh-Hant-TW".
    public static ULocale addLikelySubtags(ULocale locale) {
        return ULocale.addLikelySubtags(locale);
    }

    // The script subtag, or "" when there is none.
    public static String getScript(ULocale locale) {
        return locale.getScript();
    }
}
