/*
 * Adapts the Tencent SDK's IUiListener: a completed response is cast to JSONObject and handed to
 * onSuccess, while cancel and error do nothing unless a subclass overrides them.
 */
package ctrip.business.share.qqapi;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class BaseUiListener
		implements IUiListener
{

	public void onCancel()
	{
	}

	public void onComplete(Object response)
	{
		onSuccess((JSONObject)response);
	}

	public void onError(UiError uierror)
	{
	}

	protected void onSuccess(JSONObject values)
	{
		Log.i("TencentEntryActivity", "");
	}

	final TencentEntryActivity activity;

	BaseUiListener(TencentEntryActivity tencententryactivity)
	{
		activity = tencententryactivity;
	}

}
