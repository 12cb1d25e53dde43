/*
 * Sends follow-up requests for a booked train order: a car-service recommendation query and a
 * recommended-hotel search, each writing its response into a TrainOrderResultCacheBean through a
 * nested callback. Each of these two methods runs a CheckValueInterface first and sends only when
 * the result model allows it. It then builds one request inside a RequestEntity and passes it to
 * senderService. Fast registration, hotel detail and order detail calls are forwarded to the
 * shared instances of other senders with their arguments unchanged.
 */
package ctrip.sender.train;

import ctrip.business.carProduct.CarRecommandSearchRequest;
import ctrip.business.carProduct.CarRecommandSearchResponse;
import ctrip.business.controller.RequestEntity;
import ctrip.business.database.TrainDatabase;
import ctrip.business.enumclass.BusinessDetailTypeEnum;
import ctrip.business.hotel.HotelRecommendListSearchRequest;
import ctrip.business.hotel.HotelRecommendListSearchResponse;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelDetailSender;
import ctrip.sender.myctrip.orderInfo.TrainOrderDetailSender;
import ctrip.sender.widget.LoginSender;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderDetailCacheBean;
import ctrip.viewcache.train.TrainOrderResultCacheBean;

import java.util.Calendar;

public class TrainOrderResultSender extends Sender
{

    /**
     * Single shared instance, created on the first getInstance call; the private constructor
     * prevents other instances.
     */
    private static TrainOrderResultSender instance=null;
    private TrainOrderResultSender()
    {

    }
    public static TrainOrderResultSender getInstance()
    {
        if(instance==null)
        {
            instance=new TrainOrderResultSender();
        }
        return instance;
    }

    /**
     * Title: hasEnableUseCarServer
     * <p/>
     * Description:  是否已启用用车服务
     *
     * @param cacheBean
     return SenderResultModel
     */
    public SenderResultModel hasEnableUseCarServer(final TrainOrderResultCacheBean cacheBean, final int orderid)
    {
        //先验证数据是否有效是否有效
        SenderResultModel result = checkValueAndGetSenderResul(new UseCarCheck(this, orderid),"hasEnableUseCarServer");



        // UseCarCheck rejects an orderid of zero or below, so no car request is sent for such ids.
        if (result.isCanSender())
        {
            // The query names the given order under the train business type; recommendCondition is
            // always sent as 1.
            CarRecommandSearchRequest carRecommandSearchRequest=new CarRecommandSearchRequest();
            carRecommandSearchRequest.businessDetailType=BusinessDetailTypeEnum.train;
            carRecommandSearchRequest.orderID=orderid;
            carRecommandSearchRequest.recommendCondition=1;
            RequestEntity requestEntity = RequestEntity.newInstance();
            requestEntity.addRequest(carRecommandSearchRequest);
            senderService(result, new UseCarCallBack(this, cacheBean), requestEntity);

        }

        return result;
    }

    /**
     * Title: sendFastRegist
     * <p/>
     * Description:  快速注册
     *
     * @param mobilePhone
     return SenderResultModel
     */
    public SenderResultModel sendFastRegist(String mobilePhone)
    {
        // Forwards to LoginSender's shared instance; the phone number is passed through as given.
        return LoginSender.getInstance().sendFastRegist(mobilePhone);
    }

    /**
     * Title: sendGetHotelDetail
     * <p/>
     * Description:  查询酒店详情
     *
     * @param cache
     * @param hotelID

     * @return SenderResultModel
     */
    public SenderResultModel sendGetHotelDetail(HotelDetailCacheBean cache, int hotelID)
    {
        // Reuses the check-in and check-out dates already stored in cache, so cache must be
        // non-null. The final argument 1 is passed to HotelDetailSender as is.
        return HotelDetailSender.getInstance().sendGetHotelDetailFromOther(cache, hotelID, cache.checkInDate, cache.checkOutDate, 1);
    }

    /**
     * Title: sendRecommendHotelSearch
     * <p/>
     * Description:  获取推荐酒店
     *
     * @param cacheBean
     return SenderResultModel
     */
    public SenderResultModel sendRecommendHotelSearch(final TrainOrderResultCacheBean cacheBean)
    {
        //先验证数据是否有效是否有效
        SenderResultModel result = checkValueAndGetSenderResul(new RecommendHotelCheck(this),"sendRecommendHotelSearch");



        if (result.isCanSender())
        {
            RequestEntity requestEntity = RequestEntity.newInstance();
            HotelRecommendListSearchRequest request = new HotelRecommendListSearchRequest();
            requestEntity.addRequest(request);
            // Without an arrival station, city and district IDs are both sent as 0. Otherwise the
            // city ID comes from a station lookup by name, and is also 0 when that lookup fails.
            // The district ID is read from the cached station model.
            if(cacheBean.arriveStationModel==null)
            {
                request.cityID=0;
                request.districtID=0;
            }
            else
            {
                CityModel cityModel=TrainDatabase.getTrainStation(cacheBean.arriveStationModel.cityName);
                request.cityID=cityModel!=null?cityModel.cityID:0;
                request.districtID=cacheBean.arriveStationModel.districtID;
                LogUtil.e("request.cityID:" + request.cityID);
            }
            // Check-in is the departure date moved forward by the train's takeDays, and check-out
            // is one day after check-in. For example, takeDays 1 gives check-in one day after
            // departure and check-out two days after departure. trainItemModel must be non-null.
            int takeDays=cacheBean.trainItemModel.takeDays;
            request.checkInDate=DateUtil.formatCalendar(DateUtil.addToCalendar(DateUtil.toCalendar(cacheBean.departDate), Calendar.DATE, takeDays), 6);
            request.checkOutDate=DateUtil.addDays(request.checkInDate, 1);
            // Five hotels are requested; orderName, orderType and flag are fixed values sent on
            // every call.
            request.hotelCount=5;
            request.orderName=0;
            request.orderType=1;
            request.flag=2;

            senderService(result, new RecommendHotelCallBack(this, cacheBean), requestEntity);
        }

        return result;
    }

    /**
     * Title: sendTrainOrderDetail
     * <p/>
     * Description:  获取订单详情
     *
     * @param cacheBean
     return SenderResultModel
     */
    public SenderResultModel sendTrainOrderDetail(TrainOrderDetailCacheBean cacheBean,int orderID)
    {
        // Forwards to TrainOrderDetailSender's shared instance with the cache bean and order ID
        // unchanged.
        return TrainOrderDetailSender.getInstance().sendTrainOrderDetail(cacheBean,orderID);
    }

    /**
     * Validation hook for sendRecommendHotelSearch; checkValue accepts every call.
     */
    static class RecommendHotelCheck
      implements Sender.CheckValueInterface
    {
      final TrainOrderResultSender sender;

      RecommendHotelCheck(TrainOrderResultSender sender)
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
     * Callback bound to one TrainOrderResultCacheBean; failure returns false and leaves the bean
     * as it was.
     */
    static class RecommendHotelCallBack extends SenderCallBack
    {
        final TrainOrderResultSender sender;
        final TrainOrderResultCacheBean bean;

        RecommendHotelCallBack(TrainOrderResultSender sender, TrainOrderResultCacheBean bean)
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
            HotelRecommendListSearchResponse recommendListSearchResponse=(HotelRecommendListSearchResponse)senderTask.getResponseEntityArr()[index].getResponseBean();
            // The cached hotel list is replaced as a whole by recommendHotelListV2List from the
            // response.
            bean.recommendHotelList=recommendListSearchResponse.recommendHotelListV2List;
            return true;
        }
    }

    /**
     * Accepts only positive order IDs; for any other ID it appends a message to errInfo and
     * returns false.
     */
    static class UseCarCheck
      implements Sender.CheckValueInterface
    {
      final TrainOrderResultSender sender;
      final int orderId;

      UseCarCheck(TrainOrderResultSender sender, int orderId)
      {
        this.sender = sender;
        this.orderId = orderId;
      }

      @Override
      public boolean checkValue(String sessionTag, StringBuilder errInfo)
      {
        boolean isCanSender = true;
        if (this.orderId <= 0)
        {
          isCanSender = false;
          errInfo.append("orderId can't  be <= 0!");
        }
        return isCanSender;
      }
    }

    /**
     * Callback that records whether car service is available for the order, along with the
     * recommendation texts.
     */
    static class UseCarCallBack extends SenderCallBack
    {
        final TrainOrderResultSender sender;
        final TrainOrderResultCacheBean bean;

        UseCarCallBack(TrainOrderResultSender sender, TrainOrderResultCacheBean bean)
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
            CarRecommandSearchResponse carRecommandSearchResponse=(CarRecommandSearchResponse)senderTask.getResponseEntityArr()[index].getResponseBean();
            // Both the enable flag and the text list are taken straight from the response, so a
            // null list in the response is stored as null.
            bean.isEnableUseCar=carRecommandSearchResponse.isEnable;
            bean.recommendTextList=carRecommandSearchResponse.recommendTextList;
            return true;
        }
    }
}
