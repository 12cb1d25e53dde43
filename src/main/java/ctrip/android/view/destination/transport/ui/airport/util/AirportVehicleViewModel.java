/*
 * Splits a DistrictAirportBusSearchResponse into one view model per transport kind, in the fixed
 * order bus, metro, taxi, so a screen can show one section each. Each model holds its VehicleType,
 * a title looked up by code, and only its own kind's data; the other lists stay empty from the
 * constructor. Bus and metro models are added only when their response list has entries. The taxi
 * model is added when a price text or a taxi row is present. getCountOfList and getTitleName then
 * read the resulting list by index.
 */
package ctrip.android.view.destination.transport.ui.airport.util;

import ctrip.business.districtEx.DistrictAirportBusSearchResponse;
import ctrip.business.districtEx.model.DistrictAirportBusDtoModel;
import ctrip.business.districtEx.model.DistrictAirportSubwayDtoModel;
import ctrip.business.districtEx.model.DistrictAirportTaxiItemModel;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class AirportVehicleViewModel implements Serializable{
	
	private static final long serialVersionUID = -1950891878787360406L;
	
	/**
	 * All three lists start empty so that isObjectValid and callers can call isEmpty without null
	 * checks.
	 */
	public AirportVehicleViewModel(VehicleType mVehicleType) {
		this.mVehicleType = mVehicleType;
		busList = new ArrayList<DistrictAirportBusDtoModel>();
		subwayList = new ArrayList<DistrictAirportSubwayDtoModel>();
		taxiList = new ArrayList<DistrictAirportTaxiItemModel>();	
	}
	
	public VehicleType mVehicleType;
	public String mTitleName; //BUS 机场大巴, METRO 地铁, TAXI 出租车
	public ArrayList<DistrictAirportBusDtoModel> busList;//机场大巴
	public ArrayList<DistrictAirportSubwayDtoModel> subwayList;//地铁
	public ArrayList<DistrictAirportTaxiItemModel> taxiList;//出租车
	public String dayPriceDesc; //出租车日间
	public String nightPriceDesc;//出租车 夜间
	
	public static ArrayList<AirportVehicleViewModel> analyzeResponseData(DistrictAirportBusSearchResponse response) {
		ArrayList<AirportVehicleViewModel> list = new ArrayList<AirportVehicleViewModel>();
		
		// 1 大巴
		if(!response.busList.isEmpty()){
			AirportVehicleViewModel busVehicle = new AirportVehicleViewModel(VehicleType.BUS);
			// The model shares the response's list instance.
			busVehicle.busList = response.busList;
			busVehicle.mTitleName = VehicleType.getVehiclName(0);
			list.add(busVehicle);
		}
		
		// 2 地铁
		if(!response.subwayList.isEmpty()){
			AirportVehicleViewModel subwayVehicle = new AirportVehicleViewModel(VehicleType.METRO);
			subwayVehicle.subwayList = response.subwayList;
			subwayVehicle.mTitleName = VehicleType.getVehiclName(1);
			list.add(subwayVehicle);
		}
		
		// 3 出租车
		AirportVehicleViewModel taxiVehicle = new AirportVehicleViewModel(VehicleType.TAXI);
		taxiVehicle.mTitleName = VehicleType.getVehiclName(2);
		if(!StringUtil.isEmpty(response.dayPriceDesc)){
			taxiVehicle.dayPriceDesc = response.dayPriceDesc;
		}
		if(!StringUtil.isEmpty(response.nightPriceDesc)){
			taxiVehicle.nightPriceDesc = response.nightPriceDesc;
		}
		if(!response.taxiList.isEmpty()){
			taxiVehicle.taxiList = response.taxiList;
		}
		// The taxi model's bus and subway lists are still empty here, so it is kept only if a day
		// price, a night price or a taxi row was filled in.
		if(isObjectValid(taxiVehicle)){
			list.add(taxiVehicle);
		}
		return list;
	}
	
	public static int getCountOfList(ArrayList<AirportVehicleViewModel> list) {
		// A null list counts as zero sections.
		return list == null? 0 : list.size();
		
	}

	public static String  getTitleName(ArrayList<AirportVehicleViewModel> list,int index) {
		// index must be between 0 and size minus 1, or ArrayList throws.
		return list.get(index).mTitleName;
		
	}
	
	public static boolean isObjectValid(AirportVehicleViewModel ob){
		// True when any price text or any of the three lists has content; a null model gives
		// false.
		boolean isTaxiValid = (ob != null && (!StringUtil.isEmpty(ob.dayPriceDesc) || !StringUtil.isEmpty(ob.nightPriceDesc) || !ob.busList.isEmpty() 
				|| !ob.subwayList.isEmpty() || !ob.taxiList.isEmpty()));
		return isTaxiValid;
	}

	
}
