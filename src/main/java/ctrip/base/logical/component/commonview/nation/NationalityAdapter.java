/*
 * Adapts the flat nation list to list rows and reuses inflated rows through NationViewHolder.
 * Header rows (nationID -1) are drawn as section titles that cannot be clicked. Nation rows get a
 * divider that depends on their neighbours, and a check mark when their name matches the owning
 * view's selectedName.
 */
package ctrip.base.logical.component.commonview.nation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.business.other.model.OtherNationDataSynchronizeModel;

import java.util.ArrayList;

class NationalityAdapter extends BaseAdapter {

    private ArrayList<OtherNationDataSynchronizeModel> nations;

    final NationalityView owner;

    /**
     * The list is kept by reference; the owner passes the same list it uses to resolve clicks, so
     * positions match.
     */
    public NationalityAdapter(NationalityView owner, ArrayList nations) {
        super();
        this.owner = owner;
        this.nations = nations;
    }

    @Override
    public int getCount() {
        return nations.size();
    }

    @Override
    public Object getItem(int position) {
        return nations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NationViewHolder holder;
        // Only a newly inflated row needs its child views looked up; a recycled row carries its
        // holder in the tag.
        if (convertView == null) {
            convertView = owner.inflater.inflate(
                    R.layout.city_select_item, null);
            holder = new NationViewHolder(this);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.city_info);
            holder.checkView = (ImageView) convertView
                    .findViewById(R.id.selected_item);
            holder.dividerView = (ImageView) convertView.findViewById(R.id.splite_line);
            convertView.setTag(holder);
        } else {
            holder = (NationViewHolder) convertView.getTag();
        }
        // Every visible property is set in both branches because a recycled row may have been
        // either kind before.
        if (-1 == nations.get(position).nationID) {
            holder.nameView.setTextAppearance(owner.activity, R.style.text_16_white);
            holder.nameView.setText(nations.get(position).nationName);
            holder.nameView.setHeight(owner.headerHeight);
            holder.checkView.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.GONE);
            convertView.setBackgroundResource(R.drawable.bg_ctiytitle);

        } else {
            holder.nameView.setTextAppearance(owner.activity, R.style.text_16_black);
            holder.nameView.setHeight(owner.itemHeight);
            convertView.setBackgroundResource(R.drawable.list_color_bg_state);

            // -1 also stands for no neighbour, so the first and last rows are treated as if a
            // header were beside them.
            int prevIndex = -1;
            int nextIndex = -1;

            if (position > 0) {

                prevIndex = nations.get(position - 1).nationID;
            }
            if (position < getCount() - 1) {

                nextIndex = nations.get(position + 1).nationID;
            }
            // The divider shows only when the previous row is a nation: for [A header, a1, a2], a1
            // gets none and a2 gets one. Every branch sets no_angle_shape, replacing the
            // background set above.
            if ((prevIndex == -1) && (nextIndex == -1)) {
                holder.dividerView.setVisibility(View.GONE);
                convertView.setBackgroundResource(R.drawable.no_angle_shape);
            } else if (prevIndex == -1) {
                holder.dividerView.setVisibility(View.GONE);
                convertView.setBackgroundResource(R.drawable.no_angle_shape);
            } else if (nextIndex == -1) {
                holder.dividerView.setVisibility(View.VISIBLE);
                convertView.setBackgroundResource(R.drawable.no_angle_shape);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
                convertView.setBackgroundResource(R.drawable.no_angle_shape);
            }
            // Drawing the matching row also stores it as the owner's selectedNation; an empty
            // selectedName leaves every row unchecked.
            if (null != owner.selectedName
                    && !"".equals(owner.selectedName)
                    && owner.selectedName.equals(nations.get(position).nationName)) {
                holder.checkView.setVisibility(View.VISIBLE);
                owner.selectedNation = nations.get(position);
            } else {
                holder.checkView.setVisibility(View.INVISIBLE);
            }
            holder.nameView.setText(nations.get(position).nationName);
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows are disabled so the list does not report clicks on them.
        if (-1 == nations.get(position).nationID) {
            return false;
        } else
            return true;
    }
}
