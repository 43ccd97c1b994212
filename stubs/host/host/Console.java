// Stand-in for the Flutter side and the phone's user: runs the app under Robolectric, opens
// MainActivity and reads lines from standard input:
//   <channel> <method> [json-args]   calls a native channel as Dart would ("watch" means
//                                    kr.seldalia.eqguard/watch) and prints the reply
//   background | foreground          sends the app behind other apps or brings it back
//   tap <id>                         taps a posted notification (sends its content intent)
//   sleep <seconds>                  lets the app run that long before the next line
//   quit                             (or end of input) stops the app
// It prints what native code sends to Dart, each notification as it is posted, the services it
// runs and the activities the app opens, keeps the main looper and its clock going with real time
// and fires due alarms.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kr.seldalia.eqguard.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public final class Console {
    /** A block of further commands; returns true when it took the line (words: up to 3). */
    public interface Commands {
        boolean handle(Console console, String[] words) throws Exception;
    }

    /** Further command blocks, each in its own class, are listed here. */
    static final List<Commands> BLOCKS = new ArrayList<>(List.of(new WifiCommands()));

    public Application app;
    public ActivityController<MainActivity> activity;
    public boolean inFront;
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private final Map<Integer, Notification> posted = new HashMap<>();
    private final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
    private long clock = System.nanoTime();
    private int startId;

    public static void main(String[] args) throws IOException {
        // Input is taken from the start, so lines piped in while Robolectric starts are kept.
        PipedInputStream early = new PipedInputStream(1 << 16);
        PipedOutputStream sink = new PipedOutputStream(early);
        InputStream stdin = System.in;
        Thread copier = new Thread(() -> {
            try (sink) {
                stdin.transferTo(sink);
            } catch (IOException ignored) {
            }
        }, "console-stdin");
        copier.setDaemon(true);
        copier.start();
        System.setIn(early);
        org.junit.runner.Result result = new JUnitCore().run(Console.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static void print(String line) {
        System.out.println(line);
        System.out.flush();
    }

    @Test
    public void run() throws Exception {
        AndroidKeyStoreStandIn.install();
        ShadowAlarmManager.setAutoSchedule(true);
        app = RuntimeEnvironment.getApplication();
        // The user has allowed notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        inFront = true;
        // Every message native code sends to Dart is printed and, when it expects a reply,
        // answered as a success carrying null, whereas a real Flutter side answers with what its
        // Dart handler returns, or with notImplemented when no handler is set.
        executor().dartSide = (channel, message, reply) -> {
            print("<< " + channel + " " + describe(message));
            if (reply != null) reply.reply(Collections.singletonList(null));
        };
        Thread input = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (IOException ignored) {
            }
            lines.add("quit");
        }, "console-input");
        input.setDaemon(true);
        input.start();
        print("ready: <channel> <method> [json-args] | background | foreground | tap <id> | sleep <s> | quit"
                + " | wifi <ip>/<prefix> <gateway> [dBm] | join available|lost [id] | join unavailable"
                + " | battery <level> <status> <plugged>");
        while (true) {
            pump();
            String line = lines.poll(20, TimeUnit.MILLISECONDS);
            if (line == null || line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            if (line.trim().equals("quit")) break;
            try {
                command(line.trim().split("\\s+", 3));
            } catch (Exception e) {
                print("! " + e);
            }
        }
        for (String name : new ArrayList<>(services.keySet())) stopService(name);
        if (inFront) activity.pause().stop();
        activity.destroy();
    }

    public DartExecutor executor() {
        return activity.get().getFlutterEngine().getDartExecutor();
    }

    private void command(String[] words) throws Exception {
        switch (words[0]) {
            case "background":
                if (inFront) activity.pause().stop();
                inFront = false;
                return;
            case "foreground":
                if (!inFront) activity.restart().resume();
                inFront = true;
                return;
            case "tap": {
                int id = Integer.parseInt(words[1]);
                Notification notification = posted.get(id);
                if (notification == null) {
                    print("! no notification " + id);
                    return;
                }
                notification.contentIntent.send();
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    app.getSystemService(NotificationManager.class).cancel(id);
                }
                return;
            }
            case "sleep": {
                long end = System.nanoTime() + (long) (Double.parseDouble(words[1]) * 1e9);
                while (System.nanoTime() < end) {
                    pump();
                    Thread.sleep(20);
                }
                return;
            }
            default:
        }
        for (Commands block : BLOCKS) if (block.handle(this, words)) return;
        if (words.length < 2) {
            print("! unknown command " + words[0]);
            return;
        }
        String channel = words[0].contains("/") ? words[0] : "kr.seldalia.eqguard/" + words[0];
        String method = words[1];
        Object args = words.length > 2 ? fromJson(new JSONTokener(words[2]).nextValue()) : null;
        boolean handled = executor().dispatchFromDart(channel, new MethodCall(method, args), reply -> print(
                "> " + words[0] + " " + method + ": " + (reply == null ? "notImplemented" : ((List<?>) reply).size() == 1
                        ? "ok " + describe(((List<?>) reply).get(0)) : "error " + describe(reply))));
        if (!handled) print("! no handler on " + channel);
    }

    /** Runs the main looper up to real time, the services started or stopped, and shows what changed. */
    public void pump() {
        // The looper only moves when pump runs, about every 20 ms from the input loop or a sleep,
        // so posted work and auto-scheduled alarms run up to that late, while a device's looper
        // runs them when due.
        long elapsedMs = (System.nanoTime() - clock) / 1_000_000;
        clock += elapsedMs * 1_000_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(elapsedMs));
        ShadowApplication shadowApp = shadowOf(app);
        for (Intent intent; (intent = shadowApp.getNextStartedService()) != null; ) startService(intent);
        for (Intent intent; (intent = shadowApp.getNextStoppedService()) != null; ) {
            stopService(intent.getComponent().getClassName());
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) stopService(name);
        }
        for (Intent intent; (intent = shadowApp.getNextStartedActivity()) != null; ) openActivity(intent);
        showNotifications();
    }

    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> service = services.get(name);
        if (service == null) {
            try {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                print("! no service " + name);
                return;
            }
            services.put(name, service);
            print("* service " + name + " created");
        }
        service.withIntent(intent).startCommand(0, ++startId);
    }

    private void stopService(String name) {
        ServiceController<? extends Service> service = services.remove(name);
        if (service == null) return;
        service.destroy();
        print("* service " + name + " destroyed");
    }

    private void openActivity(Intent intent) {
        // Only intents for MainActivity are acted on; any other, such as a settings screen, is
        // just printed and MainActivity stays in front, whereas a device would open that screen
        // over it.
        if (intent.getComponent() == null || !intent.getComponent().getClassName().equals(MainActivity.class.getName())) {
            print("* activity opened: " + intent);
            return;
        }
        if (!inFront) activity.restart();
        activity.newIntent(intent);
        if (!inFront) activity.resume();
        inFront = true;
        ShadowActivity shadow = shadowOf(activity.get());
        print("* MainActivity in front; shows over lock screen: " + shadow.getShowWhenLocked()
                + ", turns screen on: " + shadow.getTurnScreenOn());
    }

    private void showNotifications() {
        Map<Integer, Notification> active = new HashMap<>();
        for (StatusBarNotification status : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            Notification notification = status.getNotification();
            active.put(status.getId(), notification);
            if (posted.get(status.getId()) == notification) continue;
            print("* notification " + status.getId() + " [" + notification.getChannelId() + "] "
                    + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        posted.clear();
        posted.putAll(active);
    }

    private static Object fromJson(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(fromJson(array.get(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static String describe(Object value) {
        if (value instanceof MethodCall) {
            MethodCall call = (MethodCall) value;
            return call.method + " " + describe(call.arguments);
        }
        return String.valueOf(JSONObject.wrap(value));
    }
}
