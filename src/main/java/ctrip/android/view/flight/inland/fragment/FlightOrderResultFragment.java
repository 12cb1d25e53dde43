/*
 * Shows the outcome of a flight booking: the result message, route, trip type, total price, one
 * tappable row per created order, an optional coupon-sharing block, a safety reminder, an activity
 * notice, advertisements, and either a quick phone registration form for non-member users or a
 * recommendations fragment for logged-in ones. onCreateView reads everything from the
 * FlightOrderResultCacheBean passed in as view data and binds it once. Clicks all go through
 * onClick by view id. Two-button dialogs carry string tags that onPositiveBtnClick dispatches on.
 * The quick-registration request reports back through actionCallback. Shared state is the cache
 * bean, the copied coupon code, the entered phone number and the static isFromOrder flag.
 */
package ctrip.android.view.flight.inland.fragment;

import ctrip.android.view.R;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.common.fragment.FlightADFragment;
import ctrip.android.view.flight.common.fragment.FlightRecommendedFragment;
import ctrip.android.view.flight.inland.FlightOrderDetailActivity;
import ctrip.android.view.h5.url.H5UseCarURL;
import ctrip.android.view.urihandle.UriRouter;
import ctrip.base.core.image.loader.ImageLoader3;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.sender.destination.help.PreferencesHelper;
import ctrip.base.logical.util.WeChatHelper;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flightCommon.model.FLightADSearchExtensionModel;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.enumclass.FlightADPageTypeEnum;
import ctrip.sender.flight.common.model.OrderInfoViewModel;
import ctrip.sender.flight.common.sender.FlightCommonSender;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;
import ctrip.sender.flight.inland.bean.FlightOrderResultCacheBean;
import ctrip.sender.flight.inland.sender.FlightOrderResultSender;
import ctrip.sender.hotel.HotelOrderResultSender;
import ctrip.sender.widget.PersonUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 此类描述的是：机票预定结果展示界面
 */
public class FlightOrderResultFragment extends FlightADFragment implements OnClickListener, DialogButtonListener3,
		DialogActionListener {
	/**
	 * Set only in onCreateView from mViewData and read by nearly every binder and click handler,
	 * so it must be non-null before any of them run.
	 */
	FlightOrderResultCacheBean cacheBean;
	// 是否从订单页面进入
	public static boolean isFromOrder = false;
	/**
	 * phoneNumber is captured from the editor when the register button is tapped and then sent by
	 * sendFastRegister. validCode is filled by bindCouponView and later put on the clipboard by
	 * copyValidCode.
	 */
	private String phoneNumber, validCode;
	private TextView cityView, tripTypeView, priceView, validCodeView, rebateText, reminderView, activityTitleView,
			activityRemarkView;
	private LinearLayout orderListContainer;
	private View firstOrderShareContainer, shareView, couponContainer, couponButton, activityContainer;
	CtripEditText phoneEditor;
	boolean pendingFlag = true;
	private boolean resumed = true;// 是否在回退栈中

	/**
	 * 此方法描述的是：获取fragment不在回退栈中的标记
	 * */
		public boolean isFragmentResumed() {
			return resumed;
		}
	/**
	 * Title bar button handler: records a trace with the cache bean's trace map, then returns home
	 * through goHome(0).
	 */
	private CtripTitleClickListener titleClickListener = new CtripTitleClickListener() {
		@Override
		public void onButtonClick(View v) {
			super.onButtonClick(v);
			CtripActionLogUtil.logTrace("o_flt_bookingresult", cacheBean.traceMap);
			goHome(0);
		}
	};
	View recommendContainer, registerContainer;
	private static DecimalFormat priceFormat = new DecimalFormat("########.0");

	// 检查是否存在不合法的手机号
	private String validatePhone(String phoneNumber) {
		// Returns an empty string when the number passes, otherwise the localized error text, so
		// callers test for emptiness rather than null. A null or empty number gets the "enter your
		// phone" message. A non-empty one is checked by the mobile-number rule.
		String errorMessage = "";
		// 检查手机号码的正确性
		if (StringUtil.isEmpty(phoneNumber)) {
			// 请输入您的手机号
			errorMessage = FlightPassengerHelper
					.getStringRes(R.string.flight_fastlogin_tip_emptyphone);
		} else {
			// A result of 0 from the mobile-number check is treated as invalid. Any other value
			// leaves the error message empty.
			if (PersonUtil.isMobileNumber(phoneNumber) == 0) {
				errorMessage = FlightPassengerHelper.getStringRes(R.string.flight_fastlogin_check_phone);
			}
		}

		return errorMessage;
	}

	/**
	 * Requests the detail of one order into a fresh detail cache bean. That bean also travels as
	 * the original data, so the target detail activity receives what the response filled in.
	 */
	private void loadOrderDetail(long orderID) {
		FlightOrderDetailCacheBean cacheBean = new FlightOrderDetailCacheBean();
		SenderResultModel senderResultModel = FlightOrderResultSender.getInstance().sendGetFlightOrderDetail(cacheBean,
				orderID);

		CtripBussinessExchangeModel.BussinessSendModelBuilder tempBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				senderResultModel);
		// The request shows a cancelable waiting dialog, runs as a business call and, on
		// completion, opens the activity the registry resolves for the order-detail screen.
		CtripBussinessExchangeModel senderModel = tempBuilder
				.setIsShowWaitingDialog(true)
				.setIsBussinessExcute(true)
				.setOriginalData(cacheBean)
				.setIsCancelable(true)
				.setTargetActivity(
						ActivityRegistry.getInstance().resolve(
								FlightOrderDetailActivity.class)).setLogTag(true).build();

		// A detached fragment has no activity to host the dialog, so the request is dropped
		// instead of being sent.
		if (getActivity() != null) {
			BusinessDialogHelper.navigate(senderModel, FlightOrderResultFragment.this, (CtripBaseActivityV2) getActivity());
		}
	}

	/**
	 * 绑定订单信息
	 * 
	 * @param view
	 * @param orderInfo
	 * @param isLastItem
	 */
	private void bindOrderInfo(View view, OrderInfoViewModel orderInfo, boolean isLastItem) {
		// Fills one inflated order row. Its text is the order id followed by the formatted
		// departure date, with the date in its own text appearance, placed on a second line when
		// both do not fit beside the description.
		if (view == null || orderInfo == null) {
			return;
		}
		// Captured as final so the row's click listener below can load the detail of exactly this
		// order.
		final long orderID = orderInfo.orderID;
		String tempOrderID = String.valueOf(orderID);
		TextView idView = (TextView) view.findViewById(R.id.flight_inter_order_number);
		TextView descriptionView = (TextView) view.findViewById(R.id.flight_inter_order_description);
		if (descriptionView != null) {
			descriptionView.setText(orderInfo.orderDescription);
		}
		if (idView != null) {
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			Calendar departCal = DateUtil.toCalendar(orderInfo.departDate);
			String departDate = "";
			if (departCal != null) {
				departDate = DateUtil.formatCalendar(departCal, 7);
			}
			// Only a non-empty date is wrapped with the date-format resource. When the departure
			// date can't be parsed, nothing is appended after the id.
			if (!StringUtil.isEmpty(departDate)) {
				departDate = CtripBaseApplication.getInstance().getString(R.string.flight_inter_order_date_format,
						departDate);
			}
			ssb.append(tempOrderID).append(departDate);
			CharacterStyle datetimeStyle = new TextAppearanceSpan(
					CtripBaseApplication.getInstance(),
					R.style.flight_inter_orderresult_order_datetime_text_style);
			// The span covers only the trailing date part. With an empty date it is a zero-length
			// span at the end and styles nothing.
			ssb.setSpan(datetimeStyle, ssb.length() - departDate.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			float descriptionWidth = descriptionView.getPaint().measureText(orderInfo.orderDescription);
			// Width left for the id line is the screen width minus a fixed 50dp margin minus the
			// rendered description. For example, on a 1080px screen at density 3 with a 300px
			// description: 1080 - 150 - 300 = 630px.
			float availableWidth = ScreenUtil.getScreenWidth() - DensityUtil.dipToPixel(50.0F) - descriptionWidth;
			// 按日期样式测量日期宽度，再恢复订单号样式
			idView.setTextAppearance(CtripBaseApplication.getInstance(),
					R.style.flight_inter_orderresult_order_datetime_text_style);
			float dateWidth = idView.getPaint().measureText(departDate);
			idView.setTextAppearance(CtripBaseApplication.getInstance(),
					R.style.flight_inter_orderresult_order_number_text_style);
			// Using the 630px example: an id of 400px plus a date of 280px is 680px, which exceeds
			// 630px, so the date wraps.
			if (availableWidth < dateWidth + idView.getPaint().measureText(tempOrderID)) {
				// The newline goes exactly at the date span's start. Because the span is exclusive
				// at both ends, the inserted character stays outside it and the date keeps its
				// style on the new line.
				ssb.insert(tempOrderID.length(), "\n");
			}
			idView.setText(ssb);
		}
		// The last row hides its bottom divider so the list does not end with a stray line.
		if (isLastItem) {
			view.findViewById(R.id.flight_inter_order_item_bottom_line).setVisibility(View.GONE);
		}
		// 订单信息的点击事件
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CtripActionLogUtil.logCode("c_item");
				// Each row opens the detail screen for its own order id through the business
				// request above.
				loadOrderDetail(orderID);
			}
		});
	}

	/**
	 * The message uses '|' as a separator, escaped because split takes a regex. One part fills
	 * only the first view. Two or more parts also reveal the second view with the second part, and
	 * any further parts are ignored.
	 */
	private void bindResultMsg(TextView firstTextView, TextView secondTextView, String resultMsg) {
		if (!StringUtil.isEmpty(resultMsg)) {
			String[] resultValue = resultMsg.split("\\|");
			LogUtil.d("resultValue ==" + resultMsg);
			// Because split drops trailing empty strings, a message like "text|" yields one part
			// and the second view stays hidden.
			if (resultValue.length == 1) {
				firstTextView.setText(resultValue[0]);
			} else if (resultValue.length > 1) {
				firstTextView.setText(resultValue[0]);
				secondTextView.setVisibility(View.VISIBLE);
				secondTextView.setText(resultValue[1]);
			}

		}

	}

	/**
	 * Shows a one-button dialog. The same tag is used as the dialog key and as the click tag later
	 * passed to onSingleBtnClick, which does nothing here.
	 */
	private void showSingleDialog(String dialogTitle, String dialogContext, String singleText, boolean isSpaceable,
			boolean isBackable, String clickTag) {
		// A null tag is replaced by an empty string so the builder and the tag never receive null.
		if (clickTag == null) {
			clickTag = "";
		}
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder singleDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.SINGLE, clickTag);
		singleDialogExchangeModelBuilder.setTag(clickTag);
		singleDialogExchangeModelBuilder.setDialogContext(dialogContext);
		singleDialogExchangeModelBuilder.setBackable(isBackable);
		singleDialogExchangeModelBuilder.setDialogTitle(dialogTitle);
		singleDialogExchangeModelBuilder.setSingleText(singleText);
		singleDialogExchangeModelBuilder.setSpaceable(isSpaceable);
		CtripDialogExchangeModel singleDialogExchangeModel = singleDialogExchangeModelBuilder.creat();
		DialogHelper2.show(getFragmentManager(), singleDialogExchangeModel, this, null);
	}

	/**
	 * Adds the recommendations fragment into its container. The request is built from this page's
	 * cache bean, and the car recommendation list is passed along with it.
	 */
	private void loadRecommendFragment() {
		FlightRecommendedFragment recommendedFragment = new FlightRecommendedFragment();
		recommendedFragment.setLogTag("FlightOrderResultFragment_img");
		recommendedFragment.setSearchRequest(FlightCommonSender.getIns().getFlightHotelRecommendRequest(cacheBean));
		recommendedFragment.setCarInfoList(cacheBean.flightCarRecommendReqList);
		FragmentTransactionHelper.addFragment(getFragmentManager(),
				recommendedFragment,
				R.id.flight_recommend_fragment_container,
				"FlightRecommendedFragment");
	}

	/**
	 * 此方法描述的是：打开用车预定
	 * */
	private void openCarBooking() {
		H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
		builder.type = "car";
		builder.modelType = 4;
		builder.mCarPageType = H5UseCarURL.eH5CarType.H5CarType_FromFlight;
		builder.mCarActionType = H5UseCarURL.eH5CarURLType.H5CarURLType_Flight;
		builder.cacheBean = cacheBean;
		builder.creator();
		// Routing happens only when the car product carries a link. Without one, tapping the car
		// entry does nothing visible.
		if (cacheBean.carProductViewModel.hrefUrl != null)
			UriRouter.handleOutsideUri(cacheBean.carProductViewModel.hrefUrl);
	}

	/**
	 * 此方法描述的是：是否可以分享红包
	 */
	private boolean hasCoupon() {
		// Reads the coupon flag straight from the result model, so the model must be present
		// whenever the coupon block is bound.
		return cacheBean.flightOrderResultInfoModel.hasCoupon;

	}

	/**
	 * 此方法描述的是：显示活动
	 */
	private void showActivity() {
		if (cacheBean == null)
			return;
		BasicActivityInfoViewModel model = cacheBean.getTourActivityModel();
		if (model == null) {
			return;
		}
		// Only the description-text activity type is rendered. For any other type the container
		// keeps whatever visibility the layout gives it.
		if (BasicActivityInfoViewModel.ActivityType.NoActivity == model.activityType) {
			return;
		} else if (BasicActivityInfoViewModel.ActivityType.DescriptionText == model.activityType) {
			String title = model.activityTitle;
			String description = model.activityRemark;
			if (StringUtil.isEmpty(title) || StringUtil.isEmpty(description)) {
				return;
			}
			// The container is revealed only when both the title and the remark are non-empty.
			activityContainer.setVisibility(View.VISIBLE);
			activityTitleView.setText(title);
			activityRemarkView.setText(description);
		}
	}

	/**
	 * 此方法描述的是：显示分享红包
	 */
	private void bindCouponView() {
		// The container is explicitly hidden when there is no coupon, so the layout default never
		// decides it.
		boolean isShowCoupon = hasCoupon();
		couponContainer.setVisibility(isShowCoupon ? View.VISIBLE : View.GONE);
		if (isShowCoupon) {
			// The code must be stored before buildCouponText runs, because that method reads the
			// field rather than a parameter.
			validCode = cacheBean.flightOrderResultInfoModel.validCode;
			validCodeView.setText(buildCouponText());
			String rebateShareExpire = cacheBean.flightOrderResultInfoModel.rebateShareExpire;
			String text = FlightPassengerHelper.getStringRes(R.string.flight_coupon_tip);
			text = String.format(text, rebateShareExpire);
			rebateText.setText(text);
			// The button listener is attached only when the block is visible, so it can only lead
			// to copying a code that was actually set.
			couponButton.setOnClickListener(this);
		}
	}

	/**
	 * 此方法描述的是：绑定安全提醒
	 */
	private void bindReminder() {
		String text = cacheBean.flightOrderResultInfoModel.reminder;
		if (!StringUtil.isEmpty(text)) {
			reminderView.setVisibility(View.VISIBLE);
			// The four-character placeholder is completely covered by the image span (0 to 4), so
			// only the 17dp icon is drawn in its place.
			SpannableString spannableString = new SpannableString("icon");
			Drawable drawable = getResources().getDrawable(R.drawable.flt_launch_detail_icon);
			drawable.setBounds(0, 0, DensityUtil.dipToPixel(17.0F), DensityUtil.dipToPixel(17.0F));
			ImageSpan imageSpan = new ImageSpan(drawable);
			spannableString.setSpan(imageSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			reminderView.setText(spannableString);

			spannableString = new SpannableString(" 安全提醒:");

			// Indices 1 to 6 cover the label after its leading space, so the space stays unstyled
			// and separates the label from the icon.
			spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.flight_inter_text_style_25_e64242), 1,
					6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			reminderView.append(spannableString);
			// The server text has its own label (with a full-width colon) removed, so the label is
			// not shown twice after the styled one.
			reminderView.append(text.replace("安全提醒：", ""));
		}

	}

	/**
	 * 此方法描述的是：创建红包文本
	 */
	private SpannableString buildCouponText() {
		String couponText = CtripBaseApplication.getInstance()
				.getString(R.string.flight_coupon_valid_code, validCode);
		// Span bounds are fixed offsets derived from the code length. For a 6-character code,
		// validCodeEnd is 2 + 6 + 2 + 4 = 14. The first span then covers characters 5 to 13 and
		// the second covers 14 to 21 of the formatted resource text, so changing that resource's
		// wording means updating these numbers.
		int validCodeStart = 2 + validCode.length();
		int validCodeEnd = validCodeStart + 2 + 4;
		SpannableString validCodeString = new SpannableString(couponText);
		// 设置红包码红色
		validCodeString.setSpan(new TextAppearanceSpan(
				CtripBaseApplication.getInstance(),
				R.style.flight_inter_text_style_100_e96161), 5,
				validCodeEnd - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 设置"面值"红色
		validCodeString.setSpan(new TextAppearanceSpan(
				CtripBaseApplication.getInstance(),
				R.style.flight_inter_text_style_100_e96161),
				validCodeEnd, validCodeEnd + 7,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return validCodeString;
	}

	/**
	 * 此方法描述的是：复制红包码
	 */
	private void copyValidCode() {
		// 打开微信
		String resultTip = FlightPassengerHelper.getStringRes(R.string.flight_wechat_open_tip);
		// The tip string is a format with one placeholder, which receives the coupon code.
		resultTip = String.format(resultTip, validCode);
		// The clipboard copy happens before the dialog appears, so the code is already copied
		// whether the user opens the app or cancels.
		ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(validCode);
		// Tag 1 sends the positive button to opening WeChat in onPositiveBtnClick.
		showExecuteDialog("", resultTip,
				FlightPassengerHelper.getStringRes(R.string.flight_wechat_btn_open),
				FlightPassengerHelper.getStringRes(R.string.button_cancel), true, true, "click_tag_for_excute_1");
	}

	/**
	 * 此方法描述的是：显示更新微信的提示
	 */
	private void showWeChatTip() {
		// Tag 2 sends the positive button to the update web page in onPositiveBtnClick.
		showExecuteDialog("", FlightPassengerHelper.getStringRes(R.string.flight_wechat_tip),
				FlightPassengerHelper.getStringRes(R.string.flight_wechat_btn_update),
				FlightPassengerHelper.getStringRes(R.string.button_cancel), true, true, "click_tag_for_excute_2");
	}

	/**
	 * 此方法描述的是：初始化快速注册的视图
	 */
	private void setupRegisterView() {
		CtripBaseApplication application = CtripBaseApplication.getInstance();
		CtripTextView titleText = (CtripTextView) registerContainer
				.findViewById(R.id.flight_fast_register_title);
		// The highlighted ranges 18 to 22 and 25 to 28 are fixed positions in this string
		// resource, so changing the resource text requires changing these offsets.
		SpannableString hightLightString = new SpannableString(CtripBaseApplication.getInstance().getString(
				R.string.flight_fast_register_title_light));
		// 给标题中的关键字加粗
		hightLightString.setSpan(new TextAppearanceSpan(application,
				R.style.flight_inter_text_style_25_387),
				18, 22, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		// 给标题中的关键字加粗
		hightLightString.setSpan(new TextAppearanceSpan(application,
				R.style.flight_inter_text_style_25_387),
				25, 28, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		titleText.setText(hightLightString);
		View registerBtn = registerContainer
				.findViewById(R.id.flight_fast_register_done);
		phoneEditor = (CtripEditText) registerContainer
				.findViewById(R.id.flight_fast_register_phone_number);
		// The input starts unfocusable so it does not take focus when the page opens. Focus is
		// granted only on the first touch.
		phoneEditor.getmEditText().setFocusable(false);
		phoneEditor.getmEditText().setFocusableInTouchMode(false);
		phoneEditor.getmEditText().setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// On the first touch both focus flags are switched on and focus is requested.
				// Later touches find the flags already set and skip this.
				if (!phoneEditor.getmEditText().isFocusable()) {
					phoneEditor.getmEditText().setFocusable(true);
					phoneEditor.getmEditText().requestFocus();
				}

				if (!phoneEditor.getmEditText().isFocusableInTouchMode()) {
					phoneEditor.getmEditText().setFocusableInTouchMode(true);
					phoneEditor.getmEditText().requestFocus();
				}

				// Returning false lets the edit text still handle the touch itself, such as cursor
				// placement.
				return false;
			}
		});
		registerBtn.setOnClickListener(this);
	}

	// 快速注册
	private void sendFastRegister() {
		// Sends the quick-registration request for the phone number captured in onClick. No
		// waiting dialog is shown, and the result arrives in actionCallback under this action.
		SenderResultModel senderResultModel = HotelOrderResultSender.getInstance().sendFastRegist(phoneNumber);
		String actionName = FlightPassengerHelper.getStringRes(R.string.action_quick_sign_up);
		CtripBussinessExchangeModel senderModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				senderResultModel)
				.setIsShowWaitingDialog(false)
				.setActionName(actionName)
				.setIsBussinessExcute(true)
				.setIsNeedHideBussinessWaitingDialog(true)
				.setActionCallback(actionCallback)
				.build();
		BusinessDialogHelper.navigate(senderModel, this, (CtripBaseActivityV2) getActivity());
	}

	/**
	 * 此方法描述的是：处理登陆事件
	 */
	private void login() {
		// The login is started only when the host is the expected base activity type. Otherwise
		// the call is silently skipped.
		CtripLoginModel loginModel = new CtripLoginModel.LoginModelBuilder(1).creat();
		if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2) {
			LoginHelper.login(loginModel, getActivity());
		}
	}

	/**
	 * Filled once in onCreateView from isPhoneRegistrationEnabled.
	 */
	boolean phoneRegistrationEnabled = false;

	/**
	 * 此方法描述的是：检查是否支持手机号注册
	 */
	private boolean isPhoneRegistrationEnabled() {
		// The switch value is read first from preferences. Only when it is empty is it read from
		// the database and written back, so later calls skip the database. If the database also
		// returns empty, it is queried again next time.
		String switchValue = PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).getString(DatabaseAccess.CACHE_KEY);
		if (TextUtils.isEmpty(switchValue)) {
			switchValue = DatabaseAccess.getParamDicValue(DatabaseAccess.CACHE_KEY);
			PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).putString(DatabaseAccess.CACHE_KEY, switchValue);
		}

		// Only the exact value "T" enables phone registration. Null, empty or any other value
		// means disabled.
		return ("T".equals(switchValue));
	}

	private void addOrderItems() {
		ArrayList<OrderInfoViewModel> orderList = cacheBean.flightOrderResultInfoModel.orderInfoViewModelList;

		LayoutInflater inflater = (LayoutInflater) CtripBaseApplication.getInstance().getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each order is inflated without a parent and appended in list order. An empty list adds
		// no rows.
		for (int i = 0; i < orderList.size(); i++) {
			OrderInfoViewModel orderInfo = orderList.get(i);
			View view = inflater.inflate(R.layout.flight_order_info_item, null);
			// Marks the final row so its bottom divider is hidden. A single-order list marks that
			// one row.
			bindOrderInfo(view, orderInfo,
					(i == orderList.size() - 1) || orderList.size() == 1);
			orderListContainer.addView(view);
		}
	}

	private void openTrip() {
		String orderType = "";
		String segmentNO = "";
		if (cacheBean != null) {
			segmentNO = cacheBean.firstFlightNo;
			orderType = cacheBean.firstFlightDepartTime;
		}
		// Both the first flight number and its departure time are required to build the trip link.
		// If either is missing, or the cache bean is null, the tap does nothing.
		if (StringUtil.isEmpty(orderType) || StringUtil.isEmpty(segmentNO)) {
			return;
		}
		// The trip URL resource is filled with the flight number, the departure time and a fixed
		// 1, then routed as an outside URI.
		String urlB = CtripBaseApplication.getInstance().getString(R.string.flight_mytrip_url, segmentNO, orderType, 1);
		UriRouter.handleOutsideUri(urlB);
	}

	@Override
	public void onClick(View v) {
		// All clickable views registered with this fragment are dispatched here by id. Unknown ids
		// fall to the empty default.
		switch (v.getId()) {
		case R.id.flight_inter_order_item_go_travel: {
			CtripActionLogUtil.logCode("c_my_travel");
			openTrip();
		}
			break;
		case R.id.flight_order_veryzhun: {
			CtripActionLogUtil.logCode("c_back_veryzhun");
			// Launches another app's screen by explicit package and activity name from the cache
			// bean, passing its JSON string under the "data" key. onCreateView hides this entry
			// when either name is empty.
			ComponentName cn = new ComponentName(cacheBean.packagename, cacheBean.activityname);

			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("data", cacheBean.josnStr);
			intent.putExtras(bundle);

			intent.setComponent(cn);
			if (getActivity() != null) {
				getActivity().startActivity(intent);
			}
		}
			break;
		case R.id.flight_inter_order_item_use_car: {
			CtripActionLogUtil.logCode("c_car");
			openCarBooking();
		}
			break;
		case R.id.flight_fast_register_done: {
			CtripActionLogUtil.logCode("c_register");
			// 点击立即注册的时候验证手机号是否合法
			phoneNumber = phoneEditor.getEditorText();
			String resultValue = "";

			// 手机号非法显示错误信息弹窗
			resultValue = validatePhone(phoneNumber);
			if (!StringUtil.isEmpty(resultValue)) {
				String title = CtripBaseApplication.getInstance().getString(R.string.tip_name);
				showSingleDialog(title, resultValue, "", true, true, "");
				return;
			}

			// 手机号正常发送快速登录的请求
			sendFastRegister();
		}
			break;
		case R.id.flight_inter_order_share: {
			CtripActionLogUtil.logCode("c_share_firstorder");
			// Fixed promotional share text and link are handed to the share helper.
			String desc = "发钱啦！用旅行App预订机票可享受10元优惠哦！";
			String weChatTimelineTitle = "手机订机票初体验，首单立减10元，还等什么，快来享受优惠吧！";
			String url = "http://m.travel.example/webapp/fpage/content/cut10/index.html";
			WeChatHelper.share("", desc, weChatTimelineTitle, url, getActivity());
		}
			break;
		case R.id.flight_inter_order_coupon_button: {
			CtripActionLogUtil.logCode("c_cashback");
			// When WeChat is installed the code is copied and the user is offered to open the app.
			// Otherwise a prompt offers to update it.
			if (WeChatHelper.create(getActivity()).isInstalled()) {
				copyValidCode();
			} else {
				showWeChatTip();
			}
		}
			break;
		default: {
			break;
		}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// PageCode is set before anything else, so it is in place for the rest of the view setup.
		PageCode = "flight_inland_orderresult";
		// Precondition: mViewData must hold this page's cache bean, since the binding below
		// dereferences cacheBean without a null check.
		if (mViewData != null) {
			cacheBean = (FlightOrderResultCacheBean) mViewData;
		}
		// isFromOrder is static and shared by all instances. It is overwritten only when extras
		// are present, so otherwise it keeps its last value.
		if (mExtraData != null) {
			isFromOrder = mExtraData.getBoolean("key_is_from_order");
		}
		View layoutView = inflater.inflate(R.layout.flight_inter_orderresult_fragment, null);

		TextView firstTextView = (TextView) layoutView.findViewById(R.id.flight_order_result_firsttext);
		TextView secondTextView = (TextView) layoutView.findViewById(R.id.order_result_secondtext);

		// The result message may hold two parts separated by '|'. See bindResultMsg for how they
		// are split between the two text views.
		bindResultMsg(firstTextView, secondTextView, cacheBean.flightOrderResultInfoModel.orderResultMsg);
		cityView = (TextView) layoutView.findViewById(R.id.flt_order_result_from_to);
		tripTypeView = (TextView) layoutView.findViewById(R.id.flt_order_result_trip_type);
		priceView = (TextView) layoutView.findViewById(R.id.flt_order_result_price);
		CtripTitleView titleView = (CtripTitleView) layoutView
				.findViewById(R.id.flt_order_result_title_bar);
		titleView.setOnTitleClickListener(titleClickListener);
		couponContainer = layoutView.findViewById(R.id.flight_inter_order_coupon_container);
		couponButton = layoutView.findViewById(R.id.flight_inter_order_coupon_button);
		validCodeView = (TextView) layoutView.findViewById(R.id.flight_inter_order_coupon_valid_code);
		rebateText = (TextView) layoutView.findViewById(R.id.flight_inter_order_coupon_rebate_expire);
		reminderView = (TextView) layoutView.findViewById(R.id.flight_inter_order_reminder);

		firstOrderShareContainer = layoutView.findViewById(R.id.flight_inter_order_share_container);
		shareView = firstOrderShareContainer.findViewById(R.id.flight_inter_order_share);
		shareView.setOnClickListener(this);
		// The share block is only ever made visible here, so its hidden state must come from the
		// layout.
		if (cacheBean.flightOrderResultInfoModel.isShowFirstOrderShare) {
			firstOrderShareContainer.setVisibility(View.VISIBLE);
		}
		activityContainer = layoutView.findViewById(R.id.flight_inter_order_activity_info_container);
		activityTitleView = (TextView) activityContainer.findViewById(R.id.flight_inter_order_activity_title);
		activityRemarkView = (TextView) activityContainer.findViewById(R.id.flight_inter_order_activity_remark);
		recommendContainer = layoutView.findViewById(R.id.flight_recommend_container);
		registerContainer = layoutView.findViewById(R.id.flight_fast_register_container);

		String cityStr = "";
		String tripType = "";
		String price = "";
		// A missing city contributes an empty name, so the route reads "-City" or "City-" rather
		// than failing.
		cityStr += cacheBean.departCity != null ? cacheBean.departCity.cityName : "";
		cityStr += "-";
		cityStr += cacheBean.arriveCity != null ? cacheBean.arriveCity.cityName : "";
		// Any trip type other than one-way is labeled as round trip.
		tripType = TripTypeEnum.OW.equals(cacheBean.tripType) ? "单程" : "往返";
		// Appending to an empty string turns the amount into its plain string form, with no extra
		// formatting.
		price += cacheBean.flightOrderResultInfoModel.orderTotalAmount;
		cityView.setText(cityStr);
		tripTypeView.setText(tripType);
		priceView.setText(price);

		orderListContainer = (LinearLayout) layoutView.findViewById(R.id.flt_order_info_container);
		addOrderItems();

		// 非会员登陆才用展示是否注册、换乘
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin) {
			// For non-member users recommendations stay hidden. The registration form is shown
			// only when the session says the user id is not yet registered.
			recommendContainer.setVisibility(View.GONE);
			boolean isRegisted = SessionCache.getInstance().getIsUseridRegisted();

			if (isRegisted) {
				registerContainer.setVisibility(View.GONE);
			} else {
				registerContainer.setVisibility(View.VISIBLE);
				setupRegisterView();
			}
		} else {
			registerContainer.setVisibility(View.GONE);
		}

		bindCouponView();
		bindReminder();
		showActivity();
		// Read once here. The cached preference lookup means later reads skip the database.
		phoneRegistrationEnabled = isPhoneRegistrationEnabled();
		CtripInfoBar goTravel = (CtripInfoBar) layoutView.findViewById(R.id.flight_inter_order_item_go_travel);
		goTravel.setOnClickListener(this);
		// The trip entry is hidden for flights with the isHxFlight flag and for every user who is
		// not a logged-in member.
		if (cacheBean.isHxFlight) {

			goTravel.setVisibility(View.GONE);
		} else if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
			goTravel.setVisibility(View.GONE);
		}
		CtripInfoBar showVerycol = (CtripInfoBar) layoutView.findViewById(R.id.flight_order_veryzhun);
		// The external-app entry is hidden unless both the package and the activity name are
		// present, so its click handler always has a component to build.
		if (StringUtil.isEmpty(cacheBean.activityname)
				|| StringUtil.isEmpty(cacheBean.packagename)) {
			showVerycol.setVisibility(View.GONE);
		}
		showVerycol.setOnClickListener(this);

		ArrayList<FLightADSearchExtensionModel> flightADSearchExtensionList = 
				new ArrayList<FLightADSearchExtensionModel>();
		FLightADSearchExtensionModel extensionModel = new FLightADSearchExtensionModel();
		// The ad request describes the booking as a single segment with id 1, built from the
		// depart and arrive city codes and dates.
		extensionModel.segmentID = 1;
		extensionModel.dCityCode = cacheBean.departCity.cityCode;
		extensionModel.aCityCode = cacheBean.arriveCity.cityCode;
		extensionModel.departTime = cacheBean.departDate;
		extensionModel.arriveTime = cacheBean.returnDate;
		flightADSearchExtensionList.add(extensionModel);
		loadAD(FlightADPageTypeEnum.FLIGHT_INLAND_RESULT,
				R.id.flight_order_result_advertis_ld, flightADSearchExtensionList);
		return layoutView;
	}

	public void onRefresh() {

	}

	public void onSingleBtnClick(String clickTag) {

	}

	public void onNegtiveBtnClick(String TAG) {
	}

	public void onPositiveBtnClick(String TAG) {
		// Dispatches the tagged two-button dialogs: tag 1 opens WeChat after the code copy, tag 2
		// opens the update page, and tag 3 starts login after a successful registration. Tags are
		// compared case-insensitively.
		if ("click_tag_for_excute_1".equalsIgnoreCase(TAG)) {
			WeChatHelper.create(getActivity()).openWeChat();
		} else if ("click_tag_for_excute_2".equalsIgnoreCase(TAG)) {
			// Any failure to start the browser intent is swallowed, so the dialog simply closes.
			try {
				// 连接到微信官网更新微信
				Uri uri = Uri.parse("http://weixin.qq.com/m");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				getActivity().startActivity(intent);
			} catch (Exception e) {
				// 跳转失败时忽略
			}
		} else if ("click_tag_for_excute_3".equalsIgnoreCase(TAG)) {
			login();
		}
	}

	private ActionCallback actionCallback = new ActionCallback() {
		@SuppressWarnings("deprecation")
		@Override
		public void bussinessSuccess(String actionName, ResponseModel response,
				boolean isNeedHideBussinessWaitingDialog) {

			// Matched by substring of the action name. Success hides the form and offers an
			// immediate login through the tag-3 dialog.
			if (actionName.contains("sendFastRegist")) {
				registerContainer.setVisibility(View.GONE);
				// 立即登录
				String okText = FlightPassengerHelper.getStringRes(R.string.flight_fast_register_login);
				// 取消
				String buttonText = FlightPassengerHelper.getStringRes(R.string.button_cancel);
				String registSuccMsg = getString(R.string.flight_fast_regist_successed_msg);
				showExecuteDialog("", 
						registSuccMsg, 
						okText, 
						buttonText, true, true,
						"click_tag_for_excute_3");
			}
		}

		@Override
		public void bussinessFail(String actionName, ResponseModel response,
				boolean isNeedHideBussinessWaitingDialog) {

			// Only a failed hotel recommendation search hides the recommendations area. Other
			// failures leave the page unchanged.
			if (actionName.contains("sendRecommendHotelSearchSingle")) {
				recommendContainer.setVisibility(View.GONE);
				LogUtil.d("sendRecommendHotelSearchSingle--businessSendFail");
			}

		}
	};

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
		// Re-checked on every resume, so a user who logged in elsewhere no longer sees the
		// registration form.
		if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin) {
			registerContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * 登录成功后：收起注册表单，与会员一样展示推荐
	 */
	public void onLoginSuccess() {
		// Same end state as a member opening the page: the form is gone and the recommendations
		// are shown and loaded.
		registerContainer.setVisibility(View.GONE);
		recommendContainer.setVisibility(View.VISIBLE);
		loadRecommendFragment();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 非会员登陆才用展示是否注册、换乘
		if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin) {
			// Members and other logged-in states get recommendations as soon as the activity
			// exists, since getFragmentManager is needed to add the fragment.
			registerContainer.setVisibility(View.GONE);
			loadRecommendFragment();
		}
	}

	@Override
	public void onStop() {
		// Cancels pending image loads under this tag before the fragment stops.
		ImageLoader3.cancelByTag("FlightOrderResultFragment");
		super.onStop();
	}

	/**
	 * 此方法描述的是：显示执行按钮对话框
	 */
	public void showExecuteDialog(String dialogTitle, String dialogContext,
			String postiveText, String negativeText,
			boolean isSpaceable, boolean isBackable, String clickTag) {
		// Builds a two-button dialog. This fragment is the listener, so its buttons come back to
		// onPositiveBtnClick or onNegtiveBtnClick with the given tag.
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder singleDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.EXCUTE, clickTag);
		singleDialogExchangeModelBuilder.setTag(clickTag);
		singleDialogExchangeModelBuilder.setDialogContext(dialogContext);
		singleDialogExchangeModelBuilder.setBackable(isBackable);
		singleDialogExchangeModelBuilder.setDialogTitle(dialogTitle);
		singleDialogExchangeModelBuilder.setPostiveText(postiveText);
		singleDialogExchangeModelBuilder.setNegativeText(negativeText);
		singleDialogExchangeModelBuilder.setSpaceable(isSpaceable);
		CtripDialogExchangeModel singleDialogExchangeModel = singleDialogExchangeModelBuilder.creat();
		DialogHelper2.show(getFragmentManager(), singleDialogExchangeModel, this, null);

	}
}
