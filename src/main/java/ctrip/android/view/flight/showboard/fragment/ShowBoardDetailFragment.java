/*
 * Shows the detail board for one flight, and lets the user follow or unfollow it. The first load
 * and the retry buttons send a detail search through loadingLayout, whose loadingCallback unlocks
 * pull-to-refresh and shows the content; pull-to-refresh sends the same search through
 * senderCallback. Every render goes through updateDetailView: it rebuilds focusFlightModel from
 * the shared FlightBoardCacheBean detail item and recomputes the followed state from
 * cacheBean.focusFlightModelList. It then hands each part of the drawing to FlightShowboardHelper.
 * Follow changes are first stored through CtripFlightFocusUtil, and only when that succeeds are
 * they copied into the cached list.
 */
package ctrip.android.view.flight.showboard.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CustomerDialogListener;
import ctrip.android.fragment.dialog.DialogButtonListener;
import ctrip.android.view.R;
import ctrip.android.view.flight.airportstrategy.AirportStrategyActivity;
import ctrip.android.view.flight.common.view.CtripFlightFocusInfoView2;
import ctrip.android.view.flight.common.view.OnInfoViewDrawListener;
import ctrip.android.view.flight.common.widget.CtripFightCircleProcessLayout;
import ctrip.android.view.flight.common.widget.CtripTopPullScrollView;
import ctrip.android.view.flight.showboard.FlightShowboardHelper;
import ctrip.android.view.flight.showboard.ShowBoardMessageListActivity;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.android.view.flight.inland.fragment.RefreshCallback;
import ctrip.base.logical.component.widget.CtripButton;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.flight.model.FlightDetailPromptModel;
import ctrip.business.flight.model.FlightFullVarItemExModel;
import ctrip.business.flight.model.FlightFullVarItemInformationModel;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.flight.model.FlightVarDetailItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.util.CtripFlightFocusUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.bean.FlightBoardCacheBean;
import ctrip.sender.flight.board.sender.FlightBoardSender;
import ctrip.sender.flight.inland.bean.AirportInfoCacheBean;

import java.util.ArrayList;

/**
 * 详情页
 */
public class ShowBoardDetailFragment extends CtripServiceFragment implements View.OnClickListener, DialogButtonListener, CustomerDialogListener{
	/**
	 * 根view
	 */
	private View rootView;
	/**
	 * 缓存数据
	 */
	FlightBoardCacheBean cacheBean;
	/**
	 * showboard逻辑类
	 */
	FlightShowboardHelper showBoardHelper;
	/**
	 * 关注模型
	 */
	FocusFlightModel focusFlightModel;
	/**
	 * loading
	 */
	private CtripLoadingLayout loadingLayout;
	/**
	 * 刷新布局
	 */
	CtripTopPullScrollView pullScrollView;
	/**
	 * Custom view that draws the route, times, weather, terminals and delay text; its draw
	 * listener in onCreateView positions the focus button, message button and punctuality label.
	 */
	private CtripFlightFocusInfoView2 focusInfoView;
	/**
	 * Container in which most detail views are looked up; it is passed with focusInfoView to
	 * setInfoViewHeight before each render.
	 */
	private View panelView;
	/**
	 * 航班名称
	 */
	private CtripTextView flightNameView;
	/**
	 * Shows the flight's statusRemark text exactly as received.
	 */
	private CtripTextView statusView;
	/**
	 * 关注消息按钮
	 */
	Button messageButton;
	/**
	 * 关注消息
	 */
	private TextView messageTextView;
	/**
	 * 信息布局
	 */
	RelativeLayout infoLayout;
	/**
	 * Punctuality label: empty for special-region flights, a dash when the rate is missing or "0",
	 * otherwise the rate followed by a percent sign.
	 */
	CtripTextView punctualityText;
	/**
	 * 攻略按钮
	 */
	private Button departStrategyButton;
	/**
	 * Arrival-airport counterpart of departStrategyButton; both get the same top margin in
	 * onCreateView.
	 */
	private Button arriveStrategyButton;
	/**
	 * 飞前按钮
	 */
	CtripButton perFlightButton;
	/**
	 * 进度布局
	 */
	private CtripFightCircleProcessLayout processLayout;
	
	/**
	 * Saved as the first-attend user setting once the one-time follow dialog has been shown, so
	 * the later check against "T" no longer matches.
	 */
	private final String attendFlagValue = "F";//已关注
	
	/**
	 * Tag of the custom pre-flight analysis dialog; getCustomerView builds its body only for this
	 * tag.
	 */
	private final String perFlightDialogTag = "tag_dialog_perFlight";
	/**
	 * Follow/unfollow toggle. It starts disabled and grey, and only updateFocusButton enables it.
	 */
	CtripButton focusButton;
	/**
	 * Shows how many flights are followed, using the text built by buildCountText.
	 */
	CtripTextView focusCountView;
	
	/**
	 * 无网络dialog的tag
	 */
	private final String netErrorDialogTag = "tag_dialog_netError";
	
	/**
	 * 取消关注失败的tag
	 */
	private final String failCancelDialogTag = "tag_dialog_fail_cancel";
	/**
	 * 关注失败dialog的tag
	 */
	private final String failAttendDialogTag = "tag_dialog_fail_attend";
	/**
	 * 首次关注dialog的tag
	 */
	private final String attendFirstDialogTag = "tag_dialog_attend_first";
	
	/**
	 * Session key passed to cancelOtherSession before a retry request, so that only the newest
	 * detail search under this key stays active.
	 */
	private final String sessionKey = "ShowBoardDetailFragment_session";
	
	/**
	 * 是否已经关注，默认显示未关注
	 */
	private boolean isFocused = false;
	/**
	 * 是否要刷新，进入关注消息界面时设定为true
	 */
	private boolean needRefresh = false;
	
	/**
	 * 详情请求的回调
	 */
	private ActionCallback senderCallback = new ActionCallback() {

		// Nothing to do when the request is dispatched.
		@Override
		public void onSend(SenderResultModel resultModel) {
		}

		// A cancelled refresh leaves the view unchanged.
		public void onCancel(String tag, ResponseModel responseModel) {

		}

		// Pull-to-refresh result: the sender has already written the new detail into cacheBean, so
		// it is read from there rather than from responseModel.
		@Override
		public void onSuccess(String tag, ResponseModel responseModel, boolean isRefresh) {
			if (cacheBean.getFlightVarDetailItem() != null)
			{
				FlightVarDetailItemModel detailModel = cacheBean.getFlightVarDetailItem();
				focusFlightModel.airportWeatherList = detailModel.airportWeatherList;
				focusFlightModel.flightVarModel = detailModel.flightVarModel;
				// Stamps the refresh time; updateDetailView later passes it to the pull header as
				// the last update time.
				focusFlightModel.setLastUpdateDate(DateUtil.getCurrentCalendar());
				focusFlightModel.preFlightModel = detailModel.preFlightModel;
				focusFlightModel.flightVarExModel = detailModel.flightVarExModel;
				focusFlightModel.flightDetailPromptModel = detailModel.flightDetailPromptModel;
				focusFlightModel.attendDate = detailModel.attendDate;
				// The follow date is parsed from attendDate. The header text and the insertion
				// order of newly followed flights both use it.
				focusFlightModel.setFouceDate(DateUtil.toCalendar(detailModel.attendDate));
			}
			// Makes the content visible in case the first load had failed and left it hidden.
			contentLayout.setVisibility(View.VISIBLE);
			updateDetailView();
			// Ends the pull animation as a success once the view has been redrawn.
			pullScrollView.onRefreshComplete(true);
			

		}

		@Override
		public void onFail(String tag, ResponseModel responseModel, boolean isRefresh) {
			// Always end the pull animation first. The network dialog is raised only when no
			// connection is available and the fragment is still attached, as its texts need the
			// activity; other failures just stop the refresh.
			pullScrollView.onRefreshComplete(false);
			if (!NetworkUtil2.isNetworkAvailable() && getActivity() != null) {
				// Two-button dialog. The positive button (labelled with the com_cancel text)
				// reaches onPositiveBtnClick, which opens the service-phone call dialog; the
				// negative button does nothing.
				CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, netErrorDialogTag);
				builder.setDialogTitle(getResources().getString(R.string.flight_error_alert_title))
				.setNegativeText(getResources().getString(R.string.ok))
				.setPostiveText(getResources().getString(R.string.com_cancel))
				.setDialogContext(getResources().getString(R.string.flight_error_network))
				.setBackable(false)
				.setSpaceable(false);
				// The dialog is only shown while a fragment manager is available.
				if (getFragmentManager() != null)
				{
					DialogHelper2.showDialog(getFragmentManager(), builder.creat(), ShowBoardDetailFragment.this,null);
				}
			}
			
		}
	};	
	/**
	 * 详情内容布局
	 */
	LinearLayout contentLayout;
	/**
	 * 刷新事件监听
	 */
	private RefreshCallback refreshListener = new RefreshCallback() {
		
		@Override
		public void onRefresh() {
			// Each pull gesture sends a fresh detail search.
			requestFlightDetail();
		}
	};
	
	/**
	 * 请求flightDetail详情
	 */
	final void requestFlightDetail()
	{
		// Before the first successful load there is no flight to query, so the pull is ignored.
		if (focusFlightModel == null) 
		{
			return;
		}
		FlightFullVarItemModel fullModel = focusFlightModel.flightVarModel;
		// Without the flight's main data there is no key to search with, so the pull is ended as
		// failed.
		if (fullModel == null)
		{
			pullScrollView.onRefreshComplete(false);
			return;
		}
		// Detail search keyed by the selected date plus the flight number, both airport codes and
		// the status remark. The sender stores the reply in cacheBean, where senderCallback reads
		// it.
		SenderResultModel searchSenderResultModel = FlightBoardSender.getInstance().sendFlightVarDetailSearch(cacheBean,DateUtil.formatCalendar(cacheBean.selectCalendar,6),
				fullModel.flightNo, fullModel.departAirportCode, fullModel.arriveAirportCode,fullModel.statusRemark, 1);
		// The request is only sent while the fragment is attached; the activity is cast to
		// CtripBaseActivityV2 without a type check.
		if (getActivity() != null)
		{
			BussinessSendModelBuilder builder = new BussinessSendModelBuilder(searchSenderResultModel);
			// No mask and no built-in error dialog, so the only failure feedback is the network
			// dialog in senderCallback.onFail.
			builder.setShowMask(false).setCancelable(true).setProcessFirst(false).setShowErrorDialog(false);
			CtripBussinessExchangeModel bussinessExchangeModel = builder.build();
			// Routes the reply to senderCallback, not to loadingLayout, so a pull refresh never
			// shows the loading screen.
			bussinessExchangeModel.addActivityEntry(senderCallback);
			BusinessDialogHelper.sendService(bussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());
		}
	}
	/**
	 * 详情loading尝试
	 */
	private LoadingCallback loadingCallback = new LoadingCallback() {
		
		// First load or retry succeeded: draws the detail, then unlocks pull-to-refresh and shows
		// the content, which onCreateView had kept hidden.
		public void onSuccess(String sessionId, ResponseModel model, boolean isRefresh) {
			// Set to now here, then set again from focusFlightModel's own stamp inside
			// updateDetailView.
			pullScrollView.setLastUpdateTime(DateUtil.getCurrentCalendar());
			updateDetailView();
			pullScrollView.setRefreshable(true);
			contentLayout.setVisibility(View.VISIBLE);
		}

		// A cancelled load unlocks pull-to-refresh but leaves the content hidden.
		public void onCancel(String sessionId, ResponseModel model) {
			pullScrollView.setRefreshable(true);
		}

		

		// On failure, pull-to-refresh is locked and the content hidden. The loading layout's retry
		// buttons, handled in onClick, become the way to reload.
		public void onFail(String sessionId, ResponseModel model, boolean isRefresh) {
			pullScrollView.setRefreshable(false);
			LogUtil.e("服务失败");
			contentLayout.setVisibility(View.INVISIBLE);
		}
	};
	
	/**
	 * 从缓存中获取详情model
	 */
	private void copyDetailFromCache() 
	{
		// Runs on every render. When the cache holds a detail item, focusFlightModel is replaced
		// by a new model filled from it. Otherwise the current model, which may be null, is kept.
		if (cacheBean.getFlightVarDetailItem() != null)
		{
			// 第一次，新建一个model
			focusFlightModel = new FocusFlightModel();
			// A new model is stamped with the current time, so each render shows "now" as the last
			// update.
			focusFlightModel.setLastUpdateDate(DateUtil.getCurrentCalendar());
			// 更新详情信息
			FlightVarDetailItemModel detailModel = cacheBean.getFlightVarDetailItem();
			if (detailModel != null) {
				focusFlightModel.airportWeatherList = detailModel.airportWeatherList;
				focusFlightModel.flightVarModel = detailModel.flightVarModel;
				focusFlightModel.preFlightModel = detailModel.preFlightModel;
				focusFlightModel.flightVarExModel = detailModel.flightVarExModel;
				focusFlightModel.flightDetailPromptModel = detailModel.flightDetailPromptModel;
				focusFlightModel.attendDate = detailModel.attendDate;
				focusFlightModel.setFouceDate(DateUtil.toCalendar(detailModel.attendDate));
			}
		}
	}
	
	/**
	 * 更新详情显示
	 */
	public void updateDetailView(){
		// Refresh the model from the cache first, so that every later step reads the newest
		// detail.
		copyDetailFromCache();
		
		// Nothing is drawn until some detail has been loaded.
		if (focusFlightModel == null) {
			return;
		}
		
		// 测量数据条件设置时位置
		showBoardHelper.setInfoViewHeight(focusInfoView,panelView);
		// 全球信息
		SpannableStringBuilder builder = new SpannableStringBuilder(getResources().getString(R.string.show_board_global_string));
		// Styles the last 15 characters of the global tip, so the string must have at least 15
		// characters. The span needs the activity as its context, so a detached fragment shows the
		// tip without the style.
		if (getActivity() != null)
			builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.flight_global_string), builder.length() - 15, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		focusInfoView.setTip(builder);
		
		// 更新是否关注
		isFocused = false;
		
		// Followed means some entry of the cached follow list equals the current model under
		// FocusFlightModel.equals. Null entries are skipped.
		ArrayList<FocusFlightModel> focuseList = cacheBean.focusFlightModelList;
		
		if (focuseList != null) 
		{
			// Example: 2 followed flights give the "has focus" text filled with 2 and 3 (see
			// buildCountText).
			focusCountView.setText(buildCountText(focuseList.size()));
			for (int i = 0; i < focuseList.size(); i++) {
				if (focuseList.get(i) != null && focuseList.get(i).equals(focusFlightModel)) {
					isFocused = true;
				}
			}
		}			
		
		// Must run after the loop above, because it reads isFocused.
		updateFocusButton();
		
		// All remaining drawing needs the flight's main data; without it only the tip, the count
		// and the focus button are updated.
		FlightFullVarItemModel flightModel = focusFlightModel.flightVarModel;
		// 航班信息
		if (flightModel != null) {
			// 航班名称
			showBoardHelper.setHeaderText(flightModel.flightNo,flightModel.airlineName,focusFlightModel.getFouceDate(),flightNameView);
			
			// 飞机状态
			String fligthStatus = flightModel.statusRemark;
			statusView.setText(fligthStatus);
			
			// 航班出发到目的，是否为全球航班
			boolean isSomeSpecialRegion = showBoardHelper.isEitherSpecialRegion(flightModel.departAirportCode, flightModel.arriveAirportCode);
			// The region flag switches the info view into its global layout. It is also reused for
			// the time labels, the punctuality text and the status text below.
			focusInfoView.setbIsGlobal(isSomeSpecialRegion);
			// 关注消息
			showBoardHelper.updateFocusMessageBadge(focusFlightModel,messageButton,messageTextView,punctualityText);
			
			// 设置进度
			showBoardHelper.updateProgressLayout(flightModel,processLayout);
			
			// 出发城市
			showBoardHelper.setCityNames(flightModel,focusInfoView);
			
			// 设置航站楼数据
			showBoardHelper.setTerminalInfo(flightModel,focusInfoView,departStrategyButton,arriveStrategyButton);
			// 时间信息
			showBoardHelper.setTimeLabels(isSomeSpecialRegion, flightModel,focusInfoView);
			
			// 天气
			showBoardHelper.setWeatherInfo(flightModel,focusFlightModel.airportWeatherList,focusInfoView);
			
			//延误信息
			FlightDetailPromptModel flightDetailPromptModel = focusFlightModel.flightDetailPromptModel;
			// Delay messages are set only when a prompt model came with the detail; otherwise the
			// previous text stays.
			if (flightDetailPromptModel != null) {
				focusInfoView.setDepartLate(flightDetailPromptModel.departMsg);
				focusInfoView.setArriveLate(flightDetailPromptModel.arriveMsg);	
			}
			
			// 值机信息
			// 预计有值机柜台、登机口的显示，否则隐藏
			FlightFullVarItemExModel varItemExModel = focusFlightModel.flightVarExModel;	
			// The gate and check-in counter are filled only when the extended model is present.
			if (varItemExModel!= null) {
				showBoardHelper.setGateAndCounter(varItemExModel,focusInfoView);
			}
			//正点率显示
			String flightPunctualityString = "";
			// Examples: rate "92" gives the label plus "92%"; null, empty or "0" gives the label
			// plus "-".
			String flightPunctualityRate = flightModel.punctualityRate;
			
			// Special-region flights never show a punctuality rate.
			if (isSomeSpecialRegion)
			{
				flightPunctualityString = "";
			}
			else if (StringUtil.emptyOrNull(flightPunctualityRate) || "0".equals(flightPunctualityRate))
			{
				flightPunctualityString = CtripBaseApplication.getInstance().getString(R.string.flight_schedule_punctuality) + "-";
			}else
			{
				//非全球航班才显示正点率
				flightPunctualityString = CtripBaseApplication.getInstance().getString(R.string.flight_schedule_punctuality) + flightPunctualityRate + "%";
			}
			punctualityText.setText(flightPunctualityString);
			//底部航班本身的动态信息
			focusInfoView.setPerInfo(showBoardHelper.getStatusText(isSomeSpecialRegion,flightModel,focusFlightModel.preFlightModel,perFlightButton));	
			// 重绘view
			focusInfoView.invalidate();
			// 设置刷新时间
			pullScrollView.setLastUpdateTime(focusFlightModel.getLastUpdateDate());
			
		}
	}
	/**
	 * 更新关注按钮显示
	 */
	private void updateFocusButton()
	{
		// A followed flight keeps the button enabled so that it can be unfollowed.
		if (isFocused)
		{
			// 已关注
			focusButton.setText(R.string.flight_has_focused);
			focusButton.setEnabled(true);
			focusButton.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.text_strong));
			focusButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.detail_user_focused), null, null, null);
		}else
		{
			// 未关注
			focusButton.setText(R.string.flight_not_focuse);
			// With no main flight data, only the text changes and the enabled state and colour
			// stay as they were.
			if (focusFlightModel.flightVarModel != null)
			{
				int size = cacheBean.focusFlightModelList.size();
				String fligthStatus = focusFlightModel.flightVarModel.statusRemark;
				// Following is blocked when 5 or more flights are already followed, or when this
				// flight has arrived, been cancelled or been diverted. Example: 5 followed flights
				// give a grey, disabled button.
				if ((size >= 5) 
						|| fligthStatus.equals(FlightShowboardHelper.STATUS_ARRIVED)
								|| fligthStatus.equals(FlightShowboardHelper.STATUS_CANCELLED)
								|| fligthStatus.equals(FlightShowboardHelper.STATUS_DIVERTED))
				{
					focusButton.setEnabled(false);
					focusButton.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.tipsgray));			
					focusButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.detail_user_add), null, null, null);
				}else
				{
					focusButton.setEnabled(true);
					focusButton.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.text_strong));
					focusButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.detail_user_add), null, null, null);
				}
			}
		}
	}
	/**
	 * 构建关注数量文本
	 * @param count
	 * @return
	 */
	private CharSequence buildCountText(int count)
	{
		// Maps the follow count to a label for a limit of 5. A count below 0 or above 5 gives an
		// empty text, 0 and 5 have their own strings, and 1 to 4 use a format filled with the
		// count and the remaining slots.
		CharSequence countText = "";
		if (count < 0 || count > 5)
		{
			countText = "";
		}else if (count == 0)
		{
			countText = CtripBaseApplication.getInstance().getApplicationContext().getResources().getString(R.string.flight_boardlist_no_focus);
		}else if (count == 5)
		{
			countText = CtripBaseApplication.getInstance().getApplicationContext().getResources().getString(R.string.flight_boardlist_full_focus);
		}else
		{
			String focusNumText = CtripBaseApplication.getInstance().getApplicationContext().getResources().getString(R.string.flight_boardlist_has_focus,count,5-count);
			SpannableString spansNumText = new SpannableString(focusNumText);
			// Styles the single character at index 6 and the single character three positions from
			// the end; these fixed offsets assume the layout of the formatted resource text.
			spansNumText.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance().getApplicationContext(), R.style.text_light_gray), 6, 7,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spansNumText.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance().getApplicationContext(), R.style.text_light_gray), focusNumText.length()-3, focusNumText.length()-2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			countText = spansNumText;
		}
		
		return countText;
	}
	/**
	 * Returns the model from the most recent render, or null before any detail has loaded.
	 */
	public FocusFlightModel getFocusFlightModel() {
		return focusFlightModel;
	}
	
	/**
	 * Builds the body of custom dialogs. Only perFlightDialogTag gets a view; any other tag, or an
	 * empty one, returns null.
	 */
	public View getCustomerView(String tag) {
		View dialogView = null;
		if (!StringUtil.emptyOrNull(tag)) {
			if (tag.equals(perFlightDialogTag)) {
				dialogView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.dialog_view, null);
				TextView title = (TextView) dialogView.findViewById(R.id.dialog_title);
				title.setText(CtripBaseApplication.getInstance().getString(R.string.flight_perflight_analyze));
				
				TextView context = (TextView) dialogView.findViewById(R.id.dialog_context);
				context.setText(R.string.flight_perflight_analyze_tip);
				
				// Full width, content height, centred inside the dialog's frame.
				dialogView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
				
			}
		}
				
		return dialogView;
	}
	
	/**
	 * Every tag gets a new list holding only loadingLayout.
	 */
	public ArrayList<ServerInterface> getServerInterfaces(String tag) {
		ArrayList<ServerInterface> arrayList = new ArrayList<ServerInterface>();
		arrayList.add(loadingLayout);
		return arrayList;
	}
	@Override
	public void onClick(View v) {
		// Rapid repeated taps are dropped, so one tap cannot start two navigations or two follow
		// changes.
		if (ClickUtil.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		
		case R.id.show_board_depart_strategy_btn:
			// Opens the airport guide for the departure airport. The code is stored in
			// cacheBean.mAirportStrategyCode and copied into a new AirportInfoCacheBean for the
			// target screen.
			FocusFlightModel departModel = getFocusFlightModel();
			if (departModel != null && departModel.flightVarModel != null)
			{
				final String fDepartCode = departModel.flightVarModel.departAirportCode;
				if (showBoardHelper.isSpecialRegionCity(fDepartCode))
				{
				}
				cacheBean.mAirportStrategyCode = fDepartCode;
				AirportInfoCacheBean airportIfoCacheBean = new AirportInfoCacheBean();
				airportIfoCacheBean.airportCode = cacheBean.mAirportStrategyCode;
				
				// 直接跳转
				BusinessDialogHelper.goToActivity(ActivityRegistry.getInstance().getActivityEntry(AirportStrategyActivity.class), airportIfoCacheBean, null, this, (CtripBaseActivityV2) getActivity());

			}
			break;
		case R.id.show_board_arrive_strategy_btn:
			// Same as the departure case, but for the arrival airport code.
			FocusFlightModel arriveModel = getFocusFlightModel();
			if (arriveModel != null && arriveModel.flightVarModel != null)
			{
				final String fArriveCode = arriveModel.flightVarModel.arriveAirportCode;
				if (showBoardHelper.isSpecialRegionCity(fArriveCode))
				{
				}
				cacheBean.mAirportStrategyCode = fArriveCode;
				
				AirportInfoCacheBean airportIfoCacheBean = new AirportInfoCacheBean();
				airportIfoCacheBean.airportCode = cacheBean.mAirportStrategyCode;
				
				// 直接跳转
				BusinessDialogHelper.goToActivity(ActivityRegistry.getInstance().getActivityEntry(AirportStrategyActivity.class), airportIfoCacheBean, null, this, (CtripBaseActivityV2) getActivity());
			}
			break;
		case R.id.showboard_message_char_btn:
		case R.id.showboard_message_tip:
			// needRefresh makes onResume redraw the detail when the user comes back from the
			// message list.
			if (this.focusFlightModel != null) 
			{
				// 跳转到关注消息界面
				needRefresh = true;
				Intent messageIntent  = new Intent(CtripBaseApplication.getInstance().getApplicationContext(), ShowBoardMessageListActivity.class);
				// The model travels as an Intent extra, so FocusFlightModel has to be Serializable
				// or Parcelable for this call to compile.
				messageIntent.putExtra("message_showboard_model", focusFlightModel);
				startActivity(messageIntent);
			}
			
			break;
		// 飞前分析
		case R.id.show_board_flight_analyze_btn:
			CtripDialogExchangeModelBuilder perFlightDialogBuilder;
			// CUSTOMER dialog: its body comes from getCustomerView, which matches this same tag.
			perFlightDialogBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, perFlightDialogTag);
			if (getFragmentManager() != null)
			{
				DialogHelper2.showDialog(getFragmentManager(), perFlightDialogBuilder.creat(), this, null);
			}
			break;
		// 关注/取消关注
		case R.id.show_board_focus_btn:
			if (isFocused)
			{
				// Unfollow is stored first. The cached list and the view change only if storing
				// succeeds, so a failure leaves both as they were.
				boolean isSuccess = CtripFlightFocusUtil.getInstance().removeFocusModel(focusFlightModel);
				if (isSuccess)
				{
					cacheBean.focusFlightModelList.remove(focusFlightModel);
					isFocused = false;
					// Removal from the list makes the recomputed isFocused false again.
					updateDetailView();
					ToastUtil.show(CtripBaseApplication.getInstance().getString(R.string.flight_schedule_cancel_focus_success));
					focusCountView.setText(buildCountText(cacheBean.focusFlightModelList.size()));
				}else
				{
					Resources cancelRecource = CtripBaseApplication.getInstance().getResources();
					// Single-button failure dialog; its tag has no handler in the button
					// callbacks.
					CtripDialogExchangeModelBuilder cancelDialogbuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, failCancelDialogTag);
					cancelDialogbuilder.setDialogTitle(cancelRecource.getString(R.string.flight_focus_fail))
					.setDialogContext(cancelRecource.getString(R.string.flight_focus_cancel_fail_tip))
					.setSingleText(cancelRecource.getString(R.string.flight_alert_dialog_I_know))
					.setBackable(true)
					.setSpaceable(true);
					DialogHelper2.showDialog(getFragmentManager(), cancelDialogbuilder.creat(), this,null);
				}
				
			}else
			{
				// Follow is stored first; the list insertion below runs only on success.
				boolean isSuccess = CtripFlightFocusUtil.getInstance().addFocusModel(focusFlightModel);
				if (isSuccess)
				{
					// Keeps the cached list sorted by follow date, then by planned departure.
					// Example: the list holds dates 1st and 3rd and the new flight is dated 2nd:
					// index 0 is earlier, so the loop moves on; index 1 is later, so the flight
					// goes in at 1. On the same date, the flight goes in before the first entry
					// whose planned departure is not earlier than its own.
					int insertIndex = -1;
					// 按关注日期和计划起飞时间查找插入位置
					for (int i = 0; i < cacheBean.focusFlightModelList.size(); i++) 
					{
						FocusFlightModel model = cacheBean.focusFlightModelList.get(i);
						// 列表中航班的关注日期早于当前航班，则继续查找
						if (DateUtil.compareCalendar(model.getFouceDate(), focusFlightModel.getFouceDate(), 2) < 0)
						{
							continue;
						}else 
						// 如果为0，则表示同一天内
						if (DateUtil.compareCalendar(model.getFouceDate(), focusFlightModel.getFouceDate(), 2) == 0
						// 列表中航班的计划起飞时间早于当前航班，则继续查找
						&& DateUtil.toCalendar(model.flightVarModel.planDepartDate).before(DateUtil.toCalendar(focusFlightModel.flightVarModel.planDepartDate)))
						{
							continue;
						} 
						else
						{
							// 插入当前航班到该位置
							insertIndex = i;
							break;
						}
					}
					// No later entry was found, so the flight is appended at the end.
					if (insertIndex == -1) {
						insertIndex = cacheBean.focusFlightModelList.size();
					}
					LogUtil.d("新增关注插入列表====" + insertIndex + "===");
					cacheBean.focusFlightModelList.add(insertIndex, focusFlightModel);
					// Only the button is refreshed here; the rest of the detail is not redrawn.
					isFocused = true;
					updateFocusButton();
					
						// While the first-attend setting is "T", a one-time explanatory dialog is
						// shown and the setting is then changed to attendFlagValue. After that, a
						// follow shows only a toast.
						if (String.valueOf("T").equals(DatabaseAccess.getUserSetting(DatabaseAccess.optionIsFirstShowboardAttend)))
						{
							Resources focusRecource = CtripBaseApplication.getInstance().getResources();
							CtripDialogExchangeModelBuilder dialogbuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, attendFirstDialogTag);
							dialogbuilder.setDialogTitle(focusRecource.getString(R.string.flight_focus_fail))
							.setDialogContext(focusRecource.getString(R.string.flight_focus_first_add_tip))
							.setSingleText(focusRecource.getString(R.string.flight_alert_dialog_I_know))
							.setBackable(true)
							.setSpaceable(true);
							if (getFragmentManager() != null)
							{
								DialogHelper2.showDialog(getFragmentManager(), dialogbuilder.creat(), this,null);
							}
							DatabaseAccess.saveUserSetting(DatabaseAccess.optionIsFirstShowboardAttend, attendFlagValue);
						}else 
						{
							ToastUtil.show(CtripBaseApplication.getInstance().getString(R.string.flight_schedule_attend_success));
						}
					focusCountView.setText(buildCountText(cacheBean.focusFlightModelList.size()));
				}else
				{
					// The follow could not be stored: a single-button dialog is shown and the list
					// is left unchanged.
					Resources focusRecource = CtripBaseApplication.getInstance().getResources();
					CtripDialogExchangeModelBuilder dialogbuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, failAttendDialogTag);
					dialogbuilder.setDialogTitle(focusRecource.getString(R.string.flight_focus_fail))
					.setDialogContext(focusRecource.getString(R.string.flight_focus_add_fail_tip))
					.setSingleText(focusRecource.getString(R.string.flight_alert_ok))
					.setBackable(true)
					.setSpaceable(true);
					if (getFragmentManager() != null)
					{
						DialogHelper2.showDialog(getFragmentManager(), dialogbuilder.creat(), this,null);
					}
				}
			}
			break;
			
		case R.id.btn_refresh:
		case R.id.show_board_retry_btn:
			// Retry builds its request from the list row the user picked, not from
			// focusFlightModel, so it still works when no detail has ever loaded.
			FlightFullVarItemInformationModel listItemModel = cacheBean.listItemModel;
			if (listItemModel != null)
			{
				SenderResultModel searchSenderResultModel = FlightBoardSender.getInstance().sendFlightVarDetailSearch(cacheBean,DateUtil.formatCalendar(cacheBean.selectCalendar,6)
						, listItemModel.flightNo
						, listItemModel.departAirportCode
						, listItemModel.arriveAirportCode
						,listItemModel.statusRemark, 1);
				// Cancels earlier requests under this session key, keeping only the new token.
				cancelOtherSession(sessionKey, searchSenderResultModel.getToken());
				if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2)
				{
					BussinessSendModelBuilder builder = new BussinessSendModelBuilder(searchSenderResultModel);
					builder.setShowMask(false).setCancelable(true).setProcessFirst(false).setShowErrorDialog(false);
					CtripBussinessExchangeModel bussinessExchangeModel = builder.build();
					// Registering loadingLayout sends the result to loadingCallback through the
					// loading layout.
					bussinessExchangeModel.addActivityEntry(loadingLayout);
					BusinessDialogHelper.sendService(bussinessExchangeModel, ShowBoardDetailFragment.this, (CtripBaseActivityV2) getActivity());
				}
			}
			break;
		case R.id.show_board_wifi_switch:
			if (getActivity() != null)
			{
				// Opens the dialog for calling the service phone number.
				ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
			}
			break;
		default:
			break;
		}
		
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		PageCode = "flight_board_detail";
		cacheBean = FlightBoardCacheBean.getInstance();
		showBoardHelper = FlightShowboardHelper.getInstance();
		// Inflated with no parent, so the layout's root layout parameters are not applied.
		rootView = inflater.inflate(R.layout.flight_showboard_details, null);
		// loading
		loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.show_board_loading_layout);
		loadingLayout.setRefreashClickListener(this);
		loadingLayout.setWaitingText(CtripBaseApplication.getInstance().getString(R.string.flight_error_show_board_alert_waiting));
		// 刷新scrollView
		pullScrollView = (CtripTopPullScrollView) rootView.findViewById(R.id.first_cell_scrollview);
		pullScrollView.setonRefreshListener(refreshListener);
		// Pull-to-refresh stays locked and the content hidden until loadingCallback reports the
		// first success.
		pullScrollView.setRefreshable(false);
		contentLayout = (LinearLayout)rootView.findViewById(R.id.showboard_detail_content);
		contentLayout.setVisibility(View.INVISIBLE);
		flightNameView = (CtripTextView)rootView.findViewById(R.id.show_board_detail_airlines_name_label);
		// 关注数
		focusCountView = (CtripTextView) rootView.findViewById(R.id.show_board_detail_focus_count);
		// 关注按钮
		focusButton = (CtripButton) rootView.findViewById(R.id.show_board_focus_btn);
		focusButton.setOnClickListener(this);
		// Disabled and grey until updateDetailView decides whether following is allowed.
		focusButton.setEnabled(false);
		focusButton.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.tipsgray));
		focusButton.setPadding(DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 15.0F),0,0,0);
		focusButton.setGravity(Gravity.LEFT|Gravity.CENTER);
		
		panelView = rootView.findViewById(R.id.showboard_detail_panel);
		
		// 关注消息
		messageButton = (Button) panelView.findViewById(R.id.showboard_message_char_btn);
		messageButton.setOnClickListener(this);
		messageTextView = (TextView) panelView.findViewById(R.id.showboard_message_tip);
		messageTextView.setOnClickListener(this);
		// 信息布局
		infoLayout = (RelativeLayout) panelView.findViewById(R.id.show_board_info);
		// 分析按钮
		perFlightButton = (CtripButton) panelView.findViewById(R.id.show_board_flight_analyze_btn);
		perFlightButton.setOnClickListener(this);
		// 正点率
		punctualityText = (CtripTextView) panelView.findViewById(R.id.show_board_punctuality_label);
		RelativeLayout.LayoutParams pLayoutParams = (RelativeLayout.LayoutParams) punctualityText.getLayoutParams();
		// The punctuality label is centred horizontally inside its RelativeLayout.
		pLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		punctualityText.setLayoutParams( pLayoutParams );

		// 进度布局
		processLayout = (CtripFightCircleProcessLayout) panelView.findViewById(R.id.show_board_progress);
		processLayout.setBackground("#f5f5f5");
		processLayout.setLayoutParams(showBoardHelper.createImageLayoutParams());
		// 状态
		statusView = (CtripTextView) panelView.findViewById(R.id.show_board_status_label);
		// 信息view
		focusInfoView = (CtripFlightFocusInfoView2) panelView.findViewById(R.id.show_board_info_view);
		
		// 绘制监听
		final int oneDp = DensityUtil.dipToPixel(CtripBaseApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics(), 1.0F);
		// Runs on every draw of the info view, but repositions the surrounding views only when the
		// reported height is non-zero and differs from the value stored in lastOffset.
		focusInfoView.setInfoViewOnDrawListener(new OnInfoViewDrawListener() {
			
			@Override
			public void onInfoViewDraw(float height,float width, float offset) {
				if (height == 0f || lastOffset == height) return;
				lastOffset = height;
				LogUtil.d("xyz_绘制");
				showBoardHelper.layoutBelowWithDelay((int) height, focusButton, focusCountView);
				// Example: a progress image 90px high gives a 60px margin, two-thirds of the
				// height.
				int margin = showBoardHelper.createImageLayoutParams().height * 2 / 3;
				showBoardHelper.layoutViewsVertically(margin, messageButton,punctualityText,infoLayout);
				showBoardHelper.setTopMargin((int)offset, perFlightButton);
			}
			
		});
		departStrategyButton = (Button) panelView.findViewById(R.id.show_board_depart_strategy_btn);
		arriveStrategyButton = (Button) panelView.findViewById(R.id.show_board_arrive_strategy_btn);
		departStrategyButton.setOnClickListener(this);
		arriveStrategyButton.setOnClickListener(this);
		// 添加的景点攻略按钮
		int marTop = showBoardHelper.createImageLayoutParams().height / 2 + oneDp * focusInfoView.getMargin();
		// marTop is half the progress image height plus the info view's margin in dp. Example:
		// 90px image, margin 10, density 3: 45 + 30 = 75px.
		RelativeLayout.LayoutParams departLayout = (RelativeLayout.LayoutParams) departStrategyButton.getLayoutParams();
		departLayout.setMargins(0, marTop, 0, 0);
		departStrategyButton.setLayoutParams(departLayout);
		RelativeLayout.LayoutParams arriveLayout = (RelativeLayout.LayoutParams) arriveStrategyButton.getLayoutParams();
		arriveLayout.setMargins(0, marTop, 0, 0);
		arriveStrategyButton.setLayoutParams(arriveLayout);
		// 设置loading的回调监听
		loadingLayout.setCallBackListener(loadingCallback);
		return rootView;
	}
	/**
	 * Last non-zero height seen by the draw listener; it starts at 0 and stops repeated layout
	 * passes for the same height.
	 */
	float lastOffset = 0f;
	
	/**
	 * No negative button in this fragment needs an action.
	 */
	public void onNegtiveBtnClick(String tag) {
		if (StringUtil.emptyOrNull(tag)) {
			return;
		}
		
	}
	/**
	 * Only the network-error dialog reacts to its positive button, by opening the service-phone
	 * call dialog.
	 */
	public void onPositiveBtnClick(String tag) {
		if (StringUtil.emptyOrNull(tag)) {
			return;
		}
		if (tag.equals(netErrorDialogTag))
		{
			if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2)
			{
				ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
			}
		}
		
		
	}
	/**
	 * Calls onStartExtra after the base class's onStart.
	 */
	@Override
	public void onStart() {
		super.onStart();
		onStartExtra();
	}
	
	
	
	
	/**
	 * 额外做的
	 */
	private void onStartExtra() {
		
	}
	
	/**
	 * 如果是进入列表触发的，重新更新详情
	 * 
	 */
	@Override
	public void onResume() {
		// Redraws once after returning from the message list, then clears the flag so that later
		// resumes do not redraw.
		super.onResume();
		if (needRefresh)
		{
			updateDetailView();
			needRefresh = false;
		}
	}
	
	

}
