package ctrip.android.view.destination.poi.detail;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import ctrip.android.view.destination.common.DistrictPictureAdapter;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.widget.ExTextView;
import ctrip.android.view.destination.widget.HorizontalListView;
import ctrip.business.districtEx.model.SightCommentItemModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Adapter for the comment list. Rows are recycled, with their child views cached in a
 * CommentViewHolder kept in the row's tag.
 */
class CommentListAdapter extends BaseAdapter {
	final PoiCmtListFragment fragment;
	ArrayList<SightCommentItemModel> comments;

	/**
	 * The list is kept by reference, not copied, so later changes to it show up after
	 * notifyDataSetChanged. A null list makes getCount throw.
	 */
	public CommentListAdapter(PoiCmtListFragment poiCmtListFragment, ArrayList arraylist) {
		super();
		fragment = poiCmtListFragment;
		comments = arraylist;
	}

	public int getCount() {
		return comments.size();
	}

	public Object getItem(int i) {
		return comments.get(i);
	}

	/**
	 * The position is used as the id, so ids do not stay tied to a comment when the list changes.
	 */
	public long getItemId(int i) {
		return i;
	}

	/**
	 * A recycled row keeps the previous comment's state. Any view that one branch shows or hides
	 * must therefore be set on every path.
	 */
	public View getView(int i, View view, ViewGroup viewgroup) {
		CommentViewHolder commentviewholder;
		if (view == null) {
			commentviewholder = new CommentViewHolder(fragment);
			view = LayoutInflater.from(viewgroup.getContext()).inflate(2130903698, null);
			commentviewholder.titleView = (TextView) view.findViewById(2131364814);
			commentviewholder.userNameView = (TextView) view.findViewById(2131365034);
			commentviewholder.timeSourceView = (TextView) view.findViewById(2131364817);
			commentviewholder.contentView = (ExTextView) view.findViewById(2131364818);
			commentviewholder.ratingBar = (RatingBar) view.findViewById(2131364815);
			commentviewholder.priceOrPlayTimeView = (TextView) view.findViewById(2131365434);
			commentviewholder.scoreView = (TextView) view.findViewById(2131365529);
			commentviewholder.pictureListView = (HorizontalListView) view.findViewById(2131365531);
			commentviewholder.usefulCountView = (TextView) view.findViewById(2131365534);
			commentviewholder.usefulIcon = (ImageView) view.findViewById(2131365535);
			commentviewholder.usefulLayout = (LinearLayout) view.findViewById(2131365533);
			commentviewholder.publishStatusView = (TextView) view.findViewById(2131365530);
			commentviewholder.honorIcon = (ImageView) view.findViewById(2131365527);
			commentviewholder.userTypeView = (TextView) view.findViewById(2131365526);
			commentviewholder.commentTagView = (TextView) view.findViewById(2131365525);
			// The rating bar only displays a value. It is not focusable, so row clicks still reach
			// the list.
			commentviewholder.ratingBar.setFocusable(false);
			commentviewholder.ratingBar.setIsIndicator(true);
			view.setTag(commentviewholder);
		} else {
			commentviewholder = (CommentViewHolder) view.getTag();
		}
		SightCommentItemModel sightcommentitemmodel = comments.get(i);
		// Restaurant rows show price, honor icon, user type and comment tag. Other types only show
		// the play time, and hide it when it is empty.
		if (fragment.detailModel.joyType == PoiType.RESTAURANT) {
			commentviewholder.priceOrPlayTimeView.setText(PoiCmtListFragment.formatPriceText(fragment, (new StringBuilder())
					.append(sightcommentitemmodel.averagePrice).append("").toString(), false));
			// userHonor and userType are compared with equals on the field itself, so a null value
			// throws here rather than hiding the view.
			if (!sightcommentitemmodel.userHonor.equals("")) {
				// Only these three honor values map to an icon. Any other value hides the icon, so
				// a recycled row does not keep a stale one.
				if (sightcommentitemmodel.userHonor.equals("\u98DF\u795E")) {
					commentviewholder.honorIcon.setVisibility(View.VISIBLE);
					commentviewholder.honorIcon.setImageResource(2130838642);
				} else if (sightcommentitemmodel.userHonor.equals("\u98DF\u5BA2")) {
					commentviewholder.honorIcon.setVisibility(View.VISIBLE);
					commentviewholder.honorIcon.setImageResource(2130838641);
				} else if (sightcommentitemmodel.userHonor.equals("\u5403\u8D27")) {
					commentviewholder.honorIcon.setVisibility(View.VISIBLE);
					commentviewholder.honorIcon.setImageResource(2130838640);
				} else {
					commentviewholder.honorIcon.setVisibility(View.GONE);
				}
			} else {
				commentviewholder.honorIcon.setVisibility(View.GONE);
			}
			if (!sightcommentitemmodel.userType.equals("")) {
				commentviewholder.userTypeView.setText(sightcommentitemmodel.userType);
				commentviewholder.userTypeView.setVisibility(View.VISIBLE);
			} else {
				commentviewholder.userTypeView.setVisibility(View.GONE);
			}
			// Only a commentTag of 1 shows the tag; every other value hides it.
			if (sightcommentitemmodel.commentTag == 1) {
				commentviewholder.commentTagView.setVisibility(View.VISIBLE);
			} else {
				commentviewholder.commentTagView.setVisibility(View.GONE);
			}
		} else if (!StringUtil.isEmpty(sightcommentitemmodel.playTime)) {
			commentviewholder.priceOrPlayTimeView.setVisibility(View.VISIBLE);
			commentviewholder.priceOrPlayTimeView.setText(sightcommentitemmodel.playTime);
		} else {
			commentviewholder.priceOrPlayTimeView.setVisibility(View.GONE);
		}
		// A null or empty picture list hides the strip.
		if (sightcommentitemmodel.commentPictruesList != null && !sightcommentitemmodel.commentPictruesList.isEmpty()) {
			commentviewholder.pictureListView.setVisibility(View.VISIBLE);
			// The picture adapter's caption is the user name, a space, then the comment time.
			DistrictPictureAdapter districtpictureadapter = new DistrictPictureAdapter(fragment.getActivity(),
					(new StringBuilder()).append(sightcommentitemmodel.commentUserName).append(" ")
							.append(sightcommentitemmodel.time).toString());
			districtpictureadapter.addAll(sightcommentitemmodel.commentPictruesList);
			commentviewholder.pictureListView.setAdapter(districtpictureadapter);
			// The strip height is set to the adapter's item size so that a single row of pictures
			// fits.
			commentviewholder.pictureListView.getLayoutParams().height = districtpictureadapter.getItemSize();
			commentviewholder.pictureListView.setOnItemClickListener(new CommentImageClickListener(this, sightcommentitemmodel));
		} else {
			commentviewholder.pictureListView.setVisibility(View.GONE);
		}
		TextView textview = commentviewholder.userNameView;
		// The district is added after two spaces in brackets, as "name  [district]", and only when
		// it is not empty.
		StringBuilder stringbuilder = (new StringBuilder()).append(sightcommentitemmodel.commentUserName).append(
				StringUtil.isEmpty(sightcommentitemmodel.userDistrictName) ? "" : (new StringBuilder()).append("  [")
						.append(sightcommentitemmodel.userDistrictName).append("]").toString());
		textview.setText(stringbuilder.toString());
		commentviewholder.userNameView.setOnClickListener(new CommentAuthClickListener(this, sightcommentitemmodel));
		// Time and source are joined with two spaces.
		commentviewholder.timeSourceView.setText((new StringBuilder()).append(sightcommentitemmodel.time).append("  ")
				.append(sightcommentitemmodel.source).toString());
		if (sightcommentitemmodel.publishStatus == 1) {
			commentviewholder.publishStatusView.setVisibility(View.VISIBLE);
		} else {
			commentviewholder.publishStatusView.setVisibility(View.GONE);
		}
		commentviewholder.contentView.setText(sightcommentitemmodel.commentContent);
		commentviewholder.ratingBar.setRating(sightcommentitemmodel.star);
		commentviewholder.scoreView.setText(PoiCmtListFragment.buildScoreText(fragment, sightcommentitemmodel));
		commentviewholder.usefulCountView.setText((new StringBuilder()).append(sightcommentitemmodel.validCount).append("").toString());
		Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), 2130968610);
		// This view is looked up on every bind rather than cached in the holder. It is handed to
		// the useful-click listener together with the animation.
		TextView feedbackText = (TextView) view.findViewById(2131365532);
		// Users who already marked the comment get the other icon and no listener. Clearing the
		// listener stops a recycled row's listener from firing again.
		if (sightcommentitemmodel.userIsValid) {
			commentviewholder.usefulIcon.setImageResource(2130838702);
			commentviewholder.usefulLayout.setOnClickListener(null);
		} else {
			commentviewholder.usefulIcon.setImageResource(2130838701);
			commentviewholder.usefulLayout.setOnClickListener(new CommentUsefulClickListener(this, sightcommentitemmodel, feedbackText, animation));
		}
		// Order matters: the last row overrides the default background, and a single-row list
		// overrides both.
		view.setBackgroundResource(2130840192);
		if (i == -1 + getCount()) {
			view.setBackgroundResource(2130837906);
		} else {
			view.setBackgroundResource(2130840192);
		}
		if (getCount() == 1) {
			view.setBackgroundResource(2130837528);
		}
		// 10dp padding on every side
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, fragment.getHostActivity().getResources().getDisplayMetrics());
		view.setPadding(padding, padding, padding, padding);
		return view;
	}
}
