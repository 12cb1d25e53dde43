/*
 * Holds the state of the domestic flight detail screen. It keeps the flight segments, a short
 * policy list for the first screen beside the full policy list, and a flag telling whether more
 * policies exist. It also holds the chosen policy, the sort order and a jump index. Every list and
 * the selected policy start as empty instances, and sorting starts at ascending flight time.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.enumclass.FlightSortTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 国内详情VM
 *
 */
public class FlightDetailViewModel extends ViewModel {
	
	/** 航段列表  **/
	public List<FlightSegmentDetailViewModel> flightSegmentList = new ArrayList<FlightSegmentDetailViewModel>();
	
	/** 首屏展示政策详情 **/
	public List<FlightPolicyInfoViewModel> defaultPolicyInfoList = new ArrayList<FlightPolicyInfoViewModel>();
	
	/** 全量政策 **/
	public List<FlightPolicyInfoViewModel> totalPolicyInfoList = new ArrayList<FlightPolicyInfoViewModel>();
	
	/** 是否还有更多政策 **/
	public boolean hasMorePolicy = false;
	
	/** 选中的政策VM */
	public FlightPolicyInfoViewModel selectedPolicyModel = new FlightPolicyInfoViewModel();
	
	/** 排序方式类型 **/
	public FlightSortTypeEnum flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
	
	/** 客户端跳转 **/
	public String classIndex = "";
	
	/**
	 * Sets nothing itself; every default comes from the field initializers above.
	 */
	public FlightDetailViewModel(){
		
	}
}
