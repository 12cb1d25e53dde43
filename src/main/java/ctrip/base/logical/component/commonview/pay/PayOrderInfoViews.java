/*
 * Builds order additional-info views in code from a PayOrderAdditionalInfoModel.
 * fillAdditionalInfo makes the target layout vertical and adds an optional description block
 * followed by a divider. It then adds a detail list from createDetailInfoViews. Each detail
 * becomes a row with a name cell 90 dp wide plus either a nested detail list or a value and a
 * remark. Nested lists are built by recursing with toplevel false, and rows are separated by 1 px
 * dividers. Top-level and nested rows swap the label and value text styles and mirror their side
 * margins.
 */
package ctrip.base.logical.component.commonview.pay;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import ctrip.foundation.util.DensityUtil;
import ctrip.sender.pay.model.PayOrderAdditionalDetailInfoModel;
import ctrip.sender.pay.model.PayOrderAdditionalInfoModel;

import java.util.ArrayList;

public class PayOrderInfoViews {
	/**
	 * Pixel margins are computed once, when the class is first loaded, from 10 dp and 15 dp.
	 */
	public static final int smallMargin = DensityUtil.dipToPixel(10.0F);
	public static final int largeMargin = DensityUtil.dipToPixel(15.0F);

	protected static View createDividerView(Context context) {
		View view = new View(context);
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, 1);
		layoutParams.topMargin = smallMargin;
		layoutParams.bottomMargin = smallMargin;
		layoutParams.rightMargin = 0;
		layoutParams.leftMargin = 0;
		view.setLayoutParams(layoutParams);
		view.setBackgroundColor(Color.argb(255, 228, 228, 228));
		return view;
	}

	/**
	 * One params object is shared by both text views; the title shows one line and the content up
	 * to two, each cut with an ellipsis at the end.
	 */
	private static View createDescriptionView(Context context,
			Spannable descTitle, Spannable descSubtitle) {
		LinearLayout descLayout = new LinearLayout(context);
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		descLayout.setOrientation(LinearLayout.VERTICAL);

		if (descTitle != null) {
			TextView remarkTextView = new TextView(context);
			remarkTextView.setMaxLines(1);
			remarkTextView.setEllipsize(TextUtils.TruncateAt.END);
			remarkTextView.setText(descTitle);
			descLayout.addView(remarkTextView, layoutParams);
		}

		if (descSubtitle != null) {
			TextView descView = new TextView(context);
			descView.setMaxLines(2);
			descView.setEllipsize(TextUtils.TruncateAt.END);
			descView.setText(descSubtitle);
			descLayout.addView(descView, layoutParams);
		}

		return descLayout;
	}

	/**
	 * Returns null when context or list is null; fillAdditionalInfo only calls this with a
	 * non-empty list, so it never adds a null view.
	 */
	private static View createDetailInfoViews(Context context,
			ArrayList<PayOrderAdditionalDetailInfoModel> detailsList,
			boolean toplevel) {
		if (context != null && detailsList != null) {
			LinearLayout detailsLayout = new LinearLayout(context);
			detailsLayout.setOrientation(LinearLayout.VERTICAL);

			LayoutParams layoutParamsMatchWrap = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParamsMatchWrap.gravity = Gravity.LEFT;

			// Top-level item blocks are indented 15 dp from the left, nested ones 15 dp from the
			// right.
			if (toplevel) {
				layoutParamsMatchWrap.leftMargin = largeMargin;
			} else {
				layoutParamsMatchWrap.rightMargin = largeMargin;
			}

			LayoutParams layoutParamsWeightLinear = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// The name cell is a fixed 90 dp wide whatever its text, so values line up in one
			// column.
			LayoutParams layoutParamsWrapContent = new LayoutParams(
					DensityUtil.dipToPixel(90.0F), LayoutParams.WRAP_CONTENT);
			LayoutParams layoutParamsNameViewLayout = new LayoutParams(0,
					LayoutParams.WRAP_CONTENT, 3);
			LayoutParams layoutParamsValueViewLayout = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			for (int i = 0; i < detailsList.size(); ++i) {
				PayOrderAdditionalDetailInfoModel detailsModel = detailsList
						.get(i);
				LinearLayout detailsItemLayout = new LinearLayout(context);
				detailsItemLayout.setOrientation(LinearLayout.VERTICAL);

				LinearLayout rowItemLayout = new LinearLayout(context);
				rowItemLayout.setOrientation(LinearLayout.HORIZONTAL);

				if (!TextUtils.isEmpty(detailsModel.name)) {
					TextView namView = new TextView(context);
					namView.setMaxLines(1);
					namView.setEllipsize(TextUtils.TruncateAt.END);
					String lebName = detailsModel.name;
					// Top-level names are cut to their first four characters, e.g. "Departure"
					// shows as "Depa"; nested names are kept whole and only ellipsized.
					if (toplevel && lebName.length() > 4) {
						lebName = lebName.substring(0, 4);
					}
					namView.setText(lebName);
					if (toplevel) {
						namView.setTextAppearance(context,
								PayTextStyles.labelTextStyle);
					} else {
						namView.setTextAppearance(context,
								PayTextStyles.valueTextStyle);
					}
					rowItemLayout.addView(namView, layoutParamsWrapContent);
				} else {
					View view = new View(context);
					rowItemLayout.addView(view, layoutParamsWrapContent);
				}

				detailsItemLayout.addView(rowItemLayout,
						layoutParamsWeightLinear);

				// When a sub-list exists it fills the rest of the row, and this item's own value
				// and remark are not shown.
				if (detailsModel.subDetailInfoList != null
						&& detailsModel.subDetailInfoList.size() > 0) {
					View view = createDetailInfoViews(context,
							detailsModel.subDetailInfoList, false);
					rowItemLayout.addView(view, layoutParamsWeightLinear);

				} else {
					if (!TextUtils.isEmpty(detailsModel.value)) {
						TextView valueView = new TextView(context);
						valueView.setMaxLines(1);
						// Nested values are right-aligned; top-level values keep the default
						// alignment.
						if (!toplevel) {
							valueView.setGravity(Gravity.RIGHT);
						}
						valueView.setEllipsize(TextUtils.TruncateAt.END);
						valueView.setText(detailsModel.value);
						if (toplevel) {
							valueView.setTextAppearance(context,
									PayTextStyles.valueTextStyle);
						} else {
							valueView.setTextAppearance(context,
									PayTextStyles.labelTextStyle);
						}
						// Top-level values get their own params with a 15 dp right margin.
						if (toplevel) {
							LayoutParams params = new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT);
							params.rightMargin = largeMargin;
							rowItemLayout.addView(valueView, params);
						} else {

							rowItemLayout.addView(valueView,
									layoutParamsWeightLinear);
						}

					}

					// The remark goes below the row inside the item block, not beside the value.
					if (!TextUtils
							.isEmpty(detailsModel.remark)) {
						TextView remarkTextView = new TextView(context);
						remarkTextView.setMaxLines(2);
						remarkTextView.setEllipsize(TextUtils.TruncateAt.END);
						remarkTextView
								.setText(detailsModel.remark);
						remarkTextView.setTextAppearance(context,
								PayTextStyles.remarkTextStyle);

						if (toplevel) {
							LayoutParams params = new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT);
							params.rightMargin = largeMargin;
							detailsItemLayout.addView(remarkTextView, params);
						} else {

							detailsItemLayout.addView(remarkTextView,
									layoutParamsWeightLinear);
						}
					}

				}
				// Dividers go only between items (i > 0), never above the first; top-level
				// dividers are indented 15 dp on the left, nested ones keep zero side margins.
				if (toplevel) {
					if (i > 0) {
						View view = createDividerView(context);
						LayoutParams param = (LayoutParams) view
								.getLayoutParams();
						param.leftMargin = largeMargin;
						view.setLayoutParams(param);
						detailsLayout.addView(view);
					}
					detailsLayout.addView(detailsItemLayout,
							layoutParamsMatchWrap);
				} else {
					if (i > 0) {
						View view = createDividerView(context);
						LayoutParams param = (LayoutParams) view
								.getLayoutParams();
						view.setLayoutParams(param);
						detailsLayout.addView(view);
					}
					detailsLayout.addView(detailsItemLayout,
							layoutParamsMatchWrap);
				}

			}

			return detailsLayout;
		}
		return null;
	}

	/**
	 * The layout and model must be non-null; the same layout is returned after views are appended
	 * to it, and earlier children are kept.
	 */
	public static LinearLayout fillAdditionalInfo(Context context,
			PayOrderAdditionalInfoModel rowModel, boolean isCompress,
			LinearLayout layout) {
		layout.setOrientation(LinearLayout.VERTICAL);
		LayoutParams layoutParamsInfoItem = createInfoParams(context);

		// desc
		Spannable descTitle = rowModel.getDescriptionTitle();
		Spannable descSubtitle = rowModel.getDescriptionContent();
		// The description block is added when either part is present, and it is always followed by
		// a divider.
		if (descTitle != null || descSubtitle != null) {
			View descView = createDescriptionView(context, descTitle,
					descSubtitle);
			layout.addView(descView, layoutParamsInfoItem);

			View dividerLineView = createDividerView(context);
			layout.addView(dividerLineView);
		}

		ArrayList<PayOrderAdditionalDetailInfoModel> detailsList = rowModel.detailInfoList;
		if (detailsList != null && detailsList.size() > 0) {
			View detailsView = createDetailInfoViews(context, detailsList, true);
			layout.addView(detailsView);
		}

		return layout;
	}

	/**
	 * Fresh params with 15 dp on both sides, used for the description block.
	 */
	private static LayoutParams createInfoParams(Context context) {
		LayoutParams layoutParamsMatchWrap = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParamsMatchWrap.gravity = Gravity.LEFT;
		layoutParamsMatchWrap.rightMargin = largeMargin;
		layoutParamsMatchWrap.leftMargin = largeMargin;
		return layoutParamsMatchWrap;
	}

}
