package ctrip.base.logical.model.exchangeModel;

import android.os.Parcel;
import android.os.Parcelable;

import ctrip.business.cache.CacheBean;

import java.util.HashMap;

/**
 * Hands a page its view data (a cache bean) through an Intent or fragment arguments. The bean
 * itself stays in this process: the parcel carries viewDataTag ("id#class name"), and the bean is
 * looked up again under that tag when read back. A page gone for good releases what its parcels
 * left unread.
 */
public class CtripPageExchangeModel implements Parcelable {
  private static final HashMap<String, CacheBean> viewDataHolder = new HashMap<String, CacheBean>();
  private static final HashMap<String, Object> callbackHolder = new HashMap<String, Object>();

  public String viewDataTag = "";
  private CacheBean viewData;
  private Object callback;

  public CtripPageExchangeModel() {
  }

  public CtripPageExchangeModel(Parcel source) {
    viewDataTag = source.readString();
    synchronized (viewDataHolder) {
      viewData = viewDataHolder.remove(viewDataTag);
      callback = callbackHolder.remove(viewDataTag);
    }
  }

  public CacheBean getViewData() {
    return viewData;
  }

  public void setViewData(CacheBean viewData) {
    this.viewData = viewData;
    if (viewData != null) {
      viewDataTag = System.identityHashCode(viewData) + "#" + viewData.getClass().getName();
    }
  }

  public CacheBean getCacheBean() {
    return getViewData();
  }

  public void setCacheBean(CacheBean cacheBean) {
    setViewData(cacheBean);
  }

  public void setData(CacheBean data) {
    setViewData(data);
  }

  public void setViewCache(CacheBean viewCache) {
    setViewData(viewCache);
  }

  public CacheBean getExchangeData() {
    return getViewData();
  }

  /** The opening screen's callback for the page; like the view data it stays in this process. */
  public Object getCallback() {
    return callback;
  }

  public void setCallback(Object callback) {
    this.callback = callback;
    if (callback != null && viewDataTag.length() == 0) {
      viewDataTag = System.identityHashCode(callback) + "#" + callback.getClass().getName();
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(viewDataTag);
    if (viewData != null) {
      synchronized (viewDataHolder) {
        viewDataHolder.put(viewDataTag, viewData);
      }
    }
    if (callback != null) {
      synchronized (viewDataHolder) {
        callbackHolder.put(viewDataTag, callback);
      }
    }
  }

  /** Drops the bean and callback that this model's parcels left under its tag and no page read back. */
  public void release() {
    synchronized (viewDataHolder) {
      viewDataHolder.remove(viewDataTag);
      callbackHolder.remove(viewDataTag);
    }
  }

  public static final Parcelable.Creator<CtripPageExchangeModel> CREATOR = new Parcelable.Creator<CtripPageExchangeModel>() {
    public CtripPageExchangeModel createFromParcel(Parcel source) {
      return new CtripPageExchangeModel(source);
    }

    public CtripPageExchangeModel[] newArray(int size) {
      return new CtripPageExchangeModel[size];
    }
  };
}
