/*
 * Caches the child views of one POI list row and fills them from a PoiItem on each bind call. It
 * reads the owning PoiListAdapter's poiType, config and placeholder image to make its choices.
 * bind sets the rating, photo, title, address and review count for every row. A switch on poiType
 * then decides the price, badge and tag views, and finally the remark text and distance are set.
 * Views that a branch does not touch keep whatever state an earlier bind on the same holder left.
 */
package ctrip.android.view.destination.poi.list.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.support.DistanceHelper;
import ctrip.android.view.destination.support.RatingBarHelper;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.StringUtil;

/**
 * POI 列表条目的视图持有者.
 */
class PoiItemViewHolder {

    /**
     * Supplies poiType, config, placeholderRes, getDistrictName and bindLabel, which bind depends
     * on.
     */
    final PoiListAdapter adapter;

    private ImageView photo;
    private TextView name;
    private TextView address;
    private TextView labelView;
    private TextView priceLabel;
    private TextView priceText;
    private TextView distanceText;
    private RatingBar ratingBar;
    private TextView scoreText;
    private TextView ticketText;
    private TextView refundText;
    private TextView remarkText;
    private TextView bookingTag;
    private TextView bookingTagTwo;
    private TextView reviewCountText;
    private TextView cityTagText;
    private TextView badgeText;
    private TextView badgeTwoText;
    private TextView badgeThreeText;
    private TextView globalBuyText;// 全球购

    /**
     * Looks every child view up once so bind does no lookups. The given view must contain all
     * these ids, because findViewById returns null for a missing one and binding would then fail.
     */
    public PoiItemViewHolder(final PoiListAdapter adapter, View view) {
        this.adapter = adapter;

        photo = (ImageView) view.findViewById(R.id.iv_photo);
        name = (TextView) view.findViewById(R.id.title);
        address = (TextView) view.findViewById(R.id.tv_address);
        labelView = (TextView) view.findViewById(R.id.tv_label);
        priceLabel = (TextView) view.findViewById(R.id.hotel_list_item_price_tip);
        priceText = (TextView) view.findViewById(R.id.hotel_list_item_price);
        distanceText = (TextView) view.findViewById(R.id.tv_address_right);
        ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
        scoreText = (TextView) view.findViewById(R.id.tv_score);
        ticketText = (TextView) view.findViewById(R.id.tv_ticket);
        refundText = (TextView) view.findViewById(R.id.tv_refund);
        remarkText = (TextView) view.findViewById(R.id.tv_address_right_bottom);
        bookingTag = (TextView) view.findViewById(R.id.tv_k12_booking);
        bookingTagTwo = (TextView) view.findViewById(R.id.tv_k12_booking_two);
        reviewCountText = (TextView) view.findViewById(R.id.tv_reviewcount);
        cityTagText = (TextView) view.findViewById(R.id.tv_city_tag);
        badgeText = (TextView) view.findViewById(R.id.tv_bagdeone);
        badgeTwoText = (TextView) view.findViewById(R.id.tv_bagdetwo);
        badgeThreeText = (TextView) view.findViewById(R.id.tv_bagdethree);

        globalBuyText = (TextView) view.findViewById(R.id.tv_globalBuy);
    }

    /**
     * Builds the currency symbol for "RMB", then the formatted amount, then "起" when asked.
     * Example: 88.0 with appendTip gives the symbol followed by "88起".
     */
    private CharSequence buildPriceText(Double money, boolean appendTip) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(StringUtil.getCurrencySymbol("RMB"));
        sb.append(formatPrice(money));
        if (appendTip) {
            sb.append("起");
        }
        return sb;
    }

    /**
     * Drops the decimal part when money*10 is a multiple of 10. So 88.0 gives "88", 88.5 gives
     * 88*10+5 so "88.5", and 88.05 gives "88.05". money must be non-null; callers check that
     * before calling.
     */
    private String formatPrice(Double money) {
        if ((Double.valueOf(money * 10) % 10) == 0) {
            return String.valueOf(money.intValue());
        }
        return String.valueOf(money);
    }

    /**
     * Empty or null content makes the view INVISIBLE, keeping its layout space, and the text is
     * still set so older content is cleared.
     */
    private void setTextOrHide(TextView tv, CharSequence content) {
        if (TextUtils.isEmpty(content)) {
            tv.setVisibility(View.INVISIBLE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
        tv.setText(content);
    }

    /**
     * For TRANSPORT, distance shows only when the cached location city has the same name as the
     * item's city. For other types it is hidden when the adapter config turns distance off or the
     * value exceeds 300. For example, 250 is shown and 301 is hidden.
     */
    private void bindDistance(PoiItem item) {
        if (this.adapter.poiType == PoiType.TRANSPORT) {
            CityModel locCity = CityModelHelper.getCahcheLocationCity();
            if (locCity != null && locCity.cityName.equals(item.getCityName())) {
                setTextOrHide(
                        distanceText,
                        DistanceHelper.formatDistanceForPoi(item.getDistance()));
            } else {
                distanceText.setVisibility(View.INVISIBLE);
            }
        } else if (!adapter.config.isShowDistance() || item.getDistance() > 300) {
            distanceText.setVisibility(View.INVISIBLE);
        } else {
            setTextOrHide(distanceText,
                    DistanceHelper.formatDistanceForPoi(item.getDistance()));
        }
    }

    /**
     * Uses GONE, so hidden tags free their space. The first tag follows isReservable, the second
     * follows hasBooking, and the remark view shows getRemark when it is non-empty.
     */
    private void bindTags(PoiItem item) {
        if (item.isReservable()) {
            bookingTag.setVisibility(View.VISIBLE);
        } else {
            bookingTag.setVisibility(View.GONE);
        }
        if (item.hasBooking()) {
            bookingTagTwo.setVisibility(View.VISIBLE);
        } else {
            bookingTagTwo.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(item.getRemark())) {
            remarkText.setVisibility(View.VISIBLE);
            remarkText.setText(item.getRemark());
        } else {
            remarkText.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the district name, subtitle, region (left out for SIGHT) and route info, each followed
     * by a space except route info. With district "A", subtitle "B" and the rest empty, the result
     * is "A B ".
     */
    private String buildAddress(PoiItem item) {
        StringBuilder desc = new StringBuilder();
        if (!TextUtils.isEmpty(adapter.getDistrictName(item))) {
            desc.append(adapter.getDistrictName(item)).append(" ");
        }
        if (!TextUtils.isEmpty(item.getSubtitle())) {
            desc.append(item.getSubtitle()).append(" ");
        }
        if (!TextUtils.isEmpty(item.getRegion()) && this.adapter.poiType != PoiType.SIGHT) {
            desc.append(item.getRegion()).append(" ");
        }
        if (!TextUtils.isEmpty(item.getRouteInfo())) {
            desc.append(item.getRouteInfo());
        }
        return desc.toString();
    }

    /**
     * Type 0 is flight, 1 is cruise, and 2 and 3 are both car tickets. Any other type leaves
     * ticketText and refundText as an earlier bind set them.
     */
    private void bindTransport(PoiItem item) {
        switch (item.getTicketType()) {
            case 0: {// 机票
                ticketText.setText("机票");
                ticketText.setVisibility(item.hasFlightTicketFlag() ? View.VISIBLE : View.GONE);
                refundText.setVisibility(item.hasRefundFlag() ? View.VISIBLE : View.GONE);
                break;
            }
            case 1: { // 邮轮
                ticketText.setText("邮轮");
                ticketText.setVisibility(item.hasMailTicketFlag() ? View.VISIBLE : View.GONE);
                refundText.setVisibility(item.hasRefundFlag() ? View.VISIBLE : View.GONE);
                break;
            }
            case 2: // 车票
            case 3: {
                ticketText.setText("车票");
                ticketText.setVisibility(item.hasCarTicketFlag() ? View.VISIBLE : View.GONE);
                refundText.setVisibility(item.hasRefundFlag() ? View.VISIBLE : View.GONE);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Picks a placeholder per ticket type; here types 2 and 3 differ. Unknown types fall back to
     * the default list image.
     */
    private void bindTransportIcon(PoiItem item) {
        int placeholderRes = R.drawable.mkt_list_default_image;
        switch (item.getTicketType()) {
            case 0: {// 机票
                placeholderRes = R.drawable.place_holder_jipiao;
                break;
            }
            case 1: { // 邮轮
                placeholderRes = R.drawable.place_holder_youlun;
                break;
            }
            case 2: // 车票
            {
                placeholderRes = R.drawable.place_holder_chepiao2;
                break;
            }
            case 3: {
                placeholderRes = R.drawable.place_holder_haibao2;
                break;
            }
            default:
                break;
        }
        ImageLoaderHelper.displaySmallImage(photo, item.getImageUrl(), placeholderRes);
    }

    public void bind(PoiItem item) {
        ratingBar.setRating(RatingBarHelper.getRatingStarWithNewRule(item.getRating()));
        // Only a positive rating gets text, for example 4.5f gives "4.5分" in blue. Zero or below
        // clears the text and greys it.
        if (item.getRating() > 0.0) {
            scoreText.setText(String.valueOf(item.getRating()) + "分");
            scoreText.setTextColor(Color.parseColor("#1091C5"));
        } else {
            scoreText.setText("");
            scoreText.setTextColor(Color.GRAY);
        }

        if (this.adapter.poiType == PoiType.TRANSPORT) {
            bindTransportIcon(item);
        } else {
            ImageLoaderHelper.displaySmallImage(photo, item.getImageUrl(), adapter.placeholderRes);
        }
        setTextOrHide(name, item.getTitle());
        setTextOrHide(address, buildAddress(item));
        reviewCountText.setText(item.getReviewCount() + "条点评");

        // hasAvgPrice needs a parsed value above zero. The base price matters only when that
        // fails: above zero it is shown as the price, and exactly zero means free. Example:
        // avgPrice blank and base "0" gives "免费"; avgPrice "50" wins regardless of base.
        final boolean hasAvgPrice = item.getAvgPrice() != null && item.getAvgPrice() > 0.0;
        final boolean isAlternativePrice = !hasAvgPrice && item.getBasePrice() != null && item.getBasePrice() > 0.0;
        final boolean isFree = !hasAvgPrice && item.getBasePrice() != null && item.getBasePrice() == 0;
        // True if the schedule text is non-empty or either booking flag is set. Schedule holds the
        // same string as the remark.
        final boolean isGlobalBuySight = !StringUtil.isEmpty(item.getSchedule()) || item.hasBooking() || item.isReservable();

        switch (this.adapter.poiType) {
            case RESTAURANT: {
                // Restaurants hide the score text and show only the average price with "起";
                // without it, the price label goes GONE and the price stays INVISIBLE.
                scoreText.setVisibility(View.GONE);
                if (hasAvgPrice) {
                    priceLabel.setVisibility(View.VISIBLE);
                    setTextOrHide(priceText, buildPriceText(item.getAvgPrice(), true));
                } else {
                    priceLabel.setVisibility(View.GONE);
                    priceText.setVisibility(View.INVISIBLE);
                }

                badgeTwoText.setVisibility(item.hasTopBadgeFlag() ? View.VISIBLE : View.GONE);

                // 全球购
                globalBuyText.setVisibility(isGlobalBuySight ? View.VISIBLE : View.GONE);

                bindTags(item);
                break;
            }
            // badgeText follows hasAvgPrice, but a non-empty city tag hides it and shows the tag
            // instead. The price falls back from average to base price to "免费".
            case FUNNY: {
                if (hasAvgPrice) {
                    badgeText.setVisibility(View.VISIBLE);
                } else {
                    badgeText.setVisibility(View.GONE);
                }
                //显示为城市标签
                if (!StringUtil.isEmpty(item.getCityTag())) {
                    badgeText.setVisibility(View.GONE);
                    cityTagText.setVisibility(View.VISIBLE);
                    cityTagText.setText(item.getCityTag());
                } else {
                    cityTagText.setVisibility(View.GONE);
                }
                badgeTwoText.setVisibility(item.hasTopBadgeFlag() ? View.VISIBLE : View.GONE);
                // 全球购
                globalBuyText.setVisibility(isGlobalBuySight ? View.VISIBLE : View.GONE);
                bindTags(item);
                adapter.bindLabel(item, labelView);

                if (hasAvgPrice) {
                    setTextOrHide(priceText, buildPriceText(item.getAvgPrice(), true));
                } else if (isAlternativePrice) {
                    setTextOrHide(priceText, buildPriceText(item.getBasePrice(), true));
                } else if (isFree) {
                    setTextOrHide(priceText, "免费");
                } else {
                    priceText.setVisibility(View.INVISIBLE);
                }
                break;
            }

            // Same badge and price logic as FUNNY, but it shows badgeThreeText from
            // hasBadgeTwoFlag and does not touch the global-buy view or the booking tags.
            case SIGHT: {
                if (hasAvgPrice) {
                    badgeText.setVisibility(View.VISIBLE);
                } else {
                    badgeText.setVisibility(View.GONE);
                }
                //显示为城市标签
                if (!StringUtil.isEmpty(item.getCityTag())) {
                    badgeText.setVisibility(View.GONE);
                    cityTagText.setVisibility(View.VISIBLE);
                    cityTagText.setText(item.getCityTag());
                } else {
                    cityTagText.setVisibility(View.GONE);
                }
                badgeThreeText.setVisibility(item.hasBadgeTwoFlag() ? View.VISIBLE : View.GONE);
                adapter.bindLabel(item, labelView);

                if (hasAvgPrice) {
                    setTextOrHide(priceText, buildPriceText(item.getAvgPrice(), true));
                } else if (isAlternativePrice) {
                    setTextOrHide(priceText, buildPriceText(item.getBasePrice(), true));
                } else if (isFree) {
                    setTextOrHide(priceText, "免费");
                } else {
                    priceText.setVisibility(View.INVISIBLE);
                }
                break;
            }

            // Only the global-buy view is set here; price, badges and tags keep their earlier
            // state.
            case SHOPPING: {
                // 全球购
                globalBuyText.setVisibility(item.isGlobalBuy() ? View.VISIBLE : View.GONE);
                globalBuyText.setText("全球购");
                globalBuyText.setTextColor(Color.parseColor("#37bba6"));
                break;
            }

            case TRANSPORT: {
                bindTransport(item);
                break;
            }

            // Other types only hide the price text.
            default:
                priceText.setVisibility(View.INVISIBLE);
        }

        // This only sets or clears the text. Visibility of remarkText is set by bindTags, which runs
        // only for RESTAURANT and FUNNY.
        if (!StringUtil.isEmpty(item.getRemark())) {
            remarkText.setText(item.getRemark());
        } else {
            remarkText.setText("");
        }

        // Runs last for every type, after the switch.
        bindDistance(item);
    }
}
