/*
 * Turns tour models into fixed-width cards for a horizontal list and gives every card the same
 * height. When a row is first inflated, applyItemSizes takes the width from GridLayoutConfig and
 * the container height from measureMaxHeight. measureMaxHeight estimates each item's extra text
 * lines with Paint width measurement and caches the tallest result. getView then binds the image,
 * title, optional intro and price, and shows the edge markers only on the first and last
 * positions.
 */
package ctrip.android.view.destination.local.list;

import ctrip.android.view.R;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.support.imageload.ImageViewHelper;
import ctrip.business.districtEx.model.LocalTourItemModel;
import ctrip.foundation.util.DensityUtil;

public class TourListAdapter extends CompatArrayAdapter<LocalTourItemModel> {
	/**
	 * Fixed pixel heights, converted once from dp when the class loads; measureMaxHeight adds one
	 * of them per line a card needs.
	 */
	private static final int minItemHeight;
	private static final int titleLineHeight;
	private static final int introLineHeight;
	private static final int introWrapHeight;
	private static final int priceLineHeight;
	private Context context;
	/**
	 * -1 means not measured yet. Nothing in this class resets it, so the height reflects the items
	 * present at the first measure.
	 */
	private int cachedMaxHeight = -1;
	static {
		minItemHeight = DensityUtil.dipToPixel(36.0F);
		titleLineHeight = DensityUtil.dipToPixel(18.0F);
		introLineHeight = DensityUtil.dipToPixel(19.0F);
		introWrapHeight = DensityUtil.dipToPixel(18.0F);
		priceLineHeight = DensityUtil.dipToPixel(19.0F);
	}

	public TourListAdapter(Context context) {
		super(context, 0);
		this.context = context;
	}

	// Height of the tallest card among all items, cached after the first measure.
	private int measureMaxHeight() {
		// A cached positive value is returned as is; with no items the loop is skipped and
		// minItemHeight is cached.
		if (cachedMaxHeight > 0) {
			return cachedMaxHeight;
		}
		int width = GridLayoutConfig.getItemWidth(true);
		// The 15 dp title and 14 dp intro sizes are used only to check whether text exceeds one
		// line's width; a text counts as at most two lines however long it is.
		float titleFontSize = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources()
						.getDisplayMetrics());
		Paint titlePaint = new Paint();
		titlePaint.setTextSize(titleFontSize);
		float introFontSize = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources()
						.getDisplayMetrics());
		Paint introPaint = new Paint();
		introPaint.setTextSize(introFontSize);
		int maxHeight = minItemHeight;
		// Example: an overflowing title, a short intro and a valid price give 36 + 18 + 19 + 19,
		// about 92 dp after conversion, while a card with only a short title stays at 36 dp.
		for (int i = 0; i < getCount(); ++i) {
			int itemHeight = minItemHeight;
			LocalTourItemModel item = getItem(i);
			float titleWidth = titlePaint.measureText(item.tourName);
			if (titleWidth > width) {
				itemHeight += titleLineHeight;
			}
			if (!TextUtils.isEmpty(item.introduce)) {
				itemHeight += introLineHeight;
				float introWidth = introPaint.measureText(item.introduce);
				if (introWidth > width) {
					itemHeight += introWrapHeight;
				}
			}
			if (PriceFormatter.isValidPrice(item.price, false)) {
				itemHeight += priceLineHeight;
			}
			if (maxHeight < itemHeight) {
				maxHeight = itemHeight;
			}
		}
		cachedMaxHeight = maxHeight;
		return cachedMaxHeight;
	}

	private void applyItemSizes(TourItemHolder holder) {
		int width = GridLayoutConfig.getItemWidth(true);

		ViewGroup.LayoutParams imageLP = holder.image.getLayoutParams();
		// Image height is 4/9 of the width, e.g. 270 px wide gives 120 px tall.
		imageLP.height = (int) (width * 4 / 9.0);
		imageLP.width = width;
		holder.image.setLayoutParams(imageLP);

		ViewGroup.LayoutParams costumeLP = holder.container.getLayoutParams();
		// Every container gets the tallest measured height, so cards of different content line up
		// in the row.
		costumeLP.height = measureMaxHeight();
		costumeLP.width = width;
		holder.container.setLayoutParams(costumeLP);

		ViewGroup.LayoutParams titleLP = holder.title.getLayoutParams();
		titleLP.width = width;
		holder.title.setLayoutParams(titleLP);

		ViewGroup.LayoutParams introLP = holder.intro.getLayoutParams();
		introLP.width = width;
		holder.intro.setLayoutParams(introLP);
		
		ViewGroup.LayoutParams priceLP = holder.price.getLayoutParams();
		priceLP.width = width;
		holder.price.setLayoutParams(priceLP);
	}

	private boolean isFirstItem(int position) {
		return position == 0;
	}

	private boolean isLastItem(int position) {
		return position == getCount() - 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Sizes are applied only when a row is inflated; recycled rows keep the sizes they were
		// given then.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.local_tour_item_view, null);
			TourItemHolder holder = new TourItemHolder();
			holder.firstMarker = convertView.findViewById(R.id.firstMarker);
			holder.lastMarker = convertView.findViewById(R.id.lastMarker);
			holder.image = (ImageView) convertView.findViewById(R.id.imageView);
			holder.container = convertView.findViewById(R.id.container);
			holder.title = (TextView) convertView.findViewById(R.id.titleText);
			holder.price = (TextView) convertView.findViewById(R.id.priceText);
			holder.intro = (TextView) convertView
					.findViewById(R.id.introduceText);
			applyItemSizes(holder);
			convertView.setTag(holder);
		}
		TourItemHolder holder = (TourItemHolder) convertView.getTag();
		LocalTourItemModel item = getItem(position);
		ImageViewHelper.displaySmallImage(holder.image, item.coverImageUrl);
		holder.title.setText(item.tourName);
		// Visibility is set in both branches because a recycled row may still show the previous
		// item's intro, price or markers.
		if (TextUtils.isEmpty(item.introduce)) {
			holder.intro.setVisibility(View.GONE);
		} else {
			holder.intro.setVisibility(View.VISIBLE);
			holder.intro.setText(item.introduce);
		}
		if (PriceFormatter.isValidPrice(item.price, false)) {
			holder.price.setVisibility(View.VISIBLE);
			holder.price.setText(PriceFormatter.formatPriceLabel(item.price,
					false));
		} else {
			holder.price.setVisibility(View.GONE);
		}
		if (isFirstItem(position)) {
			holder.firstMarker.setVisibility(View.VISIBLE);
		} else {
			holder.firstMarker.setVisibility(View.GONE);
		}
		if (isLastItem(position)) {
			holder.lastMarker.setVisibility(View.VISIBLE);
		} else {
			holder.lastMarker.setVisibility(View.GONE);
		}
		return convertView;
	}
}
