/*
 * Receives the three outcomes of the password dialog: forgotten password, submitted password, or
 * cancel.
 */
package ctrip.base.logical.component.commonview.pay;

public interface PasswordInputListener {
	public void onForgetPassword();
	public void onSubmit(String password);
	public void onCancel();
}
