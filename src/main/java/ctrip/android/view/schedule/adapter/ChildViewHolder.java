/*
 * Caches the name label and selection icon of one favourite row so PoiFavoriteAdapter can rebind
 * recycled row views.
 */
package ctrip.android.view.schedule.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChildViewHolder {
	final PoiFavoriteAdapter owner;
	ChildViewHolder(PoiFavoriteAdapter me)
	{
		owner=me;
	};
	TextView nameView;
	ImageView selectedIcon;
}
