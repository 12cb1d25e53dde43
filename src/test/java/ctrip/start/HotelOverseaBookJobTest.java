/*
 * Books a room of an overseas hotel from city id 228's global list, going through the overseas
 * order form, its confirmation fragment and the payment page. The form and the confirmation are
 * found by fragment tags equal to their class names, then filled and submitted through view ids,
 * and the main looper is idled so each submit's result is on screen. A first submit without the
 * guest name must raise the name rule's toast. A second submit, with the name, must reach
 * confirmation and send one order create request carrying the entered guest and contacts, followed
 * by one payment list request.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.android.view.hotel.inland.HotelOrderActivity;
import ctrip.android.view.hotel.overseas.OverseaOrderConfrimFragment;
import ctrip.android.view.hotel.overseas.OverseaOrderFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.business.overseas.HotelOrderCreateRequest;
import ctrip.business.payment.PaymentListSearchRequest;
import ctrip.business.viewmodel.CityModel;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * For an overseas hotel: a room of an overseas destination's hotel is booked after logging
 * in: the overseas order form refuses an empty English guest name with the name rule's message,
 * shows the filled order to confirm, sends it with the guest and contact entered, and opens the
 * order's payment page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelOverseaBookJobTest {

    @Test
    public void bookAnOverseasRoom() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            HotelDetailActivity detail = HotelSteps.openHotelDetail(HotelSteps.openHotelList(home, 228, "东京", CityModel.CountryEnum.Global), 0);
            HotelOrderActivity order = HotelSteps.bookRoom(detail);
            List<String> texts = StartRun.visibleTexts(order.getWindow().getDecorView());
            // The order page must name the booked hotel and room before the form is touched.
            assertTrue(texts.toString(), texts.contains("东京银座酒店") && texts.contains("豪华大床房"));

            View form = order.getSupportFragmentManager().findFragmentByTag(OverseaOrderFragment.class.getName()).getView();
            EditText guest = (EditText) form.findViewById(R.id.hotel_oversea_order_guest);
            ((EditText) form.findViewById(R.id.hotel_oversea_order_phone)).setText("13800000000");
            ((EditText) form.findViewById(R.id.hotel_oversea_order_email)).setText("zhang@example.com");
            // Phone and email are filled but the guest is left empty, so this submit can fail only
            // on the guest name.
            form.findViewById(R.id.hotel_oversea_order_submit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("请填写英文姓（Last name）", ShadowToast.getTextOfLatestToast());

            guest.setText("ZHANG/SAN");
            form.findViewById(R.id.hotel_oversea_order_submit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // This fragment exists only if the form accepted the second submit; if it is missing,
            // getView fails here.
            View confirm = order.getSupportFragmentManager().findFragmentByTag(OverseaOrderConfrimFragment.class.getName()).getView();
            confirm.findViewById(R.id.hotel_oversea_confirm_submit).performClick();
            // Creating the order and loading the pay types both need the server, so the test waits
            // for the pay-type fragment by its tag.
            StartRun.waitFor(() -> order.getSupportFragmentManager().findFragmentByTag(PayTypeFragment.class.getName()) != null, 20000L);
            assertNotNull(order.getSupportFragmentManager().findFragmentByTag(PayTypeFragment.class.getName()));
            HotelOrderCreateRequest sent = server.received(HotelOrderCreateRequest.class).get(0);
            // The order request carries the guest exactly as typed, in passengerList, along with
            // the phone and email taken from the form.
            assertEquals("ZHANG/SAN", sent.roomInfoModel.passengerList);
            assertEquals("13800000000", sent.contactInformationModel.mobilephone);
            assertEquals("zhang@example.com", sent.contactInformationModel.email);
            // Exactly one payment list request is expected for the one order created.
            assertEquals(1, server.received(PaymentListSearchRequest.class).size());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
