/*
 * Static, stateless wrapper that hands all five arguments unchanged and in order to
 * BusinessDialogHelper.openTarget, giving callers one entry point for opening an order detail
 * page.
 */
package ctrip.android.view.train.util;

import android.support.v4.app.Fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.viewcache.train.TrainOrderDetailFor12306CacheBean;

/**
 * Opens a train order's detail page (registry id of the page) with its cache bean as view data.
 */
public class TrainOrderNavigator {

    public static void goToOrderDetail(String activityId, TrainOrderDetailFor12306CacheBean orderDetailCache,
            CtripBussinessExchangeModel exchangeModel, Fragment fragment, CtripBaseActivityV2 activity) {
        // Nothing is checked here, so null handling is left entirely to openTarget.
        BusinessDialogHelper.openTarget(activityId, orderDetailCache, exchangeModel, fragment, activity);
    }
}
