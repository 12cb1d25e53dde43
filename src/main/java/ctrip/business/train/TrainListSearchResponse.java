/*
 * Holds the result of a train list search by city: city names, a total train count, a list of
 * per-train entries and a list of insurance products. Every field is marked not required. clone
 * builds on a shallow copy and then reassigns both lists, one after the other, so the copy does
 * not keep the original ArrayList references.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class TrainListSearchResponse extends CtripBusinessBean implements Cloneable {

	public TrainListSearchResponse() {
		super();
		realServiceCode = "25100101";
	}
	
	/**
	 * Departure city name.
	 * 出发城市名称。
	 */
	@SerializeField(format = "", index = 0,
	length = 0, require = false, serverType = "String",
	type = SerializeType.Dynamic)
	public String departCityName = "";

	/**
	 * Arrival city name.
	 * 到达城市名称。
	 */
	@SerializeField(format = "", index = 1,
	length = 0, require = false, serverType = "String",
	type = SerializeType.Dynamic)
	public String arriveCityName = "";

	/**
	 * The total number of trains.
	 * 车次总数。
	 */
	@SerializeField(format = "", index = 2,
	length = 4, require = false, serverType = "Int32",
	type = SerializeType.Default)
	public int trainTotal = 0;

	/**
	 * Information list of each train.
	 * 各个车次的信息列表。
	 */
	@SerializeField(format = "", index = 3,
	length = 0, require = false, serverType = "TrainItemInfor",
	type = SerializeType.List)
	public ArrayList<ctrip.business.train.model.TrainItemInforModel> trainItemInforList = new ArrayList<ctrip.business.train.model.TrainItemInforModel>();

	/**
	 * Available list of insurance products.
	 * 可用保险产品列表。
	 */
	@SerializeField(format = "", index = 4,
	length = 0, require = false, serverType = "TrainInsurance",
	type = SerializeType.List)
	public ArrayList<ctrip.business.train.model.TrainInsuranceModel> insuranceList = new ArrayList<ctrip.business.train.model.TrainInsuranceModel>();

	/**
	 * Only the two ArrayList fields need handling beyond the inherited shallow copy; the rest are
	 * ints or immutable Strings.
	 */
	@Override
	public TrainListSearchResponse clone() {
		TrainListSearchResponse ret = null;
		try {
			ret = (TrainListSearchResponse) super.clone();
			// The train entry list is replaced first. If this call throws, the insurance line is
			// skipped and the copy shares both lists with the original.
			ret.trainItemInforList = BeanListCloner
					.cloneBeans(trainItemInforList);
			// Reached only after the train list was replaced. A failure here leaves the copy with
			// a new train list but the original insurance list.
			ret.insuranceList = BeanListCloner.cloneBeans(insuranceList);
		} catch (Exception e) {
            // Errors are logged, not rethrown. ret is null only if super.clone itself failed.
            ExceptionLogger.logException(
                    "Exception",
                    e);
		}
		return ret;
	}
}
