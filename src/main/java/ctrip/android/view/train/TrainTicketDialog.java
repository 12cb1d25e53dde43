/*
 * Builds the views for the ticket type dialog and keeps the tag under which the dialog was last
 * shown. A pick in the type list uses that tag to remove the dialog's fragment and then tells the
 * listener. The tag removed is the one stored by the latest show call, and before any show it is
 * null. Both the child explanation view and the dialog display go through
 * TrainChildTicketExplainHelper for the owning fragment.
 */
package ctrip.android.view.train;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.R;
import ctrip.base.logical.component.widget.AddressDropdownView;
import ctrip.base.logical.component.widget.DropdownItemClickListener;

/**
 * The dialogs of the train passenger edit page: the ticket type choice (adult, child) and the
 * child-ticket explanation. The page hands the view to the dialog (it is the CustomViewProvider),
 * so it takes the view from here and sets it before show.
 */
public class TrainTicketDialog {

	private final CtripBaseFragmentV2 fragment;
	private DropdownItemClickListener typeChangedListener;
	/**
	 * Set by show and read when a type is picked; a later show replaces it.
	 */
	private String tag;

	/**
	 * Private, so instances come only from create.
	 */
	private TrainTicketDialog(CtripBaseFragmentV2 fragment) {
		this.fragment = fragment;
	}

	public static TrainTicketDialog create(CtripBaseFragmentV2 fragment) {
		return new TrainTicketDialog(fragment);
	}

	public void setOnTypeChangedListener(DropdownItemClickListener listener) {
		typeChangedListener = listener;
	}

	/**
	 * The ticket type list, adult at 0 and child at 1, with the row of index selected (none for
	 * -1). A pick closes the dialog and is told to the type listener.
	 */
	public View getTicketTypeView(int index) {
		// A new view is built on every call, so each dialog gets its own list, selection and click
		// handler.
		AddressDropdownView dropDownView = new AddressDropdownView(fragment.getActivity());
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		dropDownView.setLayoutParams(params);
		dropDownView.setTitleText("选择车票类型");
		dropDownView.setDatas(new String[] { fragment.getString(R.string.train_order_adult_ticket),
				fragment.getString(R.string.train_order_child_ticket) });
		dropDownView.setShowLines(2.0F);
		if (index >= 0) {
			dropDownView.setSelected(index);
		}
		dropDownView.setOnDropdownItemClickListener(new DropdownItemClickListener() {
			@Override
			public void onItemClick(int position, Object item) {
				// The dialog is removed first and the listener runs after; with no listener set, a
				// pick only closes the dialog.
				FragmentUtil.removeFragment(fragment.getFragmentManager(), tag);
				if (typeChangedListener != null) {
					typeChangedListener.onItemClick(position, item);
				}
			}
		});
		return dropDownView;
	}

	/**
	 * A new child-ticket explanation view, or null while the page has no activity.
	 */
	public TrainChildTicketExplainView getChildTicketExplainView() {
		return TrainChildTicketExplainHelper.getInstance(fragment).getExplainView();
	}

	/**
	 * Opens the page's custom-view dialog under the tag.
	 */
	public void show(String tag) {
		// Stored before showing so that the pick handler of a type view removes this dialog.
		this.tag = tag;
		TrainChildTicketExplainHelper.getInstance(fragment).showExplain(tag);
	}
}
