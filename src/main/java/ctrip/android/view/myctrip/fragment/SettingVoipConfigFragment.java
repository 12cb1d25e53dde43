/*
 * Collects ten integer VoIP parameters from a form and, when the commit button is pressed, writes
 * them into the VoipInfoViewModel held by ApplicationCache, which other code reading that cache
 * then sees. onCreateView binds the editors and wires the button; onClick validates all ten,
 * assigns them, then removes the fragment from the activity's support fragment manager. On any bad
 * value the model keeps its old values and a toast is shown instead.
 */
package ctrip.android.view.myctrip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.VoipInfoViewModel;

/**
 * Acts as its own click listener, so onClick receives taps from the commit button wired in
 * onCreateView.
 */
public class SettingVoipConfigFragment extends CtripBaseFragmentV2 implements OnClickListener{

	/**
	 * These ten editors are filled in onCreateView and read only in onClick; each maps one-to-one
	 * to a field of VoipInfoViewModel.
	 */
	private EditText wifiEdit;
	private EditText tcpDelayEdit;
	private EditText lostRateEdit;
	private EditText errorRateEdit;
	private EditText udpDelayEdit;
	private EditText udpLengthEdit;
	private EditText udpCountEdit;
	private EditText jitterCountEdit;
	private EditText jitterCeilingEdit;
	private EditText jitterFloorEdit;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflating with a null parent means the root view's layout_* attributes from the XML are
		// not applied against the container.
		View view = inflater.inflate(R.layout.set_voipconfig_layout, null);
		wifiEdit = (EditText) view.findViewById(R.id.edit_wifi);
		tcpDelayEdit = (EditText) view.findViewById(R.id.edit_tcp_delay);
		lostRateEdit = (EditText) view.findViewById(R.id.edit_lost);
		errorRateEdit = (EditText) view.findViewById(R.id.edit_error);
		udpDelayEdit = (EditText) view.findViewById(R.id.edit_udp_delay);
		udpLengthEdit = (EditText) view.findViewById(R.id.edit_udp_length);
		udpCountEdit = (EditText) view.findViewById(R.id.edit_udp_count);
		jitterCountEdit = (EditText) view.findViewById(R.id.edit_udp_jitter);
		jitterCeilingEdit = (EditText) view.findViewById(R.id.edit_udp_perdelaymax);
		jitterFloorEdit = (EditText) view.findViewById(R.id.edit_udp_perdelaymin);
		// Only the commit button is given a listener, so the switch in onClick has one live case.
		view.findViewById(R.id.btn_voip_config_commit).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_voip_config_commit:
			// The shared model is fetched before validation but is not written unless every field
			// parses.
			VoipInfoViewModel model = ApplicationCache.getInstance().getVoipViewModel();
			// Every field is parsed before any is assigned: an empty or non-numeric one leaves the
			// model as it was and the page open.
			try {
				for (EditText edit : new EditText[] { wifiEdit, tcpDelayEdit, lostRateEdit, errorRateEdit, udpDelayEdit,
						udpLengthEdit, udpCountEdit, jitterCountEdit, jitterCeilingEdit, jitterFloorEdit })
					Integer.parseInt(edit.getText().toString());
			} catch (NumberFormatException e) {
				Toast.makeText(getActivity(), "参数格式错误", Toast.LENGTH_SHORT).show();
				// This break leaves the switch early, so no field is assigned and the fragment
				// stays on screen.
				break;
			}
			// Parsing again cannot throw here because the loop above already accepted the same
			// text. Integer.parseInt does no trimming, so "-5" is accepted, while "5 " or "1.5"
			// reaches the toast above.
			model.wifi = (Integer.parseInt(wifiEdit.getText().toString()));
			model.tCPDelay = (Integer.parseInt(tcpDelayEdit.getText().toString()));
			model.lostRate = (Integer.parseInt(lostRateEdit.getText().toString()));
			model.errorRate = (Integer.parseInt(errorRateEdit.getText().toString()));
			model.uDPDelay = (Integer.parseInt(udpDelayEdit.getText().toString()));
			model.uDPLength = (Integer.parseInt(udpLengthEdit.getText().toString()));
			model.uDPCount = (Integer.parseInt(udpCountEdit.getText().toString()));
			model.jitterCount = (Integer.parseInt(jitterCountEdit.getText().toString()));
			model.jitterCeiling = (Integer.parseInt(jitterCeilingEdit.getText().toString()));
			model.jitterFloor = (Integer.parseInt(jitterFloorEdit.getText().toString()));
			// The fragment is removed only after all ten assignments have run.
			FragmentUtil.removeFragment(getActivity().getSupportFragmentManager(), "SettingVoipConfigFragment");
			break;

		default:
			break;
		}
	}
}
