/*
 * Adds business-interface handling to the base page fragment. After resume, or after the enter
 * animation ends when there is one, entries from getServerInterfaces are added to the business
 * exchange model, which is handed to BusinessDialogHelper and then set to null so it is handled
 * only once. Request tokens are tracked in tokenList, and their data threads are detached from the
 * fragment on destroy. serverMap keeps one live token per session key, and cancelOtherSession
 * cancels the token it replaces.
 */
package ctrip.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.view.voip.util.VoipNetworkChecker;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.ThreadStateEnum;
import ctrip.business.util.DataReadThread;
import ctrip.business.util.LogUtil;
import ctrip.business.util.ThreadPool;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CtripServiceFragment extends CtripBaseFragmentV2
{
  public VoipNetworkChecker voipNetworkChecker;
  /**
   * Tokens whose data threads are detached in onDestroy.
   */
  public ArrayList<String> tokenList = new ArrayList();
  /**
   * Maps a session key to its most recent request token, kept by cancelOtherSession.
   */
  protected HashMap<String, String> serverMap = new HashMap();
  /**
   * Set while an enter animation runs, so onResume leaves the business model for onAnimationEnd.
   */
  protected boolean waitForAnimation = false;

  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    try {
      this.mCtripBaseActivityV2 = ((CtripBaseActivityV2)getActivity());
    }
    catch (Exception e) {
      LogUtil.e("not instance of CtripBaseActivityV2*****" + e);
    }
  }

  /**
   * For each tracked token that still has a data thread in the pool, clears its handler and wait
   * flag; tokens without a thread are skipped.
   */
  public void onDestroy() {
    super.onDestroy();
    ArrayList tokens = new ArrayList();
    tokens.addAll(this.tokenList);
    Iterator iterator = tokens.iterator();
    while (iterator.hasNext()) {
      String token = (String)iterator.next();
      DataReadThread dataThread = ThreadPool.getInstance().findDataThread(token);
      if (dataThread == null)
        continue;
      dataThread.setHandler(null);
      dataThread.setWait(false);
    }
  }

  public void onResume()
  {
    super.onResume();
    // With the default empty getServerInterfaces nothing happens here and the model is kept for
    // later.
    if ((!this.waitForAnimation) && (this.mCtripBussinessExchangeModel != null)) {
      SenderResultModel senderResultModel = this.mCtripBussinessExchangeModel.getSenderResultModel();
      String token = "";
      if (senderResultModel != null) {
        token = senderResultModel.getToken();
      }
      ArrayList<ActivityEntry> entries = new ArrayList<ActivityEntry>(getServerInterfaces(token));
      if ((entries != null) && (!entries.isEmpty())) {
        this.mCtripBussinessExchangeModel.addActivityEntries(entries);
        BusinessDialogHelper.handleBusiness(this.mCtripBussinessExchangeModel, this, this.mCtripBaseActivityV2);
        this.mCtripBussinessExchangeModel = null;
      }
    }
  }

  /**
   * Only enter animations defer business handling; an exit animation has its listener removed.
   */
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
  {
    Animation anim = super.onCreateAnimation(transit, enter, nextAnim);
    if (anim != null)
    {
      if (enter) {
        this.waitForAnimation = true;

        anim.setAnimationListener(new Animation.AnimationListener() {
          public void onAnimationStart(Animation animation) {
          }

          public void onAnimationRepeat(Animation animation) {
          }

          // Unlike onResume, this hands the model over even when no entries were added.
          public void onAnimationEnd(Animation animation) {
            if (CtripServiceFragment.this.mCtripBussinessExchangeModel != null) {
              // As in onResume, a missing sender result model gives an empty token.
              SenderResultModel senderResultModel = CtripServiceFragment.this.mCtripBussinessExchangeModel.getSenderResultModel();
              String token = (senderResultModel != null) ? senderResultModel.getToken() : "";
              CtripServiceFragment.this.mCtripBussinessExchangeModel.addActivityEntries(new ArrayList<ActivityEntry>(CtripServiceFragment.this.getServerInterfaces(token)));
              BusinessDialogHelper.handleBusiness(CtripServiceFragment.this.mCtripBussinessExchangeModel, CtripServiceFragment.this, CtripServiceFragment.this.mCtripBaseActivityV2);
              CtripServiceFragment.this.mCtripBussinessExchangeModel = null;
            }
            CtripServiceFragment.this.waitForAnimation = false;
          }
        });
      }
      else
      {
        anim.setAnimationListener(null);
      }
    }
    return anim;
  }

  /**
   * Default hook that supplies no entries; subclasses return the entries for the given token.
   */
  public ArrayList<? extends ActivityEntry> getServerInterfaces(String token) {
    return new ArrayList();
  }

  /** Whether this page needs a signed-in user; subclasses that do return true. */
  public boolean isLoginRequired() {
    return false;
  }

  /**
   * For example, with key A mapped to t1, calling it with t2 cancels t1 in the pool and in
   * BusinessController, then maps A to t2; an empty or absent old token cancels nothing.
   */
  public void cancelOtherSession(String sessionKey, String token) {
    String oldToken = this.serverMap.get(sessionKey);
    if (!StringUtil.isEmpty(oldToken)) {
      ThreadPool.getInstance().cancleResponseModel(oldToken);
      BusinessController.setThreadState(oldToken, ThreadStateEnum.cancel);
    }
    this.serverMap.put(sessionKey, token);
  }

  public void excuteActivity(String className) {
    try {
      Intent intent = new Intent(CtripBaseApplication.getInstance().getApplicationContext(), Class.forName(className));
      // A negative request code means no result is delivered back; an unknown class name is only
      // logged.
      startActivityForResult(intent, -1);
    }
    catch (Exception e) {
      LogUtil.e("" + e);
    }
  }
}
