/*
 * Turns FoodPageType values into list rows, keeping each row's FoodPageViewHolder in the view tag
 * so child views are looked up only once per inflated row.
 */
package ctrip.android.view.destination.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.common.CompatArrayAdapter;

class FoodPageAdapter extends CompatArrayAdapter<FoodPageType> {

    private Context context;

    /**
     * Handed to every holder so row clicks can reach the fragment's activity and city fields.
     */
    final FoodIndexFragment fragment;

    public FoodPageAdapter(FoodIndexFragment fragment, Context context) {
        super(context, 0);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FoodPageViewHolder holder;

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // child views are cached in a holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gs_list_item_food, null);
            holder = new FoodPageViewHolder(fragment);
            holder.itemView = convertView;
            holder.iconView = (ImageView) convertView.findViewById(R.id.item_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.item_subtitle);
            convertView.setTag(holder);
        } else {
            holder = (FoodPageViewHolder) convertView.getTag();
        }

        // Binding runs for new and recycled rows alike, replacing the text, icon and click
        // listener with those of the item at this position.
        holder.bind(getItem(position));

        return convertView;
    }
}
