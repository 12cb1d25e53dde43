/*
 * The work runs on the UI thread and answers through the command's callback tag. Missing arguments
 * give an empty inStr and type 1, so an empty string is encrypted rather than refused.
 */
package ctrip.android.view.h5.plugin;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.business.util.EncodeUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets a page encrypt or decrypt a string with the app's own cipher (EncodeUtil): argument inStr,
 * and type 1 to encrypt (answer Base64) or 2 to decrypt (inStr in Base64). The answer is
 * {"outStr": ...}.
 */
public class H5EncryptPlugin extends H5Plugin {
	public static final String TAG = "Encrypt_a";

	public H5EncryptPlugin(H5Container container) {
		super(container);
	}

	@JavascriptInterface
	public void ctrip_encrypt(String commandString) {
		writeLog(commandString);
		final H5URLCommand command = new H5URLCommand(commandString);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject args = command.getArgumentsDict();
				String inStr = args == null ? "" : args.optString("inStr", "");
				// Only 2 decrypts; any other type, such as 0 or 3, encrypts.
				int type = args == null ? 1 : args.optInt("type", 1);
				try {
					String outStr;
					if (type == 2) {
						// Text that is not valid Base64 makes Base64.decode throw
						// IllegalArgumentException, which the Throwable branch answers with -201.
						byte[] decoded = EncodeUtil.Decode(Base64.decode(inStr, Base64.NO_WRAP));
						// Decrypted bytes are read as UTF-8, the same encoding used before
						// encrypting.
						outStr = new String(decoded, "UTF-8");
					} else {
						byte[] encoded = EncodeUtil.Encode(inStr.getBytes("UTF-8"));
						outStr = Base64.encodeToString(encoded, Base64.NO_WRAP);
					}
					JSONObject result = new JSONObject();
					result.put("outStr", outStr);
					callBackToH5(command.getCallbackTagName(), result);
				} catch (JSONException e) {
					callBackToH5(command.getCallbackTagName(), "(-201)加解密失败", null);
				} catch (Throwable e) {
					// The cipher is in the native ctripenc library; without it nothing is encrypted.
					callBackToH5(command.getCallbackTagName(), "(-201)加解密失败", null);
				}
			}
		});
	}
}
