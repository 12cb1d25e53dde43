/*
 * Holds a line detail result made of three parts: a list of LineSightItemModel entries, one
 * ScheduleDetailModel and a list of ScheduleTourItemModel entries, under service code 21010501.
 * clone copies the bean, then gives the copy its own lists through BeanListCloner and its own
 * detail model through that model's clone.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.district.model.LineSightItemModel;
import ctrip.business.district.model.ScheduleDetailModel;
import ctrip.business.district.model.ScheduleTourItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictLineDetailSearchResponse extends CtripBusinessBean implements Cloneable {


    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "LineSightItem", type = SerializeType.List)
    public ArrayList<LineSightItemModel> lineSightItemList = new ArrayList<>();

    /**
     * detailItemModel is typed NullableClass, unlike the List fields. It starts as an empty
     * ScheduleDetailModel but may be set to null, which clone checks for.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "ScheduleDetail", type = SerializeType.NullableClass)
    public ScheduleDetailModel detailItemModel = new ScheduleDetailModel();

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "ScheduleTourItem", type = SerializeType.List)
    public ArrayList<ScheduleTourItemModel> tourList = new ArrayList<>();


    public DistrictLineDetailSearchResponse() {
        this.realServiceCode = "21010501";
    }

    @Override
    public DistrictLineDetailSearchResponse clone() {
        DistrictLineDetailSearchResponse myClone = null;
        try {
            myClone = (DistrictLineDetailSearchResponse) super.clone();
            myClone.lineSightItemList = BeanListCloner.cloneBeans(this.lineSightItemList);
            // The null check keeps clone from calling clone on a missing detail. In that case the
            // copy keeps the value super.clone gave it.
            if (this.detailItemModel != null) {
                myClone.detailItemModel = this.detailItemModel.clone();
            }
            // The steps run in field order. If any of them throws, the steps after it are skipped
            // and the copy is returned with the fields not yet replaced.
            myClone.tourList = BeanListCloner.cloneBeans(this.tourList);
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return myClone;
    }
}
