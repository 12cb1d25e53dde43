/*
 * Holds the shopping theme choice and one boolean toggle. Copying, the default check and reset all
 * work against a fresh default instance.
 */
package ctrip.android.view.destination.poi.list.adapter;

import ctrip.android.view.destination.poi.list.ChoiceItem;

public class ShoppingFilterModel extends AbsFilterModel {
	private static final long serialVersionUID = -7307849975267144203L;
	public ChoiceItem shoppingType = new ChoiceItem(0, 0, JoyFilterType.ShoppingTheme.getDefaultText());
	public boolean filterHighFood = false;

	/**
	 * Package-private, so code outside this package gets instances through the copy constructor.
	 */
	ShoppingFilterModel() {
	}

	public ShoppingFilterModel(ShoppingFilterModel shoppingFilterModel) {
		super(shoppingFilterModel);
		this.shoppingType.copyFrom(shoppingFilterModel.shoppingType);
		this.filterHighFood = shoppingFilterModel.filterHighFood;
	}

	@Override
	public void copyFrom(AbsFilterModel from) {
		final ShoppingFilterModel fromModel = (ShoppingFilterModel) from;
		// Copies into the existing ChoiceItem instead of replacing the reference.
		this.shoppingType.copyFrom(fromModel.shoppingType);
		this.filterHighFood = fromModel.filterHighFood;
	}

	/**
	 * @return 设置条件是否不是默认状态
	 */
	@Override
	public boolean isUsingFilter() {
		ShoppingFilterModel model = new ShoppingFilterModel();
		// Returns true when the theme differs from the default choice or when filterHighFood is
		// set.
		final boolean defaultFilter = shoppingType.equals(model.shoppingType) && filterHighFood == model.filterHighFood;
		return !defaultFilter;
	}

	@Override
	public void reset() {
		AbsFilterModel model = new ShoppingFilterModel();
		copyFrom(model);
	}

}
