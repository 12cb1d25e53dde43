package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//BSPET（BSPET邮寄信息）;
public class BspetInfoModel extends CtripBusinessBean implements Cloneable {
	
	//收件人姓名
	//index="0"; length="0"; require="false"; type="Dynamic";
	@SerializeField(index=0, length=0, require=false, type=SerializeType.Dynamic)
	public String receiver = "";
	
	//省
	//index="1"; length="0"; require="false"; type="Dynamic";
	@SerializeField(index=1, length=0, require=false, type=SerializeType.Dynamic)
	public String province = "";
	
	//市
	//index="2"; length="0"; require="false"; type="Dynamic";
	@SerializeField(index=2, length=0, require=false, type=SerializeType.Dynamic)
	public String city = "";
	
	//区
	//index="3"; length="0"; require="false"; type="Dynamic";
	@SerializeField(index=3, length=0, require=false, type=SerializeType.Dynamic)
	public String district = "";
	
	//邮编
	//index="4"; length="8"; require="false"; serverType="String"; type="Default";
	@SerializeField(index=4, length=8, require=false, serverType="String", type=SerializeType.Default)
	public String postCode = "";
	
	//默认强制构造器
	public BspetInfoModel() {
		//服务号
		realServiceCode = "10401001";
	}
	
	/**
	 * All mailing fields are strings, so the field-by-field copy alone gives a copy that shares
	 * nothing that can be changed.
	 */
	@Override
	public BspetInfoModel clone() {
		BspetInfoModel clonedSelf = null;
		try {
			// This copies the recipient name, province, city, district and post code as they are.
			clonedSelf = (BspetInfoModel)super.clone();
		} catch (Exception ex) {
			// A failure is only logged, so callers receive null and must handle it.
			ExceptionLogger.logException("Exception", ex);
		}
		return clonedSelf;
	}
}
