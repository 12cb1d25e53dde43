/*
 * Static helpers for the hotel booking flow that copy data between order cache beans (domestic,
 * overseas and order-modify), server response models and outgoing request models. The class keeps
 * no state of its own: everything it reads or changes lives in the beans passed in, in app-wide
 * caches, or in the local user-record store. Many helpers pick the RMB or the Local entry from a
 * mixed-currency price list, and the coupon and insurance helpers recompute displayed totals
 * through calculateDisplayOrderPrice after changing amounts. The remark helpers form a chain:
 * setSpecialRemark inserts "-1" placeholder items, setSelectRequireList selects those placeholders
 * when nothing is chosen, and getRemarkListInfo drops them before the request is built. Invoice
 * delivery choices are saved and read back as JSON under the same user-id and key pair.
 */
package ctrip.sender.hotel;

import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.basicModel.BasicInt10Model;
import ctrip.business.basicModel.BasicMessageInformationModel;
import ctrip.business.basicModel.BasicStringModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.database.DbUtil;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.enumclass.HotelPayTypeEnum;
import ctrip.business.enumclass.HotelPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.hotel.HotelBookCheckResponse;
import ctrip.business.hotel.HotelCouponValidationRequest;
import ctrip.business.hotel.HotelCouponValidationResponse;
import ctrip.business.hotel.HotelOrderAmountCalculationRequest;
import ctrip.business.hotel.HotelOrderAmountCalculationResponse;
import ctrip.business.hotel.InvoiceDeliveryFeeMergeCheckRequest;
import ctrip.business.hotel.RecommendProductForBUSearchResponse;
import ctrip.business.hotel.model.HotelCustomeRemarkModel;
import ctrip.business.hotel.model.HotelDailyTinyPriceModel;
import ctrip.business.hotel.model.HotelInsurancesInformationListItemModel;
import ctrip.business.hotel.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.business.hotel.model.HotelInvoiceTypeModel;
import ctrip.business.hotel.model.HotelOrderInvoiceRefModel;
import ctrip.business.hotel.model.HotelPriceCalculateInputItemModel;
import ctrip.business.hotel.model.HotelPriceCalculateOutputItemModel;
import ctrip.business.hotel.model.HotelPromotionItemModel;
import ctrip.business.hotel.model.HotelTinyPriceModel;
import ctrip.business.hotel.model.HotelUserInfoModel;
import ctrip.business.hotel.model.InvoiceInformationModel;
import ctrip.business.hotel.model.ProductInformationModel;
import ctrip.business.hotel.model.WhiteListModel;
import ctrip.business.overseas.HotelOrderCreateRequest;
import ctrip.business.overseas.model.AddOptionalItemModel;
import ctrip.business.overseas.model.GuranteeInfoModel;
import ctrip.business.overseas.model.HotelOrderInvoiceModel;
import ctrip.business.overseas.model.HotelOrderRemarkModel;
import ctrip.business.overseas.model.HotelOrderTicketGiftModel;
import ctrip.business.overseas.model.OutlandRoomInfoModel;
import ctrip.business.overseas.model.TotalPriceModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.UserSelectRecord;
import ctrip.tourcache.TourActivityCache;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.myctrip.MyTravelListSender;
import ctrip.viewcache.home.HomeCacheBean;
import ctrip.viewcache.hotel.BaseHotelOrderCacheBean;
import ctrip.viewcache.hotel.HotelOrderCacheBean;
import ctrip.viewcache.hotel.HotelOrderModifyCacheBean;
import ctrip.viewcache.hotel.SpecialRemarkViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelCouponItemViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelCouponsSelectorViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelCreditCardViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelDailyPriceInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelExpensesListViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelVendorMemberInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.RecommendProductViewModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.viewcache.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.viewcache.util.HotelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酒店产品订单业务需要的一些公用方法。
 * 
 */
public class HotelOrderBusinessSender  {
	
	/**
	 * 设置酒店订单状态变化实体类信息。
	 * 
	 * @param hotelBookCheckResponse
	 *            创建订单之前的返回响应
	 * @param cacheBean
	 *            Hotel订单缓存类
	 */
	public static void setHotelStatusChangeType(HotelBookCheckResponse hotelBookCheckResponse,HotelOrderCacheBean cacheBean) {
		// Status and both price models are reset first, so when bookingType is neither 3 nor 5 the
		// bean carries no price-change data left over from an earlier check.
		cacheBean.hotelStatusType = HotelOrderCacheBean.HotelStatusChangeType.NoStatusChange;
		cacheBean.orignalTotalPrice = new HotelTinyPriceViewModel();
		cacheBean.realTotalPrice = new HotelTinyPriceViewModel();
		if (hotelBookCheckResponse.bookingType == 3 || hotelBookCheckResponse.bookingType == 5) { // 3:价格变化，5:会员价格变化
			cacheBean.hotelStatusType = hotelBookCheckResponse.bookingType == 3 ? HotelOrderCacheBean.HotelStatusChangeType.PriceUp : HotelOrderCacheBean.HotelStatusChangeType.MemberPriceChange;
			// 原始的价格
			HotelTinyPriceModel orignalPriceRMBModel = new HotelTinyPriceModel();
			// Both start as fresh empty models, so if the room has no RMB or Local entry,
			// changeModel below still receives an object rather than null.
			HotelTinyPriceModel orignalPriceLocalModel = new HotelTinyPriceModel();
			// When a currency appears more than once, the last entry of that type wins. Null
			// entries are skipped, but the list itself must be non-null.
			for (HotelTinyPriceModel hotelTinyPriceModel : cacheBean.selectRoomModel.roomPriceList) {
				if (hotelTinyPriceModel == null) {
					continue;
				}
				if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
					orignalPriceRMBModel = hotelTinyPriceModel;
				} else if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
					orignalPriceLocalModel = hotelTinyPriceModel;
				}
			}
			
			// 服务端返回的价格
			cacheBean.realTotalPrice = cacheBean.listOfExpensesModel.mainTotalPrice;
			// The original price shown uses the same currency choice as the rest of the screen:
			// Local when two prices are displayed, RMB otherwise.
			if(cacheBean.isNeedShowTwoPrice){//显示本地币种
				cacheBean.orignalTotalPrice = HotelTinyPriceViewModel.changeModel(orignalPriceLocalModel);
			}else{
				cacheBean.orignalTotalPrice = HotelTinyPriceViewModel.changeModel(orignalPriceRMBModel);
				}
		}
	}	
	
	/**
	 * 设置保险数据
	 * 
	 * @param response
	 *            响应数据模型
	 * @param cacheBean
	 *            订单缓存类
	 */
	public static void setInsurancePrice(HotelOrderAmountCalculationResponse response, final BaseHotelOrderCacheBean cacheBean) {
		// A response with no change info or no amount list leaves the insurance fields as they
		// were, but the totals are still recalculated below.
		if (response.changeInfoModel != null && response.changeInfoModel.amountItemList != null) {
			for (HotelPriceCalculateOutputItemModel hotelPriceCalculateOutputItemModel : response.changeInfoModel.amountItemList) {
				if (hotelPriceCalculateOutputItemModel == null) {
					continue;
				}
				if (hotelPriceCalculateOutputItemModel.amountType == 23) { // 酒店保险
					// The full price list goes into realCostList, while only the first RMB entry
					// becomes the displayed insuranceAmount. If no RMB entry exists,
					// insuranceAmount keeps its previous value.
					cacheBean.insuranceItemModel.realCostList = hotelPriceCalculateOutputItemModel.priceInfoList;
					for (HotelTinyPriceModel hotelTinyPriceModel : hotelPriceCalculateOutputItemModel.priceInfoList) {
						if (hotelTinyPriceModel == null) {
							continue;
						}
						if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
							cacheBean.listOfExpensesModel.insuranceAmount = HotelTinyPriceViewModel.changeModel(hotelTinyPriceModel);
							break;
						}
					}
				}
			}
		}
		// This runs on every call, even when no insurance item was found, so the displayed order
		// price always reflects the current expense fields.
		cacheBean.listOfExpensesModel.calculateDisplayOrderPrice(cacheBean.isNeedShowTwoPrice);
	}

	/**
	 * 设置发票相关信息数据
	 * 
	 * @param cacheModel
	 *            订单缓存类
	 * @return InvoiceDeliveryFeeMergeCheckRequest，不支持的缓存类返回null
	 */
	public static InvoiceDeliveryFeeMergeCheckRequest getInvoiceDeliveryFeeMergeCheckRequestWithCacheBean(TourActivityCache cacheModel) {
		// One request is filled from whichever of the three bean types is passed. The branches
		// differ: the domestic branch adds the WiseHotel bit, the overseas branch does not check
		// hotelDataType, and the modify branch takes its pay types from the selected room and adds
		// the original order ID.
		InvoiceDeliveryFeeMergeCheckRequest requestModel = new InvoiceDeliveryFeeMergeCheckRequest();
		if (cacheModel instanceof HotelOrderCacheBean) {
			HotelOrderCacheBean hotelOrderCacheBean = (HotelOrderCacheBean) cacheModel;
			requestModel.hotelID = hotelOrderCacheBean.hotelID;
			requestModel.roomID = hotelOrderCacheBean.selectRoomModel.roomBasicInfo.roomID;
			requestModel.checkInDate = hotelOrderCacheBean.checkInDate;
			requestModel.checkOutDate = hotelOrderCacheBean.checkOutDate;
			requestModel.payEType = hotelOrderCacheBean.payEType;
			requestModel.subPayType = hotelOrderCacheBean.subPayType;
			requestModel.checkAVID = hotelOrderCacheBean.selectRoomModel.roomBasicInfo.checkAvID;
			requestModel.ratePlanID = hotelOrderCacheBean.selectRoomModel.roomBasicInfo.ratePlanID;
			requestModel.shadowID = hotelOrderCacheBean.selectRoomModel.roomBasicInfo.shadowID;

			if (hotelOrderCacheBean.isTodayBeforeDawn) {
				// Bits are ORed together, so several can be set at once. For example, a domestic
				// WiseHotel booking made before dawn ends with controlBitMap 0x0005.
				requestModel.controlBitMap |= 0x0004;
			}
			if (hotelOrderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
				requestModel.controlBitMap |= 0x0001;
			}
			// 发票信息。
			HotelOrderInvoiceRefModel invoiceRefModel = getHotelOrderInvoiceRefModelForm(hotelOrderCacheBean.invoiceModel);
			invoiceRefModel.invoicebody =hotelOrderCacheBean.selectInvoicebody.invoiceBody;
			requestModel.invoicesList.add(invoiceRefModel);

		} else if (cacheModel instanceof OverseasHotelOrderCacheBean) {
			OverseasHotelOrderCacheBean overseasHotelOrderCacheBean = (OverseasHotelOrderCacheBean) cacheModel;
			requestModel.hotelID = overseasHotelOrderCacheBean.hotelID;
			requestModel.roomID = overseasHotelOrderCacheBean.selectRoomModel.roomBasicInfo.roomID;
			requestModel.checkInDate = overseasHotelOrderCacheBean.checkInDate;
			requestModel.checkOutDate = overseasHotelOrderCacheBean.checkOutDate;
			requestModel.payEType = overseasHotelOrderCacheBean.payEType;
			requestModel.subPayType = overseasHotelOrderCacheBean.subPayType;
			requestModel.checkAVID = overseasHotelOrderCacheBean.selectRoomModel.roomBasicInfo.checkAvID;
			requestModel.ratePlanID = overseasHotelOrderCacheBean.selectRoomModel.roomBasicInfo.ratePlanID;
			requestModel.shadowID = overseasHotelOrderCacheBean.selectRoomModel.roomBasicInfo.shadowID;
			if (overseasHotelOrderCacheBean.isTodayBeforeDawn) {
				requestModel.controlBitMap |= 0x0004;
			}
			// 发票信息。
			HotelOrderInvoiceRefModel invoiceRefModel = getHotelOrderInvoiceRefModelForm(overseasHotelOrderCacheBean.invoiceModel);
			invoiceRefModel.invoicebody = overseasHotelOrderCacheBean.selectInvoicebody.invoiceBody;
			requestModel.invoicesList.add(invoiceRefModel);
		} else if (cacheModel instanceof HotelOrderModifyCacheBean) {
			HotelOrderModifyCacheBean modifyOrderCacheBean = (HotelOrderModifyCacheBean) cacheModel;
			// 酒店房间信息。
			requestModel.hotelID = modifyOrderCacheBean.hotelID;
			requestModel.roomID = modifyOrderCacheBean.selectRoomModel.roomBasicInfo.roomID;

			requestModel.checkAVID = modifyOrderCacheBean.selectRoomModel.roomBasicInfo.checkAvID;
			requestModel.ratePlanID = modifyOrderCacheBean.selectRoomModel.roomBasicInfo.ratePlanID;
			requestModel.checkInDate = modifyOrderCacheBean.checkInDate;
			requestModel.checkOutDate = modifyOrderCacheBean.checkOutDate;

			// Unlike the other two branches, payEType and subPayType come from the selected room's
			// basic info, not from fields on the bean.
			requestModel.payEType = modifyOrderCacheBean.selectRoomModel.roomBasicInfo.payEType;
			requestModel.subPayType = modifyOrderCacheBean.selectRoomModel.roomBasicInfo.subPayType;
			requestModel.shadowID = modifyOrderCacheBean.selectRoomModel.roomBasicInfo.shadowID;
			if (modifyOrderCacheBean.operationType == HotelOrderModifyCacheBean.OperationTypeEnum.ModifyOrder) {
				// 0x0010 is added only when the operation type is ModifyOrder, and it can combine
				// with 0x0001 below.
				requestModel.controlBitMap |= 0x0010;
			}
			if (modifyOrderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
				requestModel.controlBitMap |= 0x0001;
			}
			// originalOrderInfo is dereferenced without a check, so a modify bean must have it set
			// before this call.
			requestModel.originalOrderID = modifyOrderCacheBean.originalOrderInfo.originalOrderID;

			HotelOrderInvoiceRefModel invoiceRefModel = getHotelOrderInvoiceRefModelForm(modifyOrderCacheBean.invoiceModel);
			invoiceRefModel.invoicebody = modifyOrderCacheBean.selectInvoicebody.invoiceBody;
			requestModel.invoicesList.add(invoiceRefModel);
		}else{
			// Any other cache type yields null instead of a partly filled request, so callers must
			// check the result.
			requestModel=null;
		}
		return requestModel;
	}

	/**
	 * 设置优惠劵验证响应
	 * 
	 * @param couponResponse
	 *            优惠券验证响应
	 * @param cacheModel
	 *            订单缓存类
	 * @param selectCouponItem
	 *            获取的优惠券实体类
	 * @param couponCheckType
	 *            优惠券类型:优惠券验证、提交都会用到验证选择的优惠券是否可使用
	 */
	public static void setCouponInfoForVaildCheck(HotelCouponValidationResponse couponResponse,BaseHotelOrderCacheBean cacheModel, HotelCouponItemViewModel selectCouponItem, BaseHotelOrderCacheBean.CouponCheckType couponCheckType) {
		// These are aliases to the bean's own view models, so every change below is written
		// straight into the cache bean.
		HotelCouponsSelectorViewModel couponsViewModel = cacheModel.couponsViewModel;
		HotelExpensesListViewModel expensesModel = cacheModel.listOfExpensesModel;
		String promotionID = String.valueOf(couponResponse.promotionID);
		if (StringUtil.emptyOrNull(promotionID)) {
			promotionID = "";
		}
		// 填写的优惠券号，是否在可使用的优惠券劵列表中，如果存在，那么该优惠券可以使用，设置其实体模型。
		if (selectCouponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponInput) {
			// Visible coupons are added before hidden ones, so if both lists hold the same
			// couponID, the visible one is matched first.
			ArrayList<HotelCouponItemViewModel> followQuery = new ArrayList<HotelCouponItemViewModel>();
			if (couponsViewModel.couponsList != null && couponsViewModel.couponsList.size() > 0) {
				followQuery.addAll(couponsViewModel.couponsList);
			}
			if (couponsViewModel.noShowCouponsList != null &&  couponsViewModel.noShowCouponsList.size()>0 ) {
				followQuery.addAll(couponsViewModel.noShowCouponsList);
			}
			for (HotelCouponItemViewModel item : followQuery) {
				if (item == null) {
					continue;
				}
				if (promotionID.equals(item.couponID)) {
					selectCouponItem.amount.priceValue = item.amount.priceValue;
					selectCouponItem.couponID = item.couponID;
					selectCouponItem.property = item.property;
					selectCouponItem.echoTitle = item.echoTitle;
					couponsViewModel.selectCouponItem = selectCouponItem;
					break;
				}
			}
		}else{
			// 设置优惠券信息。
			couponsViewModel.selectCouponItem = selectCouponItem;
		}

		// 重新计算总费用
		if (couponCheckType == BaseHotelOrderCacheBean.CouponCheckType.CouponValid) {
            // Only a validation check recomputes the coupon amount. A submit check changes just
            // the selection. If the typed code matched nothing, the amount comes from whatever
            // selection was already current.
            expensesModel.couponAmount.price.priceValue = couponsViewModel.selectCouponItem.amount.priceValue;
			expensesModel.calculateDisplayOrderPrice(cacheModel.isNeedShowTwoPrice);
		}
	}

	/**
	 * 优惠券信息验证，提交选择项。优惠券验证和优惠券提交都会使用
	 * 
	 * @param cacheModel
	 *            当前的订单缓存类
	 * @param selectCouponItme
	 *            当前选择的优惠券
	 * @param couponCheckType
	 *            校验优惠券类型
	 * @return 是否需要向服务端校验优惠券
	 */
	public static boolean isNeedCouponVaildCheck(BaseHotelOrderCacheBean cacheModel, HotelCouponItemViewModel selectCouponItme, BaseHotelOrderCacheBean.CouponCheckType couponCheckType) {
		// The result stays false, meaning no server check is needed, unless the final else branch
		// is reached.
		boolean is = false;
		HotelCouponsSelectorViewModel selectorViewModel = cacheModel.couponsViewModel;
		HotelExpensesListViewModel expensesListViewModel = cacheModel.listOfExpensesModel;
		// 优惠券类型和优惠券编号都相同不做处理
		if (couponCheckType == BaseHotelOrderCacheBean.CouponCheckType.CouponValid && selectorViewModel.selectCouponItem != null && selectorViewModel.selectCouponItem.itemType == selectCouponItme.itemType
				&& selectorViewModel.selectCouponItem.itemID.equalsIgnoreCase(selectCouponItme.itemID) 
				&& selectorViewModel.selectCouponItem.couponCode.equalsIgnoreCase(selectCouponItme.couponCode)   ) {
			// During validation, a choice with the same type, item ID and coupon code as the
			// current selection changes nothing. The comparisons need non-null itemID and
			// couponCode on the current selection.
			return is;
		}

		if (selectCouponItme.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse) {
			// Choosing not to use a coupon is handled locally: the no-use model is selected, the
			// coupon amount is zeroed and the totals are recomputed, all without a server call.
			selectorViewModel.selectCouponItem = HotelCouponItemViewModel.getNoUseCouponModel();
			// 重新计算总费用
			expensesListViewModel.couponAmount.price.priceValue = 0;
			expensesListViewModel.calculateDisplayOrderPrice(cacheModel.isNeedShowTwoPrice);
		}else if (selectCouponItme.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponNoCode) {
			// 设置优惠券信息，并重新计算总费用。
			if (couponCheckType == BaseHotelOrderCacheBean.CouponCheckType.CouponValid) {
				// A coupon that needs no code is applied locally, with its own amount, during
				// validation only. On submit nothing changes here, and the method still returns
				// false.
				selectorViewModel.selectCouponItem = selectCouponItme;
				// 重新计算总费用
				expensesListViewModel.couponAmount.price.priceValue = selectorViewModel.selectCouponItem.amount.priceValue;
				expensesListViewModel.calculateDisplayOrderPrice(cacheModel.isNeedShowTwoPrice);
			}
		} else {
			is = true;
		}
		// True is returned only for item types other than NoUse and NoCode, such as a typed-in
		// code. These are the cases that need the server's validation request.
		return is;
	}

	/**
	 * 设置优惠劵验证和提交选择的响应的返回数据
	 * 
	 * @param cacheModel
	 *            订单缓存类
	 * @param errorMsg
	 *            错误提示信息
	 * @param couponCheckType
	 *            校验优惠券类型
	 */
	public static void resetCouponInfo(BaseHotelOrderCacheBean cacheModel, String errorMsg, BaseHotelOrderCacheBean.CouponCheckType couponCheckType) {
		// The message is stored for both check types. Only a failed submit also clears the coupon.
		cacheModel.couponCheckToastMsg = errorMsg;
		// 提交时出错，清空选择的优惠券。
		if (couponCheckType == BaseHotelOrderCacheBean.CouponCheckType.CouponSubmit) {
			// The amount is zeroed and the no-use model selected before submitSelectHotelOption
			// runs, so that call sees the cleared coupon.
			cacheModel.listOfExpensesModel.couponAmount.price.priceValue = 0;
			cacheModel.couponsViewModel.selectCouponItem = HotelCouponItemViewModel.getNoUseCouponModel();
			cacheModel.submitSelectHotelOption();
		}
	}

	public static void saveHotelInvoiceDeliveryModel(HotelOrderInvoiceRefModel invoiceModel) {
		// 配送方式为 4 时不保存。
		if (invoiceModel.postPayType != 4) {
			// All three values are stored as strings, with the ints rendered by %d (postType 2
			// becomes "2"). This matches toHashMap, which reads each value back as a String.
			HashMap<String, String> param = new HashMap<String, String>();
			String value = "";
			if (invoiceModel != null) {
				param.put("mobilephone", invoiceModel.mobilephone);
				param.put("postType", String.format("%d", invoiceModel.postType));
				param.put("postPayType", String.format("%d", invoiceModel.postPayType));
				value = (new JSONObject(param)).toString();
			}
			// The user-id, "HotelOrderCacheBean" and "HotelInvoiceDeliveryModel" triple must stay
			// identical to the one read in getHotelInvoiceDeliveryModel.
			DatabaseAccess.saveUserInfoRecord(BusinessController.getAttribute(CacheKeyEnum.user_id), "HotelOrderCacheBean", "HotelInvoiceDeliveryModel", value);
		}
	}

	/**
	 * 获取本地缓存中hotelOrderInvoiceRefModel。
	 * 
	 * @return
	 */
	public static HotelOrderInvoiceRefModel getHotelInvoiceDeliveryModel() {
		// The map starts empty, so if the stored JSON fails to parse, the defaults below still
		// produce a usable model.
		HashMap<String, String> value = new HashMap<String, String>();
		UserSelectRecord record = DatabaseAccess.getUserInfo(BusinessController.getAttribute(CacheKeyEnum.user_id), "HotelOrderCacheBean", "HotelInvoiceDeliveryModel");
		// With no saved record the result is null rather than a default model, which lets callers
		// tell "never saved" from "saved with defaults".
		if (record == null) {
			return null;
		}
		String userinfo = record.getItem_value();
		try {
			value = toHashMap(new JSONObject(userinfo));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HotelOrderInvoiceRefModel invoiceModel = new HotelOrderInvoiceRefModel();
		// Each field falls back when it is missing or empty: "" for the phone, 0 for both types. A
		// non-numeric type string makes Integer.parseInt throw NumberFormatException, which is not
		// caught here.
		if (value.get("mobilephone") != null && value.get("mobilephone").length() > 0) {
			invoiceModel.mobilephone = value.get("mobilephone");
		} else {
			invoiceModel.mobilephone = "";
		}
		if (value.get("postType") != null && value.get("postType").length() > 0) {
			invoiceModel.postType = Integer.parseInt(value.get("postType"));
		} else {
			invoiceModel.postType = 0;
		}
		if (value.get("postPayType") != null && value.get("postPayType").length() > 0) {
			invoiceModel.postPayType = Integer.parseInt(value.get("postPayType"));
		} else {
			invoiceModel.postPayType = 0;
		}
		return invoiceModel;
	}

	/**
	 * 获得用户信息模型
	 * 
	 * @return HotelUserInfoModel
	 */
	public static HotelUserInfoModel getHotelUserInfoModel() {
		HotelUserInfoModel hotelUserInfoModel = new HotelUserInfoModel();
		// The 0x01 flag is set only when isAnonymous is true. Members and logged-out users send a
		// model with flag untouched.
		if (isAnonymous()) { // 匿名模式需要传，非匿名不传。
			hotelUserInfoModel.flag |= 0x01;
		}
		return hotelUserInfoModel;
	}

	/**
	 * 设置酒店的坐标信息
	 * 
	 * @param coordinateInfo
	 *            坐标点信息列表
	 * @param hotelDataType
	 *            酒店类型
	 * @return BasicCoordinateModel
	 */
	public static BasicCoordinateModel getHotelCoordinateInfo(ArrayList<BasicCoordinateModel> coordinateInfo, HotelOrderDetailCacheBean.HotelDataType hotelDataType, boolean isDirect) {
		// A new model is always returned. If no entry matches the chosen type, it keeps its
		// default type and coordinates.
		BasicCoordinateModel basicCoordinateModel = new BasicCoordinateModel();
		BasicCoordinateTypeEnum finalEType = BasicCoordinateTypeEnum.NULL;
		// isDirect forces GD even for an overseas hotel. Any other case, such as a non-direct
		// WiseHotel, leaves the type NULL, so only entries typed NULL can match.
		if (hotelDataType == HotelOrderDetailCacheBean.HotelDataType.NormalHotel || isDirect) { // 普通酒店
			finalEType = BasicCoordinateTypeEnum.GD;
		} else if (hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) { // 海外酒店
			finalEType = BasicCoordinateTypeEnum.GG;
		}
		// The first non-null entry of the chosen type wins. The list itself must be non-null.
		for (BasicCoordinateModel model : coordinateInfo) {
			if (model == null) {
				continue;
			}
			if (model.coordinateEType == finalEType) {
				basicCoordinateModel.coordinateEType = model.coordinateEType;
				basicCoordinateModel.latitude = model.latitude;
				basicCoordinateModel.longitude = model.longitude;
				break;
			}
		}
		return basicCoordinateModel;
	}

	/**
	 * 获得最后房费确认总费用实体类
	 * 
	 * @param priceList
	 *            价格列表
	 * @return
	 */
	public static TotalPriceModel getTotalPriceModelInfo(ArrayList<HotelTinyPriceModel> priceList) {
		// The last RMB entry supplies cNYAmount, and the last Local entry supplies amount,
		// currency code and exchange. A missing currency leaves those fields at their defaults.
		TotalPriceModel totalPriceModel = new TotalPriceModel();
		for (HotelTinyPriceModel priceModel : priceList) {
			if (priceModel == null) {
				continue;
			}
			if (priceModel.priceType == BasicCurrencyTypeEnum.RMB) {
				totalPriceModel.cNYAmount = priceModel.price;
			} else if (priceModel.priceType == BasicCurrencyTypeEnum.Local) {
				totalPriceModel.amount = priceModel.price;
				totalPriceModel.currecyCode = priceModel.currency;
				totalPriceModel.exchange = priceModel.exchange;
			}

		}
		return totalPriceModel;
	}

	/**
	 * 设置最晚到店时间和时间跨度
	 * 
	 * @param outlandRoomInfoModel
	 *            酒店房间信息模型
	 * @param cacluateGuranteeInforMationModel
	 *            担保信息模型
	 */
	public static void setLastArriveTimeAndHourSpan(OutlandRoomInfoModel outlandRoomInfoModel, HotelRoomGuranteeViewModel cacluateGuranteeInforMationModel) {
		// 最晚到店时间
		// 需要看担保信息中是否有到店时间，如果无需要将最晚到店时间设置成当前时间。
		// 跨度时间在无到店时间的时候需要设置成9999。
		if (cacluateGuranteeInforMationModel != null) {
			// The arrival window is treated as absent only when both arrival texts are empty. Then
			// the current time and a 9999-hour span are used. Otherwise the earliest arrival time
			// is used with a span of 3.
			if (StringUtil.emptyOrNull(cacluateGuranteeInforMationModel.arrivalTimeText) && StringUtil.emptyOrNull(cacluateGuranteeInforMationModel.arrivalTimeAbbrText)) {
				outlandRoomInfoModel.earlyArrivalTime = DateUtil.getCurrentTime();
				outlandRoomInfoModel.hourSpan = 9999;

			} else {
				outlandRoomInfoModel.earlyArrivalTime = cacluateGuranteeInforMationModel.earliestArrivalTime;
				outlandRoomInfoModel.hourSpan = 3;
			}
		} else {
			// A null guarantee model is handled the same way as one with no arrival text.
			outlandRoomInfoModel.earlyArrivalTime = DateUtil.getCurrentTime();
			outlandRoomInfoModel.hourSpan = 9999;
		}
	}

	/**
	 * 获得用户的设备信息。
	 * 
	 * @return 设备信息字符串
	 */
	public static String getClientDetailInfo() {
		// The device info object is flattened with toString, so the format sent is whatever that
		// object renders.
		return DeviceInfoUtil.getDeviceInfo().toString();
	}

	/**
	 * 判断当前用户是否是匿名用户。
	 * 
	 * @return 匿名为True
	 */
	public static boolean isAnonymous() {
		// Only NonMemberLogin counts as anonymous. MemberLogin and every other status, including
		// not logged in, return false.
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
			return false;
		} else if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin) {
			return true;
		}
		return false;
	}

	/**
	 * 获得担保信息模型
	 * 
	 * @param cacluateGuranteeInforMationModel
	 *            担保信息模型
	 * @return GuranteeInfoModel
	 */
	public static GuranteeInfoModel getGuranteeInfoModel(HotelRoomGuranteeViewModel cacluateGuranteeInforMationModel) {
		// 担保类型
		GuranteeInfoModel guranteeInfoModel = new GuranteeInfoModel();
		// A null guarantee model yields an empty GuranteeInfoModel. Note the crossed naming:
		// guaranteeType feeds gurantee, and guranteeWay feeds guranteeType.
		if (cacluateGuranteeInforMationModel != null) {
			guranteeInfoModel.gurantee = cacluateGuranteeInforMationModel.guaranteeType;
			guranteeInfoModel.guranteeType = cacluateGuranteeInforMationModel.guranteeWay;
			// RMB and Local prices are split as in getTotalPriceModelInfo: the last entry of each
			// currency wins, and a missing one leaves the default.
			for (HotelTinyPriceModel hotelTinyPriceModel : cacluateGuranteeInforMationModel.guaranteePriceList) {
				if (hotelTinyPriceModel == null) {
					continue;
				}
				if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
					guranteeInfoModel.guranteeAmountCNY = hotelTinyPriceModel.price;
				} else if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
					guranteeInfoModel.guranteeAmount = hotelTinyPriceModel.price;
					guranteeInfoModel.currency = hotelTinyPriceModel.currency;
					guranteeInfoModel.exchange = hotelTinyPriceModel.exchange;
				}
			}
		}
		return guranteeInfoModel;
	}

	/**
	 * 最底部的最大或者实付金额基于人民币币种的金额。
	 * 
	 * @param priceModelList
	 *            价格列表
	 * @return
	 */
	public static ArrayList<HotelTinyPriceModel> getPriceList(ArrayList<HotelTinyPriceModel> priceModelList, boolean needShowTwoPrice) {
		// The result always holds exactly two entries, with empty placeholder models filling in
		// for a missing currency, so index 0 and index 1 are always present.
		ArrayList<HotelTinyPriceModel> finalPriceList = new ArrayList<HotelTinyPriceModel>();
		HotelTinyPriceModel priceModelRMB = new HotelTinyPriceModel();
		HotelTinyPriceModel priceModelLocal = new HotelTinyPriceModel();
		if (priceModelList != null) {
			for (HotelTinyPriceModel priceModel : priceModelList) {
				if (priceModel == null) {
					continue;
				}
				if (priceModel.priceType == BasicCurrencyTypeEnum.RMB) {
					priceModelRMB = priceModel;
				} else if (priceModel.priceType == BasicCurrencyTypeEnum.Local) {
					priceModelLocal = priceModel;
				}
			}
		}
		// The order depends on the flag. For example, a list holding only RMB with
		// needShowTwoPrice true gives [empty Local, RMB]; with the flag false it gives [RMB, empty
		// Local].
		if (needShowTwoPrice) { // 如果要展示雙幣。
			finalPriceList.add(priceModelLocal);
			finalPriceList.add(priceModelRMB);
		} else {
			finalPriceList.add(priceModelRMB);
			finalPriceList.add(priceModelLocal);
		}
		return finalPriceList;
	}

	/**
	 * 获取订单备注数据列表
	 * 
	 * @param list
	 *            List of HotelCustomeRemarkModel.
	 * @return remarkInfo(ArrayList <HotelOrderRemarkModel>) List of
	 *         HotelOrderRemarkModel.
	 */
	public static ArrayList<HotelOrderRemarkModel> getRemarkListInfo(ArrayList<HotelCustomeRemarkModel> list) {
		ArrayList<HotelOrderRemarkModel> remarkInfo = new ArrayList<HotelOrderRemarkModel>();
		if (list != null && list.size() > 0) {
			for (HotelCustomeRemarkModel model : list) {
				if (model != null) {
					// The "no requirement" placeholders added by setSpecialRemark carry "-1" as
					// key and remarkId. They are dropped here so they never reach the order
					// request.
					if ("-1".equals(model.key) || "-1".equals(model.remarkId)) {
						continue;
					}
					HotelOrderRemarkModel hotelOrderRemarkModel = new HotelOrderRemarkModel();
					hotelOrderRemarkModel.remarkId = model.remarkId;
					hotelOrderRemarkModel.key = model.key;
					hotelOrderRemarkModel.title = model.title;
					remarkInfo.add(hotelOrderRemarkModel);
				}
			}
		}
		return remarkInfo;
	}

	/**
	 * 获取订单备注。
	 * 
	 * @param list
	 *            多个分类的备注的列表。
	 * @param regionType
	 *            remark region type.
	 * @return 某个区域的备注信息
	 */
	public static String getRemark(ArrayList<BasicMessageInformationModel> list, int regionType) {
		if (list != null) {
			for (BasicMessageInformationModel basicMessageInformationModel : list) {
				if (basicMessageInformationModel == null) {
					continue;
				}
				// Only module type 1 entries are remark candidates. The first one whose key equals
				// regionType and whose message is non-empty is returned, and "" is returned when
				// none qualifies or the list is null.
				if (basicMessageInformationModel.moduleType == 1) { // 备注默认是1
					if (basicMessageInformationModel.key == regionType && !StringUtil.emptyOrNull(basicMessageInformationModel.message)) {
						return basicMessageInformationModel.message;
					}
				}

			}
		}
		return "";
	}

	/**
	 * 酒店房间房态信息
	 * 
	 * @param roomQuantity
	 *            房间数
	 * @return 酒店房间房态信息
	 */
	public static String getHotelRoomQuantity(int roomQuantity) {
		String value = "";
		// Only counts from 1 to 998 produce text; for example, 5 gives "仅剩5间". Zero, negative
		// values and 999 or more give "".
		if (roomQuantity > 0 && roomQuantity < 999) {
			value = String.format("仅剩%d间", roomQuantity);
		}
		return value;
	}

	/**
	 * 设置特殊要求
	 * 
	 * @param customeRemarkList
	 * @return
	 */
	public static ArrayList<SpecialRemarkViewModel> setSpecialRemark(ArrayList<HotelCustomeRemarkModel> customeRemarkList) {
		ArrayList<SpecialRemarkViewModel> specialRemarkViewModels = new ArrayList<SpecialRemarkViewModel>();
		ArrayList<HotelCustomeRemarkModel> singleChoiceRemarkList = new ArrayList<HotelCustomeRemarkModel>();
		ArrayList<HotelCustomeRemarkModel> multiChoiceRemarkList = new ArrayList<HotelCustomeRemarkModel>();
		// Items are split by optionType: 1 is single choice, 2 is multiple choice, and any other
		// value is dropped. The input list must be non-null.
		for (HotelCustomeRemarkModel customeRemarkModel : customeRemarkList) {
			if (customeRemarkModel != null) {
				if (customeRemarkModel.optionType == 1) {
					singleChoiceRemarkList.add(customeRemarkModel);
				} else if (customeRemarkModel.optionType == 2) {
					multiChoiceRemarkList.add(customeRemarkModel);
				}
			}
		}
		// The HashMap has no order, so keyList records each displayTitle as it is first seen.
		// Titles A, B, A give groups A (2 items) and B (1 item), emitted in the order A, B.
		ArrayList<String> keyList = new ArrayList<String>();
		HashMap<String, ArrayList<HotelCustomeRemarkModel>> hashMap = new HashMap<String, ArrayList<HotelCustomeRemarkModel>>();
		for (HotelCustomeRemarkModel model : singleChoiceRemarkList) {
			if (model == null) {
				continue;
			}
			if (hashMap.containsKey(model.displayTitle)) {
				ArrayList<HotelCustomeRemarkModel> list = hashMap.get(model.displayTitle);
				list.add(model);
			} else {
				String key = model.displayTitle;
				keyList.add(key);
				ArrayList<HotelCustomeRemarkModel> arrayList = new ArrayList<HotelCustomeRemarkModel>();
				arrayList.add(model);
				hashMap.put(key, arrayList);
			}
		}
		for (String string : keyList) {
			if (hashMap.containsKey(string)) {
				ArrayList<HotelCustomeRemarkModel> list = hashMap.get(string);
				if (list != null && list.size() > 0) {
					// 在列表头部添加一个"无要求"选项。
					HotelCustomeRemarkModel selectEmtyModel = list.get(0);
					HotelCustomeRemarkModel emptyModel = new HotelCustomeRemarkModel();
					emptyModel.displayTitle = selectEmtyModel.displayTitle;
					emptyModel.title = selectEmtyModel.title;
					emptyModel.key = "-1";
					emptyModel.remarkId = "-1";
					emptyModel.hotelDescription = "无要求";
					emptyModel.optionType = 1;

					list.add(0, emptyModel);
					SpecialRemarkViewModel specialRemarkViewModel = new SpecialRemarkViewModel();
					specialRemarkViewModel.categoryTitle = selectEmtyModel.displayTitle;
					// Every item in a title group comes from singleChoiceRemarkList, so its first
					// item always has optionType 1 and the group is always Single.
					specialRemarkViewModel.specialRemarkType = selectEmtyModel.optionType == 1 ? SpecialRemarkViewModel.SpecialRemarkType.Single : SpecialRemarkViewModel.SpecialRemarkType.Multiple;
					specialRemarkViewModel.remarkList = list;
					specialRemarkViewModels.add(specialRemarkViewModel);
				}
			}
		}
		// All multiple-choice items go into one trailing group with an empty title. The empty
		// title also makes the no-selection branch of setSelectRequireList skip this group.
		if (multiChoiceRemarkList != null && multiChoiceRemarkList.size() > 0) {
			SpecialRemarkViewModel specialRemarkViewModel = new SpecialRemarkViewModel();
			specialRemarkViewModel.categoryTitle = "";
			specialRemarkViewModel.specialRemarkType = SpecialRemarkViewModel.SpecialRemarkType.Multiple;
			specialRemarkViewModel.remarkList = multiChoiceRemarkList;
			specialRemarkViewModels.add(specialRemarkViewModel);
		}
		return specialRemarkViewModels;
	}

	/**
	 * 根据已选的特殊要求生成选中列表，未选的单选分类选中"无要求"。
	 * @param selectCustomeRemarkList
	 * @param hotelCustomeRemarkList
	 * @param remarkViewModels
	 * @return
	 */
	public static ArrayList<HotelCustomeRemarkModel> setSelectRequireList(ArrayList<HotelCustomeRemarkModel> selectCustomeRemarkList, ArrayList<HotelCustomeRemarkModel> hotelCustomeRemarkList,
			ArrayList<SpecialRemarkViewModel> remarkViewModels) {
		ArrayList<HotelCustomeRemarkModel> resultList = new ArrayList<HotelCustomeRemarkModel>();
		// There are two modes. With a prior selection, matching items are picked per group. With
		// none, each titled group gets its placeholder.
		if (selectCustomeRemarkList != null && selectCustomeRemarkList.size() > 0) {
			for (SpecialRemarkViewModel specialRemarkViewModel : remarkViewModels) {
				if (specialRemarkViewModel == null || specialRemarkViewModel.remarkList == null || specialRemarkViewModel.remarkList.size() <= 0) {
					continue;
				}
				boolean requireSelect = false;
				SpecialRemarkViewModel.SpecialRemarkType type = specialRemarkViewModel.specialRemarkType;
				HotelCustomeRemarkModel selectCustomeRemarkModelNo = null;
				for (final HotelCustomeRemarkModel customeRemarkModel : specialRemarkViewModel.remarkList) {
					if (customeRemarkModel == null) {
						continue;
					}
					// The placeholder is remembered, not matched, so it is chosen only when
					// nothing else in a single-choice group was selected.
					if ("-1".equals(customeRemarkModel.remarkId) && "-1".equals(customeRemarkModel.key)) {
						selectCustomeRemarkModelNo = customeRemarkModel;
						continue;
					}
					for (HotelCustomeRemarkModel selectCustomeRemarkModel : selectCustomeRemarkList) {
						// An item matches when both remarkId and key are equal. Selected items
						// must have non-null remarkId and key, or equals throws.
						if (selectCustomeRemarkModel != null && customeRemarkModel != null && selectCustomeRemarkModel.remarkId.equals(customeRemarkModel.remarkId) && selectCustomeRemarkModel.key.equals(customeRemarkModel.key)) {
							resultList.add(customeRemarkModel);
							requireSelect = true;
							break;
						}
					}
					// Single-choice groups stop at their first match. Multiple-choice groups keep
					// scanning, so several items can be added. The result follows the group order,
					// not the order of the selection list.
					if (requireSelect && type == SpecialRemarkViewModel.SpecialRemarkType.Single) {
						break;
					}
				}

				// A single-choice group with no selected item falls back to its placeholder. For
				// example, two single groups with one chosen item give that item plus one
				// placeholder.
				if (!requireSelect && type == SpecialRemarkViewModel.SpecialRemarkType.Single) {
					if (selectCustomeRemarkModelNo != null) {
						resultList.add(selectCustomeRemarkModelNo);
					}
				}
			}
		} else {
			// With no selection, each titled group adds its placeholder, so two single-choice
			// groups give two "no requirement" entries. The untitled multiple-choice group adds
			// nothing.
			for (SpecialRemarkViewModel specialRemarkViewModel : remarkViewModels) {
				if (specialRemarkViewModel == null || StringUtil.emptyOrNull(specialRemarkViewModel.categoryTitle) || specialRemarkViewModel.remarkList == null || specialRemarkViewModel.remarkList.size() <= 0) {
					continue;
				}
				for (HotelCustomeRemarkModel nonoCustomeRemarkModel : specialRemarkViewModel.remarkList) {
					if (nonoCustomeRemarkModel != null && "-1".equals(nonoCustomeRemarkModel.remarkId) && "-1".equals(nonoCustomeRemarkModel.key)) {
						resultList.add(nonoCustomeRemarkModel);
						break;
					}
				}
			}
		}
		return resultList;
	}

	/**
	 * 设置优惠券的显示数据
	 * 
	 * @param couponsSelectorViewModel
	 *            优惠券模型
	 * @return ArrayList<HotelOrderTicketGiftModel>
	 */
	public static ArrayList<HotelOrderTicketGiftModel> getTicketGiftList(HotelCouponsSelectorViewModel couponsSelectorViewModel, ArrayList<HotelPromotionItemModel> orderTicketGiftList) {
		ArrayList<HotelOrderTicketGiftModel> promotionInformationList = new ArrayList<HotelOrderTicketGiftModel>();
		if (orderTicketGiftList != null && orderTicketGiftList.size() > 0) {
			for (HotelPromotionItemModel hotelPromotionItemModel : orderTicketGiftList) {
				if (hotelPromotionItemModel == null) { // 防止空数据。
					continue;
				}
				// Type Y entries are skipped here because the chosen coupon is appended once at
				// the end with its full details. Other promotions carry only their type.
				if (hotelPromotionItemModel.type == HotelPromotionTypeEnum.Y) { // 优惠券在下面单独添加。
					continue;
				}
				HotelOrderTicketGiftModel hotelOrderTicketGiftModel = new HotelOrderTicketGiftModel();
				hotelOrderTicketGiftModel.ticketGiftType = hotelPromotionItemModel.type.getValue();
				promotionInformationList.add(hotelOrderTicketGiftModel);
			}
		}

		// 添加选择的优惠券。
		if (couponsSelectorViewModel != null && couponsSelectorViewModel.selectCouponItem != null && couponsSelectorViewModel.selectCouponItem.itemType != HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse) {
			HotelOrderTicketGiftModel couponModel = new HotelOrderTicketGiftModel();
			couponModel.ticketGiftType = HotelPromotionTypeEnum.Y.getValue();
			couponModel.amount = couponsSelectorViewModel.selectCouponItem.amount;
			couponModel.code = couponsSelectorViewModel.selectCouponItem.couponCode;
			couponModel.tikcetID = couponsSelectorViewModel.selectCouponItem.couponID;
			couponModel.property = couponsSelectorViewModel.selectCouponItem.property;
			promotionInformationList.add(couponModel);
		}
		return promotionInformationList;
	}

	/**
	 * 获得附加房的信息。。
	 * 
	 * @param categoryList
	 *            附加选项模型
	 * @return ArrayList<AddOptionalItemModel>
	 */
	public static ArrayList<AddOptionalItemModel> getAddOptionalInfo(ArrayList<HotelOptionCatetoryViewModel> categoryList) {
		ArrayList<AddOptionalItemModel> optionInforList = new ArrayList<AddOptionalItemModel>();
		for (HotelOptionCatetoryViewModel hotelOptionCatetoryViewModel : categoryList) {
			if (hotelOptionCatetoryViewModel == null) {
				continue;
			}
			for (HotelOptionInfViewModel hotelOptionInfViewModel : hotelOptionCatetoryViewModel.optionInfoList) {
				if (hotelOptionInfViewModel == null || hotelOptionInfViewModel.hotelOptionInformation == null) {
					continue;
				}
				// Only options with a selected count above zero are sent, one entry each, with the
				// count as quantity.
				if (hotelOptionInfViewModel.selectedCount > 0) {
					AddOptionalItemModel addOptionalItemModel = new AddOptionalItemModel();
					addOptionalItemModel.categoryID = hotelOptionInfViewModel.hotelOptionInformation.catetoryID;
					addOptionalItemModel.optionID = hotelOptionInfViewModel.hotelOptionInformation.optionID;
					addOptionalItemModel.quantity = hotelOptionInfViewModel.selectedCount;
					addOptionalItemModel.customerRemark = hotelOptionInfViewModel.customerRemark;
					optionInforList.add(addOptionalItemModel);
				}
			}
		}
		return optionInforList;
	}

	/**
	 * 获得支付方式,网络枚举与实体类中的处理。
	 * 
	 * @param payTypeEnum
	 *            支付方式
	 * @return 支付方式
	 */
	public static int getPayType(HotelPayTypeEnum payTypeEnum) {
		int payType = 0;
		// PP maps to 0 and FG to 1. Any other value, including null, also gives 0, the same as PP.
		if (payTypeEnum == HotelPayTypeEnum.PP) {
			payType = 0;
		} else if (payTypeEnum == HotelPayTypeEnum.FG) {
			payType = 1;
		}
		return payType;
	}

	/**
	 * 根据当前的支付方式计算子支付类型，未知的值原样返回。
	 * 
	 * @param currentPayEType
	 *            支付方式
	 * @return
	 */
	public static int getSubPayType(int currentPayEType) {
		// Types 1, 2 and 3 shift down by one to 0, 1 and 2. Any other value passes through
		// unchanged, so 0 gives 0, the same result as 1, and 4 gives 4.
		int currentSubType = currentPayEType;
		if (currentPayEType == 1) {
			currentSubType = 0;
		} else if (currentPayEType == 2) {
			currentSubType = 1;
		} else if (currentPayEType == 3) {
			currentSubType = 2;
		}
		return currentSubType;
	}

	/**
	 * 判断价格列表中的币种是否都是人民币。
	 * 
	 * @param roompriceList
	 *            房费列表
	 * @return
	 */
	public static boolean isAllRMBCurrency(ArrayList<HotelTinyPriceModel> roompriceList) {
		// A null list gives false. An empty list also reaches the final false, since neither model
		// is found.
		if (roompriceList == null) {
			return false;
		}
		HotelTinyPriceModel verifyOrderPriceRMBModel = null;
		HotelTinyPriceModel verifyOrderPriceLocalModel = null;
		for (HotelTinyPriceModel verifyPriceModel : roompriceList) {
			if (verifyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) { // 人名币
				verifyOrderPriceRMBModel = verifyPriceModel;
			} else if (verifyPriceModel.priceType == BasicCurrencyTypeEnum.Local) { // 本地币
				verifyOrderPriceLocalModel = verifyPriceModel;
			}
		}
		// Every currency entry present must have currency "RMB". For example, an RMB entry in
		// "RMB" with a Local entry in "USD" gives false, while a lone Local entry in "RMB" gives
		// true.
		if (verifyOrderPriceRMBModel != null && verifyOrderPriceLocalModel != null) {
			// 展示的价格类型都是人名币。
			if ("RMB".equals(verifyOrderPriceRMBModel.currency) && "RMB".equals(verifyOrderPriceLocalModel.currency)) {
				return true;
			}
		} else if (verifyOrderPriceRMBModel != null) { // 只有人名币的模型
			if ("RMB".equals(verifyOrderPriceRMBModel.currency)) {
				return true;
			}
		} else if (verifyOrderPriceLocalModel != null) { // 只有本地币模型
			if ("RMB".equals(verifyOrderPriceLocalModel.currency)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 更新订单的状态。
	 * 
	 * @param orderNo
	 *            订单号
	 * @param userId
	 *            用户id
	 */
	public static void refreshOrderStatus(String orderNo, String userId) {
		// These two updates run before the order number check, so they happen even when the number
		// is not stored locally.
		HomeCacheBean.getInstance().lastUserSummaryRefreshTime = 0L;
		MyTravelListSender.getInstance().addAnOrder();
		// 更新本地数据库中的订单标记。
		long orderLongNo = StringUtil.toLong(orderNo);
		// Non-numeric or non-positive order numbers skip the local record. The order is kept with
		// its leave date (the caller hands the stay's check-out date as the second argument).
		if (orderLongNo > 0) {
			// The stored key is the parsed long rendered back to decimal, and userId and "F" are
			// passed through unchanged.
			DatabaseAccess.addHotelOrder(orderLongNo + "", userId, "F");
		}
	}

	private static HashMap<String, String> toHashMap(JSONObject object) {
		HashMap<String, String> data = new HashMap<String, String>();
		// Each key is read separately, so a JSONException on one key is printed and skipped
		// without stopping the rest.
		Iterator<?> keys = object.keys();
		while (keys.hasNext()) {
			String key = String.valueOf(keys.next());
			try {
				// Values are cast to String. This holds for the data written by
				// saveHotelInvoiceDeliveryModel, where every value is a string.
				String value = object.get(key) != null ? (String) object.get(key) : "";
				data.put(key, value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return data;
	}

	public static HotelOrderInvoiceRefModel getHotelOrderInvoiceRefModelForm(InvoiceInformationModel invoiceInformationModel) {
		// This is a field-by-field copy that renames locationName to districtName, revPerName to
		// receiver and referenceOrderID to orderID. invoicebody is not set here, and callers fill
		// it in afterwards.
		HotelOrderInvoiceRefModel remarkModel = new HotelOrderInvoiceRefModel();
		remarkModel.title = invoiceInformationModel.title;
		remarkModel.address = invoiceInformationModel.address;
		remarkModel.provinceName = invoiceInformationModel.provinceName;
		remarkModel.cityName = invoiceInformationModel.cityName;
		remarkModel.districtName = invoiceInformationModel.locationName;
		remarkModel.receiver = invoiceInformationModel.revPerName;
		remarkModel.postCode = invoiceInformationModel.postCode;
		remarkModel.mobilephone = invoiceInformationModel.mobilephone;
		remarkModel.postType = invoiceInformationModel.postType;
		remarkModel.postPayType = invoiceInformationModel.postPayType;
		remarkModel.orderID = invoiceInformationModel.referenceOrderID;
		return remarkModel;
	}

	public static void getInvoiceInformationModelForm(HotelOrderInvoiceRefModel remarkModel, InvoiceInformationModel invoiceInformationModel) {
		// This is the reverse of getHotelOrderInvoiceRefModelForm. It writes the same eleven
		// fields into the model passed in instead of returning a new one.
		invoiceInformationModel.title = remarkModel.title;
		invoiceInformationModel.address = remarkModel.address;
		invoiceInformationModel.provinceName = remarkModel.provinceName;
		invoiceInformationModel.cityName = remarkModel.cityName;
		invoiceInformationModel.locationName = remarkModel.districtName;
		invoiceInformationModel.revPerName = remarkModel.receiver;
		invoiceInformationModel.postCode = remarkModel.postCode;
		invoiceInformationModel.mobilephone = remarkModel.mobilephone;
		invoiceInformationModel.postType = remarkModel.postType;
		invoiceInformationModel.postPayType = remarkModel.postPayType;
		invoiceInformationModel.referenceOrderID = remarkModel.orderID;
	}

	/**
	 * 根据发票信息的配送方式查找对应的配送方式模型
	 * @param remarkModel
	 * @param invoiceInformationModelList
	 * @return 未找到时返回null
	 */
	public static HotelInvoiceDeliveryModeInformationModel getInvoiceDeliveryModelByInvoiceRefModel(HotelOrderInvoiceRefModel remarkModel, ArrayList<HotelInvoiceDeliveryModeInformationModel> invoiceInformationModelList) {
		// The first delivery mode whose postPayType and postType both match is returned, and null
		// when none does.
		for (HotelInvoiceDeliveryModeInformationModel invoiceInformationModel : invoiceInformationModelList) {
			if (remarkModel.postPayType == invoiceInformationModel.postPayType && remarkModel.postType == invoiceInformationModel.postType) {
				return invoiceInformationModel;
			}
		}
		return null;
	}

	//发票信息收集。
	public static HotelOrderInvoiceModel getInvoiceModel(InvoiceInformationModel invoiceInformationModel, HotelInvoiceTypeModel invoiceTypeModel) {
		HotelOrderInvoiceModel invoiceModel = new HotelOrderInvoiceModel();
		// When the input is null or needInvoice is false, only needInvoice=false is set, and every
		// other field keeps its default.
		if (invoiceInformationModel != null && invoiceInformationModel.needInvoice) {
			invoiceModel.needInvoice = true;
			invoiceModel.title = invoiceInformationModel.title;
			// 发票类型。
			if (invoiceTypeModel != null) {
				invoiceModel.invoicebody = invoiceTypeModel.invoiceBody;
			} else {
				// With no invoice type chosen, invoicebody defaults to 1.
				invoiceModel.invoicebody = 1;
			}
			// 市名称特殊处理。
			String tmpCityName = "";
			// A null or empty city name becomes "" before the municipality check. Names accepted
			// by DbUtil.isDirectCityName are then replaced by the fixed label below.
			if (!StringUtil.emptyOrNull(invoiceInformationModel.cityName)) {
				tmpCityName = invoiceInformationModel.cityName;
			}
			// 处理直辖市的特殊情况。
			if (DbUtil.isDirectCityName(tmpCityName)) {
				tmpCityName = "直辖市";
			}
			invoiceModel.provinceName = invoiceInformationModel.provinceName;
			invoiceModel.cityName = tmpCityName;
			invoiceModel.districtName = invoiceInformationModel.locationName;
			invoiceModel.address = invoiceInformationModel.address;
			invoiceModel.receiver = invoiceInformationModel.revPerName;
			invoiceModel.postCode = invoiceInformationModel.postCode;
			invoiceModel.mobilephone = invoiceInformationModel.mobilephone;
			invoiceModel.postType = invoiceInformationModel.postType;
			invoiceModel.postPayType = invoiceInformationModel.postPayType;
			invoiceModel.referenceOrderID = invoiceInformationModel.referenceOrderID;
		} else {
			invoiceModel.needInvoice = false;
		}
		return invoiceModel;
	}

	public static ArrayList<HotelCreditCardViewModel> getHotelCreditCardList(ArrayList<WhiteListModel> whiteList) {
		ArrayList<HotelCreditCardViewModel> list = new ArrayList<HotelCreditCardViewModel>();
		if (whiteList != null) {
			for (WhiteListModel whiteListModel : whiteList) {
				if (whiteListModel == null) {
					continue;
				}
				HotelCreditCardViewModel hotelCreditCardViewModel = new HotelCreditCardViewModel();
				// Only the payment way ID is carried over, one card view model per non-null
				// white-list entry.
				hotelCreditCardViewModel.cardType = whiteListModel.paymentWayID;
				list.add(hotelCreditCardViewModel);
			}
		}
		return list;
	}

	public static ArrayList<HotelDailyPriceInfoViewModel> getDailyPriceInfo(ArrayList<HotelDailyTinyPriceModel> dailyPriceList, boolean needShowTwoPrice) {
		ArrayList<HotelDailyPriceInfoViewModel> roomDailyPriceList = new ArrayList<HotelDailyPriceInfoViewModel>();
		for (HotelDailyTinyPriceModel dailyPriceModel : dailyPriceList) {
			if (dailyPriceModel == null) {
				continue;
			}
			// Only one currency is kept per day: Local when two prices are shown, RMB otherwise. A
			// three-night stay listed in both currencies therefore gives three entries.
			if (needShowTwoPrice) { // 显示本地币种。
				if (dailyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
					roomDailyPriceList.add(HotelDailyPriceInfoViewModel.changeModel(dailyPriceModel));
				}
			} else {
				if (dailyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
					roomDailyPriceList.add(HotelDailyPriceInfoViewModel.changeModel(dailyPriceModel));
				}
			}
		}
		return roomDailyPriceList;

	}

	public static RequestEntity getCouponRequestEntity(String couponCode, HotelCouponsSelectorViewModel couponsViewModel) {
		HotelCouponValidationRequest request = new HotelCouponValidationRequest();
		request.couponCode = couponCode;
		// The app ID is fixed at 2. The promotion ID list covers every known coupon, visible and
		// hidden.
		request.appID = 2;
		request.promotionIDList = getCouponListInfo(couponsViewModel);

		RequestEntity requestEntity = RequestEntity.getInstance();
		requestEntity.setRequestBean(request);
		return requestEntity;
	}

	public static ArrayList<BasicInt10Model> getCouponListInfo(HotelCouponsSelectorViewModel couponsViewModel) {
		ArrayList<BasicInt10Model> promotionIDList = new ArrayList<BasicInt10Model>();
		ArrayList<HotelCouponItemViewModel> tmpCouponsList = new ArrayList<HotelCouponItemViewModel>();
		if (couponsViewModel.couponsList != null && couponsViewModel.couponsList.size() > 0) {
			tmpCouponsList.addAll(couponsViewModel.couponsList);
		}
		if (couponsViewModel.noShowCouponsList != null && couponsViewModel.noShowCouponsList.size() > 0) {
			tmpCouponsList.addAll(couponsViewModel.noShowCouponsList);
		}
		// Visible coupons come first, then hidden ones. A null couponID or a non-numeric one makes
		// Integer.valueOf throw NumberFormatException, which is not caught here.
		if (tmpCouponsList != null && tmpCouponsList.size() > 0) {
			for (HotelCouponItemViewModel itemViewModel : tmpCouponsList) {
				if (itemViewModel == null) {
					continue;
				}
				BasicInt10Model itemModel = new BasicInt10Model();
				itemModel.itemValue = Integer.valueOf(itemViewModel.couponID);
				promotionIDList.add(itemModel);
			}
		}
		return promotionIDList;
	}

	public static BasicBusinessTypeEnum getPaymentBusinessType(HotelOrderDetailCacheBean.HotelDataType hotelDataType) {
		// HotelInland is the default, covering NormalHotel and any type not matched below.
		BasicBusinessTypeEnum businessType = BasicBusinessTypeEnum.HotelInland;
		if (hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
			businessType = BasicBusinessTypeEnum.HotelXH;
		} else if (hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
			businessType = BasicBusinessTypeEnum.HotelInternational;
		}
		return businessType;
	}

	public static ArrayList<RecommendProductViewModel> getRecommendProductList(RecommendProductForBUSearchResponse searchRecommendProductList) {
		ArrayList<RecommendProductViewModel> recommendProductViewModels = new ArrayList<RecommendProductViewModel>();
		// Each non-null product is converted by RecommendProductViewModel.changeModel, keeping the
		// response order.
		for (ProductInformationModel productInformationModel : searchRecommendProductList.productInfoList) {
			if (productInformationModel == null) {
				continue;
			}
			recommendProductViewModels.add(RecommendProductViewModel.changeModel(productInformationModel));
		}
		return recommendProductViewModels;
	}
	
	/**
	 * 按房间分配入住人
	 * @param passengers
	 * @param guestCount
	 * @param iTOD
	 */
	public static HashMap<String, ArrayList<PersonModel>> getPassengers(ArrayList<PersonModel> passengers, int guestCount, int iTOD) {
		HashMap<String, ArrayList<ctrip.business.viewmodel.PersonModel>> hashMap = new HashMap<String, ArrayList<ctrip.business.viewmodel.PersonModel>>();
		// With one guest per room (iTOD 1), or one passenger per guest, each passenger gets a room
		// of their own under the keys "1" to "n".
		if (iTOD == 1 || passengers.size() == guestCount) {
			for (int i = 0; i < passengers.size(); i++) {
				ArrayList<ctrip.business.viewmodel.PersonModel> tmpPassengers = new ArrayList<ctrip.business.viewmodel.PersonModel>();
				tmpPassengers.add(passengers.get(i));
				hashMap.put(String.valueOf(i + 1), tmpPassengers);
			}
			return hashMap; 
		} else {
			// Otherwise passengers are dealt out in order, up to iTOD per room, for guestCount
			// rooms. For example, 5 passengers with guestCount 2 and iTOD 3 give "1":[p1,p2,p3]
			// and "2":[p4,p5]. Passengers beyond guestCount×iTOD are left out.
			ArrayList<ctrip.business.viewmodel.PersonModel> tmpPassengers = passengers;
			for (int i = 0; i < guestCount; i++) {
				int currentSize = tmpPassengers.size() >= iTOD ? iTOD : tmpPassengers.size();
				if (currentSize > 0) {
					// Copying the sublists means the returned lists do not share storage with the
					// caller's passenger list, and that list is never modified.
					ArrayList<ctrip.business.viewmodel.PersonModel> tmpRoomPsersons = new ArrayList<ctrip.business.viewmodel.PersonModel>(tmpPassengers.subList(0, currentSize));
					hashMap.put(String.valueOf(i + 1), tmpRoomPsersons);
					tmpPassengers = new ArrayList<ctrip.business.viewmodel.PersonModel>(tmpPassengers.subList(currentSize, tmpPassengers.size()));
				} else {
					// Rooms left over once the passengers run out still get an empty list, so
					// every key from "1" to guestCount exists.
					hashMap.put(String.valueOf(i + 1), new ArrayList<ctrip.business.viewmodel.PersonModel>());
				}
			} 
			return hashMap; 
		}
	}
	
	/**
	 * 获取入住人
	 * @param guestNameList
	 * @return
	 */
	public static ArrayList<PersonModel> getPassengersFromPassengerList(ArrayList<BasicStringModel> guestNameList) {
		ArrayList<PersonModel> passengers = new ArrayList<PersonModel>();
		for (BasicStringModel model : guestNameList) {
			// Null entries and blank names are skipped. The one name string fills the Chinese,
			// English and final name fields alike.
			if (model == null || StringUtil.emptyOrNull(model.content)) {
				continue;
			}
			PersonModel passengerModel = new PersonModel();
			passengerModel.nameCN = model.content;
			passengerModel.nameEN = model.content;
			passengerModel.nameFinal = model.content;
			passengers.add(passengerModel);
		}
		return passengers;
	}

	public static void setGuranteeInfoForCreateOrder(HotelOrderCreateRequest hotelOrderCreateRequest, final HotelRoomGuranteeViewModel guranteeInforMationModel) {
		if (guranteeInforMationModel != null) {
			hotelOrderCreateRequest.gurantee = guranteeInforMationModel.guaranteeType;
			// Both amounts are reset to fresh PriceType objects before the scan, so a currency
			// missing from the list is sent as an empty price rather than a stale one.
			hotelOrderCreateRequest.guranteeAmount = new PriceType();
			hotelOrderCreateRequest.guranteeAmountCNY = new PriceType();
			for (HotelTinyPriceModel hotelTinyPriceModel : guranteeInforMationModel.guaranteePriceList) {
				if (hotelTinyPriceModel == null) {
					continue;
				}
				if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
					hotelOrderCreateRequest.guranteeAmountCNY = hotelTinyPriceModel.price;
				} else if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
					hotelOrderCreateRequest.guranteeAmount = hotelTinyPriceModel.price;
				}
			}
		} else {
			// Without a guarantee model, the request carries type 0 and empty amounts.
			hotelOrderCreateRequest.gurantee = 0;
			hotelOrderCreateRequest.guranteeAmount = new PriceType();
			hotelOrderCreateRequest.guranteeAmountCNY = new PriceType();
		}
	}

	/**
	 * 获得费用计算请求实体。BaseHotelOrderCacheBean 与 HotelOrderModifyCacheBean 注意区分。
	 * 
	 * @param cacheBean
	 *            base class。
	 * @param isShowReserveFlg
	 *            是否当日前凌晨。
	 * @param isFreeRoom
	 * @return
	 */
	public static RequestEntity getCalculationRequestEntity(BaseHotelOrderCacheBean cacheBean, boolean isShowReserveFlg, boolean isFreeRoom) {
		HotelOrderAmountCalculationRequest request = new HotelOrderAmountCalculationRequest();
		request.hotelID = cacheBean.hotelID;
		request.roomCount = cacheBean.roomQuantity;
		request.checkInDate = cacheBean.checkInDate;
		request.checkOutDate = cacheBean.checkOutDate;

		request.checkAVID = cacheBean.selectRoomModel.roomBasicInfo.checkAvID;
		request.ratePlanID = cacheBean.selectRoomModel.roomBasicInfo.ratePlanID;
		request.payEType = cacheBean.payEType;
		request.subPayType = cacheBean.subPayType;
		// calculateType is fixed at 1 for every request built here.
		request.calculateType = 1;
		// 设置酒店产品线
		if (cacheBean.isTaiwanHotel) {
			request.hotelDataType = 3;
		} else if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.NormalHotel || cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
			request.hotelDataType = 1;
		} else if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
			request.hotelDataType = 2;
		}
		// The bits combine freely. For example, a WiseHotel request for a free room sends 0x0011.
		if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
			request.controlBitMap |= 0x0001;
		}
		if (isShowReserveFlg) {
			request.controlBitMap |= 0x0004;
		}
		if (isFreeRoom) {
			request.controlBitMap |= 0x0010;
		}

		// 添加担保。
		if (cacheBean.listOfExpensesModel.selectGuranteeInformation != null) {
			request.guranteeWay = cacheBean.listOfExpensesModel.selectGuranteeInformation.guranteeWay;
		}

		// The original insurance costList is sent. setInsurancePrice later stores the server's
		// adjusted figures in realCostList from the type 23 response entry.
		if (cacheBean.insuranceItemModel != null) {
			HotelInsurancesInformationListItemModel insurancesInformationListItemModel = new HotelInsurancesInformationListItemModel();
			insurancesInformationListItemModel.insurancesID = cacheBean.insuranceItemModel.insurancesID;
			insurancesInformationListItemModel.insurancesName = cacheBean.insuranceItemModel.insurancesName;
			insurancesInformationListItemModel.insurancesType = cacheBean.insuranceItemModel.insurancesType;
			insurancesInformationListItemModel.productCode = cacheBean.insuranceItemModel.productCode;// 商品码
			insurancesInformationListItemModel.companyID = cacheBean.insuranceItemModel.companyID;
			insurancesInformationListItemModel.flag = cacheBean.insuranceItemModel.flag;
			insurancesInformationListItemModel.costList = cacheBean.insuranceItemModel.costList; // 原始保险金额。

			request.insuranceList.add(insurancesInformationListItemModel);
		}

		// 添加房费。
		HotelPriceCalculateInputItemModel roomAmountItemModel = new HotelPriceCalculateInputItemModel();
		roomAmountItemModel.amountType = 1;
		roomAmountItemModel.priceInfoList = cacheBean.roomPriceList;
		request.amountItemList.add(roomAmountItemModel);

		// 添加优惠券。
		if (cacheBean.couponsViewModel.selectCouponItem != null && cacheBean.couponsViewModel.selectCouponItem.itemType != HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse) {
			HotelPriceCalculateInputItemModel couponAmountItemModel = new HotelPriceCalculateInputItemModel();
			couponAmountItemModel.amountType = 22;

			HotelTinyPriceModel couponPriceModel = new HotelTinyPriceModel();
			couponPriceModel.priceType = BasicCurrencyTypeEnum.RMB;
			couponPriceModel.price = cacheBean.couponsViewModel.selectCouponItem.amount;
			couponPriceModel.currency = "RMB";

			couponAmountItemModel.priceInfoList.add(couponPriceModel);
			request.amountItemList.add(couponAmountItemModel);
		}

		// serverSharedData is passed back to the server unchanged from the bean.
		request.serverSharedData = cacheBean.serverSharedData;

		RequestEntity requestEntity = RequestEntity.getInstance();
		requestEntity.setRequestBean(request);
		return requestEntity;
	}

	public static HotelVendorMemberInfoViewModel checkHotelVendorMemberInfo(HotelRoomInfoViewModel selectRoomModel, ArrayList<HotelRoomInfoViewModel> realHotelProductRoomList) {
		// Null is returned when no room is given or the room has no vendor code. Otherwise a model
		// is returned with isVendorMember starting at true.
		HotelVendorMemberInfoViewModel vendorMemberInfoViewModel = null;
		if (selectRoomModel != null) {
			final String vendorCode = selectRoomModel.vendorCode;
			if (!StringUtil.emptyOrNull(selectRoomModel.vendorCode)) {
				vendorMemberInfoViewModel = new HotelVendorMemberInfoViewModel();
				vendorMemberInfoViewModel.isVendorMember = true;
				// The user counts as a vendor member only if the HotelUtil lookup for this vendor
				// code returns a non-empty code.
				if (StringUtil.emptyOrNull(HotelUtil.getVendorMemberInfoByVendorCode(vendorCode).vendorCode)) {
					vendorMemberInfoViewModel.isVendorMember = false;
				}
				if (!vendorMemberInfoViewModel.isVendorMember) {
					// The bound room is looked up only for non-members with a bindingRoomID above
					// 0. The first room with that ID stops the search, and it is kept only if it
					// is bookable and not full.
					if (selectRoomModel.bindingRoomID > 0) {
						for (HotelRoomInfoViewModel roomInfoViewModel : realHotelProductRoomList) {
							if (roomInfoViewModel == null || roomInfoViewModel.roomBasicInfo == null) {
								continue;
							}
							if (roomInfoViewModel.roomBasicInfo.roomID == selectRoomModel.bindingRoomID) {
								if (roomInfoViewModel.roomStatusInfo.isBookable && !roomInfoViewModel.roomStatusInfo.isFullHouse) {
									vendorMemberInfoViewModel.hasCtripRoom = true;
									vendorMemberInfoViewModel.ctripRoom = roomInfoViewModel;
								}
								break;
							}
						}
					} else {
						vendorMemberInfoViewModel.hasCtripRoom = false;
					}
				}
			}
		}
		// Members return with the binding-room fields untouched.
		return vendorMemberInfoViewModel;
	}
}
