/*
 * Holds one flag, isBuyInsurance, serialized with length 1 and serverType Boolean and defaulting
 * to false, and returns typed copies through clone.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 保险策略商品代码
 * @className StrategyConfigItemModel 
 *
 */
public class StrategyConfigItemModel extends CtripBusinessBean implements Cloneable
{
	/* 是否购买保险*/
	@SerializeField(index=0,length = 1,type = SerializeType.Default,require = false,serverType="Boolean")
	public boolean isBuyInsurance = false;
	
	public StrategyConfigItemModel()
	{
		super();
		// Fixed service code for this bean, written after the superclass constructor.
		this.realServiceCode = "10400201";
	}

	/**
	 * 克隆一份StrategyConfigItemModel内容到新的对象，不受原对象的改变影响
	 * @return StrategyConfigItemModel
	 */
	@Override
	public StrategyConfigItemModel clone()
	{
		StrategyConfigItemModel temp = null;
		try 
		{
			temp = (StrategyConfigItemModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		// A null result signals that super.clone() failed and was logged.
		return temp;
	}
}
