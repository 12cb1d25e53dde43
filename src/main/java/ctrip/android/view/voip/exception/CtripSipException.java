/*
 * Checked exception that only carries a detail message up to Exception.
 */
package ctrip.android.view.voip.exception;

public class CtripSipException extends Exception {
	private static final long serialVersionUID = 1L;

	public CtripSipException(String detailMessage) {
		super(detailMessage);
	}
}
