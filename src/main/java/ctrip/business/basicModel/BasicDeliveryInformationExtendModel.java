/*
 * Adds a required delivery fee and a required list of payment options to delivery information.
 * clone copies the bean and then sets the copy's payList to the list returned by
 * BeanListCloner.cloneBeans. BasicDeliveryInformationV2Model relies on this when it clones its
 * extendInfoModel.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class BasicDeliveryInformationExtendModel extends CtripBusinessBean implements Cloneable
{
    public BasicDeliveryInformationExtendModel()
    {
        super();

        this.realServiceCode = "13001601";
    }

    @SerializeField(type = SerializeType.Price, format = "", serverType = "", index = 0, require = true, length = 0)
    public PriceType sendFee = new PriceType();

    @SerializeField(type = SerializeType.List, format = "", serverType = "BasicDeliveryPayInformation", index = 1, require = true, length = 0)
    public ArrayList<BasicDeliveryPayInformationModel> payList = new ArrayList<BasicDeliveryPayInformationModel>();

    @Override
    public BasicDeliveryInformationExtendModel clone()
    {
    	BasicDeliveryInformationExtendModel oModel = null;
    	
    	try {
    		oModel = (BasicDeliveryInformationExtendModel) super.clone();
    		// oModel is assigned before this call. If cloneBeans throws, the copy is returned with
    		// the payList that super.clone left in it, not null.
    		oModel.payList = BeanListCloner.cloneBeans(this.payList);//对象深克隆
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}

    	return oModel;
    }

}
