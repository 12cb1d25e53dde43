/*
 * Describes one room type offer: room and rate-plan ids, a display name and link, a payment method
 * and sub-type, capacity and breakfast counts, a status bitmap, supplier data and a list of
 * facilities. Every field is required and serialized by index 0 to 15, with payEType written as an
 * enum. roomSatusBitMap combines flags by addition: 9 is 1 plus 8, bookable with cash back, and
 * (roomSatusBitMap & 256) != 0 marks the room full. The constructor stores the service code, and
 * clone copies the fields and then rebuilds the facility list.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.HotelPayTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 房型信息实体模型
 * 
 * @Servicecode 15100202
 * 
 */
public class RoomBasicInfoEntityModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 原始房型ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int roomID = 0;

	/**
	 * 真实房型ID
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int checkAVID = 0;

	/**
	 * ratePlanID
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String ratePlanID = "";

	/**
	 * 房型名字
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String roomName = "";

	/**
	 * 房型名称链接url
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String roomUrl = "";

	/**
	 * 房型预警
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int warningKey = 0;

	/**
	 * 支付方式：;0=PP=网上预付;1=FG=前台现付;
	 */
	@SerializeField(format = "0=PP=网上预付;1=FG=前台现付", index = 6, length = 0, require = true, serverType = "HotelPayType", type = SerializeType.Enum)
	public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;

	/**
	 * 子支付方式：1 = 付款给平台;;2 = 付款给酒店;;3 = 现转预付;
	 */
	@SerializeField(format = "1 = 付款给示例网;;2 = 付款给酒店;;3 = 现转预付;", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int subPayType = 0;

	/**
	 * 房间数
	 */
	@SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int holdRoom = 0;

	/**
	 * 早餐
	 */
	@SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int breakfast = 0;

	/**
	 * 最大入住人数
	 */
	@SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int maxPerson = 0;

	/**
	 * 1 = 可订;;2 = 有礼物;;4 = 有促销;;8 = 返现金;;16 = 返礼品卡;;32 = 返抵用券;;64 = 送优惠券;;128 = 预付立减;;256 = 已满房;;512 = 保留房不可超;;1024 = 会员专享;;2048 = 需要担保;4096 = 可立即确认
	 */
	@SerializeField(format = "1 = 可订;;2 = 有礼物;;4 = 有促销;;8 = 返现金;;16 = 返礼品卡;;32 = 返抵用券;;64 = 送优惠券;;128 = 预付立减;;256 = 已满房;;512 = 保留房不可超;;1024 = 会员专享;;2048 = 需要担保;4096 = 可立即确认", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int roomSatusBitMap = 0;

	/**
	 * 是否平台供应
	 */
	@SerializeField(format = "", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isPlatformSupplied = false;

	/**
	 * 用户级别标记
	 */
	@SerializeField(format = "", index = 13, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean userLimit = false;

	/**
	 * 供应商ID
	 */
	@SerializeField(format = "", index = 14, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int vendorID = 0;

	/**
	 * 设施列表：FacilityItem
	 */
	@SerializeField(format = "", index = 15, length = 0, require = true, serverType = "FacilityItem", type = SerializeType.List)
	public ArrayList<FacilityItemModel> facilityList = new ArrayList<FacilityItemModel>();

	/**
	 * Only realServiceCode is set here; payEType starts at HotelPayTypeEnum.NULL rather than null,
	 * so code that reads it before the fields are filled sees that constant.
	 */
	public RoomBasicInfoEntityModel() {
		this.realServiceCode = "15100202";
	}

	@Override
	public RoomBasicInfoEntityModel clone() {
		RoomBasicInfoEntityModel item = null;
		try {
			item = (RoomBasicInfoEntityModel) super.clone();
			// Replacing facilityList after super.clone keeps list changes on the copy from
			// reaching the original. If BeanListCloner throws, item is still returned holding the
			// original list, while a failing super.clone leaves item null.
			item.facilityList = BeanListCloner.cloneBeans(facilityList);
		} catch (Exception exc) {
			ExceptionLogger.logException("Exception", exc);
		}
		return item;
	}

}
