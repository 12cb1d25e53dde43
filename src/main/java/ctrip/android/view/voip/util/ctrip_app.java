/*
 * Static pass-through to ctrip_appJNI: each method forwards its arguments unchanged and returns
 * the native result, with no checks or state of its own.
 */
package ctrip.android.view.voip.util;

/**
 * javaJNI接口类
 */
public class ctrip_app {

    public static int acc_get_default() {
        return ctrip_appJNI.acc_get_default();
    }

    /**
     * CtripSipManager.register passes the proxy as "" or as a "sip:host:port" URI.
     */
    public static int add_account(String username, String domain, String realm,
            String password, String proxy) {
        return ctrip_appJNI.add_account(username, domain, realm,
                password, proxy);
    }

    public static void destroy() {
        ctrip_appJNI.destroy();
    }

    public static String getcallinfo(String str) {
        return ctrip_appJNI.getcallinfo(str);
    }

    public static void hangup() {
        ctrip_appJNI.hangup();
    }

    public static void hold() {
        ctrip_appJNI.hold();
    }

    /**
     * CtripSipManager.init treats a return of 0 as success and only then calls setcallback.
     */
    public static int init(String config, int timer_invite_secs, int timer_min_se,
                            int nat_keepalive, String stunAddr) {
        return ctrip_appJNI.init(config, timer_invite_secs, timer_min_se,
                nat_keepalive, stunAddr);
    }

    /**
     * CtripSipManager.makeCall passes a "sip:number@domain" URI, with "User-to-User" as the audio
     * argument and an empty video argument, and ignores the result.
     */
    public static int make_call(String url, String audio, String video) {
        return ctrip_appJNI.make_call(url, audio, video);
    }

    public static int re_reg() {
        return ctrip_appJNI.re_reg();
    }

    public static void register_thread() {
        ctrip_appJNI.register_thread();
    }

    public static void send_dtmf(String digits) {
        ctrip_appJNI.send_dtmf(digits);
    }

    public static void setCodecPriority(int codec) {
        ctrip_appJNI.setCodecPriority(codec);
    }

    /**
     * Also reachable through CtripSipManager.setUpCallBack, which calls ctrip_appJNI directly.
     */
    public static void setcallback() {
        ctrip_appJNI.setcallback();
    }

    public static void start_echo_test(int codec, int algorithm, int jb_size, int jb_rate,
                                       String addr, int port) {
        ctrip_appJNI.start_echo_test(codec, algorithm, jb_size, jb_rate, addr,
                port);
    }

    public static void unHold() {
        ctrip_appJNI.unHold();
    }

    /**
     * CtripSipManager.unregister ignores this result.
     */
    public static int un_reg() {
        return ctrip_appJNI.un_reg();
    }

}
