/*
 * Builds a title bar with a centred title, an optional left back button and an optional right
 * action button, set up from XML attributes or from setters. The constructor reads attributes into
 * fields, then setupChildViews builds the children from those fields. Later setters change the
 * same fields (rightButton, rightButtonBackground, rightButtonWidth and rightButtonHeight), so the
 * order of calls decides what a later setter sees. Each child gets a fixed id and uses the bar as
 * its click listener; onClick switches on that id, logs an action code and forwards the tap to the
 * TitleViewListener. Title text and right button text drop to a smaller style when the measured
 * text would not fit.
 */
package ctrip.base.logical.component.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.resource.Styleable;
import ctrip.android.unicom.R;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.map.CtripBaseMapActivity;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

public class CtripTitleView extends RelativeLayout implements View.OnClickListener
{
	/**
	 * Fixed ids let onClick tell the children apart. Any view installed as the right button is
	 * given ID_BTN_RIGHT, so it reaches the same branch.
	 */
	private static final int	ID_BTN_LEFT	= 4097;
	private static final int	ID_TV_TITLE	= 4098;
	private static final int	ID_BTN_RIGHT= 4099;
	private boolean				backgroundEnabled;
	private String				leftButtonText;
	private Drawable			leftButtonIcon;
	private TextView			titleView;
	private Drawable			leftButtonBackground;
	private boolean				hasLeftButton;
	private View				leftButton;
	private boolean				rightButtonFramed;
	private String				rightButtonText;
	private Drawable			rightButtonIcon;
	private View				rightButton;
	private TitleViewListener	clickListener;
	private int					leftIconWidth;
	private int					leftIconHeight;
	private String				title;
	private Drawable			rightButtonBackground;
	/**
	 * Holds a pixel size or a LayoutParams constant. From attributes it is the icon size (default
	 * 22 dp). Once a framed icon or a text button is built, it is overwritten with that button's
	 * 55 dp width and MATCH_PARENT height, so later setters size new buttons from whichever value
	 * was set last.
	 */
	private int					rightButtonWidth;
	private int					rightButtonHeight;
	private int					rightButtonPadding;
	private int					buttonTextAppearance;
	private int					titleTextAppearance;
	/**
	 * Set in setupChildViews to the screen width minus 70 dp on each side; setTitleText compares
	 * measured text against it.
	 */
	private int					titleMaxWidth;
	private boolean 			finishOnBack;//返回时是否按默认finish当前activity

	public CtripTitleView(Context context)
	{
		this(context, null);
	}

	/**
	 * Attribute reading must come before setupChildViews, because every child view is built from
	 * the fields it fills.
	 */
	public CtripTitleView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		readAttributes(context, attrs);
		setupChildViews(context);
	}

	/**
	 * The bar is titlePreferredHeight high where its layout wraps its height: the left button
	 * fills the bar's height, so a wrapped bar would otherwise take all the height it is offered.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(
					getResources().getDimensionPixelSize(R.dimen.titlePreferredHeight), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	/**
	 * 模拟Back键事件，交由当前Activity处理返回
	 */
	private void sendBackKeyEvent() {
		// The back key goes only to an Activity context; with any other context a left tap does
		// nothing beyond the listener call.
		Context con = getContext();
		if (con instanceof CtripBaseMapActivity) {
			KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
					KeyEvent.KEYCODE_BACK);
			((CtripBaseMapActivity) con).onKeyDown(KeyEvent.KEYCODE_BACK,
					keyEvent);
		}else if (con instanceof CtripBaseActivityV2) {
			KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
					KeyEvent.KEYCODE_BACK);
			((CtripBaseActivityV2) con).onKeyDown(KeyEvent.KEYCODE_BACK,
					keyEvent);
		}else if (con instanceof Activity) {
			KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
					KeyEvent.KEYCODE_BACK);
			((Activity) con).onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent);
		}
	}

	/**
	 * The numeric indices are positions in the Styleable.CtripTitleView array, so they must stay
	 * in step with that array's order.
	 */
	private void readAttributes(Context context, AttributeSet attrs)
	{
		if (attrs != null)
		{
			TypedArray res = context.obtainStyledAttributes(attrs,
					Styleable.CtripTitleView);
			this.title = res.getString(0);
			this.titleTextAppearance = res.getResourceId(1, R.style.text_18_ffffff);
			// The left button defaults to present; its icon and background are loaded only when it
			// is.
			this.hasLeftButton = res.getBoolean(2, true);
			if (this.hasLeftButton)
			{
				this.leftButtonText = res.getString(5);
				this.leftIconWidth = res.getDimensionPixelSize(7, 0);
				this.leftIconHeight = res.getDimensionPixelSize(8, 0);
				this.leftButtonIcon = res.getDrawable(6);
				if (this.leftButtonIcon == null)
					this.leftButtonIcon = getResources().getDrawable(R.drawable.btn_back_arrow);
				this.leftButtonBackground = getResources().getDrawable(
						R.drawable.btn_title_left_bg_selector);
			}
			this.rightButtonFramed = res.getBoolean(3, false);
			this.rightButtonText = res.getString(10);
			this.rightButtonIcon = res.getDrawable(11);
			// The 22 dp default is used for both width and height when the attributes give no
			// size.
			int i = DensityUtil.dipToPixel(context.getResources().getDisplayMetrics(), 22.0F);
			this.rightButtonWidth = res.getDimensionPixelSize(13, i);
			this.rightButtonHeight = res.getDimensionPixelSize(14, i);
			this.rightButtonPadding = res.getDimensionPixelSize(16, 0);
			// -1 marks that no button text appearance was given; the left and right button code
			// then falls back to the 14 style (or 12 style for a wide right text).
			this.buttonTextAppearance = res.getResourceId(12, -1);
			this.rightButtonBackground = res.getDrawable(15);
			this.backgroundEnabled = res.getBoolean(17, true);
			this.finishOnBack = res.getBoolean(18, true);
			res.recycle();
			// A background set in XML is kept; only a bar without one gets the title bar picture.
			if (getBackground() == null)
			{
				setBackgroundResource(R.drawable.pic_titlebar);
			}
		}
		else
		{
			// Without attributes, the right button size falls back to wrap_content and no
			// text appearance is set (-1 means use the built-in style).
			this.backgroundEnabled = false;
			// hasLeftButton and finishOnBack keep their field default of false here, so a bar
			// built without attributes has no left button. rightButtonIcon also stays null, so a
			// right button appears only through the setters.
			setBackgroundResource(R.drawable.pic_titlebar);
			this.title = null;
			this.titleTextAppearance = R.style.text_18_ffffff;
			this.leftButtonText = null;
			this.leftButtonBackground = getResources().getDrawable(R.drawable.btn_title_left_bg_selector);
			this.rightButtonText = null;
			this.rightButtonBackground =  getResources().getDrawable(R.drawable.btn_title_right_bg_selector);
			this.rightButtonWidth = LayoutParams.WRAP_CONTENT;
			this.rightButtonHeight = LayoutParams.WRAP_CONTENT;
			this.buttonTextAppearance = -1;
		}
	}
	
	/**
	 * 判断字符串是不是过长
	 */
	private boolean isTextTooWide(String text,TextView v,int maxWidth){
        // Measures with the view's current paint only, so the result depends on the text
        // appearance applied just before. Padding and compound drawables are not counted, and a
        // width equal to maxWidth counts as too wide.
        int width = (int)(v.getPaint().measureText(text.toString())) ;
        if(width >= maxWidth){
        	return true;
        }else{
        	return false;
        }
	}

	private void setTitleButtonDrawable(Drawable drawable)
	{
		// Only TextView and ImageView right buttons take the drawable; a framed FrameLayout or a
		// bare icon View is left unchanged. A TextView gets it as its left compound drawable, with
		// the stored background re-applied. An ImageView keeps any background it already has.
		if ((this.rightButton instanceof TextView))
		{
			TextView textView = (TextView) this.rightButton;
			textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			if (this.rightButtonBackground != null)
				textView.setBackgroundDrawable(this.rightButtonBackground);
		}
		else if ((this.rightButton instanceof ImageView))
		{
			ImageView imageView = (ImageView) this.rightButton;
			imageView.setImageDrawable(drawable);
			if ((this.rightButtonBackground != null) && (imageView.getBackground() == null)) {
				imageView.setBackgroundDrawable(this.rightButtonBackground);
			}
		}
	}

	private void setupChildViews(Context context)
	{
		// Holds the left button width; both left button forms set it to 55 dp.
		int i = LayoutParams.WRAP_CONTENT;
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		TextView titleView = new TextView(context);
		titleView.setId(ID_TV_TITLE);
		titleView.setGravity(Gravity.CENTER);
		titleView.setEllipsize(TruncateAt.END);
		titleView.setTextAppearance(context, titleTextAppearance);
		titleView.setClickable(false);
		// Example: if the screen is 1080 px wide and dipToPixel gives 210 for 70 dp, the title
		// width is 1080 - 2*210 = 660 px.
		titleMaxWidth = displayMetrics.widthPixels - 2 * DensityUtil.dipToPixel(displayMetrics, 70.0F);
		LayoutParams titleParams = new LayoutParams(titleMaxWidth, LayoutParams.WRAP_CONTENT);
		titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		addView(titleView, titleParams);
		this.titleView = titleView;
		// Applying a preset title goes through setTitleText, so a long preset title can change the
		// style and gravity chosen above.
		if (!StringUtil.emptyOrNull(this.title)) {
			setTitleText(this.title);
		}
		if (this.hasLeftButton)
		{
			// The left text decides the button's form. Without text it is the arrow icon in a 22
			// dp square, centred in a frame carrying the left background. With text it is a
			// single-line, ellipsized TextView.
			if (TextUtils.isEmpty(this.leftButtonText))
			{
				// 无文字时，左按钮为带背景的返回箭头图标
				View iconView = new View(context);
				if (this.leftButtonIcon == null) {
					this.leftButtonIcon = getResources().getDrawable(R.drawable.btn_back_arrow);
				}
				iconView.setBackgroundDrawable(this.leftButtonIcon);
				int iconSize = DensityUtil.dipToPixel(displayMetrics, 22.0F);
				FrameLayout frameLayout = new FrameLayout(context);
				if (this.leftButtonBackground == null) {
					this.leftButtonBackground = getResources().getDrawable(R.drawable.btn_title_left_bg_selector);
				}
				frameLayout.setBackgroundDrawable(this.leftButtonBackground);
				FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
				iconParams.gravity = Gravity.CENTER;
				frameLayout.addView(iconView, iconParams);
				i = DensityUtil.dipToPixel(displayMetrics, 55.0F);
				this.leftButton = frameLayout;
			}
			else
			{
				TextView textView = new TextView(context);
				textView.setId(ID_BTN_LEFT);
				textView.setGravity(Gravity.CENTER);
				textView.setSingleLine(true);
				textView.setEllipsize(TruncateAt.END);
				textView.setText(this.leftButtonText);
				if (buttonTextAppearance != -1)
					textView.setTextAppearance(context, buttonTextAppearance);
				else
					textView.setTextAppearance(context, R.style.text_14_ffffff);
				if (this.leftButtonBackground == null)
					this.leftButtonBackground = context.getResources().getDrawable(R.drawable.btn_title_left_bg_selector);
				textView.setBackgroundDrawable(this.leftButtonBackground);
				i = DensityUtil.dipToPixel(displayMetrics, 55.0F);
				this.leftButton = textView;
			}
		}
		else
		{
			this.leftButton = null;
		}
		if (this.leftButton != null)
		{
			this.leftButton.setId(ID_BTN_LEFT);
			this.leftButton.setClickable(true);
			this.leftButton.setOnClickListener(this);
			// The left button fills the bar's height from the top-left corner. The title is
			// centred on the parent on its own, so the button does not push it aside.
			LayoutParams leftParams = new LayoutParams(i, LayoutParams.MATCH_PARENT);
			leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			leftParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			addView(this.leftButton, leftParams);
		}
		int rightMargin = 0;
		// The right icon is used only when there is no right text; text wins when both are given.
		if ((TextUtils.isEmpty(this.rightButtonText)) && (this.rightButtonIcon != null))
		{
			View iconView = new View(context);
			iconView.setBackgroundDrawable(this.rightButtonIcon);
			if (this.rightButtonFramed)
			{
				// 图标放入带背景的容器中，容器占满标题栏高度
				int iconHeight = this.rightButtonHeight;
				int iconWidth = this.rightButtonWidth;
				FrameLayout frameLayout = new FrameLayout(context);
				if (this.rightButtonBackground == null) {
					this.rightButtonBackground = getResources().getDrawable(R.drawable.btn_title_right_bg_selector);
				}
				frameLayout.setBackgroundDrawable(this.rightButtonBackground);
				FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconWidth, iconHeight);
				iconParams.gravity = Gravity.CENTER;
				frameLayout.addView(iconView, iconParams);
				this.rightButtonWidth = DensityUtil.dipToPixel(displayMetrics, 55.0F);
				this.rightButtonHeight = LayoutParams.MATCH_PARENT;
				this.rightButton = frameLayout;
			}
			else
			{
				// An unframed icon keeps the attribute size and sits 15 dp in from the right edge.
				rightMargin = DensityUtil.dipToPixel(displayMetrics, 15.0F);
				this.rightButton = iconView;
			}
		}
		else if (!TextUtils.isEmpty(this.rightButtonText))
		{
			// setTitleButtonText creates, sizes and adds the right button itself when none exists
			// yet.
			setTitleButtonText(this.rightButtonText);
		}
		// The getParent() check skips a button that setTitleButtonText has already added, so it is
		// not added twice.
		if ((this.rightButton != null) && (this.rightButton.getParent() == null))
		{
			this.rightButton.setId(ID_BTN_RIGHT);
			this.rightButton.setClickable(true);
			this.rightButton.setOnClickListener(this);
			LayoutParams rightParams = new LayoutParams(this.rightButtonWidth, this.rightButtonHeight);
			rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			rightParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			rightParams.rightMargin = rightMargin;
			addView(this.rightButton, rightParams);
		}
	}
	
	/**
	 * width and height are dp values converted to pixels. Any current right button is removed
	 * first and its listener detached. setOnClickListener also makes the new view clickable.
	 * Passing null just removes the current button.
	 */
	public void setRightButtonView(View btnView, final float width, final float height)
	{
		if (this.rightButton != null)
		{
			this.rightButton.setOnClickListener(null);
			removeView(this.rightButton);
			this.rightButton = null;
		}
		if (btnView != null)
		{
			int relativeWidth = DensityUtil.dipToPixel(this.getResources().getDisplayMetrics(), width);
			int relativeHeight = DensityUtil.dipToPixel(this.getResources().getDisplayMetrics(), height);
			LayoutParams layoutParams = new LayoutParams(relativeWidth,relativeHeight);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			addView(btnView, layoutParams);
			btnView.setId(ID_BTN_RIGHT);
			btnView.setOnClickListener(this);
			this.rightButton = btnView;
		}
	}

	/**
	 * Requires an existing right button. A fade animation is set only when animated is true and
	 * the visibility actually changes. Hiding uses GONE, which does not move the centred title.
	 */
	public void setRightButtonVisibleAnimated(boolean isVisible, boolean animated)
	{
		if (isVisible)
		{
			if ((this.rightButton.getVisibility() != View.VISIBLE) && animated) {
				this.rightButton.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
			}
			this.rightButton.setVisibility(View.VISIBLE);
		}
		else
		{
			if ((this.rightButton.getVisibility() == View.VISIBLE) && animated) {
				this.rightButton.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out));
			}
			this.rightButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Applies only when the right button is a TextView; other views are left as they are.
	 */
	public void applyRightButtonTextColor()
	{
		if ((this.rightButton != null) && ((this.rightButton instanceof TextView))) {
			((TextView)this.rightButton).setTextColor(getResources().getColor(R.color.hotel_btn_comm_text_selector));
		}
	}

	@Override
	public void onClick(View view) {
		// A left tap logs, calls the listener, and then, when finishOnBack is true, sends the back
		// key, so the listener runs before the activity handles back. A right tap logs and
		// forwards. Other ids are ignored.
		switch (view.getId()) {
		case ID_BTN_LEFT:
            CtripActionLogUtil.logCode("c_back");
			if (this.clickListener != null)
				this.clickListener.onLogoClick(view);
			if (finishOnBack){
				sendBackKeyEvent();
			}
			break;
		case ID_TV_TITLE:
			if (this.clickListener != null)
				this.clickListener.onTitleClick(view);
			break;
		case ID_BTN_RIGHT:
            CtripActionLogUtil.logCode("c_finish");
			if (this.clickListener != null)
				this.clickListener.onButtonClick(view);
			break;
		default:
		}
	}

	/**
	 * Does nothing when the bar was built without a left button.
	 */
	public void setLeftButtonVisible(int visibility)
	{
		if (this.leftButton != null) {
			this.leftButton.setVisibility(visibility);
		}
	}

	public void setOnTitleClickListener(TitleViewListener listener)
	{
		this.clickListener = listener;
	}
	
	//设置右侧按钮视图
	public void setTitleBtnView(View view) {
		// Delegates with a size of zero dp for both width and height.
		setRightButtonView(view,0,0);
	}

	public void setTitleButtonBackground(int resid)
	{
		// A resource id of 0 clears the right button background.
		if (resid != 0) {
			setTitleButtonBackground(getResources().getDrawable(resid));
		} else {
			setTitleButtonBackground((Drawable) null);
		}
	}

	public void setTitleButtonBackground(Drawable drawable)
	{
		// Only TextView and ImageView right buttons are restyled; a framed icon or another view is
		// ignored.
		if (((this.rightButton instanceof TextView)) || ((this.rightButton instanceof ImageView)))
		{
			if (this.rightButtonBackground != null)
			{
				// Clearing the callback stops the old drawable from referring back to the view.
				this.rightButtonBackground.setCallback(null);
				this.rightButtonBackground = null;
			}
			this.rightButtonBackground = drawable;
			this.rightButton.setBackgroundDrawable(drawable);
			if (drawable != null)
			{
				// Pins the button to the width it was already measured at, so the new background's
				// size does not resize it. Before the first measure the width is 0, and the layout
				// params are left alone.
				int measuredWidth = this.rightButton.getMeasuredWidth();
				if (measuredWidth > 0)
				{
					LayoutParams layoutParams = (LayoutParams) this.rightButton.getLayoutParams();
					layoutParams.width = measuredWidth;
					this.rightButton.setLayoutParams(layoutParams);
				}
			}
		}
	}

	public void setTitleButtonDrawable(int resId) {
		if (resId != 0)
			setTitleButtonDrawable(getResources().getDrawable(resId));
		else {
			setTitleButtonDrawable(null);
		}
	}
	
	/**
	 * Requires an existing right button.
	 */
	public void setTitleButtonEnable(boolean enabled)
	{
		this.rightButton.setEnabled(enabled);
	}
	
	/**
	 * 如果右按钮为空，初始化一个图片按钮
	 * @param imageId
	 */
	public void setTitleButtonIfRightBtnNull(int imageId){
		// Builds a button only when none exists or the current one is detached. An attached button
		// keeps its look, and imageId is ignored. The width comes from rightButtonWidth at call
		// time, for example WRAP_CONTENT on a bar built without attributes.
		if ((this.rightButton == null) || (this.rightButton.getParent() == null))
		{
			this.rightButton = new TextView(getContext());
			this.rightButton.setId(ID_BTN_RIGHT);
			this.rightButton.setClickable(true);
			this.rightButton.setOnClickListener(this);
			LayoutParams layoutParams = new LayoutParams(this.rightButtonWidth, LayoutParams.MATCH_PARENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			addView(this.rightButton, layoutParams);
			((TextView)this.rightButton).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(imageId), null, null, null);
			if (this.rightButtonBackground != null)
				((TextView)this.rightButton).setBackgroundDrawable(this.rightButtonBackground);
		}
	
	}

	public void setTitleButtonText(int resId)
	{
		if (resId != 0) {
			setTitleButtonText(getResources().getString(resId));
		} else {
			setTitleButtonText(null);
		}
	}

	public void setTitleButtonText(CharSequence text)
	{
		// Null or empty text is ignored, so setTitleButtonText(0) changes nothing.
		if ((text == null) || (text.length() == 0)) {
			return;
		}
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// With no right button, creates a single-line TextView that is 55 dp wide and fills the
		// bar's height, with rightButtonPadding on both sides.
		if (this.rightButton == null)
		{
			TextView newButton = new TextView(getContext());
            newButton.setGravity(Gravity.CENTER);
			newButton.setPadding(this.rightButtonPadding, 0, this.rightButtonPadding, 0);
            newButton.setSingleLine(true);
            newButton.setEllipsize(TruncateAt.END);
			newButton.setId(ID_BTN_RIGHT);
			newButton.setTextColor(getResources().getColorStateList(R.color.title_btn_comm_text_selector));
			newButton.setClickable(true);
			this.rightButton = newButton;
			this.rightButtonWidth = DensityUtil.dipToPixel(displayMetrics, 55F);
			this.rightButtonHeight = LayoutParams.MATCH_PARENT;
			this.rightButton.setOnClickListener(this);
			LayoutParams buttonParams = new LayoutParams(rightButtonWidth,rightButtonHeight);
			buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			buttonParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			addView(this.rightButton, buttonParams);
		}
		// A right button that is not a TextView, such as a framed icon or a view from
		// setRightButtonView, gets no text.
		if ((this.rightButton instanceof TextView))
		{
			TextView textView = (TextView)this.rightButton;
			textView.setIncludeFontPadding(false);
			
			// Example: with no appearance given, the 14 style is tried first. If dipToPixel gives
			// 165 px for 55 dp and the text measures 170 px, the button switches to the 12 style.
			if(buttonTextAppearance==-1){
				textView.setTextAppearance(getContext(), R.style.text_14_ffffff);
				if (isTextTooWide(text.toString(), textView, rightButtonWidth)) {
					textView.setTextAppearance(getContext(), R.style.text_12_ffffff);
				}
			}else{
				textView.setTextAppearance(getContext(), buttonTextAppearance);
			}
			textView.setText(text);
			// The listener and background are cleared and then set again, so the button ends with
			// the bar as its listener and the stored background.
			textView.setOnClickListener(null);
			textView.setBackgroundDrawable(null);
			textView.setOnClickListener(this);
			// The default background is loaded only when none is stored, and only then is the
			// button reset to 55 dp by MATCH_PARENT. With a stored background, the current size is
			// kept.
			if (rightButtonBackground == null) {
				this.rightButtonBackground = getResources().getDrawable(R.drawable.btn_title_right_bg_selector);
				this.rightButtonWidth = DensityUtil.dipToPixel(displayMetrics, 55F);
				this.rightButtonHeight = LayoutParams.MATCH_PARENT;
				LayoutParams layoutParams = (LayoutParams)textView.getLayoutParams();
				layoutParams.width = this.rightButtonWidth;
				layoutParams.height = this.rightButtonHeight;
				textView.setLayoutParams(layoutParams);
			}
			textView.setBackgroundDrawable(this.rightButtonBackground);
		}
	}

	public void setTitleButtonVisibility(int visible) {
		if (rightButton != null) {
			rightButton.setVisibility(visible);
		}
	}

	public void setTitleButtonVisible(boolean visible) {
		setRightButtonVisibleAnimated(visible, false);
	}

	public void setTitleLeftButtonText(int resId) {
		if (resId != 0)
			setTitleLeftButtonText(getResources().getString(resId));
		else {
			setTitleLeftButtonText(null);
		}
	}

	public void setTitleLeftButtonText(CharSequence text) {
		// Only a left button created with text is a TextView; the icon form ignores this call.
		if ((this.leftButton instanceof TextView)) {
			TextView textView = (TextView) this.leftButton;
			textView.setText(text);
			// Empty text removes the listener and background. The view stays clickable, but taps
			// reach no handler until non-empty text re-attaches the bar as its listener.
			if ((text == null) || (text.length() == 0)) {
				textView.setOnClickListener(null);
				textView.setBackgroundDrawable(null);
			} else {
				textView.setOnClickListener(this);
				if (this.rightButtonBackground != null)
						textView.setBackgroundDrawable(this.rightButtonBackground);
			}
		}
	}

	public void setTitleText(int resid)
	{
		if (resid != 0) {
			setTitleText(getResources().getString(resid));
		} else {
			setTitleText(null);
		}
	}

	/**
	 * Null is ignored. The first measurement uses whatever appearance the title has now. Example:
	 * with titleMaxWidth 660 px, text measuring 700 px switches to the 14 style. If it then
	 * measures 600 px it stays centred; if it still measures 660 px or more it is left-aligned and
	 * ellipsized at the end.
	 */
	public void setTitleText(CharSequence text) {
		if (text != null) {
			if (isTextTooWide(text.toString(), titleView, titleMaxWidth)) {
				titleView.setTextAppearance(getContext(), R.style.text_14_ffffff);
				if (isTextTooWide(text.toString(), titleView, titleMaxWidth)) {
					titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				}else{
					titleView.setGravity(Gravity.CENTER);
				}
			} else {
				titleView.setTextAppearance(getContext(), R.style.text_18_ffffff);
				titleView.setGravity(Gravity.CENTER);
			}
			this.titleView.setText(text);
		}
	}
	
    /**
     * A value of 0 or less is ignored. A value of 1 forces a single line; a higher value allows up
     * to that many lines. Every accepted value ellipsizes at the end.
     */
    public void setTitleTextMultiLine(int multiLine) {
        if (multiLine <= 0 || titleView == null)
            return;
        
        if (multiLine > 1)
        {
            titleView.setSingleLine(false);
            titleView.setMaxLines(multiLine);
        }
        else
        {
            titleView.setSingleLine(true);
        }
        
        titleView.setEllipsize(TruncateAt.END);
    }
    
	/**
	 * Adds the view as another child, centred in the bar; the built-in title view is neither
	 * removed nor hidden.
	 */
	public void setTitleView(View view)
	{
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		addView(view, layoutParams);
	}
}
