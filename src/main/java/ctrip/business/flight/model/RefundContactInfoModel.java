/*
 * Groups a refund contact's name, phone and comment as dynamic strings at SerializeField indexes 0
 * to 2, all marked require = true and defaulting to empty strings, and provides a clone typed as
 * this class.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 退订联系人属性Model
 * @className RefundContactInfoModel 
 *
 */
public class RefundContactInfoModel extends CtripBusinessBean implements Cloneable{
	
	public RefundContactInfoModel(){
		super();
		// Gives every instance this fixed service code, written after the CtripBusinessBean
		// constructor so it is the value left on the object.
		this.realServiceCode = "10400702";
	}
	
	/** 联系人姓名*/
	@SerializeField(index=0,length = 0,type = SerializeType.Dynamic,require = true,serverType = "",format = "")
	public String contactName = "";
	
	/** 联系人电话*/
	@SerializeField(index=1,length = 0,type = SerializeType.Dynamic,require = true,serverType = "",format = "")
	public String contactPhone = "";
	
	/** 留言*/
	@SerializeField(index=2,length = 0,type = SerializeType.Dynamic,require = true,serverType = "",format = "")
	public String comment = "";

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public RefundContactInfoModel clone() {
		RefundContactInfoModel model = null;
		try
		{
		    model = (RefundContactInfoModel)super.clone();
		}
		catch(Exception e){
			// The failure is logged rather than rethrown, so clone() returns null and callers have
			// to check for it.
			ExceptionLogger.logException("Exception", e );  	
		}
		return model;
	}
}
