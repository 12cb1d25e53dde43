/*
 * A phone-number entry bar with two modes. In inland mode one numeric field is shown. In overseas
 * mode a country-code field and a number field are shown. The title text changes with the mode.
 * The AttributeSet constructor inflates the layout and starts in inland mode, and setPhoneArea
 * switches modes afterwards. Tapping the title goes to the instance's PhoneTitleClickCallBack.
 * showPhoneAreaPicker starts a pick activity with two styled options. The static setSelectPhone
 * hands a chosen index to a callback held in a static field, so every instance shares it.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.unicom.R;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.ArrayList;

public class CtripContactPhoneInforBar extends LinearLayout implements
		View.OnClickListener, CustomViewProvider {
	private TextView		phoneTitleView;
	private CtripEditText	inlandPhoneView, overseaPhoneView, countryCodeView;
	/**
	 * True shows inlandPhoneView and hides overseaLayout; false does the reverse. It is written
	 * only by setPhoneArea.
	 */
	private boolean			inlandPhoneSelected;
	private RelativeLayout	rootLayout;
	private LinearLayout	overseaLayout;
	private View			customDialogView;
	private PhoneTitleClickCallBack	phoneTitleClickCallBack;
	/**
	 * Static, so there is one slot for all instances. setphoneAreaCodeSelectCallBack writes it
	 * through an instance, and the last bar to register replaces any earlier callback.
	 */
	public static PhoneAreaSelectCallBack phoneAreaCodeCallBack;
	/**
	 * This constructor does not call initView, so no child views are inflated; only the
	 * AttributeSet constructor builds them.
	 */
	public CtripContactPhoneInforBar(Context context) {
		super(context);
	}

	public CtripContactPhoneInforBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Inflated with a null parent, so the XML root's own layout params are not applied; the
		// MATCH_PARENT params above are supplied by addView instead.
		rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.hotel_order_contact_phonebar_layout, null);
		phoneTitleView = (TextView) rootLayout
				.findViewById(R.id.phone_title);
		phoneTitleView.setOnClickListener(this);
		inlandPhoneView = (CtripEditText) rootLayout
				.findViewById(R.id.inland_phonecode);
		inlandPhoneView.setInputType(InputType.TYPE_CLASS_NUMBER);
		overseaLayout = (LinearLayout) rootLayout
				.findViewById(R.id.oversea_layout);
		countryCodeView = (CtripEditText) rootLayout.findViewById(R.id.oversea_precode);
		overseaPhoneView = (CtripEditText) rootLayout.findViewById(R.id.oversea_phonecode);
		// Sets the initial mode to inland before the root is attached: the inland field shows and
		// the title reads "境内手机".
		setPhoneArea(true);
		addView(rootLayout, layoutParams);
	}

	@Override
	public void setBackgroundColor(int color) {
		rootLayout.setBackgroundColor(color);
	}

	public void setmCustomDialogView(View mCustomDialogView) {
		this.customDialogView = mCustomDialogView;
	}

	@Override
	public View getCustomerView(String key) {
		return customDialogView;
	}

	/**
	 * Turns inlandPhoneSelected into visibility and title text. Visibility is GONE rather than
	 * INVISIBLE, so the hidden group takes no space.
	 */
	public void updatePhoneArea() {
		if (inlandPhoneSelected) {
			inlandPhoneView.setVisibility(View.VISIBLE);
			overseaLayout.setVisibility(View.GONE);
			phoneTitleView.setText("境内手机");
		} else {
			overseaLayout.setVisibility(View.VISIBLE);
			inlandPhoneView.setVisibility(View.GONE);
			phoneTitleView.setText("境外手机");
		}
	}

	public boolean isInlandPhone() {
		return inlandPhoneSelected;
	}

	public String getCountryCode() {
		return countryCodeView.getEditorText();
	}

	public String getInlandPhone() {
		return inlandPhoneView.getEditorText();
	}

	public String getOverseaPhone() {
		return overseaPhoneView.getEditorText();
	}

	public void setInlandPhone(String phone) {
		inlandPhoneView.setEditorText(phone);
	}

	public void setOverseaPhoneCode(String phoneCode) {
		overseaPhoneView.setEditorText(phoneCode);
	}
	public void setCountryCode(String code){
		countryCodeView.setEditorText(code);
	}
	public void setPhoneArea(boolean isInland) {
		inlandPhoneSelected = isInland;
		updatePhoneArea();
	}

	/**
	 * The flag maps in reverse of its name. false attaches the watcher to the inland field, and
	 * true attaches it to the overseas number field. The country-code field never gets one here.
	 */
	public void setPhoneWatchListener(TextWatcher watchListener, boolean isInnerPhone) {
		if (!isInnerPhone) {
			inlandPhoneView.setEditorWatchListener(watchListener);
		} else {
			overseaPhoneView.setEditorWatchListener(watchListener);
		}
	}

	/**
	 * Acts only when isInnerPhone is false, giving the code to the inland field; true changes
	 * nothing.
	 */
	public void setPhoneActionCode(String code, boolean isInnerPhone) {
		if (!isInnerPhone) {
			inlandPhoneView.setmActionCode(code);
		}
	}

	public void setmPhoneTitleOnClickCallBack(PhoneTitleClickCallBack phoneTitleClickCallBack) {
		this.phoneTitleClickCallBack = phoneTitleClickCallBack;
	}

	@Override
	public void onClick(View v) {
		if (phoneTitleClickCallBack != null) {
			phoneTitleClickCallBack.onPhoneTitleClick();
		}
	}
	
	/**
	 * Restricting the intent to this app's package means only an activity inside the app can
	 * answer the ACTION_PICK with this MIME type. It is started from the fragment's activity, so
	 * the result arrives in that activity's onActivityResult with requestCode, not in the
	 * fragment's.
	 */
	private void startPhonePicker(Fragment fragment, ArrayList options,
			String title, int currentIndex, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.putStringArrayListExtra("options", options);
		intent.putExtra("current_index", currentIndex);
		intent.putExtra("title", title);
		intent.putExtra("title_gravity", Gravity.CENTER);
		intent.putExtra("pick_item_gravity", Gravity.CENTER);
		intent.putExtra("pick_item_size", true);
		intent.setType("ctrip.android.data/option");
		intent.setPackage(fragment.getActivity().getPackageName());
		fragment.getActivity().startActivityForResult(intent, requestCode);
	}

	public void showPhoneAreaPicker(Fragment fragment, int currentIndex) {
		// Logged before the attachment check, so a tap is logged even when nothing opens.
		CtripActionLogUtil.logCode("c_phone_select");
		// getActivity is null when the fragment is detached; then no picker is started.
		if(fragment.getActivity() != null) {
			ArrayList<CharSequence> options = new ArrayList<CharSequence>();
			SpannableStringBuilder itemOne = new SpannableStringBuilder();
			String innerPhone = "境内手机";
			// "境内手机" is 4 characters and the whole item is 11. Characters 0 to 4 get the 15 style
			// and characters 4 to 11, the bracketed note, get the 12 style. The second item is
			// split the same way.
			itemOne.append(innerPhone).append("（不含港澳台）");
			itemOne.setSpan(new TextAppearanceSpan(fragment.getActivity(), R.style.text_15_000000), 0,
					innerPhone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			itemOne.setSpan(new TextAppearanceSpan(fragment.getActivity(), R.style.text_12_000000),
					innerPhone.length(), itemOne.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			SpannableStringBuilder itemTwo = new SpannableStringBuilder();
			String globalPhone = "境外手机";
			itemTwo.append(globalPhone).append("（需国家区号）");
			itemTwo.setSpan(new TextAppearanceSpan(fragment.getActivity(), R.style.text_15_000000),
					0, globalPhone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			itemTwo.setSpan(new TextAppearanceSpan(fragment.getActivity(), R.style.text_12_000000),
					globalPhone.length(), itemTwo.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Index 0 is inland and index 1 is overseas. currentIndex and the index later passed
			// to setSelectPhone refer to this order.
			options.add(itemOne);
			options.add(itemTwo);
			// The activity's onActivityResult has to match request code 1003 to identify this
			// picker's result.
			startPhonePicker(fragment, options, getResources().getString(
					R.string.selectPhoneArea), currentIndex, 1003);
		}
	}

	/**
	 * Static, so it can be called without an instance. It forwards the index to the shared
	 * callback and does nothing if none has been registered.
	 */
	public static void setSelectPhone(int index) {
		if(phoneAreaCodeCallBack != null) {
			phoneAreaCodeCallBack.onAreaPhoneCodeSelect(index);
		}
	}

	public CtripEditText getmOverseaPhoneView() {
		return overseaPhoneView;
	}

	public CtripEditText getInlandPhoneView() {
		return inlandPhoneView;
	}

	public CtripEditText getCountryCodeView() {
		return countryCodeView;
	}
	
	public void setphoneAreaCodeSelectCallBack(PhoneAreaSelectCallBack phoneAreaCodeCallBack) {
		this.phoneAreaCodeCallBack = phoneAreaCodeCallBack;
	}
	
	/**
	 * Each of the three inner edit fields gets its own hide call, so the keyboard is dismissed
	 * whichever of them holds focus.
	 */
	public void hideKeyboard(){
		KeyboardHelper.hideSoftInput(inlandPhoneView.getmEditText());
		KeyboardHelper.hideSoftInput(countryCodeView.getmEditText());
		KeyboardHelper.hideSoftInput(overseaPhoneView.getmEditText());
	}
}
