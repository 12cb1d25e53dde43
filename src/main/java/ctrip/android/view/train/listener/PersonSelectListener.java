/*
 * Callback receiving the passenger contact chosen in a selection.
 */
package ctrip.android.view.train.listener;

import ctrip.business.viewmodel.PersonModel;

public interface PersonSelectListener {
    /**
     * 乘客联系人选中后
     */
    public void onPersonSelected(PersonModel personModel);
}
