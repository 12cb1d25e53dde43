/*
 * Describes one special-service request with four optional dynamic strings, type, name, user and
 * argument, at SerializeField indexes 0 to 3, each starting as an empty string. The clone method
 * returns a typed copy, or null if the superclass clone fails.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 特殊服务请求Model
 * @className TicketSpecialServiceModel 
 * 
 *
 */
public class TicketSpecialServiceModel extends CtripBusinessBean implements Cloneable{
	
	public TicketSpecialServiceModel(){
		super();
		// Fixed service code, the same one TicketPaymentModel sets.
		this.realServiceCode = "10400902";
	}
	
	/** 特殊服务类型*/
	@SerializeField(index=0,length = 0,type = SerializeType.Dynamic,require = false,serverType = "",format = "")
	public String serviceType = "";
	
	/** 特殊服务名称*/
	@SerializeField(index=1,length = 0,type = SerializeType.Dynamic,require = false,serverType = "",format = "")
	public String serviceName = "";
	
	/** 特殊服务的使用人*/
	@SerializeField(index=2,length = 0,type = SerializeType.Dynamic,require = false,serverType = "",format = "")
	public String serviceUser = "";
	
	/** 特殊服务备注*/
	@SerializeField(index=3,length = 0,type = SerializeType.Dynamic,require = false,serverType = "",format = "")
	public String serviceArgument = "";

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public TicketSpecialServiceModel clone() {
		TicketSpecialServiceModel model = null;
		try
		{
		    model = (TicketSpecialServiceModel)super.clone();
		}
		catch(Exception e){
			// Logging here swallows the failure, which is why the method can return null.
			ExceptionLogger.logException("Exception", e );  	
		}
		return model;
	}
}
