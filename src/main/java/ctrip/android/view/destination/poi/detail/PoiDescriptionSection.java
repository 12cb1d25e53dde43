/*
 * Builds the booking rows of a place's detail page as one vertical layout of text rows, each tied
 * to its own click listener. getView builds it once and then keeps returning the same view.
 * createView reads detailModel in a fixed order: tickets under a header, a sight-and-hotel package
 * row for sights only, each offer with its gift row and food packages, then the groupon rows.
 * Every row comes from createRow, which makes header rows larger and darker than item rows.
 */
package ctrip.android.view.destination.poi.detail;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.viewmodel.BasePoiDetailModel;
import ctrip.business.districtEx.model.DistrictGroupItemModel;
import ctrip.business.districtEx.model.NewSightTicketItemModel;
import ctrip.business.districtEx.model.PackageDetailItemModel;
import ctrip.business.districtEx.model.PreferentialDetailItemModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.StringUtil;

/**
 * The bookable part of a place's detail: its tickets, the sight-and-hotel packages of its city,
 * the merchants' offers with their packages, and its groupons (the first few, then "more").
 */
public class PoiDescriptionSection {

	final BasePoiDetailModel detailModel;
	final GSBaseFragment fragment;
	final CityModel cityModel;
	/** Groups shown before "more" is tapped. */
	int groupStartIndex = 3;
	/** Groups shown at most. */
	int groupMaxCount = 20;
	/**
	 * The groupon header and rows go into this inner layout, kept as a field so it can still be
	 * reached after createView returns.
	 */
	LinearLayout groupLayout;
	private View view;

	public PoiDescriptionSection(BasePoiDetailModel detailModel, GSBaseFragment fragment, CityModel cityModel) {
		this.detailModel = detailModel;
		this.fragment = fragment;
		this.cityModel = cityModel;
	}

	public View getView() {
		// The rows are read from detailModel the first time the view is asked for; later changes
		// to the model don't show unless createView is called again.
		if (view == null) {
			view = createView();
		}
		return view;
	}

	public View createView() {
		LinearLayout layout = new LinearLayout(fragment.getSafeContext());
		layout.setOrientation(LinearLayout.VERTICAL);

		// ttdTicketList, preferentialList and groupList are used directly, so the model must hold
		// non-null lists.
		if (!detailModel.ttdTicketList.isEmpty()) {
			layout.addView(createRow(this, "门票", null, true, new TicketListClickListener(this)));
			for (NewSightTicketItemModel ticket : detailModel.ttdTicketList) {
				layout.addView(createRow(this, ticket.ticketName, priceText(ticket.price), false,
						new TicketClickListener(this, ticket)));
			}
		}

		if (detailModel.joyType == PoiType.SIGHT) {
			layout.addView(createRow(this, "景+酒套餐", null, true, new TourVacationClickListener(this)));
		}

		for (PreferentialDetailItemModel preferential : detailModel.preferentialList) {
			layout.addView(createRow(this, preferential.preferentialName, preferential.desc, true,
					new PreferentialClickListener(this, preferential)));
			if (!StringUtil.isEmpty(preferential.giftDesc)) {
				layout.addView(createRow(this, preferential.giftDesc, null, false,
						new PreferentialMerchantClickListener(this, preferential)));
			}
			if (preferential.foodPackageList != null) {
				for (PackageDetailItemModel packageModel : preferential.foodPackageList) {
					layout.addView(createRow(this, packageModel.title, priceText(packageModel.price), false,
							new PackageClickListener(this, packageModel, preferential)));
				}
			}
		}

		groupLayout = new LinearLayout(fragment.getSafeContext());
		groupLayout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(groupLayout);
		int groupCount = detailModel.groupList.size();
		if (groupCount > 0) {
			groupLayout.addView(createRow(this, "团购", null, true, null));
			int shown = Math.min(groupCount, groupStartIndex);
			for (int i = 0; i < shown; i++) {
				DistrictGroupItemModel group = detailModel.groupList.get(i);
				View item = createGroupItemView(this, group);
				item.setOnClickListener(new GroupItemClickListener(this, group));
				groupLayout.addView(item);
			}
			if (groupCount > groupStartIndex) {
				// The more row goes into the outer layout, after groupLayout, so it stays below
				// the groupon rows.
				layout.addView(createRow(this, "查看更多团购", null, false, new MoreGroupClickListener(this)));
			}
		}
		return layout;
	}

	static View createGroupItemView(PoiDescriptionSection section, DistrictGroupItemModel group) {
		// A price of 0 or less shows the title alone.
		return createRow(section, group.title, group.price > 0 ? "¥" + group.price : null, false, null);
	}

	static String priceText(String price) {
		// Returns null for an empty price, so createRow shows only the title; "35" gives ¥35.
		return StringUtil.isEmpty(price) ? null : "¥" + price;
	}

	static View createRow(PoiDescriptionSection section, String title, String detail, boolean isHeader,
			View.OnClickListener listener) {
		TextView row = new TextView(section.fragment.getSafeContext());
		// 10dp on every side, turned into pixels for this screen's density; at density 2 this is
		// 20 pixels.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F,
				row.getResources().getDisplayMetrics());
		row.setPadding(padding, padding, padding, padding);
		row.setTextSize(TypedValue.COMPLEX_UNIT_SP, isHeader ? 16 : 14);
		row.setTextColor(isHeader ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0x66, 0x66, 0x66));
		// Title and detail are joined on one line with four spaces between them.
		row.setText(StringUtil.isEmpty(detail) ? title : title + "    " + detail);
		if (listener != null) {
			row.setOnClickListener(listener);
		}
		return row;
	}
}
