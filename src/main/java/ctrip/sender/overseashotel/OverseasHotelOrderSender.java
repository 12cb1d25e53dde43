/*
 * Sends the overseas-hotel booking requests and writes each server reply back into a shared
 * OverseasHotelOrderCacheBean. Every public sender method follows the same pattern:
 * checkValueAndGetSenderResul runs a validation callback, and only if the result says it can send
 * does it build a RequestEntity and hand it to senderService with a SenderCallBack. On success,
 * the callback copies response data into the bean through HotelOrderBusinessSender or
 * HotelOrderSenderProtcol helpers. Callers pass in the same cache bean, so later steps read what
 * earlier ones stored there. Payment-info lookups are delegated to CtripPaymentSender.
 */
package ctrip.sender.overseashotel;

import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.hotel.HotelBookCheckRequest;
import ctrip.business.hotel.HotelBookCheckResponse;
import ctrip.business.hotel.HotelCouponValidationResponse;
import ctrip.business.hotel.HotelOrderAmountCalculationResponse;
import ctrip.business.hotel.InvoiceDeliveryFeeMergeCheckRequest;
import ctrip.business.hotel.InvoiceDeliveryFeeMergeCheckResponse;
import ctrip.business.hotel.model.HotelInsurancesBaseInformationModel;
import ctrip.business.overseas.HotelOrderCreateRequest;
import ctrip.business.overseas.HotelOrderCreateResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelOrderBusinessSender;
import ctrip.sender.hotel.HotelOrderSenderProtcol;
import ctrip.sender.hotel.HotelSender;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.sender.CtripPaymentSender;
import ctrip.viewcache.hotel.BaseHotelOrderCacheBean.CouponCheckType;
import ctrip.viewcache.hotel.HotelOrderCacheBean.MarkHotelType;
import ctrip.viewcache.hotel.viewmodel.HotelCouponItemViewModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.viewcache.overseashotel.OverseasHotelOrderCacheBean;

/**
 * Reached only through getInstance, because the constructor is private.
 */
public class OverseasHotelOrderSender extends HotelSender {
    /**
     * Created on the first getInstance call and reused by all later calls.
     */
    private static OverseasHotelOrderSender instance;

    private OverseasHotelOrderSender() {
    }

    public static OverseasHotelOrderSender getInstance() {
        if (instance == null) {
            instance = new OverseasHotelOrderSender();
        }
        return instance;
    }

    /**
     * setUseCache changes the one shared instance, so the flag also stays in effect for callers
     * that later use the plain getInstance().
     */
    public static OverseasHotelOrderSender getInstance(boolean isUseBuf) {
        OverseasHotelOrderSender orderSender = getInstance();
        orderSender.setUseCache(isUseBuf);
        return orderSender;
    }

    /**
     * Validates first and then decides whether a network call is needed at all. If
     * HotelOrderBusinessSender reports that no check is needed for this bean, item and checkType,
     * the result gets setUnSync(false) and nothing is sent.
     */
    private SenderResultModel sendCouponVaildCheck(final OverseasHotelOrderCacheBean bean, final HotelCouponItemViewModel model, final CouponCheckType checkType) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String actionType, StringBuilder errorMsg) {
                boolean checkResult = false;
                // The two conditions are tested in order, so only the first missing value is
                // reported.
                if (bean.couponsViewModel == null) {
                    errorMsg.append("couponsViewModel can't be emptyOrNull");
                } else if (model == null) {
                    errorMsg.append("selectCouponItemFinal can't be emptyOrNull");
                } else {
                    checkResult = true;
                }
                return checkResult;
            }
        }, "sendCouponVaildCheck");
        if (result.isCanSender()) {
            if (!HotelOrderBusinessSender.isNeedCouponVaildCheck(bean, model, checkType)) {
                result.setUnSync(false);
            } else {
                // The request is built from the selected item's coupon code together with the
                // bean's coupon view model.
                RequestEntity requestEntity = HotelOrderBusinessSender.getCouponRequestEntity(model.couponCode, bean.couponsViewModel);
                senderService(result, new SenderCallBack() {
                    @Override
                    public boolean senderSuccess(SenderTask task, int senderIndex) {
                        // checkType is passed through so that the helper can tell a selection
                        // check from a submit check when it stores the validation result.
                        HotelOrderBusinessSender.setCouponInfoForVaildCheck((HotelCouponValidationResponse) task.getResponseEntityArr()[senderIndex].getResponse(), bean, model, checkType);
                        return true;
                    }

                    @Override
                    public boolean senderFail(SenderTask task, int senderIndex) {
                        ResponseEntity response = task.getResponseEntityArr()[senderIndex];
                        // Only a failure with status "1" and error code 10001 clears the coupon
                        // data, using the server's message. Any other failure leaves the bean
                        // unchanged, and the callback still reports failure.
                        if ("1".equals(response.getStatus()) && response.getErrorCode() == 10001) {
                            HotelOrderBusinessSender.resetCouponInfo(bean, response.getErrorMessage(), checkType);
                        }
                        return false;
                    }
                }, requestEntity);
            }
        }
        return result;
    }

    /**
     * Shared by the public order-creation entry point, which passes isNeedRepeat as false. The
     * flag is forwarded unchanged into buildHotelOrderCreateRequest.
     */
    private SenderResultModel sendMakeRepeatedOverseasHotelOrder(final OverseasHotelOrderCacheBean bean, boolean isNeedRepeat) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String actionType, StringBuilder errorMsg) {
                boolean checkResult = false;
                // A missing room or an empty price list stops the checks at once. Otherwise the
                // following checks all run and each appends its own message, so several problems
                // can be reported together.
                if (bean.selectRoomModel == null) {
                    errorMsg.append("cacheBean.selectRoomModel can't be null!");
                } else if (bean.roomPriceList == null || bean.roomPriceList.size() <= 0) {
                    errorMsg.append("cacheBean.roomPriceList can't be Empty!");
                } else {
                    if (bean.checkInDate == null || bean.checkOutDate == null) {
                        errorMsg.append("cacheBean.checkInDate and cacheBean.checkOutDate can't be null!");
                    }
                    if (bean.roomQuantity <= 0) {
                        errorMsg.append("cacheBean.roomQuantity can't be 0!");
                    }
                    if (bean.passengesNameList == null || bean.passengesNameList.size() <= 0) {
                        errorMsg.append("cacheBean.passengerList can't be Empty!");
                    }
                    // The order needs both a contact phone and a contact email. An empty value in
                    // either one appends the error.
                    if (StringUtil.isEmpty(bean.contactPhone) || StringUtil.isEmpty(bean.contactEmail)) {
                        errorMsg.append("contactName or contactPhone or contactEmail can't be Empty!");
                    }
                    // Validation passes only when none of the checks above has written a message.
                    if (errorMsg.length() <= 0) {
                        checkResult = true;
                    }
                }
                return checkResult;
            }
        }, "sendMakeRepeatedOverseasHotelOrder");
        if (result.isCanSender()) {
            // The outland room info is built from the same bean and passed in alongside it.
            HotelOrderCreateRequest request = HotelOrderSenderProtcol.buildHotelOrderCreateRequest(bean, HotelOrderSenderProtcol.buildOutlandRoomInfoModel(bean), isNeedRepeat);
            // Insurance is added only when the expense model says insurance is included and an
            // insurance item has been chosen. If either is missing, the order is sent without any
            // insurance entry.
            if (bean.listOfExpensesModel.hasInsurances && bean.insuranceItemModel != null) {
                HotelInsurancesBaseInformationModel model = new HotelInsurancesBaseInformationModel();
                model.insurancesID = bean.insuranceItemModel.insurancesID;
                model.insurancesType = bean.insuranceItemModel.insurancesType;
                // The realCostList is used as the cost list here, not any other cost field of the
                // insurance item.
                model.costList = bean.insuranceItemModel.realCostList;
                request.insurancesList.add(model);
            }
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequest(request);
            senderService(result, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int senderIndex) {
                    // The success of this task is whatever handleHotelOrderResponse returns for
                    // the creation response, not always true.
                    return HotelOrderSenderProtcol.handleHotelOrderResponse((HotelOrderCreateResponse) task.getResponseEntityArr()[senderIndex].getResponse(), bean);
                }

                @Override
                public boolean senderFail(SenderTask task, int senderIndex) {
                    return false;
                }
            }, requestEntity);
        }
        return result;
    }

    /**
     * Checks a coupon at the moment it is picked, using CouponCheckType.CouponValid.
     */
    public SenderResultModel sendCouponVaildCheck(OverseasHotelOrderCacheBean bean, HotelCouponItemViewModel model) {
        return sendCouponVaildCheck(bean, model, CouponCheckType.CouponValid);
    }

    public SenderResultModel sendCouponVaildCheckForSubmit(OverseasHotelOrderCacheBean bean) {
        // A null bean.couponsViewModel passes a null item through, so the null check inside
        // sendCouponVaildCheck reports it as a check error.
        return sendCouponVaildCheck(bean, bean.couponsViewModel == null ? null : bean.couponsViewModel.selectCouponItem, CouponCheckType.CouponSubmit);
    }

    /**
     * Chooses the business and use type, then delegates the whole request to CtripPaymentSender,
     * so this sender's validation and callbacks are not involved.
     */
    public SenderResultModel sendGetPaymentInfo(PaymentCacheBean paymentCacheBean, long totalPrice, boolean isGuarantee, HotelDataType type, boolean isOverseas) {
        BasicBusinessTypeEnum paymentBusinessType = HotelOrderBusinessSender.getPaymentBusinessType(type);
        // When isOverseas is true, the result of getPaymentBusinessType is ignored and
        // BasicBusinessTypeEnum.HotelInland is used. Otherwise the type comes from the
        // HotelDataType mapping.
        BasicBusinessTypeEnum businessType = isOverseas ? BasicBusinessTypeEnum.HotelInland : paymentBusinessType;
        BasicUseTypeEnum useType;
        // A guarantee booking requests payment info with BasicUseTypeEnum.Guarantee; every other
        // booking uses Pay.
        if (isGuarantee) {
            useType = BasicUseTypeEnum.Guarantee;
        } else {
            useType = BasicUseTypeEnum.Pay;
        }
        return CtripPaymentSender.getInstance().sendGetPaymentInfo(paymentCacheBean, totalPrice, businessType, useType);
    }

    /**
     * Validation always passes, so the branch below decides between a local recalculation and a
     * server call.
     */
    public SenderResultModel sendInsurancePriceCheck(final OverseasHotelOrderCacheBean bean) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String actionType, StringBuilder errorMsg) {
                return true;
            }
        }, "sendInsurancePriceCheck");
        if (result.isCanSender()) {
            // Without insurance, the display price is recalculated locally from isNeedShowTwoPrice
            // and the result is marked setUnSync(false) without sending.
            if (!bean.listOfExpensesModel.hasInsurances) {
                bean.listOfExpensesModel.calculateDisplayOrderPrice(bean.isNeedShowTwoPrice);
                result.setUnSync(false);
            } else {
                // The amount-calculation request takes the bean's isTodayBeforeDawn flag and a
                // fixed false as its last argument.
                RequestEntity calculateRequest = HotelOrderBusinessSender.getCalculationRequestEntity(bean, bean.isTodayBeforeDawn, false);
                senderService(result, new SenderCallBack() {
                    @Override
                    public boolean senderSuccess(SenderTask task, int senderIndex) {
                        HotelOrderBusinessSender.setInsurancePrice((HotelOrderAmountCalculationResponse) task.getResponseEntityArr()[senderIndex].getResponse(), bean);
                        return true;
                    }

                    @Override
                    public boolean senderFail(SenderTask task, int senderIndex) {
                        return false;
                    }
                }, calculateRequest);
            }
        }
        return result;
    }

    /**
     * Always sends after the trivial validation, and builds the merge-check request entirely from
     * the cache bean.
     */
    public SenderResultModel sendInvoiceDeliveryFeeMerge(final OverseasHotelOrderCacheBean bean) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String actionType, StringBuilder errorMsg) {
                return true;
            }
        }, "sendInvoiceDeliveryFeeMerge");
        if (result.isCanSender()) {
            InvoiceDeliveryFeeMergeCheckRequest itemRequest = HotelOrderBusinessSender.getInvoiceDeliveryFeeMergeCheckRequestWithCacheBean(bean);
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequest(itemRequest);
            senderService(result, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int senderIndex) {
                    // The task's success follows the boolean returned by
                    // handleInvoiceDeliveryFeeMergeCheckResponse.
                    return HotelOrderSenderProtcol.handleInvoiceDeliveryFeeMergeCheckResponse((InvoiceDeliveryFeeMergeCheckResponse) task.getResponseEntityArr()[senderIndex].getResponse(), bean);
                }

                @Override
                public boolean senderFail(SenderTask task, int senderIndex) {
                    return false;
                }
            }, requestEntity);
        }
        return result;
    }

    /**
     * Creates a new order by calling the shared creation path with isNeedRepeat false.
     */
    public SenderResultModel sendMakeOverseasHotelOrder(OverseasHotelOrderCacheBean bean) {
        return sendMakeRepeatedOverseasHotelOrder(bean, false);
    }

    /**
     * Validation always passes. The book-check request uses the bean's selected room and room
     * quantity.
     */
    public SenderResultModel sendRoomBookingCheck(final OverseasHotelOrderCacheBean bean) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String actionType, StringBuilder errorMsg) {
                return true;
            }
        }, "sendRoomBookingCheck");
        if (result.isCanSender()) {
            HotelBookCheckRequest request = HotelOrderSenderProtcol.buildHotelBookCheckRequest(bean, bean.selectRoomModel, bean.roomQuantity);
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequest(request);
            senderService(result, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int senderIndex) {
                    // The response data is copied into the bean first, and the hotel type and
                    // advertising handling below then run on the updated bean.
                    HotelBookCheckResponse response = (HotelBookCheckResponse) task.getResponseEntityArr()[senderIndex].getResponse();
                    HotelOrderSenderProtcol.pushDataToCacheBeanForRoomBooking(bean, response);
                    // Codes 1 and 2 map to the two MarkHotelType constants. Any other code leaves
                    // the bean's existing markHotelType unchanged.
                    if (response.markHotelType == 1) {
                        bean.markHotelType = MarkHotelType.MarkHotelTypeBooking;
                    } else if (response.markHotelType == 2) {
                        bean.markHotelType = MarkHotelType.MarkHotelTypeAgoda;
                    }
                    // Runs after the response has been stored, using the current roomQuantity from
                    // the bean.
                    HotelOrderSenderProtcol.handleAdvertiseActivity(bean, bean.roomQuantity);
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int senderIndex) {
                    return false;
                }
            }, requestEntity);
        }
        return result;
    }
}
