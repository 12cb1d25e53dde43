/*
 * Receives a phone number picked from contacts and either rejects it with a single-button dialog
 * or writes it into the fragment's contact phone field.
 */
package ctrip.android.view.flight.inland.fragment;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.contact.ContactSelectListener;
import ctrip.foundation.util.StringUtil;

class FlightOrderFragment$3 implements ContactSelectListener {
	final FlightOrderFragment fragment;

	FlightOrderFragment$3(FlightOrderFragment fragment) {
		this.fragment = fragment;
	}

	public void onContactSelected(String newPhoneNo, String oldPhoneNumber, String oldPhoneNumberISD) {
		String content;
		// A newPhoneNo longer than 20 characters shows the error dialog and leaves the contact
		// phone unchanged.
		if (StringUtil.getLength(newPhoneNo) > 20) {
			content = FlightPassengerHelper.getStringRes(2131559773);
			String leftBtnStr = CtripBaseApplication.getInstance().getString(2131562943);
			fragment.showSingleDialog(leftBtnStr, content, "", true, true, null);
		}
		else {
			// strip the China country code
			if (oldPhoneNumber != null && oldPhoneNumber.startsWith("+86")) {
				// For example, "+8613800000000" becomes "13800000000", and a null value is passed
				// on as is.
				oldPhoneNumber = oldPhoneNumber.substring(3);
			}
			fragment.setContactPhone(oldPhoneNumber);
		}
	}
}
