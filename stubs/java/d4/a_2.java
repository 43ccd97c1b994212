// Stand-in for the map plugin's SDK channel handler of the PluginHandler kind 12 it is made with.
// The SDK's own channel methods are not part of this program, so every call is answered as not
// implemented.
package d4;

import app.compat.PluginHandler;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class a_2 implements MethodChannel.MethodCallHandler {
    public a_2(PluginHandler handler) {
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
