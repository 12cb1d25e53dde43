package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;

/**
 * Download task for an H5 resource package. A higher dataPrior means the package is fetched
 * sooner; the default is 100.
 */
public class H5IncreaseDataModel extends ViewModel implements Cloneable {
	/**
	 * <p>
	 * 路径 业务逻辑替换文本 目录/本次任务id
	 * </p>
	 */
	public String path = "";
	/**
	 * <p>
	 * 任务标示
	 * </p>
	 */
	public String url = "";
	/**
	 * <p>
	 * 数据优先级（数字越大，下载的优先级越大）
	 * </p>
	 */
	public int dataPrior = 100;
	/**
	 * <p>
	 * 全部资源打包的md5码
	 * </p>
	 */
	public String dataHashCode = "";
	/**
	 * <p>
	 * 是否真的需要更新(如果true,则清除老包的所有资源,先下载新得包,且任务id有变化) 否则认为是使用上次的包
	 * </p>
	 */
	public boolean isNeedUpdate = false;
	/**
	 * <p>
	 * 是否是强制更新(不管有没有任务都会去做更新资源)
	 * </p>
	 */
	public boolean isForceUpdate = false;
	/**
	 * <p>
	 * 资源版本/后台控制全局更新的一个标识
	 * </p>
	 */
	public int DataVersion = 0;

	@Override
	public H5IncreaseDataModel clone() {
		H5IncreaseDataModel h5IncreaseDataModel = null;
		try {
			// Every field is a String or a primitive, so a shallow copy fully detaches the clone.
			// If cloning fails, null is returned.
			h5IncreaseDataModel = (H5IncreaseDataModel) super.clone();
		} catch (CloneNotSupportedException ex) {
			LogUtil.d("Exception", ex);
		}
		return h5IncreaseDataModel;
	}
}
