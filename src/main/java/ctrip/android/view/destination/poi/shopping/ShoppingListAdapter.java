/*
 * List adapter for shopping places that inflates a shopping_item row and keeps a
 * ShoppingItemViewHolder as the row's tag, letting the holder bind each item with its position. It
 * also holds text helpers for price, subtitle and visibility, and a rank-badge helper gated by
 * hasMore, which the home fragment sets from each response's total count.
 */
package ctrip.android.view.destination.poi.shopping;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.poi.list.adapter.PoiItem;
import ctrip.foundation.util.StringUtil;

public class ShoppingListAdapter<T> extends CompatArrayAdapter<T> {

    int placeholderRes;
    /**
     * Starts false. While it is false, bindRankBadge hides the badge; setHasMore changes it.
     */
    boolean hasMore;

    public ShoppingListAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
        hasMore = false;
        placeholderRes = R.drawable.shopping_cover_placeholder;
    }

    /**
     * Builds the currency symbol followed by the formatted price, and adds the "起" suffix when
     * showPriceText is true.
     */
    CharSequence buildPriceText(Double price, boolean showPriceText) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(StringUtil.getCurrencySymbol("RMB"));
        builder.append(formatPrice(price));
        if (showPriceText) {
            builder.append("起");
        }

        return builder;
    }

    /**
     * Joins subtitle and region, each followed by a space when non-empty, e.g. "A" and "B" give "A
     * B "; both empty give an empty string.
     */
    String buildSubtitle(PoiItem item) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getSubtitle())) {
            builder.append(item.getSubtitle());
            builder.append(" ");
        }
        if (!TextUtils.isEmpty(item.getRegion())) {
            builder.append(item.getRegion());
            builder.append(" ");
        }

        return builder.toString();
    }

    /**
     * Drops the decimal part only for whole prices: 12.0 gives "12" and 12.5 gives "12.5".
     */
    private String formatPrice(Double price) {
        if ((price * 10 % 10) == 0) {
            return String.valueOf(price.intValue());
        } else {
            return String.valueOf(price);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the view's space in the row layout.
     */
    void setTextOrHide(TextView textView, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }

        textView.setText(text);
    }

    final void bindRankBadge(PoiItem item, TextView textView, int position) {
        if (hasMore) {
            applyRankBadge(item, textView, position);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Positions 0 to 2 show TOP1 to TOP3 on a gold medal, positions 3 to 9 show TOP4 to TOP10 on a
     * gray one, and later rows hide the badge.
     */
    private void applyRankBadge(PoiItem item, TextView rankBadge, int position) {
        if (position >= 0 && position <= 2) {
            rankBadge.setVisibility(View.VISIBLE);
            rankBadge.setText("TOP" + (position + 1));
            rankBadge.setBackgroundResource(R.drawable.rank_medal_gold);
        } else if (position >= 3 && position <= 9) {
            rankBadge.setVisibility(View.VISIBLE);
            rankBadge.setText("TOP" + (position + 1));
            rankBadge.setBackgroundResource(R.drawable.rank_medal_gray);
        } else {
            rankBadge.setVisibility(View.GONE);
        }
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShoppingItemViewHolder shoppingItemViewHolder = null;
        // A new row gets a holder stored as its tag, and a recycled row reuses its holder, so bind
        // runs on every call to refresh the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_item, parent, false);

            shoppingItemViewHolder = new ShoppingItemViewHolder(this, convertView);
            convertView.setTag(shoppingItemViewHolder);
        } else {
            shoppingItemViewHolder = (ShoppingItemViewHolder) convertView.getTag();
        }

        PoiItem poiItem = (PoiItem) getItem(position);
        shoppingItemViewHolder.bind(poiItem, position);
        return convertView;
    }
}
