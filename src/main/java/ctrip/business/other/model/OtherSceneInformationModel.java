/*
 * Holds one scene-specific promotional entry: the pages it applies to, its kind, a title and
 * remark, and an action link. Each field carries a SerializeField tag, with indices running 0 to 5
 * in declaration order. pageCodeBitMap is a sum of the page flags in its format text, so 9 (1 + 8)
 * covers the app home page and the detail page, and 0 covers none. The title and remark are
 * optional, while the other four fields are marked required.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 场景化动态信息
 */
public class OtherSceneInformationModel extends CtripBusinessBean implements Cloneable {

	public OtherSceneInformationModel()
	{
		super();
		// The service code is assigned after the base constructor runs, so it replaces any value
		// the base left in realServiceCode.
		this.realServiceCode = "95100401";
	}
	
	/**
	 * 1 = AppHomePage 2 = SearchPage 4 = ListPage 8 = DetailPage 16 = BookingPage 
	 * 32 = PaymentPage 64 = CompletePage 128 = OrderListPage 256 = OrderDetailPage
	 */
	@SerializeField(format = "1 = AppHomePage 2 = SearchPage 4 = ListPage 8 = DetailPage 16 = BookingPage 32 = PaymentPage 64 = CompletePage 128 = OrderListPage 256 = OrderDetailPage", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	public int pageCodeBitMap = 0;
	
	/**
	 * 	1 = 图片活动(H5)-预留  2 = 文本活动
	 */
	@SerializeField(format = "1 = 图片活动(H5)-预留  2 = 文本活动", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	public int aDType = 0;
	
	/**
	 * true = 将Price*数量填充到ADTitle
	 * false = 忽略ADAmountDetail对象
	 */
	@SerializeField(format = "true = 将Price*数量填充到ADTitle false = 忽略ADAmountDetail对象", index = 2, length = 0, require = true, serverType = "Boolean", type = SerializeType.Boolean)
	public boolean isNeedCalc = false;
	
	/**
	 * 广告标题
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String aDTitle = "";
	
	/**
	 * 广告描述
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String aDRemark = "";
	
	/**
	 * 活动Action链接
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String actionURL = "";
	
	/**
	 * The copy comes from super.clone(). This class adds only int, boolean and String fields, so
	 * none of its own fields need further copying.
	 */
	@Override
	public OtherSceneInformationModel clone() {
		OtherSceneInformationModel cloneModel = null;
		try {
			cloneModel = (OtherSceneInformationModel) super.clone();
		} catch (Exception e) {
			// A failure is only logged. cloneModel then stays null and null is returned, so
			// callers must check the result instead of catching an exception.
			ExceptionLogger.logException("Exception", e);
		}

		return cloneModel;
	}
	
}
