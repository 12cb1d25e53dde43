/*
 * Holds a user's profile summary as public fields covering identity, contact details, a gender
 * code, points and VIP grade, VoIP settings, an authentication string and two lists. Each field
 * carries a SerializeField annotation giving its index, wire type and length. Fields start as
 * empty strings, zero, false or empty lists rather than null. The constructor sets the inherited
 * realServiceCode, and clone copies the object and then gives the copy its own list fields.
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
 * 用户信息
 *
 */
public class UserSummaryInfoModel extends CtripBusinessBean implements
		Cloneable {
	/** 用户ID */
	@SerializeField(format = "", index = 0, length = 20, require = false, serverType = "String", type = SerializeType.Default)
	public String userID = "";
	/** 用户名 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String userName = "";
	/** 手机号 */
	@SerializeField(format = "", index = 2, length = 16, require = false, serverType = "String", type = SerializeType.Default)
	public String mobilephone = "";
	/** 原已绑定手机号码 */
	@SerializeField(format = "", index = 3, length = 16, require = false, serverType = "String", type = SerializeType.Default)
	public String bindedMobilePhone = "";
	/** 电话 */
	@SerializeField(format = "", index = 4, length = 24, require = false, serverType = "String", type = SerializeType.Default)
	public String telephone = "";
	/** 性别：0=女，1=男，2=未知 */
	@SerializeField(format = "0 = 女;1 = 男;2 = 未知", index = 5, length = 1, require = false, serverType = "Int32", type = SerializeType.Default)
	public int gender = 0;
	/** 详细地址 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String address = "";
	/** 邮编 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String postCode = "";
	/** 生日 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Date)
	public String birthday = "";
	/** 电子邮箱 */
	@SerializeField(format = "", index = 9, length = 32, require = false, serverType = "String", type = SerializeType.Default)
	public String email = "";
	/** 积分 */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int experience = 0;
	/** VIP等级 */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int vipGrade = 0;
	/** VIP等级备注 */
	@SerializeField(format = "", index = 12, length = 16, require = false, serverType = "String", type = SerializeType.Default)
	public String vipGradeRemark = "";
	/** 加入时间 */
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Date)
	public String signUpdate = "";
	/** VoIP登陆号 */
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String vOIPId = "";
	/** VoIP登陆密码 */
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String vOIPPassword = "";
	/** 回叫号码 */
	@SerializeField(format = "", index = 16, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String callToNumber = "";
	/** 是否已经开通VoIP服务 */
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isOpenVOIP = false;
	/** 校验信息加密串 */
	@SerializeField(format = "", index = 18, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String authentication = "";
	/** 主题图片列表 */
	@SerializeField(format = "", index = 19, length = 0, require = true, serverType = "BasicItemSetting", type = SerializeType.List)
	public ArrayList<BasicItemSettingModel> userIconList = new ArrayList<BasicItemSettingModel>();
	/** 用户昵称 */
	@SerializeField(format = "", index = 20, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String nickname = "";
	/**
	 * Key-value extension list at index 21, marked required like the three fields before it;
	 * KeyValueStringItemModel has no import, so it resolves from this same package. It starts
	 * empty, not null.
	 */
	@SerializeField(format = "", index = 21, length = 0, require = true, serverType = "KeyValueStringItem", type = SerializeType.List)
	public ArrayList<KeyValueStringItemModel> extendedPropertiesList = new ArrayList<KeyValueStringItemModel>();

	/**
	 * Every new instance carries the fixed code below in the inherited realServiceCode field,
	 * while field defaults come from their initializers.
	 */
	public UserSummaryInfoModel() {
		this.realServiceCode = "95009701";
	}

	/**
	 * Returns a copy whose two list fields are replaced through BeanListCloner, while the strings,
	 * ints and boolean come from super.clone as they are; strings are immutable, so sharing them
	 * between copy and original changes neither object.
	 */
	@Override
	public UserSummaryInfoModel clone() {
		// Stays null if super.clone throws, so callers can get null back.
		UserSummaryInfoModel bean = null;
		try {
			// Copies every field reference; the lists are still the original's until they are
			// reassigned below.
			bean = (UserSummaryInfoModel) super.clone(); // 浅拷贝
			// 深拷贝

			bean.userIconList = BeanListCloner.cloneBeans(userIconList);

			// If either cloneBeans call throws, the catch below logs it and the partly copied bean
			// is still returned, with any list not yet replaced still shared with the original.
			bean.extendedPropertiesList = BeanListCloner
					.cloneBeans(extendedPropertiesList);
		} catch (Exception e) {
			// Failures are only logged, never rethrown; the result reflects how far the copy got.
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}
}
