/*
 * Caches one food row's views and fills them from a FoodPageType, then attaches a click listener
 * tied to that type.
 */
package ctrip.android.view.destination.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.sender.destination.help.ImageHelper;

class FoodPageViewHolder {

    final FoodIndexFragment fragment;

    View itemView;

    ImageView iconView;

    TextView titleView;

    TextView subtitleView;

    FoodPageViewHolder(FoodIndexFragment fragment) {
        this.fragment = fragment;
    }

    public void bind(FoodPageType pageType) {

        iconView.setImageBitmap(
                ImageHelper.getBitmapByResource(fragment.getActivity(), pageType.iconResId));

        titleView.setText(pageType.title);
        subtitleView.setText(pageType.subtitle);

        // 仅全球购保留标题旁的图标
        if (pageType != FoodPageType.GLOBALSHOPPING) {
            // Clears the drawables on all four sides of the title.
            titleView.setCompoundDrawables(null, null, null, null);
        }

        // A new listener on each bind keeps a recycled row from opening the page of the type it
        // showed before.
        itemView.setOnClickListener(new FoodPageClickListener(this, pageType));
    }
}
