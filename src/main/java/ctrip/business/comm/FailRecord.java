/*
 * Snapshot of one failed attempt, saved before a request resets for resend.
 */
package ctrip.business.comm;

/**
 * 重发信息记录
 * 纠偏及重发，会覆盖失败信息，提出来网络每次失败链路错误信息，以此记录
 */
public class FailRecord {
	public String extraInfo = "";
	public int retryIndex = 0;
	public KeepAliveFailEnum failType = null;
	public Exception exception = null;
}
