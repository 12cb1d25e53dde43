/*
 * Lists the flights that one segment can be changed to on the day in cacheBean.currChangeDate, and
 * takes a chosen flight through the change steps. Picking a row starts a chain of requests in
 * which each success callback starts the next one: the booking check, then a new price when
 * checkResult says the old one no longer holds, then an optional contact-hour pick, then the
 * change apply. The senders fill cacheBean, and the callbacks read checkResult and the prices from
 * it, so that bean is the shared state of the whole chain. currentItem is kept so a price-changed
 * dialog can resume the chain, and a change that is taken opens the result page.
 */
package ctrip.android.view.flight.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.CalendarLauncher;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.widget.flightwheelPicker.FlightWheelFragment;
import ctrip.android.view.flight.inland.FlightChangeResultActivity;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.handle.PriceType;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.bean.FlightChangeListCacheBean;
import ctrip.sender.flight.inland.bean.FlightChangeResultCacheBean;
import ctrip.sender.flight.inland.model.FlightChangeViewModel;
import ctrip.sender.flight.inland.sender.FlightChangeListSender;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.PassengerTicketInfoViewModel;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 国内机票改签列表：改签申请页查好的可改签航班（FlightChangeListCacheBean.changeEntities），可换日期重查。
 * 选定航班后依次验舱（sendBookingCheckService）、需要时重新取价（getPATAResult）、提交改签
 * （sendChangeApplyService）；有联系时限（limitTime 小时）时先在滚轮上选联系时段。改签费有变时先让用户确认，
 * 成功后进改签结果页。
 */
public class FlightChangeListFragment extends CtripServiceFragment implements View.OnClickListener, DialogButtonListener2 {

    private static final String RESULT_TAG = "flight_inland_changelist#flight_inland_changeresult";
    private static final String PRICE_CHANGED_TAG = "flight_change_price_changed";

    /**
     * The same object as mViewData; when it is null the list stays empty and the date bar ignores
     * clicks.
     */
    private FlightChangeListCacheBean cacheBean;
    private TextView dateView;
    private TextView emptyView;
    private ChangeListAdapter adapter;
    /** The flight being changed to and whether its price came from a new PATA result. */
    private FlightChangeViewModel currentItem;
    private boolean currentNewPatta;

    public static FlightChangeListFragment newInstance(Bundle bundle) {
        FlightChangeListFragment fragment = new FlightChangeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_inland_changelist";
        cacheBean = (FlightChangeListCacheBean) this.mViewData;
        View contentView = inflater.inflate(R.layout.flight_change_list_fragment, null);
        dateView = (TextView) contentView.findViewById(R.id.flight_change_list_date);
        emptyView = (TextView) contentView.findViewById(R.id.flight_change_list_empty);
        dateView.setOnClickListener(this);
        contentView.findViewById(R.id.flight_change_list_prev).setOnClickListener(this);
        contentView.findViewById(R.id.flight_change_list_next).setOnClickListener(this);
        ListView listView = (ListView) contentView.findViewById(R.id.flight_change_list_list);
        adapter = new ChangeListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Double taps are ignored so one flight does not start two check chains.
                if (!ClickUtil.isFastDoubleClick()) {
                    FlightChangeViewModel item = (FlightChangeViewModel) adapter.getItem(position);
                    if (item != null) {
                        sendBookingCheck(item);
                    }
                }
            }
        });
        // Without a cache bean the title and date stay unset and the list shows nothing.
        if (cacheBean != null) {
            ((TextView) contentView.findViewById(R.id.flight_change_list_title)).setText(getString(
                    R.string.flight_change_list_title, new Object[] { cacheBean.departCity, cacheBean.arriveCity }));
            refreshList();
        }
        return contentView;
    }

    /**
     * The adapter reads cacheBean directly, so calling this after the bean changes is all it takes
     * to show new results; the empty text shows whenever the count is 0, including when
     * changeEntities is null.
     */
    private void refreshList() {
        dateView.setText(DateUtil.formatCalendar(cacheBean.currChangeDate, 7));
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Searches the flights of another day (from the calendar or the previous/next day bar).
     */
    public void updateDate(Calendar calendar) {
        // A null date or a missing bean leaves the current day unchanged and sends nothing.
        if (cacheBean == null || calendar == null) {
            return;
        }
        // The date is stored before the request, and both callbacks redraw, so the label shows the
        // new day even when the search fails.
        cacheBean.currChangeDate = calendar;
        SenderResultModel model = FlightChangeListSender.getIns().sendChangeListService(cacheBean,
                DateUtil.formatCalendar(calendar, 6));
        sendService(model, getString(R.string.flight_change_searching), new ActionCallback() {
            @Override
            public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                refreshList();
            }

            @Override
            public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
                refreshList();
                showError(responseModel);
            }
        });
    }

    private void sendBookingCheck(final FlightChangeViewModel item) {
        // Sends the row's productId and policyId; the outcome is read from cacheBean.checkResult
        // in the callback below.
        SenderResultModel model = FlightChangeListSender.getIns().sendBookingCheckService(cacheBean, item.productId,
                item.policyId);
        sendService(model, getString(R.string.flight_change_checking), new ActionCallback() {
            @Override
            public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                // A non-zero check result means the booked price no longer holds: get the new price first.
                if (cacheBean.checkResult != 0) {
                    sendPATAResult(item);
                } else {
                    chooseContactTime(item, false);
                }
            }

            @Override
            public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
                // A failed check ends the chain with an error dialog, and the user stays on the
                // list.
                showError(responseModel);
            }
        });
    }

    private void sendPATAResult(final FlightChangeViewModel item) {
        SenderResultModel model = FlightChangeListSender.getIns().getPATAResult(cacheBean, item);
        sendService(model, getString(R.string.flight_change_checking), new ActionCallback() {
            @Override
            public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                // The price was fetched again, so the apply goes with isNewPatta true, and the
                // result page later takes its total from cacheBean.changeTotalPrice.
                chooseContactTime(item, true);
            }

            @Override
            public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
                showError(responseModel);
            }
        });
    }

    /**
     * With a contact time limit the user picks the hour from which the change may be confirmed by
     * phone (within limitTime hours from now); without one the change is applied with no window.
     */
    private void chooseContactTime(final FlightChangeViewModel item, final boolean isNewPatta) {
        // A limitTime of zero or less skips the wheel and applies at once with a null start and
        // end.
        if (cacheBean.limitTime <= 0) {
            sendChangeApply(item, null, null, isNewPatta);
            return;
        }
        // The first slot starts at the next whole hour. For example, at 14:25 it is 15:00, and
        // with limitTime 3 the slots run 15-16, 16-17 and 17-18. Calendar.add moves into the next
        // day when the hours pass midnight.
        final Calendar firstHour = DateUtil.getCurrentCalendar();
        firstHour.set(Calendar.MINUTE, 0);
        firstHour.set(Calendar.SECOND, 0);
        firstHour.set(Calendar.MILLISECOND, 0);
        firstHour.add(Calendar.HOUR_OF_DAY, 1);
        String[] items = new String[cacheBean.limitTime];
        for (int i = 0; i < items.length; i++) {
            // Each slot is cloned from firstHour because Calendar.add changes the object it is
            // called on; adding to firstHour itself would shift every later slot.
            Calendar start = (Calendar) firstHour.clone();
            start.add(Calendar.HOUR_OF_DAY, i);
            Calendar end = (Calendar) start.clone();
            end.add(Calendar.HOUR_OF_DAY, 1);
            items[i] = DateUtil.formatCalendar(start, 4) + "-" + DateUtil.formatCalendar(end, 13);
        }
        // The wheel opens on the first slot, and the apply is sent only from the selection
        // listener.
        FlightWheelFragment.newInstance(items, 0, new FlightWheelFragment.OnWheelSelectedListener() {
            @Override
            public void onWheelSelected(int index) {
                // The chosen slot is rebuilt from the same firstHour captured when the wheel was
                // built, so the window sent matches the text shown even if the clock has moved on
                // since.
                Calendar start = (Calendar) firstHour.clone();
                start.add(Calendar.HOUR_OF_DAY, index);
                Calendar end = (Calendar) start.clone();
                end.add(Calendar.HOUR_OF_DAY, 1);
                sendChangeApply(item, start, end, isNewPatta);
            }
        }).show(getFragmentManager());
    }

    private void sendChangeApply(final FlightChangeViewModel item, Calendar limitStartTime, Calendar limitEndTime,
            final boolean isNewPatta) {
        // Stored before sending, because the price-changed dialog hands back only a tag and needs
        // this flight to resume the chain.
        currentItem = item;
        currentNewPatta = isNewPatta;
        SenderResultModel model = FlightChangeListSender.getIns().sendChangeApplyService(cacheBean, item, limitStartTime,
                limitEndTime, isNewPatta);
        sendService(model, getString(R.string.flight_change_applying), new ActionCallback() {
            @Override
            public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                // Zero means the change was taken; otherwise the server quotes new prices to confirm.
                if (cacheBean.checkResult == 0) {
                    goToResult(item, isNewPatta);
                } else {
                    showPriceChanged();
                }
            }

            @Override
            public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
                showError(responseModel);
            }
        });
    }

    private void showPriceChanged() {
        // A missing price shows as 0 in the dialog text; the total comes first and the difference
        // second.
        String total = cacheBean.changeTotalPrice == null ? "0" : cacheBean.changeTotalPrice.getPriceValueForDisplay();
        String diff = cacheBean.changeDiffPrice == null ? "0" : cacheBean.changeDiffPrice.getPriceValueForDisplay();
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.EXCUTE, PRICE_CHANGED_TAG);
        builder.setDialogContext(getString(R.string.flight_change_price_changed, new Object[] { total, diff }))
                .setPostiveText(getString(R.string.flight_change_continue))
                .setNegativeText(getString(R.string.flight_change_cancel));
        // This fragment is the button listener, and the tag routes the answer to
        // onPositiveBtnClick.
        DialogHelper2.showDialog(getFragmentManager(), builder.creat(), this, (CtripBaseActivityV2) getActivity());
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Confirming runs the contact-hour step again for the stored flight with isNewPatta true,
        // so the apply uses the newly quoted price and the result page uses its total; the wheel
        // appears again when limitTime is set.
        if (PRICE_CHANGED_TAG.equals(tag) && currentItem != null) {
            chooseContactTime(currentItem, true);
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    /**
     * The result page gets the route, segment and related orders (FlightChangeListCacheBean.saveViewData),
     * the new flight, the passengers' names and what the change costs.
     */
    private void goToResult(FlightChangeViewModel item, boolean isNewPatta) {
        FlightChangeResultCacheBean resultCacheBean = new FlightChangeResultCacheBean();
        cacheBean.saveViewData(RESULT_TAG, resultCacheBean);
        resultCacheBean.currChangeItem = item;
        // Passenger names are joined with commas and no spaces, so two passengers give A,B; a null
        // list gives an empty string.
        StringBuilder names = new StringBuilder();
        if (cacheBean.passengers != null) {
            for (PassengerTicketInfoViewModel passenger : cacheBean.passengers) {
                if (names.length() > 0) {
                    names.append(",");
                }
                names.append(passenger.passengerName);
            }
        }
        resultCacheBean.names = names.toString();
        // With a new PATA price the total is the server's changeTotalPrice, otherwise it is the
        // row's per-change price; isCharge is true only for a non-null price above zero, so a free
        // change and a missing price both give false.
        resultCacheBean.totalPrice = isNewPatta ? cacheBean.changeTotalPrice : item.perChangePrice;
        resultCacheBean.isCharge = resultCacheBean.totalPrice != null && resultCacheBean.totalPrice.priceValue > 0;
        BusinessDialogHelper.goToActivity(ActivityRegistry.getInstance().getTarget(FlightChangeResultActivity.class),
                resultCacheBean, null, this, (CtripBaseActivityV2) getActivity());
    }

    private void sendService(SenderResultModel model, String subtitle, ActionCallback callback) {
        // Every request from this page uses one session key, and cancelOtherSession is given each
        // new request's token.
        cancelOtherSession("FLIGHTCHANGELISTFRAGMENT_SESSION", model.getToken());
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(model);
        builder.setFlagE(false).setFlagF(true).setFlagC(false).setFlagD(true).setSubtitle(subtitle);
        CtripBussinessExchangeModel exchangeModel = builder.build();
        // Results come back through the callback rather than a jump target, so each step decides
        // what runs next.
        exchangeModel.setCallback(callback);
        BusinessDialogHelper.sendRequest(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    private void showError(ResponseModel responseModel) {
        DialogHelper2.showErrorDialog(responseModel, this, (CtripBaseActivityV2) getActivity(), true);
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick() || cacheBean == null) {
            return;
        }
        // today sets the lower bound for both the calendar and the previous-day bar.
        Calendar today = DateUtil.getCurrentCalendar();
        if (view.getId() == R.id.flight_change_list_date) {
            // The calendar allows today through 365 days ahead, spread over 13 months, with the
            // current search day preselected.
            Calendar maxDate = (Calendar) today.clone();
            maxDate.add(Calendar.DATE, 365);
            CtripCalendarModel calendarModel = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(8198)
                    .setmMinDate(today).setmMaxDate(maxDate).setbIsLeft(true).setbCanChooseSameDay(true).setnTotalMonth(13)
                    .setmSelectedDate(cacheBean.currChangeDate).creat();
            CalendarLauncher.showCalendar(getActivity(), calendarModel);
        } else if (view.getId() == R.id.flight_change_list_prev) {
            // Cloned so the stored day changes only through updateDate, after the check below;
            // adding to currChangeDate directly would move it even when the step is refused.
            Calendar date = (Calendar) cacheBean.currChangeDate.clone();
            date.add(Calendar.DATE, -1);
            // No earlier day than today.
            if (DateUtil.formatCalendar(date, 6).compareTo(DateUtil.formatCalendar(today, 6)) >= 0) {
                updateDate(date);
            }
        } else if (view.getId() == R.id.flight_change_list_next) {
            // The next-day bar has no upper bound here, unlike the calendar's 365 days.
            Calendar date = (Calendar) cacheBean.currChangeDate.clone();
            date.add(Calendar.DATE, 1);
            updateDate(date);
        }
    }

    /**
     * One row per flight of FlightChangeListCacheBean.changeEntities.
     */
    private class ChangeListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A missing bean or list counts as empty, so getItem is only reached for positions
            // that exist.
            return cacheBean == null || cacheBean.changeEntities == null ? 0 : cacheBean.changeEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return cacheBean.changeEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position; rows have no stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused, and every text is set again below, so a recycled row never keeps an
            // old flight.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.flight_change_list_item, null);
            }
            FlightChangeViewModel item = (FlightChangeViewModel) getItem(position);
            ((TextView) convertView.findViewById(R.id.flight_change_item_flight)).setText(textOf(item.airlineSName) + textOf(item.flightNo)
                    + "  " + textOf(item.craftDesc));
            ((TextView) convertView.findViewById(R.id.flight_change_item_time)).setText(DateUtil.formatDate(item.departTime, 13) + " "
                    + textOf(item.departSName) + textOf(item.departTerminalSName) + " - " + DateUtil.formatDate(item.arriveTime, 13) + " "
                    + textOf(item.arriveSName) + textOf(item.arriveTerminalSName));
            // A missing per-change price shows the display value of a blank PriceType instead of
            // throwing.
            PriceType price = item.perChangePrice == null ? new PriceType() : item.perChangePrice;
            ((TextView) convertView.findViewById(R.id.flight_change_item_price)).setText(getString(R.string.flight_change_list_price,
                    new Object[] { textOf(item.classDesc), price.getPriceValueForDisplay(), Integer.valueOf(item.remainClassNum) }));
            return convertView;
        }

        /**
         * Turns null or empty into an empty string so that concatenation never prints null.
         */
        private String textOf(String text) {
            return StringUtil.emptyOrNull(text) ? "" : text;
        }
    }
}
