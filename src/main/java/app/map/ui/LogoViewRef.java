/*
 * Holds one LogoView, set in the constructor and final afterwards.
 */
package app.map.ui;

import com.naver.maps.map.widget.LogoView;

public final class LogoViewRef {
	public final LogoView logoView;

	public LogoViewRef(LogoView logoView) {
		this.logoView = logoView;
	}
}
