package location;

import android.app.Activity;

import app.compat.LocationApiClient;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The activity the location features run in, its location client (built on first use, then kept)
 * and the single-fix requests still waiting for an answer, by request id.
 */
public final class LocationHost {
   public final Activity activity;
   public final Lazy clientLazy;
   public final Map<Integer, PendingRequest> pendingRequests = new HashMap<>();

   public LocationHost(Activity activity) {
      this.activity = activity;
      this.clientLazy = LazyKt.lazy(new ComponentSupplier(this, 2)::get);
   }

   public final LocationApiClient locationClient() {
      return (LocationApiClient)new ComponentSupplier(this, 0).get();
   }
}
