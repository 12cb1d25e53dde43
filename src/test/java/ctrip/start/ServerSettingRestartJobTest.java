package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.os.Debug;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.SettingCtripIpConfigActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.comm.KeepAliveManager;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.orm.DbManage;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * Job: a server address saved on the app's environment screen (SettingCtripIpConfigActivity, its
 * server setting SettingCtripIpConfigFragment) is kept; after a restart the app reads it at its start and talks
 * to that server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi",
        shadows = ServerSettingRestartJobTest.DeviceMemory.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ServerSettingRestartJobTest {

    /** The device's memory as the environment screen reads it: each process's memory, which Robolectric leaves out. */
    @Implements(ActivityManager.class)
    public static class DeviceMemory extends ShadowActivityManager {
        /**
         * Returns one blank MemoryInfo for each pid, in the same order, so the array length always
         * matches the input; an empty pid array gives an empty result.
         */
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] memory = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                memory[i] = new Debug.MemoryInfo();
            }
            return memory;
        }
    }

    @Test
    public void savedServerAddressIsSetAfterARestart() throws Exception {
        BusinessServerStandIn first = BusinessServerStandIn.start(0);
        BusinessServerStandIn saved = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            StartRun.startHome(first, http);

            // The app's environment screen: its server setting entry opens the labelled server fields,
            // where the other stand-in's address is typed in and saved.
            SettingCtripIpConfigActivity screen = Robolectric.buildActivity(SettingCtripIpConfigActivity.class).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            StartRun.writePng(screen, new File("target/environment-menu.png"));
            // The server setting entry opens the fragment with the labelled fields, which is then
            // found by its tag.
            screen.findViewById(R.id.show_serveripset_set).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View view = screen.getSupportFragmentManager().findFragmentByTag("SettingCtripIpConfigFragment").getView();
            // The title, address field and port field must appear top to bottom and on screen.
            StartRun.assertBelow(view.findViewById(R.id.title_view), view.findViewById(R.id.show_testIP_content));
            StartRun.assertBelow(view.findViewById(R.id.show_testIP_content), view.findViewById(R.id.show_testport_content));
            List<String> texts = StartRun.visibleTexts(view);
            // The labels are compared with the app's string resources, so the check follows
            // whatever text those resources hold.
            assertTrue(texts.toString(), texts.contains(screen.getString(R.string.setting_env_main_server))
                    && texts.contains(screen.getString(R.string.setting_env_ip)) && texts.contains(screen.getString(R.string.setting_env_port)));
            StartRun.writePng(screen, new File("target/environment.png"));
            ((EditText) view.findViewById(R.id.show_testIP_content)).setText(saved.getHost());
            ((EditText) view.findViewById(R.id.show_testport_content)).setText(String.valueOf(saved.getPort()));
            // Saving stores the typed host and port for the app to read on its next start.
            view.findViewById(R.id.save_serverIPAndPort).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // The process ends: a new one starts with the server setting's first values, no links to
            // a server, and opens the databases again.
            BusinessConfig.mainServerIp = "";
            BusinessConfig.mainServerPort = 0;
            // Closing the pooled connections and the databases makes the relaunch open new ones,
            // as a new process would.
            KeepAliveManager.getInstance().getConnectionPool().closeAll();
            DbManage.closeAll();
            int before = saved.received(Object.class).size();

            StartRun.launchHome();
            // the first start's last requests may still reach the saved server: wait for the app to
            // have read its server setting, as a request on a new link does
            StartRun.waitFor(() -> !BusinessConfig.mainServerIp.isEmpty() && BusinessConfig.mainServerPort > 0
                    && saved.received(Object.class).size() > before, 20000L);
            assertEquals(saved.getHost(), BusinessConfig.mainServerIp);
            assertEquals(saved.getPort(), BusinessConfig.mainServerPort);
        } finally {
            http.stop();
            saved.stop();
            first.stop();
        }
    }
}
