/*
 * Decodes Base64 text with Android's DEFAULT flags; RsaCipher inherits it for key decoding.
 */
package ctrip.base.logical.component.commonview.pay.fingeridentify;

import android.util.Base64;

public abstract class Base64Decoder{
	
	public static byte[] decodeBase64(String source){
		return Base64.decode(source, Base64.DEFAULT);
	}
}
