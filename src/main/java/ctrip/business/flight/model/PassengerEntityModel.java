/*
 * Represents one passenger within an order: name, nationality, credential name and number, and
 * insurance policy number, fee, quantity and amount, plus lists of ticket entries and flight
 * package entries. The fee is a String with a Decimal serverType, while the amount is a PriceType.
 * Every field is optional for the serializer. Unlike the flat models in this package, clone
 * overwrites both list fields with the results of BeanListCloner.cloneBeans instead of keeping
 * what super.clone() produced.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**      * 功能描述：乘机人信息数据对象  */ 
public class PassengerEntityModel  extends CtripBusinessBean implements Cloneable
{ 
	public PassengerEntityModel()
	{
		super();
		this.realServiceCode = "10200301";
	}
    		
	/** 
	 * 乘机人名称 
	 */ 
	@SerializeField(index=0, length=32, require=false,serverType="String" , type=SerializeType.Default , format="")
	public String passengerName = "";
		
	/** 
	 * 国籍 
	 */ 
	@SerializeField(index=1, length=32, require=false,serverType="String" , type=SerializeType.Default , format="")
	public String nationality = "";
		
	/** 
	 * 证件名称 
	 */ 
	@SerializeField(index=2, length=32, require=false,serverType="String" , type=SerializeType.Default , format="")
	public String iDCard = "";
		
	/** 
	 * 证件号 
	 */ 
	@SerializeField(index=3, length=24, require=false,serverType="String" , type=SerializeType.Default , format="")
	public String iDCardNo = "";
		
	/** 
	 * 保单号 
	 */ 
	@SerializeField(index=4, length=0, require=false,serverType="" , type=SerializeType.Dynamic , format="")
	public String insuranceNo = "";
		
	/** 
	 * 保险费 
	 */ 
	@SerializeField(index=5, length=8, require=false,serverType="Decimal" , type=SerializeType.Default , format="")
	public String insuranceFee = "";
		
	/** 
	 * 保险数量 
	 */ 
	@SerializeField(index=6, length=4, require=false,serverType="Int32" , type=SerializeType.Default , format="")
	public int insuranceQuantity = 0;
		
	/** 
	 * 保险费用 
	 */ 
	@SerializeField(index=7, length=8, require=false,serverType="Decimal" , type=SerializeType.Default , format="")
	public PriceType insuranceAmount = new PriceType();
		
	/** 
	 * 机票信息 
	 */ 
	@SerializeField(index=8, length=0, require=false,serverType="FlightTicketInformation" , type=SerializeType.List , format="")
	public ArrayList<FlightTicketInformationModel> ticketNumberInfoList = new ArrayList<FlightTicketInformationModel>();
		
	/** 
	 * 航班包产品信息 
	 */ 
	@SerializeField(index=9, length=0, require=false,serverType="FlightPassengerPackageDisplay" , type=SerializeType.List , format="")
	public ArrayList<FlightPassengerPackageDisplayModel> flightPackageList = new ArrayList<FlightPassengerPackageDisplayModel>();
		
	@Override
	public PassengerEntityModel clone() {
		PassengerEntityModel _result = null;
		try {
			_result = (PassengerEntityModel)super.clone();			
			// The list reference copied by super.clone() is overwritten with what cloneBeans
			// returns for the source list. flightPackageList gets the same treatment on the next
			// line.
			_result.ticketNumberInfoList = BeanListCloner.cloneBeans(ticketNumberInfoList);
			_result.flightPackageList = BeanListCloner.cloneBeans(flightPackageList);
			
		} catch (Exception e) {
			// _result is assigned at the super.clone() step, so if a cloneBeans call throws, the
			// copy is returned partly built after logging, and its lists may still be the
			// source's. Null comes back only when super.clone() itself fails.
			ExceptionLogger.logException("Exception",e);
		}
		return _result;
	}
}
