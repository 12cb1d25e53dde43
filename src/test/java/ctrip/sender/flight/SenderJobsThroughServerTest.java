package ctrip.sender.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ctrip.business.comm.ServerConnectionTest;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.util.ThreadPool;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightSeatChooseCacheBean;
import ctrip.sender.flight.checkin.sender.FlightSeatChooseSender;
import ctrip.sender.myctrip.TripPOISearchSender;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.viewcache.myctrip.SuggestPOISearchCacheBean;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sender jobs written from their callers (seat map search, POI suggestions) go through the
 * business controller to the server stand-in set on the server setting screen; the answer fills
 * the cache beans the pages read.
 */
@RunWith(RobolectricTestRunner.class)
public class SenderJobsThroughServerTest {

    /**
     * A fresh instance per test, started in setup and stopped in teardown.
     */
    private BusinessServerStandIn server;

    @Before
    public void startServerAndSetItOnTheSettingScreen() throws Exception {
        server = ServerConnectionTest.startOnTheSettingScreen();

        assertEquals(server.getPort(), BusinessConfig.mainServerPort);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void seatMapSearchFillsSeatChooseCacheBean() throws Exception {
        FlightSeatChooseCacheBean bean = new FlightSeatChooseCacheBean();
        // the seat page resets result to -1 before sending
        bean.result = -1;
        // Cleared so the non-null check below proves that the response filled it.
        bean.seatColumnList = null;

        // The sender only queues the job; the returned token is the key under which its result
        // will appear.
        SenderResultModel result = FlightSeatChooseSender.getInstance().sendFlightCraftMapSearch(bean, 1234, "MU5101");
        ResponseModel response = awaitResponse(result.getToken());

        assertTrue(response.getErrorInfo(), response.isSuccess());
        // The seat search writes 0 into result on success, replacing the -1.
        assertEquals(0, bean.result);
        assertNotNull(bean.seatColumnList);
    }

    @Test
    public void poiSuggestionsAndNextPageFillSearchCache() throws Exception {
        SuggestPOISearchCacheBean bean = new SuggestPOISearchCacheBean();

        // The search keyword is copied into the bean and into the request kept for paging.
        SenderResultModel result = TripPOISearchSender.getInstance().sendGetPOISuggestList(bean, "museum");
        ResponseModel response = awaitResponse(result.getToken());

        assertTrue(response.getErrorInfo(), response.isSuccess());
        assertEquals("museum", bean.searchString);
        assertNotNull(bean.suggestPOISeachList);
        assertEquals("museum", bean.lastPOISuggestListRequest.keyword);
        // fewer rows than a page: this was the last page
        assertTrue(bean.isLastPage);

        // The next-page call builds its request from lastPOISuggestListRequest, so it must come
        // after the first page has been stored.
        SenderResultModel more = TripPOISearchSender.getInstance().sendGetMorePOISuggestList(bean);
        ResponseModel moreResponse = awaitResponse(more.getToken());
        assertTrue(moreResponse.getErrorInfo(), moreResponse.isSuccess());
        // The next-page request's start equals its count, so it begins right after the first page,
        // and it keeps the keyword.
        assertEquals(bean.lastPOISuggestListRequest.count, bean.lastPOISuggestListRequest.start);
        assertEquals("museum", bean.lastPOISuggestListRequest.keyword);
    }

    /** The result SenderTask queues for the page under the sender's token. */
    private static ResponseModel awaitResponse(String token) throws InterruptedException {
        // The thread pool keeps one queue per running task token; a missing entry means the sender
        // never queued a task.
        ArrayBlockingQueue<ResponseModel> queue = ThreadPool.getInstance().getNowExeNames().get(token);
        assertNotNull("no task for " + token, queue);
        // Waits up to 30 seconds; poll returns null on timeout, which the next assert turns into a
        // failure.
        ResponseModel response = queue.poll(30, TimeUnit.SECONDS);
        assertNotNull("no answer for " + token, response);
        return response;
    }
}
