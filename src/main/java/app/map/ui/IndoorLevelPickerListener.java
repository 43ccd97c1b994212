/*
 * Callback whose a method forwards each IndexedSelection it receives to the b method of the picker
 * stored at construction.
 */
package app.map.ui;

import com.naver.maps.map.u_2;
import com.naver.maps.map.widget.IndoorLevelPickerView;

import selection.IndexedSelection;

public final class IndoorLevelPickerListener implements u_2 {
	public final IndoorLevelPickerView picker;
	public IndoorLevelPickerListener(IndoorLevelPickerView picker) {
		this.picker = picker;
	}

	@Override
	public final void a(IndexedSelection selection) {
		int n = IndoorLevelPickerView.l;
		picker.b(selection);
	}
}
