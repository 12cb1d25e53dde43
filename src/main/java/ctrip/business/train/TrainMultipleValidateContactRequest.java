/*
 * Describes a request to validate several contacts at once. It carries a service version, a flag
 * for whether the ticket can be delivered, and the list of contacts to check, all marked required
 * at indexes 0 to 2. clone gives the copy its own reference for the contact list, so later changes
 * to either object's list do not show in the other.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class TrainMultipleValidateContactRequest extends CtripBusinessBean implements Cloneable {

	public TrainMultipleValidateContactRequest() {
		super();
		// Same code as TrainMultipleValidateContactResponse.
		realServiceCode = "25101501";
	}
	
	/**
	 * Service version.
	 * 服务版本。
	 */
	@SerializeField(format = "", index = 0,
	length = 0, require = true, serverType = "",
	type = SerializeType.Int4)
	public int serviceVersion = 0;

	/**
	 * Whether the ticket can be delivered.
	 * 出票是否可配送。
	 */
	@SerializeField(format = "", index = 1,
	length = 0, require = true, serverType = "",
	type = SerializeType.Boolean)
	public boolean isSaleDelivery = false;

	/**
	 * List of contact information to check.
	 * 需验证联系人信息列表。
	 */
	@SerializeField(format = "", index = 2,
	length = 0, require = true, serverType = "TrainValidateContact",
	type = SerializeType.List)
	public ArrayList<ctrip.business.train.model.TrainValidateContactModel> trainContactList = new ArrayList<ctrip.business.train.model.TrainValidateContactModel>();

	/**
	 * The version and flag are primitives copied by the shallow copy; only the contact list needs
	 * reassignment.
	 */
	@Override
	public TrainMultipleValidateContactRequest clone() {
		TrainMultipleValidateContactRequest ret = null;
		try {
			ret = (TrainMultipleValidateContactRequest) super.clone();
			// Replaces the shared ArrayList reference left by super.clone with the list
			// BeanListCloner returns for the original contacts.
			ret.trainContactList = BeanListCloner
					.cloneBeans(trainContactList);
		} catch (Exception e) {
            // If copying the list fails, ret is returned with the original contact list; null
            // comes back only when super.clone fails.
            ExceptionLogger.logException(
                    "Exception",
                    e);
		}
		return ret;
	}
}
