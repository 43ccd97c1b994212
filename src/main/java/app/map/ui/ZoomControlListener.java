package app.map.ui;

import com.naver.maps.map.widget.ZoomControlView;

/**
 * Implements both a_2 and b_2; each callback, a and b, sets the zoom control's n field to 0.
 */
public final class ZoomControlListener implements com.naver.maps.map.b_2, com.naver.maps.map.a_2 {
	public final ZoomControlView zoomControl;

	public ZoomControlListener(ZoomControlView zoomControlView) {
		this.zoomControl = zoomControlView;
	}

	@Override
	public void a() {
		this.zoomControl.n = 0;
	}

	@Override
	public void b() {
		this.zoomControl.n = 0;
	}
}
