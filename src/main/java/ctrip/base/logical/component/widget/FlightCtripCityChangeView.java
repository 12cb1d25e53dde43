/*
 * Inflates a layout holding two city texts and a swap button into this horizontal row, and keeps
 * references to all three. When clickSwitch allows it, a tap on the button starts three view
 * animations that each run SWAP_DURATION ms. The two texts slide into each other's places and the
 * button turns 180 degrees. Only the departure move has a listener: it passes start and repeat on
 * to the screen's AnimationListener and sends the end through onSwapEnd. View animations do not
 * move the views, so the city texts themselves are swapped by the screen, not here.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;

/**
 * Departure city, swap button, arrival city. A tap on a city goes to its listener; a tap on the
 * swap button moves the two cities across each other and turns the button, and the screen, told
 * by the animation listener, swaps its cities when the move ends and sets the new texts.
 */
public class FlightCtripCityChangeView extends LinearLayout {

	/**
	 * Milliseconds for both slides and the turn, so all three animations end together.
	 */
	private static final int SWAP_DURATION = 300;

	protected final TextView departText;
	protected final TextView arriveText;
	protected final ImageView switchButton;
	private Animation.AnimationListener animationEndListener;
	/**
	 * When false, taps on the swap button are ignored. initSwitch sets it back to true.
	 */
	private boolean clickSwitch = true;

	public FlightCtripCityChangeView(Context context) {
		this(context, null);
	}

	public FlightCtripCityChangeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.flight_city_change_view, this, true);
		departText = (TextView) findViewById(R.id.ready_from_board_city);
		arriveText = (TextView) findViewById(R.id.ready_to_board_city);
		switchButton = (ImageView) findViewById(R.id.flight_city_switch);
		switchButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are dropped while setCLickSwitch(false) holds; the button itself still
				// receives them.
				if (clickSwitch) {
					startSwapAnimation();
				}
			}
		});
	}

	/** Moves each city to the other's place and turns the swap button half round. */
	void startSwapAnimation() {
		// Distance between the two texts' left edges, measured at tap time so it follows the
		// current layout. Example: depart at left 20 and arrive at left 220 give 200, so depart
		// slides 200 px right and arrive slides 200 px left.
		int distance = arriveText.getLeft() - departText.getLeft();
		TranslateAnimation departMove = new TranslateAnimation(0, distance, 0, 0);
		departMove.setDuration(SWAP_DURATION);
		TranslateAnimation arriveMove = new TranslateAnimation(0, -distance, 0, 0);
		arriveMove.setDuration(SWAP_DURATION);
		// The pivot is half the button's own width and height, so the button turns about its
		// center and stays in place.
		RotateAnimation turn = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		turn.setDuration(SWAP_DURATION);
		// One listener is enough, because all three animations share a duration and are started in
		// the same call.
		departMove.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				if (animationEndListener != null) {
					animationEndListener.onAnimationStart(animation);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				if (animationEndListener != null) {
					animationEndListener.onAnimationRepeat(animation);
				}
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The end goes through onSwapEnd, the only place the screen's onAnimationEnd is
				// called.
				onSwapEnd(animation);
			}
		});
		// No fillAfter is set, so when the moves end the texts are drawn back in their own places.
		// The swap only lasts if the screen changes the texts.
		departText.startAnimation(departMove);
		arriveText.startAnimation(arriveMove);
		// The turn also goes back to 0 degrees when it ends.
		switchButton.startAnimation(turn);
	}

	/** The move has ended: the cities are back in place, the screen swaps their texts. */
	void onSwapEnd(Animation animation) {
		// Without a screen listener the swap only plays, and the texts stay as they were.
		if (animationEndListener != null) {
			animationEndListener.onAnimationEnd(animation);
		}
	}

	public void setDepartListener(OnClickListener listener) {
		departText.setOnClickListener(listener);
	}

	public void setArriverListener(OnClickListener listener) {
		arriveText.setOnClickListener(listener);
	}

	/**
	 * This listener hears the start, repeat and end of the departure move only.
	 */
	public void setAnimationEndListener(Animation.AnimationListener listener) {
		this.animationEndListener = listener;
	}

	/** Whether a tap on the swap button swaps the cities. */
	public void setCLickSwitch(boolean clickable) {
		this.clickSwitch = clickable;
	}

	/** Ready to swap: the button takes taps, cities and button in their places. */
	public void initSwitch() {
		// Clearing the animations cancels any that are still running, so the texts and the button
		// return to where the layout places them.
		clickSwitch = true;
		resetSwitch();
		resetPosition();
	}

	/** The swap button back at rest. */
	public void resetSwitch() {
		// clearAnimation drops any turn still on the button, so it is drawn unrotated.
		switchButton.clearAnimation();
	}

	/** The two cities back in their places. */
	public void resetPosition() {
		departText.clearAnimation();
		arriveText.clearAnimation();
	}

	public void setDepartText(String text) {
		departText.setText(text);
	}

	public void setArriveText(String text) {
		arriveText.setText(text);
	}

	public String getDepartText() {
		return departText.getText().toString();
	}

	public String getArriveText() {
		return arriveText.getText().toString();
	}
}
