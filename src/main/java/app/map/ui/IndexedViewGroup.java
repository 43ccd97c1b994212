/*
 * Immutable pair of a ViewGroup and an integer index; the constructor takes the group first.
 */
package app.map.ui;

import android.view.ViewGroup;

public final class IndexedViewGroup {
	public final int index;
	public final ViewGroup container;

	public IndexedViewGroup(ViewGroup viewGroup, int n) {
		this.index = n;
		this.container = viewGroup;
	}
}
