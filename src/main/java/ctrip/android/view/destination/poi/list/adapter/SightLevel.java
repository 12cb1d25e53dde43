/*
 * Lists scenic-area grade options, each with an index, a level id and the label returned by
 * toString; Default puts no limit on the grade.
 */
package ctrip.android.view.destination.poi.list.adapter;

public enum SightLevel {
	Default(0, 0, "不限"), Five(1, 1, "5A景区"), Four(2, 2, "4A景区"), Three(3, 3, "3A景区");

	SightLevel(int index, int sightLevelId, String label) {
		this.index = index;
		this.sightLevelId = sightLevelId;
		this.label = label;
	}

	private int index;

	public int getIndex() {
		return index;
	}

	private int sightLevelId;

	public int getSightLevelId() {
		return sightLevelId;
	}

	private String label;

	@Override
	public String toString() {
		return label;
	}
}
