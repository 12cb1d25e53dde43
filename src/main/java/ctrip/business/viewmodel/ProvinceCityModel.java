/*
 * Plain city record of an id and a name; getCityId and getId read the same field.
 */
package ctrip.business.viewmodel;

/**
 * 省份下的城市：城市编号与名称（数据库按字段名映射列）。toString返回名称，供下拉列表显示。
 */
public class ProvinceCityModel {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	/**
	 * 城市编号，与getId相同。
	 */
	public String getCityId() {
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
		// Returns null when no name was set.
		return name;
	}
}
