package app.locale;

import app.icu.IcuCompat;

import java.util.Locale;

public abstract class LocaleUtils {

    public static Locale forLanguageTag(String str) {
        return Locale.forLanguageTag(str);
    }

    // Pseudo-locales never match any other locale of the same language.
    public static final Locale[] pseudoLocales = new Locale[]{
            new Locale("en", "XA"),
            new Locale("ar", "XB"),
    };

    /**
     * Locales match if they are equal, or if they share a language, neither is a pseudo-locale,
     * and their likely scripts agree.
     */
    public static boolean isSameLocale(Locale locale, Locale locale2) {
        if (locale.equals(locale2)) {
            return true;
        }
        if (!locale.getLanguage().equals(locale2.getLanguage())) {
            return false;
        }
        for (Locale locale3 : pseudoLocales) {
            if (locale3.equals(locale)) {
                return false;
            }
        }
        for (Locale locale4 : pseudoLocales) {
            if (locale4.equals(locale2)) {
                return false;
            }
        }
        String secondaryLocaleScript = IcuCompat.getScript(IcuCompat.addLikelySubtags(IcuCompat.forLocale(locale)));
        // With no likely script for the first locale, the country decides; an empty country on it
        // matches any country.
        if (secondaryLocaleScript.isEmpty()) {
            String secondaryLocaleCountry = locale.getCountry();
            return secondaryLocaleCountry.isEmpty() || secondaryLocaleCountry.equals(locale2.getCountry());
        }
        return secondaryLocaleScript.equals(IcuCompat.getScript(IcuCompat.addLikelySubtags(IcuCompat.forLocale(locale2))));
    }
}
