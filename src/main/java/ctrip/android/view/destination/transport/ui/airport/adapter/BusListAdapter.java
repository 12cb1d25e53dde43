/*
 * Turns BusListBuilder items into a pinned-section list of GOWHERE headers and ITEMDATA route
 * rows, choosing the layout from each item's dataType. Route rows show fare, call centre,
 * description and times. Tapping the time info expands that row's timetable and collapses any row
 * already open; the detail view collapses it again. The adapter keeps the expanded row in
 * selectedPosition and selectedView and reapplies it on each bind, because recycled views cannot
 * hold it. A non-empty telephone opens a one-item dialog, and choosing the item places the call.
 */
package ctrip.android.view.destination.transport.ui.airport.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.view.R;
import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.transport.ui.airport.builder.BusListBuilder;
import ctrip.android.view.destination.transport.ui.airport.util.AirportDisplayUtil;
import ctrip.android.view.destination.transport.ui.airport.util.ListItemDataType;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.MiddleDialogFragment;
import ctrip.android.view.destination.widget.PinnedSectionAdapter;
import ctrip.android.view.view.IndexSelectListener;
import ctrip.foundation.util.StringUtil;

import java.util.List;

/**
 * 坐车进城数据ListView适配器.
 */
@SuppressLint("ViewConstructor")
public class BusListAdapter extends CompatArrayAdapter<BusListBuilder>
        implements PinnedSectionAdapter {

    /**
     * Used for the dialog: it is cast to FragmentActivity for the fragment manager and to
     * CtripBaseActivityV2 for the call, so it must be both.
     */
    Context context;
    private final LayoutInflater inflater;
    /**
     * Last dialog shown; each showCallDialog replaces the reference, and dismissDialog removes
     * that one.
     */
    private MiddleDialogFragment dialogFragment;

    /**
     * Row view currently expanded, or null; kept so it can be collapsed directly when another row
     * is expanded.
     */
    protected View selectedView = null;
    /**
     * Position of the expanded row, or -1 when none; every route-row bind compares its position
     * against it.
     */
    protected int selectedPosition = -1;

    @Override
    public boolean isSectionHeader(int position) {
        // GOWHERE items are the pinned section headers; every other type scrolls normally.
        return getItem(position).dataType == ListItemDataType.GOWHERE ? true : false;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per ListItemDataType constant, so recycling never passes a header view to
        // a route row or the other way round.
        return ListItemDataType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        BusListBuilder builder = getItem(position);
        // The ordinal is always below getViewTypeCount, as ListView requires of view type values.
        return builder.dataType.ordinal();
    }

    public BusListAdapter(final Context context, final List<BusListBuilder> objects) {
        // Resource id 0 is passed because getView inflates its own layouts and never uses the
        // default one.
        super(context, 0, objects);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final BusListBuilder builder = getItem(position);
        View convertCopy = null;
        switch (builder.dataType) {
            // Only GOWHERE and ITEMDATA are drawn here; any other type, such as the taxi types,
            // throws.
            default:
                throw new IllegalStateException("Sorry,this data type is not defined!!!");
            case GOWHERE:
                convertCopy = getGoWhereView(builder, convertView);
                break;
            case ITEMDATA:
                convertCopy = getItemDataView(builder, convertView, position);
                break;
        }
        return convertCopy;
    }

    /**
     * 路线区域.
     */
    private View getGoWhereView(final BusListBuilder builder, View convertCopy) {
        // Because view types follow dataType, a non-null convertView here is always a header view
        // whose tag is a header holder.
        if (convertCopy == null) {
            convertCopy = inflater.inflate(R.layout.destination_item_gowhere, null);
            BusViewHolder holder = new BusViewHolder();
            holder.titleView = (TextView) convertCopy.findViewById(R.id.destination_item_gowhere_title);
            convertCopy.setTag(holder);
        }
        BusViewHolder holder = (BusViewHolder) convertCopy.getTag();
        holder.titleView.setText(builder.title);
        return convertCopy;
    }

    /**
     * 线路详细信息区域.
     */
    private View getItemDataView(final BusListBuilder builder, View convertCopy,
                                 final int position) {
        if (convertCopy == null) {
            convertCopy = inflater.inflate(R.layout.destination_listview_item_transport, null);
            BusViewHolder holder = new BusViewHolder();
            holder.nameView = (TextView) convertCopy.findViewById(R.id.destination_bus_name);
            holder.chargeView = (TextView) convertCopy.findViewById(R.id.destination_bus_charge);
            holder.callCenterView = (TextView) convertCopy.findViewById(R.id.destination_bus_call_center);
            holder.callView = (TextView) convertCopy.findViewById(R.id.destination_bus_call);
            holder.callLayout = (LinearLayout) convertCopy.findViewById(R.id.destination_bus_call_call_ll);
            holder.descView = (TextView) convertCopy.findViewById(R.id.destination_bus_desc);
            holder.firstLastTimeView = (TextView) convertCopy.findViewById(R.id.destination_bus_time_first_to_end);
            holder.intervalView = (TextView) convertCopy.findViewById(R.id.destination_bus_time_interval);
            holder.timeLayout = (LinearLayout) convertCopy.findViewById(R.id.destination_submenu_time);
            holder.timeInfoView = (TextView) convertCopy.findViewById(R.id.destination_first_last_bus_info);
            holder.detailView = (TextView) convertCopy.findViewById(R.id.destination_detail);
            convertCopy.setTag(holder);
        }
        // Captured so the click listener can store this exact row as selectedView.
        final View rowView = convertCopy;
        final BusViewHolder tag = (BusViewHolder) convertCopy.getTag();
        tag.chargeView.setText(builder.charge);
        tag.callCenterView.setText(builder.callCenter);
        // Hiding the call layout for an empty number also removes a stale number left on a
        // recycled row.
        if (StringUtil.isEmpty(builder.telephone)) {
            tag.callLayout.setVisibility(View.GONE);
        } else {
            tag.callLayout.setVisibility(View.VISIBLE);
            tag.callView.setText(builder.telephone);
            // The listener is replaced on every bind so that it dials this item's number and not
            // that of the row the view last showed.
            tag.callView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCallDialog(builder.telephone);
                }
            });
        }
        tag.descView.setText(builder.description);
        tag.nameView.setText(builder.name);
        tag.firstLastTimeView.setText(builder.firstLastTime);
        if (StringUtil.isEmpty(builder.interval)) {
            tag.intervalView.setVisibility(View.GONE);
        } else {
            tag.intervalView.setVisibility(View.VISIBLE);
            tag.intervalView.setText(AirportDisplayUtil.buildRouteText("间隔", null,
                    builder.interval));
        }
        tag.timeInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.logClick("c_detail");
                // 收起之前展开的行
                if ((selectedView != null) && (selectedPosition != position)) {
                    selectedView.findViewById(R.id.destination_submenu_time).setVisibility(
                            View.GONE);
                    selectedView.findViewById(R.id.destination_first_last_bus_info)
                            .setVisibility(View.VISIBLE);
                    selectedView = null;
                }
                // Expands this row: the timetable and detail become visible, the time info is
                // hidden, and this row becomes the stored selection.
                tag.timeLayout.setVisibility(View.VISIBLE);
                tag.timeInfoView.setVisibility(View.GONE);
                tag.detailView.setVisibility(View.VISIBLE);
                selectedView = rowView;
                selectedPosition = position;
            }
        });
        tag.detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored selection first, so the next bind of this position draws it
                // collapsed.
                selectedPosition = -1;
                selectedView = null;
                tag.timeLayout.setVisibility(View.GONE);
                tag.timeInfoView.setVisibility(View.VISIBLE);
                tag.detailView.setVisibility(View.GONE);
            }
        });
        // The stored expansion is applied again on every bind; without the else branch a recycled
        // row would keep the expanded look of the position it showed before.
        if ((selectedPosition != -1) && (selectedPosition == position)) {
            selectedView = rowView;
            tag.timeLayout.setVisibility(View.VISIBLE);
            tag.timeInfoView.setVisibility(View.GONE);
            tag.detailView.setVisibility(View.VISIBLE);
        } else {
            tag.timeLayout.setVisibility(View.GONE);
            tag.timeInfoView.setVisibility(View.VISIBLE);
            tag.detailView.setVisibility(View.GONE);
        }
        return convertCopy;
    }

    /**
     * 电话列表弹出框.
     */
    private void showCallDialog(final String telePhone) {
        // The dialog lists this one number, so the selected index refers to the single entry at
        // index 0.
        final String[] items = {telePhone};
        dialogFragment = new MiddleDialogFragment(items, new IndexSelectListener() {
            @Override
            public void onIndexSelected(final int index) {
                ClickTracker.logClick("c_call");
                ErrorDialogHelper.callPhone(items[index], true, (CtripBaseActivityV2) context);
            }
        }, true, null);
        final FragmentTransaction transaction =
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.add(dialogFragment, MiddleDialogFragment.class.getName());
        // commitAllowingStateLoss commits even after the activity has saved its state; there it
        // does not throw, but the added dialog can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Redraws the rows from the current list, keeping the expanded row.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * 消除列表弹出框.
     */
    public void dismissDialog() {
        // Does nothing if no dialog has been shown; the reference is kept after removal.
        if (dialogFragment != null) {
            final FragmentTransaction transaction =
                    ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.remove(dialogFragment);
            transaction.commitAllowingStateLoss();
        }
    }

}
