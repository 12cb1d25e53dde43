/*
 * Opens the itinerary list, scoped to a district when the map gives a positive districtId, using
 * the locally stored city record when there is one.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.travels.ItineraryListFragment;
import ctrip.business.database.DestinationDBUtils;
import ctrip.business.viewmodel.CityModel;

import java.util.Map;

public class IteMainAction implements ActionHolder  {
	private static final String KEY_DISTRICTID = "districtId";
	
	@Override
	public void doAction(Activity activity, Map<String, String> map) {

		// Falls through to the unscoped list when the key is absent, the id is not positive, or
		// the parse or lookup throws.
		if(map.containsKey(KEY_DISTRICTID)){
			try {
				int districtID = Integer.parseInt(map.get(KEY_DISTRICTID));
				if(districtID > 0){
					CityModel model = DestinationDBUtils.getCityModelByDistrictId(districtID);
					// A null record or an empty city name sends only the id. A full record passes
					// its own districtID and name, plus true when its countryEnum is not Global.
					if(model == null || TextUtils.isEmpty(model.cityName)){
						//本地没有城市信息时，只传目的地ID
						ItineraryListFragment.start(activity, districtID, "", true);
					}else{
						ItineraryListFragment.start(activity, model.districtID, model.cityName, model.countryEnum != CityModel.CountryEnum.Global);
					}
					// Returning here keeps the unscoped start below from opening a second screen.
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		 ItineraryListFragment.start(activity);
	}
}
