/*
 * Holds a member's account and profile fields plus coupon, gift-money, travel-money and merchant
 * balances. Three of the balances are kept both as a PriceType and as a display string; the coupon
 * amount has no display string. The constructor empties the profile strings, sets numbers to 0,
 * builds each PriceType from -1 and starts each display string at "0.00". clone gives a copy, or
 * null when cloning is refused.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.handle.PriceType;
import ctrip.business.util.LogUtil;

import java.util.ArrayList;

/**
 * 用户详情(包含登录信息和个人信息)
 */
public class UserInfoViewModel extends ViewModel {

    // 会员ID
    public String userID;
    // 真实姓名（免密码登录时，作为显示用户名）
    public String userName;
    // 手机号
    public String mobilephone;
    public String bindedMobilePhone;
    // 固定电话
    public String telephone;
    // 性别
    public int gender;
    // 邮寄地址
    public String address;
    // 邮政编码
    public String postCode;
    // 用户生日，值格式为：yyyy-MM-dd
    public String birthday;
    // 电子邮箱
    public String email;
    // 当前用户的经验值
    public int experience;
    /**
     * 当前用户的 Vip 级别<br>
     * 例如:"白金卡会员" —> 4 (与此 VipGradeRemark 对应)<br>
     * 与VipGrade(消损返现)区别
     */
    public int vipGrade;
    /**
     * 会员等级的文字描述<br>
     * 例如:<br>
     * "普通会员" <br>
     * "银卡会员" <br>
     * "金卡会员" <br>
     * "白金卡会员"
     */
    public String vipGradeRemark;
    // 用户签名
    public String signUpdate;
    // 认证信息（0：待审批，1：需要继续验证信息，2：验证通过；"* "：未填写</b>）
    public String authentication;
    // 用户头像列表
    public ArrayList<BasicItemSettingModel> userIconList = new ArrayList<BasicItemSettingModel>();
    // 优惠券总价（单位：元）
    public PriceType couponAmount;
    // 礼金余额可用金额
    public PriceType cachAmount;
    // 处理奖品显示
    public String strCachAmount;
    // 置携程币可用金额
    public PriceType travelmoneyAmount;
    // 处理携程币显示
    public String strTravelmoneyAmount;

    public PriceType merchantBalance;
    // 商旅余额显示
    public String strMerchantBalance;

    public UserInfoViewModel() {
        userID = "";
        userName = "";
        mobilephone = "";
        bindedMobilePhone = "";
        telephone = "";
        gender = 0;

        address = "";
        postCode = "";
        birthday = "";
        email = "";

        experience = 0;
        vipGrade = 0;
        vipGradeRemark = "";

        signUpdate = "";
        authentication = "";
        // Replaces the list made by the field initializer, so each instance holds its own empty
        // list.
        userIconList = new ArrayList<BasicItemSettingModel>();

        // All four PriceType amounts are built from -1 while the display strings below start at
        // "0.00", so until both are filled a display string reads "0.00" even though its PriceType
        // still holds -1.
        couponAmount = new PriceType(-1);
        cachAmount = new PriceType(-1);
        strCachAmount = "0.00";
        travelmoneyAmount = new PriceType(-1);
        strTravelmoneyAmount = "0.00";

        merchantBalance = new PriceType(-1);
        strMerchantBalance = "0.00";
    }

    /**
     * Returns super.clone() cast to this type; if CloneNotSupportedException is thrown it is only
     * logged and null comes back.
     */
    @Override
    public UserInfoViewModel clone() {
        UserInfoViewModel o = null;

        try {
            o = (UserInfoViewModel) super.clone();
        } catch (CloneNotSupportedException e) {
            LogUtil.d("Exception", e);
        }
        return o;
    }

}
