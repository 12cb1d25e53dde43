package ctrip.android.fragment.dialog;

/**
 * Another name for {@link DialogClickCallback}.
 */
public interface DialogConfirmListener extends DialogClickCallback {
}
