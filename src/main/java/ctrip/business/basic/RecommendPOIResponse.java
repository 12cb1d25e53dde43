/*
 * Response bean for the recommended-POI call, sharing its request's realServiceCode. It holds a
 * result code, an optional-looking message, the query date echoed as a DateTime string and the
 * list of RecommendPoiModel results, as fields 0 to 3. clone() swaps in a list built by
 * BeanListCloner.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.RecommendPoiModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

public class RecommendPOIResponse extends CtripBusinessBean implements Cloneable {

	public RecommendPOIResponse() {
		realServiceCode = "30300403";
	}

	
	/**
	 * By the format text, 0 means success and 1 failure.
	 */
	@SerializeField(format
			="0=成功 1=失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result = 0;
	
	/**
	 * Its format text says there is no message when result is 0.
	 */
	@SerializeField(format
			="if 0 no message", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String message = "";
	
	@SerializeField(format = "",
		index = 2, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String queryDate = "";
	
	@SerializeField(format = "",
			index = 3, length = 0, require = true, serverType = "RecommendPoi", type = SerializeType.List)
	public java.util.ArrayList<RecommendPoiModel> recommendPoiList = new java.util.ArrayList<RecommendPoiModel>();

	
    /**
	 * @Description: to implement cloneable interface
	 * @return RecommendPOIResponse
	 */
    @Override
    public RecommendPOIResponse clone(){
    	RecommendPOIResponse object = null;
		try {
			object = (RecommendPOIResponse) super.clone();
			// Reached only if super.clone() succeeded. A failure in cloneBeans is logged, and the
			// copy comes back with the list super.clone() gave it. Null is returned only when
			// super.clone() throws.
			object.recommendPoiList = BeanListCloner.cloneBeans(recommendPoiList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}

		return object;
    }
}
