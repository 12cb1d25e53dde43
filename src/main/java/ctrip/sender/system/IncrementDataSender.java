/*
 * Brings locally stored city lists up to date. It sends the stored data version for one list to
 * the server, writes the returned records back through OtherCitySynchronizer and records a count
 * in the shared LoadCacheBean. The three public methods follow the same path: read the version and
 * an update indicator for one DbUtil key, validate them, and send an
 * OtherCityDataSynchronizeRequest with a fixed dataFor value. On success each one normalizes every
 * record, syncs the list and counts the records whose dataFor bits match that list. They differ
 * only in the key, the dataFor value, the bits counted, the sync method and the LoadCacheBean
 * field written, and none sends a request when validation fails.
 */
package ctrip.sender.system;

import ctrip.business.controller.RequestEntity;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.database.OtherCitySynchronizer;
import ctrip.business.other.OtherCityDataSynchronizeRequest;
import ctrip.business.other.OtherCityDataSynchronizeResponse;
import ctrip.business.other.model.OtherCityDataSynchronizeModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.system.LoadCacheBean;

import java.util.ArrayList;

/**
 * 增量数据请求发送<br>
 * 增量更新手机数据
 */
public class IncrementDataSender extends Sender{
	/** 增量数据请求发送实例 */
	private static IncrementDataSender instance;
	/**
	 * 获取增量数据请求发送实例<br>
	 * @return 增量数据请求发送实例
	 */
	public static IncrementDataSender getInstance(){
		// Lazily created on the first call and shared afterward.
		if (instance == null) {
			instance = new IncrementDataSender();
		}
		return instance;
	}
	/**
	 * Sender模拟构造函数，并且将构造函数设置为私有函数。这样就避免了Sender被继承，从而保证了Sender实例保持单例模式。
	 */
	private IncrementDataSender(){
		super();
	}
	/**
	 * 获取目的地城市数据
	 */
	public SenderResultModel sendGetDestinaCityData(){
        //手机目的地城市数据version
        final int dataVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_22));
        // Both values are read once, before validation, and are captured by the validator and the
        // request. A cityCount of 0 from getIsNeedUpdate means this call sends nothing.
        final int cityCount = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_22);
        /**验证参数*/
		SenderResultModel canSender = checkValueAndGetSenderResul(new CheckValueInterface() {
			@Override
			public boolean checkValue(String sendTag, StringBuilder errorMessage) {
				// A negative version is rejected with an error message. Otherwise a zero cityCount
				// is rejected without a message, and any other pair passes. For example, version 3
				// with cityCount 5 sends, but version 3 with cityCount 0 does not.
				boolean check = true;
				if(dataVersion < 0){
					errorMessage.append("dataVersion can't be 0!");
					check =  false;
				}else if(cityCount == 0){
					check =  false;
				}
				return check;
			}
		}, "sendGetDestinaCityData");
		// The request is built and sent only if validation passed, and canSender is returned
		// either way so the caller can see the outcome.
		if(canSender.isCanSender()){
			RequestEntity requestEntity = RequestEntity.create();
			OtherCityDataSynchronizeRequest request = new OtherCityDataSynchronizeRequest();
			request.dataVersion = dataVersion;
			// 528 is the sum of 0x200 and 0x10, the same two bits the success callback counts.
			request.dataFor = 528;//数据对象
			requestEntity.setRequestBean(request);
			requestEntity.setFlag(true);
			/** 调用父类的统一发送方法 */
			senderService(canSender, new SenderCallBack() {
				@Override
				public boolean senderSuccess(final SenderTask task, int index) {
					// The response for this request is read at position index of the task's
					// response array.
					OtherCityDataSynchronizeResponse response = (OtherCityDataSynchronizeResponse) task.getResponseEntityArr()[index].getResponseBean();
					ArrayList<OtherCityDataSynchronizeModel> cityDataSyncList = response.cityDataSyncList;
					if(cityDataSyncList != null) {
						LoadCacheBean loadCacheBean = LoadCacheBean.getInstance();
                        int desCityCount = 0;
						for (OtherCityDataSynchronizeModel source : cityDataSyncList) {
							// A districtId of -1 is rewritten to 0 before the list is synced, so
							// records stored through this path carry 0 instead of -1.
							if (source.districtId == -1) {
								source.districtId = 0;
							}
                            // A record counts once if either bit is set. For example, dataFor 528
                            // has both bits and adds 1, dataFor 16 adds 1, and dataFor 4096 adds
                            // nothing.
                            if (((source.dataFor & 0x10) == 16) || ((source.dataFor & 0x200) == 512)){
                                desCityCount++;
                            }
						}
						// 更新数据
						OtherCitySynchronizer.syncDestinationCities(cityDataSyncList);
						
						// When no record matched, the count is stored as -1 rather than 0. The
						// count is only written when the list is non-null, yet success is reported
						// even if the list was null.
						if (desCityCount != 0) {
                            loadCacheBean.destCityCount = desCityCount;
                        } else {
                            loadCacheBean.destCityCount = -1;
                        }
					}
					return true;
				}
				
				@Override
				public boolean senderFail(SenderTask task, int index) {

					// Failure changes neither the database nor LoadCacheBean.
					return false;
				}
				
			}, requestEntity);
		}
		return canSender;
	}
	
	/**
	 * 获取当地玩乐（门票）城市列表
	 * 
	 */
	public SenderResultModel sendGetTicketCityData(){
        //手机门票城市数据version
        final int dataVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_23));
        // The same version and update check as the destination list, but for DbUtil.KEY_23.
        final int cityCount = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_23);
		/**验证参数*/
		SenderResultModel canSender = checkValueAndGetSenderResul(new CheckValueInterface() {
			@Override
			public boolean checkValue(String sendTag, StringBuilder errorMessage) {
				boolean check = true;
				if(dataVersion < 0){
					errorMessage.append("dataVersion can't be 0!");
					check =  false;
				}else if(cityCount == 0){
					check =  false;
				}
				return check;
			}
		}, "sendGetTicketCityData");
		if(canSender.isCanSender()){
			RequestEntity requestEntity = RequestEntity.create();
			OtherCityDataSynchronizeRequest request = new OtherCityDataSynchronizeRequest();
			request.dataVersion = dataVersion;
			// 4096 is 0x1000, the only bit the success callback counts for this list.
			request.dataFor = 4096;//数据对象
			requestEntity.setRequestBean(request);
			requestEntity.setFlag(true);
			/** 调用父类的统一发送方法 */
			senderService(canSender, new SenderCallBack() {
				@Override
				public boolean senderSuccess(final SenderTask task, int index) {
					OtherCityDataSynchronizeResponse response = (OtherCityDataSynchronizeResponse) task.getResponseEntityArr()[index].getResponseBean();
					ArrayList<OtherCityDataSynchronizeModel> cityDataSyncList = response.cityDataSyncList;
					if(cityDataSyncList != null) {
						LoadCacheBean loadCacheBean = LoadCacheBean.getInstance();
                        int ticketCount = 0;
						for (OtherCityDataSynchronizeModel source : cityDataSyncList) {
							if (source.districtId == -1) {
								source.districtId = 0;
							}
                            // Only records with bit 0x1000 set add to ticketCount, but every
                            // record in the list is passed to syncDefaultCities whether it was
                            // counted or not.
                            if ((source.dataFor & 0x1000) == 4096){
                                ticketCount++;
                            }
						}
						// 更新数据
						OtherCitySynchronizer.syncDefaultCities(cityDataSyncList);
						
						// -1 is stored when no ticket record matched, which keeps 0 out of
						// vacationTicketCount.
						if (ticketCount != 0) {
                            loadCacheBean.vacationTicketCount = ticketCount;
                        } else {
                            loadCacheBean.vacationTicketCount = -1;
                        }
					}
					return true;
				}
				
				@Override
				public boolean senderFail(SenderTask task, int index) {

					return false;
				}
				
			}, requestEntity);
		}
		return canSender;
	}
	
	/**
	 * 获取度假列表
	 */
	@Deprecated
	public SenderResultModel sendGetVacationCityData(){
        //手机度假城市数据version
        final int dataVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_21));
        // This method is marked deprecated but follows the same steps as the methods above, using
        // DbUtil.KEY_21.
        final int cityCount = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_21);
		/**验证参数*/
		SenderResultModel canSender = checkValueAndGetSenderResul(new CheckValueInterface() {
			@Override
			public boolean checkValue(String sendTag, StringBuilder errorMessage) {
				boolean check = true;
				if(dataVersion < 0){
					errorMessage.append("dataVersion can't be 0!");
					check =  false;
				}else if(cityCount == 0){
					check =  false;
				}
				return check;
			}
		}, "sendGetVacationCityData");
		if(canSender.isCanSender()){
			RequestEntity requestEntity = RequestEntity.create();
			OtherCityDataSynchronizeRequest request = new OtherCityDataSynchronizeRequest();
			request.dataVersion = dataVersion;
			// 11328 equals 0x2000 + 0x800 + 0x400 + 0x40.
			request.dataFor = 11328;//数据对象
			requestEntity.setRequestBean(request);
			requestEntity.setFlag(true);
			/** 调用父类的统一发送方法 */
			senderService(canSender, new SenderCallBack() {
				@Override
				public boolean senderSuccess(final SenderTask task, int index) {
					OtherCityDataSynchronizeResponse response = (OtherCityDataSynchronizeResponse) task.getResponseEntityArr()[index].getResponseBean();
					ArrayList<OtherCityDataSynchronizeModel> cityDataSyncList = response.cityDataSyncList;
					if(cityDataSyncList != null) {
						LoadCacheBean loadCacheBean = LoadCacheBean.getInstance();
                        int travelCount = 0;
						for (OtherCityDataSynchronizeModel source : cityDataSyncList) {
							if (source.districtId == -1) {
								source.districtId = 0;
							}
							// A record adds 1 to travelCount if any of the five bits 0x400, 0x40,
							// 0x800, 0x20 or 0x2000 is set. For example, dataFor 96 has 0x40 and
							// 0x20 set and adds 1, not 2.
							if (((source.dataFor & 0x400) == 1024) || ((source.dataFor & 0x40) == 64)
                                 || ((source.dataFor & 0x800) == 2048) || ((source.dataFor & 0x20) == 32)
                                || ((source.dataFor & 0x2000) == 8192)
                                    ){
                                travelCount++;
                            }
						}
						// 更新数据
						OtherCitySynchronizer.syncVacationHotCities(cityDataSyncList);
						
						// -1 is stored when no record matched, and the count is written only after
						// syncVacationHotCities has run.
						if (travelCount != 0) {
                            loadCacheBean.travelCityCount = travelCount;
                        } else {
                            loadCacheBean.travelCityCount = -1;
                        }
					}
					return true;
				}
				
				@Override
				public boolean senderFail(SenderTask task, int index) {

					// On failure no records are synced and travelCount keeps its previous value.
					return false;
				}
				
			}, requestEntity);
		}
		return canSender;
	}
}
