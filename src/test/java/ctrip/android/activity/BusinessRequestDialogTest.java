/*
 * Checks that a request sent through BusinessDialogHelper with a loading dialog shows a
 * CtripProcessDialogFragment tagged with the request's token, delivers the server's answer to the
 * ActionCallback and then removes the dialog. The same check runs twice: once while the activity
 * is resumed, and again after the activity has been stopped and its state saved. Before each test
 * BusinessConfig is pointed at a server started on a free port, and the server is stopped
 * afterwards.
 */
package ctrip.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;

import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.orderInfo.NewMessageCountSender;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.viewcache.myctrip.orderInfo.NewMessageCountCacheBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A screen sends the message-count request (the account page's sender) with a loading dialog
 * (show process + process text); the dialog stands while the server stand-in answers, then the
 * answer reaches the screen's callback and the dialog is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessRequestDialogTest {
  private BusinessServerStandIn server;

  @Before
  public void startServer() throws Exception {
    // Port 0 lets the server pick a free port, which is then read back with getPort.
    server = BusinessServerStandIn.start(0);
    BusinessConfig.mainServerIp = server.getHost();
    BusinessConfig.mainServerPort = server.getPort();
    // The user id set here matches the one later passed to sendNewMessageCount.
    BusinessController.setAttribute(CacheKeyEnum.user_id, "U1001");
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void requestShowsLoadingDialogAndDeliversAnswer() throws Exception {
    // setup takes the activity through create, start and resume, so it can host dialog fragments.
    ActivityController<CtripBaseActivityV2> controller = Robolectric.buildActivity(CtripBaseActivityV2.class).setup();
    CtripBaseActivityV2 activity = controller.get();
    NewMessageCountCacheBean bean = new NewMessageCountCacheBean();
    SenderResultModel sendModel = NewMessageCountSender.getInstance().sendNewMessageCount(bean, "U1001");
    // A one-element array lets the anonymous callback store the answer where the test can read it;
    // success and failure both store it, so the wait loop ends either way.
    final ResponseModel[] answer = new ResponseModel[1];
    ActionCallback callback = new ActionCallback() {
      @Override
      public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        answer[0] = responseModel;
      }

      @Override
      public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        answer[0] = responseModel;
      }
    };
    CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendModel)
        .setShowProcess(true).setProcessText("查询中...").setCallback(callback).create();

    BusinessDialogHelper.sendBusiness(exchangeModel, null, activity);
    // the dialog's transaction only: the answer may already wait on the main thread
    activity.getSupportFragmentManager().executePendingTransactions();
    // The dialog is looked up by the sender's token, which serves as its fragment tag.
    Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(sendModel.getToken());
    assertTrue("loading dialog shown", dialog instanceof CtripProcessDialogFragment);

    long end = System.currentTimeMillis() + 20000;
    // Answers are posted to the main looper, which Robolectric runs only when idled, so the loop
    // sleeps 50 ms and idles until an answer comes or 20 s pass.
    while (answer[0] == null && System.currentTimeMillis() < end) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull("answer delivered to the screen", answer[0]);
    // The error info is the assertion message, so a failed answer shows why it failed.
    assertTrue(answer[0].getErrorInfo(), answer[0].isSuccess());
    assertEquals(sendModel.getToken(), answer[0].getBusinessCode());
    // One more idle runs the dialog's removal, which may be posted after the callback.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull("loading dialog closed", activity.getSupportFragmentManager().findFragmentByTag(sendModel.getToken()));

    // the screen goes to the background (its state saved); an answer coming in then closes its dialog too
    controller.pause().stop().saveInstanceState(new Bundle());
    // Cleared so that the next loop waits for the second answer, not the first.
    answer[0] = null;
    SenderResultModel later = NewMessageCountSender.getInstance().sendNewMessageCount(bean, "U1001");
    BusinessDialogHelper.sendBusiness(new CtripBussinessExchangeModel.BussinessSendModelBuilder(later)
        .setShowProcess(true).setProcessText("查询中...").setCallback(callback).create(), null, activity);
    end = System.currentTimeMillis() + 20000;
    while (answer[0] == null && System.currentTimeMillis() < end) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull("answer delivered in the background", answer[0]);
    shadowOf(Looper.getMainLooper()).idle();
    // The second request has its own token, so this looks up the second dialog rather than the
    // first.
    assertNull("loading dialog closed in the background", activity.getSupportFragmentManager().findFragmentByTag(later.getToken()));
  }
}
