/*
 * Response bean for keyword autocomplete, service 15102001, returning AutoCompleteKeywordModel
 * suggestions in keywordList. The list is optional and starts empty, and clone replaces it after
 * copying the bean.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.AutoCompleteKeywordModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelKeywordAutoCompleteResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, length = 0, type = SerializeType.List, format = "", require = false, serverType = "AutoCompleteKeyword")
    public ArrayList<AutoCompleteKeywordModel> keywordList = new ArrayList<>();

    public HotelKeywordAutoCompleteResponse() {
        realServiceCode = "15102001";
    }

    @Override
    public HotelKeywordAutoCompleteResponse clone() {
        HotelKeywordAutoCompleteResponse response = null;
        try {
            response = (HotelKeywordAutoCompleteResponse) super.clone();
            // This runs only after super.clone() has succeeded. If BeanListCloner throws, the copy
            // is returned with the list reference super.clone() left in place.
            response.keywordList = BeanListCloner.cloneBeans(keywordList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return response;
    }

}
