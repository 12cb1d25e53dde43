/*
 * One-method callback interface; implementers get the three strings and return nothing, so the
 * picker reads no reply from them.
 */
package ctrip.base.logical.component;

/**
 * Receives the contact the user picked in the phone book (CtripBaseFragmentV2.getContactPhone):
 * its name, its phone number and the number's label.
 */
public interface ContactPhoneListener {
  void onGetContactPhone(String name, String phoneNumber, String phoneLabel);
}
