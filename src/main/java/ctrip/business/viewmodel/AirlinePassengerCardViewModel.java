/*
 * A plain view model for a passenger's ID document and ticket airline. All fields start as empty
 * strings.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;

public class AirlinePassengerCardViewModel extends ViewModel {
	/**
	 * 证件类型
	 */
	public String cardType = "";
	/**
	 * 证件号码
	 */
	public String cardNumber = "";
	/**
	 * 证件名称
	 */
	public String cardName = "";
	/**
	 * 证件拼音
	 */
	public String cardNamePY = "";
	/**
	 * 航空公司代码
	 */
	public String ticketAirlineCode = "";
	/**
	 * 证件航空公司
	 */
	public String ticketAirlineName = "";
}
