/*
 * Holds the same city, district, state and country names and hotel count as RegionInfoModel. It
 * lacks countryID and the two display texts, so its indexes run only 0 to 12. All fields are
 * optional, and the constructor sets its own realServiceCode value. clone returns the superclass
 * copy, or null after logging.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class RegionInfoScheduleModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index=0,format="",require=false,type=SerializeType.Int10,length=0,serverType="")
    public int cityID=0;

    @SerializeField(index=1,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String cityName="";

    @SerializeField(index=2,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String cityNameEn="";

    @SerializeField(index=3,format="",require=false,type=SerializeType.Int4,length=0,serverType="")
    public int isBelongToDistrict=0;

    @SerializeField(index=4,format="",require=false,type=SerializeType.Int10,length=0,serverType="")
    public int districtID=0;

    @SerializeField(index=5,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String districtName="";

    @SerializeField(index=6,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String districtNameEn="";

    @SerializeField(index=7,format="",require=false,type=SerializeType.Int10,length=0,serverType="")
    public int hotelCount=0;

    @SerializeField(index=8,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String hotelCountText="";

    @SerializeField(index=9,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String stateName="";

    @SerializeField(index=10,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String stateEName="";

    /**
     * Index 11 here is countryName, while RegionInfoModel puts countryID at 11 and countryName at
     * 12. The two models therefore do not share an index layout past index 10.
     */
    @SerializeField(index=11,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String countryName="";

    @SerializeField(index=12,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String countryEName="";

    public RegionInfoScheduleModel()
    {
        realServiceCode="17000701";
    }

    @Override
    public RegionInfoScheduleModel clone()
    {
        RegionInfoScheduleModel bean=null;
        try {
            // Only int and String fields exist, so nothing is reassigned after the superclass
            // copy.
            bean=(RegionInfoScheduleModel)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception",e);
        }
        return bean;
    }
}
