/*
 * Search page of a list, driven by the JoySearchModel in the arguments: its hint, button text,
 * type and district. Pressing the keyboard's action key trims the typed text. If any text remains,
 * the page logs a click and opens a new JoyTabFragment for that keyword in the model's district.
 * The button beside the box only goes back. The model is read in onCreate, so it is set before
 * createContentView uses it.
 */
package ctrip.android.view.destination.poi.list;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.poi.list.adapter.FromChannel;
import ctrip.android.view.destination.search.JoySearchModel;
import ctrip.android.view.destination.util.ClickTracker;

/**
 * Searches the places of one city, of the type of the list it was opened from: the keyword opens
 * the place lists for it; the button beside the box closes the page.
 */
public class JoySearchFragment extends GSBaseFragment {

    private static final String KEY_SEARCH_MODEL = "KEY_SEARCH_MODEL";

    /**
     * Set in onCreate, then read when the view is built and on every search.
     */
    JoySearchModel model;
    EditText keywordText;

    public static JoySearchFragment newInstance(JoySearchModel model) {
        JoySearchFragment fragment = new JoySearchFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_SEARCH_MODEL, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = (JoySearchModel) getArguments().getSerializable(KEY_SEARCH_MODEL);
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF5F5F5);
        LinearLayout bar = new LinearLayout(getActivity());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFF1491C5);
        bar.setPadding(16, 16, 16, 16);
        keywordText = new EditText(getActivity());
        keywordText.setHint(model.hint);
        keywordText.setSingleLine(true);
        keywordText.setBackgroundColor(0xFFFFFFFF);
        keywordText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keywordText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(keywordText.getText().toString().trim());
                return true;
            }
        });
        // Width 0 with weight 1 lets the box take the bar's width that the button leaves.
        bar.addView(keywordText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button button = new Button(getActivity());
        button.setText(model.searchButtonText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button never searches; it only closes the page.
                goBack();
            }
        });
        bar.addView(button);
        root.addView(bar);
        return root;
    }

    void search(String keyword) {
        // Text that is empty after trimming does nothing: no trace and no new page.
        if (keyword.length() == 0) {
            return;
        }
        ClickTracker.trackClick(model.joyType.getSearchTraceCode() + "_submit");
        // Only h5CmtType values 0 to 3 go on as a tag; any other value passes null. For example, 2
        // becomes "2", while -1 or 4 becomes null.
        String poiTypeTag = model.joyType.h5CmtType >= 0 && model.joyType.h5CmtType <= 3 ? String.valueOf(model.joyType.h5CmtType) : null;
        // The new list always uses the Guide channel and false for isOversea, whatever list opened
        // the search.
        JoyTabFragment fragment = JoyTabFragment.newInstance(poiTypeTag, model.districtId, keyword, FromChannel.Guide, false);
        FragmentTransactionHelper.addFragment(getActivity().getSupportFragmentManager(), fragment, "JoyPagerFragment");
    }
}
