/*
 * One entry of system data to sync: where to download it, its hash and code, platform, type,
 * business scope and incremental version. Copies are made with clone.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;

/**
 * 需要同步的数据
 */
public class SystemParamSyncViewModel extends ViewModel implements Cloneable {
	private static final long serialVersionUID = 8242669281645235527L;

	public String downLoadURL = "";

	public String datahashCode = "";

	public String dataCode = "";

	public String dataPlatform = "";

	public String dataType = "";

	public String businessType = "";//适用区域

    /**
     * 0 until set; used as the incremental update version of the system parameters.
     */
    public int incrementDataVersion = 0;//系统参数增量更新版本号

	@Override
	public SystemParamSyncViewModel clone() {
		// Unlike its siblings, only CloneNotSupportedException is caught, and it leaves null as
		// the result; any other exception reaches the caller.
		SystemParamSyncViewModel model = null;
		try {
			model = (SystemParamSyncViewModel) super.clone();
		} catch (CloneNotSupportedException e) {
			LogUtil.d("Exception", e);
		}
		return model;
	}
}
