/*
 * Holds a third-party user's profile: ids and names, phone numbers, gender, address, post code,
 * birthday, email, VIP grade and its description, sign-up date, an authentication string and a
 * list of icon settings. Fields are numbered 0 to 14, and only authentication and userIconList are
 * marked required. Unlike OtherUserInformationModel, the phone and email fields are Dynamic with
 * no declared length. gender defaults to 0, which its format maps to 女, not unknown (2).
 * userIconList is the only mutable collection, so clone treats it separately.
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
 * 获取第三方用户信息
 */
public class ThirdPartyUserInformationModel extends CtripBusinessBean implements Cloneable
{
	
	public ThirdPartyUserInformationModel()
	{
		super();
		// Assigned after super() so it overrides any realServiceCode from the base constructor.
		this.realServiceCode = "95006701";
	}
	
	/**
	 * 用户ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String userID = "";
	
	/**
	 * 用户名
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String userName = "";
	
	/**
	 * 手机号
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String mobilephone = "";
	
	/**
	 * 绑定手机号
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String bindedMobilePhone = "";
	
	/**
	 * 座机号
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String telephone = "";
	
	/**
	 * 0 = 女;1 = 男;2 = 未知
	 */
	@SerializeField(format = "0 = 女;1 = 男;2 = 未知", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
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
	 * 电子邮件
	 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String email = "";
	
	
	/**
	 * Grade number serialized as SerializeType.Int4. By the format on vipGradeRemark, a value
	 * below 10 such as -1, 0 or 5 means an ordinary member, while 10, 20 and 30 are the gold,
	 * platinum and diamond tiers.
	 */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int vipGrade = 0;
	
	/**
	 * VIP描述
	 */
	@SerializeField(format = "<10 普通会员(-1, 0, 5);10 = 金牌贵宾;20 = 白金贵宾;30 = 钻石贵宾", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String vipGradeRemark = "";
	
	/**
	 * 注册时间
	 */
	@SerializeField(format="",index = 12, length = 0, require = false, serverType = "", type = SerializeType.Date)
	public String signUpdate = "";
	
	/**
	 * 用户ID串
	 */
	@SerializeField(format = "", index = 13, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String authentication = "";
	
	/**
	 * 用户头像
	 */
	@SerializeField(format = "", index = 14, length = 0, require = true, serverType = "BasicItemSetting", type = SerializeType.List)
	public ArrayList<BasicItemSettingModel> userIconList = new ArrayList<BasicItemSettingModel>();
	
	/**
	 * Two steps: super.clone() copies every field, then userIconList is reassigned from
	 * BeanListCloner.cloneBeans instead of keeping the ArrayList reference super.clone() copied.
	 */
	@Override
	public ThirdPartyUserInformationModel clone() {
		ThirdPartyUserInformationModel cloneModel = null;
		try {
			cloneModel = (ThirdPartyUserInformationModel) super.clone();
			// Runs only after super.clone() succeeds. If cloneBeans throws, the catch logs and the
			// already-built copy is returned still holding this instance's list.
			cloneModel.userIconList = BeanListCloner.cloneBeans(userIconList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}

}
