/*
 * Feeds a search result list straight from a ListSearchFragment. The count and items come from its
 * items list and each row's text from its getItemName. Because the adapter holds no copy, it must
 * be notified after that list changes.
 */
package ctrip.base.logical.component.commonview.listchoice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;

class CitySearchAdapter extends BaseAdapter {
    final ListSearchFragment fragment;

    CitySearchAdapter(ListSearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return this.fragment.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.fragment.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ((long)position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if(view == null) {
            // A new view is inflated only when the list has no recycled one to pass in.
            view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.city_select_auto_item, null);
        }

        ((TextView)view.findViewById(R.id.city_info)).setText(this.fragment.getItemName(position));
        return view;
    }
}
