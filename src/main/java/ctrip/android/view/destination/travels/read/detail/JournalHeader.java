/*
 * Builds and drives the header row of a journal detail list. The header holds a blurred cover
 * image, title, label, author, view, like and comment counts, a travel-info table and a
 * product-count panel. The constructor inflates the layout, adds it to the list as a header and
 * shows placeholder state. Later, bind fills every part from a detail response, and refresh binds
 * and may fetch fresh counts over the network. The cover height is shared state: it rests at a
 * third of the screen height, adjustCoverHeight stretches it during a drag and animateCoverHeight
 * returns it to rest. Click handlers capture the response and the activity, so data from bind
 * stays reachable after the call returns.
 */
package ctrip.android.view.destination.travels.read.detail;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import ctrip.android.view.R;
import ctrip.android.view.destination.common.LoadModeSettings;
import ctrip.android.view.destination.external.DestinationUrls;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.external.HotelListLauncher;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.android.view.destination.travels.ReplyCountFormatter;
import ctrip.android.view.destination.travels.cenum.IteLabel;
import ctrip.android.view.destination.travels.read.ItineraryBuildResult;
import ctrip.android.view.destination.travels.read.ItineraryDetailActivity;
import ctrip.android.view.destination.travels.read.ItineraryNodeConverter;
import ctrip.android.view.destination.travels.read.TextFormatUtil;
import ctrip.android.view.destination.travels.read.schedule.ScheduleLauncher;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.PinnedSectionListView;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.animator.animation.IntegerEvaluator;
import ctrip.base.logical.component.animator.animation.PropertyAnimator;
import ctrip.base.logical.component.widget.CtripCircleImageView;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.business.districtEx.DistrictProductCountSearchResponse;
import ctrip.business.districtEx.model.JournalAuthorModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.help.DestFileUtil;
import ctrip.sender.destination.help.ImageHelper;
import ctrip.sender.destination.help.ItineraryHelper;
import ctrip.sender.destination.inter.ModuleManager;

public class JournalHeader {
    /**
     * Computed once, when the class loads, from the application's display metrics, and never
     * recomputed. For example, a screen 1920 px tall gives a resting cover height of 640 px.
     */
    private static final int headerHeight = CtripBaseApplication.getInstance().getResources().getDisplayMetrics().heightPixels / 3;
    /**
     * Holds the last unblurred cover, either the placeholder or the loaded image; loadCover blurs
     * this bitmap for display.
     */
    Bitmap coverBitmap;
    FrameLayout coverContainer;
    ImageView coverImage;
    private View rootView, dividerView;
    private TextView titleView, labelView,
            authorNameView,
            lookCountView, commentCountView, loveCountView;
    private TextView hotelCountView, sightCountView, restaurantCountView, vacationCountView,
            travelDayView, travelTimeView, averagePriceView, travelFriendView;
    private View commentCountContainer, loveCountContainer, lookCountContainer, productPanel, productPanelDivider;
    private CtripCircleImageView authorAvatar;
    private LinearLayout scheduleLayout, journalLinkLayout;
    /**
     * Used when the schedule overview is opened, where it is cast to PinnedSectionListView.
     */
    ListView listView;
    FragmentActivity activity;
    /**
     * Set by bindTravelInfo and read by the schedule click handler when it fires, so a click uses
     * the itinerary from the most recent bind.
     */
    ItineraryBuildResult itineraryDetail;

    /**
     * initHeaderViews must run first, because setTitle, loadCover and the visibility calls below
     * all dereference views that it assigns.
     */
    public JournalHeader(FragmentActivity activity, LayoutInflater inflater, ListView listView, String title, String coverUrl) {
        initHeaderViews(listView, inflater);
        this.activity = activity;
        this.listView = listView;
        setTitle(title);
        loadCover(coverUrl);
        // INVISIBLE keeps the space these views take up in the layout, so the header keeps its
        // size until bind fills them in.
        authorNameView.setVisibility(View.INVISIBLE);
        labelView.setVisibility(View.INVISIBLE);
        hideCounts();
    }


    /**
     * Formats each count with formatCountText and reveals all three containers; hideCounts is the
     * inverse and hides the same three.
     */
    private void showCounts(int lookCount, int loveCount, int commentCount) {
        lookCountView.setText(ReplyCountFormatter.formatCountText(lookCount));
        loveCountView.setText(ReplyCountFormatter.formatCountText(loveCount));
        commentCountView.setText(ReplyCountFormatter.formatCountText(commentCount));
        lookCountContainer.setVisibility(View.VISIBLE);
        loveCountContainer.setVisibility(View.VISIBLE);
        commentCountContainer.setVisibility(View.VISIBLE);
    }

    private void initHeaderViews(ListView listView, LayoutInflater inflater) {

        rootView = inflater.inflate(R.layout.ite_header, null);
        // Added to the list as a header, so the whole block scrolls with the list content.
        listView.addHeaderView(rootView);
        coverImage = (ImageView) rootView.findViewById(R.id.image);
        coverContainer = (FrameLayout) rootView.findViewById(R.id.image_container);
        // The cover starts at the resting height. adjustCoverHeight and animateCoverHeight later
        // change this same layout-params height.
        coverContainer.getLayoutParams().height = headerHeight;
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        dividerView = rootView.findViewById(R.id.divider);
        /** 作者view */
        authorNameView = (TextView) rootView.findViewById(R.id.journalAuthor);

        /** 浏览的view */
        lookCountView = (TextView) rootView.findViewById(R.id.journalReviews);
        commentCountContainer = rootView.findViewById(R.id.journalReviewsLeft);
        loveCountView = (TextView) rootView.findViewById(R.id.journalLikes);
        loveCountContainer = rootView.findViewById(R.id.journalLikesLeft);
        commentCountView = (TextView) rootView.findViewById(R.id.journalComments);
        lookCountContainer = rootView.findViewById(R.id.journalCommentsLeft);
        labelView = (TextView) rootView.findViewById(R.id.journalLabel);
        titleView = (TextView) rootView.findViewById(R.id.ite_title);
        authorAvatar = (CtripCircleImageView) rootView.findViewById(R.id.journalAuthorAvatar);


        /***********************************************************************************
         ****************************下面是快速导览布局等初始化******************************
         ***********************************************************************************/
        /* 顶上的布局 */
        productPanel = rootView.findViewById(R.id.productPanel);
        productPanelDivider = rootView.findViewById(R.id.scheduleDivider);
        // The product panel and its divider start hidden; only a successful product-count response
        // with at least one non-zero count reveals them.
        productPanel.setVisibility(View.GONE);
        productPanelDivider.setVisibility(View.GONE);
        travelDayView = (TextView) rootView.findViewById(R.id.travelDay);
        travelTimeView = (TextView) rootView.findViewById(R.id.travelTime);
        averagePriceView = (TextView) rootView.findViewById(R.id.averagePrice);
        travelFriendView = (TextView) rootView.findViewById(R.id.travelFriend);
        /* 像酒店、门票等图标 */
        hotelCountView = (TextView) rootView.findViewById(R.id.hoteCount);
        sightCountView = (TextView) rootView.findViewById(R.id.sightCount);
        restaurantCountView = (TextView) rootView.findViewById(R.id.restaurantCount);
        vacationCountView = (TextView) rootView.findViewById(R.id.vacationCount);
        scheduleLayout = (LinearLayout) rootView.findViewById(R.id.scheduleLayout);
        journalLinkLayout = (LinearLayout) rootView.findViewById(R.id.journalLinkLayout);
    }

    /**
     * With no cover image URL, the avatar is hidden and gets no click listener. Otherwise it loads
     * without disc caching, in ARGB_8888, and falls back to the default avatar for an empty URI or
     * a failed load.
     */
    private void loadAuthorAvatar(CtripCircleImageView avatarView, final JournalAuthorModel model) {
        if (StringUtil.isEmpty(model.coverImg)) {
            avatarView.setVisibility(View.GONE);
        } else {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheOnDisc(false);
            builder.bitmapConfig(Bitmap.Config.ARGB_8888);
            builder.showImageForEmptyUri(R.drawable.avatar_default);
            builder.showImageOnFail(R.drawable.avatar_default);
            ImageLoaderHelper.displayImage(model.coverImg, avatarView, builder.build(),null);
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.track("c_profile");
                    // A click is always tracked, but the user page opens only when a userId is
                    // present.
                    if (!StringUtil.isEmpty(model.userId)) {
                        H5Launcher.openH5Formatted(coverContainer.getContext(), "", DestinationUrls
                                .userPagePath, model.userId);
                    }
                }
            });
        }
    }

    /**
     * Writes fresh counts into the caller's response object, so later readers of that same
     * response see the updated numbers.
     */
    final void applyCounts(DistrictJournalDetailSearchResponse response, int lookCount, int loveCount, int commentCount) {
        response.lookCount = lookCount;
        response.loveCount = loveCount;
        response.commentCount = commentCount;

    }

    /**
     * Requests product counts for the journal, passing the district of the cached location city,
     * or 0 when no city is cached. Failure is ignored and the panel keeps its current visibility.
     */
    private void loadProductCounts(final DistrictJournalDetailSearchResponse response) {
        CityModel cityModel = CityModelHelper.getCahcheLocationCity();
        ModuleManager.getDistrictJournalSender().sendDistrictProductCountSearchRequest(new DataEvent<DistrictProductCountSearchResponse>() {
            @Override
            public void onSuccess(DistrictProductCountSearchResponse model) {
                // Each int is turned into a string by concatenation before TextFormatUtil formats
                // it.
                hotelCountView.setText(TextFormatUtil.formatText(model.hotelCount + ""));
                sightCountView.setText(TextFormatUtil.formatText(model.sightCount + ""));
                restaurantCountView.setText(TextFormatUtil.formatText(model.restaurantCount + ""));
                vacationCountView.setText(TextFormatUtil.formatText(model.vacationCount + ""));
                // One non-zero count is enough to show the panel: for example, counts of 0, 3, 0
                // and 0 reveal it. When all four are 0, its visibility is left unchanged rather
                // than hidden.
                if (model.hotelCount != 0 || model.sightCount != 0 || model.restaurantCount != 0 || model
                        .vacationCount != 0) {
                    productPanel.setVisibility(View.VISIBLE);
                    productPanelDivider.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
            }
        }, response.journalId, 0, cityModel == null ? 0 : cityModel.districtID);
    }


    /**
     * A null or empty title falls back to a fixed placeholder title.
     */
    private void setTitle(String title) {
        if (StringUtil.isEmpty(title)) {
            title = "未命名的游记";
            titleView.setText(title);
        } else {
            titleView.setText(title);
        }
    }

    /**
     * A null author model hides both the avatar and the name with GONE.
     */
    private void bindAuthor(final DistrictJournalDetailSearchResponse response) {
        /** 和作者相关 */
        if (response.authorModel == null) {
            authorAvatar.setVisibility(View.GONE);
            authorNameView.setVisibility(View.GONE);
        } else {
            String name = response.authorModel.nickName;
            loadAuthorAvatar(authorAvatar, response.authorModel);
            // An empty nickname only clears the text and leaves visibility alone, so on a first
            // bind the name stays INVISIBLE from the constructor.
            if (TextUtils.isEmpty(name)) {
                authorNameView.setText("");
            } else {
                authorNameView.setText(name);
                authorNameView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindTravelInfo(final DistrictJournalDetailSearchResponse response) {
        /* 行程天数，具体时间， */
        itineraryDetail = ItineraryNodeConverter.buildItinerary(response);
        travelDayView.setText(TextFormatUtil.formatText(response.travelDayCount));
        travelTimeView.setText(TextFormatUtil.formatText(response.travelTime));
        travelFriendView.setText(TextFormatUtil.formatText(response.travelFriend));
        averagePriceView.setText(TextFormatUtil.formatPrice(response.averagePrice));
        // A price of 0 counts as blank because an empty string is passed in its place, while a
        // non-zero price is checked as the RMB symbol plus the amount. The table is hidden only
        // when the price and the three other values are all blank.
        if (TextFormatUtil.allBlank(response.averagePrice == 0 ? ""
                : StringUtil.getCurrencySymbol("RMB") + response.averagePrice,
                response.travelDayCount, response.travelTime, response.travelFriend)) {
            rootView.findViewById(R.id.hotel_table).setVisibility(View.GONE);
        }
        scheduleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track("c_schedule_overview");
                // listView must really be a PinnedSectionListView here, or this cast fails at
                // click time.
                new ScheduleLauncher(activity, (PinnedSectionListView) listView, itineraryDetail, response).show();
            }
        });

        // The deals link gets a listener only outside view mode 2 and only for a positive
        // journalId; otherwise tapping it does nothing.
        if (2 != ItineraryDetailActivity.getViewMode() && response
                .journalId > 0) {
            journalLinkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.track("c_odds_overview");
                    HotelListLauncher.openTehuiPage(activity, response.journalId);
                }
            });
        }

        // In view mode 2, the recommendation section is removed from the header entirely.
        if (2 == ItineraryDetailActivity.getViewMode()) {
            rootView.findViewById(R.id.travel_recommend_view).setVisibility(View.GONE);
        }
    }

    private void hideCounts() {

        // INVISIBLE rather than GONE keeps the layout stable while counts are being refetched.
        lookCountContainer.setVisibility(View.INVISIBLE);
        loveCountContainer.setVisibility(View.INVISIBLE);
        commentCountContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing when the cover already sits at the resting height. Otherwise it animates from
     * the current height back to rest over 240 ms, with an accelerate-decelerate curve.
     */
    public void animateCoverHeight() {
        if (headerHeight != coverContainer.getHeight()) {

            PropertyAnimator animator = PropertyAnimator.of(new IntegerEvaluator() {
                @Override
                public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                    // The evaluator also writes each interpolated value into the cover's layout
                    // params as a side effect, which is what actually resizes the view on each
                    // frame. For example, it runs from 800 px down to 640 px.
                    Integer value = super.evaluate(fraction, startValue, endValue);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) coverContainer.getLayoutParams();
                    layoutParams.height = value;
                    coverContainer.setLayoutParams(layoutParams);
                    return value;
                }
            }, coverContainer.getHeight(), headerHeight);

            animator.setDuration(240);
            animator.setInterpolator(AnimationUtils.loadInterpolator(coverContainer.getContext(),
                    android.R.anim.accelerate_decelerate_interpolator));
            animator.start();

        }
    }

    /**
     * Uses formatCount, not the formatCountText that showCounts uses, and changes neither
     * visibility nor the response object.
     */
    public void setLoveCount(int loveCount) {
        loveCountView.setText(ReplyCountFormatter.formatCount(loveCount));
    }

    /**
     * A null response is ignored, which leaves the constructor's placeholder state on screen.
     */
    public void bind(final DistrictJournalDetailSearchResponse response) {
        if (response == null) {
            return;
        }
        /********************
         * 和游记标签相关
         ********************/
        IteLabel ite = IteLabel.getIteLabelByType(response.label);
        // The label is shown only when the type maps to an IteLabel whose color is not
        // transparent; an unknown type hides it with GONE.
        if (ite != null && ite.getLableColor() != Color.TRANSPARENT) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(ite.name);
            labelView.setBackgroundColor(ite.getLableColor());
        } else {
            labelView.setVisibility(View.GONE);
        }

        /** 和浏览量评论量相关 */
        showCounts(response.lookCount, response.loveCount, response.commentCount);

        /** 和产品小卡片相关 */
        loadProductCounts(response);
        /** 和作者相关 */
        bindAuthor(response);

        /** 和标题相关 */
        setTitle(response.title);

        /** 封面相关 */
        loadCover(response.coverImg);

        /** 快速导览顶上那一栏相关 */
        bindTravelInfo(response);
    }

    /**
     * The placeholder or loaded bitmap is kept in coverBitmap, and a blurred copy is what the view
     * displays.
     */
    public void loadCover(String covercoverUrl) {
        // A null or empty URL shows the placeholder drawable, blurred, immediately and without any
        // network load.
        if (StringUtil.isEmpty(covercoverUrl)) {
            coverBitmap = ImageHelper.setImageViewWithResource(
                    CtripBaseApplication.getInstance(), coverImage, R.drawable.global_header_placeholder);
            coverImage.setImageBitmap(ImageLoaderHelper.blurBitmap(coverBitmap, 100));
        } else {
            String coverUrl = DestFileUtil.getImgUrl(covercoverUrl);
            // FIT_XY applies while the loader's own image is showing; the completion callback then
            // switches to CENTER_CROP for the blurred result. A failed load never reaches that
            // callback.
            coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoaderHelper.displayImage(coverUrl, coverImage,
                    AsyncImageLoaderHelper.getCtripDispalyImageOption(), new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, android.graphics.Bitmap loadedImage) {
                            coverBitmap = loadedImage;
                            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            coverImage.setImageBitmap(ImageLoaderHelper.blurBitmap(coverBitmap, 100));
                        }
                    });
        }
    }

    /**
     * Always binds first. Counts are refetched only outside view mode 2, and only when
     * ItineraryHelper reports the journal both by local id and by remote journalId.
     */
    public void refresh(String joid, final DistrictJournalDetailSearchResponse response, final ItineraryDetailView itineraryDetailView) {
        bind(response);
        if (ItineraryDetailActivity.getViewMode() != 2) {
            if (ItineraryHelper.hasLocal(joid) && ItineraryHelper.hasRemote(response.journalId)) {
                // The counts stay hidden until the refetch succeeds; after a failure they remain
                // hidden.
                hideCounts();
                ModuleManager.getDistrictJournalSender().searchDistrictJournalDetail(new DataEvent<DistrictJournalDetailSearchResponse>() {


                    @Override
                    public void onSuccess(DistrictJournalDetailSearchResponse newResp) {
                        showCounts(newResp.lookCount, newResp.loveCount, newResp.commentCount);
                        // Besides updating the view, the new counts are copied into the original
                        // response and the full new response is passed to the detail view.
                        applyCounts(response, newResp.lookCount, newResp.loveCount, newResp.commentCount);
                        itineraryDetailView.updateJournalAndSource(newResp, null);

                    }


                    @Override
                    public void onFail(int errorCode, ResponseModel responseModel) {
                    }
                }, response.journalId, 3, LoadModeSettings.getInstance().getLoadSize());
            }
        }
    }

    @SuppressLint("NewApi")
    public int getHeaderTop() {
        return rootView.getTop();
    }

    /**
     * Like setLoveCount, this formats with formatCount and does not touch visibility or the
     * response.
     */
    public void setCommentCount(final int commentCount) {
        commentCountView.setText(ReplyCountFormatter.formatCount(commentCount));
    }

    public void adjustCoverHeight(int delta) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) coverContainer.getLayoutParams();
        // Only half the drag distance is applied, so the cover stretches at half the finger speed.
        // For example, a delta of 30 grows it by 15 px. A shrink stops at the resting height, so
        // the cover never goes below it.
        layoutParams.height = Math.max(headerHeight, layoutParams.height + delta / 2);
        coverContainer.setLayoutParams(layoutParams);
    }

    /**
     * True while the measured height differs from the resting height, such as after a drag and
     * until animateCoverHeight finishes.
     */
    public boolean isCoverResized() {
        return headerHeight != coverContainer.getHeight();
    }

    /**
     * Removes the divider from layout with GONE, so it takes no space; nothing in this class shows
     * it again.
     */
    public void hideDivider() {
        dividerView.setVisibility(View.GONE);
    }


}
