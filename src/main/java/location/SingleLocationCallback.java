/*
 * Answers one method channel request with a location, then drops that request from the host's
 * pending requests. A non-null location is sent as a map with "lat" and "lng" keys, and a null one
 * is sent as a "LocationError" error.
 */
package location;

import android.location.Location;

import io.flutter.plugin.common.MethodChannel;

import com.naver.maps.geometry.LatLng;

import functions.ValueCallback;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class SingleLocationCallback implements ValueCallback {
   public final MethodChannel.Result callback;
   public final LocationHost host;
   public final int requestId;

   public SingleLocationCallback(MethodChannel.Result callback, LocationHost host, int requestId) {
      this.callback = callback;
      this.host = host;
      this.requestId = requestId;
   }

   @Override
   public final Object onResult(Object value) {
      Location location = (Location)value;
      if (location != null) {
         LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
         this.callback.success(MapsKt.mapOf(new Pair[]{new Pair("lat", latLng.latitude), new Pair("lng", latLng.longitude)}));
      } else {
         this.callback.error("LocationError", "Location is null", null);
      }

      // Removal happens on both outcomes, so a request leaves the pending set after its single
      // reply.
      this.host.pendingRequests.remove(Integer.valueOf(this.requestId));
      return Unit.INSTANCE;
   }
}
