/*
 * Holds a credit card type string; clean and clone only defer to ViewModel.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

public class HotelCreditCardViewModel extends ViewModel{
	public String cardType = ""; // 信用卡类型
	
	@Override
	public void clean() {
		super.clean();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
