package ctrip.android.view.flight.inland.fragment;

import ctrip.android.activity.callback.ActionCallback;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Response handler for verify requests. Only a failure of the code-check service changes the view.
 */
class FlightVerifyFragment$1 extends ActionCallback {
	final FlightVerifyFragment fragment;

	FlightVerifyFragment$1(FlightVerifyFragment fragment){
		this.fragment = fragment;
	}

	public void onError(String modelStr, ResponseModel errorModel) {
	}

	@Override
	public void onSuccess(String modelStr, ResponseModel responseModel, boolean status) {
		if (modelStr.contains("sendGetVerifyCodeService")) {

		}
	}

	@Override
	public void onFail(String modelStr, ResponseModel responseModel, boolean status) {
		// A failed code-send request is ignored. A failed code-check re-enables input so the user
		// can retry.
		if (!modelStr.contains("sendGetVerifyCodeService")) {
			if (modelStr.contains("sendFlightTellVerifyCode")) {
				fragment.verifyLayout.setEditEnable(true);
			}
		}
	}
}
