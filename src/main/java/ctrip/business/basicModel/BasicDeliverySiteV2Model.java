/*
 * Holds a pickup site's working start and end times, its site ID and name, and an optional
 * extension model, each tagged with a SerializeField index from 0 to 4; only the ID and name are
 * marked required. The constructor sets a fixed service code. clone makes a copy and then gives it
 * its own clone of the extension model, so the two objects do not share that nested model.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 自提点基础信息
 */
public class BasicDeliverySiteV2Model extends CtripBusinessBean implements Cloneable
{
    /**
     * 自提点工作开始时间
     */
    @SerializeField( type = SerializeType.Time, format = "", index = 0, length = 0, serverType = "", require = false)
    public String workStartTime = "";
    /**
     * 自提点工作结束时间
     */
    @SerializeField( type = SerializeType.Time, format = "", index = 1, length = 0, serverType = "", require = false)
    public String workEndTime = "";
    /**
     * 自提站ID（快递公司自己的自提站id）
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 2, length = 0, serverType = "", require = true)
    public String siteID = "";
    /**
     * 自提点名称
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 3, length = 0, serverType = "", require = true)
    public String siteName = "";
    /**
     * 自提点扩展信息
     */
    @SerializeField( type = SerializeType.NullableClass, format = "", index = 4, length = 0, serverType = "BasicDeliverySiteExtend", require = false)
    public BasicDeliverySiteExtendModel extendInfoModel = new BasicDeliverySiteExtendModel();

    public BasicDeliverySiteV2Model(){
        realServiceCode = "13001601";
    }

    @Override
    public BasicDeliverySiteV2Model clone(){
        // newpara stays null if super.clone() throws, so the caller gets null instead of an
        // exception. If only the extension clone fails, the copy is still returned, holding
        // whatever extension reference super.clone() gave it.
        BasicDeliverySiteV2Model newpara = null;
        try{
            newpara = (BasicDeliverySiteV2Model) super.clone();
            if(extendInfoModel != null)
                newpara.extendInfoModel = extendInfoModel.clone();
        } catch (Exception e){
            ExceptionLogger.logException("Exception",e);
        }
        return newpara;
    }
}
