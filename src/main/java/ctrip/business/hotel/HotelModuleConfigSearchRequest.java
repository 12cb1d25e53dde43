/*
 * Request bean for module configuration search, service 15005601, wrapping one optional
 * HotelModuleConfigSearchInformationModel. HotelModuleConfigSearchResponse uses the same code.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelModuleConfigSearchInformationModel;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelModuleConfigSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * The field is marked require = false but still starts as a new instance, not null.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.NullableClass, format = "", require = false, serverType = "HotelModuleConfigSearchInformation")
    public HotelModuleConfigSearchInformationModel searchInfoModel = new HotelModuleConfigSearchInformationModel();

    public HotelModuleConfigSearchRequest() {
        realServiceCode = "15005601";
    }

    @Override
    public HotelModuleConfigSearchRequest clone() {
        HotelModuleConfigSearchRequest request = null;
        try {
            request = (HotelModuleConfigSearchRequest) super.clone();
            // The guard means a request whose searchInfoModel was set to null copies as null.
            // Otherwise the copy holds the model's own clone() result instead of the original
            // object.
            if (searchInfoModel != null) {
                request.searchInfoModel = searchInfoModel.clone();
            }
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return request;
    }

}
