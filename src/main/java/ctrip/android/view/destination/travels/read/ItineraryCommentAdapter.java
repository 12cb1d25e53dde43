/*
 * Binds the activity's comment list to list rows. Each row shows the commenter's name, the
 * formatted time, the content, an optional reply-to line, an avatar loaded through the activity,
 * and a delete button whose click hands the row's comment back to activity.tvDeleteComment. Rows
 * are recycled through an ItineraryCommentViewHolder kept in each row's tag.
 */
package ctrip.android.view.destination.travels.read;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.base.logical.component.widget.CtripCircleImageView;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.districtEx.model.DistrictJournalCommentItemModel;
import ctrip.foundation.util.DateUtil;

class ItineraryCommentAdapter extends BaseAdapter {
	
	final ItineraryCommentListActivity activity;
	
	ItineraryCommentAdapter(ItineraryCommentListActivity activity) {
		this.activity = activity;
	}

	public int getCount() {
		return activity.comments.size();
	}

	public Object getItem(int position) {
		return activity.comments.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the comment list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView;
		ItineraryCommentViewHolder holder;
		// A fresh row is inflated and its child views are looked up once; recycled rows reuse the
		// holder stored in their tag.
		if (convertView == null) {
			holder = new ItineraryCommentViewHolder();
			itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itinerary_comment_item_layout, null);
			holder.userName = (TextView)itemView.findViewById(R.id.tv_comment_name);
			holder.time = (TextView)itemView.findViewById(R.id.tv_comment_time);
			holder.content = (TextView)itemView.findViewById(R.id.tv_comment_content);
			holder.deleteView = (TextView)itemView.findViewById(R.id.btn_delete);
			holder.reply = (TextView)itemView.findViewById(R.id.tv_comment_answer);
			holder.avatar = (CtripCircleImageView)itemView.findViewById(R.id.user_comment_list_logo);
			itemView.setTag(holder);
		} else {
			itemView = convertView;
			holder = (ItineraryCommentViewHolder)itemView.getTag();
		}
		DistrictJournalCommentItemModel model = activity.comments.get(position);
		holder.userName.setText(model.commentUserName);
		holder.time.setText(DateUtil.formatTime(model.commentTime, 4));
		// The reply-to line is hidden only when answerUserName equals the empty string; any other
		// value shows it, with the name placed between a prefix and a colon. The literal comes
		// first, so this test does not throw on a null name.
		if ("".equals(model.answerUserName)) {
			holder.content.setText(model.commentContent);
			holder.reply.setVisibility(View.GONE);
		} else {
			holder.reply.setText("▎回复" + model.answerUserName + " :");
			holder.reply.setVisibility(View.VISIBLE);
			holder.content.setText(model.commentContent);
		}
		
		if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.LogOUT) {
			// signed in: the button is hidden on the user's own comment
			if (BusinessController.getAttribute(CacheKeyEnum.user_id).equalsIgnoreCase(model.ctripUid)) {
				holder.deleteView.setVisibility(View.GONE);
			} else {
				holder.deleteView.setVisibility(View.VISIBLE);
			}
		} else {
			// signed out: the button is always shown
			holder.deleteView.setVisibility(View.VISIBLE);
		}
		
		activity.loadAvatar(holder.avatar, model.coverImgUrl, model.clientAuth);
		
		// The comment is stored on the button, so the listener reads the model of whatever row the
		// button is bound to at click time, not a captured position.
		holder.deleteView.setTag(model);
		holder.deleteView.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				DistrictJournalCommentItemModel data = (DistrictJournalCommentItemModel)v.getTag();
				activity.tvDeleteComment(data, true);
			}
		});
		
		return itemView;
	}

}
