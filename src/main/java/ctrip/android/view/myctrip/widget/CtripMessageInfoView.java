/*
 * Shows a label with an optional left drawable, centred in the view, and a small count badge
 * pinned to the top-right corner. The constructor reads styled attributes into fields, fills in
 * default badge backgrounds, styles both children and adds them. setMessageCount then stores the
 * count, and refreshCount chooses the badge text, background, margins and size. Counts up to 9 use
 * the normal badge settings, and larger counts use the separate 99 set of background, size and
 * margins.
 */
package ctrip.android.view.myctrip.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.foundation.util.DensityUtil;

/** 消息信息展示view */
public class CtripMessageInfoView extends RelativeLayout implements MessageCountView {

	private CtripTextView	textView;
	private TextView		countView;
	private String			text;
	private int				textAppearance;
	private Drawable		leftDrawable;
	private int				drawableWidth;
	private int				drawableHeight;
	private int				drawablePadding;
	private int				countTextAppearance;
	private Drawable		countBackgroundDrawable;
	private int				countWidth;
	private int				countHeight;
	private int				countMarginLeft;
	private int				countMarginTop;
	private int				countMarginRight;
	private int				countMarginBottom;

	// 99+
	private Drawable		countBackground99;
	private int				countWidth99;
	private int				countHeight99;
	private int				countMarginLeft99;
	private int				countMarginTop99;
	private int				countMarginRight99;
	private int				countMarginBottom99;

	/**
	 * -1 means no count has been set yet. For any negative value refreshCount leaves the badge
	 * GONE.
	 */
	private int 			count = -1;

	public CtripMessageInfoView(Context context) {
		this(context, null);
	}

	 @SuppressLint({ "InlinedApi", "NewApi" })
	public CtripMessageInfoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@SuppressWarnings("deprecation")
	public CtripMessageInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		textView = new CtripTextView(context);
		textView.setGravity(Gravity.CENTER);

		countView = new TextView(getContext());
		countView.setGravity(Gravity.CENTER);
		countView.setVisibility(View.GONE);

		// Every field read here drives the code below, so the children are styled only after this
		// call.
		readAttributes(context, attrs, defStyle);

		// The text appearance is applied only together with a non-empty text. Without a text
		// attribute, the label keeps its default style.
		if (!TextUtils.isEmpty(text)) {
			textView.setText(text);
			textView.setTextAppearance(getContext(), textAppearance);
		}

		if (leftDrawable != null) {
			textView.setCompoundDrawablePadding(drawablePadding);
			textView.setCompoundDrawable(leftDrawable, TextUtils.isEmpty(text) ? 0 : 1, drawableWidth, drawableHeight);
		}else{
			textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}

		// Missing backgrounds are filled in after the attributes are read, so refreshCount can
		// always switch between two non-null drawables.
		if (countBackground99 == null) {
			countBackground99 = getResources().getDrawable(R.drawable.shape_message_red_point_99);
		}

		if (countBackgroundDrawable == null) {
			countBackgroundDrawable = getResources().getDrawable(R.drawable.shape_message_red_point);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			countView.setBackground(countBackgroundDrawable);
		} else {
			countView.setBackgroundDrawable(countBackgroundDrawable);
		}
		countView.setTextAppearance(getContext(), countTextAppearance);

		LayoutParams textLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The label is centred, while the badge is placed on its own at the top-right corner
		// through its margins.
		textLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		addView(textView, textLayoutParams);

		LayoutParams layoutParams = new LayoutParams(countWidth, countHeight);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		layoutParams.setMargins(countMarginLeft, countMarginTop, countMarginRight, countMarginBottom);
		addView(countView, layoutParams);
	}

	/**
	 * Examples: 0 shows an empty dot with the normal settings, and 5 shows 5. 42 shows 42 on the
	 * 99 background at countWidth99 minus 3 dp, and 150 shows 99+ at the full countWidth99.
	 * Negative counts hide the badge.
	 */
	private void refreshCount(){
		Drawable background = countBackgroundDrawable;
		String text = "";
		LayoutParams layoutParams = (LayoutParams) countView.getLayoutParams();
		// The normal margins and size are restored first because the same params object is edited
		// on every call. Without this, going from 42 back to 5 would keep the 99 margins and size.
		layoutParams.setMargins(countMarginLeft, countMarginTop, countMarginRight, countMarginBottom);
		layoutParams.width = countWidth;
		layoutParams.height = countHeight;
		int visibility = View.GONE;
		if (count >= 0) {
			if (count == 0) {
				text = "";
				visibility = View.VISIBLE;
			}else if (count > 0 && count < 10) {
				text = String.valueOf(count);
				visibility = View.VISIBLE;
			}else if (count > 9 && count < 100) {
				text = String.valueOf(count);
				background = countBackground99;
				layoutParams.setMargins(countMarginLeft99, countMarginTop99, countMarginRight99, countMarginBottom99);
				// Two-digit counts get a badge 3 dp narrower than the 99+ badge. With the 38 px
				// default and 3 dp equal to 6 px, the width is 32 px.
				layoutParams.width = countWidth99 - DensityUtil.dipToPixel(3f);
				layoutParams.height = countHeight99;
				visibility = View.VISIBLE;
			}else if (count > 99){
				text = "99+";
				background = countBackground99;
				layoutParams.setMargins(countMarginLeft99, countMarginTop99, countMarginRight99, countMarginBottom99);
				layoutParams.width = countWidth99;
				layoutParams.height = countHeight99;
				visibility = View.VISIBLE;
			}
		}

		countView.setText(text);
		countView.setVisibility(visibility);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			countView.setBackground(background);
		} else {
			countView.setBackgroundDrawable(background);
		}
		countView.setLayoutParams(layoutParams);
	}

	private void readAttributes(Context context, AttributeSet attrs, int defStyle){
		// Each read uses its position in the styleable int array, so the indices must follow that
		// array's order.
		TypedArray typedArray = context.obtainStyledAttributes(attrs ,ctrip.android.resource.Styleable.CtripMessageInfoView, defStyle, 0);
		if (typedArray != null) {
			text = typedArray.getString(0);
			textAppearance = typedArray.getResourceId(1, android.R.style.TextAppearance);

			leftDrawable = typedArray.getDrawable(2);
			drawablePadding = typedArray.getDimensionPixelSize(3, 0);
			// Without an explicit size, the left drawable keeps its intrinsic width and height.
			// With no drawable, both are 0.
			drawableWidth = typedArray.getDimensionPixelSize(4, leftDrawable != null ? leftDrawable.getIntrinsicWidth() : 0);
			drawableHeight = typedArray.getDimensionPixelSize(5, leftDrawable != null ? leftDrawable.getIntrinsicHeight() : 0);

			countTextAppearance = typedArray.getResourceId(20, R.style.text_9_ffffff);
			countBackgroundDrawable = typedArray.getDrawable(12);
			// These defaults are raw pixels, not dp: 28 by 28 px for the normal badge and 38 by 28
			// px for the 99 badge, on any screen density.
			countWidth = typedArray.getDimensionPixelSize(6, 28);
			countHeight = typedArray.getDimensionPixelSize(7, 28);
			countMarginLeft = typedArray.getDimensionPixelSize(8, 0);
			countMarginTop = typedArray.getDimensionPixelSize(9, 0);
			countMarginRight = typedArray.getDimensionPixelSize(10, 0);
			countMarginBottom = typedArray.getDimensionPixelSize(11, 0);

			countBackground99 = typedArray.getDrawable(19);
			countWidth99 = typedArray.getDimensionPixelSize(13, 38);
			countHeight99 = typedArray.getDimensionPixelSize(14, 28);
			countMarginLeft99 = typedArray.getDimensionPixelSize(15, 0);
			countMarginTop99 = typedArray.getDimensionPixelSize(16, 0);
			countMarginRight99 = typedArray.getDimensionPixelSize(17, 0);
			countMarginBottom99 = typedArray.getDimensionPixelSize(18, 0);

			typedArray.recycle();
		}
	}

	@Override
	public void setMessageCount(int count) {
		// The count is stored before refreshing because refreshCount reads the field, not a
		// parameter.
		this.count = count;
		refreshCount();
	}
}
