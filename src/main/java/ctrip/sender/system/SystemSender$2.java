package ctrip.sender.system;

import android.os.Environment;

import ctrip.business.other.model.OtherClientLogModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

import java.io.File;
import java.util.ArrayList;

/**
 * Success callback for sending client logs. It holds the list that was sent, so it can check the
 * log type.
 */
class SystemSender$2 extends SenderCallBack {
  final SystemSender sender;
  final ArrayList clientLogList;

  SystemSender$2(SystemSender sender, ArrayList clientLogList) {
    this.sender = sender;
    this.clientLogList = clientLogList;
  }
  
  @Override
  public boolean senderFail(SenderTask task, int index) {
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask task, int index) {
    // Only the first entry's logType decides whether the file is deleted. The other entries are
    // not checked.
    if (this.clientLogList != null && this.clientLogList.size() > 0) {
      // The path is fixed under external storage, so deletion depends on that storage being
      // available.
      String str = Environment.getExternalStorageDirectory().getPath() + "/TravelApp/Errorlog.txt";
      File file = new File(str);
      // the local error log is removed once a type 1 log has been sent
      if (((OtherClientLogModel)this.clientLogList.get(0)).logType == 1 && file.exists())
        file.delete(); 
    } 
    return true;
  }
}
