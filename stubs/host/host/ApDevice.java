// Stand-in for the device at the AP address (a smart plug's HTTP command API), on the JDK's HTTP
// server. GET /cm?cmnd=<command> runs the command on the plug's relay and answers JSON:
// "Power" [On|Off|Toggle] gives {"POWER":"ON"|"OFF"}, "Status" gives {"Status":{"Power":0|1,
// "Uptime":<seconds>}}, any other command {"Command":"Unknown"}. Other paths answer 404, other
// methods 405.
// Run: java -cp <test classpath> host.ApDevice [port, default 8790]; the app reaches it when the
// AP address setting (system property eqguard.apAddress) is 127.0.0.1:<port>.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class ApDevice {
    private final HttpServer server;
    private final long startMs = System.currentTimeMillis();
    private boolean power;

    private ApDevice(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the device on a loopback port (0 picks a free one). */
    public static ApDevice start(int port) throws IOException {
        return new ApDevice(port);
    }

    public static void main(String[] args) throws IOException {
        ApDevice device = start(args.length > 0 ? Integer.parseInt(args[0]) : 8790);
        System.out.println("AP device on 127.0.0.1:" + device.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        int status = 200;
        String body;
        if (!exchange.getRequestMethod().equals("GET")) {
            status = 405;
            body = "method not allowed";
        } else if (!exchange.getRequestURI().getPath().equals("/cm") || query == null || !query.startsWith("cmnd=")) {
            status = 404;
            body = "not found: " + exchange.getRequestURI().getPath();
        } else {
            body = command(URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8).trim().split("\\s+"));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String command(String[] words) {
        switch (words[0].toLowerCase()) {
            case "power":
                if (words.length > 1) {
                    String arg = words[1].toLowerCase();
                    power = arg.equals("toggle") ? !power : arg.equals("on") || arg.equals("1");
                }
                return "{\"POWER\":\"" + (power ? "ON" : "OFF") + "\"}";
            case "status":
                return "{\"Status\":{\"Power\":" + (power ? 1 : 0) + ",\"Uptime\":"
                        + (System.currentTimeMillis() - startMs) / 1000 + "}}";
            default:
                return "{\"Command\":\"Unknown\"}";
        }
    }
}
