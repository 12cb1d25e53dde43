/*
 * Reports whether a refund used delivery and what the delivery fee was, as a PriceType, for the
 * refund output of the domestic flight service. clone is a plain super.clone() copy that returns
 * null after logging any failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒旅-服务-机票动态组国内退票输出-快递费信息
 * */
public class FlightInlandRefundDeliveryFeeInformationModel extends CtripBusinessBean 
	implements Cloneable {

	/**
	 * 是否使用了快递
	 * */ 
	@SerializeField(type = SerializeType.Boolean, index = 0, require = false, serverType = "", length = 0, format = "")
	public boolean isDelivery = false;
	/**
	 * 快递费
	 * */ 
	@SerializeField(type = SerializeType.Price, index = 1, require = false, serverType = "", length = 0, format = "")
	public PriceType deliveryFee = new PriceType();
	
    public FlightInlandRefundDeliveryFeeInformationModel() {
        // This refund-output service code is shared with the refund invoice model.
        realServiceCode = "10400902";
    }

    @Override
    public FlightInlandRefundDeliveryFeeInformationModel clone() {
    	FlightInlandRefundDeliveryFeeInformationModel cloneModel = null;
        try {
            // deliveryFee is not reassigned, so the copy keeps the PriceType reference
            // super.clone() gives it.
            cloneModel = (FlightInlandRefundDeliveryFeeInformationModel)super.clone();
        } catch (Exception e) {
        	ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }	

}
