/*
 * Checks that SettingCtripIpConfigFragment stores a typed server address. The fragment is hosted
 * in a bare CtripBaseActivityV2, its address and port fields are filled, and its save button is
 * pressed. After the main looper is drained, the test expects BusinessConfig to hold both values,
 * a toast naming them, and the fragment to be gone.
 */
package ctrip.android.view.myctrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.fragment.SettingCtripIpConfigFragment;
import ctrip.business.controller.BusinessConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The server setting screen saves the address typed in: the app's server setting takes it, the
 * screen says what it saved and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class IpSettingTest {

    @Test
    public void savesTheAddress() {
        CtripBaseActivityV2 activity = Robolectric.buildActivity(CtripBaseActivityV2.class).setup().get();
        SettingCtripIpConfigFragment fragment = new SettingCtripIpConfigFragment();
        // The final lookup uses this fragment tag to prove the fragment was removed.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "SettingCtripIpConfigFragment").commit();
        shadowOf(Looper.getMainLooper()).idle();

        View view = fragment.getView();
        ((EditText) view.findViewById(R.id.show_testIP_content)).setText("127.0.0.1");
        ((EditText) view.findViewById(R.id.show_testport_content)).setText("5390");
        view.findViewById(R.id.save_serverIPAndPort).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("127.0.0.1", BusinessConfig.mainServerIp);
        // The port field's text is expected back in BusinessConfig as the int 5390.
        assertEquals(5390, BusinessConfig.mainServerPort);
        // The check uses contains rather than equals, so the toast only has to hold the address
        // and port separated by one space.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1 5390"));
        // A null result means saving also removed the fragment.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("SettingCtripIpConfigFragment"));
    }
}
