/*
 * Returns payment details for an order: a result code (0 success, 1 fault), a required message,
 * the order amount as a PriceType, and two optional nested models for third-party payment and
 * gift-card order extensions. The constructor sets the realServiceCode also used by
 * PaymentInformationSearchRequest. clone takes the superclass copy and then gives it its own
 * clones of the two nested models, each only when present.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.payment.model.PayThirdPartyInformationExtModel;
import ctrip.business.payment.model.PayTicketInformationExtModel;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * PaymentInformationSearchResponse business bean
 * 
 */
public class PaymentInformationSearchResponse extends CtripBusinessBean implements Cloneable{

	/******************************************* Property Field *******************************************/
	/**
	 * @Field @result : 返回结果<br>
	0 = Success = 成功;<br>
	1 = Fault =  失败;<br>
	 */
	@SerializeField(index = 0, type=SerializeType.Int4, require = true, length = 0, format = "0 = Success = 成功;1 = Fault =  失败;", serverType = "")
	public int result = 0;

	/**
	 * @Field @resultMessage : 返回消息
	 */
	@SerializeField(index = 1, type=SerializeType.Dynamic, require = true, length = 0, format = "", serverType = "")
	public String resultMessage = "";

	/**
	 * @Field @orderAmount : 订单总金额
	 */
	@SerializeField(index = 2, type=SerializeType.Price, require = true, length = 0, format = "", serverType = "")
	public PriceType orderAmount = new PriceType();

	/**
	 * @Field @thirdPartyInfoModel : 第三方支付信息扩展
	 */
	@SerializeField(index = 3, type=SerializeType.NullableClass, require = false, length = 0, format = "", serverType = "PayThirdPartyInformationExt")
	public PayThirdPartyInformationExtModel thirdPartyInfoModel = new PayThirdPartyInformationExtModel();

	/**
	 * @Field @travelTicketInfoModel : 礼品卡售卖的订单信息扩展
	 */
	@SerializeField(index = 4, type=SerializeType.NullableClass, require = false, length = 0, format = "", serverType = "PayTicketInformationExt")
	public PayTicketInformationExtModel travelTicketInfoModel = new PayTicketInformationExtModel();

	/******************************************* Property Field *******************************************/
	

	/******************************************* ServiceCode Field *******************************************/
	public PaymentInformationSearchResponse(){
		super();
		// Assigned after super() so this value overrides any superclass default.
		realServiceCode = "31000901";
	}
	/******************************************* ServiceCode Field *******************************************/
	
	
	/******************************************* Deep Clone Field *******************************************/
	@Override
	public PaymentInformationSearchResponse clone(){
		PaymentInformationSearchResponse response = null;
		try{
			// orderAmount gets no separate clone below, so the copy holds the same PriceType
			// reference the superclass clone assigned.
			response = (PaymentInformationSearchResponse)super.clone();
			
			// The two nested models are checked independently, so a null third-party model does
			// not stop the ticket model from being cloned.
			if(thirdPartyInfoModel != null){
				response.thirdPartyInfoModel = thirdPartyInfoModel.clone();
			}
			
			// A null ticket model stays null in the copy.
			if(travelTicketInfoModel != null){
				response.travelTicketInfoModel = travelTicketInfoModel.clone();
			}
		}catch(Exception e){
			// If the ticket clone throws, the copy returned already has its own third-party model
			// but still shares the original ticket model. If super.clone throws, null is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
	/******************************************* Deep Clone Field *******************************************/
}
