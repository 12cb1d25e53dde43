package ctrip.sender.flight.common.model;

import ctrip.business.ViewModel;

/**
 * 机票广告内容类
 */
public class FlightAdContextViewModel extends ViewModel {
    // 广告标题
    public String aDtitle = "";
    // 广告图片地址
    public String aDImgUrl = "";
    // 广告地址
    public String linkedUrl = "";
    // 广告生效时间
    public String aDStartTime = "";
    // 广告结束时间
    public String aDEndTime = "";
    // H5链接地址
    public String linkedH5Url = "";
    // 地址类型
    public int urlType = 1;
    // 是否要展示
    public boolean isDisplay = false;
}
