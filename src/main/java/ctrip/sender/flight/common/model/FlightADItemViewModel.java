package ctrip.sender.flight.common.model;

import ctrip.business.ViewModel;
import ctrip.enumclass.FlightAdType;

import java.util.ArrayList;

/**
 * 单个广告位的数据
 */
public class FlightADItemViewModel extends ViewModel {
    // 广告类型
    public FlightAdType type = FlightAdType.FLIGHTAD_NONE;
    // 是否显示广告
    public boolean isDisplayAd = false;
    // 是否展示二级页
    public boolean isDisplaySubImage = false;
    // 广告加载次数
    public int frequency = 0;
    // 广告的位置
    public int aDPosition = 0;
    // 该广告位的广告内容
    public ArrayList<FlightAdContextViewModel> contents = new ArrayList<FlightAdContextViewModel>();
    // 广告资源理论高度
    public double height = 0;
    // 广告资源理论宽度
    public double width = 0;
}
