/*
 * Hosts three tab fragments in one container and gives them shared helpers: inflateList builds a
 * tab's list view, loadTab runs a tab's request before showing it, and openHotelDetail takes a
 * tapped hotel to HotelDetailActivity. Every tab switch builds a new fragment and hands it to
 * FragmentUtil.initFragment, tagged with its class's simple name. cacheBean is public and holds
 * the page state. openHotelDetail writes the selected hotel into it before the detail request is
 * built.
 */
package ctrip.android.view.hotel.inland;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.R;
import ctrip.android.view.hotel.inland.fragment.HotelMyHotelBrowseListFragment;
import ctrip.android.view.hotel.inland.fragment.HotelMyHotelFavoriteListFragment;
import ctrip.android.view.hotel.inland.fragment.HotelMyHotelWaitCommentFragment;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.ViewModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.MyHotelSender;
import ctrip.viewcache.PageTagConstant;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.MyHotelCacheBean;

/**
 * "My hotels", opened from the hotel search page with the page's MyHotelCacheBean (which carries
 * the count of stays waiting for a comment): favourite hotels, hotels browsed on this phone and
 * orders waiting for a comment, one tab each. It opens on the comments when some are waiting.
 */
public class HotelMyHotelActivity extends CtripBaseActivityV2 implements View.OnClickListener {

    public MyHotelCacheBean cacheBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PageCode = "hotel_myhotel_list";
        super.onCreate(savedInstanceState);
        // Opened without a MyHotelCacheBean, the page runs on a fresh one instead of failing on a
        // null bean.
        cacheBean = mViewData instanceof MyHotelCacheBean ? (MyHotelCacheBean) mViewData : new MyHotelCacheBean();
        setContentView(R.layout.hotel_myhotel_activity);
        findViewById(R.id.hotel_myhotel_tab_favorite).setOnClickListener(this);
        findViewById(R.id.hotel_myhotel_tab_browse).setOnClickListener(this);
        findViewById(R.id.hotel_myhotel_tab_comment).setOnClickListener(this);
        // Only on a fresh start: after recreation the fragment manager restores the shown tab
        // itself, and adding one here would stack a second. For example, commentTotal 3 opens the
        // wait-comment tab, and 0 opens favourites.
        if (savedInstanceState == null) {
            showTab(cacheBean.commentTotal > 0 ? new HotelMyHotelWaitCommentFragment() : new HotelMyHotelFavoriteListFragment());
        }
    }

    @Override
    public void onClick(View view) {
        // Each tap builds a new fragment, even for the tab already shown, and passes it to
        // showTab.
        int id = view.getId();
        if (id == R.id.hotel_myhotel_tab_favorite) {
            showTab(new HotelMyHotelFavoriteListFragment());
        } else if (id == R.id.hotel_myhotel_tab_browse) {
            showTab(new HotelMyHotelBrowseListFragment());
        } else if (id == R.id.hotel_myhotel_tab_comment) {
            showTab(new HotelMyHotelWaitCommentFragment());
        }
    }

    private void showTab(Fragment tab) {
        FragmentUtil.initFragment(getSupportFragmentManager(), tab, tab.getClass().getSimpleName(), R.id.hotel_myhotel_container);
    }

    /** Inflates a tab's layout and sets up its list: the rows, and what a tap on one does. */
    public static View inflateList(LayoutInflater inflater, ViewGroup container, int layoutId, ListAdapter adapter,
            AdapterView.OnItemClickListener listener) {
        // The layout must contain a ListView with id hotel_myhotel_list. Inflating with
        // attachToRoot false returns the view unattached, so the fragment can hand it to the
        // framework.
        View view = inflater.inflate(layoutId, container, false);
        ListView listView = (ListView) view.findViewById(R.id.hotel_myhotel_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
        return view;
    }

    /**
     * Sends a tab's request and shows the tab's list when the answer is in. A tab the sender
     * answers from what it holds (nothing to send) shows at once.
     */
    public void loadTab(Fragment tab, SenderResultModel resultModel, final Runnable show) {
        // Sends only when the sender may send and has something unsynced. If either flag is false,
        // the data is already at hand and show runs on the spot. Otherwise show runs only from
        // bussinessSuccess, so a failed request never shows the tab from here.
        if (!resultModel.isCanSender() || !resultModel.isUnSync()) {
            show.run();
            return;
        }
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultModel).setShowProcess(true).setShowError(true);
        builder.addActivityEntry(new ActivityEntry() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                show.run();
            }
        });
        BusinessDialogHelper.sendBusiness(builder.build(), tab, this);
    }

    /** Opens the detail of a favourite or browsed hotel; the cache bean hands the hotel on. */
    public void openHotelDetail(Fragment tab, ViewModel selected) {
        // Order matters: selectViewModel is written and the detail bean is saved under
        // goToHotelDetailFromMyHotel before sendGetInlandHotelDetail is called, which is given
        // only the detail bean.
        cacheBean.selectViewModel = selected;
        HotelDetailCacheBean detailCacheBean = new HotelDetailCacheBean();
        cacheBean.saveViewData(PageTagConstant.goToHotelDetailFromMyHotel, detailCacheBean);
        SenderResultModel resultModel = MyHotelSender.getInstance().sendGetInlandHotelDetail(detailCacheBean);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultModel);
        builder.setJumpActivity(ActivityRegistry.getInstance().getEntry(HotelDetailActivity.class)).setShowProgress(true).setCacheBean(detailCacheBean);
        BusinessDialogHelper.startActivityWithSender(builder.create(), tab, this);
    }
}
