/*
 * Response bean for service code 22013601 that returns a list of
 * DistrictPoiSearchForMapResultModel entries for DistrictPoiSearchForMapRequest. It has no flag or
 * extension field. clone rebuilds the list through BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictPoiSearchForMapResultModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictPoiSearchForMapResponse  extends CtripBusinessBean  implements Cloneable
{
	//结果列表
	@SerializeField(format = "",index = 0,length = 0,require = false,serverType = "DistrictPoiSearchForMapResult",type = SerializeType.List)
	public ArrayList<DistrictPoiSearchForMapResultModel> resultList=new ArrayList<>();

	public DistrictPoiSearchForMapResponse()
	{
		realServiceCode = "22013601";
	}

	@Override
	public DistrictPoiSearchForMapResponse clone()
	{
		DistrictPoiSearchForMapResponse response=null;
		try {
			response = (DistrictPoiSearchForMapResponse) super.clone();
			// If cloneBeans throws, the copy is still returned but keeps the list that super.clone
			// set. Null is returned only when super.clone fails.
			response.resultList=BeanListCloner.cloneBeans(resultList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
}
