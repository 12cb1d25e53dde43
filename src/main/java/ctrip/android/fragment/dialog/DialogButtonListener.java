package ctrip.android.fragment.dialog;

/**
 * Another name the screens use for {@link CustomViewProvider}.
 */
public interface DialogButtonListener extends CustomViewProvider {
}
