package ctrip.start;

import static org.junit.Assert.assertEquals;

import ctrip.android.view.myctrip.SettingActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.system.CustomerAddressOperateRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AccountAddressBackgroundJobTest {

    /**
     * Job: a new address whose province is picked, the app then sent to the background and brought
     * back before its city and district are picked, is saved with the region picked.
     */
    @Test
    public void regionPickedBeforeBackgroundIsSaved() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            SettingActivity settings = AccountSteps.openSettings(AccountSteps.startLoggedIn(server, http));
            AccountSteps.addAddress(settings, AccountSteps.openAddresses(settings), "浙江", "杭州", "西湖区", "曙光路12号", false, true);
            CustomerAddressOperateRequest added = server.received(CustomerAddressOperateRequest.class).get(0);
            // Joining the five fields with "|" makes one comparison that shows every field when
            // any of them differs.
            assertEquals("浙江|杭州|西湖区|17|1701", added.provinceName + "|" + added.cityName + "|"
                    + added.cantonName + "|" + added.cityID + "|" + added.cantonID);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
