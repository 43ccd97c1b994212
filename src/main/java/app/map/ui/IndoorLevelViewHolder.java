/*
 * Row holder for one indoor level: it keeps the level text and connection view for binding. On
 * click it moves the adapter's selection to this row, and when the adapter has a pickerHolder
 * whose picker has a map, it uses the clicked level's IndoorView to update the map's l0_2 object,
 * indoorManager.
 */
package app.map.ui;

import android.view.View;
import android.widget.TextView;

import app.compat.PluginHandler;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.indoor.IndoorLevel;
import com.naver.maps.map.indoor.IndoorRegion;
import com.naver.maps.map.indoor.IndoorView;
import com.naver.maps.map.indoor.IndoorZone;
import com.naver.maps.map.l0_2;
import com.naver.maps.map.widget.IndoorLevelPickerView;

import kr.seldalia.eqguard.resident.R;

import listview.ItemViewHolder;

import selection.IndexedSelection;

public final class IndoorLevelViewHolder extends ItemViewHolder implements View.OnClickListener {
	public final IndoorLevelAdapter adapter;
	public final TextView levelText;
	public final View connectionView;

	public IndoorLevelViewHolder(IndoorLevelAdapter indoorLevelAdapter, View view) {
		super(view);
		this.adapter = indoorLevelAdapter;
		view.setOnClickListener(this);
		this.levelText = view.findViewById(R.id.navermap_level);
		this.connectionView = view.findViewById(R.id.navermap_connection);
	}

	@Override
	public final void onClick(View view) {
		int n;
		IndoorLevelAdapter indoorLevelAdapter = this.adapter;
		n = indoorLevelAdapter.selectedIndex;

		indoorLevelAdapter.selectedIndex = this.getItemPosition();
		// The previous row is rebound so it loses its highlight, while this row is marked selected
		// directly rather than waiting for a rebind.
		indoorLevelAdapter.observable.notifyItemChanged(n);
		this.itemView.setSelected(true);
		PluginHandler pickerHolder = indoorLevelAdapter.pickerHolder;
		if (pickerHolder != null) {
			n = this.getItemPosition();
			NaverMap naverMap = ((IndoorLevelPickerView)pickerHolder.secondary).k;
			if (naverMap != null) {
				IndoorView indoorView = ((IndoorZone)pickerHolder.primary).c[n].b;
				l0_2 indoorManager = naverMap.g;
				if (indoorView != null) {
					IndexedSelection selectedLevelRef = indoorManager.f;
					if (selectedLevelRef != null) {
						// Resolves the current reference: from the payload region, firstIndex
						// selects an entry of its a array, and secondIndex selects a level in that
						// entry's c array.
						IndoorLevel indoorLevel = ((IndoorRegion)selectedLevelRef.payload).a[selectedLevelRef.firstIndex].c[selectedLevelRef.secondIndex];
						// Clicking the level that is already referenced leaves f unchanged and
						// only clears g.
						if (indoorView.equals(indoorLevel.b)) {
							indoorManager.g = null;
							return;
						}
					}

					IndoorRegion indoorRegion = indoorManager.e;
					if (indoorRegion != null) {
						// If the region contains the clicked view, the reference found is passed
						// to b and g is cleared; otherwise control falls through.
						selectedLevelRef = l0_2.a(indoorRegion, indoorView);
						if (selectedLevelRef != null) {
							indoorManager.b(selectedLevelRef);
							indoorManager.g = null;
							return;
						}
					}
				}
				// Reached when the view is null, no region is set, or the lookup finds nothing; g
				// then holds the clicked view, which may be null.
				indoorManager.g = indoorView;
			}
		}
	}
}
