/*
 * Drives the member's saved passengers and addresses through the settings activity, one step after
 * another on the same fragment manager. Every page is found by its fragment tag, and every server
 * call is checked through the requests the BusinessServerStandIn records, in the order they were
 * sent. Later steps depend on earlier ones. The request indices 0, 1 and 2 assume the add, add and
 * delete happen in exactly this order. The edit pages can be found by a shared tag only because
 * each earlier page has already left the fragment manager.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
            // The settings row starts a new activity; follow builds that SettingActivity and
            // pauses home, as the system would.
            home.findViewById(R.id.infobar_setting).performClick();
            SettingActivity settings = AccountSteps.follow(home, SettingActivity.class);

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            settings.findViewById(R.id.common_infobar).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The common information list is a fragment inside settings; it is reached by its tag,
            // not by a view id.
            Fragment commonInfo = settings.getSupportFragmentManager().findFragmentByTag("common_info_list");
            assertNotNull("no common information list", commonInfo);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // Each row of the list is shown with its label.
            for (int row : new int[] { R.id.passenger_infobar, R.id.address_infobar, R.id.invoice_infobar, R.id.myinvoice_infobar, R.id.close_textview }) {
                TextView label = (TextView) commonInfo.getView().findViewById(row);
                StartRun.assertOnScreen(label);
                assertTrue(label.getText().length() > 0);
            }
            // The passenger list fragment is tagged with PersonListForUserInfo's class name, which
            // the lookup below relies on.
            commonInfo.getView().findViewById(R.id.passenger_infobar).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment list = settings.getSupportFragmentManager().findFragmentByTag(PersonListForUserInfo.class.getName());
            assertNotNull("no passenger list", list);
            // Waits until the server's passenger is among the list's visible texts, since the list
            // fills in only after the server answers.
            StartRun.waitFor(() -> StartRun.visibleTexts(list.getView()).contains("李四"), 20000);
            // Unwraps the pull-to-refresh wrapper to its inner ListView; the edit step further
            // down taps rows of this ListView.
            android.widget.ListView rows = ((ctrip.base.logical.component.widget.pulltorefresh.PullToRefreshListView) list.getView().findViewById(R.id.person_list_data)).getRefreshableView();
            // The failure message gathers the visible texts, the session cache's person count, the
            // adapter's row count (-1 when there is no adapter), the list height and whether it is
            // shown.
            assertTrue(StartRun.visibleTexts(list.getView()) + " cached " + ctrip.business.cache.SessionCache.getInstance().getPersonList().size()
                    + " rows " + (rows.getAdapter() == null ? -1 : rows.getAdapter().getCount()) + " height " + rows.getHeight()
                    + " shown " + rows.isShown(), StartRun.visibleTexts(list.getView()).contains("李四"));

            // Add a passenger.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            list.getView().findViewById(R.id.click_to_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The add page is looked up by the tag PersonEditViewForUserInfoV2; the second add and
            // the edit below reuse the same tag.
            Fragment form = settings.getSupportFragmentManager().findFragmentByTag("PersonEditViewForUserInfoV2");
            assertNotNull("no passenger form", form);
            View formView = form.getView();
            // An empty form is checked before anything is sent: the app's message shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // Taps the view with id 4099 on the empty form; the same id is tapped again below to
            // save the filled form.
            formView.findViewById(4099).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The error dialog is tagged PERSON_ERROR, and its text must equal the app's own
            // empty-name string.
            Fragment message = settings.getSupportFragmentManager().findFragmentByTag("PERSON_ERROR");
            assertNotNull("no message for the empty form", message);
            assertTrue(StartRun.visibleTexts(message.getView()).contains(settings.getString(R.string.error_empty_name)));
            // Dismisses the message with its single button, so that the form is back on top before
            // it is filled in.
            message.getView().findViewById(R.id.ctrip_dialog_single).performClick();
            // No passenger request may have reached the server, which shows that the empty form
            // was stopped on the device.
            assertTrue(server.received(CustomerPassengerOperateRequest.class).isEmpty());
            // The nations came with the start's base data: an ID card's nationality is China.
            StartRun.waitFor(() -> DatabaseAccess.getNationByCode("CN") != null, 20000);
            ((CtripEditText) formView.findViewById(R.id.edit_name_cn)).setEditorText("王五");
            ((CtripEditableInfoBar) formView.findViewById(R.id.id_card_number_group)).setEditorText("11010519491231002X");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // This time no nationality is picked, so the CN asserted below must come from the ID
            // card itself.
            formView.findViewById(4099).performClick();
            // Waits both for the request to arrive and for the form to leave the fragment manager;
            // the second add relies on that removal.
            StartRun.waitFor(() -> !server.received(CustomerPassengerOperateRequest.class).isEmpty() && !form.isAdded(), 20000);
            List<CustomerPassengerOperateRequest> sent = server.received(CustomerPassengerOperateRequest.class);
            // Exactly one request: the earlier empty save must not have added a second one.
            assertEquals(1, sent.size());
            assertEquals("王五", sent.get(0).nameCN);
            assertEquals("11010519491231002X", sent.get(0).iDCardItemList.get(0).iDCardNo);
            assertEquals("CN", sent.get(0).nationality);

            // A second passenger, with a passport: the type picker lists the member's card types; the
            // passport asks for nationality, gender and birthday. Both new passengers stay in the list.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            list.getView().findViewById(R.id.click_to_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The first form has already been removed, so the shared tag now finds this new form
            // and not the old one.
            Fragment second = settings.getSupportFragmentManager().findFragmentByTag("PersonEditViewForUserInfoV2");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            StartRun.touch(second.getView().findViewById(R.id.id_card_type_group));
            shadowOf(Looper.getMainLooper()).idle();
            // The card-type picker is a separate fragment, tagged PersonIDCardListView; it must
            // list all four types before the passport is chosen.
            View types = settings.getSupportFragmentManager().findFragmentByTag("PersonIDCardListView").getView();
            assertTrue(StartRun.visibleTexts(types).toString(), StartRun.visibleTexts(types).containsAll(List.of("身份证", "护照", "回乡证", "台胞证")));
            StartRun.touch(FlightSteps.findText(types, "护照"));
            ((CtripEditText) second.getView().findViewById(R.id.edit_name_en)).setEditorText("SMITH/JOHN");
            ((CtripEditableInfoBar) second.getView().findViewById(R.id.id_card_number_group)).setEditorText("E12345678");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            StartRun.touch(second.getView().findViewById(R.id.nationality_group));
            shadowOf(Looper.getMainLooper()).idle();
            // The nation picked here is expected to be sent below as the nationality "US".
            StartRun.touch(FlightSteps.findText(settings.getSupportFragmentManager().findFragmentByTag("NationList").getView(), "美国"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            StartRun.touch(second.getView().findViewById(R.id.gender_group));
            shadowOf(Looper.getMainLooper()).idle();
            StartRun.touch(FlightSteps.findText(settings.getSupportFragmentManager().findFragmentByTag("Gender").getView(), "男"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // Opens the birthday picker; its dialog is then taken as Robolectric's latest dialog
            // and confirmed with the positive button.
            StartRun.touch(second.getView().findViewById(R.id.birthday_group));
            // the birthday picker opens on 1980-01-01, which is set
            ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            second.getView().findViewById(4099).performClick();
            // Waits for a second request and for the second form to close, so that index 1 below
            // is this passport passenger.
            StartRun.waitFor(() -> server.received(CustomerPassengerOperateRequest.class).size() == 2 && !second.isAdded(), 20000);
            CustomerPassengerOperateRequest passport = server.received(CustomerPassengerOperateRequest.class).get(1);
            // The passport's card item must carry type 2 and the number typed in.
            assertEquals(2, passport.iDCardItemList.get(0).iDCardType);
            assertEquals("E12345678", passport.iDCardItemList.get(0).iDCardNo);
            assertEquals("US", passport.nationality);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // The list must show both new passengers beside the server's own, so the second add
            // did not replace the first.
            List<String> shown = StartRun.visibleTexts(list.getView());
            assertTrue(shown.toString(), shown.contains("王五") && shown.contains("SMITH/JOHN") && shown.contains("李四"));

            // Edit: the stand-in's passenger opens with its card type; delete it after the confirmation.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // Taps the first visible row showing the server passenger's name; if no row shows it,
            // nothing is tapped and the edit lookup below finds no page.
            AccountSteps.tapRow(rows, "李四");
            shadowOf(Looper.getMainLooper()).idle();
            Fragment edit = settings.getSupportFragmentManager().findFragmentByTag("PersonEditViewForUserInfoV2");
            // The edit page must show the card type of the passenger being edited.
            assertTrue(StartRun.visibleTexts(edit.getView()).toString(), StartRun.visibleTexts(edit.getView()).contains("身份证"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            edit.getView().findViewById(R.id.button_delete_person).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The delete asks for confirmation first; only the positive button of the
            // Person_Delete dialog sends anything.
            settings.getSupportFragmentManager().findFragmentByTag("Person_Delete").getView()
                    .findViewById(R.id.ctrip_dialog_positive).performClick();
            // The delete is the third request; the test expects operateType 2 on it and inforID
            // 1001 for the server's passenger.
            StartRun.waitFor(() -> server.received(CustomerPassengerOperateRequest.class).size() == 3, 20000);
            CustomerPassengerOperateRequest deleted = server.received(CustomerPassengerOperateRequest.class).get(2);
            assertEquals(2, deleted.operateType);
            assertEquals(1001, deleted.inforID);

            // Addresses: back on settings, common information, addresses shows the stand-in's address.
            settings.getSupportFragmentManager().popBackStackImmediate(PersonListForUserInfo.class.getName(),
                    android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            Fragment addresses = AccountSteps.openAddresses(settings);
            // The server's address is recognised by its phone number among the list's visible
            // texts.
            StartRun.waitFor(() -> StartRun.visibleTexts(addresses.getView()).toString().contains("13900000002"), 20000);
            assertTrue(StartRun.visibleTexts(addresses.getView()).toString(),
                    StartRun.visibleTexts(addresses.getView()).toString().contains("13900000002"));

            // Edit it: a tap on the row opens the edit page; a new street is saved with 完成 and the
            // list shows it again. Leaving the page lays it out again 500 ms later, which must not fail.
            android.widget.ListView addressRows = ((ctrip.base.logical.component.widget.pulltorefresh.PullToRefreshListView) addresses.getView()
                    .findViewById(R.id.address_list)).getRefreshableView();
            // openEdit taps the row showing that phone number and returns the address edit
            // fragment.
            Fragment addressEdit = AccountSteps.openEdit(settings, addressRows, "13900000002");
            assertTrue(StartRun.visibleTexts(addressEdit.getView()).contains(settings.getString(R.string.title_userinfo_edit_address)));
            ((CtripEditableInfoBar) addressEdit.getView().findViewById(R.id.address_edit_address)).setEditorText("仙霞路99号");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            FlightSteps.tapText(addressEdit.getView(), settings.getString(R.string.finish));
            StartRun.waitFor(() -> !addressEdit.isAdded() && StartRun.visibleTexts(addresses.getView()).toString().contains("仙霞路99号"), 20000);
            // Advancing 600 ms runs the relayout that comes 500 ms after the page is left, and the
            // check that follows proves the list still shows the new street afterwards.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertTrue(StartRun.visibleTexts(addresses.getView()).toString(), StartRun.visibleTexts(addresses.getView()).toString().contains("仙霞路99号"));
            // The single address request must keep the edited address's inforID, 3001, and carry
            // the new street.
            CustomerAddressOperateRequest savedAddress = server.received(CustomerAddressOperateRequest.class).get(0);
            assertEquals(3001, savedAddress.inforID);
            assertEquals("仙霞路99号", savedAddress.address);
        } finally {
            // Both servers are stopped even when an assertion fails.
            http.stop();
            server.stop();
        }
    }
}
