/*
 * Request bean for service 23002101 that asks for recommendations either by an order id or by a
 * list of city names, chosen through recommendCondition (1 = order number, 2 = city name, per its
 * format). The fields use SerializeField indexes 0 to 4, and only cityNamesList is marked require
 * = false. clone() gives the copy a city list built by BeanListCloner, and it returns null after
 * logging if anything throws.
 */
package ctrip.business.carProduct;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicStringModel;
import ctrip.business.enumclass.BusinessDetailTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class CarRecommandSearchRequest extends CtripBusinessBean implements Cloneable{

	public CarRecommandSearchRequest(){
		 // This is the same code that CarRecommandSearchResponse sets, which pairs the two beans.
		 realServiceCode = "23002101";
	}

	@Override
	public CarRecommandSearchRequest clone() {
		CarRecommandSearchRequest ret = null;
		try {
			ret = (CarRecommandSearchRequest) super.clone();
			// Only cityNamesList needs this step, because the other fields are an int, a long and
			// an enum, which need no separate copy.
			ret.cityNamesList = BeanListCloner.cloneBeans(cityNamesList);
			 
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}

		return ret;
	}

	/*
	 服务版本（该字段用来接口扩展存在兼容问题而设置的字段）
	 */
	@SerializeField(require = true, type = SerializeType.Int4, index = 0, format = "", length = 0, serverType = "")
	public int serviceVersion=0;

	
	/*
	 业务类型
	 */
	@SerializeField(require = true, type = SerializeType.Enum, index = 1, format = "domesticFlight=1=国内机票;internationalFlight=2=国际机票;hotel=3=酒店;train=4=火车;Ticket=7=门票;Car=8=用车;Package=9=自由行;Tour=10=团队游;Group=11=团购", serverType = "BusinessDetailType", length = 0)
	public BusinessDetailTypeEnum businessDetailType=BusinessDetailTypeEnum.NULL;
			
	/*
	 请求参数
	 */
	@SerializeField(require = true, type = SerializeType.Int4, index = 2, format = "1 = 订单号 2 = 城市名", length = 0, serverType = "")
	public int recommendCondition=0;

	
	/*
	 订单id
	 */
	@SerializeField(require = true, type = SerializeType.Int20, index = 3, format = "", length = 0, serverType = "")
	public long orderID=0;

	
	/*
	 城市名
	 */
	@SerializeField(require = false, type = SerializeType.List, index = 4, serverType = "BasicString", length = 0)
	public ArrayList<BasicStringModel> cityNamesList=new ArrayList<BasicStringModel>();	
	
}
