/*
 * Handles the reply to a base-data sync request, turning each returned item into local settings
 * and then recording the data version. senderSuccess walks baseDataSyncList once. It routes each
 * item by its itemCode, and for most codes also by a tag in itemShortName, to the message timeout
 * in BusinessConfig2, to a parameter entry saved through DatabaseAccess.saveParamDic, or to the
 * ext source timeout in ApplicationCache, while tracking the highest dataVersion seen. After the
 * loop it passes the push-download item and that version to LoadSender.insertKeepAliveViewModel,
 * stores the whole list through H5IncreaseDao and writes the version under
 * DbUtil.H5_DATA_VERSION_KEY. Both callbacks post message 21 to the handler.
 */
package ctrip.sender.system;

import android.os.Handler;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessConfig2;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.database.H5IncreaseDao;
import ctrip.business.other.OtherSyncBaseDataSearchResponse;
import ctrip.business.other.model.BaseDataSyncModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.util.SystemParamUtil;

class LoadSender$42 extends SenderCallBack {
  final LoadSender sender;
  /**
   * Target for message 21 on both success and failure; it is used without a null check, so a null
   * handler throws a NullPointerException when the reply arrives.
   */
  final Handler handler;

  LoadSender$42(LoadSender sender, Handler handler) {
    this.sender = sender;
    this.handler = handler;
  }
  
  @Override
  public boolean senderFail(SenderTask task, int index) {
    // Posts the same message 21 that success posts, so the handler hears that the request ended
    // either way; nothing is stored and false is returned where success returns true.
    this.handler.sendEmptyMessage(21);
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask task, int index) {
    // The bean at this index is cast to OtherSyncBaseDataSearchResponse, so a reply of another
    // type throws ClassCastException before anything is stored.
    OtherSyncBaseDataSearchResponse otherSyncBaseDataSearchResponse = (OtherSyncBaseDataSearchResponse)task.getResponseEntityArr()[index].getResponseBean();
    // A null or empty list skips every write, including the version update, yet message 21 below
    // is still sent.
    if (otherSyncBaseDataSearchResponse.baseDataSyncList != null && otherSyncBaseDataSearchResponse.baseDataSyncList.size() > 0) {
      // Starts at 0 and only grows, so item versions 3, 7 and 5 end at 7, and if every version is
      // 0 or negative it stays 0.
      int dataVersion = 0;
      // keeps the push download entry once it has been seen
      BaseDataSyncModel pushDownloadModel = null;
      // Within the else-if chain only the first matching branch runs for an item, and an item
      // whose code matches but whose tag does not falls through the remaining checks and is not
      // saved.
      for (BaseDataSyncModel baseDataSyncModel : otherSyncBaseDataSearchResponse.baseDataSyncList) {
        // This code is matched with case-sensitive equals, unlike the equalsIgnoreCase checks that
        // follow, and it needs no tag in itemShortName.
        if (SystemParamUtil.KEY_SYS_PARAM_MSG_TIMEOUT.equals(baseDataSyncModel.itemCode)) {
          BusinessConfig2.getInstance().setMessageTimeout(baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_SYS_ANDROIDPUSHDOWNLOAD.equalsIgnoreCase(baseDataSyncModel.itemCode)) {
          // Nothing is saved here; if the list holds several such items the last one wins, and if
          // there are none, null reaches insertKeepAliveViewModel.
          pushDownloadModel = baseDataSyncModel;
        } else if (SystemParamUtil.KEY_INTLFLIGHTBUYINSURANCE.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "SET".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          // Needs the SET tag; itemName is stored under the constant key, so the stored key does
          // not depend on the case of the incoming itemCode.
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_INTLFLIGHTBUYINSURANCE, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_FLIGHTBUYINSURANCE.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "SET".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_FLIGHTBUYINSURANCE, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_FLIGHTYWXINSURANCE.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "SET".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_FLIGHTYWXINSURANCE, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_FLIGHTPROMISES_SMALLPIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "URL".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          // The two promise picture keys here need the URL tag instead of SET.
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_FLIGHTPROMISES_SMALLPIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_FLIGHTPROMISES_BIGPIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "URL".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_FLIGHTPROMISES_BIGPIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_INTFLIGHTSEARCHDATE.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "DATE".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          // Search date keys need the DATE tag.
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_INTFLIGHTSEARCHDATE, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_FLIGHTSEARCHDATE.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "DATE".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_FLIGHTSEARCHDATE, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_IOS_FLIGHTPROMISES_SMALL_PIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          // From here the per-platform and per-resolution picture keys need the IMG tag, and each
          // variant has its own key, so a 720P small picture never overwrites the 1080P one.
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_IOS_FLIGHTPROMISES_SMALL_PIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_IOS_FLIGHTPROMISES_BIG_PIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_IOS_FLIGHTPROMISES_BIG_PIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_480P_SMALL_PIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_480P_SMALL_PIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_480P_BIG_PIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_480P_BIG_PIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_720P_SMALL_PIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_720P_SMALL_PIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_720P_BIG_PIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_720P_BIG_PIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_1080P_SMALL_PIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_1080P_SMALL_PIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_1080P_BIG_PIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_1080P_BIG_PIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_FIRSTORDER_REDUCE_SWITCH.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "SET".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_FIRSTORDER_REDUCE_SWITCH, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_IOS_FLIGHTPROMISES_DETAIL_BIGPIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_IOS_FLIGHTPROMISES_DETAIL_BIGPIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_IOS_FLIGHTPROMISES_DETAIL_SMALLPIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_IOS_FLIGHTPROMISES_DETAIL_SMALLPIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_480P_SMALL_PIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_480P_SMALL_PIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_480P_BIG_PIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_480P_BIG_PIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_720P_SMALL_PIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_720P_SMALL_PIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_720P_BIG_PIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_720P_BIG_PIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_1080P_SMALL_PIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_1080P_SMALL_PIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_1080P_BIG_PIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_1080P_BIG_PIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_IOS_FLIGHTPROMISES_DETAIL_BIGPIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_IOS_FLIGHTPROMISES_DETAIL_BIGPIC, baseDataSyncModel.itemName);
        } else if (SystemParamUtil.KEY_IOS_FLIGHTPROMISES_DETAIL_SMALLPIC.equalsIgnoreCase(baseDataSyncModel.itemCode)
            && "IMG".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          DatabaseAccess.saveParamDic(SystemParamUtil.KEY_IOS_FLIGHTPROMISES_DETAIL_SMALLPIC, baseDataSyncModel.itemName);
        } 
        // A separate if, outside the chain, so it is tested for every item even after a branch
        // above matched; it needs an exact-case code and the BIZ tag.
        if (SystemParamUtil.KEY_PARAMDIC_EXSOURCETIMEOUT.equals(baseDataSyncModel.itemCode)
            && "BIZ".equalsIgnoreCase(baseDataSyncModel.itemShortName)) {
          ApplicationCache.getInstance().updateExtSourceIDTimeLength(baseDataSyncModel.itemName);
        } 
        // Runs for every item whatever its code, so each item's baseDataActionInfoModel must be
        // non-null or the loop throws.
        if (baseDataSyncModel.baseDataActionInfoModel.dataVersion > dataVersion)
          dataVersion = baseDataSyncModel.baseDataActionInfoModel.dataVersion; 
      } 
      // Called after the loop so it receives the final push-download item and the maximum version
      // over the whole list.
      LoadSender.insertKeepAliveViewModel(pushDownloadModel, dataVersion);
      // Stores the whole list, including items already routed to settings above.
      H5IncreaseDao.saveH5IncreaseDataList(otherSyncBaseDataSearchResponse.baseDataSyncList);
      // The maximum version is written as text into both value arguments.
      DatabaseAccess.updateListVersion(DbUtil.H5_DATA_VERSION_KEY, String.valueOf(dataVersion), String.valueOf(dataVersion), "0");
    } 
    // Posted after all the calls above return; true is returned even when the list was empty.
    this.handler.sendEmptyMessage(21);
    return true;
  }
}
