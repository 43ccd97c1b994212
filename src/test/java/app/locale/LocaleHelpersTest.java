/*
 * Covers locale helpers and small platform wrappers under Robolectric: turning comma-separated
 * language tags into a configuration's locales, comparing locales by language and likely script,
 * running tasks on a Handler, reading whether the user is unlocked, and building accessibility
 * collection info. Each test calls the helper directly and checks the platform object that it
 * returns or changes.
 */
package app.locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.os.*;

import app.compat.AccessibilityCompat;
import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocaleHelpersTest {
    @Test
    public void languageTagsBecomeTheConfigurationsLocales() {
        Configuration configuration = new Configuration();
        // Tags are split at commas in order, so index 1 is en-US, which equals Locale.US.
        ConfigurationLocales.set(configuration, LocaleListCompat.forLanguageTags("ko-KR,en-US"));
        assertEquals(Locale.US, ConfigurationLocales.get(configuration).get(1));
        // An empty tag string gives the shared EMPTY instance instead of a new list.
        assertSame(LocaleListCompat.EMPTY, LocaleListCompat.forLanguageTags(""));
        // A trailing comma yields a third, empty entry, which becomes Locale.ROOT.
        assertEquals(Locale.ROOT, LocaleListCompat.forLanguageTags("en,fr,").locales.localeList.get(2));
    }

    @Test
    public void sameLocaleFollowsPseudoLocalesScriptsAndCountries() {
        // US and UK share the language en, so they match; the en-XA pseudo-locale does not match
        // plain en-US.
        assertTrue(LocaleUtils.matchesLanguageAndScript(Locale.US, Locale.UK));
        assertFalse(LocaleUtils.matchesLanguageAndScript(new Locale("en", "XA"), Locale.US));
        // zh-TW and zh-CN have different likely scripts (traditional and simplified), so they do
        // not match.
        assertFalse(LocaleUtils.matchesLanguageAndScript(Locale.TAIWAN, Locale.CHINA));
        // "qaa" has no likely script, so the first locale's country decides.
        assertFalse(LocaleUtils.matchesLanguageAndScript(new Locale("qaa", "US"), new Locale("qaa", "GB")));
        // Without a country on the first locale, the same qaa language is enough to match.
        assertTrue(LocaleUtils.matchesLanguageAndScript(new Locale("qaa"), new Locale("qaa", "GB")));
    }

    @Test
    public void platformHelpers() {
        HandlerThread thread = new HandlerThread("gone");
        thread.start();
        Handler gone = new Handler(thread.getLooper());
        // Quitting the looper makes every later post to gone fail.
        thread.getLooper().quit();
        // When the post fails, a kind-0 executor throws RejectedExecutionException, while a kind-1
        // executor (next line) returns without throwing.
        assertThrows(RejectedExecutionException.class, () -> new HandlerExecutor(gone, 0).execute(() -> {}));
        new HandlerExecutor(gone, 1).execute(() -> {});
        Context context = RuntimeEnvironment.getApplication();
        // The shadow reports the user as locked, so the helper must return false.
        shadowOf(context.getSystemService(UserManager.class)).setUserUnlocked(false);
        assertFalse(UserManagerHelper.isUserUnlocked(context));
        // Each factory puts its count or index where the assert reads it: rows for a grid of 4,
        // columns for a list of 4, and column index 2 for the list item.
        assertEquals(4, AccessibilityCompat.createCollectionInfoGrid(4).getRowCount());
        assertEquals(4, AccessibilityCompat.createCollectionInfoList(4).getColumnCount());
        assertEquals(2, AccessibilityCompat.createCollectionItemInfoList(2, true).getColumnIndex());
    }
}
