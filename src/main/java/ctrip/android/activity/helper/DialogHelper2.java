/*
 * Turns a dialog exchange model into the matching dialog fragment. It makes the calling fragment
 * the dialog's target so button answers reach it, records the tag on a CtripBaseActivityV2 host,
 * and adds the dialog with a commit that tolerates state loss. Before that, text carrying the
 * service hotline is rewritten into an execute dialog with a call button. showErrorDialog builds a
 * SINGLE model from a failed answer and goes through the same path; the other names are aliases.
 */
package ctrip.android.activity.helper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.dialog.CtripCustomerDialogFragmentV2;
import ctrip.android.fragment.dialog.CtripExcuteInfoDialogFragmentV2;
import ctrip.android.fragment.dialog.CtripSingleInfoDialogFragmentV2;
import ctrip.android.view.view.CtripBaseDialogFragment;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

/**
 * Shows the framework dialogs: a {@link CtripDialogExchangeModel} becomes the dialog fragment of
 * its type, added under its tag; its buttons are answered by the fragment (the dialog's target)
 * or the activity. Error dialogs show a failed request's message.
 */
public class DialogHelper2 {
  /**
   * Default tag for error dialogs; every error dialog shown without its own tag is added under
   * this same tag.
   */
  public static final String ERROR_DIALOG_TAG = "error dialog";

  public static CtripBaseDialogFragment showDialogFragment(FragmentManager fragmentManager, CtripDialogExchangeModel dialogExchangeModel,
      Fragment fragment, FragmentActivity activity) {
    // Without a model or a manager nothing is shown and null is returned, so callers must check
    // the result.
    if (dialogExchangeModel == null || fragmentManager == null) {
      return null;
    }
    Bundle bundle = new Bundle();
    // The dialog fragment receives the builder, not the model.
    bundle.putSerializable("CtripHDBaseDialogFragment", dialogExchangeModel.ctripDialogExchangeModelBuilder);
    CtripDialogType dialogType = dialogExchangeModel.getDialogType();
    String content = dialogExchangeModel.getDialogContext();
    // Dialog text that contains the service hotline becomes a dialog with a call button, as in
    // CtripBaseFragmentV2.showDialogFragment.
    if (dialogType != CtripDialogType.PROGRESS && dialogType != CtripDialogType.CUSTOMER
        && (content.contains("4000001234") || content.contains("400-000-1234"))) {
      // The original type and tag are kept on the builder before both are overwritten below.
      dialogExchangeModel.ctripDialogExchangeModelBuilder.setOldCtripDialogType(dialogType);
      dialogExchangeModel.ctripDialogExchangeModelBuilder.setOldTag(dialogExchangeModel.getTag());
      // The local type changes too, so the branch below picks the execute dialog.
      dialogType = CtripDialogType.EXCUTE;
      dialogExchangeModel.ctripDialogExchangeModelBuilder.setDialogType(CtripDialogType.EXCUTE).setPostiveText("呼叫").setNegativeText("知道了")
          .setTag(CtripExcuteInfoDialogFragmentV2.TAG_CALL_SERVICE);
    }

    CtripBaseDialogFragment dialogFragment;
    // Any type other than SINGLE, CUSTOMER and PROGRESS, including the rewritten hotline dialog,
    // becomes an execute dialog.
    if (dialogType == CtripDialogType.SINGLE) {
      dialogFragment = CtripSingleInfoDialogFragmentV2.newInstance(bundle);
    } else if (dialogType == CtripDialogType.CUSTOMER) {
      dialogFragment = CtripCustomerDialogFragmentV2.newInstance(bundle);
    } else if (dialogType == CtripDialogType.PROGRESS) {
      dialogFragment = CtripProcessDialogFragment.newInstance(bundle);
    } else {
      dialogFragment = CtripExcuteInfoDialogFragmentV2.newInstance(bundle);
    }
    if (fragment != null) {
      // Button answers go to the fragment under CtripBaseFragmentV2.DIALOG_REQUEST_CODE; without a
      // fragment the activity answers.
      dialogFragment.setTargetFragment(fragment, CtripBaseFragmentV2.DIALOG_REQUEST_CODE);
    }
    FragmentActivity host = activity != null ? activity : (fragment != null ? fragment.getActivity() : null);
    // The tag is recorded on the activity before the commit.
    if (host instanceof CtripBaseActivityV2) {
      ((CtripBaseActivityV2) host).dialogFragmentTags.add(dialogExchangeModel.getTag());
    }
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Added without a container, as a dialog, under the model's tag, which is the tag later
    // findFragmentByTag lookups use.
    transaction.add(dialogFragment, dialogExchangeModel.getTag());
    // Allowing state loss lets a dialog be shown after the host has saved its state, where a plain
    // commit throws; such a dialog may be lost if the host is recreated.
    transaction.commitAllowingStateLoss();
    return dialogFragment;
  }

  public static CtripBaseDialogFragment showDialog(FragmentManager fragmentManager, CtripDialogExchangeModel dialogExchangeModel,
      Fragment fragment, FragmentActivity activity) {
    return showDialogFragment(fragmentManager, dialogExchangeModel, fragment, activity);
  }

  public static CtripBaseDialogFragment show(FragmentManager fragmentManager, CtripDialogExchangeModel dialogExchangeModel,
      Fragment fragment, FragmentActivity activity) {
    return showDialogFragment(fragmentManager, dialogExchangeModel, fragment, activity);
  }

  /**
   * Shows a failed request's message in a one-button dialog under the tag; backable says whether
   * back closes it. Answered by the fragment or the activity like any SINGLE dialog.
   */
  public static CtripBaseDialogFragment showErrorDialog(ResponseModel responseModel, Fragment fragment, FragmentActivity activity,
      boolean backable, String tag) {
    // Without a host there is neither a resource for the default message nor a manager, so nothing
    // is shown.
    FragmentActivity host = activity != null ? activity : (fragment != null ? fragment.getActivity() : null);
    if (host == null) {
      return null;
    }
    String message = responseModel == null ? "" : responseModel.getErrorInfo();
    // A null answer, or one with empty error text, gets the default error message.
    if (StringUtil.emptyOrNull(message)) {
      message = host.getString(ctrip.android.unicom.R.string.ctrip_dialog_error);
    }
    CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
        StringUtil.emptyOrNull(tag) ? ERROR_DIALOG_TAG : tag).setDialogContext(message).setBackable(backable).setSpaceable(false).creat();
    // The fragment's own manager is preferred, so the dialog lives beside that fragment; otherwise
    // the host's manager is used.
    FragmentManager fragmentManager = fragment != null && fragment.getFragmentManager() != null ? fragment.getFragmentManager()
        : host.getSupportFragmentManager();
    return showDialogFragment(fragmentManager, model, fragment, host);
  }

  public static CtripBaseDialogFragment showErrorDialog(ResponseModel responseModel, Fragment fragment, FragmentActivity activity,
      boolean backable) {
    // Default-tag overload; BusinessDialogHelper calls it with backable true.
    return showErrorDialog(responseModel, fragment, activity, backable, ERROR_DIALOG_TAG);
  }
}
