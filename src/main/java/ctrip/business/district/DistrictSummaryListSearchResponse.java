/*
 * Holds the district guide list reply: guide items and airport entries as two separate serialized
 * lists at indexes 0 and 1, with the service code matching DistrictSummaryListSearchRequest. clone
 * copies each list in turn.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.district.model.AirportInfoItemModel;
import ctrip.business.district.model.DistrictSummaryItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 区域攻略列表响应对象
 */

public class DistrictSummaryListSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 攻略信息
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictSummaryItem", type = SerializeType.List)
    public ArrayList<DistrictSummaryItemModel> summaryItemList = new ArrayList<>();

    /**
     * 机场信息
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "AirportInfoItem", type = SerializeType.List)
    public ArrayList<AirportInfoItemModel> airportList = new ArrayList<>();

    public DistrictSummaryListSearchResponse() {
        this.realServiceCode = "21001101";
    }

    /*
        * (non-Javadoc)
        * @see java.lang.Object#clone()
        */
    @Override
    public DistrictSummaryListSearchResponse clone() {
        // Null only if super.clone() throws.
        DistrictSummaryListSearchResponse out = null;
        try {
            out = (DistrictSummaryListSearchResponse) super.clone();
            // Lists are copied in field order; if this first copy throws, the airport line is
            // never reached and the returned copy still points at both of this object's lists.
            out.summaryItemList = BeanListCloner.cloneBeans(this.summaryItemList);
            // A failure here leaves summaryItemList already copied, but airportList still shared
            // with this object.
            out.airportList = BeanListCloner.cloneBeans(this.airportList);
        } catch (Exception exception) {
            ExceptionLogger.logException("Exception", exception);
        }
        return out;
    }

}
