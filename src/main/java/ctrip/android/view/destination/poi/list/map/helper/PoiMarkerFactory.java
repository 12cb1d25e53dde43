/*
 * Renders a DestinationOverLay as a bitmap for an AMap marker, either as a text card with name,
 * score, optional price and collection icon, or as a small category icon. createMarkerViewHolder
 * inflates and fills the card, then measures and lays it out off-screen with the drawing cache on.
 * buildTextMarkerOptions uses that bitmap as the marker icon, and the manager uses the same card,
 * built with active set, as the info window. buildIconMarkerOptions runs the same inflate, style,
 * measure and layout sequence on the icon layout. Both read the member login status to decide
 * whether collection styling applies.
 */
package ctrip.android.view.destination.poi.list.map.helper;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MarkerOptions;

import ctrip.android.view.R;
import ctrip.android.view.destination.support.map.bean.DestinationOverLay;
import ctrip.business.cache.ApplicationCache;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Poi的Marker生成器
 */
@SuppressLint("InflateParams")
public class PoiMarkerFactory {

    /**
     * Colors of the highlighted card used in info windows: black text, an orange hotel price and a
     * gray divider.
     */
    private final static int colorBlack = Color.parseColor("#000000");
    private final static int colorOrange = Color.parseColor("#ff9914");
    private final static int colorGray = Color.parseColor("#CCCCCC");

    /**
     * 生成文本型的Marker的MarkerOptions
     */
    public static MarkerOptions buildTextMarkerOptions(LayoutInflater inflater, final DestinationOverLay overlay) {
        // Title and snippet both carry the item id as text. The icon is the bitmap of the inactive
        // card, which createMarkerViewHolder has already measured, laid out and cache-enabled, so
        // getDrawingCache has something to draw from.
        MarkerOptions o = new MarkerOptions()
                .title(String.valueOf(overlay.itemID))
                .snippet(String.valueOf(overlay.itemID)).position(
                        overlay.getLatLng())
                .icon(BitmapDescriptorFactory.fromBitmap(createMarkerViewHolder(inflater, overlay, false).rootView.getDrawingCache()));
        return o;
    }

    /**
     * active selects the highlighted style, but only for a place that is not the main one, so a
     * main place keeps its inactive look even when its card is built for an info window.
     */
    public static MarkerViewHolder createMarkerViewHolder(LayoutInflater inflater, final DestinationOverLay overlay, boolean active) {
        // Inflated without a parent, so the root's layout params are ignored and the card gets its
        // size from the measure pass at the end.
        View view_layout_poi_map_text_popupwindow = inflater.inflate(R.layout.layout_poi_map_text_popupwindow, null);
        // The drawing cache stays off while the content changes and is turned on only once the
        // content is set, so the bitmap is built from the finished card.
        view_layout_poi_map_text_popupwindow.setDrawingCacheEnabled(false);

        MarkerViewHolder holder = new MarkerViewHolder();

        holder.container = (FrameLayout) view_layout_poi_map_text_popupwindow.findViewById(R.id.container);
        holder.nameView = (TextView) view_layout_poi_map_text_popupwindow.findViewById(R.id.poi_name);
        holder.scoreView = (TextView) view_layout_poi_map_text_popupwindow.findViewById(R.id.poi_score);
        holder.priceView = (TextView) view_layout_poi_map_text_popupwindow.findViewById(R.id.poi_price);
        holder.priceDivider = view_layout_poi_map_text_popupwindow.findViewById(R.id.poi_price_s);
        holder.collectIcon = (ImageView)view_layout_poi_map_text_popupwindow.findViewById(R.id.collection_icon);


        // The collection icon shows only for a collected place while a member is logged in;
        // otherwise it is gone. When it shows, the name gets 15 dp and the price 7 dp of right
        // padding to leave room for it.
        boolean isLogin = ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
        if(!overlay.hasCollection||!isLogin){
            holder.collectIcon.setVisibility(View.GONE);
        }else{
            holder.collectIcon.setVisibility(View.VISIBLE);
            holder.nameView.setPadding(0,0, DensityUtil.dipToPixel(15),0);
            holder.priceView.setPadding(0,0,DensityUtil.dipToPixel(7),0);
        }

        String name = overlay.itemName;

        // Names longer than 10 characters are cut: a 12-character name becomes its first 10
        // characters plus three dots. A null or empty name goes to setText as it is.
        if (!StringUtil.isEmpty(name) && name.length() > 10)
            name = name.substring(0, 10) + "...";

        holder.nameView.setText(name);

        // The score is turned into text first. An empty string, the text null or 0.0 show the
        // no-score label; anything else gets the score suffix, so 4.5 shows as 4.5分.
        String score = String.valueOf(overlay.score);
        if (!StringUtil.isEmpty(score) && !"null".equals(score) && !"0.0".equals(score)) {
            holder.scoreView.setText(score + "分");

        } else {
            holder.scoreView.setText("暂无评分");
        }

        // Each category picks its own background unless the card is active and not the main place,
        // in which case every category shares the active background and black text. Only
        // RESTAURANT and HOTEL show a price, and only when newPrice is non-empty; the other
        // categories hide both price and divider.
        switch (overlay.mapType) {
            case RESTAURANT:
                if (active && !overlay.isMainPoi) {
                    holder.container.setBackgroundResource(R.drawable.text_marker_active_bg);
                    holder.nameView.setTextColor(colorBlack);
                    holder.scoreView.setTextColor(colorBlack);
                    holder.priceView.setTextColor(colorBlack);
                    holder.priceDivider.setBackgroundColor(colorGray);
                } else {
                    holder.container.setBackgroundResource(R.drawable.text_marker_bg_1);
                }

                if (StringUtil.isEmpty(overlay.newPrice)) {
                    holder.priceView.setVisibility(View.GONE);
                    holder.priceDivider.setVisibility(View.GONE);
                } else {
                    holder.priceView.setText(overlay.newPrice);
                }
                break;
            case SHOPPING:

                if (active && !overlay.isMainPoi) {
                    holder.container.setBackgroundResource(R.drawable.text_marker_active_bg);
                    holder.nameView.setTextColor(colorBlack);
                    holder.scoreView.setTextColor(colorBlack);
                    holder.priceDivider.setBackgroundColor(colorGray);
                } else {
                    holder.container.setBackgroundResource(R.drawable.text_marker_bg_2);
                }

                holder.priceView.setVisibility(View.GONE);
                holder.priceDivider.setVisibility(View.GONE);
                break;
            case SIGHT:
                if (active && !overlay.isMainPoi) {
                    holder.container.setBackgroundResource(R.drawable.text_marker_active_bg);
                    holder.nameView.setTextColor(colorBlack);
                    holder.scoreView.setTextColor(colorBlack);
                    holder.priceDivider.setBackgroundColor(colorGray);
                } else {
                    holder.container.setBackgroundResource(R.drawable.text_marker_bg_3);
                }

                holder.priceView.setVisibility(View.GONE);
                holder.priceDivider.setVisibility(View.GONE);
                break;
            case HOTEL:

                if (active && !overlay.isMainPoi) {
                    holder.container.setBackgroundResource(R.drawable.text_marker_active_bg);
                    holder.nameView.setTextColor(colorBlack);
                    holder.scoreView.setTextColor(colorBlack);
                    // Only the active hotel card colors its price orange; the active restaurant
                    // card colors its price black.
                    holder.priceView.setTextColor(colorOrange);
                    holder.priceDivider.setBackgroundColor(colorGray);
                }

                // With no price, the divider is hidden along with the price, so no stray separator
                // is left on the card.
                if (StringUtil.isEmpty(overlay.newPrice)) {
                    holder.priceView.setVisibility(View.GONE);
                    holder.priceDivider.setVisibility(View.GONE);
                } else {
                    holder.priceView.setText(overlay.newPrice);
                }
                break;
            case FUNNY:

                if (active && !overlay.isMainPoi) {
                    holder.container.setBackgroundResource(R.drawable.text_marker_active_bg);
                    holder.nameView.setTextColor(colorBlack);
                    holder.scoreView.setTextColor(colorBlack);
                    holder.priceDivider.setBackgroundColor(colorGray);
                } else {
                    holder.container.setBackgroundResource(R.drawable.text_marker_bg_0);
                }

                holder.priceView.setVisibility(View.GONE);
                holder.priceDivider.setVisibility(View.GONE);
                break;

            case TRANSPORT:


                if (active && !overlay.isMainPoi) {
                    holder.container.setBackgroundResource(R.drawable.text_marker_active_bg);
                    holder.nameView.setTextColor(colorBlack);
                    holder.scoreView.setTextColor(colorBlack);
                    holder.priceDivider.setBackgroundColor(colorGray);
                } else {
                    holder.container.setBackgroundResource(R.drawable.text_marker_bg_4);
                }
                holder.priceView.setVisibility(View.GONE);
                holder.priceDivider.setVisibility(View.GONE);
                break;

            // Any other type keeps the layout's own background and hides nothing.
            default:
                break;
        }

        view_layout_poi_map_text_popupwindow.setDrawingCacheEnabled(true);
        // forceLayout marks the view as needing a new measure, so the measure call below does not
        // reuse an earlier result.
        view_layout_poi_map_text_popupwindow.forceLayout();
        // Measuring with UNSPECIFIED in both directions gives the card its natural size. Laying it
        // out at the origin with that size gives the drawing cache a non-empty area to render.
        view_layout_poi_map_text_popupwindow.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view_layout_poi_map_text_popupwindow.layout(0, 0, view_layout_poi_map_text_popupwindow.getMeasuredWidth(),
                view_layout_poi_map_text_popupwindow.getMeasuredHeight());
        // rootView is set last, so callers only ever receive a card that is already laid out.
        holder.rootView = view_layout_poi_map_text_popupwindow;
        return holder;
    }

    /**
     * 生成图标型的Marker的MarkerOptions
     */
    public static MarkerOptions buildIconMarkerOptions(LayoutInflater inflater, final DestinationOverLay overlay) {
        // Same inflate, measure and layout sequence as the text card; here only the container
        // background depends on the place.
        View view_layout_poi_map_icon_popupwindow = inflater.inflate(R.layout.layout_poi_map_icon_popupwindow, null);
        view_layout_poi_map_icon_popupwindow.setDrawingCacheEnabled(false);
        FrameLayout container = (FrameLayout) view_layout_poi_map_icon_popupwindow.findViewById(R.id.container);
        boolean isLogin = ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
        // For RESTAURANT, SHOPPING, SIGHT and FUNNY, the main place gets the _active background.
        // Other places get _col when they are collected and a member is logged in, and the plain
        // background otherwise.
        switch (overlay.mapType) {
            case RESTAURANT:
                if (overlay.isMainPoi) {
                    container.setBackgroundResource(R.drawable.icon_marker_bg_1_active);
                } else {
                    if(!overlay.hasCollection||!isLogin){
                        container.setBackgroundResource(R.drawable.icon_marker_bg_1);
                    }else{
                        container.setBackgroundResource(R.drawable.icon_marker_bg_1_col);
                    }

                }
                break;
            case SHOPPING:
                if (overlay.isMainPoi) {
                    container.setBackgroundResource(R.drawable.icon_marker_bg_2_active);
                } else {
                    if(!overlay.hasCollection||!isLogin){
                        container.setBackgroundResource(R.drawable.icon_marker_bg_2);
                    }else{
                        container.setBackgroundResource(R.drawable.icon_marker_bg_2_col);
                    }
                }

                break;
            case SIGHT:
                if (overlay.isMainPoi) {
                    container.setBackgroundResource(R.drawable.icon_marker_bg_3_active);
                } else {
                    if(!overlay.hasCollection||!isLogin){
                        container.setBackgroundResource(R.drawable.icon_marker_bg_3);
                    }else{
                        container.setBackgroundResource(R.drawable.icon_marker_bg_3_col);
                    }
                }
                break;
            case HOTEL:

                // HOTEL ignores isMainPoi; only collection and login status choose between _col
                // and plain.
                if (overlay.hasCollection&&isLogin) {
                    container.setBackgroundResource(R.drawable.icon_marker_bg_5_col);
                } else {
                    container.setBackgroundResource(R.drawable.icon_marker_bg_5);
                }

                break;
            case FUNNY:
                if (overlay.isMainPoi) {
                    container.setBackgroundResource(R.drawable.icon_marker_bg_0_active);
                } else {
                    if(!overlay.hasCollection||!isLogin){
                        container.setBackgroundResource(R.drawable.icon_marker_bg_0);
                    }else{
                        container.setBackgroundResource(R.drawable.icon_marker_bg_0_col);
                    }
                }
                break;
            // TRANSPORT sets a background only for the main place. Other transport places, like
            // unknown types, keep the layout's background.
            case TRANSPORT:
                if (overlay.isMainPoi) {
                    container.setBackgroundResource(R.drawable.icon_marker_bg_4_active);
                }
                break;
            default:
                break;

        }

        view_layout_poi_map_icon_popupwindow.setDrawingCacheEnabled(true);
        view_layout_poi_map_icon_popupwindow.forceLayout();
        view_layout_poi_map_icon_popupwindow.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view_layout_poi_map_icon_popupwindow.layout(0, 0, view_layout_poi_map_icon_popupwindow.getMeasuredWidth(),
                view_layout_poi_map_icon_popupwindow.getMeasuredHeight());

        // Title and snippet hold the item id as text, which is the same as the text card. The icon
        // is read from the drawing cache after layout, so it has the measured size.
        MarkerOptions o;
        o = new MarkerOptions()
                .title(String.valueOf(overlay.itemID))
                .snippet(String.valueOf(overlay.itemID))
                .position(overlay.getLatLng())
                .icon(BitmapDescriptorFactory.fromBitmap(view_layout_poi_map_icon_popupwindow
                        .getDrawingCache()));


        return o;
    }
}
