/*
 * Holds one payment record of an order: the payment type name, the amount, whether a supplementary
 * payment notice exists, and the supplement details. The amount is kept as a String although its
 * serverType is Decimal. All fields are optional. clone copies the bean and, when supplymentModel
 * is not null, replaces it with that model's own clone.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**      * 功能描述：支付信息数据对象  */ 
public class PayInfoEntityModel  extends CtripBusinessBean implements Cloneable
{ 
	public PayInfoEntityModel()
	{
		super();
		this.realServiceCode = "10200301";
	}
    		
	/** 
	 * 支付类型 
	 */ 
	@SerializeField(index=0, length=16, require=false,serverType="String" , type=SerializeType.Default , format="")
	public String payTypeName = "";
		
	/** 
	 * 支付金额 
	 */ 
	@SerializeField(index=1, length=8, require=false,serverType="Decimal" , type=SerializeType.Default , format="")
	public String payAmount = "";
		
	/** 
	 * 是否有补款通知 
	 */ 
	@SerializeField(index=2, length=1, require=false,serverType="Boolean" , type=SerializeType.Default , format="")
	public boolean needSupply = false;
		
	/** 
	 * 补款信息 
	 */ 
	@SerializeField(index=3, length=0, require=false,serverType="Supplyment" , type=SerializeType.NullableClass , format="")
	public SupplymentModel supplymentModel = new SupplymentModel();
		
	@Override
	public PayInfoEntityModel clone() {
		PayInfoEntityModel _result = null;
		try {
			_result = (PayInfoEntityModel)super.clone();
			// Its NullableClass type allows a null supplymentModel, which is skipped, not
			// dereferenced. If supplymentModel.clone() throws, the already assigned copy is still
			// returned after logging.
			if(supplymentModel != null){
				_result.supplymentModel = supplymentModel.clone();
			}			
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
		return _result;
	}
}
