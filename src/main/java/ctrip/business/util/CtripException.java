/*
 * Unchecked exception that interrupts a business run, carrying an integer error code beside its
 * message.
 */
package ctrip.business.util;

/**
 * 业务执行中断异常，errorCode为1时表示线程已取消
 */
public class CtripException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private int errorCode;

	public CtripException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
