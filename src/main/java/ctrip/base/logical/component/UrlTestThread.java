/*
 * A one-shot worker thread: it opens and closes a socket to the resolved server address, reports
 * the outcome to the resolver, posts result codes to the caller's handler and then queues the
 * start-up requests on that handler. The handler's thread takes messages and posts in the order
 * they were queued, so the refresh messages are handled before the posted runnable runs. The two
 * request tokens are written from that runnable and read by the boot code through the getters,
 * hence the volatile fields; they stay null until the runnable has run.
 */
package ctrip.base.logical.component;

import android.os.Handler;

import java.net.Socket;

import ctrip.business.comm.IpResolver;
import ctrip.business.util.LogUtil;
import ctrip.sender.system.LoadSender;

/**
 * Tests at boot that the app's server (its server setting, see IpResolver) takes a connection,
 * and tells the boot handler the result: VALID_SYSCODE, or BACKUP_SYSCODE_TEST_FAIL when the
 * server can't be reached. A full test (the first boot in a minute, see checkBootTime) then has
 * the handler refresh the app's connections and sync the server time (12345678). Then it sends
 * the start's data sync through the same handler: the auto login first, then the client id,
 * server time and notices (LoadSender); their names in the pool are kept for the boot handler.
 */
public class UrlTestThread extends Thread {

    /**
     * Message codes for the boot handler; this class itself sends only VALID_SYSCODE,
     * BACKUP_SYSCODE_TEST_FAIL and START_SYSTEM_CONNECTION.
     */
    public static final int BACKUP_SYSCODE_TEST_SUCCESS = 0x5001;
    public static final int BACKUP_SYSCODE_TEST_FAIL = 0x5002;
    public static final int SYSCODE_TEST_CHANGED_FAIL = 0x5003;
    public static final int SYSCODE_TEST_SHOULD_FINISH = 0x5004;
    public static final int VALID_SYSCODE = 0x5005;
    public static final int START_SYSTEM_CONNECTION = 0x5006;
    public static final int SHOW_NEW_FLIGHT_GUIDE = 0x5007;
    public static final int NO_NEW_VERSION = 0x5008;
    public static final int FORCE_UPDATE_VERSION = 0x5009;

    private final Handler handler;
    private final boolean fullTest;
    private volatile String firstExeName;
    private volatile String secondExeName;

    public UrlTestThread(Handler handler, boolean fullTest) {
        super("UrlTestThread");
        this.handler = handler;
        this.fullTest = fullTest;
    }

    @Override
    public void run() {
        // Empty until resolved, so the report below still gets a value when getIp itself throws.
        String ip = "";
        boolean reachable;
        try {
            ip = IpResolver.getIp("");
            // The socket is only a reachability probe: it is closed at once and nothing is sent
            // over it.
            Socket socket = IpResolver.createSocket(ip, IpResolver.getPort(false, ""));
            socket.close();
            reachable = true;
        } catch (Exception e) {
            LogUtil.e("UrlTestThread: server not reachable: " + e);
            reachable = false;
        }
        // Reported in both outcomes, together with the address that was tried.
        IpResolver.reportResult(ip, reachable);
        if (!reachable) {
            handler.sendEmptyMessage(BACKUP_SYSCODE_TEST_FAIL);
        } else {
            handler.sendEmptyMessage(VALID_SYSCODE);
            // Only a full test triggers the connection refresh and the time sync; a quick test
            // stops after VALID_SYSCODE.
            if (fullTest) {
                handler.sendEmptyMessage(START_SYSTEM_CONNECTION);
                handler.sendEmptyMessage(12345678);
            }
        }
        // Through the handler, after the refresh above: that closes the pool's connections, also
        // those of requests already under way.
        handler.post(new Runnable() {
            // Runs on the handler's thread, and it is posted whether or not the server was
            // reachable.
            public void run() {
                // The auto login is sent before the client-id request, so firstExeName always
                // names the login.
                firstExeName = LoadSender.getInstance().sendGetUserInfoNew(handler).getToken();
                secondExeName = LoadSender.getInstance().getClientIDAndServerTimeAndCtripNotice(handler,
                        AppConfigUtil.getScreenHeight(), AppConfigUtil.getScreenWidth()).getToken();
            }
        });
    }

    /**
     * Null until the posted runnable has run on the handler's thread.
     */
    public String getFirstExeName() {
        return firstExeName;
    }

    /**
     * Same as getFirstExeName; it is set just after the first token.
     */
    public String getSecondExeName() {
        return secondExeName;
    }
}
