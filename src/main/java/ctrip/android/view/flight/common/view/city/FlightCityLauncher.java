package ctrip.android.view.flight.common.view.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.ExchangeRequestModel;

/**
 * Opens the city list either through business navigation or as a plain activity, both with request
 * code 4097.
 */
public class FlightCityLauncher
{
  public static void launch(Activity paramActivity, ExchangeRequestModel paramExchangeRequestModel)
  {
    // Nothing is launched when the activity or the request is null.
    if ((paramExchangeRequestModel == null) || (paramActivity == null))
      return;
    Intent localIntent = new Intent(CtripBaseApplication.getInstance(), FlightCityListActivity.class);
    CtripBussinessExchangeModel localCtripBussinessExchangeModel = paramExchangeRequestModel.getBussinessExchangeModel();
    // The exchange model is taken off the request before the request's own data is copied into the
    // bundle.
    paramExchangeRequestModel.setBussinessExchangeModel(null);
    Bundle localBundle = new Bundle();
    int i = paramExchangeRequestModel.getSelectCityType();
    localBundle.putInt("SELECT_CITY_TYPE", i);
    Serializable localSerializable = paramExchangeRequestModel.getSelectedCity();
    localBundle.putSerializable("SELECT_CITY_SINGLE", localSerializable);
    boolean bool = paramExchangeRequestModel.isLeftSelected();
    localBundle.putBoolean("SELECT_CITY_TYPE_LEFT", bool);
    // With an exchange model the launch goes through the navigator, which requires the activity to
    // be a CtripBaseActivityV2.
    if (localCtripBussinessExchangeModel != null)
    {
      CtripBussinessExchangeModel.BussinessSendModelBuilder localBussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(localCtripBussinessExchangeModel.getSenderResultModel());
      Class localClass = FlightCityListActivity.class;
      String str = ActivityRegistry.getInstance().getActivityName(localClass);
      localBussinessSendModelBuilder.setFlagG(true).setJumpTarget(str).setFlagC(true).setExtras(localBundle).setRequestCode(4097);
      BusinessDialogHelper.navigate(localBussinessSendModelBuilder.build(), null, (CtripBaseActivityV2)paramActivity);
      return;
    }
    localIntent.putExtras(localBundle);
    paramActivity.startActivityForResult(localIntent, 4097);
  }
}
