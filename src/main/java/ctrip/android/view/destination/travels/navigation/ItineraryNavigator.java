/*
 * Every route into the editor ends in EditActivity.start with three values: the local key or null
 * for a new note, the lock flag, and an optional title.
 */
package ctrip.android.view.destination.travels.navigation;

import android.app.Activity;

import ctrip.android.view.destination.travels.edit.EditActivity;

/**
 * Opens the travel note editor: on a note stored on this device (by its local key), locked to
 * the previewed note, or blank.
 */
public class ItineraryNavigator {

    /** Opens the editor on the note stored locally under tripId. */
    public static void openItinerary(Activity activity, String tripId) {
        // Notes opened from the list are never locked.
        startEditor(activity, tripId, false);
    }

    /** Opens the editor on the note stored locally under tripId; locked when it came from the editor's preview. */
    public static void startEditor(Activity activity, String tripId, boolean locked) {
        EditActivity.start(activity, tripId, locked, null);
    }

    /** Opens the editor on a new, empty note. */
    public static void startNewEditor(Activity activity) {
        // Both the key and the title are null here.
        EditActivity.start(activity, null, false, null);
    }

    /** Opens the editor on a new note with the given title. */
    public static void startNewItinerary(Activity activity, String title) {
        // Same as startNewEditor, except that the title is passed on.
        EditActivity.start(activity, null, false, title);
    }
}
