/*
 * Reply bean for the passenger operate service: the affected record's inforID, a success flag, a
 * message and a list of validation messages. clone copies the bean and reassigns the validation
 * list from BeanListCloner. If super.clone() fails, the exception is logged and the method returns
 * null.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicStringModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class CustomerPassengerOperateResponse  extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int inforID = 0;
    /**
     * Per the annotation 1 is success and 0 is failure. The field starts false, so a reply that
     * was never filled in reads as failed.
     */
    @SerializeField(format = "1 = 成功;0 = 失败", index = 1, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "BasicString", type = SerializeType.List)
    public ArrayList<BasicStringModel> validationMessageList = new ArrayList<BasicStringModel>();
    public CustomerPassengerOperateResponse() {
        // CustomerPassengerOperateRequest sets the same service code.
        realServiceCode = "90000301";
    }	@Override
	public CustomerPassengerOperateResponse clone() {
		CustomerPassengerOperateResponse outEntity = null;
		try {
			outEntity = (CustomerPassengerOperateResponse) super.clone();
			outEntity.validationMessageList = BeanListCloner.cloneBeans(validationMessageList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return outEntity;
	}
}
