/*
 * Sends client log entries as a silent request through a single SystemSender created on first use.
 * sendClientLog runs ClientLogCheck, which always passes, builds an OtherClientLogAddRequest
 * around the list, and hands it with a ClientLogCallBack to senderService. On success the callback
 * deletes the local error log file when the first entry has logType 1.
 */
package ctrip.sender.system;

import android.os.Environment;
import ctrip.business.controller.RequestEntity;
import ctrip.business.other.OtherClientLogAddRequest;
import ctrip.business.other.model.OtherClientLogModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.io.File;
import java.util.ArrayList;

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
    SenderResultModel senderResultModel = checkValueAndGetSenderResul(new ClientLogCheck(this), "sendClientLog");
    if (senderResultModel.isCanSender()) {
      RequestEntity requestEntity = RequestEntity.getInstance();
      OtherClientLogAddRequest otherClientLogAddRequest = new OtherClientLogAddRequest();
      requestEntity.setRequestBean(otherClientLogAddRequest);
      // A null or empty list skips the rewrite and is still sent as the request's clientLogList.
      if (clientLogList != null && clientLogList.size() > 0) {
        // entries that only carry the old code get it moved to the new code field
        for (OtherClientLogModel otherClientLogModel : clientLogList) {
          // An entry with a logCode and an empty logNewCode ends with that code in logNewCode and
          // an empty logCode; an entry with both set, or with logCode empty, is left unchanged.
          if (!StringUtil.isEmpty(otherClientLogModel.logCode) && StringUtil.isEmpty(otherClientLogModel.logNewCode)) {
            otherClientLogModel.logNewCode = otherClientLogModel.logCode;
            otherClientLogModel.logCode = "";
          } 
        } 
      } 
      otherClientLogAddRequest.clientLogList = clientLogList;
      // The callback keeps the same list, already rewritten, to inspect its first entry on
      // success.
      ClientLogCallBack senderCallBack = new ClientLogCallBack(this, clientLogList);
      requestEntity.setSilent(true);
      senderService(senderResultModel, senderCallBack, requestEntity);
    } 
    return senderResultModel;
  }

  static class ClientLogCheck implements Sender.CheckValueInterface {
    final SystemSender sender;

    ClientLogCheck(SystemSender sender) {
      this.sender = sender;
    }

    @Override
    public boolean checkValue(String value, StringBuilder builder) {
      return true;
    }
  }

  static class ClientLogCallBack extends SenderCallBack {
    final SystemSender sender;
    final ArrayList clientLogList;

    ClientLogCallBack(SystemSender sender, ArrayList clientLogList) {
      this.sender = sender;
      this.clientLogList = clientLogList;
    }

    @Override
    public boolean senderFail(SenderTask task, int index) {
      return false;
    }

    @Override
    public boolean senderSuccess(SenderTask task, int index) {
      // Only the first entry's logType decides; a null or empty list leaves the file alone.
      if (this.clientLogList != null && this.clientLogList.size() > 0) {
        // The file lives under the external storage directory at TravelApp/Errorlog.txt.
        String str = Environment.getExternalStorageDirectory().getPath() + "/TravelApp/Errorlog.txt";
        File file = new File(str);
        // the local error log is removed once a type 1 log has been sent
        if (((OtherClientLogModel)this.clientLogList.get(0)).logType == 1 && file.exists())
          file.delete(); 
      } 
      return true;
    }
  }
}
