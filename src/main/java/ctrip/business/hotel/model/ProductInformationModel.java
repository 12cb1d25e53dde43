/*
 * Groups products of one type under a title: an integer product type code, a title, an optional
 * list URL and a list of ProductDetailModel entries, serialized by index 0 to 3. The constructor
 * stores the same service code that ProductDetailModel uses, and clone gives the copy its own list
 * built by BeanListCloner from the original entries.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 产品信息实体模型
 * 
 * @Servicecode 15004401
 * 
 */
public class ProductInformationModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 1=团购;2=门票;3=海购;4=玩乐;5=高端美食;6=租车服务 
	 */
	@SerializeField(format = "1=团购;2=门票;3=海购;4=玩乐;5=高端美食;6=租车服务 ", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int productType = 0;

	/**
	 * 产品标题
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String title = "";

	/**
	 *get产品列表url
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String productListUrl = "";
	
	/**
	 * Optional list at index 3 with the server type name ProductDetail; it starts empty, not null.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "ProductDetail", type = SerializeType.List)
	public ArrayList<ProductDetailModel> productDetailList = new ArrayList<ProductDetailModel>();

	public ProductInformationModel() {
		this.realServiceCode = "15004401";
	}

	@Override
	public ProductInformationModel clone() {
		ProductInformationModel item = null;
		try {
			item = (ProductInformationModel) super.clone();
			// Replacing the list after super.clone keeps adds or removals on the copy from
			// reaching the original's list; if this step throws, item is returned still holding
			// the original list.
			item.productDetailList = BeanListCloner.cloneBeans(productDetailList);
		} catch (Exception exc) {
			ExceptionLogger.logException("Exception", exc);
		}
		return item;
	}

}
