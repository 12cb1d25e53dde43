/*
 * Each new entry starts as the catch-all choice: ID -1, the no-limit label and an empty value.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.viewmodel.PrototypeSimpleDataModel;

/**
 * 过滤器内容类，继承简单数据模型
 */
public class FlightFilterSimpleDataModel extends PrototypeSimpleDataModel {
	public FlightFilterSimpleDataModel(){
		dataID = "-1";
		dataName = "不限";
		dataValue = "";
	}
}
