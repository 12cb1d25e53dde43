/*
 * Describes one insurance item: type text, quantity, price, three length-20 codes, a policy
 * description and a bind flag. Every field is optional and numbered 0 to 7 for serialization.
 * clone uses super.clone only and returns null after logging an exception.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 业务结构InsuranceInfoInDetail<br>
 * 保险信息
 */
public class InsuranceInfoInDetailModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	public String type = "";

	/**
	 * quantity defaults to 0 and is tagged as Int32 with a length of 4.
	 */
	@SerializeField(format = "", index = 1, length = 4, require = false, type = SerializeType.Default, serverType = "Int32")
	public int quantity = 0;

	@SerializeField(format = "", index = 2, length = 4, require = false, type = SerializeType.Default, serverType = "Int32")
	public PriceType price = new PriceType();

	/**
	 * productCode, typeId and companyId each have length 20 with the Default type and a String
	 * server type. All three default to the empty string.
	 */
	@SerializeField(format = "", index = 3, length = 20, require = false, type = SerializeType.Default, serverType = "String")
	public String productCode = "";

	@SerializeField(format = "", index = 4, length = 20, require = false, type = SerializeType.Default, serverType = "String")
	public String typeId = "";

	@SerializeField(format = "", index = 5, length = 20, require = false, type = SerializeType.Default, serverType = "String")
	public String companyId = "";

	/**
	 * policyDescription is Dynamic, so unlike the three code fields above it, it has no fixed
	 * length.
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	public String policyDescription = "";

	/**
	 * isBindInsurance is tagged with length 1 and a Boolean server type. It defaults to false.
	 */
	@SerializeField(format = "", index = 7, length = 1, require = false, type = SerializeType.Default, serverType = "Boolean")
	public boolean isBindInsurance = false;


    public InsuranceInfoInDetailModel() {
    	realServiceCode = "11000801";
    }

    @Override
    public InsuranceInfoInDetailModel clone() {
        InsuranceInfoInDetailModel o = null;
        try {
            // No field is cloned again here. If an exception is raised, the method returns null.
            o = (InsuranceInfoInDetailModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
