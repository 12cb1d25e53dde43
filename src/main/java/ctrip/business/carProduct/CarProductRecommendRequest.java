/*
 * Request bean for service 23000906 that carries a user uid and a list of remdinfoModel entries,
 * tagged with SerializeField indexes 0 and 1. It can be cloned, and the clone gets its own entry
 * list from BeanListCloner.
 */
package ctrip.business.carProduct;

import ctrip.business.CtripBusinessBean;
import ctrip.business.carProduct.model.remdinfoModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 *  服务代码 23000906
 * **/
public class CarProductRecommendRequest extends CtripBusinessBean implements Cloneable{

	public CarProductRecommendRequest(){
		 // Each instance gets 23000906, the same code the matching response bean sets.
		 realServiceCode = "23000906";
	}

	@Override
	public CarProductRecommendRequest clone() {
		CarProductRecommendRequest ret = null;
		try {
			ret = (CarProductRecommendRequest) super.clone();
			ret.remdinfoList = BeanListCloner.cloneBeans(remdinfoList);
			 
		} catch (Exception e) {
			// On any exception ret stays null, so a failed clone logs and returns null instead of
			// throwing.
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}	

	/*
	 用户uid
	 */
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 0, serverType = "String", format = "", length = 0)
	public String uid="";

	@SerializeField(require = true, type = SerializeType.List, index = 1, serverType = "remdinfo", format = "", length = 0)
	public ArrayList<remdinfoModel> remdinfoList=new ArrayList<remdinfoModel>();	
	
}
