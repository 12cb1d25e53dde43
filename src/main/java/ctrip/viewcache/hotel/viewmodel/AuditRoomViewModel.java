/*
 * One selectable room holding its number, the passenger names in it and its FGID, all starting
 * empty, false or zero.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class AuditRoomViewModel extends ViewModel {
    /**
     * 是否已被选择
     **/
    public boolean isSelected = false;
    /**
     * 房间号码
     **/
    public String roomNumber = "";
    /**
     * 乘客姓名列表
     **/
    public ArrayList<String> passengerList = new ArrayList<String>();
    /**
     * 对应预订请求中的房间号
     **/
    public int FGID = 0;
}
