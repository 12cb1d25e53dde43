package ctrip.sender.myctrip.orderInfo;

import ctrip.sender.Sender;
import ctrip.viewcache.myctrip.orderInfo.NewMessageCountCacheBean;

class NewMessageCountSender$1
  implements Sender.CheckValueInterface
{
  final NewMessageCountSender sender;
  final NewMessageCountCacheBean bean;

  NewMessageCountSender$1(NewMessageCountSender sender, NewMessageCountCacheBean bean)
  {
    this.sender = sender;
    this.bean = bean;
  }

  @Override
  public boolean checkValue(String taskCode, StringBuilder errorMessage)
  {
    if (this.bean == null)
    {
      errorMessage.append("cacheBean can't be null or empty!");
      return false;
    }
    return true;
  }
}
