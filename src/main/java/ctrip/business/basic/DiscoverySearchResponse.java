/*
 * Holds the reply to the discovery search: a result code, a message, a list of discovered POIs and
 * a list of source information entries. The constructor sets the same realServiceCode as
 * DiscoverySearchRequest. clone reassigns both lists through BeanListCloner after super.clone.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.DiscoveryPoiModel;
import ctrip.business.basic.model.SourceInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DiscoverySearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 0 is success and 1 is failure; message and both lists are not required, so they may stay at
     * their empty defaults.
     */
    @SerializeField(index = 0, format = "0=成功 1=失败", length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    @SerializeField(index = 1, format = "if 0 no message", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String message = "";

    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "DiscoveryPoi", type = SerializeType.List)
    public ArrayList<DiscoveryPoiModel> discoveryPoiList = new ArrayList<>();

    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "SourceInformation", type = SerializeType.List)
    public ArrayList<SourceInformationModel> sourceInfoList = new ArrayList<>();

    public DiscoverySearchResponse() {
        realServiceCode = "30300501";
    }


    /**
     * The lists are reassigned in order. If copying sourceInfoList throws, the returned copy has a
     * new discoveryPoiList but the sourceInfoList reference left by super.clone. If super.clone
     * throws, null is returned after logging.
     */
    @Override
    public DiscoverySearchResponse clone() {
        DiscoverySearchResponse obj = null;
        try {
            obj = (DiscoverySearchResponse) super.clone();
            obj.discoveryPoiList = BeanListCloner.cloneBeans(discoveryPoiList);
            obj.sourceInfoList = BeanListCloner.cloneBeans(sourceInfoList);
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }

        return obj;
    }
}
