/*
 * Groups several unrelated callback roles in one class. Each constructor fixes kind and fills the
 * two untyped slots, primary and secondary, and each method casts those slots to the types its
 * role needs. Those roles include int-array position caches, child-range searches, view-holder
 * pre/post layout records, motion events taken by id, platform-view calls split between two
 * controllers, fused-location requests written into binder Parcels, a device-status method channel
 * and key-event forwarding. A method is meaningful only on an instance built by the constructor
 * that fills the slots with the types that method casts to.
 */
package app.compat;

import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.LongSparseArray;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import c.p_2;

import c2.h0_2;
import c2.j0_2;
import c2.v_2;

import c5.r_2;
import c5.u_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.naver.maps.map.w_2;

import d1.d1_2;
import d1.i0_2;
import d1.k0_2;
import d1.k1_2;
import d1.n1;
import d1.o1;

import e0.a0_2;
import e0.n0;
import e0.w0_2;

import h.b0_2;
import h.s_2;

import i4.d0_2;
import i4.x_2;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.t_2;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import kr.seldalia.eqguard.MainActivity;

import m2.z_2;

// Shared implementation of several callbacks; the kind field selects which role an instance plays.
public final class PluginHandler implements r2.d_2, MethodChannel.MethodCallHandler, x_2, io.flutter.plugin.platform.n_2, s4.i, b2.l_2, m2.i, r2.f_2, p1.h_2, q0.l_2 {
    public static PluginHandler sharedInstance;
    /**
     * Role-dependent slot: an int[] for the position cache methods, a SparseIntArray for kinds 7
     * and 8, an o.k_2 of records for kind 11, a LongSparseArray for kind 16, or the activity,
     * channel, helper or holder a constructor stores.
     */
    public Object primary;
    /**
     * Second role-dependent slot, paired with primary: for example a list of k1_2 items beside the
     * int[] cache, an o.e_2 beside kind 11's records, a PriorityQueue of ids for kind 16, or the
     * t_2 controller for the platform-view methods.
     */
    public Object secondary;
    /**
     * Final once set by a constructor; only accept and toString switch on it, and every other
     * method relies on the caller having built the matching kind.
     */
    public final int kind;
    /** Kind 28 (a notification's big-text style): the text shown when the notification is expanded. */
    public CharSequence bigText;

    // Number of rows needed to lay out count items with size items per row.
    public static int countRows(int count, int size) {
        // With size 2 and count 5, rows goes up at the second and fourth items and cols ends at 1,
        // so the result is 2. For any size of 1 or more the final check never fires, because cols
        // is reset whenever it reaches size. For a size of 0 or below, each item adds a row and
        // the final check adds one more, so count 3 gives 4.
        int rows = 0;
        int cols = 0;
        for (int j = 0; j < count; j++) {
            cols++;
            if (cols != size) {
                if (cols > size) {
                    cols = 1;
                    rows++;
                }
            } else {
                rows++;
                cols = 0;
            }
        }
        if (cols + 1 > size) {
            return rows + 1;
        }
        return rows;
    }

    /**
     * Leaves the array length as it is but marks every slot -1, the same value ensureSize uses for
     * slots that have never been written, and drops the whole k1_2 list kept in secondary.
     */
    public void clear() {
        int[] data = (int[]) this.primary;
        if (data != null) {
            Arrays.fill(data, -1);
        }
        this.secondary = null;
    }

    /**
     * Guarantees that index position is valid in primary without losing stored values. The first
     * allocation has max(position, 10) + 1 slots, so position 3 gives 11. Later growth doubles the
     * length until it passes position, so 11 with position 30 becomes 22 and then 44.
     */
    public void ensureSize(int position) {
        int[] data = (int[]) this.primary;
        if (data == null) {
            this.primary = new int[Math.max(position, 10) + 1];
            Arrays.fill((int[]) this.primary, -1);
            return;
        }
        if (position >= data.length) {
            int length = data.length;
            while (length <= position) {
                length <<= 1;
            }
            this.primary = new int[length];
            System.arraycopy(data, 0, (int[]) this.primary, 0, data.length);
            int[] grown = (int[]) this.primary;
            // Only the new tail is set to -1. The copied prefix keeps its values, so entries read
            // the same before and after growth.
            Arrays.fill(grown, data.length, grown.length, -1);
        }
    }

    /**
     * Walks child indices from from toward to, with to excluded, stepping +1 or -1. For each
     * child, the four helper values are loaded into boundFlags fields b to e before boundFlags.a()
     * is called. A child that passes the preferredFlags check is returned at once. Otherwise the
     * result is the last child that passed the acceptableFlags check, or null when none passed or
     * from equals to. A flag argument of 0 skips that check.
     */
    public View findViewWithinBounds(int from, int to, int preferredFlags, int acceptableFlags) {
        n1 boundFlags = (n1) this.secondary;
        k0_2 helper = (k0_2) this.primary;
        int parentStart = helper.d();
        int parentEnd = helper.c();
        int step = to > from ? 1 : -1;
        View acceptable = null;
        while (from != to) {
            View child = helper.b.u(from);
            int childStart = helper.b(child);
            int childEnd = helper.a(child);
            boundFlags.b = parentStart;
            boundFlags.c = parentEnd;
            boundFlags.d = childStart;
            boundFlags.e = childEnd;
            if (preferredFlags != 0) {
                boundFlags.a = preferredFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.a = acceptableFlags;
                if (boundFlags.a()) {
                    acceptable = child;
                }
            }
            from += step;
        }
        return acceptable;
    }

    /**
     * Valid only for kinds 7 and 8, whose primary is a SparseIntArray; secondary is left
     * untouched.
     */
    public void clearCache() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Loads the same four helper values as findViewWithinBounds for this one view, then runs
     * boundFlags.a() with the fixed mask 24579. Because boundFlags is shared, it keeps that mask
     * until the next call changes it.
     */
    public boolean isViewWithinBounds(View view) {
        n1 boundFlags = (n1) this.secondary;
        k0_2 helper = (k0_2) this.primary;
        int parentStart = helper.d();
        int parentEnd = helper.c();
        int childStart = helper.b(view);
        int childEnd = helper.a(view);
        boundFlags.b = parentStart;
        boundFlags.c = parentEnd;
        boundFlags.d = childStart;
        boundFlags.e = childEnd;
        boundFlags.a = 24579;
        return boundFlags.a();
    }

    /**
     * Does nothing when the cache is unallocated or position is at or past its end, since no
     * stored entry sits there. Example with length 11, position 3 and count 2: the six entries at
     * 3 to 8 move to 5 to 10, the old entries 9 and 10 drop off, and slots 3 and 4 become -1. An
     * item with f 4 becomes 6, while one with f 2 keeps 2.
     */
    public void offsetForAddition(int position, int count) {
        int[] data = (int[]) this.primary;
        if (data != null && position < data.length) {
            int end = position + count;
            // Makes end a valid index before the copy, so the shift cannot go past the array
            // bounds.
            ensureSize(end);
            int[] grown = (int[]) this.primary;
            System.arraycopy(grown, position, grown, end, (grown.length - position) - count);
            Arrays.fill((int[]) this.primary, position, end, -1);
            List list = (ArrayList) this.secondary;
            if (list != null) {
                for (int index = list.size() - 1; index >= 0; index--) {
                    k1_2 item = (k1_2) ((ArrayList) this.secondary).get(index);
                    int itemPosition = item.f;
                    if (itemPosition >= position) {
                        item.f = itemPosition + count;
                    }
                }
            }
        }
    }

    /**
     * Mirror of offsetForAddition. Entries after the removed range slide down by count and the
     * freed tail is set to -1. With position 3 and count 2, items with f 3 or 4 are dropped from
     * the list and an item with f 7 becomes 5.
     */
    public void offsetForRemoval(int position, int count) {
        int[] data = (int[]) this.primary;
        if (data != null && position < data.length) {
            int end = position + count;
            // Grows the array so it is longer than end, which keeps the copy length (length -
            // position - count) positive and the source start inside the array.
            ensureSize(end);
            int[] grown = (int[]) this.primary;
            System.arraycopy(grown, end, grown, position, (grown.length - position) - count);
            int[] shifted = (int[]) this.primary;
            Arrays.fill(shifted, shifted.length - count, shifted.length, -1);
            List list = (ArrayList) this.secondary;
            if (list != null) {
                // Iterates from the back because remove(index) shifts later elements down. A
                // forward walk would skip the element right after each removed one.
                for (int index = list.size() - 1; index >= 0; index--) {
                    k1_2 item = (k1_2) ((ArrayList) this.secondary).get(index);
                    int itemPosition = item.f;
                    if (itemPosition >= position) {
                        if (itemPosition < end) {
                            ((ArrayList) this.secondary).remove(index);
                        } else {
                            item.f = itemPosition - count;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the error to the Dart side as an onAuthFailed call with code and message entries and
     * no reply handler. The getClass call throws NullPointerException when the error has no code,
     * so no call is made in that case. A null message is passed on as it is.
     */
    public void onAuthFailed(w_2 error) {
        MethodChannel channel = (MethodChannel) this.secondary;
        b5.c_2[] entries = new b5.c_2[2];
        String code = error.f;
        code.getClass();
        String message = error.getMessage();
        entries[0] = new b5.c_2("code", code);
        entries[1] = new b5.c_2("message", message);
        channel.invokeMethod("onAuthFailed", u_2.P(entries), null);
    }

    /**
     * Lets the wrapped framework ActionMode.Callback see the destroy first, with the mode
     * converted by callbackWrapper.i. Only then does it clean up the b0_2 delegate. If field B is
     * set, it removes pending runnable C from the decor view. If A is set, it cancels the
     * animation still in D and starts a new one toward 0.0 with an s_2 listener. Storing the new
     * animation in D lets a later call cancel it. Then z is cleared and F is passed to a0_2.c
     * before delegate.I() runs.
     */
    public void onDestroyActionMode(j.a_2 mode) {
        g6.j_2 callbackWrapper = (g6.j_2) this.primary;
        ((ActionMode.Callback) callbackWrapper.g).onDestroyActionMode(callbackWrapper.i(mode));
        b0_2 delegate = (b0_2) this.secondary;
        if (delegate.B != null) {
            delegate.q.getDecorView().removeCallbacks(delegate.C);
        }
        if (delegate.A != null) {
            w0_2 running = delegate.D;
            if (running != null) {
                running.b();
            }
            w0_2 fadeOut = n0.a(delegate.A);
            fadeOut.a(0.0F);
            delegate.D = fadeOut;
            fadeOut.d(new s_2(2, this));
        }
        delegate.z = null;
        ViewGroup viewGroup = delegate.F;
        WeakHashMap viewProperties = n0.a;
        a0_2.c(viewGroup);
        delegate.I();
    }

    /**
     * The framework Menu is wrapped once and the wrapper is cached in callbackWrapper.j. Repeated
     * prepare calls on the same menu therefore give the app callback the same wrapper object, and
     * a new k.b0_2 is built only on first sight.
     */
    public boolean onPrepareActionMode(j.a_2 mode, Menu menu) {
        ViewGroup viewGroup = ((b0_2) this.secondary).F;
        WeakHashMap viewProperties = n0.a;
        a0_2.c(viewGroup);
        g6.j_2 callbackWrapper = (g6.j_2) this.primary;
        ActionMode.Callback callback = (ActionMode.Callback) callbackWrapper.g;
        j.e_2 wrappedMode = callbackWrapper.i(mode);
        o.k_2 menus = (o.k_2) callbackWrapper.j;
        Menu wrappedMenu = (Menu) menus.getOrDefault(menu, null);
        if (wrappedMenu == null) {
            wrappedMenu = new k.b0_2((Context) callbackWrapper.h, (k.m_2) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    /**
     * Result code 0 posts the typeface to the callback through b0.a_2, and any other code posts
     * that code through b0.b_2. Both go through the stored Handler, so the callback runs on that
     * handler's thread and never inline.
     */
    public void onTypefaceResult(b0.h_2 result) {
        Handler handler = (Handler) this.secondary;
        s4.j_2 callback = (s4.j_2) this.primary;
        int reason = result.b;
        if (reason == 0) {
            Typeface typeface = result.a;
            handler.post(new b0.a_2(callback, 0, typeface));
            return;
        }
        handler.post(new b0.b_2(callback, reason));
    }

    /**
     * pendingIds is a PriorityQueue of Long and so yields the smallest id first. Every queued id
     * below the requested one is polled and its event removed. Example: with queue {3, 5, 7} and
     * id 5, event 3 is discarded, 5 is polled, event 5 is returned and 7 stays queued. An id with
     * no stored event gives null, and the entry is removed in every case.
     */
    public MotionEvent takeMotionEvent(d0_2 trackingId) {
        long id = trackingId.a;
        LongSparseArray events = (LongSparseArray) this.primary;
        PriorityQueue pendingIds = (PriorityQueue) this.secondary;
        while (!pendingIds.isEmpty() && ((Long) pendingIds.peek()).longValue() < id) {
            events.remove(((Long) pendingIds.poll()).longValue());
        }
        if (!pendingIds.isEmpty() && ((Long) pendingIds.peek()).longValue() == id) {
            pendingIds.poll();
        }
        MotionEvent motionEvent = (MotionEvent) events.get(id);
        events.remove(id);
        return motionEvent;
    }

    /**
     * Flag 4 returns record.b and flag 8 returns record.c, and the bit is cleared first either
     * way. Any other flag that matches a set bit has that bit cleared, is passed to j1.c_2.l with
     * the message and returns null. A missing holder, a missing record or an unset bit returns
     * null and changes nothing.
     */
    public i0_2 popFromLayoutStep(d1_2 viewHolder, int flag) {
        o.k_2 records = (o.k_2) this.primary;
        int index = records.d(viewHolder);
        if (index >= 0) {
            o1 record = (o1) records.i(index);
            if (record != null) {
                int flags = record.a;
                if ((flags & flag) != 0) {
                    int remaining = record.a = flags & ~flag;
                    i0_2 info;
                    if (flag == 4) {
                        info = record.b;
                    } else {
                        if (flag != 8) {
                            j1.c_2.l("Must provide flag PRE or POST");
                            return null;
                        }
                        info = record.c;
                    }
                    // Drop the record once neither PRE nor POST information is left.
                    if ((remaining & 0xc) == 0) {
                        records.h(index);
                        record.a = 0;
                        record.b = null;
                        record.c = null;
                        o1.d.d(record);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Clears only bit 1 and leaves any 4 or 8 information in place. A holder without a record is
     * ignored.
     */
    public void removeFromDisappearedInLayout(d1_2 viewHolder) {
        o1 record = (o1) ((o.k_2) this.primary).getOrDefault(viewHolder, null);
        if (record == null) {
            return;
        }
        record.a &= ~1;
    }

    /**
     * Scans the o.e_2 in secondary from its highest index down, comparing values by identity. At
     * the first match it swaps that value for the shared o.e_2.j marker and sets f, leaving the
     * key where it is, and stops the scan. Afterwards the holder's record is removed from primary,
     * reset and passed to o1.d.d, whether or not a match was found.
     */
    public void removeViewHolder(d1_2 viewHolder) {
        o.e_2 oldChangedHolders = (o.e_2) this.secondary;
        int index = oldChangedHolders.g() - 1;
        while (index >= 0) {
            if (viewHolder != oldChangedHolders.h(index)) {
                index--;
                continue;
            }
            Object[] values = oldChangedHolders.h;
            Object value = values[index];
            Object deleted = o.e_2.j;
            if (value != deleted) {
                values[index] = deleted;
                oldChangedHolders.f = true;
            }
            break;
        }
        o1 record = (o1) ((o.k_2) this.primary).remove(viewHolder);
        if (record != null) {
            record.a = 0;
            record.b = null;
            record.c = null;
            o1.d.d(record);
        }
    }

    /**
     * Both maps are copied before they are iterated. new HashMap<>(map) iterates its source, and a
     * Collections.synchronizedMap needs a manual lock while it is iterated, so each copy is made
     * inside synchronized on that map.
     */
    public void notifyFailure(boolean force, Status status) {
        HashMap pendingResults;
        synchronized ((Map) this.primary) {
            pendingResults = new HashMap<>((Map) this.primary);
        }
        HashMap taskSources;
        synchronized ((Map) this.secondary) {
            taskSources = new HashMap<>((Map) this.secondary);
        }
        // An entry qualifies when force is true or its Boolean value is true. The first qualifying
        // entry in the first map calls a5.c_2.a() and returns, and then none of the task sources
        // in the second map are failed.
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            if (!force && !(Boolean) entry.getValue()) {
                continue;
            }
            a5.c_2.a();
            return;
        }
        // Each qualifying task source in the second map gets b with an ApiException carrying the
        // status. Entries whose value is false are skipped unless force is set.
        for (Map.Entry entry : (Set<Map.Entry>) taskSources.entrySet()) {
            if (!force && !(Boolean) entry.getValue()) {
                continue;
            }
            ((r2.h_2) entry.getKey()).b(new ApiException(status));
        }
    }

    /**
     * Shared dispatch rule of the platform-view methods below: the t_2 controller in secondary is
     * asked first through l(viewId). A view it knows is handled by it, or, for calls like this
     * one, dropped. Any other id goes to the B field of the primary u_2.
     */
    @Override
    public void a(s4.h_2 request, a5.b_2 callback) {
        if (((t_2) this.secondary).l(request.a) != null) {
            return;
        }
        ((io.flutter.plugin.platform.u_2) this.primary).B.a(request, callback);
    }

    @Override
    public void accept(Object first, Object second) {
        switch (this.kind) {
            case 21: {
                r2.h_2 taskSource = (r2.h_2) second;
                m2.l_2 client = (m2.l_2) first;
                o2.a_2 currentRequest = (o2.a_2) this.primary;
                l.k_2 cancellation = (l.k_2) this.secondary;
                c2.j_2 cancelToken = null;
                // First try: if the client reports feature location_updates_with_callback at
                // version 1 or higher, the request and an m2.g_2 result callback are written into
                // a Parcel and sent with transaction code 92. The header offset returned by
                // i2.a_2.x is handed back to i2.a_2.z once the fields between them are written.
                z1.c_2[] features = client.h();
                if (features != null) {
                    int index = 0;
                    z1.c_2 feature;
                    while (true) {
                        if (index >= features.length) {
                            feature = null;
                            break;
                        }
                        feature = features[index];
                        if ("location_updates_with_callback".equals(feature.name)) {
                            break;
                        }
                        index++;
                    }
                    if (feature != null && feature.getVersion() >= 1L) {
                        k2.a_2 service = client.q();
                        m2.g_2 resultCallback = new m2.g_2(taskSource);
                        Parcel data = Parcel.obtain();
                        data.writeInterfaceToken(service.f);
                        data.writeInt(1);
                        currentRequest.writeToParcel(data, 0);
                        data.writeInt(1);
                        int header = i2.a_2.x(data, 20293);
                        i2.a_2.A(data, 1, 4);
                        data.writeInt(4);
                        i2.a_2.s(data, 3, resultCallback);
                        i2.a_2.z(data, header);
                        Parcel reply = service.b(data, 92);
                        IBinder binder = reply.readStrongBinder();
                        if (binder != null) {
                            // queryLocalInterface returns the in-process object when the binder
                            // lives in this process. Otherwise the binder is wrapped in a j0_2
                            // proxy under the same descriptor.
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                            if (local instanceof c2.j_2) {
                                cancelToken = (c2.j_2) local;
                            } else {
                                cancelToken = new j0_2(binder, "com.google.android.gms.common.internal.ICancelToken", 1);
                            }
                        }
                        reply.recycle();
                        // cancelToken stays null when the reply carries no binder. The wrapper is
                        // registered with the cancellation anyway.
                        if (cancellation != null) {
                            cancellation.q(new m2.n_2(cancelToken, 1));
                        }
                        return;
                    }
                }
                // Second try: get_current_location at version 2 or higher sends the same request
                // with the callback written straight as a strong binder, using code 87. Each
                // successful try returns, so at most one transaction of the three paths is sent.
                z1.c_2[] currentLocationFeatures = client.h();
                if (currentLocationFeatures != null) {
                    int index = 0;
                    z1.c_2 feature;
                    while (true) {
                        if (index >= currentLocationFeatures.length) {
                            feature = null;
                            break;
                        }
                        feature = currentLocationFeatures[index];
                        if ("get_current_location".equals(feature.name)) {
                            break;
                        }
                        index++;
                    }
                    if (feature != null && feature.getVersion() >= 2L) {
                        k2.a_2 service = client.q();
                        m2.g_2 resultCallback = new m2.g_2(taskSource);
                        Parcel data = Parcel.obtain();
                        data.writeInterfaceToken(service.f);
                        data.writeInt(1);
                        currentRequest.writeToParcel(data, 0);
                        data.writeStrongBinder(resultCallback);
                        Parcel reply = service.b(data, 87);
                        IBinder binder = reply.readStrongBinder();
                        if (binder != null) {
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                            if (local instanceof c2.j_2) {
                                cancelToken = (c2.j_2) local;
                            } else {
                                cancelToken = new j0_2(binder, "com.google.android.gms.common.internal.ICancelToken", 1);
                            }
                        }
                        reply.recycle();
                        if (cancellation != null) {
                            cancellation.q(new m2.n_2(cancelToken, 0));
                        }
                        return;
                    }
                }
                // Fall back to a single-update location request.
                m2.e_2 callback = new m2.e_2(client, taskSource);
                // Fallback when neither feature qualifies or the client lists none. The holder
                // wraps an m2.e_2 callback, and the kind-23 registration created next keeps that
                // holder and the caller's taskSource. Its p() and w() serve the holder and
                // complete the task source.
                b2.i holder = new b2.i(callback);
                b2.g_2 key = (b2.g_2) holder.c;
                Objects.requireNonNull(key);
                PluginHandler registration = new PluginHandler(holder, 23, taskSource);
                r2.h_2 registrationSource = new r2.h_2();
                // Rebuilds the request field by field from currentRequest, with c set to 0 and e
                // set to the request's duration in milliseconds.
                o2.c_2 builder = new o2.c_2(0L, currentRequest.h);
                builder.c = 0L;
                long duration = currentRequest.i;
                // Passes the duration > 0 condition to v_2.a along with its message.
                v_2.a("durationMillis must be greater than 0", duration > 0L);
                builder.e = duration;
                builder.b(currentRequest.g);
                builder.c(currentRequest.f);
                builder.l = currentRequest.j;
                int throttle = currentRequest.k;
                int throttleValue;
                int throttleKnown;
                // Throttle values 0, 1 and 2 are accepted unchanged; throttleValue always equals
                // throttle. Any other value, for example 5, throws IllegalArgumentException with
                // the message "throttle behavior 5 must be a ThrottleBehavior.THROTTLE_*
                // constant".
                if (throttle != 0 && throttle != 1) {
                    if (throttle == 2) {
                        throttleKnown = 1;
                        throttleValue = 2;
                    } else {
                        throttleValue = throttle;
                        throttleKnown = 0;
                    }
                } else {
                    throttleValue = throttle;
                    throttleKnown = 1;
                }
                Object[] formatArgs = {throttleValue};
                if (throttleKnown == 0) {
                    throw new IllegalArgumentException(String.format("throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", formatArgs));
                }
                builder.k = throttle;
                builder.h = true;
                builder.m = currentRequest.l;
                LocationRequest request = builder.a();
                b2.g_2 registrationKey = (b2.g_2) holder.c;
                Objects.requireNonNull(registrationKey);
                // Probes location_updates_with_callback again with the same version rule, to
                // choose between the two registration transactions below.
                z1.c_2[] updateFeatures = client.h();
                int hasCallbackUpdates;
                if (updateFeatures != null) {
                    int position = 0;
                    z1.c_2 updateFeature;
                    while (true) {
                        if (position >= updateFeatures.length) {
                            updateFeature = null;
                            break;
                        }
                        updateFeature = updateFeatures[position];
                        if ("location_updates_with_callback".equals(updateFeature.name)) {
                            break;
                        }
                        position++;
                    }
                    if (updateFeature != null && updateFeature.getVersion() >= 1L) {
                        hasCallbackUpdates = 1;
                    } else {
                        hasCallbackUpdates = 0;
                    }
                } else {
                    hasCallbackUpdates = 0;
                }
                // client.z is used as the lock for its own registrations. If a transport already
                // exists for the key and callback updates are unavailable, existing.e.v(holder)
                // runs and then throw null raises NullPointerException, leaving the map unchanged.
                synchronized (client.z) {
                    m2.j_2 existing = (m2.j_2) client.z.getOrDefault(registrationKey, null);
                    if (existing != null && hasCallbackUpdates == 0) {
                        existing.e.v(holder);
                        throw null;
                    }
                    // Any existing transport for the key is replaced in the map before the service
                    // call, so the map shows the new one even if the call throws.
                    m2.j_2 transport = new m2.j_2(registration);
                    client.z.put(registrationKey, transport);
                    // With callback updates, code 88 carries the existing transport, which may be
                    // null, the new transport, the key's tag, the request and an m2.f_2 status
                    // callback tied to registrationSource.
                    if (hasCallbackUpdates != 0) {
                        k2.a_2 service = client.q();
                        String tag = registrationKey.a();
                        m2.f_2 statusCallback = new m2.f_2(null, registrationSource);
                        Parcel data = Parcel.obtain();
                        data.writeInterfaceToken(service.f);
                        data.writeInt(1);
                        int header = i2.a_2.x(data, 20293);
                        i2.a_2.A(data, 1, 4);
                        data.writeInt(2);
                        i2.a_2.s(data, 2, existing);
                        i2.a_2.s(data, 3, transport);
                        i2.a_2.u(data, 6, tag);
                        i2.a_2.z(data, header);
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                        data.writeStrongBinder(statusCallback);
                        service.c(data, 88);
                    } else {
                        // Without callback updates, code 59 carries the request wrapped in m2.o_2,
                        // the transport as an ILocationCallback, an m2.d_2 built with mode 0 as an
                        // IFusedLocationProviderCallback, and the tag. Each binder is proxied only
                        // when it is not local.
                        k2.a_2 service = client.q();
                        m2.o_2 requestWrapper = new m2.o_2(request, null, false, false, false, false, Long.MAX_VALUE);
                        IBinder binder = new m2.d_2(registrationSource, transport, 0);
                        String tag = registrationKey.a();
                        IInterface local = transport.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
                        IInterface locationCallback = local instanceof o2.j_2 ? (o2.j_2) local
                                : new o2.i(transport, "com.google.android.gms.location.ILocationCallback", 2);
                        IInterface localProvider = binder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
                        IInterface providerCallback = localProvider instanceof z_2 ? (z_2) localProvider
                                : new m2.x_2(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 2);
                        Parcel data = Parcel.obtain();
                        data.writeInterfaceToken(service.f);
                        data.writeInt(1);
                        int header = i2.a_2.x(data, 20293);
                        i2.a_2.A(data, 1, 4);
                        data.writeInt(1);
                        i2.a_2.t(data, 2, requestWrapper, 0);
                        i2.a_2.s(data, 5, locationCallback.asBinder());
                        i2.a_2.s(data, 6, providerCallback.asBinder());
                        i2.a_2.u(data, 8, tag);
                        i2.a_2.z(data, header);
                        service.c(data, 59);
                    }
                }
                // Runs after the lock is released. An m2.b_2 listener, given taskSource and run on
                // executor r2.i.a, is attached to the registration's task, so the caller's
                // taskSource learns of a failed registration.
                r2.k_2 task = registrationSource.a;
                m2.b_2 failureListener = new m2.b_2(taskSource);
                h2.a_2 executor = r2.i.a;
                r2.j_2 taskListener = new r2.j_2(executor, failureListener);
                task.b.f(taskListener);
                task.i();
                // The cancellation gets a kind-24 handler holding the client and key; its k()
                // calls client.x with them.
                if (cancellation != null) {
                    cancellation.q(new PluginHandler(client, 24, key));
                }
                return;
            }
            default: {
                // Ongoing updates: the holder comes from the provider's p(), and its key decides
                // which entry of client.y is used.
                r2.h_2 taskSource = (r2.h_2) second;
                m2.l_2 client = (m2.l_2) first;
                p_2 holderProvider = (p_2) this.primary;
                LocationRequest request = (LocationRequest) this.secondary;
                client.getClass();
                b2.i holder = holderProvider.p();
                b2.g_2 key = (b2.g_2) holder.c;
                Objects.requireNonNull(key);
                z1.c_2[] features = client.h();
                int hasCallbackUpdates;
                if (features != null) {
                    int index = 0;
                    z1.c_2 feature;
                    while (true) {
                        if (index >= features.length) {
                            feature = null;
                            break;
                        }
                        feature = features[index];
                        if ("location_updates_with_callback".equals(feature.name)) {
                            break;
                        }
                        index++;
                    }
                    if (feature != null && feature.getVersion() >= 1L) {
                        hasCallbackUpdates = 1;
                    } else {
                        hasCallbackUpdates = 0;
                    }
                } else {
                    hasCallbackUpdates = 0;
                }
                // If a transport exists and callback updates are unavailable, it is reused after
                // existing.e.v(holder) and nothing new is stored. Setting existing to null here
                // has no effect on that branch, because it always takes the code 59 path. In every
                // other case a new m2.k_2 is stored under the key.
                synchronized (client.y) {
                    m2.k_2 existing = (m2.k_2) client.y.getOrDefault(key, null);
                    m2.k_2 transport;
                    if (existing != null && hasCallbackUpdates == 0) {
                        existing.e.v(holder);
                        transport = existing;
                        existing = null;
                    } else {
                        transport = new m2.k_2(holderProvider);
                        client.y.put(key, transport);
                    }
                    // Same two transactions as kind 21, except that results go straight to the
                    // caller's taskSource, the m2.d_2 uses mode 1, and the transport is passed as
                    // an ILocationListener at field 3 instead of an ILocationCallback at field 5.
                    if (hasCallbackUpdates != 0) {
                        k2.a_2 service = client.q();
                        String tag = key.a();
                        m2.f_2 statusCallback = new m2.f_2(null, taskSource);
                        Parcel data = Parcel.obtain();
                        data.writeInterfaceToken(service.f);
                        data.writeInt(1);
                        int header = i2.a_2.x(data, 20293);
                        i2.a_2.A(data, 1, 4);
                        data.writeInt(1);
                        i2.a_2.s(data, 2, existing);
                        i2.a_2.s(data, 3, transport);
                        i2.a_2.u(data, 6, tag);
                        i2.a_2.z(data, header);
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                        data.writeStrongBinder(statusCallback);
                        service.c(data, 88);
                    } else {
                        k2.a_2 service = client.q();
                        m2.o_2 requestWrapper = new m2.o_2(request, null, false, false, false, false, Long.MAX_VALUE);
                        IBinder binder = new m2.d_2(taskSource, transport, 1);
                        String tag = key.a();
                        IInterface local = transport.queryLocalInterface("com.google.android.gms.location.ILocationListener");
                        IInterface locationListener = local instanceof o2.l_2 ? (o2.l_2) local
                                : new o2.k_2(transport, "com.google.android.gms.location.ILocationListener", 2);
                        IInterface localProvider = binder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
                        IInterface providerCallback = localProvider instanceof z_2 ? (z_2) localProvider
                                : new m2.x_2(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 2);
                        Parcel data = Parcel.obtain();
                        data.writeInterfaceToken(service.f);
                        data.writeInt(1);
                        int header = i2.a_2.x(data, 20293);
                        i2.a_2.A(data, 1, 4);
                        data.writeInt(1);
                        i2.a_2.t(data, 2, requestWrapper, 0);
                        i2.a_2.s(data, 3, locationListener.asBinder());
                        i2.a_2.s(data, 6, providerCallback.asBinder());
                        i2.a_2.u(data, 8, tag);
                        i2.a_2.z(data, header);
                        service.c(data, 59);
                    }
                }
                return;
            }
        }
    }

    /**
     * Takes the task source in primary out of the secondary map of the PluginHandler held in
     * secondary, which is the map that notifyFailure fails. A finished task therefore cannot be
     * failed later.
     */
    @Override
    public void b(r2.k_2 task) {
        ((Map) ((PluginHandler) this.secondary).secondary).remove((r2.h_2) this.primary);
    }

    /**
     * Goes to the primary's B with no controller check and returns its value unchanged.
     */
    @Override
    public long c(s4.f_2 request) {
        return ((io.flutter.plugin.platform.u_2) this.primary).B.c(request);
    }

    /**
     * Returns null until q() has added its first span.
     */
    @Override
    public Object d() {
        return (q0.v_2) this.primary;
    }

    /**
     * Writes the flag into field w of the u_2 held in the g field of the primary's B, with no
     * check.
     */
    @Override
    public void e(boolean enabled) {
        ((io.flutter.plugin.platform.u_2) ((io.flutter.plugin.platform.u_2) this.primary).B.g).w = enabled;
    }

    /**
     * Both view owners get the same bridge, so views on either side use it.
     */
    @Override
    public void f(io.flutter.view.i accessibilityBridge) {
        ((io.flutter.plugin.platform.u_2) this.primary).n.a = accessibilityBridge;
        ((t_2) this.secondary).m.a = accessibilityBridge;
    }

    /**
     * A null method or an unknown name goes to chainResult.notImplemented(). The listed names get
     * fixed not-available answers; only the lockTask field and deviceStatus read the device.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result chainResult) {
        MainActivity activity = (MainActivity) this.primary;
        call.getClass();
        String method = call.method;
        if (method == null) {
            chainResult.notImplemented();
            return;
        }
        switch (method) {
            case "setSoundEffects":
            case "setImmersive":
            case "getBrightness":
            case "setBrightness":
            case "deviceIdentity":
            case "screenState":
            case "batteryInfo":
                chainResult.success(null);
                return;
            case "wifiInfo":
                chainResult.success(u_2.P(new b5.c_2("enabled", Boolean.FALSE), new b5.c_2("connected", Boolean.FALSE), new b5.c_2("level", 0)));
                return;
            case "wifiScan":
                chainResult.success(u_2.P(new b5.c_2("ok", Boolean.FALSE), new b5.c_2("message", "not_available"), new b5.c_2("networks", r_2.f)));
                return;
            case "enterKiosk":
                chainResult.success(Boolean.FALSE);
                return;
            case "exitKiosk":
                chainResult.success(Boolean.FALSE);
                return;
            case "kioskStatus":
                // lockTask is true for any lock task state other than none.
                chainResult.success(u_2.P(new b5.c_2("available", Boolean.FALSE), new b5.c_2("deviceOwner", Boolean.FALSE), new b5.c_2("lockTask", Boolean.valueOf(((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE)), new b5.c_2("released", Boolean.FALSE), new b5.c_2("cameraDisabled", Boolean.FALSE)));
                return;
            case "wifiConnect":
                chainResult.success(u_2.P(new b5.c_2("ok", Boolean.FALSE), new b5.c_2("message", "not_available")));
                return;
            case "silentInstall":
                chainResult.success(u_2.P(new b5.c_2("ok", Boolean.FALSE), new b5.c_2("message", "not_device_owner")));
                return;
            case "deviceStatus":
                Intent battery = activity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int level = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
                int scale = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100) : 100;
                int status = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : -1;
                int plugged = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) : 0;
                // The AC, USB and wireless plug codes map to ac, usb and wireless. Any other value,
                // including combined bits, is none.
                String pluggedType = plugged != BatteryManager.BATTERY_PLUGGED_AC ? plugged != BatteryManager.BATTERY_PLUGGED_USB ? plugged != BatteryManager.BATTERY_PLUGGED_WIRELESS ? "none" : "wireless" : "usb" : "ac";
                boolean wifiConnected = false;
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (networkCapabilities != null) {
                        // A SecurityException leaves wifiConnected false instead of failing the call.
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            wifiConnected = true;
                        }
                    }
                } catch (SecurityException ignored) {
                }
                b5.c_2 wifiConnectedEntry = new b5.c_2("wifiConnected", Boolean.valueOf(wifiConnected));
                int wifiLevel = 0;
                if (wifiConnected) {
                    try {
                        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        wifiLevel = i2.a_2.d(WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 5), 4);
                    } catch (SecurityException ignored) {
                    }
                }
                b5.c_2 wifiLevelEntry = new b5.c_2("wifiLevel", Integer.valueOf(wifiLevel));
                b5.c_2 percentEntry = new b5.c_2("batteryPercent", Integer.valueOf((level < 0 || scale <= 0) ? -1 : (level * 100) / scale));
                // Charging counts as charging, and full counts only while plugged in.
                b5.c_2 chargingEntry = new b5.c_2("charging", Boolean.valueOf(status == BatteryManager.BATTERY_STATUS_CHARGING || (status == BatteryManager.BATTERY_STATUS_FULL && !pluggedType.equals("none"))));
                b5.c_2 pluggedEntry = new b5.c_2("plugged", pluggedType);
                chainResult.success(u_2.P(wifiConnectedEntry, wifiLevelEntry, percentEntry, chargingEntry, pluggedEntry, new b5.c_2("batteryStatus", status != BatteryManager.BATTERY_STATUS_CHARGING ? status != BatteryManager.BATTERY_STATUS_DISCHARGING ? status != BatteryManager.BATTERY_STATUS_NOT_CHARGING ? status != BatteryManager.BATTERY_STATUS_FULL ? "unknown" : "full" : "not_charging" : "discharging" : "charging")));
                return;
            case "wifiForget":
                chainResult.success(Boolean.FALSE);
                return;
            default:
                chainResult.notImplemented();
                return;
        }
    }

    @Override
    public void h(int viewId, double width, double height) {
        if (((t_2) this.secondary).l(viewId) != null) {
            return;
        }
        ((io.flutter.plugin.platform.u_2) this.primary).B.h(viewId, width, height);
    }

    @Override
    public void i(int viewId, int direction) {
        t_2 controller = (t_2) this.secondary;
        if (controller.l(viewId) != null) {
            controller.v.i(viewId, direction);
        } else {
            ((io.flutter.plugin.platform.u_2) this.primary).B.i(viewId, direction);
        }
    }

    /**
     * A view owned by the secondary controller always answers false; any other id goes to the
     * primary's own j.
     */
    @Override
    public boolean j(int viewId) {
        if (((t_2) this.secondary).l(viewId) != null) {
            return false;
        }
        return ((io.flutter.plugin.platform.u_2) this.primary).j(viewId);
    }

    /**
     * Built in accept with the client in primary and the key in secondary. It passes true and a
     * fresh task source to client.x, and nothing here reads that task source's result. A
     * RemoteException is ignored.
     */
    @Override
    public void k() {
        m2.l_2 client = (m2.l_2) this.primary;
        b2.g_2 key = (b2.g_2) this.secondary;
        try {
            // Lets the RemoteException handler compile.
            if (false) {
                throw (RemoteException) null;
            }
            client.x(key, true, new r2.h_2());
        } catch (RemoteException ignored) {
        }
    }

    /**
     * A view the secondary controller knows comes from it, and the lookup is repeated for the
     * return; any other id is looked up in the primary.
     */
    @Override
    public View l(int viewId) {
        t_2 controller = (t_2) this.secondary;
        if (controller.l(viewId) != null) {
            return controller.l(viewId);
        }
        return ((io.flutter.plugin.platform.u_2) this.primary).l(viewId);
    }

    /**
     * The view id is taken from touch.a, and the event is routed by the same ownership check as
     * the other methods.
     */
    @Override
    public void m(s4.g_2 touch) {
        t_2 controller = (t_2) this.secondary;
        if (controller.l(touch.a) != null) {
            controller.v.m(touch);
        } else {
            ((io.flutter.plugin.platform.u_2) this.primary).B.m(touch);
        }
    }

    @Override
    public void n(int viewId) {
        t_2 controller = (t_2) this.secondary;
        if (controller.l(viewId) != null) {
            controller.v.n(viewId);
        } else {
            ((io.flutter.plugin.platform.u_2) this.primary).B.n(viewId);
        }
    }

    /**
     * Calls o() on primary first and then on secondary, every time.
     */
    @Override
    public void o() {
        ((io.flutter.plugin.platform.u_2) this.primary).o();
        ((t_2) this.secondary).o();
    }

    /**
     * For a kind-23 instance made in accept this is the holder built there, which the default
     * branch of accept reads through p().
     */
    @Override
    public b2.i p() {
        return (b2.i) this.primary;
    }

    /**
     * Returns true on both paths, so each caller is told to continue.
     */
    @Override
    public boolean q(CharSequence charSequence, int start, int end, q0.s_2 metadata) {
        // Metadata with bit 4 of c set is passed over: no span is added and, if this is the first
        // call, the wrapper is not yet created.
        if ((metadata.c & 4) > 0) {
            return true;
        }
        // The first span creates the wrapper: an existing Spannable is used directly, otherwise it
        // is a SpannableString copy. d() returns null until then. With
        // SPAN_EXCLUSIVE_EXCLUSIVE, text typed at either edge does not join the span.
        if (this.primary == null) {
            this.primary = new q0.v_2(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((z1.h_2) this.secondary).getClass();
        ((q0.v_2) this.primary).setSpan(new q0.t_2(metadata), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    @Override
    public void r(KeyEvent keyEvent, h0_2 responder) {
        int action = keyEvent.getAction();
        // Only down and up are forwarded; other actions are answered false right away.
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            responder.c(false);
            return;
        }
        // Each forwarded event passes its Unicode character through the per-instance d6.h_2 once.
        // The combined character it returns is what the message sends as character.
        d6.h_2 combiner = (d6.h_2) this.secondary;
        Character character = combiner.a(keyEvent.getUnicodeChar());
        boolean isKeyUp = action == KeyEvent.ACTION_UP;
        s4.b_2 keyChannel = (s4.b_2) this.primary;
        a5.b_2 reply = new a5.b_2(8, responder);
        g6.j_2 messenger = keyChannel.a;
        HashMap message = new HashMap();
        message.put("type", isKeyUp ? "keyup" : "keydown");
        message.put("keymap", "android");
        message.put("flags", Integer.valueOf(keyEvent.getFlags()));
        // plainCodePoint uses getUnicodeChar(0), which ignores modifier keys, while codePoint uses
        // the event's own meta state. With Shift held on the a key they differ.
        message.put("plainCodePoint", Integer.valueOf(keyEvent.getUnicodeChar(0)));
        message.put("codePoint", Integer.valueOf(keyEvent.getUnicodeChar()));
        message.put("keyCode", Integer.valueOf(keyEvent.getKeyCode()));
        message.put("scanCode", Integer.valueOf(keyEvent.getScanCode()));
        message.put("metaState", Integer.valueOf(keyEvent.getMetaState()));
        message.put("character", character.toString());
        message.put("source", Integer.valueOf(keyEvent.getSource()));
        message.put("deviceId", Integer.valueOf(keyEvent.getDeviceId()));
        message.put("repeatCount", Integer.valueOf(keyEvent.getRepeatCount()));
        // The responder is wrapped twice, first in a5.b_2 with 8 and then with 10, and the
        // channel's reply reaches it through those wrappers.
        messenger.x(message, new a5.b_2(10, reply));
    }

    /**
     * Uses the controller in the g field of the secondary's v, not secondary itself. The factory
     * is looked up by request.b. Creation parameters are decoded with t4.r_2.a only when a buffer
     * is present; otherwise the factory gets null.
     */
    @Override
    public void s(s4.f_2 request) {
        t_2 controller = (t_2) ((t_2) this.secondary).v.g;
        io.flutter.plugin.platform.r_2 registry = controller.f;
        String viewType = request.b;
        int viewId = request.a;
        io.flutter.plugin.platform.j_2 factory = registry.g.get(viewType);
        if (factory != null) {
            ByteBuffer params = request.i;
            Object args = params != null ? t4.r_2.a.b(params) : null;
            io.flutter.plugin.platform.i platformView = factory.a(controller.h, viewId, args);
            View view = platformView.getView();
            // The view is given the requested layout direction and stored under its id only when
            // getView() returns non-null. A null view goes to j1.c_2.p and nothing is stored. An
            // unregistered type goes to a5.c_2.n with the type appended.
            if (view != null) {
                view.setLayoutDirection(request.g);
                controller.n.put(viewId, platformView);
                return;
            }
            j1.c_2.p("PlatformView#getView() returned null, but an Android view reference was expected.");
            return;
        }
        a5.c_2.n("Trying to create a platform view of unregistered type: ", viewType);
    }

    @Override
    public void t(int viewId) {
        t_2 controller = (t_2) this.secondary;
        if (controller.l(viewId) != null) {
            controller.v.t(viewId);
        } else {
            ((io.flutter.plugin.platform.u_2) this.primary).B.t(viewId);
        }
    }

    @Override
    public String toString() {
        // Kind 6 prints the owner's simple class name followed by the collected entries. After
        // addEntry("a", 1) and addEntry("b", null) the output is Owner{a=1, b=null}. Every other
        // kind uses Object.toString().
        switch (this.kind) {
            case 6:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                ArrayList list = (ArrayList) this.primary;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) list.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Unlike the neighbouring methods, this one goes to the primary's B without asking the
     * secondary controller first.
     */
    @Override
    public void u(s4.f_2 request) {
        ((io.flutter.plugin.platform.u_2) this.primary).B.u(request);
    }

    @Override
    public void v(b2.i holder) {
        // Throws IllegalStateException on every call.
        throw new IllegalStateException();
    }

    /**
     * For a kind-23 instance, secondary is the caller's task source, and null is passed to g on
     * its a field.
     */
    @Override
    public void w() {
        ((r2.h_2) this.secondary).a.g(null);
    }

    @Override
    public boolean x() {
        // With no FlutterJNI attached the answer is false.
        FlutterJNI flutterJNI = ((t_2) this.secondary).j;
        if (flutterJNI == null) {
            return false;
        }
        return flutterJNI.IsSurfaceControlEnabled();
    }

    /**
     * StringBuilder.append(Object) prints a null value as null. The entry is stored as one already
     * formatted string, so toString only joins them.
     */
    public void addEntry(String name, Object value) {
        ArrayList list = (ArrayList) this.primary;
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append("=");
        sb.append(value);
        list.add(sb.toString());
    }

    /**
     * Creates a record from o1.a() the first time a holder is seen, then stores info in c and sets
     * bit 8. popFromLayoutStep with flag 8 later returns that info.
     */
    public void addToPostLayout(d1_2 viewHolder, i0_2 info) {
        o.k_2 records = (o.k_2) this.primary;
        o1 record = (o1) records.getOrDefault(viewHolder, null);
        if (record == null) {
            record = o1.a();
            records.put(viewHolder, record);
        }
        record.c = info;
        record.a |= 8;
    }

    /**
     * getClass throws NullPointerException for a null context before anything is stored. The
     * channel's handler is a d4.a_2 around this object, not this object itself.
     */
    public PluginHandler(Context context, MethodChannel channel) {
        this.kind = 12;
        context.getClass();
        this.primary = context;
        this.secondary = channel;
        channel.setMethodCallHandler(new d4.a_2(this));
    }

    /**
     * Secondary is a separate kind-25 instance holding a ReentrantLock and a LinkedHashMap.
     */
    public PluginHandler(p1.b_2 owner) {
        this.kind = 26;
        PluginHandler lockedMap = new PluginHandler(25);
        this.primary = owner;
        this.secondary = lockedMap;
    }

    /**
     * The int argument is not stored.
     */
    public PluginHandler(registration.RegistrationBuilder owner, b2.i holder, int unused) {
        this.kind = 4;
        this.secondary = owner;
        this.primary = holder;
    }

    /**
     * Fills both slots for the kinds that own their own containers. Kind 7 gets a SparseIntArray
     * with z1.e_2.c, kind 8 two SparseIntArrays, kind 11 the o.k_2 and o.e_2 used by the
     * view-holder methods, kind 16 the array and queue for takeMotionEvent, and kind 25 a lock
     * with an insertion-ordered map.
     */
    public PluginHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7: {
                z1.e_2 defaultValue = z1.e_2.c;
                this.primary = new SparseIntArray();
                this.secondary = defaultValue;
                return;
            }
            case 8:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            case 11:
                this.primary = new o.k_2();
                this.secondary = new o.e_2();
                return;
            case 16:
                this.primary = new LongSparseArray<>();
                this.secondary = new PriorityQueue<>();
                return;
            case 25:
                this.primary = new ReentrantLock();
                this.secondary = new LinkedHashMap<>();
                return;
            default:
                // Every other kind, including 6, gets two synchronized WeakHashMaps, the pair
                // notifyFailure reads. Their keys are held weakly, so an entry can vanish once its
                // key is no longer referenced elsewhere.
                this.primary = Collections.synchronizedMap(new WeakHashMap<>());
                this.secondary = Collections.synchronizedMap(new WeakHashMap<>());
                return;
        }
    }

    /**
     * The n1 starts with a set to 0. The bounds methods overwrite its fields on every check, so
     * one instance is reused for all of them.
     */
    public PluginHandler(k0_2 helper) {
        this.kind = 10;
        this.primary = helper;
        n1 boundFlags = new n1();
        boundFlags.a = 0;
        this.secondary = boundFlags;
    }

    /**
     * The getClass call throws NullPointerException if the device policy service is absent. The
     * activity stays in primary, where onMethodCall reads it, and secondary gets the component for
     * f6.AdminReceiver.
     */
    public PluginHandler(MainActivity activity, c4.KioskChangeListener plugin) {
        this.kind = 13;
        this.primary = activity;
        Object systemService = activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
        systemService.getClass();
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) systemService;
        this.secondary = new ComponentName(activity, f6.AdminReceiver.class);
        new Handler(Looper.getMainLooper());
        c.DeferredInitializer callback = new c.DeferredInitializer(2, this);
        new b5.f_2(callback);
    }

    /**
     * Each instance gets its own d6.h_2, so characters combined by r() for one channel never mix
     * with another instance's.
     */
    public PluginHandler(s4.b_2 keyChannel) {
        this.kind = 15;
        this.secondary = new d6.h_2();
        this.primary = keyChannel;
    }

    /**
     * On API 33 and above c.n_2.s(view) runs first. The object then installs itself as the text
     * input channel's g.
     */
    public PluginHandler(View view, InputMethodManager inputMethodManager, s4.j_2 textInputChannel) {
        this.kind = 17;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            c.n_2.s(view);
        }
        this.secondary = view;
        this.primary = inputMethodManager;
        textInputChannel.g = this;
    }

    public PluginHandler(String name, a3.b_2 parser, z1.h_2 scope) {
        this.kind = 0;
        this.secondary = name;
        this.primary = parser;
    }

    /**
     * The watcher is added as a text listener before the editable factory is installed.
     */
    public PluginHandler(EditText editText) {
        this.kind = 29;
        this.primary = editText;
        s0.j_2 watcher = new s0.j_2(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        // Lazily create the shared editable factory.
        if (s0.a_2.b == null) {
            Object lock = s0.a_2.a;
            synchronized (lock) {
                // Second check inside the lock, so two threads that both saw null do not each
                // create a factory.
                if (s0.a_2.b == null) {
                    s0.a_2 factory = new s0.a_2();
                    try {
                        // Looks up the class without initializing it. Any Throwable is ignored and
                        // leaves s0.a_2.c unset, and the factory is still published.
                        s0.a_2.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                s0.a_2.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    s0.a_2.b = factory;
                }
            }
        }
        editText.setEditableFactory(s0.a_2.b);
    }

    /**
     * Takes secondary before primary, the reverse of the three-argument constructor below, and
     * ignores the flag.
     */
    public PluginHandler(Object secondaryValue, Object primaryValue, int kind, boolean flag) {
        this.kind = kind;
        this.secondary = secondaryValue;
        this.primary = primaryValue;
    }

    /**
     * Used by accept to build kind 23 (holder, task source) and kind 24 (client, key).
     */
    public PluginHandler(Object primaryValue, int kind, Object secondaryValue) {
        this.kind = kind;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
    }

    /**
     * Starts the empty entry list that addEntry fills and toString joins.
     */
    public PluginHandler(Object owner) {
        this.kind = 6;
        this.secondary = owner;
        this.primary = new ArrayList<>();
    }

    /**
     * Leaves both slots null and ignores the flag.
     */
    public PluginHandler(int kind, boolean flag) {
        this.kind = kind;
    }
}
