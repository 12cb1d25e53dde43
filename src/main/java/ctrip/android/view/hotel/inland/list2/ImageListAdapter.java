/*
 * Folds a flat item list into rows of two: row n shows items 2n and 2n+1, so the row count rounds
 * up, and an odd last item gets a row with an empty second cell. setConfig must come before the
 * first getView, because both the view type and the row view come from the factory. Each cell's
 * tap looks its item up again by its index into the flat list.
 */
package ctrip.android.view.hotel.inland.list2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its items two to a row (the hotel pictures, the entrance tiles above the hotel list). The
 * row view comes from the {@link ItemFactory} that {@link ListConfig} keeps for the item class; the
 * row's {@link ViewHolder} (its tag) shows the one or two items. A tap on a cell goes to the
 * ItemClickListener with the item's position in the data, and for entrance tiles to the
 * OnEntranceClickListener.
 */
public class ImageListAdapter extends BaseAdapter {

    /** A tap on an entrance tile. */
    public interface OnEntranceClickListener {
        void onEntranceClick(EntranceItem item);
    }

    private List<Object> data = new ArrayList<Object>();

    private ItemFactory<Object> config;

    private ItemClickListener<Object> itemClickListener;

    private OnEntranceClickListener entranceClickListener;

    @SuppressWarnings("unchecked")
    public void setData(List<?> data) {
        // A null list becomes an empty one so getCount returns 0; a non-null list is held, not
        // copied, and cast unchecked to Object elements.
        this.data = data == null ? new ArrayList<Object>() : (List<Object>) data;
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void setConfig(ItemFactory<?> config) {
        this.config = (ItemFactory<Object>) config;
    }

    @SuppressWarnings("unchecked")
    public void setOnItemClickListener(ItemClickListener<?> itemClickListener) {
        this.itemClickListener = (ItemClickListener<Object>) itemClickListener;
    }

    public void setOnEntranceClickListener(OnEntranceClickListener entranceClickListener) {
        this.entranceClickListener = entranceClickListener;
    }

    @Override
    public int getCount() {
        // Rounds up: 5 items give (5+1)/2 = 3 rows, 4 give 2, and 0 give 0.
        return (data.size() + 1) / 2;
    }

    @Override
    public Object getItem(int position) {
        // Returns only the first item of the row; the second item of a row cannot be reached
        // through this method.
        return data.get(position * 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row takes its type from the factory; with the pair factories in ListConfig this is
        // the item class's hash for every position.
        return config.getItemViewType(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        // The factory reuses convertView or inflates a new row whose plain tag is its holder; the
        // cast below relies on that tag being a ViewHolder.
        View view = config.createView(getItemViewType(position), convertView, parent);
        ViewHolder<Object> holder = (ViewHolder<Object>) view.getTag();
        int first = position * 2;
        // For row 2 with 5 items, first is 4 and 5 is not below 5, so item 4 is shown alone with
        // null for the second cell, and the second cell gets no click binding here.
        if (first + 1 < data.size()) {
            holder.bindModels(data.get(first), data.get(first + 1));
            bindClick(holder.secondItemView, first + 1);
        } else {
            holder.bindModels(data.get(first), null);
        }
        bindClick(holder.firstItemView, first);
        return view;
    }

    /**
     * Cells the holder lacks are skipped. The index is captured at bind time and the item is read
     * from data again on the tap, so a tap after setData sees whatever list is current at that
     * moment.
     */
    private void bindClick(View cell, final int index) {
        if (cell == null) {
            return;
        }
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object item = data.get(index);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, index, v);
                }
                // One tap can reach both listeners; the entrance listener fires only for
                // EntranceItem elements.
                if (entranceClickListener != null && item instanceof EntranceItem) {
                    entranceClickListener.onEntranceClick((EntranceItem) item);
                }
            }
        });
    }
}
