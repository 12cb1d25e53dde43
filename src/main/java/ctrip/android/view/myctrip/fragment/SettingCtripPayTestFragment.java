/*
 * Builds a test screen in code. A text shows BusinessConfig's payment server address and port, and
 * a check box is bound to the static KeepAliveConfig.useNewPay2Switch. A change writes straight to
 * that static field, so it lasts only for this process, and every later reader of the field sees
 * it.
 */
package ctrip.android.view.myctrip.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.business.comm.KeepAliveConfig;
import ctrip.business.controller.BusinessConfig;

/**
 * Test page for payment: shows the payment server in use and switches the new payment path
 * (the server's function switch) on or off for this process.
 */
public class SettingCtripPayTestFragment extends CtripBaseFragmentV2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout contentView = new LinearLayout(getActivity());
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        // Clickable, so taps stay on this page and do not reach views beneath.
        contentView.setClickable(true);
        TextView serverText = new TextView(getActivity());
        // Read once when the view is built; later changes show only after the page is built again.
        serverText.setText("支付服务器:" + BusinessConfig.paymentServerIp + ":" + BusinessConfig.paymentServerPort);
        CheckBox newPaySwitch = new CheckBox(getActivity());
        newPaySwitch.setText("新支付");
        // Set before the listener is attached, so this initial value is not written back.
        newPaySwitch.setChecked(KeepAliveConfig.useNewPay2Switch);
        newPaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                KeepAliveConfig.useNewPay2Switch = isChecked;
            }
        });
        contentView.addView(serverText);
        contentView.addView(newPaySwitch);
        return contentView;
    }
}
