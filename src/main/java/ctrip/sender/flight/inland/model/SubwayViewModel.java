/*
 * Holds subway routes between an airport terminal and the city, plus service phone numbers. The
 * constructor creates all three lists empty. The terminal name stays null and the default flag
 * false until they are set.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.airportInfo.model.FlightSubwayInformationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 地铁信息模型
 */
public class SubwayViewModel extends ViewModel
{
    public SubwayViewModel()
    {
        phoneList = new ArrayList<String>();
        toCitySubwayInfoList = new ArrayList<FlightSubwayInformationModel>();
        toTerminalSubwayInfoList = new ArrayList<FlightSubwayInformationModel>();
    }
    //航站楼名称
    public String terminalName;
    //客服电话
    public ArrayList<String> phoneList;
    //到达市区地铁信息列表
    public List<FlightSubwayInformationModel> toCitySubwayInfoList;
    //到达航站楼地铁信息列表
    public List<FlightSubwayInformationModel> toTerminalSubwayInfoList;
    //是否默认
    public boolean isDefault;
}
