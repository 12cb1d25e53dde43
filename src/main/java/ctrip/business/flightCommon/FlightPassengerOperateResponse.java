/*
 * Carries the reply to a saved-passenger add or modify: an overall boolean result, a list of
 * per-passenger ID entries, an optional message, and an optional list of validation messages. Its
 * service code matches FlightPassengerOperateRequest. clone takes a shallow copy and then
 * reassigns both lists from BeanListCloner, one after the other.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicStringModel;
import ctrip.business.flightCommon.model.FlightInforIDInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 添加/修改常用乘机人
 */
public class FlightPassengerOperateResponse extends CtripBusinessBean implements Cloneable{

    public FlightPassengerOperateResponse()
    {
        super();
        this.realServiceCode="13001401";
    }

    @Override
    public FlightPassengerOperateResponse clone() {
        FlightPassengerOperateResponse cloneObj = null;
        try{
            cloneObj = (FlightPassengerOperateResponse)super.clone();
            cloneObj.inforIDInfoList = BeanListCloner.cloneBeans(this.inforIDInfoList);
            cloneObj.validationMessageList = BeanListCloner.cloneBeans(this.validationMessageList);
        }
        catch(Exception ex){
            // If the first list copy succeeds but the second throws, the returned copy still
            // shares validationMessageList with the original. If super.clone itself throws, null
            // is returned.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    /**
     * Per the format, this is true once any single passenger operation succeeds and false only
     * when every one fails. When it is false, the client need not read inforIDInfoList.
     */
    @SerializeField(format ="1 = 成功（只要有一个常旅客信息操作成功，Result即为1）;0 = 失败(只有所有乘客操作都失败，Result才为0；此时客户端不需要取InforIDInfo中的信息)",index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean result = false;
    
    @SerializeField(format ="",index = 1, length = 0, require = true, serverType = "FlightInforIDInformation", type = SerializeType.List)
    public ArrayList<FlightInforIDInformationModel> inforIDInfoList = new ArrayList<FlightInforIDInformationModel>();
    
    @SerializeField(format ="",index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";
    
    @SerializeField(format ="",index = 3, length = 0, require = false, serverType = "BasicString", type = SerializeType.List)
    public ArrayList<BasicStringModel> validationMessageList = new ArrayList<BasicStringModel>();
}
