package support;

/** Target of WatchBroadcastReceiver's non-alarm kind: refreshes on each broadcast. */
public interface Refresher {
    void refresh();
}
