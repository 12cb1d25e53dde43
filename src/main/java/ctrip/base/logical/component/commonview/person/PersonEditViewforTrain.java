/*
 * Drives the train passenger add and edit screen on top of PersonEditViewBase: it hides the base
 * rows it does not use, decides adult or child ticket from the passenger and the departure date,
 * and shows the name and ID rows to match. refreshViews sets which fields must be filled through
 * checkStates, where "1" marks a field that may not be empty and "0" one that may. It also sets
 * the ID-number input for the card type, then calls updateGenderText, which in turn calls
 * initFields. Before submitting, prepareSubmitData sorts the typed names into Chinese or English
 * by their first character and writes name, nationality, gender, ID and birthday onto person. The
 * ticket-type and child-explain rows each open a TrainTicketDialog, and the view it needs is kept
 * in customerView for getCustomerView.
 */
package ctrip.base.logical.component.commonview.person;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.train.TrainChildTicketExplainView;
import ctrip.android.view.train.TrainPersonUtil;
import ctrip.android.view.train.TrainPersonUtil.PassengerProperty;
import ctrip.android.view.train.TrainTicketDialog;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.DropdownItemClickListener;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.PersonUtil;

/**
 * 火车乘客编辑页，提供新增乘客、编辑乘客所用显示界面
 */
public class PersonEditViewforTrain extends PersonEditViewBase implements
		View.OnClickListener,CustomViewProvider {

	private View customerView;
	/**
	 * Read from the "key_depart_date" argument in onCreate and passed to getPassengerProperty to
	 * tell adult from child; Bundle.getString gives null when the key is absent.
	 */
	private String departDate="";
	
	public PersonEditViewforTrain() {
		super();
		businessType = 150;
	}
	
	/**
	 * The bundle may carry "key_depart_date", which onCreate reads.
	 */
	public static PersonEditViewforTrain newInstance(Bundle bundle) {
		PersonEditViewforTrain personEditViewforFlight = new PersonEditViewforTrain();
		personEditViewforFlight.setArguments(bundle);
		return personEditViewforFlight;
	}
	
	/**
	 * Called from the ticket-type dialog with index 0 or 1; does nothing while person is null.
	 */
	final void setFlightTicketType(int type) {
		if (person != null) {
			person.flightTicketType = type;
		}
	}

	
	/**
	 * Returns "" when resources are unavailable or the id is negative, so callers never get null.
	 */
	private String getStringResource(int stringResId) {
		String stringResult = "";
		Resources resource = CtripBaseApplication.getInstance().getResources();
		if (resource != null && stringResId >= 0)
			stringResult = resource.getString(stringResId);
		return stringResult;
	}
	
	/*
	 * 根据成人/儿童票刷新票种、姓名及证件相关栏
	 */
	final void updateGenderText() {

		// Only CHILD gives a child ticket; ADULT and ERROR (for example, person is null) both
		// count as adult.
		final boolean isAdultPerson = initNationality() == PassengerProperty.CHILD ? false
				: true;
		// Adult is 0 and child is 1, the same indices the ticket-type dialog passes to
		// setFlightTicketType.
		person.flightTicketType = isAdultPerson ? 0 : 1;

		trainTicketTypeBar
				.setValueText(isAdultPerson ? getStringResource(R.string.train_order_adult_ticket)
						: getStringResource(R.string.train_order_child_ticket));
		childTicketExplainText
				.setVisibility(isAdultPerson ? View.GONE : View.VISIBLE);
		// initFields runs before the visibility changes below, so in edit mode idCardModel is
		// reloaded from person before its card type is checked.
		initFields();

		if (isAdultPerson) { // 成人
			if (idCardModel.iDCardType == 1) {
				this.createIdCardGroup.setVisibility(View.VISIBLE);
				this.birthdayBar.setVisibility(View.GONE);
				
				nameChildEdit.setVisibility(View.GONE);
				nameCnEdit.setVisibility(View.VISIBLE);

			} else {
				nameCnEdit.setVisibility(View.VISIBLE);

				nameChildEdit.setVisibility(View.GONE);

				this.createIdCardGroup.setVisibility(View.VISIBLE);
				// The English name box shows only when editing an existing passenger.
				nameEnEdit.setVisibility(isAdd ? View.GONE : View.VISIBLE);
			}
		} else {

			if (idCardModel.iDCardType == 1) {
				this.createIdCardGroup.setVisibility(View.GONE);
				this.birthdayBar.setVisibility(View.VISIBLE);

			} else {
				this.createIdCardGroup.setVisibility(View.GONE);
			}
			
			nameChildEdit.setVisibility(View.VISIBLE);
			nameCnEdit.setVisibility(View.GONE);
			nameEnEdit.setVisibility(View.GONE);
			
			// Children use a single combined name box, filled from getPassengerName and, if that
			// is empty, from the Chinese box or else the English box.
			nameChildEdit.setEditorText(getPassengerName());
			
			if(StringUtil.isEmpty(nameChildEdit.getEditorText())){
				
				if (!StringUtil.isEmpty(nameCnEdit.getEditorText())) {
					
					nameChildEdit.setEditorText(nameCnEdit.getEditorText());
					
				}else{
					nameChildEdit.setEditorText(nameEnEdit.getEditorText());
				}
			}
			

		}
	}

	/**
	 * Returns ERROR when person is null, so the caller treats the passenger as an adult.
	 */
	private PassengerProperty initNationality() {
		PassengerProperty nationality = PassengerProperty.ERROR;
		if (person != null) {
			nationality = TrainPersonUtil.getPassengerProperty(person, departDate);
		}
		return nationality;
	}

	private String getPassengerName() {
		String nameContent = "";
		if (person != null) {

			// If isFirstChCnStr gives 1, the Chinese name is used; if it gives 0, nameEN is used
			// instead. An empty nameCN or any other result gives "".
			if (!StringUtil.isEmpty(person.nameCN)
					&& PersonUtil.isFirstChCnStr(person.nameCN) == 1) {

				nameContent = person.nameCN;
			} else if (!StringUtil.isEmpty(person.nameCN)
					&& PersonUtil.isFirstChCnStr(person.nameCN) == 0) {
				nameContent = person.nameEN;
			}
		}
		return nameContent;
	}

	public void setCustomerView(View view){
		customerView = view;
	}

	@Override
	protected void initFields() {

		idCardNumberBar.setEditorWatchListener(idCardTextWatcher);

		// In add mode person points at the same idCardModel object, so edits to it are seen
		// through person.
		if (isAdd) {
			
			person.idCardChildModel = idCardModel;

			idCardTypeBar.setOnClickListener(idCardTypeClickListener);

			// The card type is looked up as a string key; when no record matches, the label is
			// left unchanged.
			IDCardChildModel temp = DatabaseAccess.getIdCardTypeById("" + idCardModel.iDCardType);
			
			if (temp != null) {

				idCardTypeBar.setValueText(temp.toString());
			}

			

		} else {
			idCardModel = person.idCardChildModel;

			// person.idCardChildModel must be non-null here in edit mode, or reading iDCardType
			// throws.
			if (idCardModel.iDCardType == 1) {
				
				if (!StringUtil.isEmpty(idCardModel.iDCardNo)) {
					// Gender and birthday taken from the ID number overwrite the fields that
					// prepareSubmitData later copies onto person.
					this.gender = PersonUtil.getGenderFromIDCard(idCardModel.iDCardNo);
					this.birthday = PersonUtil.getBirthdayFromIDCard(idCardModel.iDCardNo);				
				}
				// 身份证没有国籍，默认设置中国籍
				if (StringUtil.isEmpty(person.nationality)) {
					// nationModel is set only when person has no nationality; prepareSubmitData
					// reads nationModel.nationSCode, so it must be set by then.
					nationModel = DatabaseAccess.getNationByCode("CN");
				}
				

			}

			refreshIdCardViews();
		}
	}
	
	@Override
	public View getCustomerView(String reason) {
		return customerView;
	}

	@Override
	public String getTagName() {
		return "PersonEditViewforTrain";
	}
	
	/**
	 * 火车相关的view处理
	 */
	@Override
	protected void initCustomViews() {
		//车票类型相关的view显示
		trainTicketTypeBar.setVisibility(View.VISIBLE);
		trainTicketTypeDivider.setVisibility(View.VISIBLE);
		childTicketExplain.setVisibility(View.VISIBLE);
		
		if(isAdd){
			//新建时不显示删除button
			deleteButton.setVisibility(View.GONE);
		}
		
		//证件类型设置
		idCardTypeBar.getmValueText().setTextAppearance(getActivity(),
				R.style.text_15_1491cf);
		
		trainTicketTypeBar.getmValueText().setGravity(
				Gravity.LEFT);
		idCardTypeBar.getmValueText().setGravity(
				Gravity.LEFT);

		nationalityBar.setVisibility(View.GONE);
		nationLine.setVisibility(View.GONE);
		genderBar.setVisibility(View.GONE);
		genderLine.setVisibility(View.GONE);
		apiInfoGroup.setVisibility(View.GONE);
		idCardValidDateBar.setVisibility(View.GONE);
		cardDateLine.setVisibility(View.GONE);

		// The valid-date row is hidden below, so the card-limit check is marked optional.
		checkStates.put(cardLimitKey, "0");
		
		// Shown by default; refreshViews hides it again for card type 1.
		birthdayBar.setVisibility(View.VISIBLE);
		
		// Both rows are routed to onClick, which switches on the view id.
		childTicketExplain.setOnClickListener(this);
		trainTicketTypeBar.setOnClickListener(this);
	}

	/**
	 * 根据证件类型刷新view
	 */
	@Override
	protected void refreshViews() {

		//中文名不可为空；英文名可为空
		checkStates.put(nameCNKey, "1");
		// English name starts optional; the non-type-1 branch may make it required when editing.
		checkStates.put(nameENKey, "0");
		
		checkStates.put(cardTypeKey, "1");
		checkStates.put(cardNumKey, "1");
		
		checkStates.put(genderKey, "0");
		checkStates.put(nationKey, "0");
		checkStates.put(birthdayKey, "1");
		checkStates.put(destKey, "0");
		
		checkStates.put(codeKey, "0");
		checkStates.put(localKey, "0");
		
		if(isAdd){
			nameCnEdit.setEditorHint(this
					.getResources().getString(R.string.id_card_name_label));
		}
		
		// Filters and input type are reset on every refresh, so a length limit or number-only
		// input set for an earlier card type does not carry over.
		idCardNumberBar.getmEditText().setFilters(new InputFilter[] {});
		idCardNumberBar.getmEditText().setInputType(
				InputType.TYPE_CLASS_TEXT);
		
		if (idCardModel.iDCardType == 1) {
			checkStates.put(birthdayKey, "0");
			
			nameEnEdit.setVisibility(View.GONE);
			birthdayBar.setVisibility(View.GONE);
			birthdayLine.setVisibility(View.GONE);
			cardNumberLine.setVisibility(View.GONE);
		} else {
			// Card type 7 allows at most 11 characters; type 8 allows at most 10 characters and
			// digits only.
			if (idCardModel.iDCardType == 7) {
				idCardNumberBar.getmEditText()
						.setFilters(
								new InputFilter[] { new InputFilter.LengthFilter(
										11) });
			} else if (idCardModel.iDCardType == 8) {
				idCardNumberBar.getmEditText()
						.setFilters(
								new InputFilter[] { new InputFilter.LengthFilter(
										10) });
				idCardNumberBar.getmEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
			}
			
			//编辑时可编辑英文姓名，不可为空
			if(isAdd){
				nameEnEdit.setVisibility(View.GONE);
				// When adding, the English name is hidden and optional; when editing, it is shown
				// and required.
				checkStates.put(nameENKey, "0");
			}else{
				nameEnEdit.setVisibility(View.VISIBLE);
				checkStates.put(nameENKey, "1");
			}
			
			checkStates.put(birthdayKey, "1");
			
			birthdayBar.setVisibility(View.VISIBLE);
			cardNumberLine.setVisibility(View.VISIBLE);
			birthdayLine.setVisibility(View.GONE);
		}
		
		// Called last so the child layout, which hides the ID group and shows the combined name,
		// overrides the settings above.
		updateGenderText();
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void showNameNotice() {
		PersonNameIntroFrgament fragment = new PersonNameIntroFrgament(
				"预订高铁电子票请提供乘客的姓名。",
				"使用身份证、港澳通行证、台湾通行证预订高铁电子票请使用中文姓名。",
				"英文姓名填写格式：姓在前，姓和名之间须用“/”隔开，如有中间名则空一格紧随名之后(last/first middle)。例：Zhang/Sanfeng（张三风）；Green(姓)/Jim(名) Stephanie(中间名)。",
				"中文姓名中不能包含英文字母。");
		// context must be a FragmentActivity; the intro fragment is added into this fragment's
		// container id.
		FragmentUtil.addFragment(
				((FragmentActivity) context).getSupportFragmentManager(),
				fragment, getId(), fragment.getTagName());
		
	}

	@Override
	protected void prepareSubmitData() {
		//成人、儿童中英文名隐藏可编辑框都有操作，取值前对数据源进行处理
		if (initNationality() == PassengerProperty.CHILD) {
			String childNameContent = nameChildEdit.getEditorText();
			if (!StringUtil.isEmpty(childNameContent)) {
				if (PersonUtil.isFirstChCnStr(childNameContent) == 1) {
					nameCnEdit.setEditorText(childNameContent);
					nameEnEdit.setEditorText("");
				} else {
					nameEnEdit.setEditorText(childNameContent);
					nameCnEdit.setEditorText("");
				}
			}else{
				nameCnEdit.setEditorText("");
				nameEnEdit.setEditorText("");
			}
		}
		
		// Inner spaces are also removed, so "Green/Jim Stephanie" is stored as
		// "Green/JimStephanie".
		String strName = nameCnEdit.getEditorText().toString().trim();
		String enName = nameEnEdit.getEditorText().toString().trim();
		
		if (!StringUtil.isEmpty(strName)) {
			strName = strName.replace(" ", "");
		}

		if (!StringUtil.isEmpty(enName)) {
			enName = enName.replace(" ", "");
		}

		person.nameCN = strName;
		person.nameEN = enName;

		// When only one box has text, it is reassigned by its first character. For example, "张三"
		// typed in the English box becomes nameCN and nameEN is cleared. When both boxes have
		// text, they are kept as typed.
		if (StringUtil.isEmpty(strName)
				&& !StringUtil.isEmpty(enName)) {
			if (PersonUtil.isFirstChCnStr(enName) == 1) {

				person.nameCN = enName;
				person.nameEN = "";
			} else {
				person.nameCN = "";
				person.nameEN = enName;
			}

		} else if (!StringUtil.isEmpty(strName)
				&& StringUtil.isEmpty(enName)) {
			if (PersonUtil.isFirstChCnStr(strName) == 1) {
				person.nameCN = strName;
				person.nameEN = "";
			} else {
				person.nameCN = "";
				person.nameEN = strName;
			}
		} else if (!StringUtil.isEmpty(strName)
				&& !StringUtil.isEmpty(enName)) {
			
		}

		person.nationality = nationModel.nationSCode;
		person.gender = gender;
		
		if (isAdd) {
			// A child being added gets a new, empty IDCardChildModel, so the ID entered on screen
			// is not stored.
			person.idCardChildModel = (initNationality() == PassengerProperty.CHILD) ? 
					(new IDCardChildModel()):
					idCardModel; 
		}else{
			person.idCardChildModel = idCardModel;
		}
		
		person.birthday = birthday;
		LogUtil.e("personModel.birthday:" + person.birthday);
	}

	@Override
	public void onClick(View v) {
		// Repeated taps in quick succession are ignored, so only one dialog opens.
		if (ClickUtil.isFastDoubleClick()) {
			return;
		}

		switch (v.getId()) {

		case R.id.train_ticket_type:
			// index stays -1 when the property is neither ADULT nor CHILD.
			int index = -1;
			if (initNationality() == PassengerProperty.ADULT) {
				index = 0;
			} else if (initNationality() == PassengerProperty.CHILD) {
				index = 1;
			}
			TrainTicketDialog changeDialog = TrainTicketDialog.create(this);
			View trainTicketView = changeDialog.getTicketTypeView(index);
			setCustomerView(trainTicketView);
			changeDialog.setOnTypeChangedListener(new DropdownItemClickListener() {
				
				@Override
				public void onItemClick(int ticketTypeIndex, Object model) {
					// Only indices 0 and 1 are applied; the layout is then rebuilt, and
					// updateGenderText recomputes flightTicketType from the passenger property.
					if (ticketTypeIndex >= 0 && ticketTypeIndex < 2) {
						setFlightTicketType(ticketTypeIndex);
						updateGenderText();
					}
				}
			});
			changeDialog.show("TrainOrder_ChangePassengerTicket_Type");
			break;
		case R.id.train_order_child_ticket_explain:
			TrainTicketDialog childTicketExplainDialog = TrainTicketDialog
					.create(this);
			TrainChildTicketExplainView trainChildTicketExplainView = childTicketExplainDialog
					.getChildTicketExplainView();
			// The dialog is shown only when it returned an explain view.
			if (trainChildTicketExplainView != null) {
				setCustomerView(trainChildTicketExplainView);
				childTicketExplainDialog.show("TrainOrder_ChildTicket_EXPLAIN");
			}

			break;

		default:
			break;
		}

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments()!=null) {
			// Read here, before views are built, so initNationality has the date when refreshViews
			// runs.
			departDate =getArguments().getString("key_depart_date");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The base class inflates the views first; the title and delete label are set on them
		// afterwards.
		rootView = super.onCreateView(inflater, container, savedInstanceState);

		if (isAdd) {
			titleView.setTitleText(getResources().getString(R.string.title_add_train_passenger));

		} else {
			titleView.setTitleText(getResources().getString(R.string.title_edit_train_passenger));
		}
		
		deleteButton.setText("从常用旅客中删除该乘客");

		return rootView;
	}
	
}
