package ctrip.android.view.schedule.map;

import ctrip.android.view.schedule.util.ScheduleUtil;
import ctrip.business.basic.model.TravelOrderInformationModel;

import java.util.Comparator;

/**
 * Scenic ticket orders rank 3, orders with a non-empty POI list rank 2, and all others rank 1.
 * Returning right minus left puts higher ranks first. Equal ranks compare as 0, so a stable sort
 * keeps their relative order.
 */
final class TravelMapHelper$1 implements Comparator<TravelOrderInformationModel> {
	TravelMapHelper$1() { }
	
    @Override
	public int compare(TravelOrderInformationModel paramAnonymousTravelOrderInformationModel1, TravelOrderInformationModel paramAnonymousTravelOrderInformationModel2)
	{
        int leftRank=1;
        if(ScheduleUtil.isSourceTypeOne(paramAnonymousTravelOrderInformationModel1))
        {
        	//景点单
        	leftRank=3;
        }else if(paramAnonymousTravelOrderInformationModel1.ttdInfoModel != null 
        		&& paramAnonymousTravelOrderInformationModel1.ttdInfoModel.poiList != null && 
        		paramAnonymousTravelOrderInformationModel1.ttdInfoModel.poiList.size() > 0)
        {
        	//POI单
        	leftRank=2;
        }

        int rightRank=1;
        if(ScheduleUtil.isSourceTypeOne(paramAnonymousTravelOrderInformationModel2))
        {
        	//景点单
        	rightRank=3;
        }else if(paramAnonymousTravelOrderInformationModel2.ttdInfoModel != null 
        		&& paramAnonymousTravelOrderInformationModel2.ttdInfoModel.poiList != null && 
        		paramAnonymousTravelOrderInformationModel2.ttdInfoModel.poiList.size() > 0)
        {
        	//POI单
        	rightRank=2;
        }
    
        return rightRank-leftRank;
	}
}
