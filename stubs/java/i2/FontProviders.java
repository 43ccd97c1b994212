// Stand-in for EmojiCompat's default configuration lookup: finds an installed content provider
// that answers the emoji-font action and makes a font loader for it, or returns null.
package i2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.FontRequest;

import d1.ProviderResult;

import java.util.List;

import q0.FontLoader;

public final class FontProviders {
    public static ProviderResult findProvider(Context context) {
        List<ResolveInfo> providers = context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        if (providers.isEmpty()) {
            return null;
        }
        ProviderInfo provider = providers.get(0).providerInfo;
        return new ProviderResult(new FontLoader(context, new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font")));
    }
}
