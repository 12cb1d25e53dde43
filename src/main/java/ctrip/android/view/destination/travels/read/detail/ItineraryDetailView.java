/*
 * Drives the journal detail screen's bottom action bar and list footer: comment, like, collect,
 * share, odds and schedule buttons. The constructor stores the activity, list and data, then calls
 * initViews, which inflates the footer and looks up every bar view; the bind paths depend on those
 * lookups having run. updateJournal and updateJournalAndSource rebind the buttons from a new
 * response. One shared clickListener routes taps by view id. The like and collect actions send
 * requests through the ModuleManager sender and, on success, change the response's counters and
 * flags in place before relabelling the buttons.
 */
package ctrip.android.view.destination.travels.read.detail;

import ctrip.android.view.R;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.view.destination.common.RequestCallback;
import ctrip.android.view.destination.external.HotelListLauncher;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.support.DialogHelper;
import ctrip.android.view.destination.support.share.ItineraryShareHelper;
import ctrip.android.view.destination.support.share.ItineraryShareHelper.ShareInfo;
import ctrip.android.view.destination.travels.ReplyCountFormatter;
import ctrip.android.view.destination.travels.read.ItineraryBuildResult;
import ctrip.android.view.destination.travels.read.ItineraryCommentListActivity;
import ctrip.android.view.destination.travels.read.ItineraryDetailActivity;
import ctrip.android.view.destination.travels.read.schedule.ScheduleLauncher;
import ctrip.android.view.destination.util.AnimationHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.util.TraceCode;
import ctrip.android.view.destination.widget.PinnedSectionListView;
import ctrip.android.view.destination.widget.dialog.CollectDialogHelper;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.districtEx.DistrictCollectionAddResponse;
import ctrip.business.districtEx.DistrictCollectionDeleteResponse;
import ctrip.business.districtEx.DistrictFavoriteAddResponse;
import ctrip.business.districtEx.DistrictIsFavoriteSearchResponse;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.business.util.BusinessStringUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.help.ItineraryHelper;
import ctrip.sender.destination.inter.ModuleManager;

public class ItineraryDetailView {

	FragmentActivity activity;
	private View rootView;
	private LayoutInflater inflater;
	PinnedSectionListView listView;
	private View footerView;
	private LinearLayout oddsButton;
	private View scheduleButton;
	private View shareButton;
	private TextView oddsText;
	private TextView commentText;
	private View commentButton;
	private View footerContent;
	private View bottomBar;
	JournalHeader schedulePopup;
	private ImageView oddsIcon;
	ImageView loveIcon;
	private ImageView commentIcon;
	/**
	 * Current data used by the click handlers; bind replaces journal every time but keeps the
	 * previous detailData when passed null.
	 */
	ItineraryBuildResult detailData;
	DistrictJournalDetailSearchResponse journal;
	ImageView collectIcon;
	TextView collectText;
	View collectButton;
	View loveButton;
	TextView loveText;
	/**
	 * Source chosen at construction; bind takes its own value, where 2 disables interaction and 0
	 * or 1 picks status-style or count-style labels.
	 */
	int sourceType;

	public ItineraryDetailView(FragmentActivity activity, View rootView, int sourceType,
			DistrictJournalDetailSearchResponse response, PinnedSectionListView listView, ItineraryBuildResult result, JournalHeader schedulePopup) {

		super();
		// Only evaluated when the runtime has assertions enabled, so the null checks are not
		// guaranteed.
		assert (activity != null && rootView != null);

		this.activity = activity;
		this.rootView = rootView;
		this.journal = response;
		this.sourceType = sourceType;
		this.listView = listView;
		this.detailData = result;
		this.schedulePopup = schedulePopup;
		// inflater and listView must be set before initViews, which inflates the footer and adds
		// it to the list.
		inflater = activity.getLayoutInflater();
		initViews();
	}

	/**
	 * Rebinds all buttons against the response; the listener each one gets depends on canInteract,
	 * so repeat calls can turn buttons on or off.
	 */
	private void bind(DistrictJournalDetailSearchResponse response, ItineraryBuildResult detailData, int sourceType) {
		if (detailData != null)
			this.detailData = detailData;

		this.journal = response;

		bindCommentButton(sourceType, this.journal);
		bindCollectButton(sourceType, this.journal);
		bindLoveButton(sourceType, this.journal);
		bindShareButton(sourceType, this.journal);
		
		// bottomBar is only ever made visible here; in view mode 2 it keeps whatever visibility
		// the layout gave it.
		if(2 != ItineraryDetailActivity.getViewMode()){
			bottomBar.setVisibility(View.VISIBLE);
		}
		
		// Odds needs both an interactive source and a view mode other than 2; otherwise its
		// listener is removed and it loses focusability.
		if (canInteract(sourceType, response) && 2 != ItineraryDetailActivity.getViewMode()) {
			oddsButton.setOnClickListener(clickListener);
		} else {
			oddsButton.setOnClickListener(null);
			oddsButton.setFocusable(false);
		}
		// Schedule stays clickable in every case; ScheduleLauncher itself returns early when
		// detailData is null.
		scheduleButton.setOnClickListener(clickListener);
	}

	private boolean canInteract(int sourceType,
			DistrictJournalDetailSearchResponse response) {
		// Example: sourceType 1 with journalId 0 gives false, as does any response with sourceType
		// 2.
		return sourceType != 2 && response != null && response.journalId > 0;
	}
	
	/**
	 * Dereferences journal.authorModel without a check, so a journal without an author model
	 * throws here.
	 */
	final void share(){
		if(journal != null){
			ShareInfo info = new ShareInfo();
			info.imgUrl = journal.coverImg;
			info.nickName = journal.authorModel.nickName;
			info.title = journal.title;
			info.shareUrl = journal.shareUrl;
			info.isOld = false;
			info.viewModel = detailData;
			info.model = journal;
			
			new ItineraryShareHelper(info).showShareDialog(activity);
		}
	}
	
	private void bindShareButton(int sourceType,
			DistrictJournalDetailSearchResponse response) {
		if (canInteract(sourceType, response)) {
			oddsIcon.setEnabled(true);
			shareButton.setOnClickListener(clickListener);
			// Interactive buttons share this text colour, and disabled ones use -3158065, in every
			// bind method.
			oddsText.setTextColor(-7697782);
		} else {
			oddsIcon.setEnabled(false);
			shareButton.setOnClickListener(null);
			oddsText.setTextColor(-3158065);
		}
	}

	/**
	 * A journal id unknown to ItineraryHelper counts as local, which updateJournalAndSource maps
	 * to source 2.
	 */
	private static boolean isLocal(int journalId) {
		return !ItineraryHelper.hasRemote(journalId);
	}
	
	/**
	 * Zero or negative gives an empty string, so the label reads as the bare word; 5 gives "5".
	 */
	private static String formatCount(int i) {
		return i <= 0 ? "" : "" + i;
	}

	/**
	 * Sent after every successful collect or uncollect so receivers of this action can refresh.
	 */
	final void notifyWebViewUpdate() {
		Intent intent = new Intent();
		intent.setAction("update web view");
		activity.sendBroadcast(intent);
	}

	private void bindLoveButton(int sourceType,
			final DistrictJournalDetailSearchResponse response) {

		if (!canInteract(sourceType, response)) {
			loveText.setText("喜欢");
			loveText.setTextColor(-3158065);
			loveIcon.setEnabled(false);
			loveButton.setOnClickListener(null);
		} else {
			loveIcon.setEnabled(true);
			loveText.setTextColor(-7697782);
			loveButton.setOnClickListener(clickListener);
			// Selection mirrors the cached isLoved flag before any label is chosen; source 0 shows
			// like status, source 1 shows the count, and other sources leave the text untouched.
			loveIcon.setSelected(response.isLoved);
			if (sourceType == 0){
				loadLoveState(response);
			}
			else if (sourceType == 1) {
				loveText.setText(formatCount(journal.loveCount) + "喜欢");
			}
		}
	}

	private void loadLoveState(
			final DistrictJournalDetailSearchResponse response) {
		// Logged-in users get the label from the cached flag; otherwise a favorite-status query
		// runs and only a positive answer changes the UI.
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
			if (response.isLoved) {
				loveText.setText("已喜欢");
			} else {
				loveText.setText("喜欢");
			}
		} else {
			ModuleManager.getDistrictLinkedSender().sendDistrictIsFavoriteSearchRequest(
					new DataEvent<DistrictIsFavoriteSearchResponse>() {

						@Override
						public void onSuccess(
								DistrictIsFavoriteSearchResponse data) {
							onFavoriteResult(data);
						}

						// A failed query leaves the label as it was.
						@Override
						public void onFail(int errorCode, ResponseModel model) {
						}

						public void onFavoriteResult(
								DistrictIsFavoriteSearchResponse data) {
							if (data != null && data.isFavorite) {
								// Marks the passed response and then reads journal.isLoved; from
								// bind these are the same object because bind assigns journal
								// first.
								response.isLoved = true;
								loveIcon.setSelected(journal.isLoved);
								loveText.setText("已喜欢");
							}
						}
					}, journal.journalId, 2, BusinessController
							.getAttribute(CacheKeyEnum.user_id), BusinessStringUtil.getRequestUUID());
		}
	}

	private void bindCommentButton(int sourceType,
			DistrictJournalDetailSearchResponse response) {

		if (!canInteract(sourceType, response)) {
			commentText.setText("评论");
			commentText.setTextColor(-3158065);
			commentIcon.setEnabled(false);
			commentButton.setOnClickListener(null);
		} else {
			commentIcon.setEnabled(true);
			commentText.setTextColor(-7697782);
			commentButton.setOnClickListener(clickListener);
			// Zero shows the bare label; a nonzero count is prefixed, e.g. 12 gives "12评论".
			if(response.commentCount == 0){
				commentText.setText("评论");
			}
			else
			commentText.setText(formatCount(response.commentCount) + "评论");
		}
	}

	private void addFavorite(final DistrictJournalDetailSearchResponse response) {

		// An already-liked journal sends no second request.
		if (response == null || response.isLoved)
			return;

		// Blocks repeat taps while the request is in flight; both callbacks make the button
		// clickable again.
		loveButton.setClickable(false);

		ModuleManager.getDistrictLinkedSender().sendDistrictFavoriteAddRequest(new RequestCallback<DistrictFavoriteAddResponse>(
				activity) {

			@Override
			public void onErrorInfo(int errorCode, String msg) {

				loveButton.setClickable(true);
				Toast.makeText(activity, "喜欢失败", Toast.LENGTH_SHORT).show();
				loveIcon.setAnimation(null);
			}

			@Override
			public void onData(DistrictFavoriteAddResponse data) {
				loveButton.setClickable(true);
				if (data.code == 0) {
					response.isLoved = true;
					// The local count is bumped and pushed to the schedule header without
					// refetching; 3 becomes 4 and source 1 shows "4喜欢".
					response.loveCount++;
					schedulePopup.setLoveCount(response.loveCount);
					Toast.makeText(activity, "喜欢成功", Toast.LENGTH_SHORT).show();
					AnimationHelper.animateIconSuccess(loveIcon);

					loveIcon.setSelected(response.isLoved);

					// Sources other than 0 and 1 keep the old label but still show the selected
					// icon.
					if (sourceType == 0) {
						loveText.setText("已喜欢");
					} else if (sourceType == 1) {
						loveText.setText(response.loveCount + "喜欢");
					}

				} else {
					Toast.makeText(activity, "喜欢失败", Toast.LENGTH_SHORT).show();
					DialogHelper.showInfo(activity, data.msg);
					// Clears the pulse started by onLoveClicked so a failed like doesn't keep
					// animating.
					loveIcon.setAnimation(null);
				}
			}

		}, response.districtId, response.journalId, 2,
				BusinessController.getAttribute(CacheKeyEnum.user_id), BusinessStringUtil.getRequestUUID());
	}

	private void bindCollectButton(int sourceType,
			final DistrictJournalDetailSearchResponse response) {

		if (!canInteract(sourceType, response)) {
			collectText.setText("收藏");
			collectText.setTextColor(-3158065);
			collectIcon.setEnabled(false);
			collectButton.setOnClickListener(null);
		} else {
			collectIcon.setEnabled(true);
			collectText.setTextColor(-7697782);
			collectButton.setOnClickListener(clickListener);
			collectIcon.setSelected(response.hasCollection);
			if (sourceType == 0) {
				if (response.hasCollection) {
					collectText.setText("已收藏");
				} else {
					collectText.setText("收藏");
				}
			} else if (sourceType == 1) {
				collectText.setText(formatCount(response.collectionCount)
						+ "收藏");
			}
		}
	}

	/**
	 * No null check: the only shown caller passes a response already checked in onCollectClicked.
	 */
	final void removeCollection(
			final DistrictJournalDetailSearchResponse response) {
		collectButton.setClickable(false);

		ModuleManager.getDistrictLinkedSender().uncollectDistrict(new RequestCallback<DistrictCollectionDeleteResponse>(
				activity) {

			@Override
			public void onData(DistrictCollectionDeleteResponse data) {
				collectButton.setClickable(true);

				if (data.code == 0) {
					notifyWebViewUpdate();
					Toast.makeText(activity, "已取消收藏", Toast.LENGTH_SHORT).show();
					AnimationHelper.animateIconSuccess(collectIcon);
					// Count is decremented locally; at source 1 a count of 1 becomes "0收藏", since
					// formatCount isn't applied here.
					response.collectionCount--;
					response.hasCollection = false;
					collectIcon.setSelected(response.hasCollection);
					// Any source other than 1 falls back to the plain label.
					if (sourceType == 1)
						collectText
								.setText(response.collectionCount + "收藏");
					else
						collectText.setText("收藏");
				} else {
					DialogHelper.showInfo(activity, data.msg);
				}
			}

			@Override
			public void onErrorInfo(int errorCode, String msg) {
				Toast.makeText(activity, "取消收藏失败", Toast.LENGTH_SHORT).show();
				collectButton.setClickable(true);
				collectIcon.setAnimation(null);
			}

		}, response.districtId, response.journalId,
				7,
				BusinessController.getAttribute(CacheKeyEnum.user_id));
	}

	private void addCollection(
			final DistrictJournalDetailSearchResponse response) {
		collectButton.setClickable(false);

		ModuleManager.getDistrictLinkedSender().collectDistrict(new RequestCallback<DistrictCollectionAddResponse>(
				activity) {

			@Override
			public void onData(DistrictCollectionAddResponse data) {

				// On success the collect dialog, toast and icon animation run before the flags
				// change, so the label is updated last.
				if (data.code == 0) {
					notifyWebViewUpdate();
					CollectDialogHelper.show(activity);
					Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
					AnimationHelper.animateIconSuccess(collectIcon);

					// Local increment, e.g. 7 becomes 8, shown as "8收藏" for sources other than 0.
					response.collectionCount++;
					response.hasCollection = true;
					collectIcon.setSelected(response.hasCollection);
					if (sourceType == 0)
						collectText.setText("已收藏");
					else
						collectText.setText(response.collectionCount + "收藏");
				} else {
					DialogHelper.showInfo(activity, data.msg);
					Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
					collectIcon.setAnimation(null);
				}

				// Re-enabled after both success and server-reported failure; onErrorInfo covers
				// transport errors.
				collectButton.setClickable(true);
			}

			@Override
			public void onErrorInfo(int errorCode, String msg) {
				collectButton.setClickable(true);
				Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
				collectIcon.setAnimation(null);
			}

		}, journal.districtId, response.journalId,
				7,
				BusinessController.getAttribute(CacheKeyEnum.user_id));
	}

	/**
	 * Footer is full screen width and 200dp tall so the list can scroll its last items clear of
	 * the bottom bar.
	 */
	public void initViews() {

		footerView = inflater.inflate(R.layout.vw_journal_footer, null);
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				activity.getResources().getDisplayMetrics().widthPixels,
				DensityUtil.dipToPixel(200.0F));
		footerView.setLayoutParams(layoutParams);
		listView.addFooterView(footerView);

		footerContent = footerView.findViewById(R.id.RL_footer);

		footerContent.setVisibility(View.VISIBLE);

		bottomBar = rootView.findViewById(R.id.footerBar);
		commentIcon = (ImageView) rootView.findViewById(R.id.btn_comment_icon);
		commentText = (TextView) rootView
				.findViewById(R.id.btn_comment_list_text);
		commentButton = rootView.findViewById(R.id.btnCommentList);

		collectIcon = (ImageView) rootView
				.findViewById(R.id.btn_collect_list_icon);
		collectText = (TextView) rootView
				.findViewById(R.id.btn_collect_list_text);

		collectButton = rootView.findViewById(R.id.btnCollectList);
		// Collect and share are hidden here; the bind methods later change only their listeners
		// and labels, not their visibility.
		collectButton.setVisibility(View.GONE);

		loveIcon = (ImageView) rootView.findViewById(R.id.btn_love_list_icon);
		loveText = (TextView) rootView.findViewById(R.id.btn_love_list_text);
		loveButton = rootView.findViewById(R.id.btnLoveList);
		scheduleButton = rootView.findViewById(R.id.btnScheduleList);

		oddsText = (TextView) rootView.findViewById(R.id.btn_odds_list_text);
		oddsIcon = (ImageView) rootView.findViewById(R.id.btn_odds_list_icon);
		shareButton = rootView.findViewById(R.id.btnShareList);
		shareButton.setVisibility(View.GONE);
		oddsButton = (LinearLayout) rootView.findViewById(R.id.btnOddsList);
	}

	/**
	 * Uses ReplyCountFormatter instead of formatCount, so the text can differ from what
	 * bindCommentButton wrote for the same count.
	 */
	public void updateCommentCount(int count) {
		if (count == 0) {
			commentText.setText("评论");
		} else {
			String countText = ReplyCountFormatter.format(count);
			commentText.setText(countText + "评论");

		}
	}

	/**
	 * Single listener for every bar button, dispatched on view id; handlers read the journal
	 * field, so the latest bind decides which journal a tap acts on.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnCommentList:// 点击评论按钮事件
				ClickTracker.track("c_comments");
				ClickTracker.track(TraceCode.pl_GS10601);
				// Opens the comment list with the cached commentCount, which may be stale until
				// updateCommentCount is called.
				ItineraryCommentListActivity.start(activity,
						journal.journalId, journal.commentCount);
				break;
			case R.id.btnLoveList:// 点击喜欢事件
				ClickTracker.track("c_like");
				ClickTracker.track(TraceCode.xh_GS10604);
				onLoveClicked(journal);
				break;
			case R.id.btnOddsList:// 点击热卖事件
				ClickTracker.track("c_odds");
				HotelListLauncher.openTehuiPage(activity, journal.journalId);
				break;
			case R.id.btnShareList:// 点击分享事件
				ClickTracker.track("c_share");
				ClickTracker.track(TraceCode.fx_GS10606);
				share();
				break;
			case R.id.btnCollectList:// 点击收藏按钮事件
				ClickTracker.track("c_collect");
				ClickTracker.track(TraceCode.sc_GS10603);
				onCollectClicked(journal);
				break;
			case R.id.btnScheduleList:// 点击行程单事件
				ClickTracker.track("c_schedule");
				ClickTracker.track(TraceCode.xc_GS10605);
				// A new launcher per tap, built from the current list position and data.
				new ScheduleLauncher(activity, listView, detailData, journal)
						.show();
				break;
			default:
				break;

			}

		}
	};

	/**
	 * A liked journal only gets a toast; otherwise the icon starts animating and addFavorite sends
	 * the request, whose failure paths clear the animation.
	 */
	public void onLoveClicked(
			DistrictJournalDetailSearchResponse journal) {
		if (journal != null) {
			final DistrictJournalDetailSearchResponse data = journal;
			if (data.isLoved) {
				Toast.makeText(activity, "每天喜欢我一次就够了哦", Toast.LENGTH_SHORT).show();
			} else {
				AnimationHelper.animateIcon(loveIcon);
				addFavorite(journal);
			}
		}
	}

	public void updateJournal(DistrictJournalDetailSearchResponse journal,
			ItineraryBuildResult detailData) {
		// Always binds as source 2, so comment, like, collect and share are disabled and odds
		// loses its listener; schedule stays active.
		bind(journal, detailData, 2);

	}

	public void onCollectClicked(
			DistrictJournalDetailSearchResponse response) {
		// Quick repeat taps are dropped; logged-out users are sent to the activity's login, which
		// requires the activity to be an ItineraryDetailActivity.
		if (Checker.isFastDoubleClick() == false) {
			if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
				// The pulse starts before the confirm dialog, so the cancel button must clear it
				// by hand.
				AnimationHelper.animateIcon(collectIcon);
				if (response != null) {
					final DistrictJournalDetailSearchResponse data = response;
					if (data.hasCollection) {
						DialogHelper.showDialog(activity, "真的要删除吗？以后见不到我咯 ", "好的",
								"点错了", new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										removeCollection(data);
									}
								}, new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										collectIcon.setAnimation(null);
									}
								}, true);
					} else {
						addCollection(response);
					}

				}
			} else {
				((ItineraryDetailActivity) activity).login(213);
			}
		}
	}

	public void updateJournalAndSource(
			DistrictJournalDetailSearchResponse journal,
			ItineraryBuildResult detailData) {
		int sourceType = this.sourceType;
		// A null journal or one ItineraryHelper has no remote copy of binds as source 2, which is
		// non-interactive; otherwise the stored source is kept.
		bind(journal, detailData, journal == null
				|| isLocal(journal.journalId) ? 2 : sourceType);
	}
}
