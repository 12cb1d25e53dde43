/*
 * Callback for a flight detail search. On failure it picks an order operation code from the server
 * error, and on success it turns the response into view models stored on the shared cache bean.
 * Success runs in this order: read the flag bits, copy enabled cartridge entries into
 * bean.cartridViewModel, build segment view models with dining text, build one policy view model
 * per policy, ask the enclosing sender to choose default policies, then store the results on the
 * go or return bean and call setUpActivityModel. The combined round trip flag decides whether
 * results are split into separate go and return models or kept in one detail model.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.ErrorCodeFromServerEnum;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.business.flight.FlightDetailSearchV2Response;
import ctrip.business.flight.model.CartridgeDetailInformationModel;
import ctrip.business.flight.model.FlightInlandPolicyDetailInformationModel;
import ctrip.business.flight.model.FlightInlandPromotionDetailInformationModel;
import ctrip.business.flight.model.FlightInlandSegmentInforModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.inland.bean.FlightDetailBaseCacheBean;
import ctrip.sender.flight.inland.bean.FlightDetailGoCacheBean;
import ctrip.sender.flight.inland.bean.FlightDetailReturnCacheBean;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.flight.inland.model.FlightSegmentDetailViewModel;

import java.util.HashMap;
import java.util.Iterator;

class FlightDetailBaseSender$26 extends SenderCallBack {
    final FlightDetailBaseSender sender;
    /**
     * Cache bean shared with the enclosing sender; both callbacks write their results into it
     * rather than returning them.
     */
    final FlightDetailBaseCacheBean bean;

    FlightDetailBaseSender$26(FlightDetailBaseSender sender, FlightDetailBaseCacheBean bean) {
        this.sender = sender;
        this.bean = bean;
    }

    @Override  // ctrip.business.util.SenderCallBack
    public boolean senderFail(SenderTask task, int index) {
        // A sold-out error on the detail check asks the caller to go back to the first trip and
        // refresh, and any other failure sets no follow-up operation; both paths return false.
        if(task.getResponseEntityArr()[index].errorCodeFromServer == ErrorCodeFromServerEnum.FlightDetailAndDeliveryCheckSoldOutError) {
            this.bean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.returnFirstTripAndRefresh;
        }
        else {
            this.bean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.noOperation;
        }

        return false;
    }

    @Override  // ctrip.business.util.SenderCallBack
    public boolean senderSuccess(SenderTask task, int index) {
        boolean couponDefault = false;
        FlightDetailSearchV2Response response = (FlightDetailSearchV2Response) task.getResponseEntityArr()[index].getResponseBean();
        FlightDetailViewModel detailViewModel = new FlightDetailViewModel();
        FlightDetailViewModel goViewModel = new FlightDetailViewModel();
        FlightDetailViewModel returnViewModel = new FlightDetailViewModel();
        // flag bit 8 marks a combined round trip, bit 16 the itinerary mode
        this.bean.isCombineRound = (response.flag & 8) == 8 ? true : false;
        this.bean.isItineraryMode = (response.flag & 16) == 16 ? true : false;
        // Entries with a non-zero cartridgeSwitch are skipped. For the rest, cartridgeType picks
        // which cartridViewModel field receives cartridgeContent, and unknown types are ignored. A
        // later entry of the same type overwrites an earlier one.
        if(response.cartridgeList != null) {
            Iterator cartridgeIterator = response.cartridgeList.iterator();
            while(cartridgeIterator.hasNext()) {
                Object cartridge = cartridgeIterator.next();
                if(((CartridgeDetailInformationModel)cartridge).cartridgeSwitch != 0) {
                    continue;
                }

                switch(((CartridgeDetailInformationModel)cartridge).cartridgeType) {
                    case 1: {
                        this.bean.cartridViewModel.spaceInfo = ((CartridgeDetailInformationModel)cartridge).cartridgeContent;
                        continue;
                    }
                    case 2: {
                        this.bean.cartridViewModel.delayInsuranceInfo = ((CartridgeDetailInformationModel)cartridge).cartridgeContent;
                        continue;
                    }
                    case 3: {
                        this.bean.cartridViewModel.travelPackageInfo = ((CartridgeDetailInformationModel)cartridge).cartridgeContent;
                        continue;
                    }
                    case 4: {
                        this.bean.cartridViewModel.diyPackageInfo = ((CartridgeDetailInformationModel)cartridge).cartridgeContent;
                        // Types 4 and 6 also copy cartridgeDefault, into diyPackageDefault and
                        // youthMsg respectively.
                        this.bean.cartridViewModel.diyPackageDefault = ((CartridgeDetailInformationModel)cartridge).cartridgeDefault;
                        continue;
                    }
                    case 5: {
                        // This method only ever sets comparePriceSwitch to true and never sets it
                        // back to false.
                        this.bean.cartridViewModel.comparePriceSwitch = true;
                        this.bean.cartridViewModel.comparePriceInfo = ((CartridgeDetailInformationModel)cartridge).cartridgeContent;
                        continue;
                    }
                    case 6: {
                        this.bean.cartridViewModel.youthAgeLimit = ((CartridgeDetailInformationModel)cartridge).cartridgeContent;
                        this.bean.cartridViewModel.youthMsg = ((CartridgeDetailInformationModel)cartridge).cartridgeDefault;
                        continue;
                    }
                    case 7: {
                        // Only entries with cartridgeSwitch 0 reach this switch, so this always
                        // stores true.
                        this.bean.cartridViewModel.isComfort = ((CartridgeDetailInformationModel)cartridge).cartridgeSwitch == 0;
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }

        if(response.segmentList != null && response.segmentList.size() > 0) {
            // A combined round trip expects the go leg at index 0 and the return leg at index 1.
            // Each leg is wrapped in its own segment view model and placed in separate go and
            // return detail models.
            if(this.bean.isCombineRound) {
                Object segment = response.segmentList.get(0);
                FlightSegmentDetailViewModel goSegmentViewModel = new FlightSegmentDetailViewModel();
                goSegmentViewModel.setViewModelFromServiceModel(((FlightInlandSegmentInforModel)segment));
                segment = response.segmentList.get(1);
                FlightSegmentDetailViewModel returnSegmentViewModel = new FlightSegmentDetailViewModel();
                returnSegmentViewModel.setViewModelFromServiceModel(((FlightInlandSegmentInforModel)segment));
                if(response.policyList != null && response.policyList.size() > 0) {
                    // Only the first policy's promotion list is searched, and the loop stops at
                    // the first Meal promotion. segmentNo 1 marks the go leg, 2 marks the return
                    // leg, and any other number marks neither.
                    Iterator promotionIterator = response.policyList.get(0).promotionList.iterator();
                    while(promotionIterator.hasNext()) {
                        Object promotion = promotionIterator.next();
                        if(((FlightInlandPromotionDetailInformationModel)promotion).promotionType != FlightInlandPromotionTypeEnum.Meal) {
                            continue;
                        }

                        if(((FlightInlandPromotionDetailInformationModel)promotion).segmentNo == 1) {
                            goSegmentViewModel.dining4Display = "有餐饮";
                        }
                        else if(((FlightInlandPromotionDetailInformationModel)promotion).segmentNo == 2) {
                            returnSegmentViewModel.dining4Display = "有餐饮";
                        }

                        break;
                    }

                    // Legs without the positive dining text get the default text, but only when a
                    // policy list exists; with no policies, dining4Display is left untouched.
                    if(StringUtil.isEmpty(goSegmentViewModel.dining4Display)) {
                        goSegmentViewModel.dining4Display = "无餐饮";
                    }

                    if(StringUtil.isEmpty(returnSegmentViewModel.dining4Display)) {
                        returnSegmentViewModel.dining4Display = "无餐饮";
                    }
                }

                goViewModel.flightSegmentList.add(goSegmentViewModel);
                returnViewModel.flightSegmentList.add(returnSegmentViewModel);
            }
            else {
                // Outside the combined case, one detail model holds the first segment. In
                // itinerary mode the second view model is filled from index 1 when the response
                // has one, and it is added to the list either way.
                Object firstSegment = response.segmentList.get(0);
                FlightSegmentDetailViewModel firstSegmentViewModel = new FlightSegmentDetailViewModel();
                firstSegmentViewModel.setViewModelFromServiceModel(((FlightInlandSegmentInforModel)firstSegment));
                FlightSegmentDetailViewModel secondSegmentViewModel = new FlightSegmentDetailViewModel();
                if(this.bean.isItineraryMode && response.segmentList.size() > 1) {
                    secondSegmentViewModel.setViewModelFromServiceModel(response.segmentList.get(1));
                }

                if(response.policyList != null && response.policyList.size() > 0) {
                    Iterator promotionIterator = response.policyList.get(0).promotionList.iterator();
                    while(promotionIterator.hasNext()) {
                        Object promotion = promotionIterator.next();
                        if(((FlightInlandPromotionDetailInformationModel)promotion).promotionType != FlightInlandPromotionTypeEnum.Meal) {
                            continue;
                        }

                        // As in the combined case, only the first Meal promotion counts. segmentNo
                        // 0 or 1 marks the first segment, 2 marks the second, and any other value
                        // ends the search without marking either.
                        if(((FlightInlandPromotionDetailInformationModel)promotion).segmentNo != 0 && ((FlightInlandPromotionDetailInformationModel)promotion).segmentNo != 1) {
                            if(((FlightInlandPromotionDetailInformationModel)promotion).segmentNo != 2) {
                                break;
                            }

                            secondSegmentViewModel.dining4Display = "有餐饮";
                            break;
                        }

                        firstSegmentViewModel.dining4Display = "有餐饮";
                        break;
                    }

                    if(StringUtil.isEmpty(firstSegmentViewModel.dining4Display)) {
                        firstSegmentViewModel.dining4Display = "无餐饮";
                    }

                    if(StringUtil.isEmpty(secondSegmentViewModel.dining4Display)) {
                        secondSegmentViewModel.dining4Display = "无餐饮";
                    }
                }

                // bean.isTibetFlight is only raised here, from the first segment; it is not reset
                // when the flight is not a Tibet flight.
                if(firstSegmentViewModel.isTibetFlight) {
                    this.bean.isTibetFlight = firstSegmentViewModel.isTibetFlight;
                }

                detailViewModel.flightSegmentList.add(firstSegmentViewModel);
                if(this.bean.isItineraryMode) {
                    detailViewModel.flightSegmentList.add(secondSegmentViewModel);
                }
            }
        }

        // Each policy gets its own view model that shares the bean's cartridge model and mode
        // flags, and loadLastRecord restores earlier choices from the bean's recorded data.
        HashMap<String, Object> allRecordData = this.bean.getAllRecordData();
        Iterator policyIterator = response.policyList.iterator();
        while(policyIterator.hasNext()) {
            Object policy = policyIterator.next();
            FlightPolicyInfoViewModel policyViewModel = new FlightPolicyInfoViewModel();
            policyViewModel.cartridViewModel = this.bean.cartridViewModel;
            policyViewModel.isCombineAroundTrip = this.bean.isCombineRound;
            policyViewModel.isItinerary = this.bean.isItineraryMode;
            policyViewModel.setViewModelFromServiceModel(((FlightInlandPolicyDetailInformationModel)policy));
            policyViewModel.loadLastRecord(allRecordData);
            // On the return page of a separate, non-combined round trip with a selected go policy,
            // the product ID becomes the go product ID followed by this one, comma separated. For
            // example, go "A" and return "B" give "A,B".
            if(this.bean instanceof FlightDetailReturnCacheBean) {
                FlightDetailReturnCacheBean returnBean = (FlightDetailReturnCacheBean)this.bean;
                if((returnBean.flightDetailGoViewModel != null) && (returnBean.flightDetailGoViewModel.selectedPolicyModel != null)) {
                    if(!returnBean.isCombineRound) {
                        policyViewModel.productID = returnBean.flightDetailGoViewModel.selectedPolicyModel.productID + "," + policyViewModel.productID;
                    }
                }
            }

            // A combined round trip puts the same policy view model object in both the go and
            // return lists, so a change made through one list shows in both.
            if(this.bean.isCombineRound) {
                goViewModel.totalPolicyInfoList.add(policyViewModel);
                returnViewModel.totalPolicyInfoList.add(policyViewModel);
                continue;
            }

            detailViewModel.totalPolicyInfoList.add(policyViewModel);
        }

        // True only when the filter has a selected class whose dataID is non-empty, not "0", and
        // equal to the CF grade value as a string. It is used only in the non-combined case;
        // combined lists always get false.
        boolean isSelectedCf = this.bean.flightFilterModel != null && this.bean.flightFilterModel.selectFlightClass != null && !StringUtil.isEmpty(this.bean.flightFilterModel.selectFlightClass.dataID) && !"0".equals(this.bean.flightFilterModel.selectFlightClass.dataID) ? ("" + FlightClassGradeEnum.CF.getValue()).equals(this.bean.flightFilterModel.selectFlightClass.dataID) : false;
        if(this.bean.isCombineRound) {
            this.sender.setDefaultPolicyInfoList(goViewModel, false);
            this.sender.setDefaultPolicyInfoList(returnViewModel, false);
        }
        else {
            this.sender.setDefaultPolicyInfoList(detailViewModel, isSelectedCf);
        }

        // A go bean always receives detailViewModel. A return bean receives both split models in
        // the combined case, and otherwise detailViewModel as its return model.
        if((this.bean instanceof FlightDetailGoCacheBean)) {
            ((FlightDetailGoCacheBean)this.bean).flightDetailGoViewModel = detailViewModel;
        }
        else if((this.bean instanceof FlightDetailReturnCacheBean)) {
            if(this.bean.isCombineRound) {
                ((FlightDetailReturnCacheBean)this.bean).flightDetailGoViewModel = goViewModel;
                ((FlightDetailReturnCacheBean)this.bean).flightDetailReturnViewModel = returnViewModel;
            }
            else {
                ((FlightDetailReturnCacheBean)this.bean).flightDetailReturnViewModel = detailViewModel;
            }
        }

        // setUpActivityModel runs only after the new view models are stored on the bean.
        this.sender.setUpActivityModel(this.bean);
        // couponDefault is never changed, so bit 2 of the flag alone decides this. For example, a
        // flag of 26 (16 + 8 + 2) means itinerary mode, a combined round trip and additional
        // coupon support.
        boolean supportAdditionalCoupon = (response.flag & 2) == 2 ? true : couponDefault;
        this.bean.supportAdditionalCoupon = supportAdditionalCoupon;
        return true;
    }
}
