package ctrip.android.view.urihandle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import ctrip.android.unicom.R;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.base.logical.component.CtripBaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Links: ctrip://wireless/<page> goes through IntentUriHandlerActivity to UriRouter.dispatchUri and
 * opens its page; a page code the app doesn't have shows the app's own message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class IntentUriHandlerTest {

    private IntentUriHandlerActivity open(String link) {
        Intent intent = new Intent(CtripBaseApplication.getInstance(), IntentUriHandlerActivity.class);
        intent.setData(Uri.parse(link));
        // setup runs the handler's create and resume with this data, so routing happens before
        // open returns.
        return Robolectric.buildActivity(IntentUriHandlerActivity.class, intent).setup().get();
    }

    @Test
    public void linkOpensItsPage() {
        // The query c1=2 travels with the link; only the target class is checked.
        IntentUriHandlerActivity handler = open("ctrip://wireless/hotel_inquire?c1=2");
        // No idle is needed here, because the start is already recorded when setup returns.
        Intent next = shadowOf(handler).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HotelInquireActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongLinkShowsFallback() {
        open("ctrip://wireless/no_such_page");
        // Unlike the known-page case, the looper is idled before the toast is read.
        ShadowLooper.idleMainLooper();
        // The expected text comes from the string resource, so the check follows any change to its
        // wording.
        assertEquals(CtripBaseApplication.getInstance().getString(R.string.hybrid_jump_cannot_find_page),
                ShadowToast.getTextOfLatestToast());
    }
}
