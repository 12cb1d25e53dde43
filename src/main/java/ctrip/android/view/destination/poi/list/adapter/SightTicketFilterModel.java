/*
 * Holds the sight and ticket filter state: price band, grade, theme and several booking and
 * feature toggles. The copy constructor and copyFrom transfer the same fields. isUsingFilter
 * compares them all with a fresh instance and reset copies from one, so the field initializers
 * alone define the defaults. FilterModelManager creates this model for both SIGHT and FUNNY pages.
 */
package ctrip.android.view.destination.poi.list.adapter;

import ctrip.android.view.destination.poi.list.ChoiceItem;

public class SightTicketFilterModel extends AbsFilterModel {
	private static final long serialVersionUID = 736031054166868068L;

	public SightTicketFilterModel() {
	}

	public SightTicketFilterModel(SightTicketFilterModel sightTicketFilterModel) {
		super(sightTicketFilterModel);
		// Field initializers have already created sightTheme, so its contents can be filled in
		// place.
		this.ticketPrice = sightTicketFilterModel.ticketPrice;
		this.sightTheme.copyFrom(sightTicketFilterModel.sightTheme);
		this.sightLevel = sightTicketFilterModel.sightLevel;
		this.filterOnSale = sightTicketFilterModel.filterOnSale;
		this.filterNoNeedOnlinePayment = sightTicketFilterModel.filterNoNeedOnlinePayment;
		this.filterCanUseOnSameDay = sightTicketFilterModel.filterCanUseOnSameDay;
		this.filterOnSale = sightTicketFilterModel.filterOnSale;
		this.filterHighFood = sightTicketFilterModel.filterHighFood;
		this.onlyGroup = sightTicketFilterModel.onlyGroup;
		this.sightHotel = sightTicketFilterModel.sightHotel;
	}

	public SightLevel sightLevel = SightLevel.Default;
	public TicketPrice ticketPrice = TicketPrice.Default;
	/**
	 * filterOnSale, onlyGroup and sightHotel rely on Java's false default rather than explicit
	 * initializers.
	 */
	public boolean filterOnSale;
	public boolean filterNoNeedOnlinePayment = false;
	public boolean filterCanUseOnSameDay = false;
	public boolean onlyGroup;
	public boolean sightHotel;
	/**
	 * Private with a getter only, so callers change the theme through the returned ChoiceItem and
	 * never replace it.
	 */
	private ChoiceItem sightTheme = new ChoiceItem(0, 0, JoyFilterType.SightTheme.getDefaultText());
	public boolean filterHighFood = false;

	@Override
	public void copyFrom(AbsFilterModel from) {
		// Throws ClassCastException when passed another model subtype.
		final SightTicketFilterModel fromModel = (SightTicketFilterModel) from;
		this.ticketPrice = fromModel.ticketPrice;
		this.sightTheme.copyFrom(fromModel.sightTheme);
		this.sightLevel = fromModel.sightLevel;
		this.filterOnSale = fromModel.filterOnSale;
		this.filterNoNeedOnlinePayment = fromModel.filterNoNeedOnlinePayment;
		this.filterCanUseOnSameDay = fromModel.filterCanUseOnSameDay;
		this.filterOnSale = fromModel.filterOnSale;
		this.filterHighFood = fromModel.filterHighFood;
		this.onlyGroup = fromModel.onlyGroup;
		this.sightHotel = fromModel.sightHotel;
	}

	public ChoiceItem getSightTheme() {
		// Returns the live object, so edits made through it change this model's filter state.
		return sightTheme;
	}

	/**
	 * @return 设置条件是否不是默认状态
	 */
	@Override
	public boolean isUsingFilter() {
		// Enum fields compare with equals and the theme with ChoiceItem.equals; e.g. choosing
		// SightLevel.Five and nothing else makes the method return true.
		SightTicketFilterModel model = new SightTicketFilterModel();
		final boolean defaultFilter =
				/* 普通条件 */
				ticketPrice.equals(model.ticketPrice) && sightLevel.equals(model.sightLevel) && sightTheme.equals(model.sightTheme)
				/* 是否可预约 可当日使用 无需线上支付 */
				&& filterOnSale == model.filterOnSale && filterCanUseOnSameDay == model.filterCanUseOnSameDay && filterNoNeedOnlinePayment == model.filterNoNeedOnlinePayment
				/* 高食 团购 景酒 */
				&& filterHighFood == model.filterHighFood && onlyGroup == model.onlyGroup && sightHotel == model.sightHotel;
		return !defaultFilter;
	}

	@Override
	public void reset() {
		// Copying from a fresh instance puts all nine fields back to their initial values.
		AbsFilterModel model = new SightTicketFilterModel();
		copyFrom(model);
	}
}
