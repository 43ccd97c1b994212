package app.webview;

import androidx.lifecycle.b0_2;

/**
 * Subclass of b0_2 that passes its constructor arguments through unchanged and makes u and v do
 * nothing.
 */
public final class CompatFeatureFlag extends b0_2 {
	public CompatFeatureFlag(int n, Object object) {
		super(n, object);
	}

	@Override
	public final void u(boolean flag) {
	}

	@Override
	public final void v(int n) {
	}
}
