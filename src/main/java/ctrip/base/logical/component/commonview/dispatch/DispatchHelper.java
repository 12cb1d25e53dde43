/*
 * Static helpers that check and adjust a dispatch selection held in a DispatchModel against the
 * options a DispatchImportContentModel reports. They work out the fee for the chosen delivery
 * type, pick a default type, refresh a saved address from the session address list, and check that
 * a chosen activity or type is still offered. The class keeps no state of its own. Several methods
 * write back into the DispatchModel passed in, and two of them read SessionCache.
 */
package ctrip.base.logical.component.commonview.dispatch;

import java.util.List;

import ctrip.business.cache.SessionCache;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.enumclass.EFlightDispatchActivityType;
import ctrip.model.DispatchImportContentModel;
import ctrip.model.DispatchModel;
import ctrip.viewcache.util.DispatchActivityModel;

public class DispatchHelper {

	/**
	 * City send uses the address's own fee when it is positive, and otherwise the canton's ticket
	 * fee. Express uses the EMS fee. Any other type, null input or non-positive fee gives 0.
	 * Example: an address fee of 0 and a canton fee of 10 return 10.
	 */
	public static int getSendFee(DispatchImportContentModel dispatchImportContentModel) {
		if (dispatchImportContentModel == null
				|| dispatchImportContentModel.tempDispatchModel.selectDispatchType == null)
			return 0;

		if (dispatchImportContentModel.tempDispatchModel.selectDispatchType == EFlightDeliveryType.eCitySend) {
			if (dispatchImportContentModel.tempDispatchModel.sendAddressModel != null
					&& dispatchImportContentModel.tempDispatchModel.sendAddressModel.sendFee.priceValue > 0) {

				return dispatchImportContentModel.tempDispatchModel.sendAddressModel.sendFee.priceValue;

			} else if (dispatchImportContentModel.tempDispatchModel.sendCanton != null
					&& dispatchImportContentModel.tempDispatchModel.sendCanton.sendTicketFee.priceValue > 0) {

				return dispatchImportContentModel.tempDispatchModel.sendCanton.sendTicketFee.priceValue;
			}
		} else if (dispatchImportContentModel.tempDispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
			if (dispatchImportContentModel.sendFeeForEMS != null
					&& dispatchImportContentModel.sendFeeForEMS.priceValue > 0) {

				return dispatchImportContentModel.sendFeeForEMS.priceValue;
			}
		}

		return 0;
	}

	/**
	 * The priority order is EMS, then PJS, then AIR. If none of them is supported, the existing
	 * selectDispatchType is left unchanged.
	 */
	public static void initDispatchType(DispatchModel tempDispatchModel,
			DispatchImportContentModel dispatchImportContentModel) {
		if (dispatchImportContentModel == null)
			return;

		if (dispatchImportContentModel.isSupportedForEMS) {
			tempDispatchModel.selectDispatchType = EFlightDeliveryType.eExpress;

		} else if (dispatchImportContentModel.isSupportedForPJS) {
			tempDispatchModel.selectDispatchType = EFlightDeliveryType.eDelivery;

		} else if (dispatchImportContentModel.isSupportedForAIR) {
			tempDispatchModel.selectDispatchType = EFlightDeliveryType.eAirportGet;
		}

	}

	/**
	 * Returns true without a lookup unless the type is express or delivery with a nonzero address
	 * id. Otherwise it replaces that address with a clone of the matching session entry and
	 * returns whether any entry matched.
	 */
	public static boolean syncAddress(DispatchModel tempDispatchModel) {
		if (tempDispatchModel == null || tempDispatchModel.selectDispatchType == null) {
			return false;
		}
		// The empty branch falls through to the session lookup below. The else covers every other
		// combination.
		if (((tempDispatchModel.selectDispatchType == EFlightDeliveryType.eExpress && tempDispatchModel.emsAddressModel.inforID != 0) || (tempDispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery && tempDispatchModel.postAddressModel.inforID != 0))) {
		} else {
			return true;
		}

		List<CustomerAddressItemModel> addressList = SessionCache.getInstance().getAddressList();
		boolean isExist = false;
		// There is no break, so if several entries share an inforID, the last match in the list is
		// the one kept.
		for (CustomerAddressItemModel item : addressList) {
			if (tempDispatchModel.selectDispatchType == EFlightDeliveryType.eExpress && tempDispatchModel.emsAddressModel != null && tempDispatchModel.emsAddressModel.inforID == item.inforID) {
				tempDispatchModel.emsAddressModel = item.clone();
				isExist = true;
			}
			if (tempDispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery && tempDispatchModel.postAddressModel != null && tempDispatchModel.postAddressModel.inforID == item.inforID) {
				tempDispatchModel.postAddressModel = item.clone();
				isExist = true;
			}
		}

		return isExist;
	}

	/**
	 * A null or empty array gives false. Elements are compared with equalsIgnoreCase, so a null
	 * contain never matches.
	 */
	public static boolean containsIgnoreCase(String[] list, String contain) {
		if (list == null || list.length <= 0) {
			return false;
		}
		for (int i = 0; i < list.length; i++) {
			if (list[i].equalsIgnoreCase(contain)) {
				return true;
			}
		}
		return false;

	}

	/**
	 * True when at least one of the AIR, EMS or PJS flags is set; null input gives false. The PJN
	 * flag is not counted here.
	 */
	public static boolean isSupported(DispatchImportContentModel dispatchImportContentModel) {
		boolean isSupported = false;
		if (dispatchImportContentModel != null) {
			if (dispatchImportContentModel.isSupportedForAIR) {
				isSupported = true;
			}
			if (dispatchImportContentModel.isSupportedForEMS) {
				isSupported = true;
			}
			if (dispatchImportContentModel.isSupportedForPJS) {
				isSupported = true;
			}
		}
		return isSupported;
	}

	/**
	 * No selected activity counts as valid. A grade activity stays valid only if the offered list
	 * holds a grade activity. A diamond activity stays valid only when the session user's vipGrade
	 * is 30. Any other type is always valid. When the check fails, the selection is replaced by a
	 * fresh DispatchActivityModel before false is returned.
	 */
	public static boolean validateActivity(DispatchModel tempDispatchModel,
			DispatchImportContentModel dispatchImportContentModel) {

		boolean isSelectExsit = false;
		if (tempDispatchModel == null)
			return false;

		if (tempDispatchModel.selectDispatchActivity == null) {
			return true;
		}

		if (tempDispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY) {
			for(DispatchActivityModel item : dispatchImportContentModel.dispatchActivityList){
				if(item.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY){
					isSelectExsit = true;
				}
			}				
		} else if(tempDispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.DIAMOND_ACTIVITY){
			if(SessionCache.getInstance().getUserInfoViewModel().vipGrade == 30)
				isSelectExsit = true;
		} else {
			isSelectExsit = true;
		}
		
		if(!isSelectExsit){
			tempDispatchModel.selectDispatchActivity = new DispatchActivityModel();
		}

		return isSelectExsit;
	}

	/**
	 * Maps the selected type's numeric value to its support flag: 1 to PJN, 2 to PJS, 16 to AIR
	 * and 32 to EMS. Any other value returns false.
	 */
	public static boolean isDispatchTypeSupported(DispatchModel mDispatch, DispatchImportContentModel mRequestModel) {
		if(mDispatch == null || mDispatch.selectDispatchType == null)
			return false;
		
		boolean isSelectExsit = false;
		switch (mDispatch.selectDispatchType.getValue()) { 
		case 1:
			isSelectExsit = mRequestModel.isSupportedForPJN;
			break;
		case 2:
			isSelectExsit = mRequestModel.isSupportedForPJS;
			break;
		case 16:
			isSelectExsit = mRequestModel.isSupportedForAIR;
			break;
		case 32:
			isSelectExsit = mRequestModel.isSupportedForEMS;
			break;
		default:
			break;
		}
		return isSelectExsit;
	}
}
