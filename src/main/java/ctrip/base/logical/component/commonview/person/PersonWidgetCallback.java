/*
 * Maps the verifier's four hooks onto booking-page names. Each override forwards its arguments
 * unchanged to one abstract method, so the hook's areaCode arrives as className. checkDuplicate
 * returns whatever onPersonListSelected returns.
 */
package ctrip.base.logical.component.commonview.person;

import ctrip.business.viewmodel.PersonModel;

import java.util.ArrayList;

/**
 * A {@link PersonVerifier} under the names a booking page uses: the person widgets call the
 * verifier's hooks, and each hook hands on to the matching method here.
 */
public abstract class PersonWidgetCallback extends PersonVerifier {

	/**
	 * The selection was submitted; true lets the list close.
	 */
	public abstract boolean onPersonListSelected(String className, ArrayList<PersonModel> personModels);

	/**
	 * Gets the toggle state forwarded from onToggle.
	 */
	public abstract void onCheckedChanged(String className, boolean isChecked);

	/**
	 * The person with this id was removed from the selection.
	 */
	public abstract void onPersonRemoved(String className, int position);

	/**
	 * Gets the edited person forwarded from onPersonEdited.
	 */
	public abstract void onPersonUpdated(String className, PersonModel personInfo);

	@Override
	public boolean checkDuplicate(String areaCode, ArrayList<PersonModel> person) {
		return onPersonListSelected(areaCode, person);
	}

	@Override
	public void onToggle(String areaCode, boolean isSelect) {
		onCheckedChanged(areaCode, isSelect);
	}

	@Override
	public void onSelectIndex(String areaCode, int index) {
		// The hook's index arrives as the position.
		onPersonRemoved(areaCode, index);
	}

	@Override
	public void onPersonEdited(String areaCode, PersonModel person) {
		onPersonUpdated(areaCode, person);
	}
}
