/*
 * Loads the native bsdjni library when the class initializes and exposes its bspatch call.
 */
package ctrip.android.bsd;

/*
 * JNI接口类
 */
public class BsdJNI {

	static {

		System.loadLibrary("bsdjni");
	}

	// 差分接口方法(由.so库实现)
	public native static int bspatch(String oldfile, String newfile,
			String patchfile);

}
