/*
 * Shows a checkable list of second-level labels passed in through the fragment arguments and lets
 * the user tick at most three. onCreate reads the title, the number already selected and the item
 * list, and onCreateView builds the title bar and the list. The title button sends the same list,
 * with updated checked flags, back to the calling activity as RESULT_OK and finishes it. The limit
 * is enforced only through the selectedCount counter, so SELECTED_NUM needs to agree with the
 * checked items in the passed list.
 */
package ctrip.android.view.destination.merchant;

import ctrip.android.view.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.merchant.gsenum.SecondItemModel;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.controller.BusinessController;

import java.util.ArrayList;

public class MerchantSecondLabelFilterFragment<T> extends GSBaseFragment {
	private String title;

	protected FrameLayout4Loading loadingView;

	private ListView listView;

	/**
	 * Number of checked items; seeded from SELECTED_NUM and changed by one on each accepted tap.
	 */
	int selectedCount = 0;

	public void initListView() {
		// The adapter is given the selectedItems list itself, so setChecked calls in the click
		// handler show up on the next rebind.
		SecondLabelAdapter adapter = new SecondLabelAdapter(getActivity().getBaseContext(), selectedItems, R.layout.gs_merchant_second_label_list_item);
		View footer = new View(BusinessController.getApplication().getBaseContext());
		AbsListView.LayoutParams paras = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 2);
		footer.setLayoutParams(paras);
		footer.setBackgroundColor(Color.parseColor("#e4e4e4"));
		// A 2px grey line appended after the last row. Footer positions fall past the end of
		// selectedItems, so it is added as not selectable and never reaches the handler below.
		listView.addFooterView(footer, null, false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row checkbox, as last bound from the model, decides whether the tap unchecks
				// or tries to check.
				SecondItemViewHolder holder = (SecondItemViewHolder) view.getTag();
				if (holder.checkBox.isChecked()) {
					selectedItems.get(position).setChecked(false);
					selectedCount--;
				} else {
					// at most 3 labels may be selected
					if (3 - selectedCount <= 0) {
						Toast toast = Toast.makeText(BusinessController.getApplication().getBaseContext(), "最多只能选择3个标签", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
						toast.show();
					} else {
						selectedItems.get(position).setChecked(true);
						selectedCount++;
					}
				}
				// Rebinding the rows makes each checkbox reflect its model again, including after
				// a rejected tap.
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		this.title = args.getString("KEY_TITLE");
		this.selectedCount = args.getInt("SELECTED_NUM");
		// If the SELECTED_ITEM_LIST argument is absent, getSerializable yields null and this
		// replaces the empty default list.
		this.selectedItems = (ArrayList<SecondItemModel>) args.getSerializable("SELECTED_ITEM_LIST");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.gs_merchant_second_label_filter_layout, null);
		CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.list_title);
		titleView.setTitleText(title);

		loadingView = (FrameLayout4Loading) view.findViewById(R.id.loading_view);
		listView = (ListView) view.findViewById(R.id.second_label_list_view);
		titleView.setOnTitleClickListener(new CtripTitleClickListener() {
			@Override
			public void onButtonClick(View view) {
				Intent intent = new Intent();
				// The list the adapter edited is sent back, so its checked flags carry the user's
				// choices to the caller.
				intent.putExtra("SELECTED_ITEM_LIST", selectedItems);
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
		});

		initListView();
		return view;
	}

	/**
	 * Starts empty, but onCreate replaces it with the list from the arguments.
	 */
	ArrayList<SecondItemModel> selectedItems = new ArrayList<SecondItemModel>();
}
