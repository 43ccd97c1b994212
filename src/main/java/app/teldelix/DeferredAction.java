/*
 * Wraps one small deferred action in a Runnable whose behavior is chosen by kind, so many kinds of
 * work can be posted to a Handler with a single class. Some kinds answer a Flutter result or
 * update WifiApPlugin state after network events. Others run a task and then release a Releasable,
 * forward a value along a ChannelResult chain, apply a typeface, or end a view transition. Any
 * unlisted kind sends a JavaScript channel message to Flutter over Pigeon. target and arg are cast
 * to the types their kind expects, so a mismatched pair fails with ClassCastException when run.
 */
package app.teldelix;

import android.graphics.Typeface;
import android.net.Network;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import app.map.OptionMapper;
import channels.ChannelResult;
import io.flutter.plugin.common.MethodChannel;
import collections.PigeonCodec;
import g6.PigeonMessage;
import b0.PigeonApi;
import z4.ReplyCallback;
import support.Releasable;
import webview.ChannelManager;
import webview.JavaScriptChannel;
import widget.TypefaceTarget;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Runnable {
    // selects which action run() performs on target and arg
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * The arguments come in the order target, kind, arg.
     */
    public DeferredAction(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((MethodChannel.Result) this.target).success(this.arg);
                return;
            case 1: {
                WifiApPlugin plugin = (WifiApPlugin) this.target;
                Network network = (Network) this.arg;
                // The binding is cleared only if it still refers to the lost network, so a newer
                // binding is left alone.
                if (Intrinsics.areEqual(plugin.boundNetwork, network)) {
                    plugin.boundNetwork = null;
                    return;
                }
                return;
            }
            case 2: {
                WifiApPlugin plugin = (WifiApPlugin) this.target;
                Object callback = this.arg;
                // Only the callback still registered on the plugin may answer; a stale callback
                // from an earlier request does nothing.
                if (plugin.networkCallback == callback) {
                    // Failing within one second of requestTimeoutMs counts as timeout, otherwise
                    // cancelled; with a 30000 ms timeout, failing after 29500 ms gives timeout and
                    // after 10000 ms gives cancelled.
                    Map statusMap = WifiApPlugin.statusMap(SystemClock.elapsedRealtime() - plugin.requestStartMs >= plugin.requestTimeoutMs - 1000 ? "timeout" : "cancelled");
                    MethodChannel.Result channelResult = plugin.pendingCall;
                    if (channelResult != null) {
                        // pendingCall is cleared before success is called, so the same Flutter
                        // call is never answered twice.
                        plugin.pendingCall = null;
                        channelResult.success(statusMap);
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                Releasable releasable = (Releasable) this.target;
                Runnable runnable = (Runnable) this.arg;
                try {
                    runnable.run();
                } finally {
                    releasable.release();
                }
                return;
            }
            case 4:
                ((ChannelResult) ((ChannelResult) this.target).next).deliver(this.arg);
                return;
            case 5:
                ((TypefaceTarget) this.target).applyTypeface((Typeface) this.arg);
                return;
            case 6: {
                ViewGroup viewGroup = (ViewGroup) this.target;
                viewGroup.getClass();
                viewGroup.endViewTransition((View) this.arg);
                return;
            }
            default:
                JavaScriptChannel javaScriptChannel = (JavaScriptChannel) this.target;
                String message = (String) this.arg;
                ChannelManager channelManager = javaScriptChannel.api;
                OptionMapper optionMapper = new OptionMapper(9);
                message.getClass();
                PigeonApi instanceHolder = channelManager.pigeonRegistrar;
                instanceHolder.getClass();
                // The message is sent only while the channel object is still in the instance
                // registry; otherwise nothing is sent.
                if (!instanceHolder.registry.contains(javaScriptChannel)) {
                    new z4.a_2("missing-instance-error", "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.", "");
                    return;
                } else {
                    // The channel object and message go as a two-element list on the postMessage
                    // channel, and the reply is handled by a ReplyCallback wrapping a new
                    // OptionMapper.
                    new PigeonMessage(instanceHolder.messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", instanceHolder.getCodec(), null).send(PigeonCodec.listOf(javaScriptChannel, message), new ReplyCallback(25, optionMapper));
                    return;
                }
        }
    }
}
