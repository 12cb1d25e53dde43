/*
 * Carries a request to send a verification code to a phone number for a given amount, with the
 * kind of code chosen by seniorType. Every field is required. The constructor sets service code
 * "31001601", shared with its response, and clone() copies the bean via super.clone().
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SendVerificationCodeRequest extends CtripBusinessBean implements Cloneable {
      @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
      public int serviceVersion = 0;
      @SerializeField(format = "1=IOS_Native;2=Android_Native;3=IOS_Hybrid;4=Android_Hybrid;5=H5;6=WindowsPhone_Native;7=WindowsPhone_Hybrid", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
      public int platform = 0;
      @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
      public String phoneNum = "";
      /**
       * amount is a PriceType object that clone() does not reassign, so the copy keeps whatever
       * reference super.clone() leaves.
       */
      @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Price)
      public PriceType amount = new PriceType();
      /**
       * The only listed kind is 1, a gift-card risk-control phone code, so the default 0 is not a
       * listed value.
       */
      @SerializeField(format = "1=礼品卡发送风控手机验证码", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
      public int seniorType = 0;

      public SendVerificationCodeRequest() {
              this.realServiceCode = "31001601";
      }

    @Override
    public SendVerificationCodeRequest clone() {
              SendVerificationCodeRequest t = null;
              try {
                      t = (SendVerificationCodeRequest) super.clone();
              } catch (Exception e) {
                      ExceptionLogger.logException("Exception", e);
            }
            return t;
    }
}
