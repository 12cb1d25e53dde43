/*
 * Lists one text row per entry of a string array and highlights the entry whose text equals the
 * passed value. A tap on a row sends the list fragment the group index, the row's position in the
 * array and its text, then removes the overlay. A tap on the backdrop removes the overlay without
 * any callback.
 */
package ctrip.android.view.flight.common.widget.flightsort;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.global.fragment.GlobalListFragment;
import ctrip.base.core.util.ClickUtil;
import ctrip.foundation.util.DensityUtil;

/**
 * 机票列表的排序浮层：index 0 为排序方式，1 为价格类型；value 为当前显示的选项（标记为选中）。
 * 点选一项后把 (index, 选中位置, 选项文字) 交给打开它的列表页，然后关闭。
 */
public class FlightSortFragment extends CtripBaseFragmentV2 {

    /**
     * 0 selects the sort array; any other value selects the price-type array.
     */
    private int index = 0;
    /**
     * Becomes null when the arguments lack "value", and then no row is highlighted.
     */
    private String currentValue = "";

    public static FlightSortFragment newInstance(Bundle bundle) {
        FlightSortFragment fragment = new FlightSortFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt("index", 0);
            currentValue = args.getString("value");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.flight_sort_fragment, container, false);
        LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.flight_sort_content);
        rootView.findViewById(R.id.flight_sort_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSort();
            }
        });
        // The position sent back is an index into this array, so it depends on which array index
        // chose.
        String[] options = getResources().getStringArray(index == 0 ? R.array.flight_global_sort_list : R.array.flight_global_pricetype_list);
        for (int i = 0; i < options.length; i++) {
            // Final copies let each row's listener report its own position and text.
            final int selected = i;
            final String content = options[i];
            TextView optionView = new TextView(getActivity());
            optionView.setText(content);
            optionView.setTextSize(15);
            optionView.setGravity(Gravity.CENTER_VERTICAL);
            optionView.setPadding(DensityUtil.dipToPixel(12), DensityUtil.dipToPixel(10), 0, DensityUtil.dipToPixel(10));
            // Matching is by exact text, so the passed value must be spelled like the array entry.
            boolean isSelected = content.equals(currentValue);
            optionView.setSelected(isSelected);
            optionView.setTextColor(isSelected ? 0xFF1E88E5 : 0xFF333333);
            optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores a tap that comes too soon after the previous one, so a double tap
                    // sends only one callback.
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    Fragment target = getTargetFragment();
                    // Only a GlobalListFragment target is told; the overlay closes for any target.
                    if (target instanceof GlobalListFragment) {
                        ((GlobalListFragment) target).onItemSelected(index, selected, content);
                    }
                    dismissSort();
                }
            });
            contentLayout.addView(optionView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return rootView;
    }

    public void dismissSort() {
        if (getFragmentManager() != null) {
            FragmentTransactionHelper.removeFragment(getFragmentManager(), this);
        }
    }
}
