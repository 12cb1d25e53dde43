/*
 * Fills one list row that holds two side-by-side hotel image cells. Each cell shows a title, an
 * optional coupon icon and a thumbnail loaded by URL. The cell size is computed once per holder
 * from the screen width. onViewCreated finds both cells, and bindModels binds a pair of models,
 * hiding any cell whose model is missing.
 */
package ctrip.android.view.hotel.inland.list2;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.base.core.image.loader.ImageLoader3;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripSelfImageView;
import ctrip.foundation.util.DensityUtil;
import ctrip.viewcache.hotel.viewmodel.HotelBasicImageViewModel;

public class ImagePairViewHolder extends ViewHolder<HotelBasicImageViewModel> {

    private int horizontalPadding;
    private int itemWidth, itemHeight;

    {
        // Width subtracts three paddings and splits the rest in two, and height keeps a 300:255
        // ratio. For example, a 1080 px screen with 10 dp = 30 px gives (1080 - 90) / 2 = 495 px
        // wide and 495 * 255 / 300 = 420 px high, using integer division.
        Resources res = CtripBaseApplication.getInstance().getResources();
        horizontalPadding = DensityUtil.dipToPixel(res.getDisplayMetrics(), 10.0f);
        itemWidth = (res.getDisplayMetrics().widthPixels - horizontalPadding * 3) / 2;
        itemHeight = itemWidth * 255 / 300;
    }

    private void bindItem(View itemView, HotelBasicImageViewModel model) {
        if (model == null) {
            // A null model keeps the cell's space with INVISIBLE and blocks taps, so the row stays
            // aligned.
            itemView.setVisibility(View.INVISIBLE);
            itemView.setClickable(false);
        } else {
            itemView.setClickable(true);
            itemView.setVisibility(View.VISIBLE);
            TextView title = (TextView) itemView.findViewById(R.id.room_pic_title);
            CtripSelfImageView image = (CtripSelfImageView) itemView.findViewById(R.id.room_pic);
            View youHuiView = itemView.findViewById(R.id.coupon_icon);
            youHuiView.setVisibility(model.hasGrouponLabel ? View.VISIBLE : View.GONE);
            image.setDefaultID(R.drawable.pic_hotel_control);
            image.setErrorID(R.drawable.pic_hotel_control_error);
            // Applies the precomputed size to the image's existing layout params object.
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            title.setText(model.imageTitle);
            ImageLoader3.getInstance().displayImage("HotelBasicImageViewModelViewHolder", image, model.smallUrl);
        }
    }


    @Override
    public void onViewCreated(View itemView) {
        firstItemView = itemView.findViewById(R.id.item1);
        secondItemView = itemView.findViewById(R.id.item2);
        itemView.setTag(this);
    }

    @Override
    public void bindModels(HotelBasicImageViewModel m1, HotelBasicImageViewModel m2) {
        bindItem(firstItemView, m1);
        // A missing second model hides that cell with GONE, while a missing first model only makes
        // it INVISIBLE. bindItem makes the cell VISIBLE again when a reused row later gets a
        // second model.
        if (m2 != null) {
            bindItem(secondItemView, m2);
        } else {
            secondItemView.setVisibility(View.GONE);
        }
    }
}
