/*
 * Shows the result page after an international order operation. It reads the order id from the
 * operation cache bean held in mViewData and fills the title, the tip and the order-id text.
 * Strings are resolved only while the fragment is attached to an activity; otherwise the title and
 * text views get empty strings.
 */
package ctrip.android.view.flight.global.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.view.R;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;

public class GlobalFlightOperationResultFragment extends CtripBaseFragmentV2 {

	/**
	 * The logo click is overridden with an empty body, so tapping the title logo does nothing on
	 * this page.
	 */
	private CtripTitleClickListener titleClickListener = new CtripTitleClickListener() {
		@Override
		public void onLogoClick(View v) {
			// do nothing
		}
	};
	private TextView tipTextView;
	private TextView orderIdTextView;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PageCode = "flight_int_returnresult";
		// mViewData is cast without a check, so it must hold a FlightOrderOperationCacheBean; only
		// its intOrderId is read.
		FlightOrderOperationCacheBean bean = (FlightOrderOperationCacheBean) this.mViewData;
		View contentView = inflater.inflate(R.layout.flight_global_return_result, null);
		tipTextView = (TextView) contentView.findViewById(R.id.flight_global_return_result_tip);
		orderIdTextView = (TextView) contentView.findViewById(R.id.flight_global_return_result_order_id);

		CtripTitleView titleView = (CtripTitleView) contentView.findViewById(R.id.flight_title);
		
		String orderIdStr = bean.intOrderId;
		String titleStr = "";
		String tipStr = "";
		String orderIdTip = "";
		if (getActivity() != null) {
			titleStr = getString(R.string.flight_global_list_title_return_result);
			tipStr = getString(R.string.flight_global_inquire_result_tip);
			// The label and the id are joined with no separator, so a null id would appear as the
			// text "null".
			orderIdTip = getString(R.string.flight_global_order_id) + orderIdStr;
		}
		titleView.setTitleText(titleStr);
		titleView.setOnTitleClickListener(titleClickListener);
		tipTextView.setText(tipStr);
		orderIdTextView.setText(orderIdTip);
		return contentView;
	}

	
}
