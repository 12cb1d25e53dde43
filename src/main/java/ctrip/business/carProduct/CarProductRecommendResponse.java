/*
 * Response bean for service 23000906 that holds one list of remdrstinfoModel results at serialize
 * index 0. Its clone also replaces that list through BeanListCloner.
 */
package ctrip.business.carProduct;

import ctrip.business.CtripBusinessBean;
import ctrip.business.carProduct.model.remdrstinfoModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 *  服务代码 23000906
 * **/

public class CarProductRecommendResponse extends CtripBusinessBean implements Cloneable{

	public CarProductRecommendResponse(){
		 realServiceCode = "23000906";
	}

	@Override
	public CarProductRecommendResponse clone() {
		CarProductRecommendResponse ret = null;
		try {
			ret = (CarProductRecommendResponse) super.clone();
			// The list is reassigned from BeanListCloner.cloneBeans after super.clone(), so the
			// copy does not keep whatever super.clone() left in the field.
			ret.remdrstlistList = BeanListCloner.cloneBeans(remdrstlistList);
			 
		} catch (Exception e) {
			// On any exception ret is still null, and null is returned after logging.
			ExceptionLogger.logException("Exception", e);
		}

		return ret;
	}
	
	@SerializeField(require = true, type = SerializeType.List, index = 0, serverType = "remdrstinfo", format = "", length = 0)
	public ArrayList<remdrstinfoModel> remdrstlistList=new ArrayList<remdrstinfoModel>();	
	
}
