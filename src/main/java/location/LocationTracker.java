/*
 * Streams device locations to a LocationCallback while also passing each raw Location to a
 * LocationReceiver. start saves the callback and sends a registration message for this object to
 * the client manager's handler. Each update is turned into a map with "lat" and "lng" keys.
 * onCancel unregisters with a key built from the same listener type name and this object, closes
 * the callback and clears it. The listener field is the state these methods share, so start must
 * come before onCancel for the callback to be closed.
 */
package location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;
import android.text.TextUtils;

import androidx.lifecycle.b0_2;

import app.compat.PluginHandler;
import app.compat.LocationApiClient;

import calls.ListenerBuilder;

import checks.Validation;

import com.google.android.gms.location.LocationRequest;
import com.naver.maps.geometry.LatLng;

import common.Preconditions;

import gmslocation.LocationListener;
import gmslocation.LocationPriority;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import receivers.LocationReceiver;

import registration.ApiManager;
import registration.ListenerHolder;
import registration.ListenerKey;
import registration.MessageRequest;
import registration.RegistrationBuilder;
import registration.RegistrationPair;
import registration.TaskMapper;

import scopes.ApiScope;

import stream.LocationCallback;
import stream.LocationSource;

import support.ApiStatus;

import tasks.ListenerTask;
import tasks.TaskSource;
import tasks.UnregisterTask;

public final class LocationTracker implements LocationSource, LocationListener {
   /**
    * Null before start and after onCancel; while null, updates still reach the receiver but
    * nothing is emitted.
    */
   public LocationCallback listener;
   public final ComponentSupplier components;
   public final LocationReceiver receiver;

   public LocationTracker(ComponentSupplier components, LocationReceiver receiver) {
      this.components = components;
      this.receiver = receiver;
   }

   @Override
   public final void onCancel() {
      LocationApiClient client = this.components.host.locationClient();
      String listenerType = LocationListener.class.getSimpleName();
      if (!TextUtils.isEmpty(listenerType)) {
         // The key pairs the same type name and this object as the holder built in start, so it
         // refers to the registration made there.
         ListenerTask unregisterTask = client.unregisterListener(new ListenerKey(listenerType, this), 2418);
         ListenerTask resultTask = new ListenerTask();
         UnregisterTask continuation = new UnregisterTask(ApiStatus.DEFAULT, ApiScope.DEFAULT, resultTask);
         // The continuation is queued on the unregister task before listeners are notified.
         unregisterTask.completionQueue.add(continuation);
         unregisterTask.notifyListeners();
         LocationCallback callback = this.listener;
         if (callback != null) {
            callback.close();
         }

         // Clearing the field stops later updates from emitting into the closed callback.
         this.listener = null;
         return;
      }

      Validation.fail("Listener type must not be empty");
   }

   @Override
   public final void onLocationChanged(Location location) {
      if (location != null) {
         LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
         LocationCallback callback = this.listener;
         if (callback != null) {
            // The keys match those used for single location replies, so both paths yield maps of
            // the same shape.
            Pair[] pairs = new Pair[]{new Pair("lat", latLng.latitude), new Pair("lng", latLng.longitude)};
            callback.emit(MapsKt.mapOf(pairs));
         }

         this.receiver.receive(location);
      } else {
         // A null location is rejected rather than forwarded to the receiver.
         throw new NullPointerException();
      }
   }

   @Override
   public final void start(LocationCallback listener) {
      // The priority is validated before it is passed into the request.
      LocationPriority.validate(100);
      // Math.max(0L, 1000L) evaluates to 1000, so that argument equals the 1000 ms values beside
      // it.
      LocationRequest request = new LocationRequest(100, 1000L, 1000L, Math.max(0L, 1000L), Long.MAX_VALUE,
            Long.MAX_VALUE, Integer.MAX_VALUE, 3.0F, true, 1000L, 0, 0, false, new WorkSource(null), null);
      // The callback is stored before registration is sent, so updates arriving right after
      // registration find it set.
      this.listener = listener;
      LocationApiClient client = this.components.host.locationClient();
      // The main looper is preferred; the calling thread's looper is the fallback and must exist.
      Looper looper = Looper.getMainLooper();
      if (looper == null) {
         looper = Looper.myLooper();
         Preconditions.checkNotNull("invalid null looper", looper);
      }

      String listenerType = LocationListener.class.getSimpleName();
      ListenerHolder holder = new ListenerHolder(looper, this, listenerType);
      ListenerBuilder builder = new ListenerBuilder();
      builder.client = client;
      builder.active = true;
      builder.holder = holder;
      PluginHandler registerCall = new PluginHandler(builder, 22, request);
      RegistrationBuilder registration = new RegistrationBuilder();
      registration.registerCall = registerCall;
      registration.listenerCall = builder;
      registration.holder = holder;
      registration.methodKey = 2435;
      // The key is checked before the register and unregister tasks are built from it.
      ListenerKey key = (ListenerKey)holder.listenerKey;
      Preconditions.checkNotNull("Key must not be null", key);
      ListenerHolder registeredHolder = registration.holder;
      int methodKey = registration.methodKey;
      PluginHandler registerTask = new PluginHandler(registration, registeredHolder, methodKey);
      b0_2 unregisterTask = new b0_2(registration, key);
      Preconditions.checkNotNull("Listener has already been released.", (ListenerKey)registeredHolder.listenerKey);
      ApiManager manager = client.manager;
      TaskSource taskSource = new TaskSource();
      // The task source is tracked under method key 2435 before the registration message is
      // queued.
      manager.trackTask(taskSource, methodKey, client);
      TaskMapper mapper = new TaskMapper(new RegistrationPair(registerTask, unregisterTask), taskSource);
      AtomicInteger requestCounter = manager.requestCounter;
      // The message records the counter's current value without incrementing it.
      MessageRequest message = new MessageRequest(mapper, requestCounter.get(), client);
      Handler handler = manager.handler;
      // message 8 registers the listener on the manager's handler thread
      handler.sendMessage(handler.obtainMessage(8, message));
   }
}
