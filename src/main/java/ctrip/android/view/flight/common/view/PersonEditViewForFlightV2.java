/*
 * Sets up the shared person edit screen for domestic flights. It hides fields it does not use,
 * shows the Chinese name field, the English name field or both depending on the ID type, and
 * copies the names into the person before saving. interceptSave runs prepareSubmitData and then
 * PersonInfoValidator, and a failing result blocks the save. The name type worked out in
 * prepareSubmitData is kept in a field, so the validator and subclasses see the same choice.
 */
package ctrip.android.view.flight.common.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.flight.common.util.PersonInfoValidator;
import ctrip.base.logical.component.commonview.person.PersonEditViewBase;
import ctrip.base.logical.component.commonview.person.PersonNameIntroFrgament;
import ctrip.base.logical.component.commonview.person.PersonVeryResult;
import ctrip.foundation.util.StringUtil;

/**
 * 国内机票乘机人编辑页：姓名（中文或英文 last/first）与证件；保存前按 {@link PersonInfoValidator} 校验
 */
public class PersonEditViewForFlightV2 extends PersonEditViewBase {

	/**
	 * 姓名的填写方式：中文姓名或英文姓名
	 */
	public enum NameInputType {
		CHN, ENG
	}

	/**
	 * Set by prepareSubmitData: ENG when the Chinese name is empty, otherwise CHN.
	 */
	protected NameInputType nameInputType = NameInputType.CHN;

	public PersonEditViewForFlightV2() {
		super();
		// A default only; an argument named "BusinessType" replaces it in onCreate.
		businessType = 153;
	}

	public static PersonEditViewForFlightV2 newInstance(Bundle bundle) {
		PersonEditViewForFlightV2 fragment = new PersonEditViewForFlightV2();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// The current value is the fallback when the key is absent.
			businessType = getArguments().getInt("BusinessType", businessType);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// isAdd picks the add title or the edit title.
		titleView.setTitleText(getResources().getString(isAdd ? R.string.title_add_flight_passenger : R.string.title_edit_flight_passenger));
		return rootView;
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void initCustomViews() {
		// Hides the train ticket, child ticket, API info, nationality, gender and ID validity
		// fields.
		trainTicketTypeBar.setVisibility(View.GONE);
		trainTicketTypeDivider.setVisibility(View.GONE);
		childTicketExplain.setVisibility(View.GONE);
		childTicketExplainText.setVisibility(View.GONE);
		nameChildEdit.setVisibility(View.GONE);
		apiInfoGroup.setVisibility(View.GONE);
		nationalityBar.setVisibility(View.GONE);
		nationLine.setVisibility(View.GONE);
		genderBar.setVisibility(View.GONE);
		genderLine.setVisibility(View.GONE);
		idCardValidDateBar.setVisibility(View.GONE);
		cardDateLine.setVisibility(View.GONE);
		// Delete is offered only when editing an existing passenger.
		deleteButton.setVisibility(isAdd ? View.GONE : View.VISIBLE);
	}

	/**
	 * 身份证(1)与类型24只填中文姓名；其他证件中文、英文姓名任填其一
	 */
	@Override
	protected void refreshViews() {
		// A null ID card model falls to the branch that shows both name fields.
		if (idCardModel != null && (idCardModel.iDCardType == 1 || idCardModel.iDCardType == 24)) {
			// Only the Chinese-only case sets the Chinese key to "1"; every other case sets both
			// keys to "0".
			checkStates.put(nameCNKey, "1");
			checkStates.put(nameENKey, "0");
			nameCnEdit.setVisibility(View.VISIBLE);
			nameEnEdit.setVisibility(View.GONE);
		} else {
			checkStates.put(nameCNKey, "0");
			checkStates.put(nameENKey, "0");
			nameCnEdit.setVisibility(View.VISIBLE);
			nameEnEdit.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void showNameNotice() {
		PersonNameIntroFrgament fragment = new PersonNameIntroFrgament(
				"请填写乘机人的姓名，须与登机所用证件上的姓名一致。",
				"使用身份证预订请填写中文姓名；使用护照等其他证件可填写英文姓名。",
				"英文姓名填写格式：姓在前，姓和名之间须用“/”隔开(last/first)。例：Zhang/San（张三）；Green/Jim。",
				"中文姓名中不能包含英文字母。");
		// The context must be a FragmentActivity; the notice is added into the same container id
		// as this fragment.
		FragmentUtil.addFragment(
				((FragmentActivity) context).getSupportFragmentManager(),
				fragment, getId(), fragment.getTagName());
	}

	@Override
	protected void prepareSubmitData() {
		// Hidden fields give empty strings. Spaces inside the Chinese name are removed, while the
		// English name is only trimmed.
		String strName = nameCnEdit.getVisibility() == View.VISIBLE ? nameCnEdit.getEditorText().trim().replace(" ", "") : "";
		String enName = nameEnEdit.getVisibility() == View.VISIBLE ? nameEnEdit.getEditorText().trim() : "";
		person.nameCN = strName;
		person.nameEN = enName;
		// Splits at the first slash: "Zhang/San" gives last name "Zhang" and first name "San". No
		// slash, or a slash at the very start, leaves both empty.
		int slash = enName.indexOf("/");
		if (slash > 0) {
			person.lastName = enName.substring(0, slash).trim();
			person.firstName = enName.substring(slash + 1).trim();
		} else {
			person.lastName = "";
			person.firstName = "";
		}
		nameInputType = StringUtil.isEmpty(strName) ? NameInputType.ENG : NameInputType.CHN;
		// nameFinal is the Chinese name when there is one, otherwise the English name.
		person.nameFinal = nameInputType == NameInputType.CHN ? strName : enName;
		person.birthday = birthday;
		person.idCardChildModel = idCardModel;
	}

	/**
	 * 姓名与证件类型不通过校验时提示错误，不保存
	 */
	@Override
	protected boolean interceptSave() {
		prepareSubmitData();
		PersonVeryResult result = PersonInfoValidator.verifyPerson(person, nameInputType);
		if (!result.isValid()) {
			// An error is shown only for a positive match index; otherwise the save is still
			// blocked, but without a message.
			if (result.getMatchIndex() > 0) {
				showErrorRes(result.getMatchIndex());
			}
			// Returning true stops the save.
			return true;
		}
		return false;
	}
}
