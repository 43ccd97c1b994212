/*
 * Checks how option values from the Dart side reach the map options sink. OptionMapper converts
 * raw values (scaling sizes by density, filtering overlay types), FunctionAdapter binds a mapper
 * kind to the sink and returns a callable l_2, and MapSetterReference calls one method chosen by
 * its kind on its receiver. The sink is a dynamic proxy that logs "method=argument", so each test
 * checks which setter ran and with what. Replies to a MethodChannel.Result and the auth-failure
 * message that PluginHandler sends over the channel are checked the same way.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.compat.PluginHandler;

import com.naver.maps.map.w_2;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import n5.l_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapOptionsTest {
    /**
     * The display metrics are shared system state that the tests change, so the original density
     * is saved here and restored after each test.
     */
    private final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
    private final float density = metrics.density;
    private final List<String> calls = new ArrayList<>();
    // The options sink the map controller hands in; it records each setter call.
    private final p3.c_2 sink = (p3.c_2) Proxy.newProxyInstance(p3.c_2.class.getClassLoader(), new Class[]{p3.c_2.class},
            (proxy, method, args) -> {
                calls.add(method.getName() + "=" + args[0]);
                return null;
            });

    @After
    public void restoreDensity() {
        metrics.density = density;
    }

    private static MapSetterReference setter(int kind, Object receiver) {
        // Every reference is built with the same arguments except kind, which alone selects the
        // call it makes on receiver.
        return new MapSetterReference(1, receiver, p3.c_2.class, "set", "set(Ljava/lang/Object;)V", 0, 0, kind);
    }

    @Test
    public void gestureOptionsReachTheirSetters() {
        // Kinds 0 to 5 are the gesture options; each passes true through to its own setter, and
        // the expected list gives the setter each kind reaches, in kind order.
        for (int kind = 0; kind <= 5; kind++) {
            l_2 option = (l_2) new FunctionAdapter(new OptionMapper(kind), 0).g(sink);
            option.g(Boolean.TRUE);
        }
        assertEquals(Arrays.asList("n=true", "j=true", "u=true", "z=true", "m=true", "g=true"), calls);
    }

    @Test
    public void eachSetterKindCallsItsSetter() {
        // The character at index kind names the setter for that kind, so kind 3 must log n=3.
        String setters = "aidnjuzmgwpoqAlbsykvBDrtfxCc";
        for (int kind = 0; kind < setters.length(); kind++) {
            setter(kind, sink).g(kind);
            assertEquals(setters.charAt(kind) + "=" + kind, calls.get(kind));
        }
    }

    @Test
    public void nullOptionArgumentIsReportedAndNotSet() {
        l_2 option = (l_2) new FunctionAdapter(new OptionMapper(0), 0).g(sink);
        // A null value returns null before the sink is touched, so no setter call is logged.
        assertNull(option.g(null));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void sizeOptionsScaleByDensity() {
        metrics.density = 2f;
        // At density 2, 10.4 becomes 20.8 and rounds to 21, while 2,000,000,000 doubled is past
        // the int range and is clamped to Integer.MAX_VALUE.
        assertEquals(21, new OptionMapper(6).g(10.4));
        assertEquals(Integer.MAX_VALUE, new OptionMapper(7).g(2_000_000_000));
        // NaN, and any value at density 0 (below), give null instead of a size.
        assertNull(new OptionMapper(6).g(Double.NaN));
        metrics.density = 0f;
        assertNull(new OptionMapper(7).g(5));
    }

    @Test
    public void onlyTheLocationOverlayIsExcluded() {
        // Kind 8 answers false only for the location overlay type and true for others, such as the
        // multipart path overlay.
        assertEquals(false, new OptionMapper(8).g(new z3.b_2(w3.b_2.LOCATION_OVERLAY)));
        assertEquals(true, new OptionMapper(8).g(new z3.b_2(w3.b_2.MULTIPART_PATH_OVERLAY)));
    }

    @Test
    public void replyKindsAnswerSuccessAndError() {
        List<Object> replies = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
            @Override public void success(Object value) { replies.add(value); }

            @Override public void error(String code, String message, Object details) { replies.add(Arrays.asList(code, message, details)); }

            @Override public void notImplemented() { replies.add("notImplemented"); }
        };
        // Kind 28 passes its argument to success, and kind 29 turns an exception into an error
        // reply.
        setter(28, result).g("done");
        Exception failure = new IllegalStateException("boom");
        // With an empty stack trace, the error's message is the string [], which the assert below
        // matches.
        failure.setStackTrace(new StackTraceElement[0]);
        setter(29, result).g(failure);
        setter(29, result).g(new RuntimeException((String) null));
        assertEquals("done", replies.get(0));
        // The exception's message becomes the error code, the stack trace text becomes the
        // message, and details stay null.
        assertEquals(Arrays.asList("boom", "[]", null), replies.get(1));
        // An exception with a null message falls back to the code unknownError.
        assertEquals("unknownError", ((List) replies.get(2)).get(0));
    }

    @Test
    public void authFailureIsSentOnTheChannel() {
        DartExecutor dart = new DartExecutor();
        List<String> sent = new ArrayList<>();
        // Replacing dartSide captures each outgoing message as channel, method and arguments
        // instead of sending it to an engine.
        dart.dartSide = (channel, message, reply) ->
                sent.add(channel + " " + ((MethodCall) message).method + " " + ((MethodCall) message).arguments);
        new PluginHandler(RuntimeEnvironment.getApplication(), new MethodChannel(dart, "naver_map_sdk"))
                .onAuthFailed(new w_2("401", "Unauthorized client"));
        // onAuthFailed sends the error's code and message as a map, in a call named onAuthFailed
        // on the plugin's channel.
        assertEquals(Arrays.asList("naver_map_sdk onAuthFailed {code=401, message=Unauthorized client}"), sent);
    }
}
