/*
 * Wraps one add-on option with the quantity the user selected and a remark, and totals the prices
 * of selected options across all display groups.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelOptionInfViewModel extends ViewModel {
    public HotelAdditionalOptionViewModel hotelOptionInformation;//增值项

    public int selectedCount;

    public String customerRemark;
    public HotelOptionInfViewModel()
    {
        hotelOptionInformation = new HotelAdditionalOptionViewModel();
        selectedCount = 0;
        customerRemark = "";
    }
    /**
     *计算所有增值项的总价，并设置每个分组的总价
     *@param optionList：增值项分组列表
     *@return ArrayList<HotelTinyPriceViewModel>：原币种总价和人民币总价
     */
    public static ArrayList<HotelTinyPriceViewModel> selectHotelOption(ArrayList<HotelOptionCatetoryViewModel> optionList)
    {
        // Index 0 holds the total in the options' own currency, index 1 the total in CNY.
        ArrayList<HotelTinyPriceViewModel> priceList = new ArrayList<HotelTinyPriceViewModel>();

        HotelTinyPriceViewModel tinyPrice_amount = new HotelTinyPriceViewModel();
        HotelTinyPriceViewModel tinyPrice_cnyAmount = new HotelTinyPriceViewModel();

        // Each group gets a fresh total, so a group with nothing selected ends with a zero total
        // rather than its earlier value.
        for (HotelOptionCatetoryViewModel item : optionList)
        {
            HotelTinyPriceViewModel tinyPrice_total = new HotelTinyPriceViewModel();
            for(HotelOptionInfViewModel infViewModel : item.optionInfoList)
            {
                //价格的计算, 数量需要大于0
                if(infViewModel.selectedCount > 0)
                {
                    // Only positive counts add: options at 50 × 2 and 30 × 1 give 130. The
                    // currency label is taken from the last contributing option; currencies are
                    // not compared.
                    tinyPrice_amount.price.priceValue += infViewModel.hotelOptionInformation.amount.priceValue * infViewModel.selectedCount;
                    tinyPrice_amount.currency = infViewModel.hotelOptionInformation.currencyCode;

                    tinyPrice_cnyAmount.price.priceValue += infViewModel.hotelOptionInformation.cNYAmount.priceValue * infViewModel.selectedCount;
                    tinyPrice_cnyAmount.currency = "RMB";

                    //分组计算
                    tinyPrice_total.price.priceValue += infViewModel.hotelOptionInformation.amount.priceValue * infViewModel.selectedCount;
                    tinyPrice_total.currency = infViewModel.hotelOptionInformation.currencyCode;
                }
            }

            item.totalCategoryAmount = tinyPrice_total;
        }
        priceList.add(tinyPrice_amount);
        priceList.add(tinyPrice_cnyAmount);
        return priceList;
    }
    @Override
    public HotelOptionInfViewModel clone()
    {
        // Nothing is copied here beyond what ViewModel's clone does, so hotelOptionInformation is
        // shared unless that method copies it; on an exception this logs and returns null.
        HotelOptionInfViewModel obj = null;
        try {
            obj = (HotelOptionInfViewModel)super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return obj;
    }
}
