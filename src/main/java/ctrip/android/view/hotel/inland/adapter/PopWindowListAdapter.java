/*
 * Supplies popup list rows from a fixed array of labels and an optional parallel array of icon
 * ids, whose lengths are checked when the adapter is built. getView inflates a row only when the
 * recycled view lacks a PopItemHolder tag. It then fills the label and shows or hides the icon.
 * The row's indicator is marked selected when its position equals the one last passed to
 * setSelectedPosition, and positions double as item ids.
 */
package ctrip.android.view.hotel.inland.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.R;

public class PopWindowListAdapter extends BaseAdapter {

    private String[] itemTexts;
    private int[] itemImages;
    private boolean hasImages;
    /**
     * -1 matches no row, so no indicator is selected until a position is set.
     */
    private int selectedPosition = -1;
    private int layoutResId = 2130904165;

    public PopWindowListAdapter(String[] itemTextValue, int[] itemImageValue) {
        if (null != itemTextValue && itemTextValue.length != 0) {
            this.itemTexts = itemTextValue;
            // Icons are optional, but when given they must pair one-to-one with labels; for
            // example 3 labels with 2 icon ids throws here.
            if (null != itemImageValue && itemImageValue.length != itemTextValue.length) {
                throw new IllegalArgumentException(
                        "PopWindowListAdapter can not proceed arguments(itemTextValue and itemImageValue) with different length!");
            } else {
                this.itemImages = itemImageValue;
                this.hasImages = itemImageValue != null;
            }
        } else {
            // A null or empty label array is rejected, so getCount is always at least 1.
            throw new IllegalArgumentException("PopWindowListAdapter can not proceed null argument!");
        }
    }

    /**
     * Only stores the position and does not notify observers, so the highlight moves only when
     * rows are next bound.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    @Override
    public int getCount() {
        return itemTexts.length;
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position prints the stack trace and returns null instead of throwing.
        String itemText = null;
        try {
            itemText = itemTexts[position];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemText;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PopItemHolder view;

        // A recycled view is reused only if its tag is this adapter's holder; anything else gets a
        // fresh inflation.
        if (convertView == null || !(convertView.getTag() instanceof PopItemHolder)) {

            final Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            convertView = inflater.inflate(layoutResId, null);

            view = new PopItemHolder();
            view.selectedIndicator = convertView.findViewById(R.id.item_selected_indicator);
            view.text = (TextView) convertView.findViewById(R.id.item_text);
            view.icon = (ImageView) convertView.findViewById(R.id.item_icon);

            convertView.setTag(view);
        } else {
            view = (PopItemHolder) convertView.getTag();
        }

        try {
            view.text.setText(itemTexts[position]);

            int iconId = itemImages[position];

            // An id of 0 means no icon; INVISIBLE keeps the icon's space in the row layout.
            view.icon.setVisibility(iconId != 0 ? View.VISIBLE : View.INVISIBLE);
            if (iconId != 0) {
                view.icon.setImageResource(iconId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set on every bind, selected or not, so a recycled row drops a highlight left from its
        // previous position.
        view.selectedIndicator.setSelected(selectedPosition == position);

        return convertView;
    }
}
