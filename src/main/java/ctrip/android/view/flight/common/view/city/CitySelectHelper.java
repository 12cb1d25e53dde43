/*
 * A static entry point that passes the activity and city exchange model straight to
 * FlightCityLauncher.launch and adds no logic of its own.
 */
package ctrip.android.view.flight.common.view.city;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.base.logical.model.exchangeModel.CityExchangeModel;

/**
 * Opens the city list for a city exchange model (request code 4097).
 */
public class CitySelectHelper
{
  public static void openCityList(CtripBaseActivityV2 activity, CityExchangeModel cityExchangeModel)
  {
    FlightCityLauncher.launch(activity, cityExchangeModel);
  }
}
