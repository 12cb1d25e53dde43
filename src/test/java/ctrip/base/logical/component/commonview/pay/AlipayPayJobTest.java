package ctrip.base.logical.component.commonview.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.android.app.IAlixPay;

import ctrip.base.logical.component.commonview.pay.alipay.AlipayLauncher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: pay through Alipay. The app binds Alipay's pay service, hands it the order string and
 * dispatches the answer to its AlipayListener (the pay host). Alipay's stand-in answers unpaid
 * (6001, the user left), so the app's cancel handling runs; only this test's own Stub answers paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AlipayPayJobTest {

    private static final String ORDER_INFO = "partner=\"2088\"&out_trade_no=\"1001\"&total_fee=\"120.50\"";

    /** Records what the app's result handling decided. */
    static class RecordingListener implements AlipayListener {
        final List<String> events = new ArrayList<String>();

        @Override public void alipayLocalSuccess(String message) { events.add("success"); }
        @Override public void alipayLocalFail(String message) { events.add("fail"); }
        @Override public void alipayLocalCancel(String message) { events.add("cancel:" + message); }
        @Override public void goAliPayLocal(String uriString) { events.add("local"); }
        @Override public void goAliPayForSimpleCounter(String aliPayURI) { events.add("counter"); }
        @Override public void goAliPayWap(Intent intent) { events.add("wap"); }
    }

    private List<String> payWith(IAlixPay.Stub service, List<String> ordersSeen) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.eg.android.AlipayGphone", "com.alipay.android.app.MspService"), service);
        final RecordingListener listener = new RecordingListener();
        // the pay host's handler: the same dispatch as PayForOrderBaseActivity's
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                PasswordDialogLauncher.dispatchMessage(msg, "", listener);
            }
        };
        new AlipayLauncher().launch(ORDER_INFO, handler, 1, activity, "com.eg.android.AlipayGphone.IAlixPay");
        for (int i = 0; i < 100 && listener.events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return listener.events;
    }

    @Test
    public void standInAnswersUnpaidAndTheAppHandlesTheCancel() throws Exception {
        List<String> events = payWith(new IAlixPay.Stub(), null);
        assertEquals(1, events.size());
        assertEquals("cancel:用户中途取消", events.get(0));
    }

    @Test
    public void aTestsOwnStubCanAnswerPaid() throws Exception {
        final List<String> orders = new ArrayList<String>();
        IAlixPay.Stub paid = new IAlixPay.Stub() {
            @Override
            public String Pay(String orderInfo) {
                orders.add(orderInfo);
                return "resultStatus={9000};memo={};result={success=\"true\"}";
            }
        };
        List<String> events = payWith(paid, orders);
        assertEquals(1, orders.size());
        assertEquals(ORDER_INFO, orders.get(0));
        assertEquals("success", events.get(0));
    }

    @Test
    public void noResultCountsAsFailed() {
        RecordingListener listener = new RecordingListener();
        PasswordDialogLauncher.dispatchMessage(Message.obtain(null, 1, null), "", listener);
        assertEquals("fail", listener.events.get(0));
    }
}
