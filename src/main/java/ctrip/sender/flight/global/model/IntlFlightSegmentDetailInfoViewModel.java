/*
 * Groups the segment view models of one itinerary with one shared announcement model; the segments
 * sit in a list so that two or more can be shown merged.
 */
package ctrip.sender.flight.global.model;

import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 
 * @类说明：  飞行子段、飞机状态的ViewModel
 *
 */
public class IntlFlightSegmentDetailInfoViewModel extends ViewModel {
    
    /** 子段数据：目前用于两段合并显示，涉及的属性调整为数组因为无法确定三段的情况*/
    public ArrayList<IntlFlightSegmentViewModel> intFlightInforItemList = new ArrayList<IntlFlightSegmentViewModel>();
    /** 机票国际产品优惠公告（当有多条优惠公告时，数据拼接在一起）*/
    public IntlFlightAnnouncementsViewModel flightAnnouncementsModel = new IntlFlightAnnouncementsViewModel();
    
    public IntlFlightSegmentDetailInfoViewModel(){
        
    }
    
    
    
}
