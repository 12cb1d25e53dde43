package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightOrderResultActivity;
import ctrip.android.view.flight.inland.FlightSingleTransitionActivityV2;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.CardBinFragment;
import ctrip.base.logical.component.commonview.pay.PayPhoneGetVerifyView;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.business.hotel.HotelRecommendListSearchRequest;
import ctrip.business.payment.PaymentSmsEnquiryRequest;
import ctrip.business.payment.QueryCardInfoByCardNoRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 3, the order result: the member's order is paid by a new credit card on the pay page; the
 * result page shows the order and the hotels the server recommends in the arrival city.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightOrderResultJobTest {

    @Test
    public void paidOrderShowsResultAndHotels() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightSingleTransitionActivityV2 detail = FlightSteps.openOrderFormWithPassenger(server, http);
            FlightSteps.submitOrder(server, detail, "13800138000");
            View page = detail.getSupportFragmentManager().findFragmentByTag(PayTypeFragment.class.getName()).getView();
            StartRun.waitFor(() -> detail.findViewById(R.id.cibPayType) != null && detail.findViewById(R.id.cibPayType).isShown(), 20000L);
            System.out.println("DEBUGPAY " + StartRun.visibleTexts(detail.getWindow().getDecorView()));

            // a new credit card: its number, its fields, the code sent to the phone; pay
            PaySteps.choosePayType(detail, 1);
            CardBinFragment bin = (CardBinFragment) detail.getSupportFragmentManager().findFragmentByTag(CardBinFragment.class.getName());
            ((CtripEditText) bin.getView().findViewById(R.id.cardbinCardNum)).getmEditText().setText("6225 8802 1234 5678");
            TrainSteps.tap(bin.getView().findViewById(R.id.cardbinNext));
            StartRun.waitFor(() -> server.received(QueryCardInfoByCardNoRequest.class).size() > 0, 20000L);
            StartRun.waitFor(() -> !bin.isAdded() && page.findViewById(R.id.ceibName).isShown(), 20000L);
            ((CtripEditableInfoBar) page.findViewById(R.id.ceibDate)).setEditorText("12/29");
            ((CtripEditableInfoBar) page.findViewById(R.id.ceibCvv)).setEditorText("123");
            ((CtripEditableInfoBar) page.findViewById(R.id.ceibName)).setEditorText("李四");
            ((PayPhoneGetVerifyView) page.findViewById(R.id.vPhoneGetVerify)).getmEditText().setText("13800138000");
            PaySteps.getVerifyCode(server, page, PaymentSmsEnquiryRequest.class, "654321");
            TrainSteps.tap(page.findViewById(R.id.ctvSubmit));

            // the result page: the order, and the hotels recommended in the arrival city
            FlightOrderResultActivity result = FlightSteps.follow(detail, FlightOrderResultActivity.class);
            View shown = result.getWindow().getDecorView();
            StartRun.waitFor(() -> StartRun.visibleTexts(shown).contains("虹桥机场宾馆"), 20000L);
            assertTrue(StartRun.visibleTexts(shown).toString(), StartRun.visibleTexts(shown).contains("北京-上海"));
            assertEquals(2, server.received(HotelRecommendListSearchRequest.class).get(0).cityID);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
