package ctrip.android.fragment.dialog;

/**
 * What a fragment hands back from getDialogCallBackByTag for a dialog tag. Dialogs answer it
 * through whichever of the button interfaces ({@link DialogButtonListener2},
 * {@link DialogActionListener}, {@link CustomViewProvider}) the handed-back object implements.
 */
public interface DialogCallBack {
}
