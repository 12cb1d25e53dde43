/*
 * Request bean for recommended points of interest. It carries a category, a coordinate model, a
 * query date and an image-size model as fields 0 to 3. Both nested models are required but typed
 * NullableClass, so they may be null. For that reason clone() copies each one only when it is
 * present.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.ImageSizeInfoModel;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class RecommendPOIRequest extends CtripBusinessBean implements Cloneable{

	public RecommendPOIRequest() {
		realServiceCode = "30300403";
	}
	
	/**
	 * By the format text, 0 is all categories, 1 scenic spots, 2 entertainment, 3 dining and 4
	 * shopping.
	 */
	@SerializeField(format
			="0: all;"
			+ "1: 景点 "
			+ "2: 娱乐;"
			+ "3: 餐饮 "
			+ "4: 购物", 
		index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int type = 0;
	
	@SerializeField(format = "",
			index = 1, length = 0, require = true, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
	public BasicCoordinateModel locationInfoModel = new BasicCoordinateModel();
	
	/**
	 * Held as a String although the serialize type is DateTime, so any date conversion happens
	 * outside this bean.
	 */
	@SerializeField(format = "",
		index = 2, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String queryDate = "";
	
	@SerializeField(format = "",
			index = 3, length = 0, require = true, serverType = "ImageSizeInfo", type = SerializeType.NullableClass)
	public ImageSizeInfoModel imageSizeModel = new ImageSizeInfoModel();

    
    @Override
    public RecommendPOIRequest clone(){
    	RecommendPOIRequest tmp = null;
    	try{
    		tmp = (RecommendPOIRequest)super.clone();
    		// Each nested model is cloned only if non-null, and a null field keeps whatever
    		// super.clone() produced. The clones run in order, location first. If the image-size
    		// clone throws, the copy is still returned with only the location replaced.
    		if (locationInfoModel != null)
    		{
    			tmp.locationInfoModel = locationInfoModel.clone();
    		}
    		
    		if (imageSizeModel != null)
    		{
    			tmp.imageSizeModel = imageSizeModel.clone();
    		}
    		
    		
    	}catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
    	return tmp;
    }
}
