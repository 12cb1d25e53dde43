/*
 * Response bean for hotel hot-data synchronization. It holds a list of
 * OtherHotelHotDataSynchronizeModel entries, marked require=true, unlike the optional lists of the
 * other synchronize responses. It shares its service code with the request class. clone takes the
 * inherited copy, then swaps in a list built by BeanListCloner.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.OtherHotelHotDataSynchronizeModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 酒店热点数据同步
 * @sever OtherHotelHotDataSynchronize
*/
public class OtherHotelHotDataSynchronizeResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 热点数据列表
	 * @serverType OtherHotelHotDataSynchronize
	*/
	@SerializeField(serverType="OtherHotelHotDataSynchronize",require=true,length=0,index=0,format="",type=SerializeType.List)
	public ArrayList<OtherHotelHotDataSynchronizeModel> hotDataList = new ArrayList<OtherHotelHotDataSynchronizeModel>();
	
	public OtherHotelHotDataSynchronizeResponse(){
		realServiceCode="95100201";
	}
	 
	@Override
	public OtherHotelHotDataSynchronizeResponse clone() {
		OtherHotelHotDataSynchronizeResponse object = null;
		try {
			object = (OtherHotelHotDataSynchronizeResponse) super.clone();
	 		// This happens after super.clone; if it throws, the copy is still returned with the
	 		// list reference it already had.
	 		object.hotDataList = BeanListCloner.cloneBeans(hotDataList);  
	 	}catch(Exception e){
			// Null is returned only when super.clone itself fails.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
