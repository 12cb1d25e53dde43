/*
 * Request bean for creating a direct-sale train order, a second form of the order call with its
 * own service code. Its fields hold the version, a BasicOperateTypeEnum operation starting at
 * NULL, the old order id and a ticket id. They also hold invoice and insurance flags with their
 * delivery and insurance models, a contact model, sale package and passenger lists, the ticket and
 * station model, and an alternative seat. Unlike TrainOrderCreateRequest it names explicit
 * SerializeType widths such as Int4 and Int10 with length 0. Ten of its thirteen fields are
 * require=true; deliveryInfoModel, insuranceModel and alternativeSeat are not.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicContactInformationModel;
import ctrip.business.basicModel.BasicPassengerModel;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.train.model.TrainDeliveryInformationModel;
import ctrip.business.train.model.TrainInsuranceInformationModel;
import ctrip.business.train.model.TrainSalePackageCountInformationModel;
import ctrip.business.train.model.TrainTicketInformationModel;

import java.util.ArrayList;

/**创建火车订单-直销
 * @file TrainOrderCreateV2Request.java
 */
public class TrainOrderCreateV2Request extends CtripBusinessBean implements Cloneable
{

	/**版本号。	*/
	@SerializeField(index = 0,length=0,require = true,format="",serverType="Int32",type=SerializeType.Int4)
	public int 	serviceVersion = 0;
	
	/**操作类型	*/
	@SerializeField(index = 1,length=0,require = true,format="",serverType="BasicOperateType",type=SerializeType.Enum)
	public BasicOperateTypeEnum operateType = BasicOperateTypeEnum.NULL;
	
	/**订单号，取消旧单，创建新单时所需。	*/
	@SerializeField(index = 2,length=0,require = true,format="",serverType="Int32",type=SerializeType.Int10)
	public int 	orderID = 0;
	
	/**车票Id。	*/
	@SerializeField(index = 3,length=0,require = true,format="",serverType="Int32",type=SerializeType.Int10)
	public int 	ticketId = 0;
	
	/**是否需要发票。是：true 否：false	*/
	@SerializeField(index = 4,length=0,require = true,format="",serverType="Boolean",type=SerializeType.Boolean)
	public boolean 	isNeedInvoice = false;
	
	/**发票邮寄信息描述	*/
	@SerializeField(index = 5,length=0,require = false,format="",serverType="TrainDeliveryInformation",type=SerializeType.NullableClass)
	public TrainDeliveryInformationModel 	deliveryInfoModel = new TrainDeliveryInformationModel();	
	
	/**联系人信息描述	*/
	@SerializeField(index = 6,length=0,require = true,format="",serverType="BasicContactInformation",type=SerializeType.NullableClass)
	public BasicContactInformationModel 	contactModel = new BasicContactInformationModel();

	/**是否需要保险购买。是：true 否：false	*/
	@SerializeField(index = 7,length=0,require = true,format="",serverType="Boolean",type=SerializeType.Boolean)
	public boolean 	isNeedInsurance = false;
	
	/**保险信息描述	*/
	@SerializeField(index = 8,length=0,require = false,format="",serverType="TrainInsuranceInformation",type=SerializeType.NullableClass)
	public TrainInsuranceInformationModel 	insuranceModel = new TrainInsuranceInformationModel();
	
	/**火车套票信息  列表	*/
	@SerializeField(index = 9,length=0,require = true,format="",serverType="TrainSalePackageCountInformation",type=SerializeType.List)
	public ArrayList<TrainSalePackageCountInformationModel> 	salePackageList = new ArrayList<TrainSalePackageCountInformationModel>();

	/**乘客信息列表		*/
	@SerializeField(index = 10,length=0,require = true,format="",serverType="BasicPassenger",type=SerializeType.List)
	public ArrayList<BasicPassengerModel> 		passengerList 	= new ArrayList<BasicPassengerModel>();
	
	/**车次信息(包含站点描述)	*/
	@SerializeField(index = 11,length=0,require = true,format="",serverType="TrainTicketInformation",type=SerializeType.NullableClass)
	public TrainTicketInformationModel 	stationModel = new TrainTicketInformationModel();

	/**备用座位。	*/
	@SerializeField (index = 12,length=0,require = false,format="",serverType="String",type=SerializeType.Dynamic)
	public String 	alternativeSeat = "";
	

	/**
	 * Follows the same deep-copy pattern as TrainOrderCreateRequest.clone. It takes the superclass
	 * copy, clones the delivery, contact, insurance and station models when non-null, and runs
	 * both lists through BeanListCloner.
	 */
	@Override
    public TrainOrderCreateV2Request clone() {
		// Null until super.clone succeeds, so a caller gets null back if that call throws.
		TrainOrderCreateV2Request sObj = null;
        try {
            // operateType is an enum constant and alternativeSeat a String, so both are kept from
            // the superclass copy without further work.
            sObj = (TrainOrderCreateV2Request) super.clone();
            // Optional delivery and insurance models are null-guarded the same way as the required
            // contact and station models, so a null model stays null in the copy.
            if (deliveryInfoModel != null) sObj.deliveryInfoModel = this.deliveryInfoModel.clone();
            if (contactModel != null) sObj.contactModel = this.contactModel.clone();
			if (insuranceModel != null) sObj.insuranceModel = this.insuranceModel.clone();
            // Both lists are handed to BeanListCloner with no null check, and the copy takes
            // whatever lists that helper returns.
            sObj.salePackageList = BeanListCloner.cloneBeans(this.salePackageList);
            sObj.passengerList = BeanListCloner.cloneBeans(this.passengerList);
            if (stationModel != null) sObj.stationModel = this.stationModel.clone();
        }
        catch (Exception e) {
            // Logged and swallowed; an exception after super.clone leaves the later fields holding
            // the references super.clone gave them.
            ExceptionLogger.logException("Exception", e);
        }
        return sObj;
    }

	/**
	 * constructor
	 */
	public TrainOrderCreateV2Request()
	{	
		// TrainOrderCreateV2Response uses the same code, and it differs from the code in
		// TrainOrderCreateRequest.
		this.realServiceCode = "25100602";
	}
}
