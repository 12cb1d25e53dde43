/*
 * Request bean for POI keyword suggestions. It serializes the keyword, category, an optional
 * coordinate model, an optional distance, start and count, sort order and publish filter as fields
 * 0 to 7. clone() sits above the fields in source but still copies the coordinate model. It does
 * so only when that model is non-null.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SuggestPoiSearchRequest extends CtripBusinessBean implements Cloneable {
	
	public SuggestPoiSearchRequest() {
		realServiceCode = "30300402";
	}
	
	@Override
	public SuggestPoiSearchRequest clone() {
		SuggestPoiSearchRequest tmp = null;
    	try {
    		tmp = (SuggestPoiSearchRequest)super.clone();
    		// The coordinate model is optional and NullableClass, so it can be null. In that case
    		// the copy keeps what super.clone() produced. A failure inside the nested clone is
    		// logged, and the copy is still returned.
    		if (locationInfoModel != null) {
    			tmp.locationInfoModel = locationInfoModel.clone();
    		}
    	} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
    	return tmp;
	}
	
	@SerializeField(
			format="", 
			index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String keyword = "";
	
	/**
	 * By the format text, 0 is all, 1 scenic spots, 2 entertainment, 3 dining and 4 shopping.
	 */
	@SerializeField(
			format="0: all;"
					+ "1: 景点;"
					+ "2: 娱乐;"
					+ "3: 餐饮;"
					+ "4: 购物", 
			index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int type = 0;
	
	@SerializeField(
			format="", 
			index = 2, length = 0, require = false, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
	public BasicCoordinateModel locationInfoModel = new BasicCoordinateModel();
	
	/**
	 * Optional field held as a String though typed Decimal6, so an empty string is the unset
	 * default.
	 */
	@SerializeField(
			format="",
			index = 3, length = 0, require = false, serverType = "", type = SerializeType.Decimal6
	)
	public String distance = "";
	
	/**
	 * start and count are required Int4 values that default to 0.
	 */
	@SerializeField(
			format="",
			index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4
	)
	public int start = 0;
	
	@SerializeField(
			format="",
			index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4
	)
	public int count = 0;
	
	/**
	 * By the format text, 0 sorts by match, 1 by distance ascending and 2 by rating descending.
	 */
	@SerializeField(
			format="0=按照匹配度;1=Distance_Asc距离升序;2=Rating_Desc评分降序",
			index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int4
	)
	public int orderType = 0;
	
	/**
	 * By the format text, 0 selects all entries and 1 only published ones.
	 */
	@SerializeField(
			format="0=ALL;1=PUBLISHED",
			index = 7, length = 0, require = true, serverType = "", type = SerializeType.Int4
	)
	public int publishType = 0;
}
