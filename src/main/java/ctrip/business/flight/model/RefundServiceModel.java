/*
 * Describes one requested refund service: serviceType and serviceUser strings plus an int
 * refundCount starting at 0, all require = true at SerializeField indexes 0 to 2, with a clone
 * typed as this class.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 申请退订服务属性Model
 * @className RefundServiceModel 
 *
 */
public class RefundServiceModel extends CtripBusinessBean implements Cloneable{
	
	public RefundServiceModel(){
		super();
		// Shares this service code string with RefundContactInfoModel, RefundSegmentModel and
		// RelevanceOrderInformationModel.
		this.realServiceCode = "10400702";
	}
	
	/** 服务类型*/
	@SerializeField(index=0,length = 0,type = SerializeType.Dynamic,require = true,serverType = "",format = "")
	public String serviceType = "";
	
	/** 服务的使用人*/
	@SerializeField(index=1,length = 0,type = SerializeType.Dynamic,require = true,serverType = "",format = "")
	public String serviceUser = "";
	
	/** 服务的使用张数*/
	@SerializeField(index=2,length = 0,type = SerializeType.Int4,require = true,serverType = "",format = "")
	public int refundCount = 0;

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public RefundServiceModel clone() {
		RefundServiceModel model = null;
		try
		{
		    model = (RefundServiceModel)super.clone();
		}
		catch(Exception e){
			ExceptionLogger.logException("Exception", e );  	
		}
		// Null when super.clone() threw; the exception has already been logged above.
		return model;
	}
}
