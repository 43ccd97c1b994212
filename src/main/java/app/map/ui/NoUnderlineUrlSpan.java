/*
 * URL span whose empty updateDrawState applies no link color and no underline to the text.
 */
package app.map.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;

public final class NoUnderlineUrlSpan extends URLSpan {
	public NoUnderlineUrlSpan(String url) {
		super(url);
	}

	@Override
	public final void updateDrawState(TextPaint textPaint) {
	}
}
