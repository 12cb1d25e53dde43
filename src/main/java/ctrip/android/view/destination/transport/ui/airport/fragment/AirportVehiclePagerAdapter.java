/*
 * Pages one AirportVehicleListFragment per vehicle model. The models come from a bus search
 * response via AirportVehicleViewModel.analyzeResponseData, and the page count and titles also
 * come from that class's helpers. setResponse replaces the models and then notifies the owning
 * fragment's pager and tab indicator.
 */
package ctrip.android.view.destination.transport.ui.airport.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import ctrip.android.view.destination.transport.ui.airport.util.AirportVehicleViewModel;
import ctrip.business.districtEx.DistrictAirportBusSearchResponse;

import java.util.ArrayList;

class AirportVehiclePagerAdapter extends FragmentStatePagerAdapter {

	private ArrayList<AirportVehicleViewModel> vehicleModels;
	final AirportVehiclePagerFragment fragment;

	public AirportVehiclePagerAdapter(
            AirportVehiclePagerFragment airportVehiclePagerFragment, FragmentManager fm) {
		super(fm);
		this.fragment = airportVehiclePagerFragment;
	}

	@Override
	public Fragment getItem(int pos) {
		// The position indexes vehicleModels directly, so getCount has to stay within the list's
		// size.
		return  AirportVehicleListFragment.newInstance(vehicleModels.get(pos));
	}

	@Override
	public int getCount() {
		return AirportVehicleViewModel.getCountOfList(vehicleModels);
	}

	public void setResponse(DistrictAirportBusSearchResponse response) {
		vehicleModels = AirportVehicleViewModel.analyzeResponseData(response);
		// The owning fragment must have set this adapter on its pager before the call, since the
		// notify goes through viewPager.getAdapter().
		fragment.viewPager.getAdapter().notifyDataSetChanged();
		fragment.tabIndicator.notifyDataSetChanged();
	}

	@Override
	public CharSequence getPageTitle(int pos) {
		return AirportVehicleViewModel.getTitleName(vehicleModels, pos);
	}

}
