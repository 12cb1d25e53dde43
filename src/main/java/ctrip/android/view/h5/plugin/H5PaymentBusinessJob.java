/*
 * Bridges payment requests from an H5 page to native code: doBusinessJob dispatches on a business
 * code to read or save payment settings, run fingerprint operations or show a password dialog.
 * Every answer goes back through callBackToH5 as a JSONObject whose resultCode carries the real
 * outcome. Quick fingerprint checks answer on the calling thread, while saving security items,
 * encrypting a token and reading GUIDs each run on a new Thread and answer from it. The password
 * flow shares state across calls: the listener, the dialog and the typed password sit in fields
 * until the verification callback or the dialog's buttons use them.
 */
package ctrip.android.view.h5.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;

import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.PasswordDialog;
import ctrip.base.logical.component.commonview.pay.PasswordDialogLauncher;
import ctrip.base.logical.component.commonview.pay.PasswordInputListener;
import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerIdentifyListener;
import ctrip.base.logical.component.commonview.pay.nativepay.NativePayLauncher;
import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerIdentifyManager;
import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerSecurityUtil;
import ctrip.base.logical.component.commonview.pay.fingeridentify.RsaCipher;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.controller.BusinessController;
import ctrip.business.util.FileLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.pay.sender.CtripPaymentSender;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class H5PaymentBusinessJob
  extends H5BusinessJob
  implements CustomViewProvider
{
  /**
   * Business codes sent by the page; doBusinessJob compares against the same string literals, so a
   * changed value must be changed there too.
   */
  public static final String BUSINESS_CODE_APP_FINGER_IDENTIFY = "11000";
  public static final String BUSINESS_CODE_GET_PAY_DATA_FROM_NATIVE = "10000";
  public static final String BUSINESS_CODE_GET_PAY_PASSWORD = "12000";
  public static final String BUSINESS_CODE_SET_PAY_DATA_TO_NATIVE = "10001";
  /**
   * Values of businessType inside a fingerprint request; startFingerIdentify switches on the same
   * numbers as literals.
   */
  public static final int BUSINESS_TYPE_CHECK_FINGER_IDENTIFY_STATUS = 1000;
  public static final int BUSINESS_TYPE_GET_ENCODED_TOKEN = 1003;
  public static final int BUSINESS_TYPE_GET_GUID = 1004;
  public static final int BUSINESS_TYPE_SAVE_SECURITY_ITEMS = 1002;
  public static final int BUSINESS_TYPE_START_FINGER_IDENTIFY = 1001;
  /**
   * Result codes overlap by context: 1 means CANCEL, FAIL or FINGER_NOT_REGISTERED, and 2 means
   * FORGET_PASSWORD or a disabled fingerprint, depending on which request is answered.
   */
  public static final int CANCEL = 1;
  public static final int CONFIRM_TO_PAY = 0;
  public static final int FAIL = 1;
  public static final int FINGER_IDENTIFY_CANCEL = 2;
  public static final int FINGER_IDENTIFY_DISABLE = 2;
  public static final int FINGER_IDENTIFY_ENABLE = 0;
  public static final int FINGER_IDENTIFY_FAIL = 1;
  public static final int FINGER_IDENTIFY_SUCCESS = 0;
  public static final int FINGER_NOT_REGISTERED = 1;
  public static final int FORGET_PASSWORD = 2;
  public static final int SUCCESS = 0;
  /**
   * Replaced on every doBusinessJob call; the dialog and the password callbacks use whichever
   * container the most recent request set.
   */
  H5Container h5Container;
  /**
   * Only the password flow uses this field; the other flows pass their listener along directly. A
   * second password request before the first finishes overwrites it.
   */
  H5BusinessJob.BusinessResultListener listener;
  PasswordDialog mPayPasswordDialog;
  /**
   * Holds the last password submitted in the dialog so the verification success callback can
   * return it to the page.
   */
  String tmpPwd;
  BusinessCallback ticketCheckServerInterface = new TicketCheckCallback(this);
  
  /**
   * Keys for the fingerprint flows; other methods write the same names as literals, so both
   * spellings must stay in step.
   */
  private final String BUSINESS_TYPE_KEY = "businessType";
  private final String DEVICE_INFO_KEY = "deviceInfo";
  private final String DEVICE_GUID_KEY = "deviceGUID";
  private final String IMEI_KEY = "imei";
  private final String PASSWORD_KEY = "pwd";
  private final String PLATFORM_KEY = "platform";
  private final int PLATFORM_VALUE = 2;
  private final String PRIVATE_KEY_KEY = "privateKey";
  private final String RESULT_CODE_KEY = "resultCode";
  private final String RSA_TOKEN_KEY = "RSAToken";
  private final String SECRETKEY_GUID_KEY = "secretKeyGUID";
  private final String TOKEN_KEY = "token";
  private final String VENDER_ID = "vendorid";
  private final String WIFI_MAC_KEY = "wifi_mac";
  
  /**
   * Answers at once with resultCode 1 when the device lacks fingerprint support or identification
   * fails to start; otherwise FingerIdentifyCallback answers later with the same result object.
   */
  private void callFingerIdentify(final JSONObject result, final H5BusinessJob.BusinessResultListener resultListener)
  {
    Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
    FingerIdentifyManager fingerIdentifyManager = FingerIdentifyManager.getInstance(activity);
    if (!fingerIdentifyManager.isSupported(activity)) {
      try
      {
        result.put("resultCode", 1);
        callBackToH5(result, resultListener);
        return;
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        return;
      }
    }
    // startIdentify gets a callback that holds this result object, which already carries platform
    // and businessType from startFingerIdentify.
    if (!fingerIdentifyManager.startIdentify(activity, false, new FingerIdentifyCallback(this, result, resultListener))) {
      try
      {
        result.put("resultCode", 1);
        callBackToH5(result, resultListener);
        return;
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        return;
      }
    }
  }
  
  // resultCode: 0 = enabled, 1 = no finger registered, 2 = not supported
  private void checkFingerIdentifyStatus(JSONObject result)
  {
    // Device details are collected only when the device is supported and a finger is registered;
    // on the other two paths they stay null and are left out of the result.
    String vendorId = null;
    Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
    FingerIdentifyManager fingerIdentifyManager = FingerIdentifyManager.getInstance(activity);
    int i;
    String deviceInfo;
    String wifiMac;
    String imei;
    if (fingerIdentifyManager.isSupported(activity))
    {
      if (fingerIdentifyManager.hasRegisteredFinger(activity))
      {
        i = 0;
        deviceInfo = FingerSecurityUtil.getDeviceModel();
        wifiMac = FingerSecurityUtil.getWifiMacAddress(activity);
        imei = FingerSecurityUtil.getImei(activity);
        vendorId = "";
      }
      else
      {
        wifiMac = null;
        deviceInfo = null;
        i = 1;
        imei = null;
      }
    }
    else
    {
      wifiMac = null;
      deviceInfo = null;
      i = 2;
      imei = null;
    }
    try
    {
      result.put("resultCode", i);
      if (!StringUtil.isEmpty(vendorId)) {
        result.put("vendorid", vendorId);
      }
      if (!StringUtil.isEmpty(deviceInfo)) {
        result.put("deviceInfo", deviceInfo);
      }
      if (!StringUtil.isEmpty(wifiMac)) {
        result.put("wifi_mac", wifiMac);
      }
      if (!StringUtil.isEmpty(imei)) {
        result.put("imei", imei);
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * The page's own params object is filled in and sent back, so the values it asked for come back
   * beside whatever it sent. For example, names ["a"] returns params with key a set to the stored
   * value of a.
   */
  private void getPayDataFromNative(JSONObject params, H5BusinessJob.BusinessResultListener resultListener)
  {
    JSONObject result = params;
    if (params == null) {
      result = new JSONObject();
    }
    FileLogUtil.writePaymentLog("HYBRID_LOG_TAG | getPayDataFromNative：paramString-" + result);
    JSONArray names = result.optJSONArray("names");
    if (names != null)
    {
      // The same preferences file that SavePayDataTask writes, so values saved through code 10001
      // are what this read returns.
      SharedPreferences preferences = BusinessController.getApplication().getSharedPreferences("ctrip_payment_setting", Context.MODE_PRIVATE);
      int j = names.length();
      try
      {
        Map<String, ?> settings = preferences.getAll();
        int i = 0;
        while (i < j)
        {
          String name = names.optString(i);
          // Every name with this prefix writes to the one key payment_route_gate as an int, so
          // when several such names are asked for, the last one in the array wins.
          if (name.startsWith("payment_route")) {
            result.put("payment_route_gate", StringUtil.toInt(String.valueOf(settings.get(name)), 0));
          } else {
            // A name absent from the preferences yields null, and org.json removes the key on a
            // null put rather than storing it.
            result.put(name, settings.get(name));
          }
          i += 1;
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    // Sent even when names is missing or a put fails, so the page always gets an answer.
    callBackToH5(result, resultListener);
  }
  
  /**
   * Saves the listener first because the dialog's callbacks answer through the field, not through
   * a parameter.
   */
  private void getPayPasswordInput(H5BusinessJob.BusinessResultListener resultListener)
  {
    this.listener = resultListener;
    // Passes the tag that getCustomerView checks, so that method builds the password dialog's
    // view; the same tag is used to remove the fragment later.
    PasswordDialogLauncher.showCustomViewDialog(null, this.h5Container, getCustomerView("tag_custom_view_password"), "tag_custom_view_password", false, true);
  }
  
  // Stores the given values as ints in the payment settings on a background thread
  private void setPayDataToNative(final JSONObject params)
  {
    new Thread(new SavePayDataTask(this, params)).start();
  }
  
  /**
   * Always reports the bridge call itself as a success; success or failure of the payment step is
   * read from resultCode in the JSON.
   */
  final void callBackToH5(JSONObject result, H5BusinessJob.BusinessResultListener resultListener)
  {
    resultListener.businessResult(H5BusinessJob.eBusinessResultCode.BusinessResultCode_Sucess, result, "");
  }
  
  /**
   * Remembers the container before dispatching; an unknown code is answered with the not-exist
   * result and null data.
   */
  @Override
  public void doBusinessJob(String businessCode, H5Container container, JSONObject params, H5BusinessJob.BusinessResultListener resultListener)
  {
    this.h5Container = container;
    if (businessCode.equals("10000"))
    {
      getPayDataFromNative(params, resultListener);
      return;
    }
    if (businessCode.equals("10001"))
    {
      // Saving runs on a background thread and no answer is sent to the page for this code.
      setPayDataToNative(params);
      return;
    }
    if (businessCode.equals("11000"))
    {
      startFingerIdentify(params, resultListener);
      return;
    }
    if (businessCode.equals("12000"))
    {
      getPayPasswordInput(resultListener);
      return;
    }
    resultListener.businessResult(H5BusinessJob.eBusinessResultCode.BusinessResultCode_BusinessCode_Not_Exist, null, null);
  }
  
  /**
   * Writes RSAToken and resultCode 0 only when params holds a non-empty token and encryption
   * returns a non-empty value. Missing token: getString throws, the flag drops to 0, and the
   * result gets resultCode 1 with no RSAToken key.
   */
  final void getEncodedToken(JSONObject result, JSONObject params)
  {
    int i = 0;
    String token = "";
    int j;
    try
    {
      token = params.getString(this.TOKEN_KEY);
      j = 1;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      j = 0;
    }
    if (StringUtil.isEmpty(token)) {
      j = 0;
    }
    String encodedToken;
    // Encryption is attempted only when a usable token was read.
    if (j != 0)
    {
      encodedToken = FingerSecurityUtil.encryptToken(token);
      if (StringUtil.isEmpty(encodedToken)) {
        j = 0;
      }
    }
    else
    {
      encodedToken = "";
    }
    try
    {
      if (j != 0) {
        result.put(this.RSA_TOKEN_KEY, encodedToken);
      } else {
        i = 1;
      }
      result.put(this.RESULT_CODE_KEY, i);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Each call builds a new PasswordDialog and replaces mPayPasswordDialog, so
   * TicketCheckCallback.onFail shows its error on the newest dialog. Any other tag returns null.
   */
  @Override
  public View getCustomerView(String tag)
  {
    if ("tag_custom_view_password".equals(tag))
    {
      this.mPayPasswordDialog = new PasswordDialog(this.h5Container, 6, new PayPasswordInputListener(this));
      return this.mPayPasswordDialog.getCustomerView(tag);
    }
    return null;
  }
  
  /**
   * On success returns resultCode 0 with both GUIDs; if either read throws, both GUIDs are set to
   * empty and resultCode is 1. All three keys are present in both cases.
   */
  final void getGuid(JSONObject result)
  {
    String keyGuid = "";
    int i;
    String deviceGuid;
    try
    {
      keyGuid = FingerSecurityUtil.getKeyGuid();
      deviceGuid = FingerSecurityUtil.getDeviceGuid();
      i = 1;
    }
    catch (IOException e)
    {
      e.printStackTrace();
      deviceGuid = "";
      i = 0;
    }
    catch (ClassNotFoundException e)
    {
      e.printStackTrace();
      deviceGuid = "";
      i = 0;
    }
    int j;
    if (i != 0)
    {
      j = 0;
    }
    else
    {
      keyGuid = "";
      deviceGuid = "";
      j = 1;
    }
    try
    {
      result.put(this.RESULT_CODE_KEY, j);
      result.put(this.SECRETKEY_GUID_KEY, keyGuid);
      result.put(this.DEVICE_GUID_KEY, deviceGuid);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Only the param argument parsed from the command string reaches the launcher; container params
   * and resultListener are not used and no answer is sent here.
   */
  public void payNative(String commandString, H5Container container, JSONObject params, H5BusinessJob.BusinessResultListener resultListener)
  {
    NativePayLauncher.launch(container, new H5URLCommand(commandString).getArgumentsDict().optString("param"));
  }
  
  /**
   * Success needs all three values present and non-empty, the privateKey value to pass
   * RsaCipher.isValidPublicKey, and the save to finish without IOException; resultCode is 0 then
   * and 1 otherwise.
   */
  final void saveSecurityItems(JSONObject result, JSONObject params)
  {
    int i = 0;
    String keyGuid = "";
    String privateKey = "";
    String deviceGuid = "";
    int j;
    try
    {
      keyGuid = params.getString(this.SECRETKEY_GUID_KEY);
      deviceGuid = params.getString(this.DEVICE_GUID_KEY);
      privateKey = params.getString(this.PRIVATE_KEY_KEY);
      j = 1;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      j = 0;
    }
    if ((StringUtil.isEmpty(keyGuid)) || (StringUtil.isEmpty(deviceGuid)) || (StringUtil.isEmpty(privateKey))) {
      j = 0;
    }
    boolean bool;
    try
    {
      // Runs even after an earlier check failed; any exception here counts as an invalid key.
      bool = RsaCipher.isValidPublicKey(privateKey);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      bool = false;
    }
    if (!bool) {
      j = 0;
    }
    if (j != 0) {
      try
      {
        FingerSecurityUtil.saveFingerSecurityInfo(privateKey, keyGuid, deviceGuid);
      }
      catch (IOException e)
      {
        e.printStackTrace();
        j = 0;
      }
    }
    try
    {
      // i never changes from 0, so this writes 0 on success and 1 on any failure.
      result.put(this.RESULT_CODE_KEY, j == 0 ? 1 : i);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Builds a new result holding platform and businessType, then routes by businessType. A missing
   * businessType falls back to 0, which hits the default branch and returns without any answer to
   * the page.
   */
  public void startFingerIdentify(JSONObject params, H5BusinessJob.BusinessResultListener resultListener)
  {
    JSONObject result = new JSONObject();
    int j = 0;
    int i;
    try
    {
      i = params.getInt(this.BUSINESS_TYPE_KEY);
    }
    catch (JSONException e)
    {
      i = j;
      e.printStackTrace();
    }
    try
    {
      result.put(this.PLATFORM_KEY, 2);
      result.put(this.BUSINESS_TYPE_KEY, i);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    switch (i)
    {
    default: 
      return;
    // Runs on the calling thread; the finally block sends the result even when the status check
    // throws, so the page gets an answer with whatever was filled in.
    case 1000: 
      try
      {
        checkFingerIdentifyStatus(result);
        return;
      }
      catch (Exception e)
      {
        e.printStackTrace();
        return;
      }
      finally
      {
        callBackToH5(result, resultListener);
      }
    case 1001: 
      // Does not answer here on success; FingerIdentifyCallback answers when identification ends.
      callFingerIdentify(result, resultListener);
      return;
    case 1002: 
      // The three tasks below do their work off the calling thread and send their answer from that
      // new thread.
      new Thread(new SaveSecurityItemsTask(this, result, params, resultListener)).start();
      return;
    case 1003: 
      new Thread(new GetEncodedTokenTask(this, result, params, resultListener)).start();
      return;
    case 1004: 
      new Thread(new GetGuidTask(this, result, resultListener)).start();
      return;
    }
  }

  /**
   * Handles the server answer to the password check sent by PayPasswordInputListener.onSubmit.
   */
  static class TicketCheckCallback
    extends BusinessCallback
  {
    final H5PaymentBusinessJob job;

    TicketCheckCallback(H5PaymentBusinessJob job)
    {
      this.job = job;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache)
    {
      // The dialog closes only on success; on failure it stays open so the error can be shown and
      // the password entered again.
      FragmentUtil.removeFragment(this.job.h5Container.getSupportFragmentManager(), "tag_custom_view_password");
      JSONObject result = new JSONObject();
      try
      {
        result.put("platform", 2);
        result.put("resultCode", 0);
        // Returns the submitted password as Base64 without line breaks, using the platform default
        // charset for the bytes.
        result.put("pwd", Base64.encodeToString(this.job.tmpPwd.getBytes(), Base64.NO_WRAP));
        this.job.callBackToH5(result, this.job.listener);
        return;
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }

    /**
     * Nothing is sent to the page on failure; when responseModel is null the dialog is left as is.
     */
    @Override
    public void onFail(String tag, ResponseModel responseModel, boolean isFromCache)
    {
      if (responseModel != null)
      {
        String errorInfo = responseModel.getErrorInfo();
        this.job.mPayPasswordDialog.showError(errorInfo);
      }
    }
  }

  /**
   * Writes every key of params as an int, so a non-numeric value is saved as 0 by optInt. A null
   * params writes nothing.
   */
  static class SavePayDataTask
    implements Runnable
  {
    final H5PaymentBusinessJob job;
    final JSONObject params;

    SavePayDataTask(H5PaymentBusinessJob job, JSONObject params)
    {
      this.job = job;
      this.params = params;
    }

    @Override
    public void run()
    {
      if (this.params != null)
      {
        SharedPreferences.Editor editor = BusinessController.getApplication().getSharedPreferences("ctrip_payment_setting", Context.MODE_PRIVATE).edit();
        Iterator keys = this.params.keys();
        if ((keys != null) && (keys.hasNext())) {
          while (keys.hasNext())
          {
            String key = (String)keys.next();
            if (!StringUtil.isEmpty(key)) {
              editor.putInt(key, this.params.optInt(key));
            }
          }
        }
        // commit blocks until the write finishes, which is acceptable here because it runs on its
        // own thread.
        editor.commit();
      }
    }
  }

  /**
   * The finally block sends the result whether saveSecurityItems finishes or throws, so the page
   * always gets one answer.
   */
  static class SaveSecurityItemsTask
    implements Runnable
  {
    final H5PaymentBusinessJob job;
    final JSONObject result;
    final JSONObject params;
    final H5BusinessJob.BusinessResultListener listener;

    SaveSecurityItemsTask(H5PaymentBusinessJob job, JSONObject result, JSONObject params, H5BusinessJob.BusinessResultListener listener)
    {
      this.job = job;
      this.result = result;
      this.params = params;
      this.listener = listener;
    }

    @Override
    public void run()
    {
      try
      {
        this.job.saveSecurityItems(this.result, this.params);
        return;
      }
      catch (Exception e)
      {
        e.printStackTrace();
        return;
      }
      finally
      {
        this.job.callBackToH5(this.result, this.listener);
      }
    }
  }

  /**
   * Same pattern as SaveSecurityItemsTask: encrypt off the calling thread and always answer in
   * finally.
   */
  static class GetEncodedTokenTask
    implements Runnable
  {
    final H5PaymentBusinessJob job;
    final JSONObject result;
    final JSONObject params;
    final H5BusinessJob.BusinessResultListener listener;

    GetEncodedTokenTask(H5PaymentBusinessJob job, JSONObject result, JSONObject params, H5BusinessJob.BusinessResultListener listener)
    {
      this.job = job;
      this.result = result;
      this.params = params;
      this.listener = listener;
    }

    @Override
    public void run()
    {
      try
      {
        this.job.getEncodedToken(this.result, this.params);
        return;
      }
      catch (Exception e)
      {
        e.printStackTrace();
        return;
      }
      finally
      {
        this.job.callBackToH5(this.result, this.listener);
      }
    }
  }

  /**
   * Same pattern for reading the key and device GUIDs; params are not needed here.
   */
  static class GetGuidTask
    implements Runnable
  {
    final H5PaymentBusinessJob job;
    final JSONObject result;
    final H5BusinessJob.BusinessResultListener listener;

    GetGuidTask(H5PaymentBusinessJob job, JSONObject result, H5BusinessJob.BusinessResultListener listener)
    {
      this.job = job;
      this.result = result;
      this.listener = listener;
    }

    @Override
    public void run()
    {
      try
      {
        this.job.getGuid(this.result);
        return;
      }
      catch (Exception e)
      {
        e.printStackTrace();
        return;
      }
      finally
      {
        this.job.callBackToH5(this.result, this.listener);
      }
    }
  }

  /**
   * Maps identification outcomes to resultCode 0 for success, 1 for failure and 2 for a warning;
   * the code argument is ignored.
   */
  static class FingerIdentifyCallback
    implements FingerIdentifyListener
  {
    final H5PaymentBusinessJob job;
    final JSONObject result;
    final H5BusinessJob.BusinessResultListener listener;

    FingerIdentifyCallback(H5PaymentBusinessJob job, JSONObject result, H5BusinessJob.BusinessResultListener listener)
    {
      this.job = job;
      this.result = result;
      this.listener = listener;
    }

    @Override
    public void onFailed(int code)
    {
      try
      {
        this.result.put("resultCode", 1);
        this.job.callBackToH5(this.result, this.listener);
        return;
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }

    @Override
    public void onSuccess(int code)
    {
      try
      {
        this.result.put("resultCode", 0);
        this.job.callBackToH5(this.result, this.listener);
        return;
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }

    /**
     * A warning ends the request as well, so the page gets one answer with resultCode 2.
     */
    @Override
    public void onWarning(int code)
    {
      try
      {
        this.result.put("resultCode", 2);
        this.job.callBackToH5(this.result, this.listener);
        return;
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Answers to the dialog buttons go to job.listener, the listener saved by getPayPasswordInput.
   */
  static class PayPasswordInputListener
    implements PasswordInputListener
  {
    final H5PaymentBusinessJob job;

    PayPasswordInputListener(H5PaymentBusinessJob job)
    {
      this.job = job;
    }

    /**
     * Closes the dialog and answers with resultCode 1, the CANCEL value.
     */
    @Override
    public void onCancel()
    {
      FragmentUtil.removeFragment(this.job.h5Container.getSupportFragmentManager(), "tag_custom_view_password");
      try
      {
        JSONObject result = new JSONObject();
        result.put("platform", 2);
        result.put("resultCode", 1);
        this.job.callBackToH5(result, this.job.listener);
        return;
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }

    /**
     * Closes the dialog and answers with resultCode 2, the FORGET_PASSWORD value, leaving the next
     * step to the page.
     */
    @Override
    public void onForgetPassword()
    {
      FragmentUtil.removeFragment(this.job.h5Container.getSupportFragmentManager(), "tag_custom_view_password");
      try
      {
        JSONObject result = new JSONObject();
        result.put("platform", 2);
        result.put("resultCode", 2);
        this.job.callBackToH5(result, this.job.listener);
        return;
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }

    @Override
    public void onSubmit(String password)
    {
      // Must be stored before the request is sent, because TicketCheckCallback.onSuccess reads it
      // when the server answers.
      this.job.tmpPwd = password;
      SenderResultModel senderResultModel = CtripPaymentSender.getInstance().sendVerifyTravelTicket(password);
      // The request shows a cancelable progress dialog with the verify-password text and lets
      // errors show; the outcome arrives in ticketCheckServerInterface.
      CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel).setShowProcess(true).setCancelable(true).setSilent(false).setShowErrorInfo(true).setProcessText(this.job.h5Container.getString(R.string.verify_password) + this.job.h5Container.getString(R.string.suspension_points)).create();
      exchangeModel.setCallback(this.job.ticketCheckServerInterface);
      BusinessDialogHelper.sendRequest(exchangeModel, null, this.job.h5Container);
    }
  }
}
