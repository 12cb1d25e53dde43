package ctrip.android.view.train;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.view.R;
import ctrip.android.view.order.MyCtripOrderListActivity;
import ctrip.android.view.train.fragment.TrainInquireFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.sender.myctrip.orderInfo.TrainOrderListSender;
import ctrip.sender.train.TrainInquireSender;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderListCacheBean;
import ctrip.viewcache.train.TrainInquireCacheBean;

import java.util.HashMap;

/**
 * 火车票查询页，由首页、行程和外部链接 ctrip://trainSearch/ 打开，承载 TrainInquireFragment
 */
public class TrainInquireActivity extends CtripBaseActivityV2 {

    private TrainInquireFragment fragment;
    private TrainInquireCacheBean inquireCacheBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            //从外部调起的页面,标注app本身没有恢复activity
            CtripBaseApplication.getInstance().isPaused = true;
        }
        super.onCreate(savedInstanceState);
        // Android calls onNewIntent only for later intents, so the launching intent is passed here
        // by hand to parse its link.
        onNewIntent(getIntent());
        setContentView(R.layout.train_inquire_activity);
        Bundle bundle = new Bundle();
        // View data already given to the page replaces a bean built from a link.
        if (mViewData != null && mViewData instanceof TrainInquireCacheBean) {
            inquireCacheBean = (TrainInquireCacheBean) mViewData;
        }
        if (inquireCacheBean != null) {
            CtripPageExchangeModel exChangeModel = new CtripPageExchangeModel();
            exChangeModel.setViewData(inquireCacheBean);
            bundle.putParcelable("CtripBaseExchangeModel", exChangeModel);
        }
        // On recreation the fragment manager restores the fragment, so none is added and this
        // field stays null.
        if (savedInstanceState == null) {
            fragment = TrainInquireFragment.newInstance(bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.train_inquire_container, fragment, fragment.getTagName()).commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            // Only the trainSearch host of the ctrip scheme is handled; any other data is ignored.
            if ("ctrip".equals(uri.getScheme()) && "trainSearch".equals(uri.getHost())) {
                CtripBaseApplication.getInstance().isPaused = true;
                inquireCacheBean = new TrainInquireCacheBean();
                TrainInquireSender.getInstance().sendGetTrainInquireByUrl(inquireCacheBean, parseUrlParams(uri));
                // Stored so that later getIntent calls return this link.
                setIntent(intent);
            }
        }
        super.onNewIntent(intent);
    }

    /**
     * 菜单“订单”（4103）：打开火车票订单列表（订单类型5），列表页先打开，等待第一页订单
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 4103) {
            TrainOrderListCacheBean orderListCacheBean = new TrainOrderListCacheBean();
            MyCtripOrderListActivity.open(this, 5, TrainOrderListSender.getInstance().sendGetTrainOrderByOrderStatus(orderListCacheBean, 0),
                    orderListCacheBean);
            return true;
        }
        // Any other menu item goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * ctrip://trainSearch/originatingCity=A&destinationCity=B 的路径参数；出发、到达站也可写作 departStationID、arriveStationID
     */
    private HashMap<String, String> parseUrlParams(Uri uri) {
        HashMap<String, String> params = new HashMap<String, String>();
        String path = uri.getPath();
        if (path != null) {
            path = path.startsWith("/") ? path.substring(1) : path;
            for (String pair : path.split("&")) {
                int index = pair.indexOf('=');
                // index > 0 drops pairs without '=' and pairs with an empty name. Only the first
                // '=' splits, so a=b=c gives name a with value b=c. A repeated name keeps its last
                // value.
                if (index > 0) {
                    params.put(pair.substring(0, index), pair.substring(index + 1));
                }
            }
        }
        // An explicit departStationID wins over originatingCity, and the arrival station below
        // follows the same rule.
        if (!params.containsKey("departStationID") && params.containsKey("originatingCity")) {
            params.put("departStationID", params.get("originatingCity"));
        }
        if (!params.containsKey("arriveStationID") && params.containsKey("destinationCity")) {
            params.put("arriveStationID", params.get("destinationCity"));
        }
        return params;
    }
}
