/*
 * A DialogFragment whose content is built in code: a white vertical layout with an optional title
 * and a ListView of the items. The choices, listener and title exist only as fields set by the
 * four-argument constructor. An instance made through the empty constructor has them null, and
 * onCreateView then closes the dialog at once. A tap dismisses the dialog and then passes the row
 * position to onIndexSelected.
 */
package ctrip.android.view.destination.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.view.view.IndexSelectListener;

/**
 * A dialog in the middle of the screen that lists choices (phone numbers, terminals) under an
 * optional title; a tap closes it and tells the listener which one was picked.
 */
public class MiddleDialogFragment extends DialogFragment {

    /**
     * Kept neither in the arguments nor in saved state, so these stay null in an instance made
     * with the empty constructor.
     */
    private String[] items;
    private IndexSelectListener listener;
    private String title;

    public MiddleDialogFragment() {
    }

    /**
     * @param items      the choices shown
     * @param listener   told the index of the picked choice
     * @param cancelable whether back or a touch outside closes the dialog
     * @param title      shown above the choices; none when empty
     */
    public MiddleDialogFragment(String[] items, IndexSelectListener listener, boolean cancelable, String title) {
        this.items = items;
        this.listener = listener;
        this.title = title;
        setCancelable(cancelable);
        // STYLE_NO_TITLE with theme 0 removes the dialog's title bar, so the optional title is
        // drawn in the layout itself.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (items == null) {
            // rebuilt by the system without its choices: nothing to pick from
            dismiss();
            return null;
        }
        if (getDialog() != null) {
            // Touch-outside follows the cancelable flag, so a dialog that back cannot close is not
            // closed by an outside touch either.
            getDialog().setCanceledOnTouchOutside(isCancelable());
        }
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getActivity());
            titleView.setText(title);
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setGravity(Gravity.CENTER);
            // 12 dp is turned into pixels for this screen's density.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics());
            titleView.setPadding(padding, padding, padding, padding);
            layout.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position equals the index into items, because this ListView has no header
                // rows.
                dismiss();
                if (listener != null) {
                    listener.onIndexSelected(position);
                }
            }
        });
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
