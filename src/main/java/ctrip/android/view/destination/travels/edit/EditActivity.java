/*
 * Starts the travel note editor with the note key, the locked flag and the title as intent extras.
 * It copies them into the arguments of the EditFragment it hosts. The fragment is added only when
 * none is present under its class name as tag, so a recreated activity keeps the fragment it
 * already had.
 */
package ctrip.android.view.destination.travels.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.base.GSBaseActivity;

/**
 * Screen of the travel note editor; it hosts {@link EditFragment}. A note opened from the
 * editor's preview carries {@link #EXTRA_FROM_EDIT}, and the preview goes back to it locked.
 */
public class EditActivity extends GSBaseActivity {

    public static final String EXTRA_FROM_EDIT = "EXTRA_FROM_EDIT";
    static final String KEY_TRIP_ID = "KEY_TRIP_ID";
    static final String KEY_LOCKED = "KEY_LOCKED";
    static final String KEY_TITLE = "KEY_TITLE";

    /**
     * @param tripId the key the note is stored under on this device; null for a new note
     * @param locked whether the note came from the editor's own preview
     * @param title  the title of a new note, or null
     */
    public static void start(Activity activity, String tripId, boolean locked, String title) {
        // Null tripId and title are put as extras too and come back as null in initContent.
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra(KEY_TRIP_ID, tripId);
        intent.putExtra(KEY_LOCKED, locked);
        intent.putExtra(KEY_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    public void initContent() {
        Bundle args = new Bundle();
        args.putString(KEY_TRIP_ID, getIntent().getStringExtra(KEY_TRIP_ID));
        // A missing locked extra counts as false, which leaves the title editable.
        args.putBoolean(KEY_LOCKED, getIntent().getBooleanExtra(KEY_LOCKED, false));
        args.putString(KEY_TITLE, getIntent().getStringExtra(KEY_TITLE));
        EditFragment fragment = new EditFragment();
        fragment.setArguments(args);
        // A new fragment is built every time but dropped when one is already registered under the
        // tag, so the existing one keeps its state.
        if (getSupportFragmentManager().findFragmentByTag(EditFragment.class.getName()) == null) {
            FragmentTransactionHelper.addFragment(getSupportFragmentManager(), fragment, EditFragment.class.getName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "travelnotes_edit";
    }
}
