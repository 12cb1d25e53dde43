/*
 * Holds the price breakdown of a booking for display: room and daily prices, tax, add-ons, invoice
 * delivery, insurance, coupon, and totals and guarantee amounts in main and secondary form. The
 * constructor gives every price a non-null object and roomQuantity 1, so views can read them
 * without null checks.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class HotelPriceDetailViewModel extends ViewModel{
    public boolean isShowPriceDetail;
    public HotelTinyPriceViewModel roomAmount;
    public ArrayList<HotelDailyPriceInfoViewModel> dailyPriceList;
    public HotelTinyPriceViewModel taxAmount;
    public HotelTinyPriceViewModel additionalOptionAmount;
    public HotelTinyPriceViewModel invoiceDeliveryAmount;
    public String insuranceName;
    public HotelTinyPriceViewModel insuranceAmount;
    public HotelTinyPriceViewModel couponAmount;
    public boolean isNeedShowTwoPrice;
    public HotelTinyPriceViewModel totalMainAmount;
    public HotelTinyPriceViewModel totalSubAmount;
    public HotelTinyPriceViewModel guaranteeMainAmount;
    public HotelTinyPriceViewModel guaranteeSubAmount;
    public String taxRemark;
    public int roomQuantity;

    public HotelPriceDetailViewModel()
    {
        isShowPriceDetail = false;
        roomAmount = new HotelTinyPriceViewModel();
        dailyPriceList = new ArrayList<HotelDailyPriceInfoViewModel>();
        taxAmount = new HotelTinyPriceViewModel();

        additionalOptionAmount = new HotelTinyPriceViewModel();
        invoiceDeliveryAmount = new HotelTinyPriceViewModel();
        insuranceName = "";
        insuranceAmount = new HotelTinyPriceViewModel();
        couponAmount = new HotelTinyPriceViewModel();

        isNeedShowTwoPrice = false;
        totalMainAmount = new HotelTinyPriceViewModel();
        totalSubAmount = new HotelTinyPriceViewModel();
        guaranteeMainAmount = new HotelTinyPriceViewModel();
        guaranteeSubAmount = new HotelTinyPriceViewModel();
        taxRemark = "";
        roomQuantity = 1;
    }

    /**
     * Adds nothing beyond ViewModel.clean, so the fields set in this constructor are reset only if
     * that method does it.
     */
    @Override
    public void clean() {
        super.clean();
    }

    /**
     * Delegates to ViewModel's clone; the price objects and the daily price list are not copied
     * here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
