/*
 * Records the action attached to a synced base-data item: data version, operate type, a category
 * bitmap, a sort value held as a Decimal6 string and a dataFor number, all required. The
 * constructor sets service code 95100303, which BaseDataRegionInfoModel and BaseDataSyncModel also
 * use; BaseDataSyncModel embeds this class. clone returns the copy from super.clone, or null after
 * logging.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @描述 基础动作信息
 */
public class BaseDataActionModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int4)
	public int dataVersion = 0;
	
	/**
	 * Starts at BasicOperateTypeEnum.NULL; the format maps 1 to Add, 2 to Delete, 4 to Update and
	 * 5 to Check, with no 3.
	 */
	@SerializeField(format = "Add=1=添加或支付;Delete=2=删除或取消;Update=4=修改;Check=5=检测", index = 1, length = 0, require = true, serverType = "BasicOperateType", type = SerializeType.Enum)
	public BasicOperateTypeEnum operateType = BasicOperateTypeEnum.NULL;
	
	@SerializeField(format = "", index = 2, length = 0, require = true, type = SerializeType.Int10)
	public int categoryBitMap = 0;
	
	@SerializeField(index = 3, length = 0, require = true, type = SerializeType.Decimal6)
	public String dataSort = "";
	
	@SerializeField(format = "", index = 4, length = 0, require = true, type = SerializeType.Int4)
	public int dataFor = 0;
	
	public BaseDataActionModel() {
		super();
		realServiceCode = "95100303";
	}
	
	@Override
	public BaseDataActionModel clone() {
		BaseDataActionModel model = null;
		
		try {
			model = (BaseDataActionModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return model;
	}
}
