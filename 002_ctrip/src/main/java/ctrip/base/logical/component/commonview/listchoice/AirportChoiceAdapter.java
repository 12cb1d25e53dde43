package ctrip.base.logical.component.commonview.listchoice;

import android.graphics.Color;
import android.view.View;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.BasicLocationDataModel;

/**
 * Binds airport rows for the airport list strategy; rows with itemID -1 are group labels and all
 * others are selectable airports.
 */
class AirportChoiceAdapter extends ScheduleCardTypeListener<BasicLocationDataModel> {
    final ListChoiceForAirportStrategy strategy;

    AirportChoiceAdapter(ListChoiceForAirportStrategy strategy) {
        super();
        this.strategy = strategy;
    }

    /**
     * Each branch sets every style, height and visibility it uses because recycled views keep the
     * previous row's state.
     */
    @Override
    protected void bindView(ListChoiceViewHolder holder, int position, View view) {
        View divider = holder.divider;
        // An itemID of -1 marks a group label row rather than a selectable airport
        if((this.strategy.dataList.get(position) != null) && -1 == this.strategy.dataList.get(position).itemID) {
            holder.titleText.setTextAppearance(CtripBaseApplication.getInstance(), R.style.text_16_666666);
            holder.titleText.setText(this.strategy.dataList.get(position).itemName);
            holder.titleText.setHeight(this.strategy.labelHeight);
            // 8 is View.GONE; label rows never show a check mark or divider.
            holder.checkIcon.setVisibility(8);
            divider.setVisibility(8);
            view.setBackgroundResource(R.drawable.bg_citylist_label);
        }
        else {
            holder.titleText.setTextAppearance(view.getContext(), R.style.text_20_333333);
            holder.titleText.setShadowLayer(0f, 0.5f, 0.5f, Color.parseColor("#ff000000"));
            holder.titleText.setHeight(this.strategy.itemHeight);
            view.setBackgroundResource(R.drawable.list_light_gray_bg_state);
            // A missing neighbour counts as -1, so the first and last rows behave as if next to a
            // label.
            int prevItemID = -1;
            if(position > 0) {
                prevItemID = this.strategy.dataList.get(position - 1).itemID;
            }

            int nextItemID = -1;
            if(position < this.getCount() - 1) {
                nextItemID = this.strategy.dataList.get(position + 1).itemID;
            }

            // The divider is hidden when the row above is a label or there is none, and shown
            // otherwise; the next row's ID does not change the outcome.
            if(prevItemID == -1 && nextItemID == -1) {
                divider.setVisibility(8);
            }
            else if(prevItemID == -1) {
                divider.setVisibility(8);
            }
            else if(nextItemID == -1) {
                divider.setVisibility(0);
            }
            else {
                divider.setVisibility(0);
            }

            holder.titleText.setText(this.strategy.dataList.get(position).itemName);
            // A row is checked only when both itemID and itemCode match the selected item.
            if(this.strategy.selectedItem != null && (this.strategy.dataList.get(position) != null) && this.strategy.dataList.get(position).itemID == ((BasicLocationDataModel) this.strategy.selectedItem).itemID && this.strategy.dataList.get(position).itemCode.equals(((BasicLocationDataModel) this.strategy.selectedItem).itemCode)) {
                holder.checkIcon.setVisibility(0);
            }
            else {
                holder.checkIcon.setVisibility(8);
            }
        }
    }

    /**
     * Null rows and label rows (itemID -1) cannot be selected.
     */
    @Override
    protected boolean isSelectable(int position) {
        return this.strategy.dataList.get(position) == null ? false : this.strategy.dataList.get(position).itemID != -1;
    }
}
