/*
 * Carries a hotel order's price breakdown together with the view that shows it. The constructor
 * sets only the view. Every price model starts null, the flags start false and promotionDesc
 * starts at 0 until the fields are filled, so readers must allow for unset entries.
 */
package ctrip.android.view.hotel.inland.fragment;

import java.util.ArrayList;

import ctrip.viewcache.hotel.viewmodel.HotelDailyPriceInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelTinyPriceViewModel;

/**
 * The price breakdown of a hotel order (HotelCommonUtil.buildPriceDetailModel fills it from the
 * order's expenses), together with the view that shows it.
 */
public class HotelPriceDetailInfo {

    public HotelPriceDetailView priceDetailView;
    public HotelTinyPriceViewModel displayMainOrderPrice;
    public HotelTinyPriceViewModel displaySubOrderPrice;
    public String invoiceSelectName;
    public int promotionDesc;
    public boolean isInvoiceSettle;
    public HotelTinyPriceViewModel hotelOptionAmount;
    public HotelTinyPriceViewModel couponAmount;
    public ArrayList<HotelDailyPriceInfoViewModel> dailyPriceList;
    public HotelTinyPriceViewModel invoiceDeliveryAmount;
    public HotelTinyPriceViewModel displayRoomOrderTotalPrice;
    public HotelTinyPriceViewModel displayTaxAmount;
    public HotelTinyPriceViewModel guaranteeMainPrice;
    public HotelTinyPriceViewModel guaranteeSubPrice;
    public boolean hasGuarantee;

    /**
     * The view is fixed here; the price fields are written directly afterwards.
     */
    public HotelPriceDetailInfo(HotelPriceDetailView priceDetailView) {
        this.priceDetailView = priceDetailView;
    }
}
