/*
 * Turns the detail search response into booking page state held in the shared cache bean. On
 * failure it sets an operation code on the current order model from the server error code, and it
 * cancels the delivery thread named by the token. On success it works only on the response at
 * index 0. It rebuilds the frequent-flyer card lists per leg and refreshes the promotions of the
 * selected fare policies. It then builds a new order model with coupon, delivery and invoice data
 * and swaps it into the cache bean, keeping the delivery extras from the old model. The cache
 * bean's subtype must match the trip type: one-way casts it to the go bean and round trip casts it
 * to the return bean.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.ErrorCodeFromServerEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.controller.ThreadStateEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.FlightDetailSearchV2Response;
import ctrip.business.flight.model.FlightInlandAirlineInformationModel;
import ctrip.business.flight.model.FlightInlandDetailInvoiceInformationModel;
import ctrip.business.flight.model.FlightInlandPolicyDetailInformationModel;
import ctrip.business.flight.model.FlightInlandPromotionDetailInformationModel;
import ctrip.business.flight.model.FlightInlandSegmentInforModel;
import ctrip.business.flightCommon.model.FlightFFPInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.AirlineModel;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.sender.flight.common.model.FlightInlandPromotionViewModel;
import ctrip.sender.flight.inland.bean.FlightDetailBaseCacheBean;
import ctrip.sender.flight.inland.bean.FlightDetailGoCacheBean;
import ctrip.sender.flight.inland.bean.FlightDetailReturnCacheBean;
import ctrip.sender.flight.inland.model.FlightInvoiceTypeViewModel;
import ctrip.sender.flight.inland.model.FlightOrderViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.widget.PersonDownloader;
import ctrip.viewcache.util.DispatchUtil;

import java.util.Iterator;

class FlightDetailBaseSender$29 extends SenderCallBack {
    final FlightDetailBaseSender sender;
    /**
     * Cache bean shared with the page, and every result of this callback is written here. Its
     * runtime subtype must match tripType for the casts in senderSuccess.
     */
    final FlightDetailBaseCacheBean cacheBean;
    /**
     * Token of the delivery thread, which may be null. It is stored on the new order model on
     * success and used to cancel that thread on failure.
     */
    final String deliveryToken;
    /**
     * Chooses one-way or round-trip handling. Any other value skips card and promotion building
     * but still rebuilds the order model.
     */
    final TripTypeEnum tripType;

    /**
     * The constructor takes tripType before the token, while the fields declare them the other way
     * round.
     */
    FlightDetailBaseSender$29(FlightDetailBaseSender flightDetailBaseSender, FlightDetailBaseCacheBean flightDetailBaseCacheBean, TripTypeEnum tripTypeEnum, String str) {
        this.sender = flightDetailBaseSender;
        this.cacheBean = flightDetailBaseCacheBean;
        this.tripType = tripTypeEnum;
        this.deliveryToken = str;
    }

    /**
     * Returns false on every path. The operation code changes only when the failed request's real
     * service code matches the one checked here; other failures leave it as it was.
     */
    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        // Map server error codes of the detail search to the operation the page should take
        if ("10400202".equals(senderTask.getRequestEntityArr()[i].getRequestBean().getRealServiceCode())) {
            // Reads the response at the same index as the failed request, and the server error
            // code on it picks the operation.
            ResponseEntity responseEntity = senderTask.getResponseEntityArr()[i];
            if (responseEntity.errorCodeFromServer == ErrorCodeFromServerEnum.FlightDetailRoundTripCanNotOrderError) {
                this.cacheBean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.returnFirstTrip;
            } else if (responseEntity.errorCodeFromServer == ErrorCodeFromServerEnum.FlightDetailAndDeliveryCheckSoldOutError) {
                this.cacheBean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.returnFirstTripAndRefresh;
            } else if (responseEntity.errorCodeFromServer == ErrorCodeFromServerEnum.FlightDetailAndReturnSoldOutError) {
                this.cacheBean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.returnOrderDetailAndRefreshReturn;
            } else {
                // Any other error code resets the operation to noOperation, so an earlier code is
                // overwritten rather than kept.
                this.cacheBean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.noOperation;
            }
        }
        // A null token skips cancellation, and the result is false either way.
        if (this.deliveryToken == null) {
            return false;
        }
        // Marks the thread registered under this token as cancelled through the business
        // controller.
        BusinessController.setThreadState(this.deliveryToken, ThreadStateEnum.cancel);
        return false;
    }

    /**
     * Always returns true. Work is done only for a non-null response at index 0, so a call for any
     * other index only records the request snapshot.
     */
    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        FlightPolicyInfoViewModel flightPolicyInfoViewModel;
        FlightPolicyInfoViewModel returnSelectedPolicyModel;
        // Takes a clone of the last request before any checks, so lastSuccessRequest is updated
        // even when the response is skipped below.
        this.cacheBean.lastSuccessRequest = this.cacheBean.lastRequest.clone();
        if (senderTask.getResponseEntityArr()[i] != null && i == 0) {
            FlightDetailSearchV2Response flightDetailSearchV2Response = (FlightDetailSearchV2Response) senderTask.getResponseEntityArr()[0].getResponseBean();
            // Empties both card lists before refilling so repeated searches do not pile up cards;
            // a null list is skipped here.
            if (this.cacheBean.airlinePassengerCardListGo != null) {
                this.cacheBean.airlinePassengerCardListGo.clear();
            }
            if (this.cacheBean.airlinePassengerCardListReturn != null) {
                this.cacheBean.airlinePassengerCardListReturn.clear();
            }
            // One-way reads only segment 0, and each frequent-flyer program of each airline
            // becomes one card in the go list. For example, two airlines with two and one programs
            // give three cards.
            if (this.tripType == TripTypeEnum.OW) {
                FlightInlandSegmentInforModel flightInlandSegmentInforModel = flightDetailSearchV2Response.segmentList.get(0);
                if (flightInlandSegmentInforModel != null) {
                    for (FlightInlandAirlineInformationModel flightInlandAirlineInformationModel : flightInlandSegmentInforModel.airlineInfoList) {
                        Iterator<FlightFFPInformationModel> it = flightInlandAirlineInformationModel.fFPInfoList.iterator();
                        while (it.hasNext()) {
                            FlightFFPInformationModel next = it.next();
                            AirlinePassengerCardViewModel airlinePassengerCardViewModel = new AirlinePassengerCardViewModel();
                            airlinePassengerCardViewModel.cardType = next.cardType;
                            airlinePassengerCardViewModel.cardName = next.cardName;
                            airlinePassengerCardViewModel.ticketAirlineCode = flightInlandAirlineInformationModel.airlineCode;
                            // Looks up the airline's display name by code. When the lookup returns
                            // null the name stays unset, but the code and card data are still
                            // kept.
                            AirlineModel airlineNameByCode = FlightDBUtils.getAirlineNameByCode(flightInlandAirlineInformationModel.airlineCode);
                            if (airlineNameByCode != null) {
                                airlinePassengerCardViewModel.ticketAirlineName = airlineNameByCode.airlineName;
                            }
                            // cardNamePY is filled from the server model's cardNameCHN field.
                            airlinePassengerCardViewModel.cardNamePY = next.cardNameCHN;
                            this.cacheBean.airlinePassengerCardListGo.add(airlinePassengerCardViewModel);
                        }
                    }
                }
            } else if (this.tripType == TripTypeEnum.RT) {
                // Round trips read segment 0 for the outbound list and segment 1 for the return
                // list, using the same per-program mapping as the one-way branch.
                FlightInlandSegmentInforModel goSegmentModel = flightDetailSearchV2Response.segmentList.get(0);
                if (goSegmentModel != null) {
                    for (FlightInlandAirlineInformationModel goAirlineModel : goSegmentModel.airlineInfoList) {
                        Iterator<FlightFFPInformationModel> goIterator = goAirlineModel.fFPInfoList.iterator();
                        while (goIterator.hasNext()) {
                            FlightFFPInformationModel goFfpInfo = goIterator.next();
                            AirlinePassengerCardViewModel goCardModel = new AirlinePassengerCardViewModel();
                            goCardModel.cardType = goFfpInfo.cardType;
                            goCardModel.cardName = goFfpInfo.cardName;
                            AirlineModel goAirline = FlightDBUtils.getAirlineNameByCode(goAirlineModel.airlineCode);
                            if (goAirline != null) {
                                goCardModel.ticketAirlineName = goAirline.airlineName;
                            }
                            goCardModel.cardNamePY = goFfpInfo.cardNameCHN;
                            goCardModel.ticketAirlineCode = goAirlineModel.airlineCode;
                            this.cacheBean.airlinePassengerCardListGo.add(goCardModel);
                        }
                    }
                }
                // Segment 1 feeds the return card list, so the response must hold at least two
                // segments for get(1) to succeed.
                FlightInlandSegmentInforModel returnSegmentModel = flightDetailSearchV2Response.segmentList.get(1);
                if (returnSegmentModel != null) {
                    for (FlightInlandAirlineInformationModel returnAirlineModel : returnSegmentModel.airlineInfoList) {
                        Iterator<FlightFFPInformationModel> returnIterator = returnAirlineModel.fFPInfoList.iterator();
                        while (returnIterator.hasNext()) {
                            FlightFFPInformationModel returnFfpInfo = returnIterator.next();
                            AirlinePassengerCardViewModel returnCardModel = new AirlinePassengerCardViewModel();
                            returnCardModel.cardType = returnFfpInfo.cardType;
                            returnCardModel.cardName = returnFfpInfo.cardName;
                            AirlineModel returnAirline = FlightDBUtils.getAirlineNameByCode(returnAirlineModel.airlineCode);
                            if (returnAirline != null) {
                                returnCardModel.ticketAirlineName = returnAirline.airlineName;
                            }
                            returnCardModel.cardNamePY = returnFfpInfo.cardNameCHN;
                            returnCardModel.ticketAirlineCode = returnAirlineModel.airlineCode;
                            this.cacheBean.airlinePassengerCardListReturn.add(returnCardModel);
                        }
                    }
                }
            }
            // Hands the response to the sender's invoice description setup before the new order
            // model is built.
            this.sender.setUpInvoiceDesc(this.cacheBean, flightDetailSearchV2Response);
            if (this.tripType == TripTypeEnum.OW) {
                // One-way uses the first policy. With a null or empty policy list, the promotions
                // on the selected policy are left untouched.
                if (flightDetailSearchV2Response.policyList != null && flightDetailSearchV2Response.policyList.size() > 0) {
                    FlightInlandPolicyDetailInformationModel flightInlandPolicyDetailInformationModel = flightDetailSearchV2Response.policyList.get(0);
                    // This cast assumes a one-way search always runs with the go cache bean.
                    FlightDetailGoCacheBean flightDetailGoCacheBean = (FlightDetailGoCacheBean) this.cacheBean;
                    // Old promotions are cleared only when both the go view model and its selected
                    // policy exist.
                    if (!(flightDetailGoCacheBean.flightDetailGoViewModel == null || flightDetailGoCacheBean.flightDetailGoViewModel.selectedPolicyModel == null)) {
                        flightDetailGoCacheBean.flightDetailGoViewModel.selectedPolicyModel.flightPromotionList.clear();
                    }
                    // Each server promotion of policy 0 is converted and appended to the selected
                    // policy's promotion list.
                    for (FlightInlandPromotionDetailInformationModel flightInlandPromotionDetailInformationModel : flightInlandPolicyDetailInformationModel.promotionList) {
                        FlightInlandPromotionViewModel flightInlandPromotionViewModel = new FlightInlandPromotionViewModel();
                        flightInlandPromotionViewModel.setViewModelFromServiceModel(flightInlandPromotionDetailInformationModel);
                        flightDetailGoCacheBean.flightDetailGoViewModel.selectedPolicyModel.flightPromotionList.add(flightInlandPromotionViewModel);
                    }
                }
            } else if (this.tripType == TripTypeEnum.RT) {
                // Round trips need two policies, outbound at index 0 and return at index 1. With
                // fewer, the promotions of both legs stay as they were.
                if (flightDetailSearchV2Response.policyList != null && flightDetailSearchV2Response.policyList.size() > 1) {
                    FlightInlandPolicyDetailInformationModel goPolicyDetail = flightDetailSearchV2Response.policyList.get(0);
                    FlightDetailReturnCacheBean flightDetailReturnCacheBean = (FlightDetailReturnCacheBean) this.cacheBean;
                    // For a combined round trip, the selected policies of both legs are replaced
                    // by new models built from policies 0 and 1. Both share the cache bean's
                    // cartridViewModel, assigned before conversion, and the replacement happens
                    // before the promotions are refreshed.
                    if (flightDetailReturnCacheBean.isCombineRound) {
                        FlightInlandPolicyDetailInformationModel combinedGoPolicyDetail = flightDetailSearchV2Response.policyList.get(0);
                        FlightPolicyInfoViewModel combinedGoPolicyModel = new FlightPolicyInfoViewModel();
                        combinedGoPolicyModel.cartridViewModel = this.cacheBean.cartridViewModel;
                        combinedGoPolicyModel.setViewModelFromServiceModel(combinedGoPolicyDetail);
                        flightDetailReturnCacheBean.flightDetailGoViewModel.selectedPolicyModel = combinedGoPolicyModel;
                        FlightInlandPolicyDetailInformationModel combinedReturnPolicyDetail = flightDetailSearchV2Response.policyList.get(1);
                        FlightPolicyInfoViewModel combinedReturnPolicyModel = new FlightPolicyInfoViewModel();
                        combinedReturnPolicyModel.cartridViewModel = this.cacheBean.cartridViewModel;
                        combinedReturnPolicyModel.setViewModelFromServiceModel(combinedReturnPolicyDetail);
                        flightDetailReturnCacheBean.flightDetailReturnViewModel.selectedPolicyModel = combinedReturnPolicyModel;
                    }
                    // Clears and then refills the outbound promotions from policy 0, as in the
                    // one-way branch.
                    if (!(flightDetailReturnCacheBean.flightDetailGoViewModel == null || flightDetailReturnCacheBean.flightDetailGoViewModel.selectedPolicyModel == null)) {
                        flightDetailReturnCacheBean.flightDetailGoViewModel.selectedPolicyModel.flightPromotionList.clear();
                    }
                    for (FlightInlandPromotionDetailInformationModel goPromotionDetail : goPolicyDetail.promotionList) {
                        FlightInlandPromotionViewModel goPromotionModel = new FlightInlandPromotionViewModel();
                        goPromotionModel.setViewModelFromServiceModel(goPromotionDetail);
                        flightDetailReturnCacheBean.flightDetailGoViewModel.selectedPolicyModel.flightPromotionList.add(goPromotionModel);
                    }
                    // Policy 1 drives the return leg's promotions in the same clear-then-append
                    // way.
                    FlightInlandPolicyDetailInformationModel returnPolicyDetail = flightDetailSearchV2Response.policyList.get(1);
                    if (!(flightDetailReturnCacheBean.flightDetailReturnViewModel == null || flightDetailReturnCacheBean.flightDetailReturnViewModel.selectedPolicyModel == null)) {
                        flightDetailReturnCacheBean.flightDetailReturnViewModel.selectedPolicyModel.flightPromotionList.clear();
                    }
                    for (FlightInlandPromotionDetailInformationModel returnPromotionDetail : returnPolicyDetail.promotionList) {
                        FlightInlandPromotionViewModel returnPromotionModel = new FlightInlandPromotionViewModel();
                        returnPromotionModel.setViewModelFromServiceModel(returnPromotionDetail);
                        flightDetailReturnCacheBean.flightDetailReturnViewModel.selectedPolicyModel.flightPromotionList.add(returnPromotionModel);
                    }
                }
            }
            // Builds a new order model from the response instead of editing the cached one. The
            // old model is consulted only for the field copied before the swap.
            FlightOrderViewModel flightOrderViewModel = new FlightOrderViewModel();
            flightOrderViewModel.setViewModelFromServiceModel(flightDetailSearchV2Response);
            // Picks the selected policies used to compute coupon info. The go bean gives the
            // outbound policy only, the return bean gives both legs, and any other bean gives
            // none.
            if (this.cacheBean instanceof FlightDetailGoCacheBean) {
                flightPolicyInfoViewModel = ((FlightDetailGoCacheBean) this.cacheBean).flightDetailGoViewModel.selectedPolicyModel;
                returnSelectedPolicyModel = null;
            } else if (this.cacheBean instanceof FlightDetailReturnCacheBean) {
                flightPolicyInfoViewModel = ((FlightDetailReturnCacheBean) this.cacheBean).flightDetailGoViewModel.selectedPolicyModel;
                returnSelectedPolicyModel = ((FlightDetailReturnCacheBean) this.cacheBean).flightDetailReturnViewModel.selectedPolicyModel;
            } else {
                returnSelectedPolicyModel = null;
                flightPolicyInfoViewModel = null;
            }
            // The coupon info uses the policy models as they stand after the promotion and
            // combined-round updates above.
            flightOrderViewModel.flightCouponInfoModel = this.cacheBean.getCouponInfoModel(flightPolicyInfoViewModel, returnSelectedPolicyModel);
            // Default delivery choices are built from the response's delivery list.
            flightOrderViewModel.dispatchImportContentModel = DispatchUtil.initDefaultDispatchFromFlightList(flightDetailSearchV2Response.deliveryList);
            // The bit with value 2 in the flag marks support for an additional coupon. For
            // example, flag 3 gives 3 & 2 = 2, which is true, and flag 1 gives 0, which is false.
            this.cacheBean.supportAdditionalCoupon = (2 & flightDetailSearchV2Response.flag) == 2;
            // Invoice data comes from the first policy only: isNeedInvoice sets whether invoices
            // are supported, and each of its invoice types is appended to the new model's list.
            if (flightDetailSearchV2Response.policyList.size() > 0) {
                FlightInlandPolicyDetailInformationModel firstPolicyDetail = flightDetailSearchV2Response.policyList.get(0);
                flightOrderViewModel.dispatchImportContentModel.invoiceInfoViewModel.isSupportInvoice = firstPolicyDetail.isNeedInvoice;
                for (FlightInlandDetailInvoiceInformationModel flightInlandDetailInvoiceInformationModel : firstPolicyDetail.invoiceTypeInfoList) {
                    FlightInvoiceTypeViewModel flightInvoiceTypeViewModel = new FlightInvoiceTypeViewModel();
                    flightInvoiceTypeViewModel.setUpWithProtoModel(flightInlandDetailInvoiceInformationModel);
                    flightOrderViewModel.dispatchImportContentModel.invoiceInfoViewModel.invoiceTypeInfoList.add(flightInvoiceTypeViewModel);
                }
            }
            // The new model was built from the response alone, so the token from this callback is
            // set on it here.
            flightOrderViewModel.orderDeliveryToken = this.deliveryToken;
            // This must be read from the old model before the swap on the next line, or the
            // delivery extras would be lost.
            flightOrderViewModel.dispatchExtraContentModel = this.cacheBean.flightOrderViewModel.dispatchExtraContentModel;
            // Replaces the whole order model, so any field of the old one not copied above does
            // not carry over.
            this.cacheBean.flightOrderViewModel = flightOrderViewModel;
            // After the cache bean is updated, the same task and response index are handed to the
            // person downloader's main-server call.
            PersonDownloader.getInstance().sendGetPersonAsMainServer(senderTask, i);
        }
        return true;
    }
}
