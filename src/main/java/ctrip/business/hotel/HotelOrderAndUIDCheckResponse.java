/*
 * Response body for the order/UID check. resultCode is 0 when the check passes, 1 when the UID
 * does not match and 2 when the order does not exist, per its format. It also has an optional
 * message and an optional nested HotelOrderInformationModel. clone() copies the bean, then
 * replaces the nested model with that model's own clone.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelOrderInformationModel;
import ctrip.business.privateClass.ExceptionLogger;

/**
 *
 * Client响应，包体：酒店订单下单验证
 * */

public class HotelOrderAndUIDCheckResponse extends CtripBusinessBean implements Cloneable{


    public HotelOrderAndUIDCheckResponse() {
        realServiceCode = "15004301";
    }

    @Override
    public HotelOrderAndUIDCheckResponse clone() {
        HotelOrderAndUIDCheckResponse cloneBean = null;
        try {
            cloneBean = (HotelOrderAndUIDCheckResponse) super.clone();
            // Skipped when the model is null, so a null field is carried over rather than
            // dereferenced.
            if(this.orderInfoModel!=null){
                cloneBean.orderInfoModel = this.orderInfoModel.clone();
            }
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        // Null if super.clone() failed. If only the nested clone throws, the copy comes back with
        // the model field as super.clone() left it.
        return cloneBean;
    }

    //返回结果: 0 = 验证通过;1 = UID与订单UID不匹配;2 = 订单不存在
    @SerializeField(index = 0, type = SerializeType.Int4, format = "0 = 验证通过;1 = UID与订单UID不匹配;2 = 订单不存在", require = true)
    public int resultCode = 0;

    //返回结果描述
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = false)
    public String resultMessage = "";

    //订单信息
    @SerializeField(index = 2, type = SerializeType.NullableClass, serverType = "HotelOrderInformation", require = false)
    public HotelOrderInformationModel orderInfoModel = new HotelOrderInformationModel();

}
