/*
 * A travel order information model with an extra isNewAdd flag. A static factory builds it from an
 * existing order model by copying a fixed subset of fields.
 */
package ctrip.business.viewmodel;

import ctrip.business.basic.model.TravelOrderInformationModel;

public class AddTravelCardViewModel extends TravelOrderInformationModel {
	public boolean isNewAdd;

	/**
	 * Fields are copied by reference, so carInfoModel is shared with the source. Fields not listed
	 * keep their defaults, and isNewAdd stays false.
	 */
	public static AddTravelCardViewModel cloneTravelCardViewModel(TravelOrderInformationModel card)
	{
		AddTravelCardViewModel addTravel = new AddTravelCardViewModel();
		addTravel.arriveCityName = card.arriveCityName;
		addTravel.arriveDate = card.arriveDate;
		addTravel.businessType = card.businessType;
		addTravel.carInfoModel = card.carInfoModel;
		addTravel.smartTripID = card.smartTripID;
		addTravel.subBizType = card.subBizType;
		addTravel.businessType = card.businessType;
		addTravel.itemName = card.itemName;
		addTravel.memo = card.memo;
		return addTravel;
	}
}
