/*
 * List adapter for food items. Each row is inflated once, its child views are cached in a
 * ListItemViews tag, and they are sized from the screen width. Each bind sets the name and cover
 * image and hides the price and distance views. The top line shows only on the first row and the
 * bottom line only on the last.
 */
package ctrip.android.view.destination.local.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.support.imageload.CtripImageLoadingListener;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.business.districtEx.model.LocalFoodItemModel;
import ctrip.foundation.util.DensityUtil;

@SuppressLint({"ViewConstructor"})
public class FoodListAdapter extends CompatArrayAdapter<LocalFoodItemModel> {
    private static final int itemSpacing = DensityUtil.dipToPixel(10.0f);
    private Context context;
    private ListType listType;

    // Food uses one placeholder drawable, Funny and HotTicket share another, and any other value,
    // null included, falls back to RES_EMPTY_IMAGE.
    private int iconResFor(ListType type) {
        return type == ListType.Food ? 2130840300
                : type != ListType.Funny && type != ListType.HotTicket
                ? CtripImageLoadingListener.RES_EMPTY_IMAGE : 2130840359;
    }

    // The image is square, and the container and name take its width so the name lines up under
    // it. This runs only on inflation, because recycled rows keep these sizes.
    private void applyItemSizes(ListItemViews holder) {
        int size = getItemSize();
        ViewGroup.LayoutParams params = holder.coverImage.getLayoutParams();
        params.height = size;
        params.width = size;
        holder.coverImage.setLayoutParams(params);
        ViewGroup.LayoutParams layoutParams = holder.imageContainer.getLayoutParams();
        layoutParams.width = size;
        holder.imageContainer.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams nameParams = holder.nameText.getLayoutParams();
        nameParams.width = size;
        holder.nameText.setLayoutParams(nameParams);
    }

    private boolean isFirst(int position) {
        return position == 0;
    }

    private boolean isLast(int position) {
        // With a single item, position 0 is both first and last, so both lines show.
        return position == getCount() + -1;
    }

    public int getItemSize() {
        // Screen width minus four 10dp spacings, times 2/7. At 1080 px and 3x density this is
        // (1080 - 120) * 2 / 7 = 274 px, using integer division.
        return ((ScreenUtil.getScreenWidth() - (itemSpacing * 4)) * 2) / 7;
    }

    @Override
    public View getView(int position, View convert, ViewGroup parent) {
        if (convert == null) {
            // Inflated without a parent, so the layout_ attributes on the row root in the XML are
            // not applied.
            convert = LayoutInflater.from(parent.getContext()).inflate(2130903639, (ViewGroup) null);
            ListItemViews holder = new ListItemViews();
            holder.topLine = convert.findViewById(2131364819);
            holder.bottomLine = convert.findViewById(2131364823);
            holder.coverImage = (ImageView) convert.findViewById(2131365289);
            holder.nameText = (TextView) convert.findViewById(2131362469);
            holder.priceText = (TextView) convert.findViewById(2131365291);
            holder.distanceText = (TextView) convert.findViewById(2131364715);
            holder.imageContainer = convert.findViewById(2131365290);
            applyItemSizes(holder);
            convert.setTag(holder);
        }
        ListItemViews holder = (ListItemViews) convert.getTag();
        LocalFoodItemModel item = getItem(position);
        holder.nameText.setText(item.foodName);
        ImageLoaderHelper.displaySmallImage(holder.coverImage, item.coverImg, iconResFor(this.listType));
        // This adapter never shows price or distance, so both are hidden on every bind, recycled
        // rows included.
        holder.priceText.setVisibility(View.GONE);
        holder.distanceText.setVisibility(View.GONE);
        if (isFirst(position)) {
            holder.topLine.setVisibility(View.VISIBLE);
        } else {
            holder.topLine.setVisibility(View.GONE);
        }
        if (isLast(position)) {
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.GONE);
        }
        return convert;
    }

    protected FoodListAdapter() {
        // Passes a null context and resource id 0 to the base adapter; getView inflates from the
        // parent's context instead.
        super(null, 0);
    }

    public enum ListType {
        Funny,
        Food,
        HotTicket
    }
}
