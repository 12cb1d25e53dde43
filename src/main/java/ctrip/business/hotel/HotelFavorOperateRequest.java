/*
 * Request to act on one favourite hotel, identified by cityId and hotelId. It uses realServiceCode
 * 15002802, shared with HotelFavorOperateResponse. Unlike the other requests here, its ints are
 * declared as SerializeType.Default with an explicit length and serverType "Int32". clone() relies
 * on super.clone() alone.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * operateType starts as OperateTypeEnum.NULL, and the format lists Add=1, Delete=2, Modify=4 and
 * Check=8, so the caller sets one of these before sending.
 */
public class HotelFavorOperateRequest extends CtripBusinessBean implements
		Cloneable {
	// Fileds
	// 版本号
	@SerializeField(index = 0, length = 4, require = true, format = "", type = SerializeType.Default, serverType = "Int32")
	public int serviceVersion = 0;

	// cityId
	@SerializeField(index = 1, length = 10, require = true, format = "", type = SerializeType.Default, serverType = "Int32")
	public int cityId = 0;

	// hotelId
	@SerializeField(index = 2, length = 10, require = true, format = "", type = SerializeType.Default, serverType = "Int32")
	public int hotelId = 0;

	// 操作类型
	@SerializeField(index = 3, length = 0, require = true, format = "Add=1=添加;Delete=2=删除;Modify=4=修改;Check=8=检查", type = SerializeType.Enum, serverType = "OperateType")
	public OperateTypeEnum operateType = OperateTypeEnum.NULL;

	// Constructors
	public HotelFavorOperateRequest() {
		this.realServiceCode = "15002802";
	}

	@Override
	public HotelFavorOperateRequest clone() {
		HotelFavorOperateRequest myClone = null;
		try {
			myClone = (HotelFavorOperateRequest) super.clone();
		} catch (Exception e) {
			// Exceptions are logged and the method returns null.
			ExceptionLogger.logException("Exception", e);
		}
		return myClone;
	}
}
