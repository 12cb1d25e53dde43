/*
 * Holds one train's schedule and booking data: numbers, stations, times, start and end flags, run
 * time, presale time, days taken, bookability and a list of seat entries. Scalar fields use the
 * Dynamic, Boolean, Int10 and Int4 serialize types. The seat list uses the List type. clone()
 * copies the object and then replaces seatList with the list that BeanListCloner.cloneBeans
 * returns, so the copy does not hold the original list reference.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class TrainInfoModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String trainNo = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String trainNumber = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departStation = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arriveStation = "";

	/**
	 * departTime and arriveTime are free-form Dynamic strings with no HHmm format, unlike the time
	 * fields in the other timetable models.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departTime = "";

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arriveTime = "";

	/**
	 * isStartStation and isEndStation are independent flags. Both default to false.
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isStartStation = false;

	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isEndStation = false;

	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int runTime = 0;

	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String preSaleTime = "";

	/**
	 * takeDays uses Int4 while runTime uses Int10.
	 */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int takeDays = 0;

	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isBookable = false;

	/**
	 * serverType names the element type TrainSeatInfo, matching TrainSeatInfoModel entries. The
	 * list starts empty, not null.
	 */
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "TrainSeatInfo", type = SerializeType.List)
	public ArrayList<TrainSeatInfoModel> seatList = new ArrayList<TrainSeatInfoModel>();

	public TrainInfoModel() {
		this.realServiceCode = "25101401";
	}

	@Override
	public TrainInfoModel clone() {
		TrainInfoModel _model = null;
		try {
			_model = (TrainInfoModel) super.clone();
			// If cloneBeans throws after super.clone() succeeds, the catch below logs the error
			// and the returned copy keeps seatList as super.clone() left it. Only a failing
			// super.clone() gives null.
			_model.seatList = BeanListCloner.cloneBeans(seatList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return _model;
	}
}
