package ctrip.android.activity.helper;

/**
 * Another name the screens use for {@link BusinessDialogHelper}.
 */
public class ActivityNavigator extends BusinessDialogHelper {
}
