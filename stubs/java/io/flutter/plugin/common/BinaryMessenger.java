// Stand-in for the Flutter engine's BinaryMessenger: carries channel messages between the native
// side and the Dart side as plain objects (no byte codec), one handler per channel.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    interface BinaryReply {
        void reply(Object reply);
    }

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    /** Sends a message to the Dart side of the channel; the reply comes back through callback. */
    void send(String channel, Object message, BinaryReply callback);

    /** Registers the native handler of a channel; null removes it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
