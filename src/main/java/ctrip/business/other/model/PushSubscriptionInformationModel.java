/*
 * Request model for a push-notification subscription: a message type and whether to subscribe
 * (true) or cancel (false). Both fields are required. isSubscribed defaults to false, so an
 * instance whose flag is never set asks to cancel.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 *推送订阅 
 */
public class PushSubscriptionInformationModel extends CtripBusinessBean
		implements Cloneable {

	public PushSubscriptionInformationModel() {
		super();
		// Assigned after super() so the base constructor's value does not survive.
		this.realServiceCode = "95004301";
	}

	/**
	 * 消息类型
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	public int messageType = 0;

	/**
	 * true:订阅, false:取消订阅
	 */
	@SerializeField(format = "true:订阅, false:取消订阅", index = 1, length = 0, require = true, serverType = "Boolean", type = SerializeType.Boolean)
	public boolean isSubscribed = false;

	/**
	 * Both fields are primitives, so the super.clone() copy is complete. A failure is logged and
	 * null returned.
	 */
	@Override
	public PushSubscriptionInformationModel clone() {
		PushSubscriptionInformationModel cloneModel = null;

		try {
			cloneModel = (PushSubscriptionInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}

		return cloneModel;
	}
}
