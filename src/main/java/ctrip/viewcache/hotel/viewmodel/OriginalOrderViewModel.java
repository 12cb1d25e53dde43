/*
 * Holds the details of an existing order that a new booking is derived from: room and rate
 * identifiers, pay type, dates, guarantee text and the original room. clone() relies entirely on
 * the base copy.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.HotelPayTypeEnum;

public class OriginalOrderViewModel extends ViewModel{
	public int			roomID		= 0;		//房型ID
	public int			checkAvID	= 0;		//对报价ID
	public String		ratePlanID	= "";		//房型政策
	public HotelPayTypeEnum			payEType	= HotelPayTypeEnum.NULL;	//支付类型
	/**
	 * The default of 1 is neither of the two values described in the trailing comment.
	 */
	public int			subPayType	= 1;		//0未校验送券 -1现付单不加券
	public String		guaranteeInfo		= "";	//保证信息
	public String 		lateArrTime		= "";	//最晚到店信息（非保证）
	public String		originalOrderID		= "";	//原始订单号
	public String		checkInDate			= "";	//入住时间
	public String		checkOutDate		= "";	//离店时间
	/**
	 * Defaults to one room rather than zero.
	 */
	public int			roomQuantity	= 1;		//订房数量
	public HotelRoomInfoViewModel originalRoomModel = new HotelRoomInfoViewModel(); //原始房间信息
	public boolean 		isUseCoupon		= false;//是否是优惠券订单

	@Override
	public Object clone() throws CloneNotSupportedException {
		OriginalOrderViewModel cloneObj = null;
		// No nested object is re-created, so originalRoomModel in the copy comes from the base
		// copy alone.
		cloneObj = (OriginalOrderViewModel) super.clone();
		return cloneObj;
	}
	
}
