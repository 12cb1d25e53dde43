/*
 * Shows a list of recommended hotels and one car-rental card beneath a flight screen, filling both
 * from service requests and drawing them into the layout inflated in onCreateView. Callers set the
 * search request, and optionally the car info, before the view is built. onActivityCreated and
 * onResume both call showRecommendHotels. It either renders the loaded hotelList or sends a
 * request whose success callback renders that same list. The car card is requested from
 * onCreateView when carInfoList has entries, and updateCarView draws it from carProduct. Both
 * sections stay hidden for NonMemberLogin users, and image loads tagged with logTag are cancelled
 * in onStop.
 */
package ctrip.android.view.flight.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.android.view.hotel.HotelPages;
import ctrip.android.view.urihandle.UriRouter;
import ctrip.base.core.image.loader.ImageLoader3;
import ctrip.base.logical.component.widget.CtripSelfImageView;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.SettingsStore;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.carProduct.model.remdinfoModel;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.hotel.HotelRecommendListSearchRequest;
import ctrip.business.hotel.model.HotelModel;
import ctrip.business.util.EnumUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.enumclass.FlagOfHotelSearchResponseEnum;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.model.FlightCarProductViewModel;
import ctrip.sender.flight.common.sender.FlightCommonSender;
import ctrip.sender.flight.inland.sender.FlightOrderResultSender;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.HotelListCacheBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FlightRecommendedFragment extends CtripServiceFragment implements View.OnClickListener {

    /**
     * Handles clicks from the two views that register this fragment as their listener: the list
     * header text set up in showListHeader and the car button wired in updateCarView. Each click
     * logs an action code before it navigates.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.view_special_text:
                CtripActionLogUtil.logCode("c_hotel_more");
                openHotelList();

                break;
            case R.id.recommend_car_cta:
                CtripActionLogUtil.logCode("c_car");
                openCarUrl();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one hotel row. The layout depends on showHotelImage, and ivHotel is only looked up in
     * the image layout, so it is used only under the same flag at the end. Every badge is set
     * explicitly to VISIBLE or GONE from a bit in hotel.flag, tested with EnumUtil.isContainEnum.
     */
    private View createHotelView(HotelModel hotel) {

        View viewContextHotel = null;
        CtripSelfImageView ivHotel = null;

        if (showHotelImage) {
            viewContextHotel = getActivity().getLayoutInflater().inflate(
                    R.layout.hotel_list_item, null);
            ivHotel = (CtripSelfImageView) viewContextHotel.findViewById(R.id.iv_hotel_img);
            // The item's own split line is hidden because addHotelViews inserts a separate 1dp
            // gray divider between rows.
            viewContextHotel.findViewById(R.id.iv_hotellist_item_split).setVisibility(View.GONE);
        } else {
            viewContextHotel = getActivity().getLayoutInflater().inflate(
                    R.layout.hotel_search_result_item_novicedetail, null);
        }

        TextView tvHotelName = (TextView) viewContextHotel.findViewById(R.id.tv_hotel_name);
        TextView tvScore = (TextView) viewContextHotel.findViewById(R.id.tv_grade);
        ImageView ivWifi = (ImageView) viewContextHotel.findViewById(R.id.iv_wifi);
        ImageView ivPark = (ImageView) viewContextHotel.findViewById(R.id.iv_park);
        TextView tvGrade = (TextView) viewContextHotel.findViewById(R.id.tv_night_score);
        TextView tvLocation = (TextView) viewContextHotel.findViewById(R.id.tv_distance);
        TextView tvPrice = (TextView) viewContextHotel.findViewById(R.id.tv_total_price);
        TextView tvPromote = (TextView) viewContextHotel.findViewById(R.id.iv_promote);
        TextView tvCoupon = (TextView) viewContextHotel.findViewById(R.id.iv_coupon);
        TextView tvGift = (TextView) viewContextHotel.findViewById(R.id.iv_gift);
        CtripTextView ctvDiscount = (CtripTextView) viewContextHotel.findViewById(R.id.tv_discount);
        CtripTextView ctvCashBak = (CtripTextView) viewContextHotel
                .findViewById(R.id.tv_cashback_rate);
        ImageView ivEmptyRoom = (ImageView) viewContextHotel.findViewById(R.id.iv_empty_room);
        CtripTextView ctvAppCouponDec = (CtripTextView) viewContextHotel
                .findViewById(R.id.ctv_app_coupon_dec);

        tvHotelName.setText(hotel.hotelName);

        String sScore = hotel.customerPoint;
        if (!StringUtil.emptyOrNull(sScore)) {
            // Rounds the score to one decimal through scoreFormat and parses it back; for example,
            // "4.56" becomes 4.6 and is shown as "4.6". A result of 0 or less leaves the label
            // empty.
            double dScore = StringUtil.toDouble(scoreFormat.format(StringUtil.toFloat(sScore)));
            if (dScore > 0) {
                sScore = Double.toString(dScore);
                // The number gets the large bold red style and the appended score suffix gets the
                // smaller one, with the split point at sScore.length().
                SpannableStringBuilder style = new SpannableStringBuilder(sScore + getString(R.string.hotel_score));
                style.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_ft35_bold_red),
                        0, sScore.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_ft20_bold_red),
                        sScore.length(), (sScore + getString(R.string.hotel_score)).length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvScore.setText(style);
            } else {
                tvScore.setText("");
            }
        } else {
            tvScore.setText("");
        }

        tvLocation.setText(hotel.zoneName);
        // The zone name is preferred, and the location name is used only when the zone name is
        // empty.
        if (StringUtil.emptyOrNull(hotel.zoneName))
            tvLocation.setText(hotel.locationName);

        String sPriceSign = hotel.currency;
        String sPriceValue = hotel.lowestPrice;
        String sPriceEnd = getResources().getString(R.string.price_per_night);
        // Only the code RMB, in any case, is replaced by the localized currency sign; other
        // currency codes are shown as given.
        if (sPriceSign.equalsIgnoreCase("RMB"))
            sPriceSign = getResources().getString(R.string.sign_rmb);

        // The text is sign + value + per-night suffix, styled in three consecutive spans: grey
        // sign, bold red value, red suffix. For example, a 1-character sign and the value "328"
        // give the ranges 0-1, 1-4 and 4-end.
        SpannableStringBuilder style = new SpannableStringBuilder(sPriceSign + sPriceValue
                + sPriceEnd);
        style.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_ft18_grey), 0,
                sPriceSign.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_ft23_bold_red),
                sPriceSign.length(), (sPriceSign + sPriceValue).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_ft18_red),
                (sPriceSign + sPriceValue).length(),
                (sPriceSign + sPriceValue + sPriceEnd).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPrice.setText(style);

        int flag = hotel.flag;

        // getStarText chooses between the star label and the grade label from the same flag.
        tvGrade.setText(getStarText(flag, hotel.star));

        if (EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.WIFI)) {
            ivWifi.setVisibility(View.VISIBLE);
        } else {
            ivWifi.setVisibility(View.GONE);
        }

        if (EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.Park)) {
            ivPark.setVisibility(View.VISIBLE);
        } else {
            ivPark.setVisibility(View.GONE);
        }

        if (EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.Promote)) {
            tvPromote.setVisibility(View.VISIBLE);

        } else {
            tvPromote.setVisibility(View.GONE);
        }
        if (EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.Coupon)) {
            tvCoupon.setVisibility(View.VISIBLE);
        } else {
            tvCoupon.setVisibility(View.GONE);
        }
        if (EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.Gift)) {
            tvGift.setVisibility(View.VISIBLE);
        } else {
            tvGift.setVisibility(View.GONE);
        }

        // The special price remark appears only when one of Tonight, ZhuanXiang or CountOff is set
        // and the remark is non-empty.
        if (EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.Tonight)
                || EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.ZhuanXiang)
                || EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.CountOff)) {
            if (!StringUtil.emptyOrNull(hotel.specialPriceRemark)) {
                ctvAppCouponDec.setVisibility(View.VISIBLE);
                ctvAppCouponDec.setText(hotel.specialPriceRemark);
            } else {
                ctvAppCouponDec.setVisibility(View.GONE);
            }
        } else {
            ctvAppCouponDec.setVisibility(View.GONE);
        }

        // The Discount bit controls both the discount tag and the cashback label, and
        // hotel.cashBackType chooses the cashback format.
        if (EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.Discount)) {
            ctvDiscount.setVisibility(View.VISIBLE);

            if (hotel.cashBackType == 1) {
                // 1 表示钱
                ctvCashBak.setVisibility(View.VISIBLE);
                ctvCashBak.setText("￥" + hotel.cashBack);
            } else if (hotel.cashBackType == 2) {
                // 2 表示折扣
                float fCashBak = StringUtil.toFloat(hotel.cashBack);
                // For type 2 the value is a fraction: "0.05" becomes 5 after the ×100, then gets
                // formatted and a % suffix. A zero or negative value hides the label.
                if (fCashBak <= 0) {
                    ctvCashBak.setVisibility(View.GONE);
                } else {
                    ctvCashBak.setVisibility(View.VISIBLE);
                    ctvCashBak.setText(StringUtil.formatFloat(fCashBak * 100) + "%");
                }
            } else {
                ctvCashBak.setVisibility(View.GONE);
            }

        } else {
            ctvDiscount.setVisibility(View.GONE);
            ctvCashBak.setVisibility(View.GONE);
        }

        if (EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.FullRoom)) {
            ivEmptyRoom.setVisibility(View.VISIBLE);
        } else {
            ivEmptyRoom.setVisibility(View.GONE);
        }

        // The same placeholder drawable covers the default, error and no-image states. Loads carry
        // logTag so that onStop can cancel them.
        if (showHotelImage) {
            String sURL = hotel.hotelURL;
            ivHotel.setDefaultID(R.drawable.home_default_icon);
            ivHotel.setErrorID(R.drawable.home_default_icon);
            ivHotel.setNoImageID(R.drawable.home_default_icon);
            mAsyncImageLoader.displayImage(logTag, ivHotel, sURL);
        }
        return viewContextHotel;
    }

    /**
     * Adds one row per hotel, each 96.5dp tall converted to pixels and sharing a single
     * LayoutParams instance. A click on a row opens that hotel's detail page. A 1dp gray divider
     * follows every row except the last, so three hotels give row, line, row, line, row.
     */
    private void addHotelViews(ArrayList<HotelModel> hotels, ViewGroup parent) {
        int count = hotels.size();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dipToPixel(96.5f));
        for (int i = 0; i < count; i++) {
            final HotelModel hotel = hotels.get(i);
            final View hotelItemView = createHotelView(hotel);
            if (hotelItemView != null) {
                hotelItemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View vi) {
                        CtripActionLogUtil.logCode("c_hotel_item");
                        openHotelDetail(hotel);
                    }
                });
                parent.addView(hotelItemView, params);
            }

            if (i < count - 1) {
                View line = new View(getActivity());
                line.setBackgroundColor(getResources().getColor(R.color.gray_e));
                parent.addView(line, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil
                        .dipToPixel(getResources().getDisplayMetrics(), 1)));
            }
        }
    }

    /**
     * Renders hotelList when it already has entries. Otherwise it requests hotels only when
     * showLoading is true and recommendEnabled is set. onResume passes false, so returning to the
     * page re-renders without a new request. onActivityCreated passes true through reloadHotels.
     */
    private void showRecommendHotels(boolean showLoading) {
        if (hotelList != null && hotelList.size() > 0) {
            recommendContainer.setVisibility(View.VISIBLE);
            renderHotelList(hotelList);
        } else if (showLoading && recommendEnabled) {

            recommendContainer.setVisibility(View.VISIBLE);
            requestRecommendHotels();
        }
    }

    // The switch is read from the config cache first and falls back to the database value.
    private boolean isHotelImageEnabled() {
        String value = SettingsStore.getInstance().get(DatabaseAccess.HOTEL_IMAGE_SWITCH);
        if (TextUtils.isEmpty(value)) {
            value = DatabaseAccess.getParamDicValue(DatabaseAccess.HOTEL_IMAGE_SWITCH);
            // The database value is cached back into SettingsStore, so later calls skip the
            // database lookup.
            SettingsStore.getInstance().put(DatabaseAccess.HOTEL_IMAGE_SWITCH, value);
        }
        // Only the exact string "T" enables hotel images; any other value, including null,
        // disables them.
        return "T".equals(value);
    }

    private void reloadHotels() {
        showRecommendHotels(true);
    }

    /**
     * Fills a detail cache bean with the search dates and gets the detail request from
     * FlightOrderResultSender. It then starts that request with a cancelable progress dialog, the
     * bean as view data and the class that ActivityRegistry resolves for HotelPages.detailPage()
     * as the jump target. Nothing starts while the fragment is detached.
     */
    private void openHotelDetail(HotelModel hotel) {

        HotelDetailCacheBean hotelCacheBean = new HotelDetailCacheBean();
        hotelCacheBean.checkInDate = searchRequest.checkInDate;
        hotelCacheBean.checkOutDate = searchRequest.checkOutDate;

        SenderResultModel senderResultModel = FlightOrderResultSender.getInstance()
                .sendGetHotelDetailFormOther(hotelCacheBean, hotel.hotelID,
                        searchRequest.checkInDate,
                        searchRequest.checkOutDate, 1);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                senderResultModel);
        builder.setShowProcess(true).setCancelable(true).setJumpFirst(true)
                .setViewData(hotelCacheBean)
                .setJumpClass(ActivityRegistry.getInstance().resolve(HotelPages.detailPage()));
        if (getActivity() != null)
            BusinessDialogHelper.startBusiness(builder.create(), this,
                    (CtripBaseActivityV2) getActivity());
    }

    private String[] starTexts;
    private String[] gradeTexts;

    /**
     * Both arrays are loaded lazily on first use, which needs the fragment to be attached for
     * getResources(). The star index is looked up with StringUtil.getArrayItem.
     */
    public String getStarText(int flag, int star) {
        if (starTexts == null) {
            starTexts = getResources().getStringArray(R.array.hotel_star);
        }

        if (gradeTexts == null) {
            gradeTexts = getResources().getStringArray(R.array.hotel_grade);
        }

        // The CtripStar bit selects the star labels; otherwise the grade labels are used. Both
        // arrays are indexed by the same star value.
        return EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.CtripStar) ? StringUtil.getArrayItem(
                starTexts, star) : StringUtil.getArrayItem(gradeTexts, star);
    }

    /**
     * Tag passed to every displayImage call in this class and to ImageLoader3.cancelByTag in
     * onStop, so setLogTag should be called before any image loads.
     */
    public String logTag = "FlightRecommendedFragment";

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    /**
     * Passed to FlightCommonSender.sendRecommendHotelList and later rendered by businessSuccess
     * and showRecommendHotels. The field is never reassigned, so the request and its callbacks use
     * the same instance.
     */
    private ArrayList<HotelModel> hotelList = new ArrayList<HotelModel>();

    private boolean showHotelImage = false;
    /**
     * Must be set through setSearchRequest before the view is shown, because showListHeader,
     * openHotelList and openHotelDetail read its city ID and dates directly.
     */
    private HotelRecommendListSearchRequest searchRequest;

    public void setSearchRequest(HotelRecommendListSearchRequest searchRequest) {
        this.searchRequest = searchRequest;
    }

    /**
     * Static, so it is shared by all instances. When false, no hotel request is sent and only an
     * already-loaded list can appear.
     */
    public static boolean recommendEnabled = true;

    private static DecimalFormat scoreFormat;

    static {
        // Keeps one fractional digit; createHotelView uses it to round customer scores.
        scoreFormat = new DecimalFormat("########.0");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    CtripLoadingLayout loadingLayout;
    View recommendContainer;
    CtripLoadingLayout carLoadingLayout;
    View carContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.recommend_layout, null);

        loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.recommend_loading_layout);
        loadingLayout.hideLoading();

        // On failure the hotel section is hidden. On success hotelList is rendered if it has
        // entries and the section is hidden otherwise. Cancel does nothing and leaves the layout
        // unchanged.
        loadingLayout.setCallBackListener(new LoadingCallback() {
            @Override
            public void businessFail(String tag, ResponseModel viewModel, boolean showToast) {
                LogUtil.d("---businessFail --token==" + tag);
                recommendContainer.setVisibility(View.GONE);
                loadingLayout.hideLoading();
            }

            @Override
            public void businessSuccess(String tag, ResponseModel viewModel, boolean showToast) {
                LogUtil.d("---businessSuccess --token==" + tag);
                loadingLayout.hideLoading();

                if (hotelList != null && hotelList.size() > 0) {
                    renderHotelList(hotelList);
                } else {
                    recommendContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void businessCancel(String tag, ResponseModel viewModel) {
            }
        });

        recommendContainer = view.findViewById(R.id.hotel_list_layout);
        // Read once for each created view, before any row is built, so every row in that view uses
        // the same layout choice.
        showHotelImage = isHotelImageEnabled();
        // NonMemberLogin users never see the hotel section; onActivityCreated and onResume skip
        // loading for them as well.
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin) {
            recommendContainer.setVisibility(View.GONE);
        }

        carLoadingLayout = (CtripLoadingLayout) view.findViewById(R.id.car_loading_layout);
        carLoadingLayout.hideLoading();

        carContainer = view.findViewById(R.id.recommend_car_layout);
        // The car card starts hidden; only updateCarView makes it visible.
        carContainer.setVisibility(View.GONE);
        // The car request is sent only if setCarInfoList supplied entries before the view was
        // created.
        if (carInfoList != null && carInfoList.size() > 0) {
            requestCarProduct();
        }

        return view;
    }

    /**
     * Copies the entries into the fragment's own list. Null or empty input leaves the previous
     * list as it was instead of clearing it.
     */
    public void setCarInfoList(ArrayList<remdinfoModel> carInfoList) {
        if (carInfoList != null && carInfoList.size() > 0) {
            this.carInfoList.clear();
            this.carInfoList.addAll(carInfoList);
        }
    }

    /**
     * Passed to hasEnableUseCarSever together with carInfoList; updateCarView and openCarUrl read
     * its title, image, texts and link.
     */
    private FlightCarProductViewModel carProduct = new FlightCarProductViewModel();
    private ArrayList<remdinfoModel> carInfoList = new ArrayList<remdinfoModel>();
    /**
     * On failure both the car card and its loading layout are hidden. On success the card is drawn
     * from carProduct.
     */
    private ActionCallback carCallback = new ActionCallback() {

        @Override
        public void businessFail(String token, ResponseModel viewModel, boolean showToast) {
            carLoadingLayout.hideLoading();
            carContainer.setVisibility(View.GONE);
            carLoadingLayout.setVisibility(View.GONE);
        }

        @Override
        public void businessSuccess(String token, ResponseModel viewModel, boolean showToast) {
            carLoadingLayout.hideLoading();
            updateCarView();
        }
    };

    /**
     * Shows the car card only for users who are not NonMemberLogin and only when carProduct has a
     * non-empty title. It fills the image, title and subtitle and wires the button to onClick. It
     * runs from carCallback and from every onResume, so it redraws from the current carProduct.
     * Any exception while binding is caught and printed.
     */
    final void updateCarView() {
        try {
            if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin && carProduct != null && !StringUtil.emptyOrNull(carProduct.title)) {
                carContainer.setVisibility(View.VISIBLE);
                // The image loader is obtained lazily here, the same way as in renderHotelList,
                // because either method can run first.
                if (mAsyncImageLoader == null) {
                    mAsyncImageLoader = ImageLoader3.getInstance();
                }
                CtripSelfImageView imageView = (CtripSelfImageView) carContainer.findViewById(R.id.car_image);
                imageView.setDefaultID(R.drawable.home_default_icon);
                imageView.setErrorID(R.drawable.car_default_icon);
                imageView.setNoImageID(R.drawable.car_default_icon);


                mAsyncImageLoader.displayImage(logTag, imageView, carProduct.imrUrl);

                String price = carProduct.showPrice;
                TextView tvTitle = (TextView) carContainer.findViewById(R.id.tv_car_title);
                tvTitle.setText(carProduct.title);

                TextView tvSmallTiltle = (TextView) carContainer.findViewById(R.id.tv_car_small_title);
                tvSmallTiltle.setText(carProduct.subTitle);
                Button button = (Button) carContainer.findViewById(R.id.recommend_car_cta);

                button.setOnClickListener(this);
            } else {
                carContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first hotel load passes showLoading as true, so a request is sent if no list is
        // loaded yet.
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin) {
            reloadHotels();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The container is emptied before rows are added, so repeated renders from onResume and the
     * success callback do not duplicate entries.
     */
    private void renderHotelList(ArrayList<HotelModel> hotelList) {
        if (mAsyncImageLoader == null) {
            mAsyncImageLoader = ImageLoader3.getInstance();
        }
        LinearLayout listContainer = (LinearLayout) recommendContainer.findViewById(R.id.hotel_list_container);
        listContainer.removeAllViews();

        if (hotelList != null && hotelList.size() > 0) {
            showListHeader();
            addHotelViews(hotelList, listContainer);
        }

    }

    /**
     * Shows the split line and the "more" text above the list. The city name comes from the flight
     * city table only when cityID is positive; otherwise an empty name is put into the format
     * string. The first two characters get the grey style and the rest get a second text
     * appearance. Tapping the text routes to onClick.
     */
    private void showListHeader() {
        recommendContainer.findViewById(R.id.view_middle_split_line).setVisibility(View.VISIBLE);
        CtripTextView ctvSpecial = (CtripTextView) recommendContainer.findViewById(R.id.view_special_text);
        ctvSpecial.setVisibility(View.VISIBLE);
        CityModel cityModel1 = null;
        if (searchRequest.cityID > 0) {
            cityModel1 = FlightDBUtils.getWorldFlightCityModelByStr(1, searchRequest.cityID + "");
        }
        String sMessage = String.format(getString(R.string.more_special),
                cityModel1 != null ? cityModel1.cityName : "");

        SpannableStringBuilder builder = new SpannableStringBuilder(sMessage);
        builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_ft17_grey3), 0, 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(
                new TextAppearanceSpan(getActivity(), 2131625041), 2,
                sMessage.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ctvSpecial.setText(builder);

        ctvSpecial.setOnClickListener(this);
    }

    /**
     * Requests recommended hotels with hotelList as the target and searchRequest as the input. The
     * loading indicator appears only when the sender returned a request. No progress dialog is
     * shown, because the loading layout and its callback handle the result.
     */
    private void requestRecommendHotels() {
        SenderResultModel senderResultModel = FlightCommonSender.getIns()
                .sendRecommendHotelList(hotelList, searchRequest);
        if (senderResultModel != null && loadingLayout != null)
            loadingLayout.showLoading();

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setShowProcess(false).setLoadingLayout(loadingLayout);
        if (getActivity() != null)
            BusinessDialogHelper.startBusiness(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Opens the hotel list through an implicit SEARCH intent that setPackage limits to this app's
     * package. The city and dates travel in a CtripPageExchangeModel under the extra key
     * "CtripBaseExchangeModel".
     */
    private void openHotelList() {

        HotelListCacheBean hotelListCacheBean = new HotelListCacheBean();
        hotelListCacheBean.cityModel = FlightDBUtils.getWorldFlightCityModelByStr(1, searchRequest.cityID + "");
        hotelListCacheBean.checkInDate = searchRequest.checkInDate;
        hotelListCacheBean.checkOutDate = searchRequest.checkOutDate;
        Intent hotelIntent = new Intent("android.intent." +
                "action.SEARCH");
        CtripPageExchangeModel exchangeModel = new CtripPageExchangeModel();
        exchangeModel.setViewCache(hotelListCacheBean);
        Bundle extras = new Bundle();
        extras.putParcelable("CtripBaseExchangeModel", exchangeModel);
        hotelIntent.putExtras(extras);
        hotelIntent.setPackage("ctrip.android.view");
        startActivity(hotelIntent);

    }

    private void openCarUrl() {

        // Only valid URLs are handed to UriRouter; anything else does nothing.
        if (StringUtil.isValidUrl(carProduct.hrefUrl))
            UriRouter.handleOutsideUri(carProduct.hrefUrl);
    }

    /**
     * Proceeds only when the sender returns a request. Before starting, it passes the new token to
     * cancelOtherSession under "CAN_USE_CAR_SESSION". Results arrive in carCallback.
     */
    private void requestCarProduct() {
        SenderResultModel resultModel = FlightCommonSender.getIns().hasEnableUseCarSever(carInfoList, carProduct);
        if (resultModel != null) {
            if (carLoadingLayout != null)
                carLoadingLayout.showLoading();
            cancelOtherSession("CAN_USE_CAR_SESSION", resultModel.getToken());
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
            builder.setShowProcess(true).setServiceCallback(carCallback);
            if (getActivity() != null)
                BusinessDialogHelper.startBusiness(builder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin) {
            // Passes false, so resuming re-renders the loaded hotels without sending another
            // request.
            showRecommendHotels(false);
        }
        updateCarView();
    }

    @Override
    public void onStop() {
        // Pending image loads for this tag are cancelled before super.onStop.
        ImageLoader3.cancelByTag(logTag);
        super.onStop();
    }

}
