/*
 * Bundles one product ID, its attribute and segment-date models, a segment number, and lists of
 * flight and policy entries into a single serializable bean. Its clone goes deeper than most
 * models here. After super.clone, it replaces each nested model with that model's own clone when
 * the field is non-null. It then replaces both lists with the results of
 * BeanListCloner.cloneBeans.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightSegmentDateInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 业务结构FlightProductGroupInformation<br>
 * 产品组，主要包含产品信息、列表、政策等
 */
public class FlightProductGroupInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * productID is marked require = true and uses the Dynamic type, so no fixed length is given
	 * (length = 0).
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Dynamic, serverType = "")
	public String productID = "";

	/**
	 * NullableClass fields start as fresh instances. The field is public, though, so it can be set
	 * to null later, and clone checks for that.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightIntlProductAttributeInformation")
	public FlightIntlProductAttributeInformationModel productAttributeInfoModel = new FlightIntlProductAttributeInformationModel();

	@SerializeField(format = "", index = 2, length = 0, require = true, type = SerializeType.Int4, serverType = "")
	public int segmentNo = 0;

	/**
	 * flightList and policyList are both require = true, while the two nested models are not. Both
	 * lists start empty rather than null.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, type = SerializeType.List, serverType = "FlightListInformation")
	public ArrayList<FlightListInformationModel> flightList = new ArrayList<FlightListInformationModel>();

	@SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightSegmentDateInformation")
	public FlightSegmentDateInformationModel segmentInfoModel = new FlightSegmentDateInformationModel();

	@SerializeField(format = "", index = 5, length = 0, require = true, type = SerializeType.List, serverType = "FlightPolicyListInformation")
	public ArrayList<FlightPolicyListInformationModel> policyList = new ArrayList<FlightPolicyListInformationModel>();


    public FlightProductGroupInformationModel() {
    	realServiceCode = "11000102";
    }

    @Override
    public FlightProductGroupInformationModel clone() {
        FlightProductGroupInformationModel o = null;
        try {
            o = (FlightProductGroupInformationModel) super.clone();
            // The null check stops a NullPointerException from calling clone on an unset attribute
            // model.
            if(this.productAttributeInfoModel != null){
            	o.productAttributeInfoModel = this.productAttributeInfoModel.clone();
            }
            // If BeanListCloner throws at this point, o has already been assigned by super.clone.
            // The method then logs and returns that partly copied object instead of null.
            o.flightList = BeanListCloner.cloneBeans(flightList);
            if(this.segmentInfoModel != null){
            	o.segmentInfoModel = this.segmentInfoModel.clone();
            }
            // policyList is copied last. An exception in any earlier step leaves this field as
            // super.clone produced it.
            o.policyList = BeanListCloner.cloneBeans(policyList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
