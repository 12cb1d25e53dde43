/*
 * Holds one advertisement sync record: an advertisement ID, its full information, a data version,
 * an add, delete, update or check operation, and a source value. clone builds a deep copy of the
 * nested information through OtherAdvertiseInformationModel.clone, which in turn copies that
 * model's amount and scene list. The other fields are primitives or an enum constant, so the
 * shallow super.clone copy covers them.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class OtherAdvertisementDataSyncModel extends CtripBusinessBean implements Cloneable {
	/**
	 * //头广告ID
	 * machine="" length="0" index="0" desc="" require="true"
	 * 后端：Int32 客户端：Int4
	 */
	@SerializeField(format = "", index = 0,length = 0,require = true, serverType="Int32",type = SerializeType.Int4)	
	public int aDID = 0;
	/**
	 * //资源信息
	 * machine="" length="0" index="1" desc="" require="false"
	 * 后端：OtherAdvertiseInformation 客户端：NullableClass
	 */
	@SerializeField(format = "", index = 1,length = 0,require = false, serverType="OtherAdvertiseInformation",type = SerializeType.NullableClass)	
	public OtherAdvertiseInformationModel advertiseInformationModel = new OtherAdvertiseInformationModel();
	/**
	 * //当前版本号
	 * machine="" length="0" index="2" desc="" require="true"
	 * 后端：Int32 客户端：Int4
	 */
	@SerializeField(format = "", index = 2,length = 0,require = true, serverType="Int32",type = SerializeType.Int4)	
	public int dataVersion = 0;
	/**
	 * //操作类型 1增加；2删除
	 * machine="" length="0" index="3" desc="" require="true"
	 * 后端：BasicOperateType 客户端：Enum
	 */
	@SerializeField(format = "Add=1=添加或支付;Delete=2=删除或取消;Update=4=修改;Check=5=检测", index = 3,length = 0,require = true, serverType="BasicOperateType",type = SerializeType.Enum)	
	public BasicOperateTypeEnum operateType = BasicOperateTypeEnum.NULL;
	/**
	 * //业务来源
	 * machine="" length="0" index="4" desc="" require="true"
	 * 后端：Int32 客户端：Int4
	 */
	@SerializeField(format = "", index = 4,length = 0,require = true, serverType="Int32",type = SerializeType.Int4)	
	public int dataFor = 0;

	@Override
	public OtherAdvertisementDataSyncModel clone(){
		OtherAdvertisementDataSyncModel other = null;
		try{
			// Ints and the enum reference are copied as is. The nested model is copied on the next
			// lines.
			other = (OtherAdvertisementDataSyncModel)super.clone();
			// The nested model is optional (require=false). A null one stays null in the copy.
			if (advertiseInformationModel != null) {
				// This delegates to the nested clone, which logs its own failure and returns null.
				// In that case the copy's field ends up null.
				other.advertiseInformationModel = advertiseInformationModel.clone();
			}
		}
		catch(Exception e){
			// This is reached when super.clone throws, so other stays null.
			ExceptionLogger.logException("Exception", e);
		}
		
		// The result is null only if super.clone failed.
		return other;
	}
	
	public OtherAdvertisementDataSyncModel(){
		// This code is shared with OtherAdvertiseInformationModel and OtherAmountInformationModel.
		this.realServiceCode = "95100401";
	}
}
