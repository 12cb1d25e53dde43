/*
 * Checks that an order the business server asks to verify by SMS goes through the verification
 * dialog and reaches payment, using a BusinessServerStandIn and an HttpServerStandIn on free local
 * ports. The test submits the order form and waits for the dialog fragment tagged
 * FlightVerifyFragment. It types the phone, sends the code request and checks that the server got
 * that phone, then types the code and confirms. The resubmitted order must carry phone and code
 * joined by a semicolon, and the pay fragment must appear; both servers are stopped in the finally
 * block whatever the outcome.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightSingleTransitionActivityV2;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.business.flight.FlightOrderCreateV2Request;
import ctrip.business.flightCommon.FlightVerityNumberSearchRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * SMS verification: the server asks the order of this contact phone to be verified; the
 * verification dialog sends the code to the phone typed in, the code typed in goes with the order
 * sent again, and the pay page opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightBookVerifyJobTest {

    @Test
    public void orderVerifiedBySmsCode() throws Exception {
        // Port 0 lets each server take any free port, so tests running side by side don't clash.
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightSingleTransitionActivityV2 detail = FlightSteps.openOrderFormWithPassenger(server, http);
            FragmentManager fragments = detail.getSupportFragmentManager();
            FlightSteps.submit(detail, "13911112222");
            StartRun.waitFor(() -> fragments.findFragmentByTag("FlightVerifyFragment") != null, 20000L);
            // The dialog's content is built by work posted to the main looper, so it is idled
            // before the decor view is read.
            shadowOf(Looper.getMainLooper()).idle();
            View dialog = ((DialogFragment) fragments.findFragmentByTag("FlightVerifyFragment")).getDialog().getWindow().getDecorView();

            ((EditText) FlightSteps.findText(dialog, "手机号码")).setText("13911112222");
            // The send button's request reaches the server asynchronously, so the next line polls
            // rather than asserting at once.
            dialog.findViewById(R.id.flight_verify_send_btn).performClick();
            StartRun.waitFor(() -> server.received(FlightVerityNumberSearchRequest.class).size() > 0, 20000L);
            assertEquals("13911112222", server.received(FlightVerityNumberSearchRequest.class).get(0).phoneNumber);
            ((EditText) FlightSteps.findText(dialog, "短信验证码")).setText("123456");
            dialog.findViewById(R.id.flight_verify_btn).performClick();

            StartRun.waitFor(() -> fragments.findFragmentByTag(PayTypeFragment.class.getName()) != null, 20000L);
            // Index 1 is the resubmission: index 0 is the first create, whose answer asked for
            // verification, so only the second carries "13911112222;123456", the phone typed, a
            // semicolon and the code.
            assertEquals("13911112222;123456", server.received(FlightOrderCreateV2Request.class).get(1).checkCode);
        } finally {
            // Stopped after every run, passing or failing, so no server keeps its port or threads
            // into the next test.
            http.stop();
            server.stop();
        }
    }
}
