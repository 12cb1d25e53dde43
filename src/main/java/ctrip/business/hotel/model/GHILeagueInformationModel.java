/*
 * Holds whether a league link may be shown and its URL. clone relies on super.clone alone, since
 * the two fields are a primitive and a String.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class GHILeagueInformationModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index = 0, require = true, type = SerializeType.Boolean)
    public boolean isAllowDisplay = false;//GHI联盟是否允许展示
    /**
     * Starts empty rather than null, so reading it on a fresh bean gives an empty string.
     */
    @SerializeField(index = 1, require = true, type = SerializeType.Dynamic)
    public String leagueUrl = "";//GHI联盟Url地址信息
    
    public GHILeagueInformationModel()
    {
        // Matches the code set by FeatureHotelAttributeModel.
        realServiceCode = "15100202";
    }
    
    @Override
    public GHILeagueInformationModel clone()
    {
        GHILeagueInformationModel newBean = null;
        try
        {
            newBean = (GHILeagueInformationModel) super.clone();
        }
        catch (Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }
        return newBean;
    }
}
