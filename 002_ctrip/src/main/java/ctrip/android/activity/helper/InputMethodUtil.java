package ctrip.android.activity.helper;

/**
 * Another name the screens use for {@link KeyboardHelper}.
 */
public class InputMethodUtil extends KeyboardHelper {
}
