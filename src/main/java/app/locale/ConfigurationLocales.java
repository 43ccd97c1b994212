/*
 * Static helpers that read and write the locale list of a Configuration.
 */
package app.locale;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationLocales {

    public static LocaleList get(Configuration configuration) {
        return configuration.getLocales();
    }

    public static void set(Configuration configuration, LocaleListCompat localeList) {
        // Unwraps the compat object twice to reach the platform LocaleList before storing it.
        configuration.setLocales(localeList.locales.localeList);
    }
}
