/*
 * Builds the display groups of a room's add-on options from the business-layer list. Options of
 * either required type go into one leading group with a fixed title; the rest are grouped by
 * categoryName in the order each name first appears. Each option's selected count starts at its
 * lower limit and is raised to the quantity of the matching option in an existing order.
 * HotelOptionInfViewModel.selectHotelOption later fills totalCategoryAmount for each group, and
 * clone copies a group with its own list of cloned options.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.hotel.model.HotelOptionInformationModel;
import ctrip.business.hotel.model.OrderOptionalModel;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;
import java.util.HashMap;

public class HotelOptionCatetoryViewModel extends ViewModel {
    public String title;

    public ArrayList<HotelOptionInfViewModel> optionInfoList;

    /**
     * True when any option in a non-required group has a positive count; the required group always
     * keeps false.
     */
    public boolean isSelectOption;

    public boolean isRequiredCategory;

    public HotelTinyPriceViewModel totalCategoryAmount;

    public HotelOptionCatetoryViewModel()
    {
        title = "";
        optionInfoList = new ArrayList<HotelOptionInfViewModel>();
        isSelectOption = false;
        isRequiredCategory = false;
        totalCategoryAmount = new HotelTinyPriceViewModel();
    }

    /**
     *将Business层获取的增值项转换为View层并设置默认数量
     *@param optionList：Business层获取的增值项的列表
     */
    public static ArrayList<HotelOptionCatetoryViewModel> getOptionCatetoryListByBusinessList(ArrayList<HotelOptionInformationModel> optionList, boolean hasRoom, ArrayList<OrderOptionalModel> optionalList)
    {
        //1、将增值项分组以便显示，必选项单独作为第一组
        ArrayList<String> categoryNameList = new ArrayList<String>();
        // HashMap has no stable order, so categoryNameList records names as first seen to fix the
        // output order.
        HashMap<String, ArrayList<HotelOptionInfViewModel>> hashMap = new HashMap<String, ArrayList<HotelOptionInfViewModel>>();
        ArrayList<HotelOptionInfViewModel> requiredCategory = new ArrayList<HotelOptionInfViewModel>();
        for(HotelOptionInformationModel item : optionList)
        {
            // Null entries are skipped and produce no option.
            if(item == null)
                continue;

            HotelOptionInfViewModel optionInformation = new HotelOptionInfViewModel();
            optionInformation.hotelOptionInformation = HotelAdditionalOptionViewModel.changeModel(item);
            //默认选择数量
            optionInformation.selectedCount = item.useLowLimited;

            if(optionalList != null)//已有订单中的增值项
            {
                for(OrderOptionalModel model : optionalList)
                {
                    // Matched by optionID and the first match wins; the order quantity can only
                    // raise the count: lower limit 2 with quantity 1 keeps 2, quantity 3 gives 3.
                    // The memo is copied either way.
                    if(model.optionalID == item.optionID)
                    {
                        if(model.quantity > optionInformation.selectedCount)
                            optionInformation.selectedCount = model.quantity;
                        optionInformation.customerRemark = model.memo;

                        break;
                    }
                }
            }

            // Required options go to the leading group whatever their categoryName.
            if(optionInformation.hotelOptionInformation.requireType == HotelAdditionalOptionViewModel.OptionRequireType.RequireCanChange
                    || optionInformation.hotelOptionInformation.requireType == HotelAdditionalOptionViewModel.OptionRequireType.RequireNoChange)
            {
                //必选项加到必选分组
                requiredCategory.add(optionInformation);
            }
            else {
                String categoryName = item.categoryName;
                // HashMap accepts a null key, so options with a null categoryName form one group
                // titled null.
                if (!hashMap.containsKey(categoryName)) {
                    ArrayList<HotelOptionInfViewModel> list = new ArrayList<HotelOptionInfViewModel>();
                    list.add(optionInformation);
                    hashMap.put(categoryName, list);

                    categoryNameList.add(categoryName);
                } else {
                    ArrayList<HotelOptionInfViewModel> list = hashMap.get(categoryName);
                    list.add(optionInformation);
                    hashMap.put(categoryName, list);
                }
            }
        }

        //2、返回HotelOptionCatetoryViewModel列表
        ArrayList<HotelOptionCatetoryViewModel> catetoryViewModels = new ArrayList<HotelOptionCatetoryViewModel>();
        // The required group is added only when non-empty, and always first.
        if(requiredCategory != null && requiredCategory.size() > 0) {//必选项分组作为第一组返回

            HotelOptionCatetoryViewModel catetoryViewModel = new HotelOptionCatetoryViewModel();
            catetoryViewModel.optionInfoList = requiredCategory;
            catetoryViewModel.title = "预订该房型，须选择以下项目：";
            catetoryViewModel.isRequiredCategory = true;
            catetoryViewModel.isSelectOption = false;
            catetoryViewModels.add(catetoryViewModel);
        }

        for(int i=0; i < categoryNameList.size(); i++)
        {
            String categoryName = categoryNameList.get(i);

            HotelOptionCatetoryViewModel catetoryViewModel = new HotelOptionCatetoryViewModel();
            catetoryViewModel.optionInfoList = hashMap.get(categoryName);
            catetoryViewModel.title = categoryName;
            catetoryViewModel.isRequiredCategory = false;

            //是否被选择标志
            for(HotelOptionInfViewModel model : catetoryViewModel.optionInfoList) {
                // Stops at the first selected option; null entries are ignored.
                if(model != null && model.selectedCount > 0) {
                    catetoryViewModel.isSelectOption = true;
                    break;
                }
            }

            catetoryViewModels.add(catetoryViewModel);
        }
        return catetoryViewModels;
    }

    @Override
    public HotelOptionCatetoryViewModel clone()
    {
        HotelOptionCatetoryViewModel viewModel = new HotelOptionCatetoryViewModel();
        // Any exception during the copy is logged, and the partly filled copy is still returned.
        try {
            viewModel.title = title;
            viewModel.isSelectOption = isSelectOption;
            viewModel.isRequiredCategory = isRequiredCategory;
            // The price object is shared with the source rather than copied, so changes through
            // either model affect both.
            viewModel.totalCategoryAmount = totalCategoryAmount;

            if(viewModel.optionInfoList != null && viewModel.optionInfoList.size() > 0)
                viewModel.optionInfoList.clear();
            else
                viewModel.optionInfoList = new ArrayList<HotelOptionInfViewModel>();

            // Each option goes through HotelOptionInfViewModel.clone; a null it returns is added
            // as is.
            for(HotelOptionInfViewModel informationViewModel : optionInfoList) {
                viewModel.optionInfoList.add(informationViewModel.clone());
            }
        }
        catch (Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }
        return viewModel;
    }

}
