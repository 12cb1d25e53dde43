/*
 * Returns the outcome of the verification-code request as a result code and an optional message,
 * under service code "31001601" like its request. clone() copies the bean via super.clone().
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SendVerificationCodeResponse extends CtripBusinessBean implements Cloneable {
      /**
       * Here 0 means success and 1 means failure, so an unset response reads as successful. This
       * is the opposite of the convention in QuerySubPayInfoResponse.
       */
      @SerializeField(format = "0 = Success = 成功;1 = Fail = 失败;", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
      public int result = 0;
      @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
      public String resultMessage = "";

      public SendVerificationCodeResponse() {
              this.realServiceCode = "31001601";
      }

    @Override
    public SendVerificationCodeResponse clone() {
              SendVerificationCodeResponse t = null;
              try {
                      t = (SendVerificationCodeResponse) super.clone();
              } catch (Exception e) {
                      ExceptionLogger.logException("Exception", e);
            }
            return t;
    }
}
