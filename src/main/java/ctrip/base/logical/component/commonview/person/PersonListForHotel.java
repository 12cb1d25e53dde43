/*
 * Runs the hotel guest picker on top of the shared person-list fragment. Guests picked from the
 * list go through a verifier fetched from the target fragment. A new guest is typed into an inline
 * name form, validated, and saved through a business request whose callback inserts the saved
 * guest into the list and may auto-select it. The shared flags `currentPerson`, `pendingSave` and
 * `selectedPersons` tie the form, the save callback and the unsaved-data dialog together.
 * `onCreate` must read the arguments before `onCreateView` uses `personType`, `isSpecial` and
 * `maxPersonCount`.
 */
package ctrip.base.logical.component.commonview.person;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.fragment.dialog.DialogCallBack;
import ctrip.android.unicom.R;
import ctrip.android.view.hotel.common.widget.EnglishNameRule;
import ctrip.android.view.hotel.common.widget.LanguageRule;
import ctrip.android.view.hotel.common.widget.RuleResult;
import ctrip.android.view.hotel.common.widget.PersonNameForm;
import ctrip.android.view.hotel.common.widget.ChineseNameRule;
import ctrip.android.view.hotel.common.widget.PersonNameValidator;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.ListUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.DataVeryResult;
import ctrip.sender.widget.PersonSender;

import java.util.ArrayList;

/**
 * 酒店入住人选择页
 */
public class PersonListForHotel extends PersonListBaseFragment implements
		DialogButtonListener2{

	/**
	 * The keys in `arguments` are read in `onCreate`: "limitNum" (default 9), "isSpecia" (default
	 * false) and "BusinessType" (default 151).
	 */
	public static PersonListForHotel newInstance(Bundle arguments){
		PersonListForHotel personListForHotel = new PersonListForHotel();
		personListForHotel.setArguments(arguments);
		return personListForHotel;
	}
	
	/**
	 * Draft guest bound to `personForm`; after each successful save it is replaced with a fresh
	 * model, so the saved clone never shares state with the form.
	 */
	PersonModel currentPerson = new PersonModel();
	PersonNameForm personForm = new PersonNameForm();

	/** 入住人提示 **/
	private TextView tipText;
	/**
	 * Set from the "isSpecia" argument; when true, the fragment uses English-name input and the
	 * English-name checks, as it does for type 144.
	 */
	boolean isSpecial;

	/**
	 * Empty callback returned for every dialog tag, so dialog results arrive only through the
	 * `DialogButtonListener2` methods below.
	 */
	private DialogCallBack dialogCallBack = new DialogCallBack() {
	};
	/**
	 * Runs the delayed `submitSelection` calls posted after a save succeeds.
	 */
	Handler handler = new Handler();

	@Override
	protected int getCheckDrawableId() {
		// With a limit of one guest, the single-choice check drawable replaces the base drawable.
		return maxPersonCount > 1 ? super.getCheckDrawableId()
				: R.drawable.ico_singlecheck_selector2;
	}

	@Override
	protected void editPerson(PersonModel person, boolean isForAddingPerson) {
		// Logic统计代码
		CtripActionLogUtil.logCode("c_edit");

		// 进入编辑联系人页面
		Bundle bundle = new Bundle();
		// The edit page gets the same special flag and business type, so it applies the same name
		// mode as this list.
		bundle.putSerializable("PersonModel", person);
		bundle.putBoolean("isAdd", isForAddingPerson);
		bundle.putBoolean("isSpecia", isSpecial);
		bundle.putInt("BusinessType", personType);
		PersonEditViewForHotel personEditView = PersonEditViewForHotel
				.newInstance(bundle);
		// Setting the target lets the edit fragment report back to this fragment.
		personEditView.setTargetFragment(this, 0);
		// The editor is placed into the container that holds this fragment, found through this
		// fragment's own view id.
		FragmentUtil.addFragment(this.getFragmentManager(), personEditView,
				getActivity().findViewById(this.getId()).getId(),
				"PersonEditViewForHotel");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.hotel_fragment_person_list_layout;
	}

	@Override
	public DialogCallBack getDialogCallBackByTag(String tag) {
		return dialogCallBack;
	}

	@Override
	public void showErrorDialog(String message) {
		// Errors show as a toast rather than a dialog.
		ToastUtil.show(message);
	}

	@Override
	protected void togglePerson(PersonModel person) {
		
		// The verifier stays null when the target fragment is absent or not a
		// `CtripBaseFragmentV2`; then nothing is added, but the list still refreshes.
		PersonVerifier verifier = null;

		// Logic代码统计
		CtripActionLogUtil.logCode("c_choose_checkin");

		int index = this.indexOfSelected(person);
		if (index == -1) {
			// An unselected guest is added only while there is room; the else branch handles a
			// full selection.
			if (selectedPersons.size() < maxPersonCount) {

				if (this.getTargetFragment() != null && this.getTargetFragment() instanceof CtripBaseFragmentV2) {
					verifier = ((CtripBaseFragmentV2) this.getTargetFragment()).getPersonCallBackByTag(this.getTag());
				}
				if (verifier != null) {
					DataVeryResult result = verifier.verifyPerson(getTag(), person);

					// 校验通过时，若有法定姓名则使用法定姓名
					if (result.isVarifyPass()) {
						if (!StringUtil.isEmpty(result.getNameInLaw())) {
							// A legal name from the verifier overrides the display name that will
							// be returned.
							person.nameFinal = result.getNameInLaw();
						}
						selectedPersons.add(person);
						// In single-guest mode, one valid tap picks the guest and submits at once.
						if (maxPersonCount == 1) {
							syncSelection();
							super.submitSelection();
						}

					} else {
						// Errors the verifier marks as executable open an action dialog; other
						// errors only toast.
						if (result.isShouldExcute()) {
							showExecuteDialog(CtripBaseApplication.getInstance().getResources().getString(result.getErrorInfo()), this.getTagName());
						} else {
							showErrorDialog(getResources().getString(result.getErrorInfo()));
						}
					}
				}
			} else {
				// Single-guest mode swaps the current pick for the new one instead of rejecting
				// it. For example, with A selected, tapping a valid B clears A and submits B.
				if (maxPersonCount == 1) {
					if (this.getTargetFragment() != null && this.getTargetFragment() instanceof CtripBaseFragmentV2) {
						verifier = ((CtripBaseFragmentV2) this.getTargetFragment()).getPersonCallBackByTag(this.getTag());
					}
					if (verifier != null) {
						DataVeryResult result = verifier.verifyPerson(getTag(),
								person);
						if (result.isVarifyPass()) {
							if (!StringUtil.isEmpty(result.getNameInLaw())) {
								person.nameFinal = result.getNameInLaw();
							}
							selectedPersons.clear();
							selectedPersons.add(person);
							syncSelection();
							super.submitSelection();
						}else{
							if(result.isShouldExcute()){
								showExecuteDialog(CtripBaseApplication.getInstance().getResources().getString(result.getErrorInfo()), this.getTagName());
							}else{
								showErrorDialog(getResources().getString(result.getErrorInfo()));
							}
						}
					}
				} else {
					// Only type 144 shows the real limit in the message; every other type shows 1.
					if(personType == 144){
						showErrorDialog(getResources().getString(
								R.string.hotel_too_many_person, maxPersonCount));
					}else{
						showErrorDialog(getResources().getString(
								R.string.hotel_too_many_person, 1));
					}
				}
			}
		} else {
			// In single-guest mode, tapping the selected guest keeps it, so the selection is never
			// left empty.
			if (maxPersonCount != 1) {
				selectedPersons.remove(index);
			}
		}
		this.refreshList(false);
	}

	private BusinessCallback saveCallBack = new BusinessCallback() {

		@Override
		public void onSuccess(String tag, ResponseModel response,boolean isInternal) {
			// The new guest goes to the top of the list as a copy, independent of the draft.
			personList.add(0, currentPerson.clone());
			if (maxPersonCount == 1) {

				// A saved guest is auto-selected when the type is 151 and not special, or when it
				// has an English name. A Chinese-only name for type 144 is listed but not picked.
				if ((personType == 151 && !isSpecial)
						|| !TextUtils.isEmpty(currentPerson.nameEN)) {
					selectedPersons.clear();
					selectedPersons.add(currentPerson.clone());

					// Submission waits one second after the save.
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							submitSelection();
						}

					}, 1000);
				}

				currentPerson = new PersonModel();
				personForm.setPerson(currentPerson);
			} else {

				if (selectedPersons.size() < maxPersonCount) {
					boolean found = false;
					for (int i = 0; i < selectedPersons.size(); i++) {
						// The same `inforID` means this guest is already selected, so its entry is
						// refreshed in place rather than added twice.
						if (selectedPersons.get(i).inforID == currentPerson.inforID) {
							selectedPersons.set(i, currentPerson.clone());
							found = true;
							break;
						}
					}
					if (!found
							&& ((personType == 151 && !isSpecial)
							|| !TextUtils.isEmpty(currentPerson.nameEN))) {
						selectedPersons.add(currentPerson.clone());
					}
					
				}

				currentPerson = new PersonModel();
				personForm.setPerson(currentPerson);
				// Set when the user chose "save" in the unsaved-data dialog; the selection is then
				// submitted half a second after saving.
				if(pendingSave){
					handler.postDelayed(new Runnable(){

						@Override
						public void run() {
							
							submitSelection();
						}}, 500);
				}
				//用来规定是否需要在保存结束后完成代码
				pendingSave = false;
				refreshList(false);
			}
		};

		@Override
		public void onFail(String tag, ResponseModel response,boolean isInternal) {
			// Error code 90001 gets the network-unconnected dialog with call and dismiss buttons.
			// Any other failure shows the server's error text in a single-button dialog.
			if (response.getErrorCode() != 90001) {
				CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
						CtripDialogType.SINGLE, "Title")
						.setBackable(false).setSpaceable(false)
						.setDialogContext(response.getErrorInfo()).creat();
				showDialogFragment(model);
			} else {
				CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
						CtripDialogType.EXCUTE, "Title")
						.setBackable(false)
						.setSpaceable(false)
						.setDialogContext(
								CtripBaseApplication.getInstance()
										.getResources()
										.getString(
												R.string.commom_error_net_unconnect))
						.setDialogTitle(
								CtripBaseApplication
										.getInstance()
										.getResources()
										.getString(
												R.string.commom_error_net_unconnect_title))
						.setPostiveText("拨打电话").setNegativeText("知道了").creat();
				showDialogFragment(model);
			}
		};
	};

	/**
	 * True only between the "save" dialog choice and the next successful save.
	 */
	boolean pendingSave = false;
	/** 校验新增入住人，显示数据有效性提示语，通过后保存 **/
	final void addChildTicketExplain(){
		
		// Ignores rapid repeat taps, so one tap sends at most one save request.
		if(ClickUtil.isFastDoubleClick())
			return;
		currentPerson.gender = 2;
		
		// Rules are rebuilt on every attempt so they match the input mode currently shown.
		personForm.clearRules();
		if(personForm.isChineseMode()){
			// Chinese mode removes spaces and clears every English field, so only one name form is
			// saved.
			currentPerson.nameCN = currentPerson.nameCN.replace(" ", "");
			currentPerson.firstName = "";
			currentPerson.lastName = "";
			currentPerson.nameEN = "";
			personForm.addRule(new LanguageRule("zh"));
			personForm.addRule(new ChineseNameRule());
		}else{
			currentPerson.nameCN = "";
			currentPerson.lastName = currentPerson.lastName.trim();
			currentPerson.firstName = currentPerson.firstName.trim();
			// The English name is stored as "last/first". For example, last " Li" and first "Lei "
			// become "Li/Lei".
			currentPerson.nameEN = currentPerson.lastName + "/" + currentPerson.firstName;
			personForm.addRule(new LanguageRule("en"));
			personForm.addRule(new EnglishNameRule());
		}
		boolean judge = false;
		// Only the first failing rule is reported; its key decides which input is shown and which
		// field gets focus.
		for(RuleResult item: personForm.validate()){
			if(!item.passed){
				judge = true;
				ToastUtil.show(item.message);
				if("zh".equals(item.key)){
					personForm.showChineseInput();
				}else{
					personForm.showEnglishInput();
					if("en_first_name".equals(item.key)){
						personForm.focusFirstName();
					}else if("en_last_name".equals(item.key)){
						personForm.focusLastName();
					}
				}
				break;
			}
		}
		// The save request is sent only when every rule passes.
		if(!judge){
			updateListVisibility();
		}
	
	}
	
	
	private void updateListVisibility(){

		
		SenderResultModel sendModel = PersonSender.getInstance().sendAddPerson(
				currentPerson);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				sendModel);
		// The subtitle is the text shown in the progress dialog while saving.
		builder.setFlagF(true).setSubtitle("保存中…").setFlagE(false)
				.setFlagD(true);
		// The save result arrives in `saveCallBack`, which updates the list and the selection.
		builder.setCallBack(saveCallBack);
		BusinessDialogHelper.show(builder.build(), this,
				(CtripBaseActivityV2) getActivity());
	}

	@Override
	protected void submitSelection() {
		
		//有未保存的新增入住人时，提示是否保存
		if(personForm.hasUnsavedData()){
			CtripDialogExchangeModel dialogModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
					"complete_with_unsave_data")
					.setBackable(false)
					.setSpaceable(true)
					.setNegativeText("放弃")
					.setPostiveText("保存")
					.setDialogContext("您尚未完成新增入住人，是否需要为您保存入住人信息")
					.creat();
			showDialogFragment(dialogModel);
		}else{
			super.submitSelection();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		tipText = (TextView) rootView.findViewById(R.id.hotel_global_text_layout);
		// 需要写入数据的view
		personForm.bindView(rootView.findViewById(R.id.mPersonEditor));
		//需要写入数据的对象
		personForm.setPerson(currentPerson);
		// Type 144 or a special booking uses English name input and shows a tip that includes the
		// guest limit; other cases use Chinese input with the tip hidden.
		if (personType == 144 || isSpecial) {
			personForm.showEnglishInput();
			tipText.setVisibility(View.VISIBLE);
			tipText.setText(this.getActivity().getString(R.string.hotel_person_oversea_tip, maxPersonCount));

		} else {
			personForm.showChineseInput();
			tipText.setVisibility(View.GONE);
		}
		// The form's add button validates and saves the typed guest.
		personForm.setOnAddClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CtripActionLogUtil.logCode("c_add");
				addChildTicketExplain();
			}
		});
		rootView.findViewById(R.id.person_list_line).setVisibility(View.GONE);
		
		//处理底层内容区域
		
		TextView explainText = new TextView(this.activity);
		explainText.setText("每间房只用填1个入住人。实际入住时可以按该房间允许入住的人数办理。");
		explainText.setTextAppearance(this.activity, R.style.text_12_778799);
		// Converts 10 dp to pixels; on a screen with density 2 this gives 20.
		int pads = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
				.getDisplayMetrics());
		explainText.setPadding(pads, pads, pads, pads);
		
		RelativeLayout addPersoLayout = (RelativeLayout) rootView.findViewById(R.id.input_to_add_person_layout);
		titleView.setTitleText(getResources().getString(R.string.hotel_order_selectcheckin));
		clickToAddLayout.setVisibility(View.GONE);
		// The bottom padding is zero, so the add form sits directly against the content below it.
		addPersoLayout.setPadding(pads, pads, pads, 0);

		personListView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					break;
				default:
					break;
				}
				// Returning false leaves scrolling and item clicks to the list itself.
				return false;
			}});
		//处理右边按钮
		if(titleView != null && maxPersonCount == 1){
			// Single-guest mode submits on tap, so the title's right button is hidden.
			this.titleView.setTitleButtonVisible(false);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Logic埋点
		PageCode = "hotel_choose_checkin";
		CtripActionLogUtil.logPage(PageCode);
		
		if(getArguments()!=null){
			// A missing "limitNum" allows 9 guests, and a missing business type means 151.
			maxPersonCount = getArguments().getInt("limitNum", 9);
			isSpecial = getArguments().getBoolean("isSpecia", false);
			mode = 3;
			personType = getArguments().getInt("BusinessType",
					151);
		}
	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		//对于国内单入住人数的情况，校验并返回
		if (personType == 151
				&& maxPersonCount == 1 && selectedPersons.size() ==1) {
			PersonVerifier verifier;
			if (this.getTargetFragment() != null
					&& this.getTargetFragment() instanceof CtripBaseFragmentV2) {
				verifier = ((CtripBaseFragmentV2) this.getTargetFragment())
						.getPersonCallBackByTag(this.getTag());
				if (verifier != null) {
					// A cloned list is passed, so the verifier does not receive `selectedPersons`
					// itself.
					verifier.checkDuplicate(getTag(),
							ListUtil.cloneList(selectedPersons));
				}
			}
		}
		super.onDetach();
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
		//放弃保存时直接提交选择
		CtripActionLogUtil.logCode("c_giveup");
		
		if("complete_with_unsave_data".equals(tag)){
			// Calls the base submit directly, which skips the unsaved-data check so the dialog
			// does not open again.
			super.submitSelection();
		}
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		//添加代码统计
		CtripActionLogUtil.logCode("c_save");
		if("complete_with_unsave_data".equals(tag)){
			// `pendingSave` must be set before validation, so that a successful save also submits.
			pendingSave = true;
			this.addChildTicketExplain();
		}
	}
	
	@Override
	public PersonVerifier getPersonCallBackByTag(final String tag) {
		final PersonVerifier verifier = super.getPersonCallBackByTag(tag);
		// Wraps the base verifier and forwards every call. Added or edited guests additionally get
		// the English-name checks here.
		return new PersonVerifier(){
		
			@Override
			public DataVeryResult verifyPerson(String tag, PersonModel person) {
			
				return verifier.verifyPerson(tag, person);
			}

			@Override
			public boolean checkDuplicate(String tag, ArrayList<PersonModel> persons) {
				
				return verifier.checkDuplicate(tag, persons);
			}

			@Override
			public void onSelectIndex(String tag, int index) {
				verifier.onSelectIndex(tag, index);
				
			}

			@Override
			public void onToggle(String tag, boolean checked) {
				verifier.onToggle(tag, checked);
			}

			@Override
			public void onPersonAdded(String tag, PersonModel person) {
				verifier.onPersonAdded(tag, person);
				// Under English-name rules, a guest whose name fails is dropped from the
				// selection, matched by `inforID`.
				if (personType == 144 || isSpecial) {
					PersonNameValidator personfromNew = new PersonNameValidator();
					personfromNew.addRule(new LanguageRule("en"));
					personfromNew.addRule(new EnglishNameRule());
					if(!personfromNew.validate(person).passed){
						for(PersonModel removePerson: selectedPersons){
							if(removePerson.inforID == person.inforID){
								// The break right after `remove` stops the for-each before it
								// reads the changed list.
								selectedPersons.remove(removePerson);
								break;
							}
						}
					}
				}
			}

			@Override
			public void onPersonEdited(String tag, PersonModel person) {
				verifier.onPersonEdited(tag, person);
				if (personType == 144 || isSpecial) {
					PersonNameValidator personfromNew = new PersonNameValidator();
					personfromNew.addRule(new LanguageRule("en"));
					personfromNew.addRule(new EnglishNameRule());
					if(!personfromNew.validate(person).passed){
						for(PersonModel removePerson: selectedPersons){
							// Same rule as for added guests: if an edit breaks the English name,
							// that guest is unselected.
							if(removePerson.inforID == person.inforID){
								selectedPersons.remove(removePerson);
								break;
							}
						}
					}
				}
			}};
	}

}
