/*
 * Holds refund details for a train ticket, filled from a ReturnTicketInfoModel for display.
 */
package ctrip.viewcache.myctrip.orderInfo.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.train.model.ReturnTicketInfoModel;

public class ReturnTicketInfoViewModel extends ViewModel implements Cloneable{
    /**
     * 退票温馨提示
     */
    public String warmTips;
    /**
     * 退票失败的错误信息
     */
    public String refundFailInfo;
    /**
     * 退票手续费百分比
     */
    public String refundPercentage;
    /**
     * 最低退票手续费
     */
    public PriceType lowestRefundFee;

    public ReturnTicketInfoViewModel() {
        this.warmTips = "";
        this.refundFailInfo = "";
        this.refundPercentage = "";
        this.lowestRefundFee = new PriceType();
    }

    /**
     * Tips and error text are always overwritten. The percentage and lowest fee change only when
     * ruleModel exists; otherwise they keep their earlier values, empty text and a new PriceType
     * on a fresh instance. The lowest fee is taken by reference.
     */
    public void getTransResponseModelToViewModel(ReturnTicketInfoModel returnTicketInfoModel) {
        this.warmTips = returnTicketInfoModel.tips;
        this.refundFailInfo = returnTicketInfoModel.onlineErrorTips;
        if (returnTicketInfoModel.ruleModel != null) {
            this.refundPercentage = returnTicketInfoModel.ruleModel.feePercentage;
            this.lowestRefundFee = returnTicketInfoModel.ruleModel.lowestFee;
        }
    }
}
