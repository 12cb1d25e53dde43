/*
 * Models one refund segment: an int segmentId, a passengerName and a list of RefundServiceModel
 * entries, all marked require = true. Its clone first copies the object through super.clone() and
 * then replaces the list field, so the copy's service list comes from BeanListCloner.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 退订行程段Model
 * @className RefundSegmentModel 
 *
 */
public class RefundSegmentModel extends CtripBusinessBean implements Cloneable{
	
	public RefundSegmentModel(){
		super();
		this.realServiceCode = "10400702";
	}
	
	/** 段ID*/
	@SerializeField(index=0,length = 0,type = SerializeType.Int10,require = true,serverType = "",format = "")
	public int segmentId = 0;
	
	/** 乘机人姓名*/
	@SerializeField(index=1,length = 0,type = SerializeType.Dynamic,require = true,serverType = "",format = "")
	public String passengerName = "";
	
	/** 申请退订服务信息*/
	@SerializeField(index=2,length = 0,type = SerializeType.List,require = true,serverType = "RefundService",format = "")
	public ArrayList<RefundServiceModel> refundServiceList = new ArrayList<RefundServiceModel>();

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public RefundSegmentModel clone() {
		RefundSegmentModel model = null;
		try
		{
		    model = (RefundSegmentModel)super.clone();
		    // Has to follow super.clone() since it writes into model; if cloneBeans throws, model
		    // is already set and is returned after logging, still holding the list super.clone()
		    // gave it.
		    model.refundServiceList = BeanListCloner.cloneBeans(refundServiceList);
		}
		catch(Exception e){
			ExceptionLogger.logException("Exception", e );  	
		}
		return model;
	}
}
