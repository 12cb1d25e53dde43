package ctrip.android.view.flight.inland.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import ctrip.foundation.util.StringUtil;

/**
 * Keeps the verify button enabled only while a code is entered.
 */
class FlightVerifyFragment$2 implements TextWatcher {
	final FlightVerifyFragment fragment;

	FlightVerifyFragment$2(FlightVerifyFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This only enables the button; afterTextChanged also handles disabling it when the field
		// is cleared.
		if (StringUtil.isNotEmpty(fragment.verifyLayout.getVerifyCode())) {
			fragment.setButtonEnabled(true);
		}
	}


	@Override
	public void afterTextChanged(Editable s) {
		if (StringUtil.isNotEmpty(fragment.verifyLayout.getVerifyCode())) {
			fragment.setButtonEnabled(true);
		}
		else {
			fragment.setButtonEnabled(false);
		}
	}
}
