/*
 * Sends one HTTP request to the device access point over a given Network and hands the outcome
 * back to a Flutter method call. run() opens the connection through that network, reads the status
 * code and body, and turns any caught exception into a status map instead of an error. The
 * resulting map is posted to the plugin's main handler as a DeferredAction of kind 0, which passes
 * it to result.success.
 */
package app.teldelix;

import android.net.Network;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ApRequestTask implements Runnable {
    public final Network network;
    public final String path;
    public final int timeoutMs;
    public final WifiApPlugin plugin;
    public final MethodChannel.Result result;

    public ApRequestTask(Network network, String path, int timeoutMs, WifiApPlugin plugin, MethodChannel.Result result) {
        this.network = network;
        this.path = path;
        this.timeoutMs = timeoutMs;
        this.plugin = plugin;
        this.result = result;
    }

    /**
     * The device AP's address: 192.168.4.1, unless the eqguard.apAddress system property gives
     * another host[:port], as runs and tests on a machine without the device do.
     */
    public static String apAddress() {
        return System.getProperty("eqguard.apAddress", "192.168.4.1");
    }

    @Override // java.lang.Runnable
    public final void run() {
        Map response;
        try {
            // Network.openConnection binds the request to this network rather than the default
            // route; path is appended as is, so it needs a leading slash.
            URLConnection urlConnection = this.network.openConnection(new URL("http://" + apAddress() + this.path));
            urlConnection.getClass();
            HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
            try {
                // Connect time is capped at 5000 ms while reading gets the full timeoutMs; for
                // example, timeoutMs 8000 allows 5000 to connect and 8000 to read.
                httpURLConnection.setConnectTimeout(Math.min(this.timeoutMs, 5000));
                httpURLConnection.setReadTimeout(this.timeoutMs);
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.setRequestProperty("Referer", "http://" + apAddress() + "/");
                int responseCode = httpURLConnection.getResponseCode();
                // Codes of 400 and above read the error stream so an error reply's body still
                // reaches the caller, with the status code reported either way.
                InputStream inputStream = responseCode >= 400 ? httpURLConnection.getErrorStream() : httpURLConnection.getInputStream();
                Pair[] entries = new Pair[3];
                entries[0] = new Pair("ok", Boolean.TRUE);
                entries[1] = new Pair("status", Integer.valueOf(responseCode));
                entries[2] = new Pair("body", WifiApPlugin.readBody(inputStream));
                response = MapsKt.mapOf(entries);
            } finally {
                // Disconnecting in finally releases the connection whether reading succeeds or
                // throws.
                httpURLConnection.disconnect();
            }
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException is a subclass of IOException, so it has to be caught first to
            // be reported as timeout rather than io.
            response = WifiApPlugin.statusMap("timeout");
        } catch (IOException e) {
            response = WifiApPlugin.statusMap("io");
        } catch (Exception e) {
            // Any other exception is logged by class name only and reported the same as an I/O
            // error.
            Log.w("EqPlugAp", "기기 AP 요청 실패: " + e.getClass().getSimpleName());
            response = WifiApPlugin.statusMap("io");
        }
        // The map is delivered on the main thread, where Flutter method results are answered.
        this.plugin.mainHandler.post(new DeferredAction(this.result, 0, response));
    }
}
