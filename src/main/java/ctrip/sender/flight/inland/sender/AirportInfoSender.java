package ctrip.sender.flight.inland.sender;

import ctrip.business.airportInfo.FlightAirportDetailSearchRequest;
import ctrip.business.controller.RequestEntity;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.BasicLocationDataModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.bean.AirportInfoCacheBean;

/**
 * 机场相关发送器
 */
public class AirportInfoSender extends Sender {

    /**
     * Both constants are 0, so TO_CITY and TO_Terminal cannot be told apart by value; the callback
     * compares bus and subway direction against the literal 0, not against these.
     */
    public static final int TO_CITY = 0;
    public static final int TO_Terminal = 0;

    private static AirportInfoSender instance = null;

    private AirportInfoSender() {
    }

    /**
     * Lazy creation without synchronization: two threads calling this at the same time on first
     * use can each build an instance.
     */
    public static AirportInfoSender getInstance() {
        if (instance == null) {
            instance = new AirportInfoSender();
        }
        return instance;
    }

    /**
     * Returns null for a null or empty code without touching the database; otherwise returns
     * whatever the lookup gives, which may also be null.
     */
    public BasicLocationDataModel getAirportInfoByCode(String airportCode) {
        BasicLocationDataModel airportModel = null;
        if (!StringUtil.isEmpty(airportCode)) {
            airportModel = FlightDBUtils.getAirportStrategyByCode(airportCode);
        }
        return airportModel;
    }

    public SenderResultModel sendAirportInfoSearch(
            final AirportInfoCacheBean airportInfoCacheBean, final String airportCode) {
        // The check object rejects an empty airportCode, in which case isCanSender is false and no
        // request is sent.
        SenderResultModel mSenderResultModel = checkValueAndGetSenderResul(new AirportInfoSender$1(this, airportCode), "sendAirportInfoSearch");
        if (mSenderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightAirportDetailSearchRequest airportDetailSearchRequest = new FlightAirportDetailSearchRequest();
            airportDetailSearchRequest.airportCode = airportCode;
            requestEntity.setRequest(airportDetailSearchRequest);
            // 发送服务，回调
            senderService(mSenderResultModel, new AirportInfoSender$2(this, airportInfoCacheBean), requestEntity);
        }
        return mSenderResultModel;
    }

    public SenderResultModel sendAirportInfoSearchFromOther(
            final AirportInfoCacheBean airportInfoCacheBean, final String airportCode) {
        // Stores the code on the bean before sending, so the bean records which airport its
        // results belong to.
        airportInfoCacheBean.airportCode = airportCode;
        return sendAirportInfoSearch(airportInfoCacheBean, airportCode);
    }
}
