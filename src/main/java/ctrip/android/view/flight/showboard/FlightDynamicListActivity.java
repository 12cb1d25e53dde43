/*
 * Lists the flights of a FlightDynamicListCacheBean passed as mViewData in a ListView, using an
 * anonymous adapter over flightDynamicInfoList and the platform's two-line row layout. A tap
 * stores the chosen flight on the list bean, creates an empty detail bean and saves it under a
 * fixed page tag. It then sends the detail search, with the target page opened first and given
 * that same bean. The detail page therefore starts empty and fills in when the search returns.
 */
package ctrip.android.view.flight.showboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.bean.FlightDynamicDetailCacheBean;
import ctrip.sender.flight.board.bean.FlightDynamicListCacheBean;
import ctrip.sender.flight.board.model.FlightDynamicInfoViewModel;
import ctrip.sender.flight.board.sender.FlightDynamicListSender;

/**
 * 航班动态列表：一次查询查到多个航班时打开，列出各航班的计划起降时间、机场和状态；点一行先打开详情页再查询详情。
 */
public class FlightDynamicListActivity extends CtripBaseActivityV2 {

	/** 列表页到详情页的页面标记 */
	private static final String LIST_TO_DETAIL_TAG = "flight_board_list#flight_board_detail#flight_board_list";

	private FlightDynamicListCacheBean cacheBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageCode = "flight_dynamic_list";
		// View data of another type, or none, yields a fresh bean, so cacheBean itself is never
		// null.
		cacheBean = mViewData instanceof FlightDynamicListCacheBean ? (FlightDynamicListCacheBean) mViewData : new FlightDynamicListCacheBean();
		ListView listView = new ListView(this);
		// The adapter field is set in its declaration, which runs when the activity is
		// constructed, so it is ready before onCreate.
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Fast repeated taps are ignored, so one tap sends only one detail search.
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				CtripActionLogUtil.logCode("c_item");
				// The position indexes the bean's list directly, in the same way as the adapter's
				// getItem.
				showDetail(cacheBean.flightDynamicInfoList.get(position));
			}
		});
		setContentView(listView);
	}

	final void showDetail(FlightDynamicInfoViewModel flight) {
		// Stored on the list bean before the request so the choice stays with the list.
		cacheBean.selectedFlightDynamicInfoModel = flight;
		FlightDynamicDetailCacheBean bean = new FlightDynamicDetailCacheBean();
		// The empty detail bean is saved under the list-to-detail tag and also passed to the
		// sender and the target page, so all three share one instance.
		cacheBean.saveViewData(LIST_TO_DETAIL_TAG, bean);
		SenderResultModel senderResult = FlightDynamicListSender.getInstance().sendFlightDynamicDetailSearchWithFlightDynamicListCacheBean(bean, flight);
		CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isFromDynamic", true);
		// Opening the target first shows the detail page before the search result arrives, which
		// is why that page binds again in its loading callback.
		modelBuilder.setOpenTargetFirst(true)
				.setTargetActivity(ActivityRegistry.getInstance().getActivityClass(FlightDynamicDetailActivity.class))
				.setCacheBean(bean).setExtras(bundle);
		BusinessDialogHelper.sendRequest(modelBuilder.create(), null, this);
	}

	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			// Read from the bean on every call, so the count follows whatever list the bean holds
			// at that moment.
			return cacheBean.flightDynamicInfoList.size();
		}

		@Override
		public Object getItem(int position) {
			return cacheBean.flightDynamicInfoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Rows are inflated only once and then reused, while their text is rewritten on
				// every call.
				convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
			}
			FlightDynamicInfoViewModel flight = cacheBean.flightDynamicInfoList.get(position);
			((TextView) convertView.findViewById(android.R.id.text1)).setText(flight.airlineName + flight.flightNo + "  " + flight.statusRemark);
			((TextView) convertView.findViewById(android.R.id.text2)).setText(flight.planDepartureTime4Display + " " + flight.departureAirportShortName4Display
					+ " - " + flight.planArrivalTime4Display + flight.planArrivelCrossDate4Display + " " + flight.arrivalAirportShortName4Display);
			return convertView;
		}
	};
}
