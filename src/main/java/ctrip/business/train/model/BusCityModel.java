/*
 * Plain Serializable bean for a bus city entry: departure and destination city names, full and
 * short pinyin, grade, version and sort order, each behind a getter and setter. operateType is a
 * public field with no accessor, and the class has no SerializeField annotations and no clone.
 */
package ctrip.business.train.model;

import java.io.Serializable;

public class BusCityModel implements Serializable{
	/**
	 * Fixed at 1; changing it makes Java serialization reject data written with the old value.
	 */
	private static final long serialVersionUID = (long) 1;
	/**
	 * 出发城市名
	 */
	private String cityFromName;
	/**
	 * 目的地
	 */
	private String cityToName;
	/**
	 * 拼音
	 */
	private String pinyin;
	/**
	 * 等级
	 */
	private int grade;
	/**
	 * 拼音首字母
	 */
	private String shortPinyin;
	/**
	 * 版本
	 */
	private int version;
	/**
	 * 城市排序
	 */
	private int citySort;
	/**
	 * 操作类型
	 */
	public int operateType;

	/**
	 * The String fields have no initializer, so their getters return null until a setter runs; the
	 * int fields start at 0.
	 */
	public String getCityFromName() {
		return cityFromName;
	}

	public void setCityFromName(String cityFromName) {
		this.cityFromName = cityFromName;
	}

	public String getCityToName() {
		return cityToName;
	}

	public void setCityToName(String cityToName) {
		this.cityToName = cityToName;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public String getShortPinyin() {
		return shortPinyin;
	}

	public void setShortPinyin(String shortPinyin) {
		this.shortPinyin = shortPinyin;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getCitySort() {
		return citySort;
	}

	public void setCitySort(int citySort) {
		this.citySort = citySort;
	}

	/**
	 * Static accessor for the serialization version; returns the constant 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
