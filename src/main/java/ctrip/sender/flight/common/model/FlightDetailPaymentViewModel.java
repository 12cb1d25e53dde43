/*
 * Records one payment on an order: its type, external serial and bill numbers, amount, time, and a
 * risk-check flag that starts as true.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.enumclass.FlightRepayTypeEnum;

public class FlightDetailPaymentViewModel extends ViewModel {
	
	//支付类型
	public FlightRepayTypeEnum flightDetailPayType = FlightRepayTypeEnum.ALREADY_PAY;
	//外部流水号
    public  String externalNo = "";
    //支付金额
    public PriceType payAmount = new PriceType();
    public  String guid = "";
    //支付时间
    public long repayTime = 0;
    //预留字段
    public String checkNo="";
    //账单号码
    public  String billNo = "";
    //是否开启支付风险验证
    public boolean isOpenPayRiskFlag = true;
	
}
