/*
 * Turns TaxiListBuilder items into a pinned-section list with three row kinds: a GOWHERE header, a
 * day/night note and fee rows. Each kind has its own layout, and all three use TaxViewHolder, with
 * only the fields that layout contains filled in. getItemViewType ties recycling to the dataType
 * ordinal, so each row builder only receives views of its own kind.
 */
package ctrip.android.view.destination.transport.ui.airport.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.transport.ui.airport.builder.TaxiListBuilder;
import ctrip.android.view.destination.transport.ui.airport.util.ListItemDataType;
import ctrip.android.view.destination.widget.PinnedSectionAdapter;
import ctrip.foundation.util.StringUtil;

import java.util.List;

/**
 * 打车回程数据ListView适配器.
 */
@SuppressLint("ViewConstructor")
public class TaxiListAdapter extends CompatArrayAdapter<TaxiListBuilder>
        implements PinnedSectionAdapter {

    private final LayoutInflater inflater;

    @Override
    public boolean isSectionHeader(int position) {
        // GOWHERE items are pinned as section headers; day/night and fee rows scroll beneath them.
        return getItem(position).dataType == ListItemDataType.GOWHERE ? true : false;
    }

    @Override
    public int getViewTypeCount() {
        // Reports one view type per ListItemDataType constant, which keeps the three taxi layouts
        // in separate recycling pools.
        return ListItemDataType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        TaxiListBuilder builder = getItem(position);
        return builder.dataType.ordinal();
    }

    public TaxiListAdapter(final Context context, final List<TaxiListBuilder> objects) {
        super(context, 0, objects);
        // The inflater is fetched once here and reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        TaxiListBuilder builder = getItem(position);
        View convertCopy = null;
        switch (builder.dataType) {
            default:
                // ITEMDATA, used by the bus list, has no case here and throws, as does any other
                // unlisted type.
                throw new IllegalStateException("Sorry,this data type is not defined!!!");
            case GOWHERE:
                convertCopy = getGoWhereView(builder, convertView);
                break;
            case TAXIDAYNIGHT:
                convertCopy = getDayNightView(builder, convertView);
                break;
            case TAXIITEM:
                convertCopy = getFeeItemView(builder, convertView);
                break;
        }
        return convertCopy;
    }

    private View getGoWhereView(final TaxiListBuilder builder, View convertCopy) {
        if (convertCopy == null) {
            convertCopy = inflater.inflate(R.layout.destination_item_gowhere, null);
            TaxViewHolder holder = new TaxViewHolder();
            holder.titleView =
                    (TextView) convertCopy.findViewById(R.id.destination_item_gowhere_title);
            convertCopy.setTag(holder);
        }
        TaxViewHolder holder = (TaxViewHolder) convertCopy.getTag();
        // The header ignores builder.title and always shows the same fixed text.
        holder.titleView.setText("费用参考");
        return convertCopy;
    }

    private View getFeeItemView(final TaxiListBuilder builder, View convertCopy) {
        if (convertCopy == null) {
            convertCopy = inflater.inflate(R.layout.destination_listview_item_taxi, null);
            TaxViewHolder holder = new TaxViewHolder();
            holder.nameView = (TextView) convertCopy.findViewById(R.id.destination_fee_name);
            holder.valueView = (TextView) convertCopy.findViewById(R.id.destination_fee_kilo);
            holder.priceView = (TextView) convertCopy.findViewById(R.id.destination_fee_price);
            convertCopy.setTag(holder);
        }
        // Name, distance text and price are set straight from the builder with no empty check, so
        // empty values leave blank fields rather than hidden ones.
        TaxViewHolder holder = (TaxViewHolder) convertCopy.getTag();
        holder.nameView.setText(builder.feeName);
        holder.valueView.setText(builder.feeKilo);
        holder.priceView.setText(builder.feePrice);
        return convertCopy;
    }

    private View getDayNightView(final TaxiListBuilder builder, final View convertCopy) {
        View convertView = convertCopy;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.destination_listview_item_taxiextra, null);
            TaxViewHolder holder = new TaxViewHolder();
            holder.dayNightView =
                    (TextView) convertView.findViewById(R.id.destination_txt_day_night);
            convertView.setTag(holder);
        }
        TaxViewHolder holder = (TaxViewHolder) convertView.getTag();
        // The note is hidden when its text is empty, so it takes no space; the text is still set,
        // which clears a recycled row's old note.
        holder.dayNightView.setVisibility(
                StringUtil.isEmpty(builder.dayNightText) ? View.GONE : View.VISIBLE);
        holder.dayNightView.setText(builder.dayNightText);
        return convertView;
    }



}
