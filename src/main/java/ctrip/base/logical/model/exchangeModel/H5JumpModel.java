/*
 * Freezes a builder's choices into a model whose public fields the caller reads directly. Only the
 * title has a setter; every other builder field is public and assigned before creator() is called.
 * The constructor copies all of them one to one. For a given modelType only the matching action
 * type fields matter, and the rest stay null.
 */
package ctrip.base.logical.model.exchangeModel;

import ctrip.android.view.h5.url.H5HotelURL;
import ctrip.android.view.h5.url.H5MerchantURL;
import ctrip.android.view.h5.url.H5MyCtripURL;
import ctrip.android.view.h5.url.H5PayURL;
import ctrip.android.view.h5.url.H5TrainURL;
import ctrip.android.view.h5.url.H5TravelURL;
import ctrip.android.view.h5.url.H5UseCarURL;
import ctrip.business.cache.CacheBean;

/**
 * Describes an H5 page to open: type is the web app folder ("hotel", "tuan", "car", "myctrip"...),
 * modelType chooses the URL set that builds the page address (1 hotel, 3 train, 4 car, 5 my
 * account, 6 travel, 7 payment, 8 merchant), and the matching action type chooses the page within
 * the set. Built with H5JumpModelBuilder.
 */
public class H5JumpModel {
  /**
   * The defaults are an empty type and title, modelType 0, and null for the bean and for every
   * page or action type that is not assigned.
   */
  public String type = "";
  public int modelType;
  public String title = "";
  public CacheBean cacheBean;
  public H5HotelURL.eH5HotelType hotelPageType;
  public H5HotelURL.eH5HotelURLType hotelActionType;
  public H5TrainURL.eH5TrainURLType trainActionType;
  public H5UseCarURL.eH5CarType mCarPageType;
  public H5UseCarURL.eH5CarURLType mCarActionType;
  public H5MyCtripURL.eH5MyCtripURLType myCtripActionType;
  public H5TravelURL.eH5TravelURLType mTravelActionType;
  public H5PayURL.eH5PayURLType mPayActionType;
  public H5MerchantURL.eH5MerchantURLType mMerchantActionType;

  /**
   * The constructor is private, so creator() on the nested builder is the only way to get an
   * instance.
   */
  private H5JumpModel(H5JumpModelBuilder builder) {
    this.type = builder.type;
    this.modelType = builder.modelType;
    this.title = builder.title;
    this.cacheBean = builder.cacheBean;
    this.hotelPageType = builder.hotelPageType;
    this.hotelActionType = builder.hotelActionType;
    this.trainActionType = builder.trainActionType;
    this.mCarPageType = builder.mCarPageType;
    this.mCarActionType = builder.mCarActionType;
    this.myCtripActionType = builder.myCtripActionType;
    this.mTravelActionType = builder.mTravelActionType;
    this.mPayActionType = builder.mPayActionType;
    this.mMerchantActionType = builder.mMerchantActionType;
  }

  public static class H5JumpModelBuilder {
    public String type = "";
    public int modelType;
    /**
     * Unlike its neighbours, this field is private and set only through setTitle. A null passed
     * there reaches the model as a null title instead of the empty default.
     */
    private String title = "";
    public CacheBean cacheBean;
    public H5HotelURL.eH5HotelType hotelPageType;
    public H5HotelURL.eH5HotelURLType hotelActionType;
    public H5TrainURL.eH5TrainURLType trainActionType;
    public H5UseCarURL.eH5CarType mCarPageType;
    public H5UseCarURL.eH5CarURLType mCarActionType;
    public H5MyCtripURL.eH5MyCtripURLType myCtripActionType;
    public H5TravelURL.eH5TravelURLType mTravelActionType;
    public H5PayURL.eH5PayURLType mPayActionType;
    public H5MerchantURL.eH5MerchantURLType mMerchantActionType;

    public H5JumpModelBuilder setTitle(String title) {
      this.title = title;
      return this;
    }

    /**
     * Each call builds a new model from the builder's current fields, so one builder can be
     * changed and reused.
     */
    public H5JumpModel creator() {
      return new H5JumpModel(this);
    }
  }
}
