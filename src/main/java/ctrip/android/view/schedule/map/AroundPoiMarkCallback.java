/*
 * Callback reporting whether marking a recommended POI near a trip item succeeded or was
 * cancelled; both methods receive the trip model and the POI.
 */
package ctrip.android.view.schedule.map;

import ctrip.business.basic.model.RecommendPoiModel;
import ctrip.business.basic.model.TravelOrderInformationModel;

public interface AroundPoiMarkCallback
{

    public abstract void addAroundPoiMarkCanel(TravelOrderInformationModel travelModel, RecommendPoiModel poiModel);

    public abstract void addAroundPoiMarkSuccess(TravelOrderInformationModel travelModel, RecommendPoiModel poiModel);
}
