/*
 * Holds the user summary reply: a result code, a message and a nested UserSummaryInfoModel, all
 * marked optional. Its service code matches UserSummaryInfoRequest. clone copies the nested model
 * through that model's own clone.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.UserSummaryInfoModel;
import ctrip.business.privateClass.ExceptionLogger;

/**
  *获取用户信息
  *
  */
public class UserSummaryInfoResponse extends CtripBusinessBean implements Cloneable {

    /**
     *0 = 成功;1 = 获取失败;	@see SerializeField 
     */
    @SerializeField(format = "0 = 成功;1 = 获取失败;", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    /**
     * Optional and NullableClass, so it may be null once filled even though it starts as an empty
     * model; clone checks for that.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "UserSummaryInfo", type = SerializeType.NullableClass)
    public UserSummaryInfoModel userModel = new UserSummaryInfoModel();
	
	public UserSummaryInfoResponse() {
		realServiceCode = "95009701";
	}
	
	@Override
	public UserSummaryInfoResponse clone() {
		UserSummaryInfoResponse cloneObj=null;
		try {
            cloneObj=(UserSummaryInfoResponse) super.clone();
            // When userModel is null, the shallow copy already holds null, so skipping the copy
            // leaves the clone consistent.
            if (userModel!=null) {
                cloneObj.userModel=userModel.clone();
            }
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return cloneObj;
	}
}
