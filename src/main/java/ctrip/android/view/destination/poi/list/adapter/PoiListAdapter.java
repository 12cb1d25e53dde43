package ctrip.android.view.destination.poi.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.JoyListRuleEngine;

/**
 * Rows of the sight, shopping, fun, restaurant and transport lists, bound by PoiItemViewHolder.
 */
public class PoiListAdapter extends CompatArrayAdapter<PoiItem> {

    final PoiType poiType;
    /** The list's rules; the holder asks it whether distances show. */
    final JoyListRuleEngine config;
    final int placeholderRes = R.drawable.mkt_list_default_image;

    public PoiListAdapter(Context context, PoiType poiType, JoyListRuleEngine config) {
        super(context, R.layout.gs_list_item_poi);
        this.poiType = poiType;
        this.config = config;
    }

    /** The place's city, shown only where the list spans more than one city. */
    String getDistrictName(PoiItem item) {
        return config.getDistrictId() > 0 ? "" : item.getCityName();
    }

    /** The place's tag (e.g. its grade) in the label, hidden when it has none. */
    void bindLabel(PoiItem item, TextView labelView) {
        if (TextUtils.isEmpty(item.getRegion())) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(item.getRegion());
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        PoiItemViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.gs_list_item_poi, parent, false);
            holder = new PoiItemViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (PoiItemViewHolder) view.getTag();
        }
        holder.bind(getItem(position));
        return view;
    }
}
