/*
 * Carries display text, an icon link, a target link and a price text for one car product; every
 * field starts as an empty string.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.ViewModel;

public class FlightCarProductViewModel extends ViewModel {
    public String title="";				//产品名称
    public String subTitle="";			//产品详细信息
    public String imrUrl="";			//产品图标URL
    public String hrefUrl="";			//产品跳转地址
    public String showPrice="";			//产品报价
}
