/*
 * Contract for objects that can show themselves through a support FragmentManager under a given
 * tag.
 */
package ctrip.base.logical.component.commonview.pay;

import android.support.v4.app.FragmentManager;

public interface DialogShower {
	public void show(FragmentManager manager, String tag);
}
