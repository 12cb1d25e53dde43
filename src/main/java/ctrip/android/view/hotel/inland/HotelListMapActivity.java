/*
 * Turns the list screen's HotelListCacheBean into map items and hands them to a
 * HotelInfoMarkerManager, which then handles marker and bubble taps on the map. initData must run
 * before initListeners, because initListeners gives the manager the items that initData gathered
 * and then zooms to fit them. A chosen hotel comes back through the HotelSelectListener.
 * openHotelDetail then builds the detail request and passes it, together with
 * HotelDetailActivity's registry entry, to BusinessDialogHelper.startActivityWithSender.
 */
package ctrip.android.view.hotel.inland;

import com.amap.api.maps2d.model.LatLng;

import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.location.LocationUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.util.map.HotelInfoMarkerManager;
import ctrip.base.logical.util.map.HotelMapItem;
import ctrip.base.logical.util.map.HotelSelectListener;
import ctrip.base.logical.util.map.SimpleMapActivity;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelListSender;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.HotelListCacheBean;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;

import java.util.ArrayList;

/**
 * Map of an inland hotel list (AMap): one marker per hotel of the list at its GD coordinate; a tap
 * on a marker shows its bubble (HotelMapInfoWindowAdapter), a tap on the bubble opens the hotel's
 * detail. It stands on the plain map screen for its layout and back button.
 */
public class HotelListMapActivity extends SimpleMapActivity {
    /**
     * Set only when the view data is a HotelListCacheBean; openHotelDetail reads its check-in and
     * check-out dates and saves the new detail bean into it.
     */
    HotelListCacheBean mListCacheBean;
    ArrayList<HotelMapItem> mHotelItems = new ArrayList<HotelMapItem>();
    /** Finds the hotel of a marker for the bubble. */
    HotelInfoMarkerManager markerResolver;
    /** Cleared by the bubble adapter when a bubble opens on a marker that is no hotel. */
    boolean infoWindowShown;

    @Override
    public void initData() {
        // The list's cache bean stays with the list when the map closes.
        mNeedRemoveCacheBean = false;
        if (mViewData instanceof HotelListCacheBean) {
            mListCacheBean = (HotelListCacheBean) mViewData;
            // Each hotel gives at most one item: its first GD coordinate that passes the validity
            // check. A hotel with no such coordinate is left off the map.
            for (WiseHotelInfoViewModel hotel : mListCacheBean.hotelList) {
                for (BasicCoordinateModel coordinate : hotel.hotelActiveInfoModel.coordinateItemList) {
                    if (coordinate.coordinateEType == BasicCoordinateTypeEnum.GD
                            && LocationUtil.isValidCoordinate(coordinate.latitude, coordinate.longitude)) {
                        // The model keeps latitude and longitude as text, so both are parsed to
                        // doubles here.
                        LatLng position = new LatLng(StringUtil.toDouble(coordinate.latitude), StringUtil.toDouble(coordinate.longitude));
                        mHotelItems.add(new HotelMapItem(position, hotel, hotel.hotelBasicInfo.hotelID));
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // With no map object, no marker manager, bubble adapter or zoom is set up, and the screen
        // shows no hotels.
        if (map != null) {
            // The marker manager's own marker and bubble taps replace the plain screen's.
            markerResolver = new HotelInfoMarkerManager(this, map);
            markerResolver.setListener(new HotelSelectListener() {
                @Override
                public void onSelect(WiseHotelInfoViewModel hotel) {
                    if (hotel != null) {
                        openHotelDetail(hotel);
                    }
                }
            });
            map.setInfoWindowAdapter(new HotelMapInfoWindowAdapter(this));
            markerResolver.setHotels(mHotelItems);
            // Zooms after the items are handed to the manager, so the view frames the same list
            // the markers come from.
            zoomToFitItems(mHotelItems);
        }
    }

    private void openHotelDetail(WiseHotelInfoViewModel hotel) {
        // A fresh detail bean is saved into the list bean under the list-to-detail tag before the
        // request is built. The same bean goes to the request and to setCacheBean, so the detail
        // page receives the bean the request fills. The dates come from the list, so the detail is
        // asked for the same stay.
        HotelDetailCacheBean detailCacheBean = new HotelDetailCacheBean();
        mListCacheBean.saveViewData("hotel_inland_list#hotel_inland_detail#hotel_inland_list", detailCacheBean);
        SenderResultModel resultModel = HotelListSender.getInstance().sendGetHotelDetail(detailCacheBean,
                hotel.hotelBasicInfo.hotelID, mListCacheBean.checkInDate, mListCacheBean.checkOutDate);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultModel);
        builder.setJumpActivity(ActivityRegistry.getInstance().getEntry(HotelDetailActivity.class)).setShowProgress(true).setCacheBean(detailCacheBean);
        BusinessDialogHelper.startActivityWithSender(builder.create(), null, this);
    }
}
