package ctrip.android.view.myctrip;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Always returns false, so child clicks are never consumed here.
 */
class CheckPageInfoActivityV2$2 implements ExpandableListView.OnChildClickListener {

    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        return false;
    }

    CheckPageInfoActivityV2$2(CheckPageInfoActivityV2 checkPageInfoActivity) {
        activity = checkPageInfoActivity;
    }

    final CheckPageInfoActivityV2 activity;
}
