/*
 * Data bean for one customer ID-document operation: document type enum, document number, validity
 * date as a yyyyMMdd string, a flag int and an operation-type int, with all five fields marked
 * require = true for serialization.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * flag and operateType are plain ints, so nothing here limits them to the codes in their format
 * text. Both default to 0, which is not among the listed codes (1 or 2 for flag, 1 or 4 for
 * operateType), so a bean sent without setting them carries an unlisted code.
 */
public class FlightCustomerIDCardOperateItemModel extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 证件类型
	 */
	@SerializeField(format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", length = 0, require = true, serverType = "BasicCardType", type = SerializeType.Enum, index = 0)
	public BasicCardTypeEnum iDCardType = BasicCardTypeEnum.NULL;

	/**
	 * 证件号码
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic, index = 1)
	public String iDCardNo = "";

	/**
	 * 证件有效日期 (yyyyMMdd)
	 */
	@SerializeField(format = "yyyyMMdd", length = 0, require = true, serverType = "", type = SerializeType.Date, index = 2)
	public String iDCardTimelimit = "";

	/**
	 * 标记
	 */
	@SerializeField(format = "1 = 是否默认证件(此功能暂时取消);2 可用", length = 0, require = true, serverType = "", type = SerializeType.Int4, index = 3)
	public int flag = 0;

	/**
	 * 操作类型（1：新增，4：修改）
	 */
	@SerializeField(format = "1 = Add;4 = Modify(Just for default ID Card)", length = 0, require = true, serverType = "", type = SerializeType.Int4, index = 4)
	public int operateType = 0;

	public FlightCustomerIDCardOperateItemModel() {
		super();
		realServiceCode = "13001401";
	}

	/**
	 * Fields are primitives, Strings or an enum constant, so super.clone() alone yields an
	 * independent copy; on an exception it logs and returns null.
	 */
	@Override
	public FlightCustomerIDCardOperateItemModel clone() {
		FlightCustomerIDCardOperateItemModel lo_new = null;
		try {
			lo_new = (FlightCustomerIDCardOperateItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return lo_new;
	}

}
