/*
 * Banner view that hosts a SlideTextFragment. show sets the banner height, adds a LinearLayout
 * with a generated id, and turns each DistrictBannerItemModel into a TextItem. It then adds the
 * fragment into that container and lays a close button over it. It keeps the activity and fragment
 * so that reset can remove them before show runs again. getBannerHeight is shared with
 * SlideTextFragment and TextSlideAdapter, so all three agree on the height.
 */
package ctrip.android.view.destination.local.ad;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ctrip.android.view.destination.util.ActivityStyleHelper;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.districtEx.model.DistrictBannerItemModel;
import ctrip.foundation.util.DensityUtil;

import java.util.ArrayList;

public class TextBanner extends FrameLayout {
    private Context context;
    private FragmentActivity activity;
    private SlideTextFragment slideTextFragment;

    public TextBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    public TextBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public TextBanner(Context context) {
        super(context);
        setContext(context);
    }

    /**
     * Picture banners take 0.15625 of the screen width, so a 1080 px screen gives 168 px; text
     * banners are a fixed 60dp. The metrics come from the application, so no view context is
     * needed.
     */
    public static int getBannerHeight(boolean hasPicture) {
        DisplayMetrics dm = CtripBaseApplication.getInstance().getResources().getDisplayMetrics();
        if (hasPicture) {
            return (int) (((float) dm.widthPixels) * 0.15625d);
        }
        return DensityUtil.dipToPixel(dm, 60.0f);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Added after the container, so it is drawn above the slides, 15dp from the right edge and
     * centred vertically.
     */
    private void addCloseButton() {
        ImageView close = new ImageView(this.context);
        close.setImageResource(2130838391);
        close.setOnClickListener(new CloseClickListener(this));
        FrameLayout.LayoutParams rightParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        rightParam.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        rightParam.setMargins(0, 0, DensityUtil.dipToPixel(15.0f), 0);
        addView(close, rightParam);
    }

    /**
     * Only changes visibility; the fragment stays added.
     */
    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Takes the shown banner away (its fragment, container and close button), so show can fill it
     * again.
     */
    public void reset() {
        if (this.slideTextFragment != null && this.activity != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            this.activity.getSupportFragmentManager().beginTransaction().remove(this.slideTextFragment).commitAllowingStateLoss();
        }
        this.slideTextFragment = null;
        removeAllViews();
        setVisibility(View.GONE);
    }

    /**
     * Each call adds another container and close button, so reset should run between calls.
     * getLayoutParams must not be null, so the banner has to sit inside a layout first.
     */
    public void show(FragmentActivity activity, ArrayList<DistrictBannerItemModel> bannerList, boolean hasPicture) {
        if (bannerList == null || bannerList.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = getBannerHeight(hasPicture);
        setLayoutParams(params);
        LinearLayout container = new LinearLayout(this.context);
        // A unique id is needed because the fragment transaction finds the container by its id.
        container.setId(ActivityStyleHelper.generateViewId());
        addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setVisibility(View.VISIBLE);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < bannerList.size(); i++) {
            DistrictBannerItemModel item = bannerList.get(i);
            arrayList.add(new TextItem(item.desc, item.linkUrl, item.imgUrl));
        }
        SlideTextFragment slideTextFragment = SlideTextFragment.newInstance(arrayList, hasPicture);
        slideTextFragment.setOnItemClickListener(new TextItemClickListener(this, activity));
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), slideTextFragment).commit();
        this.activity = activity;
        this.slideTextFragment = slideTextFragment;
        addCloseButton();
    }
}
