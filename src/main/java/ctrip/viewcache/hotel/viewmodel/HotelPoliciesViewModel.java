/*
 * Builds the policy view of a hotel detail response. Policy items of type 1 supply the check-in
 * and check-out text, every other item is copied into the policy list, and the accepted credit
 * card names, joined with commas, are appended as one more entry titled for accepted cards.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.hotel.HotelDetailSearchV2Response;
import ctrip.business.hotel.model.HotelPolicyInformationModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 *
 * 类介绍：酒店政策
 *
 */
public class HotelPoliciesViewModel extends ViewModel {
    public String checkInOutDes;
    public ArrayList<String> hotelWarningList;
    public ArrayList<SinglePoliciesViewModel> otherHotelPolicies;//其他政策

    public HotelPoliciesViewModel()
    {
        checkInOutDes = "";
        hotelWarningList = new ArrayList<String>();
        otherHotelPolicies = new ArrayList<SinglePoliciesViewModel>();
    }

    /**
     * 将Business层的酒店政策List转换为View的model
     * @param detailResponse：business层的酒店详情响应
     * @return HotelPoliciesViewModel
     */
    public static HotelPoliciesViewModel changeToViewModel(HotelDetailSearchV2Response detailResponse)
    {
        HotelPoliciesViewModel viewModel = new HotelPoliciesViewModel();
        //酒店政策：处理 离店时间 到店时间
        if(detailResponse.hotelPoliciesList != null && detailResponse.hotelPoliciesList.size() > 0)
        {
            // Replaces the constructor's list; when the response has no policies, the empty list
            // from the constructor is kept and can still receive the card entry.
            viewModel.otherHotelPolicies = new ArrayList<SinglePoliciesViewModel>();
            // If several items have type 1, the last one's value is kept.
            for(HotelPolicyInformationModel item : detailResponse.hotelPoliciesList)
            {
                //离店时间、到店时间 取得是一个值，特殊处理
                if(item.itemType == 1)
                    viewModel.checkInOutDes = item.itemValue;
                else {
                    SinglePoliciesViewModel viewData = new SinglePoliciesViewModel();
                    viewData.itemType = item.itemType;
                    viewData.itemTitle = item.itemTitle;
                    viewData.itemValue = item.itemValue;

                    viewModel.otherHotelPolicies.add(viewData);
                }
            }
        }

        //接受信用卡：以逗号拼接卡名
        String creditCardRemark = "";
        if(detailResponse.acceptableCCardList != null && detailResponse.acceptableCCardList.size() > 0) {
            // Cards A and B give "A,B"; a null cardName is appended as the text "null" by string
            // concatenation.
            for (int index = 0; index < detailResponse.acceptableCCardList.size(); index++) {
                if (index == 0)
                    creditCardRemark += detailResponse.acceptableCCardList.get(index).cardName;
                else
                    creditCardRemark += ","+detailResponse.acceptableCCardList.get(index).cardName;
            }
        }
        // The entry is added only when the joined text is non-empty; its itemType is not set here.
        if(!StringUtil.isEmpty(creditCardRemark)) {
            SinglePoliciesViewModel viewData = new SinglePoliciesViewModel();
            viewData.itemTitle = "接受信用卡";
            viewData.itemValue = creditCardRemark;
            viewModel.otherHotelPolicies.add(viewData);
        }


        return viewModel;
    }


    /**
     * Delegates to ViewModel's clone; the lists are not copied here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
