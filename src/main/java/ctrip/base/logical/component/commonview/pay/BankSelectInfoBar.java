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

/**
 * Info bar row of label, a value column with an optional union pay tip below it, and a trailing
 * arrow.
 */
public class BankSelectInfoBar extends CtripInfoBar
{
  private CtripTextView arrowView;
  private LinearLayout container;
  private CtripTextView unionBankTipView;

  public BankSelectInfoBar(Context paramContext)
  {
    this(paramContext, null);
  }

  public BankSelectInfoBar(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }

  public BankSelectInfoBar(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    // Runs after the super constructor has called initChildViews, so arrowView exists and the arrow
    // starts hidden.
    setHasArrow(false);
  }

  @Override
  protected void initChildViews()
  {
    // Centres the three children vertically in the row.
    setGravity(Gravity.CENTER_VERTICAL);

    LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
    this.labelText = new CtripTextView(getContext());
    this.labelText.setLayoutParams(localLayoutParams1);

    // This replaces the label created just above, so the params passed to addView are what the
    // label keeps.
    this.labelText = new CtripTextView(getContext());
    this.labelText.setGravity(19);
    addView(this.labelText, localLayoutParams1);

    // Value text with the union pay tip stacked below it
    this.container = new LinearLayout(getContext());
    this.container.setOrientation(LinearLayout.VERTICAL);
    this.container.setGravity(Gravity.LEFT);
    LinearLayout.LayoutParams localLayoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    this.valueText = new CtripTextView(getContext());
    this.valueText.setGravity(19);
    this.valueText.setSingleLine(false);
    this.valueText.setLineSpacing(3.4F, 1.0F);
    this.container.addView(this.valueText, localLayoutParams3);
    LinearLayout.LayoutParams localLayoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    this.unionBankTipView = new CtripTextView(getContext());
    this.unionBankTipView.setGravity(19);
    this.unionBankTipView.setText("");
    // Drawable position 2 puts the union pay icon at the left of the tip text.
    this.unionBankTipView.setDrawable(getResources().getDrawable(R.drawable.unionpay), 2, 0, 0);
    // The tip takes no space until setUnionBankTipVisibility(true).
    this.unionBankTipView.setVisibility(View.GONE);
    this.container.addView(this.unionBankTipView, localLayoutParams4);
    LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    addView(this.container, localLayoutParams2);

    LinearLayout.LayoutParams localLayoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    this.arrowView = new CtripTextView(getContext());
    this.arrowView.setGravity(Gravity.CENTER_VERTICAL);
    this.arrowView.setDrawable(getResources().getDrawable(R.drawable.icon_arrow), 0, 0, 0);
    addView(this.arrowView, localLayoutParams5);
  }

  public void setBankLogo(int paramInt)
  {
    if (this.labelText != null) {
      this.labelText.setText("");
      // 66dp is wide enough to hold the 48dp logo plus padding, with the text cleared so only the
      // icon shows.
      setLabelWidth(DensityUtil.dipToPixel(66.0F));
      setLabelIcon(getResources().getDrawable(paramInt), DensityUtil.dipToPixel(48.0F), DensityUtil.dipToPixel(48.0F));
    }
  }

  @Override
  public void setHasArrow(boolean paramBoolean)
  {
    // The super constructor calls this before arrowView exists, and layout previews skip it, so a
    // null arrow is ignored.
    if ((this.arrowView == null) || (isInEditMode())) {
      return;
    }
    if (paramBoolean)
      this.arrowView.setVisibility(View.VISIBLE);
    else
      this.arrowView.setVisibility(View.GONE);
  }

  public void setLabelVisibility(int paramInt)
  {
    if (this.labelText != null)
      this.labelText.setVisibility(paramInt);
  }

  @Override
  public void setLabelWidth(int paramInt)
  {
    // A fixed label width means the container must take the weight 1 instead, or the row would
    // have no flexible child.
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(paramInt, LinearLayout.LayoutParams.WRAP_CONTENT);
    this.labelText.setLayoutParams(localLayoutParams);

    LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
    this.container.setLayoutParams(localLayoutParams2);
  }

  public void setUnionBankTipText(String paramString)
  {
    if (this.unionBankTipView != null)
      this.unionBankTipView.setText(paramString);
  }

  @SuppressWarnings("deprecation")
  public void setUnionBankTipViewStyle(int paramInt)
  {
    if (this.unionBankTipView != null)
      this.unionBankTipView.setTextAppearance(getContext(), paramInt);
  }

  public void setUnionBankTipVisibility(boolean paramBoolean)
  {
    if (this.unionBankTipView != null)
      this.unionBankTipView.setVisibility(paramBoolean ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setValueGravity(int paramInt)
  {
    // Gravity is applied to the container, so the value text and the tip move together.
    this.container.setGravity(paramInt);
  }
}
