/*
 * List adapter that shows one row for each entry of the zone's c array. Each row is inflated from
 * the indoor level item layout and bound through IndoorLevelViewHolder. selectedIndex marks the
 * highlighted row: rows compare their position with it when bound, and the view holder changes it
 * on click and then forwards the choice through pickerHolder when that is set.
 */
package app.map.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.compat.PluginHandler;

import com.naver.maps.map.indoor.IndoorLevel;
import com.naver.maps.map.indoor.IndoorZone;

import kr.seldalia.eqguard.resident.R;

import listview.ItemListAdapter;
import listview.ItemViewHolder;

public final class IndoorLevelAdapter extends ItemListAdapter {
	public final IndoorZone zone;
	public final LayoutInflater inflater;
	public PluginHandler pickerHolder;
	/**
	 * Starts at the constructor's n and is not checked against the row count.
	 */
	public int selectedIndex;

	public IndoorLevelAdapter(Context context, IndoorZone indoorZone, int n) {
		this.inflater = LayoutInflater.from(context);
		this.zone = indoorZone;
		this.selectedIndex = n;
	}

	@Override
	public final int getItemCount() {
		return this.zone.c.length;
	}

	@Override
	public final void onBindViewHolder(ItemViewHolder holder, int n) {
		IndoorLevelViewHolder indoorLevelViewHolder = (IndoorLevelViewHolder) holder;
		IndoorLevel indoorLevel = this.zone.c[n];
		indoorLevelViewHolder.levelText.setText(indoorLevel.a);
		// Levels whose c array is empty hide the connection view.
		indoorLevelViewHolder.connectionView.setVisibility(indoorLevel.c.length == 0 ? View.GONE : View.VISIBLE);
		// Reads selectedIndex through the holder's adapter, so a row rebound after a click shows
		// the new selection.
		indoorLevelViewHolder.itemView.setSelected(indoorLevelViewHolder.getItemPosition() == indoorLevelViewHolder.adapter.selectedIndex);
	}

	@Override
	public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup) {
		return new IndoorLevelViewHolder(this, this.inflater.inflate(R.layout.navermap_indoor_level_item, viewGroup, false));
	}
}
