/*
 * Describes one package option for basic booking data: a type from BasicPackageTypeEnum, a
 * sub-type int, an id, a name, a currency, a unit price, a count and an amount. The
 * @SerializeField format strings list the wire codes, 1 to 3 for packageType and 0 or 1 for
 * packageSubType. packageType, packageID, packageName, price and count are marked require=true.
 * clone() only calls super.clone(), so the copy shares the price and amount PriceType objects with
 * the original.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPackageTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 机票.  -基础数据套餐选项
 */
public class FlightBasicPackageSettingModel extends CtripBusinessBean implements Cloneable{
	/**
	 * A new instance starts with packageType NULL and separate PriceType objects for price and
	 * amount. The service code string is the same as FlightBasicPassengerModel's.
	 */
	public FlightBasicPackageSettingModel(){
		this.realServiceCode="10401002";
	}
	/**
	 * 套餐类型
	 */
	@SerializeField(type=SerializeType.Enum,index=0,length=0,require=true,serverType="BasicPackageType",format="1=Insurance=保险;2=Coupon=礼品卡;3=DelayInsurance=延误险")
	public BasicPackageTypeEnum packageType=BasicPackageTypeEnum.NULL;
	/**
	 * 套餐子类型
	 */
	@SerializeField(type=SerializeType.Int4,index=1,length=0,require=false,serverType="",format="0=默认值;1=绑定")
	public int packageSubType=0;
	/**
	 * 套餐ID
	 */
	@SerializeField(type=SerializeType.Dynamic,index=2,length=0,require=true,serverType="",format="")
	public String packageID="";
	/**
	 * 套餐名称
	 */
	@SerializeField(type=SerializeType.Dynamic,index=3,length=0,require=true,serverType="",format="")
	public String packageName="";
	/**
	 * 币种
	 */
	@SerializeField(type=SerializeType.Code4,index=4,length=0,require=false,serverType="",format="")
	public String currency="";
	/**
	 * 单价
	 */
	@SerializeField(type=SerializeType.Price,index=5,length=0,require=true,serverType="",format="")
	public PriceType price=new PriceType();
	/**
	 * 数量
	 */
	@SerializeField(type=SerializeType.Int4,index=6,length=0,require=true,serverType="",format="")
	public int count=0;
	/**
	 * 金额
	 */
	@SerializeField(type=SerializeType.Price,index=7,length=0,require=false,serverType="",format="")
	public PriceType amount=new PriceType();

	/**
	 * 克隆当前对象
	 */
	@Override
	public FlightBasicPackageSettingModel clone() {
		// No field is deep-copied here. Changing the copy's price or amount object in place also
		// changes the original's, but assigning a new PriceType to the copy does not.
		FlightBasicPackageSettingModel m = null;
		try {
			//先调用Object的方法进行浅拷贝
			m = (FlightBasicPackageSettingModel) super.clone();
		} catch (Exception e) {
			//记录异常信息
			ExceptionLogger.logException("Exception", e);
		}
		// Returns null when super.clone() threw and the exception was logged.
		return m;
	}
}
