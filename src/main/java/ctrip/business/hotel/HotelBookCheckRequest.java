/*
 * Request bean for a hotel booking check. It carries hotel, room and rate-plan IDs, stay dates, a
 * room count and payment choices, plus a room price list and optional nested models for limits,
 * the original order, invoice, user and no-card guarantee details. The constructor sets its
 * service code. clone makes a field copy, then replaces the price list and each non-null nested
 * model with copies from the list cloner and the models' own clone methods.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.HotelPayTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.BookingCheckInformationModel;
import ctrip.business.hotel.model.HotelLimitInformationModel;
import ctrip.business.hotel.model.HotelOriOrderInformationModel;
import ctrip.business.hotel.model.HotelTinyPriceModel;
import ctrip.business.hotel.model.HotelUserInfoModel;
import ctrip.business.hotel.model.HotelVendorMemberInformationModel;
import ctrip.business.hotel.model.InvoiceDetailInformationOfReadModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * Per the annotation format strings, payEType 0 (PP) is online prepayment and 1 (FG) is payment at
 * the front desk, with the NULL constant as default. subPayType 2 means paying the hotel, and 3
 * means a pay-at-hotel booking converted to prepayment. controlBitMap flags 1, 4, 8 and 16 mark a
 * preferred-deal hotel, an early-morning order, an extended stay and a modified order, and the
 * flags add up, so 20 = 16 + 4 describes a modified early-morning order. The dates are Java
 * Strings although annotated as Date.
 */
public class HotelBookCheckRequest extends CtripBusinessBean implements Cloneable {
/**
 * 版本号
 */
@SerializeField(format="",index=0,length=0,require=true,serverType="",type=SerializeType.Int4)
public int serviceVersion=0;
/**
 * 酒店ID
 */
@SerializeField(format="",index=1,length=0,require=true,serverType="",type=SerializeType.Int10)
public int hotelID=0;
/**
 * 房型ID
 */
@SerializeField(format="",index=2,length=0,require=true,serverType="",type=SerializeType.Int10)
public int roomID=0;
/**
 * 房间标识ID
 */
@SerializeField(format="",index=3,length=0,require=false,serverType="",type=SerializeType.Int10)
public int checkAVID=0;
/**
 * 价格计划ID
 */
@SerializeField(format="",index=4,length=0,require=false,serverType="",type=SerializeType.Dynamic)
public String ratePlanID="";
/**
 * 入住日期
 */
@SerializeField(format="",index=5,length=0,require=true,serverType="",type=SerializeType.Date)
public String checkInDate="";
/**
 * 离店日期
 */
@SerializeField(format="",index=6,length=0,require=true,serverType="",type=SerializeType.Date)
public String checkOutDate="";
/**
 * 预订房间数
 */
@SerializeField(format="",index=7,length=0,require=true,serverType="",type=SerializeType.Int4)
public int roomCount=0;
/**
 * 支付方式
 */
@SerializeField(format="0=PP=网上预付;1=FG=前台现付",index=8,length=0,require=true,serverType="HotelPayType",type=SerializeType.Enum)
public HotelPayTypeEnum payEType=HotelPayTypeEnum.NULL;
/**
 * 子支付方式
 */
@SerializeField(format="1 = 付款给示例旅行;;2 = 付款给酒店;;3 = 现转预付",index=9,length=0,require=true,serverType="",type=SerializeType.Int4)
public int subPayType=0;
/**
 * 映射ID
 */
@SerializeField(format="",index=10,length=0,require=true,serverType="",type=SerializeType.Int10)
public int shadowID=0;
/**
 * 房型价格列表
 */
@SerializeField(format="",index=11,length=0,require=true,serverType="HotelTinyPrice",type=SerializeType.List)
public ArrayList<HotelTinyPriceModel> roomPriceList=new ArrayList<HotelTinyPriceModel>();
/**
 * 房型限制信息
 */
@SerializeField(format="",index=12,length=0,require=false,serverType="HotelLimitInformation",type=SerializeType.NullableClass)
public HotelLimitInformationModel hotelLimitInfoModel=new HotelLimitInformationModel();
/**
 * 原始订单号
 */
@SerializeField(format="",index=13,length=0,require=false,serverType="",type=SerializeType.Dynamic)
public String originalOrderID="";
/**
 * 原始订单号实体
 */
@SerializeField(format="",index=14,length=0,require=false,serverType="HotelOriOrderInformation",type=SerializeType.NullableClass)
public HotelOriOrderInformationModel originalOrderInfoModel=new HotelOriOrderInformationModel();
/**
 * 是否是积分退款
 */
@SerializeField(format="",index=15,length=0,require=true,serverType="",type=SerializeType.Boolean)
public boolean isCouponRefund=false;
/**
 * 控制位
 */
@SerializeField(format="1 = 惠选酒店；;4 = 凌晨订单；;8 = 延住订单;16 = 修改订单;",index=16,length=0,require=true,serverType="",type=SerializeType.Int4)
public int controlBitMap=0;
/**
 * 发票信息
 */
@SerializeField(format="",index=18,length=0,require=false,serverType="InvoiceDetailInformationOfRead",type=SerializeType.NullableClass)
public InvoiceDetailInformationOfReadModel invoiceModel=new InvoiceDetailInformationOfReadModel();
/**
 * 用户信息
 */
@SerializeField(format="",index=19,length=0,require=false,serverType="HotelUserInfo",type=SerializeType.NullableClass)
public HotelUserInfoModel hotelUserInfoModel=new HotelUserInfoModel();
/**
 * 间夜量限制
 */
@SerializeField(format="",index=20,length=0,require=false,serverType="BookingCheckInformation",type=SerializeType.NullableClass)
public BookingCheckInformationModel checkInfoModel=new BookingCheckInformationModel();
/**
 * 无卡担保信息
 */
@SerializeField(format="",index=21,length=0,require=false,serverType="HotelVendorMemberInformation",type=SerializeType.NullableClass)
public HotelVendorMemberInformationModel vendorMemberInfoModel=new HotelVendorMemberInformationModel();
public HotelBookCheckRequest(){
 realServiceCode = "15020102";
}
/**
 * super.clone copies every reference as is, so the steps below give the copy its own price list
 * and nested models instead of sharing the source's.
 */
@Override
public HotelBookCheckRequest clone(){
HotelBookCheckRequest cloneObject = null;
try{
 cloneObject = (HotelBookCheckRequest)super.clone();
 // roomPriceList is reassigned to the result of BeanListCloner.cloneBeans on the original list.
 cloneObject.roomPriceList=BeanListCloner.cloneBeans(this.roomPriceList);
 // Each nested model is a public NullableClass field that can be set to null, so it is cloned only
 // when present. A null stays null because super.clone already copied the null reference.
 if(this.hotelLimitInfoModel != null) cloneObject.hotelLimitInfoModel = this.hotelLimitInfoModel.clone();
 if(this.originalOrderInfoModel != null) cloneObject.originalOrderInfoModel = this.originalOrderInfoModel.clone();
 if(this.invoiceModel != null) cloneObject.invoiceModel = this.invoiceModel.clone();
 if(this.hotelUserInfoModel != null) cloneObject.hotelUserInfoModel = this.hotelUserInfoModel.clone();
 if(this.checkInfoModel != null) cloneObject.checkInfoModel = this.checkInfoModel.clone();
 // The clones run in field order. If one throws, the fields after it in the returned copy still
 // point at the original's models.
 if(this.vendorMemberInfoModel != null) cloneObject.vendorMemberInfoModel = this.vendorMemberInfoModel.clone();
}catch (Exception ex){
// The exception is logged and not rethrown, so no Exception escapes clone.
ExceptionLogger.logException("Exception",ex);
}
// Null only when super.clone itself failed.
return cloneObject;
}
}
