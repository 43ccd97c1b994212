/*
 * Menu adapter whose rows are the strings of the info menu string array; tapping a row starts the
 * activity at the same index in ACTIVITIES. The row count comes only from the string array, so its
 * order must match ACTIVITIES. If the array has more than three entries, tapping a later row
 * throws IndexOutOfBoundsException.
 */
package app.map.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.naver.maps.map.app.LegalNoticeActivity;
import com.naver.maps.map.app.LegendActivity;
import com.naver.maps.map.app.OpenSourceLicenseActivity;

import java.util.Arrays;
import java.util.List;

import kr.seldalia.eqguard.resident.R;

import listview.ItemListAdapter;
import listview.ItemViewHolder;

public final class InfoMenuAdapter extends ItemListAdapter {
	public static final List ACTIVITIES = Arrays.asList(LegendActivity.class, LegalNoticeActivity.class, OpenSourceLicenseActivity.class);
	public final Context context;
	public final LayoutInflater inflater;
	public final String[] titles;

	public InfoMenuAdapter(Context context) {
		this.context = context;
		this.titles = context.getResources().getStringArray(R.array.navermap_info_menu);
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getItemCount() {
		return this.titles.length;
	}

	@Override
	public final void onBindViewHolder(ItemViewHolder holder, int n) {
		InfoMenuViewHolder infoMenuViewHolder = (InfoMenuViewHolder) holder;
		// The position is stored on the holder because the click handler uses it to pick the
		// activity class.
		infoMenuViewHolder.position = n;
		infoMenuViewHolder.titleView.setText(infoMenuViewHolder.adapter.titles[n]);
	}

	@Override
	public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup) {
		return new InfoMenuViewHolder(this, this.inflater.inflate(R.layout.navermap_info_menu_item, viewGroup, false));
	}
}
