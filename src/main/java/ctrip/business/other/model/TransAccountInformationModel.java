/*
 * Holds trade-account information: whether a trade password is set, plus the trade phone and
 * email. Per the class comment, it means nothing beyond these three facts.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取交易账户信息，返回信息包括手机和邮箱和交易密码是否设置，不表示任何其他的含义。
 */
public class TransAccountInformationModel extends CtripBusinessBean implements Cloneable{

	public TransAccountInformationModel() {
		super();
		// Assigned after super(). TransFrozenFeatureInformationModel sets the same service code.
		this.realServiceCode = "95004801";
	}
	
	/**
	 * The only required field. It defaults to false, so an unfilled instance reports no trade
	 * password set.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isSettedPassword = false;
	
	/**
	 * Optional. It stays an empty string when the phone is absent.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String transPhone = "";
	
	/**
	 * Optional. It stays an empty string when no trade email is present.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String transEmail = "";
	
	
	/**
	 * super.clone() copies all three fields fully. Any failure is logged and null is returned.
	 */
	@Override
	public TransAccountInformationModel clone() {
		TransAccountInformationModel cloneModel = null;
		try {
			cloneModel = (TransAccountInformationModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		} 
		return cloneModel;
	}
}
