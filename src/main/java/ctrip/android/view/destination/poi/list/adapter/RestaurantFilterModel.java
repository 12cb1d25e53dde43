/*
 * Keeps restaurant filter choices: a cuisine, a dining scene and two boolean toggles. It supports
 * copying, default detection and reset. The ChoiceItem fields belong to each instance and are
 * filled in place through copyFrom, so a copy keeps its own ChoiceItem objects.
 */
package ctrip.android.view.destination.poi.list.adapter;

import ctrip.android.view.destination.poi.list.ChoiceItem;

public class RestaurantFilterModel extends AbsFilterModel {
	private static final long serialVersionUID = -9046509477281007526L;

	RestaurantFilterModel() {
	}

	/**
	 * Field initializers run before this body, so cuisine and scene already exist when copyFrom
	 * fills them.
	 */
	public RestaurantFilterModel(RestaurantFilterModel restaurantFilterModel) {
		super(restaurantFilterModel);
		this.cuisine.copyFrom(restaurantFilterModel.cuisine);
		this.scene.copyFrom(restaurantFilterModel.scene);
		this.onlyGroup = restaurantFilterModel.onlyGroup;
		this.filterHighFood = restaurantFilterModel.filterHighFood;
	}

	/**
	 * Both choices start at id 0 with the default text; isUsingFilter treats this state as the
	 * default.
	 */
	public ChoiceItem cuisine = new ChoiceItem(0, 0, JoyFilterType.RestaurantCuisine.getDefaultText());
	public ChoiceItem scene = new ChoiceItem(0, 0, JoyFilterType.RestaurantScene.getDefaultText());
	public boolean filterHighFood = false;   	// 只看高食
	public boolean onlyGroup = false;			// 只看团购

	@Override
	public void copyFrom(AbsFilterModel from) {
		// The cast throws ClassCastException for any other model subtype.
		final RestaurantFilterModel fromModel = (RestaurantFilterModel) from;
		this.cuisine.copyFrom(fromModel.cuisine);
		this.scene.copyFrom(fromModel.scene);
		this.onlyGroup = fromModel.onlyGroup;
		this.filterHighFood = fromModel.filterHighFood;
	}

	/**
	 * @return 设置条件是否不是默认状态
	 */
	@Override
	public boolean isUsingFilter() {
		RestaurantFilterModel model = new RestaurantFilterModel();
		// Relies on ChoiceItem.equals; e.g. turning on only onlyGroup makes defaultFilter false,
		// so the method returns true.
		final boolean defaultFilter = cuisine.equals(model.cuisine) && scene.equals(model.scene) && filterHighFood == model.filterHighFood && onlyGroup == model.onlyGroup;
		return !defaultFilter;
	}

	@Override
	public void reset() {
		// Resetting copies from a fresh instance, so the field initializers define the defaults.
		AbsFilterModel model = new RestaurantFilterModel();
		copyFrom(model);
	}

}
