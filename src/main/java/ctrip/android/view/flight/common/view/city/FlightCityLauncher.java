/*
 * Opens the flight city list screen for a result with request code 4097. The select type, selected
 * city and left-tab flag go into a Bundle. If the request carries a business exchange model, it
 * navigates through BusinessDialogHelper with that Bundle as extras and the activity's registered
 * name as jump target. Otherwise it starts FlightCityListActivity directly.
 */
package ctrip.android.view.flight.common.view.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.ExchangeRequestModel;

public class FlightCityLauncher
{
  public static void launch(Activity activity, ExchangeRequestModel requestModel)
  {
    // A null request or activity makes the call do nothing.
    if ((requestModel == null) || (activity == null))
      return;
    Intent intent = new Intent(CtripBaseApplication.getInstance(), FlightCityListActivity.class);
    CtripBussinessExchangeModel exchangeModel = requestModel.getBussinessExchangeModel();
    // After this line the request no longer holds its exchange model, on both paths below.
    requestModel.setBussinessExchangeModel(null);
    Bundle extras = new Bundle();
    extras.putInt("SELECT_CITY_TYPE", requestModel.getSelectCityType());
    extras.putSerializable("SELECT_CITY_SINGLE", requestModel.getSelectedCity());
    extras.putBoolean("SELECT_CITY_TYPE_LEFT", requestModel.isLeftSelected());
    if (exchangeModel != null)
    {
      CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(exchangeModel.getSenderResultModel());
      String targetName = ActivityRegistry.getInstance().getActivityName(FlightCityListActivity.class);
      builder.setFlagG(true).setJumpTarget(targetName).setFlagC(true).setExtras(extras).setRequestCode(4097);
      // On this path the activity must be a CtripBaseActivityV2, or the cast throws
      // ClassCastException.
      BusinessDialogHelper.navigate(builder.build(), null, (CtripBaseActivityV2)activity);
      return;
    }
    // The intent built above is used only on this direct path.
    intent.putExtras(extras);
    activity.startActivityForResult(intent, 4097);
  }
}
