/*
 * Carries how a changed booking is delivered: a required delivery-type enum at index 0 and two
 * optional nested beans for extended settings and the send address, each created empty at
 * construction. The delivery-type format lists the values 1, 2, 4, 8, 16 and 32. clone() copies
 * the bean, then gives the copy its own clone of each nested bean.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicDeliverySettingExtendModel;
import ctrip.business.basicModel.BasicSendAddressModel;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 航变配送信息
 */
public class FlightModifyDeliveryInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 无参构造
	 */
	public FlightModifyDeliveryInformationModel(){
		// Shares this service code string with FlightModifyInvoiceInformationModel.
		realServiceCode = "13001502";
	}

	/**
	 * 配送方式
	 */
	@SerializeField(format="1=PJN=不需要配送(不需要报销凭证);2=PJS=邮寄配送(平邮，邮寄报销凭证);4=SND=市内配送;8=GET=市内自取;16=AIR=机场自取;32=EMS=EMS邮递（5.7只支持该类型）",index=0, length=0, require=true, serverType="BasicDeliveryType", type=SerializeType.Enum)
	public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;

	/**
	 * 配送扩展设置
	 */
	@SerializeField(format="",index=1, length=0, require=false, serverType="BasicDeliverySettingExtend", type=SerializeType.NullableClass)
	public BasicDeliverySettingExtendModel extendInfoModel = new BasicDeliverySettingExtendModel();

	/**
	 * 寄送地址
	 */
	@SerializeField(format="",index=2, length=0, require=false, serverType="BasicSendAddress", type=SerializeType.NullableClass)
	public BasicSendAddressModel sendAddressModel = new BasicSendAddressModel();


	/**
	 * 克隆自己
	 */
	@Override
	public FlightModifyDeliveryInformationModel clone(){
		FlightModifyDeliveryInformationModel model = null;

		try{
			model = (FlightModifyDeliveryInformationModel)super.clone();

			// Both nested fields are NullableClass and may be set to null after construction; when
			// null, the guard leaves the copy's field as super.clone() set it instead of calling
			// clone() on null.
			if(extendInfoModel != null)
				model.extendInfoModel = extendInfoModel.clone();

			if(sendAddressModel != null)
				model.sendAddressModel = sendAddressModel.clone();
		}catch(Exception e){
			// If super.clone() fails, null is returned; if a nested clone fails, the partly copied
			// model is returned.
			ExceptionLogger.logException("Exception", e);
		}

		return model;
	}
}
