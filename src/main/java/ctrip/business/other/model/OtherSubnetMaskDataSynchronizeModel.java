/*
 * Describes one mobile subnet-mask data synchronization entry: carrier type, server IP, remark,
 * local data version, update query type, and which service the data serves (1 main service, 2
 * credit-card check). Every field is marked required and numbered 0 to 5. The int fields mix
 * SerializeType.Default with explicit lengths (10 for telcoType, 4 for the version and operate
 * type) and SerializeType.Int4 for dataFor.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 手机子网掩码数据同步
 */
public class OtherSubnetMaskDataSynchronizeModel extends CtripBusinessBean
		implements Cloneable {

	public OtherSubnetMaskDataSynchronizeModel() {
		super();
		// Assigned after super() so this model's service code wins over any base default.
		this.realServiceCode = "95100301";
	}

	/**
	 * 运营商类型
	 */
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32",
			type = SerializeType.Default)
	public int telcoType = 0;

	/**
	 * 服务器IP地址
	 */
	@SerializeField(index = 1, length = 0, require = true, type = SerializeType.Dynamic)
	public String serverIP = "";

	/**
	 * 备注
	 */
	@SerializeField(index = 2, length = 0, require = true, type = SerializeType.Dynamic)
	public String remark = "";

	/**
	 * 本地版本号
	 */
	@SerializeField(format = "", index = 3, length = 4, require = true, serverType = "Int32",
			type = SerializeType.Default)
	public int dataVersion = 0;

	/**
	 * 数据更新查询类型
	 */
	@SerializeField(format = "", index = 4, length = 4, require = true, serverType = "Int32",
			type = SerializeType.Default)
	public int operateType = 0;

	/**
	 * 1 = 主服务 2 = 信用卡check
	 */
	@SerializeField(format = "1 = 主服务 2 = 信用卡check", index = 5, length = 0, require = true, type = SerializeType.Int4)
	public int dataFor = 0;
	
	/**
	 * A super.clone() copy is enough because every field is an int or a String. If it throws, the
	 * error is logged and null is returned, so code copying many of these must handle null
	 * results.
	 */
	@Override
	public OtherSubnetMaskDataSynchronizeModel clone() {
		OtherSubnetMaskDataSynchronizeModel cloneModel = null;

		try {
			cloneModel = (OtherSubnetMaskDataSynchronizeModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}
}
