/*
 * Request bean for keyword autocomplete, service 15102001. It carries the city, the typed keyword
 * and a control value that chooses between plain and extended city search.
 * HotelKeywordAutoCompleteResponse uses the same code.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelKeywordAutoCompleteRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, length = 0, type = SerializeType.Int4, format = "", require = true, serverType = "")
    public int serviceVersion = 0;
    @SerializeField(index = 1, length = 0, type = SerializeType.Int10, format = "", require = true, serverType = "")
    public int cityID = 0;
    @SerializeField(index = 2, length = 32, type = SerializeType.Default, format = "", require = true, serverType = "String")
    public String keyword = "";
    /**
     * Per the format text, 0 keeps the older city-only search and 1 asks for extended search; the
     * default 0 gives the former.
     */
    @SerializeField(index = 3, length = 0, type = SerializeType.Int10, format = "0=城市搜索(兼容以前);1=城市扩展搜索", require = true, serverType = "")
    public int controlBitMap = 0;

    public HotelKeywordAutoCompleteRequest() {
        realServiceCode = "15102001";
    }

    @Override
    public HotelKeywordAutoCompleteRequest clone() {
        // A null result means super.clone() threw and the exception was logged.
        HotelKeywordAutoCompleteRequest request = null;
        try {
            request = (HotelKeywordAutoCompleteRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return request;
    }

}
