/*
 * Request for service code 95009201 that logs a user in with a mobile phone number and a code. It
 * also carries where the login started, which site or app sent it, an auto-login flag and optional
 * key/value context items. LoginByDynamicPasswordResponse uses the same code for the reply. The
 * enum fields start at their NULL constants and the strings start empty, so callers fill them in
 * before sending.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.LoginEntranceEnum;
import ctrip.business.enumclass.LoginWayEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.KeyValueStringItemModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 登录参数
 *
 */

public class LoginByDynamicPasswordRequest extends CtripBusinessBean implements Cloneable{

    @SerializeField(
            format = "",
            index = 0,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Int4)
    public int serviceVersion = 0 ;

    /**
     * Required, and it starts empty, as does the code field below.
     */
    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Dynamic)
    public String mobilePhone = "" ;

    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Dynamic)
    public String code = "" ;

    /**
     * The format text lists 0 for the active login page, 1 for the passive login mask page and 2
     * for use outside websites.
     */
    @SerializeField(
            format = "0=Login=主动登录页;1=LoginMask=被动登录页;2=Other=非网站类型适用",
            index = 3,
            length = 0,
            require = true,
            serverType = "LoginEntrance",
            type = SerializeType.Enum)
    public LoginEntranceEnum loginEntrance = LoginEntranceEnum.NULL ;  // 登录入口类型

    /**
     * Thirteen values, 0 to 12, identify the calling site or app, for example 6 for the mobile app
     * and 12 for other.
     */
    @SerializeField(
            format = "0=CtripCN=携程主站;1=CtripEN=外文站;2=Html5=Html5;3=CorpTravel=商旅;4=HHTravel=鸿鹄逸游;5=WingonTravel=香港站;6=App=手机APP;7=YouthApp=手机APP青春版;8=PMSApp=客栈通APP;9=GolfApp=高尔夫APP;10=CorpApp=商旅APP;11=EnglishApp=英文APP;12=Other=其他",
            index = 4,
            length = 0,
            require = true,
            serverType = "LoginWay",
            type = SerializeType.Enum)
    public LoginWayEnum loginWay = LoginWayEnum.NULL ;  // 登录方式枚举

    @SerializeField(
            format = "",
            index = 5,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Boolean)
    public boolean autoLogin = false ;

    /**
     * The only optional field here; it starts as an empty list of key/value string items.
     */
    @SerializeField(
            format = "",
            index = 6,
            length = 0,
            require = false,
            serverType = "KeyValueStringItem",
            type = SerializeType.List)
    public ArrayList<KeyValueStringItemModel> contextList = new ArrayList<KeyValueStringItemModel>();

    public LoginByDynamicPasswordRequest() {
        this.realServiceCode  = "95009201" ;
    }

    /**
     * Only contextList needs copying beyond super.clone, since the other fields are primitives,
     * immutable strings or enum constants. It is replaced with what BeanListCloner.cloneBeans
     * returns. Exceptions are logged and newObj is returned as it stands.
     */
    public LoginByDynamicPasswordRequest clone()  {
        LoginByDynamicPasswordRequest newObj = null ;
        try {
            newObj = (LoginByDynamicPasswordRequest) super.clone();
            newObj.contextList = BeanListCloner.cloneBeans(this.contextList) ;
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        ;

        return newObj;

    }

}
