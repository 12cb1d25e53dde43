/*
 * Binds each comment row of a POI comment list from the fragment's comments list. The rows are
 * reused through a view holder stored in the view tag. Restaurant POIs show average price, a diner
 * honor icon, a user type and a comment tag, while other POIs show play time instead. The
 * fragment-wide joyType picks which case applies. Picture strips open the shared image viewer
 * through the fragment's comment-id-to-group map. The helpful button sends a vote and animates
 * locally, and each row's background depends on whether it is the only row, the last row or a
 * middle row.
 */
package ctrip.android.view.destination.poi.detail;

import ctrip.android.view.R;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import ctrip.android.view.destination.common.DistrictPictureAdapter;
import ctrip.android.view.destination.common.pic.viewer.ImageListFragment;
import ctrip.android.view.destination.external.DestinationUrls;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.util.AnimationHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.ExTextView;
import ctrip.android.view.destination.widget.HorizontalListView;
import ctrip.business.districtEx.DistrictCommentUserfulAddResponse;
import ctrip.business.districtEx.model.SightCommentItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * Comment list adapter that reads its data straight from the fragment's comments, so the
 * fragment must notify after changing it.
 */
class PoiCmtListAdapter extends BaseAdapter
{

    /**
     * Shared owner of the data: comments, detailModel, the image-group map and the activity are
     * all read through it on every bind and click.
     */
    final PoiCmtListFragment fragment;

    PoiCmtListAdapter( PoiCmtListFragment fragment ) {
      this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.comments.size();
    }

    @Override
    public Object getItem( int i ) {
        return fragment.comments.get( i );
    }

    @Override
    public long getItemId( int i ) {
        // The id is the position, so it changes when comments are inserted or removed.
        return i;
    }

    @Override
    public View getView( int i, View view, final ViewGroup viewGroup ) {
        final CommentViewHolder viewHolder;
        // Only a freshly inflated row needs its child views looked up; a recycled row brings its
        // holder in the tag set below.
        if ( view == null ) {
            viewHolder = new CommentViewHolder(fragment);
            // Inflating with a null parent means the root layout params from the XML are not
            // applied.
            view = LayoutInflater.from( viewGroup.getContext() ).inflate( R.layout.destination_common_pull_item, null );
            viewHolder.titleView = (TextView) view.findViewById( R.id.c_common_pull_item_title );
            viewHolder.userNameView = (TextView) view.findViewById( R.id.c_common_pull_item_usernametext );
            viewHolder.timeSourceView = (TextView) view.findViewById( R.id.c_common_pull_item_timesourcetext );
                        viewHolder.contentView = (ExTextView) view.findViewById( R.id.c_common_pull_item_text );
            viewHolder.ratingBar = (RatingBar) view.findViewById( R.id.c_common_pull_item_rating );
            viewHolder.priceOrPlayTimeView = (TextView) view.findViewById( R.id.c_common_pull_item_morepricetext );
            viewHolder.scoreView = (TextView) view.findViewById( R.id.c_common_pull_item_summarytext );
            viewHolder.pictureListView = (HorizontalListView) view.findViewById( R.id.c_common_pull_item_photolist );

            viewHolder.usefulCountView = (TextView) view.findViewById( R.id.c_common_pull_item_likeText );
            viewHolder.usefulIcon = (ImageView) view.findViewById( R.id.c_common_pull_item_likeImage );
            viewHolder.usefulLayout = (LinearLayout) view.findViewById( R.id.c_common_pull_item_likeLayout );
            viewHolder.publishStatusView = (TextView) view.findViewById(R.id.c_common_pull_item_publish_status);
            viewHolder.honorIcon = (ImageView) view.findViewById( R.id.c_common_pull_item_honorIcon);
            viewHolder.userTypeView = (TextView) view.findViewById( R.id.c_common_pull_item_userTypeText );
            viewHolder.commentTagView = (TextView) view.findViewById( R.id.c_common_pull_item_commentTagText );

            //Rating设置为不可用
            viewHolder.ratingBar.setFocusable(false);
            viewHolder.ratingBar.setIsIndicator(true);
            // The tag is what lets the else branch reuse the lookups for a recycled row.
            view.setTag( viewHolder );
        } else {
            viewHolder = (CommentViewHolder) view.getTag();
        }

        // Read by position, so the list must not have shrunk since the adapter last reported its
        // count.
        final SightCommentItemModel item = fragment.comments.get( i );

        // Every branch below sets visibility explicitly, because a recycled row keeps whatever
        // state the previous comment left.
        if (fragment.detailModel.joyType == PoiType.RESTAURANT) {
            viewHolder.priceOrPlayTimeView.setText( PoiCmtListFragment.formatPriceText( fragment, item.averagePrice + "", false ) );
            // Three known honor titles each map to their own icon. Any other non-empty value, and
            // an empty one, hide the icon.
            if (!item.userHonor.equals("")) {
                if (item.userHonor.equals("食神")) {
                    viewHolder.honorIcon.setVisibility(View.VISIBLE);
                    viewHolder.honorIcon.setImageResource(R.drawable.icon_food_shenshen);
                } else if (item.userHonor.equals("食客")) {
                    viewHolder.honorIcon.setVisibility(View.VISIBLE);
                    viewHolder.honorIcon.setImageResource(R.drawable.icon_food_shike);
                } else if (item.userHonor.equals("吃货")) {
                    viewHolder.honorIcon.setVisibility(View.VISIBLE);
                    viewHolder.honorIcon.setImageResource(R.drawable.icon_food_chihuo);
                } else {
                    viewHolder.honorIcon.setVisibility(View.GONE);
                }
            } else {
                viewHolder.honorIcon.setVisibility(View.GONE);
            }
            if (!item.userType.equals("")) {
                viewHolder.userTypeView.setText(item.userType);
                viewHolder.userTypeView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.userTypeView.setVisibility(View.GONE);
            }
            // Only a commentTag of exactly 1 shows the tag label; 0 or any other value hides it.
            if (item.commentTag == 1) {
                viewHolder.commentTagView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.commentTagView.setVisibility(View.GONE);
            }
        } else {
            // Play time is shown only when non-empty, so an empty string also hides the view.
            if (!StringUtil.isEmpty(item.playTime)) {
                viewHolder.priceOrPlayTimeView.setVisibility(View.VISIBLE);
                viewHolder.priceOrPlayTimeView.setText(item.playTime);
            } else {
                viewHolder.priceOrPlayTimeView.setVisibility(View.GONE);
            }
        }

        // Both a null and an empty picture list hide the strip.
        if ( item.commentPictruesList != null && !item.commentPictruesList.isEmpty() ) {
            viewHolder.pictureListView.setVisibility( View.VISIBLE );

            // A new picture adapter is built on every bind, captioned with the user name and time
            // joined by one space.
            final DistrictPictureAdapter adapter = new DistrictPictureAdapter(fragment.getActivity(),
                    item.commentUserName + " " + item.time);
            adapter.addAll( item.commentPictruesList );
            viewHolder.pictureListView.setAdapter( adapter );
            // The strip's height is set to one picture item's size, so its layout params must
            // already exist from inflation.
            viewHolder.pictureListView.getLayoutParams().height = adapter.getItemSize();

            viewHolder.pictureListView.setOnItemClickListener( new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick( AdapterView<?> arg0, View arg1, int index, long id ) {
                    int commentIndex = fragment.myCommentIndexMap.get( item.commentId );

                    // Unlike the separate image click listener, an index outside the groups does
                    // nothing here instead of falling back to group 0.
                    if ( commentIndex >= 0 && commentIndex < fragment.myCommentImageGroups.size() ) {
                        ImageListFragment.start( fragment.getActivity(), commentIndex, index, fragment.myCommentImageGroups);
                    }
                }
            } );

        } else {
            viewHolder.pictureListView.setVisibility( View.GONE );
        }

        // The district, when present, is appended after two spaces in square brackets, as "name
        // [district]".
        viewHolder.userNameView.setText( item.commentUserName + ( StringUtil.isEmpty( item.userDistrictName ) ? "" : "  [" + item.userDistrictName + "]" ) );
        // A new listener is set on every bind, so a recycled row always opens the page of the
        // comment it currently shows.
        viewHolder.userNameView.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick( View v ) {
              H5Launcher.openH5Formatted(fragment.getActivity(), "", DestinationUrls.userPagePath, new Object[]{ item.clientAuth } );
            }
        } );

        // Time and source are joined with two spaces.
        viewHolder.timeSourceView.setText( item.time + "  " + item.source );

        // Only a publishStatus of 1 shows the status label.
        if (item.publishStatus == 1) {
            viewHolder.publishStatusView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.publishStatusView.setVisibility(View.GONE);
        }

        viewHolder.contentView.setNeedMeasure(false);
        viewHolder.contentView.setText(item.commentContent);
        viewHolder.ratingBar.setRating( item.star );
        viewHolder.scoreView.setText(PoiCmtListFragment.buildScoreText(fragment, item));
        viewHolder.usefulCountView.setText( item.validCount + "" );

        //加载动画
        final Animation animationFlyAway = AnimationUtils.loadAnimation( fragment.getActivity() , R.anim.slide_out_bottom );
        // Found on the row view and not kept in the holder, so this lookup runs on each bind.
        final TextView feedbackText = (TextView) view.findViewById(R.id.c_destination_comment_item_likeFeedback);

        // FUNNY POIs hide the score line; every other type shows it.
        if (fragment.detailModel.joyType == PoiType.FUNNY) {
            viewHolder.scoreView.setVisibility(View.GONE);
        } else {
            viewHolder.scoreView.setVisibility(View.VISIBLE);
        }

        // Both branches set the icon and the listener, so a recycled row that was liked for
        // another comment cannot keep a stale state.
        if ( item.userIsValid ) {
            viewHolder.usefulIcon.setImageResource( R.drawable.icon_comment_has_like );
            viewHolder.usefulLayout.setOnClickListener( null );
        } else {
            viewHolder.usefulIcon.setImageResource( R.drawable.icon_comment_like );
            // The clicked view is usefulLayout, so the icon and count below are searched inside
            // it.
            viewHolder.usefulLayout.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( final View view ) {
                    ClickTracker.trackClick("c_conmments_helpful") ;
                    // Only a successful reply sets userIsValid; the delayed runnable sets it as
                    // well whatever the reply.
                    ModuleManager.getDistrictLinkedSender().sendCommentUserfulAdd( new DataEvent<DistrictCommentUserfulAddResponse>() {
                        @Override
                        public void onSuccess( DistrictCommentUserfulAddResponse response ) {
                            item.userIsValid = true ;
                        }

                        @Override
                        public void onFail( int reqCode, ResponseModel res ) {

                        }
                    }, item.commentId );
                    //设置动画
                    feedbackText.setVisibility( View.VISIBLE );
                    feedbackText.startAnimation(animationFlyAway);
                    //设置点赞图片动画效果
                    AnimationHelper.prepareIconAnimation((ImageView)view.findViewById(R.id.c_common_pull_item_likeImage));
                    AnimationHelper.startIconAnimation((ImageView)view.findViewById(R.id.c_common_pull_item_likeImage));
                    // After 600 ms the count is raised and shown, for example 12 becomes 13, the
                    // feedback text is hidden and the icon animation is cleared.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((TextView)view.findViewById(R.id.c_common_pull_item_likeText)).setText((++item.validCount) + "");
                            item.userIsValid = true ;
                            feedbackText.setVisibility( View.GONE );
                            ((ImageView)view.findViewById(R.id.c_common_pull_item_likeImage)).setAnimation(null);
                        }
                    } , 600);
                    ((ImageView)view.findViewById(R.id.c_common_pull_item_likeImage)).setImageResource(R.drawable.icon_comment_has_like);
                    // Removing the listener from usefulLayout stops a second vote until the row is
                    // bound again, and a rebind then sees userIsValid.
                    view.setOnClickListener( null );
                }
            } );
        }

        view.setBackgroundResource(R.drawable.district_common_pull_bg_mid);
        // The last row gets the closing background and the others the middle one. With a single
        // row, index 0 is also the last, and the check below then replaces it with the single-row
        // background.
        if ( i == getCount()-1) {
            view.setBackgroundResource(R.drawable.common_pull_item_bg);
        } else {
            view.setBackgroundResource(R.drawable.district_common_pull_bg_mid);
        }

        if (getCount() == 1) {
            view.setBackgroundResource(R.drawable.district_common_pull_bg_single);
        }

        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 10 dp becomes pixels: at a density of 2.0 that
        // is 20 px on every side.
        int itemMargin = (int) TypedValue.applyDimension(1, 10.0F, fragment.getHostContext().getResources().getDisplayMetrics());
        view.setPadding(itemMargin, itemMargin, itemMargin, itemMargin);

        return view;
    }
}
