/*
 * Second-version flight detail response for service 10400202. It returns the trip type, a bit-flag
 * int, the product ID, and five lists: segments, policies, packages, deliveries and notes. Of
 * these lists, segments, policies and notes are marked required. clone() rebuilds every list
 * through BeanListCloner after super.clone().
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicNoteInformationModel;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.flight.model.CartridgeDetailInformationModel;
import ctrip.business.flight.model.FlightDefaultDeliveryInformationModel;
import ctrip.business.flight.model.FlightInlandPolicyDetailInformationModel;
import ctrip.business.flight.model.FlightInlandSegmentInforModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//航班详情返回
public class FlightDetailSearchV2Response extends CtripBusinessBean implements Cloneable{
	//*****************服务返回数据*******************
	//行程类型
	@SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程",length=0,index = 0,require = true,type=SerializeType.Enum,serverType="FlightTripType")
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
	//控制标记字段
	@SerializeField(format = "1=惠选机票;2=支持优惠券;4=已检测满仓;8=组合查询;16=中转联程;32=空铁特惠",length=0,index = 1,require = false,type=SerializeType.Int4,serverType="")
	public int flag = 0;
	//ProductID
	@SerializeField(format = "",length=0,index = 2,require = true,type=SerializeType.Dynamic,serverType="")
	public String productID = "";
	//航段信息
	@SerializeField(format = "",length=0,index = 3,require = true,type=SerializeType.List,serverType="FlightInlandSegmentInfor")
	public ArrayList<FlightInlandSegmentInforModel> segmentList = new ArrayList<FlightInlandSegmentInforModel>();
	//政策详情数组
	@SerializeField(format = "",length=0,index = 4,require = true,type=SerializeType.List,serverType="FlightInlandPolicyDetailInformation")
	public ArrayList<FlightInlandPolicyDetailInformationModel> policyList = new ArrayList<FlightInlandPolicyDetailInformationModel>();
	//套餐信息
	@SerializeField(format = "",length=0,index = 5,require = false,type=SerializeType.List,serverType="CartridgeDetailInformation")
	public ArrayList<CartridgeDetailInformationModel> cartridgeList = new ArrayList<CartridgeDetailInformationModel>();
	//配送列表
	@SerializeField(format = "",length=0,index = 6,require = false,type=SerializeType.List,serverType="FlightDefaultDeliveryInformation")
	public ArrayList<FlightDefaultDeliveryInformationModel> deliveryList = new ArrayList<FlightDefaultDeliveryInformationModel>();
	//提示信息列表
	@SerializeField(format = "",length=0,index = 7,require = true,type=SerializeType.List,serverType="BasicNoteInformation")
	public ArrayList<BasicNoteInformationModel> noteList = new ArrayList<BasicNoteInformationModel>();
	/**
	 * The constructor sets only the service code; the lists are already empty ArrayLists from
	 * their initializers.
	 */
	public FlightDetailSearchV2Response(){
		// Matches FlightDetailSearchV2Request.
		realServiceCode = "10400202";
	}
	
    @Override
    public FlightDetailSearchV2Response clone(){
        FlightDetailSearchV2Response content = null;
        try{
            // flag uses its own bit set, which is not the request's. For example, 8|16 = 24 marks
            // a combination query that is also a transfer connection.
            content = (FlightDetailSearchV2Response)super.clone();
            // The five lists are replaced in declaration order. If one call throws, every list
            // after it keeps the reference from super.clone().
            content.segmentList = BeanListCloner.cloneBeans(segmentList);
            content.policyList = BeanListCloner.cloneBeans(policyList);
            content.cartridgeList = BeanListCloner.cloneBeans(cartridgeList);
            content.deliveryList = BeanListCloner.cloneBeans(deliveryList);
            content.noteList = BeanListCloner.cloneBeans(noteList);
        }catch(Exception ea){
            // The exception is logged and swallowed, so the result may be null or a partial copy.
            ExceptionLogger.logException("Exception", ea);
        }
        return content; 
    }
}
