/*
 * Carries a member login: service version, login name and password, three enum fields for login
 * type, entrance and channel, an auto-login flag and an optional key-value context list. Each enum
 * field's format string lists the numeric codes for that enum. The constructor sets the service
 * code shared with UserLoginResponse. clone rebuilds only the context list, while the enums and
 * Strings are shared and the primitives are copied by value.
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
  *会员登录
  *
  */
public class UserLoginRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String loginName = "";

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String password = "";

    /**
     * Starts at LoginTypeEnum.NULL, which is not one of the codes listed in the format;
     * loginEntrance and loginWay below start the same way.
     */
    @SerializeField(format = "0=MemberLogin=普通登录;1=ThirdPart=第三方登录;2=Union=联合登录;3=Card=合作卡登录;4=TempUser=临时用户登录;5=DynamicPwd=动态密码登录;6=Other=其他", index = 3, length = 0, require = true, serverType = "LoginType", type = SerializeType.Enum)
    public LoginTypeEnum loginType = LoginTypeEnum.NULL;

    @SerializeField(format = "0=Login=主动登录页;1=LoginMask=被动登录页;99=Other=非网站类型适用", index = 4, length = 0, require = true, serverType = "LoginEntrance", type = SerializeType.Enum)
    public LoginEntranceEnum loginEntrance = LoginEntranceEnum.NULL;

    @SerializeField(format = "0=CtripCN=携程主站;1=CtripEN=外文站;2=Html5=Html5;3=CorpTravel=商旅;4=HHTravel=鸿鹄逸游;5=WingonTravel=香港站;6=App=手机APP;7=YouthApp=手机APP青春版;8=PMSApp=客栈通APP;9=GolfApp=高尔夫APP;10=CorpApp=商旅APP;11=EnglishApp=英文APP;12=Other=其他", index = 5, length = 0, require = true, serverType = "LoginWay", type = SerializeType.Enum)
    public LoginWayEnum loginWay = LoginWayEnum.NULL;

    /**
     * Serialized as Boolean and false until set.
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean autoLogin = false;

    /**
     * The only optional field, placed at index 7 after all the required ones.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "KeyValueStringItem", type = SerializeType.List)
    public ArrayList<KeyValueStringItemModel> contextList = new ArrayList<KeyValueStringItemModel>();
	
	public UserLoginRequest() {
		realServiceCode = "95007801";
	}
	
	@Override
	public UserLoginRequest clone() {
		UserLoginRequest cloneObj=null;
		try {
            cloneObj=(UserLoginRequest) super.clone();
            // The password String is shared with the copy like the other Strings, which is
            // harmless because Strings are immutable; only the list is rebuilt.
            cloneObj.contextList=BeanListCloner.cloneBeans(contextList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return cloneObj;
	}
}
