/*
 * Backs a search-suggestion list. addAll wraps each batch of result models with marker rows:
 * separators, an optional "search more" row and a footer. getItemViewType maps every wrapper to
 * one of nine view types, by its value or by its marker extra, and getView inflates and fills a
 * row for that type. The keyword and location settings feed the "search more" row, so they should
 * be set before the list draws. applyItemIcon picks a row's left icon from the model's resource
 * type or extension string, and is static so it can be called without an adapter.
 */
package ctrip.android.view.destination.search;

import ctrip.android.view.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.common.ItemWrapper;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.business.hotel.model.AutoCompleteKeywordModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DistrictSuggestAdapter2 extends CompatArrayAdapter<ItemWrapper<DistrictSuggestSearchItemModel>> {

	private LayoutInflater inflater;
	/**
	 * Shown in quotes inside the "search more" row text.
	 */
	private String keyword;
	/**
	 * Only stored and returned here; nothing in this adapter's rendering reads it.
	 */
	private boolean historyMode = false;
	/**
	 * When true, the "search more" row names locationName in its text.
	 */
	private boolean inLocation;
	/**
	 * When true, the "search more" row is collapsed to GONE instead of shown as a button.
	 */
	private boolean hideSearchMore;
	private String locationName;
	/**
	 * Controls whether addAll appends the EXTRA_MORE row. It defaults to true, and only the
	 * two-argument constructor can turn it off.
	 */
	private boolean showMore = true;

	public DistrictSuggestAdapter2(Context context) {
		super(context, 0);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public DistrictSuggestAdapter2(Context context, boolean showMore) {
		super(context, 0);
		this.showMore = showMore;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setHistoryMode(boolean historyMode) {
		this.historyMode = historyMode;
	}

	public void setLocationInfo(boolean inlocation, boolean hideSearchMore,String locationName) {
		this.inLocation = inlocation;
		this.locationName = locationName;
		this.hideSearchMore = hideSearchMore;
	}

	public boolean isHistoryMode() {
		return this.historyMode;
	}

	/**
	 * An empty collection adds nothing, not even the footer. For resource types [A, A, B] the
	 * adapter receives A, A, SPAN, B, SPAN, MORE (only if showMore), FOOTER. A separator goes in
	 * only at a change between two valued items.
	 */
	@Override
	public void addAll(Collection<? extends ItemWrapper<DistrictSuggestSearchItemModel>> collection) {
		if (collection.size() != 0) {
			List<ItemWrapper<DistrictSuggestSearchItemModel>> extraCollection = new ArrayList<ItemWrapper<DistrictSuggestSearchItemModel>>();
			Integer lastResourceType = null;
			for (ItemWrapper<DistrictSuggestSearchItemModel> wrapper : collection) {
				// a separator goes between groups of different resource types
				if (lastResourceType != null && wrapper.hasValue() && wrapper.getValue().resourceType != lastResourceType) {
					extraCollection.add(new ItemWrapper<DistrictSuggestSearchItemModel>(null, "EXTRA_SPAN"));
				}
				extraCollection.add(wrapper);
				// A wrapper without a value keeps the previous type, so a marker in the input
				// never starts a new group on its own.
				lastResourceType = wrapper.hasValue() ? Integer.valueOf(wrapper.getValue().resourceType) : lastResourceType;
			}
			// A closing separator always follows the last group, before the trailing rows.
			extraCollection.add(new ItemWrapper<DistrictSuggestSearchItemModel>(null, "EXTRA_SPAN"));
			ItemWrapper<DistrictSuggestSearchItemModel> searchMoreWrapper = new ItemWrapper<DistrictSuggestSearchItemModel>(null,
					"EXTRA_MORE");
			if (showMore) {
				extraCollection.add(searchMoreWrapper);
			}
			extraCollection.add(new ItemWrapper<DistrictSuggestSearchItemModel>(null, "EXTRA_FOOTER"));
			super.addAll(extraCollection);
		}
	}

	/**
	 * getItemViewType returns 0 to 8, so this count must stay above the highest type number.
	 */
	@Override
	public int getViewTypeCount() {
		return 9;
	}


	/**
	 * 0 is a model row, 1 a separator, 4 clear history, 5 the footer, 6 no results, 7 the history
	 * heading and 8 the hot heading. 3 is an AutoCompleteKeywordModel extra, and 2 is the
	 * fallback, which is where EXTRA_MORE lands.
	 */
	@Override
	public int getItemViewType(int position) {
		ItemWrapper<DistrictSuggestSearchItemModel> item = getItem(position);
		return item.hasValue() ? 0
				: "EXTRA_SPAN".equals(item.getExtra()) ? 1
						: "EXTRA_CLEAR_HISTORY".equals(item.getExtra()) ? 4 : "EXTRA_FOOTER".equals(item.getExtra()) ? 5
								: "EXTRA_EMPTY".equals(item.getExtra()) ? 6 : "EXTRA_SPAN_HISTORY".equals(item.getExtra()) ? 7
										: "EXTRA_SPAN_HOT".equals(item.getExtra()) ? 8 : item.getExtra() instanceof AutoCompleteKeywordModel ? 3
												: 2;
	}

	/**
	 * Separators and the footer cannot be clicked; other rows follow the superclass.
	 */
	@Override
	public boolean isEnabled(int position) {
		int itemViewType = getItemViewType(position);
		return itemViewType == 1|| itemViewType == 5 ? false : super.isEnabled(position);
	}

	/**
	 * A recycled view reuses the holder from its tag, because only view-type-matched views come
	 * back. Types 1 and 5 are built from the footer layout with no holder. Types 7 and 8 first get
	 * an item view, which is then replaced by a span layout with a fixed heading: "search history"
	 * or "popular searches".
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		DistrictSuggestViewHolder holders = null;
		if (view == null) {
			if (getItemViewType(position) == 1 || getItemViewType(position) == 5) {
				view = inflater.inflate(R.layout.district_suggest_item_footer, null);
			} else {
				view = inflater.inflate(R.layout.district_suggest_item, null);
				holders = new DistrictSuggestViewHolder();
				holders.titleView = (TextView) view.findViewById(R.id.title);
				view.setTag(holders);
			}
			if (getItemViewType(position) == 7) {
				view = inflater.inflate(R.layout.district_search_span, null);
				TextView textView = (TextView) view.findViewById(R.id.keyword_textView);
				textView.setText("历史搜索");
			}
			if (getItemViewType(position) == 8) {
				view = inflater.inflate(R.layout.district_search_span, null);
				TextView textView = (TextView) view.findViewById(R.id.keyword_textView);
				textView.setText("热门搜索");
			}
		} else {
			holders = (DistrictSuggestViewHolder) view.getTag();
		}

		// Separators are returned exactly as inflated.
		if (getItemViewType(position) != 1) {
			if (getItemViewType(position) == 5) {
				view.setBackgroundResource(2131296552);
			} else if (getItemViewType(position) == 2) {
				holders.titleView.setTextColor(0xff1491c5);
				if (inLocation) {
					// The text reads "search more results about \"keyword\"", with "in
					// locationName" in front when inLocation is set.
					holders.titleView.setText("在 " + locationName + " 搜索更多关于\"" + keyword + "\"的结果");
				} else {
					holders.titleView.setText("搜索更多关于\"" + keyword + "\"的结果");
				}
				if (!hideSearchMore) {
					holders.titleView.setGravity(Gravity.CENTER);
					view.setBackgroundResource(R.drawable.public_background_item_button);
				} else {
					holders.titleView.setVisibility(View.GONE);
					view.setVisibility(View.GONE);
				}
			} else if (getItemViewType(position) == 4) {
				holders.titleView.setTextColor(0xff1491c5);
				holders.titleView.setText("清除搜索历史");
				holders.titleView.setGravity(Gravity.CENTER);
				view.setBackgroundResource(R.drawable.public_background_item_button);
			} else if (getItemViewType(position) == 6) {
				holders.titleView.setTextColor(0xff666666);
				holders.titleView.setText("无搜索结果");
				holders.titleView.setGravity(Gravity.CENTER);
				view.setBackgroundResource(0);
			} else {
				ItemWrapper<DistrictSuggestSearchItemModel> item = getItem(position);
				// The keyword text gets a right arrow. Everything from the first " , " to the end
				// is tinted; for "Shanghai , China" the span covers indices 8 to 16. If there is
				// no " , ", index is -1, setSpan throws, and the catch leaves the text uncoloured.
				if (getItemViewType(position) == 3) {
					Drawable rightArrow = CtripBaseApplication.getInstance().getResources().getDrawable(R.drawable.public_icon_arrow_right);
					rightArrow.setBounds(0, 0, DensityUtil.dipToPixel(10.0F), DensityUtil.dipToPixel(10.0F));
					holders.titleView.setCompoundDrawables(null, null, rightArrow, null);
					SpannableStringBuilder builder = new SpannableStringBuilder();
					builder.append(((AutoCompleteKeywordModel) item.getExtra()).keyword);
					int color = CtripBaseApplication.getInstance().getResources().getColor(R.color.light_plum);
					int index = builder.toString().indexOf(" , ");
					try {
						builder.setSpan(new ForegroundColorSpan(color), index, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					} catch (Exception e) {
					}
					holders.titleView.setText(builder);
					view.setBackgroundResource(R.drawable.public_background_item_button);
				} else if (item.hasValue()) {
					DistrictSuggestSearchItemModel model = item.getValue();

					SpannableStringBuilder builder = new SpannableStringBuilder();
					builder.append(model.name);
					if (!StringUtil.isEmpty(model.districtName)) {
						builder.append(" , ");
						int index = builder.length();
						builder.append(model.districtName);
						int color = CtripBaseApplication.getInstance().getResources().getColor(R.color.light_plum);
						builder.setSpan(new ForegroundColorSpan(color), index, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}

					holders.titleView.setText(builder);
					applyItemIcon(model, holders.titleView);
					view.setBackgroundResource(R.drawable.public_background_item_button);
				}
			}
		}
		return view;
	}

	/**
	 * A resourceType of -1 leaves the TextView's drawables as they are. Otherwise a left icon is
	 * chosen by type, then replaced when the extension matches a known string. The result is sized
	 * to 22dp and paired with a 10dp right arrow and 5dp padding. model.extension must be
	 * non-null, since every extension check calls equals on it.
	 */
	public static void applyItemIcon(DistrictSuggestSearchItemModel model, TextView titleView) {
		int resourceType = model.resourceType;
		Context app = CtripBaseApplication.getInstance();
		if (resourceType != -1) {
			Drawable drawableLeft = null;
			// Types not listed here, such as 11, leave drawableLeft null unless an extension check
			// below matches.
			switch (resourceType) {
			case 0:
				drawableLeft = app.getResources().getDrawable(2130838401);
				break;
			case 1:
				drawableLeft = app.getResources().getDrawable(2130838403);
				break;
			case 2:
				drawableLeft = app.getResources().getDrawable(2130838267);
				break;
			case 3:
				drawableLeft = app.getResources().getDrawable(2130838398);
				break;
			case 4:
				drawableLeft = app.getResources().getDrawable(2130838401);
				break;
			case 5:
				drawableLeft = app.getResources().getDrawable(2130838402);
				break;
			case 6:
				drawableLeft = app.getResources().getDrawable(2130838268);
				break;
			case 7:
				drawableLeft = app.getResources().getDrawable(2130839547);
				break;
			case 8:
				drawableLeft = app.getResources().getDrawable(2130838397);
				break;
			case 9:
				drawableLeft = app.getResources().getDrawable(2130838266);
				break;
			case 10:
				drawableLeft = app.getResources().getDrawable(2130838304);
				break;
			case 12:
				drawableLeft = app.getResources().getDrawable(2130839720);
				break;
			case 13:
				drawableLeft = app.getResources().getDrawable(2130838395);
				break;
			case 14:
				drawableLeft = app.getResources().getDrawable(2130838399);
				break;
			case 15:
				drawableLeft = app.getResources().getDrawable(2130838393);
				break;
			}
			// The extension check overrides whatever the switch chose. Each string appears in only
			// one group below, so at most one override applies.
			if (model.extension.equals("hotdistrict") || model.extension.equals("district")|| model.extension.equals("ttdlist")) {
				drawableLeft = app.getResources().getDrawable(R.drawable.district_icon_left_dest);
			}
			if (model.extension.equals("sight") || model.extension.equals("poi")) {
				drawableLeft = app.getResources().getDrawable(R.drawable.district_icon_left_spot);
			}
			if (model.extension.equals("hotelbrand") || model.extension.equals("hotel") || model.extension.equals("poihotel")|| model.extension.equals("zonehotel")
					|| model.extension.equals("locationhotel") || model.extension.equals("channelhotel")|| model.extension.equals("channelhotelsearch")
					|| model.extension.equals("channelhotellistsearch")|| model.extension.equals("hotellist")|| model.extension.equals("airporthotel")
					|| model.extension.equals("trainhotel")) {
				drawableLeft = app.getResources().getDrawable(R.drawable.district_icon_left_hotel);
			}
			if (model.extension.equals("channelplane") || model.extension.equals("channelplanesearch") || model.extension.equals("airport")) {
				drawableLeft = app.getResources().getDrawable(R.drawable.district_icon_left_airport);
			}
			if (model.extension.equals("channelticket") || model.extension.equals("channelticketsearch")|| model.extension.equals("ticket")) {
				drawableLeft = app.getResources().getDrawable(R.drawable.district_icon_left_ticket);
			}
			if (model.extension.equals("channeltrain")|| model.extension.equals("channeltrainsearch")|| model.extension.equals("trainstation")) {
				drawableLeft = app.getResources().getDrawable(R.drawable.district_icon_left_train);
			}
			if (model.extension.equals("busstation")) {
				drawableLeft = app.getResources().getDrawable(R.drawable.district_icon_left_bus);
			}
			if (model.extension.equals("port")) {
				drawableLeft = app.getResources().getDrawable(R.drawable.district_icon_left_ship);
			}
			if (model.extension.equals("channeltravel")|| model.extension.equals("channeltravelsearch")) {
				drawableLeft = app.getResources().getDrawable(R.drawable.district_icon_left_travel);
			}
			if (model.extension.equals("channelgroup")|| model.extension.equals("channelgroupsearch")) {
				drawableLeft = app.getResources().getDrawable(R.drawable.district_icon_left_group);
			}
			if (model.extension.equals("channelgs")) {
				drawableLeft = app.getResources().getDrawable(R.drawable.district_icon_left_possess);
			}
			if (model.extension.equals("food")) {
				drawableLeft = app.getResources().getDrawable(R.drawable.district_icon_left_food);
			}
			if (model.extension.equals("shop")) {
				drawableLeft = app.getResources().getDrawable(R.drawable.district_icon_left_shop);
			}
			if (model.extension.equals("entertainment")) {
				drawableLeft = app.getResources().getDrawable(2130838397);
			}

			// drawableLeft is still null when neither the type nor the extension matched; the row
			// then shows only the right arrow.
			if (drawableLeft != null) {
				drawableLeft.setBounds(0, 0, DensityUtil.dipToPixel(22.0F), DensityUtil.dipToPixel(22.0F));
			}
			Drawable rightArrow = app.getResources().getDrawable(R.drawable.public_icon_arrow_right);
			rightArrow.setBounds(0, 0, DensityUtil.dipToPixel(10.0F), DensityUtil.dipToPixel(10.0F));
			titleView.setCompoundDrawables(drawableLeft, null, rightArrow, null);
			titleView.setCompoundDrawablePadding(DensityUtil.dipToPixel(5.0F));
		}
	}
}
