/*
 * What the check-in page shows. The choices are check-in details (1), the reason check-in is
 * unavailable plus a seat-selection button (2), or only that reason (3). NULL sits at -1.
 */
package ctrip.enumclass;

//
//值机页面显示类型
//
public enum PageTypeEnum {
	NULL("NULL", "NULL", -1),
	/**
	 *显示值机信息
	 */
	PAGE_TYPE_CHECK("PAGE_TYPE_CHECK", "显示值机信息", 1),
	
	/**
	 *显示不可值机原因+选座Btn
	 */
	PAGE_TYPE_SEAT("PAGE_TYPE_SEAT", "显示不可值机原因+选座Btn", 2),
	
	/**
	 * 显示不可值机原因
	 */
	PAGE_TYPE_POP_MSG("PAGE_TYPE_POP_MSG", "显示不可值机原因", 3);

	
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

	PageTypeEnum(String name, String dis, int value) {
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
		// Because enum constants are singletons, a value set here is seen by every user.
		this.value = value;
	}
}
