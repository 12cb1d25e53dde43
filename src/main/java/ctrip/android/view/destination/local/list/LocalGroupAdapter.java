package ctrip.android.view.destination.local.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.support.imageload.ImageViewHelper;
import ctrip.business.districtEx.model.LocalGroupItemModel;
import ctrip.foundation.util.DensityUtil;

/**
 * Adapter for group-deal rows, each sized against the grid described by GridLayoutConfig.
 */
public class LocalGroupAdapter extends CompatArrayAdapter<LocalGroupItemModel>
{
  private Context context;
  private boolean showDistance;

  public LocalGroupAdapter(Context paramContext, boolean paramBoolean)
  {
    super(paramContext, 0);
    this.context = paramContext;
    this.showDistance = paramBoolean;
  }

  // Sizes the row to span up to three grid columns.
  private void adjustLayout(GroupViewHolder paramGroupViewHolder)
  {
    int j = 3;
    int i = GridLayoutConfig.getItemSize(false);
    if (GridLayoutConfig.getColumnCount() < 3)
      j = GridLayoutConfig.getColumnCount();
    // k is the span minus one item: the width left beside the square cover, shared by the spacer,
    // name, score row and divider.
    int k = (j - 1) * i + (j - 1) * GridLayoutConfig.itemSpacing;
    ViewGroup.LayoutParams localLayoutParams1 = paramGroupViewHolder.container.getLayoutParams();
    // The container is 10dp taller than an item, leaving room below the square cover.
    localLayoutParams1.height = DensityUtil.dipToPixel(10.0F) + i;
    localLayoutParams1.width = (j * i + (j - 1) * GridLayoutConfig.itemSpacing);
    paramGroupViewHolder.container.setLayoutParams(localLayoutParams1);
    ViewGroup.LayoutParams localLayoutParams2 = paramGroupViewHolder.coverImage.getLayoutParams();
    localLayoutParams2.height = i;
    localLayoutParams2.width = i;
    paramGroupViewHolder.coverImage.setLayoutParams(localLayoutParams2);
    ViewGroup.LayoutParams localLayoutParams3 = paramGroupViewHolder.leftSpacer.getLayoutParams();
    localLayoutParams3.height = i;
    localLayoutParams3.width = k;
    paramGroupViewHolder.leftSpacer.setLayoutParams(localLayoutParams3);
    ViewGroup.LayoutParams localLayoutParams4 = paramGroupViewHolder.nameText.getLayoutParams();
    localLayoutParams4.width = k;
    paramGroupViewHolder.nameText.setLayoutParams(localLayoutParams4);
    ViewGroup.LayoutParams localLayoutParams5 = paramGroupViewHolder.scoreRow.getLayoutParams();
    localLayoutParams5.width = k;
    paramGroupViewHolder.scoreRow.setLayoutParams(localLayoutParams5);
    ViewGroup.LayoutParams localLayoutParams6 = paramGroupViewHolder.dividerView.getLayoutParams();
    localLayoutParams6.width = k;
    paramGroupViewHolder.dividerView.setLayoutParams(localLayoutParams6);
  }

  private boolean isFirst(int paramInt)
  {
    return paramInt == 0;
  }

  private boolean isLast(int paramInt)
  {
    // Holds for exactly one position when the list is non-empty; with zero items no position
    // matches.
    return paramInt == -1 + getCount();
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // Inflation, view lookup and sizing happen only for new rows; recycled rows keep their holder
    // in the tag and their sizes from first use.
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.context).inflate(2130903643, null);
      GroupViewHolder localGroupViewHolder1 = new GroupViewHolder();
      localGroupViewHolder1.firstDivider = paramView.findViewById(2131364819);
      localGroupViewHolder1.lastDivider = paramView.findViewById(2131364823);
      localGroupViewHolder1.container = paramView.findViewById(2131365304);
      localGroupViewHolder1.leftSpacer = paramView.findViewById(2131365290);
      localGroupViewHolder1.scoreRow = paramView.findViewById(2131365305);
      localGroupViewHolder1.dividerView = paramView.findViewById(2131365308);
      localGroupViewHolder1.coverImage = ((ImageView)paramView.findViewById(2131365289));
      localGroupViewHolder1.nameText = ((TextView)paramView.findViewById(2131362469));
      localGroupViewHolder1.scoreText = ((TextView)paramView.findViewById(2131365306));
      localGroupViewHolder1.levelText = ((TextView)paramView.findViewById(2131365307));
      localGroupViewHolder1.priceText = ((TextView)paramView.findViewById(2131364084));
      localGroupViewHolder1.marketPriceText = ((TextView)paramView.findViewById(2131365309));
      localGroupViewHolder1.distanceText = ((TextView)paramView.findViewById(2131364715));
      adjustLayout(localGroupViewHolder1);
      paramView.setTag(localGroupViewHolder1);
    }
    GroupViewHolder localGroupViewHolder2 = (GroupViewHolder)paramView.getTag();
    LocalGroupItemModel localLocalGroupItemModel = getItem(paramInt);
    ImageViewHelper.displaySmallImage(localGroupViewHolder2.coverImage, localLocalGroupItemModel.coverImageUrl);
    localGroupViewHolder2.nameText.setText(localLocalGroupItemModel.groupName);
    // The score row shows if there is a nonzero score or a level name; a score of "0" counts as no
    // score.
    if ((!TextUtils.isEmpty(localLocalGroupItemModel.score) && !"0".equals(localLocalGroupItemModel.score)) || !TextUtils.isEmpty(localLocalGroupItemModel.levelName))
    {
      localGroupViewHolder2.scoreRow.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(localLocalGroupItemModel.score) && !"0".equals(localLocalGroupItemModel.score))
        localGroupViewHolder2.scoreText.setText(localLocalGroupItemModel.score + "分");
      else
        localGroupViewHolder2.scoreText.setText("");
      localGroupViewHolder2.levelText.setText(localLocalGroupItemModel.levelName);
    }
    else
    {
      localGroupViewHolder2.scoreRow.setVisibility(View.GONE);
    }
    if (!this.showDistance)
    {
      localGroupViewHolder2.distanceText.setVisibility(View.GONE);
    }
    else
    {
      localGroupViewHolder2.distanceText.setVisibility(View.VISIBLE);
      // formatDistance parses the distance as a double, so a null or non-numeric distance throws
      // while distances are shown.
      localGroupViewHolder2.distanceText.setText(PriceFormatter.formatDistance(localLocalGroupItemModel.distance));
    }
    // isValidPrice with false parses the price as a double; a null or non-numeric price hides the
    // view.
    if (PriceFormatter.isValidPrice(localLocalGroupItemModel.marketPrice, false))
    {
      localGroupViewHolder2.marketPriceText.setVisibility(View.VISIBLE);
      localGroupViewHolder2.marketPriceText.setText(PriceFormatter.formatStrikethroughPrice(localLocalGroupItemModel.marketPrice));
    }
    else
    {
      localGroupViewHolder2.marketPriceText.setVisibility(View.GONE);
    }
    if (PriceFormatter.isValidPrice(localLocalGroupItemModel.price, false))
    {
      localGroupViewHolder2.priceText.setVisibility(View.VISIBLE);
      localGroupViewHolder2.priceText.setText(PriceFormatter.formatPrice(localLocalGroupItemModel.price));
    }
    else
    {
      localGroupViewHolder2.priceText.setVisibility(View.GONE);
    }
    // Every visibility is set on both branches so recycled rows never carry state from another
    // position.
    if (isFirst(paramInt))
      localGroupViewHolder2.firstDivider.setVisibility(View.VISIBLE);
    else
      localGroupViewHolder2.firstDivider.setVisibility(View.GONE);
    if (isLast(paramInt))
      localGroupViewHolder2.lastDivider.setVisibility(View.VISIBLE);
    else
      localGroupViewHolder2.lastDivider.setVisibility(View.GONE);
    return paramView;
  }
}
