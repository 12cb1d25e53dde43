/*
 * Response body for the order amount calculation. It holds an int result code reuslt (0 success, 1
 * failure per its format), an optional message and an optional nested
 * HotelBookingChangeInformationModel. clone() copies the bean, then gives the copy its own clone
 * of that nested model when one is present.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelBookingChangeInformationModel;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelOrderAmountCalculationResponse extends CtripBusinessBean implements Cloneable{


    public HotelOrderAmountCalculationResponse() {
        realServiceCode = "15003801";
    }

    @Override
    public HotelOrderAmountCalculationResponse clone() {
        HotelOrderAmountCalculationResponse cloneBean = null;
        try {
            cloneBean = (HotelOrderAmountCalculationResponse) super.clone();
            // A null model is never dereferenced here, and it stays null in the copy.
            if(this.changeInfoModel!=null){
                cloneBean.changeInfoModel = this.changeInfoModel.clone();
            }
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return cloneBean;
    }

    //请求结果处理: 0=成功 ;1=失败
    @SerializeField(index = 0, type = SerializeType.Int4, format = "0=成功 ;1=失败", require = true)
    public int reuslt = 0;

    //服务器返回消息
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = false)
    public String reusltMessage = "";

    /**
     * A nullable nested class, which starts as a new empty model rather than null.
     */
    @SerializeField(index = 2, type = SerializeType.NullableClass, serverType = "HotelBookingChangeInformation", require = false)
    public HotelBookingChangeInformationModel changeInfoModel = new  HotelBookingChangeInformationModel();

}
