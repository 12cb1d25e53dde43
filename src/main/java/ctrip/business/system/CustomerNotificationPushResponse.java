/*
 * Reply bean for the notification push service, holding only a list of message items. The
 * constructor sets the same service code as the push request. clone reassigns the copy's list from
 * BeanListCloner after super.clone().
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.system.model.CustomerMessageItemModel;

import java.util.ArrayList;

public class CustomerNotificationPushResponse  extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "CustomerMessageItem", type = SerializeType.List)
    public ArrayList<CustomerMessageItemModel> messageList = new ArrayList<CustomerMessageItemModel>();
    public CustomerNotificationPushResponse() {
        realServiceCode = "90210301";
    }	@Override
	public CustomerNotificationPushResponse clone() {
		CustomerNotificationPushResponse outEntity = null;
		try {
			outEntity = (CustomerNotificationPushResponse) super.clone();
			// If cloneBeans throws, the copy from super.clone() is still returned, with its list
			// field as super.clone() left it. Only a failure of super.clone() itself yields null.
			outEntity.messageList = BeanListCloner.cloneBeans(messageList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return outEntity;
	}
}
