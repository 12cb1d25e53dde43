/*
 * A coupon row with two display states. In the coupon state it shows a value text and a
 * description. In the other state both are hidden and a single "不使用" (not used) text shows.
 * showNoCoupon switches to the second state. Either setter writes its text and switches back to
 * the coupon state.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;

public class CtripCouponCustomInforBar extends LinearLayout {
	private TextView		valueTextView;
	private TextView		descriptTextView;
	private TextView		noUseCouponTextView;
	/**
	 * This constructor does not call initView, so the three TextViews stay unset; only the
	 * AttributeSet constructor inflates them.
	 */
	public CtripCouponCustomInforBar(Context context) {
		super(context);
	}

	public CtripCouponCustomInforBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		RelativeLayout rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.hotel_order_coupon_customview, null);
		
		valueTextView = (TextView) rootLayout
				.findViewById(R.id.coupon_value_text);
		descriptTextView = (TextView) rootLayout
				.findViewById(R.id.coupon_descript_text);
		noUseCouponTextView = (TextView) rootLayout
				.findViewById(R.id.no_usecoupon_text);
		
		addView(rootLayout, layoutParams);
	}

	/**
	 * The value and description are GONE, so the no-coupon text takes their space in the row.
	 */
	public void showNoCoupon() {
		valueTextView.setVisibility(View.GONE);
		descriptTextView.setVisibility(View.GONE);
		if (noUseCouponTextView != null) {
			noUseCouponTextView.setVisibility(View.VISIBLE);
			noUseCouponTextView.setText("不使用");
		}
	}
	
	/**
	 * Besides setting the text, this restores the coupon state, undoing any earlier showNoCoupon.
	 */
	public void setDescript(String couponDescript){
		if (descriptTextView != null) {
			descriptTextView.setText(couponDescript);
		}
		valueTextView.setVisibility(View.VISIBLE);
		descriptTextView.setVisibility(View.VISIBLE);
		noUseCouponTextView.setVisibility(View.GONE);
	}
	/**
	 * Like setDescript, this also makes the value and description visible and hides the no-coupon
	 * text, so either setter alone leaves the coupon state on.
	 */
	public void setPirceValue(String price){
		if (valueTextView != null) {
			valueTextView.setText(price);
		}
		valueTextView.setVisibility(View.VISIBLE);
		descriptTextView.setVisibility(View.VISIBLE);
		noUseCouponTextView.setVisibility(View.GONE);
	}
}
