/*
 * Builds and sends train timetable searches and a flight-recommendation request, and fills view
 * cache beans with the search criteria and the results. Search criteria arrive either as a request
 * bean plus query parameters (assignCacheBeanWithRequestBean) or as a map of URL jump keys
 * (sendGetTrainListByUrl). Both paths look up stations in TrainDatabase where they can and pick
 * train-type and seat-type entries from the TrainSeniorFilterCacheBean lists.
 * sendGetTrainListByUrl then calls sendSearchTrainList, which runs a check, builds a
 * TrainListSearchV2Request from the station names and date, and hands it to senderService together
 * with a callback. The nested callbacks copy response fields into the cache bean given at send
 * time, and both nested check classes accept every call.
 */
package ctrip.sender.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.QueryParameterModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.database.TrainDatabase;
import ctrip.business.train.TrainListSearchRequest;
import ctrip.business.train.TrainListSearchV2Request;
import ctrip.business.train.TrainListSearchV2Response;
import ctrip.business.train.TrainRecommendFlightRequest;
import ctrip.business.train.TrainRecommendFlightResponse;
import ctrip.business.train.model.TrainInfoModel;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.TrainSeniorFilterModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.train.help.PubFun;
import ctrip.viewcache.URLJumpKeyConstant;
import ctrip.viewcache.train.TrainListCacheBean;
import ctrip.viewcache.train.TrainOrderCacheBean;
import ctrip.viewcache.train.TrainRecommendFlightCacheBean;
import ctrip.viewcache.widget.TrainSeniorFilterCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 火车列表发送类
 */
public class TrainListSender extends Sender
{

    /**
     * Single shared instance, created lazily by getInstance; the private constructor keeps other
     * classes from making more.
     */
    private static TrainListSender instance=null;
    private TrainListSender()
    {

    }
    /**
     * Creates the sender on the first call; each later call returns that same object.
     */
    public static TrainListSender getInstance()
    {
        if(instance==null)
        {
            instance=new TrainListSender();
        }
        return instance;
    }
    /**
     * 功能描述:传入带参数的requestbean 对CacheBean进行赋值.
     *
     * @param cacheBean
     * @param requsetBean
     */
    public void assignCacheBeanWithRequestBean(TrainListCacheBean cacheBean,CtripBusinessBean requsetBean,CtripBusinessBean bean,ArrayList<QueryParameterModel> qPList)
    {

        // Station, date and filter defaults are filled from the request first, so the
        // query-parameter loop below can then override the train-type and seat-type choices. The
        // request bean must be a TrainListSearchRequest, or this cast throws ClassCastException.
        TrainListSearchRequest trainListSearchRequest=(TrainListSearchRequest) requsetBean;

        // An unknown station code yields an empty CityModel rather than null, so later reads of
        // the station fields never meet a null model.
        CityModel departCityModel = TrainDatabase.getCityByCode(trainListSearchRequest.departCity);
        cacheBean.departStationModel=departCityModel==null?new CityModel():departCityModel;

        CityModel arriveityModel = TrainDatabase.getCityByCode(trainListSearchRequest.arriveCity);
        cacheBean.arriveStationModel=arriveityModel==null?new CityModel():arriveityModel;

        cacheBean.departDate=trainListSearchRequest.departDate;

        // An existing train item is kept; only a missing one is replaced by an empty
        // TrainInfoModel.
        if(cacheBean.trainItemModel==null)
        {
            cacheBean.trainItemModel=new TrainInfoModel();
        }

        // The shared filter lists read here supply both the defaults and the entries that the
        // query parameters are matched against.
        TrainSeniorFilterCacheBean filterCacheBean=TrainSeniorFilterCacheBean.getInstance(false);

        //赋初始值
        if(filterCacheBean.trainTypeList!=null&&filterCacheBean.trainTypeList.size()>0)
        {
            // The default train type is the first list entry itself, not a clone; entries chosen
            // from query parameters below are stored as clones.
            cacheBean.trainSeniorFilterModel.selectTrainType=filterCacheBean.trainTypeList.get(0);
        }

        // The seat-type list is requested for the selected train type, so it has to be fetched
        // after the default train type is set.
        ArrayList<FilterSimpleDataModel> filterseatTypeList=filterCacheBean.getSeatTypeList(cacheBean.trainSeniorFilterModel.selectTrainType);
        if(filterseatTypeList!=null&&filterseatTypeList.size()>0)
        {
            // The default seat type is the first entry of that list, set only when the list is
            // non-empty.
            cacheBean.trainSeniorFilterModel.selectSeatType=filterseatTypeList.get(0);
        }
        // Parameters are applied in list order, so a later matching parameter of the same query
        // type overwrites an earlier one; null entries are skipped. A null qPList throws
        // NullPointerException here.
        for(QueryParameterModel qPModel:qPList)
        {
            if(qPModel==null)
            {
                continue;
            }

            // Only query types 1 and 2 change the filter; every other type is ignored.
            switch (qPModel.queryType)
            {
                case 1://车次类型
                {
                    // The loop stops at the first entry that matches the value. "1" selects the
                    // entry whose dataID equals TRAINTYPE_FAST, "6" the TRAINTYPE_NORMAL entry,
                    // and "5" or an empty value the entry with dataID "-1", which also clears
                    // isSetTrainType. For example, value "6" skips entries until the one whose
                    // dataID equals TRAINTYPE_NORMAL (ignoring case), clones it and sets
                    // isSetTrainType. Any other value leaves the default in place.
                    String val=qPModel.queryValue;
                    if(filterCacheBean.trainTypeList!=null&&filterCacheBean.trainTypeList.size()>0) {
                        for (FilterSimpleDataModel filterSimpleDataModel : filterCacheBean.trainTypeList) {
                        if("1".equals(val)&&TrainSeniorFilterModel.TRAINTYPE_FAST.equalsIgnoreCase(filterSimpleDataModel.dataID))
                        {
                            // A clone of the list entry is stored, not the entry itself.
                            cacheBean.trainSeniorFilterModel.selectTrainType=filterSimpleDataModel.clone();
                            cacheBean.trainSeniorFilterModel.isSetTrainType=true;
                            break;
                        }
                        else if("6".equals(val)&&TrainSeniorFilterModel.TRAINTYPE_NORMAL.equalsIgnoreCase(filterSimpleDataModel.dataID))//普通
                        {
                            cacheBean.trainSeniorFilterModel.selectTrainType=filterSimpleDataModel.clone();
                            cacheBean.trainSeniorFilterModel.isSetTrainType=true;
                            break;
                        }
                        else if(("5".equals(val)||StringUtil.isEmpty(val))&&"-1".equalsIgnoreCase(filterSimpleDataModel.dataID))
                        {
                            cacheBean.trainSeniorFilterModel.selectTrainType=filterSimpleDataModel.clone();
                            cacheBean.trainSeniorFilterModel.isSetTrainType=false;
                            break;
                        }
                    }
                    }

                    break;
                }

                case 2://席别类型
                {
                    // The six recognised values map one to one onto seat constants: "1"
                    // SEAT_FIRSTCLASS, "2" SEAT_SECONDCLASS, "4" SEAT_HARDSEAT, "8" SEAT_SOFTSEAT,
                    // "16" SEAT_HARDBED and "32" SEAT_SOFTBED. For a recognised value the loop
                    // keeps scanning until an entry with that dataID is found; if none exists, the
                    // default seat type stays.
                    String val=qPModel.queryValue;
                    if(filterseatTypeList!=null&&filterseatTypeList.size()>0) {
                        for (FilterSimpleDataModel filterSimpleDataModel : filterseatTypeList) {
                        if("1".equals(val))
                        {
                            if(TrainSeniorFilterModel.SEAT_FIRSTCLASS.equalsIgnoreCase(filterSimpleDataModel.dataID))//一等座
                            {
                                cacheBean.trainSeniorFilterModel.selectSeatType=filterSimpleDataModel.clone();
                                cacheBean.trainSeniorFilterModel.isSetSeatGrade=true;
                                break;
                            }

                        }
                        else if("2".equals(val))
                        {
                            if(TrainSeniorFilterModel.SEAT_SECONDCLASS.equalsIgnoreCase(filterSimpleDataModel.dataID))//二等座
                            {
                                cacheBean.trainSeniorFilterModel.selectSeatType=filterSimpleDataModel.clone();
                                cacheBean.trainSeniorFilterModel.isSetSeatGrade=true;
                                break;
                            }
                        }
                        else if("4".equals(val))//硬座
                        {
                            if(TrainSeniorFilterModel.SEAT_HARDSEAT.equalsIgnoreCase(filterSimpleDataModel.dataID))
                            {
                                cacheBean.trainSeniorFilterModel.selectSeatType=filterSimpleDataModel.clone();
                                cacheBean.trainSeniorFilterModel.isSetSeatGrade=true;
                                break;
                            }
                        }
                        else if("8".equals(val))//软座
                        {
                            if(TrainSeniorFilterModel.SEAT_SOFTSEAT.equalsIgnoreCase(filterSimpleDataModel.dataID))
                            {
                                cacheBean.trainSeniorFilterModel.selectSeatType=filterSimpleDataModel.clone();
                                cacheBean.trainSeniorFilterModel.isSetSeatGrade=true;
                                break;
                            }
                        }
                        else if("16".equals(val))
                        {
                            if(TrainSeniorFilterModel.SEAT_HARDBED.equalsIgnoreCase(filterSimpleDataModel.dataID))
                            {
                                cacheBean.trainSeniorFilterModel.selectSeatType=filterSimpleDataModel.clone();
                                cacheBean.trainSeniorFilterModel.isSetSeatGrade=true;
                                break;
                            }
                        }
                        else if("32".equals(val))
                        {
                            if(TrainSeniorFilterModel.SEAT_SOFTBED.equalsIgnoreCase(filterSimpleDataModel.dataID))
                            {
                                cacheBean.trainSeniorFilterModel.selectSeatType=filterSimpleDataModel.clone();
                                cacheBean.trainSeniorFilterModel.isSetSeatGrade=true;
                                break;
                            }
                        }
                        else if("-1".equalsIgnoreCase(filterSimpleDataModel.dataID))
                        {
                            cacheBean.trainSeniorFilterModel.selectSeatType=filterSimpleDataModel.clone();
                            cacheBean.trainSeniorFilterModel.isSetSeatGrade=false;
                            break;
                        }
                    }
                    }

                    break;

                }

                default:
                    break;
            }
        }
    }

    /**
     * Title: sendGetTrainListByUrl
     * <p/>
     * Description:  处理从外部调用的url获取火车列表
     */
    public SenderResultModel sendGetTrainListByUrl(TrainListCacheBean cacheBean,HashMap<String,String> m)
    {
        // Stays null when the map is null, so callers then get null instead of a result model.
        // Otherwise stations, date, train type and seat type are read from the map, stored in
        // cacheBean, and the search is started.
        SenderResultModel result=null;
        if(m!=null)
        {
            String departCity=m.get(URLJumpKeyConstant.TRAIN_DCITYNAME);
            String arriveCity=m.get(URLJumpKeyConstant.TRAIN_ACITYNAME);
            CityModel departStation=null;
            CityModel arriveStation=null;
            // Only a non-empty value that PubFun.isInteger rejects is looked up as a station name.
            // An integer value or a failed lookup falls through to a bare CityModel whose cityName
            // is the raw map value.
            if(!StringUtil.isEmpty(departCity)){
            if(!PubFun.isInteger(departCity))//如果不是城市ID
            {
                departStation=TrainDatabase.getTrainStation(departCity);
            }}
            if(!StringUtil.isEmpty(arriveCity)){
            if(!PubFun.isInteger(arriveCity))//如果不是城市ID
            {
                arriveStation=TrainDatabase.getTrainStation(arriveCity);
            }}
            // Both stations are non-null after these blocks, which sendSearchTrainList needs
            // because it reads cityName from each. cityName itself can still be null when the key
            // was absent.
            if(departStation==null)
            {
                departStation=new CityModel();
                departStation.cityName=departCity;
            }
            if(arriveStation==null)
            {
                arriveStation=new CityModel();
                arriveStation.cityName=arriveCity;
            }
            String departDate=m.get(URLJumpKeyConstant.TRAIN_DEPARTDATE);
            // A missing or empty date falls back to DateUtil.getCurrentDate().
            if(StringUtil.isEmpty(departDate)){
            {
                departDate=DateUtil.getCurrentDate();
            }}
            TrainSeniorFilterCacheBean trainSeniorFilterCacheBean=TrainSeniorFilterCacheBean.getInstance(true);
            // A new filter model is built here, and it later replaces cacheBean's filter as a
            // whole.
            TrainSeniorFilterModel trainSeniorFilterModel=new TrainSeniorFilterModel(true);
            //车次类型
            String valStr= m.get(URLJumpKeyConstant.TRAIN_TRAINTYPE);
            // Here "1" picks TRAINTYPE_FAST and "2" picks TRAINTYPE_NORMAL, codes that differ from
            // those read in assignCacheBeanWithRequestBean. Any other non-empty value clears
            // isSetTrainType and leaves selectTrainType as the constructor set it.
            if(!StringUtil.isEmpty(valStr)){
            {
                trainSeniorFilterModel.isSetTrainType=true;
                String ctype="0";
                if(valStr.equals("1"))//高铁动车
                {
                    ctype=TrainSeniorFilterModel.TRAINTYPE_FAST;
                }
                else if(valStr.equals("2"))//普通火车
                {
                    ctype=TrainSeniorFilterModel.TRAINTYPE_NORMAL;
                }
                else
                {
                    trainSeniorFilterModel.isSetTrainType=false;
                }
                if(trainSeniorFilterModel.isSetTrainType)
                {
                    // The shared train-type list must be non-null here. If no entry has the wanted
                    // dataID, isSetTrainType stays true while selectTrainType keeps its initial
                    // value.
                    for(FilterSimpleDataModel fsdm:trainSeniorFilterCacheBean.trainTypeList)
                    {
                        if(fsdm.dataID.equals(ctype))
                        {
                            trainSeniorFilterModel.selectTrainType=fsdm.clone();
                            break;
                        }
                    }

                }

            }}

            //席别类型
            valStr=m.get(URLJumpKeyConstant.TRAIN_SEATTYPE);
            // Seat type arrives as a Chinese seat name rather than a numeric code. Both 硬卧 and 卧铺
            // map to SEAT_HARDBED, and an unrecognised name clears isSetSeatGrade.
            if(!StringUtil.isEmpty(valStr)){
            {
                trainSeniorFilterModel.isSetSeatGrade=true;
                String ctype="0";
                if(valStr.equals("一等座"))//一等座
                {
                    ctype=TrainSeniorFilterModel.SEAT_FIRSTCLASS;
                }
                else if(valStr.equals("二等座"))//二等座
                {
                    ctype=TrainSeniorFilterModel.SEAT_SECONDCLASS;
                }
                else if(valStr.equals("硬座"))//硬座
                {
                    ctype=TrainSeniorFilterModel.SEAT_HARDSEAT;
                }
                else if(valStr.equals("软座"))
                {
                    ctype=TrainSeniorFilterModel.SEAT_SOFTSEAT;
                }
                else if(valStr.equals("软卧"))
                {
                    ctype=TrainSeniorFilterModel.SEAT_SOFTBED;
                }
                else if(valStr.equals("硬卧")||valStr.equals("卧铺"))
                {
                    ctype=TrainSeniorFilterModel.SEAT_HARDBED;
                }
                else
                {
                    trainSeniorFilterModel.isSetSeatGrade=false;
                }
                if(trainSeniorFilterModel.isSetSeatGrade)
                {

                    // A throwaway entry with dataID "-1" is passed to getSeatTypeList, so the seat
                    // list used here does not depend on the train type chosen above.
                    FilterSimpleDataModel fsdm=new FilterSimpleDataModel();
                    fsdm.dataID="-1";
                    ArrayList<FilterSimpleDataModel> seattypelist=trainSeniorFilterCacheBean.getSeatTypeList(fsdm);
                    for(FilterSimpleDataModel fs:seattypelist)
                    {
                        if(fs.dataID.equals(ctype))
                        {
                            trainSeniorFilterModel.selectSeatType=fs.clone();
                            break;
                        }
                    }

                }
            }}

            // Any filter already held in the cache bean is overwritten by the one built from the
            // map.
            cacheBean.trainSeniorFilterModel=trainSeniorFilterModel;
            if(cacheBean!=null)
            {
                cacheBean.arriveStationModel=arriveStation;
                cacheBean.departDate=departDate;
                cacheBean.departStationModel=departStation;
            }


            // The same station and date objects stored in the cache bean are passed on, so the
            // request matches what the cache bean holds.
            result=sendSearchTrainList(cacheBean,departStation,arriveStation,departDate);
        }
        return result;
    }

    /**
     * Title: sendSearchTrainList
     * <p/>
     * Description:  查询火车列表
     *
     * @param cacheBean
     return SenderResultModel
     */
    public SenderResultModel sendSearchTrainList(TrainListCacheBean cacheBean, CityModel departStation, CityModel arriveStation,
            String departDate)
    {
        //先验证数据是否有效是否有效
        SenderResultModel result = checkValueAndGetSenderResul(new TrainListCheck(this),"sendSearchTrainList");



        // The TrainListCheck check always passes, so the request is always sent.
        if (result.isCanSender())
        {
            // Only the two station names and the date go into the request; the filter selections
            // in cacheBean are not part of it. Both station models must be non-null, because
            // cityName is read from each.
            RequestEntity requestEntity = RequestEntity.newInstance();
            TrainListSearchV2Request request = new TrainListSearchV2Request();
            requestEntity.addRequest(request);
            request.departStation=departStation.cityName;
            request.arriveStation=arriveStation.cityName;
            request.departDate=departDate;
            LogUtil.e("request.departStation---"+request.departStation);
            LogUtil.e("request.arriveStation---"+request.arriveStation);
            LogUtil.e("request.departDate---"+request.departDate);
            // The callback is bound to cacheBean; on success it stores the returned train list
            // there.
            senderService(result, new TrainListCallBack(this, cacheBean), requestEntity);
            LogUtil.e("");
        }

        return result;
    }

    /**
     * Title: sendTrainCheckBookingAndDetail
     * <p/>
     * Description:  校验订单并获取订单详情
     *
     * @param cacheBean
     return SenderResultModel
     */
    public SenderResultModel sendTrainCheckBookingAndDetail(TrainOrderCacheBean cacheBean)
    {
        // Forwards to TrainOrderSender's shared instance without checking or changing anything.
        return TrainOrderSender.getInstance().sendTrainCheckBookingAndDetail(cacheBean);
    }

    /**
     * Title: sendTrainRecommendFlight
     * <p/>
     * Description:  列车推荐飞机
     *
     * @param cacheBean
     return SenderResultModel
     */
    public SenderResultModel sendTrainRecommendFlight(final TrainRecommendFlightCacheBean cacheBean, CityModel departStation, CityModel arriveStation,
            String departDate)
    {
        // Both station models must be non-null. Their station names are turned into city names
        // through TrainDatabase before the check runs.
        String departCityName=TrainDatabase.getCityNameByStation(departStation.cityName);
        String arriveCityName=TrainDatabase.getCityNameByStation(arriveStation.cityName);

        //先验证数据是否有效是否有效
        SenderResultModel result = checkValueAndGetSenderResul(new RecommendFlightCheck(this),"sendTrainRecommendFlight");



        if (result.isCanSender())
        {
            TrainRecommendFlightRequest trainRecommendFlightRequest=new TrainRecommendFlightRequest();
            trainRecommendFlightRequest.departCityName=departCityName;
            trainRecommendFlightRequest.arriveCityName=arriveCityName;
            // The request date is departDate with "000000" appended; for example, an 8-character
            // date string becomes 14 characters.
            trainRecommendFlightRequest.departDate=departDate+"000000";
            RecommendFlightCallBack callBack=new RecommendFlightCallBack(this, cacheBean);
            RequestEntity requestEntity = RequestEntity.newInstance();
            requestEntity.addRequest(trainRecommendFlightRequest);
            senderService(result, callBack, requestEntity);

        }

        return result;
    }

    /**
     * Validation hook for sendSearchTrainList. checkValue never writes to errInfo.
     */
    static class TrainListCheck
      implements Sender.CheckValueInterface
    {
      final TrainListSender sender;

      TrainListCheck(TrainListSender sender)
      {
        this.sender = sender;
      }

      @Override
      public boolean checkValue(String sessionTag, StringBuilder errInfo)
      {
        return true;
      }
    }

    /**
     * Callback bound to one TrainListCacheBean. On failure it only logs and returns false, so the
     * bean keeps its previous train list.
     */
    static class TrainListCallBack extends SenderCallBack
    {
        final TrainListSender sender;
        final TrainListCacheBean bean;

        TrainListCallBack(TrainListSender sender, TrainListCacheBean bean)
        {
            this.sender = sender;
            this.bean = bean;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int index)
        {
            LogUtil.e("sendSearchTrainListV2  senderFail");
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int index)
        {
            LogUtil.e("sendSearchTrainListV2  senderSuccess");
            // The response at the given index is cast to TrainListSearchV2Response; a different response type
            // throws ClassCastException.
            TrainListSearchV2Response responseEntity=(TrainListSearchV2Response)senderTask.getResponseEntityArr()[index].getResponseBean();
            // The bean's train list is replaced by the response list as a whole; a null list in
            // the response is stored as null.
            bean.trainInforItemList=responseEntity.trainList;
            return true;
        }
    }

    /**
     * Validation hook for sendTrainRecommendFlight; checkValue returns true for every input and
     * leaves errInfo empty.
     */
    static class RecommendFlightCheck
      implements Sender.CheckValueInterface
    {
      final TrainListSender sender;

      RecommendFlightCheck(TrainListSender sender)
      {
        this.sender = sender;
      }

      @Override
      public boolean checkValue(String sessionTag, StringBuilder errInfo)
      {
        return true;
      }
    }

    /**
     * Copies the recommendation fields from the response into the cache bean on success; on
     * failure the bean is left unchanged.
     */
    static class RecommendFlightCallBack extends SenderCallBack
    {
        final TrainListSender sender;
        final TrainRecommendFlightCacheBean bean;

        RecommendFlightCallBack(TrainListSender sender, TrainRecommendFlightCacheBean bean)
        {
            this.sender = sender;
            this.bean = bean;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int index)
        {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int index)
        {
            // The cast fails with ClassCastException if the response at index is not a
            // TrainRecommendFlightResponse. Each field below is copied one to one, null values
            // included.
            TrainRecommendFlightResponse  response=(TrainRecommendFlightResponse)senderTask.getResponseEntityArr()[index].getResponseBean();
            bean.departCityId=response.departCityId;
            bean.departCityName=response.departCityName;
            bean.arriveCityId=response.arriveCityId;
            bean.arriveCityName=response.arriveCityName;
            bean.departDate=response.departDate;
            bean.journeyTime=response.journeyTime;
            bean.discoundRate=response.discoundRate;
            bean.remark=response.remark;
            bean.uRLSchema=response.uRLSchema;
            return true;
        }
    }
}
