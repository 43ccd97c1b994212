/*
 * Click listener for a zoom button: direction 0 calls ZoomControlView.c with 1, and any other
 * direction calls it with 2.
 */
package app.map.ui;

import android.view.View;

import com.naver.maps.map.widget.ZoomControlView;

public final class ZoomButtonListener implements View.OnClickListener {
	public final ZoomControlView zoomControl;
	public final int direction;

	public ZoomButtonListener(ZoomControlView zoomControlView, int n) {
		this.direction = n;
		this.zoomControl = zoomControlView;
	}

	@Override
	public final void onClick(View view) {
		switch (this.direction) {
			case 0:
				ZoomControlView.c(this.zoomControl, 1);
				return;

			default:
				ZoomControlView.c(this.zoomControl, 2);
				return;
		}
	}
}
