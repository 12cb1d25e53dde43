package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;

/**
 *  国内营销卡片/漏斗Model
 * @Package ctrip.sender.flight.inland.model
 */
public class FlightInlandCartridViewModel extends ViewModel{
	
	/* 所有卡片内容在 以下字段均处理最终显示文案  VC取到就展示
	已经通过参数国际化配置好  如果某个参数没有配置需要起提示  也不展示 
	如：航班延误险没有取到数据则不展示。
	*/
	public String spaceInfo = "";//已售N件，快来抢购吧~
	/**
	 * Empty string means the card is not shown. Every field here holds final display text.
	 */
	public String delayInsuranceInfo = "";//航班延误险
	public String travelPackageInfo = "";//旅游优选产品   um产品
	public String diyPackageInfo = "";
	public String diyPackageDefault = "";
	
	public boolean comparePriceSwitch = false;//比价开关
	public String comparePriceInfo = "";//比价入口 取 需从哪里取？
	public String youthAgeLimit = "";
	public String youthMsg = "";
	public boolean isComfort;
	/**
	 * Sets the same values as the field initializers. Keep both in step when adding fields.
	 */
	public FlightInlandCartridViewModel(){
		this.spaceInfo = "";//已售N件，快来抢购吧~
		this.delayInsuranceInfo = "";//航班延误险
		this.travelPackageInfo = "";//旅游优选产品  
		this.diyPackageInfo = "";
		this.diyPackageDefault = "";
		
		this.comparePriceSwitch = false;//比价开关
		this.comparePriceInfo = "";//比价入口 取 需从哪里取？
		this.youthAgeLimit = "";
		this.youthMsg = "";
		this.isComfort = false;
	}

}
