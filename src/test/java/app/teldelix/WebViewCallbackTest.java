/*
 * Checks how the webview plugin's host objects call back into Dart, using a DartExecutor whose
 * dartSide is replaced by a recorder. Callbacks from instances not yet in the registry send
 * nothing at all. Once they are registered, each callback is sent on a pigeon channel named from
 * PREFIX. The second test traces the three outcomes of Dart's answer to a JavaScript prompt.
 */
package app.teldelix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import app.map.FunctionAdapter;
import app.map.PromptResultHandler;
import b0.PigeonApi;
import b5.e_2;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.*;
import kotlin.ResultKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import webview.*;
import z4.WebViewClientProxy;

@RunWith(RobolectricTestRunner.class)
public class WebViewCallbackTest {
    /**
     * Every channel name in the expected list begins with this.
     */
    static final String PREFIX = "dev.flutter.pigeon.webview_flutter_android.";

    @Test
    public void callbacksReachDartOnlyForRegisteredInstances() {
        List<Object> sent = new ArrayList<>();
        DartExecutor dart = new DartExecutor();
        // Records the channel name and the message, then replies with a one-element list holding
        // null.
        dart.dartSide = (channel, message, reply) -> {
            sent.add(channel);
            sent.add(message);
            reply.reply(Collections.singletonList(null));
        };
        PigeonApi registrar = new PigeonApi(dart);
        WebViewClientProxy client = new WebViewClientProxy(new z4.i(registrar));
        JavaScriptChannel channel = new JavaScriptChannel(new ChannelManager(registrar));
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        new AlertTask(client, view, null, 5).run();
        new AlertTask(client, view, null, 6).run();
        new DeferredAction(channel, 7, "lost").run();
        // Unregistered instances reach nothing, so the "lost" message is dropped rather than
        // queued.
        assertTrue(sent.isEmpty());
        registrar.registry.addHostCreatedInstance(client);
        registrar.registry.addHostCreatedInstance(channel);
        new AlertTask(client, view, null, 5).run();
        new AlertTask(client, view, null, 6).run();
        new DeferredAction(channel, 7, "hello").run();
        // Case 5 maps to onReceivedClientCertRequest and case 6 to requestLoading; each message
        // carries the instance itself as its first argument.
        assertEquals(Arrays.asList(PREFIX + "WebViewClient.onReceivedClientCertRequest", Arrays.asList(client, view, null),
                PREFIX + "WebViewClient.requestLoading", Arrays.asList(client, view, null),
                PREFIX + "JavaScriptChannel.postMessage", Arrays.asList(channel, "hello")), sent);
    }

    @Test
    public void aPromptAnswerIsLoggedOnFailureCancelledOnNullAndConfirmedWithText() {
        List<Object> confirmed = new ArrayList<>();
        // The constructor's callback records each confirmation, so the test can tell a
        // confirmation from a cancel.
        JsPromptResult prompt = new JsPromptResult(confirmed::add);
        // The reply to Dart's answer of onJsPrompt, as the webview plugin builds it.
        n5.l_2 reply = new FunctionAdapter(new PromptResultHandler(new z4.r0_2(new z4.i(new PigeonApi(null))), 1, prompt), 1);
        // A failed answer is only logged as an error under the registrar's tag; the prompt is left
        // neither cancelled nor confirmed.
        reply.g(new e_2(ResultKt.createFailure(new z4.a_2("code", "dart failed", null))));
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").get(0).type);
        assertFalse(shadowOf(prompt).wasCancelled());
        // A null answer cancels the prompt without confirming it.
        reply.g(new e_2(null));
        assertTrue(shadowOf(prompt).wasCancelled());
        assertTrue(confirmed.isEmpty());
        // An empty string is a real answer: it confirms the prompt with "", unlike null.
        reply.g(new e_2(""));
        assertEquals("", prompt.getStringResult());
        assertEquals(1, confirmed.size());
    }
}
