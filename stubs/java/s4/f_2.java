// Stand-in for the Flutter engine's platform-view creation request: view id a, view type b,
// layout direction g and the encoded creation params i (null when there are none).
package s4;

import java.nio.ByteBuffer;

public final class f_2 {
    public final int a;
    public final String b;
    public final int g;
    public final ByteBuffer i;

    public f_2(int viewId, String viewType, int direction, ByteBuffer params) {
        this.a = viewId;
        this.b = viewType;
        this.g = direction;
        this.i = params;
    }
}
