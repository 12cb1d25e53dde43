/*
 * Shows a dialog listing the itinerary's days and spots through ItineraryListAdapter. A header
 * summarises the journal with day count, travel time, average price, companions and tags. Below
 * the list sit either a footer or a non-selectable empty view. Subclasses implement onDaySelected,
 * which receives the tag of a clicked row, that is, the entry's index in the items list. The
 * adapter is built in the constructor but attached only in bindView, after the header and footer
 * views are added.
 */
package ctrip.android.view.destination.travels.read;

import ctrip.android.view.R;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.view.destination.util.TextJoinUtil;
import ctrip.android.view.destination.widget.BaseDialog;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class JournalDetailDialog extends BaseDialog {
    private ItineraryListAdapter adapter;
    private Context context;
    private List<ItineraryNodeGroup> items;
    private ListView listView;
    private DistrictJournalDetailSearchResponse response;

    /**
     * Called with the original-list index stored as the clicked row's tag.
     */
    public abstract void onDaySelected(int i);

    public JournalDetailDialog(Context context, DistrictJournalDetailSearchResponse response, List<ItineraryNodeGroup> items, int dayCount) {
        super(context, 2130903607);
        this.items = items;
        // A null list becomes empty, so countDays and bindView always get a list.
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.adapter = new ItineraryListAdapter(context, this.items, dayCount);
        this.context = context;
        this.response = response;
    }

    /**
     * Counts type 6 groups; a list with three day groups produces 3天行程 in bindView.
     */
    private int countDays(List<ItineraryNodeGroup> items) {
        int count = 0;
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).type == 6) {
                    count++;
                }
            }
        }
        return count;
    }

    private void bindHeader(View view, DistrictJournalDetailSearchResponse response) {
        TextView infoText = (TextView) view.findViewById(R.id.info_text);
        TextView tagText = (TextView) view.findViewById(R.id.tag_text);
        String price = "";
        // A zero average price leaves price empty, so it drops out of the joined info line and
        // counts as blank below.
        if (response.averagePrice != 0) {
            price = StringUtil.getCurrencySymbol("RMB") + response.averagePrice;
        }
        String info = TextJoinUtil.join(" | ", response.travelDayCount, response.travelTime, price, response.travelFriend);
        infoText.setText(info);
        // The divider layout is hidden only when all four summary parts are empty.
        if (TextFormatUtil.allBlank(price, response.travelDayCount, response.travelTime, response.travelFriend)) {
            View lineLayout = view.findViewById(R.id.line_layout);
            lineLayout.setVisibility(View.GONE);
        }
        // Tags are joined without the title prefix.
        tagText.setText(TextFormatUtil.formatTags(response.tagList, false));
        SpannableStringBuilder builder = TextFormatUtil.formatTags(response.tagList, false);
        // The tag view is hidden when the formatted text is empty, for example when the tag list
        // has no entries.
        if (builder.length() == 0) {
            tagText.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(View view) {
        this.listView = (ListView) view.findViewById(R.id.list);
        initListView(this.listView);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int index, long id) {
                // Header and footer rows carry no Integer tag, so they are skipped. Reading the
                // tag avoids offsetting the position by the header row.
                if (itemView.getTag() != null) {
                    int day = ((Integer) itemView.getTag()).intValue();
                    JournalDetailDialog.this.onDaySelected(day);
                }
            }
        });
        int dayCount = countDays(this.items);
        TextView dayCountText = (TextView) view.findViewById(R.id.day_count_text);
        dayCountText.setText(dayCount + "天行程");
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View emptyView = inflater.inflate(2130903609, (ViewGroup) null);
        View header = inflater.inflate(2130903611, (ViewGroup) null);
        bindHeader(header, this.response);
        // The header and footers are added before setAdapter, which older Android ListView
        // versions require.
        this.listView.addHeaderView(header);
        // The footer is added only when there are items; otherwise the empty view is shown below the header.
        if (this.items != null && !this.items.isEmpty()) {
            View footer = LayoutInflater.from(this.context).inflate(2130903610, (ViewGroup) null);
            this.listView.addFooterView(footer);
        } else {
            // Passing false for isSelectable keeps the empty view from reacting to clicks.
            this.listView.addFooterView(emptyView, null, false);
        }
        this.listView.setAdapter(this.adapter);
    }
}
