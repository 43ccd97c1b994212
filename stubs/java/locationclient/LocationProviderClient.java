// Stand-in for Play services' fused location provider client; API names the location API.
package locationclient;

import android.app.Activity;
import android.content.Context;

import app.compat.ApiOptionsType;
import app.compat.ClientSettings;
import app.compat.LocationApiClient;
import app.compat.PluginHandler;

public final class LocationProviderClient extends LocationApiClient {
    public static final PluginHandler API = new PluginHandler("LocationServices.API", null, null);

    public LocationProviderClient(Context context, Activity activity, PluginHandler api, ApiOptionsType options, ClientSettings settings) {
        super(context, activity, api, options, settings);
    }
}
