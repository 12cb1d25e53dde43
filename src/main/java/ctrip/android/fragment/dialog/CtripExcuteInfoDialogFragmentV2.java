/*
 * Reads a serialized model builder from the arguments and fills a title, content and buttons
 * layout from the model. It then routes each button press through findCallback to whichever object
 * answers for the dialog. findCallback, the cancel and dismiss hooks and the button handlers all
 * key on mTag, which onCreate takes from the model. Subclasses reuse this by overriding
 * bindButtons or onCreateView. A dialog tagged TAG_CALL_SERVICE turns its positive button into a
 * dialer launch and passes its negative answer on to the dialog it replaced.
 */
package ctrip.android.fragment.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.unicom.R;
import ctrip.android.view.view.CtripBaseDialogFragment;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

/**
 * Two-button dialog built from a {@link CtripDialogExchangeModel}. A button press closes the
 * dialog and is answered, under the dialog's tag, by the target fragment, the callback that
 * fragment gives for the tag, or the activity, whichever implements {@link DialogButtonListener2}.
 */
public class CtripExcuteInfoDialogFragmentV2 extends CtripBaseDialogFragment {
  /**
   * When mTag equals this value, the positive button opens the dialer instead of notifying anyone,
   * and the negative button answers under the model's old tag.
   */
  public static final String TAG_CALL_SERVICE = "content has number";

  /**
   * Null when the arguments carry no builder. onCreateView then returns the bare layout, and no
   * button gets a listener.
   */
  protected CtripDialogExchangeModel dialogModel;
  /**
   * The key for every callback lookup and report; it stays empty when there is no model.
   */
  protected String mTag = "";

  /**
   * The bundle should carry a CtripDialogExchangeModelBuilder under the key that onCreate reads;
   * without it the dialog has no model.
   */
  public static CtripExcuteInfoDialogFragmentV2 newInstance(Bundle bundle) {
    CtripExcuteInfoDialogFragmentV2 fragment = new CtripExcuteInfoDialogFragmentV2();
    fragment.setArguments(bundle);
    return fragment;
  }

  public static CtripExcuteInfoDialogFragmentV2 getInstance(Bundle bundle) {
    return newInstance(bundle);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // The builder travels in the arguments, which the fragment manager keeps, so a recreated
      // dialog rebuilds the same model.
      CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = (CtripDialogExchangeModel.CtripDialogExchangeModelBuilder) getArguments()
          .getSerializable("CtripHDBaseDialogFragment");
      if (builder != null) {
        dialogModel = builder.creat();
        mTag = dialogModel.getTag();
        // Back-key and outside-tap handling are taken from the model and handed to the base class.
        setCancellable(dialogModel.isBackable());
        setDismissOnClick(dialogModel.isSpaceable());
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.ctrip_framework_dialog_layout, container, false);
    // Taps on the root that no child takes go to the base class's backgroundListener.
    view.setOnClickListener(backgroundListener);
    if (dialogModel == null) {
      return view;
    }
    TextView titleView = (TextView) view.findViewById(R.id.ctrip_dialog_title);
    TextView contentView = (TextView) view.findViewById(R.id.ctrip_dialog_content);
    TextView positiveView = (TextView) view.findViewById(R.id.ctrip_dialog_positive);
    TextView negativeView = (TextView) view.findViewById(R.id.ctrip_dialog_negative);
    TextView singleView = (TextView) view.findViewById(R.id.ctrip_dialog_single);

    CharSequence title = dialogModel.getDialogTitle();
    // The title shows only when the model asks for one and it has text; otherwise the view is
    // removed from the layout.
    if (dialogModel.isHasTitle() && !TextUtils.isEmpty(title)) {
      titleView.setText(title);
    } else {
      titleView.setVisibility(View.GONE);
    }
    contentView.setText(dialogModel.getCharsequenceContext());
    contentView.setGravity(dialogModel.getGravity());
    bindButtons(positiveView, negativeView, singleView);
    return view;
  }

  /**
   * The one-button dialog overrides this. Here the single button is hidden, and empty button texts
   * fall back to the default OK and Cancel strings.
   */
  protected void bindButtons(TextView positiveView, TextView negativeView, TextView singleView) {
    singleView.setVisibility(View.GONE);
    positiveView.setText(TextUtils.isEmpty(dialogModel.getPostiveText()) ? getString(R.string.ctrip_dialog_ok) : dialogModel.getPostiveText());
    negativeView.setText(TextUtils.isEmpty(dialogModel.getNegativeText()) ? getString(R.string.ctrip_dialog_cancel) : dialogModel.getNegativeText());
    positiveView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // The dialog is asked to close before the answer runs, so anything the answer opens comes
        // after that request.
        dismissSelf();
        onPositive(v);
      }
    });
    negativeView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        dismissSelf();
        onNegative(v);
      }
    });
  }

  protected void onPositive(View v) {
    // The hotline dialog only dials; no callback or listener hears its positive button.
    if (TAG_CALL_SERVICE.equals(mTag)) {
      callServiceNumber();
      return;
    }
    // The remaining answers do not exclude one another: the builder's click callback, then the
    // compatibility listener, then the found DialogButtonListener2 all run when present.
    if (dialogModel.ctripDialogExchangeModelBuilder.getPositiveClickCallBack() != null) {
      dialogModel.ctripDialogExchangeModelBuilder.getPositiveClickCallBack().onConfirm();
    }
    if (dialogModel.getCompatibilityPositiveListener() != null) {
      dialogModel.getCompatibilityPositiveListener().onClick(v);
    }
    DialogButtonListener2 listener = (DialogButtonListener2) findCallback(DialogButtonListener2.class);
    if (listener != null) {
      listener.onPositiveBtnClick(mTag);
    }
  }

  protected void onNegative(View v) {
    String tag = mTag;
    if (TAG_CALL_SERVICE.equals(mTag)) {
      // The hotline dialog replaced the one first asked for; its other button answers that one.
      tag = dialogModel.getOldTag();
      // When the replaced dialog had one button, only a DialogActionListener hears the press,
      // under the old tag, and the two-button listeners below are skipped.
      if (dialogModel.getOldCtripDialogType() == CtripDialogType.SINGLE) {
        DialogActionListener single = (DialogActionListener) findCallback(DialogActionListener.class);
        if (single != null) {
          single.onSingleBtnClick(tag);
        }
        return;
      }
    }
    if (dialogModel.getCompatibilityNegativeListener() != null) {
      dialogModel.getCompatibilityNegativeListener().onClick(v);
    }
    // For the hotline dialog, tag still holds the old tag here, so the listener answers for the
    // replaced dialog.
    DialogButtonListener2 listener = (DialogButtonListener2) findCallback(DialogButtonListener2.class);
    if (listener != null) {
      listener.onNegtiveBtnClick(tag);
    }
  }

  /** Dials the service number written in the dialog text. */
  protected void callServiceNumber() {
    // Uses the dashed form when the dialog text contains it and the plain form otherwise; dashes
    // are removed before the tel: URI is built.
    String number = dialogModel.getDialogContext().contains("400-000-1234") ? "400-000-1234" : "4000001234";
    // Without an activity nothing happens. ACTION_DIAL only fills in the dialer; it does not place
    // the call.
    if (getActivity() != null) {
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.replace("-", "")));
      getActivity().startActivity(intent);
    }
  }

  /**
   * The object answering this dialog: the target fragment, the callback it gives for the tag, or
   * the activity, the first that is of the given type.
   */
  protected Object findCallback(Class<?> type) {
    // Example: a target that implements the type answers even when the activity also does. The tag
    // callback is asked only when the target is a CtripBaseFragmentV2. A null callback or activity
    // fails isInstance, so when nothing matches the result is null.
    Fragment target = getTargetFragment();
    if (target != null) {
      if (type.isInstance(target)) {
        return target;
      }
      if (target instanceof CtripBaseFragmentV2) {
        Object callBack = ((CtripBaseFragmentV2) target).getDialogCallBackByTag(mTag);
        if (type.isInstance(callBack)) {
          return callBack;
        }
      }
    }
    if (type.isInstance(getActivity())) {
      return getActivity();
    }
    return null;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Cancelling a dialog also dismisses it, so a DialogDismissListener hears onCancel and then
    // onDismiss under the same tag.
    super.onCancel(dialog);
    DialogDismissListener listener = (DialogDismissListener) findCallback(DialogDismissListener.class);
    if (listener != null) {
      listener.onCancel(mTag);
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // The listener is looked up again on each close, so it is whatever findCallback finds at that
    // moment.
    DialogDismissListener listener = (DialogDismissListener) findCallback(DialogDismissListener.class);
    if (listener != null) {
      listener.onDismiss(mTag);
    }
  }

  /**
   * Empty before onCreate, or when no model was passed.
   */
  public String getDialogTag() {
    return mTag;
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Answers true, meaning the key is taken, only for back while the dialog may not be cancelled.
    // Every other key, and back on a cancellable dialog, is left to the caller.
    return keyCode == KeyEvent.KEYCODE_BACK && !cancellable;
  }
}
