/*
 * findCallback looks this up; a null view leaves the custom dialog empty.
 */
package ctrip.android.fragment.dialog;

import android.view.View;

/**
 * Supplies the content of a CUSTOMER dialog, chosen by the dialog's tag.
 */
public interface CustomViewProvider {
  View getCustomerView(String tag);
}
