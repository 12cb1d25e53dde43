/*
 * Handles a tap on a comment's useful button. It plays a heart animation, shows the count raised
 * by one, gives the button its disabled look and sends a useful submit for the comment.
 */
package ctrip.android.view.hotel.inland.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.hotel.common.helper.ViewSnapshotAnimator;
import ctrip.sender.hotel.HotelCommentListSender;
import ctrip.viewcache.hotel.viewmodel.HotelCommentViewModel;

class UsefulClickListener implements View.OnClickListener
{

    final HotelCommentAdapter adapter;

    UsefulClickListener(HotelCommentAdapter commentAdapter)
    {
        adapter = commentAdapter;
    }

    public void onClick(View view)
    {
        // The comment comes from the tag HotelCommentAdapter sets on buttons not yet marked
        // useful; with no tag, the tap does nothing.
        HotelCommentViewModel comment = (HotelCommentViewModel)view.getTag();
        if(comment != null)
        {
            View heartView = view.findViewById(R.id.hotel_comment_anim_heart);
            Animation animation = AnimationUtils.loadAnimation(adapter.activity, R.anim.anim_useful_border);
            ViewSnapshotAnimator.getInstance(adapter.activity).animateView(heartView, animation);
            // Only the label shows the new count: a usefulCount of 9999 becomes 10000 and displays
            // "9999+".
            int shownCount = 1 + comment.usefulCount;
            String countText;
            if(shownCount > 9999)
                countText = "9999+";
            else
                countText = (new StringBuilder()).append("").append(shownCount).toString();
            TextView usefulView = (TextView)view.findViewById(R.id.tvUseful);
            usefulView.setText((new StringBuilder()).append("\u6709\u7528\t").append(countText).toString());
            usefulView.setTextColor(adapter.activity.getResources().getColor(R.color.global_gray));
            usefulView.setBackgroundResource(R.drawable.bg_transparent);
            // Disabling the button at once blocks a second submit from repeated taps.
            view.setEnabled(false);
            HotelCommentListSender.getInstance().sendHotelCommentUsefulSubmit(adapter.cacheBean, comment);
        }
    }
}
