/*
 * Books a flight with delivery and an invoice against local BusinessServerStandIn and
 * HttpServerStandIn servers. The order form with a passenger comes from FlightSteps. The delivery
 * page and the address list are fragments of the same activity, found by their class names. Each
 * address pick triggers an IntFlightDelliveryAddressCheckRequest that the test waits on. After
 * confirming, the order is submitted, and the captured FlightOrderCreateV2Request is checked for
 * the delivery type, the address and the invoice.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightSingleTransitionActivityV2;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.address.AddressListForFlight;
import ctrip.base.logical.component.commonview.dispatch.DispatchFragmentForDomestic;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.enumclass.FlightInvoiceTypeEnum;
import ctrip.business.flight.FlightOrderCreateV2Request;
import ctrip.business.intFlight.IntFlightDelliveryAddressCheckRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Delivery and invoice: on the order form the member asks for the ticket voucher; the
 * delivery page (express, as the fare offers) takes an address of the member's list, whose city's
 * fee is checked with the server, and the invoice type and title; the submitted order carries the
 * delivery and the invoice, and the pay page opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightBookDeliveryJobTest {

    @Test
    public void deliveryAddressAndInvoice() throws Exception {
        // Port 0 lets the servers take free ports; both are stopped in finally whatever happens.
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightSingleTransitionActivityV2 detail = FlightSteps.openOrderFormWithPassenger(server, http);
            View form = detail.getWindow().getDecorView();
            // Asking for the voucher makes the form check delivery with the server before the
            // express row appears.
            FlightSteps.findText(form, "报销凭证").performClick();
            // Both conditions are polled together, because the row may appear before or after the
            // check request arrives.
            StartRun.waitFor(() -> server.received(IntFlightDelliveryAddressCheckRequest.class).size() > 0
                    && FlightSteps.findText(form, "快递") != null, 10000L);

            // the delivery row opens the delivery page; its address row the member's addresses
            FlightSteps.pause();
            FlightSteps.tapText(form, "快递");
            // The delivery page is a fragment inside the order activity, found by its class name
            // as its tag.
            Fragment page = detail.getSupportFragmentManager().findFragmentByTag(DispatchFragmentForDomestic.class.getName());
            assertTrue(page != null && page.isVisible());
            FlightSteps.pause();
            FlightSteps.tapText(page.getView(), "配送地址");
            Fragment addresses = detail.getSupportFragmentManager().findFragmentByTag(AddressListForFlight.class.getName());
            ListView list = (ListView) addresses.getView().findViewById(R.id.address_list);
            // The adapter is null until the member's addresses arrive, so both null and empty are
            // waited out.
            StartRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 10000L);
            FlightSteps.pause();
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            // Earlier check requests are already recorded, so the wait looks for one whose city is
            // 上海, the picked address's city.
            StartRun.waitFor(() -> server.received(IntFlightDelliveryAddressCheckRequest.class).stream().anyMatch(r -> "上海".equals(r.cityName)), 10000L);

            // the invoice: its type from the fare's list, its title typed in; confirmed
            FlightSteps.tapText(page.getView(), "报销凭证");
            // The voucher row opens an alert dialog; its first item is picked, which the submitted
            // order later shows as the Balance invoice type.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            shadowOf(Looper.getMainLooper()).idle();
            View title = FlightSteps.findText(page.getView(), "发票抬头");
            // Climbs from the 发票抬头 label through its parents to the enclosing CtripInfoBar, whose
            // value field holds the title.
            while (!(title instanceof CtripInfoBar)) {
                title = (View) title.getParent();
            }
            ((CtripInfoBar) title).getmValueText().setText("某某公司");
            // Confirming closes the delivery page; the assertion below checks that the fragment
            // has been removed.
            page.getView().findViewById(R.id.dispatch_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(!page.isAdded());

            // the form shows again once the address's fee check has answered
            StartRun.waitFor(() -> FlightSteps.findText(form, "联系人手机") != null, 10000L);
            // submitOrder fills the phone, submits and returns the order request the server
            // received.
            FlightOrderCreateV2Request order = FlightSteps.submitOrder(server, detail, "13800138000");
            assertEquals(BasicDeliveryTypeEnum.EMS, order.deliveryInfoModel.deliveryType);
            // The address comes from the first address in the member's list as the server gave it.
            assertEquals("上海市长宁区一号路1号", order.deliveryInfoModel.sendAddressModel.address);
            assertTrue(order.isNeedInvoice);
            assertEquals(FlightInvoiceTypeEnum.Balance, order.invoiceList.get(0).invoiceType);
            assertEquals("某某公司", order.invoiceList.get(0).title);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
