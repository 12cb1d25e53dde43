/*
 * Describes the answer to an app-update request: the current version and three flags saying
 * whether to update, whether the update is forced and whether it is a difference update. It also
 * holds two MD5 strings, the download URL, and a title and body for the prompt. The constructor
 * sets service code 80000000, the same as AppUpdateHeaderModel. clone returns the copy from
 * super.clone, or null after logging.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @描述 升级信息
 */
public class AppUpdateInfoModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String currentVersion = "";
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean needUpdate = false;					// 是否需要升级
	
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isForceUpdate = false;				// 是否强制升级
	
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isDifferenceUpdate = false;			// 是否差分升级
	
	/**
	 * Per the format, the full-package value is an MD5 taken over the package's own MD5, and each
	 * digest is 32 uppercase characters.
	 */
	@SerializeField(format = "整个包做MD5后对该MD5值再做一次MD5，简单加密作用，每次MD5值全大写，采用32位MD5号", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String integratedPKGMD5 = "";				// 整包MD5
	
	/**
	 * Per the format, the difference package gets a single uppercase 32-character MD5; after
	 * merging, the whole package is checked with the double MD5 above.
	 */
	@SerializeField(format = "差分包只做一次MD5即可，合并以后再对整包做MD5的两次运算，每次MD5的值全大写，采用32位MD5号", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String differencePKGMD5 = "";				// 差分包MD5
	
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String downloadURL = "";						// 下载url
	
	@SerializeField(format = "提示语标题", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String remarkTitle = "";						// 提示语标题
	
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String remarkBody = "";
	
	public AppUpdateInfoModel() {
		super();
		realServiceCode = "80000000";
	}
	
	@Override
	public AppUpdateInfoModel clone() {
		AppUpdateInfoModel model = null;
		
		try {
			model = (AppUpdateInfoModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return model;
	}
}
