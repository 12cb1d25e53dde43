/*
 * Converts a service-side aircraft type record into display fields: code, name, seat range, and
 * Chinese labels for size and body width derived from the record's enums.
 * setViewModelFromServiceModel copies the raw values and sends the two enums through the two label
 * methods. Any other bean type leaves the fields untouched.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.flightCommon.model.FlightCraftTypeInformationModel;

//机型信息
public class FlightCraftViewModel extends ViewModel {
	public String craftTypeCode = "";//机型代码
	public String craftName = "";//机型名称
	public String craftKind4Display = "";//大小机型
	public String widthLv4Display = "";//宽窄机型
	public int minSeatCount = 0;//最小坐位数
	public int maxSeatCount = 0;//最大坐位数
	
	public FlightCraftKindTypeEnum crafttype = FlightCraftKindTypeEnum.NULL; // 大中小型机
	
	/**
	 * Maps the size enum to a label through an if chain; any value without a branch, including
	 * NULL, yields an empty string. For example, L yields the large-type label.
	 */
	public String getCraftKindForDisplayWithEnum(FlightCraftKindTypeEnum craftEnum) {
		String display = "";
		
		if (craftEnum == FlightCraftKindTypeEnum.Unknow) {
			display = "机型未知";
		} else if (craftEnum == FlightCraftKindTypeEnum.L) {
			display = "大机型";
		} else if (craftEnum == FlightCraftKindTypeEnum.M) {
			display = "中机型";
		} else if (craftEnum == FlightCraftKindTypeEnum.S) {
			display = "小机型";
		} 
		return display;
	}
	
	/**
	 * Same scheme for body width: Unknow, N and W get labels, and anything else yields an empty
	 * string.
	 */
	public String getCraftWidthLevelForDisplayWithEnum(FlightCraftWidthLevelTypeEnum widthLevelEnum) {
		String display = "";
		
		if (widthLevelEnum == FlightCraftWidthLevelTypeEnum.Unknow) {
			display = "未知";
		} else if (widthLevelEnum == FlightCraftWidthLevelTypeEnum.N) {
			display = "窄体";
		} else if (widthLevelEnum == FlightCraftWidthLevelTypeEnum.W) {
			display = "宽体";
		}
		return display;
	}
	
	//支持FlightCraftTypeInformationModel向FlightCraftViewModel的转换
	public void setViewModelFromServiceModel(CtripBusinessBean serviceModel){
		// Only a FlightCraftTypeInformationModel is copied; other beans, and null, which fails
		// instanceof, leave every field as it was.
		if (serviceModel instanceof FlightCraftTypeInformationModel){
			FlightCraftTypeInformationModel model = (FlightCraftTypeInformationModel)serviceModel;
			craftTypeCode = model.craftType;
			craftName = model.craftName;
			craftKind4Display = getCraftKindForDisplayWithEnum(model.craftKind);
			widthLv4Display = getCraftWidthLevelForDisplayWithEnum(model.widthLevel);
			minSeatCount = model.minSeat;
			maxSeatCount = model.maxSeat;
			// crafttype keeps the raw size enum alongside the label already derived from it into
			// craftKind4Display.
			crafttype = model.craftKind;
			
		} else if (serviceModel instanceof FlightCraftTypeInformationModel){
			FlightCraftTypeInformationModel model = (FlightCraftTypeInformationModel)serviceModel;
			craftTypeCode = model.craftType;
			craftName = model.craftName;
			craftKind4Display = getCraftKindForDisplayWithEnum(model.craftKind);
			widthLv4Display = getCraftWidthLevelForDisplayWithEnum(model.widthLevel);
			minSeatCount = model.minSeat;
			maxSeatCount = model.maxSeat;
			crafttype = model.craftKind;
		}
	}
}
