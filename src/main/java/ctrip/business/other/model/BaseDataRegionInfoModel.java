/*
 * Holds region data for a synced base-data item: country ID and name, district ID, longitude,
 * latitude and radius; only districtID is marked required. The constructor sets service code
 * 95100303, as BaseDataSyncModel does, and BaseDataSyncModel holds an instance of this class.
 * clone returns the copy from super.clone, or null after logging.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @描述 基础地区信息
 */
public class BaseDataRegionInfoModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Int4)
	public int countryID = 0;														// 国家ID
	
	@SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
	public String countryName = "";													// 国家名称
	
	@SerializeField(format = "", index = 2, length = 0, require = true, type = SerializeType.Int10)
	public int districtID = 0;														// 区域ID
	
	/**
	 * The coordinates and the radius are stored as strings typed Decimal6 and Decimal2, so any
	 * arithmetic on them needs parsing first.
	 */
	@SerializeField(index = 3, length = 0, require = false, type = SerializeType.Decimal6)
	public String longitude = "";													// 经度
	
	@SerializeField(index = 4, length = 0, require = false, type = SerializeType.Decimal6)
	public String latitude = "";													// 纬度
	
	@SerializeField(index = 5, length = 0, require = false, type = SerializeType.Decimal2)
	public String radius = "";														// 半径
	
	public BaseDataRegionInfoModel() {
		super();
		realServiceCode = "95100303";
	}
	
	@Override
	public BaseDataRegionInfoModel clone() {
		BaseDataRegionInfoModel model = null;
		
		try {
			model = (BaseDataRegionInfoModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return model;
	}
}
