/*
 * Result bean for service 23000906. Each instance describes one recommended car product: its
 * request id, title and subtitle, image and page URLs, product name and id, displayed price and
 * car business type. All nine fields are required Dynamic strings at SerializeField indexes 0
 * through 8, so even the price is held as text, not a number. Instances fill
 * CarProductRecommendResponse.remdrstlistList.
 */
package ctrip.business.carProduct.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 *  服务代码 23000906
 * **/

public class remdrstinfoModel extends CtripBusinessBean implements Cloneable{

	public remdrstinfoModel(){
		 // This is the same code as CarProductRecommendResponse, which holds these entries in its
		 // list.
		 realServiceCode = "23000906";
	}

	@Override
	public remdrstinfoModel clone() {
		remdrstinfoModel ret = null;
		try {
			// Every field is a String, so nothing is reassigned after super.clone(). Any exception
			// leaves ret null, and null is returned.
			ret = (remdrstinfoModel) super.clone();
			 
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}

		return ret;
	}
	
	/*
	 唯一编号id
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 0, serverType = "String", format = "", length = 0)
	public String reqid="";

	
	/*
	 产品标题
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 1, serverType = "String", format = "", length = 0)
	public String title="";

	
	/*
	 图片url
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 2, serverType = "String", format = "", length = 0)
	public String imgurl="";

	
	/*
	 产品名称
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 3, serverType = "String", format = "", length = 0)
	public String prdname="";

	
	/*
	 商品id
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 4, serverType = "String", format = "", length = 0)
	public String prdid="";

	
	/*
	 子标题
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 5, serverType = "String", format = "", length = 0)
	public String subtitle="";

	
	/*
	 产品对应的h5 url
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 6, serverType = "String", format = "", length = 0)
	public String hrefurl="";

	
	/*
	 产品展示的价格
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 7, serverType = "String", format = "", length = 0)
	public String showamt="";

	
	/*
	 用车业务类型
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 8, serverType = "String", format = "", length = 0)
	public String carbiztype="";

}
