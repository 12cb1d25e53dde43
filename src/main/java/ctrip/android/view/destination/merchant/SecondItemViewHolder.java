/*
 * Caches the checkbox and label views of one SecondLabelAdapter row, stored as the row view's tag.
 */
package ctrip.android.view.destination.merchant;

import android.widget.CheckBox;
import android.widget.TextView;

public final class SecondItemViewHolder {

	final SecondLabelAdapter adapter;

	public CheckBox checkBox;

	public TextView label;

	public SecondItemViewHolder(SecondLabelAdapter adapter) {
		this.adapter = adapter;
	}

}
