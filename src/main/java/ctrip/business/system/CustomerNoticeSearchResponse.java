/*
 * Carries the reply to a customer notice search: a latest-publish timestamp and a list of notice
 * items, each field tagged with its index for the serializer. The constructor sets the service
 * code. clone copies the bean and then gives the copy a notice list produced by BeanListCloner.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.system.model.CustomerNoticeItemModel;

import java.util.ArrayList;

public class CustomerNoticeSearchResponse  extends CtripBusinessBean implements Cloneable {
    /**
     * The declared length of 14 matches the 14-character yyyyMMddHHmmss pattern, and the value is
     * kept as a String that starts empty.
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 0, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String latestPublishDate = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "CustomerNoticeItem", type = SerializeType.List)
    public ArrayList<CustomerNoticeItemModel> noticesList = new ArrayList<CustomerNoticeItemModel>();
    public CustomerNoticeSearchResponse() {
        realServiceCode = "90210101";
    }	@Override
	public CustomerNoticeSearchResponse clone() {
		CustomerNoticeSearchResponse outEntity = null;
		try {
			// If super.clone() throws, the catch below logs it and the method returns null, so
			// callers must handle a null copy.
			outEntity = (CustomerNoticeSearchResponse) super.clone();
			outEntity.noticesList = BeanListCloner.cloneBeans(noticesList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return outEntity;
	}
}
