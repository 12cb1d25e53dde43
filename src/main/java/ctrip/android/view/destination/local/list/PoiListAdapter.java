/*
 * Card adapter for points of interest. When a card is inflated, a CardHolder caches its views and
 * applyItemSizes sizes them from GridLayoutConfig.getItemWidth(false). Every card's content area
 * gets the tallest height any item needs, as worked out by getMaxItemWidth. Each bind sets the
 * title and cover image and shows a price label through PriceFormatter when the price is valid for
 * the list type. It also shows the distance when hasDistance allows it, and marks the first and
 * last positions.
 */
package ctrip.android.view.destination.local.list;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.support.imageload.CtripImageLoadingListener;
import ctrip.android.view.destination.support.imageload.ImageViewHelper;
import ctrip.business.districtEx.model.LocalPoiItemModel;
import ctrip.foundation.util.DensityUtil;

public class PoiListAdapter extends CompatArrayAdapter<LocalPoiItemModel> {
    private static final int baseWidth = DensityUtil.dipToPixel(36.0f);
    private static final int distanceWidth = DensityUtil.dipToPixel(19.0f);
    private static final int extraTitleWidth = DensityUtil.dipToPixel(18.0f);
    private static final int priceWidth = DensityUtil.dipToPixel(19.0f);
    /**
     * Holds a content height in pixels, and -1 means it has not been computed yet. Nothing in this
     * class resets it, so it reflects the items present when it was first computed.
     */
    private int cachedMaxWidth;
    private Context context;
    private ListType listType;
    /**
     * Set once in the constructor. When false, no distance is shown and none is counted in the
     * shared height.
     */
    private boolean showDistance;

    public PoiListAdapter(Context context, ListType listType, boolean showDistance) {
        super(context, 0);
        this.cachedMaxWidth = -1;
        this.context = context;
        this.listType = listType;
        this.showDistance = showDistance;
    }

    /**
     * Food gets one placeholder drawable, Funny and HotTicket share another, and anything else,
     * null included, gets RES_EMPTY_IMAGE.
     */
    private int iconResFor(ListType type) {
        return type == ListType.Food ? 2130840300
                : type != ListType.Funny && type != ListType.HotTicket
                ? CtripImageLoadingListener.RES_EMPTY_IMAGE : 2130840359;
    }

    /**
     * The image is a square of the grid item width, and the title, intro and price views match
     * that width. The content height is the shared maximum, so all cards are the same height
     * whichever rows they show.
     */
    private void applyItemSizes(CardHolder holder) {
        int imageSize = GridLayoutConfig.getItemWidth(false);
        int width = GridLayoutConfig.getItemWidth(false) + 0;
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        params.height = imageSize;
        params.width = width;
        holder.image.setLayoutParams(params);
        ViewGroup.LayoutParams contentParams = holder.content.getLayoutParams();
        contentParams.height = getMaxItemWidth();
        contentParams.width = width;
        holder.content.setLayoutParams(contentParams);
        ViewGroup.LayoutParams titleParams = holder.title.getLayoutParams();
        titleParams.width = width;
        holder.title.setLayoutParams(titleParams);
        ViewGroup.LayoutParams introParams = holder.intro.getLayoutParams();
        introParams.width = width;
        holder.intro.setLayoutParams(introParams);
        ViewGroup.LayoutParams priceParams = holder.price.getLayoutParams();
        priceParams.width = width;
        holder.price.setLayoutParams(priceParams);
    }

    private boolean isFirst(int position) {
        return position == 0;
    }

    private boolean hasDistance(String distance) {
        // Shown only when distances are enabled and the text is non-empty and above zero: "1.5"
        // shows, while "0" or "-1" hides. Text that is not a number makes Double.valueOf throw
        // NumberFormatException.
        return this.showDistance && !TextUtils.isEmpty(distance) && !(Double.valueOf(distance).doubleValue() <= 0.0d);
    }

    // Tallest content height over all items, computed once and cached.
    private int getMaxItemWidth() {
        // A computed value is never below baseWidth, which is positive, so after the first
        // computation later calls return the cache directly.
        if (this.cachedMaxWidth > 0) {
            return this.cachedMaxWidth;
        }
        int boxWidth = GridLayoutConfig.getItemWidth(false) + 0;
        // 15sp is measured as dp (COMPLEX_UNIT_DIP), which matters when the title
        // overflows.
        float fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, this.context.getResources().getDisplayMetrics());
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        // Each item needs 36dp as a base, plus 18dp when its title measures wider than the card,
        // plus 19dp for a distance, plus 19dp for a valid price. A long-titled item with a price
        // and no distance needs 36 + 18 + 19 = 73dp. The result is the largest such value, at most
        // 92dp.
        int maxWidth = baseWidth;
        for (int i = 0; i < getCount(); i++) {
            int itemWidth = baseWidth;
            LocalPoiItemModel item = getItem(i);
            if (paint.measureText(item.poiName) > ((float) boxWidth)) {
                itemWidth += extraTitleWidth;
            }
            if (hasDistance(item.distance)) {
                itemWidth += distanceWidth;
            }
            // Food lists use the food price rule, matching the check in getView.
            if (PriceFormatter.isValidPrice(item.price, this.listType == ListType.Food)) {
                itemWidth += priceWidth;
            }
            if (maxWidth < itemWidth) {
                maxWidth = itemWidth;
            }
        }
        this.cachedMaxWidth = maxWidth;
        return this.cachedMaxWidth;
    }

    private boolean isLast(int position) {
        return position == getCount() + -1;
    }

    public ListType getListType() {
        return this.listType;
    }

    @Override
    public View getView(int position, View convert, ViewGroup parent) {
        boolean isFood;
        if (convert == null) {
            convert = LayoutInflater.from(this.context).inflate(2130903644, (ViewGroup) null);
            CardHolder holder = new CardHolder();
            holder.firstMarker = convert.findViewById(2131364819);
            holder.lastMarker = convert.findViewById(2131364823);
            holder.image = (ImageView) convert.findViewById(2131365289);
            holder.title = (TextView) convert.findViewById(2131362469);
            holder.intro = (TextView) convert.findViewById(2131365291);
            holder.price = (TextView) convert.findViewById(2131364715);
            holder.content = convert.findViewById(2131365290);
            // Sizes are applied only to new views and recycled ones keep them; the first call here
            // also fills the height cache.
            applyItemSizes(holder);
            convert.setTag(holder);
        }
        CardHolder holder = (CardHolder) convert.getTag();
        LocalPoiItemModel item = getItem(position);
        holder.title.setText(item.poiName);
        ImageViewHelper.displaySmallImage(holder.image, item.coverImageUrl, iconResFor(this.listType));
        // The price label goes into the intro view and the distance into the price view, as they
        // are wired in the holder.
        if (PriceFormatter.isValidPrice(item.price, this.listType == ListType.Food)) {
            holder.intro.setVisibility(View.VISIBLE);
            TextView textView = holder.intro;
            String price = item.price;
            if (this.listType == ListType.Food) {
                isFood = true;
            } else {
                isFood = false;
            }
            textView.setText(PriceFormatter.formatPriceLabel(price, isFood));
        } else {
            holder.intro.setVisibility(View.GONE);
        }
        if (hasDistance(item.distance)) {
            holder.price.setVisibility(View.VISIBLE);
            holder.price.setText(PriceFormatter.formatDistance(item.distance));
        } else {
            holder.price.setVisibility(View.GONE);
        }
        if (isFirst(position)) {
            holder.firstMarker.setVisibility(View.VISIBLE);
        } else {
            holder.firstMarker.setVisibility(View.GONE);
        }
        // With a single item, both markers show.
        if (isLast(position)) {
            holder.lastMarker.setVisibility(View.VISIBLE);
        } else {
            holder.lastMarker.setVisibility(View.GONE);
        }
        return convert;
    }

    public enum ListType {
        Funny,
        Food,
        HotTicket
    }
}
