/*
 * Lists the database assignment kinds, each carrying a name, a Chinese label and an integer code
 * ranging from -1 for NULL to 2 for international.
 */
package ctrip.business.viewmodel;

public enum DbAssignTypeEnum {
	NULL("NULL", "NULL", -1), 
	DB_ASSIGN_UNKNOW("DB_ASSIGN_UNKNOW", "未知", 0), 
	DB_ASSIGN_DOMESTIC("DB_ASSIGN_DOMESTIC", "国内", 1),
	DB_ASSIGN_INTL("DB_ASSIGN_INTL", "国际", 2), ;

	private String name = "";
	private String dis = "";
	private int value = 0;

	private DbAssignTypeEnum(String dbAssignTypeEnumName, String dbAssignTypeEnumDis,
			int dbAssignTypeEnumValue) {
		this.name = dbAssignTypeEnumName;
		this.dis = dbAssignTypeEnumDis;
		this.value = dbAssignTypeEnumValue;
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

	/**
	 * Enum constants are shared single instances, so these setters change the values for every
	 * user of the constant.
	 */
	public void setDis(String dis) {
		this.dis = dis;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
