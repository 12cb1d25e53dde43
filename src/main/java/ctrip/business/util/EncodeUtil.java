/*
 * Wraps a native library's encode and decode routines for byte arrays. The library is loaded once
 * when the class initializes, and a failed load is printed, not rethrown. It also keeps a static
 * test flag and context, both set together through setInfo.
 */
package ctrip.business.util;

import android.content.Context;

public class EncodeUtil {
	static private Context mContext;
	static private boolean isTest = false;

	static {
		try {
			System.loadLibrary("ctripenc");
			System.out.println("load ctripenc lib");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public native byte[] ctripEnc(byte[] postData, int length);

	public native byte[] ctripDec(byte[] postData, int length);

	public static byte[] Decode(byte[] postData) {
		return new EncodeUtil().ctripDec(postData, postData.length);

	}

	public static byte[] Encode(byte[] postData) {
		return new EncodeUtil().ctripEnc(postData, postData.length);

	}

	public static int getTestFlag() {
		return isTest ? 1 : 0;
	}

	public static Context getContext() {
		return mContext;
	}

	public static void setInfo(boolean isTest, Context context) {
		EncodeUtil.isTest = isTest;
		EncodeUtil.mContext = context;
	}

}
