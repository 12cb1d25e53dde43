/*
 * Runs as a dialog whose content comes from a RecommendPoiModel, a title and a mark name given
 * before it is shown. onCreateView fills the layout and wires two buttons. Close goes to
 * closeCard. Add goes to addToSchedule, which checks the network, builds a POI
 * AddTravelCardViewModel and sends it through MyTravelListSender. On success it sets the added
 * flag, reports to the AroundPoiMarkCallback and closes. The place, title and mark name survive
 * recreation through the instance state; the callback does not, so a recreated card calls no
 * callback.
 */
package ctrip.android.view.schedule.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;


import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.unicom.R;
import ctrip.android.view.schedule.map.AroundPoiMarkCallback;
import ctrip.android.view.schedule.util.ScheduleUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.basic.model.RecommendPoiModel;
import ctrip.business.basic.model.ImageSizeInfoModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.MyTravelListSender;
import ctrip.business.viewmodel.AddTravelCardViewModel;

/**
 * Card of a place recommended near a schedule item on the day map: its picture, name, address,
 * distance from the item (the mark name) and introduction. "Add" puts the place into the schedule
 * as a POI card and tells the callback; closing without adding tells it the add was cancelled.
 */
public class SchedulePoiDetailFragment extends DialogFragment {

	/** A picture with rounded corners. */
	public static class RoundAngleImageView extends ImageView {
		/**
		 * One Path is kept and reset on each draw instead of being built anew per frame.
		 */
		private final Path clipPath = new Path();

		public RoundAngleImageView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// The radius is read from the px_20 dimension on every draw, so it follows the current
			// resources.
			float radius = getResources().getDimension(R.dimen.px_20);
			clipPath.reset();
			clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
			// The clip is set before super.onDraw, so the picture itself is drawn only inside the
			// rounded rectangle.
			canvas.clipPath(clipPath);
			super.onDraw(canvas);
		}
	}

	/**
	 * Null after the system recreates the card; every use checks for null first.
	 */
	private AroundPoiMarkCallback aroundMarkCallback;
	private RecommendPoiModel recommendPoiModel;
	private String cardTypeTitle;
	/**
	 * Starts empty, so the distance line reads without a name if setMarkName is never called.
	 */
	private String markName = "";
	/**
	 * Set only in the success handler of the add request; closeCard reads it to decide whether to
	 * report a cancel.
	 */
	private boolean added;

	/**
	 * The callback is held only in this field and is not written to the saved state.
	 */
	public SchedulePoiDetailFragment(AroundPoiMarkCallback aroundMarkCallback, RecommendPoiModel recommendPoiModel, String cardTypeTitle) {
		this.aroundMarkCallback = aroundMarkCallback;
		this.recommendPoiModel = recommendPoiModel;
		this.cardTypeTitle = cardTypeTitle;
	}

	/** The system creates the card again through this one; the place is kept, the callback is not. */
	public SchedulePoiDetailFragment() {
	}

	/** The pictures are asked for as wide as the screen, at 4:3. */
	public static void fillImageSize(Context context, ImageSizeInfoModel sizeModel) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		sizeModel.width = DensityUtil.getScreenSize(dm)[0];
		// Integer arithmetic, e.g. a width of 1080 gives 1080 * 3 / 4 = 810.
		sizeModel.height = sizeModel.width * 3 / 4;
	}

	/**
	 * Read in onCreateView, so it must be set before the view is built to appear in the distance
	 * text.
	 */
	public void setMarkName(String markName) {
		this.markName = markName;
	}

	public void showCard(FragmentTransaction transaction, String tag) {
		// DialogFragment.show with a transaction adds this fragment under the tag and commits that
		// transaction.
		show(transaction, tag);
	}

	public void closeCard(boolean backPress) {
		// After a successful add, added is already true, so the cancel is not reported as well;
		// the callback gets null as its first argument.
		if (!added && aroundMarkCallback != null) {
			aroundMarkCallback.addAroundPoiMarkCanel(null, recommendPoiModel);
		}
		dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Theme 0 keeps the default dialog theme; only the title bar is removed.
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		if (savedInstanceState != null) {
			// The keys must match those written in onSaveInstanceState.
			recommendPoiModel = (RecommendPoiModel) savedInstanceState.getSerializable("key_poi");
			cardTypeTitle = savedInstanceState.getString("key_card_type_title");
			markName = savedInstanceState.getString("key_mark_name");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("key_poi", recommendPoiModel);
		outState.putString("key_card_type_title", cardTypeTitle);
		outState.putString("key_mark_name", markName);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Not attached to the container here, since the dialog places the view itself.
		View view = inflater.inflate(R.layout.schedule_poi_detail_layout, container, false);
		((TextView) view.findViewById(R.id.poi_detail_type)).setText(cardTypeTitle);
		((TextView) view.findViewById(R.id.poi_detail_name)).setText(recommendPoiModel.name);
		((TextView) view.findViewById(R.id.poi_detail_address)).setText(recommendPoiModel.address);
		((TextView) view.findViewById(R.id.poi_detail_distance)).setText(
				StringUtil.isEmpty(recommendPoiModel.distance) ? "" : "距" + markName + recommendPoiModel.distance);
		((TextView) view.findViewById(R.id.poi_detail_introduce)).setText(recommendPoiModel.introduce);
		PoiImagePagerAdapter imageAdapter = new PoiImagePagerAdapter();
		((ViewPager) view.findViewById(R.id.poi_detail_images)).setAdapter(imageAdapter);
		imageAdapter.setImageList(recommendPoiModel.imageList);
		view.findViewById(R.id.poi_detail_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeCard(false);
			}
		});
		view.findViewById(R.id.poi_detail_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addToSchedule();
			}
		});
		return view;
	}

	private void addToSchedule() {
		// Without a network nothing is sent and the card stays open.
		if (!NetworkUtil2.isNetworkAvailable()) {
			ToastUtil.show(getString(R.string.travel_schedule_no_network_connect));
			return;
		}
		final AddTravelCardViewModel card = new AddTravelCardViewModel();
		card.businessType = ScheduleAddCardFragment.AddType.POI.businessType;
		// The subtype is set to the same value as the business type.
		card.subBizType = card.businessType;
		card.itemName = recommendPoiModel.name;
		card.ticketTripInfoModel.scenicSpotInfoModel.productID = (int) recommendPoiModel.poiId;
		card.ticketTripInfoModel.scenicSpotInfoModel.productName = recommendPoiModel.name;
		card.ticketTripInfoModel.scenicSpotInfoModel.locationInfoModel = recommendPoiModel.locationInfoModel;
		card.departCityName = recommendPoiModel.districtName;
		card.arriveCityName = recommendPoiModel.districtName;
		// The sender's result is wrapped in an exchange model, with the adding text as its
		// subtitle, and the success and failure handlers are attached to it.
		SenderResultModel resultModel = MyTravelListSender.getInstance().sendAddTravelCard(card);
		CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel)
				.setFlagC(false).setFlagD(true).setFlagH(true).setSubtitle(getString(R.string.travel_schedule_adding)).build();
		exchangeModel.addActivityEntry(new ActivityEntry() {
			@Override
			public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
				// Set before closeCard, so closing here does not report a cancel.
				added = true;
				if (aroundMarkCallback != null) {
					aroundMarkCallback.addAroundPoiMarkSuccess(card, recommendPoiModel);
				}
				closeCard(false);
			}

			@Override
			public void onFailure(String tag, ResponseModel responseModel, boolean isFromCache) {
				// On failure the card stays open, so the user can try again.
				ScheduleUtil.showResponseError(responseModel);
			}
		});
		// The hosting activity must be a CtripBaseActivityV2, or this cast throws
		// ClassCastException.
		BusinessDialogHelper.sendRequest(exchangeModel, null, (CtripBaseActivityV2) getActivity());
	}
}
