/*
 * Callback receiving the dialog input once it reaches the required length.
 */
package ctrip.android.view.train.dialog;

public interface InputCompleteListener {
    public void onInputComplete(String inputContent);
}
