/*
 * Holds seat selection state for an order: whether choosing a seat is possible, summary and detail
 * text for when it is not, where a booking came from, and two passenger lists split by whether a
 * seat was booked.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.ViewModel;
import ctrip.enumclass.SeatBookSourceEnum;

import java.util.ArrayList;

//座位信息
public class FlightOrderDetailSeatInfoViewModel extends ViewModel {

	public boolean 							canChooseSeat = false;		 		//是否可选座
	public String							noChooseSeatSummary = ""; 		 	//未选座位摘要
	public String							noChooseSeatDetail = "";			//未选座位详情
	public SeatBookSourceEnum				bookSource = SeatBookSourceEnum.SEAT_BOOK_FROM_OTHER;	// 选座来源
	public ArrayList<FlightSeatBookedInformationViewModel>	bookedSeatPassengerList = new ArrayList<FlightSeatBookedInformationViewModel>(); //已预定座位乘客信息
	public ArrayList<String>				unBookedSeatPassengerList = new ArrayList<String>();				//未预定座位的乘客信息（乘客姓名list）
	
}
