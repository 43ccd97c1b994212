/*
 * Smooth scroller that multiplies its parent's per-pixel value by five and lines up the target
 * view's center with the box's center.
 */
package app.map.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import listview.ListSmoothScroller;

public final class CenteredSmoothScroller extends ListSmoothScroller {
	public CenteredSmoothScroller(Context context) {
		super(context);
	}

	@Override
	public final float speedPerPixel(DisplayMetrics displayMetrics) {
		return super.speedPerPixel(displayMetrics) * 5.0f;
	}

	// offset that moves the view's center onto the box's center
	@Override
	public final int calculateOffsetToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
		int halfView = (viewEnd - viewStart) / 2;
		int viewCenter = viewStart + halfView;
		// Example: a view at 100..140 in a box at 0..400 gives halfView 20 and viewCenter 120, so
		// the result is 0 + 200 - 120 = 80.
		return boxStart + (boxEnd - boxStart) / 2 - viewCenter;
	}
}
