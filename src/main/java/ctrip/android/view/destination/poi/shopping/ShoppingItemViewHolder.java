/*
 * Binds one `PoiItem` into a shopping list row. The constructor looks each view up once from the
 * row's view, and `bind` must be called for every item shown. `bind` fills the rating, score,
 * cover, title, subtitle, comment count, global-buy tag, rank badge, extra tags, price and
 * distance. The text-or-hide rule, subtitle and price formatting, rank badge and placeholder image
 * are all delegated to the owning `ShoppingListAdapter`, so rows share its behaviour.
 */
package ctrip.android.view.destination.poi.shopping;

import ctrip.android.view.R;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import ctrip.android.view.destination.poi.list.adapter.PoiItem;
import ctrip.android.view.destination.support.DistanceHelper;
import ctrip.android.view.destination.support.RatingBarHelper;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.foundation.util.StringUtil;

class ShoppingItemViewHolder {
    private ImageView coverImage;
    private TextView addressText;
    private TextView priceText;
    private TextView tagText;
    private TextView ticketPriceText;
    private TextView distanceText;

    private RatingBar ratingBar;
    private TextView scoreText;
    private TextView extraText;
    private TextView freeCancelText;
    private TextView instantConfirmText;
    private TextView commentCountText;
    private TextView globalBuyText;

    /**
     * The owning adapter, which supplies the helper methods and `placeholderRes` used during
     * `bind`.
     */
    final ShoppingListAdapter parentAdapter;

    public ShoppingItemViewHolder(ShoppingListAdapter parentAdapter, View itemView) {
        this.parentAdapter = parentAdapter;
        coverImage = itemView.findViewById(R.id.shopping_item_cover);
        addressText = itemView.findViewById(R.id.address);
        priceText = itemView.findViewById(R.id.shopping_item_price);
        tagText = itemView.findViewById(R.id.shopping_item_tag);
        ticketPriceText = itemView.findViewById(R.id.shopping_item_ticket_price);
        distanceText = itemView.findViewById(R.id.shopping_item_distance);

        ratingBar = itemView.findViewById(R.id.item_rating_bar);
        scoreText = itemView.findViewById(R.id.shopping_item_comment_score);
        extraText = itemView.findViewById(R.id.shopping_item_card_extra);
        freeCancelText = itemView.findViewById(R.id.shopping_item_free_cancel);
        instantConfirmText = itemView.findViewById(R.id.shopping_item_instant_confirm);
        commentCountText = itemView.findViewById(R.id.shopping_item_comment_count);
        globalBuyText = itemView.findViewById(R.id.shopping_item_global_buy_tag);
    }

    /**
     * Each of the three tags is shown or gone on its own. The remark view is gone when the remark
     * is null or empty, and otherwise shows it.
     */
    private void bindExtraTags(PoiItem item) {
        freeCancelText.setVisibility(item.isReservable() ? View.VISIBLE : View.GONE);
        instantConfirmText.setVisibility(item.hasBooking() ? View.VISIBLE : View.GONE);
        if (!StringUtil.emptyOrNull(item.getRemark())) {
            extraText.setVisibility(View.VISIBLE);
            extraText.setText(item.getRemark());
        } else {
            extraText.setVisibility(View.GONE);
        }
    }

    public void bind(final PoiItem item, int position) {
        ratingBar.setRating(RatingBarHelper.getRatingStar(item.getRating()));
        // A positive rating shows as its value plus a suffix in blue, e.g. 4.5 becomes "4.5分".
        // Zero or a negative rating shows fixed gray text instead.
        if (item.getRating() > 0) {
            scoreText.setText(String.valueOf(item.getRating()) + "分");
            scoreText.setTextColor(Color.parseColor("#1091C5"));
        } else {
            scoreText.setText("暂无评分");
            scoreText.setTextColor(Color.GRAY);
        }

        ImageLoaderHelper.displaySmallImage(coverImage, item.getImageUrl(), parentAdapter.placeholderRes);
        parentAdapter.setTextOrHide(addressText, item.getTitle());
        String subtitle = parentAdapter.buildSubtitle(item);
        parentAdapter.setTextOrHide(priceText, subtitle);
        commentCountText.setText(item.getReviewCount() + "条点评");

        // Price precedence: a positive average price wins. Otherwise a positive base price is
        // shown, a base price of exactly 0 shows the free text, and anything else hides the view.
        // For example, average null and base 50 shows the base-price text, while average 0 and
        // base 0 shows "免费".
        boolean hasAvgPrice = item.getAvgPrice() != null && item.getAvgPrice() > 0;
        boolean showBasePrice = !hasAvgPrice && item.getBasePrice() != null && item.getBasePrice() > 0;
        boolean isFree = !hasAvgPrice && item.getBasePrice() != null && item.getBasePrice() == 0;

        globalBuyText.setVisibility(item.isGlobalBuy() ? View.VISIBLE : View.GONE);
        // The label text is set on every bind, even when the view is gone.
        globalBuyText.setText("全球购");

        parentAdapter.bindRankBadge(item, tagText, position);
        bindExtraTags(item);

        if (hasAvgPrice) {
            parentAdapter.setTextOrHide(ticketPriceText, parentAdapter.buildPriceText(item.getAvgPrice(), true));
        } else if (showBasePrice) {
            parentAdapter.setTextOrHide(ticketPriceText, parentAdapter.buildPriceText(item.getBasePrice(), true));
        } else if (isFree) {
            parentAdapter.setTextOrHide(ticketPriceText, "免费");
        } else {
            // INVISIBLE rather than GONE, so the row keeps the space the price would take.
            ticketPriceText.setVisibility(View.INVISIBLE);
        }

        // Distances above 300.0 are hidden but keep their space, and 300.0 itself is still
        // formatted and shown.
        if (item.getDistance() > 300.0) {
            distanceText.setVisibility(View.INVISIBLE);
        } else {
            parentAdapter.setTextOrHide(distanceText, DistanceHelper.formatDistanceForPoi(item.getDistance()));
        }
    }
}
