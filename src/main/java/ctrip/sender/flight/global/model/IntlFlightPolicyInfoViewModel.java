/*
 * Builds the display data for one international fare policy from either of two service-model
 * shapes. It copies price, remaining quantity, promotions, add-on packages, cabin grades,
 * announcements, booking flags, passenger restrictions, notes and frequent-flyer card rows.
 * setViewModelFromServiceModel picks a branch by the bean's runtime type, and any other bean
 * leaves the model untouched. Both branches append to the existing lists instead of clearing them,
 * so a second call on the same instance repeats promotions, packages and card rows, while grades
 * stay deduplicated and capped at two. Only the main-detail branch computes the display price and
 * tax label, and it reads isRemenberSort, so set that flag before the call.
 */
package ctrip.sender.flight.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flightCommon.model.FlightFFPInformationModel;
import ctrip.business.flightCommon.model.FlightGradeDetailInformationModel;
import ctrip.business.flightCommon.model.FlightIntlAirlineInformationModel;
import ctrip.business.flightCommon.model.FlightIntlPackageInformationModel;
import ctrip.business.flightCommon.model.FlightIntlPolicyDetailInformationModel;
import ctrip.business.flightCommon.model.FlightIntlPromotionDateInformationModel;
import ctrip.business.flightCommon.model.FlightIntlPromotionTempDetailInformationModel;
import ctrip.business.flightCommon.model.FlightPriceDetailInformationModel;
import ctrip.business.intFlight.model.FlightIntlDetailPackageBaseInformationModel;
import ctrip.business.intFlight.model.FlightIntlDetailPackageInformationModel;
import ctrip.business.intFlight.model.FlightIntlGradeDetailInformationModel;
import ctrip.business.intFlight.model.FlightIntlNoteDetailInformationModel;
import ctrip.business.intFlight.model.FlightIntlPolicyMainDetailInformationModel;
import ctrip.business.intFlight.model.FlightIntlPromotionMainDetailInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.util.EnumUtil;
import ctrip.business.util.SystemParamUtil;
import ctrip.business.viewmodel.AirlineModel;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.enumclass.FlightPackageTypeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightGradeViewModel;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.common.model.FlightPriceViewModel;

import java.util.ArrayList;

/**
 * 
 * @类说明：机票国际模块-政策详情数据
 *
 */
public class IntlFlightPolicyInfoViewModel extends ViewModel {
	
	/** 所属产品ID：运价ID */
	public String productID = "";
	/** 政策ID */
	public String policyID = "";
	/**  票价等价格信息*/
	public FlightPriceViewModel priceModel = new FlightPriceViewModel();
	/** 政策余量*/
	public int quantity = 0;
	/** 优惠信息*/
	public ArrayList<IntlFlightPromotionViewModel> flightPromotionList = new ArrayList<IntlFlightPromotionViewModel>();
	/** 政策可订购的增值产品（单程产品只有保险，不为空时需要展示）*/
	public ArrayList<FlightPackageViewModel> flightPackageList = new ArrayList<FlightPackageViewModel>();
	/** 预订的舱位等级*/
	public ArrayList<FlightGradeViewModel> flightGradeList = new ArrayList<FlightGradeViewModel>();
	/** 说明*/
	public String remarkTitle4Display = "";
	/** 新UI显示的舱位信息*/
	public String flightClass4Display = "";
	/** 新UI重新整理的促销信息*/
	public FlightIntlDetailPackageBaseInformationModel flightTravelPackageDetail = null;
	
	/**
	 * Set only in the main-detail branch, from the first date entry of a Package promotion; it is
	 * empty when that promotion has no dates, and the last Package promotion seen wins.
	 */
	public String travelPackageEndDate = ""; //旅游包最晚订票日期
	
	/**
	 * Set to true by the main-detail branch when a matching promotion type is found; nothing here
	 * resets these flags to false.
	 */
	public boolean isTravelPackage = false; //是否是旅游包促销
	public boolean isBusinessFirst = false; //是否是商务头等舱
	
	/** 机票国际产品优惠公告（当有多条优惠公告时，数据拼接在一起）*/
	public IntlFlightAnnouncementsViewModel flightAnnouncementsViewModel = new IntlFlightAnnouncementsViewModel();
	
	/** 是否默认显示：当计算的默认政策存在时需要在政策列表顶部进行展示*/
	public boolean isDefaultShow = false;
	
	/**（退票改签咨询数据）*/
	public ArrayList<AirlinePassengerCardViewModel> airlinePassengerCardList = new ArrayList<AirlinePassengerCardViewModel>();
	/**是否显示临时政策预订按钮*/
	public boolean isShowTempOrderBtn = false;
	/**是否可预约：若无可预约标记，但有临时政策标记则进入填单页面，收取全款，否则当缺口进行收款*/
	public boolean isCanBeTempOrderWhenOut = false;
	
	/** 备注详情*/
	public ArrayList<FlightIntlNoteDetailInformationModel> noteList = new ArrayList<FlightIntlNoteDetailInformationModel>();
	
	/** 限制乘机人年龄*/
	public String ageAllowed = "";
	/** 允许乘机的国籍*/
	public String nationalityAllowed = "";
	/** 不允许乘机的国籍*/
	public String nationalityDisallowed = "";
	
	/** 机票国际产品税费含税总价*/
	public String taxPrice4Display = "";
	
	/**
	 * Read by the main-detail branch of setViewModelFromServiceModel, so it must be assigned
	 * before that call to take effect.
	 */
	public boolean isRemenberSort = false;//为true时显示含税总价
	
	public IntlFlightPolicyInfoViewModel(){
		
	}
	
	/**
	 * 对舱等列表进行处理，相同舱等和舱位只添加一次，最多保留两项
	 * @param serviceModel
	 */
	public void addFlightGradeWithServiceModel(FlightGradeDetailInformationModel serviceModel){

		// The mapped grade text plus the raw displayClass form the key used to detect duplicates,
		// so the same cabin letter under two different grades counts as two entries.
		String classGrade = FlightCommUtil.getClassGradeFromFlightGradeEnum(serviceModel.classGrade);
		String displayClass = serviceModel.displayClass; // eg：R、Y1

		for (FlightGradeViewModel flightGradeViewModel : flightGradeList) {
			if (flightGradeViewModel.classGrade4Display.equals(classGrade) && flightGradeViewModel.displayClass4Display.equals(displayClass)) {
				return;
			}
		}

		// At most two distinct grade/class pairs are kept and any further ones are dropped
		// silently; e.g. inputs (Y,R), (Y,R), (C,J), (F,F) leave (Y,R) and (C,J).
		if (flightGradeList.size() < 2) {
			FlightGradeViewModel gradeViewModel = new FlightGradeViewModel();
			gradeViewModel.flightNo = serviceModel.flightNo;
			gradeViewModel.classGrade4Display = classGrade;
			gradeViewModel.displayClass4Display = displayClass;
			flightGradeList.add(gradeViewModel);
		}
	}

	/**
	 * 对国际舱等列表进行处理，相同舱等和舱位只添加一次，最多保留两项
	 * @param serviceModel
	 */
	public void addFlightIntlGradeWithServiceModel(FlightIntlGradeDetailInformationModel serviceModel){

		// Same dedupe-and-cap rule as addFlightGradeWithServiceModel, for the international grade
		// model used by the main-detail branch; both methods write into the same flightGradeList.
		String classGrade = FlightCommUtil.getClassGradeFromFlightGradeEnum(serviceModel.classGrade);
		String displayClass = serviceModel.displayClass; // eg：R、Y1

		for (FlightGradeViewModel flightGradeViewModel : flightGradeList) {
			if (flightGradeViewModel.classGrade4Display.equals(classGrade) && flightGradeViewModel.displayClass4Display.equals(displayClass)) {
				return;
			}
		}

		if (flightGradeList.size() < 2) {
			FlightGradeViewModel gradeViewModel = new FlightGradeViewModel();
			gradeViewModel.flightNo = serviceModel.flightNo;
			gradeViewModel.classGrade4Display = classGrade;
			gradeViewModel.displayClass4Display = displayClass;
			flightGradeList.add(gradeViewModel);
		}
	}
	
	/**
	 * Dispatches on the bean type: FlightIntlPolicyMainDetailInformationModel gets full price and
	 * tax-label handling plus package and business-first flags,
	 * FlightIntlPolicyDetailInformationModel gets a plain copy.
	 */
	@Override
	public void setViewModelFromServiceModel(CtripBusinessBean bean) {
		if (bean instanceof FlightIntlPolicyMainDetailInformationModel) {
			FlightIntlPolicyMainDetailInformationModel policyModel = (FlightIntlPolicyMainDetailInformationModel) bean;
			this.policyID = policyModel.policyID;
			// 价格
			if (policyModel.priceList.size() > 0) {
				// Only the first price entry is used; with an empty priceList the previous
				// priceModel and taxPrice4Display stay as they were.
				FlightPriceDetailInformationModel priceModel = policyModel.priceList.get(0);
				FlightPriceViewModel viewModel = new FlightPriceViewModel();
				viewModel.ticketPrice	= priceModel.price;				//机票价格
				viewModel.fuelChargePrice = priceModel.fuelCharge;       //燃油费
				viewModel.taxPrice = priceModel.tax;                        //机建费
				viewModel.discount = priceModel.discount;                 //机票折扣

				// Tax shown to the user is fuel plus airport tax; e.g. fuel 500 and tax 90 give
				// 590.
				int taxValue = priceModel.fuelCharge.priceValue + priceModel.tax.priceValue;

				// The display price starts as the bare fare so that the zero-tax and per-tax paths
				// keep it; only the total-price path overwrites it.
				viewModel.setPriceValueForDisplay(viewModel.ticketPrice.priceValue);

				// A zero sum is treated as unknown tax, and the display price stays the bare fare
				// even when isRemenberSort is true.
				if (taxValue == 0) {
					this.taxPrice4Display = "税费未知";
				} else {

					if (isRemenberSort) {
						// With fare 3000, fuel 500 and tax 90 the display price becomes 3590 and
						// the label switches to the total-price text instead of a tax amount.
						viewModel.setPriceValueForDisplay(viewModel.ticketPrice.priceValue+viewModel.fuelChargePrice.priceValue+viewModel.taxPrice.priceValue);
//						含税总价
						taxPrice4Display = "含税总价";
					}else {
						// Otherwise the label carries the formatted tax sum, e.g. 590 formatted by
						// StringUtil.toDecimalString after the currency prefix.
						taxPrice4Display = "税费￥" +  StringUtil.toDecimalString(taxValue);
					}

				}
				// Assigned only after the display price is settled, replacing the default price
				// model.
				this.priceModel = viewModel;
			}

			// 数量
			this.quantity = policyModel.quantity;

			// 优惠信息
			for (FlightIntlPromotionMainDetailInformationModel promotionModel : policyModel.promotionList) {
				IntlFlightPromotionViewModel viewModel = new IntlFlightPromotionViewModel();
				// The promotion type is mapped to FlightIntlPromotionDetailTypeEnum by its numeric
				// value.
				viewModel.promotionType = (FlightIntlPromotionDetailTypeEnum) EnumUtil.getEnumByValue(promotionModel.promotionType.getValue(), FlightIntlPromotionDetailTypeEnum.class);
				if(viewModel.promotionType == FlightIntlPromotionDetailTypeEnum.Package){
					isTravelPackage = true;
					if(promotionModel.promotionDateList != null && promotionModel.promotionDateList.size() > 0){
						this.travelPackageEndDate = promotionModel.promotionDateList.get(0).endDate;
					}else{
						this.travelPackageEndDate = "";
					}
				}else if(viewModel.promotionType == FlightIntlPromotionDetailTypeEnum.BusinessFirst){
					isBusinessFirst = true;
				}
				viewModel.promotionPrice = promotionModel.price;
				viewModel.promotionID = promotionModel.promotionID;
				// 优惠描述，需要拼接在一起
				for (FlightIntlPromotionDateInformationModel insideModel:promotionModel.promotionDateList) {
					// Remarks are joined in list order with no separator onto the initially empty
					// description, e.g. "A" then "B" gives "AB".
					viewModel.promotionDescription += insideModel.remark;
				}
				this.flightPromotionList.add(viewModel);
			}

			
			// 增值产品，航意险
			for (FlightIntlDetailPackageInformationModel packageModel:policyModel.packageList) {
				FlightPackageViewModel viewModel = new FlightPackageViewModel();
				viewModel.setViewModelFromServiceModel(packageModel);
				if (viewModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE) {
					// The system parameter is read once per insurance package; only the exact
					// value "1" makes insurance pre-selected, and null or any other value clears
					// it.
					String _isDefaultBuyAppInsureKey = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_INTLFLIGHTBUYINSURANCE);
					if (_isDefaultBuyAppInsureKey != null && _isDefaultBuyAppInsureKey.equals("1")){
						viewModel.isDefaultBuy = true;
					}else{
						viewModel.isDefaultBuy = false;
					}
				}
				this.flightPackageList.add(viewModel);
			}
			
			// "舱位等级"
			for (FlightIntlGradeDetailInformationModel gradeModel:policyModel.gradesList) {
				// Each grade goes through the dedupe-and-cap rule, so a policy with many grades
				// still shows at most two.
				addFlightIntlGradeWithServiceModel(gradeModel);
			}

			//政策备注
			this.remarkTitle4Display = policyModel.remarkTitle;
			// 优惠公告
			this.flightAnnouncementsViewModel.setViewModelFromServiceModel(policyModel);
			
			// tempBitMap is read as bits: value 2 turns on the temporary-booking button and value
			// 1 allows booking when sold out; e.g. 3 sets both, 2 sets only the button.
			this.isShowTempOrderBtn = (policyModel.salePolicyInfoModel.tempBitMap & 2) == 2;
			this.isCanBeTempOrderWhenOut = (policyModel.salePolicyInfoModel.tempBitMap & 1) == 1;
			this.ageAllowed = policyModel.salePolicyInfoModel.ageAllowed;
			this.nationalityAllowed = policyModel.salePolicyInfoModel.nationalityAllowed;
			this.nationalityDisallowed = policyModel.salePolicyInfoModel.nationalityDisallowed;
			
			// The note list is replaced by a clone instead of appended, unlike the other lists.
			this.noteList = BeanListCloner.cloneBeans(policyModel.noteList);
			
			//退票改签信息：
			for (FlightIntlAirlineInformationModel airlineModel : policyModel.airlineInfoList) {
				// One card row is made for each frequent-flyer entry of each airline, and the
				// airline name is looked up again for every row.
				for (FlightFFPInformationModel ffpModel : airlineModel.fFPInfoList) {
					AirlinePassengerCardViewModel passengerCardViewModel = new AirlinePassengerCardViewModel();
					passengerCardViewModel.cardType = ffpModel.cardType;
					passengerCardViewModel.cardName = ffpModel.cardName;
					AirlineModel airlineNameMode = FlightDBUtils.getAirlineNameByCode(airlineModel.ticketingAirlineCode);
					// When no airline is found by the ticketing code, ticketAirlineName keeps the
					// default of a new AirlinePassengerCardViewModel.
					if(airlineNameMode != null){
						passengerCardViewModel.ticketAirlineName = airlineNameMode.airlineName;
					}
					// cardNamePY is filled from the source's cardNameCHN field.
					passengerCardViewModel.cardNamePY =  ffpModel.cardNameCHN;
					passengerCardViewModel.ticketAirlineCode =  airlineModel.ticketingAirlineCode;
					this.airlinePassengerCardList.add(passengerCardViewModel);
				}
			}
		} else if (bean instanceof FlightIntlPolicyDetailInformationModel) {
			// This branch sets no display price, leaves taxPrice4Display unchanged and never sets
			// isTravelPackage or isBusinessFirst.
			FlightIntlPolicyDetailInformationModel policyModel = (FlightIntlPolicyDetailInformationModel) bean;
			this.policyID = policyModel.policyID;
			// 价格
			if (policyModel.priceList.size() > 0) {
				FlightPriceDetailInformationModel priceModel = policyModel.priceList.get(0);
				FlightPriceViewModel viewModel = new FlightPriceViewModel();
				viewModel.ticketPrice	= priceModel.price;				//机票价格
				viewModel.fuelChargePrice = priceModel.fuelCharge;       //燃油费
				viewModel.taxPrice = priceModel.tax;                        //机建费
				viewModel.discount = priceModel.discount;                 //机票折扣
				// Only the raw price parts are copied here; the display value of the new price
				// model is not set.
				this.priceModel = viewModel;
			}

			// 数量
			this.quantity = policyModel.quantity;

			// 优惠信息
			for (FlightIntlPromotionTempDetailInformationModel promotionModel : policyModel.promotionList) {
				IntlFlightPromotionViewModel viewModel = new IntlFlightPromotionViewModel();
				// Same value-based enum mapping as the main branch, but no package end date or
				// flags are taken from the type.
				viewModel.promotionType = (FlightIntlPromotionDetailTypeEnum) EnumUtil.getEnumByValue(promotionModel.promotionType.getValue(), FlightIntlPromotionDetailTypeEnum.class);
				
				viewModel.promotionPrice = promotionModel.price;
				viewModel.promotionID = promotionModel.promotionID;
				//优惠描述，需要拼接在一起
				for (FlightIntlPromotionDateInformationModel insideModel:promotionModel.promotionDateList) {
					// Remarks are joined in order with no separator, as in the main branch.
					viewModel.promotionDescription += insideModel.remark;
				}
				this.flightPromotionList.add(viewModel);
			}
			
			// 增值产品，航意险
			for (FlightIntlPackageInformationModel packageModel:policyModel.packageList) {
				FlightPackageViewModel viewModel = new FlightPackageViewModel();
				viewModel.setViewModelFromServiceModel(packageModel);
				if (viewModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE) {
					// The same "1"-only rule for pre-selecting insurance applies in this branch.
					String _isDefaultBuyAppInsureKey = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_INTLFLIGHTBUYINSURANCE);
					if (_isDefaultBuyAppInsureKey != null && _isDefaultBuyAppInsureKey.equals("1")){
						viewModel.isDefaultBuy = true;
					}else{
						viewModel.isDefaultBuy = false;
					}
				}
				this.flightPackageList.add(viewModel);
			}
			
			// "舱位等级"
			for (FlightGradeDetailInformationModel gradeModel:policyModel.gradesList) {
				// Uses the grade method for the non-international grade model, with the same
				// two-entry cap.
				addFlightGradeWithServiceModel(gradeModel);
			}

			//政策备注
			this.remarkTitle4Display = policyModel.remarkTitle;
			// 优惠公告
			this.flightAnnouncementsViewModel.setViewModelFromServiceModel(policyModel);

			// Same bit reading as the main branch: value 2 shows the button, value 1 allows
			// booking when sold out.
			this.isShowTempOrderBtn = (policyModel.salePolicyInfoModel.tempBitMap & 2) == 2;
			this.isCanBeTempOrderWhenOut = (policyModel.salePolicyInfoModel.tempBitMap & 1) == 1;
			this.ageAllowed = policyModel.salePolicyInfoModel.ageAllowed;
			this.nationalityAllowed = policyModel.salePolicyInfoModel.nationalityAllowed;
			this.nationalityDisallowed = policyModel.salePolicyInfoModel.nationalityDisallowed;
			this.noteList = BeanListCloner.cloneBeans(policyModel.noteList);
			
			//退票改签信息：
			for (FlightIntlAirlineInformationModel airlineModel : policyModel.airlineInfoList) {
				for (FlightFFPInformationModel ffpModel : airlineModel.fFPInfoList) {
					AirlinePassengerCardViewModel passengerCardViewModel = new AirlinePassengerCardViewModel();
					passengerCardViewModel.cardType = ffpModel.cardType;
					passengerCardViewModel.cardName = ffpModel.cardName;

					// A lookup that returns null leaves the airline name at its default.
					AirlineModel airlineNameMode = FlightDBUtils.getAirlineNameByCode(airlineModel.ticketingAirlineCode);
					if(airlineNameMode != null)
						passengerCardViewModel.ticketAirlineName = airlineNameMode.airlineName;

					passengerCardViewModel.cardNamePY =  ffpModel.cardNameCHN;
					passengerCardViewModel.ticketAirlineCode =  airlineModel.ticketingAirlineCode;
					this.airlinePassengerCardList.add(passengerCardViewModel);
				}
			}
		}
	}
}
