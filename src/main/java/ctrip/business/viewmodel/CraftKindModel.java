/*
 * Carries the description of one aircraft type: its code, Chinese and English names, size category
 * with full and short names, width level, seat range and a free-text note. It is a plain
 * serializable bean; the getters and setters read and store fields without checking or converting
 * them.
 */
package ctrip.business.viewmodel;

import ctrip.business.CtripBusinessBean;

public class CraftKindModel extends CtripBusinessBean {

	/**
	 * Keeping this value fixed lets previously serialized instances still deserialize after
	 * compatible changes.
	 */
	private static final long serialVersionUID = -113223349921947570L;
	/**
	 * 机型
	 */
	private String craftType = "";
	/**
	 * 机型名称
	 */
	private String craftName = "";
	/**
	 * 机型名称(英文)
	 */
	private String craftEnName = "";
	/**
	 * 机型大类
	 */
	private String craftKind = "";
	/**
	 * 机型大类名 (小型机)
	 */
	private String craftKindName = "";
	/**
	 * 机型大类短名 (小)
	 */
	private String craftKindNameShort = "";
	/**
	 * 宽度类型
	 */
	private String widthLevel = "";
	/**
	 * 宽度类型名
	 */
	private String widthLevelName = "";
	/**
	 * 最小座位
	 */
	private String minSeats = "";
	/**
	 * 最大座位
	 */
	private String maxSeats = "";

	/**
	 * 机型的描述
	 */
	private String craftNote = "";

	/**
	 * Every text field starts as the empty string, so getters return "" rather than null unless a
	 * setter stores null.
	 */
	public String getCraftEnName() {
		return craftEnName;
	}

	public String getCraftKind() {
		return craftKind;
	}

	public String getCraftKindName() {
		return craftKindName;
	}

	public String getCraftKindNameShort() {
		return craftKindNameShort;
	}

	public String getCraftName() {
		return craftName;
	}

	public String getCraftNote() {
		return craftNote;
	}

	public String getCraftType() {
		return craftType;
	}

	/**
	 * Seat counts are kept as strings, so callers must parse them, and an unset value is the empty
	 * string, not zero.
	 */
	public String getMaxSeats() {
		return maxSeats;
	}

	public String getMinSeats() {
		return minSeats;
	}

	public String getWidthLevel() {
		return widthLevel;
	}

	public String getWidthLevelName() {
		return widthLevelName;
	}

	public void setCraftEnName(String craftEnName) {
		this.craftEnName = craftEnName;
	}

	public void setCraftKind(String craftKind) {
		this.craftKind = craftKind;
	}

	public void setCraftKindName(String craftKindName) {
		this.craftKindName = craftKindName;
	}

	public void setCraftKindNameShort(String craftKindNameShort) {
		this.craftKindNameShort = craftKindNameShort;
	}

	public void setCraftName(String craftName) {
		this.craftName = craftName;
	}

	public void setCraftNote(String craftNote) {
		this.craftNote = craftNote;
	}

	public void setCraftType(String craftType) {
		this.craftType = craftType;
	}

	public void setMaxSeats(String maxSeats) {
		this.maxSeats = maxSeats;
	}

	public void setMinSeats(String minSeats) {
		this.minSeats = minSeats;
	}

	public void setWidthLevel(String widthLevel) {
		this.widthLevel = widthLevel;
	}

	public void setWidthLevelName(String widthLevelName) {
		this.widthLevelName = widthLevelName;
	}

}
