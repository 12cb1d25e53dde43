/*
 * Holds a user's profile: ids and names, phone numbers, gender, address, post code, birthday,
 * email, experience and VIP grade, sign-up date, VoIP settings, the authentication string, icon
 * settings and the account source id. Fields are numbered 0 to 20, and only authentication,
 * userIconList and resSourceID are marked required. gender defaults to 0, which its format text
 * maps to 女, so an unset gender reads as female rather than unknown (2). userIconList is the only
 * field holding a mutable collection, which is why clone handles it apart from the rest.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 获取用户信息
 */
public class OtherUserInformationModel  extends CtripBusinessBean
		implements Cloneable {

	public OtherUserInformationModel() {
		super();
		// Assigned after super() so it replaces any realServiceCode left by the base constructor.
		// OtherSecurityPolictyModel sets the same code.
		this.realServiceCode = "95003001";
	}

	/**
	 * 用户ID
	 */
	@SerializeField(format = "", index = 0, length = 20, require = false, serverType = "String",
			type = SerializeType.Default)
	public String userID = "";

	/**
	 * 用户名
	 */
	@SerializeField(format="", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String userName = "";

	/**
	 * 手机号
	 */
	@SerializeField(format = "", index = 2, length = 16, require = false, serverType = "String",
			type = SerializeType.Default)
	public String mobilephone = "";

	/**
	 * 绑定手机号
	 */
	@SerializeField(format = "", index = 3, length = 16, require = false, serverType = "String",
			type = SerializeType.Default)
	public String bindedMobilePhone = "";

	/**
	 * 座机号
	 */
	@SerializeField(format = "", index = 4, length = 24, require = false, serverType = "String",
			type = SerializeType.Default)
	public String telephone = "";

	/**
	 * 0 = 女;1 = 男;2 = 未知
	 */
	@SerializeField(format = "0 = 女;1 = 男;2 = 未知", index = 5, length = 1, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int gender = 0;

	/**
	 * 住址
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String address = "";

	/**
	 * 邮政编码
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String postCode = "";

	/**
	 * 出生日期
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Date)
	public String birthday = "";

	/**
	 * Email as SerializeType.Default with a declared length of 32, in the same style as the phone
	 * fields (16) and telephone (24).
	 */
	@SerializeField(format = "", index = 9, length = 32, require = false, serverType = "String",
			type = SerializeType.Default)
	public String email = "";

	/**
	 * 经验值
	 */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int experience = 0;

	/**
	 * VIP grade number, serialized as SerializeType.Int4. vipGradeRemark carries its text
	 * description.
	 */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int vipGrade = 0;

	/**
	 * VIP描述
	 */
	@SerializeField(format = "", index = 12, length = 16, require = false,
			serverType = "String", type = SerializeType.Default)
	public String vipGradeRemark = "";
	
	/**
	 * Held as a String but serialized with SerializeType.Date, like birthday. An empty string is
	 * the unset value.
	 */
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Date)
	public String signUpdate = "";

	/**
	 * vOIP ID
	 */
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String vOIPId = "";

	/**
	 * vOIP密码
	 */
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String vOIPPassword = "";
	
	/**
	 * 呼叫号码
	 */
	@SerializeField(format = "", index = 16, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String callToNumber = "";

	/**
	 * 是否开通vOIP
	 */
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isOpenVOIP = false;
	
	/**
	 * 用户ID串
	 */
	@SerializeField(format = "", index = 18, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String authentication = "";
	
	/**
	 * 用户头像
	 */
	@SerializeField(format = "", index = 19, length = 0, require = true, serverType = "BasicItemSetting", type = SerializeType.List)
	public ArrayList<BasicItemSettingModel> userIconList = new ArrayList<BasicItemSettingModel>();
	
	/**
	 * 账户来源ID
	 */
	@SerializeField(format = "", index = 20, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String resSourceID = "";

	/**
	 * Builds the copy in two steps. super.clone() copies every field, then userIconList is
	 * replaced with the result of BeanListCloner.cloneBeans rather than left as the ArrayList
	 * reference super.clone() copied.
	 */
	@Override
	public OtherUserInformationModel clone() {
		OtherUserInformationModel cloneModel = null;
		try {
			cloneModel = (OtherUserInformationModel) super.clone();
			// Must run after super.clone() so there is a copy to assign to. If cloneBeans throws,
			// cloneModel is already set, so the catch logs and the returned copy still holds this
			// instance's list reference.
			cloneModel.userIconList = BeanListCloner.cloneBeans(userIconList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		// Null only when super.clone() itself failed.
		return cloneModel;
	}

}
