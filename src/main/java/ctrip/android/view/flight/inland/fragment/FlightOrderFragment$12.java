/*
 * Shared callback for the order fragment's network requests, dispatching on the sender name found
 * in the tag. Successes finish order creation, open the pay-type screen after payment info loads,
 * apply dispatch fees, warn about or continue past repeat orders, reload after a combined search
 * and refresh add-on coupons. Failures show an error dialog or toast; for order creation they act
 * on cacheBean.result and then reset it to 1.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.registry.ServiceLocator;
import ctrip.android.activity.model.FragmentInfo;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.PayForOrderBaseActivity;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.model.FlightRepeatOrderViewModel;

class FlightOrderFragment$12
  extends ActionCallback
{
  final FlightOrderFragment fragment;
  
  FlightOrderFragment$12(FlightOrderFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onSuccess(String tag, ResponseModel model, boolean isTimeOutMsg)
  {
    // Tags are matched with contains and checked from top to bottom, so the first sender name
    // found in the tag decides the branch.
    if (tag.contains("sendCreateOrder"))
    {
      if (this.fragment.verifyFragment != null) {
        this.fragment.verifyFragment.dismissVerify();
      }
      // A successful create closes the verify dialog and clears the code, so a later create call
      // does not reuse it.
      this.fragment.cacheBean.checkCode = "";
      this.fragment.handleResponse(model);
    }
    else
    {
      if (tag.contains("sendGetPaymentInfo"))
      {
        // The stored PayTypeFragment instance is separate from the screen shown below. That screen
        // is created from the class registered under the PayTypeFragment tag.
        this.fragment.payTypeFragment = new PayTypeFragment();
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(new SenderResultModel());
        builder.setExtras(this.fragment.getPaymentBundle());
        CtripBussinessExchangeModel bussinessExchangeModel = builder.build();
        String payTypetag = ServiceLocator.getInstance().getTag(PayTypeFragment.class);
        if ((this.fragment.getActivity() instanceof PayForOrderBaseActivity)) {
          ((PayForOrderBaseActivity)this.fragment.getActivity()).setOnPayCallback(this.fragment);
        }
        // The payment screen receives two arguments: the payment cache bean inside a page exchange
        // model, and the request builder, which carries the payment bundle as extras.
        Bundle datas = new Bundle();
        CtripPageExchangeModel pageExchangeModel = new CtripPageExchangeModel();
        pageExchangeModel.setCacheBean(this.fragment.paymentCacheBean);
        datas.putParcelable("CtripBaseExchangeModel", pageExchangeModel);
        datas.putParcelable("CtripBussinessExchangeModel", bussinessExchangeModel.builder);
        FragmentInfo fragmentInfo = ServiceLocator.getInstance().getFragmentInfo(payTypetag);
        if ((this.fragment.getActivity() instanceof PayForOrderBaseActivity)) {
          ((PayForOrderBaseActivity)this.fragment.getActivity()).setOnPayCallback(this.fragment);
        }
        // Nothing opens when no fragment info or class name is registered for the tag.
        if ((fragmentInfo != null) && (!StringUtil.isEmpty(fragmentInfo.className))) {
          try
          {
            CtripBaseFragmentV2 fragment = (CtripBaseFragmentV2)Fragment.instantiate(CtripBaseApplication.getInstance(), fragmentInfo.className);
            fragment.setArguments(datas);
            if (this.fragment != null) {
              fragment.setTargetFragment(this.fragment, -1);
            }
            // Without a tag name the fragment is not added, and only an error is logged.
            if (StringUtil.isEmpty(fragment.getTagName())) {
              LogUtil.e("***Fragment tag Error***");
            } else {
              FragmentTransactionHelper.addFragment(this.fragment.getActivity().getSupportFragmentManager(), fragment, fragment.getTagName());
            }
          }
          catch (IllegalArgumentException e)
          {
            e.printStackTrace();
          }
        }
      }
      else if (tag.contains("sendCheckDispatchFee"))
      {
        // isDispatchReady becomes true only here. It is set after the free-delivery flag is copied
        // from the imported content and after fees and the dispatch section are redrawn.
        this.fragment.loadingLayout.hideLoading();
        this.fragment.orderViewModel.dispatchModel.isSendForFree = this.fragment.orderViewModel.dispatchImportContentModel.isSendForFree;
        this.fragment.refreshAllFees();
        this.fragment.refreshDispatch();
        this.fragment.isDispatchReady = true;
      }
      else if (tag.contains("sendCheckRepeatOrder"))
      {
        FlightRepeatOrderViewModel flightRepeatOrderViewModel = this.fragment.cacheBean.repeatInfoModel;
        // A repeat order shows a confirm dialog containing the server's repeat message. A new
        // order goes straight on to submitWithContact.
        if (flightRepeatOrderViewModel.isRepeatOrder)
        {
          Context context = CtripBaseApplication.getInstance();
          String msg = context.getString(2131559963, new Object[] { flightRepeatOrderViewModel.repeatMsg });
          this.fragment.showExcuteDialog("", msg, context.getString(2131559965), context.getString(2131559964), false, false, "click_tag_conflict_alert");
        }
        else
        {
          this.fragment.submitWithContact();
        }
      }
      else if (tag.contains("sendOrderCombineSearchWithFlightDetailBaseCacheBean"))
      {
        // For a combined round trip, the chosen go and return policies are handed back to the
        // target fragment. The cast requires that fragment to be a FlightBackTransitionFragment.
        this.fragment.initData();
        if ((this.fragment.cacheBean.isCombineRound) && (this.fragment.getTargetFragment() != null)) {
          ((FlightBackTransitionFragment)this.fragment.getTargetFragment()).setPolicies(this.fragment.goPolicy, this.fragment.returnPolicy);
        }
      }
      else if (tag.contains("sendGetAdditionalCouponList"))
      {
        this.fragment.refreshAdditionalCoupon();
      }
    }
  }
  
  @Override
  public void onFail(String tag, ResponseModel model, boolean isErrorTypeSession)
  {
    // This tag has only a failure branch. Its success matches none of the success branches and
    // does nothing.
    if (tag.contains("sendFlightDetailPrivate"))
    {
      DialogHelper2.showErrorDialog(model, this.fragment, (CtripBaseActivityV2)this.fragment.getActivity(), true);
    }
    else if (tag.contains("sendGetPaymentInfo"))
    {
      ToastUtil.show(model.getErrorInfo());
    }
    else if (tag.contains("sendCheckDispatchFee"))
    {
      // On failure the free flag is still copied and the dispatch section redrawn. Fees are not
      // refreshed, and isDispatchReady stays as it was.
      this.fragment.loadingLayout.hideLoading();
      this.fragment.orderViewModel.dispatchModel.isSendForFree = this.fragment.orderViewModel.dispatchImportContentModel.isSendForFree;
      this.fragment.refreshDispatch();
    }
    else if (tag.contains("sendCommInvoiceTitleSearch"))
    {
      this.fragment.loadingLayout.hideLoading();
    }
    else if (tag.contains("sendCheckRepeatOrder"))
    {
      // A failed repeat check does not stop submission; it continues as if no repeat were found.
      this.fragment.submitWithContact();
    }
    else if (tag.contains("sendGetAdditionalCouponList"))
    {
      this.fragment.refreshAdditionalCoupon();
    }
    else if (tag.contains("sendCreateOrder"))
    {
      // cacheBean.result picks the reaction. 0 closes the verify dialog. 1 also clears the code
      // and shows the error dialog. 2 shows a toast. 3 opens the verify screen. 4 re-enables code
      // input, clears the code and shows a toast. Other values do nothing here.
      switch (this.fragment.cacheBean.result)
      {
      case 0: 
        if (this.fragment.verifyFragment != null) {
          this.fragment.verifyFragment.dismissVerify();
        }
        break;
      case 1: 
        if (this.fragment.verifyFragment != null) {
          this.fragment.verifyFragment.dismissVerify();
        }
        this.fragment.cacheBean.checkCode = "";
        
        DialogHelper2.showErrorDialog(model, this.fragment, (CtripBaseActivityV2)this.fragment.getActivity(), true);
        break;
      case 2: 
        ToastUtil.show(this.fragment.getString(2131559547));
        break;
      case 3: 
        this.fragment.showVerifyFragment();
        break;
      case 4: 
        if (this.fragment.verifyFragment != null) {
          this.fragment.verifyFragment.setInputEnabled(true);
        }
        this.fragment.cacheBean.checkCode = "";
        ToastUtil.show(this.fragment.getString(2131560083));
      }
      // Whatever the case, result ends at 1, the value that selects the error-dialog branch.
      this.fragment.cacheBean.result = 1;
    }
    else
    {
      // Any other failing tag gets the standard error dialog.
      DialogHelper2.showErrorDialog(model, this.fragment, (CtripBaseActivityV2)this.fragment.getActivity(), true);
    }
  }
}
