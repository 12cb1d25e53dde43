/*
 * Carries paging and sorting settings for a list request: page index, page size, sort key and sort
 * direction, serialized at indexes 0 to 3 and all marked required. The format text maps orderBy 1
 * to sorting by time and 2 to sorting by popularity, and direction 1 to descending and 2 to
 * ascending; the defaults 0 and NULL match none of these values. clone copies the fields without
 * nested work, since they are ints and an enum constant.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 过滤设置
 */
public class BasicFilterSettingModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 索引
     */
    @SerializeField( type = SerializeType.Int4, format = "", index = 0, length = 0, serverType = "", require = true)
    public int pageIndex = 0;
    /**
     * 每页条数
     */
    @SerializeField( type = SerializeType.Int4, format = "", index = 1, length = 0, serverType = "", require = true)
    public int pageSize = 0;
    /**
     * 排序依据
     */
    @SerializeField( type = SerializeType.Int4, format="1= 时间排序;2= 热门排序", index = 2, length = 0, serverType = "", require = true)
    public int orderBy = 0;
    /**
     * 排序方式
     */
    @SerializeField( type = SerializeType.Enum, format="1=DESC=降序;2=ASC=升序", index = 3, length = 0, serverType="BasicDirectionType", require = true)
    public BasicDirectionTypeEnum direction = BasicDirectionTypeEnum.NULL;

    public BasicFilterSettingModel(){
        realServiceCode = "15101601";
    }

    @Override
    public BasicFilterSettingModel clone(){
        // Remains null when super.clone() throws; the exception is logged rather than rethrown.
        BasicFilterSettingModel newpara = null;
        try{
            newpara = (BasicFilterSettingModel) super.clone();
        } catch (Exception e){
            ExceptionLogger.logException("Exception",e);
        }
        return newpara;
    }
}
