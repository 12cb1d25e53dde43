/*
 * Holds one delivery option for an international flight order as SerializeField-tagged fields: the
 * delivery method, its name, a list of delivery sites and an optional extension object. The method
 * format lists the codes 1, 2, 4, 8, 16 and 32, each a power of two. clone starts from the shallow
 * copy made by super.clone. It then replaces the site list through BeanListCloner and, when one is
 * present, the extension object through its own clone.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.flight.model.FlightDeliveryInformationExtendModel;
import ctrip.business.flight.model.FlightDeliverySiteV2Model;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 
 * 国际配送信息
 */
public class FlightIntlDeliveryInformationModel extends CtripBusinessBean
implements Cloneable {
	/**
	 * Every new instance gets the inherited realServiceCode set to the same fixed code string that
	 * every model shown here uses.
	 */
	public FlightIntlDeliveryInformationModel() {
		realServiceCode = "13001601";
	}

	/**
	 * 配送方式
	 */
	@SerializeField(format = "1=PJN=不需要配送(不需要报销凭证) ;2=PJS=邮寄配送(平邮，邮寄报销凭证) ;4=SND=市内配送 ;8=GET=市内自取 ;16=AIR=机场自取 ;32=EMS=EMS邮递", index = 0, length = 0, require = true, serverType = "BasicDeliveryType", type = SerializeType.Enum)
	public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;

	/**
	 * 配送名称
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String deliveryName = "";

	/**
	 * 配送点信息
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "FlightDeliverySiteV2", type = SerializeType.List)
	public ArrayList<FlightDeliverySiteV2Model> siteList = new ArrayList<FlightDeliverySiteV2Model>();

	/**
	 * 扩展信息
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightDeliveryInformationExtend", type = SerializeType.NullableClass)
	public FlightDeliveryInformationExtendModel extendInfoModel = new FlightDeliveryInformationExtendModel();

	@Override
	public FlightIntlDeliveryInformationModel clone() {
		FlightIntlDeliveryInformationModel result = null;
		try {
			// super.clone copies field by field, so at this point the site list and the extension
			// object are still the original's objects; the next steps replace them.
			result = (FlightIntlDeliveryInformationModel) super.clone();
			// Without this line the copy and the original would hold one ArrayList, and adding a
			// site to either would change both.
			result.siteList = BeanListCloner.cloneBeans(this.siteList);
			// extendInfoModel is a NullableClass field and may be null; a null stays null in the
			// copy, because super.clone already copied the reference.
			if (this.extendInfoModel != null) {
				result.extendInfoModel = this.extendInfoModel.clone();
			}
		} catch (Exception ex) {
			// The exception is logged, not rethrown, so the method returns null if super.clone
			// failed, or a partly replaced copy if a later step failed.
			ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}

}
