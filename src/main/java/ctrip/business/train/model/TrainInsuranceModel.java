/*
 * Holds one insurance type, with an id, name, maximum sale number, description and the list of
 * products offered under it. clone() copies the object and then replaces the product list with the
 * list that BeanListCloner.cloneBeans returns.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class TrainInsuranceModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String typeId = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String typeName = "";

	/**
	 * A Default Int32 with length 10, the same as the numeric ids in the other models here.
	 */
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int maxSaleNumber = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String typeDescription = "";

	/**
	 * The elements are TrainInsuranceProductModel instances, named on the server side as
	 * TrainInsuranceProduct. The list starts empty, not null.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "TrainInsuranceProduct", type = SerializeType.List)
	public ArrayList<TrainInsuranceProductModel> trainInsuranceProductList = new ArrayList<TrainInsuranceProductModel>();

	public TrainInsuranceModel() {
		this.realServiceCode = "25100401";
	}

	@Override
	public TrainInsuranceModel clone() {
		TrainInsuranceModel _model = null;
		try {
			_model = (TrainInsuranceModel) super.clone();
			// If this call throws, the error is logged and the copy from super.clone() is still
			// returned with its original list reference. A failing super.clone() returns null.
			_model.trainInsuranceProductList = BeanListCloner
					.cloneBeans(trainInsuranceProductList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return _model;
	}
}
