/*
 * Saved-traveler editor built on PersonEditViewBase's hooks, with business type 149 unless the
 * arguments override it. refreshViews sets, by card type, which fields checkStates requires ("1")
 * or skips ("0") and which bars show. prepareSubmitData copies the edited names, card,
 * nationality, gender, birthday and phone into person.
 */
package ctrip.base.logical.component.commonview.person;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.PersonUtil;

/**
 * 常用旅客编辑页（我的携程-常用旅客管理），新增或编辑一个常用旅客，可删除
 */
public class PersonEditViewForUserInfo extends PersonEditViewBase {

	public PersonEditViewForUserInfo() {
		super();
		// onCreate replaces this default when the arguments carry BusinessType.
		businessType = 149;
	}

	public static PersonEditViewForUserInfo newInstance(Bundle bundle) {
		PersonEditViewForUserInfo fragment = new PersonEditViewForUserInfo();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public String getTagName() {
		return "PersonEditViewForUserInfo";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			businessType = getArguments().getInt("BusinessType", businessType);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (isAdd) {
			titleView.setTitleText(getResources().getString(R.string.title_add_passenger));
		} else {
			titleView.setTitleText(getResources().getString(R.string.title_edit_passenger));
		}
		deleteButton.setText("删除该常用旅客");
		return rootView;
	}

	@Override
	protected void loadData() {
		// 编辑时旅客没有可用证件（类型0）则取其默认证件
		if (!isAdd && (person.idCardChildModel == null || person.idCardChildModel.iDCardType == 0)) {
			person.initDefaultCard();
		}
	}

	/**
	 * 常用旅客管理不涉及车票类型，删除按钮仅在编辑时显示
	 */
	@Override
	protected void initCustomViews() {
		trainTicketTypeBar.setVisibility(View.GONE);
		trainTicketTypeDivider.setVisibility(View.GONE);
		childTicketExplain.setVisibility(View.GONE);
		childTicketExplainText.setVisibility(View.GONE);
		nameChildEdit.setVisibility(View.GONE);
		apiInfoGroup.setVisibility(View.GONE);
		// The delete button appears only when editing an existing traveler.
		deleteButton.setVisibility(isAdd ? View.GONE : View.VISIBLE);
	}

	/**
	 * 根据证件类型刷新view：身份证只填中文名，性别、生日、国籍由证件号得出；其他证件填英文名、国籍、性别、生日
	 */
	@Override
	protected void refreshViews() {
		// Card type and number are always required, and the dest, code and local fields never are,
		// whatever the card type.
		checkStates.put(cardTypeKey, "1");
		checkStates.put(cardNumKey, "1");
		checkStates.put(destKey, "0");
		checkStates.put(codeKey, "0");
		checkStates.put(localKey, "0");

		// Filters and input type are reset on every refresh, so a length limit or number keyboard
		// from an earlier card type is cleared when the user switches types.
		idCardNumberBar.getmEditText().setFilters(new InputFilter[] {});
		idCardNumberBar.getmEditText().setInputType(InputType.TYPE_CLASS_TEXT);

		// Type 1 requires only the Chinese name and hides the English name, nationality, gender,
		// birthday and validity rows.
		if (idCardModel.iDCardType == 1) {
			checkStates.put(nameCNKey, "1");
			checkStates.put(nameENKey, "0");
			checkStates.put(genderKey, "0");
			checkStates.put(nationKey, "0");
			checkStates.put(birthdayKey, "0");
			nameEnEdit.setVisibility(View.GONE);
			nationalityBar.setVisibility(View.GONE);
			nationLine.setVisibility(View.GONE);
			genderBar.setVisibility(View.GONE);
			genderLine.setVisibility(View.GONE);
			birthdayBar.setVisibility(View.GONE);
			birthdayLine.setVisibility(View.GONE);
			idCardValidDateBar.setVisibility(View.GONE);
			cardDateLine.setVisibility(View.GONE);
		} else {
			// Type 7 limits the number to 11 characters, and type 8 to 10 characters on a number
			// keyboard; all other types have no limit.
			if (idCardModel.iDCardType == 7) {
				idCardNumberBar.getmEditText().setFilters(
						new InputFilter[] { new InputFilter.LengthFilter(11) });
			} else if (idCardModel.iDCardType == 8) {
				idCardNumberBar.getmEditText().setFilters(
						new InputFilter[] { new InputFilter.LengthFilter(10) });
				idCardNumberBar.getmEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
			}
			checkStates.put(nameCNKey, "0");
			checkStates.put(nameENKey, "1");
			checkStates.put(genderKey, "1");
			checkStates.put(nationKey, "1");
			checkStates.put(birthdayKey, "1");
			nameEnEdit.setVisibility(View.VISIBLE);
			nationalityBar.setVisibility(View.VISIBLE);
			nationLine.setVisibility(View.VISIBLE);
			genderBar.setVisibility(View.VISIBLE);
			genderLine.setVisibility(View.VISIBLE);
			birthdayBar.setVisibility(View.VISIBLE);
			idCardValidDateBar.setVisibility(View.VISIBLE);
			cardDateLine.setVisibility(View.VISIBLE);
		}
		// The card-number divider is shown in every branch.
		cardNumberLine.setVisibility(View.VISIBLE);
	}

	@Override
	protected void showNameNotice() {
		PersonNameIntroFrgament fragment = new PersonNameIntroFrgament(
				"请填写旅客证件上的姓名。",
				"使用身份证请填写中文姓名。",
				"英文姓名填写格式：姓在前，姓和名之间须用“/”隔开，如有中间名则空一格紧随名之后(last/first middle)。例：Zhang/Sanfeng（张三风）；Green(姓)/Jim(名) Stephanie(中间名)。",
				"中文姓名中不能包含英文字母。");
		FragmentUtil.addFragment(
				((FragmentActivity) context).getSupportFragmentManager(),
				fragment, getId(), fragment.getTagName());
	}

	/**
	 * 取编辑框中的姓名、证件及国籍、性别、生日、手机号写入person
	 */
	@Override
	protected void prepareSubmitData() {
		String strName = nameCnEdit.getEditorText().trim();
		String enName = nameEnEdit.getEditorText().trim();
		// Spaces are removed only from the Chinese name.
		if (!StringUtil.isEmpty(strName)) {
			strName = strName.replace(" ", "");
		}
		// 只填一个姓名栏时按首字符区分中英文
		if (!StringUtil.isEmpty(strName) && StringUtil.isEmpty(enName)
				&& PersonUtil.isFirstChCnStr(strName) != 1) {
			// Example: a Chinese field of "Green/Jim" with the English field empty gives enName
			// "Green/Jim" and strName "". The raw trimmed text is used, so inner spaces survive.
			enName = nameCnEdit.getEditorText().trim();
			strName = "";
		}
		person.nameCN = strName;
		person.nameEN = enName;
		// Nationality, gender, birthday and phone are copied as they stand, even for type 1, where
		// their rows are hidden.
		person.nationality = nationModel.nationSCode;
		person.gender = gender;
		person.birthday = birthday;
		person.mobilephone = mobilePhone;
		person.idCardChildModel = idCardModel;
	}
}
