/*
 * Robolectric tests for LocationHost's location work: the streaming LocationTracker, the one-shot
 * SingleLocationCallback that answers a MethodChannel.Result, PluginHandler's request checks and
 * what ComponentSupplier returns. Fixes enter through LocationManagerService.get().deliver and are
 * seen only after idle() runs the main looper. The shared result records success values as they
 * are, errors as "code: message" and notImplemented by that word.
 */
package location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Looper;

import app.compat.PluginHandler;

import com.google.android.gms.location.internal.LocationManagerService;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import locationclient.LocationProviderClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stream.LocationCallback;

@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {
   private LocationHost host;
   private final List<Object> replies = new ArrayList<>();
   private final MethodChannel.Result result = new MethodChannel.Result() {
      @Override public void success(Object value) { replies.add(value); }

      @Override public void error(String code, String message, Object details) { replies.add(code + ": " + message); }

      @Override public void notImplemented() { replies.add("notImplemented"); }
   };

   @Before
   public void openHost() {
      host = new LocationHost(Robolectric.buildActivity(Activity.class).setup().get());
   }

   private static Location fix(double lat, double lng) {
      Location location = new Location("test");
      location.setLatitude(lat);
      location.setLongitude(lng);
      return location;
   }

   private static void idle() {
      shadowOf(Looper.getMainLooper()).idle();
   }

   @Test
   public void trackerStreamsFixesUntilCancelled() {
      List<Location> received = new ArrayList<>();
      List<Object> events = new ArrayList<>();
      boolean[] closed = {false};
      // The tracker hands each fix both to the received consumer and, as a lat/lng map, to the
      // callback.
      LocationTracker tracker = new LocationTracker(new ComponentSupplier(host, 0), received::add);
      tracker.start(new LocationCallback() {
         @Override public void emit(Object event) { events.add(event); }

         @Override public void close() { closed[0] = true; }
      });
      // This idle lets work that start posted to the main looper run before the first fix is
      // delivered.
      idle();
      LocationManagerService.get().deliver(fix(37.5, 127.0));
      idle();
      assertEquals(Collections.singletonList(Map.of("lat", 37.5, "lng", 127.0)), events);
      assertEquals(1, received.size());

      tracker.onCancel();
      assertTrue(closed[0]);
      // A fix already on its way reaches only the receiver; once the unregister has run, none arrives.
      LocationManagerService.get().deliver(fix(1.0, 2.0));
      idle();
      LocationManagerService.get().deliver(fix(3.0, 4.0));
      idle();
      // Trace: events holds only the 37.5 fix, while received holds 37.5 and the 1.0 fix that was
      // in flight at cancel; the 3.0 fix, sent after that idle, reaches neither.
      assertEquals(1, events.size());
      assertEquals(2, received.size());
      assertEquals(1.0, received.get(1).getLatitude(), 0.0);
   }

   @Test
   public void singleFixAnswersTheRequestAndDropsIt() {
      // The request is filed under id 7 so the test can show that answering it removes it.
      host.pendingRequests.put(7, new PendingRequest(result, host, 7));
      SingleLocationCallback callback = new SingleLocationCallback(result, host, 7);
      r2.h_2 taskSource = new r2.h_2();
      // The lambda passes the task's result to the callback, so the fix delivered below reaches
      // SingleLocationCallback through PluginHandler and taskSource.
      taskSource.a.b.f(task -> callback.onResult(task.result));
      new PluginHandler(new o2.a_2(0L, 0, 100, 30000L, false, 0, null), 21, null).accept(host.locationClient().apiClient, taskSource);
      LocationManagerService.get().deliver(fix(35.1, 129.0));
      idle();
      assertEquals(Collections.singletonList(Map.of("lat", 35.1, "lng", 129.0)), replies);
      assertTrue(host.pendingRequests.isEmpty());
   }

   @Test
   public void nullFixIsALocationErrorAndStillDropsTheRequest() {
      host.pendingRequests.put(3, new PendingRequest(result, host, 3));
      new SingleLocationCallback(result, host, 3).onResult(null);
      // A null fix is answered as error code LocationError with message Location is null, and
      // request 3 is still removed.
      assertEquals(Collections.singletonList("LocationError: Location is null"), replies);
      assertTrue(host.pendingRequests.isEmpty());
      LocationTracker tracker = new LocationTracker(new ComponentSupplier(host, 0), location -> replies.add(location));
      // The tracker has no such error path: a null fix throws NullPointerException.
      assertThrows(NullPointerException.class, () -> tracker.onLocationChanged(null));
   }

   @Test
   public void singleFixRequestRejectsBadDurationAndThrottleBeforeRegistering() {
      m2.l_2 client = host.locationClient().apiClient;
      // Each request differs from the accepted one above in one argument, 0L for 30000L or 3 for
      // 0, and both must throw before anything is registered with the client.
      for (o2.a_2 request : Arrays.asList(new o2.a_2(0L, 0, 100, 0L, false, 0, null), new o2.a_2(0L, 0, 100, 30000L, false, 3, null))) {
         assertThrows(IllegalArgumentException.class, () -> new PluginHandler(request, 21, null).accept(client, new r2.h_2()));
      }
      assertTrue(client.z.isEmpty());
   }

   @Test
   public void componentSupplierHandsOutTheKeptClientTheSensorServiceOrANewClient() {
      // Supplier 0 returns the host's kept client: repeated gets give the same object, which is
      // clientLazy's value; supplier 1 gives a SensorManager, and supplier 5 a new
      // LocationProviderClient on each get.
      Object kept = new ComponentSupplier(host, 0).get();
      assertSame(kept, new ComponentSupplier(host, 0).get());
      assertSame(kept, host.clientLazy.getValue());
      assertTrue(new ComponentSupplier(host, 1).get() instanceof SensorManager);
      Object fresh = new ComponentSupplier(host, 5).get();
      assertTrue(fresh instanceof LocationProviderClient);
      assertNotSame(kept, fresh);
      assertNotSame(fresh, new ComponentSupplier(host, 5).get());
   }
}
