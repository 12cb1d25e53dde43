/*
 * Describes one message: an integer module type, an integer key and the message text, all required
 * and serialized at indexes 0 to 2. The constructor sets a fixed service code. clone needs no
 * extra steps because the fields are two ints and a string.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 消息类型信息
 */
public class BasicMessageInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 消息模块类型
     */
    @SerializeField( type = SerializeType.Int4, format = "", index = 0, length = 0, serverType = "", require = true)
    public int moduleType = 0;
    /**
     * 消息唯一标识
     */
    @SerializeField( type = SerializeType.Int4, format = "", index = 1, length = 0, serverType = "", require = true)
    public int key = 0;
    /**
     * 消息内容
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 2, length = 0, serverType = "", require = true)
    public String message = "";

    public BasicMessageInformationModel(){
        realServiceCode = "17000301";
    }

    @Override
    public BasicMessageInformationModel clone(){
        // Null is the result when super.clone() throws; the failure is only logged.
        BasicMessageInformationModel newpara = null;
        try{
            newpara = (BasicMessageInformationModel) super.clone();
        } catch (Exception e){
            ExceptionLogger.logException("Exception",e);
        }
        return newpara;
    }
}
