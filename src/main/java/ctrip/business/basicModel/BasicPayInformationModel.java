/*
 * Describes one payment as a pay type, a pay name and a nested BasicTinyPriceModel amount, all
 * three marked require=true. clone() copies the object with super.clone() and then replaces the
 * copy's priceModel with priceModel.clone(), so the nested price is cloned separately from the
 * outer model.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPayTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 支付信息模型
 */
public class BasicPayInformationModel  extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "1 = Traval = 游票;2 = Credit = 信用卡;4 = Third = 第三方",length = 0, type = SerializeType.Enum,require=true,serverType = "BasicPayType",index=0)
	public BasicPayTypeEnum payType = BasicPayTypeEnum.NULL;
	@SerializeField(format = "",length = 0, type = SerializeType.Dynamic,require=true,serverType = "",index=1)
	public String payName = "";
	/**
	 * Starts as an empty BasicTinyPriceModel rather than null, but the field is public and can be
	 * set to null, which is why clone() checks it.
	 */
	@SerializeField(format = "",length = 0, type = SerializeType.NullableClass,require=true,serverType = "BasicTinyPrice",index=2)
	public BasicTinyPriceModel priceModel = new BasicTinyPriceModel();
	
	
	public BasicPayInformationModel(){
		realServiceCode = "24001502";
	}
	
	
	@Override
	public BasicPayInformationModel clone() {
		BasicPayInformationModel newModel = null;
		try {
			newModel = (BasicPayInformationModel) super.clone();
			// With a null priceModel the nested clone is skipped and the copy keeps the null from
			// super.clone(); if BasicTinyPriceModel.clone() logs a failure and returns null, the
			// copy's priceModel also becomes null.
			if(priceModel!=null){
				newModel.priceModel = priceModel.clone();
			}
		} catch (Exception e) {
			// newModel is returned as it stood when the exception was thrown: null if
			// super.clone() itself failed.
			ExceptionLogger.logException("Exception", e);
		} 
		
		return newModel;
	}

}
