/*
 * Request bean for placing a train ticket order. It carries a version, an operation type and an
 * order id, then nested payment, invoice, contact, insurance and station models, a passenger list,
 * the train name, a flag and an extension string. Every field is public and carries SerializeField
 * metadata, with indexes running 0 to 11 in declaration order. The constructor fixes
 * realServiceCode. clone returns a copy whose nested models and passenger list are replaced by
 * their own clones.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.train.model.ContactInfoModel;
import ctrip.business.train.model.InsuranceInformationModel;
import ctrip.business.train.model.InvoiceInfoModel;
import ctrip.business.train.model.StationInfoModel;
import ctrip.business.train.model.TicketPayInformationModel;
import ctrip.business.train.model.TrainPassengerModel;

import java.util.ArrayList;

/**火车票下单
 * @file TrainOrderCreateRequest.java
 */
public class TrainOrderCreateRequest extends CtripBusinessBean implements Cloneable
{

	/*版本号。
	*/
	@SerializeField(index = 0,length=4,require = true,format="",serverType="Int32",type=SerializeType.Default)
	public int 	serviceVersion = 0;
			
	/*操作类型。
	*/
	@SerializeField(index = 1,length=4,require = false,format="",serverType="Int32",type=SerializeType.Default)
	public int 	operateType = 0;

	/*订单号，取消旧单，创建新单时所需。
	*/
	@SerializeField(index = 2,length=10,require = false,format="",serverType="Int32",type=SerializeType.Default)
	public int 	orderId = 0;

	/*付款信息描述
	*/
	@SerializeField(index = 3,length=0,require = false,format="",serverType="TicketPayInformation",type=SerializeType.NullableClass)
	public TicketPayInformationModel 	payModel = new TicketPayInformationModel();

	/*发票信息描述
	*/
	@SerializeField(index = 4,length=0,require = false,format="",serverType="InvoiceInfo",type=SerializeType.NullableClass)
	public InvoiceInfoModel 	invoiceModel = new InvoiceInfoModel();

	/*联系人信息描述
	*/
	@SerializeField(index = 5,length=0,require = false,format="",serverType="ContactInfo",type=SerializeType.NullableClass)
	public ContactInfoModel 	contactModel = new ContactInfoModel();

	/*保险信息描述
	*/
	@SerializeField(index = 6,length=0,require = false,format="",serverType="InsuranceInformation",type=SerializeType.NullableClass)
	public InsuranceInformationModel 	insuranceModel = new InsuranceInformationModel();

	/*乘客信息描述
	*/
	@SerializeField(index = 7,length=0,require = false,format="",serverType="TrainPassenger",type=SerializeType.List)
	public ArrayList<TrainPassengerModel> 	passengerList = new ArrayList<TrainPassengerModel>();

	/*车次号
	*/
	@SerializeField(index = 8,length=0,require = false,format="",serverType="String",type=SerializeType.Dynamic)
	public String 	trainName = "";

	/*站点描述
	*/
	@SerializeField(index = 9,length=0,require = false,format="",serverType="StationInfo",type=SerializeType.NullableClass)
	public StationInfoModel 	stationModel = new StationInfoModel();

	/**
	 * Required Int32 at index 10 with length 10, starting at 0; only this field and serviceVersion
	 * are marked require=true in this request.
	 */
	@SerializeField(index = 10,length=10,require = true,format="",serverType="Int32",type=SerializeType.Default)
	public int 	flag = 0;

	/*扩展字段
	*/
	@SerializeField(index = 11,length=0,require = false,format="",serverType="String",type=SerializeType.Dynamic)
	public String 	extention = "";
	

	/**
	 * Builds the copy from super.clone, then swaps each non-null nested model and the passenger
	 * list for clones so the copy does not hold this object's instances; on any exception it logs
	 * and returns whatever sObj holds at that moment.
	 */
	@Override
    public TrainOrderCreateRequest clone() {
		// Stays null if super.clone throws, so a caller can get null back.
		TrainOrderCreateRequest sObj = null;
        try {
            // Primitive and String fields such as orderId, flag and trainName stay as super.clone
            // produced them; Strings are immutable, so sharing them cannot carry changes between
            // the two objects.
            sObj = (TrainOrderCreateRequest) super.clone();
            // Each nested model is cloned only when present, so a null field stays null in the
            // copy instead of raising NullPointerException.
            if (payModel != null) sObj.payModel = this.payModel.clone();
            if (invoiceModel != null) sObj.invoiceModel = this.invoiceModel.clone();
            if (contactModel != null) sObj.contactModel = this.contactModel.clone();
            if (insuranceModel != null) sObj.insuranceModel = this.insuranceModel.clone();
            // The passenger list goes to BeanListCloner.cloneBeans with no null check, and the
            // copy takes whatever list that helper returns.
            sObj.passengerList = BeanListCloner.cloneBeans(this.passengerList);
            if (stationModel != null) sObj.stationModel = this.stationModel.clone();
        }
        catch (Exception e) {
            // Failures are logged, not rethrown; if one happens after super.clone, the returned
            // copy has only the fields handled before that point replaced.
            ExceptionLogger.logException("Exception", e);
        }
        return sObj;
    }

	/**
	 * constructor
	 */
	public TrainOrderCreateRequest()
	{	
		// TrainOrderCreateResponse sets this same realServiceCode, so request and response share
		// one service code.
		this.realServiceCode = "25100601";
	}
}
