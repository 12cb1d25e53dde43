/*
 * Builds the list adapter for a given element class: entrance items and basic hotel image models
 * get an ImageListAdapter, and every other class gets a ListSectionAdapter. Both receive the list
 * and the per-class config from the ListConfig singleton, which is why raw casts are used and
 * unchecked warnings are suppressed.
 */
package ctrip.android.view.hotel.inland.list2;

import android.widget.BaseAdapter;

import ctrip.viewcache.hotel.viewmodel.HotelBasicImageViewModel;

import java.util.List;

public class AdapterFactory {


    public static AdapterFactory create() {
        return new AdapterFactory();
    }

    @SuppressWarnings("unchecked")
    public <T> BaseAdapter createAdapter(Class<T> cls, List<T> list) {
        BaseAdapter adapter;
        // 创建adapter
        if (EntranceItem.class == cls
                || HotelBasicImageViewModel.class == cls) {
            adapter = new ImageListAdapter();
            ((ImageListAdapter) adapter).setData(list);
            ((ImageListAdapter) adapter).setConfig(ListConfig.getInstance().getConfig(cls));
        } else {
            adapter = new ListSectionAdapter<>();
            ((ListSectionAdapter) adapter).setData(list);
            ((ListSectionAdapter) adapter).setConfig(ListConfig.getInstance().getConfig(cls));
        }
        return adapter;
    }
}
