package ctrip.android.activity.helper;

/**
 * Another name the screens use for {@link DialogHelper2}.
 */
public class DialogLauncher extends DialogHelper2 {
}
