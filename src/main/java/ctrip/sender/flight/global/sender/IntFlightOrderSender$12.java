/*
 * Success callback for the delivery search request that fills the cached order bean. It records a
 * timeout flag, the additional-coupon flag, dispatch and invoice data through the sender, payment
 * info and promotion view models. It then attaches two advertising activities and starts a person
 * download on the same task. Failure returns false and changes nothing.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.ErrorCodeFromServerEnum;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.business.flightCommon.model.FlightIntlPromotionDateInformationModel;
import ctrip.business.flightCommon.model.FlightIntlPromotionDetailInformationModel;
import ctrip.business.intFlight.IntlFlightDeliverySearchV2Response;
import ctrip.business.util.ActivityBusinessUtil;
import ctrip.business.util.EnumUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;
import ctrip.sender.flight.global.model.IntlFlightPromotionViewModel;
import ctrip.sender.widget.PersonDownloader;

class IntFlightOrderSender$12 extends SenderCallBack {
    final IntFlightOrderSender sender;
    final IntFlightOrderCacheBean bean;

    IntFlightOrderSender$12( IntFlightOrderSender sender,  IntFlightOrderCacheBean bean) {
        this.sender = sender;
        this.bean = bean;
	}

    @Override
    public boolean senderFail( SenderTask senderTask,  int responseIndex) {
        return false;
    }

    @Override
    public boolean senderSuccess( SenderTask senderTask,  int responseIndex) {
        boolean couponSupported = true;
         ResponseEntity responseEntity = senderTask.getResponseEntityArr()[responseIndex];
         IntlFlightDeliverySearchV2Response response = (IntlFlightDeliverySearchV2Response) responseEntity.getResponseBean();
        // 30801 is the numeric code of the delivery timeout error
        if (responseEntity.getErrorCode() == 30801 || responseEntity.errorCodeFromServer == ErrorCodeFromServerEnum.IntFlightDeliveryTimeOutError) {
            this.bean.isTimeOut = true;
        }
        // Only bit 0 of flag is tested: flag 3 gives 3 & 1 = 1, so support is true; flag 2 gives
        // 0, so couponSupported becomes false and that is stored.
        this.bean.supportAdditionalCoupon = (response.flag & 1) <= 0 ? couponSupported = false : couponSupported;

        // Delivery and invoice lists are handed to the sender, which owns how they are written
        // into the bean.
        this.sender.setUpDispatchInfo(this.bean, response.deliveryList, response.invoiceTypeInfoList);
        this.bean.paymentInfoModel = response.paymentInfoModel;
        // Each server promotion becomes one new view model whose type is looked up by numeric
        // value through EnumUtil.
        for ( FlightIntlPromotionDetailInformationModel promotionDetailInformationModel : response.promotionList) {
             IntlFlightPromotionViewModel returnModel = new IntlFlightPromotionViewModel();
             returnModel.promotionType = (FlightIntlPromotionDetailTypeEnum) EnumUtil.getEnumByValue(promotionDetailInformationModel.promotionType.getValue(), FlightIntlPromotionDetailTypeEnum.class);
            returnModel.promotionPrice = promotionDetailInformationModel.price;
            for ( FlightIntlPromotionDateInformationModel promotionDateInformationModel : promotionDetailInformationModel.promotionDateList) {
                 StringBuilder sb = new StringBuilder();
                // Remarks are joined in list order with no separator: remarks "A" then "B" append
                // "AB" to whatever promotionDescription held before.
                returnModel.promotionDescription = sb.append(returnModel.promotionDescription).append(promotionDateInformationModel.remark).toString();
            }
            // Adds to the list already on the bean; the list is not cleared first.
            this.bean.policyInfoViewModel.flightPromotionList.add(returnModel);
        }
         // One ad lookup is for the detail page as an H5 page and the other for the booking page
         // as a special tip, and both are added to the bean.
         BasicActivityInfoViewModel advertiseActivityInfoViewModel = ActivityBusinessUtil.getAdvertiseActivityInfo(Advertise_Business_Type.AD_BU_FLIGHT, Advertise_Business_SubType.AD_BU_SUB_FLIGHT_INTL, Advertise_Page_Type.AD_PAGE_DetailPage, BasicActivityInfoViewModel.ActivityType.H5Page);
        this.bean.addTourActivityModel(advertiseActivityInfoViewModel);
         BasicActivityInfoViewModel activityTipInfoModel = ActivityBusinessUtil.getAdvertiseActivityInfo(Advertise_Business_Type.AD_BU_FLIGHT, Advertise_Business_SubType.AD_BU_SUB_FLIGHT_INTL, Advertise_Page_Type.AD_PAGE_BookingPage, BasicActivityInfoViewModel.ActivityType.Special);
        this.bean.addTourActivityModel(activityTipInfoModel);
        // The person download reuses this task and response index.
        PersonDownloader.getInstance().sendGetPersonAsMainServer(senderTask, responseIndex);
        return true;
    }
}
