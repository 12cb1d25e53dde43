/*
 * Shows each flight segment of an order with its passengers as check boxes, lets the user pick the
 * segment to change and its passengers, and then asks the service for the flights that segment can
 * be changed to. All state lives in the FlightOrderOperationCacheBean handed in as view data. The
 * check boxes write isSelected straight into its passenger models, and currIndex marks the chosen
 * segment, so the rows are rebuilt from that bean on every resume. A search needs a valid
 * currIndex and at least one selected passenger who can change. On success the base helper opens
 * the change list page with a newly filled FlightChangeListCacheBean.
 */
package ctrip.android.view.flight.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.android.view.flight.inland.FlightChangeListActivity;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;
import ctrip.sender.flight.global.model.FlightSegmentViewModel;
import ctrip.sender.flight.inland.bean.FlightChangeListCacheBean;
import ctrip.sender.flight.inland.model.FlightChangeViewModel;
import ctrip.sender.flight.inland.sender.FlightChangeListSender;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.PassengerTicketInfoViewModel;

import java.util.Calendar;

/**
 * 国内机票改签申请：按航段列出乘客（可改签的可勾选），选定航段（currIndex）与乘客后查询该航段可改签的航班，
 * 在改签列表页选定新航班。数据是订单详情页退改查询填好的 FlightOrderOperationCacheBean；
 * 改签列表页改签成功后经宿主页交回新航班（updateChangeInfo），宿主页也可清掉它。
 */
public class FlightChangeFragment extends CtripServiceFragment implements View.OnClickListener {

    private static final String CHANGE_LIST_TAG = "flight_inland_change#flight_inland_changelist";

    /**
     * The same object as mViewData; when it is null the page shows no rows and ignores clicks.
     */
    private FlightOrderOperationCacheBean orderBean;
    /** The order cache handed to the change-passenger screen (see PassengerViewHelper). */
    FlightOrderOperationCacheBean personCallback;
    private final PassengerViewHelper passengerViewHelper = new PassengerViewHelper(this);
    private LinearLayout segmentsLayout;
    private TextView changeInfoView;

    public static FlightChangeFragment newInstance(Bundle bundle) {
        FlightChangeFragment fragment = new FlightChangeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_inland_change";
        orderBean = (FlightOrderOperationCacheBean) this.mViewData;
        // Both fields point at the one order object, so anything written through personCallback
        // changes orderBean as well and shows up on the next bindSegments.
        personCallback = orderBean;
        View contentView = inflater.inflate(R.layout.flight_change_fragment, null);
        segmentsLayout = (LinearLayout) contentView.findViewById(R.id.flight_change_segments);
        changeInfoView = (TextView) contentView.findViewById(R.id.flight_change_info);
        contentView.findViewById(R.id.flight_change_search).setOnClickListener(this);
        if (orderBean != null) {
            bindSegments();
            LinearLayout notesLayout = (LinearLayout) contentView.findViewById(R.id.flight_change_notes);
            // Each change note becomes a plain grey text line, added in list order.
            for (String note : orderBean.changeNoteList) {
                TextView noteView = new TextView(getActivity());
                noteView.setText(note);
                noteView.setTextColor(0xFF666666);
                notesLayout.addView(noteView);
            }
        }
        return contentView;
    }

    /**
     * One row per segment (tapping it makes it the segment to change), then one check row per
     * passenger; only passengers that can change are enabled.
     */
    private void bindSegments() {
        // Cleared first because this runs again on every resume; without it each return to the
        // page would append a second copy of all rows.
        segmentsLayout.removeAllViews();
        for (int i = 0; i < orderBean.operaInfoList.size(); i++) {
            FlightSegmentViewModel segment = orderBean.operaInfoList.get(i);
            // A null segment gets no row, but i still advances, so index stays the segment's
            // position in operaInfoList and still matches currIndex.
            if (segment == null) {
                continue;
            }
            final int index = i;
            TextView segmentView = new TextView(getActivity());
            segmentView.setText(segment.departCityName + "-" + segment.arriveCityName + "  "
                    + (StringUtil.emptyOrNull(segment.flightNo) ? "" : segment.flightNo) + "  "
                    + (StringUtil.emptyOrNull(segment.departTime) ? "" : segment.departTime));
            segmentView.setTextSize(15);
            segmentView.setPadding(16, 16, 16, 8);
            segmentView.setSelected(index == orderBean.currIndex);
            segmentView.setTextColor(index == orderBean.currIndex ? 0xFF1E88E5 : 0xFF333333);
            // Tapping a segment makes it the one to change and opens its passengers.
            segmentView.setOnClickListener(passengerViewHelper.getClickListener(index));
            segmentsLayout.addView(segmentView);
            for (final PassengerTicketInfoViewModel passenger : segment.passengerInfoList) {
                CheckBox checkBox = new CheckBox(getActivity());
                checkBox.setText(passenger.passengerName
                        + (StringUtil.emptyOrNull(passenger.ticketStatus) ? "" : "  " + passenger.ticketStatus));
                checkBox.setEnabled(passenger.canChange);
                // A passenger who cannot change is shown unchecked even when isSelected is true,
                // which matches hasSelectedPassenger, since it ignores such passengers too.
                checkBox.setChecked(passenger.canChange && passenger.isSelected);
                // The listener is set after setChecked so the initial state does not fire it; each
                // toggle writes into the shared passenger model, and both the search check and the
                // next rebuild read that model.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        passenger.isSelected = isChecked;
                    }
                });
                segmentsLayout.addView(checkBox);
            }
        }
    }

    /**
     * Back from the change-passenger screen: show its segment and passenger choice.
     */
    @Override
    public void onResume() {
        super.onResume();
        // segmentsLayout is null until onCreateView runs; rebuilding picks up any currIndex or
        // isSelected changes made while this page was hidden.
        if (orderBean != null && segmentsLayout != null) {
            bindSegments();
        }
    }

    /**
     * Shows the new flight of a finished change, or clears it when item is null.
     */
    public void updateChangeInfo(FlightChangeViewModel item, String passengerString, int segmentId) {
        // A call made before the view exists is dropped and is not replayed later.
        if (changeInfoView == null) {
            return;
        }
        if (item == null) {
            changeInfoView.setText("");
            changeInfoView.setVisibility(View.GONE);
            return;
        }
        // Each null or empty part is passed as an empty string, so the formatted text never shows
        // the word null.
        changeInfoView.setText(getString(R.string.flight_change_info, new Object[] {
                StringUtil.emptyOrNull(passengerString) ? "" : passengerString,
                StringUtil.emptyOrNull(item.airlineSName) ? "" : item.airlineSName,
                StringUtil.emptyOrNull(item.flightNo) ? "" : item.flightNo,
                StringUtil.emptyOrNull(item.departTime) ? "" : item.departTime }));
        changeInfoView.setVisibility(View.VISIBLE);
    }

    private boolean hasSelectedPassenger(FlightSegmentViewModel segment) {
        for (PassengerTicketInfoViewModel passenger : segment.passengerInfoList) {
            if (passenger.canChange && passenger.isSelected) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick() || orderBean == null) {
            return;
        }
        if (view.getId() == R.id.flight_change_search) {
            // The index is checked before get(), so an unset currIndex such as -1, or one past the
            // end of the list, shows the no-passenger toast instead of throwing.
            if (orderBean.currIndex < 0 || orderBean.currIndex >= orderBean.operaInfoList.size()
                    || !hasSelectedPassenger(orderBean.operaInfoList.get(orderBean.currIndex))) {
                ToastUtil.show(getString(R.string.flight_change_no_passenger));
                return;
            }
            searchChangeList();
        }
    }

    /**
     * The change list gets the order, the chosen segment and its selected passengers (see
     * FlightOrderOperationCacheBean.saveViewData), and starts on the segment's departure date.
     */
    private void searchChangeList() {
        FlightChangeListCacheBean listCacheBean = new FlightChangeListCacheBean();
        // saveViewData fills the new bean first; contactPhone and currChangeDate are then set on
        // top of it.
        orderBean.saveViewData(CHANGE_LIST_TAG, listCacheBean);
        listCacheBean.contactPhone = orderBean.contactPhone;
        FlightSegmentViewModel segment = orderBean.operaInfoList.get(orderBean.currIndex);
        // When toCalendar gives null for departTime, the search starts on today's date instead.
        Calendar departDate = DateUtil.toCalendar(segment.departTime);
        listCacheBean.currChangeDate = departDate != null ? departDate : DateUtil.getCurrentCalendar();
        SenderResultModel model = FlightChangeListSender.getIns().sendChangeListService(listCacheBean,
                DateUtil.formatCalendar(listCacheBean.currChangeDate, 6));
        // The new request's token is registered under this page's session key, so
        // cancelOtherSession can act on an earlier search still pending under that key.
        cancelOtherSession("FLIGHTCHANGEFRAGMENT_SESSION", model.getToken());
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(model);
        builder.setFlagE(true).setFlagF(true).setFlagC(true).setCacheBean(listCacheBean)
                .setSubtitle(getString(R.string.flight_change_searching))
                .setJumpTarget(ActivityRegistry.getInstance().getTarget(FlightChangeListActivity.class));
        BusinessDialogHelper.sendServer(builder.build(), this, (CtripBaseActivityV2) getActivity());
    }
}
