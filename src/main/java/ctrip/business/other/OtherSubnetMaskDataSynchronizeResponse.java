/*
 * Response bean for subnet mask data synchronization whose only payload is a list of
 * OtherSubnetMaskDataSynchronizeModel entries, optional in its tag. It shares the service code of
 * OtherSubnetMaskDataSynchronizeRequest.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.OtherSubnetMaskDataSynchronizeModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 掩码数据同步
 */
public class OtherSubnetMaskDataSynchronizeResponse extends CtripBusinessBean implements Cloneable{

	public OtherSubnetMaskDataSynchronizeResponse(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95100301";
    }

	/**
	 * 掩码数据同步
	 */
	@SerializeField(index=0,length=0,require=false,serverType="OtherSubnetMaskDataSynchronize",type=SerializeType.List)
	public ArrayList<OtherSubnetMaskDataSynchronizeModel> subnetMaskDataSyncList;

	/**
	 * 重写clone()函数
	 */
	@Override
	public OtherSubnetMaskDataSynchronizeResponse clone(){
		OtherSubnetMaskDataSynchronizeResponse other = null;
		try{
			other = (OtherSubnetMaskDataSynchronizeResponse)super.clone();
			// super.clone copies only the list reference, so the field is reassigned from
			// BeanListCloner.cloneBeans; without it both beans would point at one list.
			other.subnetMaskDataSyncList = BeanListCloner.cloneBeans(subnetMaskDataSyncList);
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return other;
	}

	/**
	 * 为字段赋初始值
	 */
    {
        // An empty list, not null, is what a newly built response holds.
        subnetMaskDataSyncList = new ArrayList<OtherSubnetMaskDataSynchronizeModel>();
    }
}
