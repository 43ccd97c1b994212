/*
 * Menu row holder that shows a title and, on click, starts the ACTIVITIES class at the position
 * last bound to it.
 */
package app.map.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import kr.seldalia.eqguard.resident.R;

import listview.ItemViewHolder;

public final class InfoMenuViewHolder extends ItemViewHolder implements View.OnClickListener {
	public final InfoMenuAdapter adapter;
	public final TextView titleView;
	public int position;

	public InfoMenuViewHolder(InfoMenuAdapter infoMenuAdapter, View view) {
		super(view);
		this.adapter = infoMenuAdapter;
		this.titleView = (TextView)view.findViewById(R.id.navermap_menu_title);
		view.setOnClickListener(this);
	}

	@Override
	public final void onClick(View view) {
		Context context = this.adapter.context;
		// The position is set only in onBindViewHolder, so a click before any bind uses 0, the
		// first class.
		context.startActivity(new Intent(context, (Class)InfoMenuAdapter.ACTIVITIES.get(this.position)));
	}
}
