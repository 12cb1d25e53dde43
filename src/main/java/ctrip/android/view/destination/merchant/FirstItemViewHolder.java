/*
 * Caches the title and content views of one FirstLabelAdapter row, stored as that row's tag.
 */
package ctrip.android.view.destination.merchant;

import android.widget.TextView;

public final class FirstItemViewHolder {

	final FirstLabelAdapter adapter;

	public TextView title;
	
	public TextView content;

	public FirstItemViewHolder(FirstLabelAdapter adapter) {
		this.adapter = adapter;
	}

}
