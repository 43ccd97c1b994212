/*
 * Runs DeferredAction and AlertTask directly on the test thread. Each is given a target, an int
 * case number and an argument, and the tests record what reaches the target in the shared seen
 * list. The cases cover releasing, delivering, applying a typeface, ending a view transition,
 * loading an emoji font and forwarding events.
 */
package app.teldelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import channels.ChannelResult;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngineRunnablesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ArrayList<Object> seen = new ArrayList<>();

    @Test
    public void deferredActionsReleaseDeliverApplyAndEndTransition() {
        Runnable failing = () -> {
            throw new IllegalStateException();
        };
        // Case 3 releases its target before the runnable's exception reaches the caller, which is
        // why "released" is recorded first.
        assertThrows(IllegalStateException.class, new DeferredAction((support.Releasable) () -> seen.add("released"), 3, failing)::run);
        ChannelResult link = new ChannelResult(null);
        // The outer link receives the value and hands it on, so only the chained link's override
        // records it.
        link.next = new ChannelResult(null) {
            @Override public void deliver(Object value) { seen.add(value); }
        };
        new DeferredAction(link, 4, "value").run();
        new DeferredAction((widget.TypefaceTarget) seen::add, 5, Typeface.SERIF).run();
        assertEquals(java.util.Arrays.asList("released", "value", Typeface.SERIF), seen);
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child);
        // startViewTransition keeps the removed child attached as a disappearing view; only ending
        // the transition, case 6, clears its parent.
        parent.startViewTransition(child);
        parent.removeView(child);
        new DeferredAction(parent, 6, child).run();
        assertNull(child.getParent());
    }

    /**
     * Listener that records either the loaded typeface or the failure message.
     */
    private final p6.d_2 loaded = new p6.d_2() {
        @Override public void onLoaded(Typeface typeface) { seen.add(typeface); }
        @Override public void s(Throwable throwable) { seen.add(throwable.getMessage()); }
    };

    @Test
    public void emojiFontLoadWithoutAProviderFailsAndShutsTheExecutorDown() {
        // A real executor is passed in so the test can check that the task shuts it down.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // With no font provider, the failure is reported synchronously, before run returns.
        new AlertTask(new i2.b_2(context), loaded, executor, 3).run();
        assertEquals("EmojiCompat font provider not available on this device.", seen.remove(0));
        assertTrue(executor.isShutdown());
    }

    @Test
    public void eventSinkHandsEventsToItsListenerOrDropsThem() {
        v1.f_2 sink = new v1.f_2();
        // With no listener set yet, the event is dropped; only the second run is recorded, as
        // "ready" + 7 + null.
        new AlertTask(sink, "ready", 7, 4).run();
        sink.g = (name, payload, extra) -> seen.add(name + payload + extra);
        new AlertTask(sink, "ready", 7, 4).run();
        assertEquals(java.util.Collections.singletonList("ready7null"), seen);
    }
}
