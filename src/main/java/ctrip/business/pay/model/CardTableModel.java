/*
 * Card record that adds catalogue-style fields (codes, names in several scripts, a sort value,
 * per-source keys) to the shared card view item. Its clone goes through
 * CreditCardViewItemModel.clone, so the three input-control objects are copied there. A failed
 * copy yields null rather than an exception.
 */
package ctrip.business.pay.model;

import ctrip.business.util.LogUtil;

/**
 * 卡信息
 */
public class CardTableModel extends CreditCardViewItemModel
{

	/**
	 * 主键ID
	 */
	public int ItemKey = 0;

	/**
	 * 实体主键编号
	 */
	public int ItemID = 0;

	/**
	 * 实体编码
	 */
	public String ItemCode = "";

	/**
	 * 实体名称
	 */
	public String ItemName = "";

	/**
	 * 实体短名称
	 */
	public String ItemShortName = "";

	/**
	 * 实体英文名称
	 */
	public String ItemNameEN = "";

	/**
	 * 实体拼音名称
	 */
	public String ItemNamePY = "";

	/**
	 * 实体日文名称
	 */
	public String ItemNameJP = "";

	/**
	 * 实体英文名首字母
	 */
	public String ItemFirstLetterEN = "";

	/**
	 * 实体拼音名首字母
	 */
	public String ItemFirstLetterPY = "";

	/**
	 * 品类分类
	 */
	public int CategoryBitmap = 0;

	/**
	 * 排序值
	 */
	public double DataSort = 0d;

	/**
	 * CCD数据源主键
	 */
	public int SubID_CCD = 0;

	/**
	 * CCY数据源主键
	 */
	public int SubID_CCY = 0;

	/**
	 * 储蓄卡数据源主键
	 */
	public int SubID_DC = 0;

	/**
	 * 支付宝第三方数据源主键
	 */
	public String SubID_ALI = "";

	public CardTableModel()
	{
	}
	
	@Override
	public CardTableModel clone()
	{
		// Stays null when the parent clone fails, because CreditCardViewItemModel.clone catches
		// its own exceptions and returns null, and casting null succeeds, so callers must check
		// the result for null.
		CardTableModel result = null;
		try
		{
			// 调用基类的克隆
			result = (CardTableModel) super.clone();
			
		}
		catch (Exception ex)
		{
			LogUtil.d("Exception", ex);
		}
		return result;
	}

}
