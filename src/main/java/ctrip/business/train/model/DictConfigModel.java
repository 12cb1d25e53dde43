/*
 * Plain Serializable bean for one dictionary entry: an int id and string description, code,
 * sequence, value and type, each with a getter and setter, plus a public operateType with no
 * accessor. dictSeq is held as a String, not a number, and the class carries no SerializeField
 * annotations or clone.
 */
package ctrip.business.train.model;

import java.io.Serializable;

public class DictConfigModel implements Serializable{
	/**
	 * Fixed at 1; a different value makes instances serialized under the old one fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = (long) 1;
	/**
	 * 字典id
	 */
	private int dictID;
	/**
	 * 字典描述
	 */
	private String dictDesc;
	/**
	 * 字典code
	 */
	private String dictCode;
	/**
	 * 字典值序号
	 */
	private String dictSeq;
	/**
	 * 字典值
	 */
	private String dictValue;
	/**
	 * 字典类型
	 */
	private String dictType;

	/**
	 * 操作类型
	 */
	public int operateType;

	/**
	 * The String fields have no initializer, so their getters return null until a setter runs;
	 * dictID starts at 0.
	 */
	public int getDictID() {
		return dictID;
	}

	public void setDictID(int dictID) {
		this.dictID = dictID;
	}

	public String getDictDesc() {
		return dictDesc;
	}

	public void setDictDesc(String dictDesc) {
		this.dictDesc = dictDesc;
	}

	public String getDictCode() {
		return dictCode;
	}

	public void setDictCode(String dictCode) {
		this.dictCode = dictCode;
	}

	public String getDictSeq() {
		return dictSeq;
	}

	public void setDictSeq(String dictSeq) {
		this.dictSeq = dictSeq;
	}

	public String getDictValue() {
		return dictValue;
	}

	public void setDictValue(String dictValue) {
		this.dictValue = dictValue;
	}

	public String getDictType() {
		return dictType;
	}

	public void setDictType(String dictType) {
		this.dictType = dictType;
	}

	/**
	 * Returns the serialization version constant, 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
