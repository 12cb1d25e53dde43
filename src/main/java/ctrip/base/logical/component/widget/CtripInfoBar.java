/*
 * A horizontal row with a label text view on the left and a value text view on the right, built in
 * initChildViews and then configured from XML attributes in loadAttributes. Setters change the
 * texts, styles, widths or weights, the label icon, a required marker and a right-hand arrow on
 * the value. The date methods turn a Calendar into either a label/value pair or a single two-line
 * label with styled spans. They use the labelStyle and valueStyle fields rather than the styles
 * applied by setLabelStyle or setValueStyle. Most setters use the child views without a null
 * check, so they must be created first, which the constructor's order ensures.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import ctrip.android.res.Styleable;
import ctrip.android.unicom.R;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 左侧label、右侧value的信息条控件
 * 
 */

public class CtripInfoBar extends LinearLayout {
	/**
	 * Styles for the date texts only; XML can override them, and they are read at the end of
	 * loadAttributes.
	 */
	private int valueStyle=R.style.text_12_666666;
	private int labelStyle=R.style.text_20_333333_b;
	protected CtripTextView valueText;
	
	/**
	 * Label icon and its pixel size, kept so setLabelTextRequired can put the icon back after the
	 * required marker is cleared.
	 */
	private Drawable iconDrawable;
	private int iconWidth = 0;
	private int iconHeight = 0;
	/**
	 * Read from XML in loadAttributes and applied by the constructor afterwards; both default to
	 * true.
	 */
	private boolean clickableEnabled = true;
	private boolean focusableEnabled = true;
	protected CtripTextView labelText;
	/**
	 * drawablePadding is the gap between the label icon and its text; arrowType selects the value
	 * arrow (0, 1 or 2), and any other value leaves the arrow drawable null.
	 */
	protected int drawablePadding,defaultLabelStyle,defaultValueStyle,defaultHintColor,arrowType;

	private SpannableString buildFreetripDateText(Calendar calendar) {
		// Calendar months count from 0, hence the +1.
		String freetripDateLabelString = String.format("%d月%d日", new Object[]{Integer.valueOf(calendar.get(Calendar.MONTH) + 1), Integer.valueOf(calendar.get(Calendar.DATE))});
		// %04d pads the year to four digits.
		String yearMonthDayString = String.format("%04d年", new Object[]{Integer.valueOf(calendar.get(Calendar.YEAR))});
		String periodDate =DateUtil.formatCalendar(calendar, Calendar.DAY_OF_YEAR);
		String periodDateW = DateUtil.getDayLabel(periodDate);
		String periodDateS = DateUtil.getDayLabel(periodDate);
		// Day-text fallback: periodDateS, else periodDateW, else the week name from the calendar.
		if(StringUtil.isEmpty(periodDateS)){ //如果periodDateS为空
			if(!StringUtil.isEmpty(periodDateW)){//如果periodDateW不为空
				periodDateS=periodDateW;
			}
			else
			{
				periodDateS=DateUtil.getWeekName(calendar);
			}
		}
		
		// The result has two lines: month-day, then year, a space and the chosen day text.
		SpannableString dateString = new SpannableString(freetripDateLabelString + "\n" + yearMonthDayString + " " + periodDateS);
		// labelStyle covers only the month-day part; the
		// newline onward gets valueStyle.
		dateString.setSpan(new TextAppearanceSpan(this.getContext(), labelStyle), 0,
				freetripDateLabelString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		dateString.setSpan(new TextAppearanceSpan(this.getContext(), valueStyle),
				freetripDateLabelString.length(), dateString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return dateString;
	}
	
	/**
	 * Builds a two-line label with styled spans. Without a day label for the date, line one is
	 * month-day and line two is year plus the day label or week name; with one, the day label
	 * comes first and the full year-month-day follows.
	 */
	private SpannableString buildDateSpannable(Calendar calendar) {
		StringBuffer buffer = new StringBuffer();
		String dateString;
		int dateStartIdx = 0;
		
		boolean buildPeriod = false;
		int periodStartIdx = 0;
		
		String periodDate = DateUtil.formatCalendar(calendar, Calendar.DAY_OF_YEAR);
		String periodDateW = DateUtil.getDayLabel(periodDate);
		if (TextUtils.isEmpty(periodDateW)) {
			dateString = String.format("%d月%d日\n%04d年",
					calendar.get(Calendar.MONTH) + 1,
					calendar.get(Calendar.DATE),
					calendar.get(Calendar.YEAR));
			
			// Label style ends just after 日; for a four-character month-day part this gives
			// dateStartIdx 4, so the newline and year onward take valueStyle.
			dateStartIdx = dateString.indexOf("日") + 1;
			buffer.append(dateString).append(" ");
			
			String periodDateS = DateUtil.getDayLabel(periodDate);
			if (TextUtils.isEmpty(periodDateS)) {
				buffer.append(DateUtil.getWeekName(calendar));
			} else {
				buildPeriod = true;
				// Recorded so the day label gets its own valueStyle span starting here.
				periodStartIdx = buffer.length();
				buffer.append(periodDateS);
			}
			
		} else {
			buffer.append(periodDateW).append("\n");
			// Only the day label takes labelStyle; the newline and date line take valueStyle.
			dateStartIdx = periodDateW.length();
			
			buffer.append(String.format("%04d年 %d月%d日",
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH) + 1,
					calendar.get(Calendar.DATE)));
		}
		
		dateString = buffer.toString();
		SpannableString spannable = new SpannableString(dateString);
		spannable.setSpan(new TextAppearanceSpan(getContext(), labelStyle), 0, dateStartIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Both paths apply valueStyle from dateStartIdx to the end; the period case uses two spans
		// split at periodStartIdx.
		if (buildPeriod) {
			spannable.setSpan(new TextAppearanceSpan(getContext(), valueStyle), dateStartIdx, periodStartIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new TextAppearanceSpan(getContext(), valueStyle), periodStartIdx, buffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			spannable.setSpan(new TextAppearanceSpan(getContext(), valueStyle), dateStartIdx, buffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		return spannable;
	}
	
	/**
	 * Splits a date across both views: the label shows the day label when one exists, else
	 * month-day; the value shows the full year-month-day in the first case, or the year and a day
	 * text in the second.
	 */
	private void setLongDate(Calendar calendar) {
		// The date style fields are reapplied first, replacing whatever setLabelStyle or
		// setValueStyle set.
		labelText.setTextAppearance(this.getContext(), labelStyle);
		valueText.setTextAppearance(this.getContext(), valueStyle);

		SpannableStringBuilder builder = new SpannableStringBuilder();
		String periodDate =DateUtil.formatCalendar(calendar, Calendar.DAY_OF_YEAR);
		String periodDateW = DateUtil.getDayLabel(periodDate);
		
		if (TextUtils.isEmpty(periodDateW)) {
			String label = String.format("%d月%d日", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
			labelText.setText(label);

			builder.append(String.format("%04d年", calendar.get(Calendar.YEAR))).append(" ");

			String periodDateS = DateUtil.getDayLabel(periodDate);
			if (TextUtils.isEmpty(periodDateS)) {
				builder.append(DateUtil.getWeekName(calendar));
			} else {
				// The span covers only the appended day label, from its start offset to the end of
				// the builder.
				int length = builder.length();
				builder.append(periodDateS);
				builder.setSpan(new TextAppearanceSpan(this.getContext(), valueStyle), length, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			valueText.setText(builder);
		} else {
			labelText.setText(periodDateW);
			valueText.setText(String.format("%04d年 %d月%d日", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
					calendar.get(Calendar.DATE)));
		}
	}
	
	/**
	 * 与setLongDate相同，仅日期标签的取值方式不同
	 * @param calendar
	 */
	private void setLongDateWithFive(Calendar calendar) {
		labelText.setTextAppearance(this.getContext(), labelStyle);
		valueText.setTextAppearance(this.getContext(), valueStyle);

		SpannableStringBuilder builder = new SpannableStringBuilder();
		String periodDate =DateUtil.formatCalendar(calendar, Calendar.DAY_OF_YEAR);
		String periodDateW = DateUtil.getDayLabel(periodDate);
		
		if (TextUtils.isEmpty(periodDateW)) {
			String label = String.format("%d月%d日", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
			labelText.setText(label);

			builder.append(String.format("%04d年", calendar.get(Calendar.YEAR))).append(" ");

			String periodDateS = DateUtil.getDayLabel(periodDate);
			if (TextUtils.isEmpty(periodDateS)) {
				builder.append(DateUtil.getWeekName(calendar));
			} else {
				int length = builder.length();
				builder.append(periodDateS);
				builder.setSpan(new TextAppearanceSpan(this.getContext(), valueStyle), length, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			valueText.setText(builder);
		} else {
			labelText.setText(periodDateW);
			valueText.setText(String.format("%04d年 %d月%d日", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
					calendar.get(Calendar.DATE)));
		}
	}
	
	/**
	 * 使用代码初始化CtripInfoBar
	 * 
	 * @param context
	 */
	public CtripInfoBar(Context context) {
		this(context, null);
	}

	/**
	 * 使用xml布局文件初始化CtripInfoBar
	 * 
	 * @param context
	 * @param attrs
	 */
	public CtripInfoBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 使用xml布局文件初始化CtripInfoBar
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public CtripInfoBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER_VERTICAL);
		defaultLabelStyle = R.style.text_15_black;
		defaultValueStyle = R.style.text_15_black;
		defaultHintColor = R.color.ui_edit_hint;
		// Child views are created before attributes are loaded, because the attribute setters
		// write to labelText and valueText.
		initChildViews();
		loadAttributes(context, attrs, defStyle);
		// clickableEnabled and focusableEnabled are applied only after loadAttributes has read
		// them from XML.
		this.setEnabled(true);
		this.setClickable(clickableEnabled);
		this.setFocusable(focusableEnabled);
	}
	

	/**
	 * 初始化CtripInfoBar中的布局控件
	 */
	protected void initChildViews() {
		this.setGravity(Gravity.CENTER_VERTICAL);
		// Width 0 with weight 1 lets the label take all the width the value does not need.
		LinearLayout.LayoutParams params_label = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		labelText = new CtripTextView(this.getContext());
		labelText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		this.addView(labelText, params_label);
		LinearLayout.LayoutParams params_data = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		valueText = new CtripTextView(this.getContext());
		valueText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		// Adds 3.4 pixels between lines with the multiplier left at 1.
		valueText.setLineSpacing(3.4f, 1);
		this.addView(valueText, params_data);
	}
	
	/**
	 * @param labelWeight
	 * @param valueWeight
	 */
	public void setWeights(float labelWeight,float valueWeight){
		// Both views get width 0, so the row width is split in proportion to the weights: weights
		// 1 and 2 give the label one third.
		LinearLayout.LayoutParams params_label = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, labelWeight);
		labelText.setLayoutParams(params_label);
		LinearLayout.LayoutParams params_data = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, valueWeight);
		valueText.setLayoutParams(params_data);
	}
	
	public void setLayoutWeights(float labelWeight, float valueWeight) {
		setWeights(labelWeight, valueWeight);
	}

	public void setLabelValueWeights(float labelWeight, float valueWeight) {
		setWeights(labelWeight, valueWeight);
	}

	public void setDate(int type, Calendar calendar) {
		setDateByType(type, calendar);
	}

	public void setDateByType(int type, Calendar calendar){
		// Type 2 puts the whole date in the label and clears the value; type 3 uses
		// setLongDateWithFive; any other type, such as the 1 used by setDateText, uses
		// setLongDate.
		switch (type) {
		case 2:
			labelText.setText(buildDateSpannable(calendar));
			valueText.setText("");
			break;

		case 3:
			setLongDateWithFive(calendar);
			break;
		default:
			setLongDate(calendar);
			break;
		}
	}
	
	/**
	 * 加载XML布局中描述CtripInfoBar的属性
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public void loadAttributes(Context context, AttributeSet attrs, int defStyle) {
		// Attributes are read by index; the TypedArray is recycled at the end, so no value may be
		// read from it afterwards.
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.CtripInfoBar, defStyle,R.style.CtripInfoBar);
		if (a != null) {
			// drawablePadding and the icon size are read before setLabelIcon, which applies them.
			drawablePadding = a.getDimensionPixelSize(7, 0);
			iconDrawable = a.getDrawable(6);
			iconWidth = a.getDimensionPixelSize(15,0);
			iconHeight = a.getDimensionPixelSize(16,0);
			clickableEnabled = a.getBoolean(10, true);
			focusableEnabled = a.getBoolean(9, true);
			setLabelIcon(iconDrawable,iconWidth,iconHeight);
			setLabelTextRequired(a.getString(0),a.getBoolean(12, false));
			setLabelStyle(a.getResourceId(1, defaultLabelStyle));
			setValueText(a.getString(2));
			setValueStyle(a.getResourceId(3, defaultValueStyle));
			setValueHintText(a.getString(4));
			setValueHintColor(a.getResourceId(5, defaultHintColor));
			// arrowType must be read before setHasArrow, which chooses the arrow drawable from it.
			arrowType = a.getInt(11,0);
			setHasArrow(a.getBoolean(13, true));
			// Fall back to the current field values, so without these attributes the date styles
			// stay at their initial values.
			valueStyle =a.getResourceId(17, valueStyle);
			labelStyle =a.getResourceId(18, labelStyle);
			a.recycle();
		}
	}
	
	/**
	 * 如果要添加不带必填label的图标，iconW和iconH正常设置
	 * @param d
	 * @param iconW
	 * @param iconH
	 */
	public void setLabelIcon(Drawable d,int iconW,int iconH) {
		// Stored in fields so a later non-required setLabelTextRequired call can restore this
		// icon.
		iconDrawable = d;
		iconWidth = iconW;
		iconHeight = iconH;
		//重新设置iconInfo的padding
		labelText.setCompoundDrawablePadding(drawablePadding);
		labelText.setCompoundDrawableWithSize(iconDrawable,0,iconWidth,iconHeight);
	}

	/**
	 * @param text
	 * @param required true代表是个必填项
	 */
	public void setLabelTextRequired(CharSequence text, boolean required) {
		// Null text leaves the label text and icon unchanged.
		if (text != null) {
			if (required) {
				// The required marker replaces the label icon on screen, but iconDrawable stays
				// stored for later restoration.
				labelText.setCompoundDrawableWithSize(getResources().getDrawable(R.drawable.icon_required),0,0,0);
			} else {
				if (iconDrawable != null) {
					setLabelIcon(iconDrawable,iconWidth,iconHeight);
				} else {
					labelText.setCompoundDrawableWithSize(null,0,0,0);
				}
			}
			labelText.setText(text);
		}
	}
	
	public CtripTextView getmLabelText() {
		return labelText;
	}
	
	public CtripTextView getmValueText(){
		return valueText;
	}

	public void setArrowType(int type){
		// Only a changed type is applied, and it also turns the arrow on, even if
		// setHasArrow(false) was called before.
		if(arrowType != type)
		{
			arrowType = type;
			setHasArrow(true);
		}
	}
	
	/**
	 * 帮助用户选择器,保存在Label的日期,默认显示month-day一行，year-edaystr一行,type:1
	 * @param calendar
	 */
	public void setDateText(Calendar calendar) {
		setDateByType(1, calendar);
	}
	
	/**
	 * 在Label中显示日期,month-day一行，year和日期描述一行
	 * @param calendar
	 */
	public void setDateTextForFreetrip(Calendar calendar) {
		labelText.setText(buildFreetripDateText(calendar));
		valueText.setText("");
	}
	
	/**
	 * 设置value右侧是否显示箭头，箭头样式由arrowType决定
	 * 
	 * @param hasArrow 是否需要箭头
	 */
	public void setHasArrow(boolean hasArrow) {
		// Does nothing in edit mode or before valueText exists.
		if (valueText != null && !this.isInEditMode()) {
			if (hasArrow) {
				Drawable arrow = null;
				switch (arrowType) {
				case 0:
					arrow = getResources().getDrawable(R.drawable.icon_arrow);
					break;
				case 1:
					arrow = getResources().getDrawable(R.drawable.icon_arrowx);
					break;
				case 2:
					arrow = getResources().getDrawable(R.drawable.icon_arrows);
					break;
				default:
					break;
				}
				// The arrow is sized 10dp by 10dp with 2dp padding to the text.
				valueText.setCompoundDrawableWithSize(arrow, 2, DensityUtil.dipToPixel(10.0f), DensityUtil.dipToPixel(10.0f));
				valueText.setCompoundDrawablePadding(DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 2.0f));
			} else {
				// Clears all four compound drawables of the value, not just the arrow.
				valueText.setCompoundDrawables(null, null, null, null);
			}
		}
	}
	
	/**
	 * 设置label上的icon
	 * 
	 * @param resId icon的资源id
	 */
	public void setIconDrawable(int resId) {
		// Ids of 0 or less are ignored and leave the current icon.
		if (resId > 0) {
			setIconDrawable(getResources().getDrawable(resId));
		}
	}
	
	/**
	 * 设置label上的icon
	 * 
	 * @param d icon的drawable
	 */
	public void setIconDrawable(Drawable d) {
		// The icon is set with sizes 0, replacing the stored iconWidth and iconHeight.
		setLabelIcon(d,0,0);
	}
	
	/**
	 * 设置label控件的文字样式
	 * 
	 * @param resId 样式的资源 <b>R.style </b>
	 */
	public void setLabelStyle(int resId) {
		// A resId of 0, or edit mode, leaves the current appearance.
		if (resId != 0 && !this.isInEditMode()) {
			labelText.setTextAppearance(this.getContext(), resId);
		}
	}
	
	/**
	 * 设置label控件的文字
	 * 
	 * @param text
	 */
	public void setLabelText(CharSequence text) {
		setLabelTextRequired(text, false);
	}
	
	/**
	 * 设置label的宽度
	 * 
	 * @param width 以像素为单位的宽度数值
	 */
	public void setLabelWidth(int width) {
		// Fixed pixel width for the label; the value gets weight 1 and fills the rest.
		LinearLayout.LayoutParams params_label = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
		labelText.setLayoutParams(params_label);
		LinearLayout.LayoutParams params_data = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		valueText.setLayoutParams(params_data);
	}
	
	/**
	 * 设置label控件文字是否单行
	 * 
	 * @param isSingleLine true--单行；false--不一定
	 */
	public void setTitleSingleLine(boolean isSingleLine) {
		labelText.setSingleLine(isSingleLine);
		// Ellipsizing at the end is set whatever isSingleLine is.
		labelText.setEllipsize(TruncateAt.END);
	}
	
	/**
	 * 设置value控件文字的对齐方式
	 * 
	 * @param gravity 参考<b>android.view.Gravity</b>
	 */
	public void setValueGravity(int gravity) {
		valueText.setGravity(gravity);
	}
	
	/**
	 * 设置value控件空白显示文本的颜色
	 * 
	 * @param resId
	 */
	public void setValueHintColor(int resId) {
		if (valueText != null && !this.isInEditMode()) {
			// resId is a color resource, resolved here through the context's resources.
			valueText.setHintTextColor(this.getContext().getResources().getColor(resId));
		}
	}
	
	/**
	 * 设置value控件空白时显示的文字
	 * 
	 * @param hint 提示文本
	 */
	public void setValueHintText(String hint) {
		if (valueText != null)
			valueText.setHint(hint);
	}
	
	/**
	 * 设置value控件是否单行显示
	 * 
	 * @param isSingleLine true--单行；false--不一定
	 */
	public void setValueSingleLine(boolean isSingleLine) {
		valueText.setSingleLine(isSingleLine);
		valueText.setEllipsize(TruncateAt.END);
	}
	
	/**
	 * 设置value控件文字样式
	 * 
	 * @param resId
	 */
	public void setValueStyle(int resId) {
		if (resId != 0 && valueText != null && !this.isInEditMode()) {
			valueText.setTextAppearance(this.getContext(), resId);
		}
	}
	
	/**
	 * 设置value控件的文字，CharSequence
	 * 
	 * @param text
	 */
	public void setValueText(CharSequence text) {
		if (valueText != null)
			valueText.setText(text);
	}
	
	/**
	 * 设置value控件的文字，String类型
	 * 
	 * @param text
	 */
	public void setValueText(String text) {
		if (valueText != null)
			valueText.setText(text);
	}
	
	/**
	 * 设置value控件的文字，列表类型，每项一行
	 * 
	 * @param text
	 */
	public void setValueText(ArrayList<String> text) {
		// Null or empty lists show an empty value.
		if (text != null && text.size() > 0) {
			setValueText(text.toArray(new String[text.size()]));
		} else {
			setValueText("");
		}
	}
	
	/**
	 * 设置value控件的文字，数组类型，每项一行
	 * 
	 * @param text
	 */
	public void setValueText(String[] text) {
		if (text == null || text.length <= 0) {
			setValueText("");
			return;
		}
		// Joins items with newlines, none after the last: items a and b give a, a newline, then b.
		StringBuilder builder = new StringBuilder();
		int idx = 0;
		for (String s : text) {
			builder.append(s);
			if (idx < text.length - 1) {
				builder.append('\n');
			}
			idx++;
		}
		setValueText(builder.toString());
	}
	
	/**
	 * 设置value控件的文字与箭头的间距
	 * 
	 * @param padding dp单位
	 */
	public void setValueTextPadding(float padding) {
		// padding is in dp and converted to pixels with the current display metrics.
		valueText.setCompoundDrawablePadding(DensityUtil.dipToPixel(getResources().getDisplayMetrics(), padding));
	}
}
