package ctrip.android.view.h5.plugin;

import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.commonview.pay.PasswordInputListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.pay.sender.CtripPaymentSender;

import org.json.JSONException;
import org.json.JSONObject;

class H5PaymentBusinessJob$7
  implements PasswordInputListener
{
  final H5PaymentBusinessJob job;
  
  H5PaymentBusinessJob$7(H5PaymentBusinessJob paramH5PaymentBusinessJob)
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
