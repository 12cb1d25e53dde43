/*
 * Builds a fare policy panel as a LinearLayout that wraps one inflated layout, and fills it
 * entirely in the constructor from an IntlFlightPolicyInfoViewModel and an optional activity
 * model. The expanded flag decides whether the price and cabin class header is shown and whether
 * the close button is wired. Notes are rendered into the tips container by note type. A rebate
 * promotion fills the rebate row, and activity text fills the promotion row; each of these rows is
 * hidden when its data is missing. Tap handling is attached only when setClickInterface is called,
 * which forwards choose and close taps to the PolicyInfoClickListener.
 */
package ctrip.android.view.flight.global.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.flight.common.util.TextSpanBuilder;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.business.intFlight.model.FlightIntlDetailStringModel;
import ctrip.business.intFlight.model.FlightIntlNoteDetailInformationModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightGradeViewModel;
import ctrip.sender.flight.common.model.FlightPriceViewModel;
import ctrip.sender.flight.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.sender.flight.global.model.IntlFlightPromotionViewModel;

import java.util.ArrayList;

public class PolicyInfoView extends LinearLayout {
	private View rootView;
	PolicyInfoClickListener clickInterface;
	IntlFlightPolicyInfoViewModel policyInfo;
	/**
	 * Fixed by the constructor; it also controls whether bindClickListeners wires the close
	 * button.
	 */
	private boolean expanded = false;

	public PolicyInfoView(Context context,
			IntlFlightPolicyInfoViewModel policyInfo,
			BasicActivityInfoViewModel activityInfo, boolean expanded) {
		super(context);

		this.policyInfo = policyInfo;
		this.expanded = expanded;

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and attached to this view at the end of the constructor.
		rootView = layoutInflater.inflate(R.layout.view_global_child_policy_info, null);

		RelativeLayout zcPriceAndClass = (RelativeLayout) rootView
				.findViewById(R.id.policy_info_title);
		// A collapsed panel hides the header and never calls bindPriceAndGrade. An expanded one
		// needs a non-null policyInfo with a priceModel, because that method reads both without a
		// check.
		if (!expanded) {
			zcPriceAndClass.setVisibility(View.GONE);
		} else {
			zcPriceAndClass.setVisibility(View.VISIBLE);
			bindPriceAndGrade();
		}
		LinearLayout notesContainer = (LinearLayout) rootView
				.findViewById(R.id.tips_container);
		// With a null policyInfo, the notes and the rebate row are left exactly as inflated.
		if (policyInfo != null) {
			fillNoteViews(notesContainer, policyInfo.noteList, layoutInflater);
			bindPromotion(policyInfo);
		}
		// Runs even when activityInfo is null, and in that case hides the promotion rows.
		bindActivityInfo(activityInfo);
		this.addView(rootView);
	}

	private TextView createNoteTitleView(FlightIntlNoteDetailInformationModel note) {
		TextView tv = new TextView(this.getContext());
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setTextAppearance(this.getContext(),
				R.style.global_default_content_header);
		tv.setText(note.noteTitle);
		return tv;
	}

	/**
	 * 按说明类型把各条说明填充到容器中。
	 */
	private void fillNoteViews(LinearLayout layout,
			ArrayList<FlightIntlNoteDetailInformationModel> noteStringList,
			LayoutInflater layoutInflater) {
		// Clears the container first, so filling it again does not duplicate rows.
		layout.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Titles get a 20dp top margin and plain descriptions a 5dp margin, set below.
		params.setMargins(0, DensityUtil.dipToPixel(20), 0, 0);

		LinearLayout.LayoutParams descParmasTemp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		descParmasTemp.setMargins(0, DensityUtil.dipToPixel(5), 0, 0);

		for (FlightIntlNoteDetailInformationModel note : noteStringList) {
			// Each supported note type gets its own layout; notes of any other type are skipped.
			switch (note.noteType) {
			case 6:
				TextView title = createNoteTitleView(note);
				layout.addView(title, params);
				for (FlightIntlDetailStringModel sub : (ArrayList<FlightIntlDetailStringModel>) (ArrayList) note.noteList) {
					// A sub-note whose second title contains 行李规定 and whose desc holds more than
					// one '|'-separated entry is shown as a two-column table.
					if (sub.noteSecondTitle.contains("行李规定")
							&& (sub.desc.split("\\|")).length > 1) {
						TextView desc = getDescView();
						desc.setText(sub.noteSecondTitle);
						layout.addView(desc, descParmasTemp);
						String[] detail = sub.desc.split("\\|");

						for (int i = 0; i < detail.length; i++) {
							LinearLayout ll = (LinearLayout) layoutInflater
									.inflate(
											R.layout.view_global_child_policy_detail_item,
											null);

							TextView tv1 = (TextView) ll
									.findViewById(R.id.middle_item_title_left);
							TextView tv2 = (TextView) ll
									.findViewById(R.id.middle_item_title_right);
							// Each entry is split on '#': the left cell gets the first part and
							// the right cell the last. For example "A#x#1" gives "A" and "1", and
							// an entry with no '#' shows the same text in both cells.
							String[] detailItem = detail[i].split("#");

							tv1.setText(detailItem[0]);
							tv2.setText(detailItem[detailItem.length - 1]);
							// Only the first row shows the table head.
							if (i == 0) {

								ll.findViewById(R.id.tablehead).setVisibility(
										View.VISIBLE);
							}
							layout.addView(ll);
						}
					} else {
						// Any other sub-note becomes a single line joining its title and desc,
						// added with default layout params.
						TextView desc = getDescView();
						desc.setText(sub.noteSecondTitle + "：" + sub.desc);
						layout.addView(desc);
					}
				}

				break;
			case 7:
				TextView titleSpace = createNoteTitleView(note);
				layout.addView(titleSpace, params);
				for (FlightIntlDetailStringModel sub : (ArrayList<FlightIntlDetailStringModel>) (ArrayList) note.noteList) {
					LinearLayout ll = (LinearLayout) layoutInflater.inflate(
							R.layout.view_global_child_policy_detail_item, null);
					TextView tv1 = (TextView) ll
							.findViewById(R.id.middle_item_title_left);
					TextView tv2 = (TextView) ll
							.findViewById(R.id.middle_item_title_right);

					tv1.setText(sub.noteSecondTitle);
					tv2.setText(sub.desc);

					// indexOf returns the first equal element, so the table head appears only on
					// the row equal to the list's first item.
					if (note.noteList.indexOf(sub) == 0) {
						ll.findViewById(R.id.tablehead).setVisibility(View.VISIBLE);
					}
					layout.addView(ll);
				}
				break;
			case 8:
			case 9:
			case 10:
				TextView t = createNoteTitleView(note);
				layout.addView(t, params);
				for (FlightIntlDetailStringModel sub : (ArrayList<FlightIntlDetailStringModel>) (ArrayList) note.noteList) {
					TextView desc = getDescView();
					// When the second title is empty, only the description is shown, without the
					// "：" separator.
					if (StringUtil.isEmpty(sub.noteSecondTitle)) {
						desc.setText(sub.desc);
					} else {
						desc.setText(sub.noteSecondTitle + "：" + sub.desc);
					}
					layout.addView(desc, descParmasTemp);
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Only the title decides visibility. A non-empty title with an empty remark still shows the
	 * row with blank content.
	 */
	private void bindActivityInfo(BasicActivityInfoViewModel activityInfo) {
		String activityDescription = "";
		String activityTitle = "";
		if (activityInfo != null) {
			activityDescription = activityInfo.activityRemark;
			activityTitle = activityInfo.activityTitle;
		}

		if (!StringUtil.isEmpty(activityTitle)) {
			((TextView) rootView.findViewById(R.id.policy_info_promotion_title))
					.setText(activityTitle);
			((TextView) rootView
					.findViewById(R.id.policy_info_promotion_content))
					.setText(activityDescription);
		} else {
			rootView.findViewById(R.id.policy_info_promotion_title).setVisibility(
					View.GONE);
			rootView.findViewById(R.id.policy_info_promotion_divide).setVisibility(
					View.GONE);
			rootView.findViewById(R.id.policy_info_promotion_content).setVisibility(
					View.GONE);
		}
	}

	/**
	 * The loop does not stop at the first match, so the last Rebate promotion in the list is the
	 * one shown.
	 */
	private void bindPromotion(IntlFlightPolicyInfoViewModel policyInfo) {
		IntlFlightPromotionViewModel rebate = null;

		if (policyInfo.flightPromotionList != null
				&& !policyInfo.flightPromotionList.isEmpty()) {
			for (int i = 0; i < policyInfo.flightPromotionList.size(); i++) {
				IntlFlightPromotionViewModel promotion = policyInfo.flightPromotionList
						.get(i);
				if (promotion.promotionType == FlightIntlPromotionDetailTypeEnum.Rebate) {
					rebate = promotion;
				}
			}
		}
		if (rebate != null) {
			((TextView) rootView.findViewById(R.id.policy_info_rebate_price))
					.setText("返￥"
							+ rebate.promotionPrice.getPriceValueForDisplay());
			((TextView) rootView.findViewById(R.id.policy_info_rebate_description))
					.setText(rebate.promotionDescription);
		} else {
			rootView.findViewById(R.id.policy_info_rebate_price).setVisibility(View.GONE);
			rootView.findViewById(R.id.policy_info_rebate_description).setVisibility(
					View.GONE);
		}
	}

	private void bindPriceAndGrade() {
		TextView tv = (TextView) rootView.findViewById(R.id.policy_price);
		
		TextSpanBuilder b = new TextSpanBuilder(CtripBaseApplication.getInstance());
		FlightPriceViewModel priceViewModel = policyInfo.priceModel;
		// Without a ticketPrice, the price text is left as inflated.
		if (policyInfo.priceModel.ticketPrice != null) {
			String otherPrice = priceViewModel.price4Display;
			
			String taxPrice = policyInfo.taxPrice4Display;
            // The two special tax labels are wrapped in parentheses; any other tax text gets a "+"
            // prefix. For example "120" yields "￥", the display price, then "+120".
            if (!taxPrice.equals("税费未知") && !taxPrice.equals("含税总价"))
                taxPrice = "+" + taxPrice;            
            else 
                taxPrice = " (" + policyInfo.taxPrice4Display + ")";
            
            tv.setText(b.buildThreePartText("￥", otherPrice, taxPrice, 2131624396, R.style.textappearance_pricenum, R.style.textappearance_pricelabel));
         }

		String cabinClassString = "";
		// An explicit flightClass4Display wins. Otherwise the grade labels are joined with "+".
		if (StringUtil.isEmpty(policyInfo.flightClass4Display)) {

			if (policyInfo.flightGradeList != null
					&& !policyInfo.flightGradeList.isEmpty()) {
				for (int i = 0; i < policyInfo.flightGradeList.size(); i++) {
					FlightGradeViewModel grade = policyInfo.flightGradeList
							.get(i);
					if (i == policyInfo.flightGradeList.size() - 1) {
						cabinClassString += grade.classGrade4Display;
					} else if (i < policyInfo.flightGradeList.size() - 1) {
						cabinClassString += grade.classGrade4Display + "+";
					}
				}
			}
			if (policyInfo.flightGradeList != null
					&& policyInfo.flightGradeList.size() > 1) {

				// With more than one grade, the joined text is shortened. For example "经济舱+超级经济舱"
				// becomes "经济舱+超经舱" and then "经济+超经"; a single grade keeps its full label.
				cabinClassString = cabinClassString
						.replace("超级经济", "超经").replace("舱", "");
			}
		} else {
			cabinClassString = policyInfo.flightClass4Display;
		}
		((TextView) rootView.findViewById(R.id.chose_policy_class))
				.setText(cabinClassString);
	}

	private TextView getDescView() {
		TextView tv = new TextView(this.getContext());
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setTextAppearance(this.getContext(),
				R.style.global_default_content_small);
		return tv;
	}

	/**
	 * Each call replaces the listeners. clickInterface must be non-null by the time a tap happens,
	 * since the handlers call it without a check.
	 */
	public void bindClickListeners() {
		this.rootView.findViewById(R.id.policy_item_chose).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						clickInterface.onPolicySelected(policyInfo);

					}
				});
		// The close button is wired only on expanded panels, matching the header shown in the
		// constructor.
		if (this.expanded) {
			this.rootView.findViewById(R.id.close_policy_info_layout)
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							clickInterface.onPolicyClosed();
						}
					});
		}
	}

	public PolicyInfoClickListener getClickInterface() {
		return clickInterface;
	}

	/**
	 * Setting the listener also wires the buttons, so this is the call that activates tap
	 * handling.
	 */
	public void setClickInterface(PolicyInfoClickListener clickInterface) {
		this.clickInterface = clickInterface;
		bindClickListeners();
	}

}
