/*
 * Holds the result of the card-number lookup as a result code plus two lists that start empty. It
 * shares service code "31001301" with the request, and clone() copies the bean and then reassigns
 * both lists.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.payment.model.CardInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class QueryCardInfoByCardNoResponse extends CtripBusinessBean implements Cloneable {
      /**
       * Here 0 means success according to the format, so a freshly built response already reads as
       * successful until result is given another value.
       */
      @SerializeField(format = "0 = Success = 成功;1 = Fail = 卡号错误;2=UnSuportBin=不支持此卡Bin;3=银行通道不可用", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
      public int result = 0;
      @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "BasicItemSetting", type = SerializeType.List)
      public ArrayList<BasicItemSettingModel> resultMessageList = new ArrayList<>();
      @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "CardInformation", type = SerializeType.List)
      public ArrayList<CardInformationModel> cardInfoList = new ArrayList<>();

      public QueryCardInfoByCardNoResponse() {
              this.realServiceCode = "31001301";
      }

    @Override
    public QueryCardInfoByCardNoResponse clone() {
              QueryCardInfoByCardNoResponse t = null;
              try {
                      t = (QueryCardInfoByCardNoResponse) super.clone();
                      // Each list is replaced with what BeanListCloner returns rather than left as
                      // the reference super.clone() carried over. If either call throws, the
                      // partly copied t is still returned after logging.
                      t.resultMessageList = BeanListCloner.cloneBeans(this.resultMessageList);
                      t.cardInfoList = BeanListCloner.cloneBeans(this.cardInfoList);
              } catch (Exception e) {
                      ExceptionLogger.logException("Exception", e);
            }
            return t;
    }
}
