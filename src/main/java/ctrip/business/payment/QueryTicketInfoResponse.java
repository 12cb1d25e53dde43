/*
 * Holds the ticket-information result: a result code, a message, a required ticket model and a
 * list of wallet entries. It shares service code "31001201" with the request. clone() copies the
 * bean, then the ticket model when it is present, then the wallet list.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.payment.model.TicketInformationModel;
import ctrip.business.payment.model.WalletInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class QueryTicketInfoResponse extends CtripBusinessBean implements Cloneable {
      /**
       * There are three outcomes: 1 for success, 0 for failure and -1 when the user's gift card is
       * unusable. The default 0 therefore reads as a failure.
       */
      @SerializeField(format = "1 = success;0 = fail;-1 = 当前用户礼品卡不可用", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
      public int result = 0;
      @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
      public String resultMessage = "";
      @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "TicketInformation", type = SerializeType.NullableClass)
      public TicketInformationModel ticketInfoModel = new TicketInformationModel();
      @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "WalletInformation", type = SerializeType.List)
      public ArrayList<WalletInformationModel> walletInfoList = new ArrayList<>();

      public QueryTicketInfoResponse() {
              this.realServiceCode = "31001201";
      }

    @Override
    public QueryTicketInfoResponse clone() {
              QueryTicketInfoResponse t = null;
              try {
                      t = (QueryTicketInfoResponse) super.clone();
                      // ticketInfoModel is required yet typed NullableClass, so clone() tests it
                      // for null before cloning it. A null model stays as super.clone() left it.
                      if (this.ticketInfoModel != null) {
                              t.ticketInfoModel = this.ticketInfoModel.clone();
                      }
                      // If the list copy throws, t is returned after logging with the ticket model
                      // already replaced.
                      t.walletInfoList = BeanListCloner.cloneBeans(this.walletInfoList);
              } catch (Exception e) {
                      ExceptionLogger.logException("Exception", e);
            }
            return t;
    }
}
