/*
 * Response bean for the version-one list search, paired with IntlFlightListSearchRequest through
 * the service code its constructor sets. It holds a client ID, a total count, and lists of
 * shopping results and airlines. clone reassigns both lists through BeanListCloner after
 * super.clone, logs any exception and returns the result as it stands.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.IntlAirlineModel;
import ctrip.business.intFlight.model.ShoppingResultInListModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

// 国际机票列表查询
public class IntlFlightListSearchResponse extends CtripBusinessBean implements Cloneable 
{
	/* 客户端标识 */
	@SerializeField(index = 0, type = SerializeType.Default, serverType = "String", length = 20, require = false, format = "")
	public String clientId = "";

	/* 总条数 */
	@SerializeField(index = 1, type = SerializeType.Default, serverType = "Int32", length = 4, require = false, format = "")
	public int totalCount = 0;

	/* 行程结果列表 */
	@SerializeField(index = 2, type = SerializeType.List, serverType = "ShoppingResultInList", length = 0, require = false, format = "")
	public ArrayList<ShoppingResultInListModel> shoppingResultList = new ArrayList<ShoppingResultInListModel>();

	/* 航空公司列表 */
	@SerializeField(index = 3, type = SerializeType.List, serverType = "IntlAirline", length = 0, require = false, format = "")
	public ArrayList<IntlAirlineModel> airlineList = new ArrayList<IntlAirlineModel>();

	public IntlFlightListSearchResponse()
	{
		// Same code as the V1 list request; the V2 list request uses a different one.
		realServiceCode = "11000101";
	}

	@Override
	public IntlFlightListSearchResponse clone() 
	{
		IntlFlightListSearchResponse result = null;
		try 
		{
			result = (IntlFlightListSearchResponse) super.clone();
			// Both lists are reassigned without null checks; clientId and totalCount need nothing
			// beyond the copy super.clone makes.
			result.shoppingResultList = BeanListCloner.cloneBeans(shoppingResultList);
			result.airlineList = BeanListCloner.cloneBeans(airlineList);
    	} 
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}
}
