/*
 * Turns delivery ("dispatch") and payment records from service models into the view models used by
 * ticket-delivery screens, and maps between the enum families that name delivery types and pay
 * types. The init methods walk a list of per-delivery-type records and set flags, names and fees
 * on a fresh import model. For express (EMS) records they also build a list of
 * DispatchActivityModel entries and pick a default one through getDefaultDispatchActivity. The
 * process methods turn such an activity list into a small map stored under the three DISPATCH_
 * keys. Several results depend on the login status read from ApplicationCache at call time, so the
 * same input can give different output for members and non-members.
 */
package ctrip.viewcache.util;

import ctrip.business.basicModel.BasicDeliverySiteModel;
import ctrip.business.basicModel.BasicDeliverySiteV2Model;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.enumclass.BasicPayTypeEnum;
import ctrip.business.enumclass.DeliveryTypeEnum;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.flight.model.FlightDefaultDeliveryInformationModel;
import ctrip.business.flight.model.FlightDeliveryAddressItemModel;
import ctrip.business.flight.model.FlightDeliveryInformationV2Model;
import ctrip.business.flight.model.FlightDeliveryPayInformationModel;
import ctrip.business.flight.model.FlightOrderDeliveryInformationModel;
import ctrip.business.flightCommon.model.FlightIntlDeliveryInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.hotel.model.DeliveryTypeInformationModel;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.enumclass.EFlightDispatchActivityType;
import ctrip.enumclass.SupportPayType;
import ctrip.foundation.util.StringUtil;
import ctrip.model.DispatchAddressModel;
import ctrip.model.DispatchImportContentModel;
import ctrip.model.DispatchModifyImportModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds only static helpers and the three String constants, which are the map keys written by the
 * two process methods.
 */
public class DispatchUtil {

	/**
	 * Each process method writes either all three of these keys or none of them, so a caller can
	 * test any one key to know whether the map is filled.
	 */
	public static final String DISPATCH_DESC = "DISPATCH_DESC";
	public static final String DISPATCH_FEE = "DISPATCH_FEE";
	public static final String DISPATCH_NAME = "DISPATCH_NAME";

	/**
	 * Picks the activity whose activityType value equals a code taken from option. The code is 2
	 * when option is null or empty, has no '|', or the chosen half is not an integer. If no
	 * activity matches, a fresh DispatchActivityModel is returned instead of null. Example: with
	 * option "3|5", a MemberLogin session looks for code 3 and any other status looks for code 5.
	 */
	private static DispatchActivityModel getDefaultDispatchActivity(String option, ArrayList<DispatchActivityModel> activities) {
		DispatchActivityModel dispatchactivitymodel = new DispatchActivityModel();
		// Fallback code, kept whenever option cannot supply a usable one.
		int i = 2;
		String[] s = null;
		if (option != null && option.length() > 0) {
			// the option holds "memberValue|nonMemberValue"
			s = option.split("\\|");
			// split never returns null, and a value with no '|' gives one element. So an option
			// such as "5" still leaves the code at 2.
			if (s != null && s.length >= 2) {
				// Every status other than MemberLogin, including NonMemberLogin, takes the second
				// half.
				if (ApplicationCache.getInstance().getLoginStatus() != ctrip.business.cache.ApplicationCache.LoginStatusEnum.MemberLogin) {
					option = s[1];
				} else {
					option = s[0];
				}
				try {
					i = Integer.parseInt(option);
				} catch (Exception exception) {
					i = 2;
					exception.printStackTrace();
				}

			}
		}
		// The first match in list order wins. The list must be non-null, and each element must
		// have a non-null activityType, or getValue throws.
		Iterator<DispatchActivityModel> iterator = activities.iterator();
		DispatchActivityModel dispatchActivityModel;
		while (iterator.hasNext()) {
			dispatchActivityModel = iterator.next();
			if (dispatchActivityModel.activityType.getValue() == i)
				return dispatchActivityModel;
		}
		// Blank model with default field values, returned when nothing matched.
		return dispatchactivitymodel;
	}

	/**
	 * Scans the whole list without stopping, so when several entries share the type the last one
	 * is returned. Returns null when none match. Comparison is by identity, which holds for enum
	 * constants.
	 */
	public static DispatchActivityModel getDispatchActivityModelWithActivityType(EFlightDispatchActivityType eflightdispatchactivitytype, ArrayList<DispatchActivityModel> arraylist) {
		Iterator<DispatchActivityModel> iterator = arraylist.iterator();
		DispatchActivityModel dispatchactivitymodel = null;
		for (;iterator.hasNext();) {
			DispatchActivityModel dispatchactivitymodel1 = iterator.next();
			if (dispatchactivitymodel1.activityType == eflightdispatchactivitytype)
				dispatchactivitymodel = dispatchactivitymodel1;
		}
		return dispatchactivitymodel;
	}

	/**
	 * Builds a new one-element list holding CCARD on each call, so a caller may change the list
	 * without affecting later calls.
	 */
	public static ArrayList<SupportPayType> getIntlFlightPayType() {
		ArrayList<SupportPayType> arraylist = new ArrayList<SupportPayType>();
		arraylist.add(SupportPayType.CCARD);
		return arraylist;
	}

	/**
	 * Maps a pay-type name to the SupportPayType whose getName() equals it exactly, returning null
	 * for empty or unknown names. CASH is returned only when the login status is not
	 * NonMemberLogin. For a non-member session it yields null, so cash drops out of lists built by
	 * transPayTypeStringToNewList.
	 */
	private static SupportPayType getPaytypeByString(String s) {
		SupportPayType payEnum = null;
		if (StringUtil.isEmpty(s))
			return null;

		// equals is case-sensitive and nothing is trimmed. So the second part " ALPAY" of the text
		// "CCARD, ALPAY" matches no branch and gives null.
		if (s.equals(SupportPayType.CASH.getName())) {
			if (ApplicationCache.getInstance().getLoginStatus() != ctrip.business.cache.ApplicationCache.LoginStatusEnum.NonMemberLogin)
				payEnum = SupportPayType.CASH;
		} else if(s.equals(SupportPayType.ABPAY.getName()))
			payEnum = SupportPayType.ABPAY;
		else if(s.equals(SupportPayType.ALPAY.getName()))
			payEnum = SupportPayType.ALPAY;
		else if(s.equals(SupportPayType.BCPAY.getName()))
			payEnum = SupportPayType.BCPAY;
		else if(s.equals(SupportPayType.CBPAY.getName()))
			payEnum = SupportPayType.CBPAY;
		else if(s.equals(SupportPayType.CCARD.getName()))
			payEnum = SupportPayType.CCARD;
		else if(s.equals(SupportPayType.CMPAY.getName()))
			payEnum = SupportPayType.CMPAY;
		else if(s.equals(SupportPayType.CNPAY.getName()))
			payEnum = SupportPayType.CNPAY;
		else if(s.equals(SupportPayType.CTPAY.getName()))
			payEnum = SupportPayType.CTPAY;
		else if(s.equals(SupportPayType.IBPAY.getName()))
			payEnum = SupportPayType.IBPAY;
		else if(s.equals(SupportPayType.LAPAY.getName()))
			payEnum = SupportPayType.LAPAY;
		else if(s.equals(SupportPayType.LLPAY.getName()))
			payEnum = SupportPayType.LLPAY;
		else if(s.equals(SupportPayType.PAYPL.getName()))
			payEnum = SupportPayType.PAYPL;
		else if(s.equals(SupportPayType.PDPAY.getName()))
			payEnum = SupportPayType.PDPAY;
		else if(s.equals(SupportPayType.PSPAY.getName()))
			payEnum = SupportPayType.PSPAY;
		else if(s.equals(SupportPayType.TNPAY.getName()))
			payEnum = SupportPayType.TNPAY;

		return payEnum;
	}

	/**
	 * For each record, stores deliveryName under the string form of the mapped EFlightDeliveryType
	 * value. Only EMS and PJN records set flags. An EMS record copies its send fee, converts each
	 * payList entry to an activity, drops gift-card activities unless a member is logged in, and
	 * picks the default from the rest. A later EMS record overwrites the fee, list and default of
	 * an earlier one.
	 */
	public static DispatchImportContentModel initDefaultDispatchFromFlightList(ArrayList<FlightDefaultDeliveryInformationModel> arraylist) {
		DispatchImportContentModel dispatchimportcontentmodel = new DispatchImportContentModel();
		DispatchActivityModel dispatchactivitymodel ;
		ArrayList<DispatchActivityModel> ara;
		for (FlightDefaultDeliveryInformationModel flightdefaultdeliveryinformationmodel : arraylist) {
			// deliveryType must be non-null, because switching on a null enum throws. Types that
			// transDispatchTypeEnumFromBasicDeliveryType does not map all share the key of
			// EFlightDeliveryType.NULL. A later name for that key is passed after an earlier one.
			dispatchimportcontentmodel.setDipatchTypeNameForKey(
				String.valueOf(transDispatchTypeEnumFromBasicDeliveryType(flightdefaultdeliveryinformationmodel.deliveryType).getValue()),flightdefaultdeliveryinformationmodel.deliveryName);
			switch (flightdefaultdeliveryinformationmodel.deliveryType) {
			case EMS:
				dispatchimportcontentmodel.isSupportedForEMS = true;
				dispatchimportcontentmodel.sendFeeForEMS = flightdefaultdeliveryinformationmodel.extendInfoModel.sendFee;
				ara = new ArrayList<DispatchActivityModel>();
				for(FlightDeliveryPayInformationModel flightdeliverypayinformationmodel : flightdefaultdeliveryinformationmodel.extendInfoModel.payList) {
					dispatchactivitymodel = new DispatchActivityModel();
					dispatchactivitymodel.setViewModelWithServiceModel(flightdeliverypayinformationmodel);
					// The activity type is only known after setViewModelWithServiceModel has run,
					// so each entry is converted before the filter. A GIFTCARD_ACTIVITY survives
					// only for MemberLogin.
					if (dispatchactivitymodel.activityType != EFlightDispatchActivityType.GIFTCARD_ACTIVITY
							|| ApplicationCache.getInstance().getLoginStatus() == ctrip.business.cache.ApplicationCache.LoginStatusEnum.MemberLogin)
						ara.add(dispatchactivitymodel);
				}
				// The list is assigned even when empty, replacing whatever list the model held
				// before.
				dispatchimportcontentmodel.dispatchActivityList = ara;
				// With an empty list the default is left as the model set it, rather than replaced
				// by the blank model getDefaultDispatchActivity would return.
				if (ara.size() > 0)
					dispatchimportcontentmodel.defaultDispatchActivity = getDefaultDispatchActivity(flightdefaultdeliveryinformationmodel.extendInfoModel.defaultOption, ara);
				break;

			case PJN:
				dispatchimportcontentmodel.isSupportedForPJN = true;
				break;

			default:
				break;
			}

		}

		return dispatchimportcontentmodel;
	}

	/**
	 * Works like initDefaultDispatchFromFlightList: names, the EMS fee and activities, and the
	 * member-only gift-card filter. It also sets flags for PJS and for AIR. AIR counts as
	 * supported only when the record has at least one site, and those sites are handed to the
	 * model for conversion.
	 */
	public static DispatchImportContentModel initDispatchDataFromFlightList(ArrayList<FlightDeliveryInformationV2Model> arraylist) {
		DispatchImportContentModel dispatchimportcontentmodel = new DispatchImportContentModel();
		DispatchActivityModel dispatchactivitymodel ;
		ArrayList<DispatchActivityModel> ara;
		for (FlightDeliveryInformationV2Model flightdeliveryinformationv2model : arraylist) {
			dispatchimportcontentmodel.setDipatchTypeNameForKey(
				String.valueOf(transDispatchTypeEnumFromBasicDeliveryType(flightdeliveryinformationv2model.deliveryType).getValue()),flightdeliveryinformationv2model.deliveryName);
			switch (flightdeliveryinformationv2model.deliveryType) {
			case EMS:
				dispatchimportcontentmodel.isSupportedForEMS = true;
				dispatchimportcontentmodel.sendFeeForEMS = flightdeliveryinformationv2model.extendInfoModel.sendFee;
				ara = new ArrayList<DispatchActivityModel>();
				for(FlightDeliveryPayInformationModel flightdeliverypayinformationmodel : flightdeliveryinformationv2model.extendInfoModel.payList) {
					dispatchactivitymodel = new DispatchActivityModel();
					dispatchactivitymodel.setViewModelWithServiceModel(flightdeliverypayinformationmodel);
					if (dispatchactivitymodel.activityType != EFlightDispatchActivityType.GIFTCARD_ACTIVITY
							|| ApplicationCache.getInstance().getLoginStatus() == ctrip.business.cache.ApplicationCache.LoginStatusEnum.MemberLogin)
						ara.add(dispatchactivitymodel);
				}
				dispatchimportcontentmodel.dispatchActivityList = ara;
				if (ara.size() > 0)
					dispatchimportcontentmodel.defaultDispatchActivity = getDefaultDispatchActivity(flightdeliveryinformationv2model.extendInfoModel.defaultOption, ara);
				break;

			case PJN:
				dispatchimportcontentmodel.isSupportedForPJN = true;
				break;

			case PJS:
				dispatchimportcontentmodel.isSupportedForPJS = true;
				break;

			case AIR:
				// siteList must be non-null. An empty list leaves isSupportedForAIR false but the
				// AIR name is still stored above.
				if (!flightdeliveryinformationv2model.siteList.isEmpty()) {
					dispatchimportcontentmodel.isSupportedForAIR = true;
					dispatchimportcontentmodel.transDeliverySiteV2ModelToDispatchAddressModel(flightdeliveryinformationv2model.siteList);
				}
				break;

			default:
				break;
			}

		}

		return dispatchimportcontentmodel;
	}

	/**
	 * Same steps as initDispatchDataFromFlightList except that AIR records get no branch. An AIR
	 * entry here only contributes its name and never sets isSupportedForAIR.
	 */
	public static DispatchImportContentModel initDispatchDataFromIntlFlightList(ArrayList<FlightIntlDeliveryInformationModel> arraylist) {
		DispatchImportContentModel dispatchimportcontentmodel = new DispatchImportContentModel();
		DispatchActivityModel dispatchactivitymodel ;
		ArrayList<DispatchActivityModel> ara;
		for (FlightIntlDeliveryInformationModel flightintldeliveryinformationmodel : arraylist) {
			dispatchimportcontentmodel.setDipatchTypeNameForKey(
				String.valueOf(transDispatchTypeEnumFromBasicDeliveryType(flightintldeliveryinformationmodel.deliveryType).getValue()),flightintldeliveryinformationmodel.deliveryName);
			switch (flightintldeliveryinformationmodel.deliveryType) {
			case EMS:
				dispatchimportcontentmodel.isSupportedForEMS = true;
				dispatchimportcontentmodel.sendFeeForEMS = flightintldeliveryinformationmodel.extendInfoModel.sendFee;
				ara = new ArrayList<DispatchActivityModel>();
				for(FlightDeliveryPayInformationModel flightdeliverypayinformationmodel : flightintldeliveryinformationmodel.extendInfoModel.payList) {
					dispatchactivitymodel = new DispatchActivityModel();
					dispatchactivitymodel.setViewModelWithServiceModel(flightdeliverypayinformationmodel);
					if (dispatchactivitymodel.activityType != EFlightDispatchActivityType.GIFTCARD_ACTIVITY
							|| ApplicationCache.getInstance().getLoginStatus() == ctrip.business.cache.ApplicationCache.LoginStatusEnum.MemberLogin)
						ara.add(dispatchactivitymodel);
				}
				dispatchimportcontentmodel.dispatchActivityList = ara;
				if (ara.size() > 0)
					dispatchimportcontentmodel.defaultDispatchActivity = getDefaultDispatchActivity(flightintldeliveryinformationmodel.extendInfoModel.defaultOption, ara);
				break;

			case PJN:
				dispatchimportcontentmodel.isSupportedForPJN = true;
				break;

			case PJS:
				dispatchimportcontentmodel.isSupportedForPJS = true;
				break;

			default:
				break;
			}

		}

		return dispatchimportcontentmodel;
	}

	/**
	 * Reads deliveryEType rather than deliveryType, stores no names and builds no activity list.
	 * EMS copies sendTicketFee as the send fee. SND and GET are marked supported only when their
	 * address list is non-empty. The list is first converted through
	 * transDeliveryAddressItemFromSelfGuidAddressItemList, which drops null sites.
	 */
	public static DispatchImportContentModel initDispatchDataFromselfGuardList(ArrayList<DeliveryTypeInformationModel> arraylist) {
		DispatchImportContentModel dispatchimportcontentmodel = new DispatchImportContentModel();
		for (DeliveryTypeInformationModel deliverytypeinformationmodel : arraylist) {
			switch (deliverytypeinformationmodel.deliveryEType) {
			case EMS:
				dispatchimportcontentmodel.isSupportedForEMS = true;
				dispatchimportcontentmodel.sendFeeForEMS = deliverytypeinformationmodel.sendTicketFee;
				break;

			case SND:
				// A null or empty list leaves isSupportedForSND false and hands nothing to the
				// model.
				if (deliverytypeinformationmodel.deliveryAddressList != null && deliverytypeinformationmodel.deliveryAddressList.size() > 0) {
					dispatchimportcontentmodel.isSupportedForSND = true;
					dispatchimportcontentmodel.transFatherToChildForSND(transDeliveryAddressItemFromSelfGuidAddressItemList(deliverytypeinformationmodel.deliveryAddressList));
				}
				break;

			case GET:
				// Same null-or-empty guard as SND, here for the GET flag and address transfer.
				if (deliverytypeinformationmodel.deliveryAddressList != null && deliverytypeinformationmodel.deliveryAddressList.size() > 0) {
					dispatchimportcontentmodel.isSupportedForGET = true;
					dispatchimportcontentmodel.transFatherToChildForGet(transDeliveryAddressItemFromSelfGuidAddressItemList(deliverytypeinformationmodel.deliveryAddressList));
				}
				break;

			default:
				break;
			}
		}

		return dispatchimportcontentmodel;
	}

	/**
	 * Adds one activity per EMS record, so the list length equals the number of EMS records. When
	 * payType is 1 the activity becomes GRADE_ACTIVITY holding payAmount. Any other payType adds a
	 * blank activity. add is called directly on the model's list, so the model must create that
	 * list itself.
	 */
	public static DispatchModifyImportModel initDispatchModifyDataFromFlightList(ArrayList<FlightOrderDeliveryInformationModel> arraylist) {
		DispatchModifyImportModel dispatchmodifyimportmodel = new DispatchModifyImportModel();
		DispatchActivityModel dispatchactivitymodel ;
		for (FlightOrderDeliveryInformationModel flightorderdeliveryinformationmodel : arraylist) {
			dispatchmodifyimportmodel.setDipatchTypeNameForKey(
				String.valueOf(transDispatchTypeEnumFromBasicDeliveryType(flightorderdeliveryinformationmodel.deliveryType).getValue()),flightorderdeliveryinformationmodel.deliveryName);
			if (flightorderdeliveryinformationmodel.deliveryType == BasicDeliveryTypeEnum.EMS){
				dispatchmodifyimportmodel.isSupportedForEMS = true;
				dispatchactivitymodel = new DispatchActivityModel();
				// extendInfoModel must be non-null on every EMS record, or this read throws.
				if (flightorderdeliveryinformationmodel.extendInfoModel.payType == 1) {
					dispatchactivitymodel.activityType = EFlightDispatchActivityType.GRADE_ACTIVITY;
					dispatchactivitymodel.activityValue = flightorderdeliveryinformationmodel.extendInfoModel.payAmount;
				}
				dispatchmodifyimportmodel.dispatchActivityList.add(dispatchactivitymodel);
			}
		}

		return dispatchmodifyimportmodel;
	}

	/**
	 * Same body as initDispatchModifyDataFromFlightList, so the same input gives the same output
	 * from either method.
	 */
	public static DispatchModifyImportModel initDispatchModifyDataFromGlobalFlightList(ArrayList<FlightOrderDeliveryInformationModel> arraylist) {
		DispatchModifyImportModel dispatchmodifyimportmodel = new DispatchModifyImportModel();
		DispatchActivityModel dispatchactivitymodel ;
		for (FlightOrderDeliveryInformationModel flightorderdeliveryinformationmodel : arraylist) {
			dispatchmodifyimportmodel.setDipatchTypeNameForKey(
				String.valueOf(transDispatchTypeEnumFromBasicDeliveryType(flightorderdeliveryinformationmodel.deliveryType).getValue()),flightorderdeliveryinformationmodel.deliveryName);
			if (flightorderdeliveryinformationmodel.deliveryType == BasicDeliveryTypeEnum.EMS){
				dispatchmodifyimportmodel.isSupportedForEMS = true;
				dispatchactivitymodel = new DispatchActivityModel();
				if (flightorderdeliveryinformationmodel.extendInfoModel.payType == 1) {
					dispatchactivitymodel.activityType = EFlightDispatchActivityType.GRADE_ACTIVITY;
					dispatchactivitymodel.activityValue = flightorderdeliveryinformationmodel.extendInfoModel.payAmount;
				}
				dispatchmodifyimportmodel.dispatchActivityList.add(dispatchactivitymodel);
			}
		}

		return dispatchmodifyimportmodel;
	}

	/**
	 * When flag is true, the fee is the fixed prefix followed by "0" and the description is empty,
	 * whatever the price. Otherwise, with a positive priceValue, the fee is the prefix plus
	 * getPriceValueForDisplay(). The description embeds the gift-card activity's value when one
	 * exists with a value above 0. A zero or negative price gives an empty map. Example: flag
	 * false, priceValue 20 and a gift-card value of 10 put 10 into the description text.
	 */
	public static HashMap<String, String> processExpressNameWithActivityModelList(ArrayList<DispatchActivityModel> arraylist, PriceType pricetype, String s, boolean flag) {
		HashMap<String, String> hashmap = new HashMap<String, String>();
		if (flag) {
			hashmap.put(DISPATCH_NAME, s);
			hashmap.put(DISPATCH_FEE, (new StringBuilder("\uFFE5")).append("0").toString());
			hashmap.put(DISPATCH_DESC, "");
		} else
		if (pricetype.priceValue > 0) {
			DispatchActivityModel dispatchactivitymodel = getDispatchActivityModelWithActivityType(EFlightDispatchActivityType.GIFTCARD_ACTIVITY, arraylist);
			if (dispatchactivitymodel != null && dispatchactivitymodel.activityValue > 0) {
				hashmap.put(DISPATCH_NAME, s);
				hashmap.put(DISPATCH_FEE, (new StringBuilder("\uFFE5")).append(pricetype.getPriceValueForDisplay()).toString());
				hashmap.put(DISPATCH_DESC, (new StringBuilder("(\u53EF\u83B7\u8D60\uFFE5")).append(dispatchactivitymodel.activityValue).append("\u793C\u54C1\u5361)").toString());
			} else {
				hashmap.put(DISPATCH_NAME, s);
				hashmap.put(DISPATCH_FEE, (new StringBuilder("\uFFE5")).append(pricetype.getPriceValueForDisplay()).toString());
				hashmap.put(DISPATCH_DESC, "");
			}
		}
		return hashmap;
	}

	/**
	 * The fee is always the empty string here. A true flag gives a fixed description. Otherwise
	 * the description wraps the GRADE_ACTIVITY value in fixed text, for example "(" then 500 then
	 * the suffix for a value of 500. A missing activity or a value of 0 or less gives an empty
	 * map.
	 */
	public static HashMap<String, String> processGradeDeducationNameWithActivityModelList(ArrayList<DispatchActivityModel> arraylist, String s, boolean flag) {
		HashMap<String, String> hashmap = new HashMap<String, String>();
		if (flag) {
			hashmap.put(DISPATCH_NAME, s);
			hashmap.put(DISPATCH_FEE, "");
			hashmap.put(DISPATCH_DESC, "(\u672C\u6B21\u51CF\u514D)");
		} else {
			DispatchActivityModel dispatchactivitymodel = getDispatchActivityModelWithActivityType(EFlightDispatchActivityType.GRADE_ACTIVITY, arraylist);
			if (dispatchactivitymodel != null && dispatchactivitymodel.activityValue > 0) {
				hashmap.put(DISPATCH_NAME, s);
				hashmap.put(DISPATCH_FEE, "");
				hashmap.put(DISPATCH_DESC, (new StringBuilder("(")).append(dispatchactivitymodel.activityValue).append("\u79EF\u5206)").toString());
			}
		}
		return hashmap;
	}

	/**
	 * Maps the six local delivery types to their BasicDeliveryTypeEnum counterparts and anything
	 * else to BasicDeliveryTypeEnum.NULL, never to null. It reverses
	 * transDispatchTypeEnumFromBasicDeliveryType for those six. A null argument throws from the
	 * switch.
	 */
	public static BasicDeliveryTypeEnum transBasicDeliveryTypeFromLocalDeliveryType(EFlightDeliveryType eflightdeliverytype) {
		BasicDeliveryTypeEnum basicdeliverytypeenum = BasicDeliveryTypeEnum.NULL;
		switch (eflightdeliverytype) {
		case eAirportGet:
			basicdeliverytypeenum = BasicDeliveryTypeEnum.AIR;
			break;
		case eExpress:
			basicdeliverytypeenum = BasicDeliveryTypeEnum.EMS;
			break;
		case eCityGet:
			basicdeliverytypeenum = BasicDeliveryTypeEnum.GET;
			break;
		case eNotNeedExpenseAccount:
			basicdeliverytypeenum = BasicDeliveryTypeEnum.PJN;
			break;
		case eDelivery:
			basicdeliverytypeenum = BasicDeliveryTypeEnum.PJS;
			break;
		case eCitySend:
			basicdeliverytypeenum = BasicDeliveryTypeEnum.SND;
			break;
		default:
			break;
		}

		return basicdeliverytypeenum;
	}

	/**
	 * Only Credit and Traval have counterparts. Every other value gives null, and a null argument
	 * throws from the switch. It reverses transSupporPayToBasicPayTypeEnum.
	 */
	public static SupportPayType transBasicPayTypeEnumToSupporPay(BasicPayTypeEnum basicpaytypeenum) {
		SupportPayType supportpaytype = null;
		switch(basicpaytypeenum) {
		case Credit:
			supportpaytype = SupportPayType.CCARD;
			break;
		case Traval:
			supportpaytype = SupportPayType.Traval;
			break;
		default:
			break;
		}
		return supportpaytype;
	}

	/**
	 * Same six-way mapping as transBasicDeliveryTypeFromLocalDeliveryType but into
	 * DeliveryTypeEnum. Unmapped values give DeliveryTypeEnum.NULL rather than null.
	 */
	public static DeliveryTypeEnum transBusinessDeliveryEnumFromLocalDeliveryType(EFlightDeliveryType eflightdeliverytype) {
		DeliveryTypeEnum deliverytypeenum = DeliveryTypeEnum.NULL;
		switch (eflightdeliverytype) {
		case eAirportGet:
			deliverytypeenum = DeliveryTypeEnum.AIR;
			break;
		case eExpress:
			deliverytypeenum = DeliveryTypeEnum.EMS;
			break;
		case eCityGet:
			deliverytypeenum = DeliveryTypeEnum.GET;
			break;
		case eNotNeedExpenseAccount:
			deliverytypeenum = DeliveryTypeEnum.PJN;
			break;
		case eDelivery:
			deliverytypeenum = DeliveryTypeEnum.PJS;
			break;
		case eCitySend:
			deliverytypeenum = DeliveryTypeEnum.SND;
			break;
		default:
			break;
		}

		return deliverytypeenum;
	}

	/**
	 * Converts each site in order and skips null sites, because the converter returns null for
	 * them. The list itself must be non-null.
	 */
	public static ArrayList<FlightDeliveryAddressItemModel> transDeliveryAddressItemFromSelfGuidAddressItemList(ArrayList<BasicDeliverySiteModel> arraylist) {
		ArrayList<FlightDeliveryAddressItemModel> flightdeliveryaddressitemmodel = new ArrayList<FlightDeliveryAddressItemModel>();
		FlightDeliveryAddressItemModel flightdeliveryaddressitemmodel1;
		for (BasicDeliverySiteModel basicdeliverysitemodel : arraylist) {
			flightdeliveryaddressitemmodel1 = transDispatchTypeEnumFromSelfGuidByBasicDeliverySiteModel(basicdeliverysitemodel);
			if (flightdeliveryaddressitemmodel1 != null)
				flightdeliveryaddressitemmodel.add(flightdeliveryaddressitemmodel1);
		}

		return flightdeliveryaddressitemmodel;
	}

	/**
	 * Maps the six BasicDeliveryTypeEnum values to local types. Any other value gives
	 * EFlightDeliveryType.NULL, which is why the init methods can always call getValue on the
	 * result.
	 */
	public static EFlightDeliveryType transDispatchTypeEnumFromBasicDeliveryType(BasicDeliveryTypeEnum basicdeliverytypeenum) {
		EFlightDeliveryType dispatchenumtype = EFlightDeliveryType.NULL;
		switch (basicdeliverytypeenum) {
		case EMS:
			dispatchenumtype = EFlightDeliveryType.eExpress;
			break;
		case PJN:
			dispatchenumtype = EFlightDeliveryType.eNotNeedExpenseAccount;
			break;
		case PJS:
			dispatchenumtype = EFlightDeliveryType.eDelivery;
			break;
		case AIR:
			dispatchenumtype = EFlightDeliveryType.eAirportGet;
			break;
		case SND:
			dispatchenumtype = EFlightDeliveryType.eCitySend;
			break;
		case GET:
			dispatchenumtype = EFlightDeliveryType.eCityGet;
			break;
		default:
			break;
		}

		return dispatchenumtype;
	}

	/**
	 * Same six values as transBusinessDeliveryEnumFromLocalDeliveryType targets. Unlike that
	 * method, anything else returns null, so callers must check the result.
	 */
	public static DeliveryTypeEnum transDispatchTypeEnumFromSelfGuid(BasicDeliveryTypeEnum basicdeliverytypeenum) {
		DeliveryTypeEnum deliverytypeenum = null;
		switch (basicdeliverytypeenum) {
		case EMS:
			deliverytypeenum = DeliveryTypeEnum.EMS;
			break;
		case PJN:
			deliverytypeenum = DeliveryTypeEnum.PJN;
			break;
		case PJS:
			deliverytypeenum = DeliveryTypeEnum.PJS;
			break;
		case AIR:
			deliverytypeenum = DeliveryTypeEnum.AIR;
			break;
		case SND:
			deliverytypeenum = DeliveryTypeEnum.SND;
			break;
		case GET:
			deliverytypeenum = DeliveryTypeEnum.GET;
			break;
		default:
			break;
		}

		return deliverytypeenum;
	}

	/**
	 * Copies each site field into a new address item, with statusBitMap going to flag. A null site
	 * gives null.
	 */
	public static FlightDeliveryAddressItemModel transDispatchTypeEnumFromSelfGuidByBasicDeliverySiteModel(BasicDeliverySiteModel basicdeliverysitemodel) {
		FlightDeliveryAddressItemModel flightdeliveryaddressitemmodel = null;
		if (basicdeliverysitemodel != null) {
			flightdeliveryaddressitemmodel = new FlightDeliveryAddressItemModel();
			flightdeliveryaddressitemmodel.addressId = basicdeliverysitemodel.addressID;
			flightdeliveryaddressitemmodel.addressName = basicdeliverysitemodel.addressName;
			flightdeliveryaddressitemmodel.airportCode = basicdeliverysitemodel.airportCode;
			flightdeliveryaddressitemmodel.cantonId = basicdeliverysitemodel.cantonID;
			flightdeliveryaddressitemmodel.sendRule = basicdeliverysitemodel.sendRule;
			flightdeliveryaddressitemmodel.sendSite = basicdeliverysitemodel.sendSite;
			// The fee is written into the item's existing sendTicketFee object, so the constructor
			// must have created it.
			flightdeliveryaddressitemmodel.sendTicketFee.priceValue = basicdeliverysitemodel.sendTicketFee;
			flightdeliveryaddressitemmodel.workEndTime = basicdeliverysitemodel.workEndTime;
			flightdeliveryaddressitemmodel.workStartTime = basicdeliverysitemodel.workStartTime;
			flightdeliveryaddressitemmodel.flag = basicdeliverysitemodel.statusBitMap;
		}
		return flightdeliveryaddressitemmodel;
	}

	/**
	 * Pre-pay types come first, then bank types, each in array order. Entries with no
	 * SupportPayType are skipped and duplicates are kept. Either array may be null or empty.
	 * Example: [CASH] and [ALPAY] give [CASH, ALPAY].
	 */
	public static ArrayList<SupportPayType> transNormalPayListToNewList(PrePayTypeEnum propaytypeenum[], PayBankTypeEnum paybanktypeenum[]) {
		ArrayList<SupportPayType> arraylist = new ArrayList<SupportPayType>();
		if (propaytypeenum != null && propaytypeenum.length > 0) {
			for (int i = 0; i < propaytypeenum.length; i++) {
				SupportPayType supportpaytype = transNormalPayToSupportType(propaytypeenum[i]);
				if (supportpaytype != null)
					arraylist.add(supportpaytype);
			}

		}
		if (paybanktypeenum != null && paybanktypeenum.length > 0) {
			for (int j = 0; j < paybanktypeenum.length; j++) {
				SupportPayType supportpaytype1 = transNormalThirdToSupportType(paybanktypeenum[j]);
				if (supportpaytype1 != null)
					arraylist.add(supportpaytype1);
			}

		}
		return arraylist;
	}

	/**
	 * Only CASH and CCARD map. Null and every other value give null, and the else pairs with the
	 * inner if.
	 */
	public static SupportPayType transNormalPayToSupportType(PrePayTypeEnum propaytypeenum) {
		if (propaytypeenum != null)
			if (propaytypeenum == PrePayTypeEnum.CASH)
				return SupportPayType.CASH;
			else
			if (propaytypeenum == PrePayTypeEnum.CCARD)
				return SupportPayType.CCARD;
		return null;
	}

	/**
	 * Each of the fourteen bank types maps to the SupportPayType of the same name. Null or any
	 * other value gives null.
	 */
	public static SupportPayType transNormalThirdToSupportType(PayBankTypeEnum paybanktypeenum) {
		if (paybanktypeenum != null)
			switch (paybanktypeenum) {
			case ABPAY:
				return SupportPayType.ABPAY;
			case ALPAY:
				return SupportPayType.ALPAY;
			case BCPAY:
				return SupportPayType.BCPAY;
			case CBPAY:
				return SupportPayType.CBPAY;
			case CMPAY:
				return SupportPayType.CMPAY;
			case CNPAY:
				return SupportPayType.CNPAY;
			case CTPAY:
				return SupportPayType.CTPAY;
			case IBPAY:
				return SupportPayType.IBPAY;
			case LAPAY:
				return SupportPayType.LAPAY;
			case LLPAY:
				return SupportPayType.LLPAY;
			case PAYPL:
				return SupportPayType.PAYPL;
			case PDPAY:
				return SupportPayType.PDPAY;
			case PSPAY:
				return SupportPayType.PSPAY;
			case TNPAY:
				return SupportPayType.TNPAY;
			default:
				return null;
			}
		return null;
	}

	/**
	 * Returns an empty list for empty input. Otherwise it splits on commas and keeps each part
	 * that getPaytypeByString recognises. Example: "CASH,CCARD" gives [CASH, CCARD] for a member
	 * and [CCARD] under NonMemberLogin.
	 */
	public static ArrayList<SupportPayType> transPayTypeStringToNewList(String s) {
		ArrayList<SupportPayType> arraylist = new ArrayList<SupportPayType>();
		if (StringUtil.isEmpty(s))
			return arraylist;
		String as[] = s.split(",");
		// A string made only of commas, such as ",", splits into zero parts because trailing empty
		// strings are dropped. Such input reaches this check with length 0.
		if (as.length > 0) {
			for (int i = 0; i < as.length; i++) {
				SupportPayType supportpaytype = getPaytypeByString(as[i]);
				if (supportpaytype != null)
					arraylist.add(supportpaytype);
			}

		}
		return arraylist;
	}

	/**
	 * Skips sites whose name contains the fixed marker text and builds an address model for each
	 * other site. The fee comes from the site's extendInfoModel, and addressNameOrigin keeps the
	 * name without the time suffix.
	 */
	public static ArrayList<DispatchAddressModel> transSiteListToDispatchAddressListForSND(ArrayList<BasicDeliverySiteV2Model> arraylist) {
		ArrayList<DispatchAddressModel> arraylist1 = new ArrayList<DispatchAddressModel>();

		for(BasicDeliverySiteV2Model model : arraylist) {
			if(model.siteName.contains("未开通")) 			
				continue;
			else
			{
				// Only one zero is prepended, so "930" becomes "0930" but "30" becomes "030". The
				// padded values are written back into the caller's site models.
				if(model.workStartTime.length() < 4)
					model.workStartTime = (new StringBuilder("0")).append(model.workStartTime).toString();
				if(model.workEndTime.length() < 4)
					model.workEndTime = (new StringBuilder("0")).append(model.workEndTime).toString();

				DispatchAddressModel dispatchAddressModel = new DispatchAddressModel();
				// siteID must be numeric. A value such as "" or "A1" throws NumberFormatException
				// and stops the whole conversion.
				dispatchAddressModel.cantonId = Integer.parseInt(model.siteID);
				dispatchAddressModel.addressNameOrigin = model.siteName;
				dispatchAddressModel.addressName = model.siteName;
				dispatchAddressModel.workStartTime = model.workStartTime;
				dispatchAddressModel.workEndTime = model.workEndTime;
				dispatchAddressModel.sendTicketFee = model.extendInfoModel.sendFee;
				// The time suffix is skipped only when both times are "0000". Start "0000" with
				// end "2359" still gets the suffix, with each time passed to StringUtil.insert to
				// place ':' at position 2.
				if(!"0000".equals(dispatchAddressModel.workStartTime) || !"0000".equals(dispatchAddressModel.workEndTime))
					dispatchAddressModel.addressName = (new StringBuilder(String.valueOf(dispatchAddressModel.addressName))).append("(").append(StringUtil.insert(dispatchAddressModel.workStartTime, ":", 2)).append("-").append(StringUtil.insert(dispatchAddressModel.workEndTime, ":", 2)).append(")").toString();
				arraylist1.add(dispatchAddressModel);
			}
		}

		return arraylist1;
	}

	/**
	 * Traval and CCARD map to Traval and Credit, and anything else gives null. A null argument
	 * throws from the switch.
	 */
	public static BasicPayTypeEnum transSupporPayToBasicPayTypeEnum(SupportPayType supporpaytype) {
		BasicPayTypeEnum basicpaytypeenum = null;
		switch (supporpaytype) {
		case Traval:
			basicpaytypeenum = BasicPayTypeEnum.Traval;
			break;
		case CCARD:
			basicpaytypeenum = BasicPayTypeEnum.Credit;
			break;
		default:
			break;
		}
		return basicpaytypeenum;
	}

	/**
	 * Reverses transNormalPayToSupportType: only CASH and CCARD map, and null or other values give
	 * null.
	 */
	public static PrePayTypeEnum transSupportPayTypeToPayType(SupportPayType supporpaytype) {
		if (supporpaytype != null)
			if (supporpaytype == SupportPayType.CASH)
				return PrePayTypeEnum.CASH;
			else
			if (supporpaytype == SupportPayType.CCARD)
				return PrePayTypeEnum.CCARD;
		return null;
	}

	/**
	 * Reverses transNormalThirdToSupportType for the fourteen bank pay types. CASH, CCARD, Traval,
	 * any other value and null all give null.
	 */
	public static PayBankTypeEnum transSupportPayTypeToThirdPayType(SupportPayType supporpaytype) {
		if (supporpaytype != null)
			switch (supporpaytype) {
			case ABPAY:
				return PayBankTypeEnum.ABPAY;
			case ALPAY:
				return PayBankTypeEnum.ALPAY;
			case BCPAY:
				return PayBankTypeEnum.BCPAY;
			case CBPAY:
				return PayBankTypeEnum.CBPAY;
			case CMPAY:
				return PayBankTypeEnum.CMPAY;
			case CNPAY:
				return PayBankTypeEnum.CNPAY;
			case CTPAY:
				return PayBankTypeEnum.CTPAY;
			case IBPAY:
				return PayBankTypeEnum.IBPAY;
			case LAPAY:
				return PayBankTypeEnum.LAPAY;
			case LLPAY:
				return PayBankTypeEnum.LLPAY;
			case PAYPL:
				return PayBankTypeEnum.PAYPL;
			case PDPAY:
				return PayBankTypeEnum.PDPAY;
			case PSPAY:
				return PayBankTypeEnum.PSPAY;
			case TNPAY:
				return PayBankTypeEnum.TNPAY;
			default:
				break;
			}
		return null;
	}
}
