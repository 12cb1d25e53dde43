/*
 * Turns the sort items into names for the list adapter and finds the row to mark, then wraps the
 * list in a focusable drop-down that closes on an outside touch. A row click maps its position
 * back to the same item list, so names and items stay in step only while that list is unchanged.
 */
package ctrip.android.view.hotel.common.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import ctrip.android.view.hotel.inland.adapter.PopWindowListAdapter;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean.SortTypeOfHotel;

import java.util.List;

/**
 * The drop-down menu of sort orders under a hotel list's sort button. With showSelected, the
 * current order is marked. Picking a row closes the menu and tells the OnSortChangedListener.
 */
public class HotelSortPopWindow extends PopupWindow {

    private List<SortTypeItem> sortItems;

    private OnSortChangedListener onSortChangedListener;

    public HotelSortPopWindow(Context context, List<SortTypeItem> sortItems, boolean showSelected, SortTypeOfHotel currentSort) {
        super(context);
        this.sortItems = sortItems;
        String[] names = new String[sortItems.size()];
        // -1 leaves no row marked, which happens when showSelected is off or no item has the
        // current order; if several items match, the last one wins.
        int selected = -1;
        for (int i = 0; i < sortItems.size(); i++) {
            names[i] = sortItems.get(i).getSortName();
            if (showSelected && sortItems.get(i).getSortType() == currentSort) {
                selected = i;
            }
        }
        PopWindowListAdapter adapter = new PopWindowListAdapter(names, null);
        adapter.setSelectedPosition(selected);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed first, then the listener gets the item at the clicked row; without a
                // listener a click only closes the menu.
                dismiss();
                if (onSortChangedListener != null) {
                    onSortChangedListener.onSortChanged(HotelSortPopWindow.this.sortItems.get(position));
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent drawable gives the popup a background without drawing anything behind the
        // list.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnSortChangedListener(OnSortChangedListener onSortChangedListener) {
        this.onSortChangedListener = onSortChangedListener;
    }

    /** Shows the menu under the anchor. */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public void showAt(View anchor) {
        show(anchor);
    }
}
