/*
 * Carries the reply to a ticket change application. It holds a success flag and message, an
 * optional feedback block, the PATA check flag and a checkResult code, the changed unit price and
 * total price, the order id, the passenger type, and a list of related order entries.
 * checkResult's format gives 0 for pass, 1 for a price change (only increases are checked) and 2
 * for a price decrease. clone replaces the feedback model and the order list after the shallow
 * copy. The two PriceType fields keep the references that were copied.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.flight.model.FeedbackModel;
import ctrip.business.flight.model.RelevanceOrderInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 改签申请 应答消息
 *
 */
public class FlightTicketChangeResponse extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 是否成功
	*/
	@SerializeField(format="", index=0, length=1, require=false, serverType="Boolean",type=SerializeType.Default)
	public boolean result = false;
	
	/**
	 * 结果描述
	*/
	@SerializeField(format="", index=1, length=0, require=false, serverType="String",type=SerializeType.Dynamic)
	public String resultMessage = "";
	
	/**
	 * 客服回执
	*/
	@SerializeField(format="", index=2, length=0, require=false, serverType="Feedback",type=SerializeType.NullableClass)
	public FeedbackModel feedbackModel = new FeedbackModel();
	
	/**
	 * 完成pata检查（改签二期）
	*/
	@SerializeField(format="", index=3, length=10, require=false, serverType="Int32",type=SerializeType.Default)
	public int flag = 0;
	
	/**
	 * 检查结果
	*/
	@SerializeField(format="0=通过 ;（PATA无结果&PATA无变化；;1=PATA价格变化;（PATA价格变化，只检查升高的变价）;2=PATA价格降低;", index=4, length=0, require=false, serverType="",type=SerializeType.Int4)
	public int checkResult = 0;
	
	/**
	 * 变化后价格
	*/
	@SerializeField(format="", index=5, length=0, require=true, serverType="",type=SerializeType.Price)
	public PriceType changedPrice = new PriceType();
	
	/**
	 * 变化后总价格
	*/
	@SerializeField(format="", index=6, length=0, require=true, serverType="",type=SerializeType.Price)
	public PriceType changedTotalPrice = new PriceType();
	
	/**
	 * 订单号
	*/
	@SerializeField(format="", index=7, length=0, require=false, serverType="",type=SerializeType.Int20)
	public long orderId = 0;
	
	/**
	 * 订单类型
	*/
	@SerializeField(format="0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index=8, length=0, require=true, serverType="BasicPassengerType",type=SerializeType.Enum)
	public BasicPassengerTypeEnum orderType = BasicPassengerTypeEnum.NULL;
	
	/**
	 * 行程详情
	*/
	@SerializeField(format="", index=9, length=0, require=false, serverType="RelevanceOrderInformation",type=SerializeType.List)
	public ArrayList<RelevanceOrderInformationModel> relevanceOrderInfoList = new ArrayList<RelevanceOrderInformationModel>();
	
	/**
	 * 扩展
	*/
	@SerializeField(format="", index=10, length=0, require=false, serverType="String",type=SerializeType.Dynamic)
	public String extension = "";
	
	/**
	 * Only realServiceCode is set; every other default comes from the field initializers.
	 */
	public FlightTicketChangeResponse()
	{
		// The same code is set by FlightTicketChangeRequest.
		realServiceCode = "10400801";
	}
	
	@Override
	public FlightTicketChangeResponse clone() {
		// Stays null only if super.clone throws.
		FlightTicketChangeResponse response = null;
		try {
			// Copies every field reference. Primitives, Strings and the orderType enum constant
			// need nothing more.
			response = (FlightTicketChangeResponse)super.clone();
			// The null check lets a null feedbackModel pass through unchanged, because super.clone
			// already copied it as null.
			if (this.feedbackModel != null)
				response.feedbackModel = this.feedbackModel.clone();
			// Without this reassignment the copy and the original would hold the same list object.
			response.relevanceOrderInfoList = BeanListCloner.cloneBeans(this.relevanceOrderInfoList);
		}
		catch (Exception e)
		{
			// Logged only. If this step is reached after super.clone succeeded, the copy is still
			// returned with the fields set so far.
			ExceptionLogger.logException("Exception", e);
		}
		// Null only when super.clone itself failed.
		return response;
	}
	
}
