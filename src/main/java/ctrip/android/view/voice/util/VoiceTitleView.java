/*
 * Extends the shared title bar with a 22dp button drawn from voice_title_phone_selector. The
 * button sits left of the view with id 4099, centred vertically. The view is the button's own
 * click listener, so it can pass button clicks to an optional OnVoipButtonClickListener.
 */
package ctrip.android.view.voice.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.foundation.util.DensityUtil;

public class VoiceTitleView extends CtripTitleView {
    private OnVoipButtonClickListener voipButtonClickListener;
    /**
     * Created in a field initializer, which runs after the CtripTitleView constructor returns, so
     * getContext() already has a value here.
     */
    private ImageButton voipButton = new ImageButton(getContext());

    public VoiceTitleView(Context context) {
        this(context, null);
    }

    public VoiceTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        voipButton.setBackgroundResource(R.drawable.voice_title_phone_selector);
        voipButton.setOnClickListener(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                DensityUtil.dipToPixel(22.0F), DensityUtil.dipToPixel(22.0F));

        // 4099 is the id of a view in the title bar
        layoutParams.addRule(RelativeLayout.LEFT_OF, 4099);
        // -1 is RelativeLayout.TRUE for a rule that takes no anchor.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        layoutParams.setMargins(0, 0, DensityUtil.dipToPixel(15.0F), 0);

        addView(voipButton, layoutParams);
    }

    public OnVoipButtonClickListener getVoipButtonClickLitener() {
        return this.voipButtonClickListener;
    }

    @Override
    public void onClick(View view) {
        // The listener runs first, and super.onClick still receives every click, including the
        // button's.
        if ((view == this.voipButton) && (this.voipButtonClickListener != null)) {
            voipButtonClickListener.onVoipButtonClick(view);
        }
        super.onClick(view);
    }

    public void setVoipButtonClickLitener(OnVoipButtonClickListener voipButtonClickListener) {
        this.voipButtonClickListener = voipButtonClickListener;
    }
}
