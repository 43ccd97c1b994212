// Stand-in for Flutter's MethodChannel over the BinaryMessenger stand-in. A reply is a one-element
// list for success, a three-element list (code, message, details) for an error, null when the
// method is not implemented, as in Flutter's method envelopes.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        // Messages pass as plain objects with no codec, unlike Flutter's channel, which encodes
        // calls and replies to bytes through its MethodCodec.
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = (MethodCall) message;
            try {
                handler.onMethodCall(call, new Result() {
                    @Override public void success(Object result) { reply.reply(Collections.singletonList(result)); }

                    @Override public void error(String code, String msg, Object details) { reply.reply(Arrays.asList(code, msg, details)); }

                    @Override public void notImplemented() { reply.reply(null); }
                });
            } catch (RuntimeException e) {
                reply.reply(Arrays.asList("error", e.getMessage(), String.valueOf(e)));
            }
        });
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            List<?> envelope = (List<?>) reply;
            if (envelope.size() == 1) callback.success(envelope.get(0));
            else callback.error((String) envelope.get(0), (String) envelope.get(1), envelope.get(2));
        });
    }
}
