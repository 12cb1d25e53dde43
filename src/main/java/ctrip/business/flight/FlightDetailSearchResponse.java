/*
 * Flight detail response for service 10400201. All ten fields are optional and deserialized by
 * index: a flag, three lists of detail, insurance and package items, two dynamic strings, two
 * PriceType amounts, an int, and a nullable strategy-config bean. clone() starts from
 * super.clone(), then replaces the three lists through BeanListCloner and clones the strategy bean
 * only when it is non-null. The two PriceType fields are not reassigned.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightDetailInforItemModel;
import ctrip.business.flight.model.FlightInsuranceItemModel;
import ctrip.business.flight.model.FlightPackageInformationModel;
import ctrip.business.flight.model.StrategyConfigItemModel;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//航班详情返回
public class FlightDetailSearchResponse extends CtripBusinessBean implements Cloneable{
	//*****************服务返回数据*******************
	//标志位
	@SerializeField(format = "",length=10,index = 0,require = false,type=SerializeType.Default,serverType="Int32")
	public int flag = 0;
	//航班详情
	@SerializeField(length=0,index = 1,require = false,type=SerializeType.List,serverType="FlightDetailInforItem")
	public ArrayList<FlightDetailInforItemModel> flightDetailInforItemList = new ArrayList<FlightDetailInforItemModel>();
	//航班保险
	@SerializeField(length=0,index = 2,require = false,type=SerializeType.List,serverType="FlightInsuranceItem")
	public ArrayList<FlightInsuranceItemModel> flightInsuranceItemList = new ArrayList<FlightInsuranceItemModel>();
	//航班套餐信息
	@SerializeField(length=0,index = 3,require = false,type=SerializeType.List,serverType="FlightPackageInformation")
	public ArrayList<FlightPackageInformationModel> flightPackageList = new ArrayList<FlightPackageInformationModel>();
	//其他信息
	@SerializeField(length=0,index = 4,require = false,type=SerializeType.Dynamic)
	public String extension = "";
	//提示信息
	@SerializeField(length=0,index = 5,require = false,type=SerializeType.Dynamic)
	public String notice = "";
	//优惠券余额
	@SerializeField(length=8,index = 6,require = false,type=SerializeType.Default,serverType="Decimal")
	public PriceType couponBalance = new PriceType();
	//可用返现时间
	@SerializeField(format = "",length=4,index = 7,require = false,type=SerializeType.Default,serverType="Int32")
	public int rebateExpire = 0;
	//可用旅游金额度
	@SerializeField(length=8,index = 8,require = false,type=SerializeType.Decimal)
	public PriceType availableTravelMoney = new PriceType();
	//策略配置信息
	@SerializeField(length=0,index = 9,require = false,type=SerializeType.NullableClass,serverType="StrategyConfigItem")
	public StrategyConfigItemModel strategyConfigModel = new StrategyConfigItemModel();

	public FlightDetailSearchResponse(){
		// Same code as FlightDetailSearchRequest.
		realServiceCode = "10400201";
	}
	
    @Override
    public FlightDetailSearchResponse clone(){
        FlightDetailSearchResponse content = null;
        try{
            // The three lists are rebuilt in field order. An exception in any one of them skips
            // the rest, including the strategy bean.
            content = (FlightDetailSearchResponse)super.clone();
            content.flightDetailInforItemList = BeanListCloner.cloneBeans(flightDetailInforItemList);
            content.flightInsuranceItemList = BeanListCloner.cloneBeans(flightInsuranceItemList);
            content.flightPackageList = BeanListCloner.cloneBeans(flightPackageList);
            // strategyConfigModel is serialized as NullableClass and is a public field, so it may
            // be null. If it is, the copy keeps what super.clone() gave it and nothing is cloned.
            if(strategyConfigModel!=null){
            	content.strategyConfigModel = strategyConfigModel.clone();
            }
        }catch(Exception ea){
            // Only logged: the caller receives null or a partly copied response.
            ExceptionLogger.logException("Exception", ea);
        }
        return content; 
    }
}
