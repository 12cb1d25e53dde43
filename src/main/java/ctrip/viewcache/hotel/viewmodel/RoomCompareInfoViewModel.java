/*
 * Describes a comparison entry for a room: where it comes from (the platform, a platform member
 * room or a third party), whether it is the lowest-priced room, and the link, icon and titles to
 * show.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

public class RoomCompareInfoViewModel extends ViewModel{
	/**
	 * 房间类型
	 */
	public enum RoomType{
		/**
		 * 本平台房
		 */
		CtripRoom,
		/**
		 * 本平台会员房
		 */
		CtripVestRoom,
		/**
		 * 第三方供应商房间
		 */
		ThirdPartyRoom
	}
	
	/**
	 * 房间的价格状态
	 */
	public enum RoomPriceStatus
	{
		/**
		 * 普通价格房
		 */
		NormalPriceRoom,
		/**
		 * 最低价房
		 */
		LowestPriceRoom
	}
	
	/**
	 * A new instance starts as a normal-priced room of the platform.
	 */
	public RoomType roomType = RoomType.CtripRoom;
	public RoomPriceStatus roomPriceStatus = RoomPriceStatus.NormalPriceRoom;
	public String targetUrl = "";
	public String compareIconUrl = "";
	public String compareMainTitle = "";
	public String compareSubTitle = "";
	
	@Override
	public void clean() 
	{
		super.clean();
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		RoomCompareInfoViewModel cloneObj = null;
		cloneObj = (RoomCompareInfoViewModel) super.clone();
		return cloneObj;
	}
	
}
