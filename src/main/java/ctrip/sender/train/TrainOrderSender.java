/*
 * Builds train booking requests and sends them for two flows: one driven by TrainOrderCacheBean,
 * and one for orders already held on 12306, driven by Train6OrderCacheBean. Each public send
 * method first runs a check through checkValueAndGetSenderResul. It builds a request only when the
 * returned model allows sending, hands that request to senderService with a callback, and returns
 * the model. Response data reaches the caller only through the success callbacks, which write into
 * the same cache bean the caller passed in. The detail search fills fields such as isSaleDelivery
 * that the contact validation then sends, so it should run first.
 */
package ctrip.sender.train;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.database.TrainDatabase;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.train.TrainMultipleValidateContactRequest;
import ctrip.business.train.TrainMultipleValidateContactResponse;
import ctrip.business.train.TrainOrderCreateV3Request;
import ctrip.business.train.TrainOrderCreateV3Response;
import ctrip.business.train.TrainTicketDetailSearchV2Request;
import ctrip.business.train.TrainTicketDetailSearchV2Response;
import ctrip.business.train.model.TrainContactModel;
import ctrip.business.train.model.TrainDeliveryInfoModel;
import ctrip.business.train.model.TrainInsuranceInfoModel;
import ctrip.business.train.model.TrainPassengerInfoModel;
import ctrip.business.train.model.TrainTicketInfoModel;
import ctrip.business.train6.model.Train6TicketInfoModel;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.PersonModel;
import ctrip.common.model.TrainPackageConverter;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.sender.CtripPaymentSender;
import ctrip.sender.train.help.PubFun;
import ctrip.sender.train.help.Train6HttpClientUtil;
import ctrip.sender.widget.PersonDownloader;
import ctrip.viewcache.home.HomeCacheBean;
import ctrip.viewcache.train.Train6OrderCacheBean;
import ctrip.viewcache.train.TrainOrderCacheBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-order state of its own; everything an order needs is read from, and written back
 * to, the cache bean passed to each call.
 */
public class TrainOrderSender extends Sender {

	/**
	 * Private so that callers must go through getInstance.
	 */
	private TrainOrderSender() {
	}

	/**
	 * Requests ticket details for the chosen train, stations, date and seat name. The membership
	 * flag is true only when the login status is MemberLogin, so any other login status sends
	 * false. trainItemModel and seatItemModel are dereferenced without a check, so both must be
	 * set before calling.
	 */
	public SenderResultModel sendTrainCheckBookingAndDetail(
			final TrainOrderCacheBean cacheBean) {

		SenderResultModel senderResultModel = checkValueAndGetSenderResul(
				new CheckValueInterface() {

					@Override
					public boolean checkValue(String msg, StringBuilder error) {
						// This check adds no condition of its own and never writes an error.
						return true;
					}
				}, "sendTrainCheckBookingAndDetail");

		if (senderResultModel.isCanSender()) {
			RequestEntity requestEntity = RequestEntity.getInstance();
			TrainTicketDetailSearchV2Request trainTicketDetailSearchRequest = new TrainTicketDetailSearchV2Request();
			requestEntity.setRequestBean(trainTicketDetailSearchRequest);

			trainTicketDetailSearchRequest.trainNumber = cacheBean.trainItemModel.trainNumber;
			trainTicketDetailSearchRequest.departStation = cacheBean.trainItemModel.departStation;
			trainTicketDetailSearchRequest.arriveStation = cacheBean.trainItemModel.arriveStation;
			trainTicketDetailSearchRequest.departDate = cacheBean.departDate;
			trainTicketDetailSearchRequest.seatType = cacheBean.seatItemModel.seatName;
			trainTicketDetailSearchRequest.orderType = cacheBean.getOrderType();
			trainTicketDetailSearchRequest.isCtripMember = ApplicationCache
					.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin;
			super.senderService(senderResultModel, new SenderCallBack() {

				@Override
				public boolean senderFail(SenderTask task, int index) {
					LogUtil.e("sendTrainCheckBookingAndDetail fail");
					return false;
				}

				@Override
				public boolean senderSuccess(SenderTask task, int index) {
					LogUtil.e("sendTrainCheckBookingAndDetail success");
					ResponseEntity[] responseEntityArr = task
							.getResponseEntityArr();
					// A task can carry several responses, and index selects the one this callback
					// is reporting.
					ResponseEntity responseEntity = responseEntityArr[index];
					// Only the response at index 0 is read as a detail result; responses at other
					// indexes go straight to the person download.
					if (index == 0) {
						TrainTicketDetailSearchV2Response response = (TrainTicketDetailSearchV2Response) responseEntity.getResponseBean();

						// A null response bean leaves the cache bean's earlier values in place
						// instead of clearing them.
						if (response != null) {
							cacheBean.isBookable = response.isBookable;
							cacheBean.slogan = response.slogan;
							cacheBean.setSalePackageList(TrainPackageConverter
									.toSalePackageList(response.trainPackageInfoList));
							cacheBean.PackagePrompt = response.packagePrompt;
							cacheBean.alternativeSeat = response.alternativeSeat;
							cacheBean.alternativeSeatDesc = response.alternativeSeatDesc;
							cacheBean.isSaleDelivery = response.isSaleDelivery;
							cacheBean.isUseCoupon = response.isUseCoupon;
						}
					}
					// Runs on every successful response, whatever the index, and passes on the
					// same task and index it received.
					PersonDownloader.getInstance()
							.sendGetPersonAsMainServer(task, index);
					return true;
				}
			}, requestEntity);
		}

		return senderResultModel;
	}

	/**
	 * Builds the same detail request as the method above, but from a Train6OrderCacheBean. On
	 * success it copies only bookability, slogan, packages and the package prompt, leaving
	 * alternative seat, delivery and coupon fields untouched.
	 */
	public SenderResultModel sendTrainCheckBookingAndDetailFor12306(
			final Train6OrderCacheBean cacheBean) {

		SenderResultModel senderResultModel = checkValueAndGetSenderResul(
				new CheckValueInterface() {

					@Override
					public boolean checkValue(String msg, StringBuilder error) {
						return true;
					}
				}, "sendTrainCheckBookingAndDetailFor12306");

		if (senderResultModel.isCanSender()) {
			RequestEntity requestEntity = RequestEntity.getInstance();
			TrainTicketDetailSearchV2Request trainTicketDetailSearchRequest = new TrainTicketDetailSearchV2Request();
			requestEntity.setRequestBean(trainTicketDetailSearchRequest);

			trainTicketDetailSearchRequest.trainNumber = cacheBean.trainItemModel.trainNumber;
			trainTicketDetailSearchRequest.departStation = cacheBean.trainItemModel.departStation;
			trainTicketDetailSearchRequest.arriveStation = cacheBean.trainItemModel.arriveStation;
			trainTicketDetailSearchRequest.departDate = cacheBean.departDate;
			trainTicketDetailSearchRequest.seatType = cacheBean.seatItemModel.seatName;
			trainTicketDetailSearchRequest.orderType = cacheBean.getOrderType();
			trainTicketDetailSearchRequest.isCtripMember = ApplicationCache
					.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin;
			super.senderService(senderResultModel, new SenderCallBack() {

				@Override
				public boolean senderFail(SenderTask task, int index) {
					LogUtil.e("sendTrainCheckBookingAndDetailFor12306 fail");
					return false;
				}

				@Override
				public boolean senderSuccess(SenderTask task, int index) {
					LogUtil.e("sendTrainCheckBookingAndDetailFor12306 success");
					ResponseEntity[] responseEntityArr = task
							.getResponseEntityArr();
					ResponseEntity responseEntity = responseEntityArr[index];
					if (index == 0) {
						TrainTicketDetailSearchV2Response response = (TrainTicketDetailSearchV2Response) responseEntity.getResponseBean();

						if (response != null) {
							cacheBean.isBookable = response.isBookable;
							cacheBean.slogan = response.slogan;
							cacheBean.setSalePackageList(TrainPackageConverter
									.toSalePackageList(response.trainPackageInfoList));
							cacheBean.PackagePrompt = response.packagePrompt;
						}
					}
					PersonDownloader.getInstance()
							.sendGetPersonAsMainServer(task, index);
					return true;
				}
			}, requestEntity);
		}

		return senderResultModel;
	}

	/**
	 * Sends the contacts in validateContactModelList together with isSaleDelivery, which the
	 * detail search sets. On success it stores the per-contact result list and the server message
	 * in the cache bean.
	 */
	public SenderResultModel sendTrainMultipleValidateContact(
			final TrainOrderCacheBean cacheBean) {

		SenderResultModel senderResultModel = checkValueAndGetSenderResul(
				new CheckValueInterface() {

					@Override
					public boolean checkValue(String msg, StringBuilder error) {
						return true;
					}
				}, "sendTrainMultipleValidateContact");

		if (senderResultModel.isCanSender()) {
			RequestEntity requestEntity = RequestEntity.getInstance();
			TrainMultipleValidateContactRequest trainMultipleValidateContactRequest = new TrainMultipleValidateContactRequest();

			trainMultipleValidateContactRequest.trainContactList = cacheBean.validateContactModelList;
			trainMultipleValidateContactRequest.isSaleDelivery = cacheBean.isSaleDelivery;

			requestEntity.setRequestBean(trainMultipleValidateContactRequest);
			super.senderService(senderResultModel, new SenderCallBack() {

				@Override
				public boolean senderSuccess(SenderTask task, int index) {
					LogUtil.e(" sendTrainMultipleValidateContact senderSuccess");
					ResponseEntity[] responseEntityArr = task
							.getResponseEntityArr();
					ResponseEntity responseEntity = responseEntityArr[index];
					TrainMultipleValidateContactResponse response = (TrainMultipleValidateContactResponse) responseEntity.getResponseBean();
					// Each successful call replaces the previous result list and message instead
					// of merging with them.
					cacheBean.validateContactResultModelList = response.trainValidateContactList;
					cacheBean.validateContactMessage = response.message;
					return true;
				}

				@Override
				public boolean senderFail(SenderTask task, int index) {
					return false;
				}

			}, requestEntity);
		}
		return senderResultModel;
	}

	/**
	 * Creates an order from TrainOrderCacheBean. On success it stores the order id, a result
	 * message, the order amount and the payment request id.
	 */
	public SenderResultModel sendTrainOrderCreateV3ByCtrip(
			final TrainOrderCacheBean cacheBean) {

		SenderResultModel senderResultModel = checkValueAndGetSenderResul(
				new CheckValueInterface() {

					@Override
					public boolean checkValue(String msg, StringBuilder error) {
						boolean result = true;
						// Because of the else-if, only the first missing field is reported: a null
						// arriveStationModel hides a null selectTrainItemModel.
						if (cacheBean.arriveStationModel == null) {
							error.append("cacheBean.getArriveCity() can't be null!");
							result = false;
						} else if (cacheBean.selectTrainItemModel == null) {
							error.append("cacheBean.selectTrainItemModel can't be null!");
							result = false;
						}
						return result;
					}
				}, "sendTrainOrderCreate");

		if (senderResultModel.isCanSender()) {
			RequestEntity requestEntity = RequestEntity.getInstance();
			// 赋值操作
			TrainOrderCreateV3Request trainOrderCreateV3Request = getTrainrequestByCtrip(cacheBean);

			requestEntity.setRequestBean(trainOrderCreateV3Request);

			super.senderService(senderResultModel, new SenderCallBack() {

				@Override
				public boolean senderSuccess(SenderTask task, int index) {
					ResponseEntity[] responseEntityArr = task
							.getResponseEntityArr();
					ResponseEntity responseEntity = responseEntityArr[index];
					TrainOrderCreateV3Response response = (TrainOrderCreateV3Response) responseEntity.getResponseBean();
					cacheBean.orderID = response.orderId;

					// 下订单成功后，文案提示
					String message = "";
					// The result text comes from the "orderresult.dgwp" dictionary entry for
					// delivered tickets, otherwise from "orderresult.dg". The built-in text is
					// used only when the entry is null or empty.
					if (cacheBean.isDeliveryTicket) {
						String trainorderresult = TrainDatabase.getDictValue(
								"ctrip.config.train.note", "orderresult.dgwp");
						if (StringUtil.emptyOrNull(trainorderresult)) {
							message = "您的订单已经成功提交！|收到票款后会为您尽快出票。";
						} else {
							message = trainorderresult;
						}
					} else {
						String trainorderresult = TrainDatabase.getDictValue(
								"ctrip.config.train.note", "orderresult.dg");
						if (StringUtil.emptyOrNull(trainorderresult)) {
							message = "您的订单已经成功提交！|我们会尽快处理。";
						} else {
							message = trainorderresult;
						}
					}
					cacheBean.orderResultMessage = message;

					cacheBean.totalPrice = response.orderAmount;
					// payGuid keeps the server's paymentRequestId, so later steps can read it from
					// the cache bean.
					cacheBean.payGuid = response.paymentRequestId;

					// Sets the home cache's last summary refresh time back to zero after an order
					// is created.
					HomeCacheBean.getInstance().lastUserSummaryRefreshTime = 0L;
					return true;
				}

				@Override
				public boolean senderFail(SenderTask task, int index) {
					return false;
				}
			}, requestEntity);
		}

		return senderResultModel;
	}

	/**
	 * This joins a date and an "HH:mm" or "HHmm" time into "date HH:mm:00". For example,
	 * "2015-01-02" and "08:30" or "0830" give "2015-01-02 08:30:00".
	 */
	private String getDateTime(String date, String time) {
		return date + " " + PubFun.ConvertTimeFormat2(time) + ":00";

	}

	/**
	 * Creates an order for a 12306-held booking with the same guard, send and store steps. The
	 * validator checks trainItemModel instead of selectTrainItemModel. On success
	 * orderResultMessage becomes an empty string, with no dictionary lookup.
	 */
	public SenderResultModel sendTrainOrderCreateV3By12306(
			final Train6OrderCacheBean cacheBean) {

		SenderResultModel senderResultModel = checkValueAndGetSenderResul(
				new CheckValueInterface() {

					@Override
					public boolean checkValue(String msg, StringBuilder error) {
						boolean result = true;
						if (cacheBean.arriveStationModel == null) {
							error.append("cacheBean.getArriveCity() can't be null!");
							result = false;
						} else if (cacheBean.trainItemModel == null) {
							error.append("cacheBean.selectTrainItemModel can't be null!");
							result = false;
						}
						return result;
					}
				}, "sendTrainOrderCreate");

		if (senderResultModel.isCanSender()) {
			RequestEntity requestEntity = RequestEntity.getInstance();
			// 赋值操作
			TrainOrderCreateV3Request trainOrderCreateV3Request = getTrainrequestBy12306(cacheBean);

			requestEntity.setRequestBean(trainOrderCreateV3Request);

			super.senderService(senderResultModel, new SenderCallBack() {

				@Override
				public boolean senderSuccess(SenderTask task, int index) {
					ResponseEntity[] responseEntityArr = task
							.getResponseEntityArr();
					ResponseEntity responseEntity = responseEntityArr[index];
					TrainOrderCreateV3Response response = (TrainOrderCreateV3Response) responseEntity.getResponseBean();
					cacheBean.orderID = response.orderId;

					cacheBean.orderResultMessage = "";

					cacheBean.totalPrice = response.orderAmount;
					cacheBean.payGuid = response.paymentRequestId;

					HomeCacheBean.getInstance().lastUserSummaryRefreshTime = 0L;
					return true;
				}

				@Override
				public boolean senderFail(SenderTask task, int index) {
					return false;
				}
			}, requestEntity);
		}

		return senderResultModel;
	}

	/**
	 * Fills a create request with exactly one ticket, one route, the package and invoice data, the
	 * contact mobile, every selected passenger and, when chosen, delivery details.
	 */
	private TrainOrderCreateV3Request getTrainrequestByCtrip(
			TrainOrderCacheBean cacheBean) {
		TrainOrderCreateV3Request trainOrderCreateV3Request = new TrainOrderCreateV3Request();

		// Both builders send this fixed appVersion and an orderTicketType of 0.
		trainOrderCreateV3Request.appVersion = "android/ctrip";
		trainOrderCreateV3Request.orderType = cacheBean.getOrderType();

		trainOrderCreateV3Request.orderTicketType = 0;
		trainOrderCreateV3Request.isOffsetTicket = cacheBean.isOffsetTicket;

		TrainTicketInfoModel ticketInfo = new TrainTicketInfoModel();
		ticketInfo.trainNumber = cacheBean.trainItemModel.trainNumber;
		ticketInfo.ticketPrice = cacheBean.seatItemModel.seatPrice;
		// departDate is reformatted with convertDateFormat1 before being joined with the time.
		// arriveDate below is joined as stored, so it must already be in the target date format.
		ticketInfo.departureDateTime = getDateTime(
				PubFun.convertDateFormat1(cacheBean.departDate),
				cacheBean.trainItemModel.departTime);
		ticketInfo.seatTypeName = cacheBean.seatItemModel.seatName;
		ticketInfo.routeSequence = 1;
		ticketInfo.departStation = cacheBean.trainItemModel.departStation;
		ticketInfo.arriveStation = cacheBean.trainItemModel.arriveStation;
		ticketInfo.arriveDateTime = getDateTime(cacheBean.arriveDate,
				cacheBean.trainItemModel.arriveTime);
		// The alternative seat is sent only when the user accepted one; otherwise the field keeps
		// its default.
		if (cacheBean.isAcceptSeat) {
			ticketInfo.alternativeSeat = cacheBean.alternativeSeat;
		}
		ArrayList<TrainTicketInfoModel> trainTicketInfoModelList = new ArrayList<TrainTicketInfoModel>();
		trainTicketInfoModelList.add(ticketInfo);

		trainOrderCreateV3Request.ticketList = trainTicketInfoModelList;
		trainOrderCreateV3Request.couponCode = cacheBean.couponCode;

		TrainInsuranceInfoModel insuranceInfo = new TrainInsuranceInfoModel();

		// With no selected package, packageID keeps its default value.
		if (cacheBean.salePackageSelected != null) {
			insuranceInfo.packageID = cacheBean.salePackageSelected.packageID;
		}

		insuranceInfo.isNeedInvoice = cacheBean.isSelectInvoice;
		// The invoice address joins province, city, canton and street with no separators, so "A",
		// "B", "C" and "D" give "ABCD". selectInvoiceAddressModel must be non-null whenever
		// isSelectInvoice is true.
		if (insuranceInfo.isNeedInvoice) {
			insuranceInfo.address = cacheBean.selectInvoiceAddressModel.provinceName
					+ cacheBean.selectInvoiceAddressModel.cityName
					+ cacheBean.selectInvoiceAddressModel.cantonName
					+ cacheBean.selectInvoiceAddressModel.address;
			insuranceInfo.receiverName = cacheBean.selectInvoiceAddressModel.recipient;
			insuranceInfo.postCode = cacheBean.selectInvoiceAddressModel.postCode;
		}
		trainOrderCreateV3Request.packageInfoModel = insuranceInfo;

		TrainContactModel contactInfo = new TrainContactModel();
		contactInfo.contactMobile = cacheBean.contactPhone;
		trainOrderCreateV3Request.contactInfoModel = contactInfo;

		ArrayList<TrainPassengerInfoModel> trainPassengerInfoList = new ArrayList<TrainPassengerInfoModel>();
		// A null or empty selection still yields an empty passenger list rather than null.
		if (cacheBean.selectPassengerList != null
				&& cacheBean.selectPassengerList.size() > 0) {
			for (PersonModel person : cacheBean.selectPassengerList) {
				TrainPassengerInfoModel passengerInfo = new TrainPassengerInfoModel();
				passengerInfo.birthday = PubFun
						.convertDateFormat1(person.birthday);
				// The name is chosen in order nameFinal, nameCN, nameEN. If all three are empty,
				// passengerName stays unset.
				if (!StringUtil.emptyOrNull(person.nameFinal)) {
					passengerInfo.passengerName = person.nameFinal;
				} else if (!StringUtil.emptyOrNull(person.nameCN)) {
					passengerInfo.passengerName = person.nameCN;
				} else if (!StringUtil.emptyOrNull(person.nameEN)) {
					passengerInfo.passengerName = person.nameEN;
				}

				// flightTicketType 0 becomes ticketType 1, and any other value becomes ticketType
				// 2.
				if (person.flightTicketType == 0) {
					// 成人票
					if (person.idCardChildModel!=null) {
						passengerInfo.passportType = person.idCardChildModel.iDCardType;
	                    passengerInfo.passportNo = person.idCardChildModel.iDCardNo;
						passengerInfo.passportName = passengerInfo.passengerName;
					}
					
					passengerInfo.ticketType = 1;
				} else {
					// 儿童票
					passengerInfo.ticketType = 2;
					// A child's document comes from affiliateModel.identifier, so affiliateModel
					// must be non-null for every non-adult person.
					if (person.affiliateModel.identifier!=null) {
						passengerInfo.passportType = person.affiliateModel.identifier.iDCardType;
						passengerInfo.passportNo = person.affiliateModel.identifier.iDCardNo;
						// Looks for an adult whose document number and type equal the child's. On
						// the first match it picks the child's name again with the same fallback
						// order and stops searching.
						for (PersonModel adult : cacheBean.selectPassengerList) {
							if (adult.flightTicketType == 0
									&& adult.idCardChildModel != null
									&& adult.idCardChildModel.iDCardNo.equals(passengerInfo.passportNo)
									&& adult.idCardChildModel.iDCardType == passengerInfo.passportType) {
								if (!StringUtil.emptyOrNull(person.nameFinal)) {
									passengerInfo.passengerName = person.nameFinal;
								} else if (!StringUtil.emptyOrNull(person.nameCN)) {
									passengerInfo.passengerName = person.nameCN;
								} else if (!StringUtil.emptyOrNull(person.nameEN)) {
									passengerInfo.passengerName = person.nameEN;
								}
								break;
							}
						}
					}
				}
				
				// Every passenger is tied to route 1, matching the single ticket built above, with
				// a product count of 1.
				passengerInfo.routeSequence = 1;
				passengerInfo.xProductNum = 1;
				trainPassengerInfoList.add(passengerInfo);
			}
		}
		
		trainOrderCreateV3Request.passengerList = trainPassengerInfoList;

		// Delivery details are attached only for delivered tickets. The address is the area
		// description followed directly by the street address, and the fee is copied into a new
		// PriceType, so deliveryFee must be non-null.
		if (cacheBean.isDeliveryTicket) {
			TrainDeliveryInfoModel deliveryModel=new TrainDeliveryInfoModel();
			deliveryModel.address=cacheBean.deliveryAreaDesc+cacheBean.deliveryAddress;
			deliveryModel.areaID=cacheBean.deliveryAreaID;
			deliveryModel.deliveryFee=new PriceType(cacheBean.deliveryFee.priceValue);
			deliveryModel.receiverName=cacheBean.deliveryReceiverName;
			deliveryModel.deliverTypeID=cacheBean.deliveryTypeID;
			trainOrderCreateV3Request.deliveryInfoModel=deliveryModel;
		}
		return trainOrderCreateV3Request;
	}

	/**
	 * Builds the create request for an existing 12306 order. The username, password and current
	 * cookie store each pass through PubFun.encrypt. The ticket is built from the first waiting
	 * ticket entry, and one passenger is built per ticket entry.
	 */
	private TrainOrderCreateV3Request getTrainrequestBy12306(
			Train6OrderCacheBean cacheBean) {
		TrainOrderCreateV3Request trainOrderCreateV3Request = new TrainOrderCreateV3Request();

		trainOrderCreateV3Request.appVersion = "android/ctrip";
		trainOrderCreateV3Request.orderType = cacheBean.getOrderType();

		trainOrderCreateV3Request.orderTicketType = 0;
		trainOrderCreateV3Request.isOffsetTicket = cacheBean.isOffsetTicket;

		trainOrderCreateV3Request.userName12306 = PubFun
				.encrypt(cacheBean.t6UserName);
		trainOrderCreateV3Request.userPass12306 = PubFun
				.encrypt(cacheBean.t6UserPass);
		trainOrderCreateV3Request.cookie12306 = PubFun
				.encrypt(Train6HttpClientUtil.GetCookieStore());
		// The short 12306 order number is sent as electronicNum, which ties this request to the
		// order already placed there.
		trainOrderCreateV3Request.electronicNum = cacheBean.mWaitPayOrderModel.shortOrderNo12306;

		// Train number, times, seat and stations come from the first entry only, so ticketInfos
		// must hold at least one entry.
		Train6TicketInfoModel tempTicketInfo = cacheBean.mWaitPayOrderModel.ticketInfos
				.get(0);

		TrainTicketInfoModel ticketInfo = new TrainTicketInfoModel();
		ticketInfo.trainNumber = tempTicketInfo.trainNo;
		// The price is converted into fen by multiplying by 100 and rounding, so 45.5 becomes
		// 4550.
		ticketInfo.ticketPrice = new PriceType(
				(int) Math.round(tempTicketInfo.price * 100.0));// 单位为“分”
		ticketInfo.departureDateTime = getDateTime(tempTicketInfo.fromDate,
				tempTicketInfo.fromTime);
		ticketInfo.seatTypeName = tempTicketInfo.seatName;
		ticketInfo.routeSequence = 1;
		ticketInfo.departStation = tempTicketInfo.fromStation;
		ticketInfo.arriveStation = tempTicketInfo.toStation;
		// The ticket entry has no arrival date, so it is derived from departDate and
		// trainItemModel, and then joined with the ticket's arrival time.
		String arriveDate = PubFun.getTrainArriveDate(cacheBean.departDate,
				cacheBean.trainItemModel);
		ticketInfo.arriveDateTime = getDateTime(arriveDate,
				tempTicketInfo.toTime);
		// No alternative seat is requested in this flow.
		ticketInfo.alternativeSeat = "";
		ArrayList<TrainTicketInfoModel> trainTicketInfoModelList = new ArrayList<TrainTicketInfoModel>();
		trainTicketInfoModelList.add(ticketInfo);

		trainOrderCreateV3Request.ticketList = trainTicketInfoModelList;

		TrainInsuranceInfoModel insuranceInfo = new TrainInsuranceInfoModel();

		if (cacheBean.salePackageSelected != null) {
			insuranceInfo.packageID = cacheBean.salePackageSelected.packageID;
		}

		insuranceInfo.isNeedInvoice = cacheBean.isSelectInvoice;
		if (insuranceInfo.isNeedInvoice) {
			insuranceInfo.address = cacheBean.selectInvoiceAddressModel.provinceName
					+ cacheBean.selectInvoiceAddressModel.cityName
					+ cacheBean.selectInvoiceAddressModel.cantonName
					+ cacheBean.selectInvoiceAddressModel.address;
			insuranceInfo.receiverName = cacheBean.selectInvoiceAddressModel.recipient;
			insuranceInfo.postCode = cacheBean.selectInvoiceAddressModel.postCode;
		}
		trainOrderCreateV3Request.packageInfoModel = insuranceInfo;

		TrainContactModel contactInfo = new TrainContactModel();
		contactInfo.contactMobile = cacheBean.contactPhone;
		trainOrderCreateV3Request.contactInfoModel = contactInfo;

		ArrayList<TrainPassengerInfoModel> trainPassengerInfoList = new ArrayList<TrainPassengerInfoModel>();

		// ArrayList.clone copies only the list, so removing children from adultList leaves
		// selectPassengerList unchanged.
		List<PersonModel> adultList = (ArrayList<PersonModel>) cacheBean.selectPassengerList
				.clone();
		for (Train6TicketInfoModel ticketInfoModel : cacheBean.mWaitPayOrderModel.ticketInfos) {

			TrainPassengerInfoModel passengerInfo = new TrainPassengerInfoModel();

			// The document number and holder name come straight from the ticket entry, and the
			// document type is converted from its text label.
			passengerInfo.passportNo = ticketInfoModel.passportValue;
			passengerInfo.passportType = PubFun
					.convertPassportType(ticketInfoModel.passportName);
			passengerInfo.passportName = ticketInfoModel.name;
			// For adult-labelled tickets, the name comes from the ticket. The birthday is taken
			// from the first selected adult whose nameCN, document name and document number all
			// match; with no match, the birthday stays unset.
			if (ticketInfoModel.ticketType.equals("成人票")) {
				passengerInfo.passengerName = ticketInfoModel.name;
				for (PersonModel person : cacheBean.selectPassengerList) {
					if (person.nameCN.equals(ticketInfoModel.name)
							&& person.flightTicketType == 0
							&& person.idCardChildModel != null
							&& person.idCardChildModel.idCardName
									.equals(ticketInfoModel.passportName)
							&& person.idCardChildModel.iDCardNo
									.equals(ticketInfoModel.passportValue)) {
						passengerInfo.birthday = PubFun
								.convertDateFormat1(person.birthday);
						break;
					}
				}
			} else if (ticketInfoModel.ticketType.equals("儿童票")) {
				// Each child-labelled ticket takes the first remaining person with
				// flightTicketType 1, then removes that person from the copy. For example,
				// children X and Y give X to the first child ticket and Y to the second. When none
				// remain, the name and birthday stay unset.
				for (PersonModel child : adultList) {
					if (child.flightTicketType == 1) {
						passengerInfo.passengerName = child.nameCN;
						passengerInfo.birthday = PubFun
								.convertDateFormat1(child.birthday);
						adultList.remove(child);
						break;
					}
				}
			}
			// This uses the same fen conversion as the ticket price, applied to each ticket.
			// Rounding to the nearest fen removes any fraction left over from floating point error.
			passengerInfo.realTicketPrice = new PriceType(
					(int) Math.round(ticketInfoModel.price * 100.0));
			passengerInfo.routeSequence = 1;
			// The seat number is chexiang followed directly by zuoxihao, with no separator.
			passengerInfo.seatNo = ticketInfoModel.chexiang
					+ ticketInfoModel.zuoxihao;
			passengerInfo.seatTypeName = ticketInfoModel.seatName;
			// The ticket type code is converted from the same text label that chose the branch
			// above.
			passengerInfo.ticketType = PubFun
					.convertTicketType(ticketInfoModel.ticketType);
			passengerInfo.xProductNum = 1;
			trainPassengerInfoList.add(passengerInfo);
		}
		trainOrderCreateV3Request.passengerList = trainPassengerInfoList;
		
		return trainOrderCreateV3Request;
	}

	/**
	 * Delegates to the payment sender, tagging the request with the Train business type and the
	 * Pay use type.
	 */
	public SenderResultModel sendGetPaymentInfo(PaymentCacheBean paymentCacheBean,
			int currencyType) {
		SenderResultModel model = CtripPaymentSender.getInstance()
				.sendGetPaymentInfo(paymentCacheBean, currencyType,
						BasicBusinessTypeEnum.Train, BasicUseTypeEnum.Pay);
		return model;
	}

	/**
	 * Created lazily by getInstance and then shared by every caller.
	 */
	private static TrainOrderSender instance;

	/**
	 * The first call creates the instance, and every later call returns that same object.
	 */
	public static TrainOrderSender getInstance() {
		if (instance == null) {
			instance = new TrainOrderSender();
		}
		return instance;
	}
}
