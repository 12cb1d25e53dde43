/*
 * Settings screen with three switches, each bound to a static flag in BusinessConfig: credit card
 * preview, action logging and page action toasts. Each switch's listener copies the checked state
 * straight into its flag, so a change applies to the whole process at once. The listener is
 * attached before the stored value is applied to the switch; if applying the value notifies the
 * listener, it only writes the same value back.
 */
package ctrip.android.view.myctrip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.business.controller.BusinessConfig;

public class SettingCreditcardSetFragment extends CtripBaseFragmentV2 {
    /**
     * Public, mutable and static; not read by this fragment's code.
     */
    public static String appUrl = "http://m.travel.example/html5/market/app.html";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.set_action_creditcard_layout, null);

        CtripSettingSwitchBar creditcardPreviewSwitchBar = (CtripSettingSwitchBar) contentView.findViewById(R.id.show_credit_type);
        creditcardPreviewSwitchBar.setOnCheckdChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                BusinessConfig.creditCardPreviewEnabled = isChecked;
            }
        });
        // The switch starts from the current flag value, so reopening the screen reflects earlier
        // changes made in this process.
        creditcardPreviewSwitchBar.setSwitchChecked(BusinessConfig.creditCardPreviewEnabled);

        CtripSettingSwitchBar logSwitchBar = (CtripSettingSwitchBar) contentView.findViewById(R.id.show_action_log_switch);
        logSwitchBar.setOnCheckdChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                BusinessConfig.actionLogEnabled = isChecked;
            }
        });
        logSwitchBar.setSwitchChecked(BusinessConfig.actionLogEnabled);

        CtripSettingSwitchBar pageLogSwitchBar = (CtripSettingSwitchBar) contentView.findViewById(R.id.show_page_action_Toast);
        pageLogSwitchBar.setOnCheckdChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                BusinessConfig.pageActionToastEnabled = isChecked;
            }
        });
        pageLogSwitchBar.setSwitchChecked(BusinessConfig.pageActionToastEnabled);

        return contentView;
    }

}
