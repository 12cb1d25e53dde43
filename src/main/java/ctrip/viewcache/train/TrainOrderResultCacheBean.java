/*
 * Holds the result of a placed train order: its stations, passengers, price, train, seat, and the
 * hotel and text recommendations shown alongside. The arrival date is derived from departDate plus
 * the train's takeDays. When the user goes from this page to hotel detail, saveViewData fills the
 * hotel bean's stay as one night starting on the arrival day.
 */
package ctrip.viewcache.train;

import ctrip.business.basicModel.BasicStringModel;
import ctrip.business.handle.PriceType;
import ctrip.business.hotel.model.HotelModel;
import ctrip.business.train.model.TrainInfoModel;
import ctrip.business.train.model.TrainPassengerItemModel;
import ctrip.business.train.model.TrainSeatInfoModel;
import ctrip.business.train.model.TrainStopInfoModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.DateUtil;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.PageTagConstant;
import ctrip.viewcache.hotel.HotelDetailCacheBean;

import java.util.ArrayList;
import java.util.Calendar;

public class TrainOrderResultCacheBean extends TourActivityCache {
	
	public CityModel departStationModel = new CityModel();
	public CityModel arriveStationModel = new CityModel();
	
	public ArrayList<PersonModel> selectPassengerList = new ArrayList<PersonModel>();
	
	public PriceType totalPrice = new PriceType();
	//订单确认
	public int orderID = 0;
    public String orderResultMessage = "";
    public int isDirect=0;

    public String electronicOrderNo = "";   //保存电子订单号
    
    public ArrayList<HotelModel> recommendHotelList = new ArrayList<HotelModel>();
    public boolean isEnableUseCar = false;
    public ArrayList<BasicStringModel> recommendTextList = new ArrayList<BasicStringModel>();
    public ArrayList<TrainStopInfoModel> trainStopInfoList = new ArrayList<TrainStopInfoModel>();
    public TrainInfoModel trainItemModel = new TrainInfoModel();
	public TrainSeatInfoModel seatItemModel = new TrainSeatInfoModel();
	public String departDate = "";
    public String arriveDate = "";

    public ArrayList<TrainPassengerItemModel> trainPassengerItemList = new ArrayList<TrainPassengerItemModel>();
    public String trainPassengerListStr = "";
    public boolean isDeliveryTicket = false;
    
    /**
     * Parses departDate, adds takeDays whole days and formats the result with DateUtil format 6.
     * For example, takeDays 1 gives the day after departure. trainItemModel must not be null here.
     */
    public String getArriveDate(){
        int takeDays = trainItemModel.takeDays;
        return DateUtil.formatCalendar(DateUtil.addToCalendar(DateUtil.toCalendar(departDate), Calendar.DATE, takeDays), 6);
        
    }
	@Override
    public void saveViewData(String fromButtonTag, TourActivityCache tourActivityCache){
    	super.saveViewData(fromButtonTag, tourActivityCache);
    	// The button tag is matched case-insensitively, and the target must be a
    	// HotelDetailCacheBean; otherwise nothing happens beyond the base save.
    	if(PageTagConstant.fromTrainOrderResultToHotelDetail.equalsIgnoreCase(fromButtonTag)){
    		if(tourActivityCache instanceof HotelDetailCacheBean){
    			// A null trainItemModel is treated as arriving on the departure day.
    			int takeDays = 0;
    			if(trainItemModel != null){
    				takeDays = trainItemModel.takeDays;
    			}
	        	String departDateStr = DateUtil.formatCalendar(DateUtil.addToCalendar(DateUtil.toCalendar(departDate), Calendar.DATE, takeDays), 6);
    			HotelDetailCacheBean hotelDetailCacheBean=(HotelDetailCacheBean)tourActivityCache;
	        	hotelDetailCacheBean.checkInDate=departDateStr;
				// Check-out is the check-in string parsed again plus one day. For example,
				// takeDays 2 sets check-in two days after departure and check-out three days
				// after.
				Calendar calendar= DateUtil.addToCalendar(DateUtil.toCalendar(departDateStr), Calendar.DATE, 1);
				  hotelDetailCacheBean.checkOutDate=DateUtil.formatCalendar(calendar, 6);
				  
    		}
	        	
    	}
    }
}
