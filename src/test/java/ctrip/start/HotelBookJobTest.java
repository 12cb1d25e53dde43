package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.android.view.hotel.inland.HotelOrderActivity;
import ctrip.android.view.hotel.inland.fragment.HotelOrderInvoiceFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleEditBaseFragment;
import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleListBaseFragment;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.business.hotel.model.HotelOrderCommentNoticeModel;
import ctrip.business.orm.DbManage;
import ctrip.business.other.CustomerInvoiceSearchRequest;
import ctrip.business.overseas.HotelOrderCreateRequest;
import ctrip.business.payment.PaymentListSearchRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;
import ctrip.viewcache.widget.InvoiceRecordUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A room of the detail is booked after logging in: the invoice page wants a title for an
 * invoice and is finished with a new title, the member's address and the room's delivery way; the
 * order form refuses an empty guest name with the name rule's message, sends the order with the
 * guest and the invoice entered, keeps it on the device under its own number, and opens the
 * order's payment page for that room's price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelBookJobTest {

    @Test
    public void bookARoom() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            HotelDetailActivity detail = HotelSteps.openHotelDetail(home);
            HotelOrderActivity order = HotelSteps.bookRoom(detail, "行政双床房");
            List<String> texts = StartRun.visibleTexts(order.getWindow().getDecorView());
            // The hotel and room names on screen confirm that bookRoom landed on that room's form.
            assertTrue(texts.toString(), texts.contains("和平饭店") && texts.contains("行政双床房"));

            // the invoice page: switched on it asks for the member's invoice titles and takes no
            // invoice without a title
            DestinationSteps.clickText(order.getWindow().getDecorView(), "发票 不需要");
            shadowOf(Looper.getMainLooper()).idle();
            View invoice = order.getSupportFragmentManager().findFragmentByTag(HotelOrderInvoiceFragment.class.getName()).getView();
            CompoundButton invoiceSwitch = DestinationSteps.findView(invoice.findViewById(R.id.hotel_order_invoice_switchBar), CompoundButton.class);
            invoiceSwitch.performClick();
            StartRun.waitFor(() -> server.received(CustomerInvoiceSearchRequest.class).size() > 0, 5000L);
            DestinationSteps.clickText(invoice, "完成");
            shadowOf(Looper.getMainLooper()).idle();
            // Finishing without a title gives the required-title toast and leaves the invoice page
            // open, and the steps below keep working on that same page.
            assertEquals(order.getString(R.string.hotel_invoice_title_required), ShadowToast.getTextOfLatestToast());

            // a new title from the title list, the member's address, a phone; the single delivery
            // way is taken: the invoice is finished and the form shows its title
            FlightSteps.pause();
            invoice.findViewById(R.id.hotel_order_invoice_titleBar).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The title list's button is found by the numeric view id 4099, not an R.id, and the
            // same id is clicked again on the editor below.
            order.getSupportFragmentManager().findFragmentByTag(InvoiceTitleListBaseFragment.class.getName()).getView()
                    .findViewById(4099).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The editor fragment, like the title list, is found under its class name as tag.
            View editor = order.getSupportFragmentManager().findFragmentByTag(InvoiceTitleEditBaseFragment.class.getName()).getView();
            ((CtripEditableInfoBar) editor.findViewById(R.id.invoice_title_editable_infobar)).setEditorText("某某公司");
            FlightSteps.pause();
            editor.findViewById(4099).performClick();
            // the saved title closes the editor and the title list: the invoice page shows again, with that title
            StartRun.waitFor(() -> StartRun.visibleTexts(invoice).contains("某某公司"), 10000L);
            FlightSteps.pause();
            invoice.findViewById(R.id.hotel_order_invoice_address).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The address list fragment is found by a literal tag, unlike the invoice fragments,
            // which use their class names.
            ListView addresses = (ListView) order.getSupportFragmentManager().findFragmentByTag("Hotel_Address_list").getView()
                    .findViewById(R.id.address_list);
            // Waits until at least one address is listed, since position 0 is picked below.
            StartRun.waitFor(() -> addresses.getAdapter() != null && addresses.getAdapter().getCount() > 0, 10000L);
            FlightSteps.pause();
            // the chosen address is kept on the device, with no write refused
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            // System.err is swapped for a buffer only around the pick and a half-second wait, and
            // restored in finally, so anything the pick logs, including a
            // SQLiteConstraintException, ends up in the buffer.
            PrintStream systemErr = System.err;
            System.setErr(new PrintStream(log, true));
            try {
                // The row view passed in is built by the adapter itself for position 0, so item
                // listeners that read the view get a real row.
                addresses.performItemClick(addresses.getAdapter().getView(0, null, addresses), 0, 0);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(500);
            } finally {
                System.setErr(systemErr);
            }
            assertFalse(log.toString(), log.toString().contains("SQLiteConstraintException"));
            // The recipient stored by InvoiceRecordUtil must be the name from the first address,
            // which shows the pick was saved.
            assertEquals("李四", InvoiceRecordUtil.getInstance().getFromRecord("recipient"));
            ((CtripEditableInfoBar) invoice.findViewById(R.id.hotel_order_invoice_phone)).setEditorText("13800000000");
            FlightSteps.pause();
            DestinationSteps.clickText(invoice, "完成");
            shadowOf(Looper.getMainLooper()).idle();
            // After the second 完成 the invoice fragment is gone from the manager, which shows the
            // invoice was accepted this time.
            assertNull(order.getSupportFragmentManager().findFragmentByTag(HotelOrderInvoiceFragment.class.getName()));
            texts = StartRun.visibleTexts(order.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("发票 某某公司"));

            // the form: the guest's name, the contact phone, the submit button
            EditText guest = DestinationSteps.findEdit(order.getWindow().getDecorView());
            ViewGroup form = (ViewGroup) guest.getParent();
            // The phone field and the submit button are found by position, as the next two
            // children after the guest field in the same parent; a change in that layout's order
            // breaks these lookups.
            EditText phone = (EditText) form.getChildAt(form.indexOfChild(guest) + 1);
            View submit = form.getChildAt(form.indexOfChild(guest) + 2);
            // An empty name with a valid phone tests the name rule on its own, and the toast below
            // is that rule's message.
            guest.setText("");
            phone.setText("13800000000");
            submit.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("中文姓名至少2个汉字", ShadowToast.getTextOfLatestToast());

            guest.setText("张三");
            submit.performClick();
            // With a valid name the order is created, and the PayTypeFragment appearing marks the
            // payment page; the wait is bounded at 20 s.
            StartRun.waitFor(() -> order.getSupportFragmentManager().findFragmentByTag(PayTypeFragment.class.getName()) != null, 20000L);
            assertNotNull(order.getSupportFragmentManager().findFragmentByTag(PayTypeFragment.class.getName()));
            HotelOrderCreateRequest sent = server.received(HotelOrderCreateRequest.class).get(0);
            // The first order request received must carry the guest as passengerList, the contact
            // phone, and the invoice title and receiver entered above.
            assertEquals("张三", sent.roomInfoModel.passengerList);
            assertEquals("13800000000", sent.contactInformationModel.mobilephone);
            assertTrue(sent.invoiceInformationModel.needInvoice);
            assertEquals("某某公司", sent.invoiceInformationModel.title);
            assertEquals("李四", sent.invoiceInformationModel.receiver);
            // Exactly one payment list request shows the pay page asked only once.
            assertEquals(1, server.received(PaymentListSearchRequest.class).size());
            // the pay page asks for the room's own price in RMB
            assertEquals(88800, server.received(PaymentListSearchRequest.class).get(0).orderAmount.priceValue);
            // the order is kept on the device with its leave date, for that day's comment notice
            HashMap<String, Object> leaveDay = new HashMap<String, Object>();
            // The query's leave_time is set to the check-out date that was sent, so only an order
            // leaving on that day can match it.
            leaveDay.put("leave_time", sent.roomInfoModel.checkOutDate);
            ArrayList<HotelOrderCommentNoticeModel> kept = DbManage.getAccessor(DbManage.DBType.ctripUserInfo)
                    .getDataList("getTodayHotelOrderList", HotelOrderCommentNoticeModel.class, leaveDay);
            assertEquals(1, kept.size());
            // under its own number, after the member's order 3002
            assertEquals("3003", kept.get(0).getOrderId());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
