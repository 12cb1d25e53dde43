/*
 * Shows a travel journal in the inherited web container, with share and collect icons in the title
 * bar and a bottom bar for like, comments and deals. onCreate finds and inflates the views, then
 * loadData fetches the journal detail using the id from the launching Intent. A successful
 * response is kept in detail, its URL is loaded, and the bottom bar and title icons are shown.
 * Collect and like need a member login: when logged out, login starts and the action re-runs on
 * RESULT_OK. Successful requests flip detail's hasCollection and isLoved flags, so later clicks
 * see the current state.
 */
package ctrip.android.view.destination.travels.read;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.view.R;
import ctrip.android.view.destination.common.RequestCallback;
import ctrip.android.view.destination.external.HotelListLauncher;
import ctrip.android.view.destination.external.PoiChannelLauncher;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.support.ActivityStarter;
import ctrip.android.view.destination.support.ActivityStarter.OnActivityResultCallback;
import ctrip.android.view.destination.support.DialogHelper;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.view.destination.support.share.ItineraryShareHelper;
import ctrip.android.view.destination.support.share.ItineraryShareHelper.ShareInfo;
import ctrip.android.view.destination.travels.ReplyCountFormatter;
import ctrip.android.view.destination.util.AnimationHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.util.TraceCode;
import ctrip.android.view.destination.widget.dialog.CollectDialogHelper;
import ctrip.android.view.h5.activity.H5AdvContainer;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.district.DistrictNoteDetailSearchResponse;
import ctrip.business.districtEx.DistrictCollectionAddResponse;
import ctrip.business.districtEx.DistrictCollectionDeleteResponse;
import ctrip.business.districtEx.DistrictFavoriteAddResponse;
import ctrip.business.districtEx.model.DistrictJournalItemModel;
import ctrip.business.util.BusinessStringUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * 目的地游记
 */
public class OldItineraryDetailActivity extends H5AdvContainer
		implements
			OnClickListener {
	/**
	 * Passes the id and title as Intent extras and does nothing when act is null; loadData reads
	 * the id back and treats 0 as "no journal".
	 */
	public static void launch(final Activity act, int journalId,
			String journalTitle) {
		if (act != null) {
			Intent intent = new Intent(act, OldItineraryDetailActivity.class);

			intent.putExtra("journalId", journalId);
			intent.putExtra("journalTitle", journalTitle);

			act.startActivity(intent);
		}
	}

	/**
	 * itemModel must be non-null, since its fields are read directly.
	 */
	public static void launchFromModel(final Activity act,
			DistrictJournalItemModel itemModel) {
		launch(act, itemModel.journalId, itemModel.journalTitle);
	}

	/**
	 * Bottom bar inflated in onCreate; updateViews sets its visibility from whether detail is
	 * present.
	 */
	protected ViewGroup contentView;

	// Action bar buttons
	ImageView shareIcon;
	/**
	 * Both title icons start invisible and get listeners only in updateCollectButton, so share and
	 * collect can't be pressed before a response arrives.
	 */
	ImageView collectIcon;
	// Bottom bar
	private LinearLayout oddsLayout;

	/**
	 * Made unclickable while a like request is in flight and clickable again in both callbacks.
	 */
	LinearLayout likeLayout;
	ImageView likeIcon;

	TextView likeText;
	private LinearLayout commentLayout;

	private TextView commentText;

	// Data
	DistrictNoteDetailSearchResponse detail;

	// ID of current journal
	int journalId;

	// Custom views
	CtripLoadingLayout loadingLayout;

	// Events
	private OnClickListener titleClickListener = new OnClickListener() {
		// Ignores rapid repeat taps, then records two tracking events for the pressed icon before
		// acting.
		@Override
		public void onClick(View v) {
			if (ClickUtil.isFastDoubleClick())
				return;

			switch (v.getId()) {
				case R.id.share_icon :
					ClickTracker.track("c_share");
					ClickTracker.track(TraceCode.fx_GS10505);
					share();
					break;
				case R.id.collect_icon :
					ClickTracker.track(TraceCode.sc_GS10503);
					ClickTracker.track("c_collect");
					onCollectClick();
					break;
			}
		}
	};
	private OnClickListener refreshListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Retry handler for the loading layout's error state; it re-runs the whole load,
			// including the network check.
			if (!ClickUtil.isFastDoubleClick()) {
				if (OldItineraryDetailActivity.this != null)
					loadData();
			}
		}
	};

	/**
	 * Zero shows only the label; otherwise the label is prefixed with whatever ReplyCountFormatter
	 * returns for count.
	 */
	private void updateCommentCount(int count) {
		if (count == 0) {
			commentText.setText("评论");
		} else {
			String countText = ReplyCountFormatter.format(count);

			commentText.setText(countText + "评论");
		}
	}

	private void initTitleButtons() {
		// mTitleView is provided by the parent container, so this must run after super.onCreate.
		shareIcon = (ImageView) mTitleView.findViewById(R.id.share_icon);
		shareIcon.setImageResource(R.drawable.icon_share_normal);
		shareIcon.setVisibility(View.INVISIBLE);

		collectIcon = (ImageView) mTitleView.findViewById(R.id.collect_icon);
		collectIcon.setImageResource(R.drawable.icon_collect_normal);
		collectIcon.setVisibility(View.INVISIBLE);
	}

	/**
	 * contentView must already be inflated; the like, comment and deals layouts send their clicks
	 * to this activity's onClick.
	 */
	private void initBottomBar() {
		likeLayout = (LinearLayout) contentView.findViewById(R.id.like);
		likeLayout.setOnClickListener(this);

		likeIcon = (ImageView) contentView.findViewById(R.id.like_icon);

		likeText = (TextView) contentView.findViewById(R.id.like_text);

		commentLayout = (LinearLayout) contentView.findViewById(R.id.comment);
		commentLayout.setOnClickListener(this);

		commentText = (TextView) contentView.findViewById(R.id.comment_text);
		commentText.setText("评论");

		oddsLayout = (LinearLayout) contentView.findViewById(R.id.odds);
		oddsLayout.setOnClickListener(this);
	}

	final void loadData() {
		// Offline, no request is sent; the dialog's button closes the activity.
		if (!NetworkUtil2.isNetworkAvailable()) {
			DialogHelper.showNoNetwork(this, new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (OldItineraryDetailActivity.this != null) {
						OldItineraryDetailActivity.this.finish();
					}
				}
			});
			return;
		}

		// Re-read on every call, so retries reuse the same extra; a missing extra gives 0 and
		// returns before the loading view is shown.
		journalId = getIntent().getIntExtra("journalId", 0);
		if (journalId == 0)
			return;

		loadingLayout.showLoading();
		ModuleManager.getDistrictJournalSender().sendGetNetFriendPlayDetail(
				new DataEvent<DistrictNoteDetailSearchResponse>() {
					public void handleResponse(
							DistrictNoteDetailSearchResponse response) {
						// detail is assigned even when districtNoteContent is null, but then the
						// page, bottom bar and icons are left unchanged and the icons stay
						// invisible.
						loadingLayout.hideLoading();
						detail = response;
						if (response.districtNoteContent != null) {
							loadURLWithCustomHeaderIfCan(response.url);
							updateViews();
							updateCollectButton();
						}
					}

					@Override
					public void onFail(int code, ResponseModel errorInfo) {
						loadingLayout.hideLoading();
						loadingLayout.showError(errorInfo);
					}

					@Override
					public void onSuccess(
							DistrictNoteDetailSearchResponse response) {
						// Success is routed through handleResponse so both paths share one update
						// sequence.
						handleResponse(response);
					}
				}, journalId);
	}

	final void updateCollectButton() {
		// Only the selected image is applied here; the unselected image comes from
		// initTitleButtons.
		if (detail.hasCollection)
			collectIcon.setImageResource(R.drawable.icon_collect_selected);

		collectIcon.setOnClickListener(titleClickListener);
		collectIcon.setVisibility(View.VISIBLE);

		shareIcon.setOnClickListener(titleClickListener);
		shareIcon.setVisibility(View.VISIBLE);
	}

	final void updateViews() {
		// Without a detail the bottom bar is hidden; with one, the comment count and liked state
		// are applied.
		if (this == null)
			return;

		if (detail == null) {
			contentView.setVisibility(View.INVISIBLE);
		} else {
			contentView.setVisibility(View.VISIBLE);

			updateCommentCount(detail.commentCount);

			// Only the liked state is drawn; the unliked look is whatever the layout defines.
			if (detail.isLoved) {
				likeIcon.setImageResource(R.drawable.icon_like_selected);
				likeText.setText("已喜欢");
			}
		}
	}

	final void share() {
		// Builds the share payload from the loaded detail's cover, author, title and URL, with
		// isOld set to true.
		if (this == null || detail == null)
			return;

		ShareInfo shareInfo = new ShareInfo();

		shareInfo.imgUrl = detail.coverImg;
		shareInfo.nickName = detail.districtNoteAuthor;
		shareInfo.title = detail.districtNoteTitle;
		shareInfo.shareUrl = detail.url;
		shareInfo.isOld = true;

		new ItineraryShareHelper(shareInfo).showShareDialog(this);
	}

	final void onCollectClick() {
		if (detail == null)
			return;

		// Logged-in members toggle at once; otherwise the login result re-enters this method,
		// which checks detail and login status again.
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin) {
			toggleCollection();
		} else {
			LoginHelper.startLogin(this, new OnActivityResultCallback() {
				@Override
				public void onActivityResult(int requestCode, int resultCode,
						Intent data) {
					if (resultCode == RESULT_OK)
						onCollectClick();
				}
			});
		}
	}

	/**
	 * 收藏/取消收藏 游记
	 * <p>
	 * 统一处理（收藏是必须登录的）
	 */
	private void toggleCollection() {
		if (detail == null)
			return;

		// Removal asks for confirmation first. The icon stays disabled while the dialog or request
		// is pending and is re-enabled on cancel, error or response, which blocks duplicate
		// submissions.
		if (detail.hasCollection) {
			this.collectIcon.setEnabled(false);
			DialogHelper.showDialog(this, "真的要删除吗？以后见不到我咯", "好的",
					"点错了", new OnClickListener() {
						@Override
						public void onClick(View v) {
							ModuleManager
									.getDistrictLinkedSender()
									.uncollectDistrict(
											new RequestCallback<DistrictCollectionDeleteResponse>(
													OldItineraryDetailActivity.this) {
												@Override
												public void onErrorInfo(
														int status,
														String errorInfo) {
													collectIcon
															.setEnabled(true);
													Toast.makeText(
															OldItineraryDetailActivity.this,
															"取消收藏失败",
															Toast.LENGTH_SHORT)
															.show();
												}

												@Override
												public void onData(
														DistrictCollectionDeleteResponse response) {
													collectIcon
															.setEnabled(true);
													// Only code 0 is success; then openPoi runs, the
													// icon resets and the local flag is cleared. Any
													// other code leaves state unchanged.
													if (response.code == 0) {

														openPoi();
														Toast.makeText(
																OldItineraryDetailActivity.this,
																"已取消收藏",
																Toast.LENGTH_SHORT)
																.show();
														collectIcon
																.setImageResource(R.drawable.icon_collect_normal);
														detail.hasCollection = false;
													} else {
														Toast.makeText(
																OldItineraryDetailActivity.this,
																"取消收藏失败",
																Toast.LENGTH_SHORT)
																.show();
													}
												}

											}, detail.districtId, journalId,
											2, BusinessController
													.getAttribute(CacheKeyEnum.user_id));
						}
					}, new OnClickListener() {
						@Override
						public void onClick(View v) {
							collectIcon.setEnabled(true);
						}
					});
		} else {
			if (!detail.hasCollection) {
				this.collectIcon.setEnabled(false);
				// Adding sends the same arguments as removal; on code 0 it also shows the collect
				// dialog before flipping the flag.
				ModuleManager
						.getDistrictLinkedSender()
						.collectDistrict(
								new RequestCallback<DistrictCollectionAddResponse>(
										this) {
									@Override
									public void onErrorInfo(int status,
											String errorInfo) {
										collectIcon.setEnabled(true);
										Toast.makeText(
												OldItineraryDetailActivity.this,
												"收藏失败", Toast.LENGTH_SHORT)
												.show();
									}

									@Override
									public void onData(
											DistrictCollectionAddResponse response) {
										collectIcon.setEnabled(true);
										if (response.code == 0) {
											openPoi();
											CollectDialogHelper
													.show(OldItineraryDetailActivity.this);
											Toast.makeText(
													OldItineraryDetailActivity.this,
													"收藏成功", Toast.LENGTH_SHORT)
													.show();
											collectIcon
													.setImageResource(R.drawable.icon_collect_selected);
											detail.hasCollection = true;
										} else {
											Toast.makeText(
													OldItineraryDetailActivity.this,
													"收藏失败", Toast.LENGTH_SHORT)
													.show();
										}
									}

								},
								detail.districtId,
								journalId,
								2,
								BusinessController
										.getAttribute(CacheKeyEnum.user_id));
			}
		}
	}

	final void onLikeClick() {
		if (detail == null)
			return;

		// An already-liked journal only shows a toast, and no request is sent; there is no unlike
		// path.
		if (detail.isLoved) {
			Toast.makeText(this, "每天喜欢我一次就够了哦", Toast.LENGTH_LONG).show();
		} else {
			if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin) {
				addFavorite();
			} else {
				LoginHelper.startLogin(this, new OnActivityResultCallback() {
					@Override
					public void onActivityResult(int requestCode,
							int resultCode, Intent data) {
						if (resultCode == RESULT_OK)
							onLikeClick();
					}
				});
			}
		}
	}

	/**
	 * 喜欢游记
	 */
	private void addFavorite() {
		// Sends nothing without a detail, with a non-positive id or when already liked. The icon
		// animates and the layout stays unclickable until a callback runs.
		if (detail == null || journalId <= 0 || detail.isLoved)
			return;
		AnimationHelper.startAnimation(likeIcon);
		likeLayout.setClickable(false);
		// Each request carries a fresh UUID from BusinessStringUtil together with the district id,
		// journal id and user id.
		ModuleManager
				.getDistrictLinkedSender()
				.sendDistrictFavoriteAddRequest(
						new RequestCallback<DistrictFavoriteAddResponse>(this) {
							@Override
							public void onErrorInfo(int status, String errorInfo) {
								likeLayout.setClickable(true);
								Toast.makeText(OldItineraryDetailActivity.this,
										"喜欢失败", Toast.LENGTH_SHORT).show();
								// On error the animation is cleared directly rather than through
								// AnimationHelper.
								likeIcon.setAnimation(null);

							}

							@Override
							public void onData(
									DistrictFavoriteAddResponse response) {
								likeLayout.setClickable(true);
								if (response.code == 0) {
									Toast.makeText(
											OldItineraryDetailActivity.this,
											"喜欢成功", Toast.LENGTH_SHORT).show();
									// Success stops the animation, then draws the liked state and
									// sets isLoved so later taps hit the "already liked" toast.
									AnimationHelper
											.stopAnimation(likeIcon);
									likeIcon.setImageResource(R.drawable.icon_like_selected);
									likeText.setText("已喜欢");
									detail.isLoved = true;
								} else {
									Toast.makeText(
											OldItineraryDetailActivity.this,
											"喜欢失败", Toast.LENGTH_SHORT).show();
									likeIcon.setAnimation(null);
								}
							}

						}, detail.districtId, journalId, 7,
						BusinessController.getAttribute(CacheKeyEnum.user_id),
						BusinessStringUtil.getRequestUUID());

	}
	 /**
	  * Opens the POI channel for journals; called after each successful collect or uncollect.
	  */
	 protected void openPoi() {
	 PoiChannelLauncher.openPoiChannel(this, PoiType.JOURNAL);
	 }

	@Override
	protected void initWebView() {
		// Only defers to the container's web view setup.
		super.initWebView();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent it) {
		super.onActivityResult(requestCode, resultCode, it);

		// Results from activities started through ActivityStarter, such as the login callbacks
		// above, are consumed there first; only other results reach the switch.
		if (ActivityStarter.onActivityResult(requestCode, resultCode, it))
			return;

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// 评论列表返回
				case 1 :
					// Request code 1 is the comment list returning. A missing extra gives 0, which
					// shows the bare label.
					int commentCount = it.getIntExtra("NEW_COMMENT_COUNT", 0);
					updateCommentCount(commentCount);
					break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The parent handles its own views first; the double-click guard then applies only to this
		// class's buttons.
		super.onClick(view);
		if (ClickUtil.isFastDoubleClick())
			return;

		switch (view.getId()) {
		    // 喜欢
		    case R.id.like :
		        ClickTracker.track(TraceCode.xh_GS10504);
		        ClickTracker.track("c_like");
		        onLikeClick();
		        break;
		    // 评论
		    case R.id.comment :
		        ClickTracker.track(TraceCode.pl_GS10501);
		        ClickTracker.track("c_comments");
		        // Comments and deals open only once detail has loaded; the comment list gets the
		        // current count.
		        if (detail != null)
		            ItineraryCommentListActivity.launch(this, this.journalId, this.detail.commentCount);
		        break;
		    // 优惠
		    case R.id.odds :
		        if (detail != null) {
		            HotelListLauncher.openTehuiPage(this, journalId);
		            ClickTracker.track("c_odds");
		        }
		        break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The loading layout comes from the container's layout and must exist before loadData
		// calls showLoading.
		loadingLayout = (CtripLoadingLayout) findViewById(R.id.base_webview_loading);
		loadingLayout.setRefreashClickListener(refreshListener);

		// Inflated without a parent; initBottomBar looks up its children next.
		contentView = (ViewGroup) LayoutInflater.from(this).inflate(
				R.layout.itinerary_detail_bottom, null);

		mCenterTitle.setText("游记");

		initTitleButtons();
		initBottomBar();

		// Runs last because it uses loadingLayout, and its callbacks touch the views initialized
		// above.
		loadData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
