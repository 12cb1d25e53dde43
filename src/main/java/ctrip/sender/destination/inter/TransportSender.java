package ctrip.sender.destination.inter;

import ctrip.business.districtEx.DistrictAirportAirlineSearchRequest;
import ctrip.business.districtEx.DistrictAirportAirlineSearchResponse;
import ctrip.business.districtEx.DistrictAirportBusSearchRequest;
import ctrip.business.districtEx.DistrictAirportBusSearchResponse;
import ctrip.business.districtEx.DistrictAirportDetailSearchRequest;
import ctrip.business.districtEx.DistrictAirportDetailSearchResponse;
import ctrip.business.districtEx.DistrictAirportListSearchRequest;
import ctrip.business.districtEx.DistrictAirportListSearchResponse;
import ctrip.business.districtEx.DistrictAirportSubwaySearchRequest;
import ctrip.business.districtEx.DistrictAirportSubwaySearchResponse;
import ctrip.business.districtEx.DistrictAirportTaxiSearchRequest;
import ctrip.business.districtEx.DistrictAirportTaxiSearchResponse;
import ctrip.business.districtEx.DistrictAirportTelePhoneSearchRequest;
import ctrip.business.districtEx.DistrictAirportTelePhoneSearchResponse;
import ctrip.business.districtEx.DistrictBStationDetailSearchRequest;
import ctrip.business.districtEx.DistrictBStationDetailSearchResponse;
import ctrip.business.districtEx.DistrictPortDetailSearchRequest;
import ctrip.business.districtEx.DistrictPortDetailSearchResponse;
import ctrip.business.districtEx.DistrictRStationDetailSearchRequest;
import ctrip.business.districtEx.DistrictRStationDetailSearchResponse;
import ctrip.sender.SenderResultModel;
import ctrip.sender.destination.common.ProtcolParam;
import ctrip.sender.destination.common.RequestParam;
import ctrip.sender.destination.core.DataEvent;

/**
 * 交通相关请求
 * @Title: TransportSender.java
 * @Package ctrip.sender.destination.inter
 */

public interface TransportSender {

	/**
	 * 
	 * @param event
	 *            发送事件的实例。
	 * @param IN_poiId
	 *            小区或地标ID
	 * @param IN_terminalId
	 *  	 航站楼ID, 或枢纽ID
	 * @return 发送结果。
	 */

	@RequestParam(requestBean = DistrictAirportBusSearchRequest.class)
	SenderResultModel sendDistrictAirportBusSearch(DataEvent<DistrictAirportBusSearchResponse> event,
			@ProtcolParam(fieldName = "poiId") int IN_poiId,
			@ProtcolParam(fieldName = "terminalId") int IN_terminalId);

	/**
	 * 
	 * @param event
	 *            发送事件的实例。
	 * @param IN_poiId
	 *            小区或地标ID
	 * @param IN_terminalId
	 *  	 航站楼ID, 或枢纽ID
	 * @return 发送结果。
	 */
	@RequestParam(requestBean = DistrictAirportAirlineSearchRequest.class)
	SenderResultModel sendDistrictAirportAirlineSearch(DataEvent<DistrictAirportAirlineSearchResponse> event,
			@ProtcolParam(fieldName = "poiId") int IN_poiId,
			@ProtcolParam(fieldName = "terminalId") int IN_terminalId);

	/**
	 * 
	 * @param event
	 *            发送事件的实例。
	 * @param IN_poiId
	 *            小区或地标ID
	 * @param IN_terminalId
	 *  	 航站楼ID, 或枢纽ID
	 * @return 发送结果。
	 */
	@RequestParam(requestBean = DistrictAirportSubwaySearchRequest.class)
	SenderResultModel sendDistrictAirportSubwaySearch(
			DataEvent<DistrictAirportSubwaySearchResponse> event,
			@ProtcolParam(fieldName = "poiId") int IN_poiId,
			@ProtcolParam(fieldName = "terminalId") int IN_terminalId);


	/**
	 * 
	 * @param event
	 *            发送事件的实例。
	 * @param IN_poiId
	 *            小区或地标ID
	 * @param IN_terminalId
	 *  	 航站楼ID, 或枢纽ID
	 * @return 发送结果。
	 */
	@RequestParam(requestBean = DistrictAirportTaxiSearchRequest.class)
	SenderResultModel sendDistrictAirportTaxiSearch(
			DataEvent<DistrictAirportTaxiSearchResponse> event,
			@ProtcolParam(fieldName = "poiId") int IN_poiId,
			@ProtcolParam(fieldName = "terminalId") int IN_terminalId);

	/**
	 * 
	 * @param event
	 *            发送事件的实例。
	 * @param IN_poiId
	 *            小区或地标ID
	 * @param IN_terminalId
	 *  	 航站楼ID, 或枢纽ID
	 * @return 发送结果。
	 */
	@RequestParam(requestBean = DistrictAirportTelePhoneSearchRequest.class)
	SenderResultModel sendDistrictAirportTelePhoneSearch(
			DataEvent<DistrictAirportTelePhoneSearchResponse> event,
			@ProtcolParam(fieldName = "poiId") int IN_poiId,
			@ProtcolParam(fieldName = "terminalId") int IN_terminalId);
	
	
	
	/**
	 * 
	 * 查询各家航空公司信息，以及地面交通工具的综合信息
	 * @param event
	 *            发送事件的实例。
	 * @param IN_latitude
	 *            纬度
	 * @param IN_longitude
	 *            经度
	 * @param IN_airportId
	 *            机场ID
	 * @param IN_districtId
	 * 			      目的地ID
	 * @return 发送结果。
	 */
	@RequestParam(requestBean = DistrictAirportDetailSearchRequest.class)
	SenderResultModel sendDistrictAirportDetailSearch(
			DataEvent<DistrictAirportDetailSearchResponse> event,
			@ProtcolParam(fieldName = "latitude") String IN_latitude,
			@ProtcolParam(fieldName = "longitude") String IN_longitude,
			@ProtcolParam(fieldName = "airportId") int IN_airportId,
			@ProtcolParam(fieldName = "districtId") int IN_districtId);

	/**
	 * 
	 * 查询机场列表
	 * @param event
	 *            发送事件的实例。
	 * @param IN_latitude
	 *            纬度
	 * @param IN_longitude
	 *            经度
	 * @param IN_pageIndex
	 *            第IN_pageIndex页
	 * @param IN_keyWord
	 * 			      关键字
	 * @return 发送结果。
	 */
	@RequestParam(requestBean = DistrictAirportListSearchRequest.class)
	SenderResultModel sendDistrictAirportListSearch(
			DataEvent<DistrictAirportListSearchResponse> event,
			@ProtcolParam(fieldName = "pageIndex") int IN_pageIndex,
			@ProtcolParam(fieldName = "keyWord") String IN_keyWord,
			@ProtcolParam(fieldName = "latitude") String IN_latitude,
			@ProtcolParam(fieldName = "longitude") String IN_longitude);

	/**
	 * 查询港口详情
	 * @param event
	 *            发送事件的实例。
	 * @param IN_latitude
	 *            纬度
	 * @param IN_longitude
	 *            经度
	 * @param IN_portId
	 *            枢纽ID
	 * @param IN_districtId
	 * 			      目的地ID
	 * @return 发送结果。
	 */
	@RequestParam(requestBean = DistrictPortDetailSearchRequest.class)
	SenderResultModel sendDistrictPortDetailSearch(
			DataEvent<DistrictPortDetailSearchResponse> event,
			@ProtcolParam(fieldName = "latitude") String IN_latitude,
			@ProtcolParam(fieldName = "longitude") String IN_longitude,
			@ProtcolParam(fieldName = "portId") int IN_portId,
			@ProtcolParam(fieldName = "districtId") int IN_districtId);
	
	/**
	 * 查询车站详情
	 * @param event
	 *            发送事件的实例。
	 * @param IN_latitude
	 *            纬度
	 * @param IN_longitude
	 *            经度
	 * @param IN_bStationId
	 *            枢纽ID
	 * @param IN_districtId
	 * 			      目的地ID
	 * @return 发送结果。
	 */
	@RequestParam(requestBean = DistrictBStationDetailSearchRequest.class)
	SenderResultModel sendDistrictBStationDetailSearch(
			DataEvent<DistrictBStationDetailSearchResponse> event,
			@ProtcolParam(fieldName = "latitude") String IN_latitude,
			@ProtcolParam(fieldName = "longitude") String IN_longitude,
			@ProtcolParam(fieldName = "bStationId") int IN_bStationId,
			@ProtcolParam(fieldName = "districtId") int IN_districtId);

	/**
	 * 查询车站详情
	 * @param event
	 *            发送事件的实例。
	 * @param IN_latitude
	 *            纬度
	 * @param IN_longitude
	 *            经度
	 * @param IN_rStationId
	 *            枢纽ID
	 * @param IN_districtId
	 * 			      目的地ID
	 * @return 发送结果。
	 */
	@RequestParam(requestBean = DistrictRStationDetailSearchRequest.class)
	SenderResultModel sendDistrictRStationDetailSearch(
			DataEvent<DistrictRStationDetailSearchResponse> event,
			@ProtcolParam(fieldName = "latitude") String IN_latitude,
			@ProtcolParam(fieldName = "longitude") String IN_longitude,
			@ProtcolParam(fieldName = "rStationId") int IN_rStationId,
			@ProtcolParam(fieldName = "districtId") int IN_districtId);
}
