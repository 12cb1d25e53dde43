/*
 * Pairs a required module id with an optional data version string, and is the element type of the
 * version list in the search information model. clone() does no extra copying because both fields
 * are an int and an immutable string.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 * 酒店模块版本信息项
 * 
 *
 */
public class HotelModuleVersionInformationModel extends CtripBusinessBean implements Cloneable {

    public HotelModuleVersionInformationModel() {
        super();
        this.realServiceCode = "15005601";

    }

    @Override
    public HotelModuleVersionInformationModel clone() {
        HotelModuleVersionInformationModel bean = null;
        try {
            bean = (HotelModuleVersionInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return bean;
    }

    /**
     * Optional and defaults to the empty string; the required moduleId after it has a format
     * attribute that lists 1 as the review module.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String dataVersion = "";

    /**
     * 1=点评
     */
    @SerializeField(format = "1=点评", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int moduleId = 0;

}
