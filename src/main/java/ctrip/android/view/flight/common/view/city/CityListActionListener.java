/*
 * Callbacks a city list view relies on: it supplies the adapter, maps index bar entries to list
 * positions and names, and receives item selection, data-change and search-click events.
 */
package ctrip.android.view.flight.common.view.city;

import android.widget.BaseAdapter;

import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

public abstract interface CityListActionListener
{
  public abstract BaseAdapter createAdapter();

  public abstract int getPositionForIndex(int index);

  public abstract String getDisplayName(int index);

  public abstract String getSectionTitle(int paramInt);

  public abstract void onCityItemSelected(CityModelForCityList item);

  public abstract void onCitySelected(CityModel city);

  public abstract void onCitySelected(CityModelForCityList item);

  public abstract void onDataChanged();

  public abstract void onSearchClick();
}
