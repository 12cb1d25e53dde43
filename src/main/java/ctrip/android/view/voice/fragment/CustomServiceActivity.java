/*
 * Lists service lines as buttons, and each button either starts a service call through
 * ActivityInterruptor tagged with a business type string or dials a fixed number directly.
 * onCreate sets the layout first and then wires the title bar and the buttons. Both of those steps
 * look views up by id, so they fail if run before the layout exists. One shared listener routes
 * every button by its id.
 */
package ctrip.android.view.voice.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ServicePhoneUtil;

public class CustomServiceActivity extends CtripServerActivity {

    /**
     * Every id registered here needs a case in clickListener, or taps on it do nothing.
     */
    private void setupServiceButtons() {
        findViewById(R.id.call_custom_service).setOnClickListener(clickListener);
        findViewById(R.id.call_hotel).setOnClickListener(clickListener);
        findViewById(R.id.call_inner_flight).setOnClickListener(clickListener);
        findViewById(R.id.call_out_flight).setOnClickListener(clickListener);
        findViewById(R.id.call_travel).setOnClickListener(clickListener);
        findViewById(R.id.call_car).setOnClickListener(clickListener);
        findViewById(R.id.call_lipin).setOnClickListener(clickListener);
        findViewById(R.id.call_custom).setOnClickListener(clickListener);
        findViewById(R.id.call_honko_linearlayout).setOnClickListener(clickListener);
        findViewById(R.id.call_overseas_linearlayout).setOnClickListener(clickListener);
    }

    /**
     * Searches inside the given title view, so it must run after setContentView; the left button
     * closes this screen.
     */
    private void setupTitleBar(View view) {
        TextView textView = (TextView) view.findViewById(R.id.voip_common_titleview);
        textView.setText("拨打客服电话");

        view.findViewById(R.id.voip_common_titleview_btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends businessType to callService together with the current page code and this class's
     * simple name as the caller tag.
     */
    private void startServiceChat(String businessType){
        if(ClickUtil.isFastDoubleClick()){
            return;
        }

        if(this == null){
            return;
        }

        CtripActionLogUtil.logCode("c_service_call");
        ActivityInterruptor.callService(CustomServiceActivity.this, ServicePhoneUtil.getCurrentPageCode(), businessType, CustomServiceActivity.class.getSimpleName());
    }

    /**
     * ACTION_CALL dials at once instead of opening the dialer, which on Android needs the
     * CALL_PHONE permission; FLAG_ACTIVITY_NEW_TASK starts the call activity in its own task.
     */
    final void dialPhone(String phoneNumber) {
        // The number is appended unchanged to a tel: URI.
        Uri uri = Uri.parse("tel:" + phoneNumber);
        Intent it = new Intent(Intent.ACTION_CALL, uri);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

    /**
     * Business type strings are passed through unchanged, so their exact spelling is what
     * callService receives.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.call_custom_service:
                    // For example, the general service button sends "Order", while the last two
                    // cases skip callService and dial a number instead.
                    startServiceChat("Order");
                    break;
                case R.id.call_travel:
                    startServiceChat("Vacation");
                    break;
                case R.id.call_hotel:
                    startServiceChat("Hotel");
                    break;
                case R.id.call_inner_flight:
                    startServiceChat("InlandFligh");
                    break;
                case R.id.call_out_flight:
                    startServiceChat("IntlFlight");
                    break;
                case R.id.call_car:
                    startServiceChat("Car");
                    break;
                case R.id.call_lipin:
                    startServiceChat("GiftCard");
                    break;
                case R.id.call_custom:
                    startServiceChat("CustomerService");
                    break;
                case R.id.call_honko_linearlayout:
                    dialPhone("55500000");
                    break;
                case R.id.call_overseas_linearlayout:
                    dialPhone("00865550000000");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        // The title bar is a child view of the layout, and setupTitleBar looks up its title text
        // and back button inside it.
        View contentView = findViewById(R.id.call_service_custom_title);
        setupTitleBar(contentView);
        setupServiceButtons();
    }
}
