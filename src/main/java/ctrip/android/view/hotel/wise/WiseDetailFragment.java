/*
 * Shows one hotel's detail page and lets the user change dates and book a room. The fragment's
 * view data is a HotelDetailCacheBean, and every step reads it and writes to it. Once the detail
 * answer arrives, refreshViews binds each page section from the bean, and requestRoomList then
 * fetches the rooms that fillRoomList draws. Changing the dates writes new check-in and check-out
 * strings into the bean and asks for the rooms again. A single onClick switch routes every click
 * by view id. The custom dialogs are built as views and returned by tag from getCustomerView, and
 * booking resumes through onLoginResult when a login is needed first.
 */
package ctrip.android.view.hotel.wise;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.ClipboardManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.activity.registry.ServiceLocator;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.fragment.dialog.DialogSingleButtonListener;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.location.LocationUtil;
import ctrip.android.view.R;
import ctrip.android.view.hotel.common.view.CalendarPicker;
import ctrip.android.view.hotel.common.view.CalendarPickerListener;
import ctrip.android.view.hotel.common.view.CalendarPickerModel;
import ctrip.android.view.hotel.common.view.PopupDialog;
import ctrip.android.view.hotel.inland.HotelCommentListActivity;
import ctrip.android.view.hotel.inland.HotelOrderActivity;
import ctrip.android.view.hotel.inland.fragment.HotelDetailExtraFacilityFragment;
import ctrip.android.view.hotel.inland.fragment.HotelDetailImageFragment;
import ctrip.android.view.hotel.inland.fragment.WiseHotelDetailTrafficFragment;
import ctrip.android.view.hotel.overseas.OverseaHotelDetailMapActivity;
import ctrip.android.view.view.CtripDialogLayout;
import ctrip.android.view.view.CtripWordMenuDialogFragment;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.base.logical.component.widget.CtripImageScrollView;
import ctrip.base.logical.component.widget.CtripImageScrollViewForHotel;
import ctrip.base.logical.component.widget.CtripPageIndicator;
import ctrip.base.logical.component.widget.CtripSelfImageView;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.CtripVercialScrollView;
import ctrip.base.logical.component.widget.EllipsizingTextView;
import ctrip.base.logical.component.widget.ImageClickListener;
import ctrip.base.logical.component.widget.ImagePageListener;
import ctrip.base.logical.component.widget.ImageScrollListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.enumclass.HotelPayTypeEnum;
import ctrip.business.hotel.model.FacilityItemModel;
import ctrip.business.overseas.model.HotelRoomImageModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelCommentListSender;
import ctrip.sender.hotel.HotelDetailSender;
import ctrip.viewcache.hotel.HotelCommentListCacheBean;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.HotelMapPoiCacheBean;
import ctrip.viewcache.hotel.HotelOrderCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelFacilityViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelImageViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.RoomBasicInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.SinglePoliciesViewModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.viewcache.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.viewcache.PageTagConstant;
import ctrip.viewcache.util.HotelUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * One class serves every listener it registers: clicks, long clicks, the three error-dialog button
 * callbacks, custom dialog views and room-image paging. The action is therefore chosen by view id
 * or by dialog tag, not by separate listener objects.
 */
public class WiseDetailFragment extends CtripServiceFragment
        implements View.OnClickListener, View.OnLongClickListener,
        DialogButtonListener, DialogButtonListener2, DialogSingleButtonListener, DialogActionListener, ImageClickListener, ImageScrollListener {
    private TextView locationText;
    private TextView favoriteLabel;
    private TextView favoriteText;
    /**
     * Loaded from resources in onCreate. These are static, so all instances share the last arrays
     * loaded, and they stay null until a load succeeds. bindComments indexes commentLevelNames by
     * favorite level, and bindStar indexes the star arrays by star value.
     */
    private static String[] commentLevelNames;
    private static String[] licenseStarNames;
    private static String[] starNames;
    private TextView commentScore;
    private TextView commentLabel;
    private RelativeLayout commentLayout;
    private ImageView commentArrow;
    private RelativeLayout locationLayout;
    private ImageView mapIcon;
    private ImageView locationArrow;
    private RelativeLayout facilityEntry;
    private ImageView facilityArrow;
    private ImageView facilityImage;
    private TextView facilityText;
    private LinearLayout facilityIcons;
    private TextView expandButton;
    private TextView moreButton;
    private LinearLayout dateLayout;
    private TextView dateText;
    private TextView dateButton;
    private LinearLayout roomListLayout;
    private View roomListFooter;
    private View roomMoreButton;
    private View rootView;
    /**
     * False limits the room list to its first five rows; toggleRoomList flips it and redraws.
     */
    private boolean roomListExpanded = false;
    /**
     * Set by openCheckInPicker and cleared once a date is chosen; onCalendarResult forwards a date
     * only while this is non-null.
     */
    CalendarPicker calendarPicker;
    private View imageContainer;
    private CtripImageScrollView imageScrollView;
    CtripPageIndicator imageIndicator;
    private View imageMoreButton;
    private TextView hotelNameText;
    private TextView starText;
    private EllipsizingTextView briefText;
    private View briefMoreView;
    private View briefContainer;
    private CtripLoadingLayout loadingLayout;
    View loadingView;
    /**
     * The fragment's view data, cast in onCreate. Almost every method reads it without a null
     * check, so it must be set before the view is built.
     */
    private HotelDetailCacheBean detailCache;
    /**
     * Remembers the room the user tried to book, so that onLoginResult can still book it after a
     * login screen has come and gone.
     */
    private HotelRoomInfoViewModel bookingRoom;
    private ImageLoader imageLoader;
    /**
     * Calendar copies of the bean's check-in and check-out strings, re-derived by updateDateRange;
     * openCheckInPicker clones them to seed the picker.
     */
    private Calendar checkInCalendar;
    private Calendar checkOutCalendar;
    /**
     * Rebuilt on each showPolicyDialog and returned by getCustomerView for the "special_tips" tag.
     */
    CtripDialogLayout specialNoticeDialog;
    /**
     * Rebuilt on each showRoomDialog and returned by getCustomerView for the "room_detail" tag.
     */
    private CtripDialogLayout roomDetailDialog;
    private HotelDetailImageFragment photoFragment;
    /**
     * Points at the indicator of the most recently built room dialog; setRoomImagePage moves it.
     */
    CtripPageIndicator roomImageIndicator;
    /**
     * These three views are looked up again by bindFacilityViews for each room dialog, so they
     * always belong to the newest dialog that the toggle click acts on.
     */
    private LinearLayout facilitySection;
    private TextView facilityToggle;
    /**
     * Flipped by the facility toggle click; its value picks the arrow drawable and whether the
     * facility items show.
     */
    private boolean facilityExpanded = false;
    private LinearLayout facilityItemsLayout;
    private ArrayList<String> menuItems = new ArrayList<>();

    /**
     * The title bar's button handler runs the default handling first, then sends the user to the
     * app's home page.
     */
    private CtripTitleClickListener titleListener = new CtripTitleClickListener() {
        @Override
        public void onButtonClick(View view) {
            super.onButtonClick(view);
            mCtripBaseActivityV2.goHome(0);
        }
    };

    /**
     * 获取酒店详情的回调
     */
    private LoadingCallback loadingCallback = new LoadingCallback() {

        // Hides the full-page loading overlay and binds every section from the bean, then asks for
        // rooms. Rooms are fetched only after the detail is bound, and onActivityCreated also
        // calls this method directly with null arguments, which it never reads.
        @Override
        public void onSuccess(String accessCode, ResponseModel responseModel, boolean isConfigTest) {
            loadingView.setVisibility(View.GONE);
            refreshViews();
            requestRoomList(); // 获取房型列表
        }

        @Override
        public void onStart(String accessCode, ResponseModel responseModel) {
        }

        @Override
        public void onFailure(String accessCode, ResponseModel responseModel, boolean isConfigTest) {
            // The error dialog carries the "detail_service_failed" tag. Its buttons land in
            // onNegtiveBtnClick, onPositiveBtnClick and onSingleBtnClick, and each of them closes
            // the detail activity.
            DialogHelper2.showErrorDialog(responseModel, WiseDetailFragment.this, mCtripBaseActivityV2, true, "detail_service_failed");
        }
    };

    /**
     * 刷新数据
     */
    final void refreshViews() {
        // Each bind call below reads its own part of detailCache and shows, hides or fills one
        // section, so calling refreshViews again redraws the page from whatever the bean now
        // holds.
        bindHotelImages();

        // The name is only overwritten, and only made long-clickable for copying, when a non-empty
        // name exists. Otherwise the text set in onCreateView stays.
        if (detailCache.hotelBasicInfoModel != null
                && !StringUtil.isEmpty(detailCache.hotelBasicInfoModel.hotelName)) {
            hotelNameText.setText(detailCache.hotelBasicInfoModel.hotelName);
            hotelNameText.setOnLongClickListener(this);
        }

        bindStar();
        showPolicies();

        // The activity banner appears only for an H5Page activity. Tapping it logs the tap and
        // opens that activity's URL through openActivityUrl.
        boolean hasActivity = (detailCache.getTourActivityModel() != null
                && detailCache.getTourActivityModel().activityType == BasicActivityInfoViewModel.ActivityType.H5Page);
        View activityLayout = rootView.findViewById(R.id.detail_activityLayout);
        if (hasActivity) {
            activityLayout.setVisibility(View.VISIBLE);
            activityLayout.setOnClickListener(this);
            TextView activityText = (TextView) rootView.findViewById(R.id.activity_text);
            activityText.setText(detailCache.getTourActivityModel().activityTitle);
        } else {
            activityLayout.setVisibility(View.GONE);
        }

        bindBrief();
        bindDateSection();

        // The toggle label is put back to the collapsed wording each time the detail is bound.
        expandButton.setText(R.string.hoteldetail_room_type_more);

        // The more-rooms button mirrors fillRoomList's cap of five rows. For example, 7 rooms
        // shows it and 5 rooms hides it, and a null list also hides it.
        if (detailCache.roomInfoList != null
                && detailCache.roomInfoList.size() > 5) {
            roomMoreButton.setVisibility(View.VISIBLE);
            roomMoreButton.setOnClickListener(this);
        } else {
            roomMoreButton.setVisibility(View.GONE);
        }

        bindComments();

        bindLocation();

        bindFacilitySection();
    }

    private void bindDateSection() {
        // Redraws the date label from the bean's strings and wires both the row and its switch
        // button to open the date picker.
        updateDateRange(detailCache.checkInDate, detailCache.checkOutDate);
        dateLayout.setOnClickListener(this);
        dateButton.setOnClickListener(this);
    }

    /**
     * 绑定点评分和偏好典型用户，显示在页面上。
     */
    private void bindComments() {
        // 点评分
        boolean hasScore;
        // A score counts only if it is non-empty and not the exact string "0.0". For example,
        // "4.6" is shown as "4.6分", while "0.0" or an empty value falls into the no-score case
        // below.
        if (detailCache.hotelCommentInfoModel != null
                && !StringUtil.isEmpty(detailCache.hotelCommentInfoModel.customerPoint)
                && !"0.0".equals(detailCache.hotelCommentInfoModel.customerPoint)) {
            commentScore.setText(detailCache.hotelCommentInfoModel.customerPoint + "分");
            hasScore = true;
        } else {
            hasScore = false;
        }

        // 偏好星级
        boolean hasFavoriteLevel;
        // The level is read as 0 when there is no comment model. Only levels 1 to 5 index
        // commentLevelNames directly, so element 0 is never used here, and any other level hides
        // the favorite row.
        int favoriteLevel = detailCache.hotelCommentInfoModel != null ? detailCache.hotelCommentInfoModel.favoriteLevel : 0;
        if (1 <= favoriteLevel && favoriteLevel <= 5) {
            favoriteText.setText(commentLevelNames[favoriteLevel]);
            hasFavoriteLevel = true;
        } else {
            hasFavoriteLevel = false;
        }

        // With a score the row is enabled, clickable to the comment list and shows its arrow.
        // Whether the favorite row is shown depends only on the level.
        if (hasScore) {
            commentLabel.setVisibility(View.VISIBLE); // 客人点评
            commentScore.setVisibility(View.VISIBLE);
            commentLayout.setEnabled(true);
            commentLayout.setOnClickListener(this);  // 点击查看点评列表
            commentArrow.setVisibility(View.VISIBLE); // 箭头

            // 偏好典型用户
            if (hasFavoriteLevel) {
                favoriteLabel.setVisibility(View.VISIBLE);
                favoriteText.setVisibility(View.VISIBLE);
            } else {
                favoriteLabel.setVisibility(View.GONE);
                favoriteText.setVisibility(View.GONE);
            }
        } else {
            // Without a score the row is disabled and the arrow goes INVISIBLE, keeping its space.
            // With a level, a "--" placeholder stands in for the score; without one, the label
            // switches to the no-comments text and everything else is hidden.
            commentLayout.setEnabled(false);
            commentArrow.setVisibility(View.INVISIBLE);
            if (hasFavoriteLevel) {
                commentLabel.setVisibility(View.VISIBLE);
                commentScore.setVisibility(View.VISIBLE);
                commentScore.setText("--");
                favoriteLabel.setVisibility(View.VISIBLE);
                favoriteText.setVisibility(View.VISIBLE);
            } else {
                commentLabel.setVisibility(View.VISIBLE);
                commentLabel.setText(getString(R.string.hoteldetail_hasnt_comments));
                commentScore.setVisibility(View.GONE);
                favoriteLabel.setVisibility(View.GONE);
                favoriteText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定酒店星级信息
     */
    private void bindStar() {
        String starLabel = null;
        if (detailCache.hotelActiveInfoModel != null) {
            // The enum's numeric value is the index into licenseStarNames when isLicenseStar is
            // set, and into starNames otherwise. An empty or null result hides the star text.
            int starInt = detailCache.hotelActiveInfoModel.starEType.getValue();
            starLabel = StringUtil.getArrayItem(detailCache.hotelActiveInfoModel.isLicenseStar ? licenseStarNames : starNames, starInt);
        }

        if (!StringUtil.isEmpty(starLabel)) {
            starText.setText(starLabel);
            starText.setVisibility(View.VISIBLE);
        } else {
            starText.setVisibility(View.GONE);
        }
    }

    private void bindBrief() {
        boolean hasHotelBrief;

        // 酒店简介
        if (detailCache.hotelStaticInfoModel != null
                && !StringUtil.isEmpty(detailCache.hotelStaticInfoModel.hotelBrief)) {
            briefText.setText(detailCache.hotelStaticInfoModel.hotelBrief);
            briefText.setOnLongClickListener(this);
            briefText.setOnClickListener(this);
            briefText.setEnabled(true);
            hasHotelBrief = true;
        } else {
            hasHotelBrief = false;
        }

        // With a brief only the "more" hint is made visible. Without one the whole brief container
        // disappears, so nothing else needs hiding.
        if (hasHotelBrief) {
            briefMoreView.setVisibility(View.VISIBLE);
        } else {
            briefContainer.setVisibility(View.GONE);
        }

    }

    /**
     * 获取酒店房型列表
     */
    final void requestRoomList() {
        // The request is built from the bean itself, so the dates and quantity stored there decide
        // which rooms are asked for. changeDate relies on this when it rewrites the dates and then
        // calls this method.
        SenderResultModel senderResult = HotelDetailSender.getInstance().sendGetHotelRoomList(detailCache);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
        // The loading view cannot be cancelled, and the helper's own error display is off, because
        // onFailure below shows the failure inside the room list instead.
        builder.setShowLoading(true).setCancelable(false).setForwardFirst(false).setShowErrorInfo(false);
        builder.setCallback(new ActionCallback() {
            @Override
            public void onSuccess(String accessCode, ResponseModel responseModel, boolean isConfigTest) {
                // After drawing the rooms, showPolicies rebuilds the policies text from the bean
                // as it stands after the room answer. It clears the text first, so nothing doubles
                // up.
                loadingView.setVisibility(View.GONE);
                fillRoomList();
                showPolicies();
            }

            @Override
            public void onSenderResult(SenderResultModel senderResult) {
                // Runs when the request is handed to the sender and swaps the room rows for a
                // loading view until onSuccess or onFailure replaces it.
                showRoomsLoading();
            }

            @Override
            public void onFailure(String accessCode, ResponseModel responseModel, boolean isConfigTest) {
                loadingView.setVisibility(View.GONE);
                // Error code 90003 is handled as the no-rooms case; any other failure shows the
                // generic load-error view in place of the list.
                if (responseModel.getErrorCode() == 90003) {
                    showNoRooms();
                } else {
                    showRoomsError();
                }
            }
        });
        CtripBussinessExchangeModel bussinessSendModel = builder.build();
        BusinessDialogHelper.sendBusiness(bussinessSendModel, this, mCtripBaseActivityV2);
    }

    final void showNoRooms() {
        // Clears the rows and hides both the more button and the footer, so no stale expand
        // controls remain beside the empty state.
        roomMoreButton.setVisibility(View.GONE);
        roomListLayout.removeAllViews();
        roomListFooter.setVisibility(View.GONE);
        // The separator and message are added only while attached to an activity; when detached
        // the list is simply left empty.
        if (getActivity() != null) {
            View spacer = new View(getActivity());
            spacer.setBackgroundColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.color_nonroom_separator_line_color));
            // The separator height of 2 is in raw pixels, not dp, as is the text padding below.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
            roomListLayout.setBackgroundResource(R.drawable.booking_item_bottom_selector);

            // 本酒店已无空房间
            TextView text = new TextView(getActivity());
            text.setText(R.string.hoteldetail_no_room_type_local);
            text.setTextAppearance(getActivity(), R.style.S10_12_cec31a_n_style);
            text.setPadding(10, 12, 10, 12);
            roomListLayout.addView(spacer, lp);
            roomListLayout.addView(text);
        }
    }

    /**
     * 获取房型信息错误
     */
    final void showRoomsError() {
        // Replaces whatever the list held, so whichever of the loading, error or room views is
        // drawn last is the one that stays visible.
        roomListLayout.removeAllViews();
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_wise_hotel_load_error, null);
        roomListLayout.addView(errorView);
    }

    /**
     * 正在获取房型信息
     */
    final void showRoomsLoading() {
        roomListLayout.removeAllViews();
        // This local variable shadows the field of the same name; the page-wide overlay field is
        // not touched here.
        View loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_wise_hotel_loading, null);
        roomListLayout.addView(loadingView);
    }

    final void fillRoomList() {
        Context applicationContext = CtripBaseApplication.getInstance();
        Resources res = applicationContext.getResources();
        // Returns without touching the list when there is no room data, so a loading or error view
        // already in place stays.
        if (res == null || detailCache.roomInfoList == null) {
            return;
        }

        ArrayList<HotelRoomInfoViewModel> roomInfoList = detailCache.roomInfoList;
        int roomCount = roomInfoList.size();
        int showRoomCount;
        // Example: 8 rooms collapsed draws 5 rows with the footer shown, and expanded draws all 8.
        // With 3 rooms, 3 rows are drawn and the footer is hidden whatever roomListExpanded says.
        if (roomCount <= 5) {
            showRoomCount = roomCount;
            roomListLayout.setBackgroundResource(R.drawable.booking_item_bottom_selector);
            roomListFooter.setVisibility(View.GONE);
        } else {
            roomListFooter.setVisibility(View.VISIBLE);
            roomListLayout.setBackgroundResource(R.drawable.category_item_selector_bg);
            if (roomListExpanded) {
                showRoomCount = roomCount;
            } else {
                showRoomCount = Math.min(5, roomCount);
            }
        }

        // The rows are cleared first, so running again after a toggle or a date change never
        // duplicates them.
        roomListLayout.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < showRoomCount; ++i) {
            HotelRoomInfoViewModel roomInfo = roomInfoList.get(i);
            RoomBasicInfoViewModel roomBasicInfo = roomInfo.roomBasicInfo;
            // A room without basic info is skipped but still uses one of the counted slots. If one
            // of the first five rooms has none, only four rows appear while collapsed.
            if (roomBasicInfo == null) {
                continue;
            }

            View roomListItem = inflater.inflate(R.layout.fragment_wise_detail_room_list_item, null);
            CtripSelfImageView roomImage = (CtripSelfImageView) roomListItem.findViewById(R.id.icon);
            roomImage.setDefaultID(R.drawable.hotel_default_room);
            roomImage.setErrorID(R.drawable.hotel_default_room);
            // An empty URL gets the default room drawable directly. Otherwise ImageLoader fills
            // the view, and the default and error ids cover loading and failure.
            if (StringUtil.isEmpty(roomBasicInfo.roomUrl)) {
                roomImage.setImageResource(R.drawable.hotel_default_room);
            } else {
                imageLoader.displayImage(roomInfo.roomBasicInfo.roomUrl, roomImage);
            }
            // 代理房型标题
            TextView roomProxyTitle = (TextView) roomListItem.findViewById(R.id.room_proxy_title);
            if (!TextUtils.isEmpty(roomInfo.roomProxyTitle)) {
                roomProxyTitle.setText(roomInfo.roomProxyTitle);
                roomProxyTitle.setVisibility(View.VISIBLE);
            } else {
                roomProxyTitle.setVisibility(View.GONE);
            }

            View roomInfoLayout = roomListItem.findViewById(R.id.room_info_layout);
            TextView roomName = (TextView) roomInfoLayout.findViewById(R.id.name);
            roomName.setText(roomBasicInfo.roomName);

            // Nights come from the bean's date strings and rooms from its quantity. The note shows
            // for one room over several nights, several rooms for one night, or both. For example,
            // 1 room and 1 night hides it, and 2 rooms and 3 nights shows it.
            int daysNum = HotelUtil.getDayCount(detailCache.checkInDate, detailCache.checkOutDate, false);
            int roomNum = detailCache.quantity;
            TextView daysOrRoomsNumText = (TextView) roomListItem.findViewById(R.id.days_or_rooms_number);

            // 多间或多晚时显示说明
            if (daysOrRoomsNumText != null) {
                if (roomNum == 1 && daysNum > 1) {
                    daysOrRoomsNumText.setVisibility(View.VISIBLE);
                } else if (roomNum > 1 && daysNum == 1) {
                    daysOrRoomsNumText.setVisibility(View.VISIBLE);
                } else if (roomNum > 1 && daysNum > 1) {
                    daysOrRoomsNumText.setVisibility(View.VISIBLE);
                } else {
                    daysOrRoomsNumText.setVisibility(View.GONE);
                }
            }

            // 原价
            String costPrice = "￥" + roomInfo.costPriceViewModel.mainRoomPrice.price.getPriceValueForDisplay();
            TextView txtPrice = (TextView) roomInfoLayout.findViewById(R.id.cPrice);
            // The strike-through flag is ORed in, so the view's other paint flags are kept.
            txtPrice.setText(costPrice);
            txtPrice.setPaintFlags(txtPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // 折扣
            TextView discountText = (TextView) roomInfoLayout.findViewById(R.id.sPrice);
            // A rate of exactly "0.0" or "0" hides the discount. Otherwise the rate takes the
            // large style and the appended '折' the small one; for "8.5" the spans are [0,3) and
            // [3,4).
            if ("0.0".equals(roomInfo.hotelDiscountRate) || "0".equals(roomInfo.hotelDiscountRate)) {
                discountText.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder discountSpan = new SpannableStringBuilder();

                discountSpan.append(roomInfo.hotelDiscountRate);
                discountSpan.setSpan(new TextAppearanceSpan(applicationContext, R.style.S16_22_ff5d00_n_style), 0,
                        discountSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                discountSpan.append('折');
                discountSpan.setSpan(new TextAppearanceSpan(applicationContext, R.style.S10_12_ff8547_n_style),
                        discountSpan.length() - 1, discountSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                discountText.setText(discountSpan);
            }

            // 早餐,床型,支付方式(PP)
            String breakfastInfo = "";
            String direction = "";
            String payType = "";
            // Breakfast and bed text are used only when their items exist and have info; the
            // pay-type text is added only for PP rooms.
            if (roomInfo.roomBasicInfo.breakfastInfo != null && roomInfo.roomBasicInfo.breakfastInfo.hasInfo) {
                breakfastInfo = roomInfo.roomBasicInfo.breakfastInfo.itemValue;
            }
            if (roomInfo.roomBasicInfo.bedInfo != null && roomInfo.roomBasicInfo.bedInfo.hasInfo) {
                direction = roomInfo.roomBasicInfo.bedInfo.itemValue;
            }
            if (roomInfo.roomBasicInfo.payEType == HotelPayTypeEnum.PP) {
                payType = res.getString(R.string.pt);
            }
            SpannableStringBuilder bedInfoAndPayType = new SpannableStringBuilder();
            if (!StringUtil.isEmpty(breakfastInfo)) {
                bedInfoAndPayType.append(breakfastInfo);
                bedInfoAndPayType.setSpan(new TextAppearanceSpan(applicationContext, R.style.S10_12_ffffff_s_style), 0,
                        bedInfoAndPayType.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Each part after the first starts with a space that falls inside its own span. For
            // breakfast "AB" and bed "CD", begin is 2, the text becomes "AB CD" and the bed span
            // covers [2,5).
            if (!StringUtil.isEmpty(direction)) {
                int begin = bedInfoAndPayType.length();
                if (begin > 0) {
                    bedInfoAndPayType.append(' ');
                }
                bedInfoAndPayType.append(direction);
                bedInfoAndPayType.setSpan(new TextAppearanceSpan(applicationContext, R.style.S10_12_ffffff_s_style), begin,
                        bedInfoAndPayType.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (!StringUtil.isEmpty(payType)) {
                int begin = bedInfoAndPayType.length();
                if (begin > 0) {
                    bedInfoAndPayType.append(' ');
                }
                bedInfoAndPayType.append(payType);
                bedInfoAndPayType.setSpan(new TextAppearanceSpan(applicationContext, R.style.S10_12_fcc208_s_style),
                        begin, bedInfoAndPayType.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The tag view is only ever made visible here, so with all three parts empty it keeps
            // its visibility from the layout.
            if (bedInfoAndPayType.length() > 0) {
                TextView bedInfoAndPayTypeView = (TextView) roomInfoLayout.findViewById(R.id.nonPhotoTag);
                bedInfoAndPayTypeView.setText(bedInfoAndPayType);
                bedInfoAndPayTypeView.setVisibility(View.VISIBLE);
            }

            // 礼品　今日特价
            View room_gift_prom = roomListItem.findViewById(R.id.room_gift_prom);
            TextView tv_product = (TextView) room_gift_prom.findViewById(R.id.gift);
            // The gift and promotion labels are only switched on. Each row is freshly inflated, so
            // the layout's own visibility is the starting point.
            if (roomInfo.roomGiftInfo.giftTicket.hasGift) {
                tv_product.setVisibility(View.VISIBLE);
            }
            TextView tv_prom = (TextView) room_gift_prom.findViewById(R.id.prom);
            if (roomInfo.roomGiftInfo.promotionTicket.hasGift) {
                tv_prom.setVisibility(View.VISIBLE);
            }
            TextView price = (TextView) roomListItem.findViewById(R.id.price);
            // The average price is filled only when its model exists; otherwise the layout's text
            // stays.
            if (roomInfo.avgPriceViewModel != null) {
                price.setText(roomInfo.avgPriceViewModel.mainRoomPrice.price.getPriceValueForDisplay());
            }

            // 预定按钮
            Button bookBtn = (Button) roomListItem.findViewById(R.id.hoteldetail_bookbtn);
            // The room travels as the button's tag. onClick reads it back, which is why the tag
            // must stay a HotelRoomInfoViewModel.
            bookBtn.setTag(roomInfo);
            bookBtn.setOnClickListener(this);

            //客满、约满
            if (roomInfo.roomStatusInfo.isFullHouse) { //客满
                bookBtn.setEnabled(false);
                bookBtn.setText(R.string.hoteldetail_full);
            } else if (!roomInfo.roomStatusInfo.isBookable) { //约满
                bookBtn.setEnabled(false);
                bookBtn.setText(R.string.hoteldetail_isbook);
            }

            // 点击房型查看房间详情
            roomListItem.setTag(roomInfo);
            // Row taps open the room detail dialog. Fast double taps are dropped, and the tag is
            // type-checked before use.
            roomListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtil.isFastDoubleClick()) {
                        CtripActionLogUtil.logCode("c_room_type");
                        if (v.getTag() instanceof HotelRoomInfoViewModel) {
                            showRoomDialog((HotelRoomInfoViewModel) v.getTag());
                        }
                    }

                }
            });
            roomListLayout.addView(roomListItem);
        }
    }

    /**
     * 绑定酒店图片数据
     */
    private void bindHotelImages() {
        // 图片
        ArrayList<HotelImageViewModel> hotelImages = detailCache.hotelImageList;
        // Only the first HotelImageViewModel's mainImageList feeds the header; a null or empty
        // outer list hides the header container.
        if (hotelImages != null && !hotelImages.isEmpty()) {
            imageContainer.setVisibility(View.VISIBLE);

            HotelImageViewModel image = hotelImages.get(0);
            ArrayList<HotelBasicImageViewModel> imageList = image.mainImageList;

            int imageCount = imageList.size();

            // At most five images are shown, and the more button, which opens the photo fragment,
            // appears only past five. For example, 9 images gives 5 pages and the button.
            if (imageCount > 5) {
                imageMoreButton.setVisibility(View.VISIBLE);
                imageMoreButton.setOnClickListener(this);
            } else {
                imageMoreButton.setVisibility(View.GONE);
            }

            // A single image hides the page indicator.
            if (imageList.size() == 1) {
                imageIndicator.setVisibility(View.INVISIBLE);
            }

            int displayCount = Math.min(imageCount, 5);
            ArrayList<String> displayList = new ArrayList<>(displayCount);
            for (int i = 0; i < displayCount; ++i) {
                HotelBasicImageViewModel imageItem = imageList.get(i);
                displayList.add(imageItem.largeUrl);
            }

            // Pages are screen-wide and three quarters as tall; a width of 1080 gives 810.
            int imageWidth = ScreenUtil.getScreenWidth();
            imageScrollView.setImageClickLayoutVisible(View.GONE);
            imageScrollView.setImageSize(imageWidth, (int) (imageWidth * 0.75));
            imageScrollView.setImageArrayList(displayList);
            imageIndicator.setPageCount(displayCount);
            imageIndicator.setCurrentPage(0);

            // Keeps the indicator's dot in step with the page the user swipes to.
            imageScrollView.setImageScrollListener(new ImagePageListener() {
                @Override
                public void onPageChanged(int page) {
                    imageIndicator.setCurrentPage(page);
                }
            });
        } else {
            imageContainer.setVisibility(View.GONE);
        }
    }

    /**
     * hotel position and surrounding information.
     */
    private void bindLocation() {
        // Without resources nothing in the location row is bound.
        Resources res = CtripBaseApplication.getInstance().getResources();
        if (res == null) {
            return;
        }

        boolean hasGPS = false;
        // GD地图点的经纬度
        if (detailCache.hotelActiveInfoModel != null && detailCache.hotelActiveInfoModel.coordinateItemList != null) {
            for (BasicCoordinateModel coordinate : (List<BasicCoordinateModel>) detailCache.hotelActiveInfoModel.coordinateItemList) {
                if (coordinate.coordinateEType == BasicCoordinateTypeEnum.GD
                        && !StringUtil.isEmpty(coordinate.latitude)
                        && !StringUtil.isEmpty(coordinate.longitude)
                        && LocationUtil.isValidCoordinate(StringUtil.toDouble(coordinate.latitude), StringUtil.toDouble(coordinate.longitude))) {
                    hasGPS = true;
                    break;
                }
            }
        }
        mapIcon.setVisibility(hasGPS ? View.VISIBLE : View.GONE); // 地图Icon

        boolean hasZone = detailCache.hotelBasicInfoModel != null
                && !StringUtil.isEmpty(detailCache.hotelBasicInfoModel.zoneName);

        boolean hasAroundInfo = !StringUtil.isEmpty(detailCache.aroundEnvironment);

        boolean hasPointOfInterest = detailCache.placeList != null && detailCache.placeList.size() > 0;

        boolean hasLocationName = detailCache.hotelBasicInfoModel != null
                && !StringUtil.isEmpty(detailCache.hotelBasicInfoModel.locationName);

        // 城市区域名称
        if (hasZone) {
            locationText.setText(res.getString(R.string.hoteldetail_zone, detailCache.hotelBasicInfoModel.zoneName));
        } else if (hasLocationName) {
            locationText.setText(res.getString(R.string.hoteldetail_zone, detailCache.hotelBasicInfoModel.locationName));
        } else if (hasGPS || hasAroundInfo || hasPointOfInterest) {
            locationText.setText(R.string.hoteldetail_check_map);
        } else {
            locationText.setText(R.string.hoteldetail_location_null);
        }

        // The row opens the map only with GPS, zone, surroundings or places; a location name alone
        // leaves it unclickable with its arrow hidden.
        if (hasGPS || hasZone || hasAroundInfo || hasPointOfInterest) {
            locationLayout.setOnClickListener(this);
        } else {
            locationArrow.setVisibility(View.INVISIBLE);
        }

        // Copying by long press is offered only when the label shows a zone name.
        if (hasZone) {
            locationLayout.setOnLongClickListener(this);
        }
    }

    /**
     * 绑定设施服务
     */
    private void bindFacilitySection() {
        // Building years are bound first so that their text can be replaced below when there are
        // neither facilities nor years.
        boolean hasBuildingYears = bindBuildingYears();

        bindFacilityIcons();

        // 没有设施服务时，没有建筑年限就显示暂无信息
        if (detailCache.facilityList.isEmpty()) {
            facilityArrow.setVisibility(View.INVISIBLE);
            facilityImage.setVisibility(View.GONE);
            if (!hasBuildingYears) {
                facilityText.setText(R.string.hoteldetail_service_null);
            }
        } else {
            facilityEntry.setOnClickListener(this);
        }
    }

    private void bindFacilityIcons() {
        // Old icons are removed, so rebinding does not stack them.
        if (facilityIcons != null) {
            facilityIcons.removeAllViews();
        }

        // The counter is tested before it is incremented, so at most eight facilities are looked
        // at. Facilities without an icon still use a slot: if two of the first eight have none,
        // six icons are shown.
        int count = 0;
        int MaxCountShown = 8;
        for (HotelFacilityViewModel item : detailCache.facilityList) {
            if (count++ >= MaxCountShown) {
                break;
            }

            switch (item.facility) {
                case Wifi:
                    addFacilityIcon(R.drawable.wise_icon_wifi);
                    break;
                case WiredNetwork:
                    addFacilityIcon(R.drawable.wise_icon_wired_network);
                    break;
                case Parking:
                case FreeParking:
                case PayParking:
                    addFacilityIcon(R.drawable.wise_icon_parking);
                    break;
                case FreeBottledWater:
                    addFacilityIcon(R.drawable.wise_freebottedwater);
                    break;
                case FreeToiletries:
                    addFacilityIcon(R.drawable.wise_toiletester);
                    break;
                case FreeMaps:
                    addFacilityIcon(R.drawable.wise_freemaps);
                    break;
                case HotWater:
                    addFacilityIcon(R.drawable.wise_hotwater);
                    break;
                case Blower:
                    addFacilityIcon(R.drawable.wise_blower);
                    break;
                case WakeUpCall:
                    addFacilityIcon(R.drawable.wise_wakeup);
                    break;
                case LeftLuggage:
                    addFacilityIcon(R.drawable.wise_leftluggage);
                    break;
                case AirportPickUp:
                    addFacilityIcon(R.drawable.wise_airportpickup);
                    break;
                case AirportBus:
                    addFacilityIcon(R.drawable.wise_airportbus);
                    break;
                case NonSmokingRoom:
                    addFacilityIcon(R.drawable.wise_nonsmokingroom);
                    break;
                case Restaurant:
                    addFacilityIcon(R.drawable.wise_restaurant);
                    break;
                case Gym:
                    addFacilityIcon(R.drawable.wise_gym);
                    break;
                case SwimmingPool:
                    addFacilityIcon(R.drawable.wise_swimmingpool);
                    break;
            }
        }

        // The icon strip is hidden when no facility mapped to an icon.
        if (facilityIcons.getChildCount() > 0) {
            facilityIcons.setVisibility(View.VISIBLE);
        } else {
            facilityIcons.setVisibility(View.GONE);
        }
    }

    private void addFacilityIcon(int iconRes) {
        // Each icon gets a right margin of 5 dp, converted to pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int rightMargin = DensityUtil.dipToPixel(CtripBaseApplication.getInstance().getResources().getDisplayMetrics(), 5.0F);
        layoutParams.rightMargin = rightMargin;
        ImageView child = new ImageView(getActivity());
        child.setImageResource(iconRes);
        facilityIcons.addView(child, layoutParams);
    }

    //　绑定建筑年限
    private boolean bindBuildingYears() {
        // Returns whether year text was written. bindFacilitySection uses that to decide if the
        // no-service text may replace it.
        Resources res = CtripBaseApplication.getInstance().getResources();
        if (res == null) {
            return false;
        }

        // -1 marks a missing or unparseable year; below, any year up to 1900 is treated the same
        // as missing.
        int openYear = -1;
        int decorateYear = -1;
        if (detailCache.hotelActiveInfoModel != null) {
            Calendar openDate = DateUtil.toCalendar(detailCache.hotelActiveInfoModel.openYear);
            if (openDate != null) {
                openYear = openDate.get(Calendar.YEAR);
            }

            Calendar decoratedDate = DateUtil.toCalendar(detailCache.hotelActiveInfoModel.fitmentYear);
            if (decoratedDate != null) {
                decorateYear = decoratedDate.get(Calendar.YEAR);
            }
        }

        // 没有建筑年限，则显示固定的暂无信息
        if (openYear <= 1900 && decorateYear <= 1900) {
            // With no usable year, the no-info text is shown and false lets the caller overwrite
            // it.
            facilityText.setText(R.string.hoteldetail_service_no_info);
            return false;
        }

        // For example, opening 2005 with fitment 2015 gives the built text and the decorated text
        // joined by two spaces, while fitment 1900 leaves only the built text.
        StringBuffer facilityString = new StringBuffer();
        if (openYear > 1900) {
            // 建于某年
            facilityString.append(res.getString(R.string.hoteldetail_built_on, openYear));
        }
        if (decorateYear > 1900) {
            // 某年装修
            if (facilityString.length() > 0) {
                facilityString.append("  ");
            }
            facilityString.append(res.getString(R. string.hoteldetail_decorated_on, decorateYear));
        }
        facilityText.setText(facilityString.toString());
        return true;
    }

    private LayoutInflater bindFacilityViews(View roomDetailDialogView) {
        // Stores the facility views of the given dialog in fields for the toggle click to use, and
        // returns an inflater for building item rows.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 房型设施
        facilitySection = (LinearLayout) roomDetailDialogView.findViewById(R.id.room_facility_info);
        facilityToggle = (TextView) roomDetailDialogView.findViewById(R.id.txtFacilityToggle);
        facilityToggle.setOnClickListener(this);
        facilityItemsLayout = (LinearLayout) roomDetailDialogView.findViewById(R.id.facility_items_layout);
        return inflater;
    }

    private void bindRoomDetailDialog(HotelRoomInfoViewModel roomInfo, View roomDetailDialogView) {
        RoomBasicInfoViewModel roomBasicInfo = roomInfo.roomBasicInfo;
        // The facility section is bound first; the rest of the dialog body follows.
        bindRoomFacilitySection(roomInfo, roomDetailDialogView);

        // 房型证件
        TextView roomCredential = (TextView) roomDetailDialogView.findViewById(R.id.room_credential);
        // The credential text is filled and shown only when the view exists and the item has info.
        if (roomCredential != null && roomBasicInfo.credentialsInfo.hasInfo) {
            roomCredential.setText(roomBasicInfo.credentialsInfo.itemValue);
            roomCredential.setVisibility(View.VISIBLE);
        }

        // proxy info
        if (!StringUtil.isEmpty(roomInfo.roomProxyRemark)) {
            roomDetailDialogView.findViewById(R.id.cuxiao_detail).setVisibility(View.VISIBLE);
            ((TextView) roomDetailDialogView.findViewById(R.id.cuxiao_title)).setText(roomInfo.roomProxyTitle);
            ((TextView) roomDetailDialogView.findViewById(R.id.cuxiao_remark)).setText(roomInfo.roomProxyRemark);
        }

        // The calendar difference is divided by 86,400,000, the milliseconds in a day. A result of
        // 172,800,000 gives 2 nights and shows the label; a single night hides it.
        int daysNum = (int) (DateUtil.compareCalendar(detailCache.checkOutDate,
                detailCache.checkInDate, 2) / 86400000L);
        TextView daysOrRoomsNumText = (TextView) roomDetailDialogView.findViewById(R.id.days_num_number);

        // 入住时长大于１晚显示天数
        if (daysNum > 1) {
            daysOrRoomsNumText.setVisibility(View.VISIBLE);
        } else {
            daysOrRoomsNumText.setVisibility(View.GONE);
        }

        // 价格设置
        // 原价
        String costPrice = "￥" + roomInfo.costPriceViewModel.mainRoomPrice.price.getPriceValueForDisplay();
        TextView cPrice = (TextView) roomDetailDialogView.findViewById(2131366784);
        // The cost price carries the yuan sign and a strike-through, as in the list row.
        cPrice.setText(costPrice);
        cPrice.setPaintFlags(cPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // 现价
        String avgPrice = roomInfo.avgPriceViewModel.mainRoomPrice.price.getPriceValueForDisplay();
        ((TextView) roomDetailDialogView.findViewById(2131366786)).setText(avgPrice);

        // 底部预订按钮
        Button bookButton = (Button) roomDetailDialogView.findViewById(R.id.hoteldetail_dialog_bookbtn);
        bindGiftInfo(roomInfo, roomDetailDialogView);
        roomDetailDialogView.findViewById(R.id.hoteldetail_dialog_close).setOnClickListener(this);
        roomDetailDialogView.findViewById(R.id.room_detail_dialog_close_icon).setOnClickListener(this);
        roomDetailDialogView.setOnClickListener(this);  // 点击外围关闭

        // This uses the same tag convention as the list button. Its id routes to a branch in
        // onClick that closes this dialog before booking.
        bookButton.setTag(roomInfo);
        bookButton.setOnClickListener(this);

        //客满、约满
        if (roomInfo.roomStatusInfo.isFullHouse) {
            bookButton.setEnabled(false);
            bookButton.setText(R.string.hoteldetail_full);
        } else if (!roomInfo.roomStatusInfo.isBookable) {
            bookButton.setEnabled(false); // 不可卖
            bookButton.setText(R.string.hoteldetail_isbook);
        }
    }

    private void bindGiftInfo(HotelRoomInfoViewModel roomInfo, View roomDetailDialogView) {
        // Missing gift info shows neither block. Each of the gift and promotion blocks appears
        // only when its ticket exists and hasGift, and then shows its remark.
        if (roomInfo.roomGiftInfo == null) {
            return;
        }

        View giftView = roomDetailDialogView.findViewById(R.id.gift_layout);
        if (roomInfo.roomGiftInfo.giftTicket != null && roomInfo.roomGiftInfo.giftTicket.hasGift) {
            TextView giftRemark = (TextView) giftView.findViewById(R.id.gift_remark);
            giftRemark.setText(roomInfo.roomGiftInfo.giftTicket.giftRemark);
            giftView.setVisibility(View.VISIBLE);
        }

        View promView = roomDetailDialogView.findViewById(R.id.prom_layout);
        if (roomInfo.roomGiftInfo.promotionTicket != null && roomInfo.roomGiftInfo.promotionTicket.hasGift) {
            TextView promRemark = (TextView) promView.findViewById(R.id.prom_remark);
            promRemark.setText(roomInfo.roomGiftInfo.promotionTicket.giftRemark);
            promView.setVisibility(View.VISIBLE);
        }
    }


    private void bindRoomFacilitySection(HotelRoomInfoViewModel roomInfo, View roomDetailDialogView) {
        // A non-empty list adds the item rows but starts collapsed with the down arrow, and the
        // toggle click expands it. An empty list hides the whole section.
        bindFacilityViews(roomDetailDialogView);
        if (!roomInfo.roomBasicInfo.facilityList.isEmpty()) {
            bindRoomFacilities(roomInfo, roomDetailDialogView);
            facilityItemsLayout.setVisibility(View.GONE);
            Resources res = getResources();
            facilityToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, res.getDrawable(R.drawable.room_arrow_down), null);
        } else {
            facilitySection.setVisibility(View.GONE);
        }
    }

    // 房型设施
    private void bindRoomFacilities(HotelRoomInfoViewModel roomInfo, View roomDetailDialogView) {
        // One inflated row per facility, holding its title and description, is appended to the
        // items layout.
        LayoutInflater inflater = bindFacilityViews(roomDetailDialogView);

        if (roomInfo.roomBasicInfo.facilityList.size() == 0) {
            facilitySection.setVisibility(View.GONE);
        } else {
            facilitySection.setVisibility(View.VISIBLE);

            for (FacilityItemModel facilityItem : roomInfo.roomBasicInfo.facilityList) {
                View facilityItemLayout = inflater.inflate(R.layout.fragment_wise_detail_room_facility_item, null);
                ((TextView) facilityItemLayout.findViewById(R.id.room_facility_item_title)).setText(facilityItem.itemTitle);
                ((TextView) facilityItemLayout.findViewById(R.id.room_facility_item_description)).setText(facilityItem.itemDescription);
                facilityItemsLayout.addView(facilityItemLayout);
            }
        }
    }

    /**
     * 房型基础信息：电梯、面积、楼层、加床、床宽、吸烟、宽带、窗户、附加信息
     */
    private void bindUserInfo(HotelRoomInfoViewModel roomInfo, View roomDetailDialogView) {
        // 电梯
        RoomBasicInfoViewModel roomBasicInfo = roomInfo.roomBasicInfo;
        // Each room attribute row below is shown only when its item has info, and is filled with
        // that item's value.
        if (roomBasicInfo.liveInfo != null && roomBasicInfo.liveInfo.hasInfo) {
            roomDetailDialogView.findViewById(R.id.elevator).setVisibility(View.VISIBLE);
            ((TextView) roomDetailDialogView.findViewById(R.id.elevatortext)).setText(roomBasicInfo.liveInfo.itemValue);
        }

        // 房间面积
        if (roomBasicInfo.areaInfo.hasInfo) {
            ((TextView) roomDetailDialogView.findViewById(R.id.areatext)).setText(roomBasicInfo.areaInfo.itemValue);
            roomDetailDialogView.findViewById(R.id.area).setVisibility(View.VISIBLE);
        }

        // 楼层
        if (roomBasicInfo.floorInfo.hasInfo) {
            roomDetailDialogView.findViewById(R.id.floor).setVisibility(View.VISIBLE);
            ((TextView) roomDetailDialogView.findViewById(R.id.floortext)).setText(roomBasicInfo.floorInfo.itemValue);
        }

        // 加床
        TextView add_bed_dialog_icon = (TextView) roomDetailDialogView.findViewById(R.id.add_bed_dialog_icon);
        TextView addbedtext = (TextView) roomDetailDialogView.findViewById(R.id.addbedtext);
        if (roomBasicInfo.addBedInfo.hasInfo) {
            roomDetailDialogView.findViewById(R.id.addbed).setVisibility(View.VISIBLE);

            // For the two fixed wordings about extra beds, the icon is hidden; the text itself is
            // set in both branches.
            if (!"该房型不可加床".equals(roomBasicInfo.addBedInfo.itemValue)
                    && !"该房型可免费加床".equals(roomBasicInfo.addBedInfo.itemValue)) {
                addbedtext.setText(roomBasicInfo.addBedInfo.itemValue);
            } else {
                add_bed_dialog_icon.setVisibility(View.GONE);
                addbedtext.setText(roomBasicInfo.addBedInfo.itemValue);
            }
        }

        if (roomBasicInfo.bedWidthInfo.hasInfo) {
            roomDetailDialogView.findViewById(R.id.bedwidth).setVisibility(View.VISIBLE);
            ((TextView) roomDetailDialogView.findViewById(R.id.bedwidthtext)).setText(roomBasicInfo.bedWidthInfo.itemValue);
        }

        if (roomBasicInfo.smokeInfo.hasInfo) {
            roomDetailDialogView.findViewById(R.id.smoke).setVisibility(View.VISIBLE);
            ((TextView) roomDetailDialogView.findViewById(R.id.smoketext)).setText(roomBasicInfo.smokeInfo.itemValue);
        }

        if (roomBasicInfo.broadbandInfo.hasInfo) {
            roomDetailDialogView.findViewById(R.id.board_span).setVisibility(View.VISIBLE);
            TextView bordbandText = (TextView) roomDetailDialogView.findViewById(R.id.boardbandtext);
            String info1 = roomBasicInfo.broadbandInfo.itemValue;
            // The span covers only the appended extra info. With itemValue "X" and extra "YZ" it
            // is [1,3); with no extra it is the empty [1,1).
            SpannableStringBuilder spannable2 = new SpannableStringBuilder(info1);
            int begin = spannable2.length();
            if (!TextUtils.isEmpty(roomBasicInfo.broadbandInfo.additionalInfo)) {
                spannable2.append(roomBasicInfo.broadbandInfo.additionalInfo);
            }
            int end = spannable2.length();
            spannable2.setSpan(new TextAppearanceSpan(getActivity(), R.style.S10_12_595959_n_style), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            bordbandText.setText(spannable2);
        }

        TextView additText = (TextView) roomDetailDialogView.findViewById(R.id.AdditText);
        StringBuilder addStrings = new StringBuilder();
        // Window text ends with a newline before any additional text. The text view is made
        // visible only when at least one part exists, though its text is always set.
        if (roomBasicInfo.windowInfo.hasInfo && !TextUtils.isEmpty(roomBasicInfo.windowInfo.itemValue)) {
            additText.setVisibility(View.VISIBLE);
            addStrings.append(roomBasicInfo.windowInfo.itemValue + "\n");
        }

        if (roomBasicInfo.addititonalInfo.hasInfo && !TextUtils.isEmpty(roomBasicInfo.addititonalInfo.itemValue)) {
            additText.setVisibility(View.VISIBLE);
            addStrings.append(roomBasicInfo.addititonalInfo.itemValue);
        }

        additText.setText(addStrings.toString());
    }

    /**
     * 查看点评列表
     */
    private void openCommentList() {
        // A new comment-list bean is filled from the detail under a page tag, the request is built
        // from it, and the comment list activity opens first, with the request continuing after.
        // Nothing is sent while detached.
        HotelCommentListCacheBean commentListCacheBean = new HotelCommentListCacheBean();
        detailCache.saveViewData("hotel_inland_detail#hotel_inland_commentlist#hotel_inland_detail", commentListCacheBean);
        SenderResultModel senderResult = HotelCommentListSender.getInstance().sendGetHotelCommentList(commentListCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
        builder.setTargetActivity(ActivityRegistry.getInstance().resolve(HotelCommentListActivity.class)).setForwardFirst(true).setViewData(commentListCacheBean);
        CtripBussinessExchangeModel bussinessSendModel = builder.build();
        if (getActivity() != null) {
            BusinessDialogHelper.sendBusiness(bussinessSendModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    private void openFacilityFragment() {
        // Passes a fixed hoteltype of 3 in the extras, and the detail bean as data, to the
        // facility fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("hoteltype", 3);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
        builder.setExtras(bundle);
        CtripBussinessExchangeModel sendModel = builder.build();
        BusinessDialogHelper.goToFragment(ServiceLocator.getInstance().resolve(HotelDetailExtraFacilityFragment.class),
                detailCache, sendModel, this, (CtripBaseActivityV2) getActivity());
    }

    private void openPhotoFragment() {
        // The new fragment is kept in photoFragment for getPhotoFragment. It receives the detail
        // bean wrapped in an exchange model and an action-code prefix, and goes into the same
        // container id as this fragment.
        photoFragment = new HotelDetailImageFragment();
        CtripPageExchangeModel exchangeModel = new CtripPageExchangeModel();
        exchangeModel.setViewData(detailCache);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CtripBaseExchangeModel", exchangeModel);
        bundle.putString("PARAM_ACTION_CODE_PREFIX", "HO533");
        photoFragment.setArguments(bundle);
        FragmentTransactionHelper.addFragment(getFragmentManager(), photoFragment, getId(),
                photoFragment.getPageClassName());
    }

    private void openCheckInPicker() {
        // The model gets clones of the calendar fields, so edits made in the picker never change
        // them directly.
        calendarPicker = new CalendarPicker(getActivity());
        CalendarPickerModel calendarModel = new CalendarPickerModel(
                Objects.requireNonNull(calendarPicker));
        calendarModel.checkInCalendar = (Calendar) checkInCalendar.clone();
        calendarModel.checkOutCalendar = (Calendar) checkOutCalendar.clone();
        calendarModel.isSingleSelection = false;
        calendarModel.hotelDataType = detailCache.hotelDataType;
        calendarModel.isTaiwanHotel = detailCache.isTaiwanHotel;
        calendarModel.cityId = detailCache.hotelBasicInfoModel.cityID;
        // Nights are the calendar difference divided by 1000 and then by 86,400. For example,
        // 259,200,000 gives 3; the long result is parsed back into an int.
        calendarModel.nightCount =
                Integer.parseInt(String.valueOf(
                DateUtil.compareCalendar(detailCache.checkOutDate, detailCache.checkInDate,
                        2) / 1000L / 86400L));
        calendarPicker.setModel(calendarModel);
        calendarPicker.setMaskDrawable(new ColorDrawable(Color.parseColor("#b0000000")));
        calendarPicker.setAnchor(rootView);
        calendarPicker.setListener(new CalendarPickerListener() {
            @Override
            public void onDateSelected(CalendarPickerModel calendarModel) {
                CalendarPickerModel newCalendarModel;
                try {
                    newCalendarModel = (CalendarPickerModel) calendarModel.clone();
                    calendarPicker = null;
                    Calendar checkInCalendar = newCalendarModel.checkInCalendar;
                    int nights = newCalendarModel.nightCount;
                    changeDate(checkInCalendar, false, nights);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        });

        calendarPicker.showPicker();
    }


    final void changeDate(Calendar checkInCalendar, boolean isManual,
                                 int nightCount) {
        if (CtripBaseApplication.getInstance().getResources() == null) {
            return;
        }
        // Check-out is the check-in day plus nightCount days; only year, month and day are copied.
        // For example, 10 March with 3 nights gives 13 March.
        Calendar checkOutCalendar = Calendar.getInstance();
        checkOutCalendar.set(checkInCalendar.get(Calendar.YEAR),
                checkInCalendar.get(Calendar.MONTH),
                checkInCalendar.get(Calendar.DAY_OF_MONTH));
        checkOutCalendar.add(Calendar.DATE, nightCount);
        // The bean's date strings are rewritten before the label is redrawn and the rooms are
        // fetched again, because both read the bean.
        detailCache.checkInDate =
                DateUtil.formatCalendar(checkInCalendar, 6);
        detailCache.checkOutDate =
                DateUtil.formatCalendar(checkOutCalendar, 6);

        updateDateRange(detailCache.checkInDate, detailCache.checkOutDate);
        requestRoomList();
    }


    private boolean copyToClipboard(String text) {
        // Returns true only when setText did not throw. Any exception, including one from a
        // missing activity, is printed and gives false, which the copy menu turns into a failure
        // toast.
        boolean result = false;
        try {
            ClipboardManager clipboard = (ClipboardManager) getActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void showLowPriceNotice() {
        // A popup anchored under the tips view with a translucent mask over the page.
        PopupDialog mPopupDialog = new PopupDialog(getActivity(), 2130904435);
        mPopupDialog.setAnchor(moreButton);
        mPopupDialog.setMaskDrawable(new ColorDrawable(Color.parseColor("#cc000000")));
        mPopupDialog.showPopup();
    }

    private void openMap() {
        // Overseas hotels go to the web map instead. Any other hotel passes the whole detail bean
        // to the detail map activity.
        if (detailCache.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
            openOverseasMap();
            return;
        }
        CtripPageExchangeModel exchangeModel = new CtripPageExchangeModel();
        exchangeModel.setViewData(detailCache);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CtripBaseExchangeModel", exchangeModel);
        Intent intent = new Intent(getActivity(), WiseHotelDetailMapActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * An overseas hotel's map is the web map of its nearby places: the hotel at its GD coordinate
     * (the one bindLocation shows the map entry for), and what the map's place search asks for.
     */
    private void openOverseasMap() {
        Intent intent = new Intent(getActivity(), OverseaHotelDetailMapActivity.class);
        // When there are several GD entries, the last one's strings end up in the extras because
        // putExtra overwrites; with none, no coordinate extras are sent.
        for (BasicCoordinateModel coordinate : detailCache.hotelActiveInfoModel.coordinateItemList) {
            if (coordinate.coordinateEType == BasicCoordinateTypeEnum.GD) {
                intent.putExtra("mGeoLatStr", coordinate.latitude);
                intent.putExtra("mGeoLongStr", coordinate.longitude);
            }
        }
        intent.putExtra("hotelName", detailCache.hotelBasicInfoModel.hotelName);
        intent.putExtra("hotel_city_id", detailCache.hotelBasicInfoModel.cityID);
        intent.putExtra("hotel_id", detailCache.hotelBasicInfoModel.hotelID);
        intent.putExtra("hotelAddress", detailCache.hotelBasicInfoModel.hotelAddress);
        intent.putExtra("pageName", HotelMapPoiCacheBean.HotelPageType.DetailMap);
        intent.putExtra("hotel_business_type", detailCache.hotelBasicInfoModel.hotelDataType);
        startActivity(intent);
    }

    final void showPolicies() {
        HotelPoliciesViewModel policies = detailCache.hotelPoliciesModel;
        TextView view = (TextView) rootView
                .findViewById(R.id.detail_policies_text);
        // Cleared first because everything below is appended. showPolicies runs after the detail
        // and again after the rooms, and this keeps the text from doubling.
        view.setText("");

        String checkInOutDes = policies.checkInOutDes;
        int[] windowSize = DensityUtil.getScreenSize(CtripBaseApplication.getInstance().getResources().getDisplayMetrics());
        int leftPadding = view.getPaddingLeft();

        // The usable width is the screen width minus twice the left padding and 20, with both
        // passed through dipToPixel.
        int containerWidth = windowSize[0] - DensityUtil.dipToPixel(2 * leftPadding) - DensityUtil.dipToPixel(20.0F);

        float descWidth = view.getPaint().measureText(policies.checkInOutDes);
        // An over-long check-in/out line is cut to the characters that fit, minus three, and ends
        // in "...". If 40 fit, the first 37 are kept.
        if (descWidth > containerWidth) {
            // 超出一行时截断并加省略号
            int count = view.getPaint().breakText(policies.checkInOutDes, true, containerWidth, new float[]{});
            checkInOutDes = policies.checkInOutDes.substring(0, count - 3) + "...";
        }

        // The layout is the check-in/out line, a blank line, the special-info title, then one
        // warning per line.
        view.append(checkInOutDes + "\n\n");
        view.append(getString(R.string.hoteldetail_special_info_title) + '\n');

        Iterator<String> iterator = policies.hotelWarningList.iterator();
        while (iterator.hasNext()) {
            String warning = iterator.next();
            view.append(warning + '\n');
        }

        // Tapping the summary opens the full policy dialog.
        view.setOnClickListener(this);
    }

    /**
     * 显示特别说明对话框
     */
    private void showPolicyDialog() {
        if (getActivity() == null) {
            return;
        }

        // A new dialog layout is built on every call and kept in the field, so getCustomerView can
        // hand it out for "special_tips".
        specialNoticeDialog = new CtripDialogLayout(getActivity());
        specialNoticeDialog.setVisibility(View.VISIBLE);
        HotelPoliciesViewModel policies = detailCache.hotelPoliciesModel;
        View dialogView = LayoutInflater.from(getActivity()).inflate(2130903839, null);
        LinearLayout policyLayout = (LinearLayout) dialogView.findViewById(2131362585);
        ((TextView) dialogView.findViewById(2131366137)).setText(policies.checkInOutDes);

        // 特别提示
        View warningView = LayoutInflater.from(getActivity()).inflate(2130903840, null);
        ((TextView) warningView.findViewById(2131362469)).setText(R.string.hoteldetail_special_info_title);
        StringBuilder warnings = new StringBuilder();
        // Every warning, empty ones included, adds a line ending in a newline, and the title's
        // visibility is reset on each pass.
        for (String warning : policies.hotelWarningList) {
            if (!StringUtil.isEmpty(warning)) {
                ((TextView) warningView.findViewById(2131362469)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) warningView.findViewById(2131362469)).setVisibility(View.GONE);
            }
            warnings.append(warning + "\n");
        }
        // The trailing newline is trimmed: ["a","b"] gives "a\nb". An all-empty list such as [""]
        // leaves an empty string, which hides the body text.
        if (warnings.length() > 0) {
            warnings.deleteCharAt(warnings.length() - 1);
        }
        if (warnings.length() > 0) {
            ((TextView) warningView.findViewById(2131366138)).setVisibility(View.VISIBLE);
            ((TextView) warningView.findViewById(2131366138)).setText(warnings.toString());
        } else {
            ((TextView) warningView.findViewById(2131366138)).setVisibility(View.GONE);
        }
        policyLayout.addView(warningView);

        // 其他政策
        for (SinglePoliciesViewModel policy : policies.otherHotelPolicies) {
            View policyView = LayoutInflater.from(getActivity()).inflate(2130903840, null);
            if (!StringUtil.isEmpty(policy.itemTitle)) {
                ((TextView) policyView.findViewById(2131362469)).setVisibility(View.VISIBLE);
                ((TextView) policyView.findViewById(2131366138)).setVisibility(View.VISIBLE);
                ((TextView) policyView.findViewById(2131362469)).setText(policy.itemTitle);
                ((TextView) policyView.findViewById(2131366138)).setText(policy.itemValue);
            } else {
                ((TextView) policyView.findViewById(2131362469)).setVisibility(View.GONE);
                ((TextView) policyView.findViewById(2131366138)).setVisibility(View.GONE);
            }
            policyLayout.addView(policyView);
        }

        // 点击内容关闭对话框
        policyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_close_special_notice");
                if (specialNoticeDialog != null) {
                    FragmentTransactionHelper.removeFragment(getFragmentManager(), "special_tips");
                }
            }
        });

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 17.0F);
        specialNoticeDialog.addView(dialogView, lp);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        specialNoticeDialog.setLayoutParams(flp);

        // The tag here is the one getCustomerView matches to return specialNoticeDialog. The
        // dialog can be closed with back and by tapping outside.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder specialTipsBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.CUSTOMER, "special_tips");
        specialTipsBuilder.setBackable(true).setSpaceable(true);
        CtripDialogExchangeModel specialTipsModel = specialTipsBuilder.creat();

        DialogHelper2.showDialog(getFragmentManager(), specialTipsModel, this, null);
    }

    /**
     * 处理手机返回键
     */
    private void pressBack() {
        // Sends a back key-down to the host activity's onKeyDown; it does nothing if that activity
        // is not set.
        if (mCtripBaseActivityV2 != null) {
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            mCtripBaseActivityV2.onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent);
        }
    }

    private void updateDateRange(String checkInDate, String checkOutDate) {
        Context context = CtripBaseApplication.getInstance().getApplicationContext();
        if (context == null) {
            return;
        }

        Resources res = context.getResources();
        if (res == null) {
            return;
        }

        // Both strings must be non-null. Otherwise the label, the bean and the calendar fields are
        // all left as they were.
        if (checkInDate != null && checkOutDate != null) {
            Calendar checkInCalendar = DateUtil.toCalendar(checkInDate);
            int nights = HotelUtil.getDayCount(checkInDate, checkOutDate, false);
            String dateShown = formatDateLabel(checkInCalendar);

            SpannableStringBuilder builer = new SpannableStringBuilder();
            int displayWidth = res.getDisplayMetrics().widthPixels;
            int dateStyle = 2131624423;
            int dayStyle = 2131624224;
            int nightsSyle = 2131624255;
            // The three text styles are swapped for a second set on screens wider than 480 pixels.
            if (displayWidth > 480) {
                dateStyle = 2131624629;
                dayStyle = 2131624423;
                nightsSyle = 2131624468;
            }

            // The label is the date and a space, then the prefix, the night count and the suffix.
            // The first span covers [0,dayBegin); for a three-character date label that is [0,3).
            builer.append(dateShown).append(" ");
            int dayBegin = builer.length();
            builer.append(getString(R.string.hotellist_filter_date)).append(String.valueOf(nights)).append(getString(R.string.hoteldetail_day));
            int dayEnd = builer.length();
            builer.setSpan(new TextAppearanceSpan(context, dateStyle), 0, dayBegin, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builer.setSpan(new TextAppearanceSpan(context, dayStyle), dayBegin, dayEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builer.setSpan(new TextAppearanceSpan(context, nightsSyle), dayEnd, builer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            dateText.setText(builer);
            // The strings are written back and both calendars are re-derived, so the picker always
            // opens on the dates the label shows.
            detailCache.checkInDate = checkInDate;
            detailCache.checkOutDate = checkOutDate;
            checkOutCalendar = DateUtil.toCalendar(detailCache.checkOutDate);
            this.checkInCalendar = DateUtil.toCalendar(detailCache.checkInDate);
        }
    }

    private String formatDateLabel(Calendar checkInCalendar) {
        // The formatted date is replaced by the day label when that label is one of the three
        // relative words for today, tomorrow or the day after.
        String dateShown = DateUtil.formatCalendar(checkInCalendar, 11);
        String chinesDate = DateUtil.getDayLabel(checkInCalendar);
        if (chinesDate.equalsIgnoreCase("今天")
                || chinesDate.equalsIgnoreCase("明天")
                || chinesDate.equalsIgnoreCase("后天")) {
            dateShown = chinesDate;
        }
        return dateShown;
    }

    private void bookRoom(HotelRoomInfoViewModel roomInfo) {
        // The room is stored before the login check, so that onLoginResult can book it once the
        // login screen returns.
        bookingRoom = roomInfo;

        //需要登录后才能预订房间
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
            sendBooking(this.bookingRoom);
        } else {
            CtripLoginModel.LoginModelBuilder loginModelBuilder = new CtripLoginModel.LoginModelBuilder(2);
            LoginHelper.goLogin(loginModelBuilder.creat(), this.mCtripBaseActivityV2);
        }
    }

    private void sendBooking(HotelRoomInfoViewModel roomInfo) {
        // The chosen room is recorded in the bean on both paths; overseas hotels branch to their
        // own check.
        detailCache.selectRoomModel = roomInfo;
        if (detailCache.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
            sendOverseasBooking(roomInfo);
            return;
        }
        final HotelOrderCacheBean orderCacheBean = new HotelOrderCacheBean();
        // A new order bean is filled from the detail under a page tag. The check then carries the
        // WiseHotel type, hotel id, room, dates, before-dawn flag and quantity.
        detailCache.saveViewData("hotel_inland_detail#hotel_inland_order#hotel_inland_detail", orderCacheBean);

        SenderResultModel senderResultModel = HotelDetailSender.getInstance().sendRoomBookingCheck(orderCacheBean,
                HotelOrderDetailCacheBean.HotelDataType.WiseHotel, detailCache.hotelBasicInfoModel.hotelID, roomInfo,
                detailCache.checkInDate, detailCache.checkOutDate, detailCache.isTodayBeforeDawn,
                detailCache.quantity);
        openOrderAfterCheck(senderResultModel, orderCacheBean);
    }

    /**
     * An overseas hotel's room is checked by the overseas room check into an overseas order bean;
     * the detail hands it the hotel (saveViewData), and the room and the dates here.
     */
    private void sendOverseasBooking(HotelRoomInfoViewModel roomInfo) {
        OverseasHotelOrderCacheBean orderCacheBean = new OverseasHotelOrderCacheBean();
        detailCache.saveViewData(PageTagConstant.goToOverseasHotelOrderFromDetail, orderCacheBean);
        orderCacheBean.selectRoomModel = roomInfo;
        orderCacheBean.checkInDate = detailCache.checkInDate;
        orderCacheBean.checkOutDate = detailCache.checkOutDate;
        orderCacheBean.isTodayBeforeDawn = detailCache.isTodayBeforeDawn;
        SenderResultModel senderResultModel = HotelDetailSender.getInstance().sendRoomBookingCheckForOverseas(orderCacheBean,
                detailCache.hotelDataType, detailCache.hotelBasicInfoModel.hotelID, roomInfo,
                detailCache.checkInDate, detailCache.checkOutDate, detailCache.isTodayBeforeDawn,
                detailCache.quantity);
        // The overseas bean is accepted where a HotelOrderCacheBean is expected, so its type
        // extends that class and shares the same jump to the order page.
        openOrderAfterCheck(senderResultModel, orderCacheBean);
    }

    /** Sends the room check and, when it passes, opens the order form with the order bean it filled. */
    private void openOrderAfterCheck(SenderResultModel senderResultModel, HotelOrderCacheBean orderCacheBean) {
        CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // A cancelable loading view with empty text is shown, and the order activity opens only on
        // success with the filled bean as its data. The helper's own error display is off.
        modelBuilder.setTargetActivity(ActivityRegistry.getInstance().resolve(HotelOrderActivity.class))
                .setShowLoading(true).setCancelable(true).setJumpOnSuccess(true).setShowErrorInfo(false).setLoadingText("").setViewData(orderCacheBean);
        CtripBussinessExchangeModel bussinessSendModel = modelBuilder.build();
        BusinessDialogHelper.sendBusiness(bussinessSendModel, this, this.mCtripBaseActivityV2);
    }

    private void toggleRoomList() {
        Resources resources = CtripBaseApplication.getInstance().getResources();
        if (resources == null || detailCache == null) {
            return;
        }

        // The label and arrow are chosen from the old state before it flips. From collapsed, the
        // half-list label and up arrow appear, the flag becomes true, and fillRoomList then draws
        // every room.
        expandButton.setText(roomListExpanded ? R.string.hoteldetail_room_type_more : R.string.hooteldetail_half_room_type);
        Drawable img = roomListExpanded ? resources.getDrawable(R.drawable.booking_arrow_down)
                : resources.getDrawable(R.drawable.booking_arrow_up);
        expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        roomListExpanded = !roomListExpanded;
        fillRoomList();
    }

    private void openTrafficFragment() {
        // The place list and the hotel description go to the traffic fragment, which is added only
        // when a fragment manager exists.
        WiseHotelDetailTrafficFragment trafficFragment = new WiseHotelDetailTrafficFragment();
        trafficFragment.setData(false, detailCache.placeList, detailCache.hotelStaticInfoModel.hotelDesc);
        if (getFragmentManager() != null) {
            FragmentTransactionHelper.addFragment(getFragmentManager(), trafficFragment, getId(), "WiseHotelDetailTrafficFragment");
        }
    }

    private void openActivityUrl() {
        // Reads the URL from the tour activity model; the banner that leads here is shown only
        // when that model exists.
        if (getActivity() != null) {
            H5JumpUtil.openUrl(getActivity(),
                    detailCache.getTourActivityModel().activityURL, null, false);
        }
    }

    private void showCopyMenu(final String text) {
        // Without resources or text nothing opens. Otherwise a single copy item is offered, and
        // its tap reports success or failure in a toast.
        Resources res = CtripBaseApplication.getInstance().getResources();
        if (res == null || StringUtil.isEmpty(text)) {
            return;
        }

        ArrayList<String> titles = new ArrayList<>();
        titles.add(res.getString(R.string.banklist_copy));

        ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        listeners.add(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_copy");
                if (copyToClipboard(text)) {
                    Toast.makeText(getActivity(), R.string.toast_copy_succeed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), R.string.toast_copy_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Empty title, cancelable, dismissed by touching outside, with one visible row.
        showMenuDialog("", titles, listeners, true, true, 1);
    }

    private void showMenuDialog(String title,
                                ArrayList<String> items, ArrayList<View.OnClickListener> listeners,
                                boolean cancelable, boolean canceledOnTouchOutside,
                                float visibleRows) {
        CtripWordMenuDialogFragment dialogFragment = new CtripWordMenuDialogFragment();
        dialogFragment.setTitle(title);
        dialogFragment.setMenuCancelable(cancelable);
        dialogFragment.setDismissOnTouch(canceledOnTouchOutside);
        dialogFragment.setButtonTexts(items);
        dialogFragment.setButtonListeners(listeners);
        dialogFragment.setVisibleRows(visibleRows);
        // commitAllowingStateLoss keeps the add from throwing after state has been saved. A commit
        // made then may be lost if the activity is restored.
        FragmentTransaction transaction = getFragmentManager()
                .beginTransaction();
        transaction.add(dialogFragment, null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示房型详情对话框
     * @param roomInfo
     */
    private void showRoomDialog(HotelRoomInfoViewModel roomInfo) {
        Context context = CtripBaseApplication.getInstance();
        Resources res = context.getResources();
        // A null room or missing resources opens nothing. The view is inflated from the
        // application context.
        if (roomInfo != null && res != null) {
            View roomDetailDialogView = LayoutInflater.from(context).inflate(R.layout.fragment_wise_detail_room_detail_dialog, null);
            // 房型名信息
            TextView roomName = (TextView) roomDetailDialogView.findViewById(R.id.room_detail_dialog_title);
            roomName.setText(roomInfo.roomBasicInfo.roomName);

            // Images are 20 dp narrower than the screen and three quarters as tall as they are
            // wide.
            int imageWidth = ScreenUtil.getScreenWidth() - DensityUtil.dipToPixel(res.getDisplayMetrics(), 20.0F);

            CtripImageScrollViewForHotel mViewFlow = (CtripImageScrollViewForHotel) roomDetailDialogView.findViewById(R.id.dialog_viewflow);
            mViewFlow.setImageClickListener(this);
            roomImageIndicator = (CtripPageIndicator) roomDetailDialogView.findViewById(R.id.dialog_viewflow_indic);
            mViewFlow.setImageClickLayoutVisible(View.GONE);
            mViewFlow.setImageSize(imageWidth, (int) (imageWidth * 0.75));
            CtripVercialScrollView vercialScrollView = (CtripVercialScrollView) roomDetailDialogView.findViewById(R.id.room_detail_dialog_scrollview);
            mViewFlow.setOnViewFlowVercialScroll(vercialScrollView);

            boolean hasRoomImage = false;
            // All room image URLs are shown in the flow. A single image hides the indicator, and
            // more than one shows it.
            if (roomInfo.roomImageList != null && roomInfo.roomImageList.size() > 0) {
                ArrayList<String> dialogRoomImageList = new ArrayList<>();
                for (HotelRoomImageModel imageModel : roomInfo.roomImageList) {
                    dialogRoomImageList.add(imageModel.imageUrl);
                }

                if (roomInfo.roomImageList.size() == 1) {
                    roomImageIndicator.setVisibility(View.INVISIBLE);
                } else {
                    roomImageIndicator.setVisibility(View.VISIBLE);
                }

                mViewFlow.setImageArrayList(dialogRoomImageList);
                roomImageIndicator.setPageCount(dialogRoomImageList.size());
                roomImageIndicator.setCurrentPage(0);
                mViewFlow.setVisibility(View.VISIBLE);
                hasRoomImage = true;
            } else {
                mViewFlow.setBackgroundResource(2130840261);
                mViewFlow.setVisibility(View.GONE);
                roomImageIndicator.setVisibility(View.GONE);
            }
            mViewFlow.setImageScrollListener(this);

            View viewFlowIndicPanel = roomDetailDialogView.findViewById(R.id.dialog_viewflow_indic_panel);
            // The indicator panel is shown only when there are no room images, the opposite of the
            // image flow.
            if (hasRoomImage) {
                viewFlowIndicPanel.setVisibility(View.GONE);
            } else {
                viewFlowIndicPanel.setVisibility(View.VISIBLE);
            }

            bindUserInfo(roomInfo, roomDetailDialogView);

            // 房型设施、价格、预订按钮
            bindRoomDetailDialog(roomInfo, roomDetailDialogView);

            LinearLayout.LayoutParams lp = null;
            // The dialog height is in dp. Without images it is 330. With images it is 380 at
            // density 120, 520 at 320, 540 at 480 or more, and 420 otherwise, for example at 160
            // or 240.
            int densityDpi = res.getDisplayMetrics().densityDpi;
            int h = 330;
            if (hasRoomImage) {
                if (densityDpi == 120) {
                    // ldpi
                    h = 380;
                } else if (densityDpi == 320) {
                    // xhdpi
                    h = 520;
                } else if (densityDpi >= 480) {
                    // xxhdpi or xxxhdpi
                    h = 540;
                } else {
                    h = 420;
                }
            }

            lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DensityUtil.dipToPixel(res.getDisplayMetrics(), h));

            // Centered with 10 dp side margins; the frame's top margin below is 20 raw pixels.
            lp.gravity = Gravity.CENTER;
            lp.rightMargin = DensityUtil.dipToPixel(res.getDisplayMetrics(), 10.0F);
            lp.leftMargin = DensityUtil.dipToPixel(res.getDisplayMetrics(), 10.0F);

            roomDetailDialog = new CtripDialogLayout(context);
            roomDetailDialog.addView(roomDetailDialogView, lp);
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);

            flp.topMargin = 20;

            roomDetailDialog.setLayoutParams(flp);

            // "room_detail" is the tag getCustomerView matches, and the tag every close path
            // removes.
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder roomDetailDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                    CtripDialogType.CUSTOMER, "room_detail");

            roomDetailDialogBuilder.setBackable(true).setSpaceable(true);
            CtripDialogExchangeModel roomDetailDialogModel = roomDetailDialogBuilder.creat();

            DialogHelper2.showDialog(getFragmentManager(), roomDetailDialogModel, this, null);
        }
    }

    @Override
    public View getCustomerView(String tag) {
        // Returns the stored dialog view for the two known tags and null for any other.
        if ("special_tips".equals(tag)) {
            return specialNoticeDialog;
        } else if ("room_detail".equals(tag)) {
            return roomDetailDialog;
        }

        return null;
    }

    @Override
    public ArrayList<ServerInterface> getServerInterfaces(
            String tag) {
        // Always a new list holding only loadingLayout, whatever the tag.
        ArrayList<ServerInterface> list = new ArrayList<>();

        list.add(loadingLayout);
        return list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // PageCode is set before super.onCreate runs.
        PageCode = "hotel_wise_detail";

        super.onCreate(bundle);
        // The view data becomes the shared bean; an image loader instance is fetched for the room
        // rows.
        detailCache = (HotelDetailCacheBean) mViewData;
        imageLoader = ImageLoader.getInstance();

        Resources res = CtripBaseApplication.getInstance().getResources();
        // The arrays are refreshed only when resources are available; otherwise the static fields
        // keep their earlier values.
        if (res != null) {
            licenseStarNames = res.getStringArray(R.array.license_star_level_filter);
            starNames = res.getStringArray(R.array.star_rating);
            commentLevelNames = res.getStringArray(R.array.hotel_self_rated);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout params are not applied from a
        // container.
        rootView = inflater.inflate(R.layout.fragment_wise_hotel_detail, null);

        CtripTitleView titleView = (CtripTitleView) rootView
                .findViewById(R.id.wise_ctrip_title_view);
        titleView.setOnTitleClickListener(titleListener);

        // Image Container
        imageContainer = rootView.findViewById(R.id.detail_image_container);
        imageScrollView = (CtripImageScrollView) imageContainer
                .findViewById(2131366745);
        imageScrollView.getInfoLayout().setVisibility(View.GONE);
        imageIndicator = (CtripPageIndicator) imageContainer
                .findViewById(R.id.viewflow_indic);
        imageMoreButton = imageContainer.findViewById(R.id.detail_image_more);

        hotelNameText = (TextView) rootView.findViewById(R.id.detail_hotelName);
        // An early name from the bean; refreshViews overwrites it once the detail is bound.
        if (detailCache.hotelBasicInfoModel != null) {
            hotelNameText.setText(detailCache.hotelBasicInfoModel.hotelName);
        }
        starText = (TextView) rootView.findViewById(R.id.detail_starText);

        briefContainer = rootView
                .findViewById(R.id.detail_recommandDescription_layout);
        briefText = (EllipsizingTextView) rootView
                .findViewById(R.id.wise_detail_recommandDescription);
        briefMoreView = rootView.findViewById(R.id.recommand_description_more);

        loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.detail_loading_layout);
        // The loading layout's callback is wired here; its onSuccess is what triggers all binding
        // and the room request.
        loadingLayout.setCallBackListener(loadingCallback);
        loadingView = rootView.findViewById(R.id.detail_loading);

        dateLayout = (LinearLayout) rootView
                .findViewById(R.id.detail_calendar_layout);
        dateButton = (TextView) dateLayout
                .findViewById(R.id.detail_calendar_switch);
        dateText = (TextView) rootView
                .findViewById(R.id.detail_calendar_dateText);
        // The calendar fields are also set directly on the next lines, because updateDateRange
        // sets them only when both strings are non-null.
        updateDateRange(detailCache.checkInDate, detailCache.checkOutDate);
        checkInCalendar = DateUtil.toCalendar(detailCache.checkInDate);
        checkOutCalendar = DateUtil.toCalendar(detailCache.checkOutDate);

        roomListLayout = (LinearLayout) rootView
                .findViewById(R.id.detail_roomlist_layout);
        roomListFooter = rootView.findViewById(R.id.detail_roomlist_footer);
        roomMoreButton = rootView.findViewById(R.id.detail_roomlist_more);
        expandButton = (TextView) roomMoreButton
                .findViewById(R.id.detail_roomlist_more_text);

        commentLayout = (RelativeLayout) rootView
                .findViewById(R.id.detail_commentLayout);
        commentArrow = (ImageView) commentLayout
                .findViewById(R.id.detail_comment_nextStep);
        commentLabel = (TextView) commentLayout
                .findViewById(R.id.detail_comment_label);
        commentScore = (TextView) commentLayout
                .findViewById(R.id.detail_commentScore);


        favoriteLabel = (TextView) commentLayout
                .findViewById(R.id.detail_favorite_label);
        favoriteText = (TextView) commentLayout
                .findViewById(R.id.detail_favoriteText);

        locationLayout = (RelativeLayout) rootView
                .findViewById(R.id.detail_locationLayout);
        locationText = (TextView) locationLayout
                .findViewById(R.id.detail_locationText);
        mapIcon = (ImageView) locationLayout.findViewById(R.id.detail_map_icon);
        locationArrow = (ImageView) locationLayout
                .findViewById(R.id.detail_location_nextStep);

        facilityEntry = (RelativeLayout) rootView
                .findViewById(R.id.detail_facilityEntry);
        facilityArrow = (ImageView) facilityEntry
                .findViewById(R.id.detail_service_nextStep);
        facilityImage = (ImageView) facilityEntry
                .findViewById(R.id.detail_service_image);
        facilityText = (TextView) facilityEntry
                .findViewById(R.id.detail_service_text);
        facilityIcons = (LinearLayout) facilityEntry
                .findViewById(R.id.detail_service_icons_layout);

        moreButton = (TextView) rootView
                .findViewById(R.id.detail_read_tips);
        // The tips view is the only click target wired here; the other sections are wired when
        // their data is bound.
        moreButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A page opened after the detail's answer (the discount-select list) has no request to
        // wait for: its data is in, so it is shown and the rooms are asked for at once.
        if (mCtripBussinessExchangeModel == null) {
            // Uses the same path as a successful detail load; onSuccess never reads its arguments,
            // so nulls are accepted.
            loadingCallback.onSuccess(null, null, false);
        }
    }

    @Override
    public void onClick(View v) {
        // Fast double clicks, and any click while detached, are ignored for every id below.
        if (ClickUtil.isFastDoubleClick() || getActivity() == null) {
            return;
        }

        switch (v.getId()) {
            case 2131362050: // 返回
                pressBack();
                break;

            case R.id.ctrip_left_page_button: // 首页
                CtripActionLogUtil.logCode("c_home");
                mCtripBaseActivityV2.goHome(0);
                break;
            case R.id.ctrip_right_page_button: // 电话
                CtripActionLogUtil.logCode("c_phonecall");
                ErrorDialogHelper.callPhone(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
                break;

            // 关闭特别说明对话框
            case R.id.cancelspecaildialogbtn:
                CtripActionLogUtil.logCode("c_close_special_notice");
                FragmentTransactionHelper.removeFragment(getFragmentManager(), "special_tips");
                break;

            case R.id.detail_policies_text: // 查看特别说明
                CtripActionLogUtil.logCode("c_open_special_notice");
                showPolicyDialog();
                break;

            // The room dialog is removed before booking starts, so it is not left open behind the
            // login or order page.
            case R.id.hoteldetail_dialog_bookbtn: // 房型详情对话框中的预订
                CtripActionLogUtil.logCode("c_book_hotel_under_layer");
                FragmentTransactionHelper.removeFragment(getFragmentManager(), "room_detail");
                bookRoom((HotelRoomInfoViewModel) v.getTag());
                break;

            case R.id.hoteldetail_bookbtn: // 房型列表中的预订
                CtripActionLogUtil.logCode("c_book");
                // The tag is type-checked here, unlike the dialog button branch above.
                if (v.getTag() instanceof HotelRoomInfoViewModel) {
                    bookRoom((HotelRoomInfoViewModel) v.getTag());
                }
                break;

            case R.id.detail_activityLayout: // 活动
                CtripActionLogUtil.logCode("c_event_notice");
                openActivityUrl();
                break;

            // All three ids close the room detail dialog by its tag.
            case R.id.detail_roomlist_item_layout:
            case R.id.hoteldetail_dialog_close:
            case R.id.room_detail_dialog_close_icon:
                CtripActionLogUtil.logCode("c_close");
                FragmentTransactionHelper.removeFragment(getFragmentManager(), "room_detail"); //关闭对话框
                break;

            // The section always stays visible. Expanding shows the items with the other arrow,
            // and collapsing hides them again.
            case R.id.txtFacilityToggle:
                facilityExpanded = !facilityExpanded;
                Drawable img = facilityExpanded ?
                        getResources().getDrawable(R.drawable.room_facilities_arrow_dowm)
                        : getResources().getDrawable(R.drawable.room_arrow_down);
                facilityToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                if (!facilityExpanded) {
                    facilitySection.setVisibility(View.VISIBLE);
                    facilityItemsLayout.setVisibility(View.GONE);
                } else {
                    facilitySection.setVisibility(View.VISIBLE);
                    facilityItemsLayout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.detail_image_more: // 更多图片
                CtripActionLogUtil.logCode("c_photo");
                openPhotoFragment();
                break;

            // Tapping the brief opens the traffic fragment.
            case R.id.wise_detail_recommandDescription: // 酒店简介
                CtripActionLogUtil.logCode("c_hotel_introduction");
                openTrafficFragment();
                break;

            case R.id.detail_calendar_layout: // 居住时间
            case R.id.detail_calendar_switch:
                CtripActionLogUtil.logCode("c_change_checkin_time");
                openCheckInPicker();
                break;

            case R.id.detail_roomlist_more: // 展开或收起全部房型
                CtripActionLogUtil.logCode("c_detial");
                toggleRoomList();
                break;

            case R.id.detail_commentLayout: // 查看点评列表
                CtripActionLogUtil.logCode("c_hotel_comment");
                openCommentList();
                break;

            case R.id.detail_locationLayout: // 位置信息
                CtripActionLogUtil.logCode("c_map");
                openMap();
                break;

            case R.id.detail_facilityEntry: // 设施服务
                CtripActionLogUtil.logCode("c_detial");
                openFacilityFragment();
                break;

            case R.id.detail_read_tips:
                CtripActionLogUtil.logCode("c_low_price_notice");
                showLowPriceNotice();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (getActivity() == null) {
            return false;
        }

        switch (v.getId()) {
            case R.id.detail_hotelName:
                CtripActionLogUtil.logCode("c_copy");
                showCopyMenu(hotelNameText.getText().toString());
                break;

            case R.id.wise_detail_recommandDescription:
                showCopyMenu(briefText.getText().toString());
                break;

            case R.id.detail_locationLayout:
                showCopyMenu(locationText.getText().toString());
                break;

            default:
                break;
        }

        return false;
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        // The detail-failure dialog closes the page only when it is hosted by
        // WiseHotelDetailActivity.
        if ("detail_service_failed".equals(tag)) {
            if (getActivity() != null && getActivity() instanceof WiseHotelDetailActivity) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // The plain call dialog only dials. The detail-failure dialog dials and then also closes
        // the detail activity.
        if ("error dialog with call".equals(tag)) {
            ErrorDialogHelper.callPhone(ServicePhoneUtil.getServicePhone(), true, mCtripBaseActivityV2);
        } else if ("detail_service_failed".equals(tag)) {
            ErrorDialogHelper.callPhone(ServicePhoneUtil.getServicePhone(), true, mCtripBaseActivityV2);
            if (getActivity() != null && getActivity() instanceof WiseHotelDetailActivity) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onSingleBtnClick(String tag) {
        if ("detail_service_failed".equals(tag)) {
            if (getActivity() != null && getActivity() instanceof WiseHotelDetailActivity) {
                getActivity().finish();
            }
        }
    }

    public void onCalendarResult(Intent data) {
        // The chosen date is forwarded only while a picker is open; otherwise the result is
        // dropped.
        Calendar selectedDate = (Calendar) data.getExtras().get(
                "key_calendar_single_date");
        if (calendarPicker != null) {
            calendarPicker.setSelectedDate(selectedDate);
        }
    }

    @Override
    public void setRoomImagePage(int page) {
        // Page changes in the room dialog's image flow move that dialog's indicator.
        roomImageIndicator.setCurrentPage(page);
    }

    @Override
    public void closeRoomDialog(int pageCode) {
        // Closes the room dialog by tag; the page code is not used.
        FragmentTransactionHelper.removeFragment(getFragmentManager(), "room_detail");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the header image adapter is told its data
        // changed so the pages redraw.
        if (!hidden && imageScrollView != null) {
            // 重新刷新UI
            if (imageScrollView.adapter != null) {
                imageScrollView.adapter.notifyDataSetChanged();
            }
        }
    }

    public HotelDetailImageFragment getPhotoFragment() {
        // Null until openPhotoFragment has run.
        return photoFragment;
    }

    /**
     * 用户登录后的回调
     */
    public void onLoginResult(Intent intent) {
        // A missing tag reads as -1 and falls to default, so nothing is booked. Results 1, 2 and 3
        // all resume booking the stored room.
        int result = intent.getExtras().getInt("login callback tag", -1);
        switch (result) {
            case 1:
            case 2:
            case 3:
                sendBooking(this.bookingRoom);
                break;

            default:
                break;
        }
    }
}
