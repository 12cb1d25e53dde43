/*
 * Copies a temporary international flight order, fetched from the server, into the shared
 * IntFlightOrderCacheBean so the booking flow can reopen it. senderSuccess takes the response at
 * index method of the task. It then sets the trip type, the summary cities and dates, per-flight
 * segment view models with transfer text, the policy and its notes, the passengers, the earlier
 * choices and the first coupon. Last, it adds two advertising activities. Order matters:
 * flightPackageList is filled from the policy, and setUpDispatchInfo runs, before the
 * submitted-info loop reads flightPackageList and dispatchImportContentModel. senderFail leaves
 * the cache bean untouched and returns false.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.basicModel.BasicNoteInformationModel;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flightCommon.FlightGetTempOrderInfoResponse;
import ctrip.business.flightCommon.model.FlightIntlPolicyDetailInformationModel;
import ctrip.business.flightCommon.model.FlightIntlSubmitFFPInformationModel;
import ctrip.business.flightCommon.model.FlightPublicBasicPassengerModel;
import ctrip.business.flightCommon.model.FlightPublicDetailInformationModel;
import ctrip.business.flightCommon.model.FlightPublicSegmentInforModel;
import ctrip.business.flightCommon.model.FlightSubmitedInformationModel;
import ctrip.business.flightCommon.model.FlightSuspendOrderCouponInformationModel;
import ctrip.business.util.ActivityBusinessUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.enumclass.EFlightDispatchActivityType;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;
import ctrip.sender.flight.common.model.FlightAdditionalCouponViewModel;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;
import ctrip.sender.flight.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.sender.flight.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.viewcache.util.DispatchActivityModel;

/**
 * Callback bound at construction to the sender, the cache bean it fills and the temp order ID;
 * every value it produces is written into cacheBean rather than returned.
 */
class IntFlightOrderSender$19 extends SenderCallBack {
    final IntFlightOrderSender sender;
    final IntFlightOrderCacheBean cacheBean;
    final long tempOrderId;

    IntFlightOrderSender$19(IntFlightOrderSender sender, IntFlightOrderCacheBean cacheBean, long tempOrderId) {
        this.sender = sender;
        this.cacheBean = cacheBean;
        this.tempOrderId = tempOrderId;
    }

    @Override
    public boolean senderSuccess(SenderTask task, int method) {
        // The task holds an array of response entities; method is the index of the one this
        // callback answers, cast to the temp-order response type.
        FlightGetTempOrderInfoResponse rs = (FlightGetTempOrderInfoResponse) task.getResponseEntityArr()[method].getResponseBean();
        // Passenger type is reset to adult whatever the reply contains; each passenger's own
        // ticket type is set separately in the passenger loop below.
        this.cacheBean.intlPassengerType = BasicPassengerTypeEnum.Adult;
        this.cacheBean.tempOrderViewModel.tempOrderID = this.tempOrderId;
        this.cacheBean.tempOrderViewModel.isTempOrder = true;
        // rs.flag is read as a bit set: bit value 1 locks passenger names and bit value 2 locks
        // gender, so flag 3 clears both. A clear bit leaves the existing field as it was instead
        // of setting it true.
        if ((rs.flag & 1) == 1) {
            this.cacheBean.tempOrderViewModel.isPassengerNameCanChange = false;
        }
        if ((rs.flag & 2) == 2) {
            this.cacheBean.tempOrderViewModel.isPassengerGenderCanChange = false;
        }
        // Only RT yields a round trip; OW and any other trip type fall back to one-way, which also
        // decides below whether a return date is read.
        switch (rs.orderInfoModel.tripType) {
            case OW:
                this.cacheBean.tripType = TripTypeEnum.OW;
                break;
            case RT:
                this.cacheBean.tripType = TripTypeEnum.RT;
                break;
            default:
                this.cacheBean.tripType = TripTypeEnum.OW;
                break;
        }
        // This null check guards the summary block; the loop below checks segmentList for null
        // on its own.
        if (rs.segmentList != null) {
            // The summary uses the first flight of the first segment for departure city and date
            // and the last flight of that same segment for arrival city, so a leg A→B→C reports A
            // to C.
            FlightPublicSegmentInforModel segmentInforModel = rs.segmentList.get(0);
            FlightPublicDetailInformationModel flightModel;
            if (segmentInforModel != null && segmentInforModel.flightList.size() > 0) {
                flightModel = segmentInforModel.flightList.get(0);
                this.cacheBean.departCity = FlightDBUtils.getWorldFlightCityModelByStr(3, flightModel.departAirportInfoModel.cityCode);
                // Only the first eight characters of the departure date are kept; a 14-character
                // date-time value keeps its leading 8.
                this.cacheBean.departDate = flightModel.dateInfoModel.departDate.substring(0, 8);
                flightModel = segmentInforModel.flightList.get(segmentInforModel.flightList.size() - 1);
                this.cacheBean.arriveCity = FlightDBUtils.getWorldFlightCityModelByStr(3, flightModel.arriveAirportInfoModel.cityCode);
                // For a round trip the return date comes from the first flight of the second
                // segment, so segmentList must then hold at least two entries.
                if (this.cacheBean.tripType == TripTypeEnum.RT) {
                    segmentInforModel = rs.segmentList.get(1);
                    if (segmentInforModel.flightList.size() > 0) {
                        flightModel = segmentInforModel.flightList.get(0);
                        this.cacheBean.returnDate = flightModel.dateInfoModel.departDate.substring(0, 8);
                    }
                }
            }
        }
        // Every flight of every segment becomes one view model. segmentNo 2 sends it to the return
        // list and any other number to the outbound list.
        if (rs.segmentList != null) for (FlightPublicSegmentInforModel segmentInforModel2 : rs.segmentList) {
            for (FlightPublicDetailInformationModel flightModel2 : segmentInforModel2.flightList) {
                IntlFlightSegmentDetailViewModel seg = new IntlFlightSegmentDetailViewModel();
                seg.setViewModelFromServiceModel(flightModel2);
                // Position within the segment decides whether this flight is a connection: every
                // flight but the last gets transfer text about the next one. indexOf returns the
                // first equal element, so this relies on flights in one list not comparing equal.
                int segNum = segmentInforModel2.flightList.indexOf(flightModel2);
                if (segNum < segmentInforModel2.flightList.size() - 1) {
                    String str;
                    seg.isConnectingFlight = true;
                    FlightPublicDetailInformationModel nextFlight = segmentInforModel2.flightList.get(segNum + 1);
                    // The transfer city is the next flight's departure airport resolved to a city;
                    // if no city comes back, connectingFlightInfo stays unset but the layover time
                    // is still filled.
                    CityModel model = FlightDBUtils.getWorldFlightCityModelByStr(4, nextFlight.departAirportInfoModel.airportCode);
                    if (model != null) {
                        str = model.cityName;
                    } else {
                        str = null;
                    }
                    if (str != null) {
                        // Matching airport codes mean a plain transfer, '<city>中转'; different
                        // codes mean a change of airport, '<city>不同机场中转'.
                        if (flightModel2.arriveAirportInfoModel.airportCode.equals(nextFlight.departAirportInfoModel.airportCode)) {
                            seg.connectingFlightInfo = str + "中转";
                        } else {
                            seg.connectingFlightInfo = str + "不同机场中转";
                        }
                    }
                    // Layover is the span from this flight's arrival to the next flight's
                    // departure, turned into display text; a null or empty result leaves
                    // standingTime4Display unset.
                    str = FlightCommUtil.convertMinutesToTimeStr(FlightCommUtil.getBetweenDateTime(flightModel2.dateInfoModel.arriveDate, nextFlight.dateInfoModel.departDate));
                    if (str != null && str.length() > 0) {
                        seg.standingTime4Display = "停留" + str;
                    }
                }
                // The duration comes from the segment, not the flight, so it is rewritten once per
                // flight with the same value. With no segmentNo 2 segment, arriveDuration keeps
                // its previous value.
                if (segmentInforModel2.segmentNo == 2) {
                    this.cacheBean.returnSegmentDetailList.add(seg);
                    this.cacheBean.arriveDuration = FlightCommUtil.convertMinutesToTimeStr2(segmentInforModel2.segmentInfoModel.duration);
                } else {
                    this.cacheBean.departDuration = FlightCommUtil.convertMinutesToTimeStr2(segmentInforModel2.segmentInfoModel.duration);
                    this.cacheBean.goSegmentDetailList.add(seg);
                }
            }
        }
        // Each policy overwrites policyInfoViewModel and qTESnNo, so with several policies only
        // the last remains. The type 3 and type 2 notes are applied to every policy built.
        for (FlightIntlPolicyDetailInformationModel intpModel : rs.policyList) {
            IntlFlightPolicyInfoViewModel policyInfoModel = new IntlFlightPolicyInfoViewModel();
            policyInfoModel.productID = "0";
            policyInfoModel.setViewModelFromServiceModel(intpModel);
            policyInfoModel.remarkTitle4Display = "查看退改签";
            for (BasicNoteInformationModel noteModel : rs.noteList) {
                // Type 3 notes fill the sign-limits block and type 2 notes fill the purchase
                // explanation; if a type repeats, the last note of that type wins.
                if (noteModel.noteType == 3) {
                    policyInfoModel.flightAnnouncementsViewModel.flightSignLimitsModel.title = noteModel.noteTitle;
                    policyInfoModel.flightAnnouncementsViewModel.flightSignLimitsModel.description = FlightCommUtil.getDescStringWithList2(noteModel.noteList);
                } else if (noteModel.noteType == 2) {
                    policyInfoModel.flightAnnouncementsViewModel.purchaseExplainTitle = "购票说明";
                    policyInfoModel.flightAnnouncementsViewModel.flightPurchaseExplainModel.diffAirportDescModel.title = noteModel.noteTitle;
                    policyInfoModel.flightAnnouncementsViewModel.flightPurchaseExplainModel.diffAirportDescModel.description = FlightCommUtil.getDescStringWithList2(noteModel.noteList);
                }
            }
            this.cacheBean.policyInfoViewModel = policyInfoModel;
            this.cacheBean.qTEInfoModel.qTESnNo = intpModel.checkNo;
        }
        // The package and card lists are copied only when non-empty, so an empty list in the
        // policy keeps whatever lists the cache bean already held.
        if (this.cacheBean.policyInfoViewModel.flightPackageList.size() > 0) {
            this.cacheBean.flightPackageList = this.cacheBean.policyInfoViewModel.flightPackageList;
        }
        if (this.cacheBean.policyInfoViewModel.airlinePassengerCardList.size() > 0) {
            this.cacheBean.airlinePassengerCardList = this.cacheBean.policyInfoViewModel.airlinePassengerCardList;
        }
        // A type 1 note becomes the notice, its title gaining a trailing colon only when
        // non-empty; type 11 supplies the temp order description. A later note of the same type
        // replaces an earlier one.
        for (BasicNoteInformationModel noteModel : rs.noteList) {
            if (noteModel.noteType == 1) {
                BasicDescriptionViewModel descViewModel = new BasicDescriptionViewModel();
                if (noteModel.noteTitle != null && noteModel.noteTitle.length() > 0) {
                    descViewModel.title = noteModel.noteTitle + ":";
                }
                descViewModel.description = FlightCommUtil.getDescStringWithList2(noteModel.noteList);
                this.cacheBean.noticeDescModel = descViewModel;
            } else if (noteModel.noteType == 11) {
                this.cacheBean.tempOrderViewModel.tempOrderDesc = FlightCommUtil.getDescStringWithList2(noteModel.noteList);
            }
        }
        // Delivery setup runs here, before the submitted-info loop, which reads
        // dispatchImportContentModel.dispatchActivityList.
        this.sender.setUpDispatchInfo(this.cacheBean, rs.deliveryList, null);
        this.cacheBean.contactMobile = rs.orderInfoModel.contactInfoModel.contactPhone;
        for (FlightPublicBasicPassengerModel passengerModel : rs.orderInfoModel.passengerList) {
            PersonModel person = new PersonModel();
            person.inforID = passengerModel.passengerID;
            person.nameEN = passengerModel.passengerName;
            person.nameFinal = passengerModel.passengerName;
            // Names in LAST/FIRST form are split on the slash, so 'AB/CD' gives lastName 'AB' and
            // firstName 'CD'; extra parts are ignored. Without a slash both stay unset and only
            // nameEN and nameFinal hold the name.
            String[] names = passengerModel.passengerName.split("/");
            if (names.length > 1) {
                person.lastName = names[0];
                person.firstName = names[1];
            }
            // Adult maps to ticket type 0, child to 1, and every other passenger type falls back
            // to 0.
            switch (passengerModel.passengerEType) {
                case Adult:
                    person.flightTicketType = 0;
                    break;
                case Child:
                    person.flightTicketType = 1;
                    break;
                default:
                    person.flightTicketType = 0;
                    break;
            }
            person.birthday = passengerModel.birthday;
            person.idCardChildModel.iDCardType = passengerModel.cardEType.getValue();
            person.idCardChildModel.iDCardNo = passengerModel.cardNumber;
            // The card type's display name comes from a database lookup keyed by the numeric card
            // type turned into a string.
            person.idCardChildModel.idCardName = DatabaseAccess.getIdCardTypeById("" + person.idCardChildModel.iDCardType).idCardName;
            person.idCardChildModel.flag = 2;
            person.gender = passengerModel.genderEType.getValue();
            person.nationality = passengerModel.nationality;
            for (FlightIntlSubmitFFPInformationModel ffpModel : passengerModel.fFPNoInfoList) {
                AirlinePassengerCardViewModel airlinePassengerCardViewModel = new AirlinePassengerCardViewModel();
                airlinePassengerCardViewModel.cardType = ffpModel.cardType;
                airlinePassengerCardViewModel.cardNumber = ffpModel.fFPNo;
                airlinePassengerCardViewModel.ticketAirlineCode = ffpModel.airlineCode;
                person.didSelectedAirlineCardList.add(airlinePassengerCardViewModel);
            }
            this.cacheBean.passengerList.add(person);
        }
        // Earlier selections are replayed by type, compared case-insensitively: 'ins' picks a
        // package by ID, 'del' the delivery method and activity, and 'inf' the address record ID.
        for (FlightSubmitedInformationModel infModel : rs.submitedInfoList) {
            if (infModel.type.toLowerCase().equals("ins")) {
                // All packages are scanned, so the last matching ID wins; no match leaves
                // selectedPackageViewModel unchanged.
                for (FlightPackageViewModel packageViewModel : this.cacheBean.flightPackageList) {
                    if (packageViewModel.packageID.equals(infModel.value)) {
                        this.cacheBean.selectedPackageViewModel = packageViewModel;
                    }
                }
            } else if (infModel.type.toLowerCase().equals("del")) {
                // The value is split on '|', escaped because split takes a regex. 'pjs' selects
                // plain delivery, 'ems|point' express with the first grade activity (the loop
                // breaks), and 'ems|gift' express with the last gift-card activity (no break).
                String[] dis_name = infModel.value.split("\\|");
                if (dis_name.length > 0) {
                    if (dis_name[0].toLowerCase().equals("pjs")) {
                        this.cacheBean.dispatchModel.selectDispatchType = EFlightDeliveryType.eDelivery;
                    } else if (dis_name[0].toLowerCase().equals("ems")) {
                        this.cacheBean.dispatchModel.selectDispatchType = EFlightDeliveryType.eExpress;
                        if (dis_name.length > 1) {
                            if (dis_name[1].toLowerCase().equals("point")) {
                                for (DispatchActivityModel queryDispatchActivityModel : this.cacheBean.dispatchImportContentModel.dispatchActivityList) {
                                    if (queryDispatchActivityModel.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY) {
                                        this.cacheBean.dispatchModel.selectDispatchActivity = queryDispatchActivityModel;
                                        break;
                                    }
                                }
                            } else if (dis_name[1].toLowerCase().equals("gift")) {
                                for (DispatchActivityModel queryDispatchActivityModel : this.cacheBean.dispatchImportContentModel.dispatchActivityList) {
                                    if (queryDispatchActivityModel.activityType == EFlightDispatchActivityType.GIFTCARD_ACTIVITY) {
                                        this.cacheBean.dispatchModel.selectDispatchActivity = queryDispatchActivityModel;
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (infModel.type.toLowerCase().equals("inf")) {
                // Both the post and the EMS address models get the same ID; a value that is not an
                // integer makes parseInt throw NumberFormatException out of this callback.
                this.cacheBean.dispatchModel.postAddressModel.inforID = Integer.parseInt(infModel.value);
                this.cacheBean.dispatchModel.emsAddressModel.inforID = Integer.parseInt(infModel.value);
            }
        }
        // Only the first coupon is used; a null or empty list leaves supportAdditionalCoupon and
        // selectedAdditionalCoupon as they were.
        if (rs.couponInfoList != null && rs.couponInfoList.size() > 0) {
            FlightSuspendOrderCouponInformationModel serviceCoupon = rs.couponInfoList.get(0);
            this.cacheBean.supportAdditionalCoupon = true;
            FlightAdditionalCouponViewModel couponViewModel = new FlightAdditionalCouponViewModel();
            couponViewModel.couponType = serviceCoupon.couponTypeID;
            couponViewModel.couponCode = serviceCoupon.couponCode;
            couponViewModel.displayName = serviceCoupon.couponName;
            couponViewModel.flag = serviceCoupon.flag;
            couponViewModel.deductionType = serviceCoupon.deductionType;
            couponViewModel.priceTypeAmount = serviceCoupon.couponAmount;
            this.cacheBean.selectedAdditionalCoupon = couponViewModel;
        }
        this.cacheBean.paymentInfoModel = rs.paymentInfoModel;
        // Two advertising activities for the international flight booking page are fetched, one of
        // description-text type and one of special type, and both are added to the cache bean.
        BasicActivityInfoViewModel tempActivityViewModel1 = ActivityBusinessUtil.getAdvertiseActivityInfo(Advertise_Business_Type.AD_BU_FLIGHT, Advertise_Business_SubType.AD_BU_SUB_FLIGHT_INTL, Advertise_Page_Type.AD_PAGE_BookingPage, BasicActivityInfoViewModel.ActivityType.DescriptionText);
        this.cacheBean.addTourActivityModel(tempActivityViewModel1);
        BasicActivityInfoViewModel tempActivityViewModel2 = ActivityBusinessUtil.getAdvertiseActivityInfo(Advertise_Business_Type.AD_BU_FLIGHT, Advertise_Business_SubType.AD_BU_SUB_FLIGHT_INTL, Advertise_Page_Type.AD_PAGE_BookingPage, BasicActivityInfoViewModel.ActivityType.Special);
        this.cacheBean.addTourActivityModel(tempActivityViewModel2);
        return true;
    }

    @Override
    public boolean senderFail(SenderTask task, int method) {
        return false;
    }
}
