/*
 * Models one flight segment: city and airport codes, a nested change-information bean, insurance
 * status and remark, and three lists of check notes, passenger tickets and revision remarks. clone
 * takes the copy from super.clone, then replaces the nested bean with its own clone and each list
 * with the result of BeanListCloner.cloneBeans. On any exception it logs the error and returns
 * whatever obj holds at that point.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightSegmentModel extends CtripBusinessBean implements Cloneable {

	public FlightSegmentModel() {
		this.realServiceCode = "10400902";
	}

	@SerializeField(index = 0, require = false, length = 0, serverType = "", format = "", type = SerializeType.Int10)
	public int segmentId = 0;
	@SerializeField(index = 1, require = false, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String arriveCityName = "";
	@SerializeField(index = 2, require = false, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String departCityName = "";
	@SerializeField(index = 3, require = false, length = 0, serverType = "", format = "", type = SerializeType.Code3)
	public String departCityCode = "";
	@SerializeField(index = 4, require = false, length = 0, serverType = "", format = "", type = SerializeType.Code3)
	public String arriveCityCode = "";
	@SerializeField(index = 5, require = false, length = 0, serverType = "", format = "", type = SerializeType.Code3)
	public String arrivePortCode = "";
	@SerializeField(index = 6, require = false, length = 0, serverType = "", format = "", type = SerializeType.Code3)
	public String departPortCode = "";
	/**
	 * The field starts as a new bean rather than null, but its NullableClass type allows null,
	 * which clone checks for.
	 */
	@SerializeField(index = 7, require = false, length = 0, serverType = "FlightChangeInformation", format = "", type = SerializeType.NullableClass)
	public FlightChangeInformationModel flightChangeInfoModel = new FlightChangeInformationModel();
	@SerializeField(index = 8, require = false, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String remark = "";
	@SerializeField(index = 9, require = false, length = 0, serverType = "", format = "True=有效;False=无效", type = SerializeType.Boolean)
	public boolean isValidInsurance = false;
	@SerializeField(index = 10, require = false, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String insuranceRemark = "";
	/**
	 * noteList is the only field marked require = true, and it starts as an empty list.
	 */
	@SerializeField(index = 11, require = true, length = 0, serverType = "FlightInlandCheckNoteInformation", format = "", type = SerializeType.List)
	public ArrayList<FlightInlandCheckNoteInformationModel> noteList = new ArrayList<FlightInlandCheckNoteInformationModel>();
	@SerializeField(index = 12, require = false, length = 0, serverType = "PassengerTicketInfo", format = "", type = SerializeType.List)
	public ArrayList<PassengerTicketInfoModel> passengerInfoList = new ArrayList<PassengerTicketInfoModel>();
	/**
	 * The format lists three remark kinds: 1 explains the total for passengers who need a refund,
	 * 2 the refund formula, and 3 the pending contact time.
	 */
	@SerializeField(index = 13, require = false, length = 0, serverType = "FlightReviseRemarkInformation", format = "1=需退票乘客总价说明;2=退款公式;3=待定联系时间说明", type = SerializeType.List)
	public ArrayList<FlightReviseRemarkInformationModel> remarkInfoList = new ArrayList<FlightReviseRemarkInformationModel>();

	@Override
	public FlightSegmentModel clone() {
		FlightSegmentModel obj = null;
		try {
			obj = (FlightSegmentModel) super.clone();
			// A null nested bean stays null in the copy instead of being dereferenced.
			if (this.flightChangeInfoModel != null) {
				obj.flightChangeInfoModel = this.flightChangeInfoModel.clone();
			}
			// The lists are replaced one at a time. If one step throws, that list and the ones
			// after it keep the references from super.clone, because obj is already set and is
			// still returned.
			obj.noteList = BeanListCloner.cloneBeans(this.noteList);
			obj.passengerInfoList = BeanListCloner.cloneBeans(this.passengerInfoList);
			obj.remarkInfoList = BeanListCloner.cloneBeans(this.remarkInfoList);
		} catch (Exception e) {
			ExceptionLogger.logException(
					"Exception", e);
		}
		// Returns null only when super.clone itself failed.
		return obj;
	}
}
