/*
 * Carries the outcome of creating a hotel order: the order number, messages, and how to show a
 * cash rebate. setResultInfo fills it from the create response, choosing the rebate display from
 * bits of operateType and the rebate subtitle, and reads three remark texts from the response's
 * reference list.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.overseas.HotelOrderCreateResponse;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.hotel.HotelOrderBusinessSender;

public class HotelOrderResultViewModel  extends ViewModel {

	public long orderID;//订单号
    public String resultMessage;//返回结果消息提示
    public String proxyRemark;//其他信息 由服务端返回
    
    public boolean isUseGiftCard;//是否使用代金券
    
    public HotelRebateType rebateType;//显示类型
    public String rebateRemark;//返现提示文字
    public boolean isCanComment;//是否可点评
    public PriceType rebatePrice;

    public String rebateToastRemark;//返现规则
    public String vendorMemberRemark;//供应商会员信息提示

    public HotelOrderResultViewModel(){
       orderID = 0;
       resultMessage = "";
       proxyRemark = "";
       isUseGiftCard = false;
       rebateType = HotelRebateType.NoneRebate;
       rebateRemark = "";
       isCanComment = false;
       rebatePrice = new PriceType();
       rebateToastRemark = "";
       vendorMemberRemark = "";
    }

    public void setResultInfo(HotelOrderCreateResponse response,PriceType rebateAmount)
    {
    	// orderId arrives as a string and is converted with StringUtil.toLong.
    	orderID = StringUtil.toLong(response.orderId);
    	
    	resultMessage = response.resultMessage;
    	
    	// Bit 0x02 gives message and button; otherwise a non-empty subtitle gives message only.
    	// For operateType 3 the type is MessageAndButtonRebate and isCanComment is true; for
    	// operateType 1 with an empty subtitle everything resets and isCanComment is false, even
    	// though bit 0x01 is set.
    	if((response.operateType & 0x02) == 0x02 || !StringUtil.isEmpty(response.rebateInfoModel.subTitle))
    	{
    		if((response.operateType & 0x02) == 0x02)
    		{
    			rebateType = HotelRebateType.MessageAndButtonRebate;
    		}
    		else{
    			rebateType = HotelRebateType.OnlyMessageRebate;
    		}
    		rebateRemark = response.rebateInfoModel.subTitle;
    		isCanComment = (response.operateType & 0x01) == 0x01;
    		// rebatePrice refers to the caller's object, not a copy.
    		rebatePrice = rebateAmount;
    	}
    	else{
    		rebateType = HotelRebateType.NoneRebate;
    		rebateRemark = "";
    		isCanComment = false;
    		rebatePrice = new PriceType();
    	}

    	// Keys 1, 2 and 3 select the proxy, vendor member and rebate rule remarks.
    	proxyRemark = HotelOrderBusinessSender.getRemark(response.cRORefInfoList,1);
        vendorMemberRemark = HotelOrderBusinessSender.getRemark(response.cRORefInfoList,2);
        rebateToastRemark = HotelOrderBusinessSender.getRemark(response.cRORefInfoList,3);

    } 

    public enum HotelRebateType {

    	/**
    	 * 以下都不显示
    	 */
    	NoneRebate,
    	
    	/**
    	 * 现金返现 提示消息
    	 */
    	OnlyMessageRebate,
    	
    	
    	/**
    	 * 现金返现 提示消息，带可点评提示语和按钮
    	 */
    	MessageAndButtonRebate,
    	
    }
}
