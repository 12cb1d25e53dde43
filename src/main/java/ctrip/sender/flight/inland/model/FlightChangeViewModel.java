/*
 * Flattens a flight-change group result into flat display fields for one candidate flight.
 * transfor reads only the first flight, that flight's first policy and that policy's first grade,
 * copying nested values into the public fields. Each nested block has its own null check, so a
 * missing block leaves its fields at their earlier values (null or zero on a fresh instance).
 * Fields are overwritten only when their source block is present, so a reused instance can keep
 * values from an earlier call.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.flight.model.FlightInlandChangeDetailInformationModel;
import ctrip.business.flight.model.FlightInlandChangeGradeDetailInformationModel;
import ctrip.business.flight.model.FlightInlandChangeGroupInformationModel;
import ctrip.business.flight.model.FlightInlandChangePolicyDetailInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.sender.flight.common.util.FlightUtil;

public class FlightChangeViewModel extends ViewModel{
	private static final long serialVersionUID = -3544918126981703124L;
	
	public String flightNo;//航班号
	public String airlineSName;//航空公司简称
	public String airlineCode;//航空公司编号 package
	public String departSName;//起飞机场简称
	public String departTerminalSName;//起飞楼
	public String arriveSName;//到达机场简称
	public String arriveTerminalSName;//到达楼
	public String departTime;//起飞时间
	public String arriveTime;//到达时间
	public String craftDesc;//飞机类型
	public FlightClassGradeEnum classGrade;//作废后的舱等
	public String classDesc;//作废后的舱位
	public String productId;//产品id
	public String policyId;//策略id
	public int remainClassNum;//余票
	public String currency;//货币
	public PriceType standPrice;//标准价格
	public PriceType salePrice;//结算价 
	public PriceType perChangePrice;//变更费用
	public PriceType diffPrice;//差价
	public PriceType servicePrice;//服务费
	
	/**
	 * 数据转换，需要添加到此方法中
	 * @param data
	 */
	public void transfor(FlightInlandChangeGroupInformationModel data){
		// Returns early, leaving every field unchanged, when the group, its flight list or the
		// first flight is null.
		if (null == data || null == data.flightList || null == data.flightList.get(0)){
			return;
		}
		
		FlightInlandChangeDetailInformationModel detailInfoModel = data.flightList.get(0);
		if (null != detailInfoModel){
			if (null != detailInfoModel.basicInfoModel){
				flightNo = detailInfoModel.basicInfoModel.flightNo;
				airlineSName = detailInfoModel.basicInfoModel.airlineShortName;
				airlineCode = detailInfoModel.basicInfoModel.airlineCode;
			}
			
			if (null != detailInfoModel.departAirportInfoModel){
				departSName = detailInfoModel.departAirportInfoModel.airportShortName;
				departTerminalSName = detailInfoModel.departAirportInfoModel.buildingShortName;
			}
			
			if (null != detailInfoModel.arriveAirportInfoModel){
				arriveSName = detailInfoModel.arriveAirportInfoModel.airportShortName;
				arriveTerminalSName = detailInfoModel.arriveAirportInfoModel.buildingShortName;
			}
			
			if (null != detailInfoModel.dateInfoModel){
				departTime = detailInfoModel.dateInfoModel.departDate;
				arriveTime = detailInfoModel.dateInfoModel.arriveDate;
			}
			
			if (null != detailInfoModel.craftInfoModel){
				// The display text is the craft type with the short kind name from FlightUtil
				// appended directly, with no separator between them.
				craftDesc = detailInfoModel.craftInfoModel.craftType + FlightUtil.getCraftKindSName(detailInfoModel.craftInfoModel.craftKind);
			}
			
			if (null != detailInfoModel.policyList){
				// Only the first policy is read; any later policies in the list are ignored.
				FlightInlandChangePolicyDetailInformationModel returnPolicyModel = detailInfoModel.policyList.get(0);
				if (returnPolicyModel != null){
					productId = returnPolicyModel.productID;
					policyId = returnPolicyModel.policyID;
					
					if (null != returnPolicyModel.gradesList){
						// Only the first grade of the policy is read.
						FlightInlandChangeGradeDetailInformationModel gradeDetailInfoModel = returnPolicyModel.gradesList.get(0);
						if (null != gradeDetailInfoModel){
							classGrade = gradeDetailInfoModel.classGrade;
							// Uses the classGrade just assigned above, so the class text is
							// displayClass followed by that grade's name.
							classDesc = gradeDetailInfoModel.displayClass + FlightUtil.getClassGradeName(classGrade);
						}
					}
					
					// Quantity and currency are copied whenever a first policy exists, even if its
					// price block is missing.
					remainClassNum = returnPolicyModel.quantity;
					currency = returnPolicyModel.currency;
					// These assignments share the PriceType objects held by the price block rather
					// than copying them, so a later change to one side shows on the other.
					if (null != returnPolicyModel.changePriceInfoModel){
						standPrice = returnPolicyModel.changePriceInfoModel.standPrice;
						salePrice = returnPolicyModel.changePriceInfoModel.price;
						perChangePrice = returnPolicyModel.changePriceInfoModel.changeTotalFee;
						diffPrice = returnPolicyModel.changePriceInfoModel.priceDifferential;
						servicePrice = returnPolicyModel.changePriceInfoModel.serviceFee;
					}
				}
			}
			
		}

	}

}
