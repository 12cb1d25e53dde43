/*
 * Copies a successful order-detail search response into the detail cache bean that the detail
 * screen reads. It first rejects an empty response, then takes the verification code by login
 * state and decodes the bit flag into booleans. It also sums per-passenger package counts and
 * amounts by category and builds the tour, coupon, related-order, repayment and blacklist-payment
 * models. Later requests in the sender read fields set here, such as masterOrderId,
 * paymentViewModel, noteIDs and flightEntityList, when they are given the same bean. A failed
 * request writes nothing.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.enumclass.FlightInlandOrderDetailPackageTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightOrderDetailSearchResponse;
import ctrip.business.flight.model.FlightPassengerPackageDisplayModel;
import ctrip.business.flight.model.FlightPaymentLimitInformationModel;
import ctrip.business.flight.model.FlightRePayInfoInOrderDetailModel;
import ctrip.business.flight.model.FlightRelatedOrderInformationModel;
import ctrip.business.flight.model.FlightTourTicketInformationModel;
import ctrip.business.flight.model.PassengerEntityModel;
import ctrip.business.payment.model.BlackPaymentWayEntityModel;
import ctrip.business.util.EnumUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.enumclass.FlightRepayTypeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightDetailPaymentViewModel;
import ctrip.sender.flight.common.model.TourActivityOrderDetailViewModel;
import ctrip.sender.flight.common.util.FlightUtil;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;
import ctrip.sender.flight.inland.model.FlightPackageDisplayViewModel;
import ctrip.sender.flight.inland.model.FlightPackageInfoViewModel;
import ctrip.viewcache.util.DispatchUtil;

import java.util.ArrayList;
import java.util.HashMap;

// 国内机票订单详情
class FlightOrderDetailSender$11 extends SenderCallBack {
	final  FlightOrderDetailSender sender;
	/**
	 * Target bean. Fields assigned only under a condition below, such as payTypeName,
	 * emsDispatchNameForDisplay, subPayType, hasGiftInfo and giftIds, keep whatever an earlier
	 * response left there when their condition is not met.
	 */
	final FlightOrderDetailCacheBean cacheBean4Detail;
	/**
	 * The id the caller asked for. It is written into orderIdOfFlight after response.orderId, so
	 * the cached id ends up being the requested one.
	 */
	final long longOrderId;

	FlightOrderDetailSender$11( FlightOrderDetailSender sender, FlightOrderDetailCacheBean cacheBean4Detail, long longOrderId) {
		this.sender = sender;
		this.cacheBean4Detail = cacheBean4Detail;
		this.longOrderId = longOrderId;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		ResponseEntity responseEntity = task.getResponseEntityArr()[index];
		FlightOrderDetailSearchResponse response 
				= (FlightOrderDetailSearchResponse) responseEntity.getResponseBean();
		// A missing response or a non-positive order id returns true without touching the bean, so
		// data from a previously loaded order stays visible.
		if (null == response || response.orderId <= 0) {
			return true;
		}

		// 会员登录时从扩展信息中取验证码及其有效期
		if (ApplicationCache.getInstance().getLoginStatus()
				== ApplicationCache.LoginStatusEnum.MemberLogin) {
			// Index 0 holds the code and index 1 its expiry. The else branch blanks both so that a
			// non-member session does not keep a code cached under a member login.
			String[] valids = FlightUtil.getValicodeAndExpireByExtesion(response.extension);

			cacheBean4Detail.validCodeForDetail = valids[0];
			cacheBean4Detail.validExpireForDetail = valids[1];
		} else {
			cacheBean4Detail.validCodeForDetail = "";
			cacheBean4Detail.validExpireForDetail = "";
		}

		// flag is a bit set, and each test below masks one bit. For example, flag 4108 (4096 + 8 +
		// 4) marks a travel package whose order can be cancelled and shows the cancel button.
		cacheBean4Detail.flag = response.flag;

		// 是否互相飞机票订单
		cacheBean4Detail.isHxFlight
				= (cacheBean4Detail.flag & 256) == 256;

		// 是否为机票+度假产品 flag = 4*1024
		cacheBean4Detail.isTravelPackage
				= (cacheBean4Detail.flag & 4096) == 4096;

		cacheBean4Detail.isFirstOrder
				= (cacheBean4Detail.flag & 8192) == 8192;

		cacheBean4Detail.firstOrderDesc = response.orderCouponRemark;
		// Converts the response trip type to the app's TripTypeEnum by looking up its numeric
		// value through EnumUtil.
		cacheBean4Detail.tripTypeOrderDetail 
				= (TripTypeEnum) EnumUtil.getEnumByValue(
						response.tripType.getValue(), TripTypeEnum.class);
		// response.orderId is stored here first and then replaced by longOrderId further down.
		cacheBean4Detail.orderIdOfFlight = response.orderId;
		cacheBean4Detail.masterOrderId = response.masterOrderId;
		cacheBean4Detail.masterOrderType = response.masterOrderType;
		cacheBean4Detail.orderTime = response.orderTime;
		cacheBean4Detail.orderStatus = response.orderStatus;
		cacheBean4Detail.orderStatusRemark = response.orderStatusRemark;
		cacheBean4Detail.orderAmountForDetail = response.orderAmount;
		cacheBean4Detail.contact = response.contact;
		cacheBean4Detail.contactMobile = response.contactMobile;
		cacheBean4Detail.contactMail = response.contactMail;
		cacheBean4Detail.contactPhone = response.contactPhone;
		cacheBean4Detail.delivery = response.delivery;
		cacheBean4Detail.deliveryFee = response.deliveryFee;
		cacheBean4Detail.deliveryAddress = response.deliveryAddress;
		cacheBean4Detail.deliveryTime = response.deliveryTime;
		cacheBean4Detail.orderRemark = response.orderRemark;
		cacheBean4Detail.orderSpecialRemark = response.orderSpecialRemark;
		cacheBean4Detail.flightEntityList = response.flightList;

		// 乘机人信息
		cacheBean4Detail.passengerEntityList = response.passengerList;

		// 动车信息
		cacheBean4Detail.trainInfoModel = response.trainInforModel;
		cacheBean4Detail.noteIDs = response.noteIDs;

		// Only the first pay type's name is cached; with no pay types, payTypeName is not
		// reassigned.
		if (null != response.payTypeList && !response.payTypeList.isEmpty()) {
			if (response.payTypeList.size() > 0) {
				cacheBean4Detail.payTypeName = response.payTypeList.get(0).payTypeName;
			}
		}
		cacheBean4Detail.rebateAmount = response.rebateAmount;
		// 是否需要投递服务状态
		cacheBean4Detail.isNeedDeliveryStatus = response.isNeedDeliveryStatus;
		cacheBean4Detail.orderIdOfFlight = longOrderId;

		// 是否选择等级优惠
		if (response.deliveryPayType == 1) {
			cacheBean4Detail.isSelectedGradeDeducation = true;
		} else {
			cacheBean4Detail.isSelectedGradeDeducation = false;
		}

		// 汇总各乘机人的套餐数量和金额
		cacheBean4Detail.packageModel = new FlightPackageInfoViewModel();
		if (null != response.passengerList && response.passengerList.size() > 0) {
			for (PassengerEntityModel pem : response.passengerList) {
				// Each passenger's flightPackageList is iterated directly, so every passenger in
				// the list must carry a list, which may be empty.
				for (FlightPassengerPackageDisplayModel fp : pem.flightPackageList) {
					if (fp.packageCategory == FlightInlandOrderDetailPackageTypeEnum.Coupon) {
						cacheBean4Detail.packageModel.hasGift = true;
						cacheBean4Detail.packageModel.giftModel.packageName = fp.packageName;
						cacheBean4Detail.packageModel.giftModel.count += fp.totalCount;
						cacheBean4Detail.packageModel.giftModel.totalAmount.priceValue
								+= (fp.totalCount * fp.packagePrice.priceValue);
					} else if (fp.packageCategory
							== FlightInlandOrderDetailPackageTypeEnum.Insurance) {
						cacheBean4Detail.packageModel.hasAviation = true;
						cacheBean4Detail.packageModel.aviationModel.packageName = fp.packageName;
						cacheBean4Detail.packageModel.aviationModel.count += fp.totalCount;
						cacheBean4Detail.packageModel.aviationModel.totalAmount.priceValue
								+= (fp.totalCount * fp.packagePrice.priceValue);
					} else if (fp.packageCategory
							== FlightInlandOrderDetailPackageTypeEnum.DelayInsurance) {
						cacheBean4Detail.packageModel.hasDelay = true;
						cacheBean4Detail.packageModel.delayModel.packageName = fp.packageName;
						cacheBean4Detail.packageModel.delayModel.count += fp.totalCount;
						cacheBean4Detail.packageModel.delayModel.totalAmount.priceValue
								+= (fp.totalCount * fp.packagePrice.priceValue);
					} else if (fp.packageCategory
							== FlightInlandOrderDetailPackageTypeEnum.GiftforDelayInsurance) {
						cacheBean4Detail.packageModel.hasDelayGift = true;
						cacheBean4Detail.packageModel.activityModel.packageName = fp.packageName;
						cacheBean4Detail.packageModel.activityModel.count += fp.totalCount;
						cacheBean4Detail.packageModel.activityModel.totalAmount.priceValue
								+= (fp.totalCount * fp.packagePrice.priceValue);
					} else if (fp.packageCategory
							== FlightInlandOrderDetailPackageTypeEnum.RentCarCoupons) {
						cacheBean4Detail.packageModel.hasTicket = true;
						cacheBean4Detail.packageModel.ticketModel.packageName = fp.packageName;
						cacheBean4Detail.packageModel.ticketModel.count += fp.totalCount;
						cacheBean4Detail.packageModel.ticketModel.totalAmount.priceValue
								+= (fp.totalCount * fp.packagePrice.priceValue);
					} else if (fp.packageCategory
							== FlightInlandOrderDetailPackageTypeEnum.Insurance30) {
						cacheBean4Detail.packageModel.hasAirInsurance = true;
						cacheBean4Detail.packageModel.airInsuranceModel.packageName = fp.packageName;
						cacheBean4Detail.packageModel.airInsuranceModel.count += fp.totalCount;
						cacheBean4Detail.packageModel.airInsuranceModel.totalAmount.priceValue
								+= (fp.totalCount * fp.packagePrice.priceValue);
					}
				}
			}
		}

		// 是否可以取消
		if ((response.flag & 4) == 4) {
			cacheBean4Detail.canICanelOrder = true;
		} else {
			cacheBean4Detail.canICanelOrder = false;
		}

		// 是否可以显示取消按钮
		if ((response.flag & 8) == 8) {
			cacheBean4Detail.canIshowCancelButton = true;
		} else {
			cacheBean4Detail.canIshowCancelButton = false;
		}

		// 是否可以获取返利
		if ((response.flag & 16) == 16) {
			cacheBean4Detail.canIRebateMoneyForDetail = true;
		} else {
			cacheBean4Detail.canIRebateMoneyForDetail = false;
		}

		// 是否可以退票
		if ((response.flag & 64) == 64) {
			cacheBean4Detail.canIRefundTicket = true;
		} else {
			cacheBean4Detail.canIRefundTicket = false;
		}

		// 是否可以改签
		if ((response.flag & 32) == 32) {
			cacheBean4Detail.canIChangeTicket = true;
		} else {
			cacheBean4Detail.canIChangeTicket = false;
		}

		// 是否已经补过返利
		if ((response.flag & 128) == 128) {
			cacheBean4Detail.hasAlreadySupplyRebat = true;
		} else {
			cacheBean4Detail.hasAlreadySupplyRebat = false;
		}

		// 是否需要修改发票印刷抬头
		if ((response.flag & 1024) == 1024) {
			cacheBean4Detail.isNeedModifyInvoice = true;
		} else {
			cacheBean4Detail.isNeedModifyInvoice = false;
		}

		// 是否需要修改物流信息
		if ((response.flag & 512) == 512) {
			cacheBean4Detail.isNeedModifyDelivery = true;
		} else {
			cacheBean4Detail.isNeedModifyDelivery = false;
		}

		// 是否显示中转信息的按钮
		if ((response.flag & 32768) == 32768) {
			cacheBean4Detail.isTransferFlight = true;
		} else {
			cacheBean4Detail.isTransferFlight = false;
		}

		// 是否为动车+机票的订单
		if ((response.flag & 65536) == 65536) {
			cacheBean4Detail.isTrainFlight = true;
		} else {
			cacheBean4Detail.isTrainFlight = false;
		}

		// 转换配送信息，供修改配送时使用
		cacheBean4Detail.dispatchModifyImportModel
				= DispatchUtil.initDispatchModifyDataFromFlightList(response.deliveryList);

		FlightTourTicketInformationModel model = response.flightTourTicketModel.clone();

		// 有延误险赠品时，标题改为送礼品卡并加上其金额
		if (cacheBean4Detail.packageModel.hasDelayGift) {
			FlightPackageDisplayViewModel adg = cacheBean4Detail.packageModel.activityModel;
			// Depends on the package loop above having filled activityModel. For example, a
			// theoryAmount of 1000 plus a gift total of 500 becomes 1500 under the new title.
			model.aDTitle = "送礼品卡";
			model.theoryAmount.priceValue += adg.totalAmount.priceValue;
		}

		cacheBean4Detail.tourActivityOrderDetailViewModel
				= TourActivityOrderDetailViewModel.changeModel(model);

		// 机票订单需要把促销活动和优惠券都显示出来包括优惠码
		cacheBean4Detail.couponOrderDetailViewModel 
				= TourActivityOrderDetailViewModel.changeCouponModel(
						response.couponInfoList, 
						response.passengerList.size(), response.masterOrderType);

		cacheBean4Detail.invoiceInfoList = response.orderInvoiceInfoList;
		// Both collections are recreated on each load. relatedOrders stays empty in this callback,
		// and relatedOrderIDList is filled only when related orders exist.
		cacheBean4Detail.relatedOrderIDList = new ArrayList<String>();
		cacheBean4Detail.relatedOrders = new HashMap<String, String>();

		// 是否有关联订单，返回的RelatedOrderInfoList是否为空决定
		cacheBean4Detail.isRelatedOrder = !response.relatedOrderInfoList.isEmpty();

		// Only EMS deliveries set the display name, with every '|' removed from packageInfo; for
		// example, "A|B" becomes "AB".
		if (response.deliveryType.equals("EMS")) {
			String newStr = response.packageInfo.replaceAll("\\|", "");
			cacheBean4Detail.emsDispatchNameForDisplay = newStr;
		}

		// orderIdOfFlight already holds longOrderId here. For example, order 100 with related
		// orders 101 and 102 gives the list ["100","101","102"].
		if (cacheBean4Detail.isRelatedOrder) {
			// 本订单ID也是关联订单列表的一部分
			cacheBean4Detail.relatedOrderIDList.add(
					cacheBean4Detail.orderIdOfFlight + "");
			for (FlightRelatedOrderInformationModel forin : response.relatedOrderInfoList) {
				cacheBean4Detail.relatedOrderIDList.add(forin.orderID + "");
			}
		}

		// 是否支付失败
		cacheBean4Detail.isFlightPayFail = false;

		// 请求的支付状态是成功状态
		cacheBean4Detail.isFlightPaySuccesss = false;

		cacheBean4Detail.paymentViewModel = new FlightDetailPaymentViewModel();
		// 如果订单有未支付信息，则需要打开支付入口
		boolean hasReInfo;
		hasReInfo = !response.rePayInfoList.isEmpty();

		if (hasReInfo) {
			cacheBean4Detail.isFlightPayFail = true;
			FlightRePayInfoInOrderDetailModel reModel;
			// Only the first repay entry feeds paymentViewModel. Its externalNo and checkNo are
			// later sent by sendGetFlightExternalNo and sendContinuedSubmit.
			reModel = response.rePayInfoList.get(0);

			// The repay type integer is looked up by value in FlightRepayTypeEnum and then cast.
			Enum en = (Enum) EnumUtil.getEnumByValue(reModel.repayType, FlightRepayTypeEnum.class);
			cacheBean4Detail.paymentViewModel.flightDetailPayType 
					= (FlightRepayTypeEnum) en;
			cacheBean4Detail.paymentViewModel.externalNo = reModel.externalNo;
			cacheBean4Detail.paymentViewModel.billNo = reModel.billNo;
			cacheBean4Detail.paymentViewModel.payAmount = reModel.amount;
			cacheBean4Detail.paymentViewModel.repayTime = reModel.rePayTime;
			cacheBean4Detail.paymentViewModel.checkNo =  reModel.checkNo;
		} else {
			cacheBean4Detail.isFlightPaySuccesss = true;
		}

		// 是否可以催单
		if ((response.flag & 2048) == 2048) {
			cacheBean4Detail.isCanUrgeTicket = true;
		} else {
			cacheBean4Detail.isCanUrgeTicket = false;
		}

		cacheBean4Detail.urgedStatus = response.urgedStatus;

		// 添加黑名单支付信息
		FlightPaymentLimitInformationModel paymentLimitModel = response.paymentInfoModel;
		ArrayList<BlackPaymentWayEntityModel> blackPaymentList 
				= new ArrayList<BlackPaymentWayEntityModel>();
		// Without a payment-limit model, subPayType and payTypeList keep their earlier values and
		// the blacklist stays empty.
		if (null != paymentLimitModel) {
			cacheBean4Detail.subPayType = paymentLimitModel.subSupportPayType;
			cacheBean4Detail.payTypeList = paymentLimitModel.supportPayType;
			if (paymentLimitModel.blackCardTypes.contains(";")) {
				// For example, "A;B" yields two blacklist entries, with ids A and B.
				String[] data = paymentLimitModel.blackCardTypes.split(";");
				if (null != data && data.length > 0) {
					for (String str : data) {
						BlackPaymentWayEntityModel blackPaymentWay = new BlackPaymentWayEntityModel();
						blackPaymentWay.blackPaymentWayID = str;
						blackPaymentList.add(blackPaymentWay);
					}
				}
			}
		}
		cacheBean4Detail.blackPaymentList = blackPaymentList;

		// 查询礼品卡Id
		if (!StringUtil.emptyOrNull(response.giftIds)) {
			cacheBean4Detail.hasGiftInfo = true;
			cacheBean4Detail.giftIds = response.giftIds;
		}
		return true;
	}
}
