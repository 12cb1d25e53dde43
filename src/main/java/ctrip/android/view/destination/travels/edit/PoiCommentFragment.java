/*
 * Shows the platform review summary for one itinerary location: its address, overall star rating,
 * comment count, one sample review with pictures, and entry points to write a review or delete the
 * location. onCreateView looks up the views, wires the click handlers, registers a local broadcast
 * receiver and calls loadData. loadData either shows a hint for local locations or calls
 * loadComments. loadComments maps the location's poiType to a request type code, stops early for
 * hotels, and otherwise sends a search request whose onData callback fills the views through
 * bindComment, the sight or restaurant binder, and bindPictures. Subclasses supply bindLocation,
 * which the delete confirmation calls, and the receiver registered in onCreateView is removed in
 * onDestroyView.
 */
package ctrip.android.view.destination.travels.edit;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.comment.GSCommentDetail;
import ctrip.android.view.destination.common.DistrictPictureAdapter;
import ctrip.android.view.destination.common.RequestCallback;
import ctrip.android.view.destination.common.pic.viewer.ImageListFragment;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.support.ActivityStarter.OnActivityResultCallback;
import ctrip.android.view.destination.support.DialogHelper;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.view.destination.support.RatingBarHelper;
import ctrip.android.view.destination.travels.cenum.TravelsPoiType;
import ctrip.android.view.destination.travels.model.ItineraryLocationViewModel;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.android.view.destination.widget.HorizontalListView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.districtEx.DistrictPoiCommentSearchResponse;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.districtEx.model.PoiCommentItemModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;

/**
 * 地点详情基类
 */
public abstract class PoiCommentFragment extends GSBaseFragment {
	
	/**
	 * Set once by the constructor and read by almost every method. onCreateView reads poiName
	 * without a null check, so a null location fails there even though the add-comment click
	 * handler checks for null.
	 */
	ItineraryLocationViewModel location;
	TextView addressText;
	TextView commentCountText;
	RatingBar starRating;
	TextView localHint;
	LinearLayout addCommentEntry;
	FrameLayout4Loading loadingView;
	TextView hotelNotice;
	HorizontalListView sightPictures;
	HorizontalListView restPictures;
	DistrictPoiCommentSearchResponse searchResponse;
	LinearLayout sightCommentContainer;
	LinearLayout commentContainer;
	LinearLayout restCommentContainer;
	TextView sightPlayTime;
	TextView sightCommentTime;
	TextView sightContent;
	RatingBar sightRating;
	TextView restContent;
	TextView restCommentTime;
	TextView restPrice;
	RatingBar restRating;
	LinearLayout ratingLayout;
	
	public PoiCommentFragment(ItineraryLocationViewModel location) {
		this.location = location;
	}
	
	@Override
	public View onCreateView(View container, ViewGroup inflater, final Bundle savedInstanceState) {
		PageCode = "travelnotes_comments";
		
		View rootView = getInflater().inflate(R.layout.i_traversaddcomment, null);
		commentContainer = (LinearLayout) rootView.findViewById(R.id.comment_container);
		addressText = (TextView) rootView.findViewById(R.id.tv_loc_address_content);
		commentCountText = (TextView) rootView.findViewById(R.id.comment_count);
		starRating = (RatingBar) rootView.findViewById(R.id.rating_comment);
		ratingLayout = (LinearLayout) rootView.findViewById(R.id.ll_rating);
		hotelNotice = (TextView) rootView.findViewById(R.id.notice_hotel);
		
		sightCommentContainer = (LinearLayout) rootView.findViewById(R.id.sight_comment_layout);
		sightRating = (RatingBar) rootView.findViewById(R.id.sight_rating);
		sightContent = (TextView) rootView.findViewById(R.id.sight_comment_content);
		sightPlayTime = (TextView) rootView.findViewById(R.id.sight_play_time);
		sightCommentTime = (TextView) rootView.findViewById(R.id.sight_comment_time);
		
		restCommentContainer = (LinearLayout) rootView.findViewById(R.id.rest_comment_layout);
		restRating = (RatingBar) rootView.findViewById(R.id.rest_rating);
		restContent = (TextView) rootView.findViewById(R.id.rest_comment_content);
		restPrice = (TextView) rootView.findViewById(R.id.rest_price);
		restCommentTime = (TextView) rootView.findViewById(R.id.rest_comment_time);
		
		sightPictures = (HorizontalListView) rootView.findViewById(R.id.sight_comment_images);
		restPictures = (HorizontalListView) rootView.findViewById(R.id.rest_comment_images);
		
		loadingView = (FrameLayout4Loading) rootView.findViewById(R.id.loading_view);
		// The retry tap calls loadComments directly rather than loadData, so it re-sends the
		// search request without re-checking isLocal.
		loadingView.setRefreashClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadComments();
			}
		});
		
		addCommentEntry = (LinearLayout) rootView.findViewById(R.id.add_comment_entry);
		addCommentEntry.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// startComment reads location.resourceId and poiType, so a null location ends the
				// click before tracking or starting a review.
				if (location == null) {
					return;
				}
				
				ClickTracker.trackClick("c_poi_entry_comments");
				startComment();
			}
		});
		
		localHint = (TextView) rootView.findViewById(R.id.local_hint);
		// Stays hidden unless loadData finds a local location.
		localHint.setVisibility(View.GONE);
		
		CtripTitleView titleView = (CtripTitleView) rootView.findViewById(R.id.navibar);
		titleView.setTitleText(location.poiName);
		
		Button deleteButton = (Button) rootView.findViewById(R.id.delete_button);
		deleteButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickTracker.trackClick("c_poi_entry_delete");
				confirmDeletePoi();
			}
		});
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(GSCommentDetail.COMMENT_ACTION);
		// Any COMMENT_ACTION broadcast on the local manager reloads the summary through
		// commentReceiver, so a newly posted review appears without reopening the page. This pairs
		// with the unregister call in onDestroyView.
		LocalBroadcastManager.getInstance(getAppContext()).registerReceiver(commentReceiver, intentFilter);
		
		// Runs only after every view field is assigned, because loadComments and its callback
		// write to these fields.
		loadData();
		return rootView;
	}
	
	public void loadData() {
		// Local locations send no request: the loading view is hidden and only the hint is shown.
		if (location.isLocal) {
			loadingView.setVisibility(View.GONE);
			localHint.setVisibility(View.VISIBLE);
		} else {
			loadComments();
		}
	}
	
	/**
	 * 删除地点
	 */
	abstract void bindLocation(ItineraryLocationViewModel location);
	
	/**
	 * 开始评论
	 */
	final void startComment() {
		// Members open the review page at once. Other users must log in first. The review page
		// opens only when login returns RESULT_OK, after a 500 ms delay posted through a new
		// Handler. A cancelled login does nothing.
		if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
			LoginHelper.startLogin(getActivity(), new OnActivityResultCallback() {
				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent intent) {
					if (resultCode == Activity.RESULT_OK) {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								// StringUtil.toInt is applied to resourceId here, while
								// loadComments parses it with Integer.parseInt.
								int poiId = StringUtil.toInt(location.resourceId);
								int resourceType = getPoiResourceType();
								
								// Both branches call GSCommentDetail.start with the same
								// arguments: the poi id, the resource type from
								// getPoiResourceType, two empty strings and 0.
								GSCommentDetail.start(PoiCommentFragment.this, poiId, resourceType, "", "", 0);
							}
						}, 500);
					}
				}
			});
		} else {
			GSCommentDetail.start(this, StringUtil.toInt(location.resourceId), getPoiResourceType(), "", "", 0);
		}
	}
	
	/**
	 * 收到评论广播后重新加载评论
	 */
	private BroadcastReceiver commentReceiver = new BroadcastReceiver() {
		// Ignores the intent's contents. Every matching broadcast triggers a full reload.
		public void onReceive(Context context, Intent intent) {
			loadComments();
		}
	};
	
	/**
	 * 评论图片
	 */
	private void bindPictures(HorizontalListView pictures, ArrayList<DistrictPictrueItemModel> models) {
		// A null or empty list hides the strip. This keeps pictures from an earlier response from
		// staying visible after a reload.
		if (models != null && !models.isEmpty()) {
			pictures.setVisibility(View.VISIBLE);
			// A fresh adapter is built on each bind. A tap opens the image viewer at the tapped
			// position with every image the adapter holds.
			final DistrictPictureAdapter adapter = new DistrictPictureAdapter(getActivity());
			adapter.addAll(models);
			pictures.setAdapter(adapter);
			pictures.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					ImageListFragment.start(getActivity(), position, adapter.toImageInfos());
				}
			});
			// The strip's height is set to the adapter's item size, so it takes the height of one
			// thumbnail row.
			pictures.getLayoutParams().height = adapter.getItemSize();
		} else {
			pictures.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 按地点类型显示评论
	 */
	private void bindComment(PoiCommentItemModel commentModel) {
		// Only REST uses the restaurant layout. Sights, shopping and any other type use the sight
		// layout. Hotels never reach this point because loadComments returns before any request is
		// sent.
		if (location.poiType == TravelsPoiType.REST.type) {
			restCommentContainer.setVisibility(View.VISIBLE);
			sightCommentContainer.setVisibility(View.GONE);
			bindRestComment(commentModel);
		} else {
			sightCommentContainer.setVisibility(View.VISIBLE);
			restCommentContainer.setVisibility(View.GONE);
			bindSightComment(commentModel);
		}
	}
	
	private void setAddress(String address) {
		// TextUtils.isEmpty is true for both null and "", so both show the placeholder text.
		if (TextUtils.isEmpty(address)) {
			addressText.setText("地址：暂无");
		} else {
			addressText.setText("地址：" + address);
		}
	}

	private void bindSightComment(PoiCommentItemModel model) {
		// The star string is parsed to a float and rounded to the nearest whole star. For example,
		// "3.5" gives 4 and "4.4" gives 4. A zero or negative value gives 0.
		float baiduStar = StringUtil.toFloat(model.star);
		if (baiduStar > 0) {
			sightRating.setRating(Math.round(baiduStar));
		} else {
			sightRating.setRating(0);
		}
		// Only sights show a suggested play time, so shopping locations use the same layout
		// without that line.
		if (location.poiType == TravelsPoiType.SIGHT.type && !StringUtil.isEmpty(model.playTime)) {
			sightPlayTime.setText("建议游玩" + model.playTime);
		}
		sightCommentTime.setText(DateUtil.formatDate(model.commentTime));
		
		bindPictures(sightPictures, model.commentPictruesList);
		
		sightContent.setText(model.content);
	}
	
	/**
	 * Maps the travel poiType to the resource type the review page expects. Any other type, such
	 * as a hotel, returns 0.
	 */
	final int getPoiResourceType() {
		int resType = 0;
		
		if (location.poiType == TravelsPoiType.REST.type) {
			resType = PoiType.RESTAURANT.suggestResourceType;
		} else if (location.poiType == TravelsPoiType.SIGHT.type) {
			resType = PoiType.SIGHT.suggestResourceType;
		} else if (location.poiType == TravelsPoiType.SHOPPING.type) {
			resType = PoiType.SHOPPING.suggestResourceType;
		}
		
		return resType;
	}

	private void bindRestComment(PoiCommentItemModel model) {
		// Same rounding as the sight rating. For example, "2.6" gives 3.
		float baiduStar = StringUtil.toFloat(model.star);
		if (baiduStar > 0) {
			restRating.setRating(Math.round(baiduStar));
		} else {
			restRating.setRating(0);
		}
		restContent.setText(model.content);
		restPrice.setText(formatPrice(model.price));
		restCommentTime.setText(DateUtil.formatDate(model.commentTime));
		
		bindPictures(restPictures, model.commentPictruesList);
	}

	/**
	 * Builds the per-person price label. For example, "0" or "-5" gives "人均 暂无". "85" gives "人均 ",
	 * then the RMB currency symbol, then "85". Text that Integer.parseInt rejects is caught and
	 * appended unchanged after the symbol.
	 */
	private String formatPrice(String price) {
		StringBuffer formattedPrice = new StringBuffer();
		formattedPrice.append("人均 ");
		try {
			if(Integer.parseInt(price)<=0){
				formattedPrice = formattedPrice.append("暂无");
				return formattedPrice.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		formattedPrice.append(StringUtil.getCurrencySymbol("RMB")).append(price);
		return formattedPrice.toString();
	}

	/**
	 * 加载平台评论
	 */
	final void loadComments() {
		// Starts at 3, which stays in place for any poiType that matches no case below, hotels
		// included. The loop finds the enum constant whose type equals poiType and maps SIGHT to
		// 0, REST to 1 and SHOPPING to 2.
		int commendTypeCode = 3;
		for (TravelsPoiType type : TravelsPoiType.values()) {
			if (type.type == location.poiType) {
				switch (type) {
				case SIGHT:
					commendTypeCode = 0;
					break;
				case SHOPPING:
					commendTypeCode = 2;
					break;
				case REST:
					commendTypeCode = 1;
					break;
				default:
					break;
				}
			}
		}

		// Hotels get no request. The address comes from the location itself, the rating, entry and
		// comment areas are hidden, and the hotel notice is shown. hideLoading is called here
		// because no request callback will run.
		if (location.poiType == TravelsPoiType.HOTEL.type) {
			setAddress(location.address);
			ratingLayout.setVisibility(View.GONE);
			addCommentEntry.setVisibility(View.GONE);
			commentContainer.setVisibility(View.GONE);
			hotelNotice.setVisibility(View.VISIBLE);
			loadingView.hideLoading();
			return;
		}
		
		// The request is keyed by Integer.parseInt(location.resourceId), so resourceId must be a
		// decimal integer string. Otherwise the exception is thrown before the request is sent.
		ModuleManager.getDistrictJournalSender().sendDistrictPoiCommentSearchRequest(
					new RequestCallback<DistrictPoiCommentSearchResponse>(this, loadingView) {
					@Override
					public void onData(DistrictPoiCommentSearchResponse response) {
						// Holds the latest response.
						searchResponse = response;
						setAddress(response.address);
						if (location.poiType == TravelsPoiType.HOTEL.type) {
							ratingLayout.setVisibility(View.GONE);
							addCommentEntry.setVisibility(View.GONE);
							commentContainer.setVisibility(View.GONE);
							hotelNotice.setVisibility(View.VISIBLE);
						} else {
							commentCountText.setText(response.commentCount + "条点评");
							// The count text is set first and then hidden when the count is zero,
							// so "0条点评" is never visible.
							if(response.commentCount == 0){
								commentCountText.setVisibility(View.GONE);
							}
							// The overall star string is parsed as a double, and RatingBarHelper
							// converts it to the bar's star value.
							starRating.setRating(RatingBarHelper.getRatingStar(StringUtil.toDouble(response.star)));

							// The server's isCanComment flag alone decides whether the add-review
							// entry is shown.
							if (response.isCanComment) {
								addCommentEntry.setVisibility(View.VISIBLE);
							} else {
								addCommentEntry.setVisibility(View.GONE);
							}
							
							// The sample review is shown only when it exists and carries a
							// non-empty star string. Otherwise the whole comment block is hidden.
							if (response.commentModel != null && !StringUtil.isEmpty(response.commentModel.star)) {
								commentContainer.setVisibility(View.VISIBLE);
								bindComment(response.commentModel);
							} else {
								commentContainer.setVisibility(View.GONE);
							}
						}
					}
				}, Integer.parseInt(location.resourceId), commendTypeCode);
	}

	/**
	 * 删除地点
	 */
	final void confirmDeletePoi() {
		// Asks the user to confirm deleting the location together with its photos, captions and
		// notes. The cancel button has no listener.
		DialogHelper.showDialog(getActivity(), "该地点下的照片、照片描述、随记会同时被删除，确定要删除这个地点吗?", 
				"确定", "取消", new OnClickListener() {
				@Override
				public void onClick(View v) {
					// On confirm, goBack runs first and the subclass's bindLocation receives the
					// location only afterwards.
					goBack();
					bindLocation(location);
				}
			}, null);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistered here rather than in onDestroy, so no reload broadcast reaches this fragment
		// once its views are gone; the receiver is registered again on the next onCreateView.
		LocalBroadcastManager.getInstance(getAppContext()).unregisterReceiver(commentReceiver);
	}
}
