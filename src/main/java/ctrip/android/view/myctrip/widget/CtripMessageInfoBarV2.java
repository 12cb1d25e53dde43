/*
 * Builds a horizontal info row in code: a label with an optional left drawable, a count badge
 * right after it, a fixed-size "new" tag after the badge, and a hint text just left of an icon
 * pinned to the right edge. The constructor creates the five child views, reads the styled
 * attributes into fields, applies them, and then adds the children with RelativeLayout rules that
 * point at each other through integer ids. Afterwards, setMessageCount turns the count into a
 * string, and refreshCount rewrites the badge's text, visibility, background and size. setNew and
 * setHintText change the tag and the hint directly.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.foundation.util.DensityUtil;

/**
 * 消息信息展示条
 *
 */
public class CtripMessageInfoBarV2 extends RelativeLayout  implements MessageCountView{

	private CtripTextView	textView;
	private TextView		countView;
	private TextView		hintView;
	private ImageView		iconView;
	private TextView		newView;

	private Drawable		leftDrawable;
	private int				drawableWidth;
	private int				drawableHeight;
	private int				drawablePadding;
	private String			message;
	private String			text;
	private int				textAppearance;
	private Drawable		countBackground;
	private int				countWidth;
	private int				countHeight;
	private Drawable 		countBackground99;
	private int				countWidth99;
	private int				countHeight99;
	private int				countTextAppearance;
	private int				countMarginLeft;
	private String 			hintText;
	private int 			hintTextAppearance;
	private Drawable 		imageDrawable;
	private int 			imageWidth;
	private int 			imageHeight;
	private int 			imageMarginLeft;
	private boolean 		isNew;

	public CtripMessageInfoBarV2(Context context) {
		this(context, null);
	}

	public CtripMessageInfoBarV2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CtripMessageInfoBarV2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		textView = new CtripTextView(context);
		// The RIGHT_OF and LEFT_OF rules below refer to these ids: 1 is the label, 2 the badge, 3
		// the hint, 4 the icon and 5 the tag. Changing an id means changing the rule that uses it.
		textView.setId(1);
		textView.setGravity(Gravity.CENTER);

		countView = new TextView(this.getContext());
		countView.setId(2);
		countView.setGravity(Gravity.CENTER);
		countView.setVisibility(View.GONE);

		hintView = new TextView(context);
		hintView.setId(3);

		iconView = new ImageView(context);
		iconView.setId(4);

		newView = new TextView(context);
		newView.setId(5);
		newView.setGravity(Gravity.CENTER);
		Drawable newDrawable = getResources().getDrawable(R.drawable.myctrip_home_new_bg);
		newDrawable.setBounds(0, 0, DensityUtil.dipToPixel(30f), DensityUtil.dipToPixel(15f));
		setBackgroundCompat(newView, newDrawable);
		newView.setTextAppearance(context,R.style.text_10_ffffff);
		newView.setText("new");

		// This call must come after the children exist and before anything below is applied,
		// because it fills every styling field.
		readAttributes(context, attrs, defStyle);

		if (leftDrawable != null) {
			textView.setCompoundDrawablePadding(drawablePadding);
			textView.setCompoundDrawable(leftDrawable, 0, drawableWidth, drawableHeight);
		}else{
			textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}

		textView.setTextAppearance(context, textAppearance);
		if (!TextUtils.isEmpty(text)) {
			textView.setText(text);
		}

		setBackgroundCompat(countView, countBackground);
		countView.setTextAppearance(context,countTextAppearance);

		hintView.setTextAppearance(context, hintTextAppearance);
		if (!TextUtils.isEmpty(hintText)) {
			hintView.setText(hintText);
		}

		if (imageDrawable != null) {
			setBackgroundCompat(iconView, imageDrawable);
		}

		// The tag's starting visibility comes from the isNew attribute, which defaults to false,
		// so the tag is GONE unless that attribute enables it.
		newView.setVisibility(isNew ? View.VISIBLE : View.GONE);

		LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams2.addRule(ALIGN_PARENT_LEFT, -1);
		layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(textView, layoutParams2);

		// The badge starts at countWidth by countHeight. refreshCount later edits this same params
		// object in place.
		LayoutParams layoutParams1 = new LayoutParams(countWidth, countHeight);
		layoutParams1.addRule(RelativeLayout.RIGHT_OF,1);
		layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams1.setMargins(countMarginLeft, 0, 0, 0);
		addView(countView,layoutParams1);

		// The tag sits 10 dp to the right of the badge (id 2) and has a fixed size of 30 by 16 dp.
		LayoutParams layoutParams3 = new LayoutParams(DensityUtil.dipToPixel(30f), DensityUtil.dipToPixel(16f));
		layoutParams3.addRule(RelativeLayout.RIGHT_OF, 2);
		layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams3.setMargins(DensityUtil.dipToPixel(10f), 0, 0, 0);
		addView(newView,layoutParams3);

		LayoutParams layoutParams4 = new LayoutParams(imageWidth, imageHeight);
		layoutParams4.addRule(ALIGN_PARENT_RIGHT, -1);
		layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams4.setMargins(imageMarginLeft, 0, 0, 0);
		addView(iconView, layoutParams4);

		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.LEFT_OF,4);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(hintView,layoutParams);
	}

	/**
	 * Maps message to the badge's state. "0" shows an empty dot at the normal size and "7" shows
	 * 7. "150" shows 99+ on the 99 background at countWidth99 by countHeight99, which default to
	 * 18 by 14 dp. "-3" hides the badge, and non-numeric text is shown as it is on the normal
	 * background.
	 */
	private void refreshCount(){
		Drawable background = countBackground;
		String text = "";
		// The cast only works because the constructor added countView with RelativeLayout params.
		// The size is reset to normal first because these params are reused on every call, so
		// going from 150 to 7 brings back the small size.
		LayoutParams layoutParams = (LayoutParams) countView.getLayoutParams();
		layoutParams.width = countWidth;
		layoutParams.height = countHeight;
		int visibility = View.VISIBLE;
		try {
			// Null, empty or non-integer text throws NumberFormatException here and is handled by
			// the catch below.
			int count = Integer.valueOf(message);
			if (count >= 0) {
				if (count == 0) {
					text = "";
				}else if (count > 99){
					text = "99+";
					background = countBackground99;
					layoutParams.width = countWidth99;
					layoutParams.height = countHeight99;
				}else{
					text = String.valueOf(count);
				}
			}else{
				visibility = View.GONE;
			}
		}catch (NumberFormatException e){
			// 非数字消息直接显示原文
			text = message;
		}

		countView.setText(text);
		countView.setVisibility(visibility);
		setBackgroundCompat(countView, background);
		countView.setLayoutParams(layoutParams);
	}

	private void readAttributes(Context context, AttributeSet attrs, int defStyle){
		// Each attribute is read by its position in the styleable int array, so every index must
		// follow that array's order. defStyle supplies fallback values.
		TypedArray typedArray = context.obtainStyledAttributes(attrs ,ctrip.android.resource.Styleable.CtripMessageInfoBarV2, defStyle, 0);
		if (typedArray != null) {
			leftDrawable = typedArray.getDrawable(0);
			// When a left drawable exists but no size is given, the size falls back to
			// WRAP_CONTENT (-2). With no drawable it is 0.
			drawableWidth = typedArray.getDimensionPixelSize(2, leftDrawable != null ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
			drawableHeight = typedArray.getDimensionPixelSize(3, leftDrawable != null ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
			drawablePadding = typedArray.getDimensionPixelSize(1, 0);

			text = typedArray.getString(4);
			textAppearance = typedArray.getResourceId(5, android.R.style.TextAppearance);

			countBackground = typedArray.getDrawable(8);
			if (countBackground == null) {
				// A missing count background falls back to the red point drawable, so the badge
				// always has a background. The 99+ drawable gets the same fallback below.
				countBackground = getResources().getDrawable(R.drawable.shape_message_red_point);
			}
			countWidth = typedArray.getDimensionPixelSize(6, DensityUtil.dipToPixel(8f));
			countHeight = typedArray.getDimensionPixelSize(7, DensityUtil.dipToPixel(8f));

			countBackground99 = typedArray.getDrawable(11);
			if (countBackground99 == null) {
				countBackground99 = getResources().getDrawable(R.drawable.shape_message_red_point_99);
			}
			countWidth99 = typedArray.getDimensionPixelSize(9, DensityUtil.dipToPixel(18f));
			countHeight99 = typedArray.getDimensionPixelSize(10, DensityUtil.dipToPixel(14f));

			countTextAppearance = typedArray.getResourceId(13, R.style.text_10_white);

			countMarginLeft = typedArray.getDimensionPixelSize(12, 0);

			hintText = typedArray.getString(14);
			hintTextAppearance = typedArray.getResourceId(15, android.R.style.TextAppearance);

			imageDrawable = typedArray.getDrawable(16);
			imageWidth = typedArray.getDimensionPixelSize(17, leftDrawable != null ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
			imageHeight = typedArray.getDimensionPixelSize(18, leftDrawable != null ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
			imageMarginLeft = typedArray.getDimensionPixelSize(19, 0);

			isNew = typedArray.getBoolean(20, false);

			typedArray.recycle();
		}
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	private void setBackgroundCompat(View view, Drawable drawable) {
		// setBackground exists from API 16 (JELLY_BEAN). Older devices use the deprecated
		// setBackgroundDrawable instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackground(drawable);
		} else {
			view.setBackgroundDrawable(drawable);
		}
	}

	private void setMessage(String message){
		this.message = message;
		refreshCount();
	}

	public void setHintText(String text){
		if (text != null) {
			hintView.setText(text);
		}
	}

	@Override
	public void setMessageCount(int count) {
		// The int becomes a decimal string, so calls made from here never reach the non-numeric
		// branch of refreshCount.
		setMessage("" + count);
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
		newView.setVisibility(this.isNew ? View.VISIBLE : View.GONE);
	}

}
