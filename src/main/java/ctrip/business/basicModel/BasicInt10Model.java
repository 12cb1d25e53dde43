/*
 * Wraps one required integer, itemValue, serialized with the Int10 type at index 0. The
 * constructor sets a fixed service code, and clone returns a copy, or null after logging if
 * cloning fails.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * int10类型的ItemValue
 */
public class BasicInt10Model extends CtripBusinessBean implements Cloneable
{
    @SerializeField( type = SerializeType.Int10, format = "", index = 0, length = 0, serverType = "", require = true)
    public int itemValue = 0;

    public BasicInt10Model(){
        realServiceCode = "15005101";
    }

    @Override
    public BasicInt10Model clone(){
        BasicInt10Model newpara = null;
        try{
            newpara = (BasicInt10Model) super.clone();
        } catch (Exception e){
            ExceptionLogger.logException("Exception",e);
        }
        return newpara;
    }
}
