/*
 * Links a related order by a long orderId, serialized as Int20, and an orderType held as a
 * BasicPassengerTypeEnum whose annotation format maps the numbers 0 to 4 onto labelled values;
 * both fields are required. A new instance starts with orderId 0 and orderType NULL, and clone
 * returns a typed copy or null on failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 关联订单资料Model
 * @className RelevanceOrderInformationModel 
 *
 */
public class RelevanceOrderInformationModel extends CtripBusinessBean implements Cloneable{
	
	public RelevanceOrderInformationModel(){
		super();
		// Written after super() so this fixed code is what each instance keeps.
		this.realServiceCode = "10400702";
	}
	
	/** 关联订单号*/
	@SerializeField(index=0,length = 0,type = SerializeType.Int20,require = true,serverType = "",format = "")
	public long orderId = 0L;
	
	/** 订单类型*/
	@SerializeField(index=1,length = 0,type = SerializeType.Enum,require = true,serverType = "BasicPassengerType",format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人")
	public BasicPassengerTypeEnum orderType = BasicPassengerTypeEnum.NULL;

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public RelevanceOrderInformationModel clone() {
		RelevanceOrderInformationModel model = null;
		try
		{
		    model = (RelevanceOrderInformationModel)super.clone();
		}
		catch(Exception e){
			ExceptionLogger.logException("Exception", e );  	
		}
		return model;
	}
}
