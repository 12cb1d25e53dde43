/*
 * The caller must call setConfig before the list asks for views, because both the view type and
 * the row come from the factory. setData may take null, which shows an empty section. Each getView
 * makes or reuses a row through the factory, binds the item into it, and only then sets the tap
 * handler.
 */
package ctrip.android.view.hotel.inland.list2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The rows of one section of a {@link SectionedAdapter}: a list of items of one class, made and
 * bound by the {@link ItemFactory} that {@link ListConfig} keeps for that class. The list is held,
 * not copied, so the caller's later changes show after notifyDataSetChanged. A tap on a row goes
 * to the ItemClickListener, when one is set.
 */
public class ListSectionAdapter<T> extends BaseAdapter {

    private List<T> data;

    private ItemFactory<T> config;

    private ItemClickListener<T> itemClickListener;

    @SuppressWarnings("unchecked")
    public void setData(List<?> data) {
        // A null list is kept as null: getCount guards against it and reports 0, while getItem and
        // getView expect a non-null list and so are called only for counted positions.
        this.data = (List<T>) data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public void setConfig(ItemFactory<?> config) {
        this.config = (ItemFactory<T>) config;
    }

    public void setOnItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return config.getItemViewType(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final T item = data.get(position);
        View view = config.createView(getItemViewType(position), convertView, parent);
        config.bindView(view, item);
        // The handler captures this item and position at bind time; while a listener is set, a
        // recycled row gets a new handler each time it is bound.
        if (itemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(item, position, v);
                }
            });
        }
        return view;
    }
}
