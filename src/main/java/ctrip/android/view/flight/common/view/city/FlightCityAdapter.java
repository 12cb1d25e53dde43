/*
 * Fills a flight city list from the listData, hotItems, historyItems, currentModel and
 * currentIndexes of the FlightCityView it is built with. The adapter only reads those fields. The
 * cityModel.cityID of each row picks its shape in getView: -3 becomes a three-column grid of hot
 * cities, -2 one three-column row of history cities, -1 a section title, and any other ID a plain
 * city row. Taps on grid or history cells are logged and passed to the view's actionListener as
 * the tapped CityModelForCityList.
 */
package ctrip.android.view.flight.common.view.city;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.DensityUtil;

class FlightCityAdapter extends BaseAdapter {
    final FlightCityView cityView;

    FlightCityAdapter(FlightCityView flightCityView) {
        this.cityView = flightCityView;
    }

    /**
     * The listener reads the view's tag at click time, so it always acts on the model last bound
     * to that cell. Each binding in getView replaces the listener with a new one.
     */
    private void setItemClick(TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cells whose tag is not a list model are ignored. The trace entry is written only
                // when the model carries a CityModel, and forwarding is skipped when no
                // actionListener is set.
                if (view.getTag() instanceof CityModelForCityList) {
                    CityModelForCityList item = (CityModelForCityList) view.getTag();
                    CtripActionLogUtil.logCode("c_item");
                    CityModel cityModel = item.cityModel;
                    if (cityModel != null) {
                        CtripActionLogUtil.logTrace("o_widget_city_selected", "city: " + cityModel.cityName);
                    }
                    if (cityView.actionListener != null) {
                        cityView.actionListener.onCitySelected(item);
                    }
                }
            }
        });
    }

    /**
     * The name and divider IDs are also looked up in the title layout inside getView, so both
     * layouts must keep those IDs.
     */
    private void bindHolderViews(CityViewHolder cityViewHolder, View itemView) {
        cityViewHolder.nameText = (TextView) itemView.findViewById(2131362454);
        cityViewHolder.checkIcon = (ImageView) itemView.findViewById(2131362458);
        cityViewHolder.divider = itemView.findViewById(2131362457);
    }

    @Override
    public int getCount() {
        if (this.cityView.listData != null) {
            return this.cityView.listData.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // An empty or null list yields null for any position. On a non-empty list, an out-of-range
        // position is passed straight to List.get.
        if (this.cityView.listData == null || this.cityView.listData.isEmpty()) {
            return null;
        }
        return this.cityView.listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public boolean isEnabled(int position) {
        boolean result = true;
        // A row with a null cityModel is disabled as well, so the only rows that can be tapped as
        // a whole are plain city rows with IDs other than -1, -2 and -3.
        CityModel data = this.cityView.listData.get(position).cityModel;
        if (data != null) {
            // title, history and hot rows are not selectable
            if (-1 == data.cityID || -2 == data.cityID || -3 == data.cityID) {
                result = false;
            }
            return result;
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View convertView2;
        CityViewHolder holder;
        // Fresh rows get a holder stored as the view tag. A recycled view gives back whatever tag
        // it carries, which is null for grid, history and title views because none of them set
        // one.
        if (convertView == null) {
            convertView2 = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(2130903217, (ViewGroup) null);
            holder = new CityViewHolder(this);
            bindHolderViews(holder, convertView2);
            convertView2.setTag(holder);
        } else {
            CityViewHolder holder2 = (CityViewHolder) convertView.getTag();
            convertView2 = convertView;
            holder = holder2;
        }
        CityModelForCityList model = this.cityView.listData.get(position);
        // Grid, history and title rows build a new view on every call and ignore the holder and
        // convertView.
        if (-3 == model.cityModel.cityID) {
            // This is a ceiling division by three. For example, 7 hot items give 7 % 3 = 1, so 7 /
            // 3 + 1 = 3 rows, and 6 items give exactly 2.
            int lineCount = this.cityView.hotItems.size() % 3 == 0 ? this.cityView.hotItems.size() / 3 : (this.cityView.hotItems.size() / 3) + 1;
            LinearLayout llTable = new LinearLayout(this.cityView.getContext());
            llTable.setOrientation(LinearLayout.VERTICAL);
            convertView2 = llTable;
            for (int rowIndex = 0; rowIndex < lineCount; rowIndex++) {
                View row = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(2130903218, (ViewGroup) null);
                // Only the last row gets bottom padding, so the grid has a 10dp margin at its
                // bottom edge and no extra gap between rows.
                row.setPadding(DensityUtil.dipToPixel(10.0f), DensityUtil.dipToPixel(10.0f), DensityUtil.dipToPixel(40.0f), rowIndex == lineCount + -1 ? DensityUtil.dipToPixel(10.0f) : 0);
                for (int columnIndex = 0; columnIndex < 3; columnIndex++) {
                    // The three cells are found by adding the column to one base ID, so the row
                    // layout must keep their IDs consecutive. With 7 items, row 2 shows index 6
                    // and hides columns 1 and 2.
                    TextView tvHot = (TextView) row.findViewById(2131362736 + columnIndex);
                    int index = (rowIndex * 3) + columnIndex;
                    if (index < this.cityView.hotItems.size()) {
                        tvHot.setVisibility(View.VISIBLE);
                        tvHot.setText(this.cityView.hotItems.get(index).cityModel.cityName);
                        tvHot.setTag(this.cityView.hotItems.get(index));
                        setItemClick(tvHot);
                        // A cell is marked selected only when its cityID matches the cityID of
                        // currentModel. A missing currentModel or cityModel leaves every cell
                        // unselected.
                        if (this.cityView.currentModel == null || this.cityView.currentModel.cityModel == null || this.cityView.currentModel.cityModel.cityID != this.cityView.hotItems.get(index).cityModel.cityID) {
                            tvHot.setSelected(false);
                        } else {
                            tvHot.setSelected(true);
                        }
                    } else {
                        // INVISIBLE rather than GONE keeps the empty cell's width, so the filled
                        // cells stay aligned with the columns of full rows.
                        tvHot.setVisibility(View.INVISIBLE);
                    }
                }
                llTable.addView(row);
            }
        } else if (-2 == model.cityModel.cityID) {
            View row2 = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(2130903218, (ViewGroup) null);
            for (int columnIndex2 = 0; columnIndex2 < 3; columnIndex2++) {
                TextView tvHistory = (TextView) row2.findViewById(2131362736 + columnIndex2);
                // At most the first three history entries are shown. Any extra entries in
                // historyItems are not drawn.
                if (columnIndex2 < this.cityView.historyItems.size()) {
                    tvHistory.setVisibility(View.VISIBLE);
                    tvHistory.setText(this.cityView.historyItems.get(columnIndex2).cityModel.cityName);
                    tvHistory.setTag(this.cityView.historyItems.get(columnIndex2));
                    setItemClick(tvHistory);
                    if (this.cityView.currentModel == null || this.cityView.currentModel.cityModel == null || this.cityView.currentModel.cityModel.cityID != this.cityView.historyItems.get(columnIndex2).cityModel.cityID) {
                        tvHistory.setSelected(false);
                    } else {
                        tvHistory.setSelected(true);
                    }
                } else {
                    tvHistory.setVisibility(View.INVISIBLE);
                }
            }
            convertView2 = row2;
        } else if (-1 == model.cityModel.cityID) {
            View dividerTitle = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(2130903219, (ViewGroup) null);
            View divider = dividerTitle.findViewById(2131362457);
            TextView textView = (TextView) dividerTitle.findViewById(2131362454);
            // The title's top divider is hidden only when the title is the first row of the list.
            if (position == 0) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            textView.setText(this.cityView.listData.get(position).cityModel.cityName);
            convertView2 = dividerTitle;
        } else {
            // This catches recycled special views, whose null tag would otherwise leave no holder
            // to bind.
            if (holder == null) {
                convertView2 = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(2130903217, (ViewGroup) null);
                holder = new CityViewHolder(this);
                bindHolderViews(holder, convertView2);
                convertView2.setTag(holder);
            }
            // The text comes from the actionListener, so a listener must be set before any plain
            // city row is drawn.
            holder.nameText.setText(this.cityView.actionListener.getDisplayName(position));
            // The check icon shows for every position listed in currentIndexes. A null list hides
            // it on all rows.
            if (this.cityView.currentIndexes == null || !this.cityView.currentIndexes.contains(Integer.valueOf(position))) {
                holder.checkIcon.setVisibility(View.GONE);
            } else {
                holder.checkIcon.setVisibility(View.VISIBLE);
            }
            if (position + 1 < getCount()) {
                CityModelForCityList nextModel = this.cityView.listData.get(position + 1);
                // The row divider is hidden above a title row (cityID -1), because the title draws
                // its own divider. For example, the row just before an alphabetic title shows no
                // divider.
                if (nextModel == null || nextModel.cityModel.cityID != -1) {
                    holder.divider.setVisibility(View.VISIBLE);
                } else {
                    holder.divider.setVisibility(View.GONE);
                }
            }
        }
        return convertView2;
    }
}
