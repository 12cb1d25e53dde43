package ctrip.android.view.voip.util;

/**
 * 网络检测回调
 */
public class NetWorkCheckCallBack {

	/**
	 * 网络检测结果
	 * @param result
	 */
	public void networkCheckResult(boolean result){
	}
}
