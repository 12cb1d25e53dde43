/*
 * Holds the favorites list returned for a POI type. The constructor sets the same realServiceCode
 * as GetPOIFavoriteListRequest. clone replaces the list field with BeanListCloner's result.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.PoiFavoriteModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class GetPOIFavoriteListResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Required list typed PoiFavorite on the server side; it starts empty, not null.
     */
    @SerializeField(index = 0, format = "", length = 0, require = true, serverType = "PoiFavorite", type = SerializeType.List)
    public ArrayList<PoiFavoriteModel> pOIFavoritesList = new ArrayList<>();

    public GetPOIFavoriteListResponse() {
        realServiceCode = "30300401";
    }


    /**
     * If cloneBeans throws, the copy keeps the list reference from super.clone; if super.clone
     * throws, null is returned after the exception is logged.
     */
    @Override
    public GetPOIFavoriteListResponse clone() {
        GetPOIFavoriteListResponse obj = null;
        try {
            obj = (GetPOIFavoriteListResponse) super.clone();
            obj.pOIFavoritesList = BeanListCloner.cloneBeans(pOIFavoritesList);
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }

        return obj;
    }
}
