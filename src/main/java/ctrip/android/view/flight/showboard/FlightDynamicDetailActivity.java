/*
 * Shows one flight's dynamic detail from a FlightDynamicDetailCacheBean handed over as mViewData,
 * and builds its views in code. The loading layout is returned from getServerInterfaces, and its
 * success callback rebinds the text, so a page shown while its request is still running fills in
 * later. bindDetail clears and refills the info column on every call and ends by refreshing the
 * follow button. Tapping that button sends an add or a delete request chosen by isAttention, and
 * its success callback only redraws the button.
 */
package ctrip.android.view.flight.showboard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.view.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.bean.FlightDynamicDetailCacheBean;
import ctrip.sender.flight.board.model.AttentionFlightViewModel;
import ctrip.sender.flight.board.sender.FlightDynamicDetailSender;

import java.util.ArrayList;

/**
 * 航班动态详情：查询页或列表页先打开本页，详情查询（FlightDynamicListSender）返回后显示航班、起降机场、
 * 计划时间、状态和准点率；可关注或取消关注该航班（FlightDynamicDetailSender）。
 */
public class FlightDynamicDetailActivity extends CtripServerActivity implements View.OnClickListener {

	private FlightDynamicDetailCacheBean cacheBean;
	private CtripLoadingLayout loadingLayout;
	private LinearLayout infoLayout;
	private Button attentionButton;

	/**
	 * Given to the loading layout; each successful response redraws the whole detail by re-reading
	 * the cache bean.
	 */
	private final LoadingCallback loadingCallback = new LoadingCallback() {
		@Override
		public void onServiceSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
			bindDetail();
		}
	};

	/**
	 * Attached only to follow and unfollow requests; on success the button shows isAttention as
	 * the bean now holds it.
	 */
	private final ActionCallback attentionCallback = new ActionCallback() {
		@Override
		public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
			updateAttentionButton();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageCode = "flight_dynamic_detail";
		// View data of another type, or none, gives a fresh bean, so cacheBean is never null after
		// this line.
		cacheBean = mViewData instanceof FlightDynamicDetailCacheBean ? (FlightDynamicDetailCacheBean) mViewData : new FlightDynamicDetailCacheBean();

		loadingLayout = new CtripLoadingLayout(this);
		loadingLayout.setCallBackListener(loadingCallback);
		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		// 16 density-independent pixels converted to physical pixels; at density 2.0 the padding
		// is 32 px.
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		content.setPadding(padding, padding, padding, padding);
		infoLayout = new LinearLayout(this);
		infoLayout.setOrientation(LinearLayout.VERTICAL);
		content.addView(infoLayout);
		attentionButton = new Button(this);
		// onClick checks this id, so clicks from any other view are ignored.
		attentionButton.setId(R.id.flight_dynamic_detail_attention);
		attentionButton.setOnClickListener(this);
		content.addView(attentionButton);
		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(content);
		loadingLayout.addView(scrollView);
		// The loading layout is the root view, and getServerInterfaces hands that same instance
		// back to the base activity.
		setContentView(loadingLayout);
		// Drawn at once from whatever the bean holds now, and again whenever the loading callback
		// fires.
		bindDetail();
	}

	final void bindDetail() {
		AttentionFlightViewModel flight = cacheBean.attentionFlightViewModel;
		// Cleared first so that repeated calls replace the lines instead of stacking them.
		infoLayout.removeAllViews();
		addText(flight.airlineName4Display + " " + flight.flightNo + "  " + flight.attentionDate4Display);
		addText(flight.departureAirportName4Display + flight.departTerminal + " - " + flight.arrivalAirportName4Display + flight.arriveTerminal);
		addText(DateUtil.formatTime(flight.planDepartDateTime) + " - " + DateUtil.formatTime(flight.planArriveDateTime));
		addText(flight.flightMainState4Display + " " + flight.flightSubState4Display);
		// Optional lines are added only when their text is not empty, so a missing punctuality
		// rate leaves no blank line.
		if (!StringUtil.emptyOrNull(flight.punctualityRate4Display)) {
			addText(flight.punctualityRate4Display + " " + flight.punctualityRateRemark4Display);
		}
		if (!StringUtil.emptyOrNull(cacheBean.preFlightRemark)) {
			addText(cacheBean.preFlightRemark);
		}
		if (!StringUtil.emptyOrNull(cacheBean.disclaimers4Display)) {
			addText(cacheBean.disclaimers4Display);
		}
		updateAttentionButton();
	}

	private void addText(String text) {
		TextView textView = new TextView(this);
		textView.setText(text);
		infoLayout.addView(textView);
	}

	final void updateAttentionButton() {
		AttentionFlightViewModel flight = cacheBean.attentionFlightViewModel;
		// The label follows isAttention: a followed flight offers the cancel text, any other
		// flight offers the follow text.
		attentionButton.setText(flight.isAttention ? R.string.flight_dynamic_detail_cancel_attention : R.string.flight_dynamic_detail_attention);
		// 没有航班号时还没有可关注的航班
		attentionButton.setEnabled(!StringUtil.emptyOrNull(flight.flightNo));
	}

	@Override
	public void onClick(View v) {
		// Fast repeated taps and clicks from any other view are dropped before any request is
		// built.
		if (ClickUtil.isFastDoubleClick() || v.getId() != R.id.flight_dynamic_detail_attention) {
			return;
		}
		AttentionFlightViewModel flight = cacheBean.attentionFlightViewModel;
		SenderResultModel resultModel;
		// The action is chosen from the current isAttention, and the flag is not changed here; the
		// label changes only in the success callback.
		if (flight.isAttention) {
			CtripActionLogUtil.logCode("c_cancel_attention");
			resultModel = FlightDynamicDetailSender.getInstance().sendFlightDynamicAttentionDeleteWithFlightDynamicDetailCacheBean(cacheBean, flight);
		} else {
			CtripActionLogUtil.logCode("c_attention");
			resultModel = FlightDynamicDetailSender.getInstance().sendFlightDynamicAttentionAddWithFlightDynamicDetailCacheBean(cacheBean, flight);
		}
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
		// attentionCallback runs when the request succeeds; the other settings control the
		// progress, cancel and error display.
		builder.setShowProcess(true).setCancelable(true).setShowErrorInfo(true).setCallBack(attentionCallback);
		BusinessDialogHelper.sendRequest(builder.create(), null, this);
	}

	@Override
	public ArrayList<ServerInterface> getServerInterfaces(String token) {
		// Only the loading layout is registered as this page's server interface.
		ArrayList<ServerInterface> list = new ArrayList<ServerInterface>();
		list.add(loadingLayout);
		return list;
	}
}
