package ctrip.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import ctrip.android.unicom.R;

import java.time.Duration;

/** Steps the pay jobs share on the pay page, beside the train steps that reach it. */
class PaySteps {

    /**
     * On the pay page: the pay type bar opens the pay types, and the one tagged payType (1 new credit
     * card, 2 new debit card, 3 Alipay, 4 WeChat, 5 cash, 6 points guarantee) is tapped.
     */
    static void choosePayType(FragmentActivity payHost, int payType) {
        payHost.findViewById(R.id.cibPayType).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment types = payHost.getSupportFragmentManager().findFragmentByTag("paytype_select");
        View item = types == null || types.getView() == null ? null : types.getView().findViewWithTag(Integer.valueOf(payType));
        if (item == null) {
            throw new AssertionError("no pay type " + payType + " in " + StartRun.visibleTexts(payHost.getWindow().getDecorView()));
        }
        item.performClick();
        // the pay types fade out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
