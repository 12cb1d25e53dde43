/*
 * The callback that receives the index, in the area code list, of the code picked.
 */
package ctrip.base.logical.component.widget;

/** Told the index of the area code picked on a contact phone bar. */
public interface PhoneAreaSelectCallBack {

  void onAreaPhoneCodeSelect(int index);
}
