package ctrip.android.view.destination.search;

import ctrip.android.view.destination.poi.PoiType;

import java.io.Serializable;

/**
 * Serializable bundle of search-page settings: hint text, originating POI type, trace code, city
 * id and search-button text.
 */
public class JoySearchModel implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 搜索栏默认值
	 */
	public CharSequence hint;
	/**
	 * 告诉搜索页面，该搜索是在哪个POI二级页发起的
	 */
	public PoiType joyType;
	public String traceCode;
	/**
	 * 城市id
	 */
	public int districtId;

	public String searchButtonText;
}
