/*
 * Base for schedule cards that turn a TravelOrderInformationModel into a view and route user
 * actions through a ScheduleCardHost. createCardView runs the subclass hooks in a fixed order, and
 * inflateCardView decides through the enabled flag whether decorate runs. Taps pass a
 * fast-double-click filter before reaching onItemClick. Long presses on an order row open a delete
 * dialog whose confirmation calls host.onSelected. The other helpers resolve the host's fragment
 * and activity to show dialogs, open pages, calendars and shares, or send an update, and a shared
 * main-looper handler clears the tap mask later.
 */
package ctrip.android.view.schedule.card;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.unicom.R;
import ctrip.android.view.schedule.card.card2.AddCardAnimationListener;
import ctrip.android.view.schedule.card.card2.FlightSegmentProvider;
import ctrip.android.view.schedule.fragment.CalendarDateSelectedListener;
import ctrip.android.view.schedule.fragment.ScheduleBaseDialogFragment;
import ctrip.android.view.schedule.fragment.ScheduleCalendarViewBase;
import ctrip.android.view.schedule.fragment.ScheduleCardDetailFragment;
import ctrip.android.view.schedule.util.ClickThrottle;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.schedule.util.ScheduleShareHelper;
import ctrip.android.view.schedule.util.ScheduleUtil;
import ctrip.android.view.schedule.widget.LinearSlidingLayout;
import ctrip.android.view.schedule.widget.ScheduleTagWidget;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.MyTravelListSender;
import ctrip.viewcache.myctrip.UpdateSmartTripCacheBean;
import ctrip.viewcache.schedule.model.ScheduleShareViewModel;

import java.util.Calendar;

public abstract class BaseScheduleCard implements View.OnClickListener, View.OnLongClickListener {
	public TravelOrderInformationModel  orderModel = null;
	public ScheduleCardHost  host;
	protected ScheduleTagWidget cardWidget = null ;
	/**
	 * Bound to the main looper, so the mask-clearing runnable always runs on the UI thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper()) ;
	protected int offsetX;
	protected int offsetY;
	public long shortDelay = 20;
	public long animDuration = 450;
	/**
	 * Milliseconds the tap mask stays on a view before applyMask's runnable clears it.
	 */
	protected long  maskDelay = 1000;
	/**
	 * Keeps the last posted clear task so that the next applyMask can cancel it; otherwise the
	 * older timer would clear a newer mask early.
	 */
	private Runnable maskClearTask;
	/**
	 * Static, so it is created once when the class loads, from the application context.
	 */
	protected static LayoutInflater inflater = LayoutInflater.from(CtripBaseApplication.getInstance());
	public ClickThrottle helper = ClickThrottle.create();
	/**
	 * Loaded once at class initialization; every card shares this single Typeface through
	 * applyTypeface.
	 */
	private static Typeface typeface = Typeface.createFromAsset(CtripBaseApplication.getInstance().getAssets(),
			"fonts/Droid Sans Fallback.ttf");
	/**
	 * Static, so only one detail fragment is tracked across all cards; showDetail removes it
	 * before adding a new one.
	 */
	public static ScheduleCardDetailFragment detailFragment;

	// ***********子类覆盖********************
	protected abstract View inflateView(View parent, ViewGroup root);

	protected abstract void decorate(View root);

	protected abstract void initViews(View root);

	protected abstract void fillData(View root);

	/**
	 * Does nothing by default; refreshIfOnline calls it only while the network is available.
	 */
	protected void onPrepare(TravelOrderInformationModel order) {

	}

	/**
	 * When offline it shows a toast and skips onPrepare, so subclasses never refresh without a
	 * connection.
	 */
	public void refreshIfOnline(TravelOrderInformationModel order) {
		if (NetworkUtil2.isNetworkAvailable()) {
			onPrepare(order);
		} else {
			ToastUtil.show("当前未连接到网络");
		}
	}

	/**
	 * Final, so the hook order cannot change: inflate, then decorate only when enabled, then
	 * initViews and fillData on every build, recycled views included.
	 */
	public final View createCardView(View parent, ViewGroup root) {
		View view = inflateView(parent, root);
		if (this.isEnabled())
			decorate(view);
		initViews(view);
		fillData(view);
		return view;

	}

	/**
	 * A new card view from the layout (the card is then enabled, so it gets decorated), or the
	 * recycled convertView (not enabled).
	 */
	protected View inflateCardView(View convertView, ViewGroup parent, int layoutId) {
		View view = convertView;
		if (view == null) {
			setEnabled(true);
			view = inflater.inflate(layoutId, parent, false);
		} else {
			setEnabled(false);
		}
		return view;
	}

	/**
	 * The card's tag widget, of the order's business type.
	 */
	protected ScheduleTagWidget newCardWidget() {
		// Replaces any earlier widget held in cardWidget; orderModel must already be set, because
		// its businessType is read here.
		cardWidget = new ScheduleTagWidget();
		cardWidget.setBusinessType(orderModel.businessType);
		return cardWidget;
	}

	/**
	 * Builds the calendar and registers the listener before attaching it.
	 */
	public ScheduleCalendarViewBase showCalendar(boolean isBackCard, Calendar date, int newStartYear,
			CalendarDateSelectedListener listener) {
		ScheduleCalendarViewBase calendar = ScheduleCalendarViewBase.newInstance(isBackCard, date, newStartYear);
		calendar.setOnDateSelectedListener(listener);
		try {
			// The calendar is attached to R.id.home_switch_base under a fixed tag. An exception
			// here, such as a host with no fragment or activity, is discarded, and the calendar is
			// still returned even if it was never attached.
			ScheduleCalendarViewBase.attach(host.getFragment().getActivity().getSupportFragmentManager(), calendar,
					"ScheduleCalendarViewBase", R.id.home_switch_base);
		} catch (Exception e) {

		}
		return calendar;
	}

	public void setOffset(int x, int y) {
		offsetX = x;
		offsetY = y;
	}

	/**
	 * Type 7 uses AddCardAnimationListener.getItemName, type 9 uses the scenic spot's productName
	 * through a chain that must be non-null, and type 15 uses a fixed memo string. Every other
	 * type uses itemName; for example, businessType 5 returns order.itemName.
	 */
	private String getDisplayName(TravelOrderInformationModel order) {
		return order.businessType == 7 ? AddCardAnimationListener.getItemName(order)
				: order.businessType == 9 ? order.ticketTripInfoModel.scenicSpotInfoModel.productName :
						order.businessType == 15 ? ScheduleUtil.getString2(R.string.travel_schedule_memo) : order.itemName;
	}

	/**
	 * Ignored while the host is busy. Two taps 600 ms apart with maskDelay 1000 cancel the first
	 * timer, so the mask clears 1000 ms after the second tap.
	 */
	public void applyMask(final View view) { // 点击时显示遮罩背景
		if (host != null && host.isBusy()) {
			return;
		}
		if (maskClearTask != null)
			handler.removeCallbacks(maskClearTask);
		view.setBackgroundResource(R.drawable.travel_schedule_card_mask);
		maskClearTask = new Runnable() {

			@Override
			public void run() {
				view.setBackground(null);
			}
		};
		handler.postDelayed(maskClearTask, maskDelay);
	}

	protected void applyTypeface(TextView view) {
		view.setTypeface(typeface);
	}

	/**
	 * Builds the cache bean from orderModel and the two strings and sends it. The request then
	 * goes to BusinessDialogHelper as non-cancelable, with no progress shown and entity as the
	 * callback. The host fragment's activity must be a CtripBaseActivityV2, because the cast is
	 * unchecked.
	 */
	public void sendSmartTripUpdate(ActivityEntry entity, String cQueryService2, String cQuery2Service2) {

		UpdateSmartTripCacheBean mUpdateSmartTripCacheBean = new UpdateSmartTripCacheBean(orderModel,
				cQueryService2, cQuery2Service2);
		SenderResultModel request = MyTravelListSender.getInstance().sendUpdateSmartTrip(mUpdateSmartTripCacheBean);

		Fragment fragment = host.getFragment();
		CtripBussinessExchangeModel.BussinessSendModelBuilder busBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(request);
		busBuilder.setCancelable(false).setShowProcess(false)
		.setCallback(entity).setJumpFirst(true).setBackable(true);
		BusinessDialogHelper.execute(busBuilder.create(), fragment, ((CtripBaseActivityV2)fragment.getActivity()));
	}

	/**
	 * addToCalendar calls this when no app handles the calendar intent; it shows a single-button
	 * alert under host.getDialogTag().
	 */
	protected void showNoCalendarAlert(ScheduleCardHost host) {
		Resources res = CtripBaseApplication.getInstance().getResources();
		CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
				host.getDialogTag());
		builder.setDialogTitle(res.getString(R.string.title_alert))
		.setDialogContext(res.getString(R.string.travel_schedule_no_calendar_app))
		.setSingleText(res.getString(R.string.yes_i_konw));
		showDialog(host, builder.creat());
	}

	/**
	 * Does nothing when the fragment is null or its activity is not a CtripBaseActivityV2.
	 */
	protected void showBussinessDialog(ScheduleCardHost host, CtripBussinessExchangeModel.BussinessSendModelBuilder busBuilder) {
		Fragment fragment = host.getFragment();
		if (fragment != null && fragment.getActivity() instanceof CtripBaseActivityV2) {
			BusinessDialogHelper.execute(busBuilder.create(), fragment, ((CtripBaseActivityV2)fragment.getActivity()));
		}
	}

	/**
	 * Any exception, including a null fragment or a failed cast, is discarded and no dialog
	 * appears.
	 */
	protected void showDialog(ScheduleCardHost host, CtripDialogExchangeModel model) {
		Fragment fragment = host.getFragment();
		try {
			DialogHelper2.showDialog(fragment.getFragmentManager(), model,
					fragment, ((CtripBaseActivityV2)fragment.getActivity()));
		} catch (Exception e) {
		}
	}

	/**
	 * A detached fragment has a null activity, which fails instanceof, so nothing opens.
	 */
	protected void openH5(ScheduleCardHost host, H5JumpModel model) {
		Fragment fragment = host.getFragment();
		if (fragment != null && fragment.getActivity() instanceof Activity) {
			H5JumpUtil.openH5Page(fragment.getActivity(), model);
		}
	}

	/**
	 * Passes the order and the host fragment's activity to ScheduleUtil.openMapForOrder; the host
	 * fragment must be non-null.
	 */
	public void openOrderDetail(ScheduleCardHost host, TravelOrderInformationModel model) {
		ScheduleUtil.openMapForOrder(host.getFragment().getActivity(), model);
	}

	/**
	 * Only a host whose fragment is a CtripServiceFragment can cancel; it uses the host's session
	 * id and the token of the given request.
	 */
	protected void cancelSession(ScheduleCardHost host, SenderResultModel model) {
		if (host.getFragment() instanceof CtripServiceFragment) {
			((CtripServiceFragment)host.getFragment()).cancelOtherSession(host.getSessionId(), model.getToken());
		}
	}

	/**
	 * Needs both a live activity and a non-null card view from host.getCardView(); otherwise it
	 * returns without sharing.
	 */
	protected void share(ScheduleCardHost host, ScheduleShareViewModel model) {
		Fragment fragment = host.getFragment();
		if (fragment != null && fragment.getActivity() instanceof Activity) {
			if (host.getCardView() == null) {
				return;
			}
			new ScheduleShareHelper(fragment.getActivity(), host.getCardView()).share(model);
		}

	}

	/**
	 * The json is ignored unless the host fragment is a CtripServiceFragment.
	 */
	protected void executeActivity(ScheduleCardHost host, String json) {
		Fragment fragment = host.getFragment();
		if (fragment instanceof CtripServiceFragment) {
			((CtripServiceFragment)fragment).excuteActivity(json);
		}

	}

	/**
	 * Adds a timed event, not an all-day one.
	 */
	protected void addToCalendar(ScheduleCardHost host, String title, long beginTime, long endTime) {
		addToCalendar(host, title, beginTime, endTime, false);
	}

	@SuppressLint("NewApi")
	protected void addToCalendar(ScheduleCardHost host, String title, long beginTime, long endTime, boolean alldDay) {
		Intent intent;
		// API 14 and later insert through CalendarContract.Events.CONTENT_URI, and older versions
		// use ACTION_EDIT with the event MIME type. Both carry the same extras, whose keys match
		// CalendarContract's begin and end time extras in epoch milliseconds.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			intent = new Intent(Intent.ACTION_INSERT)
			.setData(CalendarContract.Events.CONTENT_URI)
			.putExtra("title", title)
			.putExtra("beginTime", beginTime)
			.putExtra("endTime", endTime)
			.putExtra("allDay", alldDay);
		}
		else {
			intent = new Intent(Intent.ACTION_EDIT);
			intent.setType("vnd.android.cursor.item/event");
			intent.putExtra("title", title);

			intent.putExtra("beginTime", beginTime);

			intent.putExtra("endTime", endTime);

			intent.putExtra("allDay", alldDay);
		}
		Fragment fragment = host.getFragment();
		try {
			fragment.getActivity().startActivity(intent);
		}
		catch (ActivityNotFoundException e) {
			showNoCalendarAlert(host);
		}
		catch (Exception e) {
		}

	}

	protected void openUrl(ScheduleCardHost host, String url, String popUpTitle) {
		Fragment fragment = host.getFragment();
		// Skipped when the fragment is null or detached.
		if (fragment != null && fragment.getActivity() instanceof Activity) {
			H5JumpUtil.openUrl(fragment.getActivity(), url, popUpTitle);
		}
	}

	protected void openLinkDefault(ScheduleCardHost host, String url) {
		// Opens the URL with an empty pop-up title.
		openUrl(host, url, "");
	}

	protected void openPage(ScheduleCardHost host, String jumpUrl, boolean isNeedLogin) {

		// An empty or null jumpUrl returns at once.
		if (StringUtil.isEmpty(jumpUrl)) {
			return;
		}
		Fragment fragment = host.getFragment();
		// ActivityInterruptor.jump needs a CtripBaseActivityV2, so other activities get no jump.
		if (fragment != null && fragment.getActivity() instanceof CtripBaseActivityV2) {
			ActivityInterruptor.jump(jumpUrl, isNeedLogin, ((CtripBaseActivityV2)fragment.getActivity()));
		}

	}

	protected void showDetail(CardItem cardItem, FragmentManager fragmentManager) {
		// Removes the previous detail fragment from any card first.
		if (detailFragment != null) {
			detailFragment.removeSelf();
		}
		detailFragment = ScheduleCardDetailFragment.newInstance(cardItem);
		try {
			FragmentUtil.addFragmentToContainer(fragmentManager, detailFragment, R.id.home_switch_base, ScheduleCardDetailFragment.TAG);
			// Runs the add at once rather than on a later frame, so findFragmentByTag in
			// onLongClick sees it. If the add throws, detailFragment still refers to the new
			// instance.
			fragmentManager.executePendingTransactions();
		} catch (Exception e) {

		}
	}

	protected abstract void onItemClick(View v);

	/**
	 * ClickUtil drops rapid repeat clicks before they reach onItemClick.
	 */
	public void onClick(View v) {
		if (!ClickUtil.isFastDoubleClick()) {
			onItemClick(v);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Returning true consumes the long press, so no click follows when the finger lifts, even
		// when nothing is shown.
		if (host.isBusy()) {
			return true;
		}
		if (v instanceof LinearSlidingLayout && v.getTag() instanceof TravelOrderInformationModel) {
			Fragment shareFragment = host.getFragment().getFragmentManager().findFragmentByTag(ScheduleCardDetailFragment.TAG);
			// A detail fragment is already showing under its tag, so no delete dialog opens over
			// it.
			if (shareFragment != null) {
				return true;
			}
			showDeleteDialog((TravelOrderInformationModel)v.getTag());
			// Set after the dialog is requested; this static flag is shared by every card.
			FlightSegmentProvider.longPressed = true;
		}

		return true;

	}

	/**
	 * The dialog offers the single option "删除", and confirming it passes this model to
	 * host.onSelected. A failure while adding the dialog under "DELETE_LISTVIEW_TAG" is discarded.
	 */
	public void showDeleteDialog(final TravelOrderInformationModel model) {
		String order_name = getDisplayName(model);
		String[] options = {  "删除" };
		ScheduleBaseDialogFragment dialog = DialogManager.getInstance().showDialog(new ConfirmCallback() {

			@Override
			public void onConfirm() {
				host.onSelected(model);
			}
		}, order_name, options);
		try {
			FragmentUtil.addFragment(host.getFragment().getFragmentManager(), dialog, "DELETE_LISTVIEW_TAG");
		}
		catch (Exception e) {
		}
	}

	/**
	 * Starts true, so a card whose view was not built through inflateCardView is decorated.
	 */
	private boolean enabled = true;

	protected void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	protected boolean isEnabled() {
		return enabled;
	}

}
