/*
 * A two-city header with a swap button: tapping swap slides copies of the departure and arrival
 * texts toward each other's side over 500 ms while the real texts are blanked. The setters store
 * click handlers for the two texts, which take effect only when bindListeners runs. A swapped
 * flag, flipped on every swap, suspends child layout while it is true.
 */
package ctrip.android.view.train.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.widget.SwapAnimationListener;
import ctrip.base.logical.util.CtripActionLogUtil;

public class TrainRobTicketInfoCityChangeView extends LinearLayout {
    private Button swapButton;
    private TextView arriveView;
    private Animation.AnimationListener animationEndListener;
    private View.OnClickListener departListener;
    /**
     * Overlay views that carry the texts during the animation; clearTexts empties them.
     */
    private TextView departCopyView;
    private TextView arriveCopyView;
    private SwapAnimationListener onAnimationEndListener;
    private View.OnClickListener arriverListener;
    private TextView departView;
    private boolean swapped = false;
    /**
     * Field initializers run before the constructor body, so this listener exists when initViews
     * attaches it.
     */
    private View.OnClickListener textClickListener=new CityChangeTextClickListener(this);


    public TrainRobTicketInfoCityChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TrainRobTicketInfoCityChangeView(Context context) {
        super(context);
        initViews();
    }

    private void onTextSet(TextView textView, String text) {
    }

    public void initViews() {
        // With this view as the attach root, the returned view is this view itself, so the lookups
        // search the inflated children.
        View rootView = inflate(getContext(), R.layout.ctrip_robticket_info_city_layout, this);
        departView = (TextView) rootView.findViewById(R.id.departCityText);
        departCopyView = (TextView) rootView.findViewById(R.id.departCityText_copy);
        departView.setOnClickListener(textClickListener);
        arriveView = (TextView) rootView.findViewById(R.id.arriveCityText);
        arriveView.setOnClickListener(textClickListener);
        arriveCopyView=(TextView)rootView.findViewById(R.id.arriveCityText_copy);
        swapButton = (Button) rootView.findViewById(R.id.swapcityButton);
        swapButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged before the double-tap check, so fast taps that are ignored are still
                // logged.
                CtripActionLogUtil.logCode("c_change_city");
                if(ClickUtil.isFastDoubleClick()) return;
                TrainRobTicketInfoCityChangeView.this.animateSwap();
            }
        });
        // At this point departListener and arriverListener are still null, because no setter can
        // run before construction ends; call bindListeners again after setting them.
        bindListeners();
    }

    protected void animateSwap() {
        departCopyView.clearAnimation();
        arriveCopyView.clearAnimation();
        departCopyView.setText(departView.getText());
        arriveCopyView.setText(arriveView.getText());

        // Width is estimated as character count times text size in pixels; for example, 2
        // characters at 40 px give 80.
        int departViewTextWidth=(int) (departView.getText().length()*departView.getTextSize());
        int arriveViewTextWidth=(int) (arriveView.getText().length()*arriveView.getTextSize());
        // Distance the departure copy moves right: with arriveView right at 600, departView left
        // at 0 and arrival right padding 10, it is 600 - (80 + 20) - 0 = 500.
        int  rightDisLeft=arriveView.getRight()-(departViewTextWidth+arriveView.getPaddingRight()*2)-departView.getLeft();
        // Negative for a leftward move: a 3-character arrival at 40 px with departure left padding
        // 10 gives 0 - (600 - 120 - 20) = -460.
        int  leftDisRight=departView.getLeft()-(arriveView.getRight()-arriveViewTextWidth-departView.getPaddingLeft()*2);

        // The real views stay empty after this until setDepartText or setArriveText is called.
        departView.setText("");
        arriveView.setText("");

        TranslateAnimation departAnimation=new TranslateAnimation(0, rightDisLeft, 0, 0);
        departAnimation.setDuration(500);
        TranslateAnimation arriveAnimation=new TranslateAnimation(0, leftDisRight, 0, 0);
        arriveAnimation.setDuration(500);
        // Only the arrival animation gets the listener, so its end fires once per swap.
        arriveAnimation.setAnimationListener(animationEndListener);
        departCopyView.startAnimation(departAnimation);
        arriveCopyView.startAnimation(arriveAnimation);
        // Toggled when the animation starts, not when it ends.
        swapped=swapped?false:true;
    }

    public void clearTexts(){
        departCopyView.setText("");
        arriveCopyView.setText("");
    }

    /**
     * Setting listeners through the setters alone changes nothing on screen until this runs.
     */
    public void bindListeners() {
        departView.setOnClickListener(departListener);
        arriveView.setOnClickListener(arriverListener);
    }

    public Animation.AnimationListener getAnimationEndListener() {
        return this.animationEndListener;
    }

    public View.OnClickListener getArriverListener() {
        return this.arriverListener;
    }

    public View.OnClickListener getDepartListener() {
        return this.departListener;
    }

    public SwapAnimationListener getOnAnimationEndListener() {
        return this.onAnimationEndListener;
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top,
                            int right, int bottom) {
        // Child layout is skipped while swapped is true, so children stay where they were; layout
        // resumes after the next swap.
        if (!this.swapped) {
            super.onLayout(changed, left, top, right,
                    bottom);
        }
    }

    public void setAnimationEndListener(
            Animation.AnimationListener listener) {
        this.animationEndListener = listener;
    }

    public void setArriveText(String text) {
        arriveView.setText(text);
        onTextSet(arriveView, text);
    }

    public void setArriverListener(View.OnClickListener listener) {
        this.arriverListener = listener;
    }

    public void setCLickSwitch(boolean clickable) {
        if(swapButton !=null){
            swapButton.setClickable(clickable);
        }
    }

    public void setDepartListener(View.OnClickListener listener) {
        this.departListener = listener;
    }

    public void setDepartText(String text) {
        departView.setText(text);
        onTextSet(departView, text);
    }

    public void setOnAnimationEndListener(
            SwapAnimationListener listener) {
        this.onAnimationEndListener = listener;
    }
}
