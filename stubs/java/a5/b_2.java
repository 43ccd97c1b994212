// Stand-in for two of the Flutter engine's reply handlers under one shrunk name. Kind 8 is the
// key-event channel's answer: the framework's reply tells in "handled" whether it took the event,
// and the responder g is told so. Kind 10 is a message channel's incoming reply, handed on to the
// reply g (the messenger stand-in carries plain objects, so there is nothing to decode).
package a5;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.Map;

public final class b_2 implements BinaryMessenger.BinaryReply {
    public final int kind;
    public final Object g;

    public b_2(int kind, Object g) {
        this.kind = kind;
        this.g = g;
    }

    @Override
    public void reply(Object message) {
        if (kind == 8) {
            ((c2.h0_2) g).c(message instanceof Map && Boolean.TRUE.equals(((Map) message).get("handled")));
            return;
        }
        ((BinaryMessenger.BinaryReply) g).reply(message);
    }
}
