/*
 * Points HttpHelper at a local HttpServerStandIn server, sends the app-update request and waits
 * for CtripAppUpdateManager's callback. It then checks the boot-service model that the answer
 * filled.
 */
package ctrip.business.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.AppConfig;
import ctrip.sender.commonality.httpsender.system.CtripAppUpdateManager;
import ctrip.stub.server.HttpServerStandIn;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The update check goes through HttpHelper to the HTTP stand-in set as its server, and the answer
 * reaches the update callback and the boot-service model.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpStandInTest {

    private HttpServerStandIn server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, and its URL goes into the static
        // HttpHelper.serverUrl.
        server = HttpServerStandIn.start(0);
        HttpHelper.serverUrl = server.getUrl();
    }

    @After
    public void stopServer() {
        // The static URL is cleared before the server stops, so the shared setting is not left
        // pointing at a closed port.
        HttpHelper.serverUrl = "";
        server.stop();
    }

    @Test
    public void updateCheckAnswerReachesCallback() throws Exception {
        AppConfig.clientVersion = "6.1";
        // A queue of one hands the callback's answer to the test thread. There, poll waits up to
        // 30 seconds and gives null on timeout.
        final ArrayBlockingQueue<String> answers = new ArrayBlockingQueue<String>(1);
        CtripAppUpdateManager.getInstance().setAppUpdateCallBack(new CtripAppUpdateManager.AppUpdateCallBack() {
            public void appUpdateDelegate(int iresult, String message) {
                answers.offer(iresult + ":" + message);
            }
        });

        CtripAppUpdateManager.getInstance().sendAppUpdateRequest(false);
        String answer = answers.poll(30, TimeUnit.SECONDS);

        assertNotNull("no answer", answer);
        // Expects result 0 with an empty message, then a server version equal to the client
        // version 6.1 set above.
        assertEquals("0:", answer);
        assertEquals("6.1", ApplicationCache.getInstance().getBootServiceDataModel().serverVersion);
    }
}
