/*
 * Display form of a price with its currency and exchange text, built from a HotelTinyPriceModel by
 * changeModel. A null source gives the empty defaults.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.hotel.model.HotelTinyPriceModel;

public class HotelTinyPriceViewModel extends ViewModel {
	public String	currency	= "";
	public PriceType price	= new PriceType();
	public String   exchange    = "";

	public static HotelTinyPriceViewModel changeModel(HotelTinyPriceModel priceModel) {
		HotelTinyPriceViewModel result = new HotelTinyPriceViewModel();

		if (priceModel != null) {
			result.currency = priceModel.currency;
			// The PriceType object is shared with the source model, not duplicated.
			result.price = priceModel.price;
			result.exchange = priceModel.exchange;
		}

		return result;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		HotelTinyPriceViewModel cloneObj = null;
		cloneObj = (HotelTinyPriceViewModel) super.clone();
		// The copy gets its own PriceType, so edits to it leave the original untouched; only
		// priceValue is carried over into it.
		cloneObj.price = new PriceType();
		cloneObj.price.priceValue = this.price.priceValue;
		return cloneObj;
	}
}
