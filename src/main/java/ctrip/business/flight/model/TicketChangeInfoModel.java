/*
 * Wraps one nested FlightInlandChangeSegmentModel, serialized as an optional Class field and
 * created up front by the field initializer, and clones that nested model along with itself.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 退票变更申请资料
 * @className TicketChangeInfoModel 
 *
 */
public class TicketChangeInfoModel extends CtripBusinessBean implements Cloneable{
	
	public TicketChangeInfoModel(){
		super();
		this.realServiceCode = "10400801";
	}
	
	/** 变更行程资料*/
	@SerializeField(index=0,length = 0,type = SerializeType.Class,require = false,serverType = "FlightInlandChangeSegment",format = "")
	public FlightInlandChangeSegmentModel changeSegmentModel = new FlightInlandChangeSegmentModel();

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public TicketChangeInfoModel clone() {
		TicketChangeInfoModel model = null;
		try
		{
		    model = (TicketChangeInfoModel)super.clone();
		    // The null check lets a model whose changeSegmentModel was set to null still clone
		    // without a NullPointerException; the copy then keeps whatever super.clone() put
		    // there.
		    if(changeSegmentModel != null){
		    	model.changeSegmentModel = changeSegmentModel.clone();
		    }
		}
		catch(Exception e){
			ExceptionLogger.logException("Exception", e );  	
		}
		return model;
	}
}
