/*
 * Tests PluginHandler under Robolectric, built with a kind number and the collaborators for each
 * role. The roles covered are platform views split between two controllers, key events sent to a
 * fake Dart side that answers handled, motion events taken from an id-ordered queue, and emoji
 * spans put on text. The rest are typeface results posted through a main-looper handler, toString
 * over added entries, and failures handed to tracked task sources. Each test builds the handler
 * for one role and checks only the effects it can observe.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.api.Status;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.platform.t_2;
import io.flutter.plugin.platform.u_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.PriorityQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import q0.s_2;
import s4.f_2;

@RunWith(RobolectricTestRunner.class)
public class EngineHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void platformViewsAreRoutedToTheControllerThatHoldsThem() {
        t_2 newer = new t_2(context);
        u_2 older = new u_2(context, newer.f);
        // The label factory is registered only on newer's side, and older is built around the same
        // newer.f.
        newer.f.g.put("label", (viewContext, id, args) -> {
            TextView label = new TextView(viewContext);
            label.setText(String.valueOf(args));
            return () -> label;
        });
        PluginHandler views = new PluginHandler(older, 30, newer);
        views.s(new f_2(1, "label", View.LAYOUT_DIRECTION_RTL, ByteBuffer.wrap(new byte[] {7, 2, 'h', 'i'})));
        assertEquals(2L, views.c(new f_2(2, "label", View.LAYOUT_DIRECTION_LTR, null)));
        TextView first = (TextView) views.l(1);
        View second = views.l(2);
        assertEquals("hi", first.getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, first.getRawLayoutDirection());
        // View 2 must be the very instance that the older controller holds, while view 1 is the
        // TextView built from the factory's args.
        assertSame(older.l(2), second);
        assertTrue(!views.j(1) && views.j(2));
        views.i(2, View.LAYOUT_DIRECTION_RTL);
        views.i(1, View.LAYOUT_DIRECTION_LTR);
        assertEquals(View.LAYOUT_DIRECTION_RTL, second.getRawLayoutDirection());
        assertEquals(View.LAYOUT_DIRECTION_LTR, first.getRawLayoutDirection());
        // Once t(1) has run, view 1 must no longer be found.
        views.t(1);
        assertNull(views.l(1));
        io.flutter.view.i bridge = new io.flutter.view.i();
        views.f(bridge);
        assertTrue(older.n.a == bridge && newer.m.a == bridge);
        views.o();
        assertTrue(older.n.a == null && newer.m.a == null);
        assertFalse(views.x());
        newer.j = new FlutterJNI(true);
        assertTrue(views.x());
        views.e(true);
        assertTrue(older.w);
    }

    @Test
    public void keyDownAndUpGoToTheFrameworkOthersAreAnsweredFalse() {
        DartExecutor dart = new DartExecutor();
        ArrayList<Object> sent = new ArrayList<>();
        // The fake Dart side records each message and answers handled only for keydown.
        dart.dartSide = (channel, message, reply) -> {
            sent.add(message);
            reply.reply(Collections.singletonMap("handled", ((Map) message).get("type").equals("keydown")));
        };
        PluginHandler keys = new PluginHandler(new s4.b_2(dart));
        ArrayList<Boolean> answers = new ArrayList<>();
        // Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MULTIPLE. Only the first two
        // reach Dart, so sent holds two messages while answers holds three: true for down, false
        // for up, false for the unsent one.
        for (int action = 0; action < 3; action++) {
            keys.r(new KeyEvent(action, KeyEvent.KEYCODE_A), answers::add);
        }
        assertEquals(Arrays.asList(true, false, false), answers);
        assertEquals(2, sent.size());
        // KEYCODE_A with no meta state carries the character a.
        assertEquals("a", ((Map) sent.get(0)).get("character"));
        assertEquals("keyup", ((Map) sent.get(1)).get("type"));
    }

    @Test
    public void motionEventsAreServedInIdOrder() {
        PluginHandler tracker = new PluginHandler(16);
        MotionEvent[] events = new MotionEvent[4];
        // Ids 1 to 3 go into both the sparse array and the queue; events[0] stays unused so that
        // each index equals its id.
        for (long id = 1; id <= 3; id++) {
            events[(int) id] = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
            ((LongSparseArray) tracker.primary).put(id, events[(int) id]);
            ((PriorityQueue) tracker.secondary).add(id);
        }
        assertSame(events[2], tracker.takeMotionEvent(new i4.d0_2(2)));
        // Once id 2 has been served, id 1 is answered null; id 3 is still served, and the queue
        // must end empty.
        assertNull(tracker.takeMotionEvent(new i4.d0_2(1)));
        assertSame(events[3], tracker.takeMotionEvent(new i4.d0_2(3)));
        assertTrue(((PriorityQueue) tracker.secondary).isEmpty());
    }

    @Test
    public void emojiSpansWrapTheTextOnceAndSkipExcludedOnes() {
        PluginHandler spans = new PluginHandler(null, 31, new z1.h_2());
        assertNull(spans.d());
        s_2 emoji = new s_2();
        s_2 excluded = new s_2();
        excluded.c = 4;
        // The text is a, b and a surrogate pair at indexes 2 and 3, so the emoji span covers 2 to
        // 4.
        assertTrue(spans.q("ab\uD83D\uDE00", 2, 4, emoji));
        q0.v_2 result = (q0.v_2) spans.d();
        assertTrue(spans.q("ab\uD83D\uDE00", 0, 1, excluded));
        // The second call must reuse the same spannable rather than wrap the text again, and its
        // span must not be added.
        assertSame(result, spans.d());
        q0.t_2[] found = result.getSpans(0, 4, q0.t_2.class);
        assertEquals(1, found.length);
        assertSame(emoji, found[0].a);
        assertEquals(2, result.getSpanStart(found[0]));
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        assertEquals(33, result.getSpanFlags(found[0]));
        SpannableString given = new SpannableString("\uD83D\uDE00");
        // Given text that is already a SpannableString, the span must land on that object itself.
        new PluginHandler(null, 31, new z1.h_2()).q(given, 0, 2, emoji);
        assertEquals(1, given.getSpans(0, 2, q0.t_2.class).length);
    }

    @Test
    public void typefaceResultsReachTheCallbackThroughTheHandler() {
        s4.j_2 callback = new s4.j_2();
        PluginHandler results = new PluginHandler(callback, 44, new Handler(Looper.getMainLooper()));
        results.onTypefaceResult(new b0.h_2(Typeface.MONOSPACE, 0));
        // Nothing arrives before the main looper runs, so the result must be posted rather than
        // delivered inline.
        assertNull(callback.typeface);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(Typeface.MONOSPACE, callback.typeface);
        // A null typeface delivers its reason code instead; 3 is just the value the test checks.
        results.onTypefaceResult(new b0.h_2(null, 3));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, callback.failureReason);
    }

    @Test
    public void toStringListsTheEntriesAfterTheOwnersName() {
        PluginHandler helper = new PluginHandler(new StringBuilder());
        helper.addEntry("a", 1);
        helper.addEntry("b", null);
        // Entries print in insertion order, and a null value prints as null.
        assertEquals("StringBuilder{a=1, b=null}", helper.toString());
    }

    @Test
    public void taskSourcesFailByTheForceFlagUnlessAPendingResultQualifies() {
        PluginHandler tracker = new PluginHandler(41);
        Map sources = (Map) tracker.secondary;
        r2.h_2 flagged = new r2.h_2();
        r2.h_2 unflagged = new r2.h_2();
        sources.put(flagged, true);
        sources.put(unflagged, false);
        Status status = new Status(8, "internal");
        // With the force flag false, only the source mapped to true fails, with an ApiException
        // that carries the status.
        tracker.notifyFailure(false, status);
        assertSame(status, ((ApiException) flagged.a.exception).status);
        assertNull(unflagged.a.exception);
        // After the kind-42 handler is given unflagged's task, only flagged is still tracked.
        new PluginHandler(unflagged, 42, tracker).b(unflagged.a);
        assertEquals(Collections.singleton(flagged), sources.keySet());
        ((Map) tracker.primary).put(status, false);
        sources.put(unflagged, true);
        tracker.notifyFailure(true, status);
        assertNull(unflagged.a.exception);
        // The kind-43 handler built on unflagged must leave its task complete.
        new PluginHandler(null, 43, unflagged).w();
        assertTrue(unflagged.a.complete);
    }
}
