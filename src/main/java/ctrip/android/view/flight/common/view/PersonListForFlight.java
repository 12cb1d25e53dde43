/*
 * Fragment listing saved passengers for a domestic flight order, where a tap toggles a passenger
 * in selectedPersons up to maxPersonCount. A new pick is first passed to the PersonVerifier that
 * the target fragment returns for this fragment's tag. Only a passing result is added, carrying
 * the legal name the result may supply. Edit and add open a detail fragment in this fragment's
 * container, with this list as its target.
 */
package ctrip.android.view.flight.common.view;

import android.os.Bundle;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.commonview.person.PersonListBaseFragment;
import ctrip.base.logical.component.commonview.person.PersonVerifier;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.DataVeryResult;

/**
 * 国内机票乘机人选择列表；选中前交给订单页校验，编辑/新增打开 {@link PersonEditViewForFlightV2}
 */
public class PersonListForFlight extends PersonListBaseFragment {

	public static PersonListForFlight newInstance(Bundle args) {
		PersonListForFlight fragment = new PersonListForFlight();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate, and later passed to the edit page as BusinessType.
		personType = 153;
		if (getArguments() != null) {
			// Without limitNum, the cap keeps the value maxPersonCount already had.
			maxPersonCount = getArguments().getInt("limitNum", maxPersonCount);
		}
	}

	@Override
	protected void editPerson(PersonModel person, boolean isAdd) {
		CtripActionLogUtil.logCode("c_edit");
		Bundle bundle = new Bundle();
		bundle.putSerializable("PersonModel", person);
		bundle.putBoolean("isAdd", isAdd);
		bundle.putInt("BusinessType", personType);
		PersonEditViewForFlightV2 fragment = PersonEditViewForFlightV2.newInstance(bundle);
		fragment.setTargetFragment(this, 0);
		// getId() is the id of the container this fragment sits in, so the edit page is added to
		// that same container under its own tag name.
		FragmentUtil.addFragment(getFragmentManager(), fragment,
				getActivity().findViewById(getId()).getId(), fragment.getTagName());
	}

	/**
	 * 选中前由订单页校验；不通过时订单页已提示原因，这里不选中
	 */
	@Override
	protected void togglePerson(PersonModel person) {
		// -1 means not selected; any other index is removed, so a second tap deselects.
		int index = indexOfSelected(person);
		if (index == -1) {
			if (selectedPersons.size() < maxPersonCount) {
				PersonVerifier verifier = null;
				// With no verifier the passenger is never added and no dialog is shown, but the
				// list is still refreshed.
				if (getTargetFragment() != null && getTargetFragment() instanceof CtripBaseFragmentV2) {
					verifier = ((CtripBaseFragmentV2) getTargetFragment()).getPersonCallBackByTag(getTag());
				}
				if (verifier != null) {
					DataVeryResult result = verifier.verifyPerson(getTag(), person);
					if (result.isVarifyPass()) {
						if (!StringUtil.isEmpty(result.getNameInLaw())) {
							person.nameFinal = result.getNameInLaw();
						}
						// Inserted at position 0, so the newest pick heads selectedPersons.
						selectedPersons.add(0, person);
					}
				}
			} else {
				// Example: with maxPersonCount 9 and nine chosen, tapping a tenth shows this
				// dialog, while tapping a chosen one still removes it.
				showErrorDialog(getResources().getString(R.string.too_many_person));
			}
		} else {
			selectedPersons.remove(index);
		}
		refreshList(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		titleView.setTitleText(getResources().getString(R.string.title_select_flight_passenger));
		clickToAddText.setText(getResources().getString(R.string.title_add_flight_passenger));
	}
}
