/*
 * Handles the reply to a global ad list request: a non-empty globalADInfoList is saved through
 * AdvertiseDao, the stored entries for the Global business and Home page are read back, and their
 * action and image URLs are copied into HomeCacheBean before message 22 is posted.
 */
package ctrip.sender.system;

import android.os.Handler;

import ctrip.business.database.AdvertiseDao;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicPageTypeEnum;
import ctrip.business.other.GlobalADListSearchResponse;
import ctrip.business.other.model.AdURLModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.Global_AD_Manage_Model;
import ctrip.viewcache.home.HomeCacheBean;

import java.util.ArrayList;

class LoadSender$8 extends SenderCallBack {
  final LoadSender sender;
  final Handler handler;

  LoadSender$8(LoadSender sender, Handler handler) {
    this.sender = sender;
    this.handler = handler;
  }
  
  @Override
  public boolean senderFail(SenderTask task, int index) {
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask task, int index) {
    GlobalADListSearchResponse globalADListSearchResponse = (GlobalADListSearchResponse)task.getResponseEntityArr()[index].getResponseBean();
    if (globalADListSearchResponse.globalADInfoList != null && globalADListSearchResponse.globalADInfoList.size() > 0) {
      AdvertiseDao.saveGlobalADInfoList(globalADListSearchResponse.globalADInfoList);
      // Reads back from the store rather than using the response, so the cache gets only rows
      // filed under Global and Home.
      ArrayList<Global_AD_Manage_Model> arrayList = AdvertiseDao.getGlobalADManageList(BasicBusinessTypeEnum.Global, BasicPageTypeEnum.Home);
      HomeCacheBean homeCacheBean = HomeCacheBean.getInstance();
      // If no rows come back, adListFromResponse keeps its previous value.
      if (arrayList != null && arrayList.size() > 0) {
        ArrayList<AdURLModel> adURLList = new ArrayList<AdURLModel>();
        for (Global_AD_Manage_Model global_AD_Manage_Model : arrayList) {
          AdURLModel adURLModel = new AdURLModel();
          adURLModel.actionURL = global_AD_Manage_Model.actionUrl;
          adURLModel.imageURL = global_AD_Manage_Model.imageUrl;
          adURLList.add(adURLModel);
        } 
        homeCacheBean.adListFromResponse = adURLList;
      } 
      // The handler may be null, and 22 is sent only when the response list was non-empty; failure
      // sends nothing.
      if (this.handler != null)
        this.handler.sendEmptyMessage(22); 
    } 
    return true;
  }
}
