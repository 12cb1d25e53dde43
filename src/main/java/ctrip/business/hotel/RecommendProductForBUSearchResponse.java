/*
 * Response bean for the product recommendation search, holding a result code, an optional message
 * and an optional list of product information models. It shares service code 15004401 with
 * RecommendProductForBUSearchRequest.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.ProductInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class RecommendProductForBUSearchResponse extends CtripBusinessBean
		implements Cloneable {
	/**
	 * The format text lists the codes: 0 means success, 1 failure, 2 an exception while the
	 * service processed the request.
	 */
	@SerializeField(index = 0, format = "0 = 返回成功;1 = 返回失败;2 = 服务处理出现异常", length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int resultCode = 0;
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage = "";
	@SerializeField(index = 2, format = "", length = 0, require = false, serverType = "ProductInformation", type = SerializeType.List)
	public ArrayList<ProductInformationModel> productInfoList = new ArrayList();

	public RecommendProductForBUSearchResponse() {
		this.realServiceCode = "15004401";
	}

	/**
	 * Only productInfoList is replaced after super.clone(), via BeanListCloner.cloneBeans, because
	 * the other fields are an int and an immutable String; a failure is logged and the return may
	 * be null.
	 */
	public RecommendProductForBUSearchResponse clone() {
		Object bean = null;
		try {
			bean = super.clone();
			((RecommendProductForBUSearchResponse) bean).productInfoList = BeanListCloner
					.cloneBeans(this.productInfoList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ((RecommendProductForBUSearchResponse) bean);
	}
}
