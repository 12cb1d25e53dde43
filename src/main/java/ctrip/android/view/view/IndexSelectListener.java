/*
 * Example: a screen that overrides only onSelected gets index 2 through onIndexSelected(2), then
 * onSelect(2), then onSelected(2). Overriding two names stops the chain at the first of them.
 */
package ctrip.android.view.view;

/**
 * Told which item of a list, menu or sheet was picked (its index). The dialogs call
 * onIndexSelected; the screens override whichever name they were written with, and each name
 * hands on to the next, so the first override met receives the index.
 */
public interface IndexSelectListener {

    default void onIndexSelected(int index) {
        onSelect(index);
    }

    default void onSelect(int index) {
        onSelected(index);
    }

    /** Last name: a screen that does not override it has nothing to do. */
    default void onSelected(int index) {
    }
}
