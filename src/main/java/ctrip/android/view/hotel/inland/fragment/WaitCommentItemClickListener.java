/*
 * Handles a tap on an order waiting for a comment. It logs a click code, takes that position's
 * order from the fragment's orderList, and opens its comment form through a static fragment
 * method.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.view.View;
import android.widget.AdapterView;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.HotelOrderListViewModel;

class WaitCommentItemClickListener implements AdapterView.OnItemClickListener {

    final HotelMyHotelWaitCommentFragment owner;

    WaitCommentItemClickListener(HotelMyHotelWaitCommentFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CtripActionLogUtil.logCode("c_myhotel_comment_item");
        // This assumes orderList indexes the same way as the list rows.
        HotelOrderListViewModel order = (HotelOrderListViewModel) owner.orderList.get(position);
        HotelMyHotelWaitCommentFragment.openCommentForm(owner, order);
    }
}
