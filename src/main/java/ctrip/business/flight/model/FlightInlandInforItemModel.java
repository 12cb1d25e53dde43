/*
 * Holds one flight row in a domestic flight listing. It carries fixed-length codes for the flight,
 * airline, airports and aircraft, times in yyyyMMddHHmmss form, text fields for remarks, comfort
 * and recommendation, a bit-flag int, and lists of sub-class items, stop cities and train entries.
 * The constructor fills every string with empty text and every list with an empty ArrayList. clone
 * copies the scalars through Object.clone and then reassigns each of the three lists from
 * BeanListCloner.cloneBeans, so the copy does not keep the original's list references.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 国内机票航班 Model
 */
public class FlightInlandInforItemModel extends CtripBusinessBean implements Cloneable
{

    /**
     * 航班号
     */
    @SerializeField(index = 0, serverType = "String", type = SerializeType.Default, length = 8, format = "", require = false)
    public String flightNo;

    /**
     * 航空公司代码
     */
    @SerializeField(index = 1, serverType = "String", type = SerializeType.Default, length = 2, format = "", require = false)
    public String airlineCode;

    /**
     * 出发机场代码
     */
    @SerializeField(index = 2, serverType = "String", type = SerializeType.Default, length = 3, format = "", require = false)
    public String departAirportCode;

    /**
     * 到达机场代码
     */
    @SerializeField(index = 3, serverType = "String", type = SerializeType.Default, length = 3, format = "", require = false)
    public String arriveAirportCode;

    /**
     * 出发时间
     */
    @SerializeField(index = 4, serverType = "DateTime", type = SerializeType.Default, length = 14, format = "yyyyMMddHHmmss", require = false)
    public String departTime;

    /**
     * 到达时间
     */
    @SerializeField(index = 5, serverType = "DateTime", type = SerializeType.Default, length = 14, format = "yyyyMMddHHmmss", require = false)
    public String arriveTime;

    /**
     * 日期备注
     */
    @SerializeField(index = 6, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String departDateRemark;

    /**
     * 机型制造
     */
    @SerializeField(index = 7, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String manufacturer;

    /**
     * 机型
     */
    @SerializeField(index = 8, serverType = "String", type = SerializeType.Default, length = 4, format = "", require = false)
    public String craftType;

    /**
     * 历史准点率
     */
    @SerializeField(index = 9, serverType = "Decimal", type = SerializeType.Default, length = 8, format = "", require = false)
    public String punctualityRate;

    /**
     * 舒适度
     */
    @SerializeField(index = 10, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String comfortLevel;

    /**
     * 标识位
     */
    @SerializeField(index = 11, serverType = "Int32", type = SerializeType.Default, length = 4, format = "1=飞人航班;2=表示是经停航班;4=惠选机票;8=是否延误状态;16=空铁特惠;32=学生特惠（学生版专享）", require = false)
    public int flag;

    /**
     * 子舱位
     */
    @SerializeField(index = 12, type = SerializeType.List, serverType = "FlightSubClassItem", format = "", length = 0, require = false)
    public ArrayList<FlightSubClassItemModel> flightSubClassItemList;

    /**
     * 用于展示的推荐说明
     */
    @SerializeField(index = 13, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String recommendNote;

    /**
     * 经停城市信息
     */
    @SerializeField(index = 14, type = SerializeType.List, serverType = "FlightStopCityItem", format = "", length = 0, require = true)
    public ArrayList<FlightStopCityItemModel> flightStopCityItemList;

    /**
     * 目的地航站楼代码
     */
    @SerializeField(index = 15, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String arriveAirportBuildingCode;

    /**
     * 出发航站楼代码
     */
    @SerializeField(index = 16, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String departAirportBuildingCode;

    /**
     * 计划起飞时间
     */
    @SerializeField(index = 17, type = SerializeType.DateTime, format = "", length = 0, require = false, serverType = "")
    public String planDepartTime;

    /**
     * 列车信息
     */
    @SerializeField(index = 18, type = SerializeType.List, serverType = "FlightTrainListInformation", format = "", length = 0, require = false)
    public ArrayList<FlightTrainListInformationModel> trainInforList;

    public FlightInlandInforItemModel()
    {
        // The Default-typed string fields declare fixed lengths: flight number 8, airline code 2,
        // each airport code 3 and aircraft type 4. Values longer than these may not fit the
        // serialized layout.
        flightNo = "";
        airlineCode = "";
        departAirportCode = "";
        arriveAirportCode = "";
        // The time fields declare length 14, which matches the pattern yyyyMMddHHmmss (4 + 2 + 2 +
        // 2 + 2 + 2 characters). planDepartTime instead uses the DateTime serialize type with no
        // explicit pattern.
        departTime = "";
        arriveTime = "";
        departDateRemark = "";
        manufacturer = "";
        craftType = "";
        // The punctuality rate is carried as a Decimal with length 8 but stored as text.
        punctualityRate = "";
        comfortLevel = "";
        // flag is a bit set: 1, 2, 4, 8, 16 and 32 each mark one feature, with 2 for a stop-over
        // flight and 8 for delayed status. For example, flag 10 = 8 + 2 is a delayed stop-over
        // flight; test a feature with (flag & 2) != 0.
        flag = 0;
        flightSubClassItemList = new ArrayList<FlightSubClassItemModel>();
        recommendNote = "";
        // flightStopCityItemList is the only list marked required. It still starts empty, so a
        // flight without stops sends an empty list.
        flightStopCityItemList = new ArrayList<FlightStopCityItemModel>();
        arriveAirportBuildingCode = "";
        departAirportBuildingCode = "";
        planDepartTime = "";
        trainInforList = new ArrayList<FlightTrainListInformationModel>();
        // This service code differs from the one used by the per-segment detail models in this
        // package.
        realServiceCode = "10400101";
    }

    @Override
    public FlightInlandInforItemModel clone()
    {
        FlightInlandInforItemModel o = null;
        try
        {
            o = (FlightInlandInforItemModel) super.clone();
            // Each of the three lists is reassigned separately. If one cloneBeans call throws, the
            // lists after it keep the references Object.clone copied from the original.
            o.flightSubClassItemList = BeanListCloner.cloneBeans(this.flightSubClassItemList);
            o.flightStopCityItemList = BeanListCloner.cloneBeans(this.flightStopCityItemList);
            o.trainInforList = BeanListCloner.cloneBeans(this.trainInforList);
        }
        catch (Exception e)
        {
            // The exception is logged and o is returned, which is null only if super.clone itself
            // failed.
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
