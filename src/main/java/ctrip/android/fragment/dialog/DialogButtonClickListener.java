package ctrip.android.fragment.dialog;

/**
 * Another name the screens use for the two-button dialog answer, {@link DialogButtonListener2}.
 */
public interface DialogButtonClickListener extends DialogButtonListener2 {
}
