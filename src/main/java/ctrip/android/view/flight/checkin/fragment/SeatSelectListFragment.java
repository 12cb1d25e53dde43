/*
 * Lists a member's check-in flights, one row per flight with a nested row per passenger, each with
 * a check-in or cancel button. The current result lives in cacheBean. showList copies its
 * checkInInformationList into flightList, which the adapter reads, so a new query becomes visible
 * only after showList runs. Check-in stores the chosen flight and passenger in cacheBean, fetches
 * the seat map and jumps to the seat page. Cancelling goes through a confirm dialog, an optional
 * auth-code dialog, then a cancel request whose outcome shows a toast and, on success, queries the
 * list again.
 */
package ctrip.android.view.flight.checkin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.view.R;
import ctrip.android.view.flight.checkin.CheckInSeatSelectActivity;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.enumclass.FlightCancelCheckInAuthCodeTypeEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.enumclass.CheckInBinTypeEnum;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightCheckInInfoCacheBean;
import ctrip.sender.flight.checkin.bean.FlightCheckInChooseCacheBean;
import ctrip.sender.flight.checkin.bean.FlightCheckInListCacheBean;
import ctrip.sender.flight.checkin.model.FlightCheckInInformationViewModel;
import ctrip.sender.flight.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.sender.flight.checkin.sender.FlightCheckInChooseSender;
import ctrip.sender.flight.checkin.sender.FlightCheckInListSender;
import ctrip.viewcache.PageTagConstant;

import java.util.ArrayList;

/**
 * 值机标签页（会员）：携程订单里可值机的航班和乘客；乘客可值机（选座）或取消值机。
 * 参数：key_is_need_refresh 进入即查询；key_is_load_directly 时用参数里的列表缓存直接展示。
 */
public class SeatSelectListFragment extends CtripServiceFragment implements DialogButtonListener2, CustomViewProvider {

    private static final String TAG_CANCEL_CONFIRM = "tag_cancel_checkin_confirm";
    private static final String TAG_CANCEL_CODE = "tag_cancel_checkin_code";

    /**
     * Replaced whole by a successful query, a directly loaded bean or refreshWithCache; it also
     * carries the passenger picked for check-in or cancel from the button tap to the dialog
     * callbacks.
     */
    private FlightCheckInListCacheBean cacheBean = new FlightCheckInListCacheBean();
    /**
     * This is the snapshot the adapter reads. It is final so the adapter always holds the same
     * list, which showList refills in place.
     */
    private final ArrayList<FlightCheckInInformationViewModel> flightList = new ArrayList<FlightCheckInInformationViewModel>();
    private ListView listView;
    private View emptyView;
    private FlightListAdapter adapter;

    public static SeatSelectListFragment newInstance(Bundle args) {
        SeatSelectListFragment fragment = new SeatSelectListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "flight_checkin_list";
        Bundle args = getArguments();
        if (args != null) {
            // Takes the list handed in as view data only when the argument asks for it and the
            // data has the right type; otherwise the empty bean created with the field stays.
            if (args.getBoolean("key_is_load_directly", false) && mViewData instanceof FlightCheckInListCacheBean) {
                cacheBean = (FlightCheckInListCacheBean) mViewData;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_seat_select_list_fragment, container, false);
        listView = (ListView) view.findViewById(R.id.flight_seat_select_list);
        emptyView = view.findViewById(R.id.flight_seat_select_empty);
        adapter = new FlightListAdapter();
        listView.setAdapter(adapter);
        Bundle args = getArguments();
        // Load-directly wins over refresh, and with no arguments, or without key_is_need_refresh,
        // the list is queried. For example, arguments holding only key_is_need_refresh=false show
        // the current bean, which is the empty default unless it was set earlier, so the empty
        // view appears.
        if (args != null && args.getBoolean("key_is_load_directly", false)) {
            showList();
        } else if (args == null || args.getBoolean("key_is_need_refresh", true)) {
            refreshList();
        } else {
            showList();
        }
        return view;
    }

    /**
     * 重新查询会员订单中的值机航班
     */
    public void refreshList() {
        if (getActivity() == null) {
            return;
        }
        // Results go into a fresh bean that becomes cacheBean only in onSuccess, so after a failed
        // or cancelled query the list on screen stays as it was.
        final FlightCheckInListCacheBean newCacheBean = new FlightCheckInListCacheBean();
        SenderResultModel senderResultModel = FlightCheckInListSender.getInstance().sendFlightCheckInSearch(newCacheBean);
        cancelOtherSession("ServiceForCheckIn", senderResultModel.getToken());
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
        builder.setShowLoading(true).setCancelable(true).setActionCallback(new ActionCallback() {
            @Override
            public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                cacheBean = newCacheBean;
                showList();
            }
        });
        BusinessDialogHelper.send(builder.build(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 用别处已查到的列表刷新；show 为 false 时仍重新查询
     */
    public void refreshWithCache(FlightCheckInListCacheBean listCacheBean, boolean show) {
        // A null bean keeps the current one. With show false the passed bean is not displayed;
        // refreshList queries again and its result replaces the bean.
        if (listCacheBean != null) {
            cacheBean = listCacheBean;
        }
        if (show) {
            showList();
        } else {
            refreshList();
        }
    }

    /**
     * 取消值机的结果：成功后重新查询列表
     */
    public void onCancelCheckin(boolean success) {
        // Called for both outcomes of sendCancelCheckIn; only a successful cancel triggers a new
        // query, so after a failed one the list stays as it was.
        ToastUtil.show(getString(success ? R.string.flight_checkin_cancel_success : R.string.flight_checkin_cancel_fail));
        if (success) {
            refreshList();
        }
    }

    private void showList() {
        // Before onCreateView, callers such as refreshWithCache only change cacheBean and nothing
        // is drawn.
        if (listView == null) {
            return;
        }
        flightList.clear();
        if (cacheBean.checkInInformationList != null) {
            flightList.addAll(cacheBean.checkInInformationList);
        }
        adapter.notifyDataSetChanged();
        // A null and an empty checkInInformationList both end up as an empty flightList, so the
        // empty view shows instead of rows.
        emptyView.setVisibility(flightList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 选定乘客开始值机，查询座位图后进入选座页，结果以 26505 回到宿主页刷新列表
     */
    private void startCheckIn(FlightCheckInInformationViewModel flight, FlightCheckInPassengerInformationViewModel passenger) {
        CtripActionLogUtil.logCode("c_checkin");
        // The selection is also recorded on the list bean, the first bean of the chain built
        // below.
        cacheBean.selectedInfoViewModel = flight;
        cacheBean.selectedPassengerViewModel = passenger;
        FlightCheckInChooseCacheBean chooseCacheBean = new FlightCheckInChooseCacheBean();
        // the flight and passenger reach the seat page the way the cache beans hand them on: list, check-in info, seat map
        FlightCheckInInfoCacheBean infoCacheBean = new FlightCheckInInfoCacheBean();
        cacheBean.saveViewData(PageTagConstant.flightCheckInList_flightCheckInInfo_flightCheckInListToInfo, infoCacheBean);
        infoCacheBean.saveViewData(PageTagConstant.flightCheckInInfo_flightCheckInChoose_flightCheckInInfoToCheckInChoose, chooseCacheBean);
        // The seat-map request fills chooseCacheBean from the order, flight and passenger. With
        // jump-first set, the seat page is opened with that bean and the given request code. No
        // listener fragment is passed.
        SenderResultModel resultModel = FlightCheckInChooseSender.getInstance().sendCheckInCraftMapSearch(chooseCacheBean, flight.orderId,
                flight.flightNo, flight.departAirportCode, flight.arriveAirportCode, flight.departDateTime, passenger);
        BusinessDialogHelper.sendRequest(new BussinessSendModelBuilder(resultModel)
                .setShowProcess(true)
                .setJumpFirst(true)
                .setJumpTarget(ActivityRegistry.getInstance().getTarget(CheckInSeatSelectActivity.class))
                .setCacheBean(chooseCacheBean)
                .setRequestCode(26505).create(), null, (CtripBaseActivityV2) getActivity());
    }

    private void confirmCancelCheckIn(FlightCheckInInformationViewModel flight, FlightCheckInPassengerInformationViewModel passenger) {
        CtripActionLogUtil.logCode("c_cancel_checkin");
        // The selection is saved before the dialog opens because onPositiveBtnClick and
        // sendCancelCheckIn read it back from cacheBean rather than from parameters.
        cacheBean.selectedInfoViewModel = flight;
        cacheBean.selectedPassengerViewModel = passenger;
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.EXCUTE, TAG_CANCEL_CONFIRM);
        builder.setDialogContext(getString(R.string.flight_checkin_cancel_confirm, passenger.passengerName)).setBackable(true).setSpaceable(true);
        showDialogFragment(builder.creat());
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Ignores other dialogs routed to this listener, and ignores clicks that arrive with no
        // flight selected.
        if (!TAG_CANCEL_CONFIRM.equals(tag) || cacheBean.selectedInfoViewModel == null) {
            return;
        }
        // Three paths by the flight's authType. NewAuthCode requests a code first and opens the
        // input dialog once that succeeds. OldAuthCode opens the input dialog at once. Any other
        // value, null included, submits the cancel straight away with an empty code.
        FlightCancelCheckInAuthCodeTypeEnum authType = cacheBean.selectedInfoViewModel.authType;
        if (authType == FlightCancelCheckInAuthCodeTypeEnum.NewAuthCode) {
            // 先给值机手机号发新验证码，再输入验证码取消
            SenderResultModel senderResultModel = FlightCheckInListSender.getInstance().sendFlightAuthCodeSearch(cacheBean,
                    cacheBean.selectedInfoViewModel, cacheBean.selectedPassengerViewModel);
            BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
            // Only success opens the input dialog; if the code request fails, no dialog appears
            // and nothing is cancelled.
            builder.setShowLoading(true).setCancelable(true).setActionCallback(new ActionCallback() {
                @Override
                public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                    showAuthCodeInput();
                }
            });
            BusinessDialogHelper.send(builder.build(), this, (CtripBaseActivityV2) getActivity());
        } else if (authType == FlightCancelCheckInAuthCodeTypeEnum.OldAuthCode) {
            showAuthCodeInput();
        } else {
            sendCancelCheckIn("");
        }
    }

    /**
     * Declining the confirmation does nothing; the selection stays on cacheBean until the next tap
     * overwrites it.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    private void showAuthCodeInput() {
        // A custom dialog whose content view is asked from this fragment through getCustomerView
        // with the same tag, which is why both use TAG_CANCEL_CODE.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.CUSTOMER, TAG_CANCEL_CODE);
        builder.setBackable(true).setSpaceable(true);
        showDialogFragment(builder.creat());
    }

    @Override
    public View getCustomerView(String tag) {
        // Returns null for any other tag, and also when the fragment is detached, because the
        // layout is inflated from the activity.
        if (!TAG_CANCEL_CODE.equals(tag) || getActivity() == null) {
            return null;
        }
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.flight_checkin_cancel_code_view, null);
        view.findViewById(R.id.flight_checkin_cancel_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is read and trimmed at tap time. The dialog is closed first, then the
                // cancel is sent with whatever was typed.
                String authCode = ((EditText) view.findViewById(R.id.flight_checkin_cancel_code)).getText().toString().trim();
                dismissDialog(TAG_CANCEL_CODE);
                sendCancelCheckIn(authCode);
            }
        });
        return view;
    }

    private void dismissDialog(String tag) {
        // Dismisses only when the tag resolves to a support DialogFragment; with no fragment
        // manager or no such dialog it does nothing.
        if (getFragmentManager() != null && getFragmentManager().findFragmentByTag(tag) instanceof android.support.v4.app.DialogFragment) {
            ((android.support.v4.app.DialogFragment) getFragmentManager().findFragmentByTag(tag)).dismiss();
        }
    }

    private void sendCancelCheckIn(String authCode) {
        // Cancels the flight and passenger stored by confirmCancelCheckIn, using the given auth
        // code.
        SenderResultModel senderResultModel = FlightCheckInListSender.getInstance().sendlightCheckInCancelSubmit(cacheBean,
                cacheBean.selectedInfoViewModel, cacheBean.selectedPassengerViewModel, authCode);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
        builder.setShowLoading(true).setCancelable(true).setActionCallback(new ActionCallback() {
            @Override
            public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                onCancelCheckin(true);
            }

            @Override
            public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
                onCancelCheckin(false);
            }
        });
        BusinessDialogHelper.send(builder.build(), this, (CtripBaseActivityV2) getActivity());
    }

    private class FlightListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return flightList.size();
        }

        @Override
        public Object getItem(int position) {
            return flightList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids, so the position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_seat_select_list_item, parent, false);
            }
            final FlightCheckInInformationViewModel flight = flightList.get(position);
            ((TextView) view.findViewById(R.id.flight_seat_select_item_flight)).setText(flight.airlineShortName + flight.flightNo);
            ((TextView) view.findViewById(R.id.flight_seat_select_item_route)).setText(getString(R.string.flight_seat_select_route,
                    flight.departDate, flight.departTime, flight.departCityName, flight.arriveCityName, flight.arriveTime));
            LinearLayout passengerLayout = (LinearLayout) view.findViewById(R.id.flight_seat_select_item_passengers);
            // A recycled row still holds the previous flight's passengers, so the container is
            // cleared before this flight's passengers are added.
            passengerLayout.removeAllViews();
            // Each passenger gets a freshly inflated row, so a button hidden with GONE for one
            // passenger never carries over to another.
            for (final FlightCheckInPassengerInformationViewModel passenger : flight.passengerList) {
                View passengerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_seat_select_passenger_item, passengerLayout, false);
                ((TextView) passengerView.findViewById(R.id.flight_seat_select_passenger_name)).setText(
                        getString(R.string.flight_seat_select_passenger, passenger.passengerName, passenger.checkInContentMsg));
                Button button = (Button) passengerView.findViewById(R.id.flight_seat_select_passenger_button);
                // CHECKIN_BTN_CHECK gives a check-in button. CHECKIN_BTN_CANCEL gives a cancel
                // button only when canCancelCheckIn is true. Every other case hides the button,
                // including a cancel type the passenger may not use.
                if (passenger.showBtnType == CheckInBinTypeEnum.CHECKIN_BTN_CHECK) {
                    button.setText(R.string.flight_seat_select_checkin);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both buttons ignore rapid repeat taps, so one tap starts one
                            // request.
                            if (!ClickUtil.isFastDoubleClick()) {
                                startCheckIn(flight, passenger);
                            }
                        }
                    });
                } else if (passenger.showBtnType == CheckInBinTypeEnum.CHECKIN_BTN_CANCEL && passenger.canCancelCheckIn) {
                    button.setText(R.string.flight_seat_select_cancel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ClickUtil.isFastDoubleClick()) {
                                confirmCancelCheckIn(flight, passenger);
                            }
                        }
                    });
                } else {
                    button.setVisibility(View.GONE);
                }
                passengerLayout.addView(passengerView);
            }
            return view;
        }
    }
}
