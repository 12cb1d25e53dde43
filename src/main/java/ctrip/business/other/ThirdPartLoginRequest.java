/*
 * Request bean for logging in with a third-party account without sending a login name or password.
 * It carries a service version, a request token, a thirdType key, an autoRegister flag, a login
 * entrance, a login way, an autoLogin flag and a context list, at indexes 0 to 7. It shares its
 * service code with ThirdPartLoginResponse. clone copies the bean and rebuilds contextList through
 * BeanListCloner.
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

public class ThirdPartLoginRequest extends CtripBusinessBean implements Cloneable {
    public ThirdPartLoginRequest() {
        realServiceCode = "95009101";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String requestToken = "";
    /**
     * This list of provider keys is the same as in the other third-party requests except that it
     * ends with a semicolon. The default empty string matches no key.
     */
    @SerializeField(format = "sina = \u65b0\u6d6a;hao360 = 360;msn = msn;baidu = \u767e\u5ea6;renren = \u4eba\u4eba\u7f51;alipay = \u652f\u4ed8\u5b9d;netease = \u7f51\u6613;qq = QQ;WeChat = \u5fae\u4fe1 ;", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String thirdType = "";
    /**
     * autoRegister sits at index 3, so every field after it has an index one lower than its
     * counterpart in ThirdPartBindAndLoginRequest.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean autoRegister = false;
    /**
     * The listed entrance codes are 0, 1 and 99. The default NULL is none of them.
     */
    @SerializeField(format = "0=Login=\u4e3b\u52a8\u767b\u5f55\u9875;1=LoginMask=\u88ab\u52a8\u767b\u5f55\u9875;99=Other=\u975e\u7f51\u7ad9\u7c7b\u578b\u9002\u7528", index = 4, length = 0, require = true, serverType = "LoginEntrance", type = SerializeType.Enum)
    public LoginEntranceEnum loginEntrance = LoginEntranceEnum.NULL;
    /**
     * The listed login-way codes run from 0 to 12. The default NULL is not among them.
     */
    @SerializeField(format = "0=CtripCN=\u793a\u4f8b\u4e3b\u7ad9;1=CtripEN=\u5916\u6587\u7ad9;2=Html5=Html5;3=CorpTravel=\u5546\u65c5;4=HHTravel=\u793a\u4f8b\u65c5\u6e38;5=WingonTravel=\u9999\u6e2f\u7ad9;6=App=\u624b\u673aAPP;7=YouthApp=\u624b\u673aAPP\u9752\u6625\u7248;8=PMSApp=\u5ba2\u6808\u901aAPP;9=GolfApp=\u9ad8\u5c14\u592bAPP;10=CorpApp=\u5546\u65c5APP;11=EnglishApp=\u82f1\u6587APP;12=Other=\u5176\u4ed6", index = 5, length = 0, require = true, serverType = "LoginWay", type = SerializeType.Enum)
    public LoginWayEnum loginWay = LoginWayEnum.NULL;
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean autoLogin = false;
    /**
     * This is the only optional field here. It defaults to an empty list, not null.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "KeyValueStringItem", type = SerializeType.List)
    public ArrayList<KeyValueStringItemModel> contextList = new ArrayList<KeyValueStringItemModel>();

    @Override
    public ThirdPartLoginRequest clone() {
        ThirdPartLoginRequest ret = null;
        try {
            ret = (ThirdPartLoginRequest) super.clone();
            // The context list is swapped for the result of cloneBeans, so the copy stops pointing
            // at the source's list unless cloneBeans returns that same list.
            ret.contextList = BeanListCloner.cloneBeans(contextList);
        } catch (Exception e) {
            // If cloneBeans throws, the half-built copy from super.clone is still returned. Null
            // is returned only when super.clone fails.
            ExceptionLogger.logException("Exception", e);
        }
        return ret;
    }
}
