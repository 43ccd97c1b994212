package app.locale;

import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleListFactory {

    // No locales give the empty list.
    public static LocaleList createLocaleList(Locale... locales) {
        return new LocaleList(locales);
    }
}
