package ctrip.sender.train;

import ctrip.business.carProduct.CarRecommandSearchRequest;
import ctrip.business.controller.RequestEntity;
import ctrip.business.database.TrainDatabase;
import ctrip.business.enumclass.BusinessDetailTypeEnum;
import ctrip.business.hotel.HotelRecommendListSearchRequest;
import ctrip.business.util.LogUtil;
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
     * Lazily created singleton with no synchronization, like TrainListSender.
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
        SenderResultModel result = checkValueAndGetSenderResul(new TrainOrderResultSender$3(this, orderid),"hasEnableUseCarServer");



        if (result.isCanSender())
        {
            CarRecommandSearchRequest carRecommandSearchRequest=new CarRecommandSearchRequest();
            carRecommandSearchRequest.businessDetailType=BusinessDetailTypeEnum.train;
            carRecommandSearchRequest.orderID=orderid;
            // Fixed recommendation condition of 1; its meaning is defined by the car
            // recommendation service.
            carRecommandSearchRequest.recommendCondition=1;
            RequestEntity requestEntity = RequestEntity.newInstance();
            requestEntity.addRequest(carRecommandSearchRequest);
            senderService(result, new TrainOrderResultSender$4(this, cacheBean), requestEntity);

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
        // non-null and hold both dates.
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
        SenderResultModel result = checkValueAndGetSenderResul(new TrainOrderResultSender$1(this),"sendRecommendHotelSearch");



        if (result.isCanSender())
        {
            RequestEntity requestEntity = RequestEntity.newInstance();
            HotelRecommendListSearchRequest request = new HotelRecommendListSearchRequest();
            requestEntity.addRequest(request);
            // Without an arrival station, cityID and districtID both fall back to 0.
            if(cacheBean.arriveStationModel==null)
            {
                request.cityID=0;
                request.districtID=0;
            }
            else
            {
                CityModel cityModel=TrainDatabase.getTrainStation(cacheBean.arriveStationModel.cityName);
                // An unknown arrival station name gives cityID 0, but the districtID is still
                // taken from the station model.
                request.cityID=cityModel!=null?cityModel.cityID:0;
                request.districtID=cacheBean.arriveStationModel.districtID;
                LogUtil.e("request.cityID:" + request.cityID);
            }
            // trainItemModel must be non-null. Check-in is the depart date plus the trip's day
            // count, for example a depart date of the 1st with takeDays 1 gives check-in on the
            // 2nd.
            int takeDays=cacheBean.trainItemModel.takeDays;
            request.checkInDate=DateUtil.formatCalendar(DateUtil.addToCalendar(DateUtil.toCalendar(cacheBean.departDate), Calendar.DATE, takeDays), 6);
            // A one-night stay: check-out is one day after check-in.
            request.checkOutDate=DateUtil.addDays(request.checkInDate, 1);
            // At most five hotels are requested.
            request.hotelCount=5;
            request.orderName=0;
            request.orderType=1;
            request.flag=2;

            senderService(result, new TrainOrderResultSender$2(this, cacheBean), requestEntity);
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
        return TrainOrderDetailSender.getInstance().sendTrainOrderDetail(cacheBean,orderID);
    }
}
