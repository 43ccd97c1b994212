/*
 * Exercises PluginHandler in several roles, each set up by its constructor arguments: row
 * arithmetic with two span caches, checks on whether child views lie within bounds, a per-holder
 * info store, a lazily grown span lookup array, and an action-mode callback wrapper. Each test
 * builds one PluginHandler and then reads or seeds its shared primary and secondary fields,
 * casting them to whatever structure that role keeps there. Robolectric supplies a real Context,
 * so views can be laid out and measured without a device.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import d1.d1_2;
import d1.i0_2;
import d1.k0_2;
import d1.k1_2;
import d1.o1;

@RunWith(RobolectricTestRunner.class)
public class ListHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void countRowsGivesTheRowOfAnItemAndClearCacheEmptiesTheFirstCache() {
        // The asserted results match integer division of the first argument by the second: 5/2 and
        // 4/2 both give 2, and 2/3 gives 0.
        assertEquals(2, PluginHandler.countRows(5, 2));
        assertEquals(2, PluginHandler.countRows(4, 2));
        assertEquals(0, PluginHandler.countRows(2, 3));
        // This form keeps a SparseIntArray in both primary and secondary, so each cache is seeded
        // with the entry 1 → value before clearing.
        PluginHandler spans = new PluginHandler(8);
        ((SparseIntArray) spans.primary).put(1, 4);
        ((SparseIntArray) spans.secondary).put(1, 2);
        // clearCache empties only primary, and secondary keeps its 1 → 2 entry, as the two asserts
        // that follow show.
        spans.clearCache();
        assertEquals(0, ((SparseIntArray) spans.primary).size());
        assertEquals(2, ((SparseIntArray) spans.secondary).get(1));
    }

    /**
     * Lays the new child out across the full 100-pixel width, between top and bottom in the list's
     * own coordinates.
     */
    private View child(FrameLayout list, int top, int bottom) {
        View view = new View(context);
        list.addView(view);
        view.layout(0, top, 100, bottom);
        return view;
    }

    @Test
    public void boundsChecksPreferFullyVisibleChildren() {
        // The list is 100 pixels tall, so its children are cut at the top (-10..20), fully inside
        // (20..60), cut at the bottom (60..130) and wholly below (100..150).
        FrameLayout list = new FrameLayout(context);
        list.layout(0, 0, 100, 100);
        View cutAtTop = child(list, -10, 20);
        View inside = child(list, 20, 60);
        View cutAtBottom = child(list, 60, 130);
        child(list, 100, 150);
        PluginHandler bounds = new PluginHandler(new k0_2(new d1.LayoutManager(list), true));
        // Only a child whose top and bottom both fall within 0..100 counts as within bounds.
        assertFalse(bounds.isViewWithinBounds(cutAtTop));
        assertTrue(bounds.isViewWithinBounds(inside));
        assertFalse(bounds.isViewWithinBounds(cutAtBottom));
        // These two flag values are passed to findViewWithinBounds exactly as given; a zero first
        // set leaves only the partial match to pick from.
        int fully = 24579;
        int partly = 0x140;
        // Scanning indexes 0 up to 4 with both flag sets returns inside, the one fully visible
        // child.
        assertSame(inside, bounds.findViewWithinBounds(0, 4, fully, partly));
        // With only partial flags, the result is the last match in scan order: scanning down from
        // 3 ends at cutAtTop, and scanning up from 0 (next line) ends at cutAtBottom.
        assertSame(cutAtTop, bounds.findViewWithinBounds(3, -1, 0, partly));
        assertSame(cutAtBottom, bounds.findViewWithinBounds(0, 4, 0, partly));
        // The range from 3 to 4 holds only the child at 100..150, which lies wholly outside the
        // list, so nothing matches.
        assertNull(bounds.findViewWithinBounds(3, 4, fully, partly));
    }

    @Test
    public void viewInfoStoreHandsEachInfoOutOnceAndPoolsClearedRecords() {
        // This form keeps a map keyed by holder (o.k_2) in primary and an o.e_2 in secondary.
        PluginHandler store = new PluginHandler(11);
        d1_2 holder = new d1_2();
        i0_2 pre = new i0_2();
        i0_2 post = new i0_2();
        store.addToPostLayout(holder, post);
        o1 record = (o1) ((o.k_2) store.primary).getOrDefault(holder, null);
        // Flag trace: after the two extra bits are ORed in, popping 4 returns b, a second pop of 4
        // finds nothing, and removeFromDisappearedInLayout clears bit 1, leaving exactly 8.
        record.a |= 4 | 1;
        record.b = pre;
        assertSame(pre, store.popFromLayoutStep(holder, 4));
        assertNull(store.popFromLayoutStep(holder, 4));
        store.removeFromDisappearedInLayout(holder);
        assertEquals(8, record.a);
        // Popping the last remaining flag returns the post info and drops the holder's entry, and
        // o1.a() then hands back that same record with c cleared.
        assertSame(post, store.popFromLayoutStep(holder, 8));
        assertEquals(-1, ((o.k_2) store.primary).d(holder));
        assertSame(record, o1.a());
        assertNull(record.c);

        o.e_2 changed = (o.e_2) store.secondary;
        d1_2 other = new d1_2();
        // Holder sits under keys 1 and 3 with other between them, so the next asserts show how
        // removeViewHolder treats a holder that appears more than once.
        changed.put(1, holder);
        changed.put(2, other);
        changed.put(3, holder);
        store.addToPostLayout(holder, post);
        // removeViewHolder also deletes the holder's record from primary, as the final assert
        // checks.
        store.removeViewHolder(holder);
        assertEquals(2, changed.g());
        assertSame(other, changed.h(1));
        assertNull(((o.k_2) store.primary).getOrDefault(holder, null));
    }

    @Test
    public void lazySpanLookupGrowsShiftsAndClears() {
        // The array is created lazily: an offset before any ensureSize leaves primary null instead
        // of allocating.
        PluginHandler lookup = new PluginHandler(9, false);
        lookup.offsetForAddition(0, 2);
        assertNull(lookup.primary);
        // ensureSize(5) allocates 11 slots; the later ensureSize(30) grows the array to 44,
        // keeping slot 2's value and filling the new slots with -1.
        lookup.ensureSize(5);
        int[] slots = (int[]) lookup.primary;
        assertEquals(11, slots.length);
        slots[2] = 7;
        lookup.ensureSize(30);
        slots = (int[]) lookup.primary;
        assertEquals(44, slots.length);
        assertEquals(Arrays.asList(7, -1), Arrays.asList(slots[2], slots[43]));
        k1_2 before = new k1_2(1);
        k1_2 at = new k1_2(2);
        k1_2 after = new k1_2(6);
        lookup.secondary = new ArrayList<>(Arrays.asList(before, at, after, new k1_2(6)));
        // Inserting 3 at 2 moves slot 2's 7 to slot 5 and refills slot 2 with -1; items whose f is
        // at least 2 gain 3, so 1, 2, 6 become 1, 5, 9, and the fourth item also becomes 9.
        lookup.offsetForAddition(2, 3);
        assertEquals(-1, slots[2]);
        assertEquals(7, slots[5]);
        assertEquals(Arrays.asList(1, 5, 9), Arrays.asList(before.f, at.f, after.f));
        ((k1_2) ((ArrayList) lookup.secondary).get(3)).f = 3;
        slots[43] = 5;
        // Removing 3 at 2 drops the item whose f was set to 3 and shifts the rest down by 3 (5 →
        // 2, 9 → 6), while slot values move down the same way (5 → 2, 43 → 40) and the freed top
        // slot gets -1.
        lookup.offsetForRemoval(2, 3);
        assertEquals(Arrays.asList(7, 5, -1), Arrays.asList(slots[2], slots[40], slots[43]));
        assertEquals(Arrays.asList(before, at, after), lookup.secondary);
        assertEquals(Arrays.asList(1, 2, 6), Arrays.asList(before.f, at.f, after.f));
        // clear resets every slot to -1 in place and discards the item list.
        lookup.clear();
        assertEquals(-1, slots[2]);
        assertNull(lookup.secondary);
    }

    @Test
    public void actionModeCallbacksWrapModeAndMenuOnceAndFadeOutOnDestroy() {
        ArrayList<Object> seen = new ArrayList<>();
        ClassLoader loader = getClass().getClassLoader();
        // Records every argument of every callback call in order, and answers with addAll's
        // result, which is true whenever arguments were added.
        ActionMode.Callback callback = (ActionMode.Callback) Proxy.newProxyInstance(loader, new Class<?>[] {ActionMode.Callback.class}, (proxy, method, args) -> seen.addAll(Arrays.asList(args)));
        h.b0_2 delegate = new h.b0_2();
        delegate.A = new View(context);
        delegate.F = new FrameLayout(context);
        delegate.z = new j.a_2();
        j.a_2 mode = delegate.z;
        PluginHandler modes = new PluginHandler(new g6.j_2(context, callback), 40, delegate);
        // The menu proxy answers equals by identity and returns null for every other method.
        Menu menu = (Menu) Proxy.newProxyInstance(loader, new Class<?>[] {k.m_2.class}, (proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0] : null);
        assertTrue(modes.onPrepareActionMode(mode, menu));
        assertTrue(modes.onPrepareActionMode(mode, menu));
        // Both prepare calls pass the same two objects to the callback, so mode and menu are
        // wrapped once and then reused.
        assertEquals(seen.subList(0, 2), seen.subList(2, 4));
        modes.onDestroyActionMode(mode);
        // On destroy the callback gets the same wrapped mode that it received during prepare, and
        // the delegate's z is cleared.
        assertSame(seen.get(0), seen.get(4));
        assertNull(delegate.z);
        assertSame(e0.n0.a(delegate.A), delegate.D);
    }
}
