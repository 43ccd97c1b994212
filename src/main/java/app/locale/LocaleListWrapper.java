/*
 * Wraps a platform LocaleList so that two wrappers are equal, and hash alike, exactly when their
 * lists are equal.
 */
package app.locale;

import android.os.LocaleList;

/**
 * Holds the platform LocaleList that LocaleListCompat wraps.
 */
public final class LocaleListWrapper {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object obj) {
        // Null or any other type is never equal.
        return obj instanceof LocaleListWrapper && localeList.equals(((LocaleListWrapper) obj).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }
}
