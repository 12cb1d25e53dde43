/*
 * Pairs a room feature type with an option value, both required and Int4-encoded. It follows the
 * same constructor and logging clone pattern as the other models.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class RoomFeatureModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index=0,format="",require=true,type=SerializeType.Int4,length=0,serverType="")
    public int featureType=0;

    @SerializeField(index=1,format="",require=true,type=SerializeType.Int4,length=0,serverType="")
    public int optionMap=0;

    public RoomFeatureModel()
    {
        realServiceCode="17000101";
    }

    @Override
    public RoomFeatureModel clone()
    {
        RoomFeatureModel bean=null;
        try {
            // If this throws, the exception is logged and null is returned.
            bean=(RoomFeatureModel)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception",e);
        }
        return bean;
    }
}
