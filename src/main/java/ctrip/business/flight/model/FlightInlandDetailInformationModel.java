/*
 * Holds everything about one domestic flight segment: an index plus nested models for the basic
 * details, the departure and arrival airports, timing, aircraft type and stops, and a list of
 * comfort entries. The constructor fills each nested slot with a fresh default object. clone first
 * copies the object shallowly, then replaces each non-null nested model with that model's own
 * clone and rebuilds the comfort list through BeanListCloner. With this, edits to the copy's
 * nested objects do not reach the original, as long as those clone methods copy their own content.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.business.flightCommon.model.FlightBasicDetailInformationModel;
import ctrip.business.flightCommon.model.FlightCraftTypeInformationModel;
import ctrip.business.flightCommon.model.FlightStopInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 国内机票单航段信息 Model
 */
public class FlightInlandDetailInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 航班索引
     */
    @SerializeField(index = 0, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "")
    public int flightIndex;

    /**
     * 航班基本信息
     */
    @SerializeField(index = 1, type = SerializeType.NullableClass, serverType = "FlightBasicDetailInformation", format = "", length = 0, require = false)
    public FlightBasicDetailInformationModel basicInfoModel;

    /**
     * 出发机场信息
     */
    @SerializeField(index = 2, type = SerializeType.NullableClass, serverType = "FlightAirportInformation", format = "", length = 0, require = false)
    public FlightAirportInformationModel departAirportInfoModel;

    /**
     * 到达机场信息
     */
    @SerializeField(index = 3, type = SerializeType.NullableClass, serverType = "FlightAirportInformation", format = "", length = 0, require = false)
    public FlightAirportInformationModel arriveAirportInfoModel;

    /**
     * 时间信息
     */
    @SerializeField(index = 4, type = SerializeType.NullableClass, serverType = "FlightInlandDateTimeInformation", format = "", length = 0, require = false)
    public FlightInlandDateTimeInformationModel dateInfoModel;

    /**
     * 机型信息
     */
    @SerializeField(index = 5, type = SerializeType.NullableClass, serverType = "FlightCraftTypeInformation", format = "", length = 0, require = false)
    public FlightCraftTypeInformationModel craftInfoModel;

    /**
     * 经停信息
     */
    @SerializeField(index = 6, type = SerializeType.NullableClass, serverType = "FlightStopInformation", format = "", length = 0, require = false)
    public FlightStopInformationModel stopInfoModel;

    /**
     * 舒适度数据
     */
    @SerializeField(index = 7, type = SerializeType.List, serverType = "FlightComfortInformation", format = "", length = 0, require = false)
    public ArrayList<FlightComfortInformationModel> comfortInfoList;

    public FlightInlandDetailInformationModel()
    {
        flightIndex = 0;
        // The nested fields are typed NullableClass, so they may hold null later, for example
        // after deserialization or direct assignment. They still start as empty objects, and code
        // reading a freshly built instance finds no nulls.
        basicInfoModel = new FlightBasicDetailInformationModel();
        departAirportInfoModel = new FlightAirportInformationModel();
        arriveAirportInfoModel = new FlightAirportInformationModel();
        dateInfoModel = new FlightInlandDateTimeInformationModel();
        craftInfoModel = new FlightCraftTypeInformationModel();
        stopInfoModel = new FlightStopInformationModel();
        // The comfort list starts empty, not null, so callers can iterate it without a null check.
        comfortInfoList = new ArrayList<FlightComfortInformationModel>();
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandDetailInformationModel clone()
    {
        FlightInlandDetailInformationModel o = null;
        try
        {
            o = (FlightInlandDetailInformationModel) super.clone();
            // Each null check keeps clone from throwing on a missing nested model. When the field
            // is null, the copy keeps the null that super.clone gave it.
            if (null != basicInfoModel)
            {
                o.basicInfoModel = basicInfoModel.clone();
            }
            if (null != departAirportInfoModel)
            {
                o.departAirportInfoModel = departAirportInfoModel.clone();
            }
            if (null != arriveAirportInfoModel)
            {
                o.arriveAirportInfoModel = arriveAirportInfoModel.clone();
            }
            if (null != dateInfoModel)
            {
                // This calls FlightInlandDateTimeInformationModel.clone, which returns null if its
                // own super.clone fails, so the copy's dateInfoModel can become null.
                o.dateInfoModel = dateInfoModel.clone();
            }
            if (null != craftInfoModel)
            {
                o.craftInfoModel = craftInfoModel.clone();
            }
            if (null != stopInfoModel)
            {
                o.stopInfoModel = stopInfoModel.clone();
            }
            // The comfort list is rebuilt without a null check; how a null list is handled is left
            // to BeanListCloner.cloneBeans.
            o.comfortInfoList = BeanListCloner.cloneBeans(this.comfortInfoList);
        }
        catch (Exception e)
        {
            // An exception at any step is logged and the partly built copy is returned: null if
            // super.clone failed, otherwise with the nested fields copied up to that point.
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
