/*
 * Pairs a trip item's map position with its order model and city name, all set in the constructor
 * and exposed through getters only. PoiMarkerManager attaches it to markers and reads the position
 * and model to place and style them.
 */
package ctrip.android.view.schedule.map;

import com.amap.api.maps2d.model.LatLng;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.TravelOrderInformationModel;

public class TravelMapItem extends CtripBusinessBean
    implements Cloneable
{

    private String cityName;
    private LatLng latLng;
    private TravelOrderInformationModel travelModel;

    public TravelMapItem(LatLng latLng, TravelOrderInformationModel travelModel, String cityName)
    {
        this.travelModel = travelModel;
        this.latLng = latLng;
        this.cityName = cityName;
    }

    public String getCityName()
    {
        return cityName;
    }

    public LatLng getLatLng()
    {
        return latLng;
    }

    public TravelOrderInformationModel getTravelModel()
    {
        return travelModel;
    }
}
