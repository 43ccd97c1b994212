/*
 * Flutter method-channel handler for talking to a device access point on Wi-Fi. bindCurrent picks
 * an existing Wi-Fi network in the 192.168.4.x range as boundNetwork. joinAp instead asks the
 * system to connect by SSID or SSID prefix and parks the Flutter result in pendingCall until
 * NetworkStateCallback answers it. apGet hands HTTP-style requests on boundNetwork to a single
 * background thread. unbind is shared by joinAp, its error paths and release: it drops the
 * callback and binding and answers any parked result with "cancelled", so each result gets exactly
 * one reply.
 */
package app.teldelix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.RouteInfo;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PatternMatcher;
import android.os.SystemClock;
import android.util.Log;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kr.seldalia.eqguard.MainActivity;

/**
 * 기기 AP Wi-Fi 연결(WifiNetworkSpecifier), AP 네트워크 바인딩, AP 요청을 처리하는 채널 핸들러.
 */
public final class WifiApPlugin implements MethodChannel.MethodCallHandler {
    private static final String TAG = "EqPlugAp";
    public final ConnectivityManager connectivity;
    /**
     * Because the executor has one thread, apGet tasks run one at a time and in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NetworkStateCallback networkCallback;
    public Network boundNetwork;   // 바인딩된 AP 네트워크
    /**
     * This holds the at most one joinAp result still waiting for an answer. It is cleared before
     * being answered so that no result is answered twice.
     */
    public MethodChannel.Result pendingCall;
    /**
     * The start time and timeout are recorded when joinAp issues its request, using
     * elapsedRealtime, which keeps counting through deep sleep.
     */
    public long requestStartMs;
    public long requestTimeoutMs;

    public WifiApPlugin(MainActivity activity) {
        connectivity = (ConnectivityManager)
            activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Builds the failure shape that every error reply on this channel uses: ok=false plus a short
     * code.
     */
    public static Map<String, Object> statusMap(String code) {
        return MapsKt.mapOf(new Pair<String, Object>("ok", Boolean.FALSE), new Pair<String, Object>("code", code));
    }

    /** 첫 IPv4 주소와 prefix 길이. 없으면 null. */
    public static Pair<String, Integer> ipv4Info(LinkProperties properties) {
        if (properties == null) return null;
        var addresses = properties.getLinkAddresses();
        if (addresses == null) return null;
        // The first IPv4 address wins and IPv6 addresses are skipped. A null host address returns
        // null instead of trying the next address.
        for (LinkAddress address : addresses) {
            if (address.getAddress() instanceof Inet4Address) {
                String hostAddress = address.getAddress().getHostAddress();
                if (hostAddress == null) return null;
                return new Pair<>(hostAddress, address.getPrefixLength());
            }
        }
        return null;
    }

    /** 최대 64KiB 까지 읽어 UTF-8 문자열로 돌려주고 스트림을 닫는다. */
    public static String readBody(InputStream stream) throws IOException {
        if (stream == null) return "";
        try (InputStream in = stream) {
            var out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The min() keeps the total at 65536 bytes or less. For example, after 63488 bytes the
            // next read asks for at most 2048.
            while (out.size() < 65536) {
                int read = in.read(buffer, 0, Math.min(4096, 65536 - out.size()));
                if (read < 0) break;
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** 네트워크 요청을 해제하고 대기 중인 호출에는 "cancelled" 를 돌려준다. */
    public final void unbind() {
        var callback = networkCallback;
        if (callback != null) {
            // Unregister failures, such as for a callback the system already dropped, are ignored
            // so that the state below is always reset.
            try {
                connectivity.unregisterNetworkCallback(callback);
            } catch (Exception ignored) {
            }
        }
        networkCallback = null;
        boundNetwork = null;
        Map<String, Object> cancelled = statusMap("cancelled");
        var pending = pendingCall;
        if (pending != null) {
            pendingCall = null;
            pending.success(cancelled);
        }
    }

    public final ArrayList<Network> listWifiNetworks() {
        var list = new ArrayList<Network>();
        // This keeps every network whose capabilities report the Wi-Fi transport, including the
        // device AP.
        for (Network network : connectivity.getAllNetworks()) {
            NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                list.add(network);
            }
        }
        return list;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Switching on a null String would throw, so a null method is answered as not implemented.
        if (call.method == null) {
            result.notImplemented();
            return;
        }
        switch (call.method) {
            case "sdkInt":
                result.success(Build.VERSION.SDK_INT);
                break;
            case "wifiLinkInfo": {
                Map<String, Object> linkInfo;
                try {
                    var infos = new ArrayList<Map<String, Object>>();
                    for (var nw : listWifiNetworks()) {
                        var lp = connectivity.getLinkProperties(nw);
                        var info = ipv4Info(lp);
                        // Wi-Fi networks with no IPv4 address are left out of the candidates.
                        if (info == null) continue;
                        var ip = info.getFirst();
                        String gateway = "";
                        var routes = lp.getRoutes();
                        if (routes != null) {
                            for (RouteInfo route : routes) {
                                // The gateway is the first default route with an IPv4 next hop. If
                                // there is none, it is an empty string.
                                if (route.isDefaultRoute() && route.getGateway() instanceof Inet4Address) {
                                    gateway = route.getGateway().getHostAddress();
                                    if (gateway == null) gateway = "";
                                    break;
                                }
                            }
                        }
                        infos.add(MapsKt.mapOf(
                            new Pair<String, Object>("ok", Boolean.TRUE),
                            new Pair<String, Object>("ip", ip),
                            new Pair<String, Object>("prefix", info.getSecond()),
                            new Pair<String, Object>("gateway", gateway)));
                    }
                    // 기기 AP 대역(192.168.4.x)이 아닌 Wi-Fi 를 우선한다
                    linkInfo = null;
                    for (var candidate : infos) {
                        if (!((String) candidate.get("ip")).startsWith("192.168.4.")) {
                            linkInfo = candidate;
                            break;
                        }
                    }
                    if (linkInfo == null) linkInfo = infos.isEmpty() ? null : infos.get(0);
                    // With no Wi-Fi network that has IPv4, the reply is no_wifi.
                    if (linkInfo == null) linkInfo = statusMap("no_wifi");
                } catch (Exception e) {
                    Log.w(TAG, "Wi-Fi 상태 읽기 실패: ".concat(e.getClass().getSimpleName()));
                    linkInfo = statusMap("no_wifi");
                }
                result.success(linkInfo);
                break;
            }
            case "bindCurrent": {
                Map<String, ?> bindResult;
                try {
                    Network ap = null;
                    for (var nw : listWifiNetworks()) {
                        var lp = connectivity.getLinkProperties(nw);
                        var ipInfo = ipv4Info(lp);
                        if (ipInfo == null) continue;
                        var ip = ipInfo.getFirst();
                        // The first Wi-Fi network in the 192.168.4.x range is taken to be the
                        // device AP.
                        if (ip != null && ip.startsWith("192.168.4.")) {
                            ap = nw;
                            break;
                        }
                    }
                    if (ap == null) {
                        // On not_on_ap any earlier boundNetwork is left as it was.
                        bindResult = statusMap("not_on_ap");
                    } else {
                        boundNetwork = ap;
                        bindResult = Collections.singletonMap("ok", Boolean.TRUE);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "기기 AP 찾기 실패: ".concat(e.getClass().getSimpleName()));
                    bindResult = statusMap("not_on_ap");
                }
                result.success(bindResult);
                break;
            }
            case "joinAp": {
                String ssid = call.argument("ssid");
                String prefix = call.argument("prefix");
                if (prefix == null) prefix = "tasmota-";
                Object timeoutArg = call.argument("timeoutMs");
                // A missing or non-numeric timeoutMs falls back to 40000 ms, and a fractional
                // number is truncated.
                int timeoutMs = timeoutArg instanceof Number ? ((Number) timeoutArg).intValue() : 40000;
                // WifiNetworkSpecifier requires Android 10 (Q), so older versions are answered
                // with unsupported.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    result.success(statusMap("unsupported"));
                    break;
                }
                // Only one join runs at a time. An earlier pending join is answered "cancelled"
                // and any old binding is dropped.
                unbind();
                try {
                    var specifierBuilder = new WifiNetworkSpecifier.Builder();
                    // A non-empty ssid must match exactly. Otherwise any SSID starting with prefix
                    // matches.
                    if (ssid != null && !ssid.isEmpty()) {
                        specifierBuilder.setSsid(ssid);
                    } else {
                        specifierBuilder.setSsidPattern(new PatternMatcher(prefix, PatternMatcher.PATTERN_PREFIX));
                    }
                    // Removing the INTERNET capability lets the request match an AP that offers no
                    // internet access.
                    NetworkRequest request = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .setNetworkSpecifier(specifierBuilder.build())
                        .build();
                    networkCallback = new NetworkStateCallback(1, this);
                    // The result is parked before requestNetwork because the answer arrives later
                    // on the callback, not from this method.
                    pendingCall = result;
                    requestStartMs = SystemClock.elapsedRealtime();
                    requestTimeoutMs = timeoutMs;
                    // With a timeout argument, the system reports the request as unavailable if no
                    // matching network appears within timeoutMs.
                    connectivity.requestNetwork(request, networkCallback, timeoutMs);
                } catch (SecurityException e) {
                    Log.w(TAG, "기기 AP 연결 권한 없음");
                    // Clearing pendingCall first keeps unbind from answering "cancelled", so this
                    // result gets only the permission reply.
                    if (pendingCall == result) pendingCall = null;
                    unbind();
                    result.success(statusMap("permission"));
                } catch (Exception e) {
                    Log.w(TAG, "기기 AP 연결 요청 실패: ".concat(e.getClass().getSimpleName()));
                    // The same single-reply rule applies here: unbind would otherwise answer this
                    // result with "cancelled" before "unavailable".
                    if (pendingCall == result) pendingCall = null;
                    unbind();
                    result.success(statusMap("unavailable"));
                }
                break;
            }
            case "apGet": {
                String path = call.argument("path");
                if (path == null) path = "";
                Object timeoutArg = call.argument("timeoutMs");
                // The default timeout is 5000 ms.
                int timeoutMs = timeoutArg instanceof Number ? ((Number) timeoutArg).intValue() : 5000;
                var netAp = boundNetwork;
                // A request needs a bound network and an absolute path. A missing path becomes ""
                // and fails this check.
                if (netAp == null || !path.startsWith("/")) {
                    result.success(statusMap("not_bound"));
                    break;
                }
                // The captured network and the Flutter result go to the background task. The
                // network is read into netAp before submission, so a later unbind does not change
                // the network that this task uses.
                executor.execute(new ApRequestTask(netAp, path, timeoutMs, this, result));
                break;
            }
            case "release":
                // A join still in progress is answered "cancelled" before this call replies ok.
                unbind();
                result.success(Collections.singletonMap("ok", Boolean.TRUE));
                break;
            default:
                result.notImplemented();
        }
    }

}
