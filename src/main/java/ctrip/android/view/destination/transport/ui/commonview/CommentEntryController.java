/*
 * Wires the comment-entry button in a detail view so that it opens the comment editor for the
 * model's id and resource type. The constructor finds the button container and attaches the click
 * handler. A click is logged and fast double taps are filtered out. A logged-in member then gets
 * the editor at once; anyone else goes through login first and gets it only after a successful
 * result.
 */
package ctrip.android.view.destination.transport.ui.commonview;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import ctrip.android.view.R;
import ctrip.android.view.destination.comment.GSCommentDetail;
import ctrip.android.view.destination.support.ActivityStarter.OnActivityResultCallback;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.view.destination.transport.factory.DetailFragment;
import ctrip.android.view.destination.transport.model.TransportBaseViewModel;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.base.core.util.ClickUtil;
import ctrip.business.cache.ApplicationCache;

public class CommentEntryController {
	
	private View rootView;
	private FrameLayout commentContainer;
	DetailFragment fragment;
	TransportBaseViewModel model;
	
	public CommentEntryController(View hotelDetailContainerView,DetailFragment fragment,TransportBaseViewModel model) {
		this.rootView = hotelDetailContainerView;
		this.fragment = fragment;
		this.model = model;
		initCommentButton();
	}
	
	private void initCommentButton() {
		
		commentContainer = (FrameLayout) rootView.findViewById(R.id.comment_entry_btn_container);
		// The listener is attached only if the container is visible when the controller is built;
		// a container that is shown later gets no click handler.
		if (commentContainer.isShown()) {
			commentContainer.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					ClickTracker.logClick("c_comments_write");
					if (!ClickUtil.isFastDoubleClick()) {
						openCommentDetail();
					}
				}
			});
		}
	}
	
	final void openCommentDetail() {
		// Only MemberLogin status opens the editor directly; every other status goes through
		// login.
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
			GSCommentDetail.start(fragment, model.id, model.resourceType, "", "", 0);
		} else {
			LoginHelper.startLogin(fragment.getActivity(), new OnActivityResultCallback() {
				
				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data) {
					if (resultCode == Activity.RESULT_OK) {
						// After a RESULT_OK login, the editor opens 500 ms later on the handler of
						// the thread running this callback; any other result opens nothing.
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								GSCommentDetail.start(fragment, model.id, model.resourceType, "", "", 0);
							}
						}, 500);
					}
				}
			});
		}
	}
}
