/*
 * Hotel guest editor built on PersonEditViewBase's hooks. onCreate reads the isSpecia and
 * BusinessType arguments, and needEnglishName derives from them. That flag decides which name
 * field checkStates requires ("1") or skips ("0") in refreshViews, and which names
 * prepareSubmitData keeps. initCustomViews hides every ID-card, nationality, gender and birthday
 * control, leaving only the name fields.
 */
package ctrip.base.logical.component.commonview.person;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.PersonUtil;

/**
 * 酒店入住人编辑页：入住人只需姓名；海外酒店（业务类型144）或特殊酒店（isSpecia）须填英文姓名
 */
public class PersonEditViewForHotel extends PersonEditViewBase {

	/**
	 * Read from the argument key "isSpecia", spelled exactly so.
	 */
	protected boolean isSpecial;

	public PersonEditViewForHotel() {
		super();
		// 151 is only the default; onCreate replaces it when the arguments carry BusinessType.
		businessType = 151;
	}

	public static PersonEditViewForHotel newInstance(Bundle bundle) {
		PersonEditViewForHotel fragment = new PersonEditViewForHotel();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public String getTagName() {
		return "PersonEditViewForHotel";
	}

	/**
	 * 是否只能填写英文姓名
	 */
	protected boolean needEnglishName() {
		return businessType == 144 || isSpecial;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			isSpecial = getArguments().getBoolean("isSpecia", false);
			// When BusinessType is absent, the constructor's value is kept.
			businessType = getArguments().getInt("BusinessType", businessType);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (isAdd) {
			titleView.setTitleText(getResources().getString(R.string.title_add_checkin));
		} else {
			titleView.setTitleText(getResources().getString(R.string.title_edit_checkin));
		}
		deleteButton.setText("从常用旅客中删除该入住人");
		return rootView;
	}

	@Override
	protected void loadData() {
		// 入住人不校验证件、国籍、性别、生日
		checkStates.put(cardTypeKey, "0");
		checkStates.put(cardNumKey, "0");
	}

	@Override
	protected void initCustomViews() {
		trainTicketTypeBar.setVisibility(View.GONE);
		trainTicketTypeDivider.setVisibility(View.GONE);
		childTicketExplain.setVisibility(View.GONE);
		childTicketExplainText.setVisibility(View.GONE);
		nameChildEdit.setVisibility(View.GONE);
		apiInfoGroup.setVisibility(View.GONE);
		createIdCardGroup.setVisibility(View.GONE);
		nationalityBar.setVisibility(View.GONE);
		nationLine.setVisibility(View.GONE);
		genderBar.setVisibility(View.GONE);
		genderLine.setVisibility(View.GONE);
		birthdayBar.setVisibility(View.GONE);
		birthdayLine.setVisibility(View.GONE);
		idCardValidDateBar.setVisibility(View.GONE);
		cardDateLine.setVisibility(View.GONE);
		// The delete button appears only when editing an existing guest.
		deleteButton.setVisibility(isAdd ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void refreshViews() {
		// Both branches keep the English field visible; only the Chinese field is hidden when
		// English is required.
		if (needEnglishName()) {
			checkStates.put(nameCNKey, "0");
			checkStates.put(nameENKey, "1");
			nameCnEdit.setVisibility(View.GONE);
			nameEnEdit.setVisibility(View.VISIBLE);
		} else {
			checkStates.put(nameCNKey, "1");
			checkStates.put(nameENKey, "0");
			nameCnEdit.setVisibility(View.VISIBLE);
			nameEnEdit.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void showNameNotice() {
		PersonNameIntroFrgament fragment = new PersonNameIntroFrgament(
				"请填写入住人的姓名，每间房只用填1个入住人。",
				"港澳台及海外酒店请填写英文或拼音姓名。",
				"英文姓名填写格式：姓在前，姓和名之间须用“/”隔开(last/first)。例：Zhang/San（张三）；Green/Jim。",
				"中文姓名中不能包含英文字母。");
		FragmentUtil.addFragment(
				((FragmentActivity) context).getSupportFragmentManager(),
				fragment, getId(), fragment.getTagName());
	}

	@Override
	protected void prepareSubmitData() {
		// All spaces are stripped from the Chinese name, while the English name is only trimmed at
		// its ends.
		String strName = nameCnEdit.getEditorText().trim().replace(" ", "");
		String enName = nameEnEdit.getEditorText().trim();
		if (needEnglishName()) {
			// When English is required, any Chinese text is thrown away.
			strName = "";
		} else if (!StringUtil.isEmpty(strName) && StringUtil.isEmpty(enName)
				&& PersonUtil.isFirstChCnStr(strName) != 1) {
			// 中文栏只填了英文时按英文姓名保存
			enName = nameCnEdit.getEditorText().trim();
			// Example: a Chinese field of "Zhang San" with the English field empty gives enName
			// "Zhang San", spaces kept, and strName "".
			strName = "";
		}
		person.nameCN = strName;
		person.nameEN = enName;
		// Example: "Zhang/San" gives lastName "Zhang" and firstName "San". With no slash, or a
		// slash in first place, both keep their earlier values.
		int slash = enName.indexOf("/");
		if (slash > 0) {
			person.lastName = enName.substring(0, slash).trim();
			person.firstName = enName.substring(slash + 1).trim();
		}
		// Prefers the Chinese name and falls back to English; when both are empty, nameFinal is
		// "".
		person.nameFinal = StringUtil.isEmpty(strName) ? enName : strName;
		person.idCardChildModel = idCardModel;
	}
}
