/*
 * Fills a container with one card per suggestion of an order and records display and click events.
 * bindSuggestCards hides the container when there are no suggestions or no network; otherwise it
 * rebuilds the children and shows only items with a title and image URL. Each card's clickable
 * view holds its item as a tag plus a CardClickListener that reads the tag back, calls
 * logCardClick and opens the item's link. Both logging methods choose event codes from the order's
 * subBizType and the item's subType.
 */
package ctrip.android.view.schedule.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import ctrip.android.unicom.R;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.basic.model.SuggestInfoItemModel;
import ctrip.business.basic.model.SuggestInformationModel;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class SuggestCardUtil {
    public static void bindSuggestCards(TravelOrderInformationModel travelOrderInformationModel, ViewGroup adapterView) {
        SuggestInformationModel suggestInfoModel = travelOrderInformationModel.suggestInfoModel;
        if ((suggestInfoModel != null) && (suggestInfoModel.suggestInfoList.size() > 0)) {
            // The container is shown first and hidden again if hasSuggestions fails, which adds
            // the network check.
            adapterView.setVisibility(View.VISIBLE);
            // Check network, fields, etc.
            boolean bool = hasSuggestions(suggestInfoModel);
            if (!bool) {
                adapterView.setVisibility(View.GONE);
            } else {  // bool == true
                ImageLoader imageLoader = ImageLoader.getInstance();
                LayoutInflater inflater = LayoutInflater.from(adapterView.getContext());
                // Old cards are removed so that binding the same container again does not stack
                // cards.
                adapterView.removeAllViews();

                for (SuggestInfoItemModel item : suggestInfoModel.suggestInfoList) {
                    final View cardView = inflater.inflate(R.layout.travel_schedule_recommend_layout, null);
                    adapterView.addView(cardView);
                    // Child views.
                    final View relativeLayout = cardView.findViewById(R.id.recommend_item_view);
                    final ImageView iconView = (ImageView)cardView.findViewById(R.id.recommend_item_icon);
                    final TextView titleView = (TextView)cardView.findViewById(R.id.recommend_item_title);

                    // The tag is cleared before binding, so an item that fails the check leaves a
                    // null tag and its click does nothing.
                    relativeLayout.setTag(null);
                    relativeLayout.setOnClickListener(new CardClickListener(travelOrderInformationModel));
                    // Items that fail the check still get an inflated card, left hidden, so the
                    // child count equals the list size.
                    if (isValidSuggestItem(item)) {
                        // Bind the item view.
                        logCardDisplay(travelOrderInformationModel, item);
                        cardView.setVisibility(View.VISIBLE);
                        titleView.setText(item.title);
                        imageLoader.displayImage(item.imgUrl, iconView);
                        relativeLayout.setTag(item);
                    } else {
                        cardView.setVisibility(View.GONE);
                    }
                } // for-each

                // Hide the last divider line.
                View cardView = adapterView.getChildAt(adapterView.getChildCount() - 1);
                // The divider of the last child is hidden even when that card is itself hidden.
                cardView.findViewById(R.id.recomend_item_divider).setVisibility(View.GONE);

            } // has suggestions
        } else {
            adapterView.setVisibility(View.GONE);
        }
    }

    /**
     * Log display
     * @param model
     * @param item
     */
    static void logCardDisplay(TravelOrderInformationModel model, SuggestInfoItemModel item) {
        // The current user id from the business cache goes into every event map under "userID".
        String userID = BusinessController.getAttribute(CacheKeyEnum.user_id);
        HashMap map = new HashMap();
        map.put("userID", userID);
        // Car cards use subBizType 1 or 2 for plane codes and 5 for train codes, with subType 11
        // or 12 choosing between the two. Any other subBizType logs only subType 13. The switch
        // covers subTypes 31, 21, 41 and 51, which do not overlap these, so each call logs at most
        // one code. For example, subBizType 5 with subType 12 logs the train pickup code.
        if ((model.subBizType == 1) || (model.subBizType == 2)) {
            if (item.subType == 11) {
                CtripActionLogUtil.logCode("c_suggest_car_card_send_plane_display", map);
            } else if (item.subType == 12) {
                CtripActionLogUtil.logCode("c_suggest_car_card_pickup_plane_display", map);
            }
        } else if (model.subBizType == 5) {
            if (item.subType == 11) {
                CtripActionLogUtil.logCode("c_suggest_car_card_send_train_display", map);
            } else if (item.subType == 12) {
                CtripActionLogUtil.logCode("c_suggest_car_card_pickup_train_display", map);
            }
        } else if (item.subType == 13) {
            CtripActionLogUtil.logCode("c_suggest_car_card_use_car_display", map);
        }

        switch (item.subType) {
            case 31:
                CtripActionLogUtil.logCode("c_suggest_ttd_card_display", map);
                break;
            case 21:
                CtripActionLogUtil.logCode("c_suggest_ttd_use_car_card_display", map);
                break;
            case 41:
                CtripActionLogUtil.logCode("c_suggest_ttd_service_card_display", map);
                break;
            case 51:
                CtripActionLogUtil.logCode("c_suggest_hotel_card_display", map);
                break;
            default:
                break;

        }
    }

    // An item needs a title and an image URL to be shown.
    static boolean isValidSuggestItem(SuggestInfoItemModel item) {
        // A null item also counts as invalid.
        return (item != null)
                && (!StringUtil.emptyOrNull(item.title))
                && (!StringUtil.emptyOrNull(item.imgUrl));
    }

    static boolean hasSuggestions(SuggestInformationModel model) {
        // True only with a network connection and a non-null, non-empty list.
        return (NetworkUtil2.isNetworkAvailable())
                && (model != null)
                && (model.suggestInfoList != null)
                && (!model.suggestInfoList.isEmpty());
    }

    /**
     * Log onClick
     * @param model
     * @param item
     */
    static void logCardClick(TravelOrderInformationModel model, SuggestInfoItemModel item) {
        String userID = BusinessController.getAttribute(CacheKeyEnum.user_id);
        HashMap map = new HashMap();
        map.put("userID", userID);
        // Same choice by subBizType and subType as logCardDisplay, with click codes in place of
        // display codes.
        if ((model.subBizType == 1) || (model.subBizType == 2)) {
            if (item.subType == 11) {
                CtripActionLogUtil.logCode("c_suggest_car_card_send_plane_clicked", map);
            } else if (item.subType == 12) {
                CtripActionLogUtil.logCode("c_suggest_car_card_pickup_plane_clicked", map);
            }
        } else if (model.subBizType == 5) {
            if (item.subType == 11) {
                CtripActionLogUtil.logCode("c_suggest_car_card_send_train_clicked", map);
            } else if (item.subType == 12) {
                CtripActionLogUtil.logCode("c_suggest_car_card_pickup_train_clicked", map);
            }
        } else if (item.subType == 13) {
            CtripActionLogUtil.logCode("c_suggest_car_card_use_car_clicked", map);
        }

        switch (item.subType) {
            case 31:
            CtripActionLogUtil.logCode("c_suggest_ttd_card_clicked", map);
            break;
            case 21:
            CtripActionLogUtil.logCode("c_suggest_ttd__use_car_card_clicked", map);
            break;
            case 41:
            CtripActionLogUtil.logCode("c_suggest_ttd_service_card_clicked", map);
            break;
            case 51:
            CtripActionLogUtil.logCode("c_suggest_hotel_card_clicked", map);
            break;
            default:
            break;

        }
    }
}
