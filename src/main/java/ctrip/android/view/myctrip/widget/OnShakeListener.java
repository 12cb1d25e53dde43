package ctrip.android.view.myctrip.widget;

/**
 * 抖动控件的事件通知接口
 *
 */
public interface OnShakeListener {
	/**
	 * 1. 操作隐藏回调：hide=true
	 * 2. 操作显示回调：hide=false
	 */
	public void onShake(boolean hide);
}
