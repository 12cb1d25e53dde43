/*
 * List adapter that reads the search fragment's poiSuggestions list on every call, so the fragment
 * must call notifyDataSetChanged after changing it. Each row shows one suggestion's poiName, and a
 * view holder caches the title view across recycled rows.
 */
package ctrip.android.view.schedule.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.foundation.util.StringUtil;

class PoiSearchAdapter extends BaseAdapter {
	final SchedulePoiSearchFragment fragment;

	PoiSearchAdapter(SchedulePoiSearchFragment schedulePoiSearchFragment) {
		fragment = schedulePoiSearchFragment;
	}

    @Override
    public int getCount() {
    	return fragment.poiSuggestions == null ? 0 : fragment.poiSuggestions.size();
    }

    @Override
    public Object getItem(int i) {
    	return fragment.poiSuggestions == null ? null : fragment.poiSuggestions.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        PoiSearchViewHolder poiSearchViewHolder;
        if(view == null)
        {
            // Inflated with a null parent, so the item root's layout params are not resolved
            // against the list.
            view = fragment.layoutInflater.inflate(R.layout.poi_search_item, null);
            poiSearchViewHolder = new PoiSearchViewHolder();
            poiSearchViewHolder.titleView = (TextView)view.findViewById(R.id.poi_name);
            view.setTag(poiSearchViewHolder);
        } else
        {
            poiSearchViewHolder = (PoiSearchViewHolder)view.getTag();
        }
        // Not null-checked here; the list only asks for rows below getCount, which is 0 when the
        // list is null.
        String poiName = fragment.poiSuggestions.get(i).poiName;
        if(!StringUtil.emptyOrNull(poiName))
            poiSearchViewHolder.titleView.setText(poiName);
        return view;
    }
}
