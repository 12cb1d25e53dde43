/*
 * Response bean for module configuration search, service 15005601. It holds a result code, an
 * optional message and an optional list of HotelModuleConfigInformationModel entries. clone copies
 * the bean and then replaces the list.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelModuleConfigInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelModuleConfigSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Only resultCode is marked required here. resultMessage and configList both start initialised
     * rather than null, so readers of a fresh bean get a string and an empty list.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.Int4, format = "", require = true, serverType = "")
    public int resultCode = 0;
    @SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, format = "", require = false, serverType = "")
    public String resultMessage = "";
    @SerializeField(index = 2, length = 0, type = SerializeType.List, format = "", require = false, serverType = "HotelModuleConfigInformation")
    public ArrayList<HotelModuleConfigInformationModel> configList = new ArrayList<>();

    public HotelModuleConfigSearchResponse() {
        realServiceCode = "15005601";
    }

    @Override
    public HotelModuleConfigSearchResponse clone() {
        HotelModuleConfigSearchResponse response = null;
        try {
            response = (HotelModuleConfigSearchResponse) super.clone();
            // If this throws, the exception is logged and the copy is returned with the list
            // reference super.clone() left.
            response.configList = BeanListCloner.cloneBeans(configList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return response;
    }

}
