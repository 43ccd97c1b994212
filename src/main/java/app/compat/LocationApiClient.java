package app.compat;

import android.app.Activity;
import android.content.Context;

import registration.ApiManager;
import registration.ListenerKey;

import tasks.ListenerTask;

/**
 * A client of the location API. Its listener registrations and removals run on its manager's
 * handler, against its connection apiClient to the location service.
 */
public class LocationApiClient {
    public final ApiManager manager = new ApiManager();
    public final m2.l_2 apiClient = new m2.l_2();

    public LocationApiClient(Context context, Activity activity, PluginHandler api, ApiOptionsType options, ClientSettings settings) {
    }

    /**
     * The task completes with whether a listener was registered under key.
     */
    public ListenerTask unregisterListener(ListenerKey key, int methodKey) {
        ListenerTask task = new ListenerTask();
        r2.h_2 taskSource = new r2.h_2(task);
        manager.trackTask(taskSource, methodKey, this);
        manager.handler.post(() -> manager.unregister(key, taskSource, apiClient));
        return task;
    }
}
