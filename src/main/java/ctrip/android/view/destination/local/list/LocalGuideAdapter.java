/*
 * Binds LocalGuideItemModel items to rows built from the same layout and view IDs that
 * LocalGroupAdapter uses, giving some views other roles. getView inflates and sizes a row only
 * when none is recycled and caches its views in a GuideViewHolder tag. On each call it then fills
 * avatar, name, shop with a sex icon, tag and price, and hides the two text views the guide rows
 * do not use.
 */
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

public class LocalGuideAdapter extends CompatArrayAdapter<LocalGuideItemModel>
{
  private Context context;

  public LocalGuideAdapter(Context context)
  {
    super(context, 0);
    this.context = context;
  }

  // Sizes the row to span up to three grid columns.
  private void adjustLayout(GuideViewHolder holder)
  {
    int span = 3;
    int itemSize = GridLayoutConfig.getItemSize(false);
    if (GridLayoutConfig.getColumnCount() < 3)
      span = GridLayoutConfig.getColumnCount();
    // Same split as the group rows: the avatar takes one cell and sideWidth covers the rest; with
    // three columns, itemSize 100 and spacing 10 it is 220 pixels.
    int sideWidth = (span - 1) * itemSize + (span - 1) * GridLayoutConfig.itemSpacing;
    ViewGroup.LayoutParams containerParams = holder.container.getLayoutParams();
    containerParams.height = DensityUtil.dipToPixel(10.0F) + itemSize;
    containerParams.width = (span * itemSize + (span - 1) * GridLayoutConfig.itemSpacing);
    holder.container.setLayoutParams(containerParams);
    ViewGroup.LayoutParams avatarParams = holder.avatarImage.getLayoutParams();
    avatarParams.height = itemSize;
    avatarParams.width = itemSize;
    holder.avatarImage.setLayoutParams(avatarParams);
    ViewGroup.LayoutParams leftSpacerParams = holder.leftSpacer.getLayoutParams();
    leftSpacerParams.height = itemSize;
    leftSpacerParams.width = sideWidth;
    holder.leftSpacer.setLayoutParams(leftSpacerParams);
    ViewGroup.LayoutParams nameParams = holder.nameText.getLayoutParams();
    nameParams.width = sideWidth;
    holder.nameText.setLayoutParams(nameParams);
    // rightSpacer and bottomSpacer are the views the group adapter sizes as its score row and
    // divider, so both row kinds get the same widths.
    ViewGroup.LayoutParams rightSpacerParams = holder.rightSpacer.getLayoutParams();
    rightSpacerParams.width = sideWidth;
    holder.rightSpacer.setLayoutParams(rightSpacerParams);
    ViewGroup.LayoutParams bottomSpacerParams = holder.bottomSpacer.getLayoutParams();
    bottomSpacerParams.width = sideWidth;
    holder.bottomSpacer.setLayoutParams(bottomSpacerParams);
  }

  private boolean isFirst(int position)
  {
    return position == 0;
  }

  private boolean isLast(int position)
  {
    // A single-item list makes position 0 both first and last.
    return position == -1 + getCount();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.context).inflate(2130903643, null);
      GuideViewHolder holder = new GuideViewHolder();
      holder.firstDivider = convertView.findViewById(2131364819);
      holder.lastDivider = convertView.findViewById(2131364823);
      holder.container = convertView.findViewById(2131365304);
      holder.leftSpacer = convertView.findViewById(2131365290);
      holder.rightSpacer = convertView.findViewById(2131365305);
      holder.bottomSpacer = convertView.findViewById(2131365308);
      holder.avatarImage = ((ImageView)convertView.findViewById(2131365289));
      holder.nameText = ((TextView)convertView.findViewById(2131362469));
      holder.hiddenText = ((TextView)convertView.findViewById(2131365306));
      holder.shopText = ((TextView)convertView.findViewById(2131365307));
      holder.priceText = ((TextView)convertView.findViewById(2131364084));
      holder.unusedText = ((TextView)convertView.findViewById(2131365309));
      holder.tagText = ((TextView)convertView.findViewById(2131364715));
      // Sized once per inflation; recycled rows keep their sizes.
      adjustLayout(holder);
      convertView.setTag(holder);
    }
    GuideViewHolder holder = (GuideViewHolder)convertView.getTag();
    LocalGuideItemModel item = getItem(position);
    ImageViewHelper.displaySmallImage(holder.avatarImage, item.coverImg);
    holder.nameText.setText(item.guideName);
    holder.shopText.setText(item.shopName);
    Drawable sexIcon;
    // sex 0 selects the first drawable and any other value the second.
    if (item.sex == 0)
      sexIcon = convertView.getResources().getDrawable(2130838729);
    else
      sexIcon = convertView.getResources().getDrawable(2130838730);
    // setCompoundDrawables draws with the bounds already set on the drawable, and a drawable with
    // empty bounds draws nothing, so they are set to its minimum size first.
    sexIcon.setBounds(0, 0, sexIcon.getMinimumWidth(), sexIcon.getMinimumHeight());
    holder.shopText.setCompoundDrawables(sexIcon, null, null, null);
    holder.tagText.setText(item.tagName);
    // These two views carry the market price and score text in the group rows; they are hidden on
    // every bind, recycled rows included.
    holder.unusedText.setVisibility(View.GONE);
    holder.hiddenText.setVisibility(View.GONE);
    // Parses the price as a double; a null, non-numeric or negative price hides the price.
    if (PriceFormatter.isValidPrice(item.price, false))
    {
      holder.priceText.setVisibility(View.VISIBLE);
      // Only the exact text "0" becomes "免费"; other values, such as "0.0" or "150", are shown as
      // the price followed by priceUnit.
      if (item.price.equals("0"))
        holder.priceText.setText("免费");
      else
        holder.priceText.setText(item.price + item.priceUnit);
    }
    else
    {
      holder.priceText.setVisibility(View.GONE);
    }
    // Top divider only on the first row, bottom divider only on the last.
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
