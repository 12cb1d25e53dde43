/*
 * Builds the content of a payment password dialog and routes its button clicks to a
 * PasswordInputListener. The constructor inflates the layout, adds a hidden numeric EditText and a
 * PasswordBlockView, and wires the commit, cancel and forgot-password views. The block view
 * reports length changes through PasswordLengthCallback, which restyles the commit button and, on
 * clearing, posts message 1 so the shared PasswordDialogHandler restores the hint. showError shows
 * an error text, clears the entry and schedules ClearErrorTask, which after five seconds posts
 * message 0 to the same handler for the same reset. getCustomerView hands the view out and raises
 * the keyboard.
 */
package ctrip.base.logical.component.commonview.pay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.unicom.R;

import java.util.Timer;

public class PasswordDialog implements View.OnClickListener, CustomViewProvider {

	private EditText passwordInput;
	private TextView hintView;
	private View dialogView;
	private PasswordInputListener callback;
	private PasswordBlockView passwordBlock;
	TextView commitButton;

	public PasswordDialog(Context context, int passwordLen,
			PasswordInputListener callback) {
		this.callback = callback;
		LayoutInflater factory = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the match-parent params are set by hand on the next line.
		dialogView = factory.inflate(R.layout.pay_password_dialog_layout, null);
		dialogView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		LinearLayout blockLayout = (LinearLayout) dialogView
				.findViewById(R.id.password_block_layout);

		// This EditText is never visible; it is the target for the soft keyboard, and its number
		// input type makes that keyboard numeric.
		passwordInput = new EditText(context);
		passwordInput.setVisibility(View.GONE);
		passwordInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		blockLayout.addView(passwordInput);
		
		// The block view gets this dialog so it can reach the dialog's members; it is added after
		// the hidden input in the same row layout.
		passwordBlock = new PasswordBlockView(this,dialogView.getContext(), passwordLen);
		blockLayout.addView(passwordBlock);
		commitButton = (TextView) dialogView.findViewById(R.id.pay_commit_password_btn);
		TextView cancel = (TextView) dialogView.findViewById(R.id.pay_cancel_password_btn);
		TextView forgetPassword = (TextView)dialogView.findViewById(R.id.pay_forget_pwd_textview);
		hintView = (TextView)dialogView.findViewById(R.id.pay_input_pwd_hint_textview);
		// The hint view must be found before resetHint runs, or resetHint would dereference a null
		// field.
		resetHint();
		commitButton.setOnClickListener(this);
		cancel.setOnClickListener(this);
		forgetPassword.setOnClickListener(this);
		// Both drawables must be loaded before applyBackground and before the length callback is
		// set, since PasswordLengthCallback reads these fields directly.
		enabledBackground = context.getResources().getDrawable(R.drawable.btn_dialog_selector);
		disabledBackground =context.getResources().getDrawable(R.color.transparent);
		// The commit button starts with the disabled background and grey text style until the
		// block view reports a full password.
		applyBackground(commitButton,disabledBackground);
		commitButton.setTextAppearance(context, R.style.text_14_999999);
		passwordBlock.setPasswordLengthCallback(new PasswordLengthCallback(this,context));

	}

	final void resetHint(){
		hintView.setTextAppearance(dialogView.getContext(),R.style.text_14_666666);
		hintView.setText(R.string.pay_input_password_to_finish);
	}
	
	final void applyBackground(View view ,Drawable background){
		// setBackground only exists from API level 16, so older devices use the deprecated
		// setBackgroundDrawable.
		if(Build.VERSION.SDK_INT<16){
			view.setBackgroundDrawable(background);
		}else{
			view.setBackground(background);	
		}
	}
	
	private void hideKeyboard(){
		KeyboardHelper.hideSoftInput(passwordInput);
	}
	
	/**
	 * Field initialisers run before the constructor body, so the handler exists before any
	 * callback can post to it; it binds to the looper of the thread that constructs the dialog.
	 */
	Handler handler = new PasswordDialogHandler(this);

	/**
	 * Each call starts a new Timer, so several quick errors each schedule their own reset five
	 * seconds later.
	 */
	public void showError(String title) {
		KeyboardHelper.showSoftInput(passwordInput);
		hintView.setTextAppearance(dialogView.getContext(),R.style.text_14_fc2125);
		hintView.setText(title);
		passwordBlock.resetPassword();
		new Timer().schedule(new ClearErrorTask(this), 5000);
	}

	@Override
	public View getCustomerView(String tag) {
		KeyboardHelper.showSoftInput(passwordInput);
		return dialogView;
	}

	Drawable enabledBackground;
	Drawable disabledBackground;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_forget_pwd_textview:
			if(callback!=null){
				hideKeyboard();
				callback.onForgetPassword();
			}
			break;
		case R.id.pay_commit_password_btn:
			// commit
			if(passwordBlock.isPasswordComplete()){
				if(callback != null){
					// In every branch the keyboard is hidden only when a callback exists, so with
					// a null callback all three taps leave the keyboard and dialog untouched.
					hideKeyboard();
					callback.onSubmit(passwordBlock.getPassword());
				}
			}
			break;
		case R.id.pay_cancel_password_btn:
			if(callback!= null){
				hideKeyboard();
				callback.onCancel();
			}
			break;
		}
	}

}
