/*
 * Presents one flight segment of an order: route, flight, insurance, passenger tickets, change and
 * refund remarks, and baggage notes. transResponseModelToViewModel fills it from a service
 * FlightSegmentModel. Scalar fields are copied, and each list element is rebuilt as a new object,
 * so the view does not share those element objects with the response. clone deep-copies only the
 * passenger list.
 */
package ctrip.sender.flight.global.model;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.flight.model.FlightInlandCheckNoteInformationModel;
import ctrip.business.flight.model.FlightInlandCheckStringModel;
import ctrip.business.flight.model.FlightReviseRemarkInformationModel;
import ctrip.business.flight.model.FlightSegmentModel;
import ctrip.business.flight.model.PassengerTicketInfoModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.LogUtil;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.PassengerTicketInfoViewModel;

import java.util.ArrayList;

public class FlightSegmentViewModel extends ViewModel{
	
	/**
	 * Fixes the serialized form's version so saved instances stay readable while the class is
	 * unchanged.
	 */
	private static final long serialVersionUID = 862854398739351166L;

	public int segmentId = 0;//segmentId
	public String arriveCityName = "";//到达城市名
	public String departCityName = "";//出发城市名
	public String remark = "";//航程备注信息 
	public String changeDate = "";//到达日期信息 
	public String departAirportCode;//出发端口三字码
	public String departCityCode;//出发城市三字码
	public String arriveAirportCode;//到达端口三字码
	public String arriveCityCode;//到达城市三字码
	public String flightNo;//航班号
	public String airlineCode;//航空公司编号
	public String airlineName;//航空公司名
	public String departTime;//起飞时间
	public FlightClassGradeEnum classGrade;//舱等
	public boolean isInsuranceValid;//保险状态是否有效
	public String insuranceRemark;//保险备注信息
	public ArrayList<PassengerTicketInfoViewModel> passengerInfoList = new ArrayList<PassengerTicketInfoViewModel>();//乘客信息
	public ArrayList<FlightReviseRemarkInformationModel> remarkInfoList = new ArrayList<FlightReviseRemarkInformationModel>();//航程改签、签转、退票备注信息
	public ArrayList<FlightInlandCheckNoteInformationModel> noteList = new ArrayList<FlightInlandCheckNoteInformationModel>();//行李额信息
    
    @Override
    public FlightSegmentViewModel clone() {
    	FlightSegmentViewModel tmp = null;
    	try
    	{
    		tmp = (FlightSegmentViewModel)super.clone();
    		tmp.passengerInfoList = ListUtil.cloneViewModelList(this.passengerInfoList);
    	}
    	catch (Exception e)
    	{
    	    LogUtil.d("Exception", e);
    	}
    	return tmp;
    }
    
    /**
     * Adds to the existing lists instead of clearing them, so a second call with the same model
     * leaves each passenger, remark and note in the view twice.
     */
    public void transResponseModelToViewModel(FlightSegmentModel modelFlightSegmentModel)
    {
    	// The response uses departPortCode and arrivePortCode, which map onto the airport-code
    	// fields here.
    	FlightSegmentModel flightSegmentModel = modelFlightSegmentModel;
		segmentId = flightSegmentModel.segmentId;
		arriveCityName = flightSegmentModel.arriveCityName;
		departCityName = flightSegmentModel.departCityName;
		remark = flightSegmentModel.remark;
		departAirportCode = flightSegmentModel.departPortCode;
		departCityCode = flightSegmentModel.departCityCode;
		arriveAirportCode = flightSegmentModel.arrivePortCode;
		arriveCityCode = flightSegmentModel.arriveCityCode;
		// Flight number, airline, takeoff time and class grade come only from
		// flightChangeInfoModel. When that is null, these five fields keep their current values,
		// which are null on a new instance.
		if (flightSegmentModel.flightChangeInfoModel != null)
		{
			flightNo = flightSegmentModel.flightChangeInfoModel.flightNo;
			airlineCode = flightSegmentModel.flightChangeInfoModel.airLineCode;
			airlineName = flightSegmentModel.flightChangeInfoModel.airLineName;
			departTime = flightSegmentModel.flightChangeInfoModel.takeoffTime;
			classGrade = flightSegmentModel.flightChangeInfoModel.classGrade;
		}
		isInsuranceValid = flightSegmentModel.isValidInsurance;
		insuranceRemark = flightSegmentModel.insuranceRemark;
		// Each passenger ticket is converted by the passenger view model's own
		// transResponseModelToViewModel. A null source list adds nothing.
		if (flightSegmentModel.passengerInfoList != null)
		{
			for (PassengerTicketInfoModel passengerTicketInfoModel : flightSegmentModel.passengerInfoList)
			{
				PassengerTicketInfoViewModel passengerTicketInfoViewModel = new PassengerTicketInfoViewModel();
				passengerTicketInfoViewModel.transResponseModelToViewModel(passengerTicketInfoModel);
				passengerInfoList.add(passengerTicketInfoViewModel);
			}
		}
		if (flightSegmentModel.remarkInfoList != null)
		{
			// Only remarkType and remarkContent are copied into a new remark object, so later
			// edits to the view list do not touch the response.
			for (FlightReviseRemarkInformationModel fInformationModel : flightSegmentModel.remarkInfoList)
			{
				FlightReviseRemarkInformationModel reviseRemarkModel = new FlightReviseRemarkInformationModel();
				reviseRemarkModel.remarkType = fInformationModel.remarkType;
				reviseRemarkModel.remarkContent = fInformationModel.remarkContent;
				remarkInfoList.add(reviseRemarkModel);
			}
		}
		if (flightSegmentModel.noteList != null)
		{
			for (FlightInlandCheckNoteInformationModel noteInformationModel : flightSegmentModel.noteList)
			{
			    // Each note is rebuilt with its type, segment number and title. Its inner note
			    // list is always replaced by a new list before the second-level entries are
			    // copied.
			    FlightInlandCheckNoteInformationModel checkNoteInformationModel = new FlightInlandCheckNoteInformationModel();
				checkNoteInformationModel.noteType = noteInformationModel.noteType;
				checkNoteInformationModel.segmentNo = noteInformationModel.segmentNo;
				checkNoteInformationModel.noteTitle = noteInformationModel.noteTitle;
				checkNoteInformationModel.noteList = new ArrayList<FlightInlandCheckStringModel>();
				for (FlightInlandCheckStringModel flightInlandCheckStringModel : noteInformationModel.noteList)
				{
				    FlightInlandCheckStringModel checkStringModel = new FlightInlandCheckStringModel();
					checkStringModel.noteSecondTitle = flightInlandCheckStringModel.noteSecondTitle;
					checkStringModel.noteFlag = flightInlandCheckStringModel.noteFlag;
					checkStringModel.secondTitleType = flightInlandCheckStringModel.secondTitleType;
					checkStringModel.desc = flightInlandCheckStringModel.desc;
					// The extra-info list is copied through ListUtil.cloneList, so the new entry
					// does not hold the response's own list.
					checkStringModel.extendInforList = ListUtil.cloneList(flightInlandCheckStringModel.extendInforList);
					checkNoteInformationModel.noteList.add(checkStringModel);
				}
				noteList.add(checkNoteInformationModel);
			}
		}
	}
    

}
