/*
 * Callback that receives the nation row the user taps in NationalityView.
 */
package ctrip.base.logical.component.commonview.nation;

import ctrip.business.other.model.OtherNationDataSynchronizeModel;

public interface OnNationSelectedListener {
    public void onNationSelected(OtherNationDataSynchronizeModel selected);
}
