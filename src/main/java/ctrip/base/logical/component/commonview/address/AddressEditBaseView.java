/*
 * Abstract fragment that adds or edits a delivery address. onCreateView fills the form from the
 * model, onResume resolves province, city and district IDs and lists from the local database by
 * name and attaches text watchers, and the pickers from getCustomerView cascade downward, clearing
 * the lower levels on each pick. Submitting copies the fields into the model, validates them with
 * AddressValidator and sends an add or edit request; deleting goes through a confirmation dialog.
 * One shared callback handles the add, edit, delete and district-download replies, closing the
 * page and notifying both listeners on success; the subclass type sets the scene code, contact
 * picking and validation rules.
 */
package ctrip.base.logical.component.commonview.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.IMMResult;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.fragment.dialog.DialogDismissListener;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ContactsUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.widget.AddressDropdownView;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.OnDropdownItemClickListener;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.other.model.OtherCantonDataSynchronizeModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.viewmodel.CityCantonModel;
import ctrip.business.viewmodel.ProvinceCityModel;
import ctrip.business.viewmodel.ProvinceModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.system.LoadSender;
import ctrip.sender.widget.AddressSender;

import java.util.ArrayList;

/**
 * 地址修改或添加View <br>
 * 详细说明：<br>
 * 1.可以修改或者添加新地址信息<br>
 * 2.可以使用手机通讯录<br>
 * 3.判断收件人，省、市、区、地址、邮编等信息是否为空，如果为空不允许提交<br>
 * 4.地址编辑页面可以删除已有地址信息<br>
 */
public abstract class AddressEditBaseView extends CtripServiceFragment implements CustomViewProvider,
		DialogButtonListener2, DialogDismissListener {
	/**
	 * Set from getActivity() in onCreateView and used for the input method service, the dropdown
	 * views and the activity-type checks before sending, so any method using it needs onCreateView
	 * to have run first.
	 */
	protected Context context;
	/**
	 * Its title button is the submit action: titleListener sends the menu click to submitAddress
	 * and the back click to closing the page.
	 */
	protected CtripTitleView titleView;

	/** 通讯录用于联系人 */
	private Button gotoContactsButton;

	/** 地址编辑监听器 */
	protected AddressEditListener addressListener, extraListener;

	/** 默认地址 */
	public CustomerAddressItemModel addressModel;

	/** 省份列表 */
	protected ArrayList<ProvinceModel> provinceList;
	/** 当前省 */
	protected ProvinceModel province;
	/** 城市列表 */
	protected ArrayList<ProvinceCityModel> cityList;
	protected ProvinceCityModel city;
	/** 区域列表 */
	protected ArrayList<CityCantonModel> cantonList;
	protected CityCantonModel canton;

	/** Layout */
	protected View rootView;
	/** 省份 */
	protected CtripInfoBar provinceBar;
	/** 城市 */
	protected CtripInfoBar cityBar;
	/** 区域 */
	protected CtripInfoBar cantonBar;
	/** 收件人 */
	protected CtripEditableInfoBar receiverBar;
	/** 地址 */
	protected CtripEditableInfoBar addressBar;
	/** 邮编 */
	protected CtripEditableInfoBar postCodeBar;
	/** 手机 */
	protected CtripEditableInfoBar phoneBar;

	/** 地址最长限制 */
	protected final int addressMaxLength = 100;

	/** 收件人最长限制 */
	protected final int receiverMaxLength= 30;

	/** 快递类型 */
	protected EFlightDeliveryType deliveryType = EFlightDeliveryType.eDelivery;

	/** 省名称 */
	protected String provinceName = "";
	/** 市名称 */
	protected String cityName = "";
	/** 区域名称 */
	protected String cantonName = "";

	/** 是否可检查地址选项是否可选(true 可选 false 必选) */
	protected boolean regionOptional = false;

	/** 是否添加，如果非添加则为修改 */
	protected boolean isAdd;
	/** 场景码 */
	protected int sceneCode;
	/**回调更新UI*/
	private BusinessCallback businessCallback = new BusinessCallback() {

		// Tags are matched with contains, so any tag holding a sender method name counts. A failed
		// district download only clears the loading flag, so a later page can start it again, and
		// it shows no dialog.
		@Override
		public void onFail(String tag,
				ResponseModel responseModel, boolean isCache) {
			if(tag.contains("sendGetCantonData")){
				AppConfigUtil.setCantonDataLoading(false);
				return;
			}
			// Error code 90001 gets a two-button dialog built from the network-unconnected
			// strings; its positive button, tagged NETFAIL_CALL, dials the service phone in
			// onPositiveBtnClick. Every other failure goes to the generic error dialog.
			if(responseModel != null && responseModel.getErrorCode() == 90001){
				String dialogContent = CtripBaseApplication.getInstance().getResources().getString(R.string.commom_error_net_unconnect);
				String Dialogtitle = CtripBaseApplication.getInstance().getResources().getString(R.string.commom_error_net_unconnect_title);
				CtripDialogExchangeModel dialogModel = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
						"NETFAIL_CALL").setNegativeText("知道了").setPostiveText("拨打电话")
						.setDialogTitle(Dialogtitle).setBackable(false).setSpaceable(false).setDialogContext(dialogContent).creat();
				// Showing the dialog needs the support fragment manager of the app's base activity
				// class, so nothing is shown when the host is gone or of another type.
				if(getActivity() != null && getActivity() instanceof CtripBaseActivityV2){
					CtripBaseActivityV2 activityV2 = (CtripBaseActivityV2) getActivity();
					DialogHelper2.showDialog(activityV2.getSupportFragmentManager(), dialogModel, AddressEditBaseView.this, activityV2);
				}
			}else{
				if(getActivity() != null){
					DialogHelper2.showErrorDialog(responseModel, AddressEditBaseView.this, (CtripBaseActivityV2) getActivity(),true);
				}
			}
		}

		@Override
		public void onSuccess(String tag, ResponseModel responseModel, boolean isCache) {
			addressModel = addressModel.clone();
			// Add and edit both close the page first. Add reports onAddressChanged and edit
			// reports onAddressSaved, each to addressListener and then to extraListener, skipping
			// a null listener.
			if (tag.contains("sendAddAddress") || tag.contains("sendEditAddress")) {
				if (isAdd) {
					dismissSelf();
					if (null != addressListener) {
						addressListener.onAddressChanged(addressModel);
					}
					if (null != extraListener) {
						extraListener.onAddressChanged(addressModel);
					}
				} else {
					dismissSelf();
					if (null != addressListener) {
						addressListener.onAddressSaved(addressModel);
					}
					if (null != extraListener) {
						extraListener.onAddressSaved(addressModel);
					}
				}

			} else if (tag.contains("sendDeleteAddress")) {
				// A completed delete closes the page and passes the address's inforID to both
				// listeners through onError, the only delete notification in this class.
				dismissSelf();
				if (null != addressListener) {
					addressListener.onError(addressModel.inforID);
				}
				if (null != extraListener) {
					extraListener.onError(addressModel.inforID);
				}
			} else if (tag.contains("sendGetCantonData")) {
				// A successful canton download clears the loading flag so a later download can
				// start, and the province picker of this page reads the provinces it brought.
				AppConfigUtil.setCantonDataLoading(false);
				loadProvinces();
			}
		}
	};

	/**
	 * Leaves addressModel null and isAdd false, so onCreateView and onResume skip the blocks that
	 * read from the model.
	 */
	public AddressEditBaseView() {

	}

	/**
	 * @param addressModel
	 *            address to add or edit; a copy is kept
	 * @param isAdd
	 *            true to add a new address, false to edit
	 */
	public AddressEditBaseView(CustomerAddressItemModel addressModel, boolean isAdd) {
		this.addressModel = addressModel.clone();
		this.isAdd = isAdd;
		// Reads the provinces at construction, so the province picker has data before onResume
		// reloads the list.
		loadProvinces();
	}

	/**
	 * Single-button alert whose text comes from a string resource; the tag comes back through
	 * onSingleBtnClick, which moves focus to the field the alert names.
	 */
	final void showAlertDialog(int contentId, String tag) {
		CtripDialogExchangeModel dialogModel = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag)
				.setBackable(false).setSpaceable(true)
				.setDialogContext(CtripBaseApplication.getInstance().getString(contentId)).creat();
		showDialogFragment(dialogModel);
	}



	/**
	 * 根据选择的联系人填充联系人、手机、地址以及邮编信息
	 * 
	 * @param contactUri
	 */
	private void fillContactInfo(Uri contactUri) {
		// Every lookup goes by the contact ID resolved from the picked URI. A field with no value
		// is set to empty text, so old form content is overwritten, not kept.
		long contactId = ContactsUtil.getContactId(context, contactUri);
		String name = ContactsUtil.getContactName(context, contactId);
		receiverBar.setEditorText(TextUtils.isEmpty(name) ? "" : name);

		String phone = ContactsUtil.getContactPhone(context, contactId);
		phoneBar.setEditorText(TextUtils.isEmpty(phone) ? "" : phone);

		String[] addressCode = ContactsUtil.getContactAddress(context, contactId);
		String address = "";
		String post = "";
		// The address array holds the street at index 0 and the postal code at index 1; with no
		// address both fields become empty.
		if (addressCode != null) {
			address = addressCode[0];
			post = addressCode[1];
		}
		addressBar.setEditorText(TextUtils.isEmpty(address) ? "" : address);
		postCodeBar.setEditorText(TextUtils.isEmpty(post) ? "" : post);
	}

	private void showKeyboard(final View view) {
		// Focus is requested before showSoftInput, which acts on the focused view, and a layout of
		// the root view is posted 300 ms later.
		view.requestFocus();
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		IMMResult result = new IMMResult();
		inputMethodManager.showSoftInput(view, 0, result);

		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				view.getRootView().requestLayout();
			}
		}, 300);
	}

	/**
	 * Uses the address field's window token, which serves any field in the same window. It runs on
	 * back, submit, scroll touches, picker opening, hiding and view destruction.
	 */
	final void hideKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		IMMResult result = new IMMResult();
		inputMethodManager.hideSoftInputFromWindow(addressBar
				.getmEditText().getWindowToken(), 0, result);

		// The layout is refreshed 500 ms after hiding. The view is read when posting, as the
		// fragment has none by then once it is left.
		final View view = getView();
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				view.requestLayout();
			}
		}, 500);
	}

	/**
	 * Request code 1 is the one onActivityResult matches to fill the form; this is reached only
	 * after the user accepts the contacts-access dialog.
	 */
	private void pickContact() {
		if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			// The contact item MIME type asks a picker for a single contact; the returned URI is
			// resolved in fillContactInfo.
			intent.setType("vnd.android.cursor.item/contact");
			startActivityForResult(intent, 1);
		}
	}

	/**
	 * Two-button dialog tagged dialog_contacts_auth: its positive button leads to pickContact
	 * through onPositiveBtnClick, and its negative button does nothing because onNegtiveBtnClick
	 * only checks delete_address.
	 */
	final void showContactsAuthDialog() {
		Resources res = getResources();
		CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
				"dialog_contacts_auth");
		builder.setBackable(true).setSpaceable(true);
		builder.setDialogTitle(getString(R.string.title_alert)).setDialogContext(
				res.getString(R.string.dialog_contacts_auth_content));
		builder.setPostiveText(res.getString(R.string.dialog_contacts_auth_permit));
		builder.setNegativeText(res.getString(R.string.dialog_contacts_auth_refuse));
		DialogHelper2.showDialog(getActivity().getSupportFragmentManager(), builder.creat(), this, null);
	}


	protected TitleViewListener titleListener = new TitleViewListener() {

		@Override
		public void onBackClick(View view) {
			hideKeyboard();
			dismissSelf();
		}

		@Override
		public void onMenuClick(View view) {
			submitAddress();
		}

	};

	/**
	 * 提交当前保存并且提交
	 */
	protected void submitAddress() {
		switch (sceneCode) {
		case 153:
			if (deliveryType == EFlightDeliveryType.eDelivery) {
			} else if (deliveryType == EFlightDeliveryType.eExpress) {
			}
			break;
		}
		
		// 添加或修改地址需要关闭键盘
		hideKeyboard();
		
		//处理去除多余空格
		addressModel.address = addressBar.getEditorText().replace(" ", "");
		// Region names come from the picker fields, not from the bars, so the model holds what the
		// dropdowns chose; the IDs were already written by the pickers and by onResume.
		addressModel.cantonName = cantonName;
		addressModel.cityName = cityName;
		addressModel.postCode = postCodeBar.getEditorText();
		addressModel.provinceName = provinceName;
		// The recipient loses every space, not only the outer ones: " a b c " becomes "abc".
		addressModel.recipient = receiverBar.getEditorText().trim().replace(" ", "");
		addressModel.mobilephone = phoneBar.getEditorText();
		// The result is -1 when the address is valid, otherwise the string resource ID of the
		// message to show. The last argument is false only on the city-send page.
		int checkModel = AddressValidator.checkAddress(addressModel, regionOptional, !(this instanceof AddressEditForCitySend));			
		
		// Train pages use the receiver-aware check instead, and its result replaces the general
		// one.
		if(this instanceof AddressEditForTrain){
			checkModel = AddressValidator.checkAddressWithReceiver(addressModel, regionOptional, !(this instanceof AddressEditForCitySend));	
		}
		
		if (checkModel == -1) { // 校验合法

			SenderResultModel infoModel = null;

				if (isAdd) {
					infoModel = AddressSender.getInstance().sendAddAddress(addressModel, "2");
				} else {
					infoModel = AddressSender.getInstance().sendEditAddress(addressModel, "2");
				}

			hideKeyboard();

			// The request is sent only when the host is the app's base activity class; otherwise
			// the form stays open and nothing is sent.
			if (context instanceof CtripBaseActivityV2) {
				CtripBussinessExchangeModel businessExchangeModel = new BussinessSendModelBuilder(infoModel).setFlagC(false)
						.setSubtitle("保存中…")
						.setFlagF(true).setFlagD(true)
						.build();
				// The shared businessCallback routes the reply by sender tag to the add/edit
				// branch of onSuccess.
				businessExchangeModel.setCallback(businessCallback);
				BusinessDialogHelper.sendBusiness(businessExchangeModel,
						AddressEditBaseView.this,
						(CtripBaseActivityV2) getActivity());
			}

		} else {
			// Train pages map each message group to its own tag so that onSingleBtnClick can focus
			// the matching field after the alert; other pages use alert_other, which
			// onSingleBtnClick does not act on.
			if (this instanceof AddressEditForTrain) {
				if(checkModel == R.string.error_receiver_missing 
						|| checkModel == R.string.error_invalid_receiver 
						|| checkModel == R.string.error_invalid_receiver_too_long){
					showAlertDialog(checkModel, "alert_recevier_invaid");
				}else if(checkModel == R.string.alert_no_province_selected){
					showAlertDialog(checkModel, "alert_noprovince");
				} else if (checkModel == R.string.alert_no_city_selected) {
					showAlertDialog(checkModel, "alert_nocity");
				} else if (checkModel == R.string.alert_no_canton_selected2) {
					showAlertDialog(checkModel, "alert_nocanton");
				} else if (checkModel == R.string.error_address_missing 
						|| checkModel == R.string.error_too_long_address) {
					showAlertDialog(checkModel, "alert_noaddress");
				} else if (checkModel == R.string.error_postcode_missing || checkModel == R.string.error_no_postcode) {
					showAlertDialog(checkModel, "alert_nopost");
				}
			} else {
					showAlertDialog(checkModel, "alert_other");
			}
		}

	}

	/**
	 * Second listener, notified after addressListener on every success path of businessCallback;
	 * it may stay null.
	 */
	public void setExtraListener(AddressEditListener extraListener) {
		this.extraListener = extraListener;
	}

	/**
	 * 刷新提交按钮：当前总是可点击
	 */
	protected void setTitleButtonEnabled(boolean enable) {
		// The submit listener is bound again on every call, so refreshing the state always leaves
		// titleListener in place.
		titleView.setClickable(true);
		titleView.setTitleButtonEnable(true);
		titleView.setOnTitleClickListener(titleListener);
	}

	/**
	 * 每次界面填充信息回来更新按钮状态
	 */
	protected void refreshSubmitState() {
		// 收件人信息为空或者只有空格
		if (receiverBar.getEditorText().toString().trim().length() < 1) {
			setTitleButtonEnabled(false);
			return;
		}
		// 地址为空或者只有空格
		if (addressBar.getEditorText().toString().trim().length() < 1) {
			setTitleButtonEnabled(false);
			return;
		}
		// 邮政编码为空或者只有空格
		if (postCodeBar.getEditorText().toString().trim().length() < 1) {
			setTitleButtonEnabled(false);
			return;
		}

		// 省市区必选
		if (!regionOptional) {

			// 省份为空
			if (StringUtil.emptyOrNull(provinceName)) {
				// The region names are checked only when regionOptional is false, in the order
				// province, district, city.
				setTitleButtonEnabled(false);
				return;
			}
			// 地区为空
			if (StringUtil.emptyOrNull(cantonName)) {
				setTitleButtonEnabled(false);
				return;
			}

			// 城市为空
			if (StringUtil.emptyOrNull(cityName)) {
				setTitleButtonEnabled(false);
				return;
			}
		}
		setTitleButtonEnabled(true);
	}

	/**
	 * Primary listener; businessCallback notifies it before extraListener and skips it when it is
	 * null.
	 */
	protected void setAddressListener(AddressEditListener addressListener) {
		this.addressListener = addressListener;
	}

	/**
	 * 从数据库中拿到全部省份信息
	 */
	protected void loadProvinces() {
		// Replaces provinceList with a fresh database read; it is called from the constructor and
		// after a district download succeeds, so the picker sees the new data.
		provinceList = DatabaseAccess.getProvinces();
	}

	/** 省份选择栏点击 */
	protected View.OnClickListener provinceBarClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The keyboard is hidden before the picker opens; the dialog tag chooses which view
			// getCustomerView builds.
			hideKeyboard();
			showDialogFragment(new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "province_listview")
					.setBackable(true).setSpaceable(true).creat());
		}
	};

	/** 城市选择栏点击 */
	protected View.OnClickListener cityBarClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			hideKeyboard();
			showDialogFragment(new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "city_listview")
					.setBackable(true).setSpaceable(true).creat());
		}
	};

	/** 区域选择栏点击 */
	protected View.OnClickListener cantonBarClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			hideKeyboard();
			showDialogFragment(new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "canton_listview")
					.setBackable(true).setSpaceable(true).creat());
		}
	};

	@Override
	public View getCustomerView(String tag) {
		// Builds the picker for one of three tags; any other tag gets null.
		View v = null;
		if ("province_listview".equals(tag)) {
			AddressDropdownView dropdownView = new AddressDropdownView(context);
			// Shows the list from loadProvinces or onResume, with the current province name marked
			// as selected.
			dropdownView.setDatas(provinceList);
			dropdownView.setTitleText("选择省");
			dropdownView.setSelected(provinceName);
			dropdownView.setOnDropdownItemClickListener(new OnDropdownItemClickListener() {

				@Override
				public void onDropdownItemClick(Object o, int pos) {
					// Any item that isn't a ProvinceModel clears the province: the ID becomes -1,
					// the name empty and the bar shows the prompt text.
					if (o instanceof ProvinceModel) {
						ProvinceModel province = (ProvinceModel) o;
						provinceName = province.getName();
						provinceBar.setValueText(provinceName);
						addressModel.provinceID = StringUtil.toInt(province.getId());
					} else {
						addressModel.provinceID = -1;
						provinceName = "";
						provinceBar.setValueText("请选择");
					}

					addressModel.provinceName = provinceName;
					// A new province reloads the cities for the new ID (or -1 when cleared) and
					// resets city and district in both the fields and the model, so a city from
					// another province cannot stay selected. The district list stays null until a
					// city is picked.
					cityList = DatabaseAccess.getCitiesByProvinceId(String.valueOf(addressModel.provinceID));
					cityName = "";
					addressModel.cityName = "";
					addressModel.cityID = -1;
					cityBar.setValueText("请选择");

					cantonList = null;
					cantonName = "";
					addressModel.cantonName = "";
					addressModel.cantonID = -1;
					cantonBar.setValueText("请选择");

					// The button is turned off and then refreshSubmitState recomputes it with the
					// now-empty city and district names.
					setTitleButtonEnabled(false);

					refreshSubmitState();
				}
			});
			dropdownView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

			v = dropdownView;
		} else if ("city_listview".equals(tag)) {
			AddressDropdownView dropdownView = new AddressDropdownView(context);
			// The city list comes from the last province pick or from onResume.
			dropdownView.setDatas(cityList);
			dropdownView.setTitleText("选择市");
			dropdownView.setSelected(cityName);
			dropdownView.setOnDropdownItemClickListener(new OnDropdownItemClickListener() {

				@Override
				public void onDropdownItemClick(Object o, int pos) {
					if (o instanceof ProvinceCityModel) {
						ProvinceCityModel city = (ProvinceCityModel) o;
						cityName = city.getName();
						addressModel.cityID = StringUtil.toInt(city.getId());
						cityBar.setValueText(cityName);
					} else {
						addressModel.cityID = -1;
						cityName = "";
						cityBar.setValueText("请选择");
					}
					addressModel.cityName = cityName;
					// A new city reloads the districts by city ID and clears only the district;
					// the province stays as chosen.
					cantonList = DatabaseAccess.getDistrictsByCityId(String.valueOf(addressModel.cityID));
					cantonName = "";
					addressModel.cantonName = "";
					addressModel.cantonID = -1;
					cantonBar.setValueText("请选择");

					setTitleButtonEnabled(false);

					refreshSubmitState();
				}
			});
			dropdownView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

			v = dropdownView;
		} else if ("canton_listview".equals(tag)) {
			AddressDropdownView dropdownView = new AddressDropdownView(context);
			dropdownView.setDatas(cantonList);
			dropdownView.setTitleText("选择区");
			dropdownView.setSelected(cantonName);
			dropdownView.setOnDropdownItemClickListener(new OnDropdownItemClickListener() {

				@Override
				public void onDropdownItemClick(Object o, int pos) {
					// Lowest level: only the district ID and name change, with the ID read from
					// getCanton and the name from getCantonName.
					if (o instanceof CityCantonModel) {
						CityCantonModel canton = (CityCantonModel) o;
						cantonName = canton.getCantonName();
						addressModel.cantonID = StringUtil.toInt(canton.getCanton());
						cantonBar.setValueText(cantonName);
					} else {
						addressModel.cantonID = -1;
						cantonName = "";
						cantonBar.setValueText("请选择");
					}
					addressModel.cantonName = cantonName;
					setTitleButtonEnabled(false);

					refreshSubmitState();
				}
			});
			dropdownView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

			v = dropdownView;
		}

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// 区域数据未在加载且需要更新时，下载区域数据
		if (context instanceof CtripBaseActivityV2 && !AppConfigUtil.isCantonDataLoading()
				&& DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_6) == 1) {
			// The flag is set before sending, so a page opened in the meantime does not start a
			// second download; both callback paths clear it.
			AppConfigUtil.setCantonDataLoading(true);
			SenderResultModel infoModel = LoadSender.getInstance().sendGetCantonData(3);
			BussinessSendModelBuilder businessSendModelBuilder = new BussinessSendModelBuilder(infoModel);
			businessSendModelBuilder.setFlagE(true).setBusinessCallback(businessCallback);
			BusinessDialogHelper.sendBusiness(businessSendModelBuilder.build(),
					AddressEditBaseView.this, (CtripBaseActivityV2) getActivity());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			// A cancelled pick or an empty result leaves the fields
			// unchanged.
			if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
				Uri contactData = data.getData();
				fillContactInfo(contactData);
			}
			break;
		}

		// Super is called after handling, for every request code.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Set to the add code first, then overwritten below according to isAdd.
		PageCode = "widget_address_added";

		// Inflated without a parent; the fragment framework attaches the returned root view.
		rootView = inflater.inflate(R.layout.base_address_edit_layout, null);
		titleView = (CtripTitleView) rootView.findViewById(R.id.address_edit_title);
		// Assigned after inflating; every later use of context in this method depends on it.
		context = getActivity();
		
		titleView.setOnTitleClickListener(titleListener);
		titleView.setTitleButtonText(getResources().getString(R.string.finish));

		if (isAdd) {
			
			PageCode = "widget_address_added";
			
			titleView.setTitleText(getResources().getString(R.string.title_userinfo_add_address));
		} else {
			
			PageCode = "widget_address_edit";
			
			titleView.setTitleText(getResources().getString(R.string.title_userinfo_edit_address));
		}

		/* 滚动的scrollview的触摸事件 */
		((ScrollView) rootView.findViewById(R.id.scroll_address_edit)).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touching the scroll area hides the keyboard on both down and up; returning false
				// lets the scroll view still handle the touch.
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
					hideKeyboard();
				}
				return false;
			}
		});

		gotoContactsButton = (Button) rootView.findViewById(R.id.goto_contacts_btn);
		phoneBar = (CtripEditableInfoBar) rootView.findViewById(R.id.phone_infobar);

		receiverBar = (CtripEditableInfoBar) rootView.findViewById(R.id.address_edit_receiver);

		// 新增地址时（同城配送除外）
		if (isAdd && !(this instanceof AddressEditForCitySend)) {
			// A new address starts the recipient with the bar's default value, except on the
			// city-send page.
			receiverBar.initDefaultValue();
		}

		addressBar = (CtripEditableInfoBar) rootView.findViewById(R.id.address_edit_address);
		postCodeBar = (CtripEditableInfoBar) rootView.findViewById(R.id.address_edit_code);

		provinceBar = (CtripInfoBar) rootView.findViewById(R.id.spinner_province);
		cityBar = (CtripInfoBar) rootView.findViewById(R.id.spinner_city);
		cantonBar = (CtripInfoBar) rootView.findViewById(R.id.spinner_area);

		provinceBar.setOnClickListener(provinceBarClickListener);
		cityBar.setOnClickListener(cityBarClickListener);
		cantonBar.setOnClickListener(cantonBarClickListener);

		/* 设置联系人所在城市信息 */
		if (addressModel != null) {

			// provinceName is left to onResume, which reads it from the model; the city and
			// district names are copied here so that refreshSubmitState and the pickers see them.
			cityName = addressModel.cityName;
			cantonName = addressModel.cantonName;
			provinceBar.setValueText(addressModel.provinceName);
			cityBar.setValueText(addressModel.cityName);
			cantonBar.setValueText(addressModel.cantonName);

			postCodeBar.setEditorText(addressModel.postCode);
			addressBar.setEditorText(addressModel.address);
			receiverBar.setEditorText(addressModel.recipient);
			phoneBar.setEditorText(addressModel.mobilephone);
			postCodeBar.setEditorPadding(2.0F, 3.0F);
			addressBar.setEditorPadding(2.0F, 3.0F);
			receiverBar.setEditorPadding(2.0F, 3.0F);
			phoneBar.setEditorPadding(2.0F, 3.0F);
		}

		TextView deleteButton = (TextView) rootView.findViewById(R.id.button_delete_address);
		// Delete appears only when editing; its click opens the confirmation dialog of
		// deleteClickListener.
		if (isAdd) {
			deleteButton.setVisibility(View.GONE);
		} else {
			deleteButton.setOnClickListener(deleteClickListener);
			deleteButton.setVisibility(View.VISIBLE);
		}

		((Activity) context).getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);

		// The subclass type sets sceneCode. Only the user-info page shows the contacts button, and
		// it is wired only when adding.
		if (this instanceof AddressEditForUserInfo) {
			gotoContactsButton.setVisibility(View.VISIBLE);
			if (isAdd) {
				gotoContactsButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showContactsAuthDialog();
					}
				});
				gotoContactsButton.setVisibility(View.VISIBLE);
			} else {
				gotoContactsButton.setVisibility(View.GONE);
			}
			sceneCode = 149;
		} else if (this instanceof AddressEditForFlight) {
			sceneCode = 153;
		} else if (this instanceof AddressEditForCitySend) {
			sceneCode = 153;
		} else if (this instanceof AddressEditForGlobal) {
			sceneCode = 152;
		} else if (this instanceof AddressEditForHotel) {
			sceneCode = 151;
		} else if (this instanceof AddressEditForTrain) {
			sceneCode = 150;
		}

		return rootView;
	}

	@Override
	public void onDestroyView() {
		// The keyboard is hidden while the view still exists, since hideKeyboard reads getView()
		// and the address field's window token.
		hideKeyboard();
		super.onDestroyView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only hiding acts here; showing the page again leaves the keyboard as it is.
		if (isHidden()) {
			hideKeyboard();
		}
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
		if (tag.equals("delete_address")) {
			switch (sceneCode) {
			case 153:
				if (deliveryType == EFlightDeliveryType.eExpress) {
				} else if (deliveryType == EFlightDeliveryType.eDelivery) {
				}
				break;
			}
		}
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		// Positive buttons are told apart by dialog tag: NETFAIL_CALL comes from onFail,
		// delete_address from deleteClickListener and dialog_contacts_auth from
		// showContactsAuthDialog.
		if (tag.equals("NETFAIL_CALL")) {
			if(getActivity() != null && getActivity() instanceof CtripBaseActivityV2){
				ActivityInterruptor.callPhone(ServicePhoneUtil.getServicePhone(),
						true, (CtripBaseActivityV2) getActivity());
			}
		}else if (tag.equals("DELETE_FAIL") || tag.equals("ADD_FAIL")) {
			// 添加或删除失败时不做处理
		} else if (tag.equals("EXCUTE")) {
			SenderResultModel infoModel = AddressSender.getInstance().sendDeleteAddress(addressModel.inforID);
			if (context instanceof CtripServerActivity) {
				CtripBussinessExchangeModel businessExchangeModel = new BussinessSendModelBuilder(infoModel).setFlagC(false)
						.setSubtitle("删除中…").setFlagF(true).setFlagD(true).build();
				businessExchangeModel.setCallback(businessCallback);
				BusinessDialogHelper.sendBusiness(businessExchangeModel, AddressEditBaseView.this,
						(CtripBaseActivityV2) getActivity());
			}
		} else if (tag.equals("delete_address")) {
			switch (sceneCode) {

			case 153:
				if (deliveryType == EFlightDeliveryType.eExpress) {

				} else if (deliveryType == EFlightDeliveryType.eDelivery) {
				}
				break;

			}

			// A confirmed delete is sent by inforID; the reply reaches the delete branch of
			// onSuccess, which closes the page.
			SenderResultModel infoModel = AddressSender.getInstance().sendDeleteAddress(addressModel.inforID);
			if (context instanceof CtripBaseActivityV2) {
				CtripBussinessExchangeModel businessExchangeModel = new BussinessSendModelBuilder(infoModel).setFlagC(false)
						.setSubtitle("删除中…").setFlagF(true).setFlagD(true).build();
				businessExchangeModel.setCallback(businessCallback);
				BusinessDialogHelper.sendBusiness(businessExchangeModel, AddressEditBaseView.this,
						(CtripBaseActivityV2) getActivity());
			}
		} else if (tag.equals("dialog_contacts_auth")) {
			pickContact();
		}
	}

	@Override
	public void onResume() {
		// Everything here needs addressModel and the bars from onCreateView; with no model the
		// IDs, lists and watchers are left unset.
		if (addressModel != null) {
			provinceName = addressModel.provinceName;
			provinceList = DatabaseAccess.getProvinces();
			String provinceId;
			// The province ID is resolved by exact name, and is "0" when the name is empty or not
			// found.
			if (StringUtil.emptyOrNull(provinceName)) {
				provinceId = "0";
			} else {
				ProvinceModel provinceModel = DatabaseAccess.getProvinceByName(provinceName);
				if (provinceModel != null) {
					provinceId = provinceModel.getId();
				} else {
					provinceId = "0";
				}
			}
			// 按名称未找到省份时再查找一次
			if (StringUtil.emptyOrNull(provinceId) || "0".equalsIgnoreCase(provinceId) || -1 == addressModel.provinceID) {
				// A model whose provinceID is -1 also gets the like-name lookup, even when the
				// exact name matched; a null result keeps the ID found so far.
				ProvinceModel provinceModel = DatabaseAccess.getProvinceModelLikeName(provinceName);
				if (provinceModel != null) {
					provinceId = provinceModel.getId();
				}
			}
			// The city list and the city and district lookups all use this ID, so their results
			// depend on the province having resolved.
			addressModel.provinceID = StringUtil.toInt(provinceId);
			cityList = DatabaseAccess.getCitiesByProvinceId(String.valueOf(addressModel.provinceID));
			// City and district IDs are looked up by name within the province (and within the city
			// for districts); when a lookup returns null, the model keeps its previous ID.
			OtherCantonDataSynchronizeModel cityModel = DatabaseAccess.getCantonByNameAndProvince(addressModel.cityName, addressModel.provinceID);
			if (cityModel != null) {
				addressModel.cityID = cityModel.cityId;
			}
			OtherCantonDataSynchronizeModel cantonModel = DatabaseAccess.getCantonByNameProvinceCity(addressModel.cantonName,
					addressModel.provinceID, addressModel.cityID);
			if (cantonModel != null) {
				addressModel.cantonID = cantonModel.cantonId;
			}
			cantonList = DatabaseAccess.getDistrictsByCityId(String.valueOf(addressModel.cityID));
			// Attached after onCreateView filled the fields, so the initial text does not call
			// refreshSubmitState; each later edit of the recipient, address or postal code does.
			receiverBar.setEditorWatchListener(receiverWatcher);
			addressBar.setEditorWatchListener(addressWatcher);
			postCodeBar.setEditorWatchListener(postCodeWatcher);
			// Sets the button state once for the values loaded from the model.
			refreshSubmitState();
		}
		super.onResume();
	}

	@Override
	public void onSingleBtnClick(String tag) {
		if ("alert_nopost".equals(tag)) {
			// After a validation alert the cursor moves to the end of the field it names and the
			// keyboard opens there; region alerts only hide the keyboard, since regions are picked
			// from lists.
			String text = postCodeBar.getmEditText().getText().toString();
			postCodeBar.getmEditText().setSelection(text.length());
			showKeyboard(postCodeBar.getmEditText());
			if (deliveryType == EFlightDeliveryType.eExpress || deliveryType != EFlightDeliveryType.eDelivery) {
			}
		} else if ("alert_noaddress".equals(tag)) {
			String text = addressBar.getmEditText().getText().toString();
			addressBar.getmEditText().setSelection(text.length());
			showKeyboard(addressBar.getmEditText());
			if (deliveryType != EFlightDeliveryType.eExpress && deliveryType == EFlightDeliveryType.eDelivery) {
			}
		} else if ("alert_nocanton".equals(tag) || "alert_nocity".equals(tag) || "alert_noprovince".equals(tag)) {
			hideKeyboard();
			if (deliveryType != EFlightDeliveryType.eExpress && deliveryType == EFlightDeliveryType.eDelivery) {
			}
		} else if ("alert_recevier_invaid".equals(tag)) {
			String text = receiverBar.getmEditText().getText().toString();
			receiverBar.getmEditText().setSelection(text.length());
			showKeyboard(receiverBar.getmEditText());
		}
	}
	
	/**删除按钮的监听*/
	protected View.OnClickListener deleteClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (sceneCode) {

			case 153:
				if (deliveryType == EFlightDeliveryType.eExpress) {
				} else if (deliveryType == EFlightDeliveryType.eDelivery) {
				}
				break;
			}

			// The confirmation is tagged delete_address; its positive button sends the delete in
			// onPositiveBtnClick.
			CtripDialogExchangeModel cancelDialogModel = new CtripDialogExchangeModelBuilder(CtripDialogType.DOUBLE,
					"delete_address").setBackable(true).setSpaceable(true)
					.setDialogContext("是否确定删除该地址？").setPostiveText("确定").setNegativeText("取消").creat();
			showDialogFragment(cancelDialogModel);

		}
	};
	
	/**以下输入变化时刷新提交按钮状态*/
	
	/** 收件人信息编辑消息监听 */
	protected TextWatcher receiverWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Every change to the recipient text runs the submit check again.
			refreshSubmitState();
		}
	};

	/** 邮编编辑消息监听 */
	protected TextWatcher postCodeWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Every change to the postal code runs the submit check again.
			refreshSubmitState();
		}
	};

	/** 地址编辑消息监听 */
	protected TextWatcher addressWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Every change to the address text runs the submit check again; the district and other
			// pickers call it themselves after a pick.
			refreshSubmitState();
		}
	};

}
