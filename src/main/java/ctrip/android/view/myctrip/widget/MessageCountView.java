package ctrip.android.view.myctrip.widget;

/**
 * 设置消息数
 */
public interface MessageCountView {

	/**
	 * 设置消息数
	 * @param count
	 */
	void setMessageCount(int count);
}
