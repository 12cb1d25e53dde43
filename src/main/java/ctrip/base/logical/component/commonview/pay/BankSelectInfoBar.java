/*
 * Builds a horizontal row for choosing a bank card. The row holds a label that can be swapped for
 * a bank logo, a vertical container with the value text and an optional union pay tip beneath it,
 * and a trailing arrow. initChildViews creates these children, and the constructor then hides the
 * arrow through setHasArrow. setBankLogo clears the label text and calls setLabelWidth, which
 * gives the label a fixed pixel width and hands the remaining space to the container by weight.
 * The tip setters first check that the tip view exists, so calling them before the children are
 * built does nothing.
 */
package ctrip.base.logical.component.commonview.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.foundation.util.DensityUtil;

public class BankSelectInfoBar extends CtripInfoBar
{
  /**
   * Null until initChildViews creates it; setHasArrow checks for that.
   */
  private CtripTextView arrowView;
  private LinearLayout container;
  /**
   * Sits under the value text inside container and starts hidden.
   */
  private CtripTextView unionBankTipView;

  public BankSelectInfoBar(Context context)
  {
    this(context, null);
  }

  public BankSelectInfoBar(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public BankSelectInfoBar(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    // Runs after the super constructor has called initChildViews, so arrowView exists and the arrow
    // starts hidden.
    setHasArrow(false);
  }

  @Override
  protected void initChildViews()
  {
    // Centres the three children vertically in the row.
    setGravity(Gravity.CENTER_VERTICAL);

    // Width 0 with weight 1 makes the label take all the space the container and arrow leave over.
    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
    this.labelText = new CtripTextView(getContext());
    this.labelText.setLayoutParams(labelParams);

    this.labelText = new CtripTextView(getContext());
    this.labelText.setGravity(19);
    // Added with labelParams, so the label starts at zero width with weight 1 until setLabelWidth
    // replaces these params.
    addView(this.labelText, labelParams);

    // Value text with the union pay tip stacked below it
    this.container = new LinearLayout(getContext());
    this.container.setOrientation(LinearLayout.VERTICAL);
    this.container.setGravity(Gravity.LEFT);
    LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    this.valueText = new CtripTextView(getContext());
    this.valueText.setGravity(19);
    this.valueText.setSingleLine(false);
    // Adds 3.4 px of extra spacing per line at the normal multiplier, since the value may wrap
    // over several lines.
    this.valueText.setLineSpacing(3.4F, 1.0F);
    this.container.addView(this.valueText, valueParams);
    LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    this.unionBankTipView = new CtripTextView(getContext());
    this.unionBankTipView.setGravity(19);
    this.unionBankTipView.setText("");
    this.unionBankTipView.setDrawable(getResources().getDrawable(R.drawable.unionpay), 2, 0, 0);
    // The tip takes no space until setUnionBankTipVisibility(true).
    this.unionBankTipView.setVisibility(View.GONE);
    this.container.addView(this.unionBankTipView, tipParams);
    // Wrap-content width here means the container only becomes the flexible child once
    // setLabelWidth runs.
    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    addView(this.container, containerParams);

    LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    this.arrowView = new CtripTextView(getContext());
    this.arrowView.setGravity(Gravity.CENTER_VERTICAL);
    this.arrowView.setDrawable(getResources().getDrawable(R.drawable.icon_arrow), 0, 0, 0);
    addView(this.arrowView, arrowParams);
  }

  /**
   * Turns the label into a 66 dp wide slot holding the logo scaled to 48 by 48 dp; logoResId must
   * name a drawable. Does nothing while labelText is null.
   */
  public void setBankLogo(int logoResId)
  {
    if (this.labelText != null) {
      this.labelText.setText("");
      setLabelWidth(DensityUtil.dipToPixel(66.0F));
      setLabelIcon(getResources().getDrawable(logoResId), DensityUtil.dipToPixel(48.0F), DensityUtil.dipToPixel(48.0F));
    }
  }

  @Override
  public void setHasArrow(boolean hasArrow)
  {
    // Returns early in the layout editor and whenever arrowView has not been created yet.
    if ((this.arrowView == null) || (isInEditMode())) {
      return;
    }
    if (hasArrow)
      this.arrowView.setVisibility(View.VISIBLE);
    else
      this.arrowView.setVisibility(View.GONE);
  }

  public void setLabelVisibility(int visibility)
  {
    if (this.labelText != null)
      this.labelText.setVisibility(visibility);
  }

  /**
   * Moves the flexible space from the label to the container: the label gets a fixed width, and
   * the container gets width 0 with weight 1. Both views are used without null checks, so this
   * must run after initChildViews.
   */
  @Override
  public void setLabelWidth(int width)
  {
    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
    this.labelText.setLayoutParams(labelParams);

    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
    this.container.setLayoutParams(containerParams);
  }

  public void setUnionBankTipText(String text)
  {
    if (this.unionBankTipView != null)
      this.unionBankTipView.setText(text);
  }

  @SuppressWarnings("deprecation")
  public void setUnionBankTipViewStyle(int styleResId)
  {
    if (this.unionBankTipView != null)
      this.unionBankTipView.setTextAppearance(getContext(), styleResId);
  }

  public void setUnionBankTipVisibility(boolean visible)
  {
    if (this.unionBankTipView != null)
      this.unionBankTipView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Aligns the value text and tip inside the container, not the text within the value view.
   */
  @Override
  public void setValueGravity(int gravity)
  {
    this.container.setGravity(gravity);
  }
}
