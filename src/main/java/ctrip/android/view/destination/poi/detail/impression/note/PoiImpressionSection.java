/*
 * Fills a point-of-interest detail section with one traveller impression and a link to related
 * notes. The constructor looks up the section's views once, and bind is the entry point. bind
 * shows the impression block only for a non-empty list and adds a row built by
 * createImpressionView from the first impression. That row's text is styled by
 * buildImpressionText, and the row gets an image strip of at most three pictures plus click
 * listeners. bind then writes count titles whose bracketed part gets its own style, and for a
 * positive note count it shows the note block with an arrow icon and a click listener.
 */
package ctrip.android.view.destination.poi.detail.impression.note;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.destination.common.DistrictPictureAdapter;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.widget.HorizontalListView;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.districtEx.model.UserImpressItemModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.sender.destination.help.DateHelper;

import java.util.ArrayList;

public class PoiImpressionSection
{
  FragmentActivity activity;
  LinearLayout impressionLayout;
  LinearLayout impressionListLayout;
  LinearLayout noteLayout;
  private TextView impressionTitle;
  private TextView noteTitle;
  
  /**
   * Each view is found once from the given root and kept for bind and the listeners, so the root
   * must contain all five ids or later calls fail on null.
   */
  public PoiImpressionSection(FragmentActivity activity, View view)
  {
    this.activity = activity;
    this.impressionLayout = ((LinearLayout)view.findViewById(2131365630));
    this.impressionListLayout = ((LinearLayout)view.findViewById(2131365632));
    this.noteLayout = ((LinearLayout)view.findViewById(2131365633));
    this.impressionTitle = ((TextView)view.findViewById(2131365631));
    this.noteTitle = ((TextView)view.findViewById(2131365634));
  }
  
  private SpannableStringBuilder buildImpressionText(UserImpressItemModel item)
  {
    String text = "#" + item.tag + "#";
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(text).append(item.introduce);
    // SPAN_EXCLUSIVE_EXCLUSIVE: text appended at either edge later does not inherit
    // the style. The "#tag#" prefix gets one style and the introduce text after it another; for
    // tag "美食" the first span covers 0 to 4.
    builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131624533), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131624552), text.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return builder;
  }
  
  /**
   * Returns null for an empty list; otherwise only the first impression is shown, whatever the
   * list size. position arrives from bind as impressionType and goes, with url and poiType, to
   * both the image listener and the row listener.
   */
  private View createImpressionView(ArrayList<UserImpressItemModel> impressions, String url, int position, PoiType poiType)
  {
    if (impressions.isEmpty()) {
      return null;
    }
    LayoutInflater inflater = LayoutInflater.from(this.activity);
    UserImpressItemModel item = impressions.get(0);
    View view = inflater.inflate(2130903707, null);
    TextView impressionText = (TextView)view.findViewById(2131365617);
    TextView timeText = (TextView)view.findViewById(2131365620);
    TextView nickNameText = (TextView)view.findViewById(2131365619);
    timeText.setText(DateHelper.getLtEditDateStr(item.publishTime));
    nickNameText.setText(item.nickName);
    impressionText.setText(buildImpressionText(item));
    HorizontalListView imgListView = (HorizontalListView)view.findViewById(2131365618);
    // With no images the strip is hidden, yet the code below still gives it an adapter, which then
    // holds an empty list.
    if ((item.imageList == null) || (item.imageList.size() == 0)) {
      imgListView.setVisibility(View.GONE);
    }
    // show at most the first three images
    ArrayList imageItems = new ArrayList<>();
    // Five images give items 0, 1 and 2; two images make the model's own list the adapter source;
    // a null list leaves imageItems empty.
    if ((item.imageList != null) && (item.imageList.size() >= 3)) {
      for (int i = 0; i < 3; i++) {
        imageItems.add(item.imageList.get(i));
      }
    } else if (item.imageList != null) {
      imageItems = item.imageList;
    }
    DistrictPictureAdapter imgList = new DistrictPictureAdapter(this.activity);
    imgList.addAll(imageItems);
    imgListView.setAdapter(imgList);
    // The strip's height is set to the adapter's item size, so the row is exactly one picture
    // tall.
    imgListView.getLayoutParams().height = imgList.getItemSize();
    imgListView.setOnItemClickListener(new PoiImpressionImageClickListener(this, position, url, poiType));
    view.setOnClickListener(new PoiImpressionClickListener(this, position, url, poiType));
    return view;
  }
  
  private void setArrowIcon(TextView textView)
  {
    Drawable drawable = CtripBaseApplication.getInstance().getResources().getDrawable(2130839466);
    drawable.setBounds(0, 0, DensityUtil.dipToPixel(10.0F), DensityUtil.dipToPixel(10.0F));
    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
  }
  
  /**
   * The impressions list alone decides whether the impression block shows, while impressionSize
   * and noteSize only feed the title counts. Each call appends another row to impressionListLayout
   * without removing earlier ones.
   */
  public void bind(ArrayList<UserImpressItemModel> impressions, int impressionSize, int noteSize, String url, int noteType, int impressionType, PoiType poiType)
  {
    if ((impressions != null) && (!impressions.isEmpty()))
    {
      this.impressionLayout.setVisibility(View.VISIBLE);
      View view = createImpressionView(impressions, url, impressionType, poiType);
      if (view != null) {
        this.impressionListLayout.addView(view);
      }
    }
    else
    {
      this.impressionLayout.setVisibility(View.GONE);
    }
    // The impression title is written even when its block is hidden. The span starts at the first
    // "(": for a count of 12 the text is "游友印象 (12条)", and the span covers indices 5 to 10.
    SpannableStringBuilder impressionTitleText = new SpannableStringBuilder();
    impressionTitleText.append("游友印象 ");
    impressionTitleText.append("(" + impressionSize + "条)");
    impressionTitleText.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131624571), impressionTitleText.toString().indexOf("("), impressionTitleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    this.impressionTitle.setText(impressionTitleText);
    // When noteSize is zero or negative, the note block's visibility, title and listener are left
    // as they were before this call.
    if (noteSize > 0)
    {
      this.noteLayout.setVisibility(View.VISIBLE);
      SpannableStringBuilder noteTitleText = new SpannableStringBuilder();
      noteTitleText.append("相关游记 ");
      noteTitleText.append("(" + noteSize + "篇)");
      noteTitleText.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131624571), noteTitleText.toString().indexOf("("), noteTitleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      this.noteTitle.setText(noteTitleText);
      setArrowIcon(this.noteTitle);
      this.noteLayout.setOnClickListener(new PoiNoteClickListener(this, url, noteType));
    }
  }
}
