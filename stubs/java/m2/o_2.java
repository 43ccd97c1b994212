// Stand-in for Play services' LocationRequestInternal: the request as it goes to the service.
package m2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class o_2 implements Parcelable {
    private final LocationRequest request;

    /**
     * Keeps only the request, while Play services' class also parcels the other arguments.
     */
    public o_2(LocationRequest request, List clients, boolean hideAppOps, boolean forceCoarse, boolean exemptFromBackgroundThrottle, boolean bypass, long maxWaitMillis) {
        this.request = request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        request.writeToParcel(dest, flags);
    }
}
