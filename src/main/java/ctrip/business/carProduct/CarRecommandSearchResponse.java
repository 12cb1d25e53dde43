/*
 * Response bean for service 23002101. It reports whether the recommended-trip text should be
 * shown, which car driving type and city the recommendation applies to, and the text lines
 * themselves as BasicStringModel entries. clone() copies the bean and then gives the copy a
 * recommendTextList from BeanListCloner; on any exception it logs and returns null.
 */
package ctrip.business.carProduct;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicStringModel;
import ctrip.business.enumclass.CarDrivingTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class CarRecommandSearchResponse extends CtripBusinessBean implements Cloneable{

	public CarRecommandSearchResponse(){
		 // This is the same code as CarRecommandSearchRequest, which pairs the two beans.
		 realServiceCode = "23002101";
	}

	@Override
	public CarRecommandSearchResponse clone() {
		CarRecommandSearchResponse ret = null;
		try {
			ret = (CarRecommandSearchResponse) super.clone();
			// The boolean, int and enum fields need no separate copy, so only the list is
			// reassigned.
			ret.recommendTextList = BeanListCloner.cloneBeans(recommendTextList);
			 
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}

		return ret;
	}

	/*
	 是否展示推荐班次文案
	 */
	@SerializeField(require = true, type = SerializeType.Boolean, index = 0, length = 0, serverType = "")
	public boolean isEnable=false;

        
    /*
	 返回类型 1 = 日租时租 2 = 接机火车 8 = 热门线路
	 */
	@SerializeField(require = true, type = SerializeType.Enum, index = 1, format = "Short=1=日租时租;Joint=2=接机火车;Send=4=送机火车;InterCity=8=热门线路;TaxiRealTime=16=打车随叫随到;TaxiSend=32=打车送机", serverType = "CarDrivingType", length = 0)
	public CarDrivingTypeEnum agentDrivingEType=CarDrivingTypeEnum.NULL;
			

	/*
	 城市id(用于查询某个城市下的全部用车产品)
	 */
	@SerializeField(require = true, type = SerializeType.Int10, index = 2, format = "", length = 0, serverType = "")
	public int cityID=0;

		
	/*
	 推荐文案
	 */
	@SerializeField(require = true, type = SerializeType.List, index = 3, serverType = "BasicString", length = 0)
	public ArrayList<BasicStringModel> recommendTextList=new ArrayList<BasicStringModel>();	
	
}
