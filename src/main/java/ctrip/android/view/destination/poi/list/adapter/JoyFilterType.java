package ctrip.android.view.destination.poi.list.adapter;

public enum JoyFilterType {
	// 观光 门票 主题
	SightTheme(2, "不限"),
	// 美食 餐厅 就餐场景
	RestaurantScene(9, "不限"),
	// 美食 餐厅 美食 不限
	RestaurantCuisine(1, "不限"),
	// 购物 购物主题
	ShoppingTheme(10, "不限"),
	// 玩乐主题
	AmusementTheme(11, "不限");

	/**
	 * serviceFlag is the filter's numeric flag; every type defaults to the same "不限" text.
	 */
	JoyFilterType(int serviceFlag, String defaultText) {
		this.serviceFlag = serviceFlag;
		this.defaultText = defaultText;
	}

	private final int serviceFlag;
	private final String defaultText;

	public String getDefaultText() {
		return defaultText;
	}

	public int getServiceFlag() {
		return serviceFlag;
	}
}
