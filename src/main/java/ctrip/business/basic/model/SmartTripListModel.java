/*
 * Has the same trip-item shape as SmartTripItemModel, with identical indexes, wire types and
 * service code. Here smartTripStatus, itemName and departDate are explicitly marked require =
 * true. clone shares the immutable Strings and reassigns each non-null nested detail model to its
 * clone.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SmartTripListModel extends CtripBusinessBean  implements Cloneable{
	public SmartTripListModel() {
		this.realServiceCode = "30300201";
	}

	@SerializeField(index = 0, type = SerializeType.Int20)
	public long smartTripID = 0;

	@SerializeField(format = "1：正常 2：删除 3：订单取消", index = 1, type = SerializeType.Int4, require = true)
	public int smartTripStatus = 0;

	@SerializeField(format = "1=国内机票 2= 国际机票;3= 国内酒店 4= 海外酒店;5= 火车 6= 自由行;7= 用车 9=门票;15=备忘录", index = 2, type = SerializeType.Int4, require = true)
	public int businessType = 0;

	@SerializeField(format = "1=国内机票 2= 国际机票;3= 国内酒店 4= 海外酒店;5= 火车 6=接机;7=送机 8=日时租;9=门票 15=普通备忘录 16=酒店备忘录", index = 3, type = SerializeType.Int4, require = true)
	public int subBizType = 0;

	@SerializeField(index = 4, type = SerializeType.DateTime, require = false)
	public String createdOn = "";

	@SerializeField(index = 5, type = SerializeType.Dynamic, require = false)
	public String passengerName = "";

	@SerializeField(index = 6, type = SerializeType.Dynamic, require = true)
	public String itemName = "";

	@SerializeField(index = 7, type = SerializeType.Dynamic, require = false)
	public String departCityName = "";

	@SerializeField(index = 8, type = SerializeType.Dynamic, require = false)
	public String arriveCityName = "";

	/**
	 * departDate is the only DateTime marked required; createdOn and arriveDate may be absent.
	 */
	@SerializeField(index = 9, type = SerializeType.DateTime, require = true)
	public String departDate = "";

	@SerializeField(index = 10, type = SerializeType.DateTime, require = false)
	public String arriveDate = "";

	/**
	 * The four detail models start as empty instances. Because they are NullableClass they can
	 * become null, which clone and any caller must handle.
	 */
	@SerializeField(index = 11, type = SerializeType.NullableClass, serverType = "TravelFlightInformation", require = false)
	public TravelFlightInformationModel flightInfoModel = new TravelFlightInformationModel();

	@SerializeField(index = 12, type = SerializeType.NullableClass, serverType = "TravelHotelInformation", require = false)
	public TravelHotelInformationModel hotelInfoModel = new TravelHotelInformationModel();

	@SerializeField(index = 13, type = SerializeType.NullableClass, serverType = "TravelCarInformation", require = false)
	public TravelCarInformationModel carInfoModel = new TravelCarInformationModel();

	@SerializeField(index = 14, type = SerializeType.NullableClass, serverType = "TravelTicketCardInformation", require = false)
	public TravelTicketCardInformationModel ticketTripInfoModel = new TravelTicketCardInformationModel();

	@SerializeField(index = 15, type = SerializeType.Dynamic, require = false)
	public String memo = "";

	@SerializeField(index = 16, type = SerializeType.Dynamic, require = false)
	public String shareURL = "";

	@SerializeField(index = 17, type = SerializeType.Dynamic)
	public String shareURLForImport = "";

	@Override
	public SmartTripListModel clone() {
		// Makes a shallow copy first, then one clone call per non-null detail model so the copy
		// does not keep the original's references. A failure at any step is logged and yields
		// null, discarding any partly built copy.
		SmartTripListModel t = null;
		try {
			t = (SmartTripListModel) super.clone();
			if (flightInfoModel != null) {
				t.flightInfoModel = flightInfoModel.clone();
			}
			if (hotelInfoModel != null) {
				t.hotelInfoModel = hotelInfoModel.clone();
			}
			if (carInfoModel != null) {
				t.carInfoModel = carInfoModel.clone();
			}
			if (ticketTripInfoModel != null) {
				t.ticketTripInfoModel = ticketTripInfoModel.clone();
			}
		} catch (Exception exc) {
			ExceptionLogger.logException("Exception", exc);
		}
		return t;
	}
}
