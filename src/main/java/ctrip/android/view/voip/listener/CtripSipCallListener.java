/*
 * Type-2 call listener that maps single numeric codes to call-state callbacks instead of the base
 * class's SIP-range dispatch. Codes 5 and 7 are dropped, and any other code's log goes to
 * onSipInfo, which is empty here unless overridden.
 */
package ctrip.android.view.voip.listener;

public abstract class CtripSipCallListener extends CtripSipBaseListener {
	public CtripSipCallListener() {
		super.mType = 2;
	}

	@Override
	public void dispatchEvent(String log, int code) {
		// Each code is matched exactly, so a code such as 200 ends in onSipInfo(log), not in
		// onSipSuccess.
		if (code == 4) {
			onCallTrying();
		} else if (code == 6) {
			onCalling();
		} else if (code == 9) {
			onCallError();
		} else if (code == 12) {
			onInviteTimeOut();
		} else if (code == 13) {
			onCallingTimeOut();
		} else if (code == 10) {
			onCallEnded();
		} else if (code != 5 && code != 7) {
			// codes 5 and 7 are ignored
			onSipInfo(log);
		}
	}

	@Override
	public void	onSipInfo(String info) {

	}
	@Override
	public void	onSipSuccess(String info) {

	}
	@Override
	public void	onSipFail(String info) {

	}

	/**
	 * 正在拨打
	 */
	public abstract void onCallTrying();

	/**
	 * 正在通话
	 */
	public abstract void onCalling();
	/**
	 * 邀请超时
	 */
	public abstract void onInviteTimeOut();

	/**
	 * 通话无人应答定时器超时
	 */
	public abstract void onCallingTimeOut();

	/**
	 * 通话被对方结束
	 */
	public abstract void onCallEnded();
	/**
	 * 呼叫失败
	 */
	public abstract void onCallError();

}
