/*
 * Builds its view in code: a half-transparent backdrop that dismisses on tap, and at the bottom a
 * white panel with an OK button above a NumberPicker. The picker shows items as text and starts at
 * the clamped selectedIndex. items, selectedIndex and listener are set only through newInstance.
 * OK reads the picker value, removes the fragment and then reports the index.
 */
package ctrip.android.view.flight.common.widget.flightwheelPicker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ctrip.android.fragment.util.FragmentUtil;

/**
 * 机票滚轮选择：在页面底部用滚轮列出一组文字，点确定把选中的序号交给监听者，然后收起。
 * 宿主页的返回键先收起它（dismissWheel）。
 */
public class FlightWheelFragment extends Fragment {

    /**
     * Receives the index of the item chosen on the wheel.
     */
    public interface OnWheelSelectedListener {
        void onWheelSelected(int index);
    }

    /**
     * Starts empty, so onCreateView works even when newInstance was not used.
     */
    private String[] items = new String[0];
    private int selectedIndex = 0;
    private OnWheelSelectedListener listener;
    private NumberPicker wheelView;

    public static FlightWheelFragment newInstance(String[] items, int selectedIndex, OnWheelSelectedListener listener) {
        FlightWheelFragment fragment = new FlightWheelFragment();
        fragment.items = items;
        fragment.selectedIndex = selectedIndex;
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Shows the wheel over the given activity's content.
     */
    public void show(android.support.v4.app.FragmentManager fragmentManager) {
        // Uses the class name as the fragment tag.
        FragmentUtil.addFragment(fragmentManager, this, FlightWheelFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout rootView = new FrameLayout(getActivity());
        // Half-transparent black backdrop over the host content.
        rootView.setBackgroundColor(0x80000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWheel();
            }
        });
        LinearLayout panel = new LinearLayout(getActivity());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        // Being clickable, the panel takes its own taps, so taps on it never reach the backdrop's
        // dismiss listener.
        panel.setClickable(true);
        Button okButton = new Button(getActivity());
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the index and the listener are taken first; the wheel is removed before the
                // listener is told.
                int index = wheelView.getValue();
                OnWheelSelectedListener selectedListener = listener;
                dismissWheel();
                if (selectedListener != null) {
                    selectedListener.onWheelSelected(index);
                }
            }
        });
        panel.addView(okButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        wheelView = new NumberPicker(getActivity());
        // Stops the picker's inner text field from taking focus, so a tap cannot open the keyboard
        // for typing.
        wheelView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // With no items, the range and labels are left unset.
        if (items.length > 0) {
            wheelView.setMinValue(0);
            wheelView.setMaxValue(items.length - 1);
            wheelView.setDisplayedValues(items);
            // Clamps the start index into range: with 3 items, 5 becomes 2 and -1 becomes 0.
            wheelView.setValue(Math.min(Math.max(selectedIndex, 0), items.length - 1));
        }
        // Set after the range, because changing the range can turn wrapping back on.
        wheelView.setWrapSelectorWheel(false);
        panel.addView(wheelView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        rootView.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return rootView;
    }

    /**
     * Closes the wheel without choosing.
     */
    public void dismissWheel() {
        // Does nothing once the fragment is detached.
        if (getFragmentManager() != null) {
            FragmentUtil.removeFragment(getFragmentManager(), this);
        }
    }
}
