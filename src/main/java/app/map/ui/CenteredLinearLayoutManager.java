/*
 * Linear list layout whose smooth scroll to a position uses CenteredSmoothScroller, so the target
 * item ends up centered.
 */
package app.map.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CenteredLinearLayoutManager extends LinearLayoutManager {
	public CenteredLinearLayoutManager(Context context) {
		super(context);
	}

	@Override
	public final void u0(RecyclerView recyclerView, int n) {
		CenteredSmoothScroller centeredSmoothScroller = new CenteredSmoothScroller(recyclerView.getContext());
		centeredSmoothScroller.targetPosition = n;
		v0(centeredSmoothScroller);
	}
}
