/*
 * Lists the member's stays that still wait for a comment, taken from the list held in the
 * activity's shared cache bean. onCreate takes the bean and its commentList from
 * HotelMyHotelActivity, and onCreateView builds the adapter on that list. onViewCreated asks the
 * activity to load the comment tab; when loading ends, the callback rebinds the adapter to the
 * bean's current commentList and refreshes it. The static helpers let code that holds only the
 * fragment read its strings and open the comment form for an order.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.util.TextSpanBuilder;
import ctrip.android.view.hotel.inland.HotelMyHotelActivity;
import ctrip.android.view.hotel.inland.HotelOrderCommentActivity;
import ctrip.sender.hotel.MyHotelSender;
import ctrip.sender.hotel.MyHotelSender.MyHotelTabEnum;
import ctrip.viewcache.PageTagConstant;
import ctrip.viewcache.hotel.MyHotelCacheBean;
import ctrip.viewcache.myctrip.HotelCommentsSubmitCacheBean;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.HotelOrderListViewModel;

import java.util.List;

/**
 * The "my hotels" tab of the member's stays that wait for a comment; a tapped order opens the
 * comment form for it.
 */
public class HotelMyHotelWaitCommentFragment extends CtripServiceFragment {

    /**
     * The host activity, kept for the adapter and for the price text builder.
     */
    Context context;
    TextSpanBuilder priceBuilder;
    List orderList;
    MyHotelCacheBean cacheBean;
    private WaitCommentAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        priceBuilder = new TextSpanBuilder(context);
        cacheBean = ((HotelMyHotelActivity) getActivity()).cacheBean;
        // Only the first reference: the load callback replaces it, because the bean may hold a new
        // list after the answer.
        orderList = cacheBean.commentList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new WaitCommentAdapter(this, context, orderList);
        // Uses the shared list layout; WaitCommentItemClickListener is given this page so it can
        // handle taps.
        return HotelMyHotelActivity.inflateList(inflater, container, R.layout.hotel_myhotel_list_fragment, adapter, new WaitCommentItemClickListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((HotelMyHotelActivity) getActivity()).loadTab(this, MyHotelSender.getInstance().sendGetMyHotelData(cacheBean, MyHotelTabEnum.commentHotelType), new Runnable() {
            @Override
            public void run() {
                // The field and the adapter both take the bean's list again, because the request
                // may have put a new list object into the bean.
                orderList = cacheBean.commentList;
                adapter.setOrders(cacheBean.commentList);
                adapter.refresh();
            }
        });
    }

    /**
     * Static, so callers that hold only the fragment can read a resource string; like getString,
     * it needs the fragment to be attached.
     */
    static String stringOf(HotelMyHotelWaitCommentFragment fragment, int resId) {
        return fragment.getString(resId);
    }

    /** Opens the comment form for the order; the cache bean hands its hotel and order on. */
    static void openCommentForm(HotelMyHotelWaitCommentFragment fragment, HotelOrderListViewModel order) {
        // Set first: saveViewData hands the selected order on to the new comment bean, so the
        // order must already be in place.
        fragment.cacheBean.selectViewModel = order;
        HotelCommentsSubmitCacheBean commentCacheBean = new HotelCommentsSubmitCacheBean();
        fragment.cacheBean.saveViewData(PageTagConstant.goToHotelCommentFromMyHotel, commentCacheBean);
        // The comment form opens with the filled bean, and this fragment is passed as the origin
        // of the move.
        BusinessDialogHelper.goToActivity(HotelOrderCommentActivity.class, commentCacheBean, null, fragment, fragment.getActivity());
    }
}
