/*
 * Response bean for voice search, created with the same service code, 15004901, as
 * HotelVoiceSearchRequest. Its fields are serialized in order 0 to 7: result status and text,
 * session and business identifiers, two optional raw byte payloads that default to null, and an
 * optional list of query parameter models. The business type is an int whose format lists 3, 4, 5
 * and 15 as its values. clone copies the bean and reassigns only the query parameter list.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelVoiceQueryParameterModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelVoiceSearchResponse  extends CtripBusinessBean implements Cloneable {

	/**
	 * 返回代码
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int4, serverType = "", index = 0)  
	public int resultCode = 0;

	/**
	 * 返回结果描述
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String", index = 1)  
	public String resultMessage = "";

	/**
	 * 会话标识
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Dynamic, serverType = "String", index = 2)  
	public String session = "";

	/**
	 * 业务类型：;;3. 国内酒店;4. 团购酒店;5. 海外酒店;15. 特价酒店;
	 */
	@SerializeField(format = ";;3. 国内酒店;4. 团购酒店;5. 海外酒店;15. 特价酒店;", length = 0, require = true, type = SerializeType.Int10, serverType = "", index = 3)  
	public int businessType = 0;

	/**
	 * 业务编号
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String", index = 4)  
	public String businessCode = "";

	/**
	 * 请求数据
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.ByteArray, serverType = "", index = 5)  
	public byte[] requestData = null;

	/**
	 * 返回数据
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.ByteArray, serverType = "", index = 6)  
	public byte[] responseData = null;

	/**
	 * 查询参数列表
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.List, serverType = "HotelVoiceQueryParameter", index = 7)  
	public ArrayList<HotelVoiceQueryParameterModel> queryParameterList = new ArrayList<HotelVoiceQueryParameterModel>();

	public HotelVoiceSearchResponse() {
		super();
		// Same code as the voice search request bean.
		this.realServiceCode = "15004901";
	}

	@Override
	public HotelVoiceSearchResponse clone() {
		HotelVoiceSearchResponse retBean = null;
		try {
			retBean = (HotelVoiceSearchResponse) super.clone();
			// Only queryParameterList is reassigned. requestData and responseData keep whatever
			// array references super.clone gave the copy, so writes into those bytes are not
			// covered by this step.
			retBean.queryParameterList = BeanListCloner.cloneBeans(this.queryParameterList);
		} catch (Exception e) {
			// Logged rather than thrown; the caller gets null if super.clone failed, or a copy
			// still holding this bean's list if only the list copy failed.
			ExceptionLogger.logException("Exception", e);
		}
		return retBean;
	}
}
