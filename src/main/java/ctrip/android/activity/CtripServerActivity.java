/*
 * Extends the base screen's resume step. When the screen was opened with a request whose sender
 * result is known, it asks the subclass for callbacks under that request's token and hands the
 * request to BusinessDialogHelper.
 */
package ctrip.android.activity;

import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;

import java.util.ArrayList;

/**
 * A screen that a business request opened before its answer came (jump first): the request's
 * exchange model travels in the Intent ("CtripBussinessExchangeModel"), and on resume the screen
 * waits for the answer with the callbacks getServerInterfaces gives for its token.
 */
public class CtripServerActivity extends CtripBaseActivityV2 {

  @Override
  protected void onResume() {
    super.onResume();
    if (mCtripBussinessExchangeModel != null && mCtripBussinessExchangeModel.getSenderResultModel() != null) {
      ArrayList<ActivityEntry> entries = new ArrayList<ActivityEntry>(getServerInterfaces(mCtripBussinessExchangeModel.getSenderResultModel().getToken()));
      if (entries != null && !entries.isEmpty()) {
        mCtripBussinessExchangeModel.addActivityEntries(entries);
        BusinessDialogHelper.handleBusiness(mCtripBussinessExchangeModel, null, this);
        // Cleared only after a handover, so a later resume cannot hand the same request over
        // twice. With no callbacks the model stays, and the next resume tries again.
        mCtripBussinessExchangeModel = null;
      }
    }
  }

  /** Subclasses return the callbacks for the token; the base has none, so nothing waits. */
  public ArrayList<? extends ActivityEntry> getServerInterfaces(String token) {
    return new ArrayList<ActivityEntry>();
  }
}
