/*
 * Prepares and refreshes followed-flight data for the flight board and decides whether the board
 * takes the back key. State is shared through two singletons: this helper, which exposes
 * lastUpdateTime, and FlightBoardCacheBean, whose fields prepareFocusData and updateFocusModel
 * overwrite from the incoming intent. prepareFocusData loads the followed list, tidies it and
 * merges it with the database copy, then sends one search request covering every followed flight.
 * handleBackPressed lets the board consume back presses before the activity does.
 */
package ctrip.android.view.flight.inland;

import android.content.Intent;

import ctrip.android.view.flight.showboard.fragment.BoardItemView;
import ctrip.android.view.flight.showboard.fragment.CtripBoardFragment;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightVarSearchItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.util.CtripFlightFocusUtil;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.flight.board.bean.FlightBoardCacheBean;
import ctrip.sender.flight.board.sender.FlightBoardSender;

import java.util.ArrayList;

public class FlightFocusHelper {
	/**
	 * Created eagerly; the private constructor makes getInstance the only way to reach it.
	 */
	private static FlightFocusHelper instance = new FlightFocusHelper();
	
	public long lastUpdateTime = 0;
	
	private FlightFocusHelper(){
		
	}
	
	public static FlightFocusHelper getInstance(){
		return instance;
	}
	
	public static String getInquireActivityName(){
		return FlightInquireActivity.class.getCanonicalName();
	}
	
	public static Class<?> getInquireActivityClass(){
		return FlightInquireActivity.class;
	}
	
	public void prepareFocusData(Intent intent){
		LogUtil.d("关注====的prepareData计次");
		FlightBoardCacheBean boardBean = FlightBoardCacheBean.getInstance();
		boardBean.selectCalendar = DateUtil.getCurrentCalendar();
		boardBean.indexFocusModel = (FocusFlightModel) intent.getSerializableExtra("message_showboard_model");
		// The database is read into the cache only when the cached list is missing or empty, so an
		// existing cache keeps its entries and is then merged with a fresh database read below.
		if(boardBean.focusFlightModelList == null || boardBean.focusFlightModelList.size() == 0){
			boardBean.focusFlightModelList = FlightDBUtils.getAllFocusFlights();
		}
		
		CtripFlightFocusUtil.getInstance().cleanFocusFlights(boardBean.focusFlightModelList);
		CtripFlightFocusUtil.getInstance().mergerLocationAndCache(FlightDBUtils.getAllFocusFlights(),boardBean.focusFlightModelList);
		// The loop works on a copy, and that same copy, not the cache's own list, is stored as
		// needRefreshList.
		ArrayList<FocusFlightModel> focusFlightModelList = new ArrayList<FocusFlightModel>();
		focusFlightModelList.addAll(boardBean.focusFlightModelList);
		
		ArrayList<FlightVarSearchItemModel> needRefreshList = new ArrayList<FlightVarSearchItemModel>();
		// With nothing followed, no request is sent and mSenderResultModel keeps its previous
		// value.
		if(focusFlightModelList.size() != 0){
			boardBean.needRefreshList = focusFlightModelList;
			for (int j = 0; j < focusFlightModelList.size(); j++) {
				FocusFlightModel focusFlightModel = focusFlightModelList.get(j);
				// Each followed flight becomes one search item keyed by flight number, both
				// airport codes and its followed date as formatted by DateUtil.formatCalendar.
				FlightVarSearchItemModel itemModel = new FlightVarSearchItemModel();
				itemModel.flightNo = focusFlightModel.flightVarModel.flightNo;
				itemModel.departAirportCode = focusFlightModel.flightVarModel.departAirportCode;
				itemModel.arriveAirportCode = focusFlightModel.flightVarModel.arriveAirportCode;
				String focusDate = DateUtil.formatCalendar(focusFlightModel.getFouceDate(),
						6);
				itemModel.searchDate = focusDate;
				needRefreshList.add(itemModel);
			}
			boardBean.mSenderResultModel = FlightBoardSender.getInstance().sendFlightVarDetailBySearchList(FlightBoardCacheBean.getInstance(), needRefreshList, false);
		}
	}
	
	public void updateFocusModel(Intent intent,CtripBoardFragment boardFragment){
		FlightBoardCacheBean boardBean = FlightBoardCacheBean.getInstance();
		boardBean.indexFocusModel = (FocusFlightModel) intent.getSerializableExtra("message_showboard_model");
		boardFragment.openCitySelect(true);
	}

	/**
	 * Returns true when the board consumed the back press, and never outside the board. An
	 * expanded, ready board gets expandBoard called. Otherwise an opened around-flights drawer on
	 * the current page is closed. The index check keeps a negative or stale current index from
	 * reading past the views list.
	 */
	public boolean handleBackPressed(CtripBoardFragment boardFragment, boolean isAboard) {
		if(!isAboard){
			return false;
		}
		if (boardFragment.isExpanded() && boardFragment.isReady()) {
			boardFragment.expandBoard();
			return true;
		}
		ArrayList<BoardItemView> views = boardFragment.startSearch();
		if(boardFragment.getViewPager() == null || views.size() <= 0){			
			return false;
		}else {
			int index = boardFragment.getCurrentIndex();
			if(index >= 0 && views.size() > index){
				BoardItemView boardItemView = views.get(index);
				if (boardItemView.getArroundFlightsDrawer() != null && boardItemView.getArroundFlightsDrawer().isOpened()) {
					boardItemView.getArroundFlightsDrawer().animateClose();
					return true;
				}
			}
		}
		return false;
	}
}
