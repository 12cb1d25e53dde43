/*
 * Train ticket card details. It holds an optional map image and electronic order number, required
 * depart and arrive station names, and one coordinate model per station. The constructor creates
 * the two coordinate models as distinct objects. clone replaces each with its own copy, so neither
 * the original nor the copy shares a coordinate with the other.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 火车票卡片信息
 */
public class TravelTrainInfoModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String mapImage;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String electronicOrderNo;
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String departStation;
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String arriveStation;
	/**
	 * The depart and arrive coordinates are separate objects. If one instance were assigned to
	 * both, moving one station would move the other.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
	public BasicCoordinateModel departLocationInfoModel;
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
	public BasicCoordinateModel arriveLocationInfoModel;


	public TravelTrainInfoModel() {
		realServiceCode = "30300601";
		mapImage = "";
		electronicOrderNo = "";
		departStation = "";
		arriveStation = "";
		departLocationInfoModel = new BasicCoordinateModel();
		arriveLocationInfoModel = new BasicCoordinateModel();
	}

	@Override
	public TravelTrainInfoModel clone() {
		TravelTrainInfoModel cloneModel = null;
		try 
		{
			// super.clone shares both coordinate models with the original, so each non-null one is
			// cloned below. A null one stays null.
			cloneModel = (TravelTrainInfoModel)super.clone();
			if(departLocationInfoModel!=null){
				cloneModel.departLocationInfoModel=departLocationInfoModel.clone();
			}
			if(arriveLocationInfoModel!=null){
				cloneModel.arriveLocationInfoModel=arriveLocationInfoModel.clone();
			}
			
		} 
		catch (Exception e) 
		{
			// Logged and swallowed. The copy is null if super.clone failed, or it still shares the
			// arrive coordinate if only the depart clone had run.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}

}
