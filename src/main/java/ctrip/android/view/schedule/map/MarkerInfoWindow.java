/*
 * Popup card for a recommended POI on the map. The constructor reads pixel dimensions, then
 * inflates the layout into a full-width, wrap-content PopupWindow. It also fills the title from
 * the POI name and starts loading the cover image. showAtCenter hides the pointer cursor and
 * centres the popup. showAtCursor shifts the cursor under x and places the popup relative to y at
 * the top right. setOnClickListener puts the listener on the root view, tagged with the POI model.
 */
package ctrip.android.view.schedule.map;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.basic.model.RecommendPoiModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

public class MarkerInfoWindow
{

	private Context context;
    private ImageView cursorView;
    private android.widget.LinearLayout.LayoutParams cursorParams;
    private int cursorHalfWidth;
    private int horizontalMargin;
    private int infoMargin;
    private int iconSize;
    private ImageView infoView;
    private PopupWindow popupWindow;
    private int popupHeight;
    /**
     * The POI shown; also attached as the root view's tag by setOnClickListener.
     */
    RecommendPoiModel poiModel;
    private View rootView;
    private ImageView iconView;
    private TextView titleView;

    public MarkerInfoWindow(Context context, RecommendPoiModel poiModel)
    {
        this.context = context;
        this.poiModel = poiModel;
        loadDimensions();
        initViews(context);
    }

    private void initViews(Context context)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.travel_schedule_map_recomm_poi_marker_info_window, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        popupWindow = new PopupWindow(view, -1, -2);
        popupWindow.setAnimationStyle(R.style.travel_recommend_poi_popwindow_animation);
        android.util.DisplayMetrics displayMetrics = CtripBaseApplication.getInstance().getResources().getDisplayMetrics();
        @SuppressWarnings("unused")
		int startAnimWidth = DensityUtil.getScreenSize(displayMetrics)[0] - context.getResources().getDimensionPixelOffset(R.dimen.px_20) * 2;
        rootView = view.findViewById(R.id.around_poi_root_view);
        titleView = (TextView)view.findViewById(R.id.poi_pop_win_title);
        titleView.setText(poiModel.name);
        iconView = (ImageView)view.findViewById(R.id.poi_pop_win_icon);
        infoView = (ImageView)view.findViewById(R.id.poi_pop_win_info);
        cursorView = (ImageView)view.findViewById(R.id.cursor_icon);
        cursorParams = (android.widget.LinearLayout.LayoutParams)cursorView.getLayoutParams();
        String coverImageUrl = poiModel.coverImageUrl;
        // Without a cover URL the icon keeps whatever the layout defines.
        if(!StringUtil.emptyOrNull(coverImageUrl))
            ImageLoader.getInstance().displayImage(coverImageUrl, iconView);
    }

    private void loadDimensions()
    {
        Resources resources = context.getResources();
        horizontalMargin = resources.getDimensionPixelOffset(R.dimen.px_20);
        popupHeight = resources.getDimensionPixelOffset(R.dimen.px_144);
        iconSize = resources.getDimensionPixelOffset(R.dimen.px_44);
        // Half of the icon size serves as the cursor's half width; an icon size of 44 gives 22.
        cursorHalfWidth = iconSize / 2;
        infoMargin = resources.getDimensionPixelOffset(R.dimen.px_24);
    }

    public void dismiss()
    {
        if(popupWindow != null)
            popupWindow.dismiss();
    }

    public void setOnClickListener(android.view.View.OnClickListener onClickListener)
    {
        rootView.setOnClickListener(onClickListener);
        // The tag is set only when a model exists, so listeners reading getTag may get whatever
        // was there before.
        if(poiModel != null)
            rootView.setTag(poiModel);
    }

    public void showAtCenter(View view)
    {
        if(popupWindow != null)
        {
            cursorView.setVisibility(View.GONE);
            // Gravity 17 is CENTER, with zero offsets.
            popupWindow.showAtLocation(view, 17, 0, 0);
        }
    }

    public void showAtCursor(View view, int x, int y)
    {
        if(popupWindow != null)
        {
            // Centres the cursor on x: with x 300 and half width 22 the left margin becomes 278.
            cursorParams.leftMargin = x - cursorHalfWidth;
            cursorView.setLayoutParams(cursorParams);
            // Gravity 53 is TOP | RIGHT; the y offset is y minus popupHeight plus
            // horizontalMargin, so y 800, height 144 and margin 20 give 676.
            popupWindow.showAtLocation(view, 53, 0, y - popupHeight + horizontalMargin);
        }
    }

    public boolean isShowing()
    {
        // Reports false when no popup exists.
        if(popupWindow != null)
            return popupWindow.isShowing();
        else
            return false;
    }
}
