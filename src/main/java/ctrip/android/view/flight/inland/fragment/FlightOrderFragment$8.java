/*
 * Callback for the passenger widget that keeps the fragment's order passenger list in step with
 * the widget. A selection is checked against the sale policy's minimum ticket count before it
 * replaces the list. Edits and additions are merged into that same list. Each person is validated
 * by the fragment's list checker or edit checker, chosen by the asking widget's class.
 */
package ctrip.android.view.flight.inland.fragment;

import ctrip.android.view.flight.common.view.PersonEditViewForFlightV2;
import ctrip.android.view.flight.common.view.PersonListForFlight;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.person.PersonWidgetCallback;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.DataVeryResult;

import java.util.ArrayList;
import java.util.Iterator;

class FlightOrderFragment$8 extends PersonWidgetCallback {
	final FlightOrderFragment fragment;

	FlightOrderFragment$8(FlightOrderFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public boolean onPersonListSelected(String className, ArrayList<PersonModel> personModels) {
		// Starts true and becomes false on either rejection path below.
		boolean accepted = true;
		ArrayList<PersonModel> mPersonListInfo = personModels;
		// The insurance sections are redrawn before the check, so they refresh even when the
		// selection is rejected.
		fragment.refreshAviationInsurance(false);
		fragment.refreshDelayInsurance(false);
		if (mPersonListInfo != null && mPersonListInfo.size() >= 1) {
			// minTicketCount is a string parsed here. For example, a minimum of 2 rejects a
			// one-person selection, and the dialog text is formatted with 2.
			int mMINTICKETS = Integer.valueOf(fragment.orderCacheBean.salePolicyModel.minTicketCount);
			if (mPersonListInfo.size() < mMINTICKETS)  {
				String dialogContent = CtripBaseApplication.getInstance().getString(2131559772, new Object[]{Integer.valueOf(mMINTICKETS)});
				String leftBtnStr = CtripBaseApplication.getInstance().getString(2131562943);
				fragment.showSingleDialog(leftBtnStr, dialogContent, "", accepted, accepted, null);
				accepted = false;
			}
			else {
				// Only an accepted selection replaces the passenger list.
				fragment.orderCacheBean.passengerList = mPersonListInfo;
				fragment.refreshPassengers(fragment.orderCacheBean.passengerList);
			}
		}
		else  {
			// An empty or null selection is always rejected.
			String dialogContent = FlightPassengerHelper.getStringRes(2131559774);
			String leftBtnStr = CtripBaseApplication.getInstance().getString(2131562943);
			fragment.showSingleDialog(leftBtnStr, dialogContent, "", accepted, accepted, "click_tag_for_action_code_1");
			accepted = false;
		}
		return accepted;
	}

	@Override
	public void onCheckedChanged(String className, boolean isChecked) {
		// Only the edit view's switch matters: checking it opens the person list, and unchecking
		// it redraws from the current passengers.
		if (className.equals(PersonEditViewForFlightV2.class.getName())) {
			if (isChecked) {
				fragment.showPersonList(true);
			}
			else {
				fragment.refreshAfterUncheck(fragment.orderCacheBean.passengerList);
			}
		}
	}

	@Override
	public void onPersonRemoved(String className, int position) {
		fragment.refreshPassengers(fragment.orderCacheBean.passengerList);
	}


	@Override
	public DataVeryResult verifyPerson(String className, PersonModel personModel) {
		PersonModel FPM = personModel;
		DataVeryResult result = new DataVeryResult();
		boolean f1 = true;
		// The list widget and the edit widget use different checkers. A non-empty message means
		// failure: the error is shown and no legal name is set.
		if (className.equals(PersonListForFlight.class.getName())) {
			PersonModel mPerson = FPM;
			String errorInfo = fragment.checkListPassenger(mPerson);
			if (!StringUtil.isEmpty(errorInfo)) {
				String errorTag = FlightPassengerHelper.getErrorTag(errorInfo);
				fragment.showPersonError(errorInfo, errorTag);
				f1 = false;
			}
			else {
				result.setNameInLaw(mPerson.nameFinal);
			}
			result.setErrorInfo(-1);
			result.setShouldExcute(false);
			result.setVarifyPass(f1);
		}
		else if (className.equals(PersonEditViewForFlightV2.class.getName())) {
			PersonModel mPerson = FPM;
			String errorInfo = fragment.checkEditPassenger(true, false, mPerson);
			if (!StringUtil.isEmpty(errorInfo)) {
				String errorTag = FlightPassengerHelper.getErrorTag(errorInfo);
				fragment.showPersonError(errorInfo, errorTag);
				f1 = false;
			}
			else {
				result.setNameInLaw(mPerson.nameFinal);
			}
			result.setErrorInfo(-1);
			result.setShouldExcute(false);
			result.setVarifyPass(f1);
		}
		// Any other class name returns the result with its default values.
		return result;
	}

	@Override
	public void onPersonUpdated(String className, PersonModel personInfo) {
		ArrayList<PersonModel> personList = fragment.orderCacheBean.passengerList;
		if (personList == null || personList.size() <= 0) {
			return;
		}
		Iterator iter = personList.iterator();
		int travelerIndex = -1;
		while (iter.hasNext()) {
			PersonModel person = (PersonModel)iter.next();
			if (person == null || personInfo == null) {
				continue;
			}
			// Matches on inforID and replaces the stored entry in place. A null entry or a null
			// update is skipped, and no match leaves the list unchanged.
			if (person.inforID == personInfo.inforID) {
				travelerIndex = personList.indexOf(person);
				break;
			}
		}
		if (travelerIndex > -1) {
			personList.set(travelerIndex, personInfo);
		}
	}

	@Override
	public void onPersonAdded(String className, PersonModel personInfo) {
		if (PersonEditViewForFlightV2.class.getName().equalsIgnoreCase(className) && personInfo != null) {
			if (fragment.orderCacheBean.passengerList != null) {
				// New people from the edit view go to the front of the list. If the list is null,
				// nothing is added, but the passengers are still redrawn.
				fragment.orderCacheBean.passengerList.add(0, personInfo);
			}
			fragment.refreshPassengers(fragment.orderCacheBean.passengerList);
		}
	}
}
