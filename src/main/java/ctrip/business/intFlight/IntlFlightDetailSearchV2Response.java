/*
 * Response bean for the V2 detail search, paired with IntlFlightDetailSearchV2Request by the
 * service code its constructor sets. It carries a trip type and product ID, plus one NullableClass
 * product-attribute model and four lists of segment, policy, note and cartridge models. clone
 * builds on super.clone and reassigns the model and every list. Errors are logged, and the result
 * as it stands is returned.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.FlightIntlDetailCartridgeInformationModel;
import ctrip.business.intFlight.model.FlightIntlNoteInformationModel;
import ctrip.business.intFlight.model.FlightIntlPolicyMainDetailInformationModel;
import ctrip.business.intFlight.model.FlightIntlProductAttributeInformationModel;
import ctrip.business.intFlight.model.FlightIntlSegmentInforModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class IntlFlightDetailSearchV2Response extends CtripBusinessBean implements Cloneable{
	
    /* 行程类型*/
    @SerializeField(index = 0, type = SerializeType.Enum, serverType = "FlightTripType", length = 0, require = true, format = "1=OW=\u5355\u7a0b;2=RT=\u5f80\u8fd4\u7a0b;4=MT=\u591a\u7a0b")
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

    /* 产品ID*/
    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "", length = 0, require = true, format = "")
    public String productID = "";

    /* 产品属性信息*/
    @SerializeField(index = 2, type = SerializeType.NullableClass, serverType = "FlightIntlProductAttributeInformation", length = 0, require = false, format = "")
    public FlightIntlProductAttributeInformationModel productAttributeInfoModel = new FlightIntlProductAttributeInformationModel();

    /* 航段信息列表*/
    @SerializeField(index = 3, type = SerializeType.List, serverType = "FlightIntlSegmentInfor", length = 0, require = true, format = "")
    public ArrayList<FlightIntlSegmentInforModel> segmentList = new ArrayList<FlightIntlSegmentInforModel>();

    /* 政策信息列表*/
    @SerializeField(index = 4, type = SerializeType.List, serverType = "FlightIntlPolicyMainDetailInformation", length = 0, require = true, format = "")
    public ArrayList<FlightIntlPolicyMainDetailInformationModel> policyList = new ArrayList<FlightIntlPolicyMainDetailInformationModel>();

    /* 备注信息列表*/
    @SerializeField(index = 5, type = SerializeType.List, serverType = "FlightIntlNoteInformation", length = 0, require = true, format = "")
    public ArrayList<FlightIntlNoteInformationModel> noteList = new ArrayList<FlightIntlNoteInformationModel>();

    /* Cartridge 信息列表*/
    @SerializeField(index = 6, type = SerializeType.List, serverType = "FlightIntlDetailCartridgeInformation", length = 0, require = false, format = "")
    public ArrayList<FlightIntlDetailCartridgeInformationModel> cartridgeList = new ArrayList<FlightIntlDetailCartridgeInformationModel>();
    

    public IntlFlightDetailSearchV2Response() {
        // Same code as the V2 detail request; the V1 detail pair uses another.
        realServiceCode = "11000802";
    }
    
    @Override
	public IntlFlightDetailSearchV2Response clone() {
		// null is returned only when super.clone itself fails.
		IntlFlightDetailSearchV2Response result = null;
		try {
			result = (IntlFlightDetailSearchV2Response) super.clone();
			// The attribute model is optional (require = false, NullableClass), so a null value is
			// carried over as null rather than dereferenced.
			if (productAttributeInfoModel != null) {
				result.productAttributeInfoModel = productAttributeInfoModel.clone();
			}
			// The four lists, three required and cartridgeList optional, are each replaced through
			// BeanListCloner unconditionally, whether empty or not.
			result.segmentList = BeanListCloner.cloneBeans(segmentList);
			result.policyList = BeanListCloner.cloneBeans(policyList);
			result.noteList = BeanListCloner.cloneBeans(noteList);
			result.cartridgeList = BeanListCloner.cloneBeans(cartridgeList);
		} catch (Exception e) {
			// After logging, a failure part way through returns the copy with the remaining fields
			// as super.clone set them.
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}
}
