/*
 * Version-two delivery information: an optional delivery type, a display name, a list of delivery
 * sites and a nested extension holding a fee and payment options. clone copies the bean, replaces
 * siteList with the result of BeanListCloner.cloneBeans, and replaces extendInfoModel with its own
 * clone. That nested clone in turn re-clones its payList, so both lists in the copy come from
 * BeanListCloner.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class BasicDeliveryInformationV2Model extends CtripBusinessBean implements Cloneable
{
    public BasicDeliveryInformationV2Model()
    {
        super();

        this.realServiceCode = "10200602";
    }

    /**
     * In this format the entries read number=name=label, and there is no entry for 0.
     */
    @SerializeField(type = SerializeType.Enum, format = "1=PJN=不需要配送(不需要报销凭证);2=PJS=邮寄配送(平邮，邮寄报销凭证);4=SND=市内配送;8=GET=市内自取;16=AIR=机场自取;32=EMS=EMS邮递", serverType = "BasicDeliveryType", require = false, index = 0, length = 0)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;
    
    @SerializeField(type = SerializeType.Dynamic, format = "", serverType = "", require = false, index = 1, length = 0)
    public String deliveryName = "";
    
    @SerializeField(type = SerializeType.List, format = "", serverType = "BasicDeliverySiteV2", index = 2, require = false, length = 0)
    public ArrayList<BasicDeliverySiteV2Model> siteList = new ArrayList<BasicDeliverySiteV2Model>();
    
    @SerializeField(type = SerializeType.NullableClass, format = "", serverType = "BasicDeliveryInformationExtend", index = 3, require = false, length = 0)
    public BasicDeliveryInformationExtendModel extendInfoModel = new BasicDeliveryInformationExtendModel();

    @Override
    public BasicDeliveryInformationV2Model clone()
    {
    	BasicDeliveryInformationV2Model oModel = null;
    	
    	try {
    		oModel = (BasicDeliveryInformationV2Model) super.clone();
    		// This runs before the extension step. If it throws, the extension is not cloned, and
    		// the copy keeps the extendInfoModel reference that super.clone produced.
    		oModel.siteList = BeanListCloner.cloneBeans(this.siteList);//对象深克隆
    		
    		// A null extension stays null in the copy. A failed nested clone also yields null,
    		// because BasicDeliveryInformationExtendModel.clone returns null after logging.
    		if (this.extendInfoModel != null) {
    			oModel.extendInfoModel = this.extendInfoModel.clone();
    		}
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
    	return oModel;
    }

}
