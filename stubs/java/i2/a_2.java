// Stand-in for Play services' SafeParcelWriter: an object is a header (0xFFFF0000 | id, then its
// byte size) and its fields, each with a header (size << 16 | id, or 0xFFFF0000 | id and a size).
// d is a plain clamp.
package i2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class a_2 {
    // Writes a header whose size z fills in later; returns where the content starts.
    public static int x(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void z(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void A(Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }

    public static void s(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = x(parcel, id);
        parcel.writeStrongBinder(binder);
        z(parcel, start);
    }

    public static void t(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = x(parcel, id);
        value.writeToParcel(parcel, flags);
        z(parcel, start);
    }

    public static void u(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = x(parcel, id);
        parcel.writeString(value);
        z(parcel, start);
    }

    public static int d(int value, int max) {
        return Math.min(value, max);
    }
}
