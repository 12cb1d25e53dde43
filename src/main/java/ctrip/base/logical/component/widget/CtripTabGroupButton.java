/*
 * setTabItemArrayText rebuilds the row as equal-width TextView tabs and clears the selection. A
 * tap on a tab runs selectTab, which sets only that tab's selected state so that its colour list
 * and background change, and then tells the listener. setDefaultTab goes through the same
 * selectTab.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ctrip.android.view.R;
import ctrip.foundation.util.DensityUtil;

/** A row of tabs, one selected at a time; a tap selects a tab and tells the TabSelectListener. */
public class CtripTabGroupButton extends LinearLayout {

  private TabSelectListener onTabItemSelectedListener;
  /**
   * -1 means no tab is selected; the value is reset whenever the tabs are rebuilt.
   */
  private int selectedIndex = -1;

  public CtripTabGroupButton(Context context) {
    this(context, null);
  }

  public CtripTabGroupButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  public void setTabItemArrayText(List<String> texts) {
    removeAllViews();
    selectedIndex = -1;
    // A null list leaves the row empty.
    if (texts == null) {
      return;
    }
    int padding = DensityUtil.dipToPixel(8.0F);
    for (int i = 0; i < texts.size(); i++) {
      // Final copy of the loop index for the click listener to capture.
      final int index = i;
      TextView tab = new TextView(getContext());
      tab.setText(texts.get(i));
      tab.setGravity(Gravity.CENTER);
      tab.setPadding(padding, padding, padding, padding);
      // The colour list and the background both respond to the selected state that selectTab sets.
      tab.setTextColor(getResources().getColorStateList(R.color.tab_group_text));
      tab.setBackgroundResource(R.drawable.tab_group_item);
      // the first and the last tab items carry the ids screens look them up by
      if (i == 0) {
        // With one tab, it gets only the left id; with two, the first gets the left id and the
        // second the right id.
        tab.setId(R.id.fl_trip_type_item_left);
      } else if (i == texts.size() - 1) {
        tab.setId(R.id.fl_trip_type_item_right);
      }
      tab.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          selectTab(index);
          if (onTabItemSelectedListener != null) {
            onTabItemSelectedListener.onTabItemSelected(index);
          }
        }
      });
      // Width 0 with weight 1 gives every tab the same share of the row.
      addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
  }

  public void setOnTabItemSelectedListener(TabSelectListener listener) {
    this.onTabItemSelectedListener = listener;
  }

  /** Selects a tab without telling the listener. */
  public void setDefaultTab(int index) {
    selectTab(index);
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  private void selectTab(int index) {
    // An out-of-range index is ignored and the selection stays unchanged. This includes any index
    // while there are no tabs.
    if (index < 0 || index >= getChildCount()) {
      return;
    }
    selectedIndex = index;
    for (int i = 0; i < getChildCount(); i++) {
      // Exactly one tab ends up selected; every other tab is cleared.
      getChildAt(i).setSelected(i == index);
    }
  }
}
