/*
 * Holds a contact name and phone, both required, an optional comment, a confirmOption string whose
 * serverType is Int32 and whose format lists 1 and 2, and an optional nested
 * FlightInlandChangeDateInformationModel of type NullableClass. The field initializer creates the
 * nested model up front, and clone gives the copy a fresh one through the nested model's own clone
 * method.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 退票变更联系人资料及日期资料
 * @className TicketContactInfoModel 
 *
 */
public class TicketContactInfoModel extends CtripBusinessBean implements Cloneable{
	
	public TicketContactInfoModel(){
		super();
		// Same service code as TicketChangeInfoModel.
		this.realServiceCode = "10400801";
	}

	/** 联系人*/
	@SerializeField(index=0,length = 0,type = SerializeType.Dynamic,require = true,serverType = "String",format = "")
	public String contactName = "";
	
	/** 联系电话*/
	@SerializeField(index=1,length = 0,type = SerializeType.Dynamic,require = true,serverType = "String",format = "")
	public String contactPhone = "";
	
	/** 备注信息*/
	@SerializeField(index=2,length = 0,type = SerializeType.Dynamic,require = false,serverType ="String",format = "")
	public String comment = "";
	
	/** 回电服务时间*/
	@SerializeField(index=3,length = 0,type = SerializeType.Dynamic,require = false,serverType = "Int32",format = "1：白天联系;2：其他时间")
	public String confirmOption = "";
	
	/** 日期变更信息*/
	@SerializeField(index=4,length = 0,type = SerializeType.NullableClass,require = false,serverType = "FlightInlandChangeDateInformation",format = "")
	public FlightInlandChangeDateInformationModel dateInfoModel = new FlightInlandChangeDateInformationModel();

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public TicketContactInfoModel clone() {
		TicketContactInfoModel model = null;
		try
		{
		    model = (TicketContactInfoModel)super.clone();
		    // Skips the nested clone when dateInfoModel is null, which its NullableClass type
		    // allows, so cloning never dereferences a missing date model.
		    if(dateInfoModel != null){
		    	model.dateInfoModel = dateInfoModel.clone();
		    }
		}
		catch(Exception e){
			ExceptionLogger.logException("Exception", e );  	
		}
		return model;
	}
}
