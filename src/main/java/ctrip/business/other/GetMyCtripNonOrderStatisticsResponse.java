/*
 * Holds the reply for service code 95007301: three nested summary models for invoices, favorites
 * and promo codes, then a return code and message, numbered by SerializeField index 0 to 4. The
 * constructor stamps the service code, and clone gives a copy whose nested models are cloned
 * rather than shared.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.MyFavoriteTypeModel;
import ctrip.business.other.model.MyInvoiceTypeModel;
import ctrip.business.other.model.MyPromocodeTypeModel;
import ctrip.business.privateClass.ExceptionLogger;

public class GetMyCtripNonOrderStatisticsResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * The three nested models are marked optional and start as empty instances rather than null.
	 */
	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = false,
			serverType = "MyInvoiceType",
			type = SerializeType.NullableClass)
	public MyInvoiceTypeModel myInvoiceModel = new MyInvoiceTypeModel();

	@SerializeField(
			format = "",
			index = 1,
			length = 0,
			require = false,
			serverType = "MyFavoriteType",
			type = SerializeType.NullableClass)
	public MyFavoriteTypeModel myFavoriteModel = new MyFavoriteTypeModel();

	@SerializeField(
			format = "",
			index = 2,
			length = 0,
			require = false,
			serverType = "MyPromocodeType",
			type = SerializeType.NullableClass)
	public MyPromocodeTypeModel myPromocodeModel = new MyPromocodeTypeModel();

	/**
	 * Per the format text, -1 means a bad argument was passed, -2 a service exception, 0 success,
	 * and 1 that some SOA service calls failed.
	 */
	@SerializeField(
			format = "-1:传入的实参错误;-2:服务异常;0:成功;1：有部分SOA服务调用失败",
			index = 3,
			length = 0,
			require = true,
			serverType = "Int32",
			type = SerializeType.Int10)
	public int returnCode = 0 ;

	@SerializeField(
			format = "",
			index = 4,
			length = 0,
			require = true,
			serverType = "String",
			type = SerializeType.Dynamic)
	public String returnMsg = "" ;

	public GetMyCtripNonOrderStatisticsResponse() {
		this.realServiceCode  = "95007301" ;
	}

	/**
	 * After the shallow super.clone, each non-null model is cloned, so edits to the copy's models
	 * stay out of this object, while null models stay null. On an exception the error is logged
	 * and newObj is returned as it stands, which is null if super.clone itself failed.
	 */
	public GetMyCtripNonOrderStatisticsResponse clone()  {
		GetMyCtripNonOrderStatisticsResponse newObj = null ;
		try {
			newObj = (GetMyCtripNonOrderStatisticsResponse) super.clone();
			if (this.myInvoiceModel != null ){
				newObj.myInvoiceModel = this.myInvoiceModel.clone() ; 
			};
			if (this.myFavoriteModel != null ){
				newObj.myFavoriteModel = this.myFavoriteModel.clone() ; 
			};
			if (this.myPromocodeModel != null ){
				newObj.myPromocodeModel = this.myPromocodeModel.clone() ; 
			};
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		;

		return newObj;

	}

}
