/*
 * Base adapter for two-line rows: subclasses supply bind, and getView handles row reuse and text
 * colours.
 */
package ctrip.android.view.destination.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Rows of android's two-line item: {@link #bind} fills an item's first line (dark) and its second
 * line (grey).
 */
public abstract class TwoLineAdapter<T> extends CompatArrayAdapter<T> {

    public TwoLineAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2);
    }

    protected abstract void bind(T item, TextView text1, TextView text2);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds both text views, so the layout is inflated only for new
        // rows.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        TextView text1 = (TextView) view.findViewById(android.R.id.text1);
        TextView text2 = (TextView) view.findViewById(android.R.id.text2);
        bind(getItem(position), text1, text2);
        // Colours are set after bind, so they override any colour bind sets.
        text1.setTextColor(0xFF333333);
        text2.setTextColor(0xFF888888);
        return view;
    }
}
