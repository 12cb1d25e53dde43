/*
 * Carries the alliance details attached to an overseas order: alliance ID, OUID and SID, all
 * marked required. It uses service code 17000301, like the add-on option model. clone() does no
 * extra copying, since its fields are two ints and one string.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

// 海外订单联盟信息
// Serverbean AllianceEntity
public class AllianceEntityModel extends CtripBusinessBean implements Cloneable {
	/**
	 * The Int10 and Dynamic types here set length 0, unlike the Int32 fields in other models that
	 * declare a length.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int allianceID = 0; // 联盟ID
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String oUID = ""; // OUID
	
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int sID = 0; // SID
	
	public AllianceEntityModel() {
		realServiceCode = "17000301";
	}
	
	@Override
	public AllianceEntityModel clone() {
		AllianceEntityModel clone = null;
		try {
			clone = (AllianceEntityModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}
}
