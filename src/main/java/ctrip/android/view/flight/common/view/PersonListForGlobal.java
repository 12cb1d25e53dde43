/*
 * Overseas variant of the flight passenger list: on top of the domestic behaviour it reads the
 * fare's departure date, nationality and age restrictions from the arguments. It hands this
 * fragment to PersonListTipAdapter, which builds the rows. Editing opens the overseas edit page
 * the same way the domestic list opens its own.
 */
package ctrip.android.view.flight.common.view;

import android.os.Bundle;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.base.logical.component.commonview.person.PersonListAdapter;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.PersonModel;

/**
 * 国际机票乘机人选择列表：每行下方由 {@link PersonListTipAdapter} 提示该价格对国籍、年龄的限制；
 * 编辑/新增打开 {@link PersonEditViewForGlobalV2}
 */
public class PersonListForGlobal extends PersonListForFlight {

	/** 出发日期 yyyyMMdd，用于计算乘机人年龄 */
	String departDate = "";
	/** 该价格仅支持的国籍代码，空时不限 */
	String supportedNationalities = "";
	/** 该价格不支持的国籍代码 */
	String unsupportedNationalities = "";
	/** 年龄限制，如 "18-60"，多段以 "|" 分隔 */
	String ageLimit = "";
	/** 12 岁以下乘客是否提示购买儿童票 */
	boolean suggestChildTicket;

	public static PersonListForGlobal newInstance(Bundle args) {
		PersonListForGlobal fragment = new PersonListForGlobal();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs first, so personType and the limitNum cap are already set here.
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			departDate = getArguments().getString("departDate", departDate);
			supportedNationalities = getArguments().getString("supportedNationalities", supportedNationalities);
			unsupportedNationalities = getArguments().getString("unsupportedNationalities", unsupportedNationalities);
			ageLimit = getArguments().getString("ageLimit", ageLimit);
			// Each key falls back to the field's initial value, empty text or false, when absent.
			suggestChildTicket = getArguments().getBoolean("suggestChildTicket", false);
		}
	}

	@Override
	protected PersonListAdapter createAdapter() {
		// The fields above are package-private, so PersonListTipAdapter, in this same package, can
		// read them from the fragment it is given.
		return new PersonListTipAdapter(this);
	}

	@Override
	protected int indexOfSelected(PersonModel person) {
		return super.indexOfSelected(person);
	}

	@Override
	protected void editPerson(PersonModel person, boolean isAdd) {
		CtripActionLogUtil.logCode("c_edit");
		Bundle bundle = new Bundle();
		bundle.putSerializable("PersonModel", person);
		bundle.putBoolean("isAdd", isAdd);
		bundle.putInt("BusinessType", personType);
		PersonEditViewForGlobalV2 fragment = PersonEditViewForGlobalV2.newInstance(bundle);
		fragment.setTargetFragment(this, 0);
		FragmentUtil.addFragment(getFragmentManager(), fragment,
				getActivity().findViewById(getId()).getId(), fragment.getTagName());
	}
}
