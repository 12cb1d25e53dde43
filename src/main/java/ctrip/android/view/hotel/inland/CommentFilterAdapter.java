/*
 * Supplies one centred TextView per tab title and colours the selected tab. The selection is
 * seeded from the fragment once and then changed only through setSelected, which redraws the tabs.
 * A null titles list becomes an empty one, and the caller's list is kept by reference.
 */
package ctrip.android.view.hotel.inland;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.foundation.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter tabs (all, recommend, not recommended, with images) of the comment list; the selected
 * tab starts at the fragment's selectedTabIndex.
 */
class CommentFilterAdapter extends BaseAdapter {
    /**
     * Used both to read the initial tab and as the Context for new tab views.
     */
    private final HotelCommentListFragment fragment;
    private List<String> titles = new ArrayList<>();
    /**
     * Copied once at construction, so later changes to fragment.selectedTabIndex are not seen
     * here.
     */
    private int selectedIndex;

    CommentFilterAdapter(HotelCommentListFragment fragment) {
        this.fragment = fragment;
        selectedIndex = fragment.selectedTabIndex;
    }

    public void setTitles(List<String> titles) {
        // The given list is kept by reference. Changes the caller makes to it show after the next
        // notifyDataSetChanged.
        this.titles = titles == null ? new ArrayList<String>() : titles;
        notifyDataSetChanged();
    }

    public boolean isSelected(int position) {
        // An index outside the titles, such as -1, leaves no tab selected.
        return selectedIndex == position;
    }

    public void setSelected(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever creates TextViews.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(fragment.getActivity());
            textView.setGravity(Gravity.CENTER);
            // The gravity, minimum height and text size are set only on new views; reused views
            // already have them.
            textView.setMinHeight(DensityUtil.dipToPixel(40F));
            textView.setTextSize(13F);
        }
        textView.setText(titles.get(position));
        // The colour is set on every call, because a reused view may have been the selected tab
        // before.
        textView.setTextColor(isSelected(position) ? Color.parseColor("#1491c5") : Color.parseColor("#333333"));
        return textView;
    }
}
