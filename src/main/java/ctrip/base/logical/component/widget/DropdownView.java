/*
 * A vertical LinearLayout, built in code, with a title TextView above a single-choice ListView.
 * Each setDatas copies the items into its own list and shows them through a new ArrayAdapter, then
 * applies the stored row limit and selection again. Because selectedIndex and showLines are plain
 * fields, they carry over across data changes. A row tap updates the check and passes the position
 * and item to onItemPicked, which subclasses may override.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ctrip.android.unicom.R;
import ctrip.foundation.util.DensityUtil;

/**
 * A choice list for a dialog: a title over the rows (each row shows its item's text), one row
 * checked. A tap checks the row and tells the listener its position and item. The selection may
 * be set before the data: it is kept until the rows come.
 */
public class DropdownView extends LinearLayout {

  protected final TextView titleText;
  protected final ListView listView;
  protected final ArrayList<Object> items = new ArrayList<Object>();
  /**
   * -1 means no selection. The index may point past the current rows; it is stored and only
   * checked once enough rows exist.
   */
  protected int selectedIndex = -1;
  private int showLines;
  private DropdownItemClickListener2 onDropdownItemClickListener2;

  public DropdownView(Context context) {
    this(context, null);
  }

  public DropdownView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setBackgroundColor(0xFFFFFFFF);
    titleText = new TextView(context);
    titleText.setTextAppearance(context, R.style.text_15_black);
    int padding = DensityUtil.dipToPixel(12.0F);
    titleText.setPadding(padding, padding, padding, padding);
    addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    listView = new ListView(context);
    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap position indexes items directly, because the adapter is built over that same
        // list.
        setSelected(position);
        onItemPicked(position, items.get(position));
      }
    });
  }

  /** Tells the listeners the row picked. */
  protected void onItemPicked(int position, Object item) {
    // Only one listener is told. When it is null, a tap changes only the check mark.
    if (onDropdownItemClickListener2 != null) {
      onDropdownItemClickListener2.onDropdownItemClick(position, item);
    }
  }

  public void setTitleText(String title) {
    titleText.setText(title);
  }

  public void setTitleText(int resId) {
    titleText.setText(resId);
  }

  public void setDatas(Object[] datas) {
    setDatas(datas == null ? null : Arrays.asList(datas));
  }

  public void setDatas(List<?> datas) {
    items.clear();
    if (datas != null) {
      items.addAll(datas);
    }
    // A new adapter is built on every call, over items itself, so the list shows exactly what was
    // just copied in.
    listView.setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_single_choice, items));
    // Applied again because the list height depends on the row count, which has just changed.
    setShowLines(showLines);
    // Restores a selection set before the data came or kept from the previous data. An index
    // outside the new rows is stored but not checked.
    setSelected(selectedIndex);
  }

  /** Rows visible at once; a longer list scrolls. 0 shows them all. */
  public void setShowLines(int lines) {
    showLines = lines;
    int rows = lines > 0 ? Math.min(lines, items.size()) : items.size();
    LayoutParams params = (LayoutParams) listView.getLayoutParams();
    // The height allows 48 dp per row. For example, 3 rows give three times the pixel size of 48
    // dp, and 0 items give a height of 0.
    params.height = rows * DensityUtil.dipToPixel(48.0F);
    listView.setLayoutParams(params);
  }

  public void setShowLines(float lines) {
    // Rounds up, so 2.5 lines give 3 rows and a part row still gets its full height.
    setShowLines((int) Math.ceil(lines));
  }

  public void setSelected(int index) {
    selectedIndex = index;
    // An index out of range, -1 included, only updates the stored field; any check already in the
    // list stays as it was.
    if (index >= 0 && index < items.size()) {
      listView.setItemChecked(index, true);
    }
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  public void resetSelection() {
    selectedIndex = -1;
    // clearChoices removes the checked state, and requestLayout makes the list redraw its rows
    // without the marks.
    listView.clearChoices();
    listView.requestLayout();
  }

  public void setOnDropdownItemClickListener(DropdownItemClickListener2 listener) {
    this.onDropdownItemClickListener2 = listener;
  }
}
