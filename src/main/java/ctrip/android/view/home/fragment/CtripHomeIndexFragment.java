/*
 * Home screen fragment. It builds the banner and the service grid, sizes both to the screen, and
 * wires the click and touch listeners from the CtripHomeIndexFragment$1 to $3 classes. The banner
 * is a looping ViewPager filled from HomeCacheBean.adListFromResponse in updateBannerView2. It
 * advances every 3.5 seconds through autoScrollTask on handler, stops in onPause and restarts in
 * onResume. The helper classes read and write the package-private fields currentPosition,
 * pageCount and autoPlaying directly. Loader 1001 reloads ad URLs from the database when the
 * cached screen size was zero.
 */
package ctrip.android.view.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.unicom.R;
import ctrip.android.view.flight.FlightActivityProvider;
import ctrip.android.view.flight.showboard.FlightDynamicHelper;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.core.ui.anim.ShakeAnimation;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.widget.CtripPageIndicator;
import ctrip.base.logical.component.widget.CtripScrollView;
import ctrip.base.logical.component.widget.HomeButtonView;
import ctrip.base.logical.component.widget.MessageCountView;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.other.model.AdURLModel;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.home.HomeCacheBean;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 主界面fragment（一级界面），包含主界面滑动的图片、机票、酒店、火车票等按钮
 */
public class CtripHomeIndexFragment extends CtripServiceFragment implements LoaderManager.LoaderCallbacks<Object> {

    //Banner滚动功能相关
    ViewPager bannerPager;//图片轮播控件
    CtripPageIndicator pageIndicator;//轮播标签控件
    /**
     * This is the raw pager position, which includes the extra loop pages.
     * getLoopIndex(currentPosition - 1, pageCount) turns it into an ad index.
     */
    int currentPosition = 0;//当前页码,在Banner滚动中使用
    int pageCount = 0;//轮播页总数
    boolean autoPlaying = false;//是否自动播放
    /**
     * The Handler is bound to the thread that constructs the fragment. It runs the auto-scroll
     * task and the deferred banner update in onHomeShown.
     */
    Handler handler = new Handler();//延时轮播播放

    private View rootView;//子视图总装控件
    private ImageView bannerBottom;//banner底部图片
    private ImageView bannerDefault;//banner默认图片
    private View bannerContainer;//整个首页轮播Banner的父控件
    private View bannerView; //轮播图视图
    private HomeCacheBean cacheBean;
    private View gridView;//表格视图控件
    private CtripScrollView centerScrollView;
    /**
     * Shake image inside the hotel button. It is package-private so the touch listener can stop
     * its animation.
     */
    View shakeView;
    private MessageCountView messageView;

    /**
     * Reads the internal dimen id status_bar_height by reflection and converts it to pixels. Any
     * failure is printed and 0 is returned, which makes the grid layout reserve no status-bar
     * height.
     */
    public static int getStatusBarHeight(Context context) {
        int i = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object dimenInstance = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a resource id, not a size. Its string form is parsed and then
            // resolved through the context's resources.
            i = Integer.parseInt(field.get(dimenInstance).toString());
            i = context.getResources().getDimensionPixelSize(i);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return i;
    }

    /**
     * 过滤掉没有图片链接的图片
     */
    private void removeAdsWithoutImage(ArrayList<AdURLModel> result) {
        // Matching items are collected first and removed afterwards, so the index loop never
        // shifts past an element. This changes the caller's list, which here is the cached
        // response list itself.
        ArrayList<AdURLModel> del = new ArrayList<AdURLModel>();
        for (int i = 0; i < result.size(); i++) {
            if (StringUtil.emptyOrNull(result.get(i).imageURL)) {
                del.add(result.get(i));
            }
        }
        result.removeAll(del);
    }

    // 取模，负数时也落在 [0, count) 内
    static int getLoopIndex(int position, int count) {
        // Example with count 3: position 4 gives 1, position -1 gives 3 - |0 % 3| - 1 = 2, and
        // position -2 gives 3 - |-1 % 3| - 1 = 1.
        return position >= 0 ? position % count : count - Math.abs((position + 1) % count) - 1;
    }

    /**
     * Puts the banner into its empty state. It sizes the container to AppConfigUtil's banner width
     * and height, finds the pager, indicator and default image, attaches the listeners, swaps the
     * scroller, then zeroes pageCount, stops auto play and shows the default image. It runs from
     * onCreateView and again from onLoadFinished, and it leaves any adapter already set on the
     * pager.
     */
    private void initBannerView() {
        if (cacheBean == null)
            cacheBean = HomeCacheBean.getInstance();
        bannerContainer = bannerView;
        //布置轮播图位置
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bannerContainer.getLayoutParams();
        lp.width = AppConfigUtil.bannerWidth;
        lp.height = AppConfigUtil.bannerHeight;
        bannerContainer.setLayoutParams(lp);

        bannerDefault = (ImageView) bannerContainer.findViewById(R.id.home_banner_default);
        pageIndicator = (CtripPageIndicator) bannerContainer.findViewById(R.id.home_banner_page);
        bannerPager = (ViewPager) bannerContainer.findViewById(R.id.home_banner_content);
        bannerPager.setOnTouchListener(touchListener);
        bannerPager.setOnPageChangeListener(pageChangeListener);
        //banner滚动优化
        DecelerateInterpolator sInterpolator = new DecelerateInterpolator(2.5f);
        try {
            Field mScroller;
            // Looks up the ViewPager field named m by reflection and sets it to a
            // HomeBannerScroller built with a decelerate interpolator of factor 2.5.
            mScroller = ViewPager.class.getDeclaredField("m");
            mScroller.setAccessible(true);
            HomeBannerScroller scroller = new HomeBannerScroller(this,
                    bannerPager.getContext(), sInterpolator);
            mScroller.set(bannerPager, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            // 替换失败时保留默认滚动器
        }

        // These resets keep the auto-scroll task idle until updateBannerView2 finds ads.
        pageCount = 0;
        autoPlaying = false;
        bannerDefault.setVisibility(View.VISIBLE);
    }

    /**
     * 点击事件监听
     */
    private View.OnClickListener clickListener = new CtripHomeIndexFragment$1(this);

    /**
     * Home's refresh (its start, a hotel order push, an urgent notice): the flight button's message
     * count and the banner, while home's page has its view.
     */
    public void onHomeShown() {
        // Before onCreateView, or after the view is gone, nothing is refreshed.
        if (getView() == null) {
            return;
        }
        updateMessageCount();
        // the banner's pages go through the activity's fragment manager, which may be starting home
        // now: its adapter is set once that has run
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateBannerView2();
            }
        });
    }

    public void onBannerChanged(int count) {
    }

    /**
     * 每3.5秒切换一次图片
     */
    Runnable autoScrollTask = new CtripHomeIndexFragment$4(this);

    /**
     * One listener instance serves both the banner pager and the hotel button, and it branches on
     * the view id.
     */
    private View.OnTouchListener touchListener = new CtripHomeIndexFragment$3(this);
    /**
     * viewpager 翻页切换监听器
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new CtripHomeIndexFragment$2(this);

    public CtripHomeIndexFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PageCode = "home";

        if (savedInstanceState != null) {
            // Clears the saved support-fragments state before super.onCreate, so child fragments
            // from an earlier instance are not restored.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root's layout params are not resolved
        // against the container.
        rootView = inflater.inflate(R.layout.fragment_home_index_new, null);

        int screenWidth = AppConfigUtil.getScreenWidth();
        centerScrollView = ((CtripScrollView) rootView.findViewById(R.id.center_content_layout));
        bannerView = rootView.findViewById(R.id.home_banner_view);
        bannerBottom = (ImageView) rootView.findViewById(R.id.home_banner_bottom);
        bannerBottom.setVisibility(View.GONE);
        // When the cached screen size is zero, it is measured again and loader 1001 is forced to
        // run. Its onLoadFinished later resets the banner through initBannerView.
        if (AppConfigUtil.getScreenWidth() == 0 || AppConfigUtil.getScreenHeight() == 0) {
            AppConfigUtil.refreshScreenSize();
            screenWidth = AppConfigUtil.getScreenWidth();
            //当保存的宽度值为0时，马上继续更新全局变量
            if (getActivity() != null) {
                getActivity().getSupportLoaderManager().initLoader(1001, null, this).forceLoad();
            }
        }

        initBannerView();

        LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.conten_grid_ayout);
        int statusHeight = getStatusBarHeight(CtripBaseApplication.getInstance());
        int tabHeight = getResources().getDimensionPixelSize(
                R.dimen.home_tab_hei);
        // Spare height is the screen height minus the status bar, the tab bar, the grid (1050/720
        // of the screen width) and the banner. Example: on a 1080x1920 screen with a 75 status
        // bar, a 150 tab bar and a 480 banner, the grid is 1575 and the spare height is -360, so
        // gridTop stays 0.
        int avilable = AppConfigUtil.getScreenHeight() - statusHeight - tabHeight
                - 1050 * screenWidth / 720 - AppConfigUtil.bannerHeight;
        int gridTop = 0;
        if (avilable > 0) {
            // Positive spare height is split evenly above and below the grid. For example, 101
            // gives 50 on each side, and the odd pixel is dropped.
            gridTop = avilable >> 1;
        }

        // The grid spans the full screen width and keeps a 720:1050 width-to-height ratio.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth,
                1050 * screenWidth / 720);
        lp.setMargins(0, gridTop, 0, gridTop);

        gridView = inflater.inflate(R.layout.fragment_home_grid, null);
        contentLayout.addView(gridView, lp);
        // The grid was just added inside rootView, so its button ids can be found there. The hotel
        // button also gets the touch listener, which stops its shake.
        View hotelView = rootView.findViewById(R.id.home_index_hotel);
        hotelView.setOnClickListener(clickListener);
        hotelView.setOnTouchListener(touchListener);
        View viewById;
        viewById = rootView.findViewById(R.id.home_index_train);
        viewById.setOnClickListener(clickListener);
        viewById = rootView.findViewById(R.id.home_index_groupon);
        viewById.setOnClickListener(clickListener);
        viewById = rootView.findViewById(R.id.home_index_weekend);
        viewById.setOnClickListener(clickListener);
        viewById = rootView.findViewById(R.id.home_index_travel);
        viewById.setOnClickListener(clickListener);
        viewById = rootView.findViewById(R.id.home_index_tickets);
        viewById.setOnClickListener(clickListener);
        viewById = rootView.findViewById(R.id.home_index_local);
        viewById.setOnClickListener(clickListener);
        viewById = rootView.findViewById(R.id.home_index_car);
        viewById.setOnClickListener(clickListener);
        viewById = rootView.findViewById(R.id.home_index_bus);
        viewById.setOnClickListener(clickListener);
        viewById = rootView.findViewById(R.id.home_index_seller);
        viewById.setOnClickListener(clickListener);
        viewById = rootView.findViewById(R.id.home_index_wealth);
        viewById.setOnClickListener(clickListener);
        viewById = rootView.findViewById(R.id.home_index_more);
        viewById.setOnClickListener(clickListener);
        viewById = rootView.findViewById(R.id.home_index_scarebuying);
        viewById.setOnClickListener(clickListener);

        //初始化抖一抖
        shakeView = hotelView.findViewById(R.id.shake_img);
        //初始化新版机票
        HomeButtonView fltBtn = ((HomeButtonView) rootView.findViewById(R.id.home_index_flight));
        // The message count is shown only when the flight button is a MessageCountView. Otherwise
        // messageView stays null and updateMessageCount does nothing.
        if (fltBtn != null) {
            if (fltBtn instanceof MessageCountView) {
                messageView = (MessageCountView) fltBtn;
                messageView.setMessageStyle(R.style.CtripMessageViewFlight);
            }
            fltBtn.setOnClickListenerToSelf(clickListener);
        }

        // If loading has already finished, the banner is filled now. Otherwise this method leaves
        // it showing the default image.
        if (AppConfigUtil.isLoadingFinished()) {
            LogUtil.d("morgan_home_banner,onCreateView, isLoading_finish = true, call updateBannerView()");
            updateBannerView2();
        }
        return rootView;
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // Every loader id gets the same database loader, with the activity as its context.
        return new CtripHomeIndexFragment$5(this, getActivity());
    }

    @Override
    public void onLoadFinished(Loader<Object> loaderObj, Object data) {
        // After the database read, the banner returns to its empty state through initBannerView.
        initBannerView();
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {

    }

    //首页图片轮播控件更新
    public void updateBannerView2() {
        // Builds the banner from the response ad list. It drops ads without an image URL. With at
        // least one left, it sets a new HomeBannerAdapter that also gets the database list, starts
        // at item 1 (the first real ad), resets the indicator to dot 0, and auto-plays only with
        // two or more ads. With a null or empty list, the default image stays and auto play is
        // off.
        if (cacheBean == null)
            cacheBean = HomeCacheBean.getInstance();
        ArrayList<AdURLModel> result = cacheBean.adListFromResponse;
        int count = 0;
        if (result != null) {
            removeAdsWithoutImage(result);
            count = result.size();
        }
        if (count > 0) {
            pageCount = count;
            bannerPager.setAdapter(new HomeBannerAdapter(this, getFragmentManager(),
                    result, cacheBean.adListFromDataBase));
            bannerPager.setCurrentItem(1, false);
            pageIndicator.setPageCount(count);
            pageIndicator.setCurrentPage(0);
            autoPlaying = count > 1;
            if (autoPlaying) {
                // Removing before posting leaves only one pending task across repeated calls.
                handler.removeCallbacks(autoScrollTask);
                handler.postDelayed(autoScrollTask, 3500);
            }
            bannerDefault.setVisibility(View.GONE);
        } else {
            autoPlaying = false;
            bannerDefault.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPause() {
        //stop scrolling by handler
        handler.removeCallbacks(autoScrollTask);
        super.onPause();
    }

    @Override
    public void onResume() {
        updateMessageCount();
        //start scrolling by handler
        if (bannerPager.getAdapter() != null) {
            // Restarts only after an adapter has been set. The task itself still checks
            // autoPlaying and pageCount, so a one-ad banner runs once without moving.
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, 3500);
        }
        startShakeAnimation();
        super.onResume();
    }

    public void startShakeAnimation() {
        // 播放抖动动画
        if (shakeView != null) {
            // Clears any running animation before starting a fresh shake, and this runs on every
            // resume.
            ShakeAnimation shakeAnimation = new ShakeAnimation(shakeView, 150);
            shakeView.clearAnimation();
            shakeView.startAnimation(shakeAnimation);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // With the new gateway, the refresh is left to the host's onHomeIndexStart, which requires
        // the activity to be a CtripHomeActivity. Otherwise the fragment refreshes itself through
        // onHomeShown.
        if (BusinessConfig.GATEWAY_IS_NEW) {
            if (getActivity() != null)
                ((CtripHomeActivity) getActivity()).onHomeIndexStart();
        } else {
            onHomeShown();
        }
    }

    /**
     * On the new gateway this shows FlightDynamicHelper's unread count. Otherwise it shows the
     * value of FlightActivityProvider's getShowBoardDetailTypeId.
     */
    public void updateMessageCount() {
        if (messageView != null) {
            if (BusinessConfig.GATEWAY_IS_NEW) {
                messageView.setMessageCount(FlightDynamicHelper.getInstance().getUnreadCount());
            } else {
                messageView.setMessageCount(FlightActivityProvider.getInstance().getShowBoardDetailTypeId());
            }
        }
    }

}
