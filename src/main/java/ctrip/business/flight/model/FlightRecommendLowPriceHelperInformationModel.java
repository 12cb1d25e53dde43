/*
 * Groups the low-price helper data: a trip type, lists of airport and date entries, and a nullable
 * policy model. clone first takes the superclass copy, then replaces both lists through
 * BeanListCloner and clones the policy model when it is present, so the copy does not share these
 * containers with the original.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * The fields are declared before the constructor, but Java runs their initializers before its
 * body, so every list starts empty and the policy model starts non-null.
 */
public class FlightRecommendLowPriceHelperInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * 1
     */
    @SerializeField(index = 0, format = "1=OW=单程;2=RT=往返;4=MT=多程", require = false ,type = SerializeType.Enum,serverType = "TripType")
    public TripTypeEnum tripType= TripTypeEnum.NULL;

    /**
     * 2
     */
    @SerializeField(index = 1, format = "", require = false ,type = SerializeType.List,serverType = "FlightRecommendAirportInfomation")
    public ArrayList<FlightRecommendAirportInfomationModel> airportInfoList= new ArrayList<FlightRecommendAirportInfomationModel>();

    /**
     * 3
     */
    @SerializeField(index = 2, format = "", require = false ,type = SerializeType.List,serverType = "FlightRecommendDateInfomation")
    public ArrayList<FlightRecommendDateInfomationModel> dateInfoList= new ArrayList<FlightRecommendDateInfomationModel>();

    /**
     * 4
     */
    @SerializeField(index = 3, format = "", require = false ,type = SerializeType.NullableClass,serverType = "FlightRecommendPolicyInformation")
    public FlightRecommendPolicyInformationModel policyInfoModel= new FlightRecommendPolicyInformationModel();

    /**
     * The constructor sets only the service code and leaves the defaults from the field
     * initializers as they are.
     */
    public FlightRecommendLowPriceHelperInformationModel()
    {
        realServiceCode = "10002601";
    }

    @Override
    public FlightRecommendLowPriceHelperInformationModel clone()
    {
        FlightRecommendLowPriceHelperInformationModel cloneObj = null;
        try
        {
            cloneObj = (FlightRecommendLowPriceHelperInformationModel)super.clone();
            // The list copies come first, so a throw here skips the later steps and returns a
            // partial copy.
            cloneObj.airportInfoList = BeanListCloner.cloneBeans(this.airportInfoList);
            // This follows the same pattern as airportInfoList, and the order of the two list
            // copies has no effect on each other.
            cloneObj.dateInfoList = BeanListCloner.cloneBeans(this.dateInfoList);
            // The policy field is serialized as NullableClass and can hold null, so the guard
            // avoids calling clone on null, and a null policy stays as the superclass copy left
            // it.
            if(policyInfoModel != null)
                cloneObj.policyInfoModel = policyInfoModel.clone();
        }catch (Exception ex) {
            // Failures are logged and not rethrown, so the result may be null or only partly
            // deep-copied.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }
}
