/*
 * Opens the local home page and may also start a background download of destination city data.
 * start checks the activity with Checker.needBreak, launches LocalHomeRecFragment, then calls
 * prefetchCityData. The download is sent only when ScreenUtil shows no download flagged as running
 * and the database reports that key KEY_22 needs an update. The flag is set before sending and
 * cleared by the success, failure and cancel callbacks, so a second call sends nothing while one
 * is pending.
 */
package ctrip.android.view.destination.local;

import android.app.Activity;
import android.support.v4.app.Fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.view.destination.support.Checker;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.system.IncrementDataSender;

public class LocalHomeLauncher {

	public static final void start(Fragment f, Activity activity) {
		if (Checker.needBreak(activity))
			return;
		LocalHomeRecFragment.start(activity);
		prefetchCityData(f, activity);
	}

	private static void prefetchCityData(Fragment f, Activity activity) {
		if (!ScreenUtil.isLoadingDestinationCity()
				&& DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_22) == 1) {
			ScreenUtil.setLoadingDestinationCity(true);
			SenderResultModel srm = IncrementDataSender.getInstance()
					.sendGetDestinaCityData();
			CtripBussinessExchangeModel.BussinessSendModelBuilder b = new CtripBussinessExchangeModel.BussinessSendModelBuilder(srm);
			b.setBackgroundRequest(true);
			b.setServerInterface(new ServerInterface() {
				@Override
				public void onSuccess(String tag, ResponseModel responseModel,
						boolean isFromCache) {
					// The loading flag is cleared on success, failure and cancel.
					ScreenUtil.setLoadingDestinationCity(false);
				}

				@Override
				public void onStart(SenderResultModel senderResultModel) {
				}

				@Override
				public void onFail(String tag, ResponseModel responseModel,
						boolean isFromCache) {
					ScreenUtil.setLoadingDestinationCity(false);
				}

				@Override
				public void onCancel(String tag, ResponseModel responseModel) {
					ScreenUtil.setLoadingDestinationCity(false);
				}
			});
			// The activity is cast to CtripBaseActivityV2, so callers must pass an instance of
			// that class or a ClassCastException follows.
			BusinessDialogHelper.sendRequest(b.create(), f,
					(CtripBaseActivityV2) activity);
		}
	}
}
