/*
 * Pairs an integer item type with a string value, both required and serialized at indexes 0 and 1,
 * so the value is read together with its type. The constructor sets a fixed service code, and
 * clone copies both fields.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 附属项设置
 */
public class BasicItemSettingModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 类型
     */
    @SerializeField( type = SerializeType.Int4, format = "", index = 0, length = 0, serverType = "", require = true)
    public int itemType = 0;
    /**
     * 值
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 1, length = 0, serverType = "", require = true)
    public String itemValue = "";

    public BasicItemSettingModel(){
        realServiceCode = "31000101";
    }

    @Override
    public BasicItemSettingModel clone(){
        // Left null when super.clone() throws, which is logged and not rethrown.
        BasicItemSettingModel newpara = null;
        try{
            newpara = (BasicItemSettingModel) super.clone();
        } catch (Exception e){
            ExceptionLogger.logException("Exception",e);
        }
        return newpara;
    }
}
