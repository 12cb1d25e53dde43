package ctrip.base.logical.model.exchangeModel;

import android.os.Parcel;
import android.os.Parcelable;

import ctrip.business.cache.CacheBean;

import java.util.HashMap;

/**
 * Hands a page its view data (a cache bean) through an Intent or fragment arguments. The bean
 * itself stays in this process: the parcel carries viewDataTag ("id#class name"), and the bean is
 * looked up again under that tag when read back.
 */
public class CtripPageExchangeModel implements Parcelable {
  private static final HashMap<String, CacheBean> viewDataHolder = new HashMap<String, CacheBean>();

  public String viewDataTag = "";
  private CacheBean viewData;

  public CtripPageExchangeModel() {
  }

  public CtripPageExchangeModel(Parcel source) {
    viewDataTag = source.readString();
    synchronized (viewDataHolder) {
      viewData = viewDataHolder.remove(viewDataTag);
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
