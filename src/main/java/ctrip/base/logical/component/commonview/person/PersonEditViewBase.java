/*
 * Runs a fragment screen for adding or editing a saved traveller: name, ID card type, number and
 * expiry, gender, birthday, nationality and phone. onCreate takes the PersonModel, the isAdd flag
 * and cantIdCardList from the arguments. onCreateView binds the widgets and seeds the editing
 * state. onActivityCreated then calls the subclass hooks loadData, initCustomViews and
 * refreshViews. On save, the title button merges the edited ID card into the person, asks the
 * target fragment's PersonVerifier to check it, and sends it through PersonSender. senderCallback
 * reports add, edit or delete results back to that verifier. Dialog tags chosen here are routed
 * back through getCustomerView and onPositiveBtnClick.
 */
package ctrip.base.logical.component.commonview.person;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.nation.NationalityView;
import ctrip.base.logical.component.commonview.nation.OnNationSelectedListener;
import ctrip.base.logical.component.widget.AddressDropdownView;
import ctrip.base.logical.component.widget.CtripDatePicker;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.DatePickerDialog;
import ctrip.base.logical.component.widget.DatePickerListener;
import ctrip.base.logical.component.widget.DropdownItemClickListener;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.other.model.OtherNationDataSynchronizeModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.DataVeryResult;
import ctrip.sender.widget.PersonSender;
import ctrip.sender.widget.PersonUtil;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class PersonEditViewBase extends CtripServiceFragment implements
		CustomViewProvider, DialogButtonListener2 {

	/**
	 * Keys into checkStates; onCreateView seeds each key used there with "0" or "1", and
	 * onActivityCreated reads the two name keys.
	 */
	protected static String nameCNKey = "nameCN";

	protected static String nameENKey = "nameEN";

	protected static String nameCNAndENKey = "nameCN&nameEN";

	protected static String cardTypeKey = "cardType";

	protected static String cardNumKey = "cardNum";

	protected static String cardLimitKey = "cardLimit";

	protected static String genderKey = "gender";

	protected static String birthdayKey = "birthday";

	protected static String nationKey = "natoin";

	protected static String destKey = "dest";

	protected static String codeKey = "code";

	protected static String localKey = "local";
	
	protected static String phoneNumKey = "phoneNum";
	
	protected Context context;

	protected boolean isAdd;

	protected SessionCache sessionCache;

	protected int businessType;

	protected View rootView;

	protected LayoutInflater layoutInflater;

	protected CtripTextView deleteButton;

	protected RelativeLayout nameGroup;

	protected CtripInfoBar idCardValidDateBar;

	protected CtripInfoBar nationalityBar;

	protected CtripInfoBar genderBar;

	protected CtripInfoBar birthdayBar;

	protected TextView childTicketExplain;

	protected TextView childTicketExplainText;

	protected CtripInfoBar trainTicketTypeBar;

	protected View trainTicketTypeDivider;

	protected TextView nameIntroduction;

	protected TextView additionInfo;

	protected CtripInfoBar idCardTypeBar;

	protected CtripEditText nameEnEdit;

	protected CtripEditText nameCnEdit;

	protected CtripEditText nameChildEdit;

	protected LinearLayout createIdCardGroup;

	protected LinearLayout apiInfoGroup;

	protected CtripEditableInfoBar idCardNumberBar;

	protected CtripEditableInfoBar phoneNumberBar;

	protected View cardDateLine;

	protected View nationLine;

	protected View genderLine;

	protected View birthdayLine;

	protected View phoneNumberLine;

	protected View cardNumberLine;

	protected CtripTitleView titleView;

	/**
	 * ID card being edited. In add mode onCreateView creates a new one; in edit mode initFields
	 * takes person.idCardChildModel.
	 */
	protected IDCardChildModel idCardModel;

	protected PersonModel person;

	protected OtherNationDataSynchronizeModel nationModel;

	/**
	 * Birthday as a yyyyMMdd string, or "" when unknown. The date picker falls back to 19800101
	 * whenever it is shorter than 8 characters.
	 */
	protected String birthday;

	protected String mobilePhone;

	/**
	 * 1 shows male and 0 shows female; any other value, such as the 2 set in add mode, leaves the
	 * gender bar blank.
	 */
	protected int gender;

	/**
	 * Per-field flags stored as "0" or "1" strings. onCreateView puts the defaults in place before
	 * any subclass hook runs.
	 */
	protected HashMap<String, String> checkStates = new HashMap<String, String>();

	/**
	 * Set by the constructor from the concrete subclass; stays "" for any other subclass.
	 */
	protected String sourceName = "";

	/**
	 * ID card list from the arguments, replaced by an empty list when absent; it is forwarded to
	 * PersonIDCardListView by buildIdCardListView.
	 */
	public ArrayList<IDCardChildModel> cantIdCardList;

	/**
	 * The instanceof checks run while the subclass is being constructed, but they depend only on
	 * the runtime class, so they already see the final type.
	 */
	protected PersonEditViewBase() {
		if (this instanceof PersonEditViewForFastOrder) {
			sourceName = "PersonEditViewForFastOrder";
		} else if (this instanceof PersonEditViewForHotel) {
			sourceName = "PersonEditViewForHotel";
		} else if (this instanceof PersonEditViewforTrain) {
			sourceName = "PersonEditViewforTrain";
		} else if (this instanceof PersonEditViewForUserInfo) {
			sourceName = "PersonEditViewForUserInfo";
		}
	}

	/**
	 * Fills birthday, gender and nationality from a mainland ID number once
	 * PersonUtil.isValidIDCard returns 1. Nationality is always forced to the "CN" entry here,
	 * replacing any earlier choice.
	 */
	private void parseIdCard(IDCardChildModel model) {
		String idCardNo = model.iDCardNo;
		if (PersonUtil.isValidIDCard(idCardNo) == 1) {
			// 18位身份证号
			if (idCardNo.length() == 18) {
				// Characters 7–14 of an 18-digit number are read directly as yyyyMMdd.
				birthday = idCardNo.substring(6, 14);
				// The 17th character decides gender: a digit of 3 gives 3 % 2 = 1, so gender 1; a
				// digit of 4 gives gender 0.
				gender = (Integer.valueOf(idCardNo.substring(16, 17)) % 2 != 0 ? 1
						: 0);
			} else if (idCardNo.length() == 15) { // 15位身份证号
				// A 15-digit number stores a two-digit year, so "19" is prefixed; yyMMdd 850312
				// becomes 19850312. If that date is invalid, birthday and gender are left as they
				// were.
				String _date = "19" + idCardNo.substring(6, 12);
				if (StringUtil.isValidDate(_date)) {
					birthday = _date;
					gender = (Integer.valueOf(idCardNo.substring(14)) % 2 != 0 ? 1
							: 0);
				}
			}
			// Runs even when the 15-digit date was rejected, so the bars show the old birthday and
			// gender together with the forced nationality.
			updateGenderText();
			nationModel = DatabaseAccess.getNationByCode("CN");
			nationalityBar.setValueText(nationModel.nationName);
			birthdayBar
					.setValueText(DateUtil.formatDate(birthday, 7));
		}
	}

	/**
	 * Turns the numeric gender into the bar text; anything other than 0 or 1 clears it.
	 */
	private void updateGenderText() {
		if (1 == gender) {
			genderBar.setValueText(getResources().getString(
					R.string.male));
		} else if (gender == 0) {
			genderBar.setValueText(getResources().getString(
					R.string.female));
		} else {
			genderBar.setValueText("");
		}
	}

	/**
	 * A nationality code on the person takes priority. Otherwise nationModel keeps what initFields
	 * set, possibly the "CN" entry. An empty model is the last resort, so later nationName reads
	 * never hit a null model.
	 */
	private void initNationality() {
		if (!StringUtil.isEmpty(person.nationality)) {
			nationModel = DatabaseAccess.getNationByCode(person.nationality);
		}
		if (nationModel == null) {
			nationModel = new OtherNationDataSynchronizeModel();
		}
		nationalityBar.setValueText(nationModel.nationName);
		nationalityBar.setOnClickListener(nationalityClickListener);
	}

	/**
	 * Resolves a string resource id through the application's resources, then shows it with
	 * showErrorDialog.
	 */
	public void showErrorRes(int id) {
		showErrorDialog(CtripBaseApplication.getInstance().getResources()
				.getString(id));
	}

	/**
	 * Single-button dialog tagged "PERSON_ERROR"; back is disabled, and the setSpaceable(true)
	 * flag is set.
	 */
	public void showErrorDialog(String error) {
		showDialogFragment(new CtripDialogExchangeModelBuilder(
				CtripDialogType.SINGLE, "PERSON_ERROR").setBackable(false)
				.setSpaceable(true).setDialogContext(error).creat());
	}

	/**
	 * 保存、删除常用旅客的请求回调
	 */
	private BusinessCallback senderCallback = new BusinessCallback() {

		// Acts only while a target fragment exists. callName is matched by substring to tell a
		// save from a delete.
		@Override
		public void onBusinessSuccess(String callName, ResponseModel response, boolean isPollTask) {
			if (getTargetFragment() != null) {
				PersonVerifier callback = null;
				if (getTargetFragment() instanceof CtripBaseFragmentV2) {
					callback = ((CtripBaseFragmentV2) getTargetFragment())
							.getPersonCallBackByTag(getTag());
				}
				// The verifier receives a clone of person, never the instance this screen keeps
				// editing. onToggle follows the add or edit notice.
				if (callName.contains("sendEditPerson") || callName.contains("sendAddPerson")) {
					if (callback != null) {
						if(isAdd){
							callback.onPersonAdded(getTag(),
									person.clone());
						}else{
							callback.onPersonEdited(getTag(),
									person.clone());
						}
						callback.onToggle(getTag(),
								isAdd);
					}
					// The screen closes after a successful save even when no verifier was found.
					dismissSelf();
				} else if (callName.contains("sendDeletePerson")) {
					if (callback != null) {
						// For a delete, the verifier is told the removed person's inforID.
						callback.onSelectIndex(getTag(), person.inforID);
						callback.onToggle(getTag(), isAdd);
					}
					dismissSelf();
				}
			}
		}

		// Picks a failure dialog. Each tag set here is handled again in onPositiveBtnClick, which
		// is how the retry buttons work.
		@Override
		public void onBusinessFail(String callName, ResponseModel response, boolean isPollTask) {
			CtripDialogExchangeModel model = null;
			// Error code 90001 is checked before callName, so that response gets the
			// "NETFAIL_CALL" dialog for add, edit and delete alike.
			if (response != null
					&& response.getErrorCode() == 90001) {
				model = new CtripDialogExchangeModelBuilder(
						CtripDialogType.EXCUTE, "NETFAIL_CALL")
						.setNegativeText("知道了").setPostiveText("拨打电话")
						.setDialogTitle(
								CtripBaseApplication
										.getInstance()
										.getResources()
										.getString(
												R.string.commom_error_net_unconnect_title))
						.setBackable(false).setSpaceable(false)
						.setDialogContext(
								CtripBaseApplication
										.getInstance()
										.getResources()
										.getString(
												R.string.commom_error_net_unconnect))
						.creat();
				showDialogFragment(model);
			} else if (callName.contains("sendEditPerson") || callName.contains("sendAddPerson")) {
				// Add and edit failures use different tags, but onPositiveBtnClick retries both
				// through submitPerson.
				if(isAdd){
					model = new CtripDialogExchangeModelBuilder(
							CtripDialogType.EXCUTE, "ADD_FAIL")
							.setPostiveText("重试").setBackable(false)
							.setSpaceable(false).setDialogContext("新增失败！请重试。").creat();
				}else{
					model = new CtripDialogExchangeModelBuilder(
							CtripDialogType.EXCUTE, "EDIT_FAIL")
							.setPostiveText("重试").setBackable(false)
							.setSpaceable(false).setDialogContext("编辑失败！请重试。").creat();
				}
				showDialogFragment(model);
			} else if (callName.contains("sendDeletePerson")) {
				// Retrying a failed delete re-shows the confirm dialog instead of resending
				// straight away.
				model = new CtripDialogExchangeModelBuilder(
						CtripDialogType.EXCUTE, "DELETE_FAIL")
						.setPostiveText("重试").setBackable(false)
						.setSpaceable(false).setDialogContext("删除失败！请重试。").creat();
				showDialogFragment(model);
			}
		}
	};

	/**
	 * Listener for the title bar. Only the button does real work; it carries the whole save flow.
	 */
	private TitleViewListener titleClickListener = new TitleViewListener() {

		@Override
		public void onLogoClick(View v) {
			switch (businessType) {
			default:
				break;
			}
		}

		@Override
		public void onTitleClick(View v) {
		}

		// Save flow: clean the ID number, merge the card into a clone for verification, run the
		// verifier, and only if it allows the save, merge the card into person and submit. Nothing
		// happens without a target fragment, a verifier and an idCardModel.
		@Override
		public void onButtonClick(View v) {
			if (ClickUtil.isFastDoubleClick()) {
				return;
			}
			LogUtil.e("base---onButtonClick");
			switch (businessType) {

			default:
				hideKeyboard();
				// A subclass can stop the save here; the keyboard has already been hidden.
				if (interceptSave()) {
					return;
				}
				PersonVerifier callback = null;
				if (getTargetFragment() != null) {
					if (getTargetFragment() instanceof CtripBaseFragmentV2) {
						callback = ((CtripBaseFragmentV2) getTargetFragment())
								.getPersonCallBackByTag(getTag());
					}

					if (callback != null && idCardModel != null) {
						String idCardNo = null;
						// For card type 1 the number is reformatted with PersonUtil.resetIDCardNo.
						// If that result fails validation, the raw text with spaces removed is
						// used instead.
						if (idCardModel.iDCardType == 1) {
							idCardNo = PersonUtil
									.resetIDCardNo(idCardNumberBar
											.getEditorText().trim());
							// Falling back keeps whatever the user typed, so invalid input still
							// reaches the verifier, which can reject it.
							if (PersonUtil.isValidIDCard(idCardNo) != 1) {
								idCardNo = idCardNumberBar.getEditorText()
										.trim().replace(" ", "");
							}
						} else {
							idCardNo = idCardNumberBar.getEditorText().trim()
									.replace(" ", "");
						}
						// The card is attached to person before the clone is made, so verifyModel
						// carries it in idCardChildModel.
						person.idCardChildModel = idCardModel;
						if (person.idCardChildModel != null
								&& person.idCardChildModel.iDCardNo != null
								&& person.idCardChildModel.iDCardType == 1) {
							parseIdCard(person.idCardChildModel);
						}
						mobilePhone = phoneNumberBar.getEditorText().trim()
								.replace(" ", "");
						// prepareSubmitData is the subclass hook that copies the remaining fields
						// into person. It must run before the clone below, or verifyModel would
						// miss them.
						prepareSubmitData();
						// verifyModel is the copy that is checked; person's own card list stays
						// untouched until the verifier allows the save.
						PersonModel verifyModel = person.clone();
						// The cleaned number is written into idCardModel after the clone, and this
						// same idCardModel object is then placed into verifyModel's list.
						idCardModel.iDCardNo = idCardNo;
						// Merge rule for the card list: an entry with the same iDCardType is
						// replaced and marked operateType 4; otherwise the card is appended with
						// operateType 1. An empty list always takes the append branch.
						if (verifyModel.iDCardOperateItemList.size() >= 1) {
							boolean hasItem = false;
							for (int i = 0; i < verifyModel.iDCardOperateItemList
									.size(); i++) {
								if (verifyModel.iDCardOperateItemList.get(i).iDCardType == idCardModel.iDCardType) {
									idCardModel.operateType = 4;
									verifyModel.iDCardOperateItemList.set(i,
											idCardModel);
									hasItem = true;
									break;
								}
							}
							if (!hasItem) {
								idCardModel.operateType = 1;
								verifyModel.iDCardOperateItemList
										.add(idCardModel);
							}
						} else {
							idCardModel.operateType = 1;
							verifyModel.iDCardOperateItemList.add(idCardModel);
						}
						// 15位身份证号不允许提交
						if(businessType != 151){
							if (verifyModel.idCardChildModel != null) {
								if (verifyModel.idCardChildModel.iDCardType == 1) {
									if (verifyModel.idCardChildModel.iDCardNo != null) {
										if (verifyModel.idCardChildModel.iDCardNo.length() == 15) {
											showErrorDialog("根据国家法律规定，第一代居民身份证自2013年1月1日起停止使用。请填写您的18位身份证号");
											return;
										}
									}
								}
							}
						}
						// Unless businessType is 151, a 15-digit type-1 number has already stopped
						// the flow with an error dialog before reaching this call.
						DataVeryResult resultModel1 = callback.verifyPerson(
								getTag(), verifyModel);
						// A null result ends the flow quietly. Otherwise the field is first
						// rewritten with the cleaned number.
						if (resultModel1 != null) {
							idCardNumberBar.setEditorText(idCardNo);
							// isShouldExcute lets the save go ahead even when verification did not
							// pass.
							if (resultModel1.isVarifyPass()
									|| resultModel1.isShouldExcute()) {
								if (person.iDCardOperateItemList.size() >= 1) {
									boolean hasItem = false;
									for (int i = 0; i < person.iDCardOperateItemList
											.size(); i++) {
										if (person.iDCardOperateItemList
												.get(i).iDCardType == idCardModel.iDCardType) {
											idCardModel.operateType = 4;
											person.iDCardOperateItemList.set(i,
													idCardModel);
											hasItem = true;
											break;
										}
									}
									if (!hasItem) {
										idCardModel.operateType = 1;
										person.iDCardOperateItemList
												.add(idCardModel);
									}
								} else {
									idCardModel.operateType = 1;
									person.iDCardOperateItemList
											.add(idCardModel);
								}
								// A non-empty legal name from the verifier overrides nameFinal
								// just before sending.
								if (!StringUtil.isEmpty(resultModel1
										.getNameInLaw())) {
									person.nameFinal = resultModel1
											.getNameInLaw();
								}
								submitPerson();
							} else if (resultModel1.getErrorInfo() > 0) {
								// errorInfo is used as a string resource id; values of 0 or below
								// show nothing.
								showErrorRes(resultModel1.getErrorInfo());
							}
						}

					}
				}
			}

		}
	};

	/**
	 * Hook for subclasses; returning true cancels the save in onButtonClick.
	 */
	protected boolean interceptSave() {
		return false;
	}

	/**
	 * Shows the delete confirmation, after a fast double click check.
	 */
	private View.OnClickListener deleteClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			CtripActionLogUtil.logCode("c_delete");
			if (ClickUtil.isFastDoubleClick()) {
				return;
			}
			showDeleteConfirm();
		}
	};

	private View.OnClickListener nameNoticeClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			CtripActionLogUtil.logCode("c_name_notice");
			if (ClickUtil.isFastDoubleClick()) {
				return;
			}
			showNameNotice();
		}
	};

	/**
	 * Sends person through PersonSender, but only when the target fragment supplies a verifier. It
	 * returns quietly with no target fragment. It is also the retry path for "ADD_FAIL" and
	 * "EDIT_FAIL", and a retry skips verification.
	 */
	protected void submitPerson(){
		PersonVerifier callback = null;
		if (getTargetFragment() != null) {
			if (getTargetFragment() instanceof CtripBaseFragmentV2) {
				callback = ((CtripBaseFragmentV2) getTargetFragment())
						.getPersonCallBackByTag(getTag());
			}
		}else{
			return;
		}
		if (callback != null) {
			// Add sends person itself, while edit sends a clone; both go to PersonSender.
			SenderResultModel senderResultModel = isAdd ? PersonSender
					.getInstance().sendAddPerson(person) : PersonSender
					.getInstance()
					.sendEditPerson(person.clone());
			hideKeyboard();
			// Builds the request with the "保存中…" subtitle; results come back through
			// senderCallback.
			CtripBussinessExchangeModel exchangeModel = new BussinessSendModelBuilder(
					senderResultModel).setFlagC(false)
					.setSubtitle("保存中…").setFlagF(true)
					.setFlagD(true).build();
			exchangeModel.addActivityEntry(senderCallback);
			// The activity must be a CtripBaseActivityV2, because the cast here is unchecked.
			BusinessDialogHelper.execute(exchangeModel, this,
					(CtripBaseActivityV2) getActivity());
		}
	}
	
	/**
	 * Asks for confirmation with the "Person_Delete" tag; the actual delete request is sent from
	 * onPositiveBtnClick.
	 */
	protected void showDeleteConfirm(){
		PersonVerifier callback = null;
		if (getTargetFragment() != null) {
			if (getTargetFragment() instanceof CtripBaseFragmentV2) {
				callback = ((CtripBaseFragmentV2) getTargetFragment())
						.getPersonCallBackByTag(getTag());
			}
		}else{
			return;
		}
		if (callback != null) {
			showDialogFragment(new CtripDialogExchangeModelBuilder(
					CtripDialogType.EXCUTE, "Person_Delete")
					.setBackable(false).setSpaceable(true)
					.setDialogContext("确定要删除该常用旅客吗？").creat());
		}
	}
	
	/**
	 * Opens a CUSTOMER dialog tagged "Gender", whose content comes from getCustomerView.
	 */
	private View.OnClickListener genderClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			CtripActionLogUtil.logCode("c_gender");
			if (ClickUtil.isFastDoubleClick()) {
				return;
			}
			switch (businessType) {
			case 149:
				if (!isAdd) {
				}
				break;
			case 152:
				if (isAdd) {
				}
				break;
			}
			// The tag must match the string tested in getCustomerView, or no dropdown is built.
			CtripDialogExchangeModel model = new CtripDialogExchangeModelBuilder(
					CtripDialogType.CUSTOMER, "Gender").setSpaceable(true)
					.creat();
			showDialogFragment(model);

		}
	};

	/**
	 * Opens a date picker seeded from birthday and writes the chosen date back as yyyyMMdd.
	 */
	private View.OnClickListener birthdayClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			CtripActionLogUtil.logCode("c_birthday");
			if (ClickUtil.isFastDoubleClick()) {
				return;
			}
			switch (businessType) {
			case 149:
				if (!isAdd) {
				}
				break;
			case 152:
				if (isAdd) {
				}
				break;
			}
			hideKeyboard();
			String temp = birthday;
			// When no birthday is stored, the picker starts at 1980-01-01.
			if (temp.length() < 8) {
				temp = "19800101";
			}

			// The picker takes a 0-based month, so the stored month is lowered by one: "03"
			// becomes 2.
			DatePickerDialog dialog = new DatePickerDialog(context,
					new DatePickerListener() {

						@Override
						public void onDateSet(CtripDatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							switch (businessType) {
							default:
								break;

							}
							// Rebuilds yyyyMMdd from the 0-based month. For year 1990, monthOfYear
							// 2 and day 5, this gives "1990" + "0" + "3" + "0" + "5" = "19900305".
							// monthOfYear 9 (October) needs no padding and gives "10".
							StringBuilder sb = new StringBuilder();
							sb.append(year);
							if (monthOfYear < 9) {
								sb.append("0");
							}
							sb.append((monthOfYear + 1));
							if (dayOfMonth < 10) {
								sb.append("0");
							}
							sb.append(dayOfMonth);
							birthday = sb.toString();
							birthdayBar.setValueText(DateUtil.formatDate(birthday, 8));
						}
					}, StringUtil.toInt(temp.substring(0, 4)), /* 年 */
					StringUtil.toInt(temp.substring(4, 6)) - 1, /* 月 */
					StringUtil.toInt(temp.substring(6, 8)) /* 日 */
			);
			dialog.show();

		}
	};

	/**
	 * Date picker for the ID card expiry. It writes yyyyMMdd into idCardModel.iDCardTimelimit and
	 * shows the formatted date.
	 */
	private View.OnClickListener idCardValidDateClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (ClickUtil.isFastDoubleClick()) {
				return;
			}
			String temp = idCardModel.iDCardTimelimit;
			// Short values and the listed placeholder dates count as no expiry, so the picker
			// opens on today's date.
			if (temp.length() < 8 || "19000101".equalsIgnoreCase(temp)
					|| "00010101".equalsIgnoreCase(temp) || "20990101".equalsIgnoreCase(temp)
					||"00000101".equalsIgnoreCase(temp)) {
				temp = DateUtil.getCurrentDate();
			}

			DatePickerDialog dialog = new DatePickerDialog(context,
					new DatePickerListener() {

						@Override
						public void onDateSet(CtripDatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							StringBuilder sb = new StringBuilder();
							sb.append(year);
							if (monthOfYear < 9) {
								sb.append("0");
							}
							sb.append((monthOfYear + 1));
							if (dayOfMonth < 10) {
								sb.append("0");
							}
							sb.append(dayOfMonth);
							// Padding works as in the birthday picker: monthOfYear 0 and day 9
							// give "…0109".
							idCardModel.iDCardTimelimit = sb.toString();
							idCardValidDateBar.setValueText(DateUtil.formatDate(idCardModel.iDCardTimelimit, 8));
						}
					}, StringUtil.toInt(temp.substring(0, 4)), /* 年 */
					StringUtil.toInt(temp.substring(4, 6)) - 1, /* 月 */
					StringUtil.toInt(temp.substring(6, 8)) /* 日 */
			);

			dialog.show();

		}
	};

	/**
	 * Opens NationalityView in the same container as this fragment. A selection updates
	 * nationModel and the bar, then calls refreshViews.
	 */
	private View.OnClickListener nationalityClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			CtripActionLogUtil.logCode("c_national");
			if (ClickUtil.isFastDoubleClick()) {
				return;
			}
			NationalityView nationView = new NationalityView(
					nationModel.nationName, businessType);
			// The container id comes from looking this fragment's own id up in the activity, so
			// the list opens over this screen.
			FragmentUtil.addFragment(
					getFragmentManager(),
					nationView,
					getActivity().findViewById(
							PersonEditViewBase.this.getId()).getId(),
					"NationList");
			nationView.setSelectedListener(new OnNationSelectedListener() {

				@Override
				public void onNationSelected(OtherNationDataSynchronizeModel nation) {
					nationalityBar.setValueText(nation.nationName);
					nationModel = nation;
					refreshViews();
				}
			});

		}
	};

	/**
	 * Passes cantIdCardList, person, businessType and isAdd to the card-type list through its
	 * arguments bundle.
	 */
	protected PersonIDCardListView buildIdCardListView(){
		Bundle bundle = new Bundle();
		bundle.putSerializable("cantIdCardList",cantIdCardList);
		bundle.putSerializable("PersonModel",person);
		bundle.putInt("businessType", businessType);
		bundle.putBoolean("isAdd", isAdd);
		return PersonIDCardListView.newInstance(bundle);
	}
	
	/**
	 * Opens the ID card type list. When it reports back, the screen re-reads the card from person.
	 */
	protected View.OnClickListener idCardTypeClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			CtripActionLogUtil.logCode("c_id_type");
			if (ClickUtil.isFastDoubleClick()) {
				return;
			}
			switch (businessType) {
			case 152:
				if (isAdd) {
				}
				break;
			default:
				break;
			}
			PersonIDCardListView listView = buildIdCardListView();
			// The keyboard opens on the number field first. idCardModel is then re-read from
			// person.idCardChildModel, and the card views and the rest of the screen are
			// refreshed.
			listView.setListener(new PersonEventCallback() {

				@Override
				public void onPersonEvent() {
					if (null != idCardNumberBar) {
						KeyboardHelper.showKeyboard(idCardNumberBar
								.getmEditText());
					}
					idCardModel = person.idCardChildModel;
					refreshIdCardViews();
					refreshViews();
				}
			});
			FragmentUtil.addFragment(getFragmentManager(), listView, getActivity()
					.findViewById(PersonEditViewBase.this.getId()).getId(),
					"PersonIDCardListView");

		}
	};

	/**
	 * Keeps idCardModel.iDCardNo in step with the number field as the user types.
	 */
	protected TextWatcher idCardTextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Every edit stores the text with spaces removed; only type 1 numbers are reformatted
			// below.
			idCardModel.iDCardNo = editable.toString().trim().replace(" ", "");
			// A type-1 number that passes validation after resetIDCardNo is stored in that form,
			// and parseIdCard then fills gender, birthday and nationality at once.
			if (1 == idCardModel.iDCardType) {
				String formattedIdNo = PersonUtil.resetIDCardNo(editable.toString().trim());
				if (PersonUtil.isValidIDCard(formattedIdNo) == 1) {
					idCardModel.iDCardNo = formattedIdNo;
					parseIdCard(idCardModel);
				}
			}
		}
	};

	/**
	 * Called from onActivityCreated after loadData. It relies on onCreateView having created
	 * idCardModel in add mode, and in edit mode on person holding an idCardChildModel.
	 */
	protected void initFields() {
		idCardNumberBar.setEditorWatchListener(idCardTextWatcher);
		// In add mode person points at the new card, and the type bar shows the name looked up by
		// type id, e.g. "1" for the default card.
		if (isAdd) {
			person.idCardChildModel = idCardModel;
			idCardTypeBar.setOnClickListener(idCardTypeClickListener);
			IDCardChildModel tempModel = DatabaseAccess
					.getIdCardTypeById(idCardModel.iDCardType + "");
			if (tempModel != null) {
				idCardTypeBar.setValueText(tempModel.toString());
			}
		} else {
			// In edit mode a type-1 card fills gender and birthday. The "CN" nationality is the
			// default only when the person has none.
			idCardModel = person.idCardChildModel;
			if (1 == idCardModel.iDCardType) {
				// 身份证自动填入性别生日
				gender = PersonUtil.getGenderFromIDCard(idCardModel.iDCardNo);
				birthday = PersonUtil
						.getBirthdayFromIDCard(idCardModel.iDCardNo);
				if (StringUtil.isEmpty(person.nationality)) {
					nationModel = DatabaseAccess.getNationByCode("CN");
				}
			}
			refreshIdCardViews();
		}
	}

	/**
	 * An operateType of 2 blanks the number field; any other value shows the stored number.
	 */
	protected void refreshIdCardViews() {
			if (idCardModel.operateType == 2) {
				idCardNumberBar.setEditorText("");
			} else {
				idCardNumberBar.setEditorText(idCardModel.iDCardNo);
			}
			idCardTypeBar.setValueText(idCardModel.idCardName);

	}

	/**
	 * Builds the dialog body for the "Gender" tag and returns null for any other tag.
	 */
	@Override
	public View getCustomerView(String tag) {
		View view = null;
		if (tag.equals("Gender")) {
			AddressDropdownView dropDownView = new AddressDropdownView(context);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER;
			dropDownView.setLayoutParams(params);
			String[] genderList = new String[] { "男", "女" };
			dropDownView.setTitleText("选择性别");
			dropDownView.setDatas(genderList);
			dropDownView.setShowLines(2.0F);
			// List position 0 is "男" and position 1 is "女", so gender 1 selects row 0 and gender 0
			// selects row 1. The blank gender 2 selects neither.
			if (gender == 0) {
				dropDownView.setSelected(1);
			} else if (gender == 1) {
				dropDownView.setSelected(0);
			}
			dropDownView
					.setOnDropdownItemClickListener(new DropdownItemClickListener() {
						@Override
						public void onItemClick(int position, Object item) {
							FragmentUtil.removeFragment(getFragmentManager(), "Gender");
							// The reverse mapping: a tap on row 0 stores gender 1, and a tap on
							// row 1 stores 0. The "Gender" dialog fragment is removed first.
							gender = position == 0 ? 1 : 0;
							updateGenderText();
							switch (businessType) {
							case 149:
								if (!isAdd) {
								}
								break;
							}
						}
					});
			view = dropDownView;
		}
		return view;
	}
	
	/**
	 * Null checks let this run before onCreateView has bound the views.
	 */
	protected void hideKeyboard(){
		if (nameCnEdit != null) {
			KeyboardHelper.hideKeyboard(nameCnEdit.getmEditText());
		}
		if (nameEnEdit != null) {
			KeyboardHelper.hideKeyboard(nameEnEdit.getmEditText());
		}
		if (idCardNumberBar != null) {
			KeyboardHelper.hideKeyboard(idCardNumberBar.getmEditText());
		}
	}
	
	/**
	 * Subclasses may supply another layout, but onCreateView looks up its view ids in whichever
	 * layout is used.
	 */
	protected int getLayoutId() {
		return R.layout.base_person_edit_layout;
	}
	
	/**
	 * 刷新各个控件的数据
	 */
	protected abstract void refreshViews();
	
	/**
	 * First hook called in onActivityCreated, before initFields reads person and idCardModel.
	 */
	protected abstract void loadData();
	
	protected abstract void initCustomViews();
	
	protected abstract void showNameNotice();
	
	/**
	 * Called during save, between the card merge and the verification clone.
	 */
	protected abstract void prepareSubmitData();
	
	/**
	 * Set-up order matters: loadData must come before initFields, and initNationality must come
	 * after initFields so it sees any "CN" default. A failure in any step is only printed, and the
	 * focus logic below still runs.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			loadData();
			initFields();
			updateGenderText();
			initNationality();
			initCustomViews();
			refreshViews();
			// 中文名为空时按校验状态把英文名移到中文名栏
			if (StringUtil.isEmpty(person.nameCN)
					&& !StringUtil.isEmpty(person.nameEN)
					&& "1"
							.equalsIgnoreCase(checkStates.get(nameCNKey))
					&& "0"
							.equalsIgnoreCase(checkStates.get(nameENKey))) {
				nameCnEdit.setEditorText(person.nameEN);
				nameEnEdit.setEditorText("");
			}
			if (StringUtil.isEmpty(person.nameCN)
					&& !StringUtil.isEmpty(person.nameEN)) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Add mode focuses the first visible name field and opens the keyboard; edit mode moves
		// focus to the title bar instead.
		if (isAdd) {
			if (nameCnEdit.isShown()) {
				nameCnEdit.requestFocus();
				KeyboardHelper.showKeyboard(nameCnEdit.getmEditText());
			} else if (nameEnEdit.isShown()) {
				nameEnEdit.requestFocus();
				KeyboardHelper.showKeyboard(nameEnEdit.getmEditText());
			}
		} else {
			titleView.requestFocus();
		}

	}

	/**
	 * Keeps the clone returned by person.clone() and a cloned card list, and never works on the
	 * argument objects themselves. With no arguments at all, person stays null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			isAdd = getArguments().getBoolean("isAdd", false);

			person = (PersonModel) getArguments().getSerializable(
					"PersonModel");
			if (person == null) {
				person = new PersonModel();
			}
			person = person.clone();

			// Unchecked cast; the caller must put an ArrayList of IDCardChildModel under
			// "cantIdCardList".
			cantIdCardList = (ArrayList<IDCardChildModel>) getArguments()
					.getSerializable("cantIdCardList");
			if (cantIdCardList == null) {
				cantIdCardList = new ArrayList<IDCardChildModel>();
			}
			cantIdCardList = ListUtil.cloneList(cantIdCardList);
		}
	}

	/**
	 * Binds every widget from the layout and seeds birthday, phone, gender, the name fields, the
	 * expiry and checkStates from person. Any exception in the seeding block is printed, and the
	 * partly filled view is still returned.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layoutInflater = inflater;
		rootView = inflater.inflate(getLayoutId(), null);
		context = getActivity();
		ScrollView scrollView = (ScrollView) rootView
				.findViewById(R.id.scrollView);
		// Touching the scroll area hides the keyboard. Returning false lets the scroll view still
		// handle the touch.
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
		titleView = (CtripTitleView) rootView
				.findViewById(R.id.add_person_title);
		titleView.setOnTitleClickListener(titleClickListener);
		titleView.setClickable(true);
		titleView.setTitleButtonEnable(true);

		sessionCache = SessionCache.getInstance();
		deleteButton = (CtripTextView) rootView
				.findViewById(R.id.button_delete_person);
		deleteButton.setVisibility(View.GONE);
		deleteButton.setOnClickListener(deleteClickListener);
		nameGroup = (RelativeLayout) rootView.findViewById(R.id.name_group);
		// Every info bar uses a 100dp label; on a screen with density 2.0 that is 200 pixels.
		float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				100, this.getResources().getDisplayMetrics());
		int labelWidth = (int) width;

		createIdCardGroup = (LinearLayout) rootView
				.findViewById(R.id.create_id_card);
		idCardValidDateBar = (CtripInfoBar) rootView
				.findViewById(R.id.idcard_valid_date_group);
		idCardValidDateBar.setLabelWidth(labelWidth);
		nationalityBar = (CtripInfoBar) rootView
				.findViewById(R.id.nationality_group);
		nationalityBar.setLabelWidth(labelWidth);
		genderBar = (CtripInfoBar) rootView.findViewById(R.id.gender_group);
		genderBar.setLabelWidth(labelWidth);
		birthdayBar = (CtripInfoBar) rootView.findViewById(R.id.birthday_group);
		birthdayBar.setLabelWidth(labelWidth);
		apiInfoGroup = (LinearLayout) rootView.findViewById(R.id.api_info_group);
		cardDateLine = rootView.findViewById(R.id.person_line_card_date);
		nationLine = rootView.findViewById(R.id.person_line_nation);
		genderLine = rootView.findViewById(R.id.person_line_gender);
		birthdayLine = rootView.findViewById(R.id.person_line_birthday);
		cardNumberLine = rootView.findViewById(R.id.line_card_number);
		childTicketExplain = (TextView) rootView
				.findViewById(R.id.train_order_child_ticket_explain);
		childTicketExplainText = (TextView) rootView
				.findViewById(R.id.train_order_child_ticket_explain_text);
		trainTicketTypeBar = (CtripInfoBar) rootView
				.findViewById(R.id.train_ticket_type);
		trainTicketTypeBar.setLabelWidth(labelWidth);
		trainTicketTypeDivider = rootView
				.findViewById(R.id.train_ticket_type_divider);
		nameIntroduction = (TextView) rootView
				.findViewById(R.id.name_introduction);
		additionInfo = (TextView) rootView.findViewById(R.id.addtion_info);

		idCardTypeBar = (CtripInfoBar) rootView
				.findViewById(R.id.id_card_type_group);
		idCardTypeBar.setLabelWidth(labelWidth);
		nameEnEdit = (CtripEditText) rootView.findViewById(R.id.edit_name_en);
		nameCnEdit = (CtripEditText) rootView.findViewById(R.id.edit_name_cn);
		nameChildEdit = (CtripEditText) rootView
				.findViewById(R.id.edit_name_child);
		idCardNumberBar = (CtripEditableInfoBar) rootView
				.findViewById(R.id.id_card_number_group);
		idCardNumberBar.setLabelWidth(labelWidth);

		phoneNumberBar = (CtripEditableInfoBar)rootView
				.findViewById(R.id.phone_number_group);
		phoneNumberBar.setLabelWidth(labelWidth);
		phoneNumberBar.getmEditText().setSingleLine(true);
		phoneNumberLine = rootView.findViewById(R.id.line_phone_number);

		try {
			birthday = person.birthday;
			// Empty values and the listed placeholder dates are treated as no birthday and stored
			// as "".
			if (StringUtil.isEmpty(birthday)
					|| "19000101".equalsIgnoreCase(birthday)
					|| "00010101".equalsIgnoreCase(birthday)
					|| "20990101".equalsIgnoreCase(birthday)
					||"00000101".equalsIgnoreCase(birthday)) {
				birthday = "";
			} else {
				birthdayBar.setValueText(DateUtil.formatDate(birthday, 8));
			}
			mobilePhone = person.mobilephone;
			phoneNumberBar.setEditorText(mobilePhone);
			gender = person.gender;
			// In add mode gender 2 leaves the gender bar blank until the user picks one.
			if (isAdd) {
				gender = 2;
			}

			nameCnEdit.setEditorText(person.nameCN);
			nameEnEdit.setEditorText(person.nameEN);
			
			idCardTypeBar.setOnClickListener(idCardTypeClickListener);
			birthdayBar.setOnClickListener(birthdayClickListener);
			genderBar.setOnClickListener(genderClickListener);
			nameIntroduction.setOnClickListener(nameNoticeClickListener);
			idCardValidDateBar.setOnClickListener(idCardValidDateClickListener);

			// 身份证有效期设置
			if (person.idCardChildModel != null) {
				// A non-empty expiry is shown only when it is 8 or more characters long and not
				// one of the placeholder dates.
				String temp = person.idCardChildModel.iDCardTimelimit;
				if (!(temp.length() < 8 || "19000101".equalsIgnoreCase(temp)
						|| "00010101".equalsIgnoreCase(temp) || "20990101".equalsIgnoreCase(temp)
						||"00000101".equalsIgnoreCase(temp))) {
					idCardValidDateBar.setValueText(DateUtil.formatDate(temp, 8));
				}
			}

			// Defaults: only the card type and card number keys start at "1". With both name keys
			// at "0", the name move in onActivityCreated needs nameCNKey set to "1" later, for
			// example by a hook.
			checkStates.put(nameCNKey, "0");
			checkStates.put(nameENKey, "0");
			checkStates.put(cardTypeKey, "1");
			checkStates.put(cardNumKey, "1");
			checkStates.put(cardLimitKey, "0");
			checkStates.put(genderKey, "0");
			checkStates.put(nationKey, "0");
			checkStates.put(birthdayKey, "0");
			checkStates.put(destKey, "0");
			checkStates.put(codeKey, "0");
			checkStates.put(localKey, "0");
			checkStates.put(phoneNumKey, "0");
			// The default card for a new traveller is type 1 named "身份证", with operateType 1 and
			// flag 2.
			if(isAdd){
				idCardModel = new IDCardChildModel();
				idCardModel.operateType = 1;
				idCardModel.flag = 2;
				idCardModel.iDCardType = 1;
				idCardModel.idCardName = "身份证";
			}
			// The birthday divider starts hidden; refreshViews in a subclass can show it.
			birthdayLine.setVisibility(View.GONE);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return rootView;
	}

	/**
	 * The keyboard is hidden before the view is torn down, while the edit fields still exist.
	 */
	@Override
	public void onDestroyView() {
		hideKeyboard();
		super.onDestroyView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// 隐藏时关闭键盘
		if (hidden) {
			hideKeyboard();
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
		if (tag.equals("DELETE_FAIL")) {
		}
	}

	/**
	 * Dispatches the positive button of every dialog tag raised in this class. "Title" is ignored.
	 */
	@Override
	public void onPositiveBtnClick(String tag) {
		if (!tag.equals("Title")) {
			if (tag.equals("Person_Delete")) {
				// Deletes by person.inforID, shows the "删除中…" subtitle, and reports the result
				// through senderCallback.
				SenderResultModel senderResultModel = PersonSender
						.getInstance().sendDeletePerson(
								person.inforID);
				CtripBussinessExchangeModel exchangeModel = new BussinessSendModelBuilder(
						senderResultModel).setFlagC(false)
						.setSubtitle("删除中…").setFlagF(true)
						.setFlagD(true).build();
				exchangeModel.addActivityEntry(senderCallback);
				BusinessDialogHelper.execute(exchangeModel, this,
						(CtripBaseActivityV2) getActivity());
			} else if (tag.equals("NETFAIL_CALL")) {
				// The network-failure dialog hands the service phone number from ServicePhoneUtil
				// to ActivityInterruptor.
				ActivityInterruptor.interrupt(ServicePhoneUtil.getServicePhone());
			} else if(tag.equals("DELETE_FAIL")){
				showDeleteConfirm();
			} else if(tag.equals("ADD_FAIL")){
				// Retries resend the current person without running the verifier again.
				submitPerson();
			} else if(tag.equals("EDIT_FAIL")){
				submitPerson();
			}
			
		}

	}

}
