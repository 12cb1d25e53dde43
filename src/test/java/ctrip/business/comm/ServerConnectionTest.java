/*
 * Runs HotelCommentSearchSender requests against a server started before each test, whose host and
 * port are typed and saved through SettingCtripIpConfigFragment. Each result is awaited on the
 * ThreadPool queue keyed by the request's token. One test checks that a good answer fills the
 * cache bean, and one that an unwritable request fails with the app's error code and message. A
 * third checks that PacketReader reassembles a packet delivered in small reads.
 */
package ctrip.business.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.fragment.SettingCtripIpConfigFragment;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.util.ThreadPool;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelCommentSearchSender;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.viewcache.hotel.HotelCommentSearchCacheBean;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A real sender's request goes to the server stand-in set on the app's server setting screen, and
 * its answer comes back to the sender's callback and cache bean; a request the app can't write
 * takes the app's error path.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerConnectionTest {

    private BusinessServerStandIn server;

    @Before
    public void startServerAndSetItOnTheSettingScreen() throws Exception {
        server = startOnTheSettingScreen();

        // Confirms that the setting screen wrote the server's address into BusinessConfig before
        // any request is sent.
        assertEquals(server.getHost(), BusinessConfig.mainServerIp);
        assertEquals(server.getPort(), BusinessConfig.mainServerPort);
    }

    /** Starts the stand-in and saves its address through the app's server setting screen. */
    public static BusinessServerStandIn startOnTheSettingScreen() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingCtripIpConfigFragment fragment = new SettingCtripIpConfigFragment();
        // The fragment is added to the activity's content and the transaction is run at once, so
        // getView returns the inflated layout.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        View view = fragment.getView();
        ((EditText) view.findViewById(R.id.show_testIP_content)).setText(server.getHost());
        ((EditText) view.findViewById(R.id.show_testport_content)).setText(String.valueOf(server.getPort()));
        // Clicking save stores the typed host and port; idling the main looper lets anything the
        // click posted finish before returning.
        view.findViewById(R.id.save_serverIPAndPort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return server;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void answerReachesSenderCallbackAndCacheBean() throws Exception {
        HotelCommentSearchCacheBean bean = new HotelCommentSearchCacheBean();
        bean.hotelID = 1001;
        // Cleared so that the assertions show the answer, not a leftover value, filled the list.
        bean.keywordList = null;

        SenderResultModel result = HotelCommentSearchSender.getInstance().sendGetKeywordAutoCompleteByInput(bean, "早");
        // Blocks for up to 30 s for the result that the sender's task queues under its token.
        ResponseModel response = awaitResponse(result.getToken());

        assertTrue(response.getErrorInfo(), response.isSuccess());
        assertNotNull(bean.keywordList);
        assertEquals(1, bean.keywordList.size());
        // The server answers the input 早 with a single keyword, 早餐, counted once.
        assertEquals("早餐", bean.keywordList.get(0).keyword);
        assertEquals(1, bean.keywordList.get(0).count);
    }

    @Test
    public void unreadableRequestTakesErrorPath() throws Exception {
        HotelCommentSearchCacheBean bean = new HotelCommentSearchCacheBean();
        bean.hotelID = 42;
        bean.keywordList = null;
        // A keyword longer than the 4-digit length field can tell: the app can't write the bean.
        StringBuilder keyword = new StringBuilder();
        // 10000 characters, one more than the 9999 that four digits can express.
        for (int i = 0; i < 10000; i++) {
            keyword.append('a');
        }

        SenderResultModel result = HotelCommentSearchSender.getInstance().sendGetKeywordAutoCompleteByInput(bean, keyword.toString());
        ResponseModel response = awaitResponse(result.getToken());

        assertFalse(response.isSuccess());
        // The failure comes back as a ResponseModel carrying error code 90004 and this message
        // rather than as an exception, and the bean is left unset.
        assertEquals(90004, response.getErrorCode());
        assertEquals("抱歉！加载失败，请重试(-207)", response.getErrorInfo());
        assertNull(bean.keywordList);
    }

    @Test
    public void answerArrivingInPiecesIsReadWhole() throws Exception {
        // The eight-digit length header 00000011 announces a body of 11 bytes, the length of
        // "hello world".
        byte[] packet = "00000011hello world".getBytes("ASCII");
        // a slow network hands the packet over three bytes at a time
        InputStream pieces = new FilterInputStream(new ByteArrayInputStream(packet)) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                // Each read returns at most 3 bytes, so the 8-byte header arrives in reads of 3, 3
                // and 2 and the body in reads of 3, 3, 3 and 2; reading either one whole takes
                // repeated reads.
                return super.read(b, off, Math.min(len, 3));
            }
        };

        int length = PacketReader.readPacketLength(pieces);
        assertEquals(11, length);
        assertEquals("hello world", new String(PacketReader.readFully(pieces, length, 1024), "ASCII"));
    }

    /** The result SenderTask queues for the page under the sender's token. */
    private static ResponseModel awaitResponse(String token) throws InterruptedException {
        // getNowExeNames maps each running request's token to the queue its result is put on.
        ArrayBlockingQueue<ResponseModel> queue = ThreadPool.getInstance().getNowExeNames().get(token);
        assertNotNull("no task for " + token, queue);
        // poll returns null when no result comes within 30 s, which the next assertion then
        // reports.
        ResponseModel response = queue.poll(30, TimeUnit.SECONDS);
        assertNotNull("no answer for " + token, response);
        return response;
    }
}
