/*
 * Holds the reply to the overseas room price list search: a currency list, time zone, promotion
 * text, and lists of rooms, hotel notices and additional items. It carries service code 17000101,
 * the same as the request. clone() copies the bean and then gives the copy its own list of cloned
 * elements for each of the three lists, so adding, removing or editing items in a copy leaves the
 * original's lists alone.
 */
package ctrip.business.overseas;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.overseas.model.HotelAdditionalInfoModel;
import ctrip.business.overseas.model.HotelNotifyModel;
import ctrip.business.overseas.model.HotelRoomModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

// 海外酒店房型列表搜索响应 
// 报文唯一标志：17000101 
public class HotelRoomPriceListSearchResponse extends CtripBusinessBean implements Cloneable {
	
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String currencyList = ""; // 货币类型列表，支持的货币列表
	
	/**
	 * timeZone and promoteRemark are marked required, while currencyList and the three lists are
	 * optional and start out empty.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int timeZone = 0; // 时区
	
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "HotelRoom", type = SerializeType.List)
	public ArrayList<HotelRoomModel> roomList = new ArrayList<HotelRoomModel>(); // 房型列表
	
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "HotelNotify", type = SerializeType.List)
	public ArrayList<HotelNotifyModel> hotelNotifyList = new ArrayList<HotelNotifyModel>(); // 酒店通知列表
	
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String promoteRemark = ""; // 房型列表处促销提示语
	
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "HotelAdditionalInfo", type = SerializeType.List)
	public ArrayList<HotelAdditionalInfoModel> hotelAdditionalInfosList = new ArrayList<HotelAdditionalInfoModel>(); // 附加信息
	
	public HotelRoomPriceListSearchResponse() {
		realServiceCode = "17000101";
	}
	
	@Override
	public HotelRoomPriceListSearchResponse clone() {
		HotelRoomPriceListSearchResponse clone = null;
		try {
			clone = (HotelRoomPriceListSearchResponse) super.clone();
			// Each list goes through BeanListCloner so the copy gets separate element objects. If
			// one of these calls throws, the error is logged and the copy is still returned, with
			// any list not yet replaced left as super.clone() produced it.
			clone.roomList = BeanListCloner.cloneBeans(this.roomList);
			clone.hotelNotifyList = BeanListCloner.cloneBeans(this.hotelNotifyList);
			clone.hotelAdditionalInfosList = BeanListCloner.cloneBeans(this.hotelAdditionalInfosList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}
}
