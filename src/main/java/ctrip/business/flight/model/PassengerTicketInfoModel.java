/*
 * Carries the ticket view of one passenger: identity fields, the passenger's own ticket status,
 * and the change and refund rule texts. It also holds uIFlag, whose format lists 1 for refundable
 * and 2 for changeable, a list of special services and a payment model declared NullableClass. All
 * fields are optional. clone replaces the list with the result of BeanListCloner.cloneBeans and,
 * when present, the payment model with TicketPaymentModel's clone.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.enumclass.BasicGenderTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**      * 功能描述：乘机人机票信息数据对象  */ 
public class PassengerTicketInfoModel  extends CtripBusinessBean implements Cloneable
{ 
	public PassengerTicketInfoModel()
	{
		super();
		this.realServiceCode = "10400902";
	}
    		
	/** 
	 * 姓名 
	 */ 
	@SerializeField(index=0, length=0, require=false,serverType="" , type=SerializeType.Dynamic , format="")
	public String passengerName = "";
		
	/** 
	 * 乘客类别 
	 */ 
	@SerializeField(index=1, length=0, require=false,serverType="BasicPassengerType" , type=SerializeType.Enum , format="0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人")
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
		
	/** 
	 * 证件类型（详细见证件类型） 
	 */ 
	@SerializeField(index=2, length=0, require=false,serverType="BasicCardType" , type=SerializeType.Enum , format="1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他")
	public BasicCardTypeEnum credentialsType = BasicCardTypeEnum.NULL;
		
	/** 
	 * 证件号（字母/数字/_） 
	 */ 
	@SerializeField(index=3, length=0, require=false,serverType="" , type=SerializeType.Dynamic , format="")
	public String credentialsNo = "";
		
	/** 
	 * 出生日期（格式：yyyy-mm-dd） 
	 */ 
	@SerializeField(index=4, length=0, require=false,serverType="" , type=SerializeType.Date , format="")
	public String birthday = "";
		
	/** 
	 * 性别 
	 */ 
	@SerializeField(index=5, length=0, require=false,serverType="BasicGenderType" , type=SerializeType.Enum , format="0=Female=女;1=Male=男;2=UnKnown=未知")
	public BasicGenderTypeEnum genderType = BasicGenderTypeEnum.NULL;
		
	/** 
	 * 机票状态（乘机人实际机票的状态，可能部分退票，所有机票整体状态参照订单中机票的状态） 
	 */ 
	@SerializeField(index=6, length=0, require=false,serverType="" , type=SerializeType.Dynamic , format="")
	public String ticketStatus = "";
		
	/** 
	 * 签转规则（固定文案,旧版整单的签转规则字段） 
	 */ 
	@SerializeField(index=7, length=0, require=false,serverType="" , type=SerializeType.Dynamic , format="")
	public String changetPolicy = "";
		
	/** 
	 * 退票规则 
	 */ 
	@SerializeField(index=8, length=0, require=false,serverType="" , type=SerializeType.Dynamic , format="")
	public String refundPolicy = "";
		
	/** 
	 * 标记位 
	 */ 
	@SerializeField(index=9, length=0, require=false,serverType="" , type=SerializeType.Int10 , format="1 = 是否可退;2 = 是否可改")
	public int uIFlag = 0;
		
	/** 
	 * 特殊服务组 
	 */ 
	@SerializeField(index=10, length=0, require=false,serverType="TicketSpecialService" , type=SerializeType.List , format="")
	public ArrayList<TicketSpecialServiceModel> specialServiceList = new ArrayList<TicketSpecialServiceModel>();
		
	/** 
	 * 支付信息集合 
	 */ 
	@SerializeField(index=11, length=0, require=false,serverType="TicketPayment" , type=SerializeType.NullableClass , format="")
	public TicketPaymentModel paymentModel = new TicketPaymentModel();
		
	@Override
	public PassengerTicketInfoModel clone() {
		PassengerTicketInfoModel _result = null;
		try {
			_result = (PassengerTicketInfoModel)super.clone();
			// The list reference that super.clone() copied is overwritten with what cloneBeans
			// returns for the source list.
			_result.specialServiceList = BeanListCloner.cloneBeans(specialServiceList);
			// paymentModel can be set to null, so the check keeps the clone call from
			// dereferencing null. In that case the copy keeps whatever super.clone() gave it.
			if(paymentModel != null){
				_result.paymentModel = paymentModel.clone();
			}			
		} catch (Exception e) {
			// _result is set before the list and payment steps, so a throw in either still returns
			// the partly cloned bean after logging. Null comes back only when super.clone() fails.
			ExceptionLogger.logException("Exception",e);
		}
		return _result;
	}
}
