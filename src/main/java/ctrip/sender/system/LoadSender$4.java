/*
 * Copies a push-download sync item into a SystemParamSyncViewModel and, when its increment version
 * differs from the one saved in the ConfigSetting preferences, records that incremental data is
 * needed along with the new version, download URL and hash.
 */
package ctrip.sender.system;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.business.controller.BusinessController;
import ctrip.business.other.model.BaseDataSyncModel;
import ctrip.business.viewmodel.SystemParamSyncViewModel;

final class LoadSender$4 implements Runnable {
	
	final BaseDataSyncModel syncModel;

	final int incrementDataVersion;

	LoadSender$4(BaseDataSyncModel baseDataSyncModel, int incrementDataVersion) {
		this.syncModel = baseDataSyncModel;
		this.incrementDataVersion = incrementDataVersion;
	}

	@Override
	public void run() {
		SystemParamSyncViewModel viewModel = new SystemParamSyncViewModel();
		// syncModel must be non-null; run reads its fields at once.
		viewModel.businessType = this.syncModel.itemNamePY;
		viewModel.dataCode = this.syncModel.itemCode;
		viewModel.datahashCode = this.syncModel.itemParentName;
		viewModel.dataPlatform = this.syncModel.itemShortName;
		viewModel.dataType = this.syncModel.itemShortName;
		viewModel.downLoadURL = this.syncModel.itemName;
		viewModel.incrementDataVersion = this.incrementDataVersion;
		SharedPreferences preferences = BusinessController.getApplication().getSharedPreferences("ConfigSetting", Context.MODE_PRIVATE);
		// A missing preference reads as -1, so the first run with any other version writes the
		// values; an unchanged version writes nothing.
		if (preferences.getInt("incrementDataVersion", -1) != viewModel.incrementDataVersion) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("needincrementData", true);
			editor.putInt("incrementDataVersion", viewModel.incrementDataVersion);
			editor.putString("downLoadURL", viewModel.downLoadURL);
			editor.putString("datahashCode", viewModel.datahashCode);
			// commit writes synchronously, blocking whichever thread runs this Runnable until the
			// values are saved.
			editor.commit();
		}
	}
}
