package ctrip.sender.system;

import ctrip.business.controller.RequestEntity;
import ctrip.business.other.OtherClientLogAddRequest;
import ctrip.business.other.model.OtherClientLogModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * The instance is created lazily on the first getInstance call.
 */
public class SystemSender extends Sender {
  private static SystemSender instance = null;

  private SystemSender() {
  }
  
  public static SystemSender getInstance() {
    if (instance == null)
      instance = new SystemSender(); 
    return instance;
  }
  
  public SenderResultModel sendClientLog(ArrayList<OtherClientLogModel> clientLogList) {
    SenderResultModel senderResultModel = checkValueAndGetSenderResul(new SystemSender$1(this), "sendClientLog");
    if (senderResultModel.isCanSender()) {
      RequestEntity requestEntity = RequestEntity.getInstance();
      OtherClientLogAddRequest otherClientLogAddRequest = new OtherClientLogAddRequest();
      requestEntity.setRequestBean(otherClientLogAddRequest);
      // The loop changes the caller's list in place. The callback below gets the same list,
      // already rewritten.
      if (clientLogList != null && clientLogList.size() > 0) {
        // entries that only carry the old code get it moved to the new code field
        for (OtherClientLogModel otherClientLogModel : clientLogList) {
          if (!StringUtil.isEmpty(otherClientLogModel.logCode) && StringUtil.isEmpty(otherClientLogModel.logNewCode)) {
            otherClientLogModel.logNewCode = otherClientLogModel.logCode;
            otherClientLogModel.logCode = "";
          } 
        } 
      } 
      // A null or empty list is still sent as it stands.
      otherClientLogAddRequest.clientLogList = clientLogList;
      SystemSender$2 senderCallBack = new SystemSender$2(this, clientLogList);
      // The request is marked silent.
      requestEntity.setSilent(true);
      senderService(senderResultModel, senderCallBack, requestEntity);
    } 
    return senderResultModel;
  }
}
