/*
 * Record for one international city entry in data synchronization, with 23 fields at
 * SerializeField indexes 0 through 22. The fields cover ids, codes, name fields, airport data,
 * country, version, operation, flags, coordinates and a hot flag. Several annotations leave out
 * serverType and format, so those attributes take the annotation's defaults. All fields are ints
 * or Strings, so clone's shallow copy shares no mutable data; on any exception clone logs it and
 * returns null.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class OtherIntlCityDataSynchronizeModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int cityID = 0;
    /**
     * cityCode and airportCode are fixed-width Default strings of length 3, while Dynamic fields
     * such as cityName use length 0.
     */
    @SerializeField(index = 1, type = SerializeType.Default, serverType = "String", length = 3, require = false)
    public String cityCode = "";
    @SerializeField(index = 2, type = SerializeType.Dynamic, length = 0, require = false)
    public String cityName = "";
    @SerializeField(index = 3, type = SerializeType.Dynamic, length = 0, require = false)
    public String cityNameEN = "";
    @SerializeField(index = 4, type = SerializeType.Dynamic, length = 0, require = false)
    public String cityNamePY = "";
    /**
     * cityNameJP is the only name field with a fixed width (16); the other names are Dynamic.
     */
    @SerializeField(index = 5, type = SerializeType.Default, serverType = "String", length = 16, require = false)
    public String cityNameJP = "";
    @SerializeField(index = 6, type = SerializeType.Default, serverType = "String", length = 1, require = false)
    public String firstLetterPY = "";
    @SerializeField(index = 7, type = SerializeType.Default, serverType = "String", length = 1, require = false)
    public String firstLetterEN = "";
    @SerializeField(index = 8, type = SerializeType.Default, serverType = "String", length = 3, require = false)
    public String airportCode = "";
    @SerializeField(index = 9, type = SerializeType.Dynamic, length = 0, require = false)
    public String airportName = "";
    @SerializeField(index = 10, type = SerializeType.Dynamic, length = 0, require = false)
    public String airportNameEn = "";
    @SerializeField(index = 11, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int countryID = 0;
    @SerializeField(index = 12, type = SerializeType.Default, serverType = "String", length = 16, require = false)
    public String countryName = "";
    @SerializeField(index = 13, type = SerializeType.Default, serverType = "Int32", length = 4, require = false, format = "")
    public int dataVersion = 0;
    @SerializeField(index = 14, type = SerializeType.Default, serverType = "Int32", length = 4, require = false, format = "")
    public int operateType = 0;
    /**
     * dataFor and flag are plain Int32 here, and no format lists codes for them, unlike the hotel
     * hot-data model.
     */
    @SerializeField(index = 15, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int dataFor = 0;
    @SerializeField(index = 16, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int flag = 0;
    @SerializeField(index = 17, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int weightFlag = 0;
    /**
     * These coordinates are tagged Default with serverType Double and no format, while the metro
     * model tags its coordinates Decimal with #.######. Code that moves values between the two
     * should not assume one text form.
     */
    @SerializeField(index = 18, type = SerializeType.Default, serverType = "Double", length = 16, require = false)
    public String latitude = "";
    @SerializeField(index = 19, type = SerializeType.Default, serverType = "Double", length = 16, require = false)
    public String longitude = "";
    /**
     * hotFlag is Decimal with length 18, but unlike the other synchronize models it gives no
     * format pattern.
     */
    @SerializeField(index = 20, length = 18, type = SerializeType.Decimal, require = false)
    public String hotFlag = "";
    /**
     * intlCityDataId is a separate field from cityID at index 0, placed here after the coordinates
     * and hot flag.
     */
    @SerializeField(index = 21, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int intlCityDataId = 0;
    @SerializeField(index = 22, type = SerializeType.Dynamic, length = 0, require = false)
    public String cityAirportName = "";

    public OtherIntlCityDataSynchronizeModel() {
        // Sets this model's own realServiceCode, which is distinct from the nation and metro
        // synchronize codes.
        this.realServiceCode = "95001701";
    }

    @Override // java.lang.Object
    public OtherIntlCityDataSynchronizeModel clone() {
        try {
            return (OtherIntlCityDataSynchronizeModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            return null;
        }
    }
}
