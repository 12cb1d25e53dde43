/*
 * Holds BI user action data, a single required position model of type FlightCoordinateModel, with
 * realServiceCode set to "10401002". clone() copies the bean and then the position model if it is
 * not null.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//BI用户行为;
public class BIUserActionInformationModel extends CtripBusinessBean implements Cloneable {
	
	//位置信息
	//format=""; index="0"; length="0"; require="true"; serverType="FlightCoordinate"; type="NullableClass";
	@SerializeField(format="", index=0, length=0, require=true, serverType="FlightCoordinate", type=SerializeType.NullableClass)
	public FlightCoordinateModel positionInfoModel = new FlightCoordinateModel();
	
	//默认强制构造器
	public BIUserActionInformationModel() {
		//服务号
		realServiceCode = "10401002";
	}

	@Override
	public BIUserActionInformationModel clone() {
		BIUserActionInformationModel clonedSelf = null;
		try {
			clonedSelf = (BIUserActionInformationModel)super.clone();
			// NullableClass allows null here; the check keeps a null position from throwing and
			// leaves it null in the copy.
			if (positionInfoModel != null) {
				clonedSelf.positionInfoModel = positionInfoModel.clone();
			}
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return clonedSelf;
	}
}
