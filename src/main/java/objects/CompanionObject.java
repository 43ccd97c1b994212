package objects;

import android.content.Context;

import app.teldelix.WatchStore;

/** Companion of a class chosen by kind. 10: WatchStore's, which hands out the one store. */
public final class CompanionObject {
    public final int kind;

    public CompanionObject(int kind) {
        this.kind = kind;
    }

    // The activity and the service share one store, so a generation bump in one is seen by the other.
    public WatchStore forContext(Context context) {
        WatchStore store = WatchStore.instance;
        if (store != null) return store;
        synchronized (this) {
            if (WatchStore.instance == null) {
                WatchStore.instance = new WatchStore(context.getApplicationContext());
            }
            return WatchStore.instance;
        }
    }
}
