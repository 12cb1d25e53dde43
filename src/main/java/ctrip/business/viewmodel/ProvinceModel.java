/*
 * Plain province record of an id and a name, settable through setters or the two-argument
 * constructor.
 */
package ctrip.business.viewmodel;

/**
 * 省份：编号与名称（数据库按字段名映射列）。toString返回名称，供下拉列表显示。
 */
public class ProvinceModel {

	private String id;
	private String name;

	public ProvinceModel() {
	}

	/**
	 * Name comes first, then id; swapping them compiles silently since both are strings.
	 */
	public ProvinceModel(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
