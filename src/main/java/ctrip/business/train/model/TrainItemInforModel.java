/*
 * Holds one train result with 21 annotated fields, numbered 0 through 20 with no gaps. The fields
 * cover train ids and names, four station names, two station ids, four HHmm times, days and
 * distance, flags and a list of seat entries. clone() copies the object and then replaces
 * seatItemInforList with the list from BeanListCloner.cloneBeans.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/*
 * 列车单项信息实体
 */
public class TrainItemInforModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int trainId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String trainName = "";

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int trainTypeId = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String trainTypeName = "";

	/**
	 * startStationName and endStationName are stored separately from departureStationName and
	 * arrivalStationName below, and each pair is set on its own.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String startStationName = "";

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String endStationName = "";

	/**
	 * Kept as a String. HHmm gives 2 hour plus 2 minute digits, so length is 4, and the same holds
	 * for endTime, departureTime and arrivalTime.
	 */
	@SerializeField(format = "HHmm", index = 6, length = 4, require = false, serverType = "String", type = SerializeType.Default)
	public String startTime = "";

	@SerializeField(format = "HHmm", index = 7, length = 4, require = false, serverType = "String", type = SerializeType.Default)
	public String endTime = "";

	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String departureStationName = "";

	/**
	 * Held as a String even though serverType reads Int32, so code using it works with text. The
	 * same is true of arrivalStationId.
	 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "Int32", type = SerializeType.Dynamic)
	public String departureStationId = "";

	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String arrivalStationName = "";

	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "Int32", type = SerializeType.Dynamic)
	public String arrivalStationId = "";

	@SerializeField(format = "HHmm", index = 12, length = 4, require = false, serverType = "String", type = SerializeType.Default)
	public String departureTime = "";

	@SerializeField(format = "HHmm", index = 13, length = 4, require = false, serverType = "String", type = SerializeType.Default)
	public String arrivalTime = "";

	/**
	 * takeDays and takeTimes have length 4, while totalDistance and flag have length 10.
	 */
	@SerializeField(format = "", index = 14, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int takeDays = 0;

	@SerializeField(format = "", index = 15, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int totalDistance = 0;

	/**
	 * The Boolean fields use Default with length 1, not the Boolean serialize type used in
	 * TrainInfoModel.
	 */
	@SerializeField(format = "", index = 16, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean bookable = false;

	@SerializeField(format = "", index = 17, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isDirect = false;

	@SerializeField(format = "", index = 18, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int takeTimes = 0;

	@SerializeField(format = "", index = 19, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	/**
	 * Elements are SeatItemInforModel instances. The list starts empty, not null.
	 */
	@SerializeField(format = "", index = 20, length = 0, require = false, serverType = "SeatItemInfor", type = SerializeType.List)
	public ArrayList<SeatItemInforModel> seatItemInforList = new ArrayList<SeatItemInforModel>();

	public TrainItemInforModel() {

		this.realServiceCode = "25100101";
	}

	@Override
	public TrainItemInforModel clone() {
		TrainItemInforModel _model = null;
		try {
			_model = (TrainItemInforModel) super.clone();

			// If this throws after super.clone() succeeded, the catch logs it and the copy is
			// returned with the list reference super.clone() left. Only a failing super.clone()
			// returns null.
			_model.seatItemInforList = BeanListCloner
					.cloneBeans(seatItemInforList);

		} catch (Exception e) {
			// 克隆类型异常
			ExceptionLogger.logException("Exception", e);
		}
		return _model;
	}
}
