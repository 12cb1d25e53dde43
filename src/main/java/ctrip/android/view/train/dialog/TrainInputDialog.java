/*
 * Shows a modal input dialog that closes itself when the typed text reaches a length taken from
 * Train6Util, handing the text to an InputCompleteListener. Its views are found and wired in
 * initViews, which onCreate calls, so methods that touch them need the dialog to have been created
 * first. The confirm button shows a progress bar and notifies a ConfirmListener, and
 * setButtonDrawable later swaps the button background and hides the bar; the close button
 * dismisses and notifies a DismissListener.
 */
package ctrip.android.view.train.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.train.util.Train6Util;

public class TrainInputDialog extends Dialog implements View.OnClickListener {

    private static int themeId = 2131625215;
    /**
     * Required input length; it stays 0 until initViews reads it from Train6Util.
     */
    int inputLength = 0;
    EditText inputEdit;
    InputCompleteListener listener;
    private Drawable buttonDrawable;
    private ImageButton closeButton;
    private TextView hintText;
    private Button confirmButton;
    private Context context;
    private ProgressBar progressBar;
    private TrainInputDialog dialog;
    private ConfirmListener confirmListener;
    private DismissListener dismissListener;
    /**
     * Watches the input field; each edit is checked in afterTextChanged.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 输入达到指定长度时自动提交并关闭
            if (s.length() == inputLength) {
                // With an inputLength of 6, typing the sixth character hides the keyboard, passes
                // the text on and dismisses; any other length does nothing. This path does not
                // call dismissListener.
                hideKeyboard();
                String inputCode = inputEdit.getText().toString();
                if (listener != null) {
                    listener.onInputComplete(inputCode);
                }
                dismiss();
            }
        }
    };

    public TrainInputDialog(Context context, InputCompleteListener listener,
                            ConfirmListener confirmListener, DismissListener dismissListener,
                            Drawable buttonDrawable) {
        super(context, themeId);
        this.listener = listener;
        this.confirmListener = confirmListener;
        this.dismissListener = dismissListener;
        this.context = context;
        this.buttonDrawable = buttonDrawable;
        this.dialog = this;
        // Touches outside the dialog do not cancel it.
        dialog.setCanceledOnTouchOutside(false);
    }

    private void initViews() {
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        progressBar = (ProgressBar) findViewById(R.id.loadingview);
        inputEdit = (EditText) findViewById(R.id.input_et);
        closeButton = (ImageButton) findViewById(R.id.btn_close);
        hintText = (TextView) findViewById(R.id.hint_text);
        inputEdit.addTextChangedListener(textWatcher);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        Train6Util.setViewBackground(confirmButton, buttonDrawable);
        inputLength = Train6Util.getQiangCodeLength();
    }

    final void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
    }

    /**
     * Restores the button after a confirm press: new background, progress bar hidden, text left
     * empty.
     */
    public void setButtonDrawable(Drawable buttonDrawable) {
        this.buttonDrawable = buttonDrawable;
        Train6Util.setViewBackground(confirmButton, buttonDrawable);
        progressBar.setVisibility(View.GONE);
        confirmButton.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The button text stays cleared while the progress bar shows, until
                // setButtonDrawable hides the bar.
                progressBar.setVisibility(View.VISIBLE);
                confirmButton.setText("");
                confirmListener.onConfirm();
                break;
            case R.id.btn_close:
                // Dismisses first, then notifies dismissListener when one is set.
                dismiss();
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130904304);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is reported as not handled here, so the default Dialog handling for back is
        // skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
