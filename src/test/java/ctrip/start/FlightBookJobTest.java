/*
 * Books one passenger on a flight against local BusinessServerStandIn and HttpServerStandIn
 * servers, checks the passenger bar's price label, then submits with a contact phone and checks
 * the order request the server received.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ctrip.android.view.flight.inland.FlightSingleTransitionActivityV2;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flight.FlightOrderCreateV2Request;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A member books: a flight of the list, its classes and fares from the stand-in, the
 * class opens the order form, the form's passenger entry opens the member's passenger list with
 * the stand-in's passenger; with the passenger and a contact phone the order is submitted to the
 * server and the pay page opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlightBookJobTest {

    @Test
    public void classesOrderFormAndPassengers() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            // FlightSteps opens the flight list, the class and the order form, and picks the
            // server's passenger.
            FlightSingleTransitionActivityV2 detail = FlightSteps.openOrderFormWithPassenger(server, http);
            // the passenger bar shows the order's amount with one price sign
            List<String> form = StartRun.visibleTexts(detail.getWindow().getDecorView());
            // contains matches the whole text of one view, so a doubled price sign or another
            // amount fails the check.
            assertTrue(form.toString(), form.contains("乘机人（￥860）"));
            StartRun.writePng(detail, new java.io.File("target/flight-book-form.png"));

            // contact phone, then submit: the order goes to the server and the pay page opens
            FlightOrderCreateV2Request order = FlightSteps.submitOrder(server, detail, "13800138000");
            assertEquals("13800138000", order.contactInfoModel.contactPhone);
            // The passenger's name must match the one the server listed, showing that the pick
            // from the list reached the order.
            assertEquals("李四", order.passengerList.get(0).passengerName);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
