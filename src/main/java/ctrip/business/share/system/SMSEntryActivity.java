/*
 * Opens the device's SMS composer filled with the sms_share_content extra and reports back once
 * the composer returns. onCreate builds the intent and launches it under request code 65521.
 * onActivityResult turns that return into a statistic, a callback with CTShareResultNone and a
 * toast, then closes. The static shareType and shareListener are only read at report time.
 */
package ctrip.business.share.system;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import ctrip.business.share.CTShare;
import ctrip.business.share.CTShare.CTShareResult;
import ctrip.business.share.CTShare.CTShareType;
import ctrip.business.share.ShareCallback;
import ctrip.business.share.ShareResourceIds;
import ctrip.business.share.util.ShareStatistics;
import ctrip.business.share.util.ShareUtil;

public class SMSEntryActivity extends Activity {
	
	public static CTShareType shareType;
	public static ShareCallback shareListener = null;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only OK and CANCELED for request code 65521 report and close, and both give the same
		// result; other result codes leave the activity open, while an unknown request code always
		// reports and closes.
		if (requestCode == 65521) {
			switch (resultCode) {
			case RESULT_OK:
				ShareStatistics.logAction("c_share_result_finish", CTShare.shareParams);
				if (shareListener != null)
				shareListener.onShareResult(CTShareResult.CTShareResultNone, shareType, getString(ShareResourceIds.share_sdk_none));
				ShareUtil.showToast(SMSEntryActivity.this,
						getString(ShareResourceIds.share_sdk_finish));
				finish();
				break;
			case RESULT_CANCELED:
				ShareStatistics.logAction("c_share_result_finish", CTShare.shareParams);
				if (shareListener != null)
				shareListener.onShareResult(CTShareResult.CTShareResultNone, shareType, getString(ShareResourceIds.share_sdk_none));
				ShareUtil.showToast(SMSEntryActivity.this,
						getString(ShareResourceIds.share_sdk_finish));
				finish();
				break;
			default:
				break;
			}
		}else{
			ShareStatistics.logAction("c_share_result_finish", CTShare.shareParams);
			if (shareListener != null)
			shareListener.onShareResult(CTShareResult.CTShareResultNone, shareType, getString(ShareResourceIds.share_sdk_none));
			ShareUtil.showToast(SMSEntryActivity.this,getString(ShareResourceIds.share_sdk_finish));
			finish();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.d("tag", "sdk int:"+ShareUtil.getSdkVersion());
		Uri smsToUri = null;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Below KITKAT the composer is found through the MIME type vnd.android-dir/mms-sms. From
		// KITKAT on, a new ACTION_SENDTO intent with a bare smsto: URI replaces the first intent.
		if (ShareUtil.getSdkVersion() < Build.VERSION_CODES.KITKAT) {
			intent.setType("vnd.android-dir/mms-sms");
		} else {
		    smsToUri = Uri.parse("smsto:");
		    intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
		}
		
		intent.putExtra("sms_body", getIntent().getStringExtra("sms_share_content"));
		try {
			SMSEntryActivity.this.startActivityForResult(intent, 65521);
		} catch (ActivityNotFoundException e) {
			// With no SMS app to handle the intent, the activity closes without any callback or
			// toast.
			finish();
		}
	}
}
