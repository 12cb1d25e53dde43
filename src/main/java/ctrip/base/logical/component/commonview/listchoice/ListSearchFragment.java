/*
 * Search page laid over a choice list, with a single-line field, an optional cancel button and a
 * result list. Each edit trims the text and, when it is non-empty, asks the subclass's searchItems
 * for matches; these replace items and refresh the list. Picking a result hands it to callback and
 * closes the page, which hides the keyboard and removes the fragment.
 */
package ctrip.base.logical.component.commonview.listchoice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择列表的搜索页：按输入查找，选中一项交给 ItemChangeCallback 后关闭
 */
public abstract class ListSearchFragment<T> extends CtripBaseFragmentV2 {

    protected ItemChangeCallback<T> callback;
    protected String hint = "";
    protected String tagName;
    protected boolean showCancel = false;
    protected boolean showKeyboard = false;
    /**
     * The current results. The list is replaced on each text change and is read by click handling
     * and by getItemName.
     */
    protected List<T> items = new ArrayList<T>();

    private BaseAdapter resultAdapter;

    @Override
    public String getTagName() {
        // The class name is appended so that this page's tag differs from the list page that uses
        // the same tagName.
        return tagName != null ? tagName + ListSearchFragment.class.getSimpleName() : super.getTagName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        root.setClickable(true);
        LinearLayout bar = new LinearLayout(getActivity());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        final EditText keyText = new EditText(getActivity());
        keyText.setHint(hint);
        keyText.setSingleLine(true);
        bar.addView(keyText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        if (showCancel) {
            Button cancel = new Button(getActivity());
            cancel.setText(R.string.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close(keyText);
                }
            });
            bar.addView(cancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(getActivity());
        // The result adapter is built with this fragment and is refreshed after every search.
        resultAdapter = new CitySearchAdapter(this);
        listView.setAdapter(resultAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes items as they were at the last refresh. The callback runs
                // before the page closes.
                T item = items.get(position);
                if (callback != null) {
                    callback.onChanged(item);
                }
                close(keyText);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        keyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString().trim();
                // Blank or spaces-only input clears the results without searching. A null from
                // searchItems also becomes an empty list, so items is never null.
                List<T> found = key.length() == 0 ? null : searchItems(key);
                items = found != null ? found : new ArrayList<T>();
                resultAdapter.notifyDataSetChanged();
            }
        });
        // With showKeyboard set, the field takes focus and the soft keyboard is raised at once, as
        // the airport search requests.
        if (showKeyboard) {
            keyText.requestFocus();
            KeyboardHelper.showSoftInput(keyText);
        }
        return root;
    }

    private void close(View keyText) {
        // The keyboard is hidden before the fragment is removed. Removal is skipped when the
        // fragment has no manager.
        KeyboardHelper.hideSoftInput(keyText);
        if (getFragmentManager() != null) {
            FragmentUtil.removeFragment(getFragmentManager(), this);
        }
    }

    /** 结果第 position 项显示的名称 */
    protected abstract String getItemName(int position);

    /** 按关键字查找 */
    protected abstract List<T> searchItems(String key);
}
