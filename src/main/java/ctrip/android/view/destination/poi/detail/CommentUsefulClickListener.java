/*
 * Handles a tap on a comment's helpful button by sending the vote to the server and playing local
 * feedback at once, without waiting for the reply. The feedback text animates in and the thumb
 * icon animates and switches to the liked image. After 600 ms the shown count goes up by one and
 * the model is marked as voted. The clicked view then stops taking clicks, so one tap counts once.
 */
package ctrip.android.view.destination.poi.detail;

import ctrip.android.view.R;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.destination.util.AnimationHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.DistrictCommentUserfulAddResponse;
import ctrip.business.districtEx.model.SightCommentItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

class CommentUsefulClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final SightCommentItemModel model;
	final TextView feedbackText;
	final Animation animation;

	CommentUsefulClickListener(CommentListAdapter adapter, SightCommentItemModel model, TextView feedbackText, Animation animation) {
		this.adapter = adapter;
		this.model = model;
		this.feedbackText = feedbackText;
		this.animation = animation;
	}

	@Override
	public void onClick( final View view ) {
		ClickTracker.trackClick("c_conmments_helpful_myself") ;

		// A successful reply only sets userIsValid. A failed request changes nothing here, but the
		// delayed runnable below marks the vote either way.
		ModuleManager.getDistrictLinkedSender().sendCommentUserfulAdd( new DataEvent<DistrictCommentUserfulAddResponse>() {
			@Override
			public void onSuccess( DistrictCommentUserfulAddResponse response ) {
				model.userIsValid = true ;
			}

			@Override
			public void onFail( int reqCode, ResponseModel res ) {

			}
		}, model.commentId );

		//设置动画
		feedbackText.setVisibility( View.VISIBLE );
		feedbackText.startAnimation(animation);
		//设置点赞图片动画效果
		AnimationHelper.prepareIconAnimation((ImageView)view.findViewById(R.id.useful_icon));
		AnimationHelper.startIconAnimation((ImageView)view.findViewById(R.id.useful_icon));
		// The runnable runs 600 ms later on the thread that created this Handler: a validCount of
		// 5 becomes 6 and is shown, the feedback text is hidden and the icon animation is cleared.
		// The icon and count are looked up inside the clicked view, so both must be its
		// descendants.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				((TextView)view.findViewById(R.id.useful_count_view)).setText((++model.validCount) + "");
				model.userIsValid = true ;
				feedbackText.setVisibility( View.GONE );
				((ImageView)view.findViewById(R.id.useful_icon)).setAnimation(null);
			}
		} , 600);
		((ImageView)view.findViewById(R.id.useful_icon)).setImageResource(R.drawable.icon_comment_has_like);
		// Removing the listener stops later taps on this view from sending another vote.
		view.setOnClickListener( null );
	}
}
