package ctrip.sender.myctrip.orderInfo;

import ctrip.business.cache.SessionCache;
import ctrip.business.other.NewMessageCountResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.myctrip.orderInfo.NewMessageCountCacheBean;

class NewMessageCountSender$2 extends SenderCallBack
{
  final NewMessageCountSender sender;
  final NewMessageCountCacheBean bean;

  NewMessageCountSender$2(NewMessageCountSender sender, NewMessageCountCacheBean bean)
  {
    this.sender = sender;
    this.bean = bean;
  }

  @Override
  public boolean senderFail(SenderTask senderTask, int taskPosition)
  {
    return false;
  }

  @Override
  public boolean senderSuccess(SenderTask senderTask, int taskPosition)
  {
    NewMessageCountResponse response = (NewMessageCountResponse)senderTask.getResponseEntityArr()[taskPosition].getResponseBean();
    SessionCache.getInstance().getUnReadInfoViewModel().newMessageCount = response.newMessageCount;
    this.bean.newMessageCount = response.newMessageCount;
    return true;
  }
}
