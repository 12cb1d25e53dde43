/*
 * Hosts a single city list fragment chosen by the SELECT_CITY_TYPE value. 4113 and 4114 give
 * CityListForFlight, 4115 and 4116 give CityListForFlightBoard, and 4132 and 4133 give
 * CityListForLowPrice. The type comes from the intent extras and falls back to mExtraData when the
 * extras lack it.
 */
package ctrip.android.view.flight.common.view.city;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.common.view.city.page.CityListForFlight;
import ctrip.android.view.flight.common.view.city.page.CityListForFlightBoard;
import ctrip.android.view.flight.common.view.city.page.CityListForLowPrice;
import ctrip.android.view.flight.common.view.city.page.FlightCityListFragment;

public class FlightCityListActivity extends CtripBaseActivityV2
{
  private FlightCityListFragment fragment = null;
  private int selectCityType;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The intent must carry extras, since the next line calls getInt on the result of getExtras.
    Bundle extras = getIntent().getExtras();
    this.selectCityType = extras.getInt("SELECT_CITY_TYPE", -1);
    if ((this.selectCityType == -1) && (this.mExtraData != null))
      this.selectCityType = this.mExtraData.getInt("SELECT_CITY_TYPE", -1);
    switch (this.selectCityType)
    {
    case 4113:
    case 4114:
      this.fragment = CityListForFlight.newInstance(extras);
      break;
    case 4115:
    case 4116:
      this.fragment = CityListForFlightBoard.newInstance(extras);
      break;
    case 4132:
    case 4133:
      this.fragment = CityListForLowPrice.newInstance(extras);
      break;
    // Any other type leaves fragment null, so nothing is added and the screen stays empty.
    default:
      break;
    }
    // On recreation, the newly built fragment serves only to supply the tag. The fragment
    // manager's restored instance replaces it, so a second copy is never added.
    if ((this.fragment != null) && (savedInstanceState != null))
      this.fragment = (FlightCityListFragment) getSupportFragmentManager().findFragmentByTag(this.fragment.getTagName());
    else if (this.fragment != null)
      FragmentTransactionHelper.addFragment(getSupportFragmentManager(), this.fragment, this.fragment.getTagName());
  }
}
