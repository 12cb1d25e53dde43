/*
 * Sends flight-status detail queries and follow or unfollow requests, and writes what comes back
 * into a FlightDynamicDetailCacheBean supplied by the caller. Three entry points take a followed
 * flight, a pre-flight item or URL parameters, reduce each to a date, flight number, two airport
 * codes and a status remark, and pass these to
 * sendFlightDynamicDetailSearchPrivateWithFlightDynamicDetailCacheBean. That method sends one
 * search item and, on success, copies the first returned detail into the bean's display fields.
 * The follow and unfollow methods send an Add or Delete attend item. On success they change the
 * bean's follow count and flag, and unfollow also trims the session's unread counters and push
 * history. One lazily created instance is shared by every caller.
 */
package ctrip.sender.flight.board.sender;

import ctrip.business.cache.SessionCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.FlightVarAttendRequest;
import ctrip.business.flight.FlightVarDetailSearchRequest;
import ctrip.business.flight.FlightVarDetailSearchResponse;
import ctrip.business.flight.model.CustomerAirportWeatherModel;
import ctrip.business.flight.model.CustomerPreFlightItemModel;
import ctrip.business.flight.model.FlightVarAttendItemModel;
import ctrip.business.flight.model.FlightVarDetailItemModel;
import ctrip.business.flight.model.FlightVarSearchItemModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.PushMessageHistoryModel;
import ctrip.business.viewmodel.UnReadInfoViewModel;
import ctrip.enumclass.WeatherTypeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.bean.FlightDynamicDetailCacheBean;
import ctrip.sender.flight.board.model.AttentionFlightViewModel;
import ctrip.viewcache.util.FlightDynamicUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 航班动态详情
 * @serial 动态详情交互类
 *
 */
public class FlightDynamicDetailSender extends Sender {
	
	/**
	 * Created on the first getInstance call, then returned to every later caller, so any state set
	 * on it, such as the cache flag, is shared.
	 */
	private static FlightDynamicDetailSender instance = null;
	
	/**
	 * 交互类单例构造器
	 */
	private FlightDynamicDetailSender() {
		
	}
	
	/**
	 * 获取交互类单例
	 * @return
	 */
	public static FlightDynamicDetailSender getInstance() {
		if (instance == null) {
			instance = new FlightDynamicDetailSender();
		}
		return instance;
	}
	
	/**
	 * 获取交互类单例并设置是否使用缓存
	 * @param isUseCache 是否使用缓存
	 * @return
	 */
	public static FlightDynamicDetailSender getInstance(boolean isUseCache) {
		// The cache flag is set on the shared instance, so it stays in force for later callers
		// that use the no-argument getInstance.
		FlightDynamicDetailSender sender = getInstance();
		sender.setUseCache(isUseCache);
		return sender;
	}
	
	/**
	 * 通过展示数据容器创建航班详情数据交互方法，返回交互结果
	 * @param viewModel
	 * @return
	 */
	public SenderResultModel sendFlightDynamicDetailSearchAgainWithFlightDynamicDetailCacheBean(final FlightDynamicDetailCacheBean viewModel, final AttentionFlightViewModel attentionFlightToSearch, boolean isSearchOnce) {
		// The search count goes to the request's subBusinessType: isSearchOnce true gives 1, false
		// gives 2.
		int searchCount = isSearchOnce ? 1 : 2;
		// Empty-string defaults mean a null attention model still sends a request, with empty
		// fields rather than nulls.
		String searchDateTime = "";
		String flightNoStr = "";
		String departureAirportCodeStr = "";
		String arrivalAirportCodeStr = "";
		String statusRemark = "";
		
		if (attentionFlightToSearch != null) {
			searchDateTime = attentionFlightToSearch.attentionDate;
			flightNoStr = attentionFlightToSearch.flightNo;
			departureAirportCodeStr = attentionFlightToSearch.departureAirportCode;
			arrivalAirportCodeStr = attentionFlightToSearch.arrivalAirportCode;
			statusRemark = attentionFlightToSearch.flightMainState4Display;
		}
		// getInstance returns this same singleton, so this is the shared private search path.
		return FlightDynamicDetailSender.getInstance().sendFlightDynamicDetailSearchPrivateWithFlightDynamicDetailCacheBean(viewModel, searchCount, searchDateTime, flightNoStr, departureAirportCodeStr, arrivalAirportCodeStr, statusRemark);
	}
	
	/**
	 * 特例方法，为抽出来的预飞航班设计的交互方法
	 * @param viewModel
	 * @param customerModel 此次交互的航班信息
	 * @param isSearchOnce 是否直搜一次
	 * @return
	 */
	public SenderResultModel sendFlightDynamicDetailSearchForPreFlight(final FlightDynamicDetailCacheBean viewModel, CustomerPreFlightItemModel customerModel, boolean isSearchOnce) {
		// Same count mapping as the attention path; only the source field names differ
		// (departAirportCode, arriveAirportCode, searchDate).
		int searchCount = isSearchOnce ? 1 : 2;
		String searchDateTime = "";
		String flightNoStr = "";
		String departureAirportCodeStr = "";
		String arrivalAirportCodeStr = "";
		String statusRemark = "";
		
		if (customerModel != null) {
			searchDateTime = customerModel.searchDate;
			flightNoStr = customerModel.flightNo;
			departureAirportCodeStr = customerModel.departAirportCode;
			arrivalAirportCodeStr = customerModel.arriveAirportCode;
			statusRemark = customerModel.statusRemark;
		}
		return FlightDynamicDetailSender.getInstance().sendFlightDynamicDetailSearchPrivateWithFlightDynamicDetailCacheBean(viewModel, searchCount, searchDateTime, flightNoStr, departureAirportCodeStr, arrivalAirportCodeStr, statusRemark);
	}
	
	/**
	 * 使用URL中的参数，初始化交互方法，发送交互，返回交互结果
	 * @param viewModel
	 * @param urlParamMap 此次交互的参数容器
	 * @return
	 */
	public SenderResultModel sendFlightDynamicDetailSearchFromURLWithFlightDynamicDetailCacheBean(final FlightDynamicDetailCacheBean viewModel, HashMap<String, String> urlParamMap) {
		// Reads the keys flightNo, attentionDate, departAirportCode and arriveAirportCode from the
		// URL map.
		String flightNoStr = FlightCommUtil.getObjectForKeyFromMap(urlParamMap, "flightNo");
		String attentionDateStr = FlightCommUtil.getObjectForKeyFromMap(urlParamMap, "attentionDate");
		String attentionStartCityAirportCodeStr = FlightCommUtil.getObjectForKeyFromMap(urlParamMap, "departAirportCode");
		String attentionEndCityAirportCodeStr = FlightCommUtil.getObjectForKeyFromMap(urlParamMap, "arriveAirportCode");
		// Fills the bean's attention model with the query values before sending, so the bean
		// already names the flight whatever the response turns out to be.
		viewModel.attentionFlightViewModel.flightNo = flightNoStr;
		viewModel.attentionFlightViewModel.attentionDate = attentionDateStr;
		viewModel.attentionFlightViewModel.departureAirportCode = attentionStartCityAirportCodeStr;
		viewModel.attentionFlightViewModel.arrivalAirportCode = attentionEndCityAirportCodeStr;
		// URL searches always use a count of 2 and an empty status remark.
		return sendFlightDynamicDetailSearchPrivateWithFlightDynamicDetailCacheBean(viewModel, 2, attentionDateStr, flightNoStr, attentionStartCityAirportCodeStr, attentionEndCityAirportCodeStr, "");
	}
	
	/**
	 * 最终执行航班动态请求的交互方法
	 * @param viewModel
	 * @param searchCount 直搜次数
	 * @param searchDateTime 直搜时间
	 * @param flightNoStr 直搜航班号
	 * @param departureAirportCodeStr 直搜起飞机场
	 * @param arrivalAirportCodeStr 直搜降落机场
	 * @param statusRemark 直搜状态描述
	 * @return
	 */
	public SenderResultModel sendFlightDynamicDetailSearchPrivateWithFlightDynamicDetailCacheBean(final FlightDynamicDetailCacheBean viewModel, int searchCount, String searchDateTime, String flightNoStr, String departureAirportCodeStr, String arrivalAirportCodeStr, String statusRemark) {
		// The check always passes, so empty or null query fields are sent unchanged.
		SenderResultModel senderResultModel = this.checkValueAndGetSenderResul(new CheckValueInterface() {
			@Override
			public boolean checkValue(String threadName, StringBuilder errMessage) {
				return true;
			}
		}, "sendFlightDynamicDetailSearchPrivateWithFlightDynamicDetailCacheBean");
		RequestEntity requestEntity = RequestEntity.create();
		FlightVarDetailSearchRequest eRequest = new FlightVarDetailSearchRequest();
		// 1 or 2, as chosen by the calling entry point.
		eRequest.subBusinessType = searchCount;
		// The client_id attribute is sent as the device token.
		eRequest.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
		ArrayList<FlightVarSearchItemModel> flightVarSearchItemList = new ArrayList<FlightVarSearchItemModel>();
		FlightVarSearchItemModel flightVarSearchItemModel = new FlightVarSearchItemModel();
		flightVarSearchItemModel.searchDate = searchDateTime;
		flightVarSearchItemModel.flightNo = flightNoStr;
		flightVarSearchItemModel.departAirportCode = departureAirportCodeStr;
		flightVarSearchItemModel.arriveAirportCode = arrivalAirportCodeStr;
		flightVarSearchItemModel.statusRemark = statusRemark;
		
		// Exactly one search item per request; the success handler likewise reads only the first
		// detail returned.
		flightVarSearchItemList.add(flightVarSearchItemModel);
		eRequest.flightVarSearchItemList = flightVarSearchItemList;
		requestEntity.setRequestBean(eRequest);
		senderService(senderResultModel, new SenderCallBack() {
			@Override
			public boolean senderSuccess(SenderTask task, int index) {
				// The response bean at this task's index is cast to the detail search response
				// type.
				FlightVarDetailSearchResponse eResponse = (FlightVarDetailSearchResponse)task.getResponseEntityArr()[index].getResponseBean();
				// A null or empty detail list leaves the bean unchanged, yet the handler still
				// returns true, so the call counts as a success.
				if (eResponse.flightVarDetailItemList != null && eResponse.flightVarDetailItemList.size() > 0) {
					FlightVarDetailItemModel serviceDetailViewModel = eResponse.flightVarDetailItemList.get(0);
					// Fills the attention model from the first returned detail before the
					// detail-specific fields below are copied.
					viewModel.attentionFlightViewModel.setViewModelFromServiceModel(serviceDetailViewModel);
					if (serviceDetailViewModel != null) {
						// Fixed disclaimer text, set whenever a non-null detail is present.
						viewModel.disclaimers4Display = "航班动态为免费服务，关注后航班变化会及时提醒。\n由于航空公司会随时调整，详细信息请以机场告知为准。";
						if (serviceDetailViewModel.aDSourceModel != null) {							
							viewModel.hqAdvertismentUrl = serviceDetailViewModel.aDSourceModel.itemValue;
						}
						if (serviceDetailViewModel.flightVarModel != null) {
							// The waiting remark is built only when this flight's status is normal
							// ("正常") or delayed ("延误"), a pre-flight model exists, its status is
							// arrived ("到达") and waitCount > 0. For example, waitCount 3 gives
							// "前面约还有3架航班等待起飞。". Otherwise preFlightRemark keeps whatever value it
							// already had.
							if (("正常".equals(serviceDetailViewModel.flightVarModel.statusRemark) || "延误".equals(serviceDetailViewModel.flightVarModel.statusRemark)) && serviceDetailViewModel.preFlightModel != null) {
								int waitCount = serviceDetailViewModel.preFlightModel.waitCount;
								if ("到达".equals(serviceDetailViewModel.preFlightModel.statusRemark) && waitCount > 0) {
									viewModel.preFlightRemark = "前面约还有" + waitCount + "架航班等待起飞。";
								}
							}
							// The airport records are looked up in the local flight database by
							// the codes in the response; if a lookup returns null, that side's
							// name is left unchanged.
							CityModel departureAirport = FlightDBUtils.getWorldFlightCityModelByStr(4, serviceDetailViewModel.flightVarModel.departAirportCode);
							CityModel arrivalAirport = FlightDBUtils.getWorldFlightCityModelByStr(4, serviceDetailViewModel.flightVarModel.arriveAirportCode);
							if (departureAirport != null) {
								// The display name is the shortened airport name followed directly
								// by the departure terminal.
								viewModel.departureAirportInfoViewModel.airportName4Display = FlightDynamicUtil.getShortAirportDisplay(departureAirport.airportName, 6) + serviceDetailViewModel.flightVarModel.departTerminal;
							}
							if (arrivalAirport != null) {
								viewModel.arrivalAirportInfoViewModel.airportName4Display = FlightDynamicUtil.getShortAirportDisplay(arrivalAirport.airportName, 6) + serviceDetailViewModel.flightVarModel.arriveTerminal;
							}
							if (serviceDetailViewModel.airportWeatherList != null && serviceDetailViewModel.airportWeatherList.size() > 0) {
								// 天气项不保证顺序，逐项按机场代码匹配
								for (CustomerAirportWeatherModel weatherModel : serviceDetailViewModel.airportWeatherList) {
									// Weather entries with an empty or null airport code are
									// skipped.
									if (!StringUtil.emptyOrNull(weatherModel.airportCode)) {
										
										// The departure and arrival checks are independent, so a
										// single entry can fill both sides. A later entry with the
										// same code overwrites an earlier one.
										if (weatherModel.airportCode.equals(serviceDetailViewModel.flightVarModel.departAirportCode)) {
											// weatherType is a string, converted with
											// StringUtil.toInt before it is mapped to the enum.
											viewModel.departureAirportInfoViewModel.weather = WeatherTypeEnum.getWeatherByType(StringUtil.toInt(weatherModel.weatherType));
											if (!StringUtil.emptyOrNull(weatherModel.temperature)) {
												// The temperature is set only when present, with a
												// degree sign added: "25" becomes "25℃".
												viewModel.departureAirportInfoViewModel.temperature = weatherModel.temperature + "℃";
											}
										}
										
										if (weatherModel.airportCode.equals(serviceDetailViewModel.flightVarModel.arriveAirportCode)) {
											viewModel.arrivalAirportInfoViewModel.weather = WeatherTypeEnum.getWeatherByType(StringUtil.toInt(weatherModel.weatherType));
											if (!StringUtil.emptyOrNull(weatherModel.temperature)) {
												viewModel.arrivalAirportInfoViewModel.temperature = weatherModel.temperature + "℃";
											}
										}
									
									}
								}
							}
						}
						// Gate and check-in counter go to the departure side and the baggage belt
						// to the arrival side, each with its remark.
						if (serviceDetailViewModel.flightVarExModel != null) {
							viewModel.departureAirportInfoViewModel.boardingGate4Display = serviceDetailViewModel.flightVarExModel.boardingGate;
							viewModel.departureAirportInfoViewModel.boardingGateRmk4Display = serviceDetailViewModel.flightVarExModel.boardingRemark;
							viewModel.departureAirportInfoViewModel.checkInCounter4Display = serviceDetailViewModel.flightVarExModel.checkInCounter;
							viewModel.departureAirportInfoViewModel.checkInCounterRmk4Display = serviceDetailViewModel.flightVarExModel.checkInRemark;
							viewModel.arrivalAirportInfoViewModel.baggageTurntable4Display = serviceDetailViewModel.flightVarExModel.baggageTurntable;
							viewModel.arrivalAirportInfoViewModel.baggageTurntableRmk4Display = serviceDetailViewModel.flightVarExModel.baggageRemark;
						}
						if (serviceDetailViewModel.shareMessageModel != null) {
							viewModel.shareMessageViewModel.shareTitle = serviceDetailViewModel.shareMessageModel.title;
							viewModel.shareMessageViewModel.shareContent = serviceDetailViewModel.shareMessageModel.content;
							viewModel.shareMessageViewModel.shareURL = serviceDetailViewModel.shareMessageModel.uRL;
						}
						// Assigned even when null, which replaces any pre-flight model stored by
						// an earlier search.
						viewModel.preFlightModel = serviceDetailViewModel.preFlightModel;
					}
				}				
				// Success is reported whether or not any display fields were filled.
				return true;
			}
			
			@Override
			public boolean senderFail(SenderTask task, int index) {
				
				// On failure the bean is left as it was.
				return false;
			}
		}, requestEntity);
		return senderResultModel;
	}
	
	/**
	 * 关注某个航班，此方法只是简单实现关注状态，而不参与整个逻辑的进行，返回交互结果
	 * @param viewModel
	 * @param attentionFlightToSearch
	 * @return
	 */
	public SenderResultModel sendFlightDynamicAttentionAddWithFlightDynamicDetailCacheBean(final FlightDynamicDetailCacheBean viewModel, AttentionFlightViewModel attentionFlightToSearch) {
		SenderResultModel senderResultModel = this.checkValueAndGetSenderResul(new CheckValueInterface() {
			@Override
			public boolean checkValue(String threadName, StringBuilder errMessage) {
				return true;
			}
		}, "sendFlightDynamicAttentionAddWithFlightDynamicDetailCacheBean");
		RequestEntity requestEntity = RequestEntity.create();
		// The follow request carries one attend item, marked Add.
		FlightVarAttendRequest eRequest = new FlightVarAttendRequest();
		ArrayList<FlightVarAttendItemModel> flightVarAttendItemList = new ArrayList<FlightVarAttendItemModel>();
		FlightVarAttendItemModel flightVarAttendItemModel = new FlightVarAttendItemModel();
		flightVarAttendItemModel.operateType = OperateTypeEnum.Add;
		// With a null attention model, the item carries only the operation type.
		if (attentionFlightToSearch != null) {
			flightVarAttendItemModel.flightNo = attentionFlightToSearch.flightNo;
			flightVarAttendItemModel.departDate = attentionFlightToSearch.attentionDate;
			flightVarAttendItemModel.departAirportCode = attentionFlightToSearch.departureAirportCode;
			flightVarAttendItemModel.arriveAirportCode = attentionFlightToSearch.arrivalAirportCode;
			// The planned departure and arrival times are sent along with the flight key fields.
			flightVarAttendItemModel.takeOffTime = attentionFlightToSearch.planDepartDateTime;
			flightVarAttendItemModel.arrivePlanTime = attentionFlightToSearch.planArriveDateTime;
		}
		flightVarAttendItemList.add(flightVarAttendItemModel);
		eRequest.flightVarAttendItemList = flightVarAttendItemList;
		eRequest.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
		requestEntity.setRequestBean(eRequest);
		senderService(senderResultModel, new SenderCallBack() {
			@Override
			public boolean senderSuccess(SenderTask task, int index) {
				// The local follow count and flag change only after the server confirms the
				// request.
				viewModel.attentionFlightViewModel.attentionCount = viewModel.attentionFlightViewModel.attentionCount + 1;
				viewModel.attentionFlightViewModel.isAttention = true;
				return true;
			}
			
			@Override
			public boolean senderFail(SenderTask task, int index) {
						
				// On failure the follow count and flag stay as they were.
				return false;
			}
		}, requestEntity);
		return senderResultModel;
	}
	
	/**
	 * 取消关注某个航班，此方法只是简单实现取消关注状态，而不参与整个逻辑的进行，返回交互结果
	 * @param viewModel
	 * @param attentionFlightToSearch
	 * @return
	 */
	public SenderResultModel sendFlightDynamicAttentionDeleteWithFlightDynamicDetailCacheBean(final FlightDynamicDetailCacheBean viewModel,final AttentionFlightViewModel attentionFlightToSearch) {
		SenderResultModel senderResultModel = this.checkValueAndGetSenderResul(new CheckValueInterface() {
			@Override
			public boolean checkValue(String threadName, StringBuilder errMessage) {
				return true;
			}
		}, "sendFlightDynamicAttentionDeleteWithFlightDynamicDetailCacheBean");
		RequestEntity requestEntity = RequestEntity.create();
		FlightVarAttendRequest eRequest = new FlightVarAttendRequest();
		ArrayList<FlightVarAttendItemModel> flightVarAttendItemList = new ArrayList<FlightVarAttendItemModel>();
		FlightVarAttendItemModel flightVarAttendItemModel = new FlightVarAttendItemModel();
		// The same request shape as following, marked Delete.
		flightVarAttendItemModel.operateType = OperateTypeEnum.Delete;
		if (attentionFlightToSearch != null) {
			flightVarAttendItemModel.flightNo = attentionFlightToSearch.flightNo;
			flightVarAttendItemModel.departDate = attentionFlightToSearch.attentionDate;
			flightVarAttendItemModel.departAirportCode = attentionFlightToSearch.departureAirportCode;
			flightVarAttendItemModel.arriveAirportCode = attentionFlightToSearch.arrivalAirportCode;
			flightVarAttendItemModel.takeOffTime = attentionFlightToSearch.planDepartDateTime;
			flightVarAttendItemModel.arrivePlanTime = attentionFlightToSearch.planArriveDateTime;
		}
		flightVarAttendItemList.add(flightVarAttendItemModel);
		eRequest.flightVarAttendItemList = flightVarAttendItemList;
		eRequest.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
		requestEntity.setRequestBean(eRequest);
		senderService(senderResultModel, new SenderCallBack() {
			@Override
			public boolean senderSuccess(SenderTask task, int index) {
				// The local follow count drops by one, and the flag is cleared on success.
				viewModel.attentionFlightViewModel.attentionCount = viewModel.attentionFlightViewModel.attentionCount - 1;
				viewModel.attentionFlightViewModel.isAttention = false;
				// The session-wide unread state is changed in place, so every holder of this
				// object sees the new counts.
				UnReadInfoViewModel unReadInfoViewModel = SessionCache.getInstance().getUnReadInfoViewModel();
				int allUnreadCount = unReadInfoViewModel.unReadMsgTotalNum;
				int flightUnReadCount = unReadInfoViewModel.unReadFlightBoardNum;
				// The number of unread messages tied to this flight is taken off both the total
				// and the flight-board counters.
				int removeCount = FlightDynamicUtil.getUnReadMessageCountByAttentionFlightModel(attentionFlightToSearch);
				int leftAllUnreadCount = allUnreadCount - removeCount;
				int leftFlightUnReadCount = flightUnReadCount - removeCount;
				// Both counters are clamped at zero. For example, total 2 minus removeCount 5
				// gives -3, which becomes 0.
				if (leftAllUnreadCount < 0) {
					leftAllUnreadCount = 0;
				}
				if (leftFlightUnReadCount < 0) {
					leftFlightUnReadCount = 0;
				}
				// The loop runs over a copy so that removing from the original list does not break
				// the iteration with a ConcurrentModificationException.
				ArrayList<PushMessageHistoryModel> pushMessageHistoryListCopy = new ArrayList<PushMessageHistoryModel>(unReadInfoViewModel.pushMessageHistoryList);
				for (PushMessageHistoryModel pushMessageHistoryModel : pushMessageHistoryListCopy) {
					// A message counts as this flight's if it matches the flight number, date and
					// both airport codes.
					if (FlightDynamicUtil.mateMessageFromFlight(pushMessageHistoryModel, attentionFlightToSearch.flightNo, attentionFlightToSearch.attentionDate, attentionFlightToSearch.departureAirportCode, attentionFlightToSearch.arrivalAirportCode)) {
						unReadInfoViewModel.pushMessageHistoryList.remove(pushMessageHistoryModel);
					}
				}
				// The clamped counters are written back after the matching history entries are
				// removed.
				unReadInfoViewModel.unReadMsgTotalNum = leftAllUnreadCount;
				unReadInfoViewModel.unReadFlightBoardNum = leftFlightUnReadCount;
				return true;
			}
			
			@Override
			public boolean senderFail(SenderTask task, int index) {
				
				return false;
			}
		}, requestEntity);
		return senderResultModel;
	}
	
}
