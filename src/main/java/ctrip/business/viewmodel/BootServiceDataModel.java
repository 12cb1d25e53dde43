/*
 * The result of the boot service call. It carries the server version, the update URL and notes,
 * force and incremental flags with package MD5 values, server times and the gray release number.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;

public class BootServiceDataModel extends ViewModel {

	/**
	 * 当前服务器版本（用于App主动升级或非主动升级，全量或增量升级）
	 */
	public String serverVersion = "";
	/**
	 * 升级包地址
	 */
	public String updateURL = "";
	/**
	 * 升级说明（主动升级用）
	 */
	public String updateRemark = "";
	/**
	 * 是否强制升级
	 */
	public boolean isForceUpdate = false;
	/**
	 * 增量时MD5值
	 */
	public String differencePKGMD5;
	/**
	 * 完成时MD5值
	 */
	public String integratedPKGMD5;
	/**
	 * 是否增量
	 */
	public boolean isDiffUpdate;
	/**
	 * 是否需要更新
	 */
	public boolean isNeedUpdate;
	
	/**
	 * 当前时间点转化成本时区的北京时间
	 */
	public String localDateTime = "";
	/**
	 * 当前时间点转化成UTC时间
	 */
	public String utcDateTime = "";
	/**
	 * 升级提示说明标题
	 */
	public String remarkTitle;
	/**
	 * 灰度发布值，客户端在灰度发布区域升级成功后，需要上报当前值
	 */
	public int grayReleaseNum = 0;

	@Override
	public BootServiceDataModel clone() {
		BootServiceDataModel bm = null;
		try {
			// Returns null when cloning is refused, so callers must check the result.
			bm = (BootServiceDataModel) super.clone();
		} catch (CloneNotSupportedException e) {
			LogUtil.d("Exception", e);
		}
		return bm;
	}
}
