package ctrip.android.activity.callback;

/**
 * Another name the screens use for a business request callback, {@link ActivityEntry}.
 */
public interface ServerInterface extends ActivityEntry {
}
