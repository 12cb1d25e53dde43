/*
 * Three notifications a password entry view sends as its contents become full, partial or empty.
 */
package ctrip.base.logical.component.commonview.pay;

public interface PasswordLengthListener {
	public void onPasswordFilled();
	public void onPasswordIncomplete();
	public void onPasswordCleared();
}
