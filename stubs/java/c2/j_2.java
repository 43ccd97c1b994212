// Stand-in for Play services' ICancelToken: a is cancel.
package c2;

import android.os.IInterface;

public interface j_2 extends IInterface {
    void a();
}
