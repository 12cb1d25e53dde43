/*
 * Picks the message for a failed response in order: its error info, then the text ErrorMessages
 * gives for its error code, then the app's generic error string.
 */
package ctrip.android.view.destination.util;

import android.content.Context;
import android.widget.Toast;

import ctrip.android.view.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.ErrorMessages;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

/**
 * Tells the user why a request failed: the answer's message, or the standard text of its error code.
 */
public class ErrorHandler {

	public static void showError(ResponseModel responseModel) {
		Context context = CtripBaseApplication.getInstance();
		String message = null;
		if (responseModel != null) {
			message = responseModel.getErrorInfo();
			if (StringUtil.emptyOrNull(message)) {
				message = ErrorMessages.getErrorMessage(responseModel.getErrorCode());
			}
		}
		if (StringUtil.emptyOrNull(message)) {
			message = context.getString(R.string.ctrip_dialog_error);
		}
		// The toast is shown on the application context, so no activity has to be passed in; a
		// null response goes straight to the generic string.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
