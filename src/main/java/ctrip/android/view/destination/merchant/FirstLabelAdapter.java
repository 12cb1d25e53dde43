/*
 * Binds a list of FirstItemModel entries to rows inflated from a layout id the caller supplies,
 * and each row shows the model's title and content. New rows get a FirstItemViewHolder stored as
 * their tag, and recycled rows read that holder back. The layout must therefore contain views with
 * the ids title and content.
 */
package ctrip.android.view.destination.merchant;

import ctrip.android.view.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.view.destination.merchant.gsenum.FirstItemModel;

import java.util.ArrayList;
import java.util.List;

public class FirstLabelAdapter extends BaseAdapter {

	private Context context;

	private List<FirstItemModel> items;

	private int layoutId;

	public FirstLabelAdapter(Context context, ArrayList<FirstItemModel> items, int layoutId) {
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
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FirstItemViewHolder holder;
		if (convertView == null) {
			holder = new FirstItemViewHolder(this);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(layoutId, parent, false);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(holder);
		} else {
			holder = (FirstItemViewHolder) convertView.getTag();
		}
		holder.title.setText(items.get(position).getTitle());
		holder.content.setText(items.get(position).getContent());
		return convertView;
	}
}
