/*
 * Declares the native entry points of the SIP library and loads that library once, when the class
 * is first used. Every method is static, so callers reach the library through the class itself and
 * should check loadLibSuccess before calling any of them.
 */
package ctrip.android.view.voip.util;

/**
 * JNI declarations of the SIP library libctripsip.so. The library is loaded here; where it is
 * missing, loadLibSuccess stays false and calling any of these methods throws
 * UnsatisfiedLinkError. The library reports events through CtripSipCallBack.callBackFromNative,
 * once setcallback has been called.
 */
public class ctrip_appJNI {

    /** Whether libctripsip.so could be loaded. */
    public static boolean loadLibSuccess = false;

    static {
        try {
            // loadLibrary maps the name to the platform's file name, libctripsip.so on Android,
            // and searches the app's native library paths.
            System.loadLibrary("ctripsip");
            loadLibSuccess = true;
        } catch (UnsatisfiedLinkError e) {
            // The failure is only logged. The class still finishes loading, and loadLibSuccess
            // stays false.
            e.printStackTrace();
        }
    }

    public static final native int acc_get_default();

    public static final native int add_account(String username, String domain, String realm,
                                               String password, String proxy);

    public static final native void destroy();

    public static final native String getcallinfo(String str);

    public static final native void hangup();

    public static final native void hold();

    public static final native int init(String config, int timer_invite_secs, int timer_min_se,
                                        int nat_keepalive, String stunAddr);

    public static final native int make_call(String url, String audio, String video);

    public static final native int re_reg();

    public static final native void register_thread();

    public static final native void send_dtmf(String digits);

    public static final native void setCodecPriority(int codec);

    public static final native void setcallback();

    public static final native void start_echo_test(int codec, int algorithm, int jb_size, int jb_rate,
                                                    String addr, int port);

    public static final native void unHold();

    public static final native int un_reg();
}
