/*
 * Keeps the parent's model, layout and callback lookup but shows only the single button, and
 * answers it through the one-button listener instead of the two-button one.
 */
package ctrip.android.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ctrip.android.unicom.R;

/**
 * One-button dialog built from a CtripDialogExchangeModel; the button closes it and is answered
 * by whichever of target fragment, its tag callback or activity implements
 * {@link DialogActionListener}.
 */
public class CtripSingleInfoDialogFragmentV2 extends CtripExcuteInfoDialogFragmentV2 {

  public static CtripSingleInfoDialogFragmentV2 newInstance(Bundle bundle) {
    CtripSingleInfoDialogFragmentV2 fragment = new CtripSingleInfoDialogFragmentV2();
    fragment.setArguments(bundle);
    return fragment;
  }

  public static CtripSingleInfoDialogFragmentV2 getInstance(Bundle bundle) {
    return newInstance(bundle);
  }

  @Override
  protected void bindButtons(TextView positiveView, TextView negativeView, TextView singleView) {
    // Both two-button views are removed; an empty single text falls back to the default OK string.
    positiveView.setVisibility(View.GONE);
    negativeView.setVisibility(View.GONE);
    singleView.setText(TextUtils.isEmpty(dialogModel.getSingleText()) ? getString(R.string.ctrip_dialog_ok) : dialogModel.getSingleText());
    singleView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // Close first, then answer, as in the two-button dialog.
        dismissSelf();
        onSingle(v);
      }
    });
  }

  /**
   * Only the model's compatibility positive listener and a DialogActionListener answer, in that
   * order; the builder's positive click callback and the hotline tag play no part here.
   */
  protected void onSingle(View v) {
    if (dialogModel.getCompatibilityPositiveListener() != null) {
      dialogModel.getCompatibilityPositiveListener().onClick(v);
    }
    DialogActionListener listener = (DialogActionListener) findCallback(DialogActionListener.class);
    if (listener != null) {
      listener.onSingleBtnClick(mTag);
    }
  }
}
