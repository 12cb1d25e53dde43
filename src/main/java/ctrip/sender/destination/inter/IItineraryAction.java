/*
 * Declares local itinerary operations, each tagged with Delegate to name a class. ItineraryAction
 * handles journal storage, user-defined locations and typed temp data; ItineraryTotalAction
 * handles totals; HttpService handles a URL check. Results come back through the IDataEvent
 * argument. Journals are addressed by a String key, locations by cityId, and temp data by
 * TempDataType together with productId.
 */
package ctrip.sender.destination.inter;

import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.business.districtEx.model.LocationItemModel;
import ctrip.sender.destination.action.ItineraryAction;
import ctrip.sender.destination.action.ItineraryTotalAction;
import ctrip.sender.destination.action.ItineraryTotalAction.ItineraryTotalModel;
import ctrip.sender.destination.core.IDataEvent;
import ctrip.sender.destination.core.http.HttpService;
import ctrip.sender.destination.core.tempdata.TempDataType;
import ctrip.sender.destination.core.thread.Delegate;

import java.util.List;
import java.util.Map;

public interface IItineraryAction
{

	/**
	 * 保存旅游日志
	 * @param iDataEvent
	 * @param key
	 * @param model
	 */
	@Delegate(clazz = ItineraryAction.class)
	void saveDistrictJournal(IDataEvent<Boolean> iDataEvent, String key, DistrictJournalDetailSearchResponse model);

	/**
	 * 删除日志
	 * @param iDataEvent
	 * @param key
	 */
	@Delegate(clazz = ItineraryAction.class)
	void removeDistrictJournal(IDataEvent<Boolean> iDataEvent, String key);

	/**
	 * 根据id获取日志
	 * @param iDataEvent
	 * @param key
	 */
	@Delegate(clazz = ItineraryAction.class)
	void getDistrictJournalById(IDataEvent<DistrictJournalDetailSearchResponse> iDataEvent, String key);

	/**
	 * 获取所有日志
	 * @param iDataEvent
	 */
	@Delegate(clazz = ItineraryAction.class)
	void getAllDistrictJournal(IDataEvent<Map<String, DistrictJournalDetailSearchResponse>> iDataEvent);

	/**
	 * Both this method and getAllUserDefinelocation take a cityId string, which is how a stored
	 * location and its later listing line up.
	 */
	@Delegate(clazz = ItineraryAction.class)
	void addUserDefinelocation(IDataEvent<Boolean> iDataEvent, String cityId, LocationItemModel model);

	@Delegate(clazz = ItineraryAction.class)
	void getAllUserDefinelocation(IDataEvent<List<LocationItemModel>> iDataEvent, String cityId);

	/**
	 * Takes a city along with the type and productId, yet neither getAllTempDataByType nor
	 * removeTempDataByTypeAndId takes a city.
	 */
	@Delegate(clazz = ItineraryAction.class)
	void addTempDataByType(IDataEvent<Boolean> iDataEvent, TempDataType type, String city, String productId);

	@Delegate(clazz = ItineraryAction.class)
	void getAllTempDataByType(IDataEvent<List<String>> iDataEvent, TempDataType type);

	@Delegate(clazz = ItineraryAction.class)
	void removeTempDataByTypeAndId(IDataEvent<Boolean> iDataEvent, TempDataType type, String productId);

	/**
	 * The only method with a non-void return. It also takes an IDataEvent of the same
	 * ItineraryTotalModel type, and it is delegated to ItineraryTotalAction rather than
	 * ItineraryAction.
	 */
	@Delegate(clazz = ItineraryTotalAction.class)
	ItineraryTotalModel getItineraryTotalModel(IDataEvent<ItineraryTotalModel> iDataEvent, DistrictJournalDetailSearchResponse model);

	/**
	 * Delegated to HttpService rather than an action class; the check result arrives on the event
	 * as a Boolean.
	 */
	@Delegate(clazz = HttpService.class)
	void checkUrlIsOk(IDataEvent<Boolean> iDataEvent, String source);
}
