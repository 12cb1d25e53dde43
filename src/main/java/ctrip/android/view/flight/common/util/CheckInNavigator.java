/*
 * Drives the flight check-in flow for one fragment and activity pair. startCheckIn stores the
 * fragment, activity and business type in fields, then either sends a check-in list search or
 * opens a page directly. The shared callback routes each success by action name: a list search
 * result goes to handleListSearchResponse, which either chains a rules search for the first form
 * or opens the multi-form page, and a rules search result goes to handleListRulesSearchResponse,
 * which shows an error dialog or opens the detail page. These handlers read fields that
 * startCheckIn and the earlier request set, so startCheckIn must run first.
 */
package ctrip.android.view.flight.common.util;

import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.unicom.R;
import ctrip.android.view.flight.checkin.FlightCheckInDetailActivity;
import ctrip.android.view.flight.checkin.SeatSelectForTravelScheduleActivity;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.enumclass.PageFromEnum;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightCheckInInfoCacheBean;
import ctrip.sender.flight.checkin.bean.FlightCheckInListCacheBean;
import ctrip.sender.flight.checkin.model.FlightCheckInInformationViewModel;
import ctrip.sender.flight.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.sender.flight.checkin.sender.FlightCheckInInfoSender;
import ctrip.sender.flight.checkin.sender.FlightCheckInListSender;

/**
 * 值机导航类
 */
public class CheckInNavigator {
	/**
	 * Filled by the list search that startCheckIn sends; read when that search succeeds.
	 */
	FlightCheckInListCacheBean listCacheBean;
	/**
	 * Created in handleListSearchResponse just before the rules search and read when that search
	 * succeeds.
	 */
	FlightCheckInInfoCacheBean infoCacheBean;
	CheckInBusinessType businessType;

	/**
	 * Set on each startCheckIn call and reused by every later send, dialog and page start in this
	 * instance.
	 */
	CtripBaseFragmentV2 fragment;
	CtripBaseActivityV2 activity;
	/**
	 * Each call gives a fresh navigator with its own state, so two flows started from separate
	 * instances do not share cache beans.
	 */
	public static CheckInNavigator newInstance(){
		return new CheckInNavigator();
	}

	/**
	 * Both requests use this one callback, so the action name is the only thing that tells their
	 * results apart.
	 */
	ActionCallback callback = new ActionCallback() {

		/** 查询成功回调 */
		@Override
		public void onSuccess(String actionName, ResponseModel responseModel, boolean isLoadFromCache) {
			// Matching uses contains, so any action name that includes the sender's method name is
			// routed here.
			if (actionName.contains("sendFlightCheckInSearch")) {
				handleListSearchResponse();
			}

			else if (actionName.contains("sendCtripFlightCheckInRulesSearch")) {
				handleListRulesSearchResponse();
			}
		}

		/** 查询失败回调 */
		@Override
		public void onFail(String actionName, ResponseModel responseModel, boolean isLoadFromCache) {
			// A failure of either request shows the same toast and leaves the fields as they were.
			ToastUtil.show("值机加载失败，请重试");
		}
	};
	
	private void handleListRulesSearchResponse() {
		// 有错误提示时
		if (infoCacheBean.showErrorMsg) {
			// The dialog text is the cache bean's disableCheckInMsg, shown with a single
			// acknowledge button that the back key cannot dismiss.
			StringBuilder sb=new StringBuilder(infoCacheBean.disableCheckInMsg);
			CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
					CtripDialogType.SINGLE, "")
					.setBackable(false)
					.setSpaceable(true)
					.setDialogContext(sb.toString())
					.setSingleText(CtripBaseApplication.getInstance().getString(R.string.com_known)).creat();
			DialogHelper2.showDialog(activity.getSupportFragmentManager(), model, fragment, activity);
		} else {  // 正常进入详情页
			Bundle bundle = new Bundle();
			// Tells the detail page which back behaviour to use, taken from its BACK_OPTS_TYPE.
			bundle.putInt("key_back_opts_type", FlightCheckInDetailActivity.BACK_OPTS_TYPE);
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
			builder.setExtras(bundle);
			BusinessDialogHelper.goToActivity(ActivityRegistry.getInstance().getEntry(FlightCheckInDetailActivity.class), infoCacheBean, builder.build(), fragment, activity);
		}
	}
	
	private void handleListSearchResponse() {
		// 单个表单情况，直接走请求
		if (listCacheBean.isCanSkip) {
			FlightCheckInInformationViewModel informationViewModel = null;
			FlightCheckInPassengerInformationViewModel passengerInformationViewModel = null;
			// With a null or empty form list or passenger list, the view models stay null and the
			// rules search is still sent with them.
			if (listCacheBean.checkInInformationList != null && !listCacheBean.checkInInformationList.isEmpty()) {
				informationViewModel = listCacheBean.checkInInformationList.get(0);
				if (informationViewModel != null && informationViewModel.passengerList != null && !informationViewModel.passengerList.isEmpty()) {
					passengerInformationViewModel = informationViewModel.passengerList.get(0);
				}
			}
			// Replaces any earlier info bean, so the rules result always lands in a fresh object
			// marked as coming from the list.
			infoCacheBean = new FlightCheckInInfoCacheBean();
			infoCacheBean.pageFrom = PageFromEnum.PAGE_FROM_LIST;
			infoCacheBean.selectedCheckInInfoViewModel = informationViewModel;
			infoCacheBean.passengerInfoViewModel = passengerInformationViewModel;

			SenderResultModel rm = FlightCheckInInfoSender.getInstance().sendCtripFlightCheckInRulesSearch(infoCacheBean, informationViewModel);
			// Only a CtripServiceFragment can cancel other requests in the "ServiceForCheckIn"
			// group; the new request's token is passed along with the group name.
			if(fragment instanceof CtripServiceFragment){
				((CtripServiceFragment) fragment).cancelOtherSession("ServiceForCheckIn", rm.getToken());
			}
			CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(rm);
			// The rules search reuses the callback, so its success comes back through onSuccess to
			// handleListRulesSearchResponse; unlike the list search it does not set flag E.
			CtripBussinessExchangeModel model = sendModelBuilder.addActivityEntry(callback)
					.setFlagF(true)
					.setFlagD(true)
					.build();
			BusinessDialogHelper.sendBusiness(model, fragment, activity);
		} else {
			Bundle bundle = new Bundle();
			CtripPageExchangeModel exchangeModel = new CtripPageExchangeModel();
			exchangeModel.setCacheBean(listCacheBean);
			// The filled list cache bean travels to the next page inside a page exchange model
			// under the "CtripBaseExchangeModel" key.
			bundle.putParcelable("CtripBaseExchangeModel", exchangeModel);
			bundle.putBoolean("key_is_load_directly", true);
			// Travel-schedule entries go to seat selection; both order-detail types go to the
			// inquiry page.
			if (businessType == CheckInBusinessType.BU_TRAVEL_SCHE) {
				openSeatSelect(bundle);
			} else {
				openInquire(bundle);
			}
		}
	}

	private void openSeatSelect(Bundle bundle) {
		// Uses the stored activity as the context, so this needs startCheckIn to have set it.
		Intent intent = new Intent(activity, SeatSelectForTravelScheduleActivity.class);
		if(bundle != null){
			intent.putExtras(bundle);
		}
		activity.startActivity(intent);
	}

	final void openInquire(Bundle bundle) {
		Intent intent = new Intent(CtripBaseApplication.getInstance(), FlightInquireActivity.class);
		intent.setAction("enter_checkinlist");
		if(bundle != null){
			intent.putExtras(bundle);
		}
		// For a non-member login the page is started for a result with request code 100 and
		// key_is_send_notify set, so the result returns to the stored activity; other users get a
		// plain start.
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin) {
			intent.putExtra("key_is_send_notify", true);
			activity.startActivityForResult(intent, 100);
		} else {
			activity.startActivity(intent);
		}
	}

	/**
	 * 清除栈顶并打开查询页
	 */
	public void openInquireNewTask(CtripBaseActivityV2 activity){
		// Uses the activity parameter, not the field, so it works without startCheckIn; CLEAR_TOP
		// with SINGLE_TOP reuses an existing inquiry page and finishes the activities above it.
		Intent intent = new Intent(CtripBaseApplication.getInstance(), FlightInquireActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
	}

	/**
	 * 开始值机
	 * @param showMultiform 是否显示多个表单
	 * @param listItemIndex 第几个表单（多表单才用）
	 */
	public void startCheckIn(boolean showMultiform, int listItemIndex, CheckInBusinessType businessType, CtripBaseFragmentV2 fragment, CtripBaseActivityV2 activity) {
		// A null activity returns before any field is changed, so a previous flow's state is kept.
		if(activity == null) return;
		this.fragment = fragment;
		this.activity = activity;
		this.businessType = businessType;
		
		if (showMultiform) {
			// A new list bean per call, for the sender to fill; listItemIndex is only used on this
			// branch.
			listCacheBean = new FlightCheckInListCacheBean();
			SenderResultModel rm = FlightCheckInListSender.getInstance().sendFlightCheckInSearch(listCacheBean, listItemIndex, "");
			if(this.fragment instanceof CtripServiceFragment){
				((CtripServiceFragment) this.fragment).cancelOtherSession("ServiceForCheckIn", rm.getToken());
			}
			CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
					rm);
			// Flag E is set only on the list search, not on the later rules search.
			CtripBussinessExchangeModel model = sendModelBuilder.setFlagE(true)
					.addActivityEntry(callback)
					.setFlagF(true)
					.setFlagD(true)
					.build();
			BusinessDialogHelper.sendBusiness(model, this.fragment, this.activity);
		} else {
			// Without the multi-form search no request is sent: travel schedule opens seat
			// selection with key_is_need_refresh, and other types open the inquiry page with no
			// extras.
			if(businessType == CheckInBusinessType.BU_TRAVEL_SCHE){
				Bundle bundle = new Bundle();
				bundle.putBoolean("key_is_need_refresh", true);
				openSeatSelect(bundle);
			}else{
				openInquire(null);
			}
			
		}
	}
}
