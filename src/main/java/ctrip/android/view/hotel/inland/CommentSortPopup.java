/*
 * Builds a full-screen popup holding a single-choice list of sort titles, with the current order
 * checked. Picking a row dismisses the popup and then reports the position. Tapping the area
 * outside the list also dismisses it. The anchor and listener are set after construction, and show
 * needs the anchor.
 */
package ctrip.android.view.hotel.inland;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import ctrip.android.view.R;
import ctrip.viewcache.hotel.viewmodel.HotelCommentFilterViewModel;

/**
 * Drops the sort options (R.array.filterSortTitles) below the anchor with the current order
 * checked; a picked row goes to the CommentSortListener and closes the popup.
 */
class CommentSortPopup {
    private final PopupWindow popupWindow;
    private final ListView listView;
    private View anchorView;
    private CommentSortListener sortListener;

    CommentSortPopup(Context context, HotelCommentFilterViewModel filterViewModel) {
        listView = new ListView(context);
        String[] titles = context.getResources().getStringArray(R.array.filterSortTitles);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, titles));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The checked row is the enum's ordinal, so the enum's order must match the order of
        // filterSortTitles.
        listView.setItemChecked(filterViewModel.commentOrderType.ordinal(), true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the listener runs, so the listener sees it already
                // dismissed.
                popupWindow.dismiss();
                if (sortListener != null) {
                    sortListener.onSortSelected(position);
                }
            }
        });
        listView.setBackgroundColor(Color.WHITE);
        // The root fills the popup and the list only wraps its height, so taps below the list land
        // on the root and close the popup.
        FrameLayout root = new FrameLayout(context);
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Full-width and full-height, and focusable, so the list gets key and touch input while
        // the popup is shown.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
    }

    public void setBackground(Drawable drawable) {
        popupWindow.setBackgroundDrawable(drawable);
    }

    public void setAnchorView(View view) {
        anchorView = view;
    }

    public void show() {
        // setAnchorView must have been called first.
        popupWindow.showAsDropDown(anchorView);
    }

    public void setOnSortListener(CommentSortListener listener) {
        sortListener = listener;
    }
}
