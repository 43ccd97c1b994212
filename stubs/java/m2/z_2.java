// Stand-in for Play services' IFusedLocationProviderCallback: gets the status of a request.
package m2;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface z_2 extends IInterface {
    void a(Status status);
}
