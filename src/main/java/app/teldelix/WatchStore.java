/*
 * Persists watcher state in one private preferences file and mirrors the handled and cancelled key
 * lists in insertion-ordered sets loaded at construction. Writes to the since value, the handled
 * keys, the last error and the token cache all synchronize on lock. saveSince takes a generation
 * number and ignores calls whose number no longer matches the field. filterHandled both reports
 * duplicates and records new keys, keeping only the newest 200.
 */
package app.teldelix;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.text.StringsKt;
import objects.CompanionObject;
import org.json.JSONArray;
import security.TokenCipher;

/// 처리한 키, since, 토큰 등을 SharedPreferences(eq_watch)에 보관한다.
public final class WatchStore {
    private static final String PREF_SINCE = "since";
    private static final String PREF_HANDLED = "handled_keys";
    private static final String PREF_CANCELLED = "cancelled_ids";
    private static final String PREF_LAST_ERROR = "last_error";
    private static final String PREF_TOKEN = "token_enc";
    /**
     * This is the cap on remembered handled keys. The oldest entries are dropped first.
     */
    private static final int MAX_HANDLED = 200;

    public static volatile WatchStore instance;
    public static final CompanionObject Companion = new CompanionObject(10);

    public String cachedToken;
    public boolean tokenLoaded;
    /**
     * saveSince compares its argument with this field, so a value computed under an older
     * generation is discarded.
     */
    public volatile int generation;
    public final SharedPreferences prefs;
    /**
     * This is the monitor shared by every synchronized method here.
     */
    public final Object lock = new Object();
    public final LinkedHashSet<String> handledKeys;
    public final LinkedHashSet<String> cancelledIds;

    public WatchStore(Context context) {
        prefs = context.getSharedPreferences("eq_watch", Context.MODE_PRIVATE);
        // Both sets are read once, here. Missing or malformed JSON yields an empty set.
        handledKeys = new LinkedHashSet<>(loadStringList(PREF_HANDLED));
        cancelledIds = new LinkedHashSet<>(loadStringList(PREF_CANCELLED));
    }

    /// generation 이 현재 값과 같고 저장된 since 보다 클 때만 since 를 갱신한다.
    public void saveSince(double value, int generation) {
        synchronized (lock) {
            if (generation != this.generation) return;
            String stored = prefs.getString(PREF_SINCE, null);
            // A stored value that is not numeric is treated as absent and gets overwritten.
            Double existing = stored == null ? null : StringsKt.toDoubleOrNull(stored);
            if (existing == null || value > existing) {
                // BigDecimal avoids exponent notation. For example, String.valueOf(1.7e9) is
                // "1.7E9", which is stored as "1700000000".
                prefs.edit().putString(PREF_SINCE, new BigDecimal(String.valueOf(value)).toPlainString()).apply();
            }
        }
    }

    /**
     * 이미 처리된 키들을 돌려주고, 새 키는 처리 목록(최근 {@value #MAX_HANDLED}개)에 기록한다.
     */
    public LinkedHashSet<String> filterHandled(List<String> keys) {
        synchronized (lock) {
            var removedKeys = new LinkedHashSet<String>();
            for (var key : keys) {
                // The returned set collapses duplicate input keys.
                if (handledKeys.contains(key)) {
                    removedKeys.add(key);
                }
            }
            var newKeys = new ArrayList<String>();
            for (var key : keys) {
                if (!handledKeys.contains(key)) {
                    newKeys.add(key);
                }
            }
            if (!newKeys.isEmpty()) {
                for (var key : newKeys) {
                    // Keys that appear twice in the input both pass the filter, but the set keeps
                    // only one copy. Removing before adding keeps that key at the newest end.
                    handledKeys.remove(key);
                    handledKeys.add(key);
                }
                // Iteration order is insertion order, so with 201 keys the first-inserted key is
                // evicted.
                while (handledKeys.size() > MAX_HANDLED) {
                    handledKeys.remove(handledKeys.iterator().next());
                }
                // Preferences are written only when something new was added. An empty input writes
                // nothing and returns an empty set.
                prefs.edit().putString(PREF_HANDLED, new JSONArray(handledKeys).toString()).apply();
            }
            return removedKeys;
        }
    }

    public List<String> loadStringList(String prefKey) {
        var raw = prefs.getString(prefKey, null);
        if (raw == null) return Collections.emptyList();
        try {
            var json = new JSONArray(raw);
            int length = json.length();
            var results = new ArrayList<String>(length);
            for (int i = 0; i < length; i++) results.add(json.getString(i));
            return results;
        } catch (Exception e) {
            Log.w("TeldeLix", "저장된 " + prefKey + " 를 읽지 못해 비웁니다: " + e.getMessage());
            return Collections.emptyList();
        }
    }

    public void saveLastError(String value) {
        synchronized (lock) {
            prefs.edit().putString(PREF_LAST_ERROR, value).apply();
        }
    }

    // 토큰은 처음 요청할 때 한 번 읽어 캐시한다.
    public String getToken() {
        synchronized (lock) {
            if (!tokenLoaded) {
                var enc = prefs.getString(PREF_TOKEN, null);
                // The decrypted token is cached, including a null one, and tokenLoaded stays true
                // afterwards. Preferences are therefore read and decrypted at most once per
                // instance.
                cachedToken = enc == null ? null : TokenCipher.decrypt(enc);
                tokenLoaded = true;
            }
            return cachedToken;
        }
    }

}
