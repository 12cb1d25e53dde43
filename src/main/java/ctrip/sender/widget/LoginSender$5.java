/*
 * Validation hook for a third-party request that requires an openId and a source type, checked
 * together by StringUtil.validateRequired.
 */
package ctrip.sender.widget;

import ctrip.business.viewmodel.ThirdPary_SourceType;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class LoginSender$5
    implements Sender.CheckValueInterface
{

    LoginSender$5(LoginSender sender, String thirdOpenId, ThirdPary_SourceType source)
    {
        loginSender = sender;
        openId = thirdOpenId;
        sourceType = source;
    }

    @Override
    public boolean checkValue(String threadName, StringBuilder errMessage)
    {
        // toString is called while the array is built, so a null sourceType throws before
        // validation runs.
        return StringUtil.validateRequired(new String[][] {
            {
                openId, "openId"
            }, {
                sourceType.toString(), "trdType"
            }
        }, errMessage);
    }

    final LoginSender loginSender;
    final String openId;
    final ThirdPary_SourceType sourceType;
}
