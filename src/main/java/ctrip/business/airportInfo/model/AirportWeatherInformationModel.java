/*
 * Weather snapshot for an airport: a weather-type code, a temperature string and a free-text
 * remark, embedded as a nullable object in the detail response. clone uses the superclass copy
 * alone, since no field is a list or nested model.
 */
package ctrip.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class AirportWeatherInformationModel
        extends CtripBusinessBean
        implements Cloneable
{
    @Override
    public AirportWeatherInformationModel clone()
    {
        try
        {
            AirportWeatherInformationModel model = (AirportWeatherInformationModel)super.clone();
            return model;
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        return null;
    }

    @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String temperature = "";

    /**
     * Code per the format text, e.g. 2 rainstorm or thunderstorm, 8 fog or haze, 12 clear, 14
     * rain; 1 and 3 have no entry, and the default 0 matches none.
     */
    @SerializeField(format="2=暴雨,雷雨;;4=阵雪;;5=阴;;6=阵雨;;7=大雨,强雨;;8=雾,霾;;9=雷阵雨;;10=云;;11=雪;;12=晴,青天;;13=雨夹雪;;14=雨", index=0, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int weatherType = 0;

    @SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String weatherRemark = "";

    public AirportWeatherInformationModel()
    {
        this.realServiceCode = "12200101";
    }
}
