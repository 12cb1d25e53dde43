/*
 * Holds a small and a large image URL, a title and a source, four required strings serialized at
 * indexes 0 to 3. The constructor sets a fixed service code, and clone returns a copy of the
 * fields.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 图片信息
 */
public class BasicImageModel extends CtripBusinessBean implements Cloneable
{
    /**
     * Marked required like the three strings below it, and starts as an empty string until set.
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 0, length = 0, serverType = "", require = true)
    public String smallUrl = "";
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 1, length = 0, serverType = "", require = true)
    public String largeUrl = "";
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 2, length = 0, serverType = "", require = true)
    public String imageTitle = "";
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 3, length = 0, serverType = "", require = true)
    public String sourceFrom = "";

    public BasicImageModel(){
        realServiceCode = "15100202";
    }

    @Override
    public BasicImageModel clone(){
        // If super.clone() throws, the exception is logged and null is returned.
        BasicImageModel newpara = null;
        try{
            newpara = (BasicImageModel) super.clone();
        } catch (Exception e){
            ExceptionLogger.logException("Exception",e);
        }
        return newpara;
    }
}
