/*
 * Builds the request for ad content shown on a page slot: a required service version, a user ID, a
 * pageType from 1 (flight home page) to 8 (bottom of the airport guide), a position model, a list
 * of extension entries and the wanted ad style. The constructor gives every reference field a
 * fresh empty value. clone() copies the two nested models when present and the extension list
 * through BeanListCloner, so a cloned request can be edited without touching this one. Its
 * realServiceCode is the same string as in FlightADInfoSearchResponse, pairing the two beans.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FLightADSearchExtensionModel;
import ctrip.business.flightCommon.model.FlightADStyleModel;
import ctrip.business.flightCommon.model.FlightFIOCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightADInfoSearchRequest extends CtripBusinessBean implements Cloneable {
	/**
	 * 服务版本
	 * <br>
	 * The serviceVersion of this service
	 */
	@SerializeField(index = 0,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.Int4,
		  serverType = "")
	public int serviceVersion = 0;

	/**
	 * UID
	 */
	@SerializeField(index = 1,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String uID;

	/**
	 * 页面类型
	 * <br><b>数据格式</b>：
	 * <br>1=机票首页
	 * <br>2=国内预订完成页一号位
	 * <br>3=国际预订完成页一号位
	 * <br>4=国内订单详情页一号位
	 * <br>5=国际订单详情页一号位
	 * <br>6=国内航班动态详情页一号位
	 * <br>7=国际航班动态详情页一号位
	 * <br>8=机场攻略底部位
	 */
	@SerializeField(index = 2,
		  length = 0,
		  require = false,
		  format = "1=机票首页;2=国内预订完成页一号位;3=国际预订完成页一号位;4=国内订单详情页一号位;5=国际订单详情页一号位;6=国内航班动态详情页一号位;7=国际航班动态详情页一号位;8=机场攻略底部位",
		  type = SerializeType.Int4,
		  serverType = "")
	public int pageType = 0;

	/**
	 * FIO信息
	 */
	@SerializeField(index = 3,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.NullableClass,
		  serverType = "FlightFIOCoordinate")
	public FlightFIOCoordinateModel positionInfoModel;

	/**
	 * 扩展信息
	 */
	@SerializeField(index = 4,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.List,
		  serverType = "FLightADSearchExtension")
	public ArrayList<FLightADSearchExtensionModel> searchExtensionList;

	/**
	 * 需要获取的广告样式
	 */
	@SerializeField(index = 5,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.NullableClass,
		  serverType = "FlightADStyle")
	public FlightADStyleModel styleModel;

	public FlightADInfoSearchRequest() {
		realServiceCode = "13003001";
		serviceVersion = 0;
		uID = "";
		pageType = 0;
		// Both NullableClass fields start as fresh empty models rather than null, so a new request
		// carries an empty position and style unless a caller sets them to null.
		positionInfoModel = new FlightFIOCoordinateModel();
		searchExtensionList = new ArrayList<FLightADSearchExtensionModel>();
		styleModel = new FlightADStyleModel();
	}

	@Override
	public FlightADInfoSearchRequest clone() {
		FlightADInfoSearchRequest cloneObject = null;
		try {
			cloneObject = (FlightADInfoSearchRequest) super.clone();
			// These fields are public and may be set to null by callers; the checks skip the deep
			// copy then, leaving the clone with whatever super.clone() gave it.
			if (positionInfoModel != null)
				cloneObject.positionInfoModel = positionInfoModel.clone();
			// Copying the extension list keeps additions or removals on the clone from reaching
			// this request's list.
			cloneObject.searchExtensionList = BeanListCloner.cloneBeans(searchExtensionList);
			if (styleModel != null)
				cloneObject.styleModel = styleModel.clone();
		}
		catch (Exception e) {
			// If super.clone() fails, null is returned; if a later nested copy fails, a partly
			// copied request is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObject;
	}
}
