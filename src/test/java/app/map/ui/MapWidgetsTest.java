/*
 * Drives the map UI widgets with real views under Robolectric: the indoor level picker list and
 * its link to the map's indoor selection, the info menu list, zoom buttons, animator listeners
 * that reset their targets, a centering smooth scroller, the picker listener and a link span
 * without underline. The fixture is one region holding one zone with levels B1 and 1F, where only
 * 1F lists another view (B1) as connected. levelRows builds the picker's adapter by hand, so
 * clicks on its rows can be checked against the adapter, its observers and the map state.
 */
package app.map.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.recyclerview.widget.RecyclerView;

import animation.AnimatedElement;

import app.compat.PluginHandler;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.app.LegalNoticeActivity;
import com.naver.maps.map.indoor.IndoorLevel;
import com.naver.maps.map.indoor.IndoorRegion;
import com.naver.maps.map.indoor.IndoorView;
import com.naver.maps.map.indoor.IndoorZone;
import com.naver.maps.map.widget.CompassView;
import com.naver.maps.map.widget.IndoorLevelPickerView;
import com.naver.maps.map.widget.ZoomControlView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selection.IndexedSelection;

@RunWith(RobolectricTestRunner.class)
public class MapWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final IndoorView b1 = new IndoorView("z", "B1");
    private final IndoorView f1 = new IndoorView("z", "1F");
    /**
     * B1 has no connected views while 1F lists B1, which decides which row shows its connection
     * view.
     */
    private final IndoorZone zone = new IndoorZone(new IndoorLevel[]{
            new IndoorLevel("B1", b1, new IndoorView[0]), new IndoorLevel("1F", f1, new IndoorView[]{b1})});
    private final IndoorRegion region = new IndoorRegion(new IndoorZone[]{zone});
    private final NaverMap map = new NaverMap();
    private final List<Integer> changed = new ArrayList<>();

    // The level list as the picker sets it up, with row 0 shown on the map.
    private IndoorLevelViewHolder[] levelRows() {
        IndoorLevelPickerView picker = new IndoorLevelPickerView(context);
        picker.k = map;
        // The map's selection starts at indexes 0 and 0, matching the adapter's initial selected
        // index 0.
        map.g.e = region;
        map.g.f = new IndexedSelection(region, 0, 0);
        IndoorLevelAdapter adapter = new IndoorLevelAdapter(context, zone, 0);
        adapter.pickerHolder = new PluginHandler(zone, 30, picker);
        // changed collects each value that the adapter's observable passes to its observers, which
        // after a click is the row that lost selection.
        adapter.observable.registerObserver(changed::add);
        IndoorLevelViewHolder[] rows = new IndoorLevelViewHolder[adapter.getItemCount()];
        for (int i = 0; i < rows.length; i++) {
            // Rows are created and bound directly, without a RecyclerView, so each holder's views
            // are ready for the asserts.
            rows[i] = (IndoorLevelViewHolder) adapter.onCreateViewHolder(new FrameLayout(context));
            adapter.bindViewHolder(rows[i], i);
        }
        return rows;
    }

    @Test
    public void levelClickSelectsTheLevelOnTheMap() {
        IndoorLevelViewHolder[] rows = levelRows();
        assertEquals("1F", rows[1].levelText.getText().toString());
        // Only a level with connected views shows its connection view, so B1's is GONE and 1F's is
        // VISIBLE.
        assertEquals(View.GONE, rows[0].connectionView.getVisibility());
        assertEquals(View.VISIBLE, rows[1].connectionView.getVisibility());
        assertTrue(rows[0].itemView.isSelected());
        assertFalse(rows[1].itemView.isSelected());

        // Clicking 1F sets the adapter's selectedIndex to 1, notifies the old row 0, and moves the
        // map selection's second index to 1.
        rows[1].itemView.performClick();
        assertEquals(1, rows[1].adapter.selectedIndex);
        assertEquals(List.of(0), changed);
        assertTrue(rows[1].itemView.isSelected());
        assertEquals(1, map.g.f.secondIndex);
        assertNull(map.g.g);
    }

    @Test
    public void levelClickKeepsTheLevelAlreadyShown() {
        IndoorLevelViewHolder[] rows = levelRows();
        IndexedSelection shown = map.g.f;
        // With map.g.g already set to f1, clicking row 0 leaves the selection the same instance
        // and clears g.g.
        map.g.g = f1;
        rows[0].itemView.performClick();
        assertSame(shown, map.g.f);
        assertNull(map.g.g);
    }

    @Test
    public void infoMenuListsTitlesAndOpensTheirActivity() {
        Activity activity = Robolectric.buildActivity(LegalNoticeActivity.class).get();
        InfoMenuAdapter adapter = new InfoMenuAdapter(activity);
        // The menu has three rows, and the text of row 1 comes from the navermap_info_menu string
        // array.
        assertEquals(3, adapter.getItemCount());
        InfoMenuViewHolder row = (InfoMenuViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity));
        adapter.bindViewHolder(row, 1);
        assertEquals(activity.getResources().getStringArray(kr.seldalia.eqguard.resident.R.array.navermap_info_menu)[1],
                ((TextView) row.itemView).getText().toString());
        // A click starts the activity for that row, which for row 1 is LegalNoticeActivity.
        row.itemView.performClick();
        assertEquals(LegalNoticeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void zoomButtonsAndCameraListener() {
        ZoomControlView zoom = new ZoomControlView(context);
        // The same zoom control gets a kind-0 and then a kind-1 listener, and n reads 1 and then
        // 2; calling a() on the control listener brings it back to 0.
        new ZoomButtonListener(zoom, 0).onClick(null);
        assertEquals(1, zoom.n);
        new ZoomButtonListener(zoom, 1).onClick(null);
        assertEquals(2, zoom.n);
        new ZoomControlListener(zoom).a();
        assertEquals(0, zoom.n);
    }

    @Test
    public void animatorListenersResetTheirTargets() {
        CompassView compass = new CompassView(context);
        compass.h.setAlpha(0.2f);
        compass.h.setEnabled(false);
        compass.j = compass.h.animate();
        // Kind 0 hides the compass view in h, resets its alpha to 1 and its enabled state, and
        // clears j.
        new ViewAnimatorListener(0, compass).onAnimationEnd(null);
        assertEquals(View.GONE, compass.h.getVisibility());
        assertEquals(1f, compass.h.getAlpha(), 0f);
        assertTrue(compass.h.isEnabled());
        assertNull(compass.j);

        ActionBarOverlayLayout bar = new ActionBarOverlayLayout(context);
        bar.B = bar.animate();
        bar.o = true;
        // Kind 1 on cancel clears the bar's B and resets o to false.
        new ViewAnimatorListener(1, bar).onAnimationCancel(null);
        assertNull(bar.B);
        assertFalse(bar.o);

        AnimatedElement element = new AnimatedElement();
        element.setCurrentAnimator(new ValueAnimator());
        // Kind 2 clears the element's current animator when the animation ends.
        new ViewAnimatorListener(2, element).onAnimationEnd(null);
        assertNull(element.currentAnimator);
    }

    @Test
    public void smoothScrollCentersTheTarget() {
        CenteredLinearLayoutManager layoutManager = new CenteredLinearLayoutManager(context);
        // u0 starts a smooth scroll that targets position 4 with the centering scroller.
        layoutManager.u0(new RecyclerView(context), 4);
        CenteredSmoothScroller scroller = (CenteredSmoothScroller) layoutManager.smoothScroller;
        assertEquals(4, scroller.targetPosition);
        // The view spans 100..200 and the box spans 0..400; the box centre 200 minus the view
        // centre 150 gives the offset 50, whatever the snap preference.
        assertEquals(50, scroller.calculateOffsetToFit(100, 200, 0, 400, -1));
    }

    @Test
    public void pickerListenerAndLinkSpan() {
        IndoorLevelPickerView picker = new IndoorLevelPickerView(context);
        IndexedSelection selection = new IndexedSelection(region, 0, 1);
        // The listener stores the selection it is given on the picker.
        new IndoorLevelPickerListener(picker).a(selection);
        assertSame(selection, picker.selection);

        TextPaint paint = new TextPaint();
        // The span turns off underlining on the paint it draws with.
        new NoUnderlineUrlSpan("https://example.com").updateDrawState(paint);
        assertFalse(paint.isUnderlineText());
    }
}
