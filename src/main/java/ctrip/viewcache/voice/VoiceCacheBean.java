/*
 * Carries the state of one voice request and its outcome: the spoken words, parsed flight search
 * inputs, one result model per business area and feedback fields. Object fields start with an
 * empty string, a new model or a default enum value, except realCacheBean, which starts null.
 */
package ctrip.viewcache.voice;

import ctrip.business.basic.model.VoiceDistrictInfoModel;
import ctrip.business.basic.model.VoiceFlightInfoModel;
import ctrip.business.basic.model.VoiceGrouponInfoModel;
import ctrip.business.basic.model.VoiceHotelInfoModel;
import ctrip.business.basic.model.VoiceMyCtripInfoModel;
import ctrip.business.basic.model.VoiceTicketInfoModel;
import ctrip.business.basic.model.VoiceTrainInfoModel;
import ctrip.business.basic.model.VoiceTravelInfoModel;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FlightFilterInfoModel;
import ctrip.tourcache.TourActivityCache;

public class VoiceCacheBean extends TourActivityCache {

	/* 输入语句 */
	public String words = "";

	public FlightFilterInfoModel flightFilterInfoModel = new FlightFilterInfoModel();
	/**
	 * Trip type starts as OW.
	 */
	public TripTypeEnum tripType = TripTypeEnum.OW;
	public CityModel arriveCity = new CityModel();
	public CityModel departCity = new CityModel();

	/**
	 * Dates are kept as plain strings and are empty by default.
	 */
	public String departDate = "";
	public String returnDate = "";
	// 是否智能酒店组
	public boolean isMatchHotelGroupForSpeech = false;
	// 酒店缓存信息
	public TourActivityCache realCacheBean = null;

	/* 飞机 */
	public VoiceFlightInfoModel flightModel = new VoiceFlightInfoModel();

	/* 酒店 */
	public VoiceHotelInfoModel hotelModel = new VoiceHotelInfoModel();

	/* 火车 */
	public VoiceTrainInfoModel trainModel = new VoiceTrainInfoModel();

	/* 门票 */
	public VoiceTicketInfoModel ticketModel = new VoiceTicketInfoModel();

	/* 我的携程 */
	public VoiceMyCtripInfoModel myCtripModel = new VoiceMyCtripInfoModel();

	/* 目的地 */
	public VoiceDistrictInfoModel districtModel = new VoiceDistrictInfoModel();

	/* 点评 */
	public VoiceTravelInfoModel travelModel = new VoiceTravelInfoModel();
	
	/* 订单跟团游 */
	public VoiceGrouponInfoModel grouponModel=new VoiceGrouponInfoModel();

	/* 反馈结果 */
	public int businessType = 0;
	public int statusType = 0;
	public String statusTypeMessage = "";
	/**
	 * Starts as SUCCESS, so it reports success unless code sets LOCATION_FAILURE or
	 * DESERIALIZE_FAILURE.
	 */
	public ResultTypeEnum voiceResultType = ResultTypeEnum.SUCCESS;

	/* 1 van语音入口，2手动语音入口、3文本框语音入口、4照片搜索语音 */
	public int entryType = 0;

	/* 返回结果类型 */
	public enum ResultTypeEnum {
		SUCCESS, LOCATION_FAILURE, DESERIALIZE_FAILURE
	}
}
