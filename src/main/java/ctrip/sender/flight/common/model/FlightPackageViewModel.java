/*
 * Turns one of three package service models (domestic, international, international detail) into a
 * single add-on product view model for the booking flow. setViewModelFromServiceModel checks the
 * bean's runtime type, maps that model's own package-type enum onto FlightPackageTypeEnum, and
 * copies name, ID, price, URL and the minimum purchase count. The constructor defaults are what
 * remain for any field a given branch does not fill, so callers should start from a fresh instance
 * or expect earlier values to persist.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.BasicPackageTypeEnum;
import ctrip.business.enumclass.FlightInlandDetailPackageTypeEnum;
import ctrip.business.enumclass.FlightIntlPackageTypeEnum;
import ctrip.business.flight.model.FlightInlandPackageInformationModel;
import ctrip.business.flight.model.FlightInlandPassengerSaleInformationModel;
import ctrip.business.flightCommon.model.FlightIntlPackageInformationModel;
import ctrip.business.flightCommon.model.FlightIntlPassengerSaleInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.intFlight.model.FlightIntlDetailPackageInformationModel;
import ctrip.enumclass.FlightPackageTypeEnum;

/**
 * 机票附加产品ViewModel
 * 
 *
 */
public class FlightPackageViewModel extends ViewModel {

	/**
	 * 产品类型
	 */
	public FlightPackageTypeEnum packageType;
	
	/**
	 * 产品子类型
	 */
	public int packageSubType;
	
	/**
	 * 产品名称
	 */
	public String packageName;
	
	/**
	 * 产品短名称
	 */
	public String packageShortName;
	
	/**
	 * 产品ID
	 */
	public String packageID;
	
	/**
	 * 最小购买数量
	 */
	public int minCount;
	
	/**
	 * 价格
	 */
	public PriceType price;
	
	/**
	 * 产品卖点链接
	 */
	public String packageDescriptionURL;
	
	/**
	 * 搜索通过带入的默认产品
	 */
	public boolean isDefaultBuy ;
	
	/**
	 * 产品备注信息
	 */
	public String remark;
	
	/**
	 * 用户是否选择购买
	 */
	public boolean isSelectBuy;
	
	/**
	 * Defaults mark the product as type NONE, not bought and not preselected, with empty text and
	 * a zero-valued price.
	 */
	public FlightPackageViewModel() {
		packageType = FlightPackageTypeEnum.FLIGHT_PACKAGE_NONE;
		packageSubType = 0;
		packageName = "";
		packageShortName = "";
		packageID = "";
		minCount = 0;
		price = new PriceType();
		packageDescriptionURL = "";
		isDefaultBuy = false;
		isSelectBuy = false;
		remark = "";
	}

	/**
	 * A bean of any other type, or one whose basicInfoModel is null, leaves every field unchanged.
	 */
	public void setViewModelFromServiceModel(CtripBusinessBean model) {
		if(model instanceof FlightInlandPackageInformationModel){
			FlightInlandPackageInformationModel temp = (FlightInlandPackageInformationModel)model;
			if(temp.basicInfoModel != null){
				// Only six domestic types are mapped; any other value keeps the current
				// packageType, which is FLIGHT_PACKAGE_NONE on a fresh instance.
				if(temp.basicInfoModel.packageType == FlightInlandDetailPackageTypeEnum.Insurance)
					packageType = FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE;
				else if(temp.basicInfoModel.packageType == FlightInlandDetailPackageTypeEnum.Coupon)
					packageType = FlightPackageTypeEnum.FLIGHT_PACKAGE_GIFTCARD;
				else if(temp.basicInfoModel.packageType == FlightInlandDetailPackageTypeEnum.DelayInsurance)
					packageType = FlightPackageTypeEnum.FLIGHT_PACKAGE_DELAYINSURANCE;
				else if(temp.basicInfoModel.packageType == FlightInlandDetailPackageTypeEnum.RentCarCoupons)
					packageType = FlightPackageTypeEnum.FLIGHT_PACKAGE_TICKET;
				else if(temp.basicInfoModel.packageType == FlightInlandDetailPackageTypeEnum.TravelCoupons)//旅游券
					packageType = FlightPackageTypeEnum.FLIGHT_PACKAGE_TRAVELCOUPON;
				else if(temp.basicInfoModel.packageType==FlightInlandDetailPackageTypeEnum.Insurance30)
					packageType = FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE30;
				packageSubType = temp.basicInfoModel.packageSubType;
				packageName = temp.basicInfoModel.packageName;
				packageShortName = temp.basicInfoModel.packageShortName;
				packageID = temp.basicInfoModel.packageID;
				// The price is assigned by reference, so this view model and the service model
				// share the same PriceType object.
				price = temp.price;
				remark = temp.basicInfoModel.packageRemark;
				packageDescriptionURL = temp.basicInfoModel.packageDescriptionURL;
				
				// The minimum count comes only from the first passenger policy; a null or empty
				// list, or a null first entry, keeps the current minCount (0 by default).
				if(temp.salePolicyInfoModel.passengerPolicyList != null && temp.salePolicyInfoModel.passengerPolicyList.size() > 0){
					FlightInlandPassengerSaleInformationModel passengerSaleInformationModel = temp.salePolicyInfoModel.passengerPolicyList.get(0);
					if(passengerSaleInformationModel != null){
						minCount = passengerSaleInformationModel.minCount;
					}
				}
			}
		}
		else if(model instanceof FlightIntlPackageInformationModel){//国际产品
			// International packages map just Insurance and Coupon; other types keep the current
			// packageType.
			FlightIntlPackageInformationModel temp = (FlightIntlPackageInformationModel)model;
			if(temp.basicInfoModel != null){
				if(temp.basicInfoModel.packageType == BasicPackageTypeEnum.Insurance)
					packageType = FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE;
				else if(temp.basicInfoModel.packageType == BasicPackageTypeEnum.Coupon)
					packageType = FlightPackageTypeEnum.FLIGHT_PACKAGE_GIFTCARD;
				// Unlike the domestic branch, packageShortName and remark are not copied here, so
				// they keep their current values.
				packageSubType = temp.basicInfoModel.packageSubType;
				packageName = temp.basicInfoModel.packageName;
				packageID = temp.basicInfoModel.packageID;
				price = temp.price;
				packageDescriptionURL = temp.basicInfoModel.packageDescriptionURL;
				
				if(temp.salePolicyInfoModel.passengerPolicyList != null && temp.salePolicyInfoModel.passengerPolicyList.size() > 0){
					FlightIntlPassengerSaleInformationModel passengerSaleInformationModel = temp.salePolicyInfoModel.passengerPolicyList.get(0);
					if(passengerSaleInformationModel != null){
						minCount = passengerSaleInformationModel.minCount;
					}
				}
			}
		}
		//国际详细产品
		else if (model instanceof FlightIntlDetailPackageInformationModel) {
			// The detail model maps Insurance, Coupon and TravelCoupons. As in the international
			// branch, the short name and remark are left untouched.
			FlightIntlDetailPackageInformationModel temp = (FlightIntlDetailPackageInformationModel) model;
			if (temp.basicInfoModel != null) {
				if (temp.basicInfoModel.packageType == FlightIntlPackageTypeEnum.Insurance) {
					packageType = FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE;
				} else if (temp.basicInfoModel.packageType == FlightIntlPackageTypeEnum.Coupon) {
					packageType = FlightPackageTypeEnum.FLIGHT_PACKAGE_GIFTCARD;
				} else if (temp.basicInfoModel.packageType == FlightIntlPackageTypeEnum.TravelCoupons) {// 旅游券
					packageType = FlightPackageTypeEnum.FLIGHT_PACKAGE_TRAVELCOUPON;
				}
				packageSubType = temp.basicInfoModel.packageSubType;
				packageName = temp.basicInfoModel.packageName;
				packageID = temp.basicInfoModel.packageID;
				price = temp.price;
				packageDescriptionURL = temp.basicInfoModel.packageDescriptionURL;

				// As in the other branches, only the first passenger policy's minCount is used.
				if (temp.salePolicyInfoModel.passengerPolicyList != null
						&& temp.salePolicyInfoModel.passengerPolicyList.size() > 0) {
					FlightIntlPassengerSaleInformationModel passengerSaleInformationModel = temp.salePolicyInfoModel.passengerPolicyList
							.get(0);
					if (passengerSaleInformationModel != null) {
						minCount = passengerSaleInformationModel.minCount;
					}
				}
			}
		}
	}
}
