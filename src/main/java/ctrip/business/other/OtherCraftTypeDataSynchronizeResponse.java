/*
 * Response bean for craft-type data synchronization. It holds a single optional list of
 * OtherCraftTypeDataSynchronizeModel entries, empty until filled. It shares its service code with
 * the request class. clone builds the copy with super.clone and then gives it a list produced by
 * BeanListCloner from this instance's list.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.OtherCraftTypeDataSynchronizeModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 工艺数据同步
 * @sever OtherCraftTypeDataSynchronize
*/
public class OtherCraftTypeDataSynchronizeResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 工艺信息列表
	 * @serverType OtherCraftTypeDataSynchronize
	*/
	@SerializeField(serverType="OtherCraftTypeDataSynchronize",require=false,length=0,index=0,format="",type=SerializeType.List)
	public ArrayList<OtherCraftTypeDataSynchronizeModel> craftTypeDataSyncList = new ArrayList<OtherCraftTypeDataSynchronizeModel>();
	
	public OtherCraftTypeDataSynchronizeResponse(){
		realServiceCode="95001301";
	}
	 
	@Override
	public OtherCraftTypeDataSynchronizeResponse clone() {
		OtherCraftTypeDataSynchronizeResponse object = null;
		try {
			object = (OtherCraftTypeDataSynchronizeResponse) super.clone();
	 		// If cloneBeans throws, the copy is still returned, with whatever list reference
	 		// super.clone left in it.
	 		object.craftTypeDataSyncList = BeanListCloner.cloneBeans(craftTypeDataSyncList);  
	 	}catch(Exception e){
			// A null result means super.clone itself failed; the cause is only logged.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
