// Stand-in for the Flutter engine's DartExecutor: holds the native channel handlers, and hands
// messages bound for Dart to whatever plays the Dart side (the host console or a test).
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

public final class DartExecutor implements BinaryMessenger {
    public interface DartSide {
        void onMessage(String channel, Object message, BinaryReply reply);
    }

    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    public DartSide dartSide;

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        DartSide side = dartSide;
        if (side != null) {
            side.onMessage(channel, message, callback);
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    /** Delivers a message from Dart to the channel's native handler; false when none is set. */
    public boolean dispatchFromDart(String channel, Object message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) return false;
        handler.onMessage(message, reply);
        return true;
    }
}
