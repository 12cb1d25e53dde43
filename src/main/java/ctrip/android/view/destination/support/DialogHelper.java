/*
 * Builds CtripDialogExchangeModel instances and hands them to DialogHelper2.showDialogFragment
 * with the activity's support fragment manager. The shorter overloads fill in null button texts
 * and listeners and leave the dialog closable by back. Every method returns without showing
 * anything when the activity is null, and a null message is shown as empty text. Each kind of
 * dialog uses its own fixed tag.
 */
package ctrip.android.view.destination.support;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.unicom.R;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

/**
 * The travel guide's plain dialogs, shown with the framework's dialog fragments: a message with
 * one button, a question with two, and the no-network notice. Each button runs the listener given
 * for it after the dialog has closed.
 */
public class DialogHelper {
  /**
   * One tag per kind, shared by every dialog of that kind.
   */
  private static final String TAG_INFO = "gs_info_dialog";
  private static final String TAG_CONFIRM = "gs_confirm_dialog";
  private static final String TAG_NO_NETWORK = "gs_no_network_dialog";

  public static void showInfo(FragmentActivity activity, String message) {
    // With no button text and no listener, the builder's own single-button label is used.
    showInfo(activity, message, null, null, true);
  }

  public static void showInfo(FragmentActivity activity, String message, String buttonText, View.OnClickListener listener) {
    showInfo(activity, message, buttonText, listener, true);
  }

  /** A message with one button; cancelable says whether back closes it. */
  public static void showInfo(FragmentActivity activity, String message, String buttonText, View.OnClickListener listener,
      boolean cancelable) {
    if (activity == null) {
      return;
    }
    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
        CtripDialogType.SINGLE, TAG_INFO).setDialogContext(message == null ? "" : message).setBackable(cancelable)
        .setSpaceable(false).setCompatibilityPositiveListener(listener);
    if (buttonText != null) {
      // Only a non-null text replaces the builder's default button label.
      builder.setSingleText(buttonText);
    }
    // creat() builds the model from the builder's settings before it is shown.
    DialogHelper2.showDialogFragment(activity.getSupportFragmentManager(), builder.creat(), null, activity);
  }

  /** A question with a positive and a negative button. */
  public static void showDialog(FragmentActivity activity, String message, String positiveText, String negativeText,
      View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
    showDialog(activity, message, positiveText, negativeText, positiveListener, negativeListener, true);
  }

  /** A question with a positive and a negative button; cancelable says whether back closes it. */
  public static void showDialog(FragmentActivity activity, String message, String positiveText, String negativeText,
      View.OnClickListener positiveListener, View.OnClickListener negativeListener, boolean cancelable) {
    if (activity == null) {
      return;
    }
    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
        CtripDialogType.EXCUTE, TAG_CONFIRM).setDialogContext(message == null ? "" : message).setBackable(cancelable)
        .setSpaceable(false).setCompatibilityPositiveListener(positiveListener)
        .setCompatibilityNegativeListener(negativeListener);
    // Each null text keeps the builder's default label for that button.
    if (positiveText != null) {
      builder.setPostiveText(positiveText);
    }
    if (negativeText != null) {
      builder.setNegativeText(negativeText);
    }
    DialogHelper2.showDialogFragment(activity.getSupportFragmentManager(), builder.creat(), null, activity);
  }

  public static void showNoNetwork(FragmentActivity activity) {
    // Without a listener, the notice can also be closed with back.
    showNoNetwork(activity, null);
  }

  /** The no-network notice; the listener runs when its button is pressed. */
  public static void showNoNetwork(FragmentActivity activity, View.OnClickListener listener) {
    if (activity == null) {
      return;
    }
    // Because of setBackable(listener == null), back does not close the notice once a listener is
    // given, so it can only be closed with its button, which runs the listener.
    CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
        TAG_NO_NETWORK).setDialogTitle(activity.getString(R.string.net_not_connected_title))
        .setDialogContext(activity.getString(R.string.net_not_connected_message)).setBackable(listener == null)
        .setSpaceable(false).setCompatibilityPositiveListener(listener).creat();
    DialogHelper2.showDialogFragment(activity.getSupportFragmentManager(), model, null, activity);
  }
}
