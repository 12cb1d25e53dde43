/*
 * Binds SecondItemModel entries to recycled rows from a layout id the caller supplies. Each row
 * shows the model's checked state in a checkbox and its toString text as the label. The adapter
 * keeps the list reference it was given, so changes its owner makes to the models appear after
 * notifyDataSetChanged.
 */
package ctrip.android.view.destination.merchant;

import ctrip.android.view.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import ctrip.android.view.destination.merchant.gsenum.SecondItemModel;

import java.util.ArrayList;
import java.util.List;

public class SecondLabelAdapter extends BaseAdapter{

	private Context context;

	private List<SecondItemModel> items;

	private int layoutId;

	public SecondLabelAdapter(Context context, ArrayList<SecondItemModel> items, int layoutId) {
		this.context = context;
		this.items = items;
		this.layoutId = layoutId; 
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the model; click handlers index the backing list
		// directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SecondItemViewHolder holder;
		if (convertView == null) {
			holder = new SecondItemViewHolder(this);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(layoutId, parent, false);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
			holder.label = (TextView) convertView.findViewById(R.id.label);
			convertView.setTag(holder);
		} else {
			holder = (SecondItemViewHolder) convertView.getTag();
		}
		// Checked state is set on every bind, because a recycled row would otherwise keep the
		// checkbox value of the row it last showed.
		holder.checkBox.setChecked(items.get(position).getChecked());
		holder.label.setText(items.get(position).toString());
		return convertView;
	}
}
