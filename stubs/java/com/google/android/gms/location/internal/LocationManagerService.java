// Stand-in for Google Play services' location service, living in this process: transaction 59
// registers (op 1) or removes (op 2) a listener or callback binder, and each fix handed to deliver
// (by a test, playing the device) goes to every registered one.
package com.google.android.gms.location.internal;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

import app.ipc.BinderStubBase;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationManagerService extends BinderStubBase {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    private static LocationManagerService instance;
    private final CopyOnWriteArrayList<IBinder> registered = new CopyOnWriteArrayList<>();

    private LocationManagerService() {
        super(DESCRIPTOR, 0);
    }

    public static synchronized LocationManagerService get() {
        if (instance == null) {
            instance = new LocationManagerService();
        }
        return instance;
    }

    public void deliver(Location fix) {
        for (IBinder binder : registered) {
            o2.l_2 listener = (o2.l_2) binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
            if (listener != null) {
                listener.a(fix);
            } else {
                ((o2.j_2) binder.queryLocalInterface("com.google.android.gms.location.ILocationCallback")).a(fix);
            }
        }
    }

    // Reads the update data object that i2.a_2 wrote: field 1 the op, 3 or 5 the binder, 6 the
    // binder that gets the status; other fields are skipped.
    @Override
    public boolean handleTransactionOther(int code, Parcel data, Parcel reply) {
        if (code != 59) {
            return false;
        }
        data.readInt();
        data.readInt();
        int end = data.readInt();
        end += data.dataPosition();
        int op = 0;
        IBinder target = null;
        IBinder statusCallback = null;
        while (data.dataPosition() < end) {
            int field = data.readInt();
            int size = field >>> 16 == 0xFFFF ? data.readInt() : field >>> 16;
            int next = data.dataPosition() + size;
            switch (field & 0xFFFF) {
                case 1:
                    op = data.readInt();
                    break;
                case 3:
                case 5:
                    target = data.readStrongBinder();
                    break;
                case 6:
                    statusCallback = data.readStrongBinder();
                    break;
                default:
                    break;
            }
            data.setDataPosition(next);
        }
        if (op == 1) {
            registered.addIfAbsent(target);
        } else {
            registered.remove(target);
        }
        if (statusCallback != null) {
            ((m2.z_2) statusCallback.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback")).a(new Status(0, null));
        }
        reply.writeNoException();
        return true;
    }

    @Override
    public boolean handleTransactionDefault(Parcel data, int code) {
        return false;
    }
}
