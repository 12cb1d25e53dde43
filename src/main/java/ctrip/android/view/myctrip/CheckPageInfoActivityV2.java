/*
 * Shows three fixed groups, gr1 to gr3, each with eight children, in the ExpandableListView explv
 * of myctrip_checkpageinfo_layout, through a SimpleExpandableListAdapter that binds a "name" key
 * to text1. The class also carries list plumbing. onContentChanged inflates a separate expandable
 * list and wires this activity as its child, expand and collapse listener. From its second call on
 * it re-applies the stored adapter through setListAdapter. Context-menu selections are answered
 * with a toast naming the group or child position, and the child, selection, expand and collapse
 * callbacks do nothing.
 */
package ctrip.android.view.myctrip;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.unicom.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckPageInfoActivityV2 extends CtripBaseActivityV2 implements View.OnCreateContextMenuListener, ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupCollapseListener, ExpandableListView.OnGroupExpandListener {

    /**
     * Shared by onCreate, which creates it, and onContentChanged, which re-applies it to listView
     * on later content changes.
     */
    ExpandableListAdapter adapter;
    /**
     * Starts false, so the first onContentChanged, triggered by setContentView in onCreate before
     * any adapter exists, skips setListAdapter.
     */
    boolean contentChanged = false;
    ExpandableListView listView;

    /**
     * Sets the layout only while listView is null; onContentChanged assigns listView before it
     * calls setListAdapter, so that path never sets the layout again and cannot recurse.
     */
    private void ensureContentView() {
        if (listView == null) {
            setContentView(R.layout.expandable_list_content);
        }
    }

    public void setListAdapter(ExpandableListAdapter listAdapter) {
        // Locks on the activity so the adapter field and the list's adapter change together.
        synchronized (this) {
            ensureContentView();
            adapter = listAdapter;
            listView.setAdapter(listAdapter);
            return;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // Returning false leaves the click unconsumed, so the list applies its default handling.
        return false;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Each call inflates a new list from expandable_list_content, so its listeners, and later
        // its adapter, are set again on every content change.
        View view = LayoutInflater.from(this).inflate(R.layout.expandable_list_content, null);
        listView = (ExpandableListView) view;
        if (view == null) {
            throw new RuntimeException("Your content must have a ExpandableListView whose id attribute is 'android.R.id.list'");
        }
        listView.setOnChildClickListener(this);
        listView.setOnGroupExpandListener(this);
        listView.setOnGroupCollapseListener(this);
        if (contentChanged) {
            setListAdapter(adapter);
        }
        contentChanged = true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, android.view.ContextMenu.ContextMenuInfo contextMenuInfo) {

    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        ExpandableListView.ExpandableListContextMenuInfo menuInfo = (ExpandableListView.ExpandableListContextMenuInfo) menuItem.getMenuInfo();
        String title = ((TextView) menuInfo.targetView).getText().toString();
        // Packed position type 1 is a child and 0 is a group; any other type returns false so the
        // item is passed on. Example: a child at group 2, child 5 gives type 1 and the toast
        // "title: Child 5 clicked in group 2".
        int type = ExpandableListView.getPackedPositionType(menuInfo.packedPosition);
        boolean flag;
        if (type == 1) {
            int group = ExpandableListView.getPackedPositionGroup(menuInfo.packedPosition);
            Toast.makeText(this, title + ": Child " + ExpandableListView.getPackedPositionChild(menuInfo.packedPosition) + " clicked" + " in group " + group,
                    0).show();
            flag = true;
        } else if (type == 0) {
            Toast.makeText(this, title + ": Group " + ExpandableListView.getPackedPositionGroup(menuInfo.packedPosition) + " clicked", Toast.LENGTH_SHORT).show();
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView triggers onContentChanged before the data below is built.
        setContentView(R.layout.myctrip_checkpageinfo_layout);
        List groups = new ArrayList();
        List children = new ArrayList();
        groups.add("gr1");
        groups.add("gr2");
        groups.add("gr3");
        ArrayList firstChildren = new ArrayList();
        firstChildren.add("c11");
        firstChildren.add("c12");
        firstChildren.add("c13");
        firstChildren.add("c14");
        firstChildren.add("c15");
        firstChildren.add("c16");
        firstChildren.add("c17");
        firstChildren.add("c18");

        ArrayList secondChildren = new ArrayList();
        secondChildren.add("c21");
        secondChildren.add("c22");
        secondChildren.add("c23");
        secondChildren.add("c24");
        secondChildren.add("c25");
        secondChildren.add("c26");
        secondChildren.add("c27");
        secondChildren.add("c28");

        List thirdChildren = new ArrayList();
        thirdChildren.add("c31");
        thirdChildren.add("c32");
        thirdChildren.add("c33");
        thirdChildren.add("c34");
        thirdChildren.add("c35");
        thirdChildren.add("c36");
        thirdChildren.add("c37");
        thirdChildren.add("c38");
        // Child lists are added in the same order as the groups, so children index i holds the
        // entries of group i.
        children.add(firstChildren);
        children.add(secondChildren);
        children.add(thirdChildren);
        ExpandableListView pageListView = (ExpandableListView) findViewById(R.id.explv);
        List<List<Map<String, String>>> childData = new ArrayList<List<Map<String, String>>>();
        // Each group's child list becomes a list of single-key maps for the adapter.
        for (Object groupChildren : children) {
            childData.add(toItemData((List) groupChildren));
        }
        // Uses an adapter built from the group and child data above.
        adapter = new SimpleExpandableListAdapter(this, toItemData(groups), android.R.layout.simple_expandable_list_item_1,
                new String[] { "name" }, new int[] { android.R.id.text1 }, childData, android.R.layout.simple_list_item_1,
                new String[] { "name" }, new int[] { android.R.id.text1 });
        // The adapter is also kept in the field, so a later content change can re-apply it through
        // setListAdapter.
        pageListView.setAdapter(adapter);
        // Both listeners receive the activity, but their callbacks do nothing.
        pageListView.setOnItemSelectedListener(new PageItemSelectedListener(this));

        pageListView.setOnChildClickListener(new PageChildClickListener(this));
    }

    /**
     * Wraps each element in a map with one "name" entry, the key the adapter binds to text1, and
     * String.valueOf turns a null element into the text "null". Example: ["gr1","gr2"] becomes
     * [{name=gr1},{name=gr2}].
     */
    private static List<Map<String, String>> toItemData(List items) {
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        for (Object item : items) {
            Map<String, String> entry = new HashMap<String, String>();
            entry.put("name", String.valueOf(item));
            data.add(entry);
        }
        return data;
    }

    @Override
    public void onGroupCollapse(int i) {

    }

    @Override
    public void onGroupExpand(int i) {

    }

    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }

    static class PageItemSelectedListener implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }

        PageItemSelectedListener(CheckPageInfoActivityV2 checkPageInfoActivity) {
            activity = checkPageInfoActivity;
        }

        final CheckPageInfoActivityV2 activity;
    }

    static class PageChildClickListener implements ExpandableListView.OnChildClickListener {

        public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
            // Returns false so the click is not consumed.
            return false;
        }

        PageChildClickListener(CheckPageInfoActivityV2 checkPageInfoActivity) {
            activity = checkPageInfoActivity;
        }

        final CheckPageInfoActivityV2 activity;
    }
}
