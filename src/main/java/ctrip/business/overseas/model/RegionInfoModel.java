/*
 * Describes a city with its optional district, state and country, giving local and English names,
 * a hotel count and display texts. Every field is optional (require=false) and has an empty
 * serverType; it uses Int10, Int4 or Dynamic encoding. The constructor sets realServiceCode. clone
 * returns a superclass copy, or null once an exception has been logged.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class RegionInfoModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index=0,format="",require=false,type=SerializeType.Int10,length=0,serverType="")
    public int cityID=0;

    @SerializeField(index=1,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String cityName="";

    @SerializeField(index=2,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String cityNameEn="";

    /**
     * Encoded as Int4, while the ID and count fields use Int10.
     */
    @SerializeField(index=3,format="",require=false,type=SerializeType.Int4,length=0,serverType="")
    public int isBelongToDistrict=0;

    @SerializeField(index=4,format="",require=false,type=SerializeType.Int10,length=0,serverType="")
    public int districtID=0;

    @SerializeField(index=5,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String districtName="";

    @SerializeField(index=6,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String districtNameEn="";

    /**
     * hotelCount is numeric and hotelCountText is a separate string; this class never derives one
     * from the other.
     */
    @SerializeField(index=7,format="",require=false,type=SerializeType.Int10,length=0,serverType="")
    public int hotelCount=0;

    @SerializeField(index=8,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String hotelCountText="";

    @SerializeField(index=9,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String stateName="";

    @SerializeField(index=10,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String stateEName="";

    /**
     * countryID sits at index 11 here. RegionInfoScheduleModel has no countryID, so its
     * countryName takes index 11 instead.
     */
    @SerializeField(index=11,format="",require=false,type=SerializeType.Int10,length=0,serverType="")
    public int countryID=0;

    @SerializeField(index=12,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String countryName="";

    @SerializeField(index=13,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String countryEName="";

    /**
     * displayText and displayEText exist only in this model, not in RegionInfoScheduleModel.
     */
    @SerializeField(index=14,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String displayText="";

    @SerializeField(index=15,format="",require=false,type=SerializeType.Dynamic,length=0,serverType="")
    public String displayEText="";

    public RegionInfoModel()
    {
        realServiceCode="17000703";
    }

    @Override
    public RegionInfoModel clone()
    {
        RegionInfoModel bean=null;
        try {
            bean=(RegionInfoModel)super.clone();
        } catch (Exception e) {
            // The exception is only logged, so the method then returns null.
            ExceptionLogger.logException("Exception",e);
        }
        return bean;
    }
}
