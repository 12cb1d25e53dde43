/*
 * Holds paging, sorting and list-token settings: page index and size, a sort type, a remembered
 * sort mode, a sort direction enum and the token. Five of the six fields are marked require=true;
 * memoryOrderBy alone is optional and uses Int10 rather than Int4. direction starts at
 * BasicDirectionTypeEnum.NULL, so an unset direction matches neither listed value, 1 or 2. Every
 * field is an int, an enum constant or a String, so clone needs nothing beyond super.clone().
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 说明：列表排序和过滤条件设置
 */
public class FlightIntlBasicFilterSettingModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 当前页
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int pageIndex = 0;

    /**
     * 页面大小
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int pageSize = 0;

    /**
     * 排序类型
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int orderBy = 0;

    /**
     * 记忆的排序方式
     */
    @SerializeField(format = "0=无需要记忆的排序;1=按税价排序过;2=按含税价排序;3=按不含税价排序", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int memoryOrderBy = 0;

    /**
     * 排序方向
     */
    @SerializeField(format = "1=DESC=降序;2=ASC=升序", index = 4, length = 0, require = true, serverType = "BasicDirectionType", type = SerializeType.Enum)
    public BasicDirectionTypeEnum direction = BasicDirectionTypeEnum.NULL;

    /**
     * 返回的航班列表标识	DYNAMIC
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String tokenNumber = "";

    public FlightIntlBasicFilterSettingModel()
    {
        // Same realServiceCode as FlightGradeListInformationModel.
        this.realServiceCode = "11000102";
    }

    @Override
    public FlightIntlBasicFilterSettingModel clone()
    {
        // Has no initializer, hence the null assignment in the catch, so result is definitely
        // assigned when it is returned.
        FlightIntlBasicFilterSettingModel result;
        try
        {
            result = (FlightIntlBasicFilterSettingModel) super.clone();
        }
        catch (Exception e)
        {
            result = null;
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
