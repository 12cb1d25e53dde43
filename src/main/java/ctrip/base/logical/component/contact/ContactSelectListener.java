/*
 * A single callback that gets the picked number first, then the field's previous number and its
 * previous country code.
 */
package ctrip.base.logical.component.contact;

/**
 * Receives a phone number picked from the phone book for a contact phone field, with the number
 * and its country code that the field held before.
 */
public interface ContactSelectListener {
	void onContactSelected(String newPhoneNo, String oldPhoneNumber, String oldPhoneNumberISD);
}
