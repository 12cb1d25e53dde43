/*
 * Represents one business-data record for sync: key, ID, name, short name, data version, operate
 * type and dataFor, all marked required. It has no nested beans, so clone returns the copy from
 * super.clone directly, or null after logging if that throws. The constructor sets service code
 * 95100305.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @描述 业务数据同步
 */
public class BusinessDataSyncModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int10)
	public int itemKey = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int10)
	public int itemID = 0;
	
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String itemName = "";
	
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String itemShortName = "";
	
	/**
	 * dataVersion and dataFor are Default-typed with length 4 and serverType Int32, whereas
	 * itemKey and itemID use Int10 with no length.
	 */
	@SerializeField(format = "", index = 4, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int dataVersion = 0;
	
	/**
	 * Uses the same operate-type codes as BaseDataActionModel (1 Add, 2 Delete, 4 Update, 5 Check)
	 * and starts at NULL.
	 */
	@SerializeField(format = "Add=1=添加或支付;Delete=2=删除或取消;Update=4=修改;Check=5=检测", index = 5, length = 0, require = true, serverType = "BasicOperateType", type = SerializeType.Enum)
	public BasicOperateTypeEnum operateType = BasicOperateTypeEnum.NULL;
	
	@SerializeField(format = "", index = 6, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int dataFor = 0;
	
	public BusinessDataSyncModel() {
		super();
		realServiceCode = "95100305";
	}
	
	@Override
	public BusinessDataSyncModel clone() {
		BusinessDataSyncModel model = null;
		
		try {
			model = (BusinessDataSyncModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return model;
	}
}
