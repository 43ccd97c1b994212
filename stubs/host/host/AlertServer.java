// Stand-in for the alert server, on the JDK's HTTP server. GET /api/app/alerts?wait=&since= with
// "Authorization: Bearer <token>" (401 for any other) answers {"server_time": <epoch seconds>,
// "items": [...]} with the items whose ts is above since, holding the request up to wait seconds
// until one arrives; without since it answers at once. POST /api/app/alerts with an item as JSON
// adds it (ts and key are filled in when absent) and answers it.
// Run: host.AlertServer with -Dalert.port (default 8787) and -Dalert.token (default demo-token).
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AlertServer {
    private final String token;
    private final List<JSONObject> items = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "alert-server");
        thread.setDaemon(true);
        return thread;
    });
    private int added;

    private AlertServer(int port, String token) throws IOException {
        this.token = token;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/app/alerts", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public static AlertServer start(int port, String token) throws IOException {
        return new AlertServer(port, token);
    }

    public static void main(String[] args) throws IOException {
        AlertServer server = start(Integer.getInteger("alert.port", 8787), System.getProperty("alert.token", "demo-token"));
        System.out.println("alert server on " + server.baseUrl() + " (token " + server.token + ")");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static double now() {
        return System.currentTimeMillis() / 1000.0;
    }

    public synchronized JSONObject add(JSONObject item) throws JSONException {
        if (!item.has("ts")) item.put("ts", now());
        if (!item.has("key")) item.put("key", "alert-" + (++added));
        items.add(item);
        notifyAll();
        return item;
    }

    private synchronized JSONArray itemsAfter(double since, long waitMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + waitMs;
        while (true) {
            JSONArray found = new JSONArray();
            for (JSONObject item : items) if (item.optDouble("ts", 0) > since) found.put(item);
            long left = deadline - System.currentTimeMillis();
            if (found.length() > 0 || left <= 0) return found;
            wait(left);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                reply(exchange, 200, add(new JSONObject(body)).toString());
                return;
            }
            if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                reply(exchange, 401, "{\"error\":\"unauthorized\"}");
                return;
            }
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String since = query.get("since");
            long waitMs = since == null ? 0 : Long.parseLong(query.getOrDefault("wait", "0")) * 1000;
            JSONArray found = itemsAfter(since == null ? Double.NEGATIVE_INFINITY : Double.parseDouble(since), waitMs);
            reply(exchange, 200, new JSONObject().put("server_time", now()).put("items", found).toString());
        } catch (Exception e) {
            reply(exchange, 400, JSONObject.quote(String.valueOf(e)));
        }
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
