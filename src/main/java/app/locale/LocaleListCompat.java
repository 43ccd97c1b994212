/*
 * Immutable wrapper around a locale list. It is built from a comma-separated tag string and
 * compared by the list it wraps.
 */
package app.locale;

import java.util.Locale;

public final class LocaleListCompat {
    /**
     * The shared empty instance that forLanguageTags returns for null or empty input.
     */
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new LocaleListWrapper(LocaleListFactory.createLocaleList()));
    public final LocaleListWrapper locales;

    public LocaleListCompat(LocaleListWrapper locales) {
        this.locales = locales;
    }

    public static LocaleListCompat forLanguageTags(String list) {
        if (list == null || list.isEmpty()) {
            return EMPTY;
        }
        // Limit -1 keeps trailing empty pieces, so each comma yields one entry. For example,
        // "en-US,fr" gives two locales in that order.
        String[] tags = list.split(",", -1);
        Locale[] localeArray = new Locale[tags.length];
        for (int i = 0; i < localeArray.length; i++) {
            localeArray[i] = LocaleUtils.forLanguageTag(tags[i]);
        }
        return new LocaleListCompat(new LocaleListWrapper(LocaleListFactory.createLocaleList(localeArray)));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof LocaleListCompat) && this.locales.equals(((LocaleListCompat) obj).locales);
    }

    @Override
    public final int hashCode() {
        return this.locales.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.locales.localeList.toString();
    }
}
