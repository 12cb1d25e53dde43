/*
 * Collects what an in-progress domestic flight order needs (product and policy IDs, passengers,
 * packages, delivery, coupons and the booking notice) and fills it from a detail search response.
 * setViewModelFromServiceModel takes the first policy and passes it to the sale-policy model. It
 * rebuilds the per-passenger-type ticket rules through processAvailableTickets, then appends one
 * package view model per package, reading insurance defaults from the local parameter dictionary.
 * getExtraDispatchInfo separately merges airport pickup delivery from the extra dispatch model
 * into the combined one. flightPackageList is appended to and never cleared here, so setting up
 * one instance twice adds the packages twice.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.basicModel.BasicNoteInformationModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDetailSearchV2Response;
import ctrip.business.flight.model.FlightInlandPackageInformationModel;
import ctrip.business.flight.model.FlightInlandPolicyDetailInformationModel;
import ctrip.business.flight.model.FlightInlandPriceDetailInformationModel;
import ctrip.business.other.model.CustomerUserInvoiceModel;
import ctrip.business.util.SystemParamUtil;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.business.viewmodel.PersonModel;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.enumclass.FlightPackageTypeEnum;
import ctrip.model.DispatchImportContentModel;
import ctrip.model.DispatchModel;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;
import ctrip.sender.flight.common.model.FlightAdditionalCouponViewModel;
import ctrip.sender.flight.common.model.FlightCouponInfoModel;
import ctrip.sender.flight.common.model.FlightPackageViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightOrderViewModel extends ViewModel{
	public String productID = "";							// 产品ID
	public String policyID = "";  						// 所选政策ID
	public String checkNo = "";							// 验价批次号
	public FlightSalePolicyViewModel salePolicyModel = new FlightSalePolicyViewModel();	// 销售政策VM
	public List<FlightPackageViewModel>flightPackageList = new ArrayList<FlightPackageViewModel>();					    // 所选套餐列表
	public ArrayList<PersonModel> passengerList = new ArrayList<PersonModel>();					// 所选乘客列表
	public String contactMobile = "";					    // 所填写的手机号
	public DispatchImportContentModel dispatchExtraContentModel = new DispatchImportContentModel();		// 扩展派送方式VM
	public DispatchImportContentModel dispatchImportContentModel = new DispatchImportContentModel();      //派送方式（总）
	public DispatchModel dispatchModel = new DispatchModel();				// 所选派送方式VM
	public FlightCouponInfoModel flightCouponInfoModel = new FlightCouponInfoModel();					// 所选的优惠券VM（基本政策中的）
	public BasicDescriptionViewModel noticeDescModel = new BasicDescriptionViewModel();//预订须知VM
	public FlightOperationCodeEnum operationCode = FlightOperationCodeEnum.noOperation;
	public String orderDeliveryToken;	// 行程单信息Token
	public PataInfoViewModel pataPriceModel = new PataInfoViewModel();
	public ArrayList<CustomerUserInvoiceModel> invoiceList = new ArrayList<CustomerUserInvoiceModel>();
	/**
	 * Keyed by passenger type; processAvailableTickets fills it with one entry each for Adult,
	 * Child and Baby.
	 */
	public Map<BasicPassengerTypeEnum, FlightTicketTypeViewModel> availableTickets = new HashMap<BasicPassengerTypeEnum, FlightTicketTypeViewModel>();
	
	public ArrayList<FlightAdditionalCouponViewModel> additionalCouponList = new ArrayList<FlightAdditionalCouponViewModel>();					// 可用的合适机+酒店优惠券V（备用券，显示在外卡片中）

	//选中的国/内机+酒优惠卷
	public FlightAdditionalCouponViewModel selectedAdditionalCoupon = null;
	
	/**
	 * 标志此次预订是否进行余票检查
	 */
	public boolean hasCheckedAvailableSeatNum = false;
	/**
	 * Builds the passenger-type rules from the policy's price list; when priceList is null the map
	 * is left as it is. Each of the three entries is created on every run, but flags are set only
	 * for types that appear in the list. For example, a list holding a single Adult price with
	 * isApplyChild true gives an adult entry that allows adults and children, with babies set by
	 * isApplyBaby. In that case the child and baby entries keep whatever their constructor set.
	 */
	private void processAvailableTickets(FlightInlandPolicyDetailInformationModel policy){
		if(policy.priceList != null){
			// A null or non-empty map is replaced with a fresh one, so no entry from an earlier
			// policy survives; an existing empty map is reused.
			if(availableTickets == null || !availableTickets.isEmpty()){
				availableTickets = new HashMap<BasicPassengerTypeEnum, FlightTicketTypeViewModel>();
			}
			FlightTicketTypeViewModel adult = new FlightTicketTypeViewModel(BasicPassengerTypeEnum.Adult);
			FlightTicketTypeViewModel child = new FlightTicketTypeViewModel(BasicPassengerTypeEnum.Child);
			FlightTicketTypeViewModel baby = new FlightTicketTypeViewModel(BasicPassengerTypeEnum.Baby);
			// The entries are put into the map before the loop fills them, which works because the
			// loop changes these same objects.
			availableTickets.put(BasicPassengerTypeEnum.Adult, adult);
			availableTickets.put(BasicPassengerTypeEnum.Child, child);
			availableTickets.put(BasicPassengerTypeEnum.Baby, baby);
			for(FlightInlandPriceDetailInformationModel priceTemp: policy.priceList){
				// Types other than the three cases match nothing and are skipped. If a type
				// appears twice, the later price entry overwrites the earlier flags. A child entry
				// never allows adults, and a baby entry allows only babies.
				switch(priceTemp.passengerType){
				case Adult:
					adult.isAdultCanBuy = true;
					adult.isChildCanBuy = priceTemp.isApplyChild;
					adult.isBabyCanBuy = priceTemp.isApplyBaby;
					break;
				case Child:
					child.isAdultCanBuy = false;
					child.isChildCanBuy = priceTemp.isApplyChild;
					child.isBabyCanBuy = priceTemp.isApplyBaby;
					break;
				case Baby:
					baby.isAdultCanBuy = false;
					baby.isChildCanBuy = false;
					baby.isBabyCanBuy = priceTemp.isApplyBaby;
					break;
				}
			}
		}
	}
	
	public void getExtraDispatchInfo(){
		// Returns when there is no extra model, when the combined model already supports airport
		// pickup, or when the extra model does not. Only the case where the extra model supports
		// it and the combined one does not goes on to the merge.
		if (dispatchExtraContentModel == null || dispatchImportContentModel.isSupportedForAIR || !dispatchExtraContentModel.isSupportedForAIR){
			return;
		}
		
		// After the merge this flag is true, so a second call stops at the guard and does not
		// merge again.
		dispatchImportContentModel.isSupportedForAIR = dispatchExtraContentModel.isSupportedForAIR;
		dispatchImportContentModel.airGetAddressInDeliveryList = dispatchExtraContentModel.airGetAddressInDeliveryList;
		// The map key is eAirportGet's value turned into a string by concatenation, paired with
		// the extra model's display name for that delivery type.
		String key = EFlightDeliveryType.eAirportGet.getValue() + "";
		String val = dispatchExtraContentModel.getDispatchNameWithType(EFlightDeliveryType.eAirportGet);
		dispatchImportContentModel.setDipatchTypeNameForKey(key, val);
		// The default dispatch activity is also taken from the extra model, replacing the combined
		// model's value.
		dispatchImportContentModel.defaultDispatchActivity = dispatchExtraContentModel.defaultDispatchActivity;
	}
	
	public void setViewModelFromServiceModel(FlightDetailSearchV2Response serviceModel){
		productID = serviceModel.productID;
		// Tests the bit with value 4 in flag: flag 6 (binary 110) gives true, while flag 3 (binary
		// 011) gives false.
		hasCheckedAvailableSeatNum = (serviceModel.flag & 4) == 4;
		if(serviceModel.policyList != null && serviceModel.policyList.size() > 0){
			// Only the first policy is used; the policy ID, check number, ticket rules and
			// packages all come from it.
			FlightInlandPolicyDetailInformationModel policy = serviceModel.policyList.get(0);
			policyID = policy.policyID;    
			
			checkNo = policy.checkNo;
			
			salePolicyModel.setViewModelFromServiceModel(policy);
			// Runs after the sale policy model has read the same policy and before the packages
			// are built.
			processAvailableTickets(policy);
			// packageList is iterated with no null check, so it must be non-null whenever a policy
			// exists.
			for (FlightInlandPackageInformationModel portList : policy.packageList ) {
				
				FlightPackageViewModel packageModel = new FlightPackageViewModel();
				packageModel.setViewModelFromServiceModel(portList);
				String value = "";
				// Insurance and delay-insurance packages are preselected only when their
				// dictionary parameter is exactly the string "1"; any other value, or null, clears
				// isDefaultBuy. Other package types keep whatever the package's own setup set.
				if(packageModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE){
					value = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_FLIGHTBUYINSURANCE);
					if(value != null && value.equals("1")) {
						packageModel.isDefaultBuy = true;
					}
					else {
						packageModel.isDefaultBuy = false;
					}
				}
				else if(packageModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_DELAYINSURANCE){
					value = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_FLIGHTYWXINSURANCE);
					if(value != null && value.equals("1")) {
						packageModel.isDefaultBuy = true;
					}
					else {
						packageModel.isDefaultBuy = false;
					}
				}
				// Gift-card packages are dropped for non-member logins. This check runs after the
				// default-buy step, so a dropped package is built but never stored.
				if(ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin && packageModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_GIFTCARD){
					continue;
				}
				flightPackageList.add(packageModel);
				
			}
		}
		// Only the first note is read, and only when its noteType is 1; otherwise noticeDescModel
		// keeps its earlier title and description.
		if(serviceModel.noteList != null && serviceModel.noteList.size() > 0){
			BasicNoteInformationModel note = serviceModel.noteList.get(0);
			if(note.noteType == 1){//预订须知
				noticeDescModel.title = note.noteTitle;
				noticeDescModel.description = FlightCommUtil.getDescStringWithList2(note.noteList);
			}
		}
	}
}
