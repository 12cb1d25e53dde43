/*
 * Identifies the page that triggered an action: the list (1), the list when it has no data (2) or
 * elsewhere (3). NULL sits at -1, and printing a constant yields its identifier.
 */
package ctrip.enumclass;

//
//用于标识触发行为的页面
//
public enum PageFromEnum {
	NULL("NULL", "NULL", -1),
	/**
	 * 从列表
	 */
	PAGE_FROM_LIST("PAGE_FROM_LIST", "从列表", 1),

	/**
	 * 列表无数据
	 */
	PAGE_FROM_NODATA("PAGE_FROM_NODATA", "列表无数据", 2),

	/**
	 * 从其他
	 */
	PAGE_FROM_OTHER("PAGE_FROM_OTHER", "从其他", 3);

	/**
	 * name
	 */
	private String name;
	/**
	 * dis
	 */
	private String dis;
	/**
	 * value
	 */
	private int value;

	PageFromEnum(String name, String dis, int value) {
		this.name = name;
		this.dis = dis;
		this.value = value;
	}

	public String getDis() {
		return dis;
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}

	public void setDis(String dis) {
		this.dis = dis;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(int value) {
		// Setting a value rewrites the single shared constant for all callers.
		this.value = value;
	}
}
