/*
 * A tip text that starts hidden and that its caller shows or hides through onMobileNetwork and
 * onOtherNetwork. A tap switches image loading to the less-flow mode, stores INIT_STATE_DONE under
 * the load-image-mode init-state key in preferences, and hides the tip.
 */
package ctrip.android.view.destination.gshome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import ctrip.android.view.destination.common.LoadModeSettings;
import ctrip.sender.destination.help.PreferencesHelper;

/**
 * Tip line of the guide home told of network changes: on a mobile network it offers the
 * save-traffic image mode (a tap switches it on), on any other network it hides.
 */
public class FlowTipView extends TextView {

    public FlowTipView(Context context) {
        super(context);
        init();
    }

    public FlowTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Stays hidden until a caller reports a mobile network.
        setVisibility(View.GONE);
        setText("\u5f53\u524d\u4e3a\u79fb\u52a8\u7f51\u7edc\uff0c\u70b9\u51fb\u5f00\u542f\u7701\u6d41\u91cf\u6a21\u5f0f");
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                LoadModeSettings.getInstance().setLessFlowLoadMode(true);
                PreferencesHelper.getInstance(getContext()).putInt("sp_dest_load_image_mode_init_state", PreferencesHelper.INIT_STATE_DONE);
                setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the tip on every call, even when the less-flow mode was already switched on.
     */
    public void onMobileNetwork() {
        setVisibility(View.VISIBLE);
    }

    public void onOtherNetwork() {
        setVisibility(View.GONE);
    }
}
