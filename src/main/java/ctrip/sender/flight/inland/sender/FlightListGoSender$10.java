package ctrip.sender.flight.inland.sender;

import ctrip.business.ErrorCodeFromServerEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.controller.ThreadStateEnum;
import ctrip.business.flight.FlightDetailSearchV2Response;
import ctrip.business.flight.model.CartridgeDetailInformationModel;
import ctrip.business.flight.model.FlightInlandDetailInvoiceInformationModel;
import ctrip.business.flight.model.FlightInlandInforItemModel;
import ctrip.business.flight.model.FlightInlandPolicyDetailInformationModel;
import ctrip.business.flight.model.FlightSubClassItemModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.model.DispatchImportContentModel;
import ctrip.sender.flight.inland.bean.FlightDetailGoCacheBean;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;
import ctrip.sender.flight.inland.model.FlightInvoiceTypeViewModel;
import ctrip.sender.flight.inland.model.FlightOrderViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.flight.inland.model.FlightSegmentDetailViewModel;
import ctrip.sender.widget.PersonDownloader;
import ctrip.viewcache.util.DispatchUtil;

import java.util.HashMap;

/**
 * Callback for the discounted-product detail request. It fills the detail, policy, invoice and
 * order models on the cache bean.
 */
class FlightListGoSender$10 extends SenderCallBack {
    FlightListGoSender$10(FlightListGoSender sender, FlightDetailGoCacheBean flightDetailGoCacheBean, FlightInlandInforItemModel inlandInforItemModel, String deliveryToken) {
        super();
        this.sender = sender;
        this.cacheBean = flightDetailGoCacheBean;
        this.model = inlandInforItemModel;
        this.deliveryToken = deliveryToken;
    }

    private final FlightListGoSender sender;
    private final FlightDetailGoCacheBean cacheBean;
    private final FlightInlandInforItemModel model;
    private final String deliveryToken;

    @Override
    public boolean senderSuccess(SenderTask task, int responseIndex) {
        // Only response slot 0 is handled; other slots are ignored but still report success.
        if (task.getResponseEntityArr()[responseIndex] != null && responseIndex == 0) {
            FlightDetailSearchV2Response flightDetailSearchV2Response = (FlightDetailSearchV2Response) task.getResponseEntityArr()[0].getResponse();
            FlightDetailViewModel flightDetailViewModel = new FlightDetailViewModel();
            // Bit 0x01 marks the flight as a discounted product, and bit 0x02 means an extra
            // coupon is supported. For example, flag 3 sets both.
            cacheBean.isHxFlight = (flightDetailSearchV2Response.flag & 0x01) == 1;
            cacheBean.supportAdditionalCoupon = (flightDetailSearchV2Response.flag & 0x02) == 2;
            if (flightDetailSearchV2Response.cartridgeList != null) {
                for (CartridgeDetailInformationModel cartridgeDetailInfo : flightDetailSearchV2Response.cartridgeList) {
                    // Only entries with switch 0 are applied; types outside 1 to 4 are skipped.
                    if (cartridgeDetailInfo.cartridgeSwitch == 0) {
                        switch (cartridgeDetailInfo.cartridgeType) {
                            case 1://选座
                                cacheBean.cartridViewModel.spaceInfo = cartridgeDetailInfo.cartridgeContent;
                                break;
                            case 2://延误险
                                cacheBean.cartridViewModel.delayInsuranceInfo = cartridgeDetailInfo.cartridgeContent;
                                break;
                            case 3://旅游产品
                                cacheBean.cartridViewModel.travelPackageInfo = cartridgeDetailInfo.cartridgeContent;
                                break;
                            case 4://自定义产品
                                cacheBean.cartridViewModel.diyPackageInfo = cartridgeDetailInfo.cartridgeContent;
                                cacheBean.cartridViewModel.diyPackageDefault = cartridgeDetailInfo.cartridgeDefault;
                                break;
                        }
                    }
                }
            }
            if (flightDetailSearchV2Response.segmentList != null && !flightDetailSearchV2Response.segmentList.isEmpty()) {
                FlightSegmentDetailViewModel flightSegmentDetailViewModel = new FlightSegmentDetailViewModel();
                flightSegmentDetailViewModel.assignFromSegment(flightDetailSearchV2Response.segmentList.get(0));
                if (flightDetailSearchV2Response.policyList != null && !flightDetailSearchV2Response.policyList.isEmpty()) {
                    flightSegmentDetailViewModel.assignFromPolicy(flightDetailSearchV2Response.policyList.get(0));
                }
                flightDetailViewModel.flightSegmentList.add(flightSegmentDetailViewModel);
            }

            // policyList is iterated without a null check here, though the checks above allow it
            // to be null.
            HashMap<String, Object> recordMap = cacheBean.getAllRecordData();
            for (FlightInlandPolicyDetailInformationModel policyInforModel : flightDetailSearchV2Response.policyList) {
                FlightPolicyInfoViewModel flightPolicyInfoViewModel = new FlightPolicyInfoViewModel();
                flightPolicyInfoViewModel.cartridViewModel = cacheBean.cartridViewModel;//赋加值信息
                flightPolicyInfoViewModel.setViewModelFromServiceModel(policyInforModel);
                flightPolicyInfoViewModel.loadLastRecord(recordMap);
                if (model != null && model.flightSubClassItemList != null && !model.flightSubClassItemList.isEmpty()) {
                    FlightSubClassItemModel subClassItemModel = model.flightSubClassItemList.get(0);
                    // A policy is selected only when its grade, displayed adult price and discount
                    // all match the URL item. If several match, the last one wins; if none match,
                    // it stays unset.
                    if (flightPolicyInfoViewModel.flightGradeModel.classGrade.getValue() == subClassItemModel.classGrade) {
                        if (subClassItemModel.price.equals(flightPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay())
                                && subClassItemModel.discoundRate.equals(flightPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.discount)) {
                            flightDetailViewModel.selectedPolicyModel = flightPolicyInfoViewModel;
                        }
                    }
                }

            }
            sender.setUpInvoiceDesc(cacheBean, flightDetailSearchV2Response);
            sender.setUpActivityModel(cacheBean);
            cacheBean.flightDetailGoViewModel = flightDetailViewModel;

            //国内填写订单页view model
            FlightOrderViewModel orderViewModel = new FlightOrderViewModel();
            if (flightDetailSearchV2Response != null) {
                orderViewModel.setViewModelFromServiceModel(flightDetailSearchV2Response);
                // The coupon is based on the policy just selected, so this must run after
                // flightDetailGoViewModel is assigned.
                orderViewModel.flightCouponInfoModel = cacheBean.getCouponInfoModel(cacheBean.flightDetailGoViewModel.selectedPolicyModel, null);
            }
            DispatchImportContentModel orderContentModel = DispatchUtil
                    .initDefaultDispatchFromFlightList(flightDetailSearchV2Response.deliveryList);
            if (flightDetailSearchV2Response.policyList.size() > 0) {
                FlightInlandPolicyDetailInformationModel policyDetailInformationModel = flightDetailSearchV2Response.policyList.get(0);
                orderContentModel.invoiceInfoViewModel.isSupportInvoice = policyDetailInformationModel.isNeedInvoice;
                for (FlightInlandDetailInvoiceInformationModel invoiceInforModel : policyDetailInformationModel.invoiceTypeInfoList) {
                    FlightInvoiceTypeViewModel invoiceViewModel = new FlightInvoiceTypeViewModel();
                    invoiceViewModel.setUpWithProtoModel(invoiceInforModel);
                    orderContentModel.invoiceInfoViewModel.invoiceTypeInfoList.add(invoiceViewModel);
                }
            }

            orderViewModel.dispatchImportContentModel = orderContentModel;
            orderViewModel.orderDeliveryToken = deliveryToken;
            // Carries over the delivery data filled by the parallel delivery callback before the
            // order model is replaced.
            orderViewModel.dispatchExtraContentModel = cacheBean.flightOrderViewModel.dispatchExtraContentModel;
            cacheBean.flightOrderViewModel = orderViewModel;
            PersonDownloader.getInstance().sendGetPersonAsMainServer(task, responseIndex);
        }
        return true;
    }

    @Override
    public boolean senderFail(SenderTask task, int responseIndex) {
        // On a sold-out error the user is sent back to the first trip to refresh. The delivery
        // thread is cancelled in any case, provided a token exists.
        ResponseEntity responseEntity = task.getResponseEntityArr()[responseIndex];
        if (ErrorCodeFromServerEnum.FlightDetailAndDeliveryCheckSoldOutError.getValue() == responseEntity.getErrorCode()) {
            cacheBean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.returnFirstTripAndRefresh;
        }
        if (deliveryToken != null) {
            BusinessController.setThreadState(deliveryToken, ThreadStateEnum.cancel);
        }
        return false;
    }
}
