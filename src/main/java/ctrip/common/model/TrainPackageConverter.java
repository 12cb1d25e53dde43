/*
 * Wraps each package from the service in a TrainSalePackageInfoViewModel with a second argument of
 * 0. The result is always a new list, empty for a null input, and null items are skipped.
 */
package ctrip.common.model;

import ctrip.business.train.model.TrainPackageInfoTypeModel;
import ctrip.viewcache.train.viewmodels.TrainSalePackageInfoViewModel;

import java.util.ArrayList;

/**
 * 把服务端返回的火车票套餐转成页面用的套餐列表，顺序不变
 */
public class TrainPackageConverter {

    public static ArrayList<TrainSalePackageInfoViewModel> toSalePackageList(ArrayList<TrainPackageInfoTypeModel> packageInfoList) {
        ArrayList<TrainSalePackageInfoViewModel> salePackageList = new ArrayList<TrainSalePackageInfoViewModel>();
        if (packageInfoList != null) {
            for (TrainPackageInfoTypeModel packageInfo : packageInfoList) {
                if (packageInfo != null) {
                    salePackageList.add(new TrainSalePackageInfoViewModel(packageInfo, 0));
                }
            }
        }
        return salePackageList;
    }
}
