/*
 * Menu dialog that shows an optional title over a list of text rows and sizes the list to a chosen
 * number of rows. Tapping a row closes the menu and then runs that row's listener. The setters
 * named after the hotel screens pass straight through to the base menu class.
 */
package ctrip.android.view.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripMunuDialogFragment;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class CtripWordMenuDialogFragment extends CtripMunuDialogFragment {
	private float visibleRows = 3.5f; // 默认显示3.5行
	private TextView titleView;
	private ListView menuList;
	int itemHeightPx;
	int smallHeightPx;

	public void setVisibleRows(float visibleRows) {
		// Non-positive values are ignored and values above 5.5 are cut to 5.5: 8 becomes 5.5,
		// while 0 keeps the previous value.
		if (visibleRows>0) {
			this.visibleRows = visibleRows>5.5f?5.5f:visibleRows;
		
		}
	}

	/** Names the hotel screens use: back closes the menu, a tap outside closes it, its rows and their clicks. */
	public void setBackable(boolean backable) {
		setMenuCancelable(backable);
	}

	public void setSpaceable(boolean spaceable) {
		setDismissOnTouch(spaceable);
	}

	public void setItems(ArrayList<String> items) {
		setButtonTexts(items);
	}

	public void setItemListeners(ArrayList<View.OnClickListener> itemListeners) {
		setButtonListeners(itemListeners);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		itemHeightPx = DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 50.0f);
		smallHeightPx = DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 40.0f);
		View view = inflater.inflate(R.layout.dialog_word_menu_layout,
				container, false);
		view.setOnClickListener(outsideClickListener);
		titleView = (TextView) view.findViewById(R.id.titel_text);
		// When the title is empty, the title view keeps the layout's own visibility.
		if (!StringUtil.isEmpty(title)) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
		menuList = (ListView) view.findViewById(R.id.list_menu);
		Drawable divider = getResources().getDrawable(
				R.color.table_stroke);
		menuList.setDivider(divider);
		menuList.setDividerHeight(2);
		menuList.setCacheColorHint(0);
		menuList.setSelector(R.drawable.list_light_gray_bg_state);
		menuList.setFooterDividersEnabled(false);

		WordMenuAdapter adapter = new WordMenuAdapter(this);
		menuList.setAdapter(adapter);
		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				dismiss();
				// There must be a listener entry for every row: a list shorter than the rows
				// throws on get, while a null entry just skips the call.
				if (buttonListeners.get(position)!=null) {
					buttonListeners.get(position).onClick(view);
				}

			}
		});
		// The list height is the row height times visibleRows, truncated to int. With a 50dp row
		// of 100px and the default 3.5 rows, the list is 350px tall and shows half of the fourth
		// row.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, (int) (itemHeightPx*(visibleRows)));
		menuList.setLayoutParams(layoutParams);
		return view;
	}

}
