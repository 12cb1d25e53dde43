/*
 * Holds the reply to a voice search as a serializable bean. It carries result and status codes, a
 * session string, a business type code, raw request and result bytes, a list of query parameters,
 * a message, and one nested info model for each of flight, hotel, train, ticket, myCtrip,
 * district, travel and groupon. Each field's SerializeField annotation gives its wire type, index,
 * server type name, format notes and whether it is required. The indexes run 0 to 16 in
 * declaration order. The constructor sets the inherited service code, and clone() gives the copy
 * its own list and nested models.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.QueryParameterModel;
import ctrip.business.basic.model.VoiceDistrictInfoModel;
import ctrip.business.basic.model.VoiceFlightInfoModel;
import ctrip.business.basic.model.VoiceGrouponInfoModel;
import ctrip.business.basic.model.VoiceHotelInfoModel;
import ctrip.business.basic.model.VoiceMyCtripInfoModel;
import ctrip.business.basic.model.VoiceTicketInfoModel;
import ctrip.business.basic.model.VoiceTrainInfoModel;
import ctrip.business.basic.model.VoiceTravelInfoModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class VoiceSearchResponse extends CtripBusinessBean implements Cloneable{
	public VoiceSearchResponse() {
		// realServiceCode is inherited from CtripBusinessBean, so every new instance starts out
		// with this code.
		realServiceCode = "30100301";
	}

	@Override
	public VoiceSearchResponse clone() {
		// If super.clone() throws, null is returned. If a later step throws, the partly built copy
		// is returned, and the fields not yet reached are left as super.clone() set them.
		VoiceSearchResponse _response = null;
		try {
			_response = (VoiceSearchResponse)super.clone();
			// The list is handled before the nested models, so if cloneBeans fails, none of the
			// eight models gets its own clone.
			_response.queryParameterList = BeanListCloner.cloneBeans(queryParameterList);
			// The nested models are NullableClass on the wire and may be null, so each is cloned
			// only when present. A null model stays as super.clone() set it. The seven checks
			// below follow the same pattern.
			if (flightModel != null)
				_response.flightModel = flightModel.clone();
			if (hotelModel != null)
				_response.hotelModel = hotelModel.clone();
			if (trainModel != null)
				_response.trainModel = trainModel.clone();
			if (ticketModel != null)
				_response.ticketModel = ticketModel.clone();
			if (myCtripModel != null)
				_response.myCtripModel = myCtripModel.clone();
			if (districtModel != null)
				_response.districtModel = districtModel.clone();
			if (travelModel != null)
				_response.travelModel = travelModel.clone();
			if (grouponModel != null)
				_response.grouponModel = grouponModel.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return _response;
	}
	
	/**
	 * 服务端返回结果编码
	 */
	@SerializeField(type = SerializeType.Int10, length = 0, index = 0, serverType = "", format = "", require = true)
	public int resultCode = 0;
	/**
	 * 状态提示
	 */
	@SerializeField(type = SerializeType.Int10, length = 0, index = 1, serverType = "", format = "", require = true)
	public int statusType = 0;
	@SerializeField(type = SerializeType.Dynamic, length = 0, index = 2, serverType = "String", format = "", require = true)
	public String session = "";
	/**
	 * The format attribute lists the allowed codes. For example, 6 is train tickets, 18 is group
	 * buying, 98 is small talk and 99 is text with no meaning.
	 */
	@SerializeField(length = 0, require = true, serverType = "", format = "1. 国内机票;2. 国际机票;3. 国内酒店;4. 团购酒店;5. 海外酒店;6. 火车票;7. 门票;8. 目的地;9. 周边短途;10. 团队游;11. 自由行;12. 邮轮;13. 接机;14. 送机;15. 特价酒店;16. 一日游;17.我携栏目;18.团购;98.寒暄;99.文本无意义", index = 3, type = SerializeType.Int10)
	public int businessType = 0;
	@SerializeField(length = 0, require = false, serverType = "String", format = "", index = 4, type = SerializeType.Dynamic)
	public String businessCode = "";
	/**
	 * clone() does not reassign requestData or resultData, so a copy holds the same references
	 * that super.clone() gave it.
	 */
	@SerializeField(length = 0, require = false, serverType = "", format = "", index = 5, type = SerializeType.ByteArray)
	public byte[] requestData = null;
	@SerializeField(length = 0, require = false, serverType = "", format = "", index = 6, type = SerializeType.ByteArray)
	public byte[] resultData = null;
	@SerializeField(index = 7, length = 0, require = false, serverType = "QueryParameter", format = "", type = SerializeType.List)
	public ArrayList<QueryParameterModel> queryParameterList = new ArrayList<QueryParameterModel>();
	@SerializeField(length = 0, require = false, serverType = "String", format = "", index = 8, type = SerializeType.Dynamic)
	public String resultMessage = "";
	/**
	 * From here to index 16 the models start as empty instances rather than null, so a freshly
	 * built response has all eight present.
	 */
	@SerializeField(index = 9, length = 0, require = false, serverType = "VoiceFlightInfo", format = "", type = SerializeType.NullableClass)
	public VoiceFlightInfoModel flightModel = new VoiceFlightInfoModel();
	@SerializeField(index = 10, length = 0, require = false, serverType = "VoiceHotelInfo", format = "", type = SerializeType.NullableClass)
	public VoiceHotelInfoModel hotelModel = new VoiceHotelInfoModel();
	@SerializeField(index = 11, length = 0, require = false, serverType = "VoiceTrainInfo", format = "", type = SerializeType.NullableClass)
	public VoiceTrainInfoModel trainModel = new VoiceTrainInfoModel();
	@SerializeField(index = 12, length = 0, require = false, serverType = "VoiceTicketInfo", format = "", type = SerializeType.NullableClass)
	public VoiceTicketInfoModel ticketModel = new VoiceTicketInfoModel();
	@SerializeField(index = 13, length = 0, require = false, serverType = "VoiceMyCtripInfo", format = "", type = SerializeType.NullableClass)
	public VoiceMyCtripInfoModel myCtripModel = new VoiceMyCtripInfoModel();
	@SerializeField(index = 14, length = 0, require = false, serverType = "VoiceDistrictInfo", format = "", type = SerializeType.NullableClass)
	public VoiceDistrictInfoModel districtModel = new VoiceDistrictInfoModel();
	@SerializeField(index = 15, length = 0, require = false, serverType = "VoiceTravelInfo", format = "", type = SerializeType.NullableClass)
	public VoiceTravelInfoModel travelModel = new VoiceTravelInfoModel();
	@SerializeField(index = 16, length = 0, require = false, serverType = "VoiceGrouponInfo", format = "", type = SerializeType.NullableClass)
	public VoiceGrouponInfoModel grouponModel = new VoiceGrouponInfoModel();
}
