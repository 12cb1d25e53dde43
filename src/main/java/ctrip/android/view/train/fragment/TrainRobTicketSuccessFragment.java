/*
 * Shows the screen that follows a successful ticket grab. It reads a serialized order model from
 * the arguments, fills the views with the first ticket's details, slides the content, and plays an
 * alert sound while the device vibrates. The order button opens the order detail page. Tapping the
 * title asks for confirmation first: the positive button finishes the host activity and the
 * negative button also opens the order detail. The view fields are bound in onCreateView, so they
 * exist before onActivityCreated uses them.
 */
package ctrip.android.view.train.fragment;

import android.app.Service;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.view.R;
import ctrip.android.view.h5.activity.H5FileUtil;
import ctrip.android.view.train.TrainOrderDetailFor12306Activity;
import ctrip.android.view.train.TrainRobTicketBeginActivity;
import ctrip.android.view.train.util.CtripTrainServiceFragment;
import ctrip.android.view.train.util.TrainOrderNavigator;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.train6.model.Train6OrderModel;
import ctrip.business.train6.model.Train6TicketInfoModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.train.help.PubFun;
import ctrip.viewcache.train.TrainOrderDetailFor12306CacheBean;

import java.io.File;

public class TrainRobTicketSuccessFragment extends CtripTrainServiceFragment implements OnClickListener,DialogButtonListener3,DialogActionListener{

	/**
	 * This is the view that slides down and then has its top margin reset when the animation ends.
	 */
	LinearLayout contentLayout;
	private TextView fromDateView;
	private TextView fromStationView;
	private TextView toStationView;
	private TextView fromTimeView;
	private TextView toTimeView;
	private TextView trainNoView;
	private Button orderButton;
	
	private Train6OrderModel orderModel;
	private Vibrator vibrator;
	private boolean soundEnabled = true;
	private SoundPool soundPool;
	/**
	 * Holds the id returned by load; playback itself uses the sample id handed to the
	 * load-complete callback.
	 */
	private int soundId;
	/**
	 * Dialog callbacks compare their tag with this value ignoring case, so only this dialog's
	 * buttons act here.
	 */
	private final String backDialogTag = "TAG_ROBTICKET_BACK_DIALOG";
	
	/**
	 * The file is resolved through H5FileUtil.getLocalPath, and the sound plays only if that local
	 * file exists.
	 */
	private final String voiceFileName = "voice_2.mp3";

	public static TrainRobTicketSuccessFragment newInstance(Bundle bundle){
		TrainRobTicketSuccessFragment trainRobTicketSuccessFragment = new TrainRobTicketSuccessFragment();
		trainRobTicketSuccessFragment.setArguments(bundle);
		return trainRobTicketSuccessFragment;
	}
	
	/**
	 * Resolves the name to a local path and checks only whether the file exists; nothing is
	 * fetched here.
	 */
	private boolean hasVoiceFile(String fileName) {
		File file = new File(H5FileUtil.getLocalPath(fileName));
		return file.exists();
	}
	
	/**
	 * Only the first ticket is shown. If the model is null or has no tickets, the views keep
	 * whatever the layout gave them.
	 */
	private void fillTicketInfo() {
		if (orderModel != null && orderModel.ticketInfos != null && orderModel.ticketInfos.size() > 0) {
			Train6TicketInfoModel ticketInfo = orderModel.ticketInfos.get(0);
			fromStationView.setText(ticketInfo.fromStation);
			toStationView.setText(ticketInfo.toStation);
			fromTimeView.setText(ticketInfo.fromTime);
			toTimeView.setText(ticketInfo.toTime);
			fromDateView.setText(ticketInfo.fromDate);
			trainNoView.setText(ticketInfo.trainNo);
		}
	}
	
	private void playSlideAnimation() {
		AnimationSet animationSet = new AnimationSet(true);
		// Moves the content from its laid-out position down by 150 dp over 3000 ms. A translate
		// animation changes only where the view is drawn, not its layout.
		Animation animation = new TranslateAnimation(0, 0, 0, DensityUtil.dipToPixel(150.0F));
		animation.setDuration(3000);
		// A repeat count of 0 means the slide runs exactly once.
		animation.setRepeatCount(0);
		animationSet.addAnimation(animation);
		animationSet.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Reset the top margin once the animation ends.
				LinearLayout.LayoutParams layoutParams = (LayoutParams) contentLayout.getLayoutParams();
				// fillAfter is not set, so the drawing snaps back to the layout position. Setting
				// the margin and reapplying the params requests a fresh layout.
				layoutParams.topMargin = 0;
				contentLayout.setLayoutParams(layoutParams);
			}
		});
		contentLayout.startAnimation(animationSet);
	}

	

	/**
	 * Sound and vibration run only while the fragment is attached to a base activity. The
	 * vibration lasts 3000 ms and happens even when the voice file is absent.
	 */
	private void playAlertSound() {
		if(isBaseActivity()) {
			if (hasVoiceFile(voiceFileName)) {
				// The pool allows one stream at a time on the system stream.
				soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
				// The listener is registered before load so the asynchronous completion is not
				// missed; playback starts only once loading finishes.
				soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(SoundPool pool, int sampleId, int status) {
						// Plays at full left and right volume and normal rate. A loop value of 3
						// repeats the clip three more times, so it is heard four times in total.
						pool.play(sampleId, 1.0F, 1.0F, 0, 3, 1.0F);
					}
				});
				soundId = soundPool.load(H5FileUtil.getLocalPath(voiceFileName), 2);
			}
			vibrator = (Vibrator) getActivity().getApplicationContext().getSystemService(
					Service.VIBRATOR_SERVICE);
			vibrator.vibrate(3000);
		}
	}

	void openOrderDetail() {
		if (isBaseActivity()) {
			// The static flag is set before navigating, so the begin activity can tell that the
			// jump came from this success page.
			TrainRobTicketBeginActivity.isFromRobSuccess = true;
			// The cache bean is passed in empty. The sender result is marked as not sendable, and
			// the target id is looked up in the activity registry.
			TrainOrderDetailFor12306CacheBean orderDetailCache = new TrainOrderDetailFor12306CacheBean();
			SenderResultModel mResultModel = new SenderResultModel();
			mResultModel.setCanSender(false);
			BussinessSendModelBuilder builder = new BussinessSendModelBuilder(
					mResultModel);
			builder.setTargetActivity(ActivityRegistry.getInstance().getActivityId(TrainOrderDetailFor12306Activity.class)).setJumpFirst(true).setViewData(orderDetailCache);
			CtripBussinessExchangeModel ctripModel = builder.create();
			// The navigator receives the same target id, cache bean and exchange model, together
			// with this fragment and the host activity.
			TrainOrderNavigator.goToOrderDetail(ActivityRegistry.getInstance()
					.getActivityId(TrainOrderDetailFor12306Activity.class), orderDetailCache,
					ctripModel, this,((CtripBaseActivityV2)getActivity()));
		}
	}

	/**
	 * Builds an execute-type dialog tagged with backDialogTag and sets backable and spaceable to
	 * false. The button results come back through onNegtiveBtnClick and onPositiveBtnClick.
	 */
	public void showBackDialog() {
		if (isBaseActivity()) {
			CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
					CtripDialogType.EXCUTE, backDialogTag);
			builder.setBackable(false)
					.setSpaceable(false)
					.setDialogContext(
							PubFun.getMyString(getActivity(),
									R.string.train_robticket_cancel_hint))
					.creat();
			builder.setNegativeText(
					PubFun.getMyString(getActivity(), R.string.spot_cancel))
					.setPostiveText(
							PubFun.getMyString(getActivity(),
									R.string.spot_sure));
			// Aligns the dialog text to the left.
			builder.setGravity(Gravity.LEFT);
			if (isBaseActivity()) {
				DialogHelper2.showDialog(getFragmentManager(),
						builder.creat(), this, ((CtripBaseActivityV2)getActivity()));
			}
		}
	}

	@Override
	public String getTagName() {
		return "RobTicketSuccessFragment";
	}
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getArguments() != null) {
			// The order must be stored under the key "Train6OrderModel". Without arguments the
			// model stays null and fillTicketInfo leaves the views unchanged.
			orderModel = (Train6OrderModel) getArguments().getSerializable("Train6OrderModel");
		}
		// Fill ticketInfo message
		fillTicketInfo();
		// Page slide animation
		playSlideAnimation();
		// Play alert sound and vibrate
		playAlertSound();
	}
	
	@Override
	public void onClick(View v) {
		// Rapid repeat taps are filtered out by ClickUtil before the view id is checked.
		if (!ClickUtil.isFastDoubleClick()) {
			switch (v.getId()) {
			
			case R.id.order_train_item_booking:
				CtripActionLogUtil.logCode("c_order_detail");
				openOrderDetail();
				break;
				
			default:
				break;
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		PageCode = "train_robticket_success";
		View view = inflater.inflate(R.layout.train_robts_success_view, null);
		contentLayout = (LinearLayout)view.findViewById(R.id.robticket_content_layout);
		fromStationView = (TextView) view.findViewById(R.id.ticket_from_station);
		toStationView = (TextView) view.findViewById(R.id.ticket_to_station);
		fromTimeView = (TextView) view.findViewById(R.id.ticket_from_time);
		toTimeView = (TextView) view.findViewById(R.id.ticket_to_time);
		fromDateView = (TextView) view.findViewById(R.id.ticket_ticket_date);
		trainNoView = (TextView) view.findViewById(R.id.ticket_train_no);
		orderButton = (Button) view.findViewById(R.id.order_train_item_booking);
		orderButton.setOnClickListener(this);
		CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.train_rbdetail_title);
		// Only the title tap does anything: it logs "c_back" and opens the confirmation dialog.
		// The logo and button callbacks are left empty.
		titleView.setOnTitleClickListener(new TitleViewListener() {
			
			@Override
			public void onTitleClick(View view) {
				CtripActionLogUtil.logCode("c_back");
				showBackDialog();
			}
			
			@Override
			public void onLogoClick(View view) {
				
			}

			@Override
			public void onButtonClick(View view) {
				
			}
		});
		return view;
	}

	@Override
	public void onNegtiveBtnClick(String dialogTag) {
		// An empty tag is ignored. The negative button does not leave the page; it logs and opens
		// the order detail instead.
		if (!StringUtil.isEmpty(dialogTag)) {
			if (dialogTag.equalsIgnoreCase(backDialogTag)) {
				CtripActionLogUtil.logCode("c_dialog_cancel");
				openOrderDetail();
			}
		}
	}
	
	@Override
	public void onPositiveBtnClick(String dialogTag) {
		// Finishing the activity also requires the fragment to be attached to a base activity.
		if (!StringUtil.isEmpty(dialogTag) && isBaseActivity()) {
			if (dialogTag.equalsIgnoreCase(backDialogTag)) {
				CtripActionLogUtil.logCode("c_dialog_sure");
				getActivity().finish();
			}
		}
	}
	
	@Override
	public void onSingleBtnClick(String dialogTag) {
		
		if (StringUtil.isEmpty(dialogTag)) {
			
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
}
