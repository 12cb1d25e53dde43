/*
 * Builds the check-in detail screen in code from the view data handed over by the rules query. It
 * shows the selected flight, the passenger and any notices, with a seat button that is enabled
 * only when both flight and passenger exist. Tapping the button starts the seat-map query with a
 * fresh choose bean and opens CheckInSeatSelectActivity at once. That activity receives the same
 * bean and waits for the response to fill it.
 */
package ctrip.android.view.flight.checkin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.view.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightCheckInChooseCacheBean;
import ctrip.sender.flight.checkin.bean.FlightCheckInInfoCacheBean;
import ctrip.sender.flight.checkin.model.FlightCheckInInformationViewModel;
import ctrip.sender.flight.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.sender.flight.checkin.sender.FlightCheckInChooseSender;

/**
 * 值机详情：值机规则查询（sendCtripFlightCheckInRulesSearch）返回后打开，显示所选航段、乘机人和值机须知；
 * 点"选座值机"查询座位图并打开选座页（请求码 26505）。
 */
public class FlightCheckInDetailActivity extends CtripServerActivity implements View.OnClickListener {

	/** 打开本页时 "key_back_opts_type" 的取值：返回时回到打开它的页面 */
	public static final int BACK_OPTS_TYPE = 1;

	/**
	 * An empty bean replaces view data of the wrong type, so later field reads never dereference a
	 * null bean.
	 */
	private FlightCheckInInfoCacheBean cacheBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageCode = "flight_checkin_detail";
		cacheBean = mViewData instanceof FlightCheckInInfoCacheBean ? (FlightCheckInInfoCacheBean) mViewData : new FlightCheckInInfoCacheBean();

		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		// The 16 is scaled by the screen density: at density 2.0 the padding is 32 px on every
		// side.
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		content.setPadding(padding, padding, padding, padding);

		FlightCheckInInformationViewModel flight = cacheBean.selectedCheckInInfoViewModel;
		if (flight != null) {
			addText(content, flight.airlineShortName + flight.flightNo + "  " + flight.classGradeName);
			addText(content, flight.departDate + " " + flight.departTime + "  " + flight.departAirportName + flight.departTerminal
					+ " - " + flight.arriveAirportName + flight.arriveTerminal);
		}
		FlightCheckInPassengerInformationViewModel passenger = cacheBean.passengerInfoViewModel;
		if (passenger != null) {
			addText(content, passenger.passengerName + "  " + passenger.checkInContentMsg);
		}
		// Notice paragraphs are added only when they have text, so no blank rows appear.
		if (!StringUtil.emptyOrNull(cacheBean.notification)) {
			addText(content, cacheBean.notification);
		}
		if (!StringUtil.emptyOrNull(cacheBean.checkInNotice)) {
			addText(content, cacheBean.checkInNotice);
		}

		Button chooseSeatButton = new Button(this);
		chooseSeatButton.setId(R.id.flight_checkin_detail_choose_seat);
		chooseSeatButton.setText(R.string.flight_checkin_detail_choose_seat);
		chooseSeatButton.setOnClickListener(this);
		// 没有可值机的乘机人时不能选座
		chooseSeatButton.setEnabled(flight != null && passenger != null);
		content.addView(chooseSeatButton);

		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(content);
		// The column is wrapped in a ScrollView so long notices stay reachable below the button.
		setContentView(scrollView);
	}

	private void addText(LinearLayout content, String text) {
		TextView textView = new TextView(this);
		textView.setText(text);
		content.addView(textView);
	}

	@Override
	public void onClick(View v) {
		// Quick repeat taps and views other than the seat button are ignored.
		if (ClickUtil.isFastDoubleClick() || v.getId() != R.id.flight_checkin_detail_choose_seat) {
			return;
		}
		CtripActionLogUtil.logCode("c_choose_seat");
		// Read without a null check; the button is enabled only when flight and passenger were
		// non-null at creation.
		FlightCheckInInformationViewModel flight = cacheBean.selectedCheckInInfoViewModel;
		// The same new bean goes to the sender and to the exchange model, so the response fills
		// the bean that the seat page receives as its view data.
		FlightCheckInChooseCacheBean checkInChooseCacheBean = new FlightCheckInChooseCacheBean();
		SenderResultModel resultModel = FlightCheckInChooseSender.getInstance().sendCheckInCraftMapSearch(checkInChooseCacheBean,
				flight.orderId, flight.flightNo, flight.departAirportCode, flight.arriveAirportCode, flight.departDateTime,
				cacheBean.passengerInfoViewModel);
		// 选座页先打开，座位图返回后放入
		CtripBussinessExchangeModel exchangeModel = new BussinessSendModelBuilder(resultModel)
				.setShowProcess(true)
				.setJumpFirst(true)
				.setJumpActivityTag(ActivityRegistry.sharedInstance().getTag(CheckInSeatSelectActivity.class))
				.setCacheBean(checkInChooseCacheBean)
				.setRequestCode(26505).create();
		// The request code 26505 is set on the exchange model, so the seat page's result
		// (RESULT_OK from handleDataError) comes back under that code.
		BusinessDialogHelper.sendRequest(exchangeModel, null, this);
	}
}
