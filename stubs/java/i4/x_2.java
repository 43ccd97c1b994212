// Stand-in for the Flutter engine's key-event responder: r handles one event and answers the
// callback with whether the framework handled it.
package i4;

import android.view.KeyEvent;

public interface x_2 {
    void r(KeyEvent keyEvent, c2.h0_2 responder);
}
