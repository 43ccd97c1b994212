/*
 * Locale helpers: parsing a language tag, and deciding whether a supported locale serves a desired
 * one by language and script.
 */
package app.locale;

import app.icu.IcuCompat;

import java.util.Locale;

public abstract class LocaleUtils {

    public static Locale forLanguageTag(String tag) {
        return Locale.forLanguageTag(tag);
    }

    // Pseudo-locales never match any other locale of the same language.
    public static final Locale[] pseudoLocales = new Locale[]{
            new Locale("en", "XA"),
            new Locale("ar", "XB"),
    };

    /**
     * Equal locales match, and different languages never do. A pseudo-locale on either side then
     * rules out a match. Otherwise, scripts are compared after likely subtags are added. If the
     * supported locale resolves to no script, its country decides: an empty country matches any
     * desired locale, and a set country must equal the desired one's.
     */
    public static boolean matchesLanguageAndScript(Locale supported, Locale desired) {
        if (supported.equals(desired)) {
            return true;
        }
        if (!supported.getLanguage().equals(desired.getLanguage())) {
            return false;
        }
        for (Locale pseudoLocale : pseudoLocales) {
            if (pseudoLocale.equals(supported)) {
                return false;
            }
        }
        for (Locale pseudoLocale : pseudoLocales) {
            if (pseudoLocale.equals(desired)) {
                return false;
            }
        }
        // Adding likely subtags fills in a script that the locale only implies, so two locales
        // without explicit scripts can still be compared.
        String supportedScript = IcuCompat.getScript(IcuCompat.addLikelySubtags(IcuCompat.forLocale(supported)));
        if (supportedScript.isEmpty()) {
            String supportedCountry = supported.getCountry();
            return supportedCountry.isEmpty() || supportedCountry.equals(desired.getCountry());
        }
        return supportedScript.equals(IcuCompat.getScript(IcuCompat.addLikelySubtags(IcuCompat.forLocale(desired))));
    }
}
