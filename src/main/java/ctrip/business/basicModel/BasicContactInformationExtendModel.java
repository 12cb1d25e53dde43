/*
 * Wraps a nested BasicContactInformationModel with telephone and email strings, serialized at
 * indexes 0 to 2, all required. clone copies the bean and then replaces the nested contact model
 * with that model's own clone, so the copy does not hold the original's contactInfoModel object.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicContactInformationExtendModel extends CtripBusinessBean implements Cloneable
{
    public BasicContactInformationExtendModel()
    {
        super();

        this.realServiceCode = "20101002";
    }

    @SerializeField(type = SerializeType.NullableClass, serverType = "BasicContactInformation", require = true, index = 0, length = 0)
    public BasicContactInformationModel contactInfoModel = new BasicContactInformationModel();

    @SerializeField(type = SerializeType.Dynamic, index = 1, require = true, length = 0)
    public String telephone = "";

    @SerializeField(type = SerializeType.Dynamic, index = 2, require = true, length = 0)
    public String email = "";

    @Override
    public BasicContactInformationExtendModel clone()
    {
    	BasicContactInformationExtendModel oModel = null;
    	
    	try {
    		oModel = (BasicContactInformationExtendModel) super.clone();
    		
    		// A null contactInfoModel is left as copied. A failed nested clone logs its error and
    		// returns null, which then becomes the copy's field.
    		if (this.contactInfoModel != null) {
    			oModel.contactInfoModel = this.contactInfoModel.clone();
    		}
    	}
    	catch (Exception ex)
    	{
    		// If super.clone threw, null is returned; if the nested clone step fails, the partly
    		// built copy is returned.
    		ExceptionLogger.logException("Exception", ex);
    	}

    	return oModel;
    }
}
