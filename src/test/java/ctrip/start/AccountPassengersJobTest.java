package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.myctrip.SettingActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.address.AddressEditForUserInfo;
import ctrip.base.logical.component.commonview.address.AddressListForUserInfo;
import ctrip.base.logical.component.commonview.person.PersonEditViewForUserInfoV2;
import ctrip.base.logical.component.commonview.person.PersonListForUserInfo;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.system.CustomerAddressOperateRequest;
import ctrip.business.system.CustomerPassengerOperateRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: saved passengers and addresses. A member opens settings, common information, passengers:
 * the list shows the stand-in's passenger; an empty form shows the app's message and sends nothing;
 * adding one with an ID card sends it to the server with the card's nationality, and a second one
 * added stays beside it; the stand-in's passenger opens for editing and is deleted. The address
 * list shows the stand-in's address; it opens for editing, and a new street saved shows in the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AccountPassengersJobTest {

    @Test
    public void listAndAddPassenger() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = AccountSteps.startLoggedIn(server, http);
            home.findViewById(R.id.infobar_setting).performClick();
            SettingActivity settings = AccountSteps.follow(home, SettingActivity.class);

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            settings.findViewById(R.id.common_infobar).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment commonInfo = settings.getSupportFragmentManager().findFragmentByTag("common_info_list");
            assertNotNull("no common information list", commonInfo);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // Each row of the list is shown with its label.
            for (int row : new int[] { R.id.passenger_infobar, R.id.address_infobar, R.id.invoice_infobar, R.id.myinvoice_infobar, R.id.close_textview }) {
                TextView label = (TextView) commonInfo.getView().findViewById(row);
                StartRun.assertOnScreen(label);
                assertTrue(label.getText().length() > 0);
            }
            commonInfo.getView().findViewById(R.id.passenger_infobar).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment list = settings.getSupportFragmentManager().findFragmentByTag(PersonListForUserInfo.class.getName());
            assertNotNull("no passenger list", list);
            StartRun.waitFor(() -> StartRun.visibleTexts(list.getView()).contains("李四"), 20000);
            android.widget.ListView rows = ((ctrip.base.logical.component.widget.pulltorefresh.PullToRefreshListView) list.getView().findViewById(R.id.person_list_data)).getRefreshableView();
            assertTrue(StartRun.visibleTexts(list.getView()) + " cached " + ctrip.business.cache.SessionCache.getInstance().getPersonList().size()
                    + " rows " + (rows.getAdapter() == null ? -1 : rows.getAdapter().getCount()) + " height " + rows.getHeight()
                    + " shown " + rows.isShown(), StartRun.visibleTexts(list.getView()).contains("李四"));

            // Add a passenger.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            list.getView().findViewById(R.id.click_to_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment form = settings.getSupportFragmentManager().findFragmentByTag("PersonEditViewForUserInfoV2");
            assertNotNull("no passenger form", form);
            View formView = form.getView();
            // An empty form is checked before anything is sent: the app's message shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            formView.findViewById(4099).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment message = settings.getSupportFragmentManager().findFragmentByTag("PERSON_ERROR");
            assertNotNull("no message for the empty form", message);
            assertTrue(StartRun.visibleTexts(message.getView()).contains(settings.getString(R.string.error_empty_name)));
            message.getView().findViewById(R.id.ctrip_dialog_single).performClick();
            assertTrue(server.received(CustomerPassengerOperateRequest.class).isEmpty());
            // The nations came with the start's base data: an ID card's nationality is China.
            StartRun.waitFor(() -> DatabaseAccess.getNationByCode("CN") != null, 20000);
            ((CtripEditText) formView.findViewById(R.id.edit_name_cn)).setEditorText("王五");
            ((CtripEditableInfoBar) formView.findViewById(R.id.id_card_number_group)).setEditorText("11010519491231002X");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            formView.findViewById(4099).performClick();
            StartRun.waitFor(() -> !server.received(CustomerPassengerOperateRequest.class).isEmpty() && !form.isAdded(), 20000);
            List<CustomerPassengerOperateRequest> sent = server.received(CustomerPassengerOperateRequest.class);
            assertEquals(1, sent.size());
            assertEquals("王五", sent.get(0).nameCN);
            assertEquals("11010519491231002X", sent.get(0).iDCardItemList.get(0).iDCardNo);
            assertEquals("CN", sent.get(0).nationality);

            // A second passenger, with a passport: the type picker lists the member's card types; the
            // passport asks for nationality, gender and birthday. Both new passengers stay in the list.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            list.getView().findViewById(R.id.click_to_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment second = settings.getSupportFragmentManager().findFragmentByTag("PersonEditViewForUserInfoV2");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            StartRun.touch(second.getView().findViewById(R.id.id_card_type_group));
            shadowOf(Looper.getMainLooper()).idle();
            View types = settings.getSupportFragmentManager().findFragmentByTag("PersonIDCardListView").getView();
            assertTrue(StartRun.visibleTexts(types).toString(), StartRun.visibleTexts(types).containsAll(List.of("身份证", "护照", "回乡证", "台胞证")));
            StartRun.touch(FlightSteps.findText(types, "护照"));
            ((CtripEditText) second.getView().findViewById(R.id.edit_name_en)).setEditorText("SMITH/JOHN");
            ((CtripEditableInfoBar) second.getView().findViewById(R.id.id_card_number_group)).setEditorText("E12345678");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            StartRun.touch(second.getView().findViewById(R.id.nationality_group));
            shadowOf(Looper.getMainLooper()).idle();
            StartRun.touch(FlightSteps.findText(settings.getSupportFragmentManager().findFragmentByTag("NationList").getView(), "美国"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            StartRun.touch(second.getView().findViewById(R.id.gender_group));
            shadowOf(Looper.getMainLooper()).idle();
            StartRun.touch(FlightSteps.findText(settings.getSupportFragmentManager().findFragmentByTag("Gender").getView(), "男"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            StartRun.touch(second.getView().findViewById(R.id.birthday_group));
            // the birthday picker opens on 1980-01-01, which is set
            ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            second.getView().findViewById(4099).performClick();
            StartRun.waitFor(() -> server.received(CustomerPassengerOperateRequest.class).size() == 2 && !second.isAdded(), 20000);
            CustomerPassengerOperateRequest passport = server.received(CustomerPassengerOperateRequest.class).get(1);
            assertEquals(2, passport.iDCardItemList.get(0).iDCardType);
            assertEquals("E12345678", passport.iDCardItemList.get(0).iDCardNo);
            assertEquals("US", passport.nationality);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            List<String> shown = StartRun.visibleTexts(list.getView());
            assertTrue(shown.toString(), shown.contains("王五") && shown.contains("SMITH/JOHN") && shown.contains("李四"));

            // Edit: the stand-in's passenger opens with its card type; delete it after the confirmation.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            tapRow(rows, "李四");
            shadowOf(Looper.getMainLooper()).idle();
            Fragment edit = settings.getSupportFragmentManager().findFragmentByTag("PersonEditViewForUserInfoV2");
            assertTrue(StartRun.visibleTexts(edit.getView()).toString(), StartRun.visibleTexts(edit.getView()).contains("身份证"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            edit.getView().findViewById(R.id.button_delete_person).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            settings.getSupportFragmentManager().findFragmentByTag("Person_Delete").getView()
                    .findViewById(R.id.ctrip_dialog_positive).performClick();
            StartRun.waitFor(() -> server.received(CustomerPassengerOperateRequest.class).size() == 3, 20000);
            CustomerPassengerOperateRequest deleted = server.received(CustomerPassengerOperateRequest.class).get(2);
            assertEquals(2, deleted.operateType);
            assertEquals(1001, deleted.inforID);

            // Addresses: back on settings, common information, addresses shows the stand-in's address.
            settings.getSupportFragmentManager().popBackStackImmediate(PersonListForUserInfo.class.getName(),
                    android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            Fragment addresses = openAddresses(settings);
            StartRun.waitFor(() -> StartRun.visibleTexts(addresses.getView()).toString().contains("13900000002"), 20000);
            assertTrue(StartRun.visibleTexts(addresses.getView()).toString(),
                    StartRun.visibleTexts(addresses.getView()).toString().contains("13900000002"));

            // Edit it: a tap on the row opens the edit page; a new street is saved with 完成 and the
            // list shows it again. Leaving the page lays it out again 500 ms later, which must not fail.
            android.widget.ListView addressRows = ((ctrip.base.logical.component.widget.pulltorefresh.PullToRefreshListView) addresses.getView()
                    .findViewById(R.id.address_list)).getRefreshableView();
            Fragment addressEdit = openEdit(settings, addressRows, "13900000002");
            assertTrue(StartRun.visibleTexts(addressEdit.getView()).contains(settings.getString(R.string.title_userinfo_edit_address)));
            ((CtripEditableInfoBar) addressEdit.getView().findViewById(R.id.address_edit_address)).setEditorText("仙霞路99号");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            FlightSteps.tapText(addressEdit.getView(), settings.getString(R.string.finish));
            StartRun.waitFor(() -> !addressEdit.isAdded() && StartRun.visibleTexts(addresses.getView()).toString().contains("仙霞路99号"), 20000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertTrue(StartRun.visibleTexts(addresses.getView()).toString(), StartRun.visibleTexts(addresses.getView()).toString().contains("仙霞路99号"));
            CustomerAddressOperateRequest savedAddress = server.received(CustomerAddressOperateRequest.class).get(0);
            assertEquals(3001, savedAddress.inforID);
            assertEquals("仙霞路99号", savedAddress.address);
        } finally {
            http.stop();
            server.stop();
        }
    }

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
            Fragment addresses = openAddresses(settings);
            addAddress(settings, addresses, "浙江", "杭州", "西湖区", "曙光路12号", true, false);
            addAddress(settings, addresses, "北京", "北京", "朝阳区", "建国路88号", false, false);
            StartRun.writePng(settings, new java.io.File("target/address-list.png"));
            List<CustomerAddressOperateRequest> added = server.received(CustomerAddressOperateRequest.class);
            assertEquals(2, added.size());
            assertEquals("浙江|杭州|西湖区|17|1701", added.get(0).provinceName + "|" + added.get(0).cityName + "|"
                    + added.get(0).cantonName + "|" + added.get(0).cityID + "|" + added.get(0).cantonID);

            // Opened anew, the list shows both.
            settings.getSupportFragmentManager().popBackStackImmediate(AddressListForUserInfo.class.getName(),
                    android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            Fragment reopened = openAddresses(settings);
            StartRun.waitFor(() -> StartRun.visibleTexts(reopened.getView()).containsAll(java.util.Arrays.asList(WEST_LAKE, CHAOYANG)), 20000);
            assertTrue(StartRun.visibleTexts(reopened.getView()).toString(),
                    StartRun.visibleTexts(reopened.getView()).containsAll(java.util.Arrays.asList(WEST_LAKE, CHAOYANG)));

            // 删除地址 asks first; its 确定 deletes the address, and the list no longer shows it.
            android.widget.ListView rows = ((ctrip.base.logical.component.widget.pulltorefresh.PullToRefreshListView) reopened.getView()
                    .findViewById(R.id.address_list)).getRefreshableView();
            Fragment edit = openEdit(settings, rows, WEST_LAKE);
            StartRun.touch(edit.getView().findViewById(R.id.button_delete_address));
            Fragment confirm = settings.getSupportFragmentManager().findFragmentByTag("delete_address");
            assertNotNull("no confirm for the delete", confirm);
            assertEquals(2, server.received(CustomerAddressOperateRequest.class).size());
            StartRun.writePng(settings, ((android.support.v4.app.DialogFragment) confirm).getDialog(), new java.io.File("target/address-delete-confirm.png"));
            StartRun.touch(confirm.getView().findViewById(R.id.ctrip_dialog_positive));
            StartRun.waitFor(() -> !edit.isAdded() && !StartRun.visibleTexts(reopened.getView()).contains(WEST_LAKE), 20000);
            assertEquals(2, server.received(CustomerAddressOperateRequest.class).get(2).operateType);
            List<String> left = StartRun.visibleTexts(reopened.getView());
            assertTrue(left.toString(), !left.contains(WEST_LAKE) && left.contains(CHAOYANG));

            // The edit page's title back leaves the page for the address list, which stays.
            Fragment back = openEdit(settings, rows, CHAOYANG);
            StartRun.touch(back.getView().findViewById(4097));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertTrue(!back.isAdded() && !settings.isFinishing() && reopened.isVisible());
            StartRun.assertOnScreen(settings.findViewById(R.id.add_address_layout_new));
        } finally {
            http.stop();
            server.stop();
        }
    }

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
            addAddress(settings, openAddresses(settings), "浙江", "杭州", "西湖区", "曙光路12号", false, true);
            CustomerAddressOperateRequest added = server.received(CustomerAddressOperateRequest.class).get(0);
            assertEquals("浙江|杭州|西湖区|17|1701", added.provinceName + "|" + added.cityName + "|"
                    + added.cantonName + "|" + added.cityID + "|" + added.cantonID);
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** Settings' common information, addresses: the address list page once its addresses have loaded. */
    private static Fragment openAddresses(SettingActivity settings) throws Exception {
        AccountSteps.openCommonInfoRow(settings, R.id.address_infobar);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment addresses = settings.getSupportFragmentManager().findFragmentByTag(AddressListForUserInfo.class.getName());
        assertNotNull("no address list", addresses);
        StartRun.waitFor(() -> settings.findViewById(R.id.add_address_layout_new).isEnabled(), 20000);
        return addresses;
    }

    /**
     * Adds an address on the add page, its region picked in the three pickers (the app sent to the
     * background and back after the province when asked), and waits for the list to show it.
     */
    private static void addAddress(SettingActivity settings, Fragment addresses, String province, String city, String district,
            String street, boolean drawPicker, boolean backgroundAfterProvince) throws Exception {
        StartRun.touch(settings.findViewById(R.id.add_address_layout_new));
        Fragment form = settings.getSupportFragmentManager().findFragmentByTag(AddressEditForUserInfo.class.getName());
        View page = form.getView();
        ((CtripEditableInfoBar) page.findViewById(R.id.address_edit_receiver)).setEditorText("王五");
        ((CtripEditableInfoBar) page.findViewById(R.id.phone_infobar)).setEditorText("13900000009");
        ((CtripEditableInfoBar) page.findViewById(R.id.address_edit_address)).setEditorText(street);
        ((CtripEditableInfoBar) page.findViewById(R.id.address_edit_code)).setEditorText("310012");
        pick(settings, page.findViewById(R.id.spinner_province), "province_listview", province, drawPicker);
        if (backgroundAfterProvince) {
            StartRun.stop(settings);
            StartRun.comeBack(settings);
        }
        pick(settings, page.findViewById(R.id.spinner_city), "city_listview", city, false);
        pick(settings, page.findViewById(R.id.spinner_area), "canton_listview", district, false);
        FlightSteps.tapText(page, settings.getString(R.string.finish));
        String shown = province + city + district + street;
        StartRun.waitFor(() -> !form.isAdded() && StartRun.visibleTexts(addresses.getView()).contains(shown), 20000);
        assertTrue(StartRun.visibleTexts(addresses.getView()).toString(), StartRun.visibleTexts(addresses.getView()).contains(shown));
    }

    /** Opens a picker from its bar, taps the row of this name and closes the picker with a tap beside it. */
    private static void pick(SettingActivity settings, View bar, String tag, String name, boolean draw) throws Exception {
        StartRun.touch(bar);
        android.support.v4.app.DialogFragment picker = (android.support.v4.app.DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no picker " + tag, picker);
        TextView row = FlightSteps.findText(picker.getView(), name);
        assertNotNull(name + " not in " + StartRun.visibleTexts(picker.getView()), row);
        if (draw) {
            StartRun.writePng(settings, picker.getDialog(), new java.io.File("target/address-province-picker.png"));
        }
        StartRun.touch(row);
        assertTrue(StartRun.visibleTexts(bar).toString(), StartRun.visibleTexts(bar).contains(name));
        StartRun.touch(picker.getView(), 5, 5);
        assertNull(settings.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** Taps the list's row of this text and answers its edit page. */
    private static Fragment openEdit(SettingActivity settings, android.widget.ListView rows, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tapRow(rows, text);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment edit = settings.getSupportFragmentManager().findFragmentByTag(AddressEditForUserInfo.class.getName());
        assertNotNull("no address edit page", edit);
        return edit;
    }

    /** Taps the first row on screen that shows this text; none is tapped when no row shows it. */
    private static void tapRow(android.view.ViewGroup rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (StartRun.visibleTexts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
    }
}
