/*
 * Static factory methods build display rows for an order's tour activity or coupon from service
 * models. Each call returns a new instance; hasActivity tells whether the row should be shown, and
 * the unused text fields stay empty. changeModel and changeModelIntl apply identical rules.
 * changeCouponModel additionally uses the passenger count and a type bitmask.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.flight.model.FlightOrderCouponInformationModel;
import ctrip.business.flight.model.FlightTourTicketInformationModel;

import java.util.ArrayList;

/**
 * 订单详情活动信息ViewModel
 * 
 *
 */
public class TourActivityOrderDetailViewModel {

	/*
	 * 是否有活动
	 */
	public boolean hasActivity;
	/*
	 * 活动msg
	 */
	public String activityTitle;
	/*
	 * 活动信息金额
	 */
	public String activityPirce;
	/*
	 * 活动信息补充1
	 */
	public String activityAddition1;
	/*
	 * 活动信息补充2
	 */
	public String activityAddition2;
	
	public TourActivityOrderDetailViewModel(){
		hasActivity = false;
		activityTitle = "";
		activityPirce = "";
		activityAddition1 = "";
		activityAddition2 = "";
	}
	/**
	 * 转化成固定格式返回viewmodel
	 * @param model flightTourTicketInformationModel
	 * @return  TourActivityOrderDetailViewModel
	 */
	public static TourActivityOrderDetailViewModel changeModel(FlightTourTicketInformationModel model){
		TourActivityOrderDetailViewModel viewModel = new TourActivityOrderDetailViewModel();
		if(model != null){
			// The activity shows only when the theory amount exists and is positive. A null model,
			// a null amount or a zero amount returns hasActivity false with all texts empty.
			if(model.theoryAmount != null && model.theoryAmount.priceValue > 0)
			{
				viewModel.hasActivity = true;
				viewModel.activityTitle = model.aDTitle;
				// The price text is the theory amount, followed by the gifted actual amount in
				// parentheses when that amount is positive.
				String tempString = "￥"+model.theoryAmount.getPriceValueForDisplay();
				if(model.actualAmount != null && model.actualAmount.priceValue > 0)
				{
					tempString += "(已赠送￥"+model.actualAmount.getPriceValueForDisplay()+")";
				}
				viewModel.activityPirce = tempString;
			}
			else{
				viewModel.hasActivity = false;
			}
		}
		else{
			viewModel.hasActivity = false;
		}
		return viewModel;
	}
	
	public static TourActivityOrderDetailViewModel changeCouponModel(ArrayList<FlightOrderCouponInformationModel> activityModel,int personCount ,int type){
		TourActivityOrderDetailViewModel viewModel = new TourActivityOrderDetailViewModel();
		// Only the first coupon is read. A null or empty list returns the default instance with
		// hasActivity false.
		if(activityModel != null && activityModel.size() > 0)
		{
			FlightOrderCouponInformationModel model = activityModel.get(0);
			if(model != null)
			{
				viewModel.hasActivity = true;
				viewModel.activityTitle = "优惠券    ";
				// Deduction type 0 always shows the coupon's name, its amount (when positive) and
				// its code. Type 1 shows them only if the flag check below passes.
				if(model.deductionType ==0)
				{
					String tempString = model.couponName;
					String tempString2 = "";
					if(model.couponAmount.priceValue > 0)
					{
						tempString2 = "￥"+model.couponAmount.getPriceValueForDisplay();
					}
					viewModel.activityPirce = tempString;
					viewModel.activityAddition1 = tempString2;
					viewModel.activityAddition2 = "(券码:"+model.couponCode+")";
				}
				else if(model.deductionType == 1)
				{
					// The check passes when flag contains every bit of type, or when flag has bit
					// 0x4 and type is 3. For flag 0x5: type 1 gives 5&1=1 and shows; type 2 gives
					// 5&2=0 and hides; type 3 gives 5&3=1≠3, but 0x4 is set, so it shows.
					if((model.flag & type) == type || ((model.flag & 0x4) == 0x4 && type == 3))
					{
						String tempString = model.couponName;
						String tempString2 = "";
						if(model.couponAmount.priceValue > 0)
						{
							tempString2 = "￥"+model.couponAmount.getPriceValueForDisplay();
						}
						// The per-person suffix is appended even when the amount text is empty.
						// For personCount 2, "x2人" follows the amount.
						tempString2 += "x"+personCount+"人";
						viewModel.activityPirce = tempString;
						viewModel.activityAddition1 = tempString2;
						viewModel.activityAddition2 = "(券码:"+model.couponCode+")";
					}
					else{
						viewModel.hasActivity = false;
					}
				}
			}
			else{
				viewModel.hasActivity = false;
			}
		}
		return viewModel;
	}
	
	/**
	 * Same rules as changeModel: the activity shows only with a positive theory amount, and the
	 * gifted amount is appended when positive.
	 */
	public static TourActivityOrderDetailViewModel changeModelIntl(FlightTourTicketInformationModel model){
		TourActivityOrderDetailViewModel viewModel = new TourActivityOrderDetailViewModel();
		if(model != null){
			if(model.theoryAmount != null && model.theoryAmount.priceValue > 0)
			{
				viewModel.hasActivity = true;
				viewModel.activityTitle = model.aDTitle;
				String tempString = "￥"+model.theoryAmount.getPriceValueForDisplay();
				if(model.actualAmount != null && model.actualAmount.priceValue > 0)
				{
					tempString += "(已赠送￥"+model.actualAmount.getPriceValueForDisplay()+")";
				}
				viewModel.activityPirce = tempString;
			}
			else{
				viewModel.hasActivity = false;
			}
		}
		else{
			viewModel.hasActivity = false;
		}
		return viewModel;
	}
}
