// Stand-in for Play services' location client on its connection to the location service: the
// listener (y) and callback (z) transports it registered there, by listener key.
package m2;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.location.internal.LocationManagerService;

import java.util.HashMap;
import java.util.Map;

public final class l_2 {
    public final Map y = new HashMap();
    public final Map z = new HashMap();
    private final a0_2 service = new a0_2(LocationManagerService.get(), LocationManagerService.DESCRIPTOR, 0);

    // The optional features of the service; the stand-in service offers none.
    public z1.c_2[] h() {
        return null;
    }

    public a0_2 q() {
        return service;
    }

    // Removes the transport registered under key, on the service too; source gets whether one was.
    public void x(b2.g_2 key, boolean active, r2.h_2 source) {
        IBinder transport;
        synchronized (y) {
            transport = (IBinder) y.remove(key);
        }
        if (transport == null) {
            synchronized (z) {
                transport = (IBinder) z.remove(key);
            }
        }
        if (transport != null) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(service.f);
            data.writeInt(1);
            int header = i2.a_2.x(data, 20293);
            i2.a_2.A(data, 1, 4);
            data.writeInt(2);
            i2.a_2.s(data, 3, transport);
            i2.a_2.z(data, header);
            service.c(data, 59);
        }
        source.a.g(transport != null);
    }
}
