/*
 * Binds airport choice rows whose data, row heights and current selection all live in the
 * ListChoiceForAirportStrategy passed in, so the adapter keeps no list of its own. Each row is
 * either a group label, marked by itemID -1, or a selectable airport. bindView styles the recycled
 * holder for whichever kind of row the position holds, and isItemEnabled uses the same marker so
 * label rows cannot be chosen.
 */
package ctrip.base.logical.component.commonview.listchoice;

import android.graphics.Color;
import android.view.View;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.BasicLocationDataModel;

class AirportChoiceAdapter extends ListChoiceAdapter<BasicLocationDataModel> {
    final ListChoiceForAirportStrategy strategy;

    AirportChoiceAdapter(ListChoiceForAirportStrategy strategy) {
        super();
        this.strategy = strategy;
    }

    @Override
    public void bindView(ListChoiceViewHolder holder, int position, View view) {
        View divider = holder.divider;
        // An itemID of -1 marks a group label row rather than a selectable airport
        if((this.strategy.displayItems.get(position) != null) && -1 == this.strategy.displayItems.get(position).itemID) {
            // Holders are recycled between label and airport rows, so each branch resets the text
            // style, height, check mark and divider itself.
            holder.nameText.setTextAppearance(CtripBaseApplication.getInstance(), R.style.text_16_666666);
            holder.nameText.setText(this.strategy.displayItems.get(position).itemName);
            holder.nameText.setHeight(this.strategy.headerHeight);
            // Label rows never show a check mark or divider.
            holder.checkIcon.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            view.setBackgroundResource(R.drawable.bg_citylist_label);
        }
        else {
            holder.nameText.setTextAppearance(view.getContext(), R.style.text_20_333333);
            holder.nameText.setShadowLayer(0f, 0.5f, 0.5f, Color.parseColor("#ff000000"));
            holder.nameText.setHeight(this.strategy.itemHeight);
            view.setBackgroundResource(R.drawable.list_light_gray_bg_state);
            // A missing neighbour at the first or last row counts as -1, the same as a label row.
            int prevItemID = -1;
            if(position > 0) {
                prevItemID = this.strategy.displayItems.get(position - 1).itemID;
            }

            int nextItemID = -1;
            if(position < this.getCount() - 1) {
                nextItemID = this.strategy.displayItems.get(position + 1).itemID;
            }

            // The divider ends up shown exactly when the previous row is an airport: for rows
            // label, A, B, label, C it is hidden on A and C and shown on B.
            if(prevItemID == -1 && nextItemID == -1) {
                divider.setVisibility(View.GONE);
            }
            else if(prevItemID == -1) {
                divider.setVisibility(View.GONE);
            }
            else if(nextItemID == -1) {
                divider.setVisibility(View.VISIBLE);
            }
            else {
                divider.setVisibility(View.VISIBLE);
            }

            holder.nameText.setText(this.strategy.displayItems.get(position).itemName);
            // A row is checked only when both itemID and itemCode match the strategy's
            // selectedModel, so two entries sharing an ID but differing in code are told apart.
            if(this.strategy.selectedModel != null && (this.strategy.displayItems.get(position) != null) && this.strategy.displayItems.get(position).itemID == this.strategy.selectedModel.itemID && this.strategy.displayItems.get(position).itemCode.equals(this.strategy.selectedModel.itemCode)) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            }
            else {
                holder.checkIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean isItemEnabled(int position) {
        // Null entries and label rows report disabled, so the list ignores taps on them.
        return this.strategy.displayItems.get(position) == null ? false : this.strategy.displayItems.get(position).itemID != -1;
    }
}
