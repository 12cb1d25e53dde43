/*
 * Turns hotel order items from a list response into flat view models for an order list. The public
 * transModelToViewModelForHotel walks the input and hands each non-null item to the private
 * per-item converter. The per-item converter copies the display fields as they are. It folds the
 * response's order status codes into a smaller set of list status values. It also picks the hotel
 * data type from bits in the item's flag.
 */
package ctrip.viewcache.myctrip.orderInfo.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.hotel.model.HotelOrderItemModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;

import java.util.ArrayList;
import java.util.Iterator;

public class HotelOrderListViewModel extends ViewModel {
    public String currency;
    public String checkInDate;
    public int hotelId;
    public HotelOrderDetailCacheBean.HotelDataType hotelDataType;
    public String orderName;
    public long orderId;
    public String orderStatusRemark;
    public int orderStatus;
    public String totalAmount;

    /**
     * Defaults make sure a converted row never carries null text, and that its hotel type is
     * NormalHotel unless the flag says otherwise.
     */
    public HotelOrderListViewModel() {
        this.orderId = 0;
        this.checkInDate = "";
        this.orderName = "";
        this.totalAmount = "";
        this.orderStatus = 0;
        this.orderStatusRemark = "";
        this.currency = "";
        this.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
        this.hotelId = 0;
    }

    /**
     * A null or empty input yields an empty list, never null; null items are skipped, so the
     * output can be shorter than the input.
     */
    public static ArrayList<HotelOrderListViewModel> transModelToViewModelForHotel(ArrayList<HotelOrderItemModel> hotelOrderListModel) {
        ArrayList<HotelOrderListViewModel> viewModels = new ArrayList();
        if (hotelOrderListModel != null && hotelOrderListModel.size() > 0) {
            Iterator iterator = hotelOrderListModel.iterator();

            while (iterator.hasNext()) {
                HotelOrderItemModel model = (HotelOrderItemModel) iterator.next();
                if (model != null) {
                    viewModels.add(transResponseModelToViewModelForHotel(model));
                }
            }
        }

        return viewModels;
    }

    /**
     * Reached only with non-null items from the method above, so the null branch here would just
     * return a row of defaults.
     */
    private static HotelOrderListViewModel transResponseModelToViewModelForHotel(HotelOrderItemModel model) {
        HotelOrderListViewModel viewModel = new HotelOrderListViewModel();
        if (model != null) {
            viewModel.orderId = model.orderId;
            viewModel.hotelId = model.hotelId;
            viewModel.checkInDate = model.checkInDate;
            viewModel.orderName = model.hotelName;
            viewModel.totalAmount = model.price;
            // Several raw codes collapse into one list status. For example, 1, 32, 128, 4096 and
            // 131072 all become 8, and 4, 65537 and 131073 all become 5.
            switch (model.orderStatus) {
                case 1:
                case 32:
                case 128:
                case 4096:
                case 131072:
                    viewModel.orderStatus = 8;
                    break;
                case 2:
                    viewModel.orderStatus = 6;
                    break;
                case 4:
                case 65537:
                case 131073:
                    viewModel.orderStatus = 5;
                    break;
                // Unlisted codes pass through unchanged, except raw 8, which becomes 1; for
                // example 16 stays 16 while 8 turns into 1.
                default:
                    viewModel.orderStatus = model.orderStatus;
                    if (model.orderStatus == 8) {
                        viewModel.orderStatus = 1;
                    }
                    break;
                // Sits after default but is still matched by value, so raw 48 becomes 7 and never
                // reaches the pass-through.
                case 48:
                    viewModel.orderStatus = 7;
            }

            viewModel.orderStatusRemark = model.orderStatusRemark;
            viewModel.currency = model.currency;
            // Bit 4 is tested first and wins, so flag 6 (bits 4 and 2) gives NormalHotel, flag 10
            // (bits 8 and 2) gives WiseHotel, and flag 0 falls to NormalHotel.
            if ((model.flag & 4) == 4) {
                viewModel.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
            } else if ((model.flag & 2) == 2) {
                viewModel.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.WiseHotel;
            } else if ((model.flag & 8) == 8) {
                viewModel.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
            } else {
                viewModel.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
            }
        }

        return viewModel;
    }
}
