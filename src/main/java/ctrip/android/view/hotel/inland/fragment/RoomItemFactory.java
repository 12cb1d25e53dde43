/*
 * Builds and binds room rows for the price comparison list. createView inflates the row layout
 * only when no view is supplied. It then creates a RoomViewHolder, looks up every child view and
 * stores the holder as the view's tag. bindView reads that tag back, sets the highlight state, and
 * hands the filling of the row to three methods of the owning fragment. Every position reports the
 * same view type, so any row's view may be reused for any other row.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ctrip.android.view.hotel.inland.list2.ItemFactory;
import ctrip.base.logical.component.widget.CtripSelfImageView;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.viewcache.hotel.viewmodel.HotelRoomInfoViewModel;

class RoomItemFactory implements ItemFactory<RoomItemData> {
    final HotelComparePriceFragment owner;

    RoomItemFactory(HotelComparePriceFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public View createView(int viewType, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(owner.getActivity()).inflate(2130903811, null);
        }

        // A new holder is built even for a recycled view, so every child lookup repeats on each
        // createView call.
        RoomViewHolder viewHolder = new RoomViewHolder(owner);
        viewHolder.highlightView = convertView.findViewById(2131364217);
        viewHolder.imageView = (CtripSelfImageView) convertView.findViewById(2131364269);
        viewHolder.nameView = (TextView) convertView.findViewById(2131365906);
        viewHolder.addressView = (TextView) convertView.findViewById(2131365908);
        viewHolder.locationView = (TextView) convertView.findViewById(2131364271);
        viewHolder.distanceView = (TextView) convertView.findViewById(2131365909);
        viewHolder.areaView = (TextView) convertView.findViewById(2131365911);
        viewHolder.tagView = (CtripTextView) convertView.findViewById(2131365912);
        viewHolder.promotionView = (TextView) convertView.findViewById(2131365913);
        viewHolder.bookButton = (Button) convertView.findViewById(2131364272);
        viewHolder.priceView = (TextView) convertView.findViewById(2131365914);
        viewHolder.oldPriceView = (TextView) convertView.findViewById(2131364274);
        viewHolder.discountView = (TextView) convertView.findViewById(2131365915);
        viewHolder.couponView = (TextView) convertView.findViewById(2131365917);
        viewHolder.refundView = (TextView) convertView.findViewById(2131365918);
        viewHolder.breakfastView = (TextView) convertView.findViewById(2131365919);
        viewHolder.cancelPolicyView = (TextView) convertView.findViewById(2131365920);
        viewHolder.payView = (TextView) convertView.findViewById(2131365921);
        viewHolder.arrowView = (TextView) convertView.findViewById(2131364276);
        viewHolder.bottomView = (TextView) convertView.findViewById(2131365922);
        viewHolder.dividerView = convertView.findViewById(2131365910);
        viewHolder.lineView = convertView.findViewById(2131365907);
        viewHolder.viewType = viewType;
        // 4 is View.INVISIBLE, so the highlight starts hidden but keeps its space until bindView
        // shows it for highlighted items.
        viewHolder.highlightView.setVisibility(4);
        convertView.setTag(viewHolder);
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // A class's hash code stays constant while the app runs, so this returns the same value
        // for every position.
        return HotelRoomInfoViewModel.class.hashCode();
    }

    @Override
    public void bindView(View view, RoomItemData item) {
        RoomViewHolder viewHolder = (RoomViewHolder) view.getTag();
        // A view without a RoomViewHolder tag is left unbound.
        if (viewHolder != null) {
            if (item.highlighted) {
                // Highlighted rows get zero top padding while the left, right and bottom padding
                // are kept; 0 below is View.VISIBLE.
                view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
                viewHolder.highlightView.setVisibility(0);
            } else {
                viewHolder.highlightView.setVisibility(4);
            }

            // Binding is delegated to the fragment, which holds the data and handlers; each call
            // receives this holder and item.roomInfo.
            HotelComparePriceFragment.access$4400(owner, viewHolder, item.roomInfo);
            owner.bindPriceInfo(viewHolder, item.roomInfo);
            owner.bindRoomActions(view, viewHolder, item.roomInfo);
        }
    }

    @Override
    public void onDataChanged(View view, RoomItemData oldItem, RoomItemData newItem) {}
}
