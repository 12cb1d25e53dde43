package ctrip.business.viewmodel;

/**
 * Airline description holder. All fields default to empty strings rather than null.
 */
public class AirlineModel {
	
	/**
	 * 航空公司代码  如 MF（两位）
	 */
	public String airlineCode = "";
	
	/**
	 * 航空公司名字 如 厦门航空  
	 */
	public String airlineName = "";
	
	/**
	 * 航空公司名称缩写  （如：东航logo信息  ） 
	 */
	public String airlineNameShort = "";
	
	/**
	 * 航空公司名称英文缩写 
	 */
	public String airlineNameEN = "";

	/**
	 * 航空公司名称简拼  如 xm
	 */
	public String airlineNamePY = "";
}
