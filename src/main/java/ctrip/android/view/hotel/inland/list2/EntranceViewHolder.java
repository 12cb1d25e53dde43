/*
 * Binds up to two entrance tiles in one row. onViewCreated finds the two tile views once and tags
 * the row with this holder. bindModels then fills each tile from its item, or hides the tile when
 * the item is null.
 */
package ctrip.android.view.hotel.inland.list2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.base.logical.component.CtripBaseApplication;

/**
 * A row of one or two entrance tiles above the hotel list: icon, title in the item's style,
 * subtitle, and each tile's share of the width by its weight.
 */
public class EntranceViewHolder extends ViewHolder<EntranceItem> {

    private void bindItem(View itemView, EntranceItem item) {
        if (item == null) {
            // A null item hides the tile, so a row can show a single tile.
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        ImageView icon = (ImageView) itemView.findViewById(R.id.entrance_icon);
        TextView title = (TextView) itemView.findViewById(R.id.entrance_title);
        TextView subTitle = (TextView) itemView.findViewById(R.id.entrance_subtitle);
        // When iconRes or styleRes is 0, the view keeps what it already shows.
        if (item.iconRes != 0) {
            icon.setImageResource(item.iconRes);
        }
        if (item.styleRes != 0) {
            title.setTextAppearance(CtripBaseApplication.getInstance(), item.styleRes);
        }
        title.setText(item.title);
        subTitle.setText(item.subTitle);
        // The tile's parent must be a LinearLayout for this cast to work; weights of 1 and 2 split
        // the spare width one third to two thirds.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        params.weight = item.weight;
        itemView.setLayoutParams(params);
    }

    @Override
    public void onViewCreated(View itemView) {
        firstItemView = itemView.findViewById(R.id.item1);
        secondItemView = itemView.findViewById(R.id.item2);
        // The tag lets the row's view return its holder.
        itemView.setTag(this);
    }

    @Override
    public void bindModels(EntranceItem first, EntranceItem second) {
        bindItem(firstItemView, first);
        bindItem(secondItemView, second);
    }
}
