/*
 * A Runnable that carries one of six unrelated jobs, picked by kind, with three arguments whose
 * types depend on that kind. Kind 0 adds the unused-app restriction status to a result map, kind 1
 * runs a supplier for a thread waiting on a latch, kind 2 stores a network on a plugin and answers
 * its pending channel call, kind 3 starts loading the emoji font through a provider, and kind 4
 * forwards an event to a listener. Kind 5 and any other value forward WebView client callbacks to
 * Flutter over a Pigeon channel. Arguments are cast from Object, so a kind that doesn't match its
 * arguments throws ClassCastException when run.
 */
package app.teldelix;

import android.net.Network;
import android.util.Log;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import d1.ProviderResult;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import app.map.OptionMapper;

import d4.ResultCallback;

import i2.FontProviders;

import p.ValueHolder;
import p.ValueSupplier;

import q0.FontLoader;
import q0.LoadCallback;
import q0.MetadataSource;

import io.flutter.plugin.common.MethodChannel;

import t4.EventListener;

import z4.ReplyCallback;
import z4.WebViewClientProxy;

import b0.PigeonApi;

import g6.PigeonMessage;

public final class AlertTask implements Runnable {
    // Selects the job run() performs; the meaning of the three arguments depends on it.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public AlertTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final void run() {
        // Stays "error" when reading the status throws, returns null or returns anything but 1 to
        // 5; e.g. 2 gives "exempt" and 4 gives "restricted".
        String restriction = "error";
        CountDownLatch countDownLatch;
        switch (this.kind) {
            case 0:
                ValueSupplier valueSupplier = (ValueHolder) this.first;
                ResultCallback result = (ResultCallback) this.second;
                Map map = (Map) this.third;
                try {
                    Integer num = (Integer) valueSupplier.get();
                    if (num != null && num.intValue() == 1) {
                        restriction = "unavailable";
                    } else if (num != null && num.intValue() == 2) {
                        restriction = "exempt";
                    } else if ((num != null && num.intValue() == 3) || (num != null && num.intValue() == 4) || (num != null && num.intValue() == 5)) {
                        restriction = "restricted";
                    }
                } catch (Exception e) {
                    Log.w("EqAlert", "앱 최대 절전 상태 확인 실패: " + e.getMessage());
                }
                // An empty map is replaced by a one-entry map; otherwise a copy gets the entry, so
                // the caller's map is not written to and its order is kept.
                if (map.isEmpty()) {
                    map = Collections.singletonMap("unusedAppRestrictions", restriction);
                } else {
                    LinkedHashMap linkedHashMap = new LinkedHashMap(map);
                    linkedHashMap.put("unusedAppRestrictions", restriction);
                    map = linkedHashMap;
                }
                result.deliver(map);
                return;
            case 1:
                AtomicReference atomicReference = (AtomicReference) this.first;
                Supplier task = (Supplier) this.second;
                countDownLatch = (CountDownLatch) this.third;
                // countDown runs in finally, so a thread waiting on the latch is released even
                // when get throws. In that case the reference keeps its earlier value.
                try {
                    atomicReference.set(task.get());
                } finally {
                    countDownLatch.countDown();
                }
                return;
            case 2:
                WifiApPlugin plugin = (WifiApPlugin) this.first;
                NetworkStateCallback networkStateCallback = (NetworkStateCallback) this.second;
                Network network = (Network) this.third;
                // Only the callback currently registered on the plugin applies its network; a run
                // from any other callback does nothing.
                if (plugin.networkCallback == networkStateCallback) {
                    plugin.boundNetwork = network;
                    Map reply = Collections.singletonMap("ok", Boolean.TRUE);
                    MethodChannel.Result channelResult = plugin.pendingCall;
                    // The pending call is cleared before success is sent, so it is answered at
                    // most once.
                    if (channelResult != null) {
                        plugin.pendingCall = null;
                        channelResult.success(reply);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                i2.b_2 request = (i2.b_2) this.first;
                p6.d_2 callback = (p6.d_2) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    ProviderResult provider = FontProviders.findProvider(request.a);
                    if (provider != null) {
                        FontLoader fontLoader = (FontLoader) provider.value;
                        // The executor is set under the loader's lock, so code that reads it under
                        // the same lock sees it before loading starts.
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = threadPoolExecutor;
                        }
                        ((MetadataSource) provider.value).load(new LoadCallback(callback, threadPoolExecutor));
                        return;
                    }
                    // A missing provider becomes a throwable handed to the callback below, just
                    // like any failure while starting the load.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    callback.s(th);
                    // After the callback is told of the failure, the executor passed in is shut
                    // down.
                    threadPoolExecutor.shutdown();
                }
                return;
            case 4:
                v1.f_2 sink = (v1.f_2) this.first;
                String name = (String) this.second;
                Serializable payload = (Serializable) this.third;
                EventListener eventListener = sink.g;
                // Events are dropped when no listener is attached.
                if (eventListener != null) {
                    eventListener.onEvent(name, payload, null);
                    return;
                }
                return;
            case 5:
                WebViewClientProxy client = (WebViewClientProxy) this.first;
                WebView webView = (WebView) this.second;
                ClientCertRequest clientCertRequest = (ClientCertRequest) this.third;
                z4.i api = client.instanceManager;
                OptionMapper mapper = new OptionMapper(11);
                PigeonApi registrar = api.a;
                // The Dart side is called only for a client known to the instance manager;
                // otherwise an error object is built and no message is sent.
                if (!registrar.registry.contains(client)) {
                    new z4.a_2("missing-instance-error", "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.", "");
                } else {
                    // The message carries the client, the WebView and the certificate request as a
                    // list, and its reply goes to a ReplyCallback built with the mapper.
                    new PigeonMessage(registrar.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", registrar.getCodec(), null).send(Arrays.asList(new Object[]{client, webView, clientCertRequest}), new ReplyCallback(16, mapper));
                    return;
                }
                return;
            default:
                WebViewClientProxy client2 = (WebViewClientProxy) this.first;
                WebView webView2 = (WebView) this.second;
                WebResourceRequest webResourceRequest = (WebResourceRequest) this.third;
                z4.i api2 = client2.instanceManager;
                OptionMapper mapper2 = new OptionMapper(11);
                PigeonApi registrar2 = api2.a;
                // As in kind 5, a client missing from the instance manager means no message is
                // sent.
                if (!registrar2.registry.contains(client2)) {
                    new z4.a_2("missing-instance-error", "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.", "");
                    return;
                }
                // The message carries the client, the WebView and the resource request, and its
                // reply is handled through the mapper.
                new PigeonMessage(registrar2.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", registrar2.getCodec(), null).send(Arrays.asList(new Object[]{client2, webView2, webResourceRequest}), new ReplyCallback(17, mapper2));
        }
    }
}
