package ctrip.android.activity.callback;

/**
 * A business request callback that screens extend as a class; the events and their names are
 * those of {@link ActivityEntry}.
 */
public abstract class BusinessCallback implements ActivityEntry {
}
