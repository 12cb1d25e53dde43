/*
 * Renders district suggestion rows for a list, either as a centered placeholder row for wrappers
 * without a value or as the item name followed by a recolored district name. getItemViewType
 * splits rows into these two kinds, isEnabled makes placeholder rows unclickable, and getView
 * builds or recycles each row through a SuggestViewHolder stored as the view's tag.
 */
package ctrip.android.view.destination.search;

import ctrip.android.view.R;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.common.ItemWrapper;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.foundation.util.StringUtil;

public class DistrictSuggestAdapter extends CompatArrayAdapter<ItemWrapper<DistrictSuggestSearchItemModel>> {

	private LayoutInflater	inflater;
	
	public DistrictSuggestAdapter(Context context) {
		// Passes 0 as the layout resource because getView inflates every row itself.
		super(context, 0);
		inflater	= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getViewTypeCount() {
		// Two view types keep the list from handing a placeholder row back for a value row, which
		// matters because the placeholder text and centered gravity are only set when a row is
		// inflated.
		return 2;
	}

	// Type 0 is the "no result" placeholder row
	@Override
	public int getItemViewType(int position) {
		return getItem(position).hasValue() ? 1 : 0;
	}
	
	
	@Override
	public boolean isEnabled(int position) {
		return !getItem(position).hasValue() ? false : super.isEnabled(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		boolean hasValue		= getItemViewType(position) == 1;
		
		SuggestViewHolder holder;
		if (convertView == null) {
			convertView			= inflater.inflate(R.layout.layout_suggest_list_item, null);
			holder				= new SuggestViewHolder();
			holder.label		= (TextView)convertView.findViewById(R.id.tv_suggest_label);
			convertView.setTag(holder);
			if (!hasValue) {
				holder.label.setText("没有结果");
				holder.label.setGravity(Gravity.CENTER);
			} else {
				convertView.setBackgroundResource(R.drawable.widget_list_item_bg);
			}
		} else {
			holder				= (SuggestViewHolder)convertView.getTag();
		}
		
		ItemWrapper<DistrictSuggestSearchItemModel> wrapper = getItem(position);
		
		if (hasValue) {
			DistrictSuggestSearchItemModel item	= wrapper.getValue();
			SpannableStringBuilder builder = new SpannableStringBuilder();
			builder.append(item.name);
			if (!StringUtil.isEmpty(item.districtName)) {
				builder.append(" , ");
				builder.append(item.districtName);
				int color = CtripBaseApplication.getInstance().getResources().getColor(R.color.dest_search_item_2);
				// The span starts after the name plus the three characters of " , ": for name
				// "Bund" and district "Shanghai" the text is "Bund , Shanghai", so only indices 7
				// to 15 get the color.
				builder.setSpan(new ForegroundColorSpan(color), item.name.length() + 3, builder.length(), 
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			holder.label.setText(builder);
			DistrictSuggestAdapter2.applyItemIcon(item, holder.label);
			convertView.setBackgroundResource(R.drawable.widget_list_item_bg);
		}
		
		return convertView;
	}

}
