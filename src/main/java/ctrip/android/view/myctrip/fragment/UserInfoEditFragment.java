/*
 * Lets the signed-in user edit profile fields loaded from the session cache: name, gender,
 * birthday and email, plus a phone row that opens an H5 binding page. onCreateView wires the
 * views, and onActivityCreated fills them from SessionCache. Edits live in the bars and in the
 * gender and birthday fields. The save button runs validateFields, then showValidationError, then
 * submitUserInfo, which sends a clone of the cached model through UserInfoSender; sendCallback
 * reports the result. Dialogs are matched back to this fragment by tag in onPositiveBtnClick and
 * onNegtiveBtnClick, and onResume redraws the phone row on every return to the page.
 */
package ctrip.android.view.myctrip.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.unicom.R;
import ctrip.android.view.h5.url.H5MyCtripURL;
import ctrip.android.view.myctrip.util.EditTextWatcher;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.wheeldatepicker.DateSetListener;
import ctrip.base.logical.component.widget.wheeldatepicker.WheelDatePickerDialog;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.UserInfoSender;
import ctrip.sender.widget.PersonUtil;

import java.util.Calendar;

/**
 * Acts as the dialog button listener for every dialog it opens, so each dialog's tag picks the
 * action taken when a button is pressed.
 */
public class UserInfoEditFragment extends CtripServiceFragment implements
		CustomViewProvider, DialogButtonListener2 {
	CtripEditableInfoBar usernameBar;
	CtripInfoBar birthdayBar;
	private CtripInfoBar mobileBar;
	private CtripEditableInfoBar emailBar;
	private RadioGroup sexGroup;
	RadioButton maleRadio;
	RadioButton femaleRadio;
	private View sexView;
	/**
	 * Selected gender: 1 for the male radio, 0 for the female radio, -1 when neither is checked.
	 * Validation accepts only 0 or 1.
	 */
	int gender = -1;
	private int sourceFlag = 0;
	/**
	 * Birthday in the compact string form stored on the user model. An empty string means no
	 * birthday, and validation compares it as text against DateUtil.getCurrentDate().
	 */
	String birthday = "";
	String mobilePhone = "";
	/**
	 * Holds one of the two mobilephone status strings, or stays empty when the cached user has no
	 * number. The phone-row click compares against it to choose between modify and set.
	 */
	String mobileStatus = "";
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Drops a click that comes too soon after the one before, so a double tap on save
			// cannot send two requests.
			if (ClickUtil.isFastDoubleClick())
				return;
			switch (v.getId()) {
			case R.id.finish_btn:
				CtripActionLogUtil.logCode("c_save");
				validateFields();
				break;
			case R.id.edit_userbirthday_bar:
				CtripActionLogUtil.logCode("c_birthday");
				showBirthdayPicker();
				break;
			case R.id.common_titleview_text:
				CtripActionLogUtil.logCode("c_back");
				KeyboardHelper.hideSoftInput(usernameBar.getmEditText());
				// Hides the keyboard first so it does not cover the dialog. Leaving only happens
				// if the user confirms with the positive button, handled under LEAVE_DIALOG.
				showConfirmDialog(resolveString(R.string.myctrip_tip_not_save),
						LEAVE_DIALOG);
				break;
			case R.id.edit_usermobilenumber_bar://跳转绑定手机号页面
				CtripActionLogUtil.logCode("c_bind_phone");
				H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
				builder.type = "myctrip";
				builder.modelType = 5;
				builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.
						H5MyCtripURLType_bind_mobilephone;
				H5JumpModel model = builder.creator();
				// Passes the bind state to the H5 page through static fields on H5MyCtripURL,
				// which must be set before the jump. An already bound number opens in modify mode
				// with no number passed; otherwise the page gets the current number in set mode.
				if(mobileStatus.equals(getResources().getString(R.string.mobilephone_binded))){
					H5MyCtripURL.bindPhone="";
					H5MyCtripURL.bindAction="modify";
				}else{
					H5MyCtripURL.bindPhone=mobilePhone;
					H5MyCtripURL.bindAction="set";
				}
				H5JumpUtil.jump(getActivity(),model);
				break;
			}
		}

	};
	private ActivityEntry sendCallback = new ActivityEntry() {

		@Override
		public void onSenderResult(SenderResultModel senderResultModel) {

		}

		@Override
		public void onResponse(String senderCode, ResponseModel responseModel) {

		}

		@Override
		public void onSuccess(String senderCode, ResponseModel responseModel,
				boolean isCache) {
			// The response can arrive after the fragment is gone or hidden; touching resources or
			// dismissing then would fail, so the result is dropped.
			if (getActivity() == null || !isVisible()
					|| getResources() == null)
				return;
			ToastUtil.show(resolveString(R.string.myctrip_tip_save_ok));
			UserInfoEditFragment.this.dismissSelf();
		}

		@Override
		public void onFailure(String senderCode, ResponseModel responseModel,
				boolean isCache) {
			// Three outcomes. Error code 90001 gets a two-button dialog whose positive button
			// dials the service phone. A server error message is shown as given in a single-button
			// dialog. Anything else falls back to a generic save-failed dialog.
			if (responseModel != null && responseModel.getErrorCode() == 90001) {
				if (getActivity() != null) {
					CtripDialogExchangeModelBuilder dialogModelBuilder = new CtripDialogExchangeModelBuilder(
							CtripDialogType.EXCUTE, NO_NETWORK_DIALOG_FLAG);
					dialogModelBuilder
							.setDialogTitle(
									getResources()
											.getString(
													R.string.commom_error_net_unconnect_title))
							.setNegativeText(
									getResources().getString(
											R.string.yes_i_konw))
							.setPostiveText(
									getResources().getString(R.string.dial))
							.setDialogContext(
									getResources().getString(
											R.string.commom_error_net_unconnect))
							.setBackable(false).setSpaceable(false);
					if (getFragmentManager() != null) {
						DialogHelper2
								.showDialogFragment(getFragmentManager(),
										dialogModelBuilder.creat(),
										UserInfoEditFragment.this, null);
					}
				}
			} else if (responseModel != null
					&& !StringUtil.isEmpty(responseModel
							.getErrorInfo())) {
				CtripDialogExchangeModelBuilder dialogModelBuilder = new CtripDialogExchangeModelBuilder(
						ctrip.android.activity.model.CtripDialogType.SINGLE,
						"error dialog");
				dialogModelBuilder
						.setBackable(false)
						.setSpaceable(false)
						.setDialogContext(
								responseModel.getErrorInfo())
						.setDialogTitle(resolveString(R.string.title_alert))
						.setSingleText(resolveString(R.string.yes_i_konw));
				if (getFragmentManager() != null) {
					DialogHelper2.showDialogFragment(getFragmentManager(),
							dialogModelBuilder.creat(),
							UserInfoEditFragment.this, null);
				}
			} else {
				showErrorDialog(resolveString(R.string.myctrip_tip_save_fail));
			}
		}
	};
	private static final String LEAVE_DIALOG = "leave_dialog";
	private static final String NO_NETWORK_DIALOG_FLAG = "UserInfoEditFragment_NetWork_Unconnect";

	/**
	 * Looks strings up through the application's resources, not the fragment's, so it still works
	 * when the fragment is detached. It returns an empty string if those resources are null or the
	 * id is negative.
	 */
	private String resolveString(int source) {
		Resources resources = CtripBaseApplication.getInstance().getResources();
		if (resources != null && source >= 0) {
			return resources.getString(source);
		}
		return "";
	}

	private void showErrorDialog(String message) {
		// An empty message is replaced by a generic error string, so the dialog never shows blank.
		String alertMessage = StringUtil.isEmpty(message) ? CtripBaseApplication
				.getInstance().getString(R.string.train_common_error) : message;
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.SINGLE,
				"");
		dialogModelBuilder
				.setSingleText(
						CtripBaseApplication.getInstance().getString(
								R.string.train_common_iknow))
				.setDialogContext(alertMessage);
		dialogModelBuilder
				.setDialogTitle(
						CtripBaseApplication.getInstance().getString(
								R.string.train_common_dialog_title))
				.setBackable(false).setSpaceable(false);
		// Shows nothing unless the host is a CtripBaseActivityV2 with a fragment manager, because
		// the helper needs that activity type.
		if (getActivity() != null
				&& getActivity() instanceof CtripBaseActivityV2
				&& getFragmentManager() != null) {
			DialogHelper2
					.showDialogFragment(getFragmentManager(),
							dialogModelBuilder.creat(),
							UserInfoEditFragment.this,
							(CtripBaseActivityV2) getActivity());
		}
	}

	/**
	 * Shows a two-button confirm dialog. The tag comes back to onPositiveBtnClick or
	 * onNegtiveBtnClick, so callers must pass a tag those methods recognise.
	 */
	final void showConfirmDialog(String message, String tag) {
		String dialogMessage = StringUtil.isEmpty(message) ? CtripBaseApplication
				.getInstance().getString(R.string.train_common_error) : message;
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.EXCUTE,
				tag);
		dialogModelBuilder
				.setPostiveText(
						CtripBaseApplication.getInstance().getString(R.string.ok))
				.setDialogContext(dialogMessage)
				.setNegativeText(
						CtripBaseApplication.getInstance().getString(
								R.string.click_by_mistake));
		dialogModelBuilder
				.setDialogTitle(
						CtripBaseApplication.getInstance().getString(
								R.string.train_common_dialog_title))
				.setBackable(false).setSpaceable(false);
		if (getActivity() != null
				&& getActivity() instanceof CtripBaseActivityV2
				&& getFragmentManager() != null) {
			DialogHelper2
					.showDialogFragment(getFragmentManager(),
							dialogModelBuilder.creat(),
							UserInfoEditFragment.this,
							(CtripBaseActivityV2) getActivity());
		}
	}
         //显示用户手机号信息
	private void showMobileInfo() {
		// A bound number takes priority over a plain number. If neither is set, mobileStatus keeps
		// whatever value it already had.
		UserInfoViewModel userInfo = SessionCache.getInstance()
				.getUserInfoViewModel();
		int bindLength=0;
		if(userInfo!=null){
			if(!userInfo.bindedMobilePhone.equals("")){
				mobilePhone = userInfo.bindedMobilePhone;
				bindLength=userInfo.bindedMobilePhone.length();
				mobileStatus = getResources().getString(
						R.string.mobilephone_binded);
			}else if(!userInfo.mobilephone.equals("")){
				mobilePhone = userInfo.mobilephone;
				bindLength=userInfo.mobilephone.length();
				mobileStatus = getResources().getString(
						R.string.mobilephone_unbinded);
			}
			if (!mobileStatus.equals("")) {
				int padding=DensityUtil.dipToPixel(5.0F);
				mobileBar.setPadding(mobileBar.getPaddingLeft(),padding,mobileBar.getPaddingRight(),padding);
				// The value is the number, a newline, then the status. Spans start at bindLength +
				// 1 to skip the newline and cover three characters. For an 11-digit number they
				// run from 12 to 15, making the first three status characters gray and 40 px.
				SpannableStringBuilder builder = new SpannableStringBuilder(
						mobilePhone + "\n" + mobileStatus);
				builder.setSpan(new ForegroundColorSpan(Color.GRAY),
						bindLength + 1,bindLength+4,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				builder.setSpan(new AbsoluteSizeSpan(40),
						bindLength + 1, bindLength+4,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				mobileBar.setValueText(builder);
			}else{
				// With no number, the row shows a hint prompting the user to bind one instead of a
				// value.
				mobileBar.setValueHintText(getResources().getString(R.string.bind_mobilephone));
			}
		}
	}
	final void showToast(String message) {
		if (!StringUtil.isEmpty(message)) {
			ToastUtil.show(message);
		}
	}

	/**
	 * Flags each invalid field by setting it as selected, so every bad field is highlighted at
	 * once. Email takes focus only when the name is valid, which leaves focus on the first bad
	 * field. The toast and the send are left to showValidationError.
	 */
	final void validateFields() {
		boolean usernameInvalid = false;
		if (StringUtil.isEmpty(usernameBar.getEditorText().toString())) {
			usernameBar.setSelected(true);
			usernameBar.requestEditFocus();
			usernameInvalid = true;
		} else {
			usernameBar.setSelected(false);
		}
		if (gender == 1 || gender == 0) {
			sexGroup.setSelected(false);
		} else {
			sexGroup.setSelected(true);
		}
		// Text comparison against today's date in the same format. An empty birthday sorts before
		// any non-empty date and passes, so the birthday is optional, while a future date fails.
		if (birthday.compareToIgnoreCase(DateUtil.getCurrentDate()) > 0) {
			birthdayBar.setSelected(true);
		} else {
			birthdayBar.setSelected(false);
		}
		String email = emailBar.getEditorText();
		if (!StringUtil.isEmpty(email)) {
			// Only a return value of 1 counts as a valid email. An empty email is allowed and is
			// never flagged.
			if (PersonUtil.isValidEMail(email) != 1) {
				emailBar.setSelected(true);
				if (!usernameInvalid) {
					emailBar.requestEditFocus();
				}
			} else {
				emailBar.setSelected(false);
			}
		} else {
			emailBar.setSelected(false);
		}
		showValidationError();
	}

	/**
	 * Checks the same rules in a fixed order (name, gender, birthday, email) and toasts only the
	 * first failure. The save request is sent only when all four pass.
	 */
	private void showValidationError() {
		if (CtripBaseApplication.getInstance().getResources() == null) {
			return;
		}
		if (StringUtil.isEmpty(usernameBar.getEditorText()
				.toString())) {
			showToast(resolveString(R.string.error_valid_no_title));
			return;
		}
		if (!(gender == 1 || gender == 0)) {
			showToast(resolveString(R.string.error_choose_gender));
			return;
		}
		if (birthday.compareToIgnoreCase(DateUtil.getCurrentDate()) > 0) {
			showToast(resolveString(R.string.error_valid_birthday));
			return;
		}
		String email = emailBar.getEditorText();
		if (!StringUtil.isEmpty(email)
				&& PersonUtil.isValidEMail(email) != 1) {
			showToast(resolveString(R.string.email_attention));
			return;
		} else {
			submitUserInfo();
		}
	}
         //选择生日
	final void showBirthdayPicker() {
		// The picker opens on the stored birthday. Picking a date updates both the stored string
		// and the year-month-day text shown on the bar.
		Calendar calendar = DateUtil.toCalendar(birthday);
		new WheelDatePickerDialog(getActivity(), calendar,
				new DateSetListener() {
					@Override
					public void onDateSet(int year, int monthOfYear,
						int dayOfMonth) {
						birthday = StringUtil.formatDate(year,
								monthOfYear, dayOfMonth);
						birthdayBar.setValueText(year + "-"
								+ monthOfYear + "-" + dayOfMonth);
					}
				}).show();
	}

	private void submitUserInfo() {
		UserInfoViewModel userInfo = new UserInfoViewModel();
		// Starts from a clone of the cached user model, so fields this page does not edit are sent
		// unchanged and the cache is not modified before the server answers.
		userInfo = SessionCache.getInstance()
				.getUserInfoViewModel().clone();
		userInfo.birthday = birthday;
		userInfo.gender = gender;
		userInfo.userName = usernameBar.getEditorText()
				.toString();
		userInfo.email = emailBar.getEditorText();
		SenderResultModel sendModel = UserInfoSender.getInstance()
				.sendUserModify(userInfo);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				sendModel);
		builder.setFlagC(false).setFlagD(true).setFlagH(true)
				.setSubtitle(resolveString(R.string.myctrip_tip_saving));
		CtripBussinessExchangeModel busModel = builder.build();
		// sendCallback receives the result, which shows a toast and closes the page on success or
		// a dialog on failure.
		busModel.addActivityEntry(sendCallback);
		BusinessDialogHelper.sendService(busModel,
				UserInfoEditFragment.this,
				(CtripBaseActivityV2) getActivity());
	}

	/**
	 * Both editable bars are null-checked, since a touch on the scroll view may arrive before the
	 * views are set up.
	 */
	protected void hideKeyboard() {
		if (usernameBar != null) {
			KeyboardHelper.hideSoftInput(usernameBar.getmEditText());
		}
		if (emailBar != null) {
			KeyboardHelper.hideSoftInput(emailBar.getmEditText());
		}
	}

	@Override
	public View getCustomerView(String tag) {
		// Only the choose_sex tag can return a view, and only once sexView is set. Every other tag
		// gets null.
		if (!StringUtil.isEmpty(tag) && tag.equalsIgnoreCase("choose_sex")) {
			if (sexView != null) {
				return sexView;
			}
		}
		return null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Reads the cached user model with no null check, so a user model must be in the session
		// cache before this fragment is shown.
		emailBar.getEditText().setmActionCode("MY0310");
		usernameBar.getEditText().setmActionCode("MY0303");
		UserInfoViewModel userInfo = SessionCache.getInstance()
				.getUserInfoViewModel();
		usernameBar.setEditorText(userInfo.userName);
		// Only 0 and 1 check a radio button. Any other stored value clears the group and resets
		// gender to -1, which validation will reject.
		switch (userInfo.gender) {
		case 0:
			gender = 0;
			femaleRadio.setChecked(true);
			break;
		case 1:
			gender = 1;
			maleRadio.setChecked(true);
			break;
		default:
			gender = -1;
			sexGroup.clearCheck();
			break;
		}
		birthday = userInfo.birthday;
		// An empty birthday, or either of the two listed placeholder values, is treated as no
		// birthday, leaving both the field and the bar empty.
		if (StringUtil.isEmpty(birthday)
				|| "00010101".equals(birthday)
				|| "19000101".equals(birthday)) {
			birthday = "";
			birthdayBar.setValueText("");
		} else {
			birthdayBar.setValueText(DateUtil
					.formatDate(birthday));
		}
		emailBar.setEditorText(userInfo.email);
		EditText mEditUserName = usernameBar.getEditText()
				.getmEditText();
		// Text watchers are added after the bars are filled, so the initial fill does not reach
		// them.
		mEditUserName.addTextChangedListener(new EditTextWatcher(
				mEditUserName));
		EditText mEditEmail = emailBar.getEditText()
				.getmEditText();
		mEditEmail.addTextChangedListener(new EditTextWatcher(
				mEditEmail));
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		PageCode = "myctrip_editaccount";
		// Inflated with no parent, so the container is not used and the layout's root layout
		// parameters are not applied.
		View view = inflater.inflate(R.layout.fragment_myctrip_userinfo_edit,
				null);
		usernameBar = (CtripEditableInfoBar) view
				.findViewById(R.id.edit_username_bar);
		usernameBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CtripActionLogUtil.logCode("c_name");
			}
		});
		usernameBar.setWeights(1f, 2f);
		birthdayBar = (CtripInfoBar) view
				.findViewById(R.id.edit_userbirthday_bar);
		birthdayBar.setOnClickListener(clickListener);
		birthdayBar.setWeights(1f, 2f);
		mobileBar = (CtripInfoBar) view
				.findViewById(R.id.edit_usermobilenumber_bar);
		mobileBar.setOnClickListener(clickListener);
		mobileBar.setWeights(1f, 2f);
		emailBar = (CtripEditableInfoBar) view
				.findViewById(R.id.edit_useremail_bar_bar);
		emailBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CtripActionLogUtil.logCode("c_email");
			}
		});
		emailBar.getmEditText().setSingleLine(true);
		emailBar.setWeights(1f, 2f);
		sexGroup = (RadioGroup) view.findViewById(R.id.edit_usersex_group);
		maleRadio = (RadioButton) view.findViewById(R.id.edit_usersex_male);
		femaleRadio = (RadioButton) view.findViewById(R.id.edit_usersex_female);
		sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The checked radio sets gender to match the values used when loading: male 1,
				// female 0.
				if (checkedId == maleRadio.getId()) {
					CtripActionLogUtil.logCode("c_male");
					gender = 1;
				}
				if (checkedId == femaleRadio.getId()) {
					CtripActionLogUtil.logCode("c_female");
					gender = 0;
				}
			}
		});
		usernameBar.setTitleStyle(R.style.text_16_515c68);
		birthdayBar.setValueStyle(R.style.text_16_515c68);
		mobileBar.setValueStyle(R.style.text_16_515c68);
		emailBar.setTitleStyle(R.style.text_16_515c68);
		Button finishBtn = (Button) view.findViewById(R.id.finish_btn);
		finishBtn.setOnClickListener(clickListener);
		TextView titleView = (TextView) view
				.findViewById(R.id.common_titleview_text);
		titleView.setOnClickListener(clickListener);
		ScrollView scrollView = (ScrollView) view
				.findViewById(R.id.scrollView);
		// Any touch or drag on the scroll view hides the keyboard. It returns false so the scroll
		// view still receives the event and can scroll.
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					hideKeyboard();
					break;
				}
				return false;
			}
		});
		return view;
	}

	@Override
	public void onNegtiveBtnClick(String dialogName) {
		// Only the leave dialog's negative button is logged. The page stays open.
		if (!StringUtil.isEmpty(dialogName)
				&& dialogName.equalsIgnoreCase(LEAVE_DIALOG)) {
			CtripActionLogUtil.logCode("c_departure_wrong");
		}
	}

	@Override
	public void onPositiveBtnClick(String dialogName) {
		if (!StringUtil.isEmpty(dialogName)) {
			// Confirming the leave dialog closes the page without saving. The no-network tag
			// starts a call to the service phone, but only from a CtripBaseActivityV2 host.
			if (dialogName.equalsIgnoreCase(LEAVE_DIALOG)) {
				CtripActionLogUtil.logCode("c_departure_confirm");
				UserInfoEditFragment.this.dismissSelf();
			}
			if (dialogName.equalsIgnoreCase(NO_NETWORK_DIALOG_FLAG)
					&& getActivity() != null
					&& getActivity() instanceof CtripBaseActivityV2) {
				ActivityInterruptor.callPhone(
						ServicePhoneUtil.getServicePhone(),
						true, (CtripBaseActivityV2) getActivity());
			}
		}
	}

	@Override
	public void onResume() {
		// Runs on every resume, so the phone row reflects any binding made on the H5 page after
		// returning from it.
		showMobileInfo();
		super.onResume();
	}
}
