/*
 * Gathers a temporary order: trip type (1 one-way, 2 round trip, 4 multi-trip), total price,
 * anonymity and invoice flags, invoices, contact, passengers and per-segment passenger settings.
 * Trip type, price, both flags and the passenger list are marked require=true. clone() copies the
 * bean, then replaces the invoice list, the contact bean, the passenger list and the settings list
 * with copies, in field order.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicContactInformationModel;
import ctrip.business.basicModel.BasicInvoiceInformationModel;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 临时订单信息
 *
 */
public class FlightOrderTempInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 无参构造
	 */
	public FlightOrderTempInformationModel(){
		// Same service code string as FlightPassengerSettingModel and
		// FlightPriceDetailInformationModel; this model holds a list of the former.
		realServiceCode = "13001601";
	}

	/**
	 * 航程类型
	 */
	@SerializeField(format="1=OW=单程;2=RT=往返程;4=MT=多程", index=0, length=0, require=true, serverType="FlightTripType", type=SerializeType.Enum)
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

	/**
	 * 订单总价
	 */
	@SerializeField(format="", index=1, length=0, require=true, serverType="", type=SerializeType.Price)
	public PriceType price = new PriceType();

	/**
	 * 是否匿名购买
	 */
	@SerializeField(format="", index=2, length=0, require=true, serverType="", type=SerializeType.Boolean)
	public boolean isAnonymous = false;
	
	/**
	 * 是否需要发票
	 */
	@SerializeField(format="", index=3, length=0, require=true, serverType="", type=SerializeType.Boolean)
	public boolean isNeedInvoice = false;

	/**
	 * 订单发票信息集合
	 */
	@SerializeField(format="", index=4, length=0, require=false, serverType="BasicInvoiceInformation", type=SerializeType.List)
	public ArrayList<BasicInvoiceInformationModel> invoiceList = new ArrayList<BasicInvoiceInformationModel>();    
	/**
	 * 联系人信息
	 */
	@SerializeField(format="", index=5, length=0, require=false, serverType="BasicContactInformation", type=SerializeType.NullableClass)
	public BasicContactInformationModel contactInfoModel = new BasicContactInformationModel();

	/**
	 * 乘机人集合
	 */
	@SerializeField(format="", index=6, length=0, require=true, serverType="FlightIntlBasicPassenger", type=SerializeType.List)
	public ArrayList<FlightIntlBasicPassengerModel> passengerList = new ArrayList<FlightIntlBasicPassengerModel>();

	/**
	 * 乘客分程设置信息集合
	 */
	@SerializeField(format="", index=7, length=0, require=false, serverType="FlightPassengerSetting", type=SerializeType.List)
	public ArrayList<FlightPassengerSettingModel> passengerSettingList = new ArrayList<FlightPassengerSettingModel>();


	/**
	 * 克隆自己
	 */
	@Override
	public FlightOrderTempInformationModel clone(){
		FlightOrderTempInformationModel model = null;

		try{
			model = (FlightOrderTempInformationModel)super.clone();
			
			// Lists go to BeanListCloner without a null check, unlike the contact bean below.
			model.invoiceList = BeanListCloner.cloneBeans(invoiceList);

			// contactInfoModel is a NullableClass field; when it is null the copy keeps the value
			// super.clone() gave it.
			if(contactInfoModel != null)
				model.contactInfoModel = contactInfoModel.clone();

			// The passenger and setting lists are copied last; if either call throws, the earlier
			// replacements stay in the returned model.
			model.passengerList = BeanListCloner.cloneBeans(passengerList);
			model.passengerSettingList = BeanListCloner.cloneBeans(passengerSettingList);
		}catch(Exception e){
			// The error is logged and swallowed; a failure inside super.clone() leaves model null.
			ExceptionLogger.logException("Exception", e);
		}

		return model;
	}
}
