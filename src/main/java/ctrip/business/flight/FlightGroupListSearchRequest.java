/*
 * Request for the combination list, service code 10002301. It carries the trip type, ticketing
 * city, a flag, the required combination conditions list, an optional seat grade, an optional
 * query-parameter list and a nullable sort/filter bean. clone() replaces both lists through
 * BeanListCloner and clones the filter bean only when it is present.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.model.FlightInlandBasicFilterSettingModel;
import ctrip.business.flight.model.FlightInlandParamsinformationModel;
import ctrip.business.flight.model.FlightSearchGroupItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//获取组合列表
public class FlightGroupListSearchRequest extends CtripBusinessBean implements Cloneable{
	//服务版本号
	@SerializeField(format = "",length=0,index = 0,require = true,type=SerializeType.Int4,serverType="")
	public int serviceVersion = 0;
	//*****************服务请求数据*******************
	//行程类型
	@SerializeField(format = "1=OW=单程;2=RT=往返;4=MT=多程",length=0,index = 1,require = true,type=SerializeType.Enum,serverType="TripType")
	public TripTypeEnum tripType = TripTypeEnum.NULL;
	//出票点
	@SerializeField(format = "",length=0,index = 2,require = true,type=SerializeType.Code3,serverType="")
	public String sendTicketCityCode = "";
	//标志位
	@SerializeField(format = "1= 使用时间过滤,需要上传开始时间和结束时间",length=0,index = 3,require = true,type=SerializeType.Int4,serverType="")
	public int flag = 0;
	//航班组合条件
	@SerializeField(format = "",length=0,index = 4,require = true,type=SerializeType.List,serverType="FlightSearchGroupItem")
	public ArrayList<FlightSearchGroupItemModel> flightSearchGroupItemList = new ArrayList<FlightSearchGroupItemModel>();
	//请求组合列表的座位等级
	@SerializeField(format = "0=Y经济舱,查全部仓位;1=S超级经济舱 ;2=C公务舱 ;3=F头等舱 ;9=公务舱+头等舱",length=0,index = 5,require = false,type=SerializeType.Int4,serverType="")
	public int seatGrade = 0;
	//航班查询参数信息
	@SerializeField(format = "",length=0,index = 6,require = false,type=SerializeType.List,serverType="FlightInlandParamsinformation")
	public ArrayList<FlightInlandParamsinformationModel> queryParamList = new ArrayList<FlightInlandParamsinformationModel>();
	//排序、过滤请求数据明细
	@SerializeField(format = "",length=0,index = 7,require = false,type=SerializeType.NullableClass,serverType="FlightInlandBasicFilterSetting")
	public FlightInlandBasicFilterSettingModel sortingInfoModel = new FlightInlandBasicFilterSettingModel();
    
	/**
	 * No response class with this code appears in this package listing.
	 */
	public FlightGroupListSearchRequest(){
		// Set here so the request is dispatched under 10002301.
		realServiceCode = "10002301";
	}
	
    @Override
    public FlightGroupListSearchRequest clone(){
        FlightGroupListSearchRequest content = null;
        try{
            // flag bit 1 turns on time filtering, which per its format needs start and end times.
            // seatGrade 0 asks for economy with all cabins, and 9 asks for business plus first.
            content = (FlightGroupListSearchRequest)super.clone();
            content.flightSearchGroupItemList = BeanListCloner.cloneBeans(flightSearchGroupItemList);
            // The lists are copied before the filter bean. If either list copy throws,
            // sortingInfoModel keeps the reference from super.clone().
            content.queryParamList = BeanListCloner.cloneBeans(queryParamList);
            // sortingInfoModel is serialized as NullableClass; when it is null, the copy is left
            // with the null that super.clone() carried over.
            if(sortingInfoModel!=null){
            	content.sortingInfoModel = sortingInfoModel.clone();
            }
        }catch(Exception ea){
            // Exceptions are only logged; callers get null or a partly copied request.
            ExceptionLogger.logException("Exception", ea);
        }
        return content; 
    }
}
