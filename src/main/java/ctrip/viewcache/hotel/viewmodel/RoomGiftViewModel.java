/*
 * One benefit with a flag showing whether it applies, how it is calculated (CASH or PERCENT), its
 * currency, amount and remark. clone() gives the copy its own amount object.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class RoomGiftViewModel extends ViewModel{
	
	public enum HotelRoomGiftType {
		CASH,
		PERCENT
	}
	
	public boolean 		 hasGift			= false;							//是否有所选礼品
	public HotelRoomGiftType giftCalculateType	= HotelRoomGiftType.CASH;				//赠送方式
    public String         giftCurrency      = "";                               //赠送币种
    public PriceType      giftAmount        = new PriceType();                  //赠送金额
    public String         giftRemark        = "";                               //赠送备注

	@Override
	public Object clone() throws CloneNotSupportedException {
		RoomGiftViewModel cloneObj = null;
		cloneObj = (RoomGiftViewModel) super.clone();
		// A fresh PriceType gives the copy an independent amount; only priceValue is carried into
		// it.
		cloneObj.giftAmount = new PriceType();
		cloneObj.giftAmount.priceValue = this.giftAmount.priceValue;
		return cloneObj;
	}
}
