/*
 * Represents one base-data record for sync: a numeric key and ID, a code, names in several forms,
 * first letters, a nested action, a nested region and a list of SubBaseDataModel children. Both
 * nested models and the list start out non-null through their field initializers. The constructor
 * sets service code 95100303, which the two nested classes share. clone copies the bean, replaces
 * each non-null nested model with that model's own clone, and replaces the list with the result
 * from BeanListCloner.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @描述 基础信息同步
 */
public class BaseDataSyncModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int10)
	public int itemKey = 0;													// 基础信息Key
	
	@SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
	public String itemParentName = "";										// 父信息名称
	
	@SerializeField(format = "", index = 2, length = 0, require = true, type = SerializeType.Int10)
	public int itemID = 0;													// 基础信息ID
	
	@SerializeField(index = 3, length = 0, require = true, type = SerializeType.Dynamic)
	public String itemCode = "";											// 基础信息Code
	
	@SerializeField(index = 4, length = 0, require = true, type = SerializeType.Dynamic)
	public String itemName = "";											// 基础信息名称
	
	@SerializeField(index = 5, length = 0, require = false, type = SerializeType.Dynamic)
	public String itemShortName = "";										// 基础信息名称简写
	
	@SerializeField(index = 6, length = 0, require = false, type = SerializeType.Dynamic)
	public String itemNameEN = "";											// 基础信息名称英文
	
	@SerializeField(index = 7, length = 0, require = true, type = SerializeType.Dynamic)
	public String itemNamePY = "";											// 基础信息名称拼音
	
	@SerializeField(index = 8, length = 0, require = true, type = SerializeType.Dynamic)
	public String itemNameJP = "";
	
	/**
	 * The two first-letter fields use SerializeType.Code2, unlike the other name strings, which
	 * are Dynamic.
	 */
	@SerializeField(index = 9, length = 0, require = true, type = SerializeType.Code2)
	public String itemFirstLetterEN = "";									// 基础信息名称首字母英文
	
	@SerializeField(index = 10, length = 0, require = true, type = SerializeType.Code2)
	public String itemFirstLetterPY = "";									// 基础信息名称首字母拼音
	
	/**
	 * The action data is marked required yet declared NullableClass, while the region data at
	 * index 12 is optional.
	 */
	@SerializeField(index = 11, length = 0, require = true, serverType = "BaseDataAction", type = SerializeType.NullableClass)
	public BaseDataActionModel baseDataActionInfoModel = new BaseDataActionModel();
	
	@SerializeField(index = 12, length = 0, require = false, serverType = "BaseDataRegionInfo", type = SerializeType.NullableClass)
	public BaseDataRegionInfoModel baseDataRegionInfoModel = new BaseDataRegionInfoModel();
	
	@SerializeField(index = 13, length = 0, require = false, serverType = "SubBaseData", type = SerializeType.List)
	public ArrayList<SubBaseDataModel> subBaseDataList = new ArrayList<SubBaseDataModel>();

	public BaseDataSyncModel() {
		super();
		realServiceCode = "95100303";
	}
	
	@Override
	public BaseDataSyncModel clone() {
		BaseDataSyncModel model = null;
		
		try {
			model = (BaseDataSyncModel)super.clone();
			
			// The null checks keep clone from calling a method on a missing nested model; in that
			// case the copy's field stays whatever super.clone gave it.
			if (baseDataActionInfoModel != null) {
				model.baseDataActionInfoModel = baseDataActionInfoModel.clone();
			}
			
			if (baseDataRegionInfoModel != null) {
				model.baseDataRegionInfoModel = baseDataRegionInfoModel.clone();
			}
			
			// If this call or either nested clone throws, the error is logged and the partly built
			// copy is still returned rather than null.
			model.subBaseDataList = BeanListCloner.cloneBeans(subBaseDataList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return model;
	}
}
