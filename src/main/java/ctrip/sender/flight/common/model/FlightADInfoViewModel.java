package ctrip.sender.flight.common.model;

import java.util.ArrayList;

/**
 * 机票广告信息
 */
public class FlightADInfoViewModel {
    // 广告更新时间间隔
    public int updateTimeInterval = 0;
    // 广告数据列表
    public ArrayList<FlightADItemViewModel> adList = new ArrayList<FlightADItemViewModel>();
}
