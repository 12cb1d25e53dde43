/*
 * Holds a district-level reply: id, name, cover image, a total count, a list of MustPlayItemModel
 * entries, and the shared flag and extension fields, at SerializeField index 0 to 6. The list's
 * serverType is "MustPlayItem", which is the element class name without its trailing "Model".
 * mustPlayCount is a separate field from the list, and nothing here keeps it equal to
 * mustPlayList.size(). clone copies the scalar fields through super.clone, then reassigns the
 * copy's list from BeanListCloner.cloneBeans.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.MustPlayItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 景点详情 - 必玩玩法列表
 */
public class DistrictMustPlaySearchResponse extends CtripBusinessBean implements Cloneable
{

    /**
     * This is the same code string that DistrictMustPlaySearchRequest sets.
     */
    public DistrictMustPlaySearchResponse()
    {
	realServiceCode = "22011401";
    }

    // 片区ID
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 0)
    public int districtId = 0;
    // 片区名称
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 1)
    public String districtName = "";
    // 封面图
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 2)
    public String coverImg = "";
    // 总数
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 3)
    public int mustPlayCount = 0;
    // 必玩玩法集合
    @SerializeField(serverType = "MustPlayItem", type = SerializeType.List, length = 0, require = false, format = "", index = 4)
    public ArrayList<MustPlayItemModel> mustPlayList = new ArrayList<MustPlayItemModel>();
    // *通用字段*操作码标识
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 5)
    public int flag = 0;
    // *通用字段*扩展字段
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 6)
    public String extension = "";

    @Override
    public DistrictMustPlaySearchResponse clone()
    {
	DistrictMustPlaySearchResponse result = null;
	try
	{
	    result = (DistrictMustPlaySearchResponse) super.clone();
	    // super.clone copies only the list reference, so without this step the copy and the source
	    // would share one ArrayList, and adding to either would show in both.
	    result.mustPlayList = BeanListCloner.cloneBeans(mustPlayList);
	}
	catch (Exception e)
	{
	    // If super.clone fails, null is returned. If cloneBeans fails, the copy already built is
	    // returned, still holding the source's list reference.
	    ExceptionLogger.logException("Exception", e);
	}
	return result;
    }
}
