/*
 * Binds LocalGroupItemModel items to list rows. getView inflates a row only when no recycled one
 * is given, sizes it once from GridLayoutConfig and caches its views in a GroupViewHolder tag.
 * Every call then refills that holder from the item at the position. PriceFormatter decides which
 * price views show and styles price and distance text, and the constructor's showDistance flag
 * applies to all rows.
 */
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

public class LocalGroupAdapter extends CompatArrayAdapter<LocalGroupItemModel>
{
  private Context context;
  /**
   * Fixed for the adapter's lifetime; when false the distance view is hidden and the distance is
   * never parsed.
   */
  private boolean showDistance;

  public LocalGroupAdapter(Context context, boolean showDistance)
  {
    super(context, 0);
    this.context = context;
    this.showDistance = showDistance;
  }

  // Sizes the row to span up to three grid columns.
  private void adjustLayout(GroupViewHolder holder)
  {
    int span = 3;
    // itemSize is one grid cell's side in pixels; with fewer than three columns the span drops to
    // the column count.
    int itemSize = GridLayoutConfig.getItemSize(false);
    if (GridLayoutConfig.getColumnCount() < 3)
      span = GridLayoutConfig.getColumnCount();
    // sideWidth is the span minus one item: the width left beside the square cover, shared by the spacer,
    // name, score row and divider.
    int sideWidth = (span - 1) * itemSize + (span - 1) * GridLayoutConfig.itemSpacing;
    ViewGroup.LayoutParams containerParams = holder.container.getLayoutParams();
    // Height is one cell plus 10dp, converted to pixels for the screen density.
    containerParams.height = DensityUtil.dipToPixel(10.0F) + itemSize;
    // Worked example: itemSize 100, itemSpacing 10 and three columns give width 3*100+2*10 = 320
    // and sideWidth 2*100+2*10 = 220, so the 100-pixel cover plus the 220-pixel side fill the row
    // exactly; with one column sideWidth is 0.
    containerParams.width = (span * itemSize + (span - 1) * GridLayoutConfig.itemSpacing);
    holder.container.setLayoutParams(containerParams);
    ViewGroup.LayoutParams coverParams = holder.coverImage.getLayoutParams();
    coverParams.height = itemSize;
    coverParams.width = itemSize;
    holder.coverImage.setLayoutParams(coverParams);
    ViewGroup.LayoutParams spacerParams = holder.leftSpacer.getLayoutParams();
    spacerParams.height = itemSize;
    spacerParams.width = sideWidth;
    holder.leftSpacer.setLayoutParams(spacerParams);
    ViewGroup.LayoutParams nameParams = holder.nameText.getLayoutParams();
    nameParams.width = sideWidth;
    holder.nameText.setLayoutParams(nameParams);
    ViewGroup.LayoutParams scoreRowParams = holder.scoreRow.getLayoutParams();
    scoreRowParams.width = sideWidth;
    holder.scoreRow.setLayoutParams(scoreRowParams);
    ViewGroup.LayoutParams dividerParams = holder.dividerView.getLayoutParams();
    dividerParams.width = sideWidth;
    holder.dividerView.setLayoutParams(dividerParams);
  }

  private boolean isFirst(int position)
  {
    return position == 0;
  }

  private boolean isLast(int position)
  {
    // getCount() - 1 is the last index; with a single item, position 0 is both first and last, so
    // both dividers show.
    return position == -1 + getCount();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      // Inflates only when there is no view to recycle; the layout resource and view IDs are
      // shared with LocalGuideAdapter.
      convertView = LayoutInflater.from(this.context).inflate(2130903643, null);
      GroupViewHolder holder = new GroupViewHolder();
      holder.firstDivider = convertView.findViewById(2131364819);
      holder.lastDivider = convertView.findViewById(2131364823);
      holder.container = convertView.findViewById(2131365304);
      holder.leftSpacer = convertView.findViewById(2131365290);
      holder.scoreRow = convertView.findViewById(2131365305);
      holder.dividerView = convertView.findViewById(2131365308);
      holder.coverImage = ((ImageView)convertView.findViewById(2131365289));
      holder.nameText = ((TextView)convertView.findViewById(2131362469));
      holder.scoreText = ((TextView)convertView.findViewById(2131365306));
      holder.levelText = ((TextView)convertView.findViewById(2131365307));
      holder.priceText = ((TextView)convertView.findViewById(2131364084));
      holder.marketPriceText = ((TextView)convertView.findViewById(2131365309));
      holder.distanceText = ((TextView)convertView.findViewById(2131364715));
      // Sizing runs once per inflated row because it depends only on GridLayoutConfig, not on the
      // item; recycled rows keep these sizes.
      adjustLayout(holder);
      convertView.setTag(holder);
    }
    // Every branch below sets both text and visibility, since a recycled row still shows the
    // previous item's state.
    GroupViewHolder holder = (GroupViewHolder)convertView.getTag();
    LocalGroupItemModel item = getItem(position);
    ImageViewHelper.displaySmallImage(holder.coverImage, item.coverImageUrl);
    holder.nameText.setText(item.groupName);
    // The score row shows when there is a nonzero score or a level name; for example score "0"
    // with a level name shows the row with an empty score, while score "4.5" shows "4.5分".
    if ((!TextUtils.isEmpty(item.score) && !"0".equals(item.score)) || !TextUtils.isEmpty(item.levelName))
    {
      holder.scoreRow.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(item.score) && !"0".equals(item.score))
        holder.scoreText.setText(item.score + "分");
      else
        holder.scoreText.setText("");
      holder.levelText.setText(item.levelName);
    }
    else
    {
      holder.scoreRow.setVisibility(View.GONE);
    }
    if (!this.showDistance)
    {
      holder.distanceText.setVisibility(View.GONE);
    }
    else
    {
      holder.distanceText.setVisibility(View.VISIBLE);
      // formatDistance parses the text with Double.valueOf, so with showDistance on, every item's
      // distance must be numeric text.
      holder.distanceText.setText(PriceFormatter.formatDistance(item.distance));
    }
    // isValidPrice with false parses the price as a double; a null or non-numeric price hides the
    // view.
    if (PriceFormatter.isValidPrice(item.marketPrice, false))
    {
      holder.marketPriceText.setVisibility(View.VISIBLE);
      holder.marketPriceText.setText(PriceFormatter.formatStrikethroughPrice(item.marketPrice));
    }
    else
    {
      holder.marketPriceText.setVisibility(View.GONE);
    }
    if (PriceFormatter.isValidPrice(item.price, false))
    {
      holder.priceText.setVisibility(View.VISIBLE);
      holder.priceText.setText(PriceFormatter.formatPrice(item.price));
    }
    else
    {
      holder.priceText.setVisibility(View.GONE);
    }
    // Only the first row shows the top divider and only the last shows the bottom one.
    if (isFirst(position))
      holder.firstDivider.setVisibility(View.VISIBLE);
    else
      holder.firstDivider.setVisibility(View.GONE);
    if (isLast(position))
      holder.lastDivider.setVisibility(View.VISIBLE);
    else
      holder.lastDivider.setVisibility(View.GONE);
    return convertView;
  }
}
