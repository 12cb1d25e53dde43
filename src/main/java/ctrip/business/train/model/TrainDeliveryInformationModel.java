/*
 * Wraps a single required BasicSendAddressModel holding the mailing address for a train order.
 * clone() copies this object and then replaces the address with its own clone, so the copy and the
 * original do not share it.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicSendAddressModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 邮寄信息实体
 */
public class TrainDeliveryInformationModel extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "BasicSendAddress", type = SerializeType.NullableClass)
	public BasicSendAddressModel sendAddressModel = new BasicSendAddressModel();

	public TrainDeliveryInformationModel()
	{
		this.realServiceCode = "25100602";
	}

	@Override
	public TrainDeliveryInformationModel clone()
	{
		TrainDeliveryInformationModel _model = null;
		try
		{
			_model = (TrainDeliveryInformationModel) super.clone();
			// A null address is not cloned, and the copy keeps the value super.clone() set.
			if (sendAddressModel != null)
			{
				_model.sendAddressModel = sendAddressModel
						.clone();
			}
			
		} catch (Exception e)
		{
			// 克隆类型异常
			ExceptionLogger.logException("Exception", e);
		}
		return _model;
	}
}
