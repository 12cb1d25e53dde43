/*
 * Describes the request for an overseas hotel's room and price list as a flat bean. A serializer
 * reads its public fields through their @SerializeField annotations. Callers fill hotelId, the two
 * dates, quantity and the other required values before sending it. The constructor tags each
 * instance with service code 17000101, the same code the response class sets. The only nested
 * object is the vendor member information, and clone() copies it separately so a cloned request
 * does not share it with the original.
 */
package ctrip.business.overseas;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelVendorMemberInformationModel;
import ctrip.business.privateClass.ExceptionLogger;

// 海外酒店房型列表搜索请求 
// 报文唯一标志：17000101 
public class HotelRoomPriceListSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * Index values in this class run from 0 to 18, and 4 and 16 are not used, so declaration order
	 * and index order are separate things to keep in step when adding a field.
	 */
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0; // 海外服务版本校验，非空值
	
	@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int hotelId = 0; // 海外酒店id
	
	/**
	 * Both dates are 8-character strings in yyyyMMdd form: a four-digit year, then a two-digit
	 * month and a two-digit day. checkOutDate below uses the same form.
	 */
	@SerializeField(format = "yyyyMMdd", index = 2, length = 8, require = true, serverType = "DateTime", type = SerializeType.Default)
	public String checkInDate = ""; // 入住日期 yyyyMMdd
	
	@SerializeField(format = "yyyyMMdd", index = 3, length = 8, require = true, serverType = "DateTime", type = SerializeType.Default)
	public String checkOutDate = ""; // 离店日期 yyyyMMdd
	
	/**
	 * controlBitMap is a sum of the bit values listed in its format text. For example, overseas
	 * hotels (2) plus Taiwan hotels (16) gives 18.
	 */
	@SerializeField(format = "1 = 惠选;2 = 海外酒店;4 = 凌晨订单；;8 = 包含关联团购;16 = 台湾酒店", index = 5, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	public int controlBitMap = 0; // 控制标记，作为输入控制返回那些信息。
	
	/**
	 * lowestPrice and highestPrice are decimal strings bounding a price range in the two-decimal
	 * #0.00 pattern, so in that pattern 99.5 reads 99.50.
	 */
	@SerializeField(format = "#0.00", index = 6, length = 16, require = false, serverType =  "Decimal", type = SerializeType.Default)
	public String lowestPrice = ""; // 价格区间底价
	
	@SerializeField(format = "#0.00", index = 7, length = 16, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String highestPrice = ""; // 价格区间高价格
	
	@SerializeField(format = "", index = 8, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int quantity = 0; // 房间数
	
	/**
	 * flag combines bits from a different set than controlBitMap. For example, voucher support (8)
	 * plus showing full rooms (512) gives 520.
	 */
	@SerializeField(format = "8 = 支持游票;;512 = 显示满房;;1024 = 凌晨订单标记（以前没用）;2048 = 修改单标记;16 = 继续预订", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0; // 可选 整型 标志，为多个Flag Bit值的组合
	
	@SerializeField(format = "", index = 10, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int roomID = 0; // 定位房型ID
	
	@SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int checkAvID = 0; // 可用性校验ID
	
	@SerializeField(format = "", index = 12, length = 10, require = false, serverType = "String", type = SerializeType.Default)
	public String ratePlanID = ""; // 定位点的RatePlanID
	
	@SerializeField(format = "0 = 预付;1 = 现付", index = 13, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int payType = 0; // 可选 整型 支付类型
	
	@SerializeField(format = "0 = 预付给携程;1 = 预付给酒店;2 = 现转预", index = 14, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int subPayType = 0; // 可选 整型 子支付类型
	
	/**
	 * originalOrderID is a variable-length Dynamic string with no serverType given, unlike the
	 * fixed-length Int32 fields above it.
	 */
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String originalOrderID = "";
	
	/**
	 * The vendor member model is created up front but is a NullableClass field, so it may be set
	 * to null. clone() checks for that before copying it.
	 */
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "HotelVendorMemberInformation", type = SerializeType.NullableClass)
	public HotelVendorMemberInformationModel vendorMemberInfoModel = new HotelVendorMemberInformationModel();
	
	@SerializeField(format = "true = 非会员预订;false = 会员预订", index = 18, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isAnonymous = false; // 是否非会员预订
	
	public HotelRoomPriceListSearchRequest() {
		realServiceCode = "17000101";
	}
	
	@Override
	public HotelRoomPriceListSearchRequest clone() {
		HotelRoomPriceListSearchRequest clone = null;
		// If super.clone() throws, the exception is logged and null is returned, so a caller of
		// clone() can receive null.
		try {
			clone = (HotelRoomPriceListSearchRequest) super.clone();
			// Replacing the nested model with its own clone keeps later edits to the copy's member
			// info from reaching the original request.
			if(this.vendorMemberInfoModel != null)
				clone.vendorMemberInfoModel = this.vendorMemberInfoModel.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}
}
