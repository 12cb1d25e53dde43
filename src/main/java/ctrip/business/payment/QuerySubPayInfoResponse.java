/*
 * Holds the answer to the payment sub-information query: status codes, a message, optional DCC
 * details, a fee amount and display settings. It shares service code "31001101" with the request.
 * clone() copies the bean and then replaces the nested model and the list.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.payment.model.DCCInfoEntityModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class QuerySubPayInfoResponse extends CtripBusinessBean implements Cloneable {
      @SerializeField(format = "1=登录成功;2=登录失败", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
      public int status = 0;
      /**
       * Here 1 means success and 0 means failure, the reverse of the card lookup response, so the
       * default 0 reads as a failure.
       */
      @SerializeField(format = "1 = success;0 = fail;", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
      public int result = 0;
      @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
      public String resultMessage = "";
      @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "DCCInfoEntity", type = SerializeType.NullableClass)
      public DCCInfoEntityModel dCCInfoModel = new DCCInfoEntityModel();
      @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
      public PriceType feeAmount = new PriceType();
      @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "BasicItemSetting", type = SerializeType.List)
      public ArrayList<BasicItemSettingModel> payDisplaySettingsList = new ArrayList<>();

      public QuerySubPayInfoResponse() {
              this.realServiceCode = "31001101";
      }

    @Override
    public QuerySubPayInfoResponse clone() {
              QuerySubPayInfoResponse t = null;
              try {
                      t = (QuerySubPayInfoResponse) super.clone();
                      // The null check keeps clone() from throwing when dCCInfoModel is null. In
                      // that case the copy keeps the field as super.clone() left it.
                      if (this.dCCInfoModel != null) {
                              t.dCCInfoModel = this.dCCInfoModel.clone();
                      }
                      // Any exception from the nested clone or from the list copy is logged, and t
                      // is returned with whichever fields were already replaced.
                      t.payDisplaySettingsList = BeanListCloner.cloneBeans(this.payDisplaySettingsList);
              } catch (Exception e) {
                      ExceptionLogger.logException("Exception", e);
            }
            return t;
    }
}
