package ctrip.android.fragment.dialog;

/**
 * Another name the screens use for the one-button dialog answer, {@link DialogActionListener}.
 */
public interface DialogSingleButtonListener extends DialogActionListener {
}
