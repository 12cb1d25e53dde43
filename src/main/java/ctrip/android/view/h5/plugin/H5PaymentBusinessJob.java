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
  public static final String BUSINESS_CODE_APP_FINGER_IDENTIFY = "11000";
  public static final String BUSINESS_CODE_GET_PAY_DATA_FROM_NATIVE = "10000";
  public static final String BUSINESS_CODE_GET_PAY_PASSWORD = "12000";
  public static final String BUSINESS_CODE_SET_PAY_DATA_TO_NATIVE = "10001";
  public static final int BUSINESS_TYPE_CHECK_FINGER_IDENTIFY_STATUS = 1000;
  public static final int BUSINESS_TYPE_GET_ENCODED_TOKEN = 1003;
  public static final int BUSINESS_TYPE_GET_GUID = 1004;
  public static final int BUSINESS_TYPE_SAVE_SECURITY_ITEMS = 1002;
  public static final int BUSINESS_TYPE_START_FINGER_IDENTIFY = 1001;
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
  H5Container h5Container;
  H5BusinessJob.BusinessResultListener listener;
  PasswordDialog mPayPasswordDialog;
  String tmpPwd;
  BusinessCallback ticketCheckServerInterface = new TicketCheckCallback(this);
  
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
  
  private void callFingerIdentify(final JSONObject paramJSONObject, final H5BusinessJob.BusinessResultListener paramBusinessResultListener)
  {
    Activity localActivity = CtripBaseApplication.getInstance().getCurrentActivity();
    FingerIdentifyManager localFingerIdentifyManager = FingerIdentifyManager.getInstance(localActivity);
    if (!localFingerIdentifyManager.isSupported(localActivity)) {
      try
      {
        paramJSONObject.put("resultCode", 1);
        callBackToH5(paramJSONObject, paramBusinessResultListener);
        return;
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
        return;
      }
    }
    if (!localFingerIdentifyManager.startIdentify(localActivity, false, new FingerIdentifyCallback(this, paramJSONObject, paramBusinessResultListener))) {
      try
      {
        paramJSONObject.put("resultCode", 1);
        callBackToH5(paramJSONObject, paramBusinessResultListener);
        return;
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
        return;
      }
    }
  }
  
  // resultCode: 0 = enabled, 1 = no finger registered, 2 = not supported
  private void checkFingerIdentifyStatus(JSONObject paramJSONObject)
  {
    String localVendorId = null;
    Activity localActivity = CtripBaseApplication.getInstance().getCurrentActivity();
    FingerIdentifyManager localFingerIdentifyManager = FingerIdentifyManager.getInstance(localActivity);
    int i;
    String localDeviceInfo;
    String localWifiMac;
    String localImei;
    if (localFingerIdentifyManager.isSupported(localActivity))
    {
      if (localFingerIdentifyManager.hasRegisteredFinger(localActivity))
      {
        i = 0;
        localDeviceInfo = FingerSecurityUtil.getDeviceModel();
        localWifiMac = FingerSecurityUtil.getWifiMacAddress(localActivity);
        localImei = FingerSecurityUtil.getImei(localActivity);
        localVendorId = "";
      }
      else
      {
        localWifiMac = null;
        localDeviceInfo = null;
        i = 1;
        localImei = null;
      }
    }
    else
    {
      localWifiMac = null;
      localDeviceInfo = null;
      i = 2;
      localImei = null;
    }
    try
    {
      paramJSONObject.put("resultCode", i);
      if (!StringUtil.isEmpty(localVendorId)) {
        paramJSONObject.put("vendorid", localVendorId);
      }
      if (!StringUtil.isEmpty(localDeviceInfo)) {
        paramJSONObject.put("deviceInfo", localDeviceInfo);
      }
      if (!StringUtil.isEmpty(localWifiMac)) {
        paramJSONObject.put("wifi_mac", localWifiMac);
      }
      if (!StringUtil.isEmpty(localImei)) {
        paramJSONObject.put("imei", localImei);
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
  
  private void getPayDataFromNative(JSONObject paramJSONObject, H5BusinessJob.BusinessResultListener paramBusinessResultListener)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    FileLogUtil.writePaymentLog("HYBRID_LOG_TAG | getPayDataFromNative：paramString-" + localJSONObject);
    JSONArray localJSONArray = localJSONObject.optJSONArray("names");
    if (localJSONArray != null)
    {
      SharedPreferences localSharedPreferences = BusinessController.getApplication().getSharedPreferences("ctrip_payment_setting", Context.MODE_PRIVATE);
      int j = localJSONArray.length();
      try
      {
        Map<String, ?> localMap = localSharedPreferences.getAll();
        int i = 0;
        while (i < j)
        {
          String str = localJSONArray.optString(i);
          if (str.startsWith("payment_route")) {
            localJSONObject.put("payment_route_gate", StringUtil.toInt(String.valueOf(localMap.get(str)), 0));
          } else {
            localJSONObject.put(str, localMap.get(str));
          }
          i += 1;
        }
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    }
    callBackToH5(localJSONObject, paramBusinessResultListener);
  }
  
  private void getPayPasswordInput(H5BusinessJob.BusinessResultListener paramBusinessResultListener)
  {
    this.listener = paramBusinessResultListener;
    PasswordDialogLauncher.showCustomViewDialog(null, this.h5Container, getCustomerView("tag_custom_view_password"), "tag_custom_view_password", false, true);
  }
  
  // Stores the given values as ints in the payment settings on a background thread
  private void setPayDataToNative(final JSONObject paramJSONObject)
  {
    new Thread(new SavePayDataTask(this, paramJSONObject)).start();
  }
  
  final void callBackToH5(JSONObject paramJSONObject, H5BusinessJob.BusinessResultListener paramBusinessResultListener)
  {
    paramBusinessResultListener.businessResult(H5BusinessJob.eBusinessResultCode.BusinessResultCode_Sucess, paramJSONObject, "");
  }
  
  @Override
  public void doBusinessJob(String paramString, H5Container paramH5Container, JSONObject paramJSONObject, H5BusinessJob.BusinessResultListener paramBusinessResultListener)
  {
    this.h5Container = paramH5Container;
    if (paramString.equals("10000"))
    {
      getPayDataFromNative(paramJSONObject, paramBusinessResultListener);
      return;
    }
    if (paramString.equals("10001"))
    {
      setPayDataToNative(paramJSONObject);
      return;
    }
    if (paramString.equals("11000"))
    {
      startFingerIdentify(paramJSONObject, paramBusinessResultListener);
      return;
    }
    if (paramString.equals("12000"))
    {
      getPayPasswordInput(paramBusinessResultListener);
      return;
    }
    paramBusinessResultListener.businessResult(H5BusinessJob.eBusinessResultCode.BusinessResultCode_BusinessCode_Not_Exist, null, null);
  }
  
  final void getEncodedToken(JSONObject paramResult, JSONObject paramJSONObject)
  {
    int i = 0;
    String localToken = "";
    int j;
    try
    {
      localToken = paramJSONObject.getString(this.TOKEN_KEY);
      j = 1;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      j = 0;
    }
    if (StringUtil.isEmpty(localToken)) {
      j = 0;
    }
    String localEncodedToken;
    if (j != 0)
    {
      localEncodedToken = FingerSecurityUtil.encryptToken(localToken);
      if (StringUtil.isEmpty(localEncodedToken)) {
        j = 0;
      }
    }
    else
    {
      localEncodedToken = "";
    }
    try
    {
      if (j != 0) {
        paramResult.put(this.RSA_TOKEN_KEY, localEncodedToken);
      } else {
        i = 1;
      }
      paramResult.put(this.RESULT_CODE_KEY, i);
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
  
  @Override
  public View getCustomerView(String paramString)
  {
    if ("tag_custom_view_password".equals(paramString))
    {
      this.mPayPasswordDialog = new PasswordDialog(this.h5Container, 6, new PayPasswordInputListener(this));
      return this.mPayPasswordDialog.getCustomerView(paramString);
    }
    return null;
  }
  
  final void getGuid(JSONObject paramJSONObject)
  {
    String localKeyGuid = "";
    int i;
    String localDeviceGuid;
    try
    {
      localKeyGuid = FingerSecurityUtil.getKeyGuid();
      localDeviceGuid = FingerSecurityUtil.getDeviceGuid();
      i = 1;
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      localDeviceGuid = "";
      i = 0;
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      localClassNotFoundException.printStackTrace();
      localDeviceGuid = "";
      i = 0;
    }
    int j;
    if (i != 0)
    {
      j = 0;
    }
    else
    {
      localKeyGuid = "";
      localDeviceGuid = "";
      j = 1;
    }
    try
    {
      paramJSONObject.put(this.RESULT_CODE_KEY, j);
      paramJSONObject.put(this.SECRETKEY_GUID_KEY, localKeyGuid);
      paramJSONObject.put(this.DEVICE_GUID_KEY, localDeviceGuid);
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
  
  public void payNative(String paramString, H5Container paramH5Container, JSONObject paramJSONObject, H5BusinessJob.BusinessResultListener paramBusinessResultListener)
  {
    NativePayLauncher.launch(paramH5Container, new H5URLCommand(paramString).getArgumentsDict().optString("param"));
  }
  
  final void saveSecurityItems(JSONObject paramResult, JSONObject paramJSONObject)
  {
    int i = 0;
    String localKeyGuid = "";
    String localPrivateKey = "";
    String localDeviceGuid = "";
    int j;
    try
    {
      localKeyGuid = paramJSONObject.getString(this.SECRETKEY_GUID_KEY);
      localDeviceGuid = paramJSONObject.getString(this.DEVICE_GUID_KEY);
      localPrivateKey = paramJSONObject.getString(this.PRIVATE_KEY_KEY);
      j = 1;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      j = 0;
    }
    if ((StringUtil.isEmpty(localKeyGuid)) || (StringUtil.isEmpty(localDeviceGuid)) || (StringUtil.isEmpty(localPrivateKey))) {
      j = 0;
    }
    boolean bool;
    try
    {
      bool = RsaCipher.isValidPublicKey(localPrivateKey);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      bool = false;
    }
    if (!bool) {
      j = 0;
    }
    if (j != 0) {
      try
      {
        FingerSecurityUtil.saveFingerSecurityInfo(localPrivateKey, localKeyGuid, localDeviceGuid);
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
        j = 0;
      }
    }
    try
    {
      paramResult.put(this.RESULT_CODE_KEY, j == 0 ? 1 : i);
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
  
  public void startFingerIdentify(JSONObject paramJSONObject, H5BusinessJob.BusinessResultListener paramBusinessResultListener)
  {
    JSONObject localJSONObject = new JSONObject();
    int j = 0;
    int i;
    try
    {
      i = paramJSONObject.getInt(this.BUSINESS_TYPE_KEY);
    }
    catch (JSONException localJSONException1)
    {
      i = j;
      localJSONException1.printStackTrace();
    }
    try
    {
      localJSONObject.put(this.PLATFORM_KEY, 2);
      localJSONObject.put(this.BUSINESS_TYPE_KEY, i);
    }
    catch (JSONException localJSONException2)
    {
      localJSONException2.printStackTrace();
    }
    switch (i)
    {
    default: 
      return;
    case 1000: 
      try
      {
        checkFingerIdentifyStatus(localJSONObject);
        return;
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        return;
      }
      finally
      {
        callBackToH5(localJSONObject, paramBusinessResultListener);
      }
    case 1001: 
      callFingerIdentify(localJSONObject, paramBusinessResultListener);
      return;
    case 1002: 
      new Thread(new SaveSecurityItemsTask(this, localJSONObject, paramJSONObject, paramBusinessResultListener)).start();
      return;
    case 1003: 
      new Thread(new GetEncodedTokenTask(this, localJSONObject, paramJSONObject, paramBusinessResultListener)).start();
      return;
    case 1004: 
      new Thread(new GetGuidTask(this, localJSONObject, paramBusinessResultListener)).start();
      return;
    }
  }

  static class TicketCheckCallback
    extends BusinessCallback
  {
    final H5PaymentBusinessJob job;

    TicketCheckCallback(H5PaymentBusinessJob paramH5PaymentBusinessJob)
    {
      this.job = paramH5PaymentBusinessJob;
    }

    @Override
    public void onSuccess(String paramString, ResponseModel paramResponseModel, boolean paramBoolean)
    {
      FragmentUtil.removeFragment(this.job.h5Container.getSupportFragmentManager(), "tag_custom_view_password");
      JSONObject localJSONObject = new JSONObject();
      try
      {
        localJSONObject.put("platform", 2);
        localJSONObject.put("resultCode", 0);
        localJSONObject.put("pwd", Base64.encodeToString(this.job.tmpPwd.getBytes(), Base64.NO_WRAP));
        this.job.callBackToH5(localJSONObject, this.job.listener);
        return;
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    }

    @Override
    public void onFail(String paramString, ResponseModel paramResponseModel, boolean paramBoolean)
    {
      if (paramResponseModel != null)
      {
        String str = paramResponseModel.getErrorInfo();
        this.job.mPayPasswordDialog.showError(str);
      }
    }
  }

  static class SavePayDataTask
    implements Runnable
  {
    final H5PaymentBusinessJob job;
    final JSONObject params;

    SavePayDataTask(H5PaymentBusinessJob paramH5PaymentBusinessJob, JSONObject paramJSONObject)
    {
      this.job = paramH5PaymentBusinessJob;
      this.params = paramJSONObject;
    }

    @Override
    public void run()
    {
      if (this.params != null)
      {
        SharedPreferences.Editor localEditor = BusinessController.getApplication().getSharedPreferences("ctrip_payment_setting", Context.MODE_PRIVATE).edit();
        Iterator localIterator = this.params.keys();
        if ((localIterator != null) && (localIterator.hasNext())) {
          while (localIterator.hasNext())
          {
            String str = (String)localIterator.next();
            if (!StringUtil.isEmpty(str)) {
              localEditor.putInt(str, this.params.optInt(str));
            }
          }
        }
        localEditor.commit();
      }
    }
  }

  static class SaveSecurityItemsTask
    implements Runnable
  {
    final H5PaymentBusinessJob job;
    final JSONObject result;
    final JSONObject params;
    final H5BusinessJob.BusinessResultListener listener;

    SaveSecurityItemsTask(H5PaymentBusinessJob paramH5PaymentBusinessJob, JSONObject paramJSONObject1, JSONObject paramJSONObject2, H5BusinessJob.BusinessResultListener paramBusinessResultListener)
    {
      this.job = paramH5PaymentBusinessJob;
      this.result = paramJSONObject1;
      this.params = paramJSONObject2;
      this.listener = paramBusinessResultListener;
    }

    @Override
    public void run()
    {
      try
      {
        this.job.saveSecurityItems(this.result, this.params);
        return;
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        return;
      }
      finally
      {
        this.job.callBackToH5(this.result, this.listener);
      }
    }
  }

  static class GetEncodedTokenTask
    implements Runnable
  {
    final H5PaymentBusinessJob job;
    final JSONObject result;
    final JSONObject params;
    final H5BusinessJob.BusinessResultListener listener;

    GetEncodedTokenTask(H5PaymentBusinessJob paramH5PaymentBusinessJob, JSONObject paramJSONObject1, JSONObject paramJSONObject2, H5BusinessJob.BusinessResultListener paramBusinessResultListener)
    {
      this.job = paramH5PaymentBusinessJob;
      this.result = paramJSONObject1;
      this.params = paramJSONObject2;
      this.listener = paramBusinessResultListener;
    }

    @Override
    public void run()
    {
      try
      {
        this.job.getEncodedToken(this.result, this.params);
        return;
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        return;
      }
      finally
      {
        this.job.callBackToH5(this.result, this.listener);
      }
    }
  }

  static class GetGuidTask
    implements Runnable
  {
    final H5PaymentBusinessJob job;
    final JSONObject result;
    final H5BusinessJob.BusinessResultListener listener;

    GetGuidTask(H5PaymentBusinessJob paramH5PaymentBusinessJob, JSONObject paramJSONObject, H5BusinessJob.BusinessResultListener paramBusinessResultListener)
    {
      this.job = paramH5PaymentBusinessJob;
      this.result = paramJSONObject;
      this.listener = paramBusinessResultListener;
    }

    @Override
    public void run()
    {
      try
      {
        this.job.getGuid(this.result);
        return;
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        return;
      }
      finally
      {
        this.job.callBackToH5(this.result, this.listener);
      }
    }
  }

  static class FingerIdentifyCallback
    implements FingerIdentifyListener
  {
    final H5PaymentBusinessJob job;
    final JSONObject result;
    final H5BusinessJob.BusinessResultListener listener;

    FingerIdentifyCallback(H5PaymentBusinessJob paramH5PaymentBusinessJob, JSONObject paramJSONObject, H5BusinessJob.BusinessResultListener paramBusinessResultListener)
    {
      this.job = paramH5PaymentBusinessJob;
      this.result = paramJSONObject;
      this.listener = paramBusinessResultListener;
    }

    @Override
    public void onFailed(int paramInt)
    {
      try
      {
        this.result.put("resultCode", 1);
        this.job.callBackToH5(this.result, this.listener);
        return;
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    }

    @Override
    public void onSuccess(int paramInt)
    {
      try
      {
        this.result.put("resultCode", 0);
        this.job.callBackToH5(this.result, this.listener);
        return;
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    }

    @Override
    public void onWarning(int paramInt)
    {
      try
      {
        this.result.put("resultCode", 2);
        this.job.callBackToH5(this.result, this.listener);
        return;
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    }
  }

  static class PayPasswordInputListener
    implements PasswordInputListener
  {
    final H5PaymentBusinessJob job;

    PayPasswordInputListener(H5PaymentBusinessJob paramH5PaymentBusinessJob)
    {
      this.job = paramH5PaymentBusinessJob;
    }

    @Override
    public void onCancel()
    {
      FragmentUtil.removeFragment(this.job.h5Container.getSupportFragmentManager(), "tag_custom_view_password");
      try
      {
        JSONObject localJSONObject = new JSONObject();
        localJSONObject.put("platform", 2);
        localJSONObject.put("resultCode", 1);
        this.job.callBackToH5(localJSONObject, this.job.listener);
        return;
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    }

    @Override
    public void onForgetPassword()
    {
      FragmentUtil.removeFragment(this.job.h5Container.getSupportFragmentManager(), "tag_custom_view_password");
      try
      {
        JSONObject localJSONObject = new JSONObject();
        localJSONObject.put("platform", 2);
        localJSONObject.put("resultCode", 2);
        this.job.callBackToH5(localJSONObject, this.job.listener);
        return;
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    }

    @Override
    public void onSubmit(String paramString)
    {
      this.job.tmpPwd = paramString;
      SenderResultModel localSenderResultModel = CtripPaymentSender.getInstance().sendVerifyTravelTicket(paramString);
      CtripBussinessExchangeModel localExchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(localSenderResultModel).setShowProcess(true).setCancelable(true).setSilent(false).setShowErrorInfo(true).setProcessText(this.job.h5Container.getString(R.string.verify_password) + this.job.h5Container.getString(R.string.suspension_points)).create();
      localExchangeModel.setCallback(this.job.ticketCheckServerInterface);
      BusinessDialogHelper.sendRequest(localExchangeModel, null, this.job.h5Container);
    }
  }
}
