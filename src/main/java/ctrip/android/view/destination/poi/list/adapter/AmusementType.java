/*
 * Lists amusement categories, each with a position index, a type id and the display label returned
 * by toString.
 */
package ctrip.android.view.destination.poi.list.adapter;

public enum AmusementType {
	Default(0, 0, "全部"), Mall(1, 1, "自然景观"), Specialized(2, 2, "公园乐园");

	AmusementType(int index, int amusementTypeId, String label) {
		this.index = index;
		this.amusementTypeId = amusementTypeId;
		this.label = label;
	}

	private int index;

	public int getIndex() {
		return index;
	}

	private int amusementTypeId;

	/**
	 * Returns the type id, which equals the index in all three constants.
	 */
	public int getmAmusementTypeId() {
		return amusementTypeId;
	}

	private String label;

	@Override
	public String toString() {
		return label;
	}
}
