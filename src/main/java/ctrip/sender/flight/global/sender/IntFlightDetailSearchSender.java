/*
 * Looks up the details of one international flight product and copies the reply into an
 * IntlFlightDetailSearchCacheBean. sendIntFlightDetail builds the request from the cache bean's
 * trip type and the view model's product and policy IDs, then hands it to senderService with a
 * callback. On success the callback turns the reply's flight legs into go and return segment
 * views, reorders and converts the fare policies, and reads notes, cartridge texts, package
 * details, product attributes and an advert activity into the same cache bean. The caller reads
 * its results from that cache bean rather than from the returned SenderResultModel.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.intFlight.IntlFlightDetailSearchV2Request;
import ctrip.business.intFlight.IntlFlightDetailSearchV2Response;
import ctrip.business.intFlight.model.FlightIntlDetailCartridgeContentInformationModel;
import ctrip.business.intFlight.model.FlightIntlDetailCartridgeInformationModel;
import ctrip.business.intFlight.model.FlightIntlDetailInformationModel;
import ctrip.business.intFlight.model.FlightIntlDetailPackageBaseInformationModel;
import ctrip.business.intFlight.model.FlightIntlDetailPackageInformationModel;
import ctrip.business.intFlight.model.FlightIntlNoteInformationModel;
import ctrip.business.intFlight.model.FlightIntlPolicyMainDetailInformationModel;
import ctrip.business.intFlight.model.FlightIntlProductAttributeInformationModel;
import ctrip.business.intFlight.model.FlightIntlPromotionMainDetailInformationModel;
import ctrip.business.intFlight.model.FlightIntlSegmentInforModel;
import ctrip.business.util.ActivityBusinessUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;
import ctrip.sender.flight.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.sender.flight.global.model.FlightIntlProductViewModel;
import ctrip.sender.flight.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.sender.flight.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.sender.flight.global.model.IntlFlightSegmentListViewModel;

import java.util.ArrayList;

/**
 * A single shared sender; each caller of getInstance gets the same object.
 */
public class IntFlightDetailSearchSender extends Sender {
    private static IntFlightDetailSearchSender instance;

    /**
     * Creates the instance on the first call only; every later call returns that object unchanged.
     */
    public static IntFlightDetailSearchSender getInstance() {
        if (instance == null) {
            instance = new IntFlightDetailSearchSender();
        }
        return instance;
    }

    /**
     * The cache flag is set on the shared instance, so it stays in force for later callers of the
     * no-argument getInstance as well.
     */
    public static IntFlightDetailSearchSender getInstance(boolean isUseCache) {
        IntFlightDetailSearchSender sender = getInstance();
        sender.setUseCache(isUseCache);
        return sender;
    }

    /**
     * Callback results go into cacheBean. Segment and policy views are appended after whatever its
     * lists already hold, because nothing in this method clears them first. The returned model is
     * the same object that is passed to senderService.
     */
    public SenderResultModel sendIntFlightDetail(final IntlFlightDetailSearchCacheBean cacheBean, final IntlFlightSegmentListViewModel viewModel) {
        // The check always returns true, so input validation never stops the request here.
        SenderResultModel checkValueResult = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String methodName, StringBuilder errorMsg) {
                return true;
            }
        }, "sendIntFlightDetail");
        SenderCallBack callBack = new SenderCallBack() {
            public boolean senderSuccess(SenderTask senderTask, int index) {
                // The reply is taken from the response entity at the index the task passes in, and
                // cast to the V2 detail response.
                IntlFlightDetailSearchV2Response response = (IntlFlightDetailSearchV2Response) senderTask.getResponseEntityArr()[index].getResponseBean();
                for (FlightIntlSegmentInforModel segmentItem : response.segmentList) {
                    for (FlightIntlDetailInformationModel li : segmentItem.flightList) {
                        IntlFlightSegmentDetailViewModel flightSegmentDetailViewModel = new IntlFlightSegmentDetailViewModel();
                        flightSegmentDetailViewModel.setViewModelFromServiceModel(li);
                        // listIndex is the position of the first element equal to li. Every leg
                        // before the last one is a connection. With three legs, positions 0 and 1
                        // are marked connecting and position 2 is not.
                        int listIndex = segmentItem.flightList.indexOf(li);
                        if (listIndex < segmentItem.flightList.size() - 1) {
                            flightSegmentDetailViewModel.isConnectingFlight = true;
                            // Despite its name, lastFlight is the next leg, the one that departs
                            // after li.
                            FlightIntlDetailInformationModel lastFlight = segmentItem.flightList.get(listIndex + 1);
                            String citystr = null;
                            // The connection city comes from the next leg's departure airport. If
                            // no city is found, connectingFlightInfo is left unset, but the
                            // layover time below is still filled in.
                            CityModel targetCity = FlightDBUtils.getWorldFlightCityModelByStr(4, lastFlight.departAirportInfoModel.airportCode);
                            if (targetCity != null) {
                                citystr = targetCity.cityName;
                            }
                            if (citystr != null) {
                                // Labels the stop as a transfer in that city when the arrival and
                                // the next departure airports match, and as a transfer between
                                // different airports when they do not.
                                if (li.arriveAirportInfoModel.airportCode.equals(lastFlight.departAirportInfoModel.airportCode)) {
                                    flightSegmentDetailViewModel.connectingFlightInfo = citystr + "中转";
                                } else {
                                    flightSegmentDetailViewModel.connectingFlightInfo = citystr + "不同机场中转";
                                }
                            }
                            // The layover is the time from this leg's arrival to the next leg's
                            // departure, formatted as text. An empty or null result leaves
                            // standingTime4Display unset.
                            String standTime = FlightCommUtil.convertMinutesToTimeStr2(FlightCommUtil.getBetweenDateTime(li.dateInfoModel.arriveDate, lastFlight.dateInfoModel.departDate));
                            if (standTime != null && standTime.length() > 0) {
                                flightSegmentDetailViewModel.standingTime4Display = "停留" + standTime;
                            }
                        }
                        // Segment number 2 is the return trip and any other number counts as
                        // outbound. The duration is rewritten for every leg with that segment's
                        // total, so the last segment of each direction sets the value.
                        if (segmentItem.segmentNo != 2) {
                            cacheBean.departDuration = FlightCommUtil.convertMinutesToTimeStr2(segmentItem.segmentInfoModel.duration);
                            cacheBean.goSegmentDetailList.add(flightSegmentDetailViewModel);
                        } else {
                            cacheBean.returnSegmentDetailList.add(flightSegmentDetailViewModel);
                            cacheBean.arriveDuration = FlightCommUtil.convertMinutesToTimeStr2(segmentItem.segmentInfoModel.duration);
                        }
                    }
                }
                // The count is reset and then rebuilt below as the number of policies that are
                // shown by default.
                cacheBean.showPolicyNum = 0;
                ArrayList<FlightIntlPolicyMainDetailInformationModel> policyModelList = response.policyList;
                // move default-shown policies ahead of the first hidden one
                for (int policyIndex = 0; policyIndex < policyModelList.size(); policyIndex++) {
                    FlightIntlPolicyMainDetailInformationModel policyModel = policyModelList.get(policyIndex);
                    if (policyModel.defaultShow) {
                        cacheBean.showPolicyNum++;
                        // Moves a shown policy to just before the first hidden policy that comes
                        // ahead of it. This edits response.policyList in place. For example,
                        // [H1,S1,H2,S2] becomes [S1,H1,H2,S2] at index 1, then [S1,S2,H1,H2] at
                        // index 3. Removing and inserting keeps the list size the same, and a
                        // hidden policy slides into policyIndex, so the outer loop is not
                        // disturbed.
                        for (int firstNotDefaultIndex = 0; firstNotDefaultIndex < policyIndex; firstNotDefaultIndex++) {
                            if (!policyModelList.get(firstNotDefaultIndex).defaultShow) {
                                policyModelList.remove(policyIndex);
                                policyModelList.add(firstNotDefaultIndex, policyModel);
                                break;
                            }
                        }
                    }
                }
                // One view model is built for each policy, in the reordered sequence, so shown
                // policies come first in flightPolicyInfoList.
                for (FlightIntlPolicyMainDetailInformationModel policy : policyModelList) {
                    IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel = new IntlFlightPolicyInfoViewModel();
                    intlFlightPolicyInfoViewModel.productID = response.productID;
                    // productID and isRemenberSort are set before setViewModelFromServiceModel
                    // runs, so anything that call writes to the same fields replaces these values.
                    intlFlightPolicyInfoViewModel.isRemenberSort = viewModel.isRemenberSort;
                    intlFlightPolicyInfoViewModel.setViewModelFromServiceModel(policy);
                    // Type 3 and type 2 notes are copied into every policy view. If the reply
                    // holds several notes of one type, the last one wins.
                    for (FlightIntlNoteInformationModel nim : response.noteList) {
                        if (nim.noteType == 3) {
                            intlFlightPolicyInfoViewModel.flightAnnouncementsViewModel.flightSignLimitsModel.title = nim.noteTitle;
                            intlFlightPolicyInfoViewModel.flightAnnouncementsViewModel.flightSignLimitsModel.description = FlightCommUtil.getDescStringWithList(nim.noteList);
                        } else if (nim.noteType == 2) {
                            intlFlightPolicyInfoViewModel.flightAnnouncementsViewModel.purchaseExplainTitle = "购票说明";
                            intlFlightPolicyInfoViewModel.flightAnnouncementsViewModel.flightPurchaseExplainModel.diffAirportDescModel.title = nim.noteTitle;
                            intlFlightPolicyInfoViewModel.flightAnnouncementsViewModel.flightPurchaseExplainModel.diffAirportDescModel.description = FlightCommUtil.getDescStringWithList(nim.noteList);
                        }
                    }
                    // remarkTitle holds an index into the remark cartridge, not display text; an
                    // empty or missing value matches no remark, and any other non-numeric value
                    // throws NumberFormatException here.
                    int noteIndex = StringUtil.emptyOrNull(policy.remarkTitle) ? -1 : Integer.parseInt(policy.remarkTitle);
                    // only the first enabled remark cartridge is searched
                    for (FlightIntlDetailCartridgeInformationModel dcim : response.cartridgeList) {
                        if (dcim.cartridgeType == 1 && dcim.cartridgeSwitch == 0 && dcim.contentlistList != null) {
                            for (FlightIntlDetailCartridgeContentInformationModel citem : dcim.contentlistList) {
                                if (noteIndex == citem.indexNo) {
                                    intlFlightPolicyInfoViewModel.remarkTitle4Display = citem.cartridgeContent;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    // only the first airline-marketing or package promotion is used
                    for (FlightIntlPromotionMainDetailInformationModel strPromotionText : policy.promotionList) {
                        if (strPromotionText.promotionType == FlightIntlPromotionDetailTypeEnum.AirlineMarketing || strPromotionText.promotionType == FlightIntlPromotionDetailTypeEnum.Package) {
                            int intValeu = -1;
                            // The first grade's classGradeIndex is the key matched against the
                            // type 2 cartridge's indexNo. With no grades the key stays -1, which
                            // matches only a content entry whose indexNo is -1.
                            if (policy.gradesList != null && policy.gradesList.size() > 0) {
                                intValeu = policy.gradesList.get(0).classGradeIndex;
                            }
                            for (FlightIntlDetailCartridgeInformationModel cartridgeInformationModel : response.cartridgeList) {
                                if (cartridgeInformationModel.cartridgeType == 2 && cartridgeInformationModel.cartridgeSwitch == 0 && cartridgeInformationModel.contentlistList != null) {
                                    for (FlightIntlDetailCartridgeContentInformationModel strPromotionText2 : cartridgeInformationModel.contentlistList) {
                                        if (intValeu == strPromotionText2.indexNo) {
                                            intlFlightPolicyInfoViewModel.flightClass4Display = strPromotionText2.cartridgeContent;
                                            break;
                                        }
                                    }
                                    // As with the remark search, only the first enabled type 2
                                    // cartridge is looked at, even if it has no matching entry.
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    // The package type comes from the first content entry of the first enabled
                    // type 3 cartridge, parsed as an int. The first non-null package whose basic
                    // info has that type is chosen.
                    if (intlFlightPolicyInfoViewModel.isTravelPackage) {
                        for (FlightIntlDetailCartridgeInformationModel dcim : response.cartridgeList) {
                            if (dcim.cartridgeType == 3 && dcim.cartridgeSwitch == 0 && dcim.contentlistList != null && dcim.contentlistList.size() > 0) {
                                int packageType = StringUtil.toInt(dcim.contentlistList.get(0).cartridgeContent);
                                for (FlightIntlDetailPackageInformationModel pdim : policy.packageList) {
                                    if (pdim != null) {
                                        FlightIntlDetailPackageBaseInformationModel item = pdim.basicInfoModel;
                                        if (!(item == null || item.packageType.getValue() != packageType)) {
                                            intlFlightPolicyInfoViewModel.flightTravelPackageDetail = item;
                                            if (!(intlFlightPolicyInfoViewModel.flightTravelPackageDetail == null || StringUtil.emptyOrNull(intlFlightPolicyInfoViewModel.flightTravelPackageDetail.packageDescriptionURL) || StringUtil.emptyOrNull(intlFlightPolicyInfoViewModel.travelPackageEndDate))) {
                                                // The Date parameter is appended to the package
                                                // object taken from the reply itself, so the reply's
                                                // package list shows the changed URL too. It is
                                                // added only when both the URL and
                                                // travelPackageEndDate are non-empty.
                                                intlFlightPolicyInfoViewModel.flightTravelPackageDetail.packageDescriptionURL += "?Date=" + intlFlightPolicyInfoViewModel.travelPackageEndDate;
                                            }
                                            break;
                                        }
                                    }
                                }
                                // Only the first enabled type 3 cartridge that has content is
                                // used.
                                break;
                            }
                        }
                    }
                    cacheBean.flightPolicyInfoList.add(intlFlightPolicyInfoViewModel);
                }
                // Notes of types 1, 4 and 6 fill single fields on the cache bean, so when a type
                // repeats the last note wins. Other types are skipped here.
                for (FlightIntlNoteInformationModel nim2 : response.noteList) {
                    if (nim2.noteType == 1) {
                        BasicDescriptionViewModel basicDescriptionViewModel = new BasicDescriptionViewModel();
                        // A colon is appended to the title only when the title is non-empty.
                        // Otherwise the title stays unset and only the description is filled.
                        if (nim2.noteTitle != null && nim2.noteTitle.length() > 0) {
                            basicDescriptionViewModel.title = nim2.noteTitle + ":";
                        }
                        basicDescriptionViewModel.description = FlightCommUtil.getDescStringWithList(nim2.noteList);
                        cacheBean.noticeDescModel = basicDescriptionViewModel;
                    } else if (nim2.noteType == 4) {
                        cacheBean.tempOrderDesc = FlightCommUtil.getDescStringWithList(nim2.noteList);
                    } else if (nim2.noteType == 6) {
                        cacheBean.reminderInfo = FlightCommUtil.getDescStringWithList(nim2.noteList);
                    }
                }
                // With no attribute block in the reply, mProductAttributeInfo keeps whatever value
                // it had before.
                FlightIntlProductAttributeInformationModel attrInformationModel = response.productAttributeInfoModel;
                if (attrInformationModel != null) {
                    FlightIntlProductViewModel productViewModel = new FlightIntlProductViewModel();
                    productViewModel.attmap = attrInformationModel.attributeBitMap;
                    productViewModel.spermk = attrInformationModel.specialRemark;
                    cacheBean.mProductAttributeInfo = productViewModel;
                }
                // The advert activity for the international flight detail page is looked up
                // locally and attached to the cache bean on every successful reply.
                BasicActivityInfoViewModel advertiseActivityInfo = ActivityBusinessUtil.getAdvertiseActivityInfo(Advertise_Business_Type.AD_BU_FLIGHT, Advertise_Business_SubType.AD_BU_SUB_FLIGHT_INTL, Advertise_Page_Type.AD_PAGE_DetailPage, ActivityType.DescriptionText);
                cacheBean.addTourActivityModel(advertiseActivityInfo);
                // Returning true reports the reply as handled.
                return true;
            }

            // On failure the cache bean is left untouched and false is returned.
            public boolean senderFail(SenderTask task, int index) {
                return false;
            }
        };
        RequestEntity requestEntity = RequestEntity.create();
        IntlFlightDetailSearchV2Request request = new IntlFlightDetailSearchV2Request();
        // OW is sent as a one-way trip. RT and every other trip type are sent as a round trip.
        switch (cacheBean.tripType) {
            case OW:
                request.tripType = FlightTripTypeEnum.OW;
                break;
            case RT:
                request.tripType = FlightTripTypeEnum.RT;
                break;
            default:
                request.tripType = FlightTripTypeEnum.RT;
                break;
        }
        // The product and policy IDs come from the list item the user picked, and they identify
        // the product whose details are requested.
        request.productID = viewModel.productID;
        request.policyID = viewModel.policyID;
        requestEntity.setRequestBean(request);
        // Sends the request together with the check result and the callback. The callback fills
        // the cache bean when the reply arrives.
        senderService(checkValueResult, callBack, requestEntity);
        return checkValueResult;
    }

    /**
     * Kept protected so that outside code gets the sender through getInstance rather than by
     * constructing it.
     */
    protected IntFlightDetailSearchSender() {
    }
}
