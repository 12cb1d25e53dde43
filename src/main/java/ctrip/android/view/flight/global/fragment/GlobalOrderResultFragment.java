/*
 * Renders the page shown after an international flight booking, filled from an
 * IntFlightOrderResultCacheBean taken from mViewData when the view is created. onCreateView binds
 * the views and then runs a fixed sequence of binders: order rows, total amount, result message,
 * reminder, coupon, tour activity, share button and an ad request. The order cache bean must be in
 * place before any of them, since they read it. Network work (quick registration, recommended
 * hotels, order and hotel detail) goes through a sender, then cancelOtherSession with a
 * per-purpose key, then BusinessDialogHelper.navigate, and results come back through the callback
 * fields. Dialogs carry string tags that onPositiveBtnClick dispatches on, and login status
 * decides whether the register panel or the FlightRecommendedFragment is shown; this is rechecked
 * on resume and when the fragment is unhidden.
 */
package ctrip.android.view.flight.global.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.fragment.FlightADFragment;
import ctrip.android.view.flight.common.fragment.FlightRecommendedFragment;
import ctrip.android.view.flight.global.MyGlobalOrderDetailActivity;
import ctrip.android.view.flight.inland.fragment.FlightPassengerHelper;
import ctrip.android.view.h5.url.H5UseCarURL;
import ctrip.android.view.hotel.HotelActivityClasses;
import ctrip.android.view.urihandle.UriRouter;
import ctrip.base.core.image.loader.ImageLoader3;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripSelfImageView;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.SettingsStore;
import ctrip.base.logical.util.WeChatHelper;
import ctrip.business.basicModel.BasicStringModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flightCommon.model.FLightADSearchExtensionModel;
import ctrip.business.hotel.model.HotelModel;
import ctrip.business.util.EnumUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.enumclass.FlagOfHotelSearchResponseEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.enumclass.FlightADPageTypeEnum;
import ctrip.sender.flight.common.model.OrderInfoViewModel;
import ctrip.sender.flight.common.sender.FlightCommonSender;
import ctrip.sender.flight.global.bean.IntFlightOrderResultCacheBean;
import ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean;
import ctrip.sender.flight.global.sender.IntFlightOrderResultSender;
import ctrip.sender.widget.PersonUtil;
import ctrip.viewcache.PageTagConstant;
import ctrip.viewcache.hotel.HotelDetailCacheBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements View.OnClickListener for its own buttons and DialogButtonListener3 so that dialogs
 * opened with this fragment as listener report their buttons back by tag.
 */
public class GlobalOrderResultFragment extends FlightADFragment
        implements View.OnClickListener, DialogButtonListener3 {
    /**
     * Shared pattern that rounds a hotel score to one decimal in createHotelView. There is no
     * forced zero before the point, so a score below one formats without a leading zero, and 4.56
     * becomes 4.6.
     */
    private static DecimalFormat priceFormat;
    /**
     * Host activity, captured in onCreateView before setTotalAmount uses it to build text styles;
     * it stays null until then.
     */
    private Context context;

    private TextView orderResultTitle;
    private TextView orderResultSubtitle;
    private CtripEditText phoneEditText;

    /**
     * Phone number read from the register field when the register button is clicked;
     * submitQuickRegister sends this field, so it must be set before that call.
     */
    private String mobileNumber;
    /**
     * Star label arrays, loaded by getStarText on its first call and reused for every hotel row
     * afterwards.
     */
    private String[] starNames;
    private String[] ctripStarNames;

    //支付成功后推荐酒店的tag
    private CtripTextView recommendTitle;
    //安全提醒
    private TextView reminderView;

    View registerLayout;
    View recommendLayout;
    private View couponLayout;
    private View couponShareView;
    private TextView couponCodeText;
    private TextView couponExpireText;
    /**
     * Coupon code copied from the result model by showCoupon. buildCouponText and
     * copyCouponAndShare both read it, so they only work after a coupon has been shown.
     */
    private String validCode;
    private CtripLoadingLayout loadingLayout;
    //去往调用cache的bean
    IntFlightOrderResultCacheBean orderCacheBean;
    //是否是往返
    boolean isRoundTrip;
    //Tour活动信息
    private ViewStub activityStub;
    //多条订单中，第一条订单信息
    private View firstOrderDivider;
    /**
     * These first-order views stay hidden when there is a single order; bindOrderInfoList then
     * fills only the second set.
     */
    private RelativeLayout firstOrderLayout;
    private TextView firstOrderDescription;
    private TextView firstOrderDateText;
    //最后一条订单信息（只有一条订单时也用这里）
    private RelativeLayout secondOrderLayout;
    private TextView secondOrderDescription;
    /**
     * Panel for the first-order share offer, shown or hidden by updateShareVisibility.
     */
    private View shareView;
    private TextView secondOrderDateText;

    /**
     * Car offer views found by bindCarViews; carLayout must be bound before bindClickListeners
     * attaches this fragment as its click listener.
     */
    RelativeLayout carLayout;
    TextView carTextFirst;
    TextView carTextSecond;


    static {
        priceFormat = new DecimalFormat("########.0");
    }


    /**
     * Chooses the hotel row layout: true selects the layout with a thumbnail, which
     * createHotelView fills through the image loader. onCreateView sets it from loadRegisterFlag.
     */
    private boolean useImageLayout = false;

    /**
     * Standard fragment factory: arguments go through setArguments so they survive recreation, and
     * the public no-argument constructor below stays available for the framework.
     */
    public static GlobalOrderResultFragment newInstance(Bundle argument) {
        GlobalOrderResultFragment fragment = new GlobalOrderResultFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    public GlobalOrderResultFragment() {
        super();
    }

    /**
     * Looks up the car offer panel and its two text lines; only useCarListener fills the texts.
     */
    private void bindCarViews(View root) {
        carLayout = (RelativeLayout) root.findViewById(R.id.present_use_car_layout);
        carTextFirst = (TextView) root.findViewById(R.id.global_use_car_present_text_first);
        carTextSecond = (TextView) root.findViewById(R.id.global_use_car_present_text_second);
    }

    /**
     * Fills one order row: the description, then the order ID followed by the formatted departure
     * date in a grey span, then a click handler that opens that order's detail. A null model
     * leaves the row untouched.
     */
    private void bindOrderInfo(RelativeLayout info, TextView description, TextView date, OrderInfoViewModel orderInfoViewModel) {
        if (null != orderInfoViewModel) {
            // Captured as final so the click listener below opens the detail for this row's own
            // order.
            final long orderID = orderInfoViewModel.orderID;

            String idText = Long.toString(orderID);

            if (null != description) {
                description.setText(orderInfoViewModel.orderDescription);
            }

            if (null != date) {
                SpannableStringBuilder dateText = new SpannableStringBuilder();
                Calendar departDate = DateUtil.toCalendar(orderInfoViewModel.departDate);
                String departDateString = "";


                if (null != departDate) {
                    departDateString = DateUtil.formatCalendar(departDate, 7);
                }

                // 订单号后拼接出发日期，一行放不下时在订单号后换行
                if (!StringUtil.isEmpty(departDateString)) {
                    // Only a non-empty date is wrapped in the start-date template, so a departDate
                    // that does not convert to a calendar adds nothing after the ID.
                    departDateString = CtripBaseApplication.getInstance().getString(R.string.flight_global_globalorderresult_start_date, new Object[] { departDateString });
                }
                dateText.append(idText).append(departDateString);
                // The grey style covers only the date suffix, because the span starts at the total
                // length minus the date length. With a 10-digit ID and a 12-character date suffix
                // the span runs from 10 to 22; an empty date gives a zero-length span at the end.
                dateText.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.A18_888888), dateText.length() - departDateString.length(), dateText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Estimates whether description, ID and date fit on one line, using the screen
                // width minus 50dp as the available width. At density 3 on a 1080px screen that is
                // 1080 - 150 = 930px; a 500px description plus a 250px ID plus a 300px date is
                // 1050px, so a newline goes in after the ID.
                float descriptionTextLength = description.getPaint().measureText(orderInfoViewModel.orderDescription);
                float totalLayLenght = ScreenUtil.getScreenWidth() - DensityUtil.dipToPixel(50f);
                float dateLength = 0;
                float orderIDLength = 0;
                // The text appearance is switched so that each part is measured with the paint it
                // will be drawn with. The red style, set second, stays as the view's base
                // appearance, and the grey span then overrides the date part.
                date.setTextAppearance(CtripBaseApplication.getInstance(), R.style.A18_888888);
                dateLength = date.getPaint().measureText(departDateString);
                date.setTextAppearance(CtripBaseApplication.getInstance(), R.style.F18_FFFFFF_RED);
                orderIDLength = date.getPaint().measureText(idText);
                if (totalLayLenght < descriptionTextLength + dateLength + orderIDLength) {
                    // Inserting at the ID length puts the break between ID and date; the existing
                    // grey span shifts one character right along with the inserted text.
                    dateText.insert(idText.length(), "\n");
                }

                date.setText(dateText);
            }

            if (null != info) {
                info.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The click is logged before the double-click guard, so every tap is
                        // logged, but the detail request is skipped when ClickUtil reports a fast
                        // double click.
                        CtripActionLogUtil.logCode("c_item");
                        if (ClickUtil.isFastDoubleClick()) {
                            return;
                        }
                        if (isRoundTrip) {
                        }
                        goOrderDetail("" + orderID);
                    }
                });
            }
        }
    }

    /**
     * Builds the total label with three spans: label prefix, currency sign and amount. With amount
     * 2580 the spans run 0 to 3, 3 to 4 and 4 to 8. When the result model is null the amount is
     * empty and the last span has zero length. It uses the context field, so it must run after
     * onCreateView sets it.
     */
    private void setTotalAmount(TextView totalAmount) {
        // 合计
        String totalAmountText = "总额：￥" + (null != orderCacheBean.flightOrderResultInfoModel ? orderCacheBean.flightOrderResultInfoModel.orderTotalAmount : "");
        SpannableStringBuilder amountText = new SpannableStringBuilder(totalAmountText);
        amountText.setSpan(new TextAppearanceSpan(context, R.style.A20_464646), 0, "总额：".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountText.setSpan(new TextAppearanceSpan(context, R.style.NA18_D5222E), "总额：".length(), "总额：".length() + "￥".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountText.setSpan(new TextAppearanceSpan(context, R.style.NA20_FF5000), "总额：".length() + "￥".length(), totalAmountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalAmount.setText(amountText);
    }

    /**
     * Splits the server message on a vertical bar into title and subtitle. "A|B" sets both and
     * shows the subtitle. "A" or "A|" sets only the title, because split drops trailing empty
     * parts. A lone bar splits into nothing and leaves both views as they were. An empty message
     * only hides the subtitle and keeps the layout's title.
     */
    private void setOrderResultMessage(String response) {
        if (StringUtil.isEmpty(response)) {
            orderResultSubtitle.setVisibility(View.GONE);
        } else if (response.contains("|")) {
            String[] results = response.split("\\|");

            if (results.length == 1) {
                orderResultTitle.setText(results[0]);
                orderResultSubtitle.setVisibility(View.GONE);
            } else if (results.length > 1) {
                orderResultTitle.setText(results[0]);
                orderResultSubtitle.setText(results[1]);
                orderResultSubtitle.setVisibility(View.VISIBLE);
            }
        } else {
            orderResultTitle.setText(response);
            orderResultSubtitle.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a two-button dialog whose clicks come back to this fragment by tag. It does nothing
     * when the activity is gone, is finishing, or is not a CtripBaseActivityV2.
     */
    private void showExecuteDialog(String dialogTitle, String dialogContent, String postiveText, String negativeText,
                                   String tag, boolean spaceable, boolean backable) {
        if (null != getActivity() && !getActivity().isFinishing() && getActivity() instanceof CtripBaseActivityV2) {

            CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag)
                    .setDialogTitle(dialogTitle)
                    .setDialogContext(dialogContent)
                    .setPostiveText(postiveText)
                    .setNegativeText(negativeText)
                    .setSpaceable(spaceable)
                    .setBackable(backable)
                    .creat();

            DialogHelper2.showDialog(getFragmentManager(), model, this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Shows a one-button dialog; an empty singleText keeps the builder's default button label. The
     * cast requires the host to be a CtripBaseActivityV2.
     */
    private void showSingleDialog(String title, String context, String singleText, boolean spaceable, boolean backable, String tag) {
        if (null != getActivity()) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);

            builder
                    .setDialogTitle(title)
                    .setDialogContext(context)
                    .setSpaceable(spaceable)
                    .setBackable(backable);

            if (!StringUtil.isEmpty(singleText)) {
                builder.setSingleText(singleText);
            }

            CtripDialogExchangeModel model = builder.creat();

            DialogHelper2.showDialog(getFragmentManager(), model, this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * 展示推荐酒店列表
     *
     * @param hotels
     */
    private void showRecommendHotels(ArrayList<HotelModel> hotels) {
        // loadRecommendSection set the title to INVISIBLE so that its space is kept; it becomes
        // visible here, when rows are about to be added.
        recommendTitle.setVisibility(View.VISIBLE);

        // mAsyncImageLoader is inherited and is set here on first use, because createHotelView
        // calls displayImage on it for the image layout.
        if (null == mAsyncImageLoader) {
            mAsyncImageLoader = ImageLoader3.getInstance();
        }

        LinearLayout detailLayout = (LinearLayout) recommendLayout.findViewById(R.id.hotel_list_layout);
        // Old rows are removed first so a second call replaces the list instead of appending to
        // it.
        detailLayout.removeAllViews();
        addHotelViews(hotels, detailLayout);
    }

    /**
     * 逐个加入酒店View，相邻两个之间加一条分隔线
     */
    private void addHotelViews(ArrayList<HotelModel> hotels, ViewGroup parent) {
        // For n hotels this adds n rows and n - 1 one-dp dividers; three hotels give row, divider,
        // row, divider, row. The divider depends on the index alone, so it is added even when a
        // row view is null.
        int hotelsCount = hotels.size();
        LinearLayout.LayoutParams hotelLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < hotelsCount; i++) {
            final HotelModel hotelSimpleModel = hotels.get(i);

            View hotelView = createHotelView(hotelSimpleModel);
            if (null != hotelView) {
                // Each listener closes over its own final model, so a tap opens the hotel of that
                // row.
                hotelView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CtripActionLogUtil.logCode("c_recommend");
                        if (isRoundTrip) {
                        }
                        goHotelDetail(hotelSimpleModel);
                    }
                });
                parent.addView(hotelView, hotelLayoutParam);
            }
            if (i < hotelsCount - 1) {
                View divider = new View(getActivity());
                divider.setBackgroundColor(getResources().getColor(R.color.ctrip_blue_lightest));
                parent.addView(divider, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipToPixel(getResources()
                        .getDisplayMetrics(), 1)));
            }
        }
    }

    /**
     * 创建酒店简单信息View
     */
    private View createHotelView(HotelModel
                                         hotel) {
        View mHotelView;
        CtripSelfImageView hotelThumbYImg = null;
        // Only the image layout has a thumbnail view; in the mini layout hotelThumbYImg stays null
        // and is used only when useImageLayout is true.
        if (useImageLayout) {
            mHotelView = getActivity().getLayoutInflater().inflate(R.layout.global_order_detail_good_hotel_image_layout, null);
            hotelThumbYImg = (CtripSelfImageView) mHotelView.findViewById(R.id.hotel_thumbY_img);
        } else {
            mHotelView = getActivity().getLayoutInflater().inflate(R.layout.global_order_detail_good_hotel_mini_layout, null);
        }
        //控件
        TextView hotelNameText = (TextView) mHotelView.findViewById(R.id.hotelName_simple);
        TextView scoreText = (TextView) mHotelView.findViewById(R.id.score);
        ImageView wifiTag = (ImageView) mHotelView.findViewById(R.id.wifi_tag);
        ImageView parkTag = (ImageView) mHotelView.findViewById(R.id.park_tag);
        TextView starText = (TextView) mHotelView.findViewById(R.id.star);
        TextView zoneText = (TextView) mHotelView.findViewById(R.id.zone);
        TextView priceText = (TextView) mHotelView.findViewById(R.id.price_from);
        TextView promoteTag = (TextView) mHotelView.findViewById(R.id.promote_tag);
        TextView couponTag = (TextView) mHotelView.findViewById(R.id.coupon_tag);
        TextView giftTag = (TextView) mHotelView.findViewById(R.id.gift_tag);

        CtripTextView discountTag = (CtripTextView) mHotelView.findViewById(R.id.discount_tag);
        CtripTextView cashBackTag = (CtripTextView) mHotelView.findViewById(R.id.cash_back_tag);

        CtripTextView specialPriceTag = (CtripTextView) mHotelView.findViewById(R.id.special_price_tag);
        ImageView fullTag = (ImageView) mHotelView.findViewById(R.id.full_icon);

        //酒店名
        hotelNameText.setText(hotel.hotelName);
        String scoreStr = hotel.customerPoint;

        if (StringUtil.isEmpty(scoreStr)) {
            scoreText.setText("");
        } else {
            // The score string is parsed as a float, rounded to one decimal by priceFormat, then
            // parsed back to a double, so 4.56 shows as 4.6 followed by the favor suffix. A result
            // of zero or less clears the text.
            double score = StringUtil.toDouble(priceFormat.format(StringUtil.toFloat(scoreStr)));
            if (score > 0) {
                String scoreString = Double.toString(score);
                SpannableStringBuilder builder = new SpannableStringBuilder(scoreString + getString(R.string.hotelFavor));
                // The two spans meet at the score length: the number gets the Score style and the
                // suffix gets ScoreRed.
                builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.Score), 0, scoreString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.ScoreRed), scoreString.length(), (scoreString + getString(R.string.hotelFavor)).length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                scoreText.setText(builder);
            } else {
                scoreText.setText("");
            }

        }
        //商圈名
        zoneText.setText(hotel.zoneName);
        // Falls back to locationName when the hotel has no zone name.
        if (StringUtil.isEmpty(hotel.zoneName)) {
            zoneText.setText(hotel.locationName);
        }
        //价格
        String currency = hotel.currency;
        String lowestPrice = hotel.lowestPrice;
        String unit = getResources().getString(R.string.hotelDetailUnease);
        // Only the RMB code, in any letter case, is replaced with the currency symbol resource.
        // Other codes are shown as given, and their longer length moves the span offsets below.
        if (currency.equalsIgnoreCase("RMB")) {
            currency = getResources().getString(R.string.symbolRMoney);
        }

        // Three spans cover currency, price and unit. With a one-character symbol and price 358
        // they run 0 to 1, 1 to 4, and 4 to 4 plus the unit length.
        SpannableStringBuilder builder = new SpannableStringBuilder(currency + lowestPrice + unit);
        builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.ScoreGrey), 0, currency.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.ScorePrice), currency.length(), (currency + lowestPrice).length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.ScoreLight), (currency + lowestPrice).length(), (currency + lowestPrice + unit)
                .length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        priceText.setText(builder);
        //星级
        int flag = hotel.flag;
        //星级&携程星
        starText.setText(getStarText(flag, hotel.star));
        //WIFI
        if (EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.WIFI)) {
            // Each tag view below gets an explicit visibility in every branch, tested against one
            // bit of the hotel flag, so a row never keeps the layout's default for these tags.
            wifiTag.setVisibility(View.VISIBLE);
        } else {
            wifiTag.setVisibility(View.GONE);
        }
        //停车场
        if (EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.Park)) {
            parkTag.setVisibility(View.VISIBLE);
        } else {
            parkTag.setVisibility(View.GONE);
        }
        //优惠
        if (EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.Promote)) {
            promoteTag.setVisibility(View.VISIBLE);
        } else {
            promoteTag.setVisibility(View.GONE);
        }
        //优惠券
        if (EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.Coupon)) {
            couponTag.setVisibility(View.VISIBLE);
        } else {
            couponTag.setVisibility(View.GONE);
        }
        //免费送
        if (EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.Gift)) {
            giftTag.setVisibility(View.VISIBLE);
        } else {
            giftTag.setVisibility(View.GONE);
        }

        //特惠
        if (EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.CountOff) || EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.ZhuanXiang)
                || EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.Tonight)) {
            // The special-price tag needs one of the three special flags and also a non-empty
            // remark; if either is missing, the tag is hidden.
            if (!StringUtil.isEmpty(hotel.specialPriceRemark)) {
                specialPriceTag.setVisibility(View.VISIBLE);
                specialPriceTag.setText(hotel.specialPriceRemark);
            } else {
                specialPriceTag.setVisibility(View.GONE);
            }
        } else {
            specialPriceTag.setVisibility(View.GONE);
        }

        //折扣，返现
        if (EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.Discount)) {
            discountTag.setVisibility(View.VISIBLE);

            // Cash back is only considered when the Discount flag is set. Type 1 shows a fixed
            // amount after a yuan sign. Type 2 treats cashBack as a rate, so 0.05 becomes 5 before
            // formatting and a percent sign is added; a rate of zero or below hides the tag. Any
            // other type hides it.
            if (hotel.cashBackType == 1) {
                cashBackTag.setVisibility(View.VISIBLE);
                cashBackTag.setText("￥" + hotel.cashBack);
            } else if (hotel.cashBackType == 2) {
                cashBackTag.setVisibility(View.VISIBLE);
                float rate = StringUtil.toFloat(hotel.cashBack);
                if (rate <= 0) {
                    cashBackTag.setVisibility(View.GONE);
                } else {
                    cashBackTag.setVisibility(View.VISIBLE);
                    cashBackTag.setText(StringUtil.formatFloat(rate * 100) + "%");
                }
            } else {
                cashBackTag.setVisibility(View.GONE);
            }
        } else {
            discountTag.setVisibility(View.GONE);
            cashBackTag.setVisibility(View.GONE);
        }
        //满房
        if (EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.FullRoom)) {
            fullTag.setVisibility(View.VISIBLE);
        } else {
            fullTag.setVisibility(View.GONE);
        }

        // The tag passed to displayImage is the same tag that onStop cancels, so pending thumbnail
        // loads stop when the page stops.
        if (useImageLayout) {
            String url = hotel.hotelURL;

            hotelThumbYImg.setDefaultID(R.drawable.common_img_default_400_160);
            hotelThumbYImg.setErrorID(R.drawable.common_img_default_400_160);
            hotelThumbYImg.setNoImageID(R.drawable.common_img_default_400_160);
            mAsyncImageLoader.displayImage("GlobalOrderResultFragment", hotelThumbYImg, url);
        }

        return mHotelView;
    }

    /**
     * Uses the Ctrip star names when the CtripStar flag bit is set and the standard star names
     * otherwise, indexing either array with starCode through StringUtil.getArrayItem. Both arrays
     * are loaded on the first call and then kept in fields.
     */
    public String getStarText(int flag, int starCode) {
        if (ctripStarNames == null) {
            ctripStarNames = getResources().getStringArray(R.array.ctrip_star_filter_text);
        }
        if (starNames == null) {
            starNames = getResources().getStringArray(R.array.hotel_star_filter_text);
        }
        return EnumUtil.isContainEnum(flag, FlagOfHotelSearchResponseEnum.CtripStar) ? StringUtil.getArrayItem(
                ctripStarNames, starCode) : StringUtil.getArrayItem(starNames, starCode);
    }

    /**
     * Decides the recommended hotel section from the arrival city. A Global city hides the
     * section. Otherwise a non-empty cached recommendHotelList is shown directly, and a null or
     * empty list triggers loadRecommendHotels, whose result arrives in loadingCallback.
     */
    public void loadRecommendSection() {
        if (CityModel.CountryEnum.Global == orderCacheBean.arriveCity.countryEnum) {
            recommendLayout.setVisibility(View.GONE);
        } else {
            recommendLayout.setVisibility(View.VISIBLE);
            recommendTitle.setVisibility(View.INVISIBLE);
            ArrayList<HotelModel> recommendList = orderCacheBean.recommendHotelList;
            if (null != recommendList && recommendList.size() > 0) {
                showRecommendHotels(recommendList);
            } else {
                loadRecommendHotels();
            }
        }
    }

    /**
     * Returns an empty string when the number is acceptable and an error message otherwise;
     * callers test for emptiness rather than a flag. Empty input is caught before PersonUtil,
     * whose zero result marks the number as invalid.
     */
    private String validateMobile(String mobile) {
        String errorMsg = "";

        if (StringUtil.isEmpty(mobile)) {
            errorMsg = "请填写手机号码";
        } else if (PersonUtil.isMobileNumber(mobile) == 0) {
            errorMsg = "手机号码不合法";
        }

        return errorMsg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mInflateView;
        PageCode = "flight_int_orderresult";
        mInflateView = inflater.inflate(R.layout.flight_global_orderresultfragment, null);
        // The cast expects mViewData to hold an IntFlightOrderResultCacheBean. Every later step
        // reads orderCacheBean, so this assignment has to come first.
        orderCacheBean = (IntFlightOrderResultCacheBean) mViewData;
        phoneEditText = (CtripEditText) mInflateView.findViewById(R.id.phone_text);
        phoneEditText.setBackgroundResource(R.drawable.white_bg_without_border_selector);
        context = getActivity();

//第一条订单
        firstOrderDivider = mInflateView.findViewById(R.id.global_orderresult_order_divider);
        firstOrderLayout = (RelativeLayout) mInflateView.findViewById(R.id.global_orderresult_order_first);
        firstOrderDescription = (TextView) mInflateView.findViewById(R.id.global_orderresult_order_first_desc);
        firstOrderDateText = (TextView) mInflateView.findViewById(R.id.global_orderresult_order_first_date);
//最后一条订单
        secondOrderLayout = (RelativeLayout) mInflateView.findViewById(R.id.global_orderresult_order_second);
        secondOrderDescription = (TextView) mInflateView.findViewById(R.id.global_orderresult_order_second_desc);
        secondOrderDateText = (TextView) mInflateView.findViewById(R.id.global_orderresult_order_second_date);
        activityStub = (ViewStub) mInflateView.findViewById(R.id.global_orderresult_activity_stub);
        // bindOrderInfoList runs right after the order views are found, because it writes to them.
        // isRoundTrip is only set further down, and the row click handlers read it only when
        // tapped.
        bindOrderInfoList();
//分享
        shareView = mInflateView.findViewById(R.id.global_share_layout);
        
        // The header reads departure city, a dash, arrival city, four spaces, then the trip type
        // label. A trip type other than OW or RT leaves the label empty and isRoundTrip at its
        // default of false.
        String departToArrive = orderCacheBean.departCity.cityName + "-" + orderCacheBean.arriveCity.cityName;
        String departTypeText = "";
        if (TripTypeEnum.OW == orderCacheBean.tripType) {
            departTypeText = "单程";
            isRoundTrip = false;
        } else if (TripTypeEnum.RT == orderCacheBean.tripType) {
            departTypeText = "往返";
            isRoundTrip = true;
        }

        String title = departToArrive + "    " + departTypeText;

        TextView departTitleText = (TextView) mInflateView.findViewById(R.id.global_orderresult_head_bar_title);
        departTitleText.setText(title);

        TextView totalAmountText = (TextView) mInflateView.findViewById(R.id.global_orderresult_total_amount);
        setTotalAmount(totalAmountText);

        CtripTitleView titleView = (CtripTitleView) mInflateView.findViewById(R.id.flight_global_orderresult_ctriptitle);
        titleView.setOnTitleClickListener(titleClickListener);

        orderResultTitle = (TextView) mInflateView.findViewById(R.id.flight_global_order_result_title);
        orderResultSubtitle = (TextView) mInflateView.findViewById(R.id.flight_global_order_result_subtitle);
        orderResultSubtitle.setVisibility(View.GONE);

        // flightOrderResultInfoModel is read here without a null check, as it also is in
        // bindOrderInfoList, showReminder and showCoupon, so the page needs it in order to build.
        setOrderResultMessage(orderCacheBean.flightOrderResultInfoModel.orderResultMsg);

        loadingLayout = (CtripLoadingLayout) mInflateView.findViewById(R.id.result_string);
        // This layout hands the recommended hotel result to loadingCallback, because
        // loadRecommendHotels registers the layout as its activity entry.
        loadingLayout.setCallBackListener(loadingCallback);

        recommendLayout = mInflateView.findViewById(R.id.recommendedHotel);
        recommendTitle = (CtripTextView) recommendLayout.findViewById(R.id.recommend_hotel_title);

        registerLayout = mInflateView.findViewById(R.id.register_layout);
        reminderView = (TextView) mInflateView.findViewById(R.id.global_orderresult_reminder_text);
        couponLayout = mInflateView.findViewById(R.id.global_orderresult_coupon_layout);
        couponShareView = mInflateView.findViewById(R.id.global_orderresult_coupon_share_layout);
        couponCodeText = (TextView) mInflateView.findViewById(R.id.global_orderresult_coupon_code_text);
        couponExpireText = (TextView) mInflateView.findViewById(R.id.global_orderresult_coupon_expire_date_text);

        // With a non-member login the recommended hotels are hidden, and the register panel is
        // shown only when this user ID is not registered yet. Any other login status hides the
        // register panel.
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin) {
            recommendLayout.setVisibility(View.GONE);

            if (SessionCache.getInstance().getIsUseridRegisted()) {
                registerLayout.setVisibility(View.GONE);
            } else {
                registerLayout.setVisibility(View.VISIBLE);
                setupRegisterView();
            }
        } else {
            registerLayout.setVisibility(View.GONE);
        }

        // createHotelView picks its layout from this flag, so rows built after this point use the
        // chosen layout.
        useImageLayout = loadRegisterFlag();

        // bindCarViews must come before bindClickListeners, which sets the listener on carLayout.
        bindCarViews(mInflateView);
        bindClickListeners();
        showReminder();
        showCoupon();
        showTourActivity();

        // 查看行程
        CtripInfoBar flightInfoBar = (CtripInfoBar) mInflateView.findViewById(R.id.flight_customer_intl_order_detail_flight_trip);
        flightInfoBar.setOnClickListener(this);

        // The trip entry is kept only for MemberLogin; non-member and any other status hide it.
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
            flightInfoBar.setVisibility(View.GONE);
        }

        updateShareVisibility();

        // A single ad extension segment describes the trip: departure and arrival city codes, with
        // departDate and returnDate as its times. loadAD places the ad in the given layout id.
        ArrayList<FLightADSearchExtensionModel> extModel = new ArrayList<FLightADSearchExtensionModel>();
        FLightADSearchExtensionModel model = new FLightADSearchExtensionModel();
        model.segmentID = 1;
        model.dCityCode = orderCacheBean.departCity.cityCode;
        model.aCityCode = orderCacheBean.arriveCity.cityCode;
        model.departTime = orderCacheBean.departDate;
        model.arriveTime = orderCacheBean.returnDate;
        extModel.add(model);
        loadAD(FlightADPageTypeEnum.FLIGHT_GLOBAL_RESULT, R.id.flight_global_orderresult_ad_layout, extModel);

        CtripActionLogUtil.logTrace("o_fltintl_bookingresult", orderCacheBean.traceMap);
        return mInflateView;
    }

    /**
     * The share panel and its button listener are set up only when the result model exists and
     * asks for the first-order share; otherwise the panel is hidden and no listener is attached.
     */
    private void updateShareVisibility() {
        if (null != orderCacheBean.flightOrderResultInfoModel && orderCacheBean.flightOrderResultInfoModel.isShowFirstOrderShare) {
            shareView.setVisibility(View.VISIBLE);
            TextView tvShare = (TextView) shareView.findViewById(R.id.global_share_btn);
            tvShare.setOnClickListener(this);
        } else
            shareView.setVisibility(View.GONE);
    }

    /**
     * Inflates the tour activity stub only for a DescriptionText activity whose title and remark
     * are both non-empty. ViewStub.inflate works only once, and this method runs once from
     * onCreateView, so the stub is inflated at most once per view.
     */
    private void showTourActivity() {
        if (null != activityStub && null != orderCacheBean) {
            BasicActivityInfoViewModel tourActivityModel = orderCacheBean.getTourActivityModel();
            if (null != tourActivityModel
                    && BasicActivityInfoViewModel.ActivityType.NoActivity != tourActivityModel.activityType
                    && BasicActivityInfoViewModel.ActivityType.DescriptionText == tourActivityModel.activityType) {
                String activityTitle = tourActivityModel.activityTitle;
                String activityRemark = tourActivityModel.activityRemark;
                if (!StringUtil.isEmpty(activityTitle) && !StringUtil.isEmpty(activityRemark)) {
                    View activityView = activityStub.inflate();
                    ((TextView) activityView.findViewById(R.id.global_orderresult_activity_title)).setText(activityTitle);
                    ((TextView) activityView.findViewById(R.id.global_orderresult_activity_remark)).setText(activityRemark);
                }
            }
        }
    }

    /**
     * Builds the reminder from an icon, a styled label and the reminder body. The four-character
     * placeholder is covered by an ImageSpan over a 17dp square drawable; setBounds is needed
     * because ImageSpan draws within the drawable's bounds. The label span starts at index 1 to
     * skip the leading space, and a label already present in the server text is stripped so it
     * does not appear twice. An empty reminder leaves the view at its layout visibility.
     */
    private void showReminder() {
        String reminder = orderCacheBean.flightOrderResultInfoModel.reminder;
        if (!StringUtil.isEmpty(reminder)) {
            reminderView.setVisibility(View.VISIBLE);

            SpannableString spanString = new SpannableString("icon");
            Drawable drawable = getResources().getDrawable(R.drawable.bd_flight_and_hotel_tips);
            drawable.setBounds(0, 0, DensityUtil.dipToPixel(17), DensityUtil.dipToPixel(17));
            ImageSpan imageSpan = new ImageSpan(drawable);
            spanString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            reminderView.setText(spanString);

            SpannableString spanString2 = new SpannableString(" 安全提醒:");
            spanString2.setSpan(new TextAppearanceSpan(getActivity(), R.style.F17_000000), 1, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            reminderView.append(spanString2);
            reminderView.append(reminder.replace("安全提醒：", ""));
        }
    }

    private void showCoupon() {
        boolean showCoupon = orderCacheBean.flightOrderResultInfoModel.hasCoupon;

        int visibility = showCoupon ? View.VISIBLE : View.GONE;

        couponLayout.setVisibility(visibility);

        // validCode is stored before buildCouponText, which reads it. The share click listener is
        // attached only when a coupon is shown.
        if (showCoupon) {
            validCode = orderCacheBean.flightOrderResultInfoModel.validCode;
            couponCodeText.setText(buildCouponText());

            String toDate = orderCacheBean.flightOrderResultInfoModel.rebateShareExpire;
            String string;
            // Round trips use their own expiry template and every other trip type uses the one-way
            // template; the expiry date fills the format argument.
            if (orderCacheBean.tripType == TripTypeEnum.RT) {
                string = FlightPassengerHelper.getStringRes(R.string.flt_pncdd_share_coupon_expire_message_round_trip);
            } else {
                string = FlightPassengerHelper.getStringRes(R.string.flt_pncdd_share_coupon_expire_message_one_way);
            }

            String couponText = String.format(string, toDate);
            couponExpireText.setText(couponText);

            couponShareView.setOnClickListener(this);
        }
    }

    private SpannableString buildCouponText() {
        String couponText = CtripBaseApplication.getInstance().getString(
                R.string.your_coupon_code_is_x_and_valid_until_x, new Object[] { validCode });

        // 高亮的位置按文案模板里的固定偏移计算
        int codeLength = validCode.length() + 2;
        int toStart = codeLength + 6;

        SpannableString ss = new SpannableString(couponText);
        ss.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.F18_EA6011), 5, codeLength + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.F18_EA6011), toStart, toStart + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * Copies the bare code to the clipboard and asks whether to open WeChat. The positive button
     * returns with tag click_tag_for_excute_1, which onPositiveBtnClick turns into opening WeChat.
     */
    private void copyCouponAndShare() {
        String shareText = String.format(CtripBaseApplication.getInstance().getString(R.string.coupon_copied), validCode);
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(validCode);

        String title = "";
        String ok = "打开微信";
        String cancel = "取消";

        showTaggedDialog(title, shareText, ok, cancel, true, true, "click_tag_for_excute_1");
    }

    /**
     * Shown when WeChat is not installed. Its positive button returns tag click_tag_for_excute_2,
     * which makes onPositiveBtnClick open a download page through an ACTION_VIEW intent.
     */
    private void showWeixinDialog() {
        String title = "";
        String text = FlightPassengerHelper.getStringRes(R.string.you_are_unauthorized_to_open_weixin);
        String ok = FlightPassengerHelper.getStringRes(R.string.directlyToDownload);
        String cancel = FlightPassengerHelper.getStringRes(R.string.btn_cancel);

        showTaggedDialog(title, text, ok, cancel, true, true, "click_tag_for_excute_2");
    }

    /**
     * Opens the itinerary page for the first flight only when both the flight number and its
     * departure time are non-empty. The URL comes from a resource template filled with the number,
     * the time and 1, and is handed to UriRouter.
     */
    private void openFlightTrip() {
        String departureNo = "";
        String departureTime = "";

        if (null != orderCacheBean) {
            departureNo = orderCacheBean.firstFlightNo;
            departureTime = orderCacheBean.firstFlightDepartTime;
        }

        if (!StringUtil.isEmpty(departureTime) && !StringUtil.isEmpty(departureNo)) {
            String url = CtripBaseApplication.getInstance().getString(R.string.flight_hybrid_trip, new Object[] { departureNo, departureTime, 1 });
            UriRouter.handleOutsideUri(url);
        }
    }

    /**
     * Works like showExecuteDialog but has no activity check and passes a null activity to
     * DialogHelper2. The tag is set both in the builder constructor and with setTag.
     */
    public void showTaggedDialog(String title, String text, String positiveText, String negativeText, boolean spaceable, boolean backable,
                                 String tag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.EXCUTE, tag);

        builder.setTag(tag);
        builder.setDialogContext(text);
        builder.setBackable(backable);
        builder.setDialogTitle(title);
        builder.setPostiveText(positiveText);
        builder.setNegativeText(negativeText);
        builder.setSpaceable(spaceable);

        CtripDialogExchangeModel model = builder.creat();
        DialogHelper2.showDialog(getFragmentManager(), model, this, null);
    }

    /**
     * Styles two fixed ranges of the register hint, 18 to 22 and 25 to 28, so the hint resource
     * must be at least 28 characters long or setSpan throws. The register button reports to
     * onClick.
     */
    private void setupRegisterView() {
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        View registerBtn = registerLayout.findViewById(R.id.register_btn);

        final CtripTextView registerText = (CtripTextView) registerLayout.findViewById(R.id.register_hint_text);
        SpannableString ss = new SpannableString(CtripBaseApplication.getInstance().getString(R.string.register_hint));
        ss.setSpan(new TextAppearanceSpan(application, R.style.A13_555555), 18, 22, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(application, R.style.A13_555555), 25, 28, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        registerText.setText(ss);
        CtripEditText phoneText = (CtripEditText) registerLayout.findViewById(R.id.phone_text);
        phoneText.setBackgroundResource(R.drawable.white_bg_without_border_selector);

        registerBtn.setOnClickListener(this);
    }

    /**
     * Reads the flag from SettingsStore and, when it is empty, falls back to the database
     * dictionary and stores that value back. Only the exact value T returns true; any other value,
     * including empty, makes onCreateView choose the mini hotel layout.
     */
    private boolean loadRegisterFlag() {
        String fastRegistedFlag = SettingsStore.getInstance().get(DatabaseAccess.REGISTERED_FLAG_KEY);
        if(TextUtils.isEmpty(fastRegistedFlag)){
            fastRegistedFlag = DatabaseAccess.getParamDicValue(DatabaseAccess.REGISTERED_FLAG_KEY);
            SettingsStore.getInstance().put(DatabaseAccess.REGISTERED_FLAG_KEY, fastRegistedFlag);
        }
        return "T".equals(fastRegistedFlag);
    }
 
    /**
     * Starts login with the phone number typed in the register field as the username. It is
     * reached from the DIALOG_TAG_LOGIN dialog shown after registration succeeds.
     */
    private void loginAction() {
    	CtripLoginModel loginModel=new CtripLoginModel.LoginModelBuilder(1).setUsername(phoneEditText.getEditorText().toString()).creat();
    	LoginHelper.login(loginModel, (CtripBaseActivityV2)getActivity());
    }

    private void bindClickListeners() {
        carLayout.setOnClickListener(this);
    }

    /**
     * Maps the order list onto the two row slots. One order fills only the second slot and hides
     * the first slot and its divider. Two or more orders fill both slots from the first two
     * entries and ignore the rest. A null or empty list leaves the rows as inflated.
     */
    private void bindOrderInfoList() {

        ArrayList<OrderInfoViewModel> orderInfoViewModelList = orderCacheBean.flightOrderResultInfoModel.orderInfoViewModelList;
        if (null != orderInfoViewModelList && orderInfoViewModelList.size() > 0) {

            if (orderInfoViewModelList.size() == 1) {

                OrderInfoViewModel model = orderInfoViewModelList.get(0);

                firstOrderDivider.setVisibility(View.GONE);
                firstOrderLayout.setVisibility(View.GONE);
                bindOrderInfo(secondOrderLayout, secondOrderDescription, secondOrderDateText, model);
            } else if (orderInfoViewModelList.size() > 1) {

                firstOrderDivider.setVisibility(View.VISIBLE);
                firstOrderLayout.setVisibility(View.VISIBLE);

                OrderInfoViewModel firstModel = orderInfoViewModelList.get(0);
                OrderInfoViewModel secondModel = orderInfoViewModelList.get(1);

                bindOrderInfo(firstOrderLayout, firstOrderDescription, firstOrderDateText, firstModel);
                bindOrderInfo(secondOrderLayout, secondOrderDescription, secondOrderDateText, secondModel);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A single fast-double-click guard covers every button handled here.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.register_btn:
                CtripActionLogUtil.logCode("c_register");

                // The number goes into the field first, because submitQuickRegister sends
                // mobileNumber rather than taking a parameter.
                mobileNumber = phoneEditText.getEditorText();
                String msg = validateMobile(mobileNumber);

                if (!StringUtil.isEmpty(msg)) {
                    if (null != getActivity()) {
                        showSingleDialog(getString(R.string.info), msg, "", true, true, "");
                    }
                } else {
                    submitQuickRegister();
                }
                break;

            case R.id.global_orderresult_coupon_share_layout:
                // With WeChat installed the code is copied and a prompt to open WeChat is shown;
                // without it, a download prompt is shown.
                boolean weixinInstalled = WeChatHelper.forActivity(getActivity()).isInstalled();
                if (weixinInstalled) {
                    copyCouponAndShare();
                } else {
                    showWeixinDialog();
                }
                break;
            case R.id.global_share_btn:
                CtripActionLogUtil.logCode("c_share_firstorder");
                if (null != getActivity()) {
                    String shareTitle = CtripBaseApplication.getInstance().getString(R.string.flightfreeturnticket_share_title);
                    String shareTipto = CtripBaseApplication.getInstance().getString(R.string.flightfreeturnticket_share_content);
                    String shareUrl = "http://m.travel.example/webapp/fpage/content/cut10/index.html";
                    WeChatHelper.share("", shareTitle, shareTipto, shareUrl, getActivity());
                }
                break;
            case R.id.flight_customer_intl_order_detail_flight_trip:
                CtripActionLogUtil.logCode("c_my_travel");
                openFlightTrip();
                break;
            case R.id.present_use_car_layout:
                CtripActionLogUtil.logCode("c_car");

                if (isRoundTrip) {
                }

                // The car page is reached through an H5 jump model that carries the whole order
                // cache bean, together with the car page type and URL type for an international
                // flight.
                H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
                builder.type = "car";
                builder.modelType = 4;

               builder.mCarPageType = H5UseCarURL.eH5CarType.H5CarType_FromFlight;
               builder.mCarActionType = H5UseCarURL.eH5CarURLType.H5CarURLType_IntFlight;

                builder.cacheBean = orderCacheBean;

                H5JumpModel jumpModel = builder.creator();
                H5JumpUtil.launchH5(getActivity(), jumpModel);
                break;
            default:
                break;
        }
    }

    /**
     * 提交快速注册
     */
    private void submitQuickRegister() {
        // Each sender call follows the same steps: send, cancel any earlier session under the same
        // key using the new token, build a business model, then navigate. Here the progress cover
        // is shown and cannot be cancelled, and registerListener receives the result.
        SenderResultModel senderResultModel = IntFlightOrderResultSender.getInstance().sendFastRegist(mobileNumber);
        cancelOtherSession("SESSION_QUICK_REGIST", senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setCancelable(false).setShowCover(true).setJumpFirst(false).setShowProcess(true).setSubtitle("提交注册中 ...");
        CtripBussinessExchangeModel model = builder.build();
        model.addActivityEntry(registerListener);
        BusinessDialogHelper.navigate(model, this, (CtripBaseActivityV2) getActivity());

    }

    /**
     * 请求推荐酒店列表，结果交给加载布局处理
     */
    private void loadRecommendHotels() {
        // Sent with the order cache bean, the check-in and check-out dates and the arrival city.
        // No cover or progress is shown, and the result goes to loadingLayout, whose callback
        // reads recommendHotelList back from orderCacheBean.
        SenderResultModel senderResultModel = IntFlightOrderResultSender.getInstance().sendIntlFlightRecommendHotelList(orderCacheBean, orderCacheBean.checkInDate, orderCacheBean.checkOutDate, orderCacheBean.arriveCity);
        this.cancelOtherSession("SEESION_RECOMMEND_HOTEL_LIST", senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setCancelable(false).setShowCover(false).setJumpFirst(false).setShowProcess(false).setSubtitle("");
        CtripBussinessExchangeModel model = builder.build();
        model.addActivityEntry(loadingLayout);
        BusinessDialogHelper.navigate(model, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Loads the order detail into a new cache bean and jumps directly to the registered URL of the
     * detail activity. Unlike registration, the user can cancel the wait.
     */
    final void goOrderDetail(String orderID) {
        IntlFlightOrderDetailCacheBean cacheBean = new IntlFlightOrderDetailCacheBean();

        SenderResultModel senderResultModel = IntFlightOrderResultSender.getInstance().sendGetIntlFlightOrderDetail(cacheBean, orderID);
        cancelOtherSession("SESSION_CANCEL_ORDER_DETAIL", senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setCancelable(true).setShowCover(true).setJumpFirst(true).setShowProcess(false);
        String back = ActivityRegistry.getInstance().getUrl(MyGlobalOrderDetailActivity.class);
        builder.setFooter(back).setCacheBean(cacheBean).setDirectJump(true);
        CtripBussinessExchangeModel model = builder.build();

        BusinessDialogHelper.navigate(model, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 点击后跳到酒店详情Activity
     */
    private void goHotelDetail(HotelModel model) {
        // The new hotel detail cache bean is saved into orderCacheBean under the
        // result-to-hotel-detail page tag before the request is sent. Nothing happens when
        // arriveCity is null.
        if (model != null) {
            HotelDetailCacheBean cacheBean = new HotelDetailCacheBean();
            if (null != orderCacheBean.arriveCity) {
                orderCacheBean.saveViewData(PageTagConstant.intlFlightOrderResult_hotelDetail_intlFlightOrderResultToHotelDetail, cacheBean);
                SenderResultModel sendResult = IntFlightOrderResultSender.getInstance().sendGetHotelDetailFormOther(cacheBean, model.hotelID, orderCacheBean.checkInDate, orderCacheBean.checkOutDate, 1);
                this.cancelOtherSession("SESSION_HOTEL_DETAIL", sendResult.getToken());
                CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendResult);
                // 使用酒店详情页的类
                String back = ActivityRegistry.getInstance().getUrl(HotelActivityClasses.getDetailClass());
                builder.setCancelable(true).setShowCover(true).setJumpFirst(true).setShowProcess(false).setFooter(back).setCacheBean(cacheBean).setDirectJump(true);
                CtripBussinessExchangeModel exchange = builder.build();
                BusinessDialogHelper.navigate(exchange, this, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Receives the recommended hotel result from loadingLayout. A failure, or a success with a
     * null or empty list, hides the whole section; onStart does nothing.
     */
    LoadingCallback loadingCallback = new LoadingCallback() {

        @Override
        public void onFail(String LoadingTag, ResponseModel responseModel, boolean isAllFailed) {
            recommendLayout.setVisibility(View.GONE);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(String LoadingTag, ResponseModel responseModel, boolean isAllSuccess) {
            // 成功的场景下一定要做的逻辑
            ArrayList<HotelModel> recommendlist = orderCacheBean.recommendHotelList;
            if (null == recommendlist || recommendlist.size() <= 0) {
                recommendLayout.setVisibility(View.GONE);
            } else {
                showRecommendHotels(recommendlist);
            }
        }

        @Override
        public void onStart(String loadingTag, ResponseModel responseModel) {

        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any status other than NonMemberLogin, including MemberLogin, hides the register panel
        // and adds the recommended fragment once the activity is created.
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin) {
            registerLayout.setVisibility(View.GONE);
            loadRecommendFragment();
        }
    }

    /**
     * Adds a FlightRecommendedFragment, built from the cache bean's hotel request and car request
     * list, into recommend_show_layout. onHiddenChanged looks up this same tag to avoid adding the
     * fragment twice.
     */
    private void loadRecommendFragment() {
        FlightRecommendedFragment fragment = new FlightRecommendedFragment();
        fragment.setLogTag("GlobalOrderResultFragment_img");
        fragment.setSearchRequest(FlightCommonSender.getIns().getGlobalHotelRecommendRequest(orderCacheBean));
        fragment.setCarInfoList(orderCacheBean.flightCarRecommendReqList);
        FragmentTransactionHelper.addFragment(getFragmentManager(), fragment, R.id.recommend_show_layout, "FlightRecommendedFragment");
    }

    private CtripTitleClickListener titleClickListener = new CtripTitleClickListener() {
        @Override
        public void onButtonClick(View buttonView) {
            super.onButtonClick(buttonView);
            // The title button sends the user home through goHome(0).
            goHome(0);
        }
    };

    /**
     * On success, shows the car panel when the login status is not NonMemberLogin and
     * isEnableUseCar is set, then fills up to two lines from useCarTextList. A null entry or empty
     * content leaves that line's layout text in place.
     */
    private ActionCallback useCarListener = new ActionCallback() {
        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(String LoadingTag, ResponseModel responseModel, boolean isAllSuccess) {
            // 成功的场景下一定要做的逻辑
            if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin) {
                if (orderCacheBean.isEnableUseCar) {
                    carLayout.setVisibility(View.VISIBLE);

                    ArrayList<BasicStringModel> textList = orderCacheBean.useCarTextList;
                    int size = null != textList ? textList.size() : 0;
                    if (null != textList && size > 0) {
                        BasicStringModel basicStringModel = textList.get(0);
                        if (null != basicStringModel) {
                            String text = basicStringModel.content;
                            if (!StringUtil.isEmpty(text)) {
                                carTextFirst.setText(text);
                            }
                        }

                        if (size > 1) {
                            basicStringModel = textList.get(1);
                            if (null != basicStringModel) {
                                String text = basicStringModel.content;
                                if (!StringUtil.isEmpty(text)) {
                                    carTextSecond.setText(text);
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * On failure, shows the server error dialog with this fragment as listener. On success, hides
     * the register panel and offers a login dialog tagged DIALOG_TAG_LOGIN.
     */
    private ActionCallback registerListener = new ActionCallback() {

        @Override
        public void onFail(String LoadingTag, ResponseModel responseModel, boolean isAllFailed) {
            DialogHelper2.showErrorDialog(responseModel, GlobalOrderResultFragment.this, (CtripBaseActivityV2) getActivity(), true);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(String LoadingTag, ResponseModel responseModel, boolean isAllSuccess) {
            registerLayout.setVisibility(View.GONE);
            showExecuteDialog("", getString(R.string.flight_register_success_login_hint), "登录", "取消", "DIALOG_TAG_LOGIN", true, true);
        }
    };

    @Override
    public void onPositiveBtnClick(String tag) {
        // Dispatches on the dialog tag: the two click tags match in any letter case, while the
        // login tag and the call tag must match exactly. The call tag opens a call dialog to the
        // service phone when the activity exists.
        if (!StringUtil.isEmpty(tag)) {
            if ("click_tag_for_excute_1".equalsIgnoreCase(tag)) {
                WeChatHelper.forActivity(getActivity()).openWeixin();
            } else if ("DIALOG_TAG_LOGIN".equals(tag)) {
                loginAction();
            } else if ("error dialog with call".equals(tag)) {
                if (null != getActivity()) {
                    ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
                }
            } else if ("click_tag_for_excute_2".equalsIgnoreCase(tag)) {
                // The browser launch is wrapped so that a missing handler or a detached activity
                // does not crash the page; any exception is ignored.
                try {
                    Uri uri = Uri.parse("http://weixin.qq.com/m");
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    getActivity().startActivity(i);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * No tag needs an action for the negative button.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on resume so that a login status change made while away, such as logging in
        // after registration, hides the register panel.
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin) {
            registerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // 离开页面时隐藏软键盘
        KeyboardHelper.hideKeyboard(phoneEditText.getmEditText());
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        // Cancels the thumbnail loads that createHotelView started under this same tag.
        ImageLoader3.cancelByTag("GlobalOrderResultFragment");
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.e(this.getClass().getName() + "**" + "onBackStackChanged");
        // 回到本页面时刷新与登录状态相关的显示
        if(!hidden) {
            // When the fragment is shown again with any status other than NonMemberLogin, hides
            // the register panel and adds the recommended fragment only if none with its tag
            // exists, so repeated unhiding never stacks copies.
            if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin) {
                registerLayout.setVisibility(View.GONE);
                if (null == getFragmentManager().findFragmentByTag("FlightRecommendedFragment")) {
                    loadRecommendFragment();
                }
            }
        }
    }
}
