/*
 * Pulls incremental hotel reference data (basic hot data, city data, metro stations and business
 * data), starting from the version stored locally for each data key. Each send method follows the
 * same steps: it reads the stored version and the update count for its key, validates them through
 * checkValueAndGetSenderResul, builds a background request and raises its own in-progress flag. It
 * then hands a callback to senderService, and that callback writes the response through
 * HotelDBUtils. Both the success and failure callbacks lower the flag again, so the four public
 * flags on the singleton show which syncs are in flight.
 */
package ctrip.sender.hotel;

import ctrip.business.controller.RequestEntity;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.hotel.HotelBussinessDataSearchRequest;
import ctrip.business.hotel.HotelBussinessDataSearchResponse;
import ctrip.business.hotel.HotelCityDataSynchronizeRequest;
import ctrip.business.hotel.HotelCityDataSynchronizeResponse;
import ctrip.business.hotel.HotelHotDataSynchronizeRequest;
import ctrip.business.hotel.HotelHotDataSynchronizeResponse;
import ctrip.business.hotel.HotelHotMetroDataSynchronizeRequest;
import ctrip.business.hotel.HotelHotMetroDataSynchronizeResponse;
import ctrip.business.hotel.model.HotelCityDataSynchronizeModel;
import ctrip.business.hotel.model.HotelHotDataSynchronizeModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.system.LoadCacheBean;

import java.util.ArrayList;

/**
 * 从本地存储的最大版本数据开始更新
 */
public class HotelIncrementSender extends Sender {
    private static HotelIncrementSender instance;
    /**
     * Each flag is true from just before its request is handed to senderService until one of that
     * request's callbacks runs.
     */
    public boolean cityIncreSending;
    public boolean basicIncreSending;
    public boolean businessIncreSending;
    public boolean metrostationIncreSending;

    private HotelIncrementSender()
    {
        cityIncreSending = false;
        basicIncreSending = false;
        businessIncreSending = false;
        metrostationIncreSending = false;
    }

    public static HotelIncrementSender getInstance()
    {
        if(instance == null)
        {
            // The instance is created lazily on first use, and every caller shares it along with
            // its flags.
            instance = new HotelIncrementSender();
        }
        return instance;
    }

    public SenderResultModel sendGetHotelBasicData() {
        // The stored version string is converted to an int. A zero update count means there is
        // nothing to fetch.
        final int dataVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_5));
        final int dataCount = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_5);
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String value, StringBuilder errorMsg) {
                // A negative version is rejected with a message, and a zero count is rejected
                // without one. For example, version 0 with count 3 passes and is sent as version
                // 0.
                if(dataVersion < 0){
                    errorMsg.append("dataVersion can't be 0!");
                    return false;
                }else if(dataCount == 0){
                    return false;
                }else{
                    return true;
                }
            }
        }, "sendGetHotelBasicData");
        // When the check fails, the result model is returned without building or sending a
        // request.
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();

            HotelHotDataSynchronizeRequest request = new HotelHotDataSynchronizeRequest();
            request.dataVersion = dataVersion;
            // 509 is 256+128+64+32+16+8+4+1, exactly the bits the success callback sorts the
            // returned models by.
            request.dataFor = 509;

            requestEntity.addRequest(request);
            requestEntity.setBackground(true);

            // The flag is raised before senderService, so it is already set when the request is
            // dispatched.
            basicIncreSending = true;
            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask,int index) {
                    HotelHotDataSynchronizeResponse response = (HotelHotDataSynchronizeResponse) senderTask
                            .getResponseEntityArr()[index].getResponseBean();

                    ArrayList<HotelHotDataSynchronizeModel> hotelList = response.hotDataList;
                    // Both locals refer to the same response list.
                    ArrayList<HotelHotDataSynchronizeModel> resultListModels = response.hotDataList;

                    // A null list counts as success; basicIncreSending is cleared before returning.
                    if (hotelList == null) {
                        basicIncreSending = false;
                        return true;
                    }

                    // There is one list per bit group, and a model with several bits is added to
                    // every matching list. For example, dataFor 5 (4+1) goes into both
                    // listForDataFor1 and listForDataFor4.
                    ArrayList<HotelHotDataSynchronizeModel> listForDataFor4 = new ArrayList<HotelHotDataSynchronizeModel>();
                    ArrayList<HotelHotDataSynchronizeModel> listForDataFor8 = new ArrayList<HotelHotDataSynchronizeModel>();
                    ArrayList<HotelHotDataSynchronizeModel> listForDataFor1 = new ArrayList<HotelHotDataSynchronizeModel>();
                    ArrayList<HotelHotDataSynchronizeModel> listForDataFor256Group = new ArrayList<HotelHotDataSynchronizeModel>();

                    ArrayList<HotelHotDataSynchronizeModel> listForDataFor16 = new ArrayList<HotelHotDataSynchronizeModel>();
                    ArrayList<HotelHotDataSynchronizeModel> listForDataFor32 = new ArrayList<HotelHotDataSynchronizeModel>();

                    // 数据版本号
                    int dataVersion = 0;

                    for (HotelHotDataSynchronizeModel synchModel : resultListModels) {

                        // Null entries are skipped and add to neither the lists nor the version.
                        if (synchModel != null){
                            int type = synchModel.dataFor;
                            if (synchModel.dataVersion > dataVersion) {
                                dataVersion = synchModel.dataVersion;
                            }
                            if ((type & 1) == 1) {
                                listForDataFor1.add(synchModel);
                            }

                            // Bits 64, 128 and 256 share one list, and a model is added once
                            // however many of them it has. For example, dataFor 192 is added a
                            // single time.
                            if ((type & 256) == 256 || (type & 64) == 64
                                    || (type & 128) == 128) {
                                listForDataFor256Group.add(synchModel);
                            }
                            if ((type & 4) == 4) {
                                listForDataFor4.add(synchModel);
                            }
                            if ((type & 8) == 8) {
                                listForDataFor8.add(synchModel);
                            }
                            if ((type & 16) == 16) {
                                listForDataFor16.add(synchModel);
                            }
                            if ((type & 32) == 32) {
                                listForDataFor32.add(synchModel);
                            }
                        }
                    }

                    // All six lists and the highest version go to the database in one call, and
                    // empty lists are passed as well.
                    HotelDBUtils.updateHotData(listForDataFor4, listForDataFor8,
                            listForDataFor1, listForDataFor256Group,
                            listForDataFor16, listForDataFor32, dataVersion);

                    // The flag is cleared only after the database update returns.
                    basicIncreSending = false;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask,int index) {
                    // Failure clears the flag and writes nothing.
                    basicIncreSending = false;
                    return false;
                }
            }, requestEntity);
        }
        return resultModel;
    }

    public SenderResultModel sendGetHotelCityData() {
        // 酒店城市版本，如果小于0，不能获取
        final int dataVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_111));
        // A zero count means the city data needs no update.
        final int dataCount = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_111);
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String value, StringBuilder errorMsg) {
                // The same check as for basic data: a negative version fails with a message, and a
                // zero count fails silently.
                if(dataVersion < 0){
                    errorMsg.append("dataVersion can't be 0!");
                    return false;
                }else if(dataCount == 0){
                    return false;
                }else{
                    return true;
                }
            }
        }, "sendGetHotelCityData");
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();

            HotelCityDataSynchronizeRequest request = new HotelCityDataSynchronizeRequest();
            // 版本号
            request.dataVersion = dataVersion;
            // 132 is 128+4, the two bits the success callback counts.
            request.dataFor = 132;

            requestEntity.addRequest(request);
            requestEntity.setBackground(true);

            cityIncreSending = true;
            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask,int index) {
                    HotelCityDataSynchronizeResponse response = (HotelCityDataSynchronizeResponse) senderTask
                            .getResponseEntityArr()[index].getResponseBean();

                    ArrayList<HotelCityDataSynchronizeModel> cityDataSyncList = response.cityDataSyncList;

                    // A null list writes nothing and leaves the cached counts alone, but the
                    // callback still reports success.
                    if(cityDataSyncList != null) {
                        LoadCacheBean loadCacheBean = LoadCacheBean
                                .getInstance();

                        int ctripCityResultCount = 0, overseasHotelCityResultCount = 0;
                        for (HotelCityDataSynchronizeModel dataSynModel : cityDataSyncList) {
                            // A districtId of -1 is changed to 0 on the model itself before it is
                            // written.
                            if (dataSynModel.districtId == -1)
                                dataSynModel.districtId = 0;

                            // A model with both bits is counted in both totals.
                            if((dataSynModel.dataFor & 4) == 4) ctripCityResultCount++;
                            if((dataSynModel.dataFor & 128) == 128 ) overseasHotelCityResultCount++;
                        }

                        // The counts are stored only when updateCityData returns an empty string;
                        // otherwise LoadCacheBean keeps its previous counts. A zero count is
                        // stored as -1. For example, 10 models with bit 4 and none with bit 128
                        // give ctripCityCount 10 and overseasHotelCount -1.
                        if(StringUtil.isEmpty(HotelDBUtils.updateCityData(cityDataSyncList))){
                            if(ctripCityResultCount != 0)
                                loadCacheBean.ctripCityCount = ctripCityResultCount;
                            else
                                loadCacheBean.ctripCityCount = -1;

                            if(overseasHotelCityResultCount != 0)
                                loadCacheBean.overseasHotelCount = overseasHotelCityResultCount;
                            else
                                loadCacheBean.overseasHotelCount = -1;
                        }
                    }
                    // The flag is cleared whether the list was null or the database write reported
                    // a message.
                    cityIncreSending = false;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask,int index) {
                    cityIncreSending = false;
                    return false;
                }
            }, requestEntity);
        }
        return resultModel;
    }

    public SenderResultModel sendGetMetroStationData() {
        final int dataVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_10));
        final int dataCount = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_10);
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String value, StringBuilder errorMsg) {
                // Only the update count is checked here, so a negative stored version is sent as
                // it is.
                return dataCount != 0;
            }
        }, "sendGetMetroStationData");
        if(resultModel.isCanSender()){
            RequestEntity requestEntity = RequestEntity.create();

            HotelHotMetroDataSynchronizeRequest request = new HotelHotMetroDataSynchronizeRequest();
            // No dataFor is set on this request, unlike the other three.
            request.dataVersion = dataVersion;
            requestEntity.addRequest(request);
            requestEntity.setBackground(true);

            metrostationIncreSending = true;
            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderFail(SenderTask senderTask,int index) {
                    metrostationIncreSending = false;
                    return false;
                }

                @Override
                public boolean senderSuccess(SenderTask senderTask,int index) {
                    HotelHotMetroDataSynchronizeResponse response = (HotelHotMetroDataSynchronizeResponse) senderTask
                            .getResponseEntityArr()[index].getResponseBean();

                    // The response list is passed straight to updateMetroData without a null check
                    // in this method.
                    HotelDBUtils.updateMetroData(response.hotDataList);
                    metrostationIncreSending = false;
                    return true;
                }
            }, requestEntity);
        }
        return resultModel;
    }

    public SenderResultModel sendGetSpecialOfferData() {
        final int dataVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_112));
        final int dataCount = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_112);
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String value, StringBuilder errorMsg) {
                if(dataVersion < 0){
                    // A negative version fails with a message, and a zero count fails silently.
                    errorMsg.append("dataVersion can't be < 0!");
                    return false;
                }else if(dataCount == 0){
                    return false;
                }else{
                    return true;
                }
            }
        }, "sendGetSpecialOfferData");
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();

            HotelBussinessDataSearchRequest request = new HotelBussinessDataSearchRequest();
            request.dataVersion = dataVersion;
            // 51 is 32+16+2+1.
            request.dataFor = 51;

            requestEntity.addRequest(request);
            requestEntity.setBackground(true);

            // The flag is raised before senderService hands the request off.
            businessIncreSending = true;

            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderFail(SenderTask senderTask,int index) {
                    businessIncreSending = false;
                    return false;
                }

                @Override
                public boolean senderSuccess(SenderTask senderTask,int index) {
                    HotelBussinessDataSearchResponse response = (HotelBussinessDataSearchResponse) senderTask
                            .getResponseEntityArr()[index].getResponseBean();

                    // The business data is written first, and only then is the cached remark
                    // special-offer data cleared.
                    HotelDBUtils.updateBusinessData(response.hotelBusinessDataSyncList);
                    HotelCacheableDB.instance().clearRemarkSpecialOfferCache();
                    // The flag is cleared only after both the write and the cache clear have run.
                    businessIncreSending = false;
                    return true;
                }
            }, requestEntity);
        }
        return resultModel;
    }
}
