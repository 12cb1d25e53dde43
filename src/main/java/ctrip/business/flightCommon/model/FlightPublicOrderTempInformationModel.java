/*
 * Gathers what an order draft needs: trip type, quote type, price, anonymous and invoice flags,
 * invoice list, contact details, passengers as FlightPublicBasicPassengerModel, and per-passenger
 * settings. The quote type is an int whose format string lists 1 adult, 2 child, 3 infant. Trip
 * type, quote type, price, both flags and the passenger list are marked required. clone copies
 * through the superclass, rebuilds the invoice list, clones the contact model when present, then
 * rebuilds the passenger and setting lists. price is never reassigned, so the copy has whatever
 * super.clone gives it.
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
 * 机票订单信息
 *
 */
@SuppressWarnings("all")
public class FlightPublicOrderTempInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 行程类型
	 */
	@SerializeField( type = SerializeType.Enum, require = true, format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 0,length=0,serverType = "FlightTripType")
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
	
	/**
	 * 报价类型
	 */
	@SerializeField( type = SerializeType.Int4, require = true,format = "1=成人;2=儿童;3=婴儿",index = 1,length = 0,serverType = "")
	public int orderType = 0;
	
	/**
	 * 乘机人价格信息
	 */
	@SerializeField( type = SerializeType.Price, require = true,format = "",index = 2,length = 0,serverType = "")
	public PriceType price = new PriceType();
	
	/**
	 * 是否匿名用户
	 */
	@SerializeField( type = SerializeType.Boolean, require = true,format = "",index = 3,length = 0,serverType = "")
	public boolean isAnonymous = false;
	
	/**
	 * 是否需要发票
	 */
	@SerializeField( type = SerializeType.Boolean, require = true,format = "",index = 4,length = 0,serverType = "")
	public boolean isNeedInvoice = false;
	
	/**
	 * 发票信息
	 */
	@SerializeField( type = SerializeType.List, require = false,format = "",index = 5,length = 0,serverType = "BasicInvoiceInformation")
	public ArrayList<BasicInvoiceInformationModel> invoiceList = new ArrayList<BasicInvoiceInformationModel>();
	
	/**
	 * 联系人信息
	 */
	@SerializeField( type = SerializeType.NullableClass, require = false,format = "",index = 6,length = 0,serverType = "BasicContactInformation")
	public BasicContactInformationModel contactInfoModel = new BasicContactInformationModel();
	
	/**
	 * 乘机人信息
	 */
	@SerializeField( type = SerializeType.List, require = true,format = "",index = 7,length = 0,serverType = "FlightPublicBasicPassenger")
	public ArrayList<FlightPublicBasicPassengerModel> passengerList = new ArrayList<FlightPublicBasicPassengerModel>();
	
	/**
	 * 乘机人设置信息
	 */
	@SerializeField( type = SerializeType.List, require = false,format = "",index = 8,length = 0,serverType = "FlightPassengerSetting")
	public ArrayList<FlightPassengerSettingModel> passengerSettingList = new ArrayList<FlightPassengerSettingModel>();
	
	
	/**
	 * 构造函数
	 */
	public FlightPublicOrderTempInformationModel() {
		// Sets the service code shared with the flight detail models; the lists and contact model
		// come from the field initialisers.
		realServiceCode = "13001601";
	}



	
	@Override
	public FlightPublicOrderTempInformationModel clone() {
		FlightPublicOrderTempInformationModel other = null;
		
		try {
			// Every later step reassigns a field on this copy, so it must exist first.
			other = (FlightPublicOrderTempInformationModel) super.clone();
			// The invoice list is swapped for the list BeanListCloner.cloneBeans returns.
			other.invoiceList = BeanListCloner.cloneBeans(invoiceList );

			// contactInfoModel is public and may be set to null; the check then skips cloning,
			// leaving the copy's field null as well.
			if(contactInfoModel != null)
			{
				other.contactInfoModel = contactInfoModel.clone();
			}
			// The entries are FlightPublicBasicPassengerModel objects, whose own clone rebuilds
			// each passenger's frequent-flyer list.
			other.passengerList = BeanListCloner.cloneBeans(passengerList );

			// Last step: if any earlier step throws, this list keeps the reference super.clone
			// gave it.
			other.passengerSettingList = BeanListCloner.cloneBeans(passengerSettingList );

		} catch (Exception ex) {
			// Exceptions are logged, not thrown. The result is null if super.clone failed, or a
			// partly rebuilt copy if a later step failed.
			ExceptionLogger.logException("Exception", ex);
		}
		
		return other;
	}
}
