/*
 * Request for service code 95008301 that logs a user in with a token instead of a phone number and
 * code. It also states the login type, the entrance page, the calling site or app, an auto-login
 * flag and optional key/value context. LoginByMoblieAuthTokenResponse carries the reply under the
 * same code. The enum fields start at their NULL constants and the token starts empty, so each one
 * is set before sending.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.LoginEntranceEnum;
import ctrip.business.enumclass.LoginTypeEnum;
import ctrip.business.enumclass.LoginWayEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.KeyValueStringItemModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 登录请求参数
 *
 */
public class LoginByMoblieAuthTokenRequest extends CtripBusinessBean implements Cloneable{

    @SerializeField(
            format = "",
            index = 0,
            length = 0,
            require = true,
            serverType = "Int32",
            type = SerializeType.Int4)
    public int serviceVersion = 0 ;

    /**
     * Required, and it starts empty; it is the only string field this request sends.
     */
    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = true,
            serverType = "String",
            type = SerializeType.Dynamic)
    public String token = "" ;

    /**
     * The format text lists seven login kinds, 0 to 6, for example 0 for ordinary member login and
     * 5 for dynamic password login.
     */
    @SerializeField(
            format = "0=MemberLogin=普通登录;1=ThirdPart=第三方登录;2=Union=联合登录;3=Card=合作卡登录;4=TempUser=临时用户登录;5=DynamicPwd=动态密码登录;6=Other=其他",
            index = 2,
            length = 0,
            require = true,
            serverType = "LoginType", 
            type = SerializeType.Enum)
    public LoginTypeEnum loginType = LoginTypeEnum.NULL; //登录类型枚举 

    /**
     * In this format text, 0 and 1 are the active and passive login pages, and 99 marks use
     * outside websites.
     */
    @SerializeField(
            format = "0=Login=主动登录页;1=LoginMask=被动登录页;99=Other=非网站类型适用",
            index = 3,
            length = 0,
            require = true,
            serverType = "LoginEntrance",
            type = SerializeType.Enum)
    public LoginEntranceEnum loginEntrance = LoginEntranceEnum.NULL; // 登录入口类型

    /**
     * Uses the same 0 to 12 list of sites and apps as the dynamic password login request, for
     * example 0 for the main site and 6 for the mobile app.
     */
    @SerializeField(
            format = "0=CtripCN=携程主站;1=CtripEN=外文站;2=Html5=Html5;3=CorpTravel=商旅;4=HHTravel=鸿鹄逸游;5=WingonTravel=香港站;6=App=手机APP;7=YouthApp=手机APP青春版;8=PMSApp=客栈通APP;9=GolfApp=高尔夫APP;10=CorpApp=商旅APP;11=EnglishApp=英文APP;12=Other=其他",
            index = 4,
            length = 0,
            require = true,
            serverType = "LoginWay",
            type = SerializeType.Enum)
    public LoginWayEnum loginWay = LoginWayEnum.NULL ; // 发起方的来源 LoginWay   


    @SerializeField(
            format = "",
            index = 5,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Boolean)
    public boolean autoLogin = false ;  //是否做自动登录

    /**
     * Optional, and it starts as an empty list of key/value string items.
     */
    @SerializeField(
            format = "",
            index = 6,
            length = 0,
            require = false,
            serverType = "KeyValueStringItem",
            type = SerializeType.List)
    public ArrayList<KeyValueStringItemModel> contextList = new ArrayList<KeyValueStringItemModel>();

    public LoginByMoblieAuthTokenRequest() {
        this.realServiceCode  = "95008301" ;
    }

    /**
     * Everything except contextList is a primitive, an immutable String or an enum constant, so
     * only the list is replaced, using BeanListCloner.cloneBeans. Exceptions are logged and newObj
     * is returned, null if super.clone failed.
     */
    public LoginByMoblieAuthTokenRequest clone()  {
        LoginByMoblieAuthTokenRequest newObj = null ;
        try {
            newObj = (LoginByMoblieAuthTokenRequest) super.clone();
            newObj.contextList = BeanListCloner.cloneBeans(this.contextList) ;
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        ;

        return newObj;

    }


}
