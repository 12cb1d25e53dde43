/*
 * Template for a full-screen choice list. onCreateView calls initData, then builds a title, a
 * container holding a search entry plus whatever initTabs adds, and a ListView below; it then
 * calls reloadItems. Subclasses fill displayItems in loadItems, push the data to the adapter in
 * notifyAdapter, and react in onItemSelected and openSearch. A row click sets selectedModel and
 * refreshes the rows, then tells the subclass and finally the OnListChoiceSelectedListener.
 */
package ctrip.base.logical.component.commonview.listchoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.logical.component.widget.CtripTabGroupButton;
import ctrip.foundation.util.DensityUtil;

import java.util.ArrayList;

/**
 * 选择列表页：标题、搜索入口（或子类的分页签）和列表；选中一项交给子类与 OnListChoiceSelectedListener
 */
public abstract class ListChoiceFragment<T> extends CtripBaseFragmentV2 {

    /**
     * The chosen item. A host may set it before the views are made so that initData can read it,
     * and a row click overwrites it.
     */
    public T selectedModel;
    protected String tagName;
    protected String title = "";
    protected String hint = "";
    /** 分页签的显示方式，由子类的 initTabs 解释 */
    protected int tabMode = 0;
    protected boolean isTabDomestic = true;
    protected boolean hideIndexAction = false;
    protected boolean allowMultiSelect = false;
    protected ListChoiceAdapter<T> adapter;
    protected ItemChangeCallback<T> changeCallback;
    protected ArrayList<String> allItems = new ArrayList<String>();
    public ArrayList<T> displayItems = new ArrayList<T>();
    protected CtripTabGroupButton tabGroupButton;
    protected View searchLayout;
    protected LinearLayout container;
    /**
     * Heights are converted from dip to pixels at creation. A quarter of itemHeight is used as
     * padding around the title and the search entry.
     */
    public int headerHeight = DensityUtil.dipToPixel(30.0f);
    public int itemHeight = DensityUtil.dipToPixel(50.0f);

    private OnListChoiceSelectedListener<T> onSelectedListener;

    protected View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openSearch();
        }
    };

    public void setOnSelectedListener(OnListChoiceSelectedListener<T> listener) {
        this.onSelectedListener = listener;
    }

    public void setChangeCallback(ItemChangeCallback<T> changeCallback) {
        this.changeCallback = changeCallback;
    }

    @Override
    public String getTagName() {
        // Without a tagName, the base class's tag is used.
        return tagName != null ? tagName : super.getTagName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // initData must come first, because the title, hint, adapter and tab state it sets are all
        // read by the view code below.
        initData();
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setBackgroundColor(0xffffffff);
        root.setClickable(true);

        TextView titleView = new TextView(getActivity());
        titleView.setId(View.generateViewId());
        // A non-zero resource id from getTitleResId wins over the title string.
        if (getTitleResId() != 0) {
            titleView.setText(getTitleResId());
        } else {
            titleView.setText(title);
        }
        titleView.setPadding(itemHeight / 4, itemHeight / 4, itemHeight / 4, itemHeight / 4);
        root.addView(titleView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        container = new LinearLayout(getActivity());
        container.setId(View.generateViewId());
        container.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The container sits below the title and the list below the container, so tabs added in
        // initTabs appear between the search entry and the list.
        containerParams.addRule(RelativeLayout.BELOW, titleView.getId());
        root.addView(container, containerParams);

        TextView searchView = new TextView(getActivity());
        searchView.setHint(hint);
        searchView.setPadding(itemHeight / 4, itemHeight / 4, itemHeight / 4, itemHeight / 4);
        searchView.setOnClickListener(searchClickListener);
        searchLayout = searchView;
        container.addView(searchLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        initTabs();

        ListView listView = new ListView(getActivity());
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        listParams.addRule(RelativeLayout.BELOW, container.getId());
        root.addView(listView, listParams);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions beyond displayItems are ignored. Rows the adapter marks as disabled
                // are also rejected here, not only by ListView.
                if (position < 0 || position >= displayItems.size() || !adapter.isItemEnabled(position)) {
                    return;
                }
                T item = displayItems.get(position);
                selectedModel = item;
                // The rows are redrawn so that they can reflect the new selectedModel before the
                // callbacks run.
                adapter.notifyDataSetChanged();
                onItemSelected(item);
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(item);
                }
            }
        });
        // Loading comes last, so the adapter is already attached to the list when notifyAdapter
        // refreshes it.
        reloadItems();
        return root;
    }

    /**
     * 重新取数据并刷新列表（切换分页签时）
     */
    protected void reloadItems() {
        loadItems();
        notifyAdapter();
    }

    /**
     * 列表序号对应的数据序号
     */
    protected int getCardIndex(int index) {
        // By default this is identity: list row i is data index i.
        return index;
    }

    public int getTitleResId() {
        return 0;
    }

    /**
     * 分页签与搜索框；默认只有搜索入口
     */
    protected void initTabs() {
    }

    /**
     * 保存列表用到的卡数据
     */
    protected void saveCards() {
    }

    /** 标题、提示、adapter 等 */
    protected abstract void initData();

    protected abstract void loadItems();

    protected abstract void notifyAdapter();

    protected abstract void onItemSelected(T item);

    protected abstract void openSearch();
}
