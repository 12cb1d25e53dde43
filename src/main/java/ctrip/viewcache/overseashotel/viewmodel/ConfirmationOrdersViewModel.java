/*
 * Holds one confirmation order's details as public fields: an order id, a room count, and strings
 * for hotel, guest, room, dates, price, payment and notes, each defaulting to 0 or an empty
 * string. clone returns this type directly.
 */
package ctrip.viewcache.overseashotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;

/**
 * 确认单model
 * 
 */
public class ConfirmationOrdersViewModel extends ViewModel {
	private static final long serialVersionUID = 1L;
	// 订单id
	public long orderID = 0;
	// 确认单号
	public String confirmNo = "";
	// 提交订单日期
	public String orderDate = "";
	// 酒店名称
	public String hotelName = "";
	// 预定间数
	public int quantity = 0;
	// 酒店电话
	public String hotelTelephone = "";
	// 酒店传真
	public String hotelFax = "";
	// 早餐
	public String breakFast = "";
	// 客人姓名
	public String passengers = "";
	// 住店人数
	public String passengerNum = "";
	// 房间条件
	public String roomCondition = "";
	// 房型名称
	public String roomName = "";
	// 酒店地址
	public String address = "";
	// 支付类型信息
	public String payTypeInfo = "";
	// 价格信息
	public String priceInfo = "";
	// 入住日期
	public String checkIn = "";
	// 离店日期
	public String checkOut = "";
	// 备注
	public String remark = "";
	// 客人补充信息(取消规则)
	public String additionalInfo = "";
	// 给酒店留言
	public String noteToHotel = "";

	@Override
	public ConfirmationOrdersViewModel clone() {
		// Stays null if super.clone throws, and the exception is only logged, so callers must
		// check the returned value for null.
		ConfirmationOrdersViewModel object = null;
		try {
			object = (ConfirmationOrdersViewModel) super.clone();
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
		return object;
	}
}
