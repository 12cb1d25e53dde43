/*
 * Describes the delivery status of one shipment: invoice ID, status code, a provider status
 * string, delivery time, logistics ID, service provider code and name, and a list of
 * ExpressStatusStepModel steps. The constructor sets service code 95007001, which
 * ExpressStatusQueryInformationModel also uses. clone copies the bean through super.clone and then
 * assigns the list returned by BeanListCloner.cloneBeans to the copy.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @描述 物流追踪
 */
public class ExpressStatusInformationModel extends CtripBusinessBean implements Cloneable {
	
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String deliveryInvoiceID = "";
	
	/**
	 * The format gives 1 for printed but not yet sent and 2 for sent; the default 0 is neither.
	 */
	@SerializeField(format = "1 = 已打印未寄出;2 = 已寄出", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int deliveryStatus = 0;
	
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String deliveryProviderStatus = "";
	
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String deliveryTime = "";
	
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long logisticID = 0;
	
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String serviceProvider = "";
	
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String serviceProviderName = "";
	
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "ExpressStatusStep", type = SerializeType.List)
	public ArrayList<ExpressStatusStepModel> stepList = new ArrayList<ExpressStatusStepModel>();
	
	public ExpressStatusInformationModel() {
		super();
		realServiceCode = "95007001";
	}
	
	@Override
	public ExpressStatusInformationModel clone() {
		ExpressStatusInformationModel model = null;
		
		try {
			model = (ExpressStatusInformationModel)super.clone();
			// If this call throws, the copy already made is returned with the list reference
			// super.clone gave it, rather than null.
			model.stepList = BeanListCloner.cloneBeans(stepList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return model;
	}
}
