/*
 * Wraps a page fragment to create the child-ticket explanation view and to open the page's custom
 * dialog, which shows whatever view the page supplies for the tag.
 */
package ctrip.android.view.train;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;

/**
 * Shows the child-ticket explanation for a train page. The page hands the explanation view to its
 * dialogs itself (it is their CustomViewProvider), so it sets the view before showExplain.
 */
public class TrainChildTicketExplainHelper {

	private final CtripBaseFragmentV2 fragment;

	private TrainChildTicketExplainHelper(CtripBaseFragmentV2 fragment) {
		this.fragment = fragment;
	}

	public static TrainChildTicketExplainHelper getInstance(CtripBaseFragmentV2 fragment) {
		// Each call makes a new helper that holds only the fragment.
		return new TrainChildTicketExplainHelper(fragment);
	}

	/**
	 * A new explanation view, or null while the page has no activity.
	 */
	public TrainChildTicketExplainView getExplainView() {
		if (fragment.getActivity() == null) {
			return null;
		}
		// Each call builds a fresh view, so one view is never shared between two dialogs.
		return new TrainChildTicketExplainView(fragment.getActivity());
	}

	/**
	 * Opens the page's custom-view dialog under the tag.
	 */
	public void showExplain(String tag) {
		// The dialog is of the custom type, so its content comes from the page, not from this
		// helper; creat builds the model.
		fragment.showDialogFragment(new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag)
				.setBackable(true).setSpaceable(true).creat());
	}
}
