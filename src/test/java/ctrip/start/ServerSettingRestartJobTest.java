package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.fragment.SettingCtripIpConfigFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.orm.DbManage;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: a server address saved on the environment screen's server setting
 * (SettingCtripIpConfigFragment) is kept; after a restart the app reads it at its start and talks
 * to that server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ServerSettingRestartJobTest {

    @Test
    public void savedServerAddressIsSetAfterARestart() throws Exception {
        BusinessServerStandIn first = BusinessServerStandIn.start(0);
        BusinessServerStandIn saved = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            StartRun.startHome(first, http);

            // The environment screen's server setting: the other stand-in's address typed in and saved.
            CtripBaseActivityV2 host = Robolectric.buildActivity(CtripBaseActivityV2.class).setup().get();
            SettingCtripIpConfigFragment setting = new SettingCtripIpConfigFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, setting).commit();
            shadowOf(Looper.getMainLooper()).idle();
            View view = setting.getView();
            ((EditText) view.findViewById(R.id.show_testIP_content)).setText(saved.getHost());
            ((EditText) view.findViewById(R.id.show_testport_content)).setText(String.valueOf(saved.getPort()));
            view.findViewById(R.id.save_serverIPAndPort).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // The process ends: a new one starts with the server setting's first values and opens the databases again.
            BusinessConfig.mainServerIp = "";
            BusinessConfig.mainServerPort = 0;
            DbManage.closeAll();
            int before = saved.received(Object.class).size();

            StartRun.launchHome();
            StartRun.waitFor(() -> saved.received(Object.class).size() > before, 20000L);
            assertEquals(saved.getHost(), BusinessConfig.mainServerIp);
            assertEquals(saved.getPort(), BusinessConfig.mainServerPort);
        } finally {
            http.stop();
            saved.stop();
            first.stop();
        }
    }
}
