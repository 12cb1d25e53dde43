/*
 * Lists sort orders for the list pages. Each has a numeric sort id, display text, and two drawable
 * resource ids for the normal and selected icon.
 */
package ctrip.android.view.destination.poi.list.adapter;

public enum SortType {
	/**
	 * Sort ids repeat: RankDesc and Recommend share 1, and PriceDesc and Time share 2, so an id
	 * alone does not identify a constant.
	 */
	DefaultDesc(7, "推荐",2130839807,2130839807),
	DefaultByOddDesc(0, "推荐",2130839807,2130839807),
	RankDesc(1, "人气",2130839807,2130839145),
	StarDesc(6, "评分",2130839807,2130839145),
	SalesCountDesc(5, "销量",2130839807,2130839145),
	PriceAsc(3, "价格",2130839815,2130839157),
	PriceDesc(2, "价格",2130839807,2130839145),
	DistanceAsc(4, "距离",2130839815,2130839157),
	Recommend(1, "推荐",2130839807,2130839145),
	Time(2, "时间",2130839807,2130839145);

	public int getIconResourceId() {
		return iconResourceId;
	}

	/**
	 * The two recommended orders use one id for both states; the other constants use a different
	 * id when selected.
	 */
	public int getSelectedIconResourceId() {
		return selectedIconResourceId;
	}

	private int sortTypeId;
	private String text;

	private int iconResourceId;
	private final int selectedIconResourceId;

	public int getSortTypeId() {
		return sortTypeId;
	}

	public String getText() {
		return text;
	}

	private SortType(int sortTypeId, String text, int iconResourceId, int selectedIconResourceId) {
		this.sortTypeId = sortTypeId;
		this.text = text;
		this.iconResourceId = iconResourceId;
		this.selectedIconResourceId = selectedIconResourceId;
	}
}
