/*
 * Shows a titled card with one name text and one value text. newInstance packs the three strings
 * into the arguments bundle, and onCreate reads them back with empty defaults. onViewCreated then
 * finds the views and binds them. Because the lifecycle runs onCreate before onViewCreated, the
 * fields are set before binding.
 */
package ctrip.android.view.destination.transport.ui.commonview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.util.BundleUtil;
import ctrip.base.logical.component.widget.CtripTitleView;

public class TransportIntroFragment extends GSBaseFragment{
	
	private static final String KEY_TITLE = "KEY_TITLE";
	private static final String KEY_VALUE = "KEY_VALUE";
	private static final String KEY_NAME = "KEY_NAME";
	
	private String title;
	/**
	 * name and value default to empty, but title stays null when the fragment has no arguments.
	 */
	private String value = "";
	private String name = "";
	private TextView nameView;
	private TextView valueView;
	private CtripTitleView titleView;
	
	public static TransportIntroFragment newInstance(String title, String name, String value) {
		TransportIntroFragment fragment = new TransportIntroFragment();
		Bundle bundle = new Bundle();
		bundle.putString(KEY_TITLE, title);
		bundle.putString(KEY_VALUE, value);
		bundle.putString(KEY_NAME, name);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	private void bindData() {
		titleView.setTitleText(title);
		nameView.setText(name);
		valueView.setText(value);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if( getArguments() != null ) {
			title = BundleUtil.getString(getArguments(), KEY_TITLE, "");
			name = BundleUtil.getString(getArguments(), KEY_NAME, "");
			value = BundleUtil.getString(getArguments(), KEY_VALUE, "");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with no parent, so its root layout parameters are not resolved
		// against a container.
		return inflater.inflate(R.layout.layout_airport_stratsheet_item, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		titleView = (CtripTitleView) view.findViewById(R.id.gs_card_transport_title);
		nameView = (TextView) view.findViewById(R.id.item_transport_name);
		valueView = (TextView) view.findViewById(R.id.item_transport_value);
		// Binding must come after the three lookups, because bindData uses every view.
		bindData();
	}
}
