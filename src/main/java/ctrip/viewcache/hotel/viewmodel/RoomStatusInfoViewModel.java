/*
 * Holds four boolean room status flags, all false by default; clone adds no extra copying because
 * every field is a primitive.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

/**
 * 
 * 定义房间状态信息类 主房间·副房间的状态信息
 * 
 *
 */
public class RoomStatusInfoViewModel extends ViewModel {
	public boolean isBookable = false;
	public boolean isFullHouse = false;
	public boolean isPrepay = false;
	public boolean isGuarantee = false;
	

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
