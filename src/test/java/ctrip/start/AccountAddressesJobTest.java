package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.SettingActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.address.AddressListForUserInfo;
import ctrip.business.system.CustomerAddressOperateRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AccountAddressesJobTest {

    /** The list's rows of the two addresses added, as a row shows them: province, city, district and street. */
    private static final String WEST_LAKE = "浙江杭州西湖区曙光路12号";
    private static final String CHAOYANG = "北京北京朝阳区建国路88号";

    /**
     * Job: a member's own addresses. From the start, settings, common information, addresses: two
     * new addresses, their province, city and district picked in the pickers, show in the list and
     * again when it is opened anew; one is deleted with 删除地址 after its confirm; the edit page's
     * title back returns to the address list.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void addAndDeleteAddresses() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            SettingActivity settings = AccountSteps.openSettings(AccountSteps.startLoggedIn(server, http));
            Fragment addresses = AccountSteps.openAddresses(settings);
            AccountSteps.addAddress(settings, addresses, "浙江", "杭州", "西湖区", "曙光路12号", true, false);
            AccountSteps.addAddress(settings, addresses, "北京", "北京", "朝阳区", "建国路88号", false, false);
            // A picture of the list after both adds, for looking at; nothing asserts on it.
            StartRun.writePng(settings, new java.io.File("target/address-list.png"));
            List<CustomerAddressOperateRequest> added = server.received(CustomerAddressOperateRequest.class);
            // Exactly one request per add; a retried or doubled save would fail here.
            assertEquals(2, added.size());
            // The first add must carry the picked names and the ids 17 and 1701.
            assertEquals("浙江|杭州|西湖区|17|1701", added.get(0).provinceName + "|" + added.get(0).cityName + "|"
                    + added.get(0).cantonName + "|" + added.get(0).cityID + "|" + added.get(0).cantonID);

            // Opened anew, the list shows both.
            settings.getSupportFragmentManager().popBackStackImmediate(AddressListForUserInfo.class.getName(),
                    android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // Popping inclusively removes the list fragment itself, so this builds a fresh one
            // whose rows come from a new load.
            Fragment reopened = AccountSteps.openAddresses(settings);
            // Waits up to 20 seconds for both rows; the assertion then repeats the check, with the
            // visible texts as its message.
            StartRun.waitFor(() -> StartRun.visibleTexts(reopened.getView()).containsAll(java.util.Arrays.asList(WEST_LAKE, CHAOYANG)), 20000);
            assertTrue(StartRun.visibleTexts(reopened.getView()).toString(),
                    StartRun.visibleTexts(reopened.getView()).containsAll(java.util.Arrays.asList(WEST_LAKE, CHAOYANG)));

            // 删除地址 asks first; its 确定 deletes the address, and the list no longer shows it.
            android.widget.ListView rows = ((ctrip.base.logical.component.widget.pulltorefresh.PullToRefreshListView) reopened.getView()
                    .findViewById(R.id.address_list)).getRefreshableView();
            // openEdit opens the row whose visible text is WEST_LAKE.
            Fragment edit = AccountSteps.openEdit(settings, rows, WEST_LAKE);
            StartRun.touch(edit.getView().findViewById(R.id.button_delete_address));
            // The confirm is a dialog fragment found by its tag, "delete_address".
            Fragment confirm = settings.getSupportFragmentManager().findFragmentByTag("delete_address");
            assertNotNull("no confirm for the delete", confirm);
            // Still two requests: tapping delete alone sends nothing until the confirm is
            // accepted.
            assertEquals(2, server.received(CustomerAddressOperateRequest.class).size());
            StartRun.writePng(settings, ((android.support.v4.app.DialogFragment) confirm).getDialog(), new java.io.File("target/address-delete-confirm.png"));
            StartRun.touch(confirm.getView().findViewById(R.id.ctrip_dialog_positive));
            // Done when the edit page is detached and the deleted row is gone from the reopened
            // list.
            StartRun.waitFor(() -> !edit.isAdded() && !StartRun.visibleTexts(reopened.getView()).contains(WEST_LAKE), 20000);
            // The third recorded request is the delete, with operateType 2.
            assertEquals(2, server.received(CustomerAddressOperateRequest.class).get(2).operateType);
            List<String> left = StartRun.visibleTexts(reopened.getView());
            assertTrue(left.toString(), !left.contains(WEST_LAKE) && left.contains(CHAOYANG));

            // The edit page's title back leaves the page for the address list, which stays.
            Fragment back = AccountSteps.openEdit(settings, rows, CHAOYANG);
            // The title back is found by the raw view id 4097, so the step depends on that id.
            StartRun.touch(back.getView().findViewById(4097));
            // Moves the main looper's clock on 600 ms so posts delayed by up to that much have run
            // before the state is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // Leaving the edit page must not finish the activity, and the list fragment must still
            // be visible.
            assertTrue(!back.isAdded() && !settings.isFinishing() && reopened.isVisible());
            StartRun.assertOnScreen(settings.findViewById(R.id.add_address_layout_new));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
