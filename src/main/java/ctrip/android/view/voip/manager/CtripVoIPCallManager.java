package ctrip.android.view.voip.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import ctrip.android.view.myctrip.fragment.SettingCtripIpFragment;
import ctrip.android.view.voip.CtripDailView;
import ctrip.android.view.voip.exception.CtripSipException;
import ctrip.android.view.voip.listener.CtripSipCallListener;
import ctrip.android.view.voip.listener.CtripSipListenerInterface;
import ctrip.android.view.voip.listener.CtripSipRegListener;
import ctrip.android.view.voip.log.CtripCallLogManager;
import ctrip.android.view.voip.util.CtripSipManager;
import ctrip.android.view.voip.util.ICtripSipManager;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.CallOverlayManager;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.VoipInfoViewModel;
import ctrip.foundation.util.CredentialEncoder;

import java.util.HashMap;

public class CtripVoIPCallManager extends CtripPSTNCallManager
{
  /**
   * Keys are filled by initSipAccount and passed to setAccount. VOIP_PHONE_NUMBER is the number
   * dialed after registration succeeds. The map is reused across calls, so each init overwrites
   * the previous values.
   */
  HashMap<String, String> account = new HashMap<>(8);
  String dtmf = null;
  /**
   * Raised by one on each updateCallDuration call and zeroed whenever initSipAccount finds a view
   * model; the time unit depends on how often callers tick it.
   */
  private int callDuration = 0;
  private CtripSipListenerInterface sipRegListener = new SipRegistrationListener(this);
  CtripSipListenerInterface sipCallListener = new SipCallProgressListener(this);
  ICtripSipManager sipManager = CtripSipManager.getInstance();

  // Falls back to an ordinary phone call when the SIP registration does not succeed.
  final void makePSTNCall()
  {
    super.makeCall();
  }

  /**
   * The status is set before the broadcast so that receivers read CALL_FAIL; the overlay, the dial
   * view and the SIP call are cleared after that. An exception in any step skips the steps after
   * it and is dropped.
   */
  final void handleCallFail()
  {
    try
    {
      CtripCallStatusManager.setVoIPStatus(CtripCallStatusManager.VoIPStatus.CALL_FAIL);
      notifyStatusChanged();
      CallOverlayManager.getInstance().hide();
      removeSupernatantView();
      hangupVoIPCall();
      return;
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Only a CALLING state becomes HUNGUP; any other state is broadcast unchanged. There is no
   * hangup call here because the remote side already ended the call.
   */
  final void handleCallFinish()
  {
    try
    {
      if (CtripCallStatusManager.getVoIPStatus() == CtripCallStatusManager.VoIPStatus.CALLING)
        CtripCallStatusManager.setVoIPStatus(CtripCallStatusManager.VoIPStatus.HUNGUP);
      notifyStatusChanged();
      CallOverlayManager.getInstance().hide();
      removeSupernatantView();
      return;
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Same sequence as handleCallFail, but it records INTERRUPT instead of CALL_FAIL.
   */
  final void handleCallInterupt()
  {
    try
    {
      CtripCallStatusManager.setVoIPStatus(CtripCallStatusManager.VoIPStatus.INTERRUPT);
      notifyStatusChanged();
      CallOverlayManager.getInstance().hide();
      removeSupernatantView();
      hangupVoIPCall();
      return;
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Does nothing when the view model is null, leaving whatever the map already held. If encoding
   * throws, the password stays the empty string. The two branches differ in the dialed number and
   * the proxy, chosen by callOutEnabled.
   */
  private void initSipAccount()
  {
    VoipInfoViewModel voipViewModel = ApplicationCache.getInstance().getVoipViewModel();
    if (voipViewModel != null)
    {
      String password = "";
      try
      {
        password = CredentialEncoder.encode(voipViewModel.voipPassword);
      }
      catch (Exception e)
      {
        Log.e("CtripVoIPCallManager", "Sip密码解密错误");
      }
      if (!SettingCtripIpFragment.callOutEnabled)
      {
        this.account.put("USER_NAME", voipViewModel.voipID);
        this.account.put("PASSWORD", password);
        // Uses a fixed number when the view model carries no callToNumber.
        this.account.put("VOIP_PHONE_NUMBER", TextUtils.isEmpty(voipViewModel.callToNumber) ? "700001" : voipViewModel.callToNumber);
        this.account.put("REALM", "voip.sip-service.example");
        this.account.put("DOMAIN", "voip.sip-service.example");
        this.account.put("DOMAIN_PORT", "5060");
        this.account.put("PROXY", "voip.sip-service.example");
        this.account.put("PROXY_PORT", "5060");
      }
      else
      {
        this.account.put("USER_NAME", voipViewModel.voipID);
        this.account.put("PASSWORD", password);
        this.account.put("VOIP_PHONE_NUMBER", "300001");
        this.account.put("REALM", "voip.sip-service.example");
        this.account.put("DOMAIN", "voip.sip-service.example");
        this.account.put("DOMAIN_PORT", "5060");
        this.account.put("PROXY", "10.253.19.12");
        this.account.put("PROXY_PORT", "5060");
      }
      resetCallDuration();
    }
  }

  /**
   * Listeners are cleared before setup so that a call listener from an earlier attempt cannot
   * fire. The registration listener is added before register() so its callback is not missed. A
   * CtripSipException from any step marks the call failed and places a phone call instead; other
   * exceptions are not caught here.
   */
  private void makeVoIPCall()
  {
    try
    {
      this.sipManager.init();
      this.sipManager.removeAllListener();
      initSipAccount();
      if (this.account != null)
      {
        this.sipManager.setAccount(this.account);
        this.sipManager.addSipListener(this.sipRegListener);
        this.sipManager.register();
      }
    }
    catch (CtripSipException e)
    {
      handleCallFail();
      makePSTNCall();
    }
  }

  /**
   * The broadcast has no extras; receivers read the new state from CtripCallStatusManager.
   */
  final void notifyStatusChanged()
  {
    Intent intent = new Intent("CTRIP_VOIP_STATE_CHANGE");
    CtripBaseApplication.getInstance().sendBroadcast(intent);
  }

  /**
   * Removes the floating dial view from the window only when the application currently holds one.
   */
  private void removeSupernatantView()
  {
    WindowManager windowManager = (WindowManager)CtripBaseApplication.getInstance().getSystemService("window");
    CtripDailView dailView = CtripBaseApplication.getInstance().getDailView();
    if (dailView != null)
      windowManager.removeView(dailView);
  }

  public int getCallDuration()
  {
    return this.callDuration;
  }

  public void hangupVoIPCall()
  {
    this.sipManager.hangup();
  }

  @Override
  public void makeCall()
  {
    makeVoIPCall();
  }

  public void resetCallDuration()
  {
    this.callDuration = 0;
  }

  public void sendDTMF(String digits)
  {
    this.sipManager.sendDTMF(digits);
  }

  public void setDTMF(String dtmf)
  {
    if (!TextUtils.isEmpty(dtmf))
      this.dtmf = dtmf;
  }

  public void unregister()
  {
    this.sipManager.unregister();
  }

  public void updateCallDuration()
  {
    this.callDuration = (1 + this.callDuration);
  }

  /**
   * Every callback checks isReging first, so only an attempt that is still registering reacts.
   * Failure and timeout both fall back to a phone call.
   */
  static class SipRegistrationListener extends CtripSipRegListener
  {
    final CtripVoIPCallManager callManager;

    SipRegistrationListener(CtripVoIPCallManager callManager)
    {
      this.callManager = callManager;
    }

    @Override
    public void onRegFail()
    {
      if (CtripCallStatusManager.isReging())
      {
        this.callManager.handleCallFail();
        this.callManager.makePSTNCall();
        CtripCallLogManager.writeVoIPLog("o_voip_regfail", "");
      }
    }

    @Override
    public void onRegSuccess()
    {
      // The registration listener is replaced by the call listener before dialing. Call-progress
      // events then reach the call listener, and later registration events are no longer
      // delivered. If makeCall throws, the attempt is marked failed and a phone call is placed.
      if (CtripCallStatusManager.isReging())
      {
        this.callManager.sipManager.removeAllListener();
        this.callManager.sipManager.addSipListener(this.callManager.sipCallListener);
        try
        {
          this.callManager.sipManager.makeCall(this.callManager.account.get("VOIP_PHONE_NUMBER"));
        }
        catch (Exception e)
        {
          Log.e("CtripVoIPCallManager", e.toString());
          CtripCallLogManager.writeVoIPLog("o_voip_regerror", "");
          this.callManager.handleCallFail();
          this.callManager.makePSTNCall();
          return;
        }
        // TRYING is set only once makeCall has returned; a failed makeCall falls back to PSTN.
        CtripCallStatusManager.setVoIPStatus(CtripCallStatusManager.VoIPStatus.TRYING);
        CtripCallLogManager.writeVoIPLog("o_voip_regsuccess", "");
      }
    }

    @Override
    public void onRegTimeout()
    {
      if (CtripCallStatusManager.isReging())
      {
        this.callManager.handleCallFail();
        this.callManager.makePSTNCall();
        CtripCallLogManager.writeVoIPLog("o_voip_regtimeout", "");
      }
    }
  }

  /**
   * Maps call events onto the manager: ended finishes the call, error and invite timeout fail it,
   * and calling timeout interrupts it.
   */
  static class SipCallProgressListener extends CtripSipCallListener
  {
    final CtripVoIPCallManager callManager;

    SipCallProgressListener(CtripVoIPCallManager callManager)
    {
      this.callManager = callManager;
    }

    @Override
    public void onCallEnded()
    {
      this.callManager.handleCallFinish();
    }

    @Override
    public void onCallError()
    {
      this.callManager.handleCallFail();
    }

    @Override
    public void onCallTrying()
    {
      CtripCallStatusManager.setVoIPStatus(CtripCallStatusManager.VoIPStatus.TRYING);
      this.callManager.notifyStatusChanged();
    }

    @Override
    public void onCalling()
    {
      // CALLING is set before the broadcast so receivers see it; the in-call overlay is shown
      // last.
      CtripCallStatusManager.setVoIPStatus(CtripCallStatusManager.VoIPStatus.CALLING);
      if (!TextUtils.isEmpty(this.callManager.dtmf));
      this.callManager.notifyStatusChanged();
      CallOverlayManager.getInstance().show();
    }

    @Override
    public void onCallingTimeOut()
    {
      this.callManager.handleCallInterupt();
    }

    @Override
    public void onInviteTimeOut()
    {
      this.callManager.handleCallFail();
    }
  }
}
