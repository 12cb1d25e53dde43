package ctrip.android.view.destination.local.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.support.imageload.ImageViewHelper;
import ctrip.business.districtEx.model.LocalGuideItemModel;
import ctrip.foundation.util.DensityUtil;

/**
 * Adapter for local guide rows; it inflates the same row layout and view ids as the group list,
 * relabelled for guide fields.
 */
public class LocalGuideAdapter extends CompatArrayAdapter<LocalGuideItemModel>
{
  private Context context;

  public LocalGuideAdapter(Context paramContext)
  {
    super(paramContext, 0);
    this.context = paramContext;
  }

  // Sizes the row to span up to three grid columns.
  private void adjustLayout(GuideViewHolder paramGuideViewHolder)
  {
    int j = 3;
    int i = GridLayoutConfig.getItemSize(false);
    if (GridLayoutConfig.getColumnCount() < 3)
      j = GridLayoutConfig.getColumnCount();
    int k = (j - 1) * i + (j - 1) * GridLayoutConfig.itemSpacing;
    ViewGroup.LayoutParams localLayoutParams1 = paramGuideViewHolder.container.getLayoutParams();
    // The container is 10dp taller than an item, leaving room below the square avatar.
    localLayoutParams1.height = DensityUtil.dipToPixel(10.0F) + i;
    localLayoutParams1.width = (j * i + (j - 1) * GridLayoutConfig.itemSpacing);
    paramGuideViewHolder.container.setLayoutParams(localLayoutParams1);
    ViewGroup.LayoutParams localLayoutParams2 = paramGuideViewHolder.avatarImage.getLayoutParams();
    localLayoutParams2.height = i;
    localLayoutParams2.width = i;
    paramGuideViewHolder.avatarImage.setLayoutParams(localLayoutParams2);
    ViewGroup.LayoutParams localLayoutParams3 = paramGuideViewHolder.leftSpacer.getLayoutParams();
    localLayoutParams3.height = i;
    localLayoutParams3.width = k;
    paramGuideViewHolder.leftSpacer.setLayoutParams(localLayoutParams3);
    ViewGroup.LayoutParams localLayoutParams4 = paramGuideViewHolder.nameText.getLayoutParams();
    localLayoutParams4.width = k;
    paramGuideViewHolder.nameText.setLayoutParams(localLayoutParams4);
    ViewGroup.LayoutParams localLayoutParams5 = paramGuideViewHolder.rightSpacer.getLayoutParams();
    localLayoutParams5.width = k;
    paramGuideViewHolder.rightSpacer.setLayoutParams(localLayoutParams5);
    ViewGroup.LayoutParams localLayoutParams6 = paramGuideViewHolder.bottomSpacer.getLayoutParams();
    localLayoutParams6.width = k;
    paramGuideViewHolder.bottomSpacer.setLayoutParams(localLayoutParams6);
  }

  private boolean isFirst(int paramInt)
  {
    return paramInt == 0;
  }

  private boolean isLast(int paramInt)
  {
    return paramInt == -1 + getCount();
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // Inflation, view lookup and sizing run only for new rows; recycled rows reuse the holder
    // stored in the tag.
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.context).inflate(2130903643, null);
      GuideViewHolder localGuideViewHolder1 = new GuideViewHolder();
      localGuideViewHolder1.firstDivider = paramView.findViewById(2131364819);
      localGuideViewHolder1.lastDivider = paramView.findViewById(2131364823);
      localGuideViewHolder1.container = paramView.findViewById(2131365304);
      localGuideViewHolder1.leftSpacer = paramView.findViewById(2131365290);
      localGuideViewHolder1.rightSpacer = paramView.findViewById(2131365305);
      localGuideViewHolder1.bottomSpacer = paramView.findViewById(2131365308);
      localGuideViewHolder1.avatarImage = ((ImageView)paramView.findViewById(2131365289));
      localGuideViewHolder1.nameText = ((TextView)paramView.findViewById(2131362469));
      localGuideViewHolder1.hiddenText = ((TextView)paramView.findViewById(2131365306));
      localGuideViewHolder1.shopText = ((TextView)paramView.findViewById(2131365307));
      localGuideViewHolder1.priceText = ((TextView)paramView.findViewById(2131364084));
      localGuideViewHolder1.unusedText = ((TextView)paramView.findViewById(2131365309));
      localGuideViewHolder1.tagText = ((TextView)paramView.findViewById(2131364715));
      adjustLayout(localGuideViewHolder1);
      paramView.setTag(localGuideViewHolder1);
    }
    GuideViewHolder localGuideViewHolder2 = (GuideViewHolder)paramView.getTag();
    LocalGuideItemModel localLocalGuideItemModel = getItem(paramInt);
    ImageViewHelper.displaySmallImage(localGuideViewHolder2.avatarImage, localLocalGuideItemModel.coverImg);
    localGuideViewHolder2.nameText.setText(localLocalGuideItemModel.guideName);
    localGuideViewHolder2.shopText.setText(localLocalGuideItemModel.shopName);
    Drawable localObject;
    // Sex 0 picks one icon and any other value the other.
    if (localLocalGuideItemModel.sex == 0)
      localObject = paramView.getResources().getDrawable(2130838729);
    else
      localObject = paramView.getResources().getDrawable(2130838730);
    // Bounds must be set explicitly because setCompoundDrawables, unlike the intrinsic-bounds
    // variant, draws nothing without them.
    localObject.setBounds(0, 0, localObject.getMinimumWidth(), localObject.getMinimumHeight());
    localGuideViewHolder2.shopText.setCompoundDrawables(localObject, null, null, null);
    localGuideViewHolder2.tagText.setText(localLocalGuideItemModel.tagName);
    // These two views from the shared layout are always hidden for guide rows.
    localGuideViewHolder2.unusedText.setVisibility(View.GONE);
    localGuideViewHolder2.hiddenText.setVisibility(View.GONE);
    // Parses the price as a double; a null, non-numeric or negative price hides the price.
    if (PriceFormatter.isValidPrice(localLocalGuideItemModel.price, false))
    {
      localGuideViewHolder2.priceText.setVisibility(View.VISIBLE);
      // Only the exact text "0" reads as free; values like "0.0" pass validation and show with the
      // unit.
      if (localLocalGuideItemModel.price.equals("0"))
        localGuideViewHolder2.priceText.setText("免费");
      else
        localGuideViewHolder2.priceText.setText(localLocalGuideItemModel.price + localLocalGuideItemModel.priceUnit);
    }
    else
    {
      localGuideViewHolder2.priceText.setVisibility(View.GONE);
    }
    // Both branches set visibility so recycled rows don't keep another position's dividers.
    if (isFirst(paramInt))
      localGuideViewHolder2.firstDivider.setVisibility(View.VISIBLE);
    else
      localGuideViewHolder2.firstDivider.setVisibility(View.GONE);
    if (isLast(paramInt))
      localGuideViewHolder2.lastDivider.setVisibility(View.VISIBLE);
    else
      localGuideViewHolder2.lastDivider.setVisibility(View.GONE);
    return paramView;
  }
}
