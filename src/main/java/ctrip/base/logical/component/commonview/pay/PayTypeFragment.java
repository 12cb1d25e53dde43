/*
 * Runs the pay page for one order. onCreate copies the caller's extras into the shared
 * PaymentCacheBean (paymentCache), and every later step reads and writes that bean. onCreateView
 * must run initPayData, initViews and bindListeners in that order: the first picks the default pay
 * type and selected card, the second finds the views and fills them, and the third wires taps,
 * touches and layout callbacks to views that must already exist. A submit either checks the card
 * fields and sends a verify-payment request, or routes a third-party, cash or points pay type
 * through confirm and notice dialogs. The server's answer comes back to paySubmitCallback, which
 * hands the order id to the host activity's pay result listener or starts the third-party app.
 * Dialogs are built on demand by getCustomerView, keyed by their tag, and their buttons come back
 * through onPositiveBtnClick and onSingleBtnClick.
 */
package ctrip.base.logical.component.commonview.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ServerCallback;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.fragment.dialog.ExecuteDialogListener;
import ctrip.android.fragment.dialog.SingleDialogListener;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.flight.FlightActivityProvider;
import ctrip.android.view.h5.url.H5PayURL;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.listchoice.ListChoiceFragment;
import ctrip.base.logical.component.commonview.listchoice.OnListChoiceSelectedListener;
import ctrip.base.logical.component.commonview.pay.commonview.ListChoiceForBank;
import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerIdentifyManager;
import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerPayHelper;
import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerSecurityUtil;
import ctrip.base.logical.component.commonview.pay.fingerpay.FingerPayCallback;
import ctrip.base.logical.component.commonview.pay.fingerpay.FingerPayHost;
import ctrip.base.logical.component.commonview.pay.fingerpay.FingerPayVerifier;
import ctrip.base.logical.component.commonview.pay.orderdetail.OnContentScrollListener;
import ctrip.base.logical.component.commonview.pay.orderdetail.OrderDetailScrollView;
import ctrip.base.logical.component.commonview.pay.orderdetail.PayTypeContentScrollView;
import ctrip.base.logical.component.commonview.pay.support.PayBackInterceptFragment;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.widget.AddressDropdownView;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripEditableInfoBarForPay;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripKeyboardEditText;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel.H5JumpModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.enumclass.PaymentCardTypeCategoryEnum;
import ctrip.business.pay.model.CardTableModel;
import ctrip.business.pay.model.CreditCardViewItemModel;
import ctrip.business.pay.model.CreditCardViewItemModel.CreditCardExpiredEnum;
import ctrip.business.pay.model.CreditCardViewPageModel;
import ctrip.business.pay.model.CreditCardViewPageModel.PayCardOperateEnum;
import ctrip.business.pay.model.PaymentType;
import ctrip.business.util.FileLogUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.ThirdPary_SourceType;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.DispatchModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.enumclass.TravelTicketTypeEnum;
import ctrip.sender.pay.model.ContinueToPayInfoViewModel;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;
import ctrip.sender.pay.model.PayInfoModel;
import ctrip.sender.pay.model.PayOrderAdditionalInfoModel;
import ctrip.sender.pay.model.PayOrderInfoViewModel;
import ctrip.sender.pay.model.TravelTicketPaymentModel;
import ctrip.sender.pay.sender.CtripPaymentSender;
import ctrip.viewcache.UserRecordUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PayTypeFragment extends CtripServiceFragment implements CustomViewProvider, ExecuteDialogListener,
		SingleDialogListener, OnListChoiceSelectedListener<CardTableModel>, FingerPayHost, TicketUseListener,
		OnCreditCardSelectedListener, OnContentScrollListener, PayBackInterceptFragment {

	/**
	 * Height cap for the order detail, in pixels. updateAdditionInfo takes the smaller of this and
	 * the content's measured height as the height the expand animation opens to.
	 */
	static final int NOTICE_HEIGHT = DensityUtil.dipToPixel(200.0F);
	private ViewGroup noPayTypeCover;
	private TextView noPayTypeCoverText;
	private TextView noPayTypeCoverBack;
	/**
	 * Label width of 88dp in pixels, set by initPayData before initViews hands it to the info
	 * bars. It stays 0 if the application's resources are null.
	 */
	private int labelWidth;
	private CtripEditableInfoBar nameInfoBar;
	CtripInfoBar idCardInfoBar;
	private AddressDropdownView idCardDropdown;
	private PayNoticeView noticeView;
	private RelativeLayout commonPriceContainer;
	private LinearLayout commonPriceLayout;
	private LinearLayout orderSummaryLayout;
	private Context appContext;
	private CtripEditableInfoBar cardNumInfoBar;
	CtripTextView submitView;
	private CtripTextView securityExplainView;
	private CtripTextView payExplainView;
	/**
	 * The page's current card, always held as a clone. onCardSelected replaces it last, after
	 * showCardFields has compared it with the new card. Validation, the verify code request and
	 * the phone update all read it.
	 */
	CreditCardViewItemModel selectedCard;
	private CtripEditableInfoBar cvvInfoBar;
	private RelativeLayout dateLayout;
	private CtripEditableInfoBar dateInfoBar;
	private ImageView dateHelperView;
	private ImageView cvvHelperView;
	private RelativeLayout cvvLayout;
	ImageView additionInfoArrow;
	RelativeLayout additionInfoLayout;
	LinearLayout additionInfoContent;
	OrderDetailScrollView additionInfoScroll;
	PayTypeContentScrollView contentScrollView;
	private LinearLayout topPriceContainer;
	/**
	 * Set only in the expand animation's onAnimationEnd and cleared by hideAdditionInfo. It is
	 * therefore false while the detail is still opening, and tap and gesture handlers look at
	 * additionInfoExpanding for that window instead.
	 */
	boolean additionInfoExpanded;
	/**
	 * additionInfoExpanding and additionInfoCollapsing are true only while their animation runs.
	 * The price-area tap and the gesture detector ignore input while either is set, so a second
	 * toggle cannot start mid-animation.
	 */
	boolean additionInfoExpanding;
	boolean additionInfoCollapsing;
	int additionInfoState;
	boolean pendingRelayout;
	/**
	 * When set, the expand animation clears the top price bar's animation, hides the bar and
	 * resets this flag before the detail opens.
	 */
	boolean topPriceShown;
	boolean additionInfoAnimating;
	/**
	 * Set by updateAdditionInfo when the cache has a detail title, content or detail list. The
	 * price taps check it, and bindListeners attaches the detail's scroll and touch listeners only
	 * when it is true, so initViews must run before bindListeners.
	 */
	boolean hasAdditionInfo;
	private TextView topTotalPriceView;
	private TextView topSlavePriceView;
	ImageView topAdditionInfoArrow;
	PaySelectInfoBar payTypeInfoBar;
	private TextView restrictLayoutView;
	private Drawable savedBackground;
	TextView middleTipView;
	View bankListLineBlue;
	View creditCardFrame;
	private CtripEditableInfoBar verifyCodeInfoBar;
	private CtripEditableInfoBar updateDateInfoBar;
	private RelativeLayout updateDateLayout;
	private ImageView updateDateHelper;
	LinearLayout bankInfoLayout;
	PayPhoneGetVerifyView phoneVerifyView;
	private OnCreditCardSelectedListener creditCardListener;
	PayResultListener payResultListener;
	/**
	 * Scaled touch slop from ViewConfiguration, set in onCreateView; it stays 0 without an
	 * activity. Gesture distances must exceed it before they count as a swipe.
	 */
	int touchSlop;
	boolean priceTouchMoved;
	/**
	 * The detail's open height in pixels, set on the first global layout that gives the content a
	 * height. Until then it is 0, and an expand opens to 0 with an animation of 0 ms.
	 */
	int additionInfoMaxHeight;
	/**
	 * The page's scroll position when the detail started to open; the collapse scrolls back to it.
	 */
	int savedScrollY;
	/**
	 * Taken on ACTION_DOWN inside the detail's scroll view: true when the detail cannot scroll
	 * further down. Only then does the rest of that gesture reach the gesture detector.
	 */
	boolean detailTouchAtBottom;
	/**
	 * Cast from mViewData in onCreate and shared with the sender and PayHelper. Request results
	 * such as errorCode, thirdPayModel and verifyCodeReulst arrive in it before the callbacks read
	 * them.
	 */
	protected PaymentCacheBean paymentCache;
	/**
	 * From the PAY_ACTION_CODE_PREFIX extra. bindListeners prefixes it to the card number and CVV
	 * action codes, and it is passed on to the bank list and the gift card page.
	 */
	protected String payActionCodePrefix;
	/**
	 * CHECK for a saved card, UPDATE for an expired or expiring saved card, ADD for a new card.
	 * Change it only through setOperateEnum so cardViewPageModel.isNewCard stays in step; the
	 * PayHelper.need* checks take it to decide which fields show, save and validate.
	 */
	protected PayCardOperateEnum operateEnum;
	protected TextView orderSummaryView;
	protected TextView orderSubSummaryView;
	protected CtripEditableInfoBar idCardNumInfoBar;
	protected TextView saveButton;
	private TextView totalPriceView;
	private TextView slavePriceView;
	private RelativeLayout giftCardLayout;
	private TextView giftCardLabelView;
	private TextView giftCardAmountView;
	private TextView useGiftCardView;
	private ImageView giftCardArrow;
	private TextView balanceView;
	LinearLayout payTypeLayout;
	View bankListLineView;
	private CtripTitleView titleView;
	protected String className = "";
	private BasicBusinessTypeEnum businessType = null;
	// 是否是海外预订
	protected boolean isAboardBooking = false;
	/**
	 * Sent with each verify-payment request and passed to the gift card page; 1 unless the
	 * PAGE_TYPE_BUSINESS extra gives another value.
	 */
	protected int pageTypeBusiness = 1;
	// 是否来自选择支付方式
	protected boolean isFromPayType = false;
	protected boolean isFlagged = false;
	// 为true时隐藏礼品卡区域
	boolean ticketBlocked = false;
	/**
	 * When true, every submit path adds bit 1 to the pay type: card 2 becomes 3, pay type 4
	 * becomes 5, 8 becomes 9, and cash 16 becomes 17. Integral guarantee (128) never gets it.
	 */
	boolean useTicket = false;
	private boolean hasPendingSubmit = false;
	// 是否只能使用信用卡支付, 由外部决定.
	private boolean onlyCreditCardPay = false;
	IDCardChildModel selectedIdCard = new IDCardChildModel();
	/**
	 * Mirrors saveButton's selected state and starts true. Non-member login and saved cards force
	 * it to false. saveCardViewPage copies it into saveAsUsedCard, but only for ADD.
	 */
	private boolean saveCardChecked = true;
	/**
	 * True when initSelectedCard found no used card and exactly one bank in exactly one list. It
	 * forces ADD in onCardSelected and isNewCard in hasInputError, keeps the pay type list hidden
	 * and disables the pay type bar.
	 */
	private boolean onlyOneCard = false;
	private boolean ticketDisabled = false;
	/**
	 * The last input showCardFields made visible; each shown field overwrites it. It gets a
	 * highlight background, and savedBackground keeps its old one so the next showCardFields can
	 * restore it.
	 */
	private View focusedView = null;
	/**
	 * Set by a tap on an input or a focus gain. scrollToFocusedView does nothing while it is
	 * false, so layout passes alone never scroll the page before the user touches a field.
	 */
	boolean shouldScrollToFocus = false;
	boolean keyboardVisible = false;
	/**
	 * The visible editable inputs, in screen order, rebuilt by each showCardFields.
	 * bindEditorActions chains them so Next moves to the following one and the last one submits.
	 */
	private ArrayList<View> inputViews = new ArrayList<View>();
	/**
	 * The pay type the page acts on: 0 shows the pay type list with no submit button; 2 means the
	 * card form; other values are the pay-type bits 4, 8, 16 or 128. The submit button passes it
	 * to handlePayType.
	 */
	int defaultPayType = 0;
	/**
	 * Item codes in display order: 1 credit card, 2 debit card, then 3 to 6 for pay type bits 4,
	 * 8, 16 and 128. buildPayTypeList appends to it once, from initPayData; the page list and the
	 * pay type dialog are both built from it.
	 */
	private List<Integer> payTypeList = new ArrayList<Integer>();

	private CtripTitleClickListener titleClickListener = new CtripTitleClickListener() {
		/**
		 * The back tap is logged; with the keyboard gone, leaving is confirmed as for the back key. The
		 * title sends no back key of its own (titleFinishOnBack is off), so the confirm shows once.
		 */
		@Override
		public void OnClickCancelButton(View v) {
			CtripActionLogUtil.logCode("c_pay_payway_back");
			KeyboardHelper.hideKeyboardOfFragment(PayTypeFragment.this);
			onBackPressed();
		}

		// The title's right button is made visible only while the no-pay-type cover is shown
		// (refreshPayTypeVisibility), and it dials the service phone.
		@Override
		public void OnClickRightButton(View v) {
			CtripActionLogUtil.logCode("c_item");
			if (getActivity() != null) {
				ActivityInterruptor.callPhone(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
			}
		}
	};

	/**
	 * A tap on an input allows focus scrolling and keeps the submit button in view, as a focus
	 * gain does.
	 */
	private View.OnClickListener editTextClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			shouldScrollToFocus = true;
			scrollToFocusedView(v);
		}
	};

	/**
	 * One guard covers every button, so a fast second tap on any of them is dropped; each button logs
	 * its action. The submit pays by the pay type the page shows: a card pay reads the card's fields,
	 * and the page's other pay types carry no bank card.
	 */
	private View.OnClickListener mainClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (ClickUtil.isFastDoubleClick()) {
				return;
			}
			switch (v.getId()) {
				case R.id.ctvSubmit:
					CtripActionLogUtil.logCode("c_pay_guarantee");
					// The submit uses the page's pay type. For a card, defaultPayType 2 reaches
					// resetAlipayType and then submitCardPay. For 0, no case in handlePayType
					// matches and nothing is sent.
					handlePayType(new PayInfoModel(defaultPayType, null));
					break;
				case R.id.ctvSecurityExplain:
					// 支付安全说明
					CtripActionLogUtil.logCode("c_pay_payway_safe");
					showCreditSecurityTip();
					break;
				case R.id.ctvPayExplain:
					// 担保说明
					CtripActionLogUtil.logCode(paymentCache.isGurantee ? "c_pay_payway_guarantee" : "c_pay_payway_dis");
					showGuaranteeInstruction();
					break;
				case R.id.ibCvvHelper:
					CtripActionLogUtil.logCode("c_pay_payway_help2");
					showCvv2Help();
					break;
				case R.id.ibDateHelper:
				case R.id.ibUpdateDateHelper:
					CtripActionLogUtil.logCode("c_pay_payway_help1");
					showCardExpireHelp();
					break;
				case R.id.rlGiftCard:
					CtripActionLogUtil.logCode("c_pay_payway_wallet");
					openGiftCardPage();
					break;
				case R.id.cibIdCard:
					CtripActionLogUtil.logCode("c_pay_payway_type");
					// the open input closes first, so that it does not cover the list
					hideKeyboard();
					showIdCardListDialog();
					break;
				case R.id.cibPayType:
					CtripActionLogUtil.logCode("c_pay_payway_change");
					showPaytypeSelectDialog();
					break;
				case R.id.tvSaveBtn:
					toggleSaveCard();
					break;
				case R.id.vPhoneGetVerify:
					CtripActionLogUtil.logCode("c_pay_payway_tel");
					// A saved phone number shows read-only and masked, and tapping the row offers
					// to change it. An editable row is typed into directly, so the tap does
					// nothing more.
					if (!phoneVerifyView.isEditable()) {
						showUpdatePhoneDialog();
					}
					break;
				case R.id.no_pay_type_cover_back_to_home:
					goHome(0);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * The gift cards asked again: the gift card row and the amounts are refreshed. The failure
	 * 90005 refreshes them too; any other failure shows its message.
	 */
	private BusinessCallback ticketCallback = new BusinessCallback() {
		@Override
		public void onSuccess(String s, ResponseModel responseModel, boolean b) {
			refreshGiftCard();
			refreshPayAmounts();
		}

		@Override
		public void onFailed(String s, ResponseModel responseModel, boolean b) {
			if (responseModel != null) {
				if (responseModel.getErrorCode() == 90005) {
					onSuccess(s, responseModel, b);
				} else {
					ToastUtil.show(responseModel.getErrorInfo());
				}
			}
		}
	};

	/**
	 * The phone number is taken in order: what the editable row holds, else a pending new number,
	 * else the saved one. Only an 11-character number is sent. Anything else toasts and marks the
	 * row as in error, and the send button is left as it was.
	 */
	private View.OnClickListener sendVerifyCodeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			CtripActionLogUtil.logCode("c_pay_payway_sms");
			String phoneNumber = "";
			if (phoneVerifyView.isEditable()) {
				phoneNumber = phoneVerifyView.getPhoneNo();
			} else if (selectedCard != null && !StringUtil.isEmpty(selectedCard.PhoneNONew)) {
				phoneNumber = selectedCard.PhoneNONew;
			} else if (selectedCard != null && !StringUtil.isEmpty(selectedCard.phoneNO)) {
				phoneNumber = selectedCard.phoneNO;
			}
			// Without a network only the toast shows; the row's error mark and the loading state
			// are not touched.
			if (!NetworkUtil2.isNetworkAvailable()) {
				ToastUtil.show(getString(R.string.pay_no_network));
			} else {
				if (StringUtil.isEmpty(phoneNumber)) {
					ToastUtil.show(getString(R.string.pay_no_phone_no));
					phoneVerifyView.setSelected(true);
					return;
				}
				if (phoneNumber.length() != 11) {
					ToastUtil.show(getString(R.string.pay_incorrect_phone_no));
					phoneVerifyView.setSelected(true);
					return;
				}
				phoneVerifyView.setSelected(false);
				phoneVerifyView.showLoading();
				hideKeyboard();
				// The form is copied into paymentCache.cardViewPageModel first, because that
				// model, not the views, is what sendVerifyCode passes to the sender.
				saveCardViewPage();
				// The request is sent only when both the card page model and the order info model
				// exist.
				if (paymentCache.cardViewPageModel != null && paymentCache.orderInfoModel != null) {
					sendVerifyCode(paymentCache.orderInfoModel, paymentCache.cardViewPageModel);
				}
			}
		}
	};

	/**
	 * Writes a verify code delivered to this listener straight into the code field.
	 */
	PayVerifyListener verifyListener = new PayVerifyListener() {
		@Override
		public void onVerifyCodeReceived(String verifyCode) {
			verifyCodeInfoBar.setEditorText(verifyCode);
		}
	};

	/**
	 * Runs after the server accepts a new phone number for a debit card. The pending number
	 * becomes the saved one, is copied to every used card with the same cardInfoId, and the row is
	 * redrawn; showPhoneNo still finds the pending number and shows it unmasked.
	 */
	private BusinessCallback updatePhoneCallback = new BusinessCallback() {
		@Override
		public void onSuccess(String s, ResponseModel responseModel, boolean b) {
			if (selectedCard != null) {
				selectedCard.phoneNO = selectedCard.PhoneNONew;
				setCardPhone(selectedCard.cardInfoId, selectedCard.phoneNO);
				showPhoneNo(selectedCard);
			}
			phoneVerifyView.resetSendButton();
		}

		@Override
		public void onFailed(String s, ResponseModel responseModel, boolean b) {
			// The number the server did not take is dropped, so the saved phoneNO applies again.
			if (selectedCard != null) {
				selectedCard.PhoneNONew = "";
				showPhoneNo(selectedCard);
			}
			if (responseModel != null) {
				// The error dialog's button tag brings the update dialog back in onSingleBtnClick,
				// so the user can type another number.
				PasswordDialogLauncher.showErrorDialog(PayTypeFragment.this, responseModel.getErrorInfo(), getString(R.string.yes_i_konw), "ERROR_TAG_UPDATE_PHON_NO");
			}
		}
	};

	private BusinessCallback verifyCodeCallback = new BusinessCallback() {
		@Override
		public void onSuccess(String s, ResponseModel responseModel, boolean b) {
			// The countdown runs even when verifyCodeReulst is false; the failure is reported
			// afterwards.
			phoneVerifyView.startCountdown();
			verifyCodeInfoBar.getmEditText().requestFocus();
			if (!paymentCache.verifyCodeReulst && !StringUtil.isEmpty(paymentCache.verifyCodeReulstMessage)) {
				ToastUtil.show(paymentCache.verifyCodeReulstMessage);
			}
		}

		@Override
		public void onFailed(String s, ResponseModel responseModel, boolean b) {
			// Resets the send button so the user can ask for another code.
			phoneVerifyView.resetSendButton();
		}
	};

	private BusinessCallback paySubmitCallback = new BusinessCallback() {
		@Override
		public void onSuccess(String s, ResponseModel responseModel, boolean b) {
			// A member's pay information is saved under the "location" key only after the server
			// has accepted the payment.
			if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin) {
				PasswordDialogLauncher.savePayInfo(paymentCache, "location");
			}
			// Alipay (bit 4) and WeChat (bit 8) go on in their apps with the order the server signed;
			// their result comes back through the host activity. Any other type is a direct card success.
			if (getActivity() instanceof PayForOrderBaseActivity && (PaymentType.containPayType(paymentCache.selectPayType, 4)
					|| PaymentType.containPayType(paymentCache.selectPayType, 8))) {
				PayForOrderBaseActivity activity = (PayForOrderBaseActivity) getActivity();
				activity.setOrderId(paymentCache.orderInfoModel.orderID);
				activity.setOrderSubmitPaymentModel(paymentCache.orderSubmitPaymentModel);
				if (PaymentType.containPayType(paymentCache.selectPayType, 4)) {
					PasswordDialogLauncher.startAliPay(paymentCache.thirdPayModel.url, paymentCache.alipay_type, "", activity);
				} else {
					PasswordDialogLauncher.startWeixinPay(paymentCache.thirdPayModel.weichatPayURL, activity);
				}
				return;
			}
			// Card, cash, points and any other type without a third-party app end here, as a
			// success for the order id in the cache.
			notifyPaySuccess(paymentCache.orderInfoModel.orderID);
		}

		@Override
		public void onFailed(String s, ResponseModel responseModel, boolean b) {
			// A flight error code other than noOperation goes to the host's listener first; if the
			// listener handles it (returns true), no dialog or toast follows. Otherwise errorCode
			// picks the reaction. 4 is only logged. 11 is logged and toasted. 7 and 10 show a
			// dialog whose button sends the same model again. 5 shows a dialog whose button
			// refreshes the gift cards. 9 drops fingerprint pay and toasts. Any other code toasts.
			// For example, errorCode 9 cancels the fingerprint mode, leaves creditCardPayFailed
			// false, and the message shows as a toast.
			if (responseModel != null) {
				final String errorInfo = responseModel.getErrorInfo();
				boolean creditCardPayFailed = false;
				final FlightOperationCodeEnum flightErrorCode = paymentCache.flightErrorCode;
				if (flightErrorCode != null && flightErrorCode != FlightOperationCodeEnum.noOperation) {
					creditCardPayFailed = notifyPayFailed(paymentCache.orderInfoModel.orderID, flightErrorCode.getValue(), errorInfo);
				}
				if (paymentCache.errorCode == 4) {
					CtripActionLogUtil.logCode("c_pay_error_repeat");
				}
				if (!creditCardPayFailed) {
					switch (paymentCache.errorCode) {
						case 11:
							CtripActionLogUtil.logCode("c_pay_bank_maintenance");
							break;
						case 7:
						case 10:
							PasswordDialogLauncher.showErrorDialog(PayTypeFragment.this, errorInfo, getString(R.string.btn_confirm), "ERROR_TAG_NEED_RISKCTRL");
							creditCardPayFailed = true;
							break;
						case 5:
							PasswordDialogLauncher.showErrorDialog(PayTypeFragment.this, errorInfo, getString(R.string.btn_confirm), "ERROR_TAG_REFRESH_GIFT_CARD");
							creditCardPayFailed = true;
							break;
						// the fingerprint pay failed: the next submit goes the plain way
						case 9:
							FingerPayHelper.cancelFingerPay(paymentCache);
							break;
					}
				}
				if (!creditCardPayFailed) {
					ToastUtil.show(errorInfo);
				}
			}
		}
	};

	/**
	 * Called after a fingerprint check passes, or at once when none is used, with the submit model
	 * validateAndSubmit has just built.
	 */
	private FingerPayCallback payVerifyCallback = new FingerPayCallback() {
		@Override
		public void onVerified(String fingerInfo) {
			sendVerifyPayment(paymentCache.isGurantee ? BasicUseTypeEnum.Guarantee : BasicUseTypeEnum.Pay,
					paymentCache.orderSubmitPaymentModel, "\u63d0\u4ea4\u4e2d");
		}
	};

	/**
	 * Item tags 1 and 2 are the credit and debit cards, tags 3 to 6 map to pay type bits 4, 8, 16 and
	 * 128. Items outside the pay type list (the pay type dialog's) log as a change of pay type.
	 */
	protected View.OnClickListener payTypeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (ClickUtil.isFastDoubleClick()) {
				return;
			}
			Object tag = view.getTag();
			if (!(tag instanceof Integer)) {
				return;
			}
			boolean change = view.getParent() != payTypeLayout;
			switch ((Integer) tag) {
				case 1:
					CtripActionLogUtil.logCode(change ? "c_pay_change_cc" : "c_pay_payway_cc");
					// Under a pay restriction a single allowed card is selected directly, several show the
					// restricted bank list and an empty list does nothing.
					if (paymentCache.isPayRestrict) {
						// With exactly one credit bank allowed the card form opens directly. With
						// several, the restricted bank list opens. With none, the tap has no
						// effect.
						if (paymentCache.bankListOfCredit.size() == 1) {
							onCardSelected(paymentCache.bankListOfCredit.get(0), true);
						} else if (paymentCache.bankListOfCredit.size() > 1) {
							showBankListDialog(paymentCache.bankMapOfCredit, paymentCache.bankListOfCredit, true, true);
						}
					} else if (paymentCache.subPayType == 1) {
						showBankListDialog(paymentCache.bankMapOfCredit, paymentCache.bankListOfCredit, true, false);
					} else {
						showCardBinFragment();
					}
					break;
				case 2:
					CtripActionLogUtil.logCode(change ? "c_pay_change_dc" : "c_pay_payway_dc");
					// A single allowed debit bank under restriction is selected directly.
					// Otherwise the debit bank list opens, restricted only when a pay restriction
					// is set.
					if (paymentCache.isPayRestrict && paymentCache.bankListOfDebit.size() == 1) {
						onCardSelected(paymentCache.bankListOfDebit.get(0), true);
					} else {
						showBankListDialog(paymentCache.bankMapOfDebit, paymentCache.bankListOfDebit, false,
								paymentCache.isPayRestrict);
					}
					break;
				case 3:
					CtripActionLogUtil.logCode(change ? "c_pay_change_alipay" : "c_pay_payway_alipay");
					handlePayType(new PayInfoModel(4, null));
					break;
				case 4:
					CtripActionLogUtil.logCode(change ? "c_pay_change_wechat" : "c_pay_payway_wechat");
					handlePayType(new PayInfoModel(8, null));
					break;
				case 5:
					CtripActionLogUtil.logCode(change ? "c_pay_change_cash" : "c_pay_payway_cash");
					handlePayType(new PayInfoModel(16, null));
					break;
				case 6:
					CtripActionLogUtil.logCode(change ? "c_pay_change_integral_guarantee" : "c_pay_payway_integral_guarantee");
					handlePayType(new PayInfoModel(128, null));
					break;
				default:
					break;
			}
		}
	};

	private ServerCallback bankListCallback = new ServerCallback() {
		@Override
		public void onSuccess(String token) {
			// the bank data may be asked again once the table is marked for update
			AppConfigUtil.setRequestedBankData(false);
		}

		@Override
		public void onFail(String token) {
			AppConfigUtil.setRequestedBankData(false);
		}
	};

	private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// a field taking or losing the focus closes an open order detail
			if (additionInfoExpanded) {
				hideAdditionInfo();
			}
			if (hasFocus) {
				shouldScrollToFocus = true;
				scrollToFocusedView(v);
			}
		}
	};

	private View.OnClickListener commonPriceClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Toggling is ignored after a fast tap, while there is no detail content or while an
			// animation is running.
			if (ClickUtil.isFastDoubleClick() || !hasAdditionInfo || additionInfoExpanding || additionInfoCollapsing) {
				return;
			}
			if (additionInfoExpanded) {
				collapseAdditionInfo();
			} else {
				expandAdditionInfo();
				CtripActionLogUtil.logCode("c_order_expand");
			}
		}
	};

	/**
	 * Fed by the touch listeners on the price area and on the detail's scroll view. In onScroll
	 * distanceY is the previous Y minus the current Y, so it is positive for an upward swipe and
	 * negative when the finger moves down.
	 */
	GestureDetector gestureDetector = new GestureDetector(getActivity(),
			new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
					// An upward swipe, mainly vertical, closes the open order detail; while it opens or
					// closes the gesture is taken and nothing else happens.
					if (additionInfoExpanded && distanceY > touchSlop && Math.abs(distanceY) > Math.abs(distanceX)) {
						collapseAdditionInfo();
						return true;
					}
					if (additionInfoExpanding || additionInfoCollapsing) {
						return true;
					}
					// 向下拖动价格区域时展开订单详情
					if (hasAdditionInfo && !additionInfoExpanded && e1 != null
							&& e2 != null && e2.getY() - e1.getY() > touchSlop) {
						priceTouchMoved = true;
						expandAdditionInfo();
						CtripActionLogUtil.logCode("c_s_c_order_expand");
						return true;
					}
					return false;
				}
			});

	/**
	 * Sets pay type 8, or 9 with tickets in use. A continue-to-pay order sends the continue
	 * request. Otherwise a fresh submit model is built from the cache and sent as a guarantee or a
	 * payment, and the card number field is cleared since the card form is not used.
	 */
	final void submitWechatPay() {
		if (PayHelper.isWechatInstalled()) {
			if (useTicket) {
				paymentCache.selectPayType = 9;
			} else {
				paymentCache.selectPayType = 8;
			}
			if (paymentCache.isContinueToPay) {
				sendVerifyContinueToPayInfo("\u63d0\u4ea4\u4e2d");
			} else {
				paymentCache.orderSubmitPaymentModel = PayHelper.buildOrderSubmitPaymentModel(paymentCache);
				if (paymentCache.isGurantee) {
					sendVerifyPayment(BasicUseTypeEnum.Guarantee, paymentCache.orderSubmitPaymentModel,
							"\u63d0\u4ea4\u4e2d");
				} else {
					sendVerifyPayment(BasicUseTypeEnum.Pay, paymentCache.orderSubmitPaymentModel,
							"\u63d0\u4ea4\u4e2d");
				}
				clearCardNumber();
			}
		} else {
			// 未安装微信
			CtripDialogExchangeModel model = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
					"tag_install_wechat")
					.setDialogContext("\u60a8\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1,\u662f\u5426\u73b0\u5728\u4e0b\u8f7d\u5b89\u88c5?")
					.setPostiveText("\u786e\u5b9a").setNegativeText("\u53d6\u6d88").creat();
			// The dialog's buttons come back to this fragment; the positive tag opens a download
			// page in onPositiveBtnClick.
			DialogHelper2.showDialog(getActivity().getSupportFragmentManager(), model, this, null);
		}
	}

	/**
	 * 现金支付二次确认提示回调
	 */
	final void submitCashPay() {
		// Runs after the cash notice or the cash confirm dialog. It sets pay type 16, or 17 with
		// tickets, and always builds a new submit model before sending.
		if (useTicket) {
			paymentCache.selectPayType = 17;
		} else {
			paymentCache.selectPayType = 16;
		}
		paymentCache.orderSubmitPaymentModel = PayHelper.buildOrderSubmitPaymentModel(paymentCache);
		if (paymentCache.isGurantee) {
			sendVerifyPayment(BasicUseTypeEnum.Guarantee, paymentCache.orderSubmitPaymentModel, "\u63d0\u4ea4\u4e2d");
		} else {
			sendVerifyPayment(BasicUseTypeEnum.Pay, paymentCache.orderSubmitPaymentModel, "\u63d0\u4ea4\u4e2d");
		}
	}

	/**
	 * 积分担保二次确认提示回调
	 */
	final void submitIntegralGuarantee() {
		// Always sent as a guarantee, with pay type 128 whether or not tickets are in use.
		paymentCache.selectPayType = 128;
		paymentCache.orderSubmitPaymentModel = PayHelper.buildOrderSubmitPaymentModel(paymentCache);
		sendVerifyPayment(BasicUseTypeEnum.Guarantee, paymentCache.orderSubmitPaymentModel, "\u63d0\u4ea4\u4e2d");
	}

	final void showCreditSecurityTip() {
		// The keyboard is closed first so it does not stay over the H5 page.
		if (getActivity() != null) {
			hideKeyboard();
			H5JumpUtil.jump(getActivity(),
					H5PayURL.buildPaymentModel(H5PayURL.eH5PayURLType.H5PayURLType_Credit_Security_Tip));
		}
	}

	final void showGuaranteeInstruction() {
		if (getActivity() != null) {
			hideKeyboard();
			// The H5-free instruction page gets the cache's instruction text and whether this is a
			// guarantee.
			Bundle args = new Bundle();
			args.putString("KEY_INSTRUCTION", paymentCache.instruction);
			args.putBoolean("KEY_IS_GURANTEE", paymentCache.isGurantee);
			PayGuranteeInstructionFragment f = PayGuranteeInstructionFragment.newInstance(args);
			showFragment(f, f.getTagName());
		}
	}

	/**
	 * A card submit: alipay_type is reset to -1, clearing the 0 or 4 that payWithDebitCard may
	 * have set, before the card fields are checked and sent.
	 */
	private void resetAlipayType() {
		hideKeyboard();
		paymentCache.alipay_type = -1;
		submitCardPay();
	}

	final void showCvv2Help() {
		if (getActivity() != null) {
			hideKeyboard();
			if (selectedCard != null) {
				// An American Express card gets its own CVV help page. Any other card, or no card,
				// gets the standard one.
				if (PayHelper.isAmexCard(selectedCard)) {
					H5JumpUtil.jump(getActivity(),
							H5PayURL.buildPaymentModel(H5PayURL.eH5PayURLType.H5PayURLType_Cvv2_AMEX_Help));
				} else {
					H5JumpUtil.jump(getActivity(),
							H5PayURL.buildPaymentModel(H5PayURL.eH5PayURLType.H5PayURLType_Cvv2_Help));
				}
			} else {
				H5JumpUtil.jump(getActivity(),
						H5PayURL.buildPaymentModel(H5PayURL.eH5PayURLType.H5PayURLType_Cvv2_Help));
			}
		}
	}

	final void showCardBinFragment() {
		FragmentManager fm = getFragmentManager();
		if (fm != null) {
			CardBinFragment frag = (CardBinFragment) fm.findFragmentByTag(CardBinFragment.class.getName());
			// A card BIN page already visible is not opened a second time.
			if (frag != null && frag.isVisible()) {
				return;
			}
		}

		if (getActivity() != null) {
			CtripBussinessExchangeModel model = new BussinessSendModelBuilder(new SenderResultModel()).build();
			BusinessDialogHelper.goToFragment(ActivityRegistry.getInstance().getTarget(CardBinFragment.class),
					paymentCache, model, this, (CtripBaseActivityV2) getActivity());
		}
	}

	/**
	 * Removes the bits the user cannot act on and reports whether any are left. Bits 1 and 64 go
	 * when tickets are blocked, or when their balance is 0. Bit 2 goes when both bank lists are
	 * empty. For example, with supportPayType 67 (1+2+64), travel money 0, wallet 500 and no
	 * banks, 67 loses 1 to give 66 and then 2 to give 64. That is not 0, so the result is false.
	 */
	private boolean noPayTypeAvailable() {
		int effectPayType = paymentCache.supportPayType;
		if (ticketBlocked) {
			if (PaymentType.containPayType(effectPayType, 1)) {
				effectPayType--;
			}
			if (PaymentType.containPayType(effectPayType, 64)) {
				effectPayType -= 64;
			}
		} else {
			if (PaymentType.containPayType(effectPayType, 1) && paymentCache.travelMoneyOfTotal.priceValue == 0) {
				effectPayType--;
			}
			if (PaymentType.containPayType(effectPayType, 64) && paymentCache.walletMoneyOfTotal.priceValue == 0) {
				effectPayType -= 64;
			}
		}
		if (PaymentType.containPayType(effectPayType, 2) && paymentCache.bankListOfCredit.size() == 0
				&& paymentCache.bankListOfDebit.size() == 0) {
			effectPayType -= 2;
		}
		return effectPayType == 0;
	}

	/**
	 * Shows the no-pay-type cover with its explanation and the title's phone button when nothing
	 * is usable. Otherwise the list shows only when supportPayType is more than bit 1 alone and
	 * the page is not in one-card mode; the raw supportPayType is used here, not the reduced one.
	 */
	private void refreshPayTypeVisibility() {
		int effectPayType = paymentCache.supportPayType;
		if (noPayTypeAvailable()) {
			noPayTypeCover.setVisibility(View.VISIBLE);
			titleView.setTitleButtonVisible(true);
			showUnpayableText(paymentCache.orderInfoModel.orderDesc);
		} else {
			noPayTypeCover.setVisibility(View.GONE);
			titleView.setTitleButtonVisible(false);
			if (effectPayType > 1 && !onlyOneCard) {
				payTypeLayout.setVisibility(View.VISIBLE);
				buildPayTypeItems(payTypeList);
			} else {
				payTypeLayout.setVisibility(View.GONE);
			}
		}
	}

	private void refreshOrderSummary() {
		// 订单标题
		if (!StringUtil.isEmpty(paymentCache.orderInfoModel.orderDesc)) {
			orderSummaryView.setText(paymentCache.orderInfoModel.orderDesc);
		} else {
			orderSummaryView.setVisibility(View.GONE);
		}
		// 子标题
		if (!StringUtil.isEmpty(paymentCache.paytoSubTitle)) {
			orderSubSummaryView.setText(paymentCache.paytoSubTitle);
		} else {
			orderSubSummaryView.setVisibility(View.GONE);
		}
	}

	final void refreshGiftCard() {
		// Any ticket or wallet balance makes the row usable. The amount is each balance floored to
		// whole units (formatAmount) unless the business must show tenths, in which case the exact
		// sum is formatted.
		if ((paymentCache.travelMoneyOfTotal.priceValue + paymentCache.walletMoneyOfTotal.priceValue) > 0) {
			ticketBlocked = false;
			giftCardLayout.setClickable(true);
			giftCardLabelView.setTextAppearance(getActivity(), R.style.text_16_000000);
			giftCardLabelView.setText(R.string.pay_use_ticket);
			if (!PaymentCacheBean.isNeedPrecisedToJiao(paymentCache.mBuzTypeEnum)) {
				setGiftCardAmountText("\uffe5", formatAmount(paymentCache.travelMoneyOfTotal.priceValue,
						paymentCache.walletMoneyOfTotal.priceValue), "\u53ef\u7528");
			} else {
				setGiftCardAmountText("\uffe5", PayHelper.formatPrice(paymentCache.travelMoneyOfTotal.priceValue
						+ paymentCache.walletMoneyOfTotal.priceValue), "\u53ef\u7528");
			}
			ticketDisabled = false;
			useGiftCardView.setVisibility(View.VISIBLE);
			giftCardArrow.setImageResource(R.drawable.icon_arrow);
			giftCardArrow.setVisibility(View.VISIBLE);
		} else {
			// With no usable balance, a bitmask of ticket kinds that hold money but may not be
			// used picks a label. A blocked X or Y also pulls in the other when it too is blocked.
			// For example, a blocked X with 1000 and a blocked W with 500 give 1|4 = 5.
			giftCardLayout.setClickable(false);
			// 按位记录不可用的礼品卡类型：1 为 X, 2 为 Y, 4 为 W
			int availRestById = 0;
			for (TravelTicketPaymentModel item : paymentCache.travelTicketList) {
				if (!item.isAvailab && item.availabAmount.priceValue > 0) {
					switch (item.ticketType) {
						case X:
							availRestById |= 1;
							if (hasUnavailableTicketType(paymentCache.travelTicketList, TravelTicketTypeEnum.Y)) {
								availRestById |= 2;
							}
							break;
						case Y:
							availRestById |= 2;
							if (hasUnavailableTicketType(paymentCache.travelTicketList, TravelTicketTypeEnum.X)) {
								availRestById |= 1;
							}
							break;
						case W:
							availRestById |= 4;
							// continue moves to the next ticket. Nothing follows the switch inside
							// the loop, so it acts as break here.
							continue;
						default:
							break;
					}
				}
			}
			// When no ticket at all is usable but some has a balance, the mask becomes 7, the
			// label for every kind together, whatever the loop found.
			if (isNoTicketAvailable(paymentCache.travelTicketList)) {
				boolean hasBalance = false;
				for (TravelTicketPaymentModel item : paymentCache.travelTicketList) {
					hasBalance = item.availabAmount.priceValue > 0 ? true : hasBalance;
				}
				if (hasBalance) {
					availRestById = 7;
				}
			}
			String btnLable;
			switch (availRestById) {
				case 1:
					btnLable = "\u4efb\u6211\u884c\u793c\u54c1\u5361";
					break;
				case 2:
					btnLable = "\u4efb\u6211\u6e38\u793c\u54c1\u5361";
					break;
				case 3:
					btnLable = "\u643a\u7a0b\u793c\u54c1\u5361";
					break;
				case 4:
					btnLable = "\u73b0\u91d1\u4f59\u989d";
					break;
				case 5:
					btnLable = "\u4efb\u6211\u884c\u3001\u73b0\u91d1\u4f59\u989d";
					break;
				case 6:
					btnLable = "\u4efb\u6211\u6e38\u3001\u73b0\u91d1\u4f59\u989d";
					break;
				case 7:
					btnLable = "\u643a\u7a0b\u94b1\u5305";
					break;
				default:
					btnLable = null;
					break;
			}

			// Any nonzero mask keeps the row shown but disabled, with a message built from the
			// label. A zero mask blocks tickets, and refreshPayAmounts then hides the row.
			if (availRestById != 0) {
				ticketBlocked = false;
				ticketDisabled = true;
				String disabledMsg = "\u672c\u8ba2\u5355\u4e0d\u53ef\u4f7f\u7528" + btnLable + "\u652f\u4ed8";
				giftCardLayout.setEnabled(false);
				giftCardLayout.setBackgroundResource(R.drawable.pay_gift_unclickable_oval_angle_shape);
				giftCardAmountView.setText(disabledMsg);
				giftCardAmountView.setTextAppearance(getActivity(), R.style.text_13_000000_a40);
				giftCardLabelView.setTextAppearance(getActivity(), R.style.text_16_000000_a40);
				giftCardArrow.setImageResource(R.drawable.ico_arrow_unclickable);
			} else {
				ticketBlocked = true;
			}

			// In continue-to-pay the arrow is hidden, since refreshPayAmounts disables the row
			// there.
			if (paymentCache.isContinueToPay) {
				giftCardArrow.setVisibility(View.GONE);
			}
		}
	}

	private void loadBankData() {
		// Asks for bank data only when the database marks table KEY_24 for update and no request
		// is pending. The flag is set before sending, and bankListCallback clears it on either
		// result, so two pages cannot ask at once.
		if (!AppConfigUtil.hasRequestedBankData() && DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_24) == 1) {
			AppConfigUtil.setRequestedBankData(true);
			SenderResultModel result = CtripPaymentSender.getInstance().sendGetBankDataSearch();
			// Every request from this page registers under the same session name with its own
			// token.
			cancelOtherSession("SESSION_PAYTYPEFRAGMENT", result.getToken());
			BussinessSendModelBuilder builder = new BussinessSendModelBuilder(result);
			builder.setBackground(true).setShowProgress(false).setCancelable(false).setShowError(false);
			CtripBussinessExchangeModel model = builder.build();
			model.addActivityEntry(bankListCallback);
			BusinessDialogHelper.sendServer(model, this, (CtripBaseActivityV2) getActivity());
		}
	}

	private void querySubPayInfo() {
		// Queried only when cash (bit 16) is supported, in the background with no progress and no
		// error shown.
		if (PaymentType.containPayType(paymentCache.supportPayType, 16)) {
			SenderResultModel result = CtripPaymentSender.getInstance().sendQuerySubPayInfo(paymentCache,
					paymentCache.mBuzTypeEnum, new OrderSubmitPaymentModel(), 3);
			cancelOtherSession("SESSION_PAYTYPEFRAGMENT", result.getToken());
			BussinessSendModelBuilder builder = new BussinessSendModelBuilder(result);
			builder.setBackground(true).setShowProgress(false).setCancelable(false).setShowError(false);
			BusinessDialogHelper.sendServer(builder.build(), this, (CtripBaseActivityV2) getActivity());
		}
	}

	/**
	 * Grows the bank fields from 0 to their measured height after a 600 ms pause, then sets
	 * WRAP_CONTENT so later changes still resize them. The duration is 3 ms per dp: 300 px at
	 * density 2 takes 300*3/2 = 450 ms.
	 */
	private void expandBankInfo() {
		bankInfoLayout.setVisibility(View.VISIBLE);
		bankInfoLayout.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		final int targetHeight = bankInfoLayout.getMeasuredHeight();
		bankInfoLayout.getLayoutParams().height = 0;
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				bankInfoLayout.getLayoutParams().height = interpolatedTime == 1
						? LinearLayout.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
				bankInfoLayout.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		a.setDuration((int) (targetHeight * 3 / bankInfoLayout.getContext().getResources().getDisplayMetrics().density));
		a.setStartOffset(600L);
		bankInfoLayout.startAnimation(a);
	}

	final void updateIdCardMaxLength() {
		if (selectedIdCard != null) {
			// ID type 1 allows 18 characters; every other document type allows 40.
			if (1 == selectedIdCard.iDCardType) {
				idCardNumInfoBar.setMaxLength(18);
			} else {
				idCardNumInfoBar.setMaxLength(40);
			}
		}
	}

	final void showUpdatePhoneDialog() {
		// The dialog's view comes from getCustomerView under the tag "update_phone_number".
		CtripDialogExchangeModel model = new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER,
				"update_phone_number").setBackable(true).setSpaceable(true).creat();
		DialogHelper2.showDialog(getFragmentManager(), model, this, (CtripBaseActivityV2) getActivity());
	}

	private void showCashPayNotice() {
		CtripDialogExchangeModel model = new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER,
				"cash_pay_notice").setBackable(true).setSpaceable(true).creat();
		DialogHelper2.showDialog(getFragmentManager(), model, this, (CtripBaseActivityV2) getActivity());
	}

	private void showIntegralGuaranteeNotice() {
		CtripDialogExchangeModel model = new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER,
				"integral_guarantee_notice").setBackable(true).setSpaceable(true).creat();
		DialogHelper2.showDialog(getFragmentManager(), model, this, (CtripBaseActivityV2) getActivity());
	}

	private void updateAdditionInfo() {
		if (paymentCache.payOrderAdditionalInfoModel != null
				&& (paymentCache.payOrderAdditionalInfoModel.getDescriptionTitle() != null
						|| paymentCache.payOrderAdditionalInfoModel.getDescriptionContent() != null
						|| paymentCache.payOrderAdditionalInfoModel.detailInfoList != null)) {
			hasAdditionInfo = true;
			PayOrderInfoViews.fillAdditionalInfo(getActivity(), paymentCache.payOrderAdditionalInfoModel, false,
					additionInfoContent);
			// Measures the content once it has a height and then removes itself. The detail's scroll
			// view is capped at NOTICE_HEIGHT, and the capped height is the target of the expand
			// animation: with a cap of 300 and content of 200, both are 200.
			additionInfoContent.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							if (additionInfoContent.getMeasuredHeight() > 0) {
								additionInfoMaxHeight = Math.min(additionInfoContent.getMeasuredHeight(), NOTICE_HEIGHT);
								additionInfoScroll.getLayoutParams().height = additionInfoMaxHeight;
								additionInfoContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							}
						}
					});
		} else {
			// Without detail content the arrows and the detail are hidden and hasAdditionInfo
			// stays false, so taps and swipes on the price area never open it.
			additionInfoArrow.setVisibility(View.GONE);
			topAdditionInfoArrow.setVisibility(View.GONE);
			additionInfoLayout.setVisibility(View.GONE);
		}
	}

	final void showPaytypeSelectDialog() {
		if (getActivity() != null) {
			// The dialog's view is built fresh by createPayTypeDialog each time getCustomerView is
			// asked for "paytype_select".
			CtripDialogExchangeModel model = new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER,
					"paytype_select").setBackable(true).setSpaceable(false).creat();
			DialogHelper2.showDialog(getFragmentManager(), model, this, (CtripBaseActivityV2) getActivity());
		}
	}

	final void showIdCardListDialog() {
		if (getActivity() != null) {
			// The dropdown is built and stored before showDialog, because getCustomerView returns
			// this field for "DIALOT_ID_CARD_LIST".
			idCardDropdown = new AddressDropdownView(getActivity());
			idCardDropdown.setTitleText(R.string.card_list_title);
			ArrayList<IDCardChildModel> idcardList = paymentCache.availableIDCardList;
			if (selectedCard != null) {
				PaymentCardTypeCategoryEnum cardTypeCategory = selectedCard.cardTypeCategory;
				if (cardTypeCategory != null && PaymentCardTypeCategoryEnum.DC == cardTypeCategory) {
					// 选中借记卡支付时使用借记卡可用的证件列表
					idcardList = paymentCache.availableIDCardListForDebitCard;
				}
			}
			idCardDropdown.setDatas(idcardList);
			idCardDropdown.setSelected(selectedIdCard);
			idCardDropdown.setOnDropdownItemClickListener(new AddressDropdownView.OnDropdownItemClickListener() {
				@Override
				public void OnDropdownItemClick(int itemId, int viewId, String value, Object extraData) {
					if (getFragmentManager() != null) {
						// The list closes before the choice is applied, so focus can move to the
						// number field behind it.
						FragmentUtil.dismissDialogByTag(getFragmentManager(), "DIALOT_ID_CARD_LIST");
					}
					if (extraData instanceof IDCardChildModel) {
						selectedIdCard = (IDCardChildModel) extraData;
						idCardInfoBar.setValueText(selectedIdCard.idCardName);
						updateIdCardMaxLength();
						// The identity card (type 1) keeps the digits-and-X keyboard; passports and the
						// other documents take letters from the system keyboard.
						idCardNumInfoBar.setCustomKeyboard(selectedIdCard.iDCardType == 1, creditCardFrame);
						idCardNumInfoBar.requestEditFocus();
					}
				}
			});
			idCardDropdown.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
			showDialog(true, true, "DIALOT_ID_CARD_LIST");
		}
	}

	/**
	 * Opens the detail from 0 to additionInfoMaxHeight at 1 ms per dp, then sets WRAP_CONTENT. For
	 * example, 400 px at density 2 takes 200 ms. Taps and swipes are ignored until onAnimationEnd
	 * sets the expanded flag.
	 */
	final void expandAdditionInfo() {
		additionInfoExpanding = true;
		additionInfoLayout.measure(LinearLayout.LayoutParams.MATCH_PARENT, this.additionInfoMaxHeight);
		final int targetHeight = this.additionInfoMaxHeight;
		additionInfoLayout.getLayoutParams().height = 0;
		additionInfoLayout.setVisibility(View.VISIBLE);

		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				additionInfoLayout.getLayoutParams().height = interpolatedTime == 1
						? RelativeLayout.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
				additionInfoLayout.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		a.setDuration((int) (targetHeight / additionInfoLayout.getContext().getResources().getDisplayMetrics().density));
		a.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				if (topPriceShown) {
					topPriceContainer.clearAnimation();
					topPriceContainer.setVisibility(View.GONE);
					topPriceShown = false;
				}
				// the page's place, to go back to once the detail closes
				savedScrollY = contentScrollView.getScrollY();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				additionInfoExpanded = true;
				additionInfoExpanding = false;
				// the page goes back to its top, where the open detail is, and the arrows point up
				contentScrollView.smoothScrollTo(0, 0);
				additionInfoArrow.setImageResource(R.drawable.btn_arrow_up);
				topAdditionInfoArrow.setImageResource(R.drawable.btn_arrow_up);
			}
		});
		additionInfoLayout.startAnimation(a);
	}

	/**
	 * Closes from the current measured height to 0 at 1 ms per dp; the last frame sets GONE
	 * instead of a 0 height. When it ends the page scrolls back to where it was before the expand,
	 * and hideAdditionInfo resets the flag and the arrows.
	 */
	final void collapseAdditionInfo() {
		additionInfoCollapsing = true;
		final int targetHeight = additionInfoLayout.getMeasuredHeight();
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				if (interpolatedTime == 1) {
					additionInfoLayout.setVisibility(View.GONE);
				} else {
					additionInfoLayout.getLayoutParams().height = targetHeight - (int) (targetHeight * interpolatedTime);
					additionInfoLayout.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		a.setDuration((int) (targetHeight / additionInfoLayout.getContext().getResources().getDisplayMetrics().density));
		a.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				additionInfoCollapsing = false;
				contentScrollView.smoothScrollTo(0, savedScrollY);
				hideAdditionInfo();
			}
		});
		additionInfoLayout.startAnimation(a);
	}

	/**
	 * Closes the detail at once, with no animation; the focus listener uses this when a field
	 * gains or loses focus.
	 */
	final void hideAdditionInfo() {
		additionInfoExpanded = false;
		additionInfoLayout.setVisibility(View.GONE);
		additionInfoArrow.setImageResource(R.drawable.btn_arrow_down);
		topAdditionInfoArrow.setImageResource(R.drawable.btn_arrow_down);
	}

	/**
	 * Both amounts are in hundredths; each is floored to whole units before they are added, so the
	 * result always ends in .00. For example, 1250 and 399 give 12 + 3 = "15.00".
	 */
	private String formatAmount(int amount1, int amount2) {
		return String.format("%1$.2f", Math.floor(amount2 / 100.0f) + Math.floor(amount1 / 100.0f));
	}

	/**
	 * Builds the notice into the noticeView field, which getCustomerView returns for
	 * "thirdpay_giftcard_notice". Submit pays with pay type 4 without a card, with pay type 8, or
	 * with the debit card in payInfo for 32. Any other type leaves the title and button blank and
	 * sets no submit action.
	 */
	private void showPayNoticeDialog(int selectPayType, final PayInfoModel payInfo) {
		if (getActivity() != null) {
			noticeView = new PayNoticeView(getActivity());
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					DensityUtil.dipToPixel(180.0F), Gravity.CENTER);
			params.leftMargin = DensityUtil.dipToPixel(15.0F);
			params.rightMargin = DensityUtil.dipToPixel(15.0F);
			noticeView.setLayoutParams(params);

			String dialogTitle = "";
			String submitBtnText = "";
			// Cancel closes the notice and no longer uses the gift card.
			noticeView.setOnCancelClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					FragmentUtil.dismissDialogByTag(getFragmentManager(), "thirdpay_giftcard_notice");
					resetTicketSelection();
				}
			});

			switch (selectPayType) {
				case 4:
					dialogTitle = "\u652f\u4ed8\u5b9d\u652f\u4ed8";
					submitBtnText = "\u786e\u8ba4\u4f7f\u7528\u652f\u4ed8\u5b9d\u652f\u4ed8";
					noticeView.setOnSubmitClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Each submit sends a back key to the host activity first, as every
							// dialog button here does before it acts.
							dispatchBackKey();
							payWithDebitCard(false, null);
						}
					});
					break;
				case 8:
					dialogTitle = "\u5fae\u4fe1\u652f\u4ed8";
					submitBtnText = "\u786e\u8ba4\u4f7f\u7528\u5fae\u4fe1\u652f\u4ed8";
					noticeView.setOnSubmitClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dispatchBackKey();
							submitWechatPay();
						}
					});
					break;
				case 32:
					dialogTitle = "\u50a8\u84c4\u5361\u652f\u4ed8";
					submitBtnText = "\u786e\u8ba4\u652f\u4ed8";
					noticeView.setOnSubmitClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dispatchBackKey();
							payWithDebitCard(payInfo.selectCardModel != null, payInfo.selectCardModel);
						}
					});
					break;
				default:
					break;
			}

			noticeView.setDialogTitle(dialogTitle);
			noticeView.setSubmitBtnText(submitBtnText);
			// The notice text comes from display settings 11 and 12, with the ticket amount used
			// this time formatted into the first.
			SpannableString noticeContent = PayHelper.buildNoticeContent(paymentCache.getStringFromPayDisplaySettings(11),
					PayHelper.formatPrice(paymentCache.travelMoneyOfUsedThisTime), getActivity());
			String subNoticeContent = paymentCache.getStringFromPayDisplaySettings(12);
			noticeView.setNoticeContent(noticeContent);
			noticeView.setSubNoticeContent(subNoticeContent);
			showDialog(true, false, "thirdpay_giftcard_notice");
		}
	}

	private void setCardPhone(int cardInfoId, String phoneNo) {
		// 同类型的卡可能有多张，因此用cardInfoId作为判断
		for (CreditCardViewItemModel usedModel : paymentCache.bankListOfUsed) {
			if (cardInfoId == usedModel.cardInfoId) {
				usedModel.phoneNO = phoneNo;
			}
		}
	}

	/**
	 * The same total goes into the page's price area and the floating top bar. The approximate
	 * line in the second currency is set only when that amount is above 0 and the currency symbol
	 * is not empty; otherwise those views are left as they were.
	 */
	private void setTotalAmountText(int mainAmount, String primaryCurrency, int slaveAmount, String secondaryCurrency) {
		PayHelper.setPriceText(getActivity(), totalPriceView, "\u5e94\u4ed8\u603b\u989d\uff1a", primaryCurrency,
				mainAmount, R.style.text_14_000000_a60, R.style.text_15_ff9a14, R.style.text_20_ff9a14,
				R.style.text_15_ff9a14);
		PayHelper.setPriceText(getActivity(), topTotalPriceView, "\u5e94\u4ed8\u603b\u989d\uff1a", primaryCurrency,
				mainAmount, R.style.text_14_000000_a60, R.style.text_15_ff9a14, R.style.text_20_ff9a14,
				R.style.text_15_ff9a14);
		if (slaveAmount > 0 && !StringUtil.isEmpty(secondaryCurrency)) {
			// 约 USD XXX.xx
			StringBuilder approximateTotal = new StringBuilder();
			approximateTotal.append("\u7ea6");
			approximateTotal.append(" ");
			approximateTotal.append(secondaryCurrency);
			approximateTotal.append(" ");
			approximateTotal.append(PayHelper.formatPrice(slaveAmount));
			slavePriceView.setText(approximateTotal.toString());
			topSlavePriceView.setText(approximateTotal.toString());
			slavePriceView.setVisibility(View.VISIBLE);
			topSlavePriceView.setVisibility(View.VISIBLE);
		}
	}

	@SuppressWarnings("deprecation")
	private static void setViewBackground(View target, Drawable drawable) {
		int top = target.getPaddingTop();
		int bottom = target.getPaddingBottom();
		int left = target.getPaddingLeft();
		int right = target.getPaddingRight();
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			target.setBackground(drawable);
		} else {
			target.setBackgroundDrawable(drawable);
		}
		target.setPadding(left, top, right, bottom);
	}

	/**
	 * @param editor
	 *            监听器所要绑定的输入框
	 * @param lengthLimit
	 *            输入框输入字符的最大限制
	 */
	private void addLengthLimit(final EditText editor, final int lengthLimit) {
		if (editor != null) {
			editor.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				/**
				 * The length is StringUtil.getLength's (a Chinese character counts two). Over the limit,
				 * the character just before the cursor, the last one typed, goes and the cursor stays;
				 * the deletion fires this watcher again until the text fits.
				 */
				@Override
				public void afterTextChanged(Editable s) {
					try {
						int selectionStart = editor.getSelectionStart();
						int selectionEnd = editor.getSelectionEnd();
						if (StringUtil.getLength(s.toString()) > lengthLimit) {
							// a cursor at the start gives an index of -1: that throws and is caught
							s.delete(selectionStart - 1, selectionEnd);
							editor.setTextKeepState(s);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	private void bindAgreementClicks(TextView saveHotZone, TextView agreementHotZone, int width) {
		// The save hot zone is made as wide as the save label, so a tap on that part of the text
		// toggles saving while the rest opens the agreement.
		saveHotZone.setWidth(width);
		saveHotZone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleSaveCard();
			}
		});
		agreementHotZone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// the guard stops a fast second tap from opening the agreement twice
				if (!ClickUtil.isFastDoubleClick()) {
					CtripActionLogUtil.logCode("c_pay_payway_agreement");
					openCardAgreement();
				}
			}
		});
	}

	private void initCardAgreement(TextView agreementView, TextView saveHotZone, TextView agreementHotZone) {
		if (agreementView != null) {
			// Span bounds come from the same four literals the text is built from, so the spans
			// stay aligned with their parts.
			int saveLength = "\u4fdd\u5b58\u81f3\u5e38\u7528\u5361".length();
			int commaLength = "\uff0c".length();
			int agreeLength = "\u5e76\u540c\u610f".length();
			int agreementLength = "\u300a\u5e38\u7528\u5361\u652f\u4ed8\u534f\u8bae\u300b".length();
			SpannableStringBuilder builder = new SpannableStringBuilder(new StringBuilder()
					.append("\u4fdd\u5b58\u81f3\u5e38\u7528\u5361").append("\uff0c").append("\u5e76\u540c\u610f")
					.append("\u300a\u5e38\u7528\u5361\u652f\u4ed8\u534f\u8bae\u300b").toString());
			int saveLabelWidth = 0;
			try {
				TextAppearanceSpan span = new TextAppearanceSpan(getActivity(), R.style.text_14_1491cf);
				builder.setSpan(span, saveLength + commaLength + agreeLength,
						saveLength + commaLength + agreeLength + agreementLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// The save label is measured at the agreement span's text size. If anything here
				// throws, the width stays 0 and the hot zone gets no width.
				saveLabelWidth = measureTextWidth("\u4fdd\u5b58\u81f3\u5e38\u7528\u5361", span.getTextSize());
				builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_14_666666), 0,
						saveLength + commaLength + agreeLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				agreementView.setMovementMethod(LinkMovementMethod.getInstance());
				agreementView.setText(builder);
				agreementView.setHighlightColor(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			bindAgreementClicks(saveHotZone, agreementHotZone, saveLabelWidth);
		}
	}

	private void checkFingerPayAndSubmit(FingerPayCallback listener, OrderSubmitPaymentModel paymentModel) {
		// 如果设备支持指纹支付则走指纹支付流程，否则直接走常规支付
		if (FingerPayVerifier.shouldUseFingerPay(paymentCache.isUseFingerPay, paymentModel, paymentCache)) {
			FingerPayVerifier.startFingerPay(this, listener, paymentCache, paymentModel.cardViewPageModel,
					"SESSION_PAYTYPEFRAGMENT");
		} else {
			listener.onVerified(null);
		}
	}

	private void updateCvvHint(CreditCardViewItemModel selectCreditCard) {
		// An American Express card takes a 4-digit CVV with its own hint; other cards take 3
		// digits.
		if (PayHelper.isAmexCard(selectCreditCard)) {
			cvvInfoBar.setEditorHint(R.string.creditcard_cvv_hint_amex);
			cvvInfoBar.setMaxLength(4);
		} else {
			cvvInfoBar.setEditorHint(R.string.creditcard_cvv_hint);
			cvvInfoBar.setMaxLength(3);
		}
	}

	/**
	 * Hides every card field, then shows each one the card and operation need, in screen order,
	 * adding the editable ones to inputViews. focusedView ends on the last field shown.
	 * isDeleteForResult is the expiring-card update flow, keepContent keeps typed text, and
	 * isExpandForMasters animates the fields open when more than three show. For example, a new
	 * card needing number, date, CVV and holder gives a count of 4, and the fields expand.
	 */
	private void showCardFields(CreditCardViewItemModel selectCardViewItemModel, boolean isDeleteForResult,
			boolean keepContent, boolean isExpandForMasters) {
		if (selectCardViewItemModel != null) {
			// Rebuilt from empty, so the editor chain covers only this card's fields.
			inputViews.clear();
			// 先清掉上一次的Background
			if (focusedView != null && savedBackground != null) {
				setViewBackground(focusedView, savedBackground);
				focusedView = null;
				savedBackground = null;
			}
			bankInfoLayout.setVisibility(View.VISIBLE);
			cardNumInfoBar.setVisibility(View.GONE);
			cvvLayout.setVisibility(View.GONE);
			dateInfoBar.setVisibility(View.GONE);
			dateLayout.setVisibility(View.GONE);
			phoneVerifyView.setVisibility(View.GONE);
			verifyCodeInfoBar.setVisibility(View.GONE);
			// In the update flow the middle tip is left alone, because startUpdateExpiringCard
			// fades it out itself.
			if (!isDeleteForResult) {
				middleTipView.setVisibility(View.GONE);
			}
			PaymentCardTypeCategoryEnum cardTypeCategoryEnum = selectCardViewItemModel.cardTypeCategory;
			int visibleViewCount;
			// 卡号
			if (PayHelper.needCardNum(selectCardViewItemModel, operateEnum)
					&& StringUtil.isEmpty(selectCardViewItemModel.getCardNum())) {
				inputViews.add(cardNumInfoBar);
				focusedView = cardNumInfoBar;
				cardNumInfoBar.setVisibility(View.VISIBLE);
				if (!keepContent) {
					cardNumInfoBar.setEditorText("");
				}
				visibleViewCount = 1;
			} else {
				cardNumInfoBar.setVisibility(View.GONE);
				cardNumInfoBar.setEditorText("");
				visibleViewCount = 0;
			}

			// 有效期
			if (PayHelper.needExpireDate(selectCardViewItemModel, operateEnum)) {
				visibleViewCount++;
				// In the update flow the date references switch to the update-date row, so later
				// reads (saveCardFields, validation) use it. Otherwise they point back to the
				// normal date row, found through the shared parent, and the update row is
				// collapsed to height 0.
				if (isDeleteForResult) {
					dateInfoBar = updateDateInfoBar;
					dateLayout = updateDateLayout;
					dateHelperView = updateDateHelper;
				} else {
					ViewGroup parent = (ViewGroup) updateDateLayout.getParent();
					dateInfoBar = (CtripEditableInfoBar) parent.findViewById(R.id.ceibDate);
					dateLayout = (RelativeLayout) parent.findViewById(R.id.rlDate);
					dateHelperView = (ImageView) parent.findViewById(R.id.ibDateHelper);
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) updateDateLayout.getLayoutParams();
					params.height = 0;
					updateDateLayout.setLayoutParams(params);
				}
				inputViews.add(dateInfoBar);
				// The date row animates open only in the update flow; otherwise it just becomes
				// visible.
				showWithAnimation(dateLayout, isDeleteForResult);
				focusedView = dateInfoBar;
				dateInfoBar.setVisibility(View.VISIBLE);
				dateLayout.setVisibility(View.VISIBLE);
				if (!keepContent) {
					dateInfoBar.setEditorText("");
				}
			} else {
				dateInfoBar.setVisibility(View.GONE);
				dateLayout.setVisibility(View.GONE);
				dateInfoBar.setEditorText("");
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) updateDateLayout.getLayoutParams();
				params.height = 0;
				updateDateLayout.setLayoutParams(params);
				updateDateInfoBar.setEditorText("");
			}

			// CVV2
			if (PayHelper.needCvv(selectCardViewItemModel, operateEnum)) {
				visibleViewCount++;
				focusedView = cvvInfoBar;
				inputViews.add(cvvInfoBar);
				cvvLayout.setVisibility(View.VISIBLE);
				updateCvvHint(selectCardViewItemModel);
				if (!keepContent) {
					cvvInfoBar.setEditorText("");
				}
			} else {
				cvvLayout.setVisibility(View.GONE);
				cvvInfoBar.setEditorText("");
			}

			// 持卡人
			if (PayHelper.needCardHolder(selectCardViewItemModel, operateEnum)) {
				visibleViewCount++;
				focusedView = nameInfoBar;
				inputViews.add(nameInfoBar);
				nameInfoBar.setVisibility(View.VISIBLE);
				if (!keepContent) {
					nameInfoBar.setEditorText("");
				}
			} else {
				nameInfoBar.setEditorText("");
				nameInfoBar.setVisibility(View.GONE);
			}

			// 证件类型
			if (PayHelper.needIdCardType(selectCardViewItemModel, operateEnum)) {
				visibleViewCount++;
				// The ID type row is a picker, not a text input, so it is not added to inputViews.
				focusedView = idCardInfoBar;
				// Unless content is kept, the first available ID type is chosen by default.
				if (!keepContent && paymentCache.availableIDCardList != null
						&& !paymentCache.availableIDCardList.isEmpty()) {
					selectedIdCard = paymentCache.availableIDCardList.get(0);
				}
				idCardInfoBar.setValueText(selectedIdCard.idCardName);
				updateIdCardMaxLength();
				idCardInfoBar.setVisibility(View.VISIBLE);
			} else {
				idCardInfoBar.setValueText("");
				// A fresh empty model, so a card that needs no ID type carries none into
				// saveCardFields.
				selectedIdCard = new IDCardChildModel();
				idCardInfoBar.setVisibility(View.GONE);
			}

			// 证件号码
			if (PayHelper.needIdCardNo(selectCardViewItemModel, operateEnum)) {
				visibleViewCount++;
				focusedView = idCardNumInfoBar;
				inputViews.add(idCardNumInfoBar);
				if (!keepContent) {
					idCardNumInfoBar.setEditorText("");
				}
				idCardNumInfoBar.setVisibility(View.VISIBLE);
			} else {
				idCardNumInfoBar.setEditorText("");
				idCardNumInfoBar.setVisibility(View.GONE);
			}

			// 手机号
			if (PayHelper.needPhoneNo(selectCardViewItemModel, operateEnum)) {
				visibleViewCount++;
				focusedView = phoneVerifyView;
				// The send-code button is reset when the card differs from the current one in type
				// id, info id or main type, so a countdown never carries over to another card.
				if (selectedCard != null && (selectedCard.cardTypeId != selectCardViewItemModel.cardTypeId
						|| selectedCard.cardInfoId != selectCardViewItemModel.cardInfoId
						|| selectedCard.cardTypeMain != selectCardViewItemModel.cardTypeMain)) {
					// 切换了卡，需要重置发送验证码按钮
					phoneVerifyView.resetSendButton();
				}
				phoneVerifyView.setVisibility(View.VISIBLE);
				// A saved phone shows read-only, with an arrow and a pressable background for the
				// update dialog. With no saved phone the row becomes an editable input in the
				// chain.
				if (!StringUtil.isEmpty(selectCardViewItemModel.phoneNO)) {
					phoneVerifyView.setEditable(false);
					phoneVerifyView.setClickable(true);
					phoneVerifyView.setHasArrow(true);
					setViewBackground(phoneVerifyView,
							getResources().getDrawable(R.drawable.myctrip_highligt_infobar_bg_bottom_click));
				} else {
					phoneVerifyView.setEditable(true);
					inputViews.add(phoneVerifyView);
					phoneVerifyView.setClickable(false);
					phoneVerifyView.setHasArrow(false);
					setViewBackground(phoneVerifyView,
							getResources().getDrawable(R.drawable.myctrip_highligt_infobar_bg_bottom));
				}
				showPhoneNo(selectCardViewItemModel);
			} else {
				phoneVerifyView.setVisibility(View.GONE);
			}

			// 验证码
			if (PayHelper.needVerifyCode(selectCardViewItemModel, operateEnum)) {
				visibleViewCount++;
				focusedView = verifyCodeInfoBar;
				inputViews.add(verifyCodeInfoBar);
				if (!keepContent) {
					verifyCodeInfoBar.resetEditor();
				}
				verifyCodeInfoBar.setVisibility(View.VISIBLE);
				phoneVerifyView.setProgressLayoutVisibility(View.VISIBLE);
				phoneVerifyView.setDividerVisibility(View.VISIBLE);
			} else {
				verifyCodeInfoBar.setVisibility(View.GONE);
				phoneVerifyView.setDividerVisibility(View.GONE);
				phoneVerifyView.setProgressLayoutVisibility(View.GONE);
			}

			// In the update flow the date row gets the highlight, whatever field was shown last.
			if (isDeleteForResult) {
				focusedView = dateInfoBar;
			}

			bindEditorActions(inputViews);

			// A card about to expire that only asks for the CVV shows the expiry tip instead of a
			// highlight. Otherwise the last shown field gets a highlight background and its own
			// background is kept for later.
			if (selectCardViewItemModel.expiredStatus == CreditCardExpiredEnum.GOINGEXPIRED
					&& !PayHelper.needExpireDate(selectCardViewItemModel, operateEnum)
					&& PayHelper.needCvv(selectCardViewItemModel, operateEnum)
					&& dateInfoBar.getVisibility() != View.VISIBLE) {
				// 处理即将过期的信用卡
				showExpiringTip(selectCardViewItemModel);
			} else if (focusedView != null) {
				savedBackground = focusedView.getBackground();
				// Tappable rows (the ID type, or a read-only phone) get a pressable selector; text
				// inputs get one without a pressed state.
				if (focusedView == idCardInfoBar) {
					setViewBackground(focusedView, getResources().getDrawable(R.drawable.pay_infobar_foot_bg_selector));
				} else if (focusedView == phoneVerifyView && !phoneVerifyView.isEditable()) {
					setViewBackground(focusedView, getResources().getDrawable(R.drawable.pay_infobar_foot_bg_selector));
				} else {
					setViewBackground(focusedView,
							getResources().getDrawable(R.drawable.pay_infobar_foot_bg_no_pressed_selector));
				}
			}

			if (visibleViewCount > 3 && isExpandForMasters) {
				expandBankInfo();
			}
		}
	}

	/**
	 * Sets isNewCard together with the operation, so ADD always means a new card in the page
	 * model.
	 */
	private void setOperateEnum(PayCardOperateEnum operateEnum) {
		this.operateEnum = operateEnum;
		paymentCache.cardViewPageModel.isNewCard = this.operateEnum == PayCardOperateEnum.ADD;
	}

	/**
	 * Copies the visible inputs into the page model with spaces removed. A typed card number
	 * replaces the card's only when the row shows and is not empty, so a saved number is kept.
	 * CVV, holder, phone and verify code become "" when empty, so no earlier value is sent. The ID
	 * number is written into the clone of the ID type made just before it, so that step must come
	 * first.
	 */
	private void saveCardFields(CreditCardViewPageModel cardViewPageModel) {
		if (cardViewPageModel != null && cardViewPageModel.selectCreditCard != null) {
			CreditCardViewItemModel selectCardViewItemModel = cardViewPageModel.selectCreditCard;
			if (selectCardViewItemModel.cardTypeCategory != null) {
				// 卡号
				if (PayHelper.needCardNum(selectCardViewItemModel, operateEnum)
						&& cardNumInfoBar.getVisibility() == View.VISIBLE) {
					String cardNumberString = cardNumInfoBar.getEditorText().replace(" ", "");
					if (!StringUtil.isEmpty(cardNumberString)) {
						selectCardViewItemModel.setCardNum(cardNumberString);
					}
				}
				// cvv
				if (PayHelper.needCvv(selectCardViewItemModel, operateEnum)) {
					String strCvv = cvvInfoBar.getEditorText();
					if (!StringUtil.isEmpty(strCvv)) {
						cardViewPageModel.cvvNo = strCvv.replace(" ", "");
					} else {
						cardViewPageModel.cvvNo = "";
					}
				}
				// 有效期
				if (PayHelper.needExpireDate(selectCardViewItemModel, operateEnum)) {
					selectCardViewItemModel.setExpireDate(dateInfoBar.getEditorText());
				}
				// 手机号
				if (PayHelper.needPhoneNo(selectCardViewItemModel, operateEnum)) {
					String strPhoneNumber = "";
					if (phoneVerifyView.isEditable()) {
						strPhoneNumber = phoneVerifyView.getPhoneNo();
					} else if (!StringUtil.isEmpty(selectCardViewItemModel.PhoneNONew)) {
						strPhoneNumber = selectCardViewItemModel.PhoneNONew;
					} else if (!StringUtil.isEmpty(selectCardViewItemModel.phoneNO)) {
						strPhoneNumber = selectCardViewItemModel.phoneNO;
					}
					if (!StringUtil.isEmpty(strPhoneNumber)) {
						selectCardViewItemModel.phoneNO = strPhoneNumber.replace(" ", "");
					} else {
						selectCardViewItemModel.phoneNO = "";
					}
				}
				// 持卡人
				if (PayHelper.needCardHolder(selectCardViewItemModel, operateEnum)) {
					String stringName = nameInfoBar.getEditorText();
					if (!StringUtil.isEmpty(stringName)) {
						cardViewPageModel.cardHolderName = stringName.replace(" ", "");
					} else {
						cardViewPageModel.cardHolderName = "";
					}
				}
				// 证件类型
				if (PayHelper.needIdCardType(selectCardViewItemModel, operateEnum) && selectedIdCard != null) {
					cardViewPageModel.idCard = selectedIdCard.clone();
				}
				// 证件号码
				if (PayHelper.needIdCardNo(selectCardViewItemModel, operateEnum)) {
					String idCardNo = idCardNumInfoBar.getEditorText();
					if (!StringUtil.isEmpty(idCardNo) && cardViewPageModel.idCard != null) {
						cardViewPageModel.idCard.iDCardNo = idCardNo.replace(" ", "");
					} else if (cardViewPageModel.idCard != null) {
						cardViewPageModel.idCard.iDCardNo = "";
					}
				}
				// 验证码
				if (PayHelper.needVerifyCode(selectedCard, operateEnum)) {
					String codeString = verifyCodeInfoBar.getEditorText();
					if (!StringUtil.isEmpty(codeString)) {
						cardViewPageModel.verifyNo = codeString.replace(" ", "");
					} else {
						cardViewPageModel.verifyNo = "";
					}
				}
				// The model records the operation the values were read under.
				cardViewPageModel.operateEnum = operateEnum;
			}
		}
	}

	/**
	 * Sets pay type 2, or 3 with tickets. The model gets a clone of selectedCard, so later edits
	 * on the page do not change what is being submitted, and saveCardFields then writes the typed
	 * values onto that clone.
	 */
	private void prepareCardPayModel(CreditCardViewPageModel cardViewPageModel, boolean isNewCard) {
		if (useTicket) {
			paymentCache.selectPayType = 3;
		} else {
			paymentCache.selectPayType = 2;
		}
		if (cardViewPageModel != null) {
			if (selectedCard != null) {
				cardViewPageModel.selectCreditCard = selectedCard.clone();
			}
			cardViewPageModel.isNewCard = isNewCard;
		}
		saveCardFields(cardViewPageModel);
	}

	/**
	 * Routes a chosen pay type. 2 submits the card. 4 and 32 ask for confirmation when this is a
	 * guarantee: with a card, OK pays with it through the listener; without one, OK comes back as
	 * "tag_guarantee_confirm". Outside a guarantee they show the ticket notice when tickets are
	 * used, or pay at once. 8 shows the notice or pays. 16 shows a plain confirm when there is no
	 * cash notice text, and the notice otherwise. 128 acts only when integral guarantee is on.
	 */
	private void handlePayType(final PayInfoModel payInfo) {
		boolean hasCard = true;
		if (payInfo != null) {
			switch (payInfo.selectPayType) {
				case 2:
					resetAlipayType();
					break;
				case 4:
				case 32:
					if (payInfo.selectCardModel == null) {
						hasCard = false;
					}
					if (paymentCache.isGurantee) {
						if (hasCard) {
							PayHelper.showConfirmDialog(this, "",
									"\u62c5\u4fdd\u91d1\u989d\u5c06\u9884\u5148\u6263\u9664\uff0c\u8ba2\u5355\u6210\u4ea4\u540e3\u4e2a\u5de5\u4f5c\u65e5\u5185\u8fd4\u8fd8\u81f3\u60a8\u7684\u62c5\u4fdd\u8d26\u6237\u3002",
									getString(R.string.ok), getString(R.string.cancel),
									"tag_guarantee_with_ali_debit_confirm", false, false, new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											payWithDebitCard(true, payInfo.selectCardModel);
										}
									}, null);
							// This break leaves the switch, so the dialog without a card below is
							// not shown as well.
							break;
						}
						PayHelper.showConfirmDialog(this, "",
								"\u62c5\u4fdd\u91d1\u989d\u5c06\u9884\u5148\u6263\u9664\uff0c\u8ba2\u5355\u6210\u4ea4\u540e3\u4e2a\u5de5\u4f5c\u65e5\u5185\u8fd4\u8fd8\u81f3\u60a8\u7684\u62c5\u4fdd\u8d26\u6237\u3002",
								getString(R.string.ok), getString(R.string.cancel), "tag_guarantee_confirm", false,
								false);
						break;
					}
					if (paymentCache.travelMoneyOfUsedThisTime > 0) {
						showPayNoticeDialog(payInfo.selectPayType, payInfo);
						break;
					}
					payWithDebitCard(hasCard, payInfo.selectCardModel);
					break;
				case 8:
					if (paymentCache.travelMoneyOfUsedThisTime > 0) {
						showPayNoticeDialog(8, (PayInfoModel) null);
						break;
					}
					submitWechatPay();
					break;
				case 16:
					if (StringUtil.isEmpty(paymentCache.cashPayNotice)) {
						PayHelper.showConfirmDialog(this, "",
								"\u60a8\u9009\u62e9\u73b0\u91d1\u652f\u4ed8\uff0c\u786e\u8ba4\u63d0\u4ea4\u5417\uff1f",
								getString(R.string.ok), getString(R.string.cancel), "tag_cash_pay_confirm", true, true);
						break;
					}
					showCashPayNotice();
					break;
				case 128:
					if (paymentCache.isIntegralGuarantee) {
						showIntegralGuaranteeNotice();
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Fills a pay type bar with name, under-text, tag and logo. Case 2 without a card falls into
	 * default, which clears everything; the empty name then hides the bar. Dialog bars use this
	 * too, but only the page's own bar, matched by id, changes the restriction notice and
	 * backgrounds.
	 */
	private void updatePayTypeBar(PayInfoModel selectPayInfo, PaySelectInfoBar bar) {
		SpannableString tagText = null;
		if (selectPayInfo != null && selectPayInfo.selectPayType != 0) {
			SpannableString underText;
			String payTypeName;
			int logoId;
			boolean descRight;
			switch (selectPayInfo.selectPayType) {
				case 2:
					if (selectPayInfo.selectCardModel != null) {
						payTypeName = selectPayInfo.selectCardModel.cardTypeName;
						String cardNumToShow = selectPayInfo.selectCardModel
								.getCardNumToShow(paymentCache.cardViewPageModel.isNewCard);
						if (!StringUtil.isEmpty(cardNumToShow)) {
							underText = new SpannableString(cardNumToShow);
							underText.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_15_000000_a100), 0,
									underText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						} else {
							underText = null;
						}
						String cardKind;
						// Any category other than the two credit kinds is labelled as a debit
						// card.
						if (selectPayInfo.selectCardModel.cardTypeCategory != PaymentCardTypeCategoryEnum.CCY
								&& selectPayInfo.selectCardModel.cardTypeCategory != PaymentCardTypeCategoryEnum.CCD) {
							cardKind = "\u50a8\u84c4\u5361";
						} else {
							cardKind = "\u4fe1\u7528\u5361";
						}
						if (!StringUtil.isEmpty(cardKind)) {
							tagText = new SpannableString(cardKind);
							tagText.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_12_000000_a60), 0,
									cardKind.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						logoId = PayHelper.getBankLogoId(selectPayInfo.selectCardModel,
								paymentCache.cardTypeId2ResourceIdMap, getActivity());
						String unionBankTip = paymentCache.getStringFromPayDisplaySettings(4);
						if (!StringUtil.isEmpty(unionBankTip)) {
							bar.setUnionBankTipText(unionBankTip);
						}
						bar.setUnionBankTipViewStyle(R.style.text_14_666666);
						descRight = false;
						break;
					}
				default:
					tagText = null;
					underText = null;
					payTypeName = "";
					logoId = 0;
					descRight = false;
					break;
				case 4:
				case 32: {
					payTypeName = !paymentCache.isGurantee ? getResources().getString(R.string.creditcard_ali_pay)
							: getResources().getString(R.string.creditcard_ali_pay_guarantee);
					String aliTip = getResources().getString(R.string.alipay_tip);
					underText = new SpannableString(aliTip);
					underText.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_13_000000_a60), 0,
							underText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					descRight = false;
					logoId = R.drawable.icon_alipay_80;
					tagText = null;
					break;
				}
				case 8:
					payTypeName = getResources().getString(R.string.creditcard_wx_pay);
					if (!StringUtil.isEmpty(paymentCache.wechatRebateRemark)) {
						// The rebate remark is cut to 12 characters, and the rebate title below to
						// 6.
						String remark = paymentCache.wechatRebateRemark.length() > 12
								? paymentCache.wechatRebateRemark.substring(0, 12) : paymentCache.wechatRebateRemark;
						underText = new SpannableString(remark);
						underText.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_13_ff6600), 0,
								underText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					} else {
						underText = null;
					}
					if (!StringUtil.isEmpty(paymentCache.wechatRebateTitle)) {
						String title;
						if (paymentCache.wechatRebateTitle.length() > 6) {
							title = paymentCache.wechatRebateTitle.substring(0, 6);
						} else {
							title = paymentCache.wechatRebateTitle;
						}
						tagText = new SpannableString(title);
						tagText.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_12_ff6600), 0,
								title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					logoId = R.drawable.icon_wechat_80;
					descRight = true;
					break;
				case 16:
					payTypeName = getResources().getString(R.string.creditcard_cash_pay);
					underText = null;
					tagText = null;
					logoId = R.drawable.icon_cash_80;
					descRight = false;
					break;
				case 128:
					payTypeName = getResources().getString(R.string.creditcard_integral_guarantee);
					underText = null;
					tagText = null;
					logoId = R.drawable.ico_jifen_80;
					descRight = false;
					break;
			}

			if (!StringUtil.isEmpty(payTypeName)) {
				bar.setVisibility(View.VISIBLE);
				SpannableString nameText = new SpannableString(payTypeName);
				nameText.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_17_000000), 0,
						payTypeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				bar.setmPayValueText(nameText);
			} else {
				bar.setVisibility(View.GONE);
			}
			if (underText != null) {
				bar.setmUnderValueText(underText);
				bar.setmUnderValueTextVisibility(View.VISIBLE);
			} else {
				bar.setmUnderValueTextVisibility(View.GONE);
			}
			if (tagText != null) {
				bar.setmTagText(tagText, descRight);
				bar.setmTagTextVisibility(View.VISIBLE);
			} else {
				bar.setmTagTextVisibility(View.GONE);
			}
			if (logoId != 0) {
				bar.setBankLogo(logoId);
			}
			// Bars built in code for the dialog have no id, so they never match the page's bar
			// here.
			if (bar.getId() == payTypeInfoBar.getId()) {
				if (selectPayInfo.selectPayType == 2) {
					// A restricted card pay with any bank shows the restriction notice over the
					// bar. Its margins are aligned to the bar's only when they differ, and its
					// background is set in the same step.
					if (paymentCache.isPayRestrict
							&& paymentCache.bankListOfCredit.size() + paymentCache.bankListOfDebit.size() > 0) {
						restrictLayoutView.setVisibility(View.VISIBLE);
						LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) restrictLayoutView.getLayoutParams();
						LinearLayout.LayoutParams llpCard = (LinearLayout.LayoutParams) payTypeInfoBar.getLayoutParams();
						if (llp.leftMargin != llpCard.leftMargin || llp.rightMargin != llpCard.rightMargin) {
							llp.leftMargin = llpCard.leftMargin;
							llp.rightMargin = llpCard.rightMargin;
							restrictLayoutView.setLayoutParams(llp);
							setViewBackground(restrictLayoutView,
									getResources().getDrawable(R.drawable.bg_pay_choose_top_yellow));
						}
						setViewBackground(payTypeInfoBar,
								getResources().getDrawable(R.drawable.myctrip_highligt_infobar_bg_top_click));
					} else {
						restrictLayoutView.setVisibility(View.GONE);
						setViewBackground(payTypeInfoBar, getResources().getDrawable(R.drawable.pay_infobar_top_bg_selector));
					}
				} else {
					restrictLayoutView.setVisibility(View.GONE);
					setViewBackground(payTypeInfoBar, getResources().getDrawable(R.drawable.pay_infobar_bg_selector));
				}
			}
		}
	}

	/**
	 * Finds a visible fragment by tag and measures its target view against sourceView. A positive
	 * difference with autoScroll scrolls the fragment's root by that many pixels. Without
	 * autoScroll, a scrolled root goes back to the top after 100 ms. For example, a button bottom
	 * at 1400 and a page bottom at 1000 with the keyboard up scroll by 400.
	 */
	private void scrollToView(String targetClsName, View sourceView, int targetViewId, boolean autoScroll) {
		if (getFragmentManager() != null && sourceView != null) {
			Fragment targetFragment = getFragmentManager().findFragmentByTag(targetClsName);
			if (targetFragment != null && targetFragment.isVisible()) {
				final View targetRootView = targetFragment.getView();
				// 为了给输入键盘留出足够的空间，需要把结果区域下拉。
				if (targetRootView != null) {
					View targetResultCtnr = targetRootView.findViewById(targetViewId);
					Rect rTargetResultTop = new Rect();
					targetResultCtnr.getGlobalVisibleRect(rTargetResultTop);
					Rect r = new Rect();
					sourceView.getGlobalVisibleRect(r);
					final int offset = rTargetResultTop.bottom - r.bottom;
					if (offset > 0 && autoScroll) {
						targetRootView.postDelayed(new Runnable() {
							@Override
							public void run() {
								targetRootView.scrollBy(0, offset);
							}
						}, 0L);
					} else if (!autoScroll && targetRootView.getScrollY() != 0) {
						targetRootView.postDelayed(new Runnable() {
							@Override
							public void run() {
								targetRootView.scrollTo(0, 0);
							}
						}, 100L);
					}
				}
			}
		}
	}

	/**
	 * 专为携程礼品卡支付而设置文本
	 */
	private void setTicketText(String orginalString, String replaceString) {
		String tempLable = orginalString + replaceString;
		int amountLength = tempLable.length();
		SpannableStringBuilder spannableString = new SpannableStringBuilder(tempLable);
		try {
			if (getActivity() != null) {
				// The faded style is used only when there is no prefix and tickets are disabled;
				// both other cases use the normal style.
				if (!StringUtil.isEmpty(orginalString)) {
					spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_16_000000), 0,
							amountLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else if (ticketDisabled) {
					spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_16_000000_a40), 0,
							amountLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_16_000000), 0,
							amountLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		useGiftCardView.setText(spannableString);
	}

	private void setGiftCardAmountText(String orginalString, String replaceString, String tag) {
		// 可用￥20.00
		String tempLable = tag + orginalString + replaceString;
		giftCardAmountView.setVisibility(View.VISIBLE);
		int amountLength = tempLable.length();
		SpannableStringBuilder spannableString = new SpannableStringBuilder(tempLable);
		try {
			if (getActivity() != null) {
				spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_13_000000_a60), 0,
						amountLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		giftCardAmountView.setText(spannableString);
	}

	private void showBankListDialog(HashMap<String, ArrayList<CardTableModel>> bankListData,
			ArrayList<CardTableModel> savingCardData, boolean isCreditCard, boolean isRestricted) {
		if (getActivity() != null) {
			hideKeyboard();
			// The chosen row comes back through onSelected, since this page is the list's
			// listener.
			ListChoiceFragment<CardTableModel> bankListFragment = new ListChoiceForBank(bankListData, savingCardData,
					null, isCreditCard, payActionCodePrefix, isRestricted);
			bankListFragment.setOnSelectedListener(this);
			showFragment(bankListFragment, bankListFragment.getTagName());
		}
	}

	/**
	 * Rebuilds the page's pay type rows from the list codes, 56dp each, with corner backgrounds by
	 * position and 2 px dividers between them. Each row's tag is its code, which
	 * payTypeClickListener switches on.
	 */
	private void buildPayTypeItems(List<Integer> payTypeList) {
		int h = DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 56.0F);
		payTypeLayout.removeAllViews();
		int count = payTypeList.size();
		for (int i = 0; i < count; i++) {
			int payType = payTypeList.get(i).intValue();
			RelativeLayout payTypeItemContainer = (RelativeLayout) LayoutInflater.from(getActivity())
					.inflate(R.layout.pay_type_item, null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, h);
			payTypeItemContainer.setGravity(Gravity.CENTER_VERTICAL);
			int padding = DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 15.0F);
			payTypeItemContainer.setPadding(padding, 0, padding, 0);
			if (count == 1) {
				// 只有一个功能
				payTypeItemContainer.setBackgroundResource(R.drawable.all_oval_angle_shape);
			} else if (count > 1 && i == 0) {
				// 多个功能且为顶部功能
				payTypeItemContainer.setBackgroundResource(R.drawable.top_rectangle_shape_background);
			} else if (count > 1 && i == count - 1) {
				// 多个功能且为底部功能
				payTypeItemContainer.setBackgroundResource(R.drawable.bottom_oval_angle_shape);
			} else {
				payTypeItemContainer.setBackgroundResource(R.drawable.no_angle_shape);
			}

			ImageView logo = (ImageView) payTypeItemContainer.findViewById(R.id.ivIcon);
			TextView typeNameView = (TextView) payTypeItemContainer.findViewById(R.id.tvName);
			TextView cashBackView = (TextView) payTypeItemContainer.findViewById(R.id.tvCashBack);
			TextView subTitleNameView = (TextView) payTypeItemContainer.findViewById(R.id.tvTip);

			if (1 == payType) {
				// 信用卡
				typeNameView.setText(!paymentCache.isGurantee ? R.string.pay_creditcard : R.string.guarantee_creditcard);
				logo.setBackgroundResource(R.drawable.icon_card_64);
				cashBackView.setVisibility(View.GONE);
				params.height = h;
				subTitleNameView.setVisibility(View.GONE);
				payTypeItemContainer.setTag(Integer.valueOf(1));
			} else if (2 == payType) {
				// 储蓄卡
				typeNameView.setText(!paymentCache.isGurantee ? R.string.pay_deposit : R.string.guarantee_deposit);
				logo.setBackgroundResource(R.drawable.icon_saving_64);
				cashBackView.setVisibility(View.GONE);
				params.height = h;
				subTitleNameView.setVisibility(View.GONE);
				payTypeItemContainer.setTag(Integer.valueOf(2));
			} else if (3 == payType) {
				// 支付宝
				logo.setBackgroundResource(R.drawable.icon_alipay_64);
				typeNameView.setText(!paymentCache.isGurantee ? R.string.creditcard_ali_pay
						: R.string.creditcard_ali_pay_guarantee);
				String aliTemp = getResources().getString(R.string.alipay_tip);
				SpannableString aliTip = new SpannableString(aliTemp);
				aliTip.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_12_000000_a60), 0, aliTip.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				subTitleNameView.setText(aliTip);
				cashBackView.setVisibility(View.GONE);
				params.height = h;
				subTitleNameView.setVisibility(View.VISIBLE);
				payTypeItemContainer.setTag(Integer.valueOf(3));
			} else if (4 == payType) {
				// 微信
				logo.setBackgroundResource(R.drawable.icon_wechat_64);
				typeNameView.setText(R.string.creditcard_wx_pay);
				if (StringUtil.isEmpty(paymentCache.wechatRebateTitle)) {
					cashBackView.setVisibility(View.GONE);
				} else {
					String temp;
					if (paymentCache.wechatRebateTitle.length() > 6) {
						temp = paymentCache.wechatRebateTitle.substring(0, 6);
					} else {
						temp = paymentCache.wechatRebateTitle;
					}
					SpannableString backmsg = new SpannableString(temp);
					backmsg.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_11_ff6600), 0, temp.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					cashBackView.setText(backmsg);
					cashBackView.setVisibility(View.VISIBLE);
				}
				if (StringUtil.isEmpty(paymentCache.wechatRebateRemark)) {
					params.height = h;
					subTitleNameView.setVisibility(View.GONE);
				} else {
					String temp = paymentCache.wechatRebateRemark.length() > 12
							? paymentCache.wechatRebateRemark.substring(0, 12) : paymentCache.wechatRebateRemark;
					SpannableString backmsg = new SpannableString(temp);
					backmsg.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_12_ff6600), 0,
							backmsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					subTitleNameView.setText(backmsg);
					params.height = h;
					subTitleNameView.setVisibility(View.VISIBLE);
				}
				payTypeItemContainer.setTag(Integer.valueOf(4));
			} else if (5 == payType) {
				// 现金支付
				logo.setBackgroundResource(R.drawable.icon_cash_64);
				typeNameView.setText(R.string.creditcard_cash_pay);
				cashBackView.setVisibility(View.GONE);
				params.height = h;
				subTitleNameView.setVisibility(View.GONE);
				payTypeItemContainer.setTag(Integer.valueOf(5));
			} else if (6 == payType) {
				// 积分担保
				logo.setBackgroundResource(R.drawable.ico_jifen_64);
				typeNameView.setText(R.string.creditcard_integral_guarantee);
				cashBackView.setVisibility(View.GONE);
				params.height = h;
				subTitleNameView.setVisibility(View.GONE);
				payTypeItemContainer.setTag(Integer.valueOf(6));
			}
			payTypeItemContainer.setOnClickListener(payTypeClickListener);
			payTypeItemContainer.setLayoutParams(params);
			payTypeLayout.addView(payTypeItemContainer);

			if (i != count - 1) {
				// 如果不是最后一个，就在下面加一个分割线
				View divide = new View(getActivity());
				divide.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 2));
				divide.setBackgroundColor(getResources().getColor(R.color.ui_bg_divider));
				payTypeLayout.addView(divide);
			}
		}
	}

	/**
	 * The dialog's view is taken from getCustomerView under the same tag.
	 */
	private void showDialog(boolean cancelable, boolean setDialogSpaceable, String type) {
		CtripDialogExchangeModel model = new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, type)
				.setBackable(cancelable).setSpaceable(setDialogSpaceable).creat();
		DialogHelper2.showDialog(getFragmentManager(), model, this, (CtripBaseActivityV2) getActivity());
	}

	private static boolean isFragmentVisible(FragmentManager fm, String tag) {
		Fragment fragment = fm.findFragmentByTag(tag);
		return fragment != null && fragment.isVisible();
	}

	/**
	 * Walks up the parents until one is not a View (the window root), checking each against
	 * ancestor. A view counts as its own descendant.
	 */
	private static boolean isDescendantOf(View child, View ancestor) {
		if (child == ancestor) {
			return true;
		}
		if (child.getParent() instanceof View) {
			for (View parent = (View) child.getParent(); parent != null; parent = (View) parent.getParent()) {
				if (parent == ancestor) {
					return true;
				}
				if (!(parent.getParent() instanceof View)) {
					break;
				}
			}
		}
		return false;
	}

	/**
	 * 判读是否是选择了借记卡
	 */
	private boolean isDebitCardSelected(PaymentCacheBean paymentCacheBean) {
		if (paymentCacheBean != null) {
			CreditCardViewPageModel cardViewPageModel = paymentCacheBean.cardViewPageModel;
			if (cardViewPageModel != null) {
				CreditCardViewItemModel selectCardViewItemModel = cardViewPageModel.selectCreditCard;
				if (selectCardViewItemModel != null) {
					PaymentCardTypeCategoryEnum cardTypeCategory = selectCardViewItemModel.cardTypeCategory;
					if (cardTypeCategory != null && PaymentCardTypeCategoryEnum.DC == cardTypeCategory) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Also true for an empty list.
	 */
	private boolean isNoTicketAvailable(ArrayList<TravelTicketPaymentModel> list) {
		for (TravelTicketPaymentModel item : list) {
			if (item.isAvailab) {
				return false;
			}
		}
		return true;
	}

	private boolean hasUnavailableTicketType(ArrayList<TravelTicketPaymentModel> list, TravelTicketTypeEnum type) {
		for (TravelTicketPaymentModel item : list) {
			if (type == item.ticketType && !item.isAvailab) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Appends the item codes in display order: 4, then 1 and 2, then 3, 5 and 6. Bit 32 adds the
	 * debit item only when bit 2 is absent, and a card item needs a non-empty bank list. Nothing
	 * is added for supportPayType 1 or less. For example, 14 (2+4+8) with both lists filled gives
	 * [4, 1, 2, 3].
	 */
	private void buildPayTypeList(int supportPayType) {
		if (supportPayType > 1) {
			if (PaymentType.containPayType(supportPayType, 8)) {
				// 微信
				payTypeList.add(Integer.valueOf(4));
			}
			if (PaymentType.containPayType(supportPayType, 2)) {
				// 信用卡
				if (paymentCache.bankListOfCredit != null && paymentCache.bankListOfCredit.size() > 0) {
					payTypeList.add(Integer.valueOf(1));
				}
				// 储蓄卡
				if (paymentCache.bankListOfDebit != null && paymentCache.bankListOfDebit.size() > 0) {
					payTypeList.add(Integer.valueOf(2));
				}
			} else if (PaymentType.containPayType(supportPayType, 32) && paymentCache.bankListOfDebit != null
					&& paymentCache.bankListOfDebit.size() > 0) {
				payTypeList.add(Integer.valueOf(2));
			}
			if (PaymentType.containPayType(supportPayType, 4)) {
				// 支付宝
				payTypeList.add(Integer.valueOf(3));
			}
			if (PaymentType.containPayType(supportPayType, 16)) {
				// 现金支付
				payTypeList.add(Integer.valueOf(5));
			}
			if (PaymentType.containPayType(supportPayType, 128)) {
				// 积分担保
				payTypeList.add(Integer.valueOf(6));
			}
		}
		// More than one item always ends one-card mode.
		if (payTypeList.size() > 1) {
			onlyOneCard = false;
		}
	}

	/**
	 * Scrolls only if focusedView (the form's last input) is a ViewGroup that contains the tapped
	 * view, and is not using the custom keyboard: the page scrolls just far enough that the submit
	 * button's bottom plus 10dp shows. For example, bottom 1500, a viewport of 1000 and scrollY 300
	 * give 1500-1000-300+10dp, about 230 pixels down.
	 */
	private void scrollToFocusedView(View container) {
		if (shouldScrollToFocus && focusedView != null && container != null
				&& (!(focusedView instanceof CtripKeyboardEditText)
						|| !((CtripKeyboardEditText) focusedView).isUseCustomKeyboard())
				&& focusedView instanceof ViewGroup && isDescendantOf(container, focusedView)) {
			contentScrollView.postDelayed(new Runnable() {
				@Override
				public void run() {
					int submitBottom = submitView.getBottom();
					// a bottom of 0 or less: the button has no layout yet
					if (submitBottom > 0) {
						int dy = submitBottom - contentScrollView.getHeight() - contentScrollView.getScrollY()
								+ DensityUtil.dipToPixel(10.0f);
						if (dy > 0) {
							LogUtil.i("TTTAG:submit submitY= " + submitBottom + " y= " + dy);
							contentScrollView.scrollBy(0, dy);
						}
					}
				}
			}, 0L);
		}
	}

	/**
	 * 设置当前焦点
	 */
	private void focusInfoBar(View anchorView, boolean forceShowKeyboard) {
		if (anchorView != null) {
			EditText inputView = null;
			if (anchorView instanceof CtripEditableInfoBar) {
				inputView = ((CtripEditableInfoBar) anchorView).getmEditText();
			} else if (anchorView instanceof PayPhoneGetVerifyView) {
				inputView = ((PayPhoneGetVerifyView) anchorView).getmEditText();
			}
			anchorView.setSelected(true);
			if (inputView != null) {
				inputView.setText("");
				if (forceShowKeyboard) {
					inputView.requestFocus();
				} else {
					inputView.clearFocus();
				}
			}
		}
	}

	/**
	 * 设置信用卡即将过期的提示
	 */
	private void showExpiringTip(final CreditCardViewItemModel creditCardViewItemModel) {
		// The trailing "a" is a placeholder that the arrow image replaces. The clickable span
		// covers the link text and the arrow.
		SpannableString spannableString = new SpannableString(new StringBuilder()
				.append("\u8be5\u5361\u5373\u5c06\u8fc7\u671f\uff0c\u5982\u5df2\u6362\u5361\uff0c\u8bf7 ")
				.append("\u91cd\u65b0\u586b\u5199\u4fe1\u606f").append("a").toString());
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				startUpdateExpiringCard(creditCardViewItemModel);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				// the link in the agreement colour, not underlined
				if (ds != null) {
					ds.setColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.pay_agreement));
					ds.setUnderlineText(false);
				}
			}
		};
		Drawable icon = getResources().getDrawable(R.drawable.ico_arrow);
		icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
		// 末尾的"a"用箭头图标替换
		ImageSpan imageSpan = new ImageSpan(icon, ImageSpan.ALIGN_BASELINE);
		int prefixLength = "\u8be5\u5361\u5373\u5c06\u8fc7\u671f\uff0c\u5982\u5df2\u6362\u5361\uff0c\u8bf7 ".length();
		int linkLength = "\u91cd\u65b0\u586b\u5199\u4fe1\u606f".length();
		spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_14_666666), 0, prefixLength,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_14_1491cf), prefixLength,
				prefixLength + linkLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(clickableSpan, prefixLength, prefixLength + linkLength + "a".length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(imageSpan, prefixLength + linkLength, prefixLength + linkLength + "a".length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (middleTipView != null) {
			middleTipView.setText(spannableString);
			// LinkMovementMethod is what lets the ClickableSpan receive taps.
			middleTipView.setMovementMethod(LinkMovementMethod.getInstance());
			middleTipView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 显示无法支付的提示
	 * 
	 * @param orderDesc
	 *            订单描述
	 */
	private void showUnpayableText(String orderDesc) {
		int grayLength = "\u60a8\u9884\u8ba2\u7684".length();
		// Span bounds come from the lengths of the fixed prefix and the order description: prefix
		// gray, description black and bold, the rest gray.
		int blackEnd = "\u60a8\u9884\u8ba2\u7684".length() + orderDesc.length();
		int grayEnd = "\u60a8\u9884\u8ba2\u7684".length() + orderDesc.length()
				+ "\u65e0\u6cd5\u8fdb\u884c\u652f\u4ed8\uff0c\u8bf7\u81f3\u7f51\u7ad9\u8ba2\u8d2d\u6216\u7535\u8bdd\u8054\u7cfb\u6211\u4eec\u3002"
						.length();
		SpannableStringBuilder spannableString = new SpannableStringBuilder("\u60a8\u9884\u8ba2\u7684" + orderDesc
				+ "\u65e0\u6cd5\u8fdb\u884c\u652f\u4ed8\uff0c\u8bf7\u81f3\u7f51\u7ad9\u8ba2\u8d2d\u6216\u7535\u8bdd\u8054\u7cfb\u6211\u4eec\u3002");
		try {
			if (getActivity() != null) {
				spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_14_666666), 0, grayLength,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_14_000000), grayLength,
						blackEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new StyleSpan(Typeface.BOLD), grayLength, blackEnd,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_14_666666), blackEnd,
						grayEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		noPayTypeCoverText.setText(spannableString);
	}

	/**
	 * 设置回车跳转
	 */
	private void bindEditorActions(ArrayList<View> orderedViews) {
		if (orderedViews != null && orderedViews.size() > 0) {
			int count = orderedViews.size();
			// Links each input to the next one. Custom-keyboard fields move on when input
			// finishes, and the others move on for Next, Done or Enter; the field left loses its focus.
			for (int i = 0; i < count - 1; i++) {
				final EditText fromView = getInputEditText(orderedViews.get(i));
				final EditText toView = getInputEditText(orderedViews.get(i + 1));
				if (fromView != null && toView != null) {
					if (fromView instanceof CtripKeyboardEditText && ((CtripKeyboardEditText) fromView).isUseCustomKeyboard()) {
						((CtripKeyboardEditText) fromView)
								.setOnInputFinishListener(new CtripKeyboardEditText.OnInputFinishListener() {
									@Override
									public void onInputFinish() {
										fromView.clearFocus();
										toView.requestFocus();
										// the custom keyboard is gone: the next field opens the system one
										KeyboardHelper.showKeyboard(toView);
									}
								});
					} else {
						fromView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
								if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE
										|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
									fromView.clearFocus();
									toView.requestFocus();
									// a next field with the custom keyboard: neither keyboard stays open
									// over it
									if (toView instanceof CtripKeyboardEditText && ((CtripKeyboardEditText) toView).isUseCustomKeyboard()) {
										KeyboardHelper.hideKeyboard(fromView);
										((CtripKeyboardEditText) toView).dismissCtripKeyboard();
									}
									return true;
								}
								return false;
							}
						});
					}
				}
			}
			// Next, Done or Enter on the last input closes the keyboard and submits the card pay.
			EditText lastView = getInputEditText(orderedViews.get(count - 1));
			if (lastView != null) {
				lastView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE
								|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
							hideKeyboard();
							submitCardPay();
							return true;
						}
						return false;
					}
				});
			}
		}
	}

	/**
	 * 校验单张信用卡的必要信息
	 * 
	 * @param cardViewPageModel
	 *            所要检验的单张信用卡
	 */
	private boolean validateCardFields(CreditCardViewPageModel cardViewPageModel, boolean isForced) {
		boolean noForce = false;
		if (cardViewPageModel != null) {
			CreditCardViewItemModel selectCardViewItemModel = selectedCard;
			if (selectCardViewItemModel != null) {
				PaymentCardTypeCategoryEnum selectCardTypeCategoryEnum = selectCardViewItemModel.cardTypeCategory;
				if (PayHelper.needCardNum(selectCardViewItemModel, operateEnum)) {
					boolean saveInDepositCard = selectCardTypeCategoryEnum != null
							&& PaymentCardTypeCategoryEnum.DC == selectCardTypeCategoryEnum;
					// 卡号
					String cardNumberEditText = selectCardViewItemModel.getCardNum();
					// A number already on the card model counts, so a saved card passes without a
					// typed number.
					if (StringUtil.isEmpty(cardNumberEditText)) {
						cardNumberEditText = cardNumInfoBar.getEditorText().replace(" ", "");
					}
					if (StringUtil.isEmpty(cardNumberEditText)) {
						cardNumInfoBar.setSelected(true);
						focusInfoBar(cardNumInfoBar, !isForced);
						if (!isForced) {
							ToastUtil.show(getString(onlyOneCard ? R.string.error_no_cardnumber2
									: (saveInDepositCard ? R.string.pay_no_deposit_card_no : R.string.error_no_cardnumber)));
							isForced = true;
						}
					} else {
						cardNumInfoBar.setSelected(false);
					}
				}

				if (PayHelper.needExpireDate(selectCardViewItemModel, operateEnum)) {
					// 有效期
					if (StringUtil.isEmpty(dateInfoBar.getEditorText())) {
						focusInfoBar(dateInfoBar, !isForced);
						if (!isForced) {
							ToastUtil.show(getString(R.string.error_no_validity_date));
							isForced = true;
						}
					} else {
						dateInfoBar.setSelected(false);
					}
				}

				if (PayHelper.needCvv(selectCardViewItemModel, operateEnum)) {
					// cvv
					if (StringUtil.isEmpty(cvvInfoBar.getEditorText())) {
						focusInfoBar(cvvInfoBar, !isForced);
						if (!isForced) {
							if (isAboardBooking) {
								ToastUtil.show(getString(R.string.error_cvv2));
								isForced = true;
							} else {
								ToastUtil.show(getString(R.string.error_cvv1));
								isForced = true;
							}
						}
					} else {
						cvvInfoBar.setSelected(false);
					}
				}

				if (PayHelper.needCardHolder(selectCardViewItemModel, operateEnum)) {
					if (StringUtil.isEmpty(nameInfoBar.getEditorText())) {
						focusInfoBar(nameInfoBar, !isForced);
						if (!isForced) {
							ToastUtil.show(getString(R.string.error_no_holder));
							isForced = true;
						}
					} else {
						nameInfoBar.setSelected(false);
					}
				}

				// ID type 0 means no type has been chosen.
				if (PayHelper.needIdCardType(selectCardViewItemModel, operateEnum) && selectedIdCard != null
						&& selectedIdCard.iDCardType == 0) {
					idCardInfoBar.setSelected(true);
					if (!isForced) {
						ToastUtil.show(getString(R.string.error_user_id_card_type_missing));
						isForced = true;
					}
				}

				if (PayHelper.needIdCardNo(selectCardViewItemModel, operateEnum)) {
					if (StringUtil.isEmpty(idCardNumInfoBar.getEditorText())) {
						focusInfoBar(idCardNumInfoBar, !isForced);
						if (!isForced) {
							ToastUtil.show(getString(R.string.error_user_id_card_number_missing));
							isForced = true;
						}
					} else {
						idCardNumInfoBar.setSelected(false);
					}
				}

				if (PayHelper.needPhoneNo(selectCardViewItemModel, operateEnum)
						&& StringUtil.isEmpty(phoneVerifyView.getPhoneNo())) {
					focusInfoBar(phoneVerifyView, !isForced);
					if (!isForced) {
						ToastUtil.show(getString(R.string.pay_no_phone_no));
						isForced = true;
					}
				}

				if (PayHelper.needVerifyCode(selectCardViewItemModel, operateEnum)) {
					if (StringUtil.isEmpty(verifyCodeInfoBar.getEditorText())) {
						// noForce is always false, so this equals !isForced, as in the other
						// checks.
						focusInfoBar(verifyCodeInfoBar, !isForced ? true : noForce);
						if (!isForced) {
							ToastUtil.show(getString(R.string.pay_no_verify_no));
							isForced = true;
						}
					} else {
						verifyCodeInfoBar.setSelected(false);
					}
				}
			}
		}
		return isForced;
	}

	/**
	 * Keeps the first three characters and everything from index 7, with **** in between; 7
	 * characters or fewer come back unchanged. For example, "12345678901" gives "123****8901".
	 */
	private String maskPhoneNo(String str) {
		String returnStr;
		if (!StringUtil.isEmpty(str)) {
			StringBuilder tempStr = new StringBuilder();
			int phoneLength = str.length();
			if (phoneLength > 7) {
				tempStr.append(str.substring(0, 3));
				tempStr.append("****");
				tempStr.append(str.substring(7, phoneLength));
			} else {
				tempStr.append(str);
			}
			returnStr = tempStr.toString();
		} else {
			returnStr = "";
		}
		return returnStr;
	}

	private static String maskCardNo(String cardNo) {
		// Used only for the debug log; only the last four characters of a number longer than four
		// are kept.
		if (cardNo == null || cardNo.length() <= 4) {
			return "****";
		}
		return "****" + cardNo.substring(cardNo.length() - 4);
	}

	private void initViews(View rootView) {
		// Runs before any view is set up, so the page model's isNewCard is defined for the later
		// calls.
		setOperateEnum(PayCardOperateEnum.CHECK);
		titleView = (CtripTitleView) rootView.findViewById(R.id.creditcard_title);
		titleView.setTitleButtonVisible(false);
		contentScrollView = (PayTypeContentScrollView) rootView.findViewById(R.id.creditcard_scroll_new);
		topPriceContainer = (LinearLayout) rootView.findViewById(R.id.llTopCommonPriceContainer);
		topTotalPriceView = (TextView) topPriceContainer.findViewById(R.id.tvTopTotalPrice);
		topSlavePriceView = (TextView) topPriceContainer.findViewById(R.id.tvTopSlavePrice);
		topAdditionInfoArrow = (ImageView) topPriceContainer.findViewById(R.id.ivTopAddtionInfoShow);
		contentScrollView.setOnScrollListener(this);
		commonPriceContainer = (RelativeLayout) rootView.findViewById(R.id.rlCommonPriceContainer);
		commonPriceLayout = (LinearLayout) rootView.findViewById(R.id.llCommonPriceContainer);
		orderSummaryLayout = (LinearLayout) rootView.findViewById(R.id.llOrderSummaryTV);
		orderSummaryView = (TextView) orderSummaryLayout.findViewById(R.id.tvOrderSummary);
		orderSubSummaryView = (TextView) orderSummaryLayout.findViewById(R.id.tvOrderSubSummary);
		additionInfoArrow = (ImageView) rootView.findViewById(R.id.ivAddtionInfoShow);
		additionInfoScroll = (OrderDetailScrollView) rootView.findViewById(R.id.scAdditionInfoLay);
		additionInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rlAdditionInfoLay);
		additionInfoContent = (LinearLayout) rootView.findViewById(R.id.llAdditionInfoLay);
		updateAdditionInfo();
		// The detail starts collapsed: height 0, measured once while visible, then hidden.
		additionInfoLayout.getLayoutParams().height = 0;
		additionInfoLayout.setVisibility(View.VISIBLE);
		additionInfoLayout.measure(LinearLayout.LayoutParams.MATCH_PARENT, 0);
		additionInfoLayout.setVisibility(View.GONE);
		middleTipView = (TextView) rootView.findViewById(R.id.tvMiddleTip);
		noPayTypeCover = (ViewGroup) rootView.findViewById(R.id.no_pay_type_cover);
		noPayTypeCoverText = (TextView) noPayTypeCover.findViewById(R.id.no_pay_type_cover_text);
		noPayTypeCoverBack = (TextView) noPayTypeCover.findViewById(R.id.no_pay_type_cover_back_to_home);
		bankListLineView = rootView.findViewById(R.id.vBankListLine);
		cvvHelperView = (ImageButton) rootView.findViewById(R.id.ibCvvHelper);
		cvvLayout = (RelativeLayout) rootView.findViewById(R.id.rlCvv);
		totalPriceView = (TextView) rootView.findViewById(R.id.tvTotalPrice);
		slavePriceView = (TextView) rootView.findViewById(R.id.tvSlavePrice);
		giftCardLayout = (RelativeLayout) rootView.findViewById(R.id.rlGiftCard);
		giftCardLabelView = (TextView) rootView.findViewById(R.id.tvGiftCardLabel);
		giftCardAmountView = (TextView) rootView.findViewById(R.id.tvGiftCardTotalAmount);
		useGiftCardView = (TextView) rootView.findViewById(R.id.tvIsUseGiftCard);
		giftCardArrow = (ImageView) rootView.findViewById(R.id.ivGiftCardArrow);
		balanceView = (TextView) rootView.findViewById(R.id.tvBalance);
		balanceView.setVisibility(View.GONE);
		payTypeLayout = (LinearLayout) rootView.findViewById(R.id.llPayType);
		securityExplainView = (CtripTextView) rootView.findViewById(R.id.ctvSecurityExplain);
		payExplainView = (CtripTextView) rootView.findViewById(R.id.ctvPayExplain);
		cvvInfoBar = (CtripEditableInfoBar) rootView.findViewById(R.id.ceibCvv);
		cvvInfoBar.setLabelWidth(labelWidth);
		dateLayout = (RelativeLayout) rootView.findViewById(R.id.rlDate);
		dateHelperView = (ImageView) rootView.findViewById(R.id.ibDateHelper);
		dateInfoBar = (CtripEditableInfoBar) rootView.findViewById(R.id.ceibDate);
		dateInfoBar.setLabelWidth(labelWidth);
		updateDateLayout = (RelativeLayout) rootView.findViewById(R.id.rlUpdateDate);
		updateDateHelper = (ImageView) rootView.findViewById(R.id.ibUpdateDateHelper);
		updateDateInfoBar = (CtripEditableInfoBar) rootView.findViewById(R.id.ceibUpdateDate);
		updateDateInfoBar.setLabelWidth(labelWidth);
		phoneVerifyView = (PayPhoneGetVerifyView) rootView.findViewById(R.id.vPhoneGetVerify);
		phoneVerifyView.setLabelWidth(labelWidth);
		phoneVerifyView.setValueGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		verifyCodeInfoBar = (CtripEditableInfoBar) rootView.findViewById(R.id.ceibPhoneVerifyCode);
		verifyCodeInfoBar.setLabelWidth(labelWidth);
		payTypeInfoBar = (PaySelectInfoBar) rootView.findViewById(R.id.cibPayType);
		payTypeInfoBar.setLabelWidth(DensityUtil.dipToPixel(50.0F));
		payTypeInfoBar.setValueGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		restrictLayoutView = (TextView) rootView.findViewById(R.id.is_restrict_layout);
		saveButton = (TextView) rootView.findViewById(R.id.tvSaveBtn);
		saveButton.setOnClickListener(mainClickListener);
		initCardAgreement((TextView) rootView.findViewById(R.id.tvCardAgreement),
				(TextView) rootView.findViewById(R.id.cardAgreementHotZone1),
				(TextView) rootView.findViewById(R.id.cardAgreementHotZone2));
		// Non-members cannot save cards, so the save row is hidden and saving is off.
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
			((ViewGroup) saveButton.getParent()).setVisibility(View.GONE);
			saveCardChecked = false;
		}
		saveButton.setSelected(saveCardChecked);
		nameInfoBar = (CtripEditableInfoBar) rootView.findViewById(R.id.ceibName);
		nameInfoBar.setLabelWidth(labelWidth);
		addLengthLimit(nameInfoBar.getmEditText(), 40);
		cardNumInfoBar = (CtripEditableInfoBar) rootView.findViewById(R.id.ceibNum);
		cardNumInfoBar.setLabelWidth(labelWidth);
		// 23 characters leaves room for the spaces the formatter inserts, such as a 19-digit
		// number with 4 spaces.
		cardNumInfoBar.setMaxLength(23);
		PayHelper.formatCardNumberInput(cardNumInfoBar.getmEditText(), 23, false);
		idCardInfoBar = (CtripInfoBar) rootView.findViewById(R.id.cibIdCard);
		idCardInfoBar.setLabelWidth(DensityUtil.dipToPixel(90.0F));
		idCardInfoBar.setValueGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		idCardNumInfoBar = (CtripEditableInfoBar) rootView.findViewById(R.id.ceibIdCardNum);
		idCardNumInfoBar.setLabelWidth(labelWidth);
		bankListLineBlue = rootView.findViewById(R.id.vBankListLineBlue);
		bankInfoLayout = (LinearLayout) rootView.findViewById(R.id.llBankInfo);
		creditCardFrame = rootView.findViewById(R.id.creditcard_frame);
		idCardNumInfoBar.setCustomKeyboard(true, creditCardFrame);
		// Outside continue-to-pay, tickets are in use when an amount is used this time, and
		// non-members are always blocked. In continue-to-pay, use follows the continue model's
		// ticket amount, and only a member with tickets is left unblocked.
		if (!paymentCache.isContinueToPay) {
			useTicket = paymentCache.travelMoneyOfUsedThisTime > 0;
			if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
				ticketBlocked = true;
			} else {
				ticketBlocked = false;
			}
		} else {
			useTicket = paymentCache.continueToPayInfoViewModel.ticketAmount.priceValue > 0;
			if (ApplicationCache.getInstance().getLoginStatus() != LoginStatusEnum.NonMemberLogin && useTicket) {
				ticketBlocked = false;
			} else {
				ticketBlocked = true;
			}
		}
		refreshGiftCard();
		refreshPayAmounts();
		submitView = (CtripTextView) rootView.findViewById(R.id.ctvSubmit);
		refreshOrderSummary();
		setTotalAmountText(paymentCache.orderInfoModel.mainOrderAmount.priceValue,
				StringUtil.getCurrencySymbol(paymentCache.orderInfoModel.mainCurrency),
				paymentCache.orderInfoModel.slaveOrderAmount.priceValue,
				StringUtil.getCurrencySymbol(paymentCache.orderInfoModel.slaveCurrency));
		TextView bottomTipView = (TextView) rootView.findViewById(R.id.tvBottomTip);
		if (paymentCache.isContinueToPay) {
			bottomTipView.setText("\u5982\u9700\u4f7f\u7528\u5176\u4ed6\u652f\u4ed8\u65b9\u5f0f\uff0c\u8bf7\u7535\u8bdd\u8054\u7cfb\u5ba2\u670d\u3002");
			bottomTipView.setVisibility(View.VISIBLE);
			payExplainView.setVisibility(View.GONE);
			securityExplainView.setVisibility(View.GONE);
		} else {
			payExplainView.setVisibility(View.GONE);
			securityExplainView.setVisibility(View.GONE);
			boolean hasCreditCard = false;
			// payTypeList is already filled by initPayData; the security link shows only when a
			// credit card item is in it.
			if (payTypeList != null) {
				for (Integer payType : payTypeList) {
					if (1 == payType.intValue()) {
						hasCreditCard = true;
						break;
					}
				}
			}
			if (hasCreditCard) {
				securityExplainView.setVisibility(View.VISIBLE);
			}
			// Hotel businesses also show the pay explanation link when a credit card is offered,
			// align the security link to the left, and for a guarantee change the link's text.
			if (BasicBusinessTypeEnum.HotelInland == paymentCache.mBuzTypeEnum
					|| BasicBusinessTypeEnum.HotelInternational == paymentCache.mBuzTypeEnum
					|| BasicBusinessTypeEnum.HotelXH == paymentCache.mBuzTypeEnum) {
				if (hasCreditCard) {
					payExplainView.setVisibility(View.VISIBLE);
				}
				if (paymentCache.isGurantee) {
					payExplainView.setText(R.string.creditcard_guarantee_instruction);
				}
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				securityExplainView.setLayoutParams(params);
			}
		}
		phoneVerifyView.setSendButtonClickListener(sendVerifyCodeClickListener);
		phoneVerifyView.setOnClickListener(mainClickListener);
		// submitView must be found before this, since refreshPayTypeSection shows or hides it.
		refreshPayTypeSection();
		refreshPayTypeEnabled();
		if ((BasicBusinessTypeEnum.HotelInland == paymentCache.mBuzTypeEnum
				|| BasicBusinessTypeEnum.HotelInternational == paymentCache.mBuzTypeEnum
				|| BasicBusinessTypeEnum.HotelXH == paymentCache.mBuzTypeEnum) && paymentCache.isGurantee) {
			submitView.setText(R.string.hotel_order_assure);
			titleView.setTitleText(R.string.guarantee_type);
		}
		cardNumInfoBar.getmEditText().setOnFocusChangeListener(focusChangeListener);
		cvvInfoBar.getmEditText().setOnFocusChangeListener(focusChangeListener);
		dateInfoBar.getmEditText().setOnFocusChangeListener(focusChangeListener);
		nameInfoBar.getmEditText().setOnFocusChangeListener(focusChangeListener);
		idCardNumInfoBar.getmEditText().setOnFocusChangeListener(focusChangeListener);
		phoneVerifyView.getmEditText().setOnFocusChangeListener(focusChangeListener);
		verifyCodeInfoBar.getmEditText().setOnFocusChangeListener(focusChangeListener);
		cardNumInfoBar.getmEditText().setOnClickListener(editTextClickListener);
		cvvInfoBar.getmEditText().setOnClickListener(editTextClickListener);
		dateInfoBar.getmEditText().setOnClickListener(editTextClickListener);
		nameInfoBar.getmEditText().setOnClickListener(editTextClickListener);
		idCardNumInfoBar.getmEditText().setOnClickListener(editTextClickListener);
		phoneVerifyView.getmEditText().setOnClickListener(editTextClickListener);
		verifyCodeInfoBar.getmEditText().setOnClickListener(editTextClickListener);
	}

	private void startUpdateExpiringCard(CreditCardViewItemModel creditCardViewItemModel) {
		if (!ClickUtil.isFastDoubleClick()) {
			CtripActionLogUtil.logCode("c_pay_payway_expired");
			// UPDATE makes the date row part of the form. The tip fades out over 300 ms after 100
			// ms, and the fields are shown in the update flow keeping what was typed, without the
			// bank expand.
			setOperateEnum(PayCardOperateEnum.UPDATE);
			AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
			animation.setStartOffset(100L);
			animation.setDuration(300L);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					middleTipView.setVisibility(View.GONE);
				}
			});
			middleTipView.startAnimation(animation);
			showCardFields(creditCardViewItemModel, true, true, false);
		}
	}

	private EditText getInputEditText(View view) {
		EditText editText = null;
		// Only the pay variant of the editable bar and the phone row give an input; any other view
		// gives null and is left out of the editor chain.
		if (view != null && view instanceof CtripEditableInfoBarForPay) {
			editText = ((CtripEditableInfoBarForPay) view).getmEditText();
		} else if (view instanceof PayPhoneGetVerifyView) {
			editText = ((PayPhoneGetVerifyView) view).getmEditText();
		}
		return editText;
	}

	private void showPhoneNo(CreditCardViewItemModel creditCardViewItemModel) {
		if (creditCardViewItemModel != null) {
			String phone = "";
			// A pending new number shows as typed; a saved number shows masked.
			if (!StringUtil.isEmpty(creditCardViewItemModel.PhoneNONew)) {
				phone = creditCardViewItemModel.PhoneNONew;
			} else if (!StringUtil.isEmpty(creditCardViewItemModel.phoneNO)) {
				phone = maskPhoneNo(creditCardViewItemModel.phoneNO);
			}
			phoneVerifyView.setPhoneNo(phone);
		} else {
			phoneVerifyView.setPhoneNo("");
		}
	}

	private void sendUpdatePhone(String phoneNo) {
		// The card sent already carries the new number in PhoneNONew. This request shows progress
		// and errors, and its answer goes to updatePhoneCallback.
		SenderResultModel result = CtripPaymentSender.getInstance().sendUpdatePhoneNumber(selectedCard);
		cancelOtherSession("SESSION_PAYTYPEFRAGMENT", result.getToken());
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(result);
		builder.setBackground(false).setShowProgress(true).setCancelable(false).setShowError(true).setProcessText("");
		CtripBussinessExchangeModel model = builder.build();
		model.addActivityEntry(updatePhoneCallback);
		BusinessDialogHelper.sendServer(model, this, (CtripBaseActivityV2) getActivity());
	}

	final void showCardExpireHelp() {
		if (getActivity() != null) {
			KeyboardHelper.hideKeyboardOfFragment(this);
			H5JumpUtil.jump(getActivity(),
					H5PayURL.buildPaymentModel(H5PayURL.eH5PayURLType.H5PayURLType_Card_Expire_Tip));
		}
	}

	private void autoSelectAlipay() {
		// When the app was opened from the alipay source, tickets are blocked and bit 4 is
		// supported, the page pays at once without a card.
		if (ApplicationCache.getInstance().getThirdPartySourceType() == ThirdPary_SourceType.alipay.getValue()
				&& ticketBlocked && PaymentType.containPayType(paymentCache.supportPayType, 4)) {
			payWithDebitCard(false, null);
		}
	}

	private void dispatchBackKey() {
		// a page already removed (Alipay's result shown, showPayResult) has no host left to close
		if (getActivity() == null) {
			return;
		}
		KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		((CtripBaseActivityV2) getActivity()).onKeyDown(KeyEvent.KEYCODE_BACK, event);
	}

	/**
	 * Fills the device fields on a worker thread, started from initPayData, only when the cache
	 * has a device model.
	 */
	private void loadDeviceInfo() {
		if (paymentCache.deviceInformationModel != null) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					// the application's context: the page may be gone before this runs. A failing
					// step leaves the fields after it as they were.
					try {
						paymentCache.deviceInformationModel.deviceGUID = FingerSecurityUtil.getDeviceGuid();
						paymentCache.deviceInformationModel.deviceModel = FingerSecurityUtil.getDeviceModel();
						paymentCache.deviceInformationModel.wiFiMac = FingerSecurityUtil.getWifiMacAddress(CtripBaseApplication.getInstance().getApplicationContext());
						paymentCache.deviceInformationModel.iMEI = FingerSecurityUtil.getImei(CtripBaseApplication.getInstance().getApplicationContext());
					} catch (IOException e) {
						e.printStackTrace();
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}

	/**
	 * Used under a pay restriction. The first used card wins. Otherwise a single bank in exactly
	 * one list is chosen, and that sets one-card mode. For example, one credit bank and no debit
	 * banks pick that bank. Any chosen card makes the default pay type 2.
	 */
	private void initSelectedCard() {
		onlyOneCard = false;
		if (paymentCache.bankListOfUsed.size() > 0) {
			selectedCard = paymentCache.bankListOfUsed.get(0).clone();
		} else if (paymentCache.bankListOfCredit.size() == 1 && paymentCache.bankListOfDebit.size() == 0) {
			onlyOneCard = true;
			selectedCard = paymentCache.bankListOfCredit.get(0).clone();
		} else if (paymentCache.bankListOfDebit.size() == 1 && paymentCache.bankListOfCredit.size() == 0) {
			onlyOneCard = true;
			selectedCard = paymentCache.bankListOfDebit.get(0).clone();
		}
		if (selectedCard != null) {
			defaultPayType = 2;
		}
	}

	/**
	 * Built anew each time the dialog shows: used cards first (75dp each), then one bar per pay
	 * type item (50dp, or 60dp for item 4), with dividers. The summed heights cap the scroll area
	 * at 340dp. For example, three used cards (225dp) and three 50dp items (150dp) give 375dp, so
	 * the list scrolls. It fades in on its first layout and fades out before a back key closes it.
	 */
	private View createPayTypeDialog() {
		int maxLayoutHeight = DensityUtil.dipToPixel(340.0F);
		final LinearLayout rootlayout = (LinearLayout) LayoutInflater.from(getActivity())
				.inflate(R.layout.paytype_select_dialog, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		params.leftMargin = DensityUtil.dipToPixel(15.0F);
		params.rightMargin = DensityUtil.dipToPixel(15.0F);
		rootlayout.setLayoutParams(params);
		rootlayout.setGravity(Gravity.CENTER);

		TextView dialogTitle = (TextView) rootlayout.findViewById(R.id.title);
		if (paymentCache.isGurantee) {
			dialogTitle.setText("\u9009\u62e9\u62c5\u4fdd\u65b9\u5f0f");
		}
		final Animation animIn = AnimationUtils.loadAnimation(getActivity(), R.anim.travel_fade_in);
		animIn.setFillAfter(true);
		animIn.setDuration(400L);
		final Animation animOut = AnimationUtils.loadAnimation(getActivity(), R.anim.travel_fade_out);
		animOut.setFillAfter(true);
		animOut.setDuration(400L);
		animOut.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// while the dialog fades out, a tap beside it does not start the fade again
				FrameLayout frame = (FrameLayout) rootlayout.getParent();
				if (frame != null) {
					frame.setClickable(false);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				rootlayout.setVisibility(View.INVISIBLE);
				dispatchBackKey();
			}
		});
		final View.OnClickListener fadeOut = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				rootlayout.startAnimation(animOut);
			}
		};
		rootlayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// removed first, so that later layouts neither replay the fade nor bind the tap again
				rootlayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				rootlayout.startAnimation(animIn);
				// a tap beside the dialog (its frame) fades it out as the close button does
				FrameLayout frame = (FrameLayout) rootlayout.getParent();
				if (frame != null) {
					frame.setOnClickListener(fadeOut);
				}
			}
		});
		((ImageButton) rootlayout.findViewById(R.id.imgCancel)).setOnClickListener(fadeOut);

		LinearLayout layout = (LinearLayout) rootlayout.findViewById(R.id.llPayTypeInDialog);
		TextView tvRestrict = (TextView) rootlayout.findViewById(R.id.tvRestrict);
		// Under a pay restriction the restriction text and a divider come first.
		if (paymentCache.isPayRestrict) {
			tvRestrict.setVisibility(View.VISIBLE);
			View divide = new View(getActivity());
			divide.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 2));
			divide.setBackgroundColor(getResources().getColor(R.color.ui_bg_divider));
			layout.addView(divide);
		}
		int height = 0;
		int labelWidthInDialog = DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 60.0F);
		int totalHeight;
		if (paymentCache.bankListOfUsed.size() > 0) {
			totalHeight = 0;
			for (final CreditCardViewItemModel usedCard : paymentCache.bankListOfUsed) {
				PaySelectInfoBar payTypeBar = new PaySelectInfoBar(getActivity());
				int padding = DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 10.0F);
				height = DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 75.0F);
				totalHeight += height;
				payTypeBar.setGravity(Gravity.CENTER_VERTICAL);
				payTypeBar.setBackgroundResource(R.drawable.pay_select_dialog_infobar_bg_selector);
				// A used card's bar is filled as card pay type 2 with that card.
				updatePayTypeBar(new PayInfoModel(2, usedCard), payTypeBar);
				payTypeBar.setHasChange(false);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
				lp.setMargins(padding, 0, padding, 0);
				payTypeBar.setLabelWidth(labelWidthInDialog);
				payTypeBar.setLayoutParams(lp);
				layout.addView(payTypeBar);
				payTypeBar.setPadding(padding, 0, padding, 0);
				payTypeBar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// a page no longer attached has no fragment manager: the tap is dropped
						if (getFragmentManager() != null) {
							rootlayout.startAnimation(animOut);
							CtripActionLogUtil.logCode("c_pay_change_usedcard");
							onPayCardChosen(usedCard, false);
						}
					}
				});
				// 画底部的线条
				View divide = new View(getActivity());
				divide.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 2));
				divide.setBackgroundColor(getResources().getColor(R.color.ui_bg_divider));
				layout.addView(divide);
			}
		} else {
			totalHeight = 0;
		}

		if (payTypeList.size() > 0) {
			for (int j = 0; j < payTypeList.size(); j++) {
				final int payType = payTypeList.get(j).intValue();
				PaySelectInfoBar payTypeBar = new PaySelectInfoBar(getActivity());
				final PayInfoModel payInfoModel = new PayInfoModel();
				int iconId;
				String payTypeText;
				switch (payType) {
					case 1:
						height = DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 50.0F);
						if (!paymentCache.isGurantee) {
							payTypeText = "\u65b0\u589e\u4fe1\u7528\u5361";
						} else {
							payTypeText = "\u65b0\u589e\u4fe1\u7528\u5361\u62c5\u4fdd";
						}
						// With a single bank in the list, its name goes into the new-card label.
						if (paymentCache.bankListOfCredit.size() == 1) {
							CreditCardViewItemModel creditCardViewItemModel = paymentCache.bankListOfCredit.get(0);
							if (creditCardViewItemModel != null) {
								payTypeText = !paymentCache.isGurantee
										? "\u65b0\u589e " + creditCardViewItemModel.cardTypeName + "\u4fe1\u7528\u5361"
										: "\u65b0\u589e " + creditCardViewItemModel.cardTypeName + "\u4fe1\u7528\u5361\u62c5\u4fdd";
							}
						}
						iconId = R.drawable.icon_addcard;
						payTypeBar.setTag(Integer.valueOf(1));
						break;
					case 2:
						height = DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 50.0F);
						if (!paymentCache.isGurantee) {
							payTypeText = "\u65b0\u589e\u50a8\u84c4\u5361";
						} else {
							payTypeText = "\u65b0\u589e\u50a8\u84c4\u5361\u62c5\u4fdd";
						}
						if (paymentCache.bankListOfDebit.size() == 1) {
							CreditCardViewItemModel creditCardViewItemModel = paymentCache.bankListOfDebit.get(0);
							if (creditCardViewItemModel != null) {
								payTypeText = !paymentCache.isGurantee
										? "\u65b0\u589e " + creditCardViewItemModel.cardTypeName + "\u50a8\u84c4\u5361"
										: "\u65b0\u589e " + creditCardViewItemModel.cardTypeName + "\u50a8\u84c4\u5361\u62c5\u4fdd";
							}
						}
						iconId = R.drawable.icon_addsavings;
						payTypeBar.setTag(Integer.valueOf(2));
						break;
					case 3: {
						payInfoModel.selectPayType = 4;
						height = DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 50.0F);
						payTypeText = !paymentCache.isGurantee ? "\u652f\u4ed8\u5b9d" : "\u652f\u4ed8\u5b9d\u62c5\u4fdd";
						String temp = getResources().getString(R.string.alipay_tip);
						SpannableString aliTip = new SpannableString(temp);
						aliTip.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_12_000000_a60), 0,
								aliTip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						payTypeBar.setmUnderValueText(aliTip);
						payTypeBar.setmUnderValueTextVisibility(View.VISIBLE);
						payTypeBar.setTag(Integer.valueOf(3));
						iconId = R.drawable.ico_alipay;
						break;
					}
					case 4:
						payInfoModel.selectPayType = 8;
						height = DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 60.0F);
						payTypeText = !paymentCache.isGurantee ? "\u5fae\u4fe1\u652f\u4ed8" : "\u5fae\u4fe1\u652f\u4ed8\u62c5\u4fdd";
						if (!StringUtil.isEmpty(paymentCache.wechatRebateRemark)) {
							String temp = paymentCache.wechatRebateRemark.length() > 12
									? paymentCache.wechatRebateRemark.substring(0, 12) : paymentCache.wechatRebateRemark;
							SpannableString remark = new SpannableString(temp);
							payTypeBar.setmUnderValueTextVisibility(View.VISIBLE);
							remark.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_12_ff6600), 0,
									remark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							payTypeBar.setmUnderValueText(remark);
						} else {
							payTypeBar.setmUnderValueTextVisibility(View.GONE);
						}
						if (!StringUtil.isEmpty(paymentCache.wechatRebateTitle)) {
							String temp;
							if (paymentCache.wechatRebateTitle.length() > 6) {
								temp = paymentCache.wechatRebateTitle.substring(0, 6);
							} else {
								temp = paymentCache.wechatRebateTitle;
							}
							SpannableString rebateTitle = new SpannableString(temp);
							rebateTitle.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_11_ff6600), 0,
									temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							payTypeBar.setmTagTextVisibility(View.VISIBLE);
							payTypeBar.setmTagText(rebateTitle, true);
						} else {
							payTypeBar.setmTagTextVisibility(View.GONE);
						}
						payTypeBar.setTag(Integer.valueOf(4));
						iconId = R.drawable.ico_wechat;
						break;
					case 5:
						payInfoModel.selectPayType = 16;
						height = DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 50.0F);
						payTypeText = "\u73b0\u91d1\u652f\u4ed8";
						iconId = R.drawable.ico_cash;
						payTypeBar.setTag(Integer.valueOf(5));
						break;
					case 6:
						payInfoModel.selectPayType = 128;
						height = DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 50.0F);
						payTypeText = "\u79ef\u5206\u62c5\u4fdd";
						iconId = R.drawable.ico_jifen;
						payTypeBar.setTag(Integer.valueOf(6));
						break;
					default:
						iconId = 0;
						payTypeText = "";
						break;
				}
				SpannableString value;
				if (!StringUtil.isEmpty(payTypeText)) {
					value = new SpannableString(payTypeText);
					value.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_16_000000), 0, payTypeText.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					value = null;
				}
				totalHeight += height;
				payTypeBar.setmPayValueText(value);
				int padding = DensityUtil.dipToPixel(18.0F);
				payTypeBar.setHasChange(false);
				payTypeBar.setBackgroundResource(R.drawable.pay_select_dialog_infobar_bg_selector);
				payTypeBar.setPadding(padding, 0, padding, 0);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
				lp.setMargins(DensityUtil.dipToPixel(10.0F), 0, DensityUtil.dipToPixel(10.0F), 0);
				payTypeBar.setLayoutParams(lp);
				payTypeBar.setPayTypeIcon(getResources().getDrawable(iconId), DensityUtil.dipToPixel(28.0F),
						DensityUtil.dipToPixel(28.0F));
				layout.addView(payTypeBar);
				payTypeBar.setLabelWidth(DensityUtil.dipToPixel(52.0F));
				payTypeBar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The bar's tag is the pay type item's, as in the pay type list. A new card closes
						// the pay types at once, before its card list opens. Any other pay type becomes
						// the page's: the card's fields and tip go and the bar shows it.
						if (payType == 1 || payType == 2) {
							FragmentUtil.removeFragment(getFragmentManager(), "paytype_select");
							payTypeClickListener.onClick(view);
							return;
						}
						defaultPayType = payInfoModel.selectPayType;
						bankInfoLayout.setVisibility(View.GONE);
						middleTipView.setVisibility(View.GONE);
						rootlayout.startAnimation(animOut);
						payTypeClickListener.onClick(view);
						updatePayTypeBar(payInfoModel, payTypeInfoBar);
					}
				});
				if (j != payTypeList.size() - 1) {
					// 画底部的线条
					View divide = new View(getActivity());
					divide.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 2));
					divide.setBackgroundColor(getResources().getColor(R.color.ui_bg_divider));
					layout.addView(divide);
				}
			}
		}
		if (totalHeight > maxLayoutHeight) {
			ScrollView scrollView = (ScrollView) rootlayout.findViewById(R.id.scPayType);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
			layoutParams.height = maxLayoutHeight;
			scrollView.setLayoutParams(layoutParams);
		}
		return rootlayout;
	}

	/**
	 * Counts the choices: list items, used cards, and a last-used new card (cardInfoId 0) that is
	 * not a used card. The bar opens the dialog only with a count other than 1 and outside
	 * one-card mode. For example, one used card and no items give 1, so the bar is disabled.
	 */
	private void refreshPayTypeEnabled() {
		int itemCount = payTypeList.size() + paymentCache.bankListOfUsed.size();
		if (paymentCache.lastPayInfoModel != null && paymentCache.lastPayInfoModel.selectPayType == 2
				&& paymentCache.lastPayInfoModel.selectCardModel != null
				&& paymentCache.lastPayInfoModel.selectCardModel.cardInfoId == 0) {
			itemCount += 1;
		}
		if (!onlyOneCard && itemCount != 1) {
			payTypeInfoBar.setHasChange(true);
			payTypeInfoBar.setEnabled(true);
		} else {
			payTypeInfoBar.setHasChange(false);
			payTypeInfoBar.setEnabled(false);
		}
	}

	/**
	 * With a default pay type the bar and submit button show and the list is hidden. Without one
	 * the list shows, there is no submit button, the no-pay-type cover is checked, and a
	 * restricted pay puts the notice flush above the list. A pay type other than 2 is drawn into
	 * the bar (0 leaves it unchanged); a card default replays its selection through
	 * onCardSelected.
	 */
	private void refreshPayTypeSection() {
		if (defaultPayType != 0) {
			payTypeInfoBar.setVisibility(View.VISIBLE);
			submitView.setVisibility(View.VISIBLE);
			hidePayTypeSection();
		} else {
			payTypeLayout.setVisibility(View.VISIBLE);
			submitView.setVisibility(View.GONE);
			bankListLineView.setVisibility(View.GONE);
			bankListLineBlue.setVisibility(View.GONE);
			payTypeInfoBar.setVisibility(View.GONE);
			refreshPayTypeVisibility();
			if (paymentCache.isPayRestrict
					&& paymentCache.bankListOfCredit.size() + paymentCache.bankListOfDebit.size() > 0) {
				LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) restrictLayoutView.getLayoutParams();
				llp.leftMargin = 0;
				llp.rightMargin = 0;
				llp.bottomMargin = DensityUtil.dipToPixel(-2.0F);
				restrictLayoutView.setLayoutParams(llp);
				restrictLayoutView.setVisibility(View.VISIBLE);
				setViewBackground(restrictLayoutView, getResources().getDrawable(R.drawable.notice_bg_normal_pay));
			}
		}
		if (defaultPayType != 2) {
			updatePayTypeBar(new PayInfoModel(defaultPayType, null), payTypeInfoBar);
			bankListLineView.setVisibility(View.GONE);
			bankListLineBlue.setVisibility(View.GONE);
		} else if (selectedCard != null && creditCardListener != null) {
			creditCardListener.onCardSelected(selectedCard, (selectedCard.cardStatusBitMap & 1) == 1);
		}
	}

	/**
	 * 隐藏支付方式的列表
	 */
	private void hidePayTypeSection() {
		payTypeLayout.setVisibility(View.GONE);
		bankListLineView.setVisibility(View.GONE);
		bankListLineBlue.setVisibility(View.GONE);
	}

	final void toggleSaveCard() {
		// The button's selected state is the source of truth; the field copies it after the flip.
		saveButton.setSelected(!saveButton.isSelected());
		saveCardChecked = saveButton.isSelected();
		if (saveButton.isSelected()) {
			CtripActionLogUtil.logCode("c_pay_payway_agreement_checkbox1");
		} else {
			CtripActionLogUtil.logCode("c_pay_payway_agreement_checkbox0");
		}
	}

	final void openCardAgreement() {
		H5JumpModelBuilder builder = new H5JumpModelBuilder();
		// The H5 page is chosen by these model fields; the agreement opens in the H5 container.
		builder.type = "payment2";
		builder.modelType = 7;
		builder.mPayActionType = H5PayURL.eH5PayURLType.H5PayURLType_Used_Card_Agreement;
		H5JumpModel model = builder.creator();
		H5JumpUtil.jump(getActivity(), model);
	}

	private void showStillNeedToPay() {
		// Shows the amount still due, in RMB, below the gift card row.
		PayHelper.setPriceText(getActivity(), balanceView, "\u8fd8\u9700\u652f\u4ed8:", getString(R.string.RMB),
				paymentCache.stillNeedToPay.priceValue, R.style.text_14_000000_a40, R.style.text_15_ff9a14,
				R.style.text_20_ff9a14, R.style.text_15_ff9a14);
		balanceView.setVisibility(View.VISIBLE);
	}

	/**
	 * Called when the ticket notice is cancelled. It drops fingerprint pay, stops ticket use,
	 * unselects every ticket and redraws the row and amounts.
	 */
	final void resetTicketSelection() {
		FingerPayHelper.cancelFingerPay(paymentCache);
		useTicket = false;
		if (paymentCache.travelTicketList != null) {
			for (TravelTicketPaymentModel item : paymentCache.travelTicketList) {
				if (item != null) {
					item.isSelected = false;
				}
			}
		}
		refreshGiftCard();
		refreshPayAmounts();
	}

	public int measureTextWidth(String txt, float textSize) {
		// Measured with a new Paint in the default typeface and rounded to whole pixels.
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		return Math.round(paint.measureText(txt));
	}

	@Override
	public void onScrolled(int scrollY) {
		// 顶部价格栏停留在价格区域与滚动位置中靠下的一处
		int top = Math.max(scrollY, commonPriceLayout.getTop());
		topPriceContainer.layout(topPriceContainer.getLeft(), top,
				topPriceContainer.getLeft() + topPriceContainer.getWidth(), topPriceContainer.getHeight() + top);
	}

	public void notifyPaySuccess(long orderId) {
		// Without a listener from the host activity nothing is reported.
		if (payResultListener != null) {
			payResultListener.creditCardPaySuccess(orderId, paymentCache.orderSubmitPaymentModel);
		}
	}

	protected void showFragment(Fragment f, String tag) {
		if (getFragmentManager() != null) {
			FragmentUtil.addFragment(getFragmentManager(), f, tag);
		}
	}

	/**
	 * Must run after initViews, since it attaches listeners to the views found there. The global
	 * layout listener runs on every layout: it decides whether the soft keyboard is up, keeps the
	 * focused field and the submit button in view, places the top price bar again, and lifts the
	 * phone dialog's buttons.
	 */
	protected void bindListeners(final View rootView) {
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// More than 100 pixels between the window and the page is taken to be the soft keyboard.
				keyboardVisible = rootView.getRootView().getHeight() - rootView.getHeight() > 100;
				View focus = getActivity() != null ? getActivity().getCurrentFocus() : null;
				if (focus != null) {
					scrollToFocusedView(focus);
				}
				onScrolled(contentScrollView.getScrollY());
				// the phone number update dialog, while shown, moves its buttons above the keyboard
				scrollToView("update_phone_number", rootView, R.id.left_btn, keyboardVisible);
			}
		});
		// mainClickListener is set by a field initializer, so this block always runs; the null
		// checks guard the views.
		if (mainClickListener != null) {
			if (submitView != null) {
				submitView.setOnClickListener(mainClickListener);
			}
			if (securityExplainView != null) {
				securityExplainView.setOnClickListener(mainClickListener);
			}
			if (payExplainView != null) {
				payExplainView.setOnClickListener(mainClickListener);
			}
			if (cardNumInfoBar != null && cardNumInfoBar.getEditText() != null) {
				// The action codes are the prefix plus a fixed suffix for each field.
				cardNumInfoBar.getEditText().setmActionCode(payActionCodePrefix + "01008");
			}
			if (cvvHelperView != null) {
				cvvHelperView.setOnClickListener(mainClickListener);
			}
			if (dateInfoBar != null) {
				dateInfoBar.setOnClickListener(mainClickListener);
			}
			if (cvvInfoBar != null && cvvInfoBar.getEditText() != null) {
				cvvInfoBar.getEditText().setmActionCode(payActionCodePrefix + "01014");
			}
		}
		giftCardLayout.setOnClickListener(mainClickListener);
		dateHelperView.setOnClickListener(mainClickListener);
		updateDateHelper.setOnClickListener(mainClickListener);
		titleView.setOnTitleClickListener(titleClickListener);
		noPayTypeCoverBack.setOnClickListener(mainClickListener);
		idCardInfoBar.setOnClickListener(mainClickListener);
		payTypeInfoBar.setOnClickListener(mainClickListener);
		// The detail's listeners are attached only when there is detail content.
		if (hasAdditionInfo) {
			additionInfoScroll.setScrollViewListener(new OrderDetailScrollView.OnScrollViewListener() {
				@Override
				public void onScrollToBottom() {
				}

				@Override
				public void onScrollToTop() {
					if (additionInfoExpanded && !additionInfoCollapsing) {
						collapseAdditionInfo();
					}
				}
			});
			additionInfoScroll.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// The detail scrolls by itself inside the page. Whether it is at its bottom is taken
					// when the finger goes down; a gesture from there goes to the gesture detector, where
					// an upward swipe closes the detail.
					v.getParent().requestDisallowInterceptTouchEvent(true);
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						detailTouchAtBottom = !v.canScrollVertically(1);
					}
					return detailTouchAtBottom && gestureDetector.onTouchEvent(event);
				}
			});
		}
		// Any touch on the page closes an open detail. It returns false, so the page still
		// scrolls.
		contentScrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (additionInfoExpanded && !additionInfoCollapsing) {
					collapseAdditionInfo();
				}
				return false;
			}
		});
		orderSummaryLayout.setOnClickListener(commonPriceClickListener);
		commonPriceLayout.setOnClickListener(commonPriceClickListener);
		topPriceContainer.setOnClickListener(commonPriceClickListener);
		// Shared by the summary, the price area and the top bar. A down or move outside the
		// focused view closes the keyboard. A touch on the focused view itself is consumed before
		// the gesture detector sees it.
		View.OnTouchListener listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (getActivity() == null) {
					return false;
				}
				// A touch outside the focused view closes the input.
				if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
					if (v == getActivity().getCurrentFocus()) {
						return true;
					}
					hideKeyboard();
				}
				boolean handled = gestureDetector.onTouchEvent(event);
				// while the keyboard is visible the touch is always consumed
				return keyboardVisible || handled;
			}
		};
		orderSummaryLayout.setOnTouchListener(listener);
		commonPriceLayout.setOnTouchListener(listener);
		topPriceContainer.setOnTouchListener(listener);
	}

	/**
	 * With animate, the view grows from 0 to 44dp over 700 ms after 350 ms, then takes
	 * WRAP_CONTENT. Either way it ends visible.
	 */
	protected void showWithAnimation(final View targetView, boolean animate) {
		if (targetView != null) {
			if (animate) {
				targetView.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				final int h = DensityUtil.dipToPixel(44.0F);
				targetView.getLayoutParams().height = 0;
				Animation a = new Animation() {
					@Override
					protected void applyTransformation(float interpolatedTime, Transformation t) {
						targetView.getLayoutParams().height = interpolatedTime == 1
								? RelativeLayout.LayoutParams.WRAP_CONTENT : (int) (h * interpolatedTime);
						targetView.requestLayout();
					}

					@Override
					public boolean willChangeBounds() {
						return true;
					}
				};
				a.setDuration(700L);
				a.setStartOffset(350L);
				targetView.startAnimation(a);
			}
			targetView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Maps a validation state to its field. 13 and 20 both mean the card number, and 16 only marks
	 * the ID type row. validateAndSubmit passes true only for the first error, so only that field
	 * takes focus.
	 */
	protected void applyPayOption(PayOptionState state, boolean keepInEditMode) {
		if (state != null) {
			switch (state.value) {
				case 11:
					focusInfoBar(cvvInfoBar, keepInEditMode);
					break;
				case 13:
				case 20:
					focusInfoBar(cardNumInfoBar, keepInEditMode);
					break;
				case 14:
					focusInfoBar(nameInfoBar, keepInEditMode);
					break;
				case 15:
					focusInfoBar(dateInfoBar, keepInEditMode);
					break;
				case 16:
					if (idCardInfoBar != null) {
						idCardInfoBar.setSelected(true);
					}
					break;
				case 17:
					focusInfoBar(idCardNumInfoBar, keepInEditMode);
					break;
				case 18:
					focusInfoBar(verifyCodeInfoBar, keepInEditMode);
					break;
				case 19:
					focusInfoBar(phoneVerifyView, keepInEditMode);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Runs in the foreground with a progress text and the error shown; the answer goes to
	 * paySubmitCallback.
	 */
	protected void sendVerifyPayment(BasicUseTypeEnum use, OrderSubmitPaymentModel orderSubmitPaymentModel,
			String alertString) {
		SenderResultModel result = CtripPaymentSender.getInstance().sendVerifyPaymentInfo(paymentCache, use,
				orderSubmitPaymentModel, pageTypeBusiness);
		cancelOtherSession("SESSION_PAYTYPEFRAGMENT", result.getToken());
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(result);
		builder.setBackground(false).setShowProgress(true).setCancelable(false).setShowError(true)
				.setProcessText(alertString);
		CtripBussinessExchangeModel model = builder.build();
		model.addActivityEntry(paySubmitCallback);
		BusinessDialogHelper.sendServer(model, this, (CtripBaseActivityV2) getActivity());
	}

	/**
	 * Asks for the ticket state again; ticketCallback redraws the row and amounts.
	 */
	protected void sendQueryTicket(BasicUseTypeEnum use, String alertString) {
		SenderResultModel result = CtripPaymentSender.getInstance().sendQueryTicketInfo(paymentCache,
				paymentCache.mBuzTypeEnum, use);
		cancelOtherSession("SESSION_PAYTYPEFRAGMENT", result.getToken());
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(result);
		builder.setBackground(false).setShowProgress(true).setCancelable(false).setShowError(true)
				.setProcessText(alertString);
		CtripBussinessExchangeModel model = builder.build();
		model.addActivityEntry(ticketCallback);
		BusinessDialogHelper.sendServer(model, this, (CtripBaseActivityV2) getActivity());
	}

	/**
	 * A row whose category is neither of the credit kinds nor debit is treated as a pay method and
	 * paid as type 32 with that row. A card row closes the list with a back key and opens its
	 * form. A null category does nothing.
	 */
	@Override
	public void onSelected(CardTableModel c) {
		PaymentCardTypeCategoryEnum category = c.cardTypeCategory;
		if (category != null) {
			if (PaymentCardTypeCategoryEnum.CCD != category && PaymentCardTypeCategoryEnum.CCY != category
					&& PaymentCardTypeCategoryEnum.DC != category) {
				// 选择的是支付方式
				handlePayType(new PayInfoModel(32, c));
			} else {
				// 选择的是信用卡或储蓄卡
				if (c != null) {
					dispatchBackKey();
				}
				onCardSelected(c, true);
			}
		}
	}

	/**
	 * Bit 0 of cardStatusBitMap marks a saved card: an expired one is UPDATE and any other CHECK,
	 * and saving is hidden. A new card is ADD, with the save row shown only to members. One-card
	 * mode forces ADD. The isDeleteForResult argument is not read here.
	 */
	@Override
	public void onCardSelected(CreditCardViewItemModel selectCardViewItemModel, boolean isDeleteForResult) {
		if (selectCardViewItemModel != null) {
			PaymentCardTypeCategoryEnum category = selectCardViewItemModel.cardTypeCategory;
			if ((selectCardViewItemModel.cardStatusBitMap & 1) == 1) {
				if (selectCardViewItemModel.expiredStatus == CreditCardExpiredEnum.NORMAL) {
					setOperateEnum(PayCardOperateEnum.CHECK);
				} else if (selectCardViewItemModel.expiredStatus == CreditCardExpiredEnum.EXPIRED) {
					setOperateEnum(PayCardOperateEnum.UPDATE);
				} else if (selectCardViewItemModel.expiredStatus == CreditCardExpiredEnum.GOINGEXPIRED) {
					setOperateEnum(PayCardOperateEnum.CHECK);
				}
				((ViewGroup) saveButton.getParent()).setVisibility(View.GONE);
				saveCardChecked = false;
			} else {
				setOperateEnum(PayCardOperateEnum.ADD);
				if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin) {
					((ViewGroup) saveButton.getParent()).setVisibility(View.VISIBLE);
				} else {
					((ViewGroup) saveButton.getParent()).setVisibility(View.GONE);
					saveCardChecked = false;
				}
			}

			if (onlyOneCard) {
				setOperateEnum(PayCardOperateEnum.ADD);
			}

			// selectedCard is replaced last, because showCardFields compares the previous card
			// with the new one to decide whether to reset the send-code button.
			if (category != null) {
				defaultPayType = 2;
				clearInputSelection();
				showCardFields(selectCardViewItemModel, false, false, true);
				hidePayTypeSection();
				updatePayTypeBar(new PayInfoModel(defaultPayType, selectCardViewItemModel), payTypeInfoBar);
				// A new card gets the blue line under the bar and a saved card the plain one.
				if (operateEnum == PayCardOperateEnum.ADD) {
					bankListLineBlue.setVisibility(View.VISIBLE);
					bankListLineView.setVisibility(View.GONE);
				} else {
					bankListLineView.setVisibility(View.VISIBLE);
					bankListLineBlue.setVisibility(View.GONE);
				}
				submitView.setVisibility(View.VISIBLE);
				if (selectCardViewItemModel != null) {
					selectedCard = selectCardViewItemModel.clone();
				}
			}
		}
	}

	/**
	 * Sent in the background with no progress and no error shown; verifyCodeCallback starts the
	 * countdown or resets the button.
	 */
	protected void sendVerifyCode(PayOrderInfoViewModel payInfoViewModel, CreditCardViewPageModel cardViewPageModel) {
		SenderResultModel result = CtripPaymentSender.getInstance().sendGetVerfiyCode(paymentCache, payInfoViewModel,
				cardViewPageModel, selectedCard);
		cancelOtherSession("SESSION_PAYTYPEFRAGMENT", result.getToken());
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(result);
		builder.setBackground(true).setShowProgress(false).setCancelable(false).setShowError(false).setProcessText("");
		CtripBussinessExchangeModel exe = builder.build();
		exe.addActivityEntry(verifyCodeCallback);
		BusinessDialogHelper.sendServer(exe, this, (CtripBaseActivityV2) getActivity());
	}

	/**
	 * Used for continue-to-pay orders in place of a new submit model; the answer goes to the same
	 * paySubmitCallback.
	 */
	protected void sendVerifyContinueToPayInfo(String subString) {
		SenderResultModel result = CtripPaymentSender.getInstance().sendVerifyContinueToPayInfo(paymentCache,
				paymentCache.mBuzTypeEnum);
		cancelOtherSession("SESSION_PAYTYPEFRAGMENT", result.getToken());
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(result);
		builder.setBackground(false).setShowProgress(true).setCancelable(false).setShowError(true)
				.setProcessText(subString);
		CtripBussinessExchangeModel model = builder.build();
		model.addActivityEntry(paySubmitCallback);
		BusinessDialogHelper.sendServer(model, this, (CtripBaseActivityV2) getActivity());
	}

	/**
	 * Called when ticket use changes; only the amounts are redrawn, not the gift card row.
	 */
	@Override
	public void onStateChanged(boolean isUseTicket) {
		useTicket = isUseTicket;
		refreshPayAmounts();
	}

	/**
	 * With a card, its clone is stored for the payment and alipay_type becomes 0. Without one, an
	 * empty card model is stored and alipay_type becomes 4. The pay type is 4, or 5 with tickets.
	 * Then the continue request or a new verify-payment request is sent, and the card number field
	 * is cleared either way.
	 */
	public void payWithDebitCard(boolean isBankListSearch, CreditCardViewItemModel creditCardViewItemModel) {
		if (isBankListSearch) {
			paymentCache.selectDebitCardForPayment2 = creditCardViewItemModel.clone();
			paymentCache.alipay_type = 0;
		} else {
			paymentCache.selectDebitCardForPayment2 = new CreditCardViewItemModel();
			paymentCache.alipay_type = 4;
		}
		if (useTicket) {
			paymentCache.selectPayType = 5;
		} else {
			paymentCache.selectPayType = 4;
		}
		if (paymentCache.isContinueToPay) {
			sendVerifyContinueToPayInfo("\u63d0\u4ea4\u4e2d");
		} else {
			paymentCache.orderSubmitPaymentModel = PayHelper.buildOrderSubmitPaymentModel(paymentCache);
			if (paymentCache.isGurantee) {
				sendVerifyPayment(BasicUseTypeEnum.Guarantee, paymentCache.orderSubmitPaymentModel, "\u63d0\u4ea4\u4e2d");
			} else {
				sendVerifyPayment(BasicUseTypeEnum.Pay, paymentCache.orderSubmitPaymentModel, "\u63d0\u4ea4\u4e2d");
			}
		}
		clearCardNumber();
	}

	@Override
	public boolean interceptBack() {
		return onBackPressed();
	}

	public boolean onBackPressed() {
		// The positive button's tag "tag_pay_page_back" makes onPositiveBtnClick remove this page;
		// the negative one keeps it.
		PayHelper.showConfirmDialog(this, "", getResources().getString(R.string.creditcard_back_info),
				getResources().getString(R.string.cancel_pay), getResources().getString(R.string.continue_pay),
				"tag_pay_page_back", true, true);
		return true;
	}

	public boolean notifyPayFailed(long orderId, int errorBizType, String errorMessage) {
		// Without a listener this is false, so paySubmitCallback goes on to its own dialogs and
		// toasts.
		return payResultListener != null
				? payResultListener.creditCardPayFailed(orderId, paymentCache.orderSubmitPaymentModel, errorBizType,
						errorMessage)
				: false;
	}

	/**
	 * Picks the page's starting choice. Without a pay restriction, the server's last pay info
	 * wins. Failing that, the card type id recorded locally is looked up among the used cards.
	 * Failing that, the first used card is taken. Under a restriction, initSelectedCard decides.
	 * It then builds the pay type list, records fingerprint support and starts the device info
	 * thread.
	 */
	protected void initPayData() {
		creditCardListener = this;
		Resources resources = CtripBaseApplication.getInstance().getResources();
		if (resources != null) {
			labelWidth = DensityUtil.dipToPixel(resources.getDisplayMetrics(), 88.0F);
		}
		appContext = getActivity();
		if (paymentCache != null) {
			if (!paymentCache.isPayRestrict) {
				onlyOneCard = false;
				if (paymentCache.lastPayInfoModel != null) {
					if (!FileLogUtil.isProduct()) {
						// Outside production the last pay info is logged, with the card number
						// masked to its last four characters.
						String name = PaymentType.getName(paymentCache.lastPayInfoModel.selectPayType);
						LogUtil.i("TAG---\u4e0a\u4e00\u6b21\uff1a\u670d\u52a1\u7aef\u4e0b\u53d1\u7684\u4e0a\u4e00\u6b21\uff1a"
								+ (paymentCache.lastPayInfoModel.selectCardModel != null
										? name + "\u4f7f\u7528\u7684\u5361\u662f\uff1a"
												+ paymentCache.lastPayInfoModel.selectCardModel.cardTypeNameOrgin
												+ "cardTypeId:"
												+ paymentCache.lastPayInfoModel.selectCardModel.cardTypeId
												+ ";\u5361\u53f7:"
												+ maskCardNo(paymentCache.lastPayInfoModel.selectCardModel.getCardNum())
										: name));
					}
					defaultPayType = paymentCache.lastPayInfoModel.selectPayType;
					if (paymentCache.lastPayInfoModel.selectPayType == 2
							&& paymentCache.lastPayInfoModel.selectCardModel != null) {
						selectedCard = paymentCache.lastPayInfoModel.selectCardModel.clone();
					}
				} else {
					if (paymentCache.bankListOfUsed.size() > 0) {
						int lastCardTypeId = StringUtil.toInt(UserRecordUtil.getInstance().getSelectRecord(paymentCache,
								DatabaseAccess.creditcardCommonBankId));
						// -1 and 0 are both treated as no record.
						if (lastCardTypeId != -1 && lastCardTypeId != 0) {
							for (CreditCardViewItemModel usedModel : paymentCache.bankListOfUsed) {
								if (usedModel.cardTypeId == lastCardTypeId) {
									selectedCard = usedModel.clone();
									LogUtil.i("TAG---\u4e0a\u4e00\u6b21\uff1a\u672c\u5730\u8bb0\u5f55\u7684\u4e0a\u4e00\u6b21\uff1alastCardTypeId\uff1a"
											+ lastCardTypeId + ";usedModel.cardTypeNameOrgin:" + usedModel.cardTypeNameOrgin);
									break;
								}
							}
						}
						// 如果没有找到上一次的卡,默认选中常用卡列表第一位
						if (selectedCard == null) {
							selectedCard = paymentCache.bankListOfUsed.get(0).clone();
							LogUtil.i("TAG---\u4e0a\u4e00\u6b21\uff1a\u6ca1\u6709\u627e\u5230\u4e0a\u4e00\u6b21\uff0c\u9ed8\u8ba4\u66fe\u7528\u5361\u5217\u8868\u7684\u7b2c\u4e00\u5f20\u5361\uff1amCreditCardViewItemModel.cardTypeNameOrgin:"
									+ selectedCard.cardTypeNameOrgin);
						}
					}
					if (selectedCard != null) {
						defaultPayType = 2;
					}
				}
			} else {
				initSelectedCard();
			}
			buildPayTypeList(paymentCache.supportPayType);
			FragmentActivity activity = getActivity();
			FingerIdentifyManager manager = FingerIdentifyManager.getInstance(activity);
			if (manager.isSupported(activity) && manager.hasRegisteredFinger(activity)) {
				paymentCache.isNativeSupportFinger = true;
			} else {
				paymentCache.isNativeSupportFinger = false;
			}
			loadDeviceInfo();
		}
	}

	public void onPayCardChosen(CreditCardViewItemModel cardModel, boolean isDebitPay) {
		// A debit pay goes through handlePayType as type 32. Otherwise the card opens its form and
		// its number shows under the bar.
		if (isDebitPay) {
			handlePayType(new PayInfoModel(32, cardModel));
		} else if (creditCardListener != null) {
			creditCardListener.onCardSelected(cardModel, true);
			if (cardModel != null) {
				payTypeInfoBar.setmUnderValueText(cardModel.getCardNumToShow(paymentCache.cardViewPageModel.isNewCard));
			}
		}
	}

	/**
	 * 验证并提交
	 */
	protected void validateAndSubmit(boolean isAboardBooking) {
		// validatePayOptions returns null (nothing happens), an empty list (the submit model is
		// built and the fingerprint check starts), or the errors. For errors every field is
		// marked, but only the first is reported: as a dialog when its state is checked, else as a
		// toast.
		this.isAboardBooking = isAboardBooking;
		clearInputSelection();
		List<PayOptionState> validateResultList = PayHelper.validatePayOptions(paymentCache, isAboardBooking,
				operateEnum);
		if (validateResultList != null) {
			if (validateResultList.size() > 0) {
				boolean hasShownTip = false;
				for (PayOptionState item : validateResultList) {
					applyPayOption(item, !hasShownTip);
					// 只提示第一个错误
					if (!hasShownTip) {
						if (item.checked) {
							PayHelper.showSingleDialog(this, getString(R.string.title_alert), getString(item.selectedId),
									getString(R.string.yes_i_konw), false, true, "", null);
							hasShownTip = true;
							continue;
						}
						ToastUtil.show(getString(item.selectedId));
						hasShownTip = true;
					}
				}
			} else {
				paymentCache.orderSubmitPaymentModel = PayHelper.buildOrderSubmitPaymentModel(paymentCache);
				checkFingerPayAndSubmit(payVerifyCallback, paymentCache.orderSubmitPaymentModel);
			}
		}
	}

	/**
	 * 删除已经选择的常用卡
	 */
	protected void removeUsedCard() {
		int currentUsedCardId = selectedCard.cardTypeId;
		int currentUsedCardInfoId = selectedCard.cardInfoId;
		for (int i = 0; i < paymentCache.bankListOfCredit.size(); i++) {
			if (currentUsedCardId == paymentCache.bankListOfCredit.get(i).cardTypeId && currentUsedCardId != 0) {
				selectedCard = paymentCache.bankListOfCredit.get(i).clone();
				break;
			}
		}
		for (int i = 0; i < paymentCache.bankListOfDebit.size(); i++) {
			if (currentUsedCardId == paymentCache.bankListOfDebit.get(i).cardTypeId && currentUsedCardId != 0) {
				selectedCard = paymentCache.bankListOfDebit.get(i).clone();
				break;
			}
		}
		// 重置当前卡类型
		setOperateEnum(PayCardOperateEnum.ADD);
		onCardSelected(selectedCard, true);
		// 更新本地数据
		Iterator<CreditCardViewItemModel> iterUsed = paymentCache.bankListOfUsed.iterator();
		while (iterUsed.hasNext()) {
			if (currentUsedCardInfoId == iterUsed.next().cardInfoId) {
				iterUsed.remove();
			}
		}
	}

	/**
	 * 打开礼品卡页面
	 */
	protected void openGiftCardPage() {
		// alipay_type -1 clears any earlier third-party marker. The gift card page gets the
		// caller's class name, the page type, the current ticket use and the action code prefix.
		paymentCache.alipay_type = -1;
		if (getActivity() != null) {
			hideKeyboard();
			Bundle bundle = new Bundle();
			bundle.putString("CLASS_NAME", className);
			bundle.putInt("PAGE_TYPE_BUSINESS", pageTypeBusiness);
			bundle.putBoolean("IS_USETICKET", useTicket);
			bundle.putString("PAY_ACTION_CODE_PREFIX", payActionCodePrefix);
			BussinessSendModelBuilder builder = new BussinessSendModelBuilder(new SenderResultModel());
			builder.setExtraBundle(bundle);
			CtripBussinessExchangeModel model = builder.build();
			BusinessDialogHelper.goToFragment(ActivityRegistry.getInstance().getTarget(GiftCardFragment.class),
					paymentCache, model, this, (CtripBaseActivityV2) getActivity());
		}
	}

	protected void hideKeyboard() {
		if (getActivity() != null) {
			if (cardNumInfoBar != null) {
				KeyboardHelper.hideKeyboard(cardNumInfoBar.getmEditText());
			}
			if (cvvInfoBar != null) {
				KeyboardHelper.hideKeyboard(cvvInfoBar.getmEditText());
			}
			if (dateInfoBar != null) {
				KeyboardHelper.hideKeyboard(dateInfoBar.getmEditText());
			}
			if (idCardNumInfoBar != null) {
				KeyboardHelper.hideKeyboard(idCardNumInfoBar.getmEditText());
				// The ID number field can also use the custom keyboard, which is closed
				// separately.
				idCardNumInfoBar.hideCustomKeyboard();
			}
			if (nameInfoBar != null) {
				KeyboardHelper.hideKeyboard(nameInfoBar.getmEditText());
			}
			if (phoneVerifyView != null) {
				KeyboardHelper.hideKeyboard(phoneVerifyView.getmEditText());
			}
			if (verifyCodeInfoBar != null) {
				KeyboardHelper.hideKeyboard(verifyCodeInfoBar.getmEditText());
			}
		}
	}

	/**
	 * 清空信用卡号
	 */
	public void clearCardNumber() {
		if (cardNumInfoBar != null) {
			cardNumInfoBar.setEditorText("");
		}
	}

	/**
	 * 刷新礼品卡信息
	 */
	public void refreshTicketInfo() {
		// A bank list still open is removed before the ticket query, so it is not left over the
		// refreshed page.
		String bankFragDialogType = ListChoiceForBank.class.getName();
		if (getFragmentManager() != null && getFragmentManager().findFragmentByTag(bankFragDialogType) != null) {
			FragmentUtil.removeFragment(getFragmentManager(), bankFragDialogType);
		}
		sendQueryTicket(paymentCache.isGurantee ? BasicUseTypeEnum.Guarantee : BasicUseTypeEnum.Pay, "");
	}

	/**
	 * Returns the view for a dialog tag. The phone, cash and points dialogs are built here. The ID
	 * list and the ticket notice were built before their dialog was shown, and the pay type dialog
	 * is built by createPayTypeDialog. An unknown tag gives null.
	 */
	@Override
	public View getCustomerView(String tag) {
		View view;
		if (tag.equals("update_phone_number")) {
			final UpdatePhoneDialog updatePhoneDialog = new UpdatePhoneDialog(getActivity());
			view = updatePhoneDialog;
			updatePhoneDialog.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			updatePhoneDialog.setGravity(Gravity.CENTER);
			// It checks the input before closing the dialog, so a bad number keeps the dialog open.
			updatePhoneDialog.setOnOkClickListener(new UpdatePhoneDialog.OnUpdatePhoneClickListener() {
				@Override
				public void onClick(String phone) {
					if (StringUtil.isEmpty(phone)) {
						ToastUtil.show("请填写手机号码");
					} else if (phone.length() != 11) {
						ToastUtil.show("请填写正确的手机号码");
					} else {
						dispatchBackKey();
						if (selectedCard != null) {
							selectedCard.PhoneNONew = phone;
							// For a DC card only PhoneNONew is set and phoneNO stays unchanged until the
							// server has taken the new number.
							if (selectedCard.cardTypeCategory == PaymentCardTypeCategoryEnum.DC) {
								sendUpdatePhone(phone);
								return;
							}
							// Other card kinds take the new number locally at once, in the card
							// and every used card with the same cardInfoId.
							selectedCard.phoneNO = selectedCard.PhoneNONew;
							setCardPhone(selectedCard.cardInfoId, selectedCard.phoneNO);
							showPhoneNo(selectedCard);
						}
					}
				}
			});
			updatePhoneDialog.setOnCancelClickListener(new UpdatePhoneDialog.OnUpdatePhoneCancelListener() {
				@Override
				public void onClick() {
					// the keyboard goes while the number's field is still shown
					KeyboardHelper.hideKeyboard(updatePhoneDialog.getmEditText());
					dispatchBackKey();
				}
			});
		} else {
			PayNoticeView noticeDialogView;
			if (tag.equals("cash_pay_notice")) {
				noticeDialogView = new PayNoticeView(getActivity());
				view = noticeDialogView;
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						DensityUtil.dipToPixel(200.0F), Gravity.CENTER);
				params.leftMargin = DensityUtil.dipToPixel(15.0F);
				params.rightMargin = DensityUtil.dipToPixel(15.0F);
				noticeDialogView.setLayoutParams(params);
				noticeDialogView.setOnSubmitClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dispatchBackKey();
						submitCashPay();
					}
				});
				noticeDialogView.setOnCancelClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dispatchBackKey();
					}
				});
				// The cash notice is shown only when the cash notice text is not empty, as
				// handlePayType checks.
				SpannableString noticeContent = new SpannableString(paymentCache.cashPayNotice);
				noticeContent.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_14_333333), 0, noticeContent.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				noticeDialogView.setNoticeContent(noticeContent);
				noticeDialogView.setDialogTitle(getString(R.string.creditcard_cash_pay));
				noticeDialogView.setSubmitBtnText("\u786e\u8ba4\u4f7f\u7528\u73b0\u91d1\u652f\u4ed8");
			} else if (tag.equals("integral_guarantee_notice")) {
				String mainText = getResources().getString(R.string.pay_integral_guarantee_notice_prefix);
				// The points amount is padded with spaces and styled apart from the text around
				// it.
				String amountText = " " + String.valueOf(paymentCache.integralGuaranteeAmount) + " ";
				String descriptionText = getResources().getString(R.string.pay_integral_guarantee_notice_postfix);
				SpannableString noticeContent = new SpannableString(mainText + amountText + descriptionText);
				noticeContent.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_14_000000), 0, mainText.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				noticeContent.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_14_ff6600), mainText.length(),
						mainText.length() + amountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				noticeContent.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_14_000000),
						mainText.length() + amountText.length(),
						mainText.length() + amountText.length() + descriptionText.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				noticeDialogView = new PayNoticeView(getActivity());
				view = noticeDialogView;
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						DensityUtil.dipToPixel(180.0F), Gravity.CENTER);
				params.leftMargin = DensityUtil.dipToPixel(15.0F);
				params.rightMargin = DensityUtil.dipToPixel(15.0F);
				noticeDialogView.setLayoutParams(params);
				noticeDialogView.setNoticeContent(noticeContent);
				noticeDialogView.setDialogTitle(getString(R.string.creditcard_integral_guarantee));
				noticeDialogView.setSubmitBtnText("\u786e\u8ba4\u4f7f\u7528\u79ef\u5206\u62c5\u4fdd");
				noticeDialogView.setOnSubmitClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dispatchBackKey();
						submitIntegralGuarantee();
					}
				});
				noticeDialogView.setOnCancelClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dispatchBackKey();
					}
				});
			} else {
				view = "DIALOT_ID_CARD_LIST".equals(tag) ? idCardDropdown
						: "paytype_select".equals(tag) ? createPayTypeDialog()
								: "thirdpay_giftcard_notice".equals(tag) ? noticeView : null;
			}
		}
		return view;
	}

	/**
	 * Blocked tickets hide the row and the amount still due. Otherwise the totals are redrawn.
	 * With tickets in use, the used amount and the amount still due show. Without them,
	 * fingerprint pay is dropped, both used amounts become 0 and the amount still due becomes the
	 * full order amount. In continue-to-pay the amounts come from the continue model and the row
	 * is disabled.
	 */
	public void refreshPayAmounts() {
		if (!ticketBlocked) {
			giftCardLayout.setVisibility(View.VISIBLE);
			setTotalAmountText(paymentCache.orderInfoModel.mainOrderAmount.priceValue,
					StringUtil.getCurrencySymbol(paymentCache.orderInfoModel.mainCurrency),
					paymentCache.orderInfoModel.slaveOrderAmount.priceValue,
					StringUtil.getCurrencySymbol(paymentCache.orderInfoModel.slaveCurrency));
			if (!paymentCache.isContinueToPay) {
				if (useTicket) {
					setTicketText("\uffe5", PayHelper.formatPrice(paymentCache.travelMoneyOfUsedThisTime));
					showStillNeedToPay();
				} else {
					FingerPayHelper.cancelFingerPay(paymentCache);
					paymentCache.travelMoneyOfUsedThisTime = 0;
					paymentCache.walletMoneyOfUsedThisTime = 0;
					paymentCache.stillNeedToPay.priceValue = paymentCache.orderInfoModel.mainOrderAmount.priceValue;
					setTicketText("", CtripBaseApplication.getInstance().getString(R.string.do_not_use));
					balanceView.setVisibility(View.GONE);
				}
			} else {
				if (paymentCache.continueToPayInfoViewModel != null) {
					ContinueToPayInfoViewModel continueToPayInfoViewModel = paymentCache.continueToPayInfoViewModel;
					if (useTicket) {
						paymentCache.travelMoneyOfUsedThisTime = paymentCache.continueToPayInfoViewModel.ticketAmount.priceValue;
						paymentCache.stillNeedToPay.priceValue = paymentCache.continueToPayInfoViewModel.thirdAmount.priceValue;
						ticketDisabled = true;
						setTicketText("", "\uffe5" + PayHelper.formatPrice(continueToPayInfoViewModel.ticketAmount.priceValue));
						showStillNeedToPay();
					} else {
						FingerPayHelper.cancelFingerPay(paymentCache);
						paymentCache.travelMoneyOfUsedThisTime = 0;
						paymentCache.walletMoneyOfUsedThisTime = 0;
						paymentCache.stillNeedToPay.priceValue = paymentCache.orderInfoModel.mainOrderAmount.priceValue;
						setTicketText("", CtripBaseApplication.getInstance().getString(R.string.do_not_use));
						balanceView.setVisibility(View.GONE);
					}
				}
				giftCardLayout.setEnabled(false);
			}
		} else {
			giftCardLayout.setVisibility(View.GONE);
			balanceView.setVisibility(View.GONE);
		}
	}

	protected void saveCardViewPage() {
		if (paymentCache != null) {
			// Only a new card carries the save choice; a saved card is already stored.
			if (operateEnum == PayCardOperateEnum.ADD) {
				prepareCardPayModel(paymentCache.cardViewPageModel, true);
				paymentCache.cardViewPageModel.saveAsUsedCard = saveCardChecked;
			} else {
				prepareCardPayModel(paymentCache.cardViewPageModel, false);
			}
		}
	}

	protected void submitCardPay() {
		// Checks the inputs on the page first, then copies them into the cache, and only then runs
		// PayHelper's validation and the submit.
		if (!hasInputError()) {
			saveCardViewPage();
			validateAndSubmit(isAboardBooking);
		}
	}

	protected boolean hasInputError() {
		boolean hasError = false;
		if (paymentCache != null) {
			// isNewCard here follows one-card mode, over what setOperateEnum last set.
			if (onlyOneCard) {
				paymentCache.cardViewPageModel.isNewCard = true;
			} else {
				paymentCache.cardViewPageModel.isNewCard = false;
			}
			CreditCardViewPageModel creditCardViewPageModel = paymentCache.cardViewPageModel;
			if (creditCardViewPageModel != null) {
				CreditCardViewItemModel selectCardViewItemModel = selectedCard;
				// No card, or one with card type id 0, means no bank is chosen; the fields are
				// then not checked.
				if (selectCardViewItemModel == null) {
					ToastUtil.show(getString(R.string.error_no_bank));
					hasError = true;
				} else if (selectCardViewItemModel.cardTypeId == 0) {
					ToastUtil.show(getString(R.string.error_no_bank));
					hasError = true;
				}
			}
			if (!hasError) {
				hasError = validateCardFields(creditCardViewPageModel, hasError);
			}
		}
		return hasError;
	}

	protected void clearInputSelection() {
		if (cardNumInfoBar != null) {
			cardNumInfoBar.setSelected(false);
		}
		if (cvvInfoBar != null) {
			cvvInfoBar.setSelected(false);
		}
		if (dateInfoBar != null) {
			dateInfoBar.setSelected(false);
		}
		if (phoneVerifyView != null) {
			phoneVerifyView.setSelected(false);
		}
		if (verifyCodeInfoBar != null) {
			verifyCodeInfoBar.setSelected(false);
		}
		if (nameInfoBar != null) {
			nameInfoBar.setSelected(false);
		}
		if (idCardNumInfoBar != null) {
			idCardNumInfoBar.setSelected(false);
		}
		if (idCardInfoBar != null) {
			idCardInfoBar.setSelected(false);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof PayForOrderBaseActivity) {
			payResultListener = ((PayForOrderBaseActivity) activity).getOnPayCallback();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// PageCode is set before super.onCreate.
		PageCode = "widget_pay_main";
		super.onCreate(savedInstanceState);
		paymentCache = (PaymentCacheBean) mViewData;
		if (mExtraData != null) {
			className = mExtraData.getString("CLASS_NAME");
			BasicBusinessTypeEnum type = CtripPaymentSender.convertBusinessTypeFromInt(mExtraData.getInt("BUSINESS_TYPE"));
			// A Global business type leaves the cache's business type unchanged.
			if (type != null && type != BasicBusinessTypeEnum.Global) {
				paymentCache.mBuzTypeEnum = type;
			}
			isAboardBooking = mExtraData.getBoolean("IS_ABOARD_BOOKING");
			isFromPayType = mExtraData.getBoolean("isFromPayType", false);
			payActionCodePrefix = mExtraData.getString("PAY_ACTION_CODE_PREFIX");
			// A page opened from a pay type choice returns here, so the order fields below, the
			// order log and the only-credit-card flag are all skipped.
			if (isFromPayType) {
				return;
			}
			paymentCache.isFlightMobileDisount = mExtraData.getBoolean("PAY_MOBILE_ONLY");
			int mainOrderAmount = mExtraData.getInt("MAIN_ORDER_AMOUNT");
			String primaryCurrency = mExtraData.getString("MAIN_CURRENCY");
			int slaveOrderAmount = mExtraData.getInt("SLAVE_ORDER_AMOUNT");
			String secondaryCurrency = mExtraData.getString("SLAVE_CURRENCY");
			if (!StringUtil.isEmpty(primaryCurrency)) {
				paymentCache.orderInfoModel.mainCurrency = primaryCurrency;
			}
			// Amounts and currencies overwrite the cache only when given (above 0, or not empty).
			// The amount still due starts as the main order amount whenever that is above 0.
			if (mainOrderAmount > 0) {
				paymentCache.orderInfoModel.mainOrderAmount.priceValue = mainOrderAmount;
			}
			if (paymentCache.orderInfoModel.mainOrderAmount.priceValue > 0) {
				paymentCache.stillNeedToPay.priceValue = paymentCache.orderInfoModel.mainOrderAmount.priceValue;
			}
			if (!StringUtil.isEmpty(secondaryCurrency)) {
				paymentCache.orderInfoModel.slaveCurrency = secondaryCurrency;
			}
			if (slaveOrderAmount > 0) {
				paymentCache.orderInfoModel.slaveOrderAmount.priceValue = slaveOrderAmount;
			}
			paymentCache.orderInfoModel.recallTypeForPay = mExtraData.getString("RECALL_TYPE");
			if (BasicBusinessTypeEnum.Group == paymentCache.mBuzTypeEnum) {
				paymentCache.orderInfoModel.externalNOForGroup = mExtraData.getString("EXTERNAL_NUMBER_FOR_GROUP");
			}
			paymentCache.isGurantee = mExtraData.getBoolean("IS_GURANTEE");
			paymentCache.isNeedInvoice = mExtraData.getBoolean("IS_NEED_INVOICE");
			DispatchModel dispatchModel = (DispatchModel) mExtraData.getSerializable("DISPATCH_MODEL");
			if (dispatchModel != null) {
				paymentCache.dispatchModel = dispatchModel.clone();
			}
			paymentCache.wrapOldDispatchModelToNew();
			String orderDesc = mExtraData.getString("PAY_TO_TITLE");
			if (!StringUtil.isEmpty(orderDesc)) {
				paymentCache.orderInfoModel.orderDesc = orderDesc;
			}
			paymentCache.paytoSubTitle = mExtraData.getString("PAY_TO_SUB_TITLE");
			paymentCache.payOrderAdditionalInfoModel = (PayOrderAdditionalInfoModel) mExtraData
					.getSerializable("PAY_ORDER_ADDITIONAL_INFO");
			paymentCache.instruction = mExtraData.getString("INSTRUCTION");
			paymentCache.isUseCoupon = mExtraData.getBoolean("IS_USE_COUPON");
			paymentCache.isOnDirectCashBack = mExtraData.getBoolean("IS_ON_DIRECT_CASH_BACK");
			paymentCache.orderInfoModel.orderID = mExtraData.getLong("ORDER_ID");
			pageTypeBusiness = mExtraData.getInt("PAGE_TYPE_BUSINESS", 1);
		}
		HashMap<String, Object> tags = new HashMap<String, Object>();
		CtripActionLogUtil.logOrder(String.valueOf(paymentCache.orderInfoModel.orderID), "widget_pay_main", tags);
		if (mExtraData != null) {
			onlyCreditCardPay = mExtraData.getBoolean("IS_ONLY_CREDIT_CARD_PAY");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getActivity() != null) {
			// Switches to adjust-resize while this page is shown. The listener waits until this
			// fragment has been seen visible, then puts the original mode back and removes itself
			// once the tag is gone. In between, the mode follows the page shown: this page and the
			// gift card page resize for the keyboard, the card bin page pans, any other page has the
			// original mode.
			final int initialSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
			final String tag = getTag();
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
				private boolean mIsResume = false;

				@Override
				public void onBackStackChanged() {
					FragmentManager fm = getFragmentManager();
					if (mIsResume && (fm == null || fm.findFragmentByTag(tag) == null)) {
						// 本页面出栈后恢复原来的输入法模式
						if (fm != null) {
							fm.removeOnBackStackChangedListener(this);
						}
						if (getActivity() != null) {
							getActivity().getWindow().setSoftInputMode(initialSoftInputMode);
						}
						return;
					}
					if (fm == null || getActivity() == null) {
						return;
					}
					int mode = initialSoftInputMode;
					if (isFragmentVisible(fm, tag)) {
						mIsResume = true;
						mode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
					} else if (isFragmentVisible(fm, GiftCardFragment.class.getName())) {
						mode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
					} else if (isFragmentVisible(fm, CardBinFragment.class.getName())) {
						mode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
					}
					if (mIsResume) {
						getActivity().getWindow().setSoftInputMode(mode);
					}
				}
			});
			// Read once here; gesture checks compare swipe distances with it.
			touchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
		}
		View rootView = inflater.inflate(R.layout.pay_type_layout, null);
		// The card type resource map is filled before initViews, whose pay type bar reads it for
		// bank logos.
		PayHelper.initCardTypeResourceMap(paymentCache.cardTypeId2ResourceIdMap, getActivity());
		// Order matters: the default choice and pay type list, then the views, then their
		// listeners, then the background queries. The automatic pay runs last, once everything it
		// reads is set up.
		initPayData();
		initViews(rootView);
		bindListeners(rootView);
		loadBankData();
		querySubPayInfo();
		autoSelectAlipay();
		return rootView;
	}

	/**
	 * A negative button never does anything on this page.
	 */
	@Override
	public void onNegtiveBtnClick(String tag) {
	}

	/**
	 * Acts on the confirm dialogs by tag. Install opens a download page. Guarantee confirm pays
	 * without a card. Cash confirm submits cash. "error dialog with call" dials the service phone.
	 * Back confirm removes this page through the host activity.
	 */
	@Override
	public void onPositiveBtnClick(String tag) {
		if (!StringUtil.isEmpty(tag)) {
			if (tag.equalsIgnoreCase("tag_install_wechat")) {
				if (getActivity() != null) {
					Uri uri = Uri.parse("http://weixin.qq.com/m");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					getActivity().startActivity(intent);
				}
			} else if (tag.equalsIgnoreCase("tag_guarantee_confirm")) {
				payWithDebitCard(false, null);
			} else if (tag.equalsIgnoreCase("tag_cash_pay_confirm")) {
				submitCashPay();
			} else if ("error dialog with call".equals(tag)) {
				if (getActivity() != null) {
					ActivityInterruptor.callPhone(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
				}
			} else if (tag.equals("tag_pay_page_back")) {
				PayForOrderBaseActivity activity = (PayForOrderBaseActivity) getActivity();
				if (activity != null) {
					activity.removeFragment(getFragmentManager(), getClass().getName());
				}
			}
		}
	}

	/**
	 * Acts on single-button dialogs by tag. The phone error reopens the update dialog. Delete
	 * confirm removes the used card. A sold-out seat returns to the flight inquiry page with
	 * clear-top flags. The gift card error queries tickets again. The risk error sends again. A
	 * repeat-pay confirm reports success.
	 */
	@Override
	public void onSingleBtnClick(String tag) {
		if (!StringUtil.isEmpty(tag)) {
			if ("ERROR_TAG_UPDATE_PHON_NO".equals(tag)) {
				showUpdatePhoneDialog();
			} else if ("tag_delete_used_card_confirm".equalsIgnoreCase(tag)) {
				removeUsedCard();
			} else if ("SEAT_SOLD_OUT".equals(tag)) {
				// The flight inquiry page is brought back, with the pages above it cleared, and
				// told the seat is sold out.
				if (getActivity() != null) {
					Intent intent = new Intent(getActivity(),
							FlightActivityProvider.getInstance().getFlightInquireActivityClass());
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.putExtra("SEAT_SOLD_OUT", true);
					startActivity(intent);
				}
			} else if ("ERROR_TAG_REFRESH_GIFT_CARD".equals(tag)) {
				refreshTicketInfo();
			} else if ("ERROR_TAG_NEED_RISKCTRL".equals(tag)) {
				// After the risk-control prompt, the submit model built earlier is sent again
				// through the fingerprint check, the progress naming the kind of card verified.
				checkFingerPayAndSubmit(new FingerPayCallback() {
					@Override
					public void onVerified(String fingerInfo) {
						sendVerifyPayment(paymentCache.isGurantee ? BasicUseTypeEnum.Guarantee : BasicUseTypeEnum.Pay,
								paymentCache.orderSubmitPaymentModel, isDebitCardSelected(paymentCache)
										? "\u9a8c\u8bc1\u50a8\u84c4\u5361..." : "\u9a8c\u8bc1\u4fe1\u7528\u5361...");
					}
				}, paymentCache.orderSubmitPaymentModel);
			} else if ("tag_repeat_pay_success_confirm".equalsIgnoreCase(tag) && payResultListener != null
					&& paymentCache.orderInfoModel != null) {
				payResultListener.creditCardPaySuccess(paymentCache.orderInfoModel.orderID,
						paymentCache.orderSubmitPaymentModel);
			}
		}
	}
}
