/*
 * A LinearLayout that adds nothing beyond its Context constructor.
 */
package app.map.ui;

import android.content.Context;
import android.widget.LinearLayout;

public final class CustomLinearLayout extends LinearLayout {
	public CustomLinearLayout(Context context) {
		super(context);
	}
}
