/*
 * Keeps its own copy of the data in listData, one selectedIndex, and the appearance flags. Every
 * setter calls notifyDataSetChanged, and the inner adapter's getView then rebinds each visible row
 * from that shared state. A tap does not change the selection; it only hands the item to the
 * listener, and the caller sets the choice through setListSelectIndex, setListSelectedIndex or one
 * of the two model lookups, which search by id and name.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import ctrip.android.unicom.R;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import android.text.TextUtils;
import ctrip.viewcache.hotel.viewmodel.KeywordTabViewModel;

/**
 * A list of choices of which one is chosen: each row shows its item's text (toString); the chosen
 * row shows a check mark (the "cube"), and, as set, its text coloured and its background lit. A
 * tapped row goes to the ItemSelectedListener; the screen then sets the choice.
 */
public class CtripSingleChoiceListView extends ListView {

	private static final int SELECTED_TEXT_COLOR = 0xff1491c5;
	private static final int TEXT_COLOR = 0xff333333;
	private static final int HIGHLIGHT_COLOR = Color.WHITE;

	private final ArrayList<Object> listData = new ArrayList<Object>();
	/**
	 * -1 means no row is chosen. setListSelectIndex can store an out-of-range value, in which case
	 * no row matches.
	 */
	private int selectedIndex = -1;
	private int itemLayout = R.layout.ctrip_single_choice_list_item;
	/**
	 * -1 means each row keeps the padding from its layout.
	 */
	private int listItemPadding = -1;
	private boolean showCube = true;
	/**
	 * By default the check mark is shown, the text keeps its normal colour and the background is
	 * not lit.
	 */
	private boolean onlyShowCube = true;
	private boolean needHight;
	private ItemSelectedListener itemSelectedListener;
	private final SingleChoiceAdapter adapter = new SingleChoiceAdapter();

	public CtripSingleChoiceListView(Context context) {
		this(context, null);
	}

	public CtripSingleChoiceListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The adapter is set once here; later setters only notify it.
		setAdapter(adapter);
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (itemSelectedListener != null) {
					// The id is the position, because getItemId returns the position.
					itemSelectedListener.onSingleItemSelected(CtripSingleChoiceListView.this, position, id,
							adapter.getItem(position));
				}
			}
		});
	}

	public void setListData(ArrayList<?> data) {
		// Copies the caller's data, so later changes to the caller's list show only after another
		// setListData call. A null list leaves the view empty.
		listData.clear();
		if (data != null) {
			listData.addAll(data);
		}
		// Drops a selection that is now past the end. For example, index 5 with 3 new items
		// becomes -1, while index 2 is kept even if a different item now sits there.
		if (selectedIndex >= listData.size()) {
			selectedIndex = -1;
		}
		adapter.notifyDataSetChanged();
	}

	public void setOnSingleItemSelectedListener(ItemSelectedListener listener) {
		this.itemSelectedListener = listener;
	}

	/** The layout of a row; it holds single_choice_item_text and single_choice_item_cube. */
	public void setItemLayout(int layoutId) {
		this.itemLayout = layoutId;
		adapter.notifyDataSetChanged();
	}

	/** The left padding of the rows, in pixels. */
	public void setListItemPadding(int padding) {
		this.listItemPadding = padding;
		adapter.notifyDataSetChanged();
	}

	/** Whether the chosen row shows its check mark. */
	public void setShowCube(boolean showCube) {
		this.showCube = showCube;
		adapter.notifyDataSetChanged();
	}

	/** Whether the check mark alone marks the chosen row; if not, its text is coloured too. */
	public void setOnlyShowCube(boolean onlyShowCube) {
		this.onlyShowCube = onlyShowCube;
		adapter.notifyDataSetChanged();
	}

	/** Whether the chosen row's background is lit. */
	public void setNeedHight(boolean needHight) {
		this.needHight = needHight;
		adapter.notifyDataSetChanged();
	}

	/** Marks the row as chosen. */
	public void setListSelectIndex(int index) {
		selectedIndex = index;
		adapter.notifyDataSetChanged();
	}

	/** Marks the row as chosen and scrolls to it. */
	public void setListSelectedIndex(int index) {
		setListSelectIndex(index);
		// Scrolls only for an index in range, but the index is stored either way.
		if (index >= 0 && index < listData.size()) {
			setSelection(index);
		}
	}

	public int getListSelectedIndex() {
		return selectedIndex;
	}

	/** Marks as chosen the row of the item with the same id and name, and scrolls to it. */
	public void setListSelectedItemForSimpleData(FilterSimpleDataModel model) {
		if (model == null) {
			return;
		}
		for (int i = 0; i < listData.size(); i++) {
			Object item = listData.get(i);
			if (item instanceof FilterSimpleDataModel) {
				FilterSimpleDataModel data = (FilterSimpleDataModel) item;
				// TextUtils.equals counts two nulls as equal. The first match wins, and when
				// nothing matches the selection stays as it was.
				if (TextUtils.equals(data.dataID, model.dataID) && TextUtils.equals(data.dataName, model.dataName)) {
					setListSelectedIndex(i);
					return;
				}
			}
		}
	}

	/** Marks as chosen the row of the tab with the same id and name, and scrolls to it. */
	public void setListSelectedItemAndPositon(KeywordTabViewModel model) {
		if (model == null) {
			return;
		}
		for (int i = 0; i < listData.size(); i++) {
			Object item = listData.get(i);
			if (item instanceof KeywordTabViewModel) {
				KeywordTabViewModel tab = (KeywordTabViewModel) item;
				// Checks identity first, then compares id and name with equals.
				if (tab == model || (tab.currentTabId.equals(model.currentTabId)
						&& tab.currentTabName.equals(model.currentTabName))) {
					setListSelectedIndex(i);
					return;
				}
			}
		}
	}

	private class SingleChoiceAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return listData.size();
		}

		@Override
		public Object getItem(int position) {
			return listData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// The tag records which layout the recycled row came from. A row from an earlier
			// itemLayout is not reused but inflated afresh. The text view's id serves only as the
			// tag key.
			if (view == null || !Integer.valueOf(itemLayout).equals(view.getTag(R.id.single_choice_item_text))) {
				view = LayoutInflater.from(getContext()).inflate(itemLayout, parent, false);
				view.setTag(R.id.single_choice_item_text, Integer.valueOf(itemLayout));
			}
			boolean chosen = position == selectedIndex;
			// Only the left padding changes, and it is reapplied on every bind.
			if (listItemPadding >= 0) {
				view.setPadding(listItemPadding, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
			}
			TextView text = (TextView) view.findViewById(R.id.single_choice_item_text);
			// Rows whose layout lacks either view are bound without it.
			if (text != null) {
				Object item = listData.get(position);
				text.setText(item == null ? "" : item.toString());
				// For example, a chosen row with onlyShowCube true keeps TEXT_COLOR; only when it
				// is false does the chosen row turn SELECTED_TEXT_COLOR.
				text.setTextColor(chosen && !onlyShowCube ? SELECTED_TEXT_COLOR : TEXT_COLOR);
			}
			View cube = view.findViewById(R.id.single_choice_item_cube);
			if (cube != null) {
				// INVISIBLE keeps the mark's space, so the text does not shift when the choice
				// moves.
				cube.setVisibility(chosen && showCube ? View.VISIBLE : View.INVISIBLE);
			}
			// Set on every row at each bind, so a recycled row loses a previous highlight.
			view.setBackgroundColor(chosen && needHight ? HIGHLIGHT_COLOR : Color.TRANSPARENT);
			return view;
		}
	}
}
