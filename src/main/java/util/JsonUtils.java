package util;

import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** The value under key as text; "" when it is absent or JSON null. */
    public static String optString(JSONObject object, String key) {
        return object.isNull(key) ? "" : object.optString(key, "");
    }
}
