// Stand-in for Play services' API manager: on the main looper it runs listener registrations
// (message 8) and removals on the client's connection, keeping each unregister call by its key.
package registration;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.b0_2;

import app.compat.LocationApiClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ApiManager implements Handler.Callback {
    public final AtomicInteger requestCounter = new AtomicInteger();
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    private final Map<Object, b0_2> registrations = new HashMap<>();

    // Play services time each call by method key here; the stand-in keeps no timings.
    public void trackTask(r2.h_2 taskSource, int methodKey, LocationApiClient client) {
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 8) {
            return false;
        }
        MessageRequest request = (MessageRequest) message.obj;
        RegistrationPair pair = request.mapper.pair;
        registrations.put(pair.unregisterTask.h, pair.unregisterTask);
        ((RegistrationBuilder) pair.registerTask.secondary).registerCall.accept(request.client.apiClient, request.mapper.taskSource);
        return true;
    }

    // Runs the unregister call kept for key; without one, taskSource gets false.
    public void unregister(Object key, r2.h_2 taskSource, m2.l_2 client) {
        b0_2 unregisterCall = registrations.remove(key);
        if (unregisterCall == null) {
            taskSource.a.g(false);
            return;
        }
        ((RegistrationBuilder) unregisterCall.g).listenerCall.accept(client, taskSource);
    }
}
