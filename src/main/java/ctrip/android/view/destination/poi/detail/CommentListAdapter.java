/*
 * Binds a list of sight comments to rows. A row layout is inflated only when no recycled view is
 * offered, and its child views are cached in a CommentViewHolder kept as the view's tag. Each
 * getView call fills every part of the row from the comment at that position. It switches the
 * restaurant-only parts (average price, honor icon, user type, comment tag) on the owning
 * fragment's POI type. It also attaches the listeners for the author name, the picture strip and
 * the "useful" vote. The adapter keeps the passed list by reference, so counts and rows follow
 * whatever that list holds when they are asked for.
 */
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

class CommentListAdapter extends BaseAdapter {
	/**
	 * The owning fragment is read for its detail model's POI type, its activity (picture adapter,
	 * animation) and its host activity's resources (padding). It is also handed to the holder and
	 * to its static formatPriceText and buildScoreText helpers.
	 */
	final PoiCmtListFragment fragment;
	ArrayList<SightCommentItemModel> comments;

	/**
	 * The list is raw, so elements are unchecked here; an element that is not a
	 * SightCommentItemModel fails with ClassCastException when getView reads it. The list must not
	 * be null, since getCount calls size() on it.
	 */
	public CommentListAdapter(PoiCmtListFragment poiCmtListFragment, ArrayList list) {
		super();
		fragment = poiCmtListFragment;
		comments = list;
	}

	public int getCount() {
		return comments.size();
	}

	public Object getItem(int position) {
		return comments.get(position);
	}

	public long getItemId(int position) {
		// The id is just the position, so ids do not stay with a comment if the list is reordered
		// or changed.
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		CommentViewHolder holder;
		// Child views are looked up only once per inflated row; a recycled row gets them back from
		// its tag instead of calling findViewById again.
		if (view == null) {
			holder = new CommentViewHolder(fragment);
			view = LayoutInflater.from(parent.getContext()).inflate(2130903698, null);
			holder.titleView = (TextView) view.findViewById(2131364814);
			holder.userNameView = (TextView) view.findViewById(2131365034);
			holder.timeSourceView = (TextView) view.findViewById(2131364817);
			holder.contentView = (ExTextView) view.findViewById(2131364818);
			holder.ratingBar = (RatingBar) view.findViewById(2131364815);
			holder.priceOrPlayTimeView = (TextView) view.findViewById(2131365434);
			holder.scoreView = (TextView) view.findViewById(2131365529);
			holder.pictureListView = (HorizontalListView) view.findViewById(2131365531);
			holder.usefulCountView = (TextView) view.findViewById(2131365534);
			holder.usefulIcon = (ImageView) view.findViewById(2131365535);
			holder.usefulLayout = (LinearLayout) view.findViewById(2131365533);
			holder.publishStatusView = (TextView) view.findViewById(2131365530);
			holder.honorIcon = (ImageView) view.findViewById(2131365527);
			holder.userTypeView = (TextView) view.findViewById(2131365526);
			holder.commentTagView = (TextView) view.findViewById(2131365525);
			// The rating bar only displays stars: it cannot take focus from the row and the user
			// cannot change it.
			holder.ratingBar.setFocusable(false);
			holder.ratingBar.setIsIndicator(true);
			view.setTag(holder);
		} else {
			holder = (CommentViewHolder) view.getTag();
		}
		SightCommentItemModel comment = comments.get(position);
		if (fragment.detailModel.joyType == PoiType.RESTAURANT) {
			// The average price becomes text by appending "", so 85 becomes "85", which the
			// fragment's formatter turns into the price label.
			holder.priceOrPlayTimeView.setText(PoiCmtListFragment.formatPriceText(fragment, (new StringBuilder())
					.append(comment.averagePrice).append("").toString(), false));
			// userHonor and userType must be non-null here, because equals is called on them. An
			// empty or unmatched honor hides the icon, while each of the three known values shows
			// its own drawable.
			if (!comment.userHonor.equals("")) {
				if (comment.userHonor.equals("\u98DF\u795E")) {
					holder.honorIcon.setVisibility(View.VISIBLE);
					holder.honorIcon.setImageResource(2130838642);
				} else if (comment.userHonor.equals("\u98DF\u5BA2")) {
					holder.honorIcon.setVisibility(View.VISIBLE);
					holder.honorIcon.setImageResource(2130838641);
				} else if (comment.userHonor.equals("\u5403\u8D27")) {
					holder.honorIcon.setVisibility(View.VISIBLE);
					holder.honorIcon.setImageResource(2130838640);
				} else {
					holder.honorIcon.setVisibility(View.GONE);
				}
			} else {
				holder.honorIcon.setVisibility(View.GONE);
			}
			if (!comment.userType.equals("")) {
				holder.userTypeView.setText(comment.userType);
				holder.userTypeView.setVisibility(View.VISIBLE);
			} else {
				holder.userTypeView.setVisibility(View.GONE);
			}
			// Only commentTag 1 shows the tag view; any other value hides it.
			if (comment.commentTag == 1) {
				holder.commentTagView.setVisibility(View.VISIBLE);
			} else {
				holder.commentTagView.setVisibility(View.GONE);
			}
		} else if (!StringUtil.isEmpty(comment.playTime)) {
			holder.priceOrPlayTimeView.setVisibility(View.VISIBLE);
			holder.priceOrPlayTimeView.setText(comment.playTime);
		} else {
			holder.priceOrPlayTimeView.setVisibility(View.GONE);
		}
		if (comment.commentPictruesList != null && !comment.commentPictruesList.isEmpty()) {
			holder.pictureListView.setVisibility(View.VISIBLE);
			// A fresh picture adapter is built on every bind, labelled with the user name and time
			// joined by one space, e.g. "userA t1".
			DistrictPictureAdapter pictureAdapter = new DistrictPictureAdapter(fragment.getActivity(),
					(new StringBuilder()).append(comment.commentUserName).append(" ")
							.append(comment.time).toString());
			pictureAdapter.addAll(comment.commentPictruesList);
			holder.pictureListView.setAdapter(pictureAdapter);
			// The strip's height is set to the picture adapter's item size so the strip matches
			// its thumbnails.
			holder.pictureListView.getLayoutParams().height = pictureAdapter.getItemSize();
			holder.pictureListView.setOnItemClickListener(new CommentImageClickListener(this, comment));
		} else {
			holder.pictureListView.setVisibility(View.GONE);
		}
		TextView userNameText = holder.userNameView;
		// The district is appended in brackets after two spaces only when it is non-empty, e.g.
		// "userA  [X]". Otherwise the label is the name alone.
		StringBuilder userNameLabel = (new StringBuilder()).append(comment.commentUserName).append(
				StringUtil.isEmpty(comment.userDistrictName) ? "" : (new StringBuilder()).append("  [")
						.append(comment.userDistrictName).append("]").toString());
		userNameText.setText(userNameLabel.toString());
		holder.userNameView.setOnClickListener(new CommentAuthClickListener(this, comment));
		// Time and source are joined with two spaces.
		holder.timeSourceView.setText((new StringBuilder()).append(comment.time).append("  ")
				.append(comment.source).toString());
		// Only publishStatus 1 shows the status view.
		if (comment.publishStatus == 1) {
			holder.publishStatusView.setVisibility(View.VISIBLE);
		} else {
			holder.publishStatusView.setVisibility(View.GONE);
		}
		holder.contentView.setText(comment.commentContent);
		holder.ratingBar.setRating(comment.star);
		holder.scoreView.setText(PoiCmtListFragment.buildScoreText(fragment, comment));
		holder.usefulCountView.setText((new StringBuilder()).append(comment.validCount).append("").toString());
		// The animation and the feedback text view, which is looked up on the row directly rather
		// than through the holder, are handed to the useful-vote listener.
		Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), 2130968610);
		TextView feedbackText = (TextView) view.findViewById(2131365532);
		// When userIsValid is true, the layout's listener is cleared so tapping it does nothing.
		// Otherwise a CommentUsefulClickListener is attached for this comment.
		if (comment.userIsValid) {
			holder.usefulIcon.setImageResource(2130838702);
			holder.usefulLayout.setOnClickListener(null);
		} else {
			holder.usefulIcon.setImageResource(2130838701);
			holder.usefulLayout.setOnClickListener(new CommentUsefulClickListener(this, comment, feedbackText, animation));
		}
		view.setBackgroundResource(2130840192);
		// The last row gets its own background and the others get the regular one. Because the
		// single-row check runs after this, a one-item list always ends with the third drawable;
		// e.g. count 3, position 2 gives the last-row drawable.
		if (position == -1 + getCount()) {
			view.setBackgroundResource(2130837906);
		} else {
			view.setBackgroundResource(2130840192);
		}
		if (getCount() == 1) {
			view.setBackgroundResource(2130837528);
		}
		// 10dp padding on every side
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, fragment.getHostActivity().getResources().getDisplayMetrics());
		// A background drawable can replace a view's padding with its own, so the padding is
		// applied after every background call.
		view.setPadding(padding, padding, padding, padding);
		return view;
	}
}
