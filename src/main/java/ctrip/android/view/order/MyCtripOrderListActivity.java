/*
 * Has two entry points. onCreate puts the list fragment on screen. The static open sends the
 * first-page request through BusinessDialogHelper, with this activity's registry id set as the
 * exchange model's footer and the order type in its extras.
 */
package ctrip.android.view.order;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.order.fragment.MyCtripOrderListFragment;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.cache.CacheBean;
import ctrip.sender.SenderResultModel;

/**
 * Hosts the native order list; the intent's extras are handed to the fragment as its arguments.
 */
public class MyCtripOrderListActivity extends CtripBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // one that exists, and adding again would stack a second list.
        if (savedInstanceState == null) {
            // An intent without extras still gets an empty bundle, so the fragment always receives
            // arguments.
            Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            MyCtripOrderListFragment fragment = MyCtripOrderListFragment.newInstance(bundle);
            FragmentUtil.initFragment(getSupportFragmentManager(), fragment, "MyCtripOrderListFragment", android.R.id.content);
        }
    }

    /**
     * Opens the list of one order type (the "orders" menu item, 4103, of a product's screen): the list
     * opens first and waits for the first page that the sender asks for.
     */
    public static void open(FragmentActivity host, int orderListType, SenderResultModel firstPage, CacheBean orderListCacheBean) {
        Bundle extras = new Bundle();
        // The type goes under the same key the list reads, for example 5 for a train list.
        extras.putInt("order_list_type_key", orderListType);
        CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(firstPage)
                .setFooter(ActivityRegistry.getInstance().getActivityId(MyCtripOrderListActivity.class))
                .setFlagC(true).setFlagG(true).setCacheBean(orderListCacheBean).setExtras(extras).build();
        BusinessDialogHelper.sendBusiness(exchangeModel, null, host);
    }
}
