/*
 * Maintains two sets of AMap markers. Trip markers have icons chosen by business type, drawn large
 * for the selected index. Recommended-POI markers all share one small icon. Setting a non-empty
 * list copies it, removes that set's old markers and rebuilds them, with the selected trip marker
 * added last. The manager is the map's marker click listener and routes each click by the object
 * attached to the marker: RecommendPoiModel to the recommend listener, TravelMapItem to the travel
 * listener.
 */
package ctrip.android.view.schedule.map;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import ctrip.android.unicom.R;
import ctrip.android.view.schedule.util.ScheduleUtil;
import ctrip.business.basic.model.RecommendPoiModel;
import ctrip.business.basic.model.TravelOrderInformationModel;

import java.util.ArrayList;

public class PoiMarkerManager
    implements AMap.OnMarkerClickListener
{

    private AMap aMap;
    private Context context;
    /**
     * Size of the last non-empty list given to setTravelItems.
     */
    private int itemCount;
    private RecommendMarkerClickListener recommendClickListener;
    private ArrayList<Marker> recommendMarkers;
    private ArrayList<RecommendPoiModel> recommendPois;
    /**
     * Index of the highlighted trip item; its marker gets the big icon and is added after the
     * others.
     */
    private int selectedIndex;
    private TravelMarkerClickListener travelClickListener;
    private ArrayList<TravelMapItem> travelItems;
    private ArrayList<Marker> travelMarkers;

    public PoiMarkerManager(Context context, ArrayList<TravelMapItem> items, AMap map)
    {
        travelItems = new ArrayList<TravelMapItem>();
        travelMarkers = new ArrayList<Marker>();
        recommendPois = new ArrayList<RecommendPoiModel>();
        recommendMarkers = new ArrayList<Marker>();
        recommendClickListener = null;
        travelClickListener = null;
        this.context = context;
        aMap = map;
        // Marker clicks on this map arrive at onMarkerClick.
        aMap.setOnMarkerClickListener(this);
        // The initial selection is index 0; a null or empty list leaves no markers.
        setTravelItems(items, 0);
    }

    private int subTypeIcon(int subBizType, int index)
    {
        int resId = 0;
        // Subtypes 9, 10, 12 and 11 pick big or small POI, recreation, dining and shopping
        // drawables; any other subtype leaves resId at 0.
        if(subBizType == 9)
            resId = selectedIndex == index ? R.drawable.ico_big_coordinate_poi : R.drawable.ico_small_coordinate_poi;
        else if(subBizType == 10)
            resId = selectedIndex == index ? R.drawable.icon_big_coordinate_recreation : R.drawable.icon_small_coordinate_recreation;
        else if(subBizType == 12)
            resId = selectedIndex == index ? R.drawable.icon_big_coordinate_dining : R.drawable.icon_small_coordinate_dining;
        else if(subBizType == 11)
            resId = selectedIndex == index ? R.drawable.icon_big_coordinate_shopping : R.drawable.icon_small_coordinate_shopping;
        return resId;
    }

    private BitmapDescriptor travelIcon(TravelOrderInformationModel travelModel, int index)
    {
    	int resId = 0;
        // Types 1 and 2 use plane icons, 3 and 4 hotel icons and 5 train icons, and 9 defers to
        // the subtype; any other type leaves resId at 0.
        if(travelModel.businessType == 1 || travelModel.businessType == 2)
        {
            if(selectedIndex == index)
            	resId = R.drawable.ico_big_coordinate_plane;
            else
            	resId = R.drawable.ico_small_coordinate_plane;
        } else
        {
            if(travelModel.businessType == 3 || travelModel.businessType == 4)
            {
                if(selectedIndex == index)
                	resId = R.drawable.ico_big_coordinate_hotel;
                else
                	resId = R.drawable.ico_small_coordinate_hotel;
            } else
            if(travelModel.businessType == 5)
            {
                if(selectedIndex == index)
                	resId = R.drawable.ico_big_coordinate_train;
                else
                	resId = R.drawable.ico_small_coordinate_train;
            } else
            if(travelModel.businessType == 9)
            	resId = subTypeIcon(travelModel.subBizType, index);
        }
        return BitmapDescriptorFactory.fromResource(resId);
    }

    public void clearRecommendMarkers()
    {
        // Each marker is removed from the map before the list is emptied, so no old marker stays
        // drawn or clickable.
        if(recommendMarkers != null && !recommendMarkers.isEmpty())
        {
            for(Marker marker : recommendMarkers)
            {
                if(marker != null)
                    marker.remove();
            }
            recommendMarkers.clear();
        }
    }

    public void clearTravelMarkers()
    {
        if(travelMarkers != null && !travelMarkers.isEmpty())
        {
            for(Marker marker : travelMarkers)
            {
                if(marker != null)
                    marker.remove();
            }
            travelMarkers.clear();
        }
    }

    public boolean onMarkerClick(Marker marker)
    {
        // Returns true only when a listener consumed the click; false leaves the click to the
        // map's default handling.
        if(marker != null && marker.getObject() != null)
        {
            if(marker.getObject() instanceof RecommendPoiModel)
            {
                if(recommendClickListener != null)
                {
                    recommendClickListener.onRecommendPoiClick(marker);
                    return true;
                }
            } else if(marker.getObject() instanceof TravelMapItem && travelClickListener != null)
            {
                travelClickListener.onTravelItemClick(marker);
                return true;
            }
        }
        return false;
    }

    private void refreshRecommendMarkers()
    {
        if(aMap != null && recommendPois != null)
        {
            clearRecommendMarkers();
            for(RecommendPoiModel recommendpoimodel : recommendPois)
            {
                // Only POIs that pass ScheduleUtil.isSameLocation for their coordinate strings get
                // a marker.
                if(recommendpoimodel != null && ScheduleUtil.isSameLocation(recommendpoimodel.locationInfoModel.latitude, recommendpoimodel.locationInfoModel.longitude))
                {
                    LatLng latLng = MapCoordinateUtils.parseLatLng(recommendpoimodel.locationInfoModel.latitude, recommendpoimodel.locationInfoModel.longitude);
                    // Every recommended POI uses the same small icon, regardless of selection.
                    Marker marker = aMap.addMarker((new MarkerOptions()).position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_small_coordinate)));
                    recommendMarkers.add(marker);
                    // The attached model is what onMarkerClick checks to route the click.
                    marker.setObject(recommendpoimodel);
                }
            }
        }
    }

    private void refreshTravelMarkers()
    {
        if(aMap != null && travelItems != null)
        {
            clearTravelMarkers();
            // i counts non-null items and matches selectedIndex to skip the selected item here, so
            // it can be added after the loop.
            int i = 0;
            for(TravelMapItem travelmapitem : travelItems)
            {
                if(travelmapitem != null)
                {
                    LatLng latLng = travelmapitem.getLatLng();
                    // The selected item is added after all the others
                    if(i == selectedIndex)
                    {
                        i++;
                        continue;
                    }
                    Marker marker = aMap.addMarker((new MarkerOptions()).title("").position(latLng).icon(travelIcon(travelmapitem.getTravelModel(), i)));
                    travelMarkers.add(marker);
                    marker.setObject(travelmapitem);
                    i++;
                }
            }
            // selectedIndex indexes the list directly, so it must lie within the items passed to
            // setTravelItems.
            TravelMapItem selectedItem = travelItems.get(selectedIndex);
            LatLng selectedLatLng = selectedItem.getLatLng();
            // A selected item without a position gets no marker.
            if(selectedLatLng != null)
            {
                MarkerOptions markerOptions = (new MarkerOptions()).position(selectedLatLng).icon(travelIcon(selectedItem.getTravelModel(), selectedIndex));
                Marker selectedMarker = aMap.addMarker(markerOptions);
                travelMarkers.add(selectedMarker);
                selectedMarker.setObject(selectedItem);
            }
        }
    }

    public void setRecommendClickListener(RecommendMarkerClickListener recommendMarkerClickListener)
    {
        recommendClickListener = recommendMarkerClickListener;
    }

    public void setRecommendPois(ArrayList<RecommendPoiModel> pois)
    {
        // A null or empty list leaves the current POIs and markers unchanged;
        // clearRecommendMarkers removes them.
        if(pois != null && !pois.isEmpty())
        {
            recommendPois.clear();
            recommendPois.addAll(pois);
            refreshRecommendMarkers();
        }
    }

    public void setTravelClickListener(TravelMarkerClickListener travelMarkerClickListener)
    {
        travelClickListener = travelMarkerClickListener;
    }

    public void setTravelItems(ArrayList<TravelMapItem> items, int selected)
    {
        // A null or empty list changes nothing, including the selection, which is updated only
        // together with a non-empty list.
        if(items != null && !items.isEmpty())
        {
            selectedIndex = selected;
            travelItems.clear();
            itemCount = items.size();
            travelItems.addAll(items);
            refreshTravelMarkers();
        }
    }
}
