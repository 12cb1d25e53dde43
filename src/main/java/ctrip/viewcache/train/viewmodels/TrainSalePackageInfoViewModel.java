/*
 * View-side summary of a train sale package, filled from either a package type model or a full
 * package information model. Only the second source also supplies error text and booking-rule
 * limits.
 */
package ctrip.viewcache.train.viewmodels;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.train.model.TrainPackageInfoTypeModel;
import ctrip.business.train.model.TrainSalePackageInformationModel;

public class TrainSalePackageInfoViewModel extends ViewModel {
    public int packageID = 0;
    public String packageName = ""; // 套票名称
    public String packageTitle = ""; // 套票描述
    public String packageDetail = ""; // 套票说明
    public String packageProductTitle = ""; // 产品名称
    public String packageProductDescription = "";
    public PriceType unitPrice = new PriceType(); // 单价
    public String errMsg = ""; // 错误信息
    public int daysLimits = 0;// 提前预订天数
    public String startTime = "";// 预订开始时间
    public String endTime = "";// 预订结束时间
    public int count = 0; // 最低起定点
    public String invoiceTitle = "";
    public String productDesc = "";

    /**
     * Only the id, titles, details, price and invoice title are copied from the type model.
     * packageName takes the source's packageTitle, packageTitle stays empty, and errMsg and the
     * booking-rule fields keep their defaults of 0 and empty strings.
     */
    public TrainSalePackageInfoViewModel(TrainPackageInfoTypeModel mTrainPackageInfoTypeModel, int passengerCount) {
        this.packageID = mTrainPackageInfoTypeModel.packageID;
        this.packageName = mTrainPackageInfoTypeModel.packageTitle;
        this.packageDetail = mTrainPackageInfoTypeModel.packageDetail;
        this.packageProductTitle = mTrainPackageInfoTypeModel.packageProductTitle;
        this.packageProductDescription = mTrainPackageInfoTypeModel.packageProductDetail;
        this.unitPrice = mTrainPackageInfoTypeModel.packagePrice;
        this.invoiceTitle = mTrainPackageInfoTypeModel.invoiceTitle;
    }

    /**
     * Reads through bookingRuleInfoModel and its adultCountModel, so both must be present on the
     * source or a NullPointerException is thrown.
     */
    public TrainSalePackageInfoViewModel(TrainSalePackageInformationModel preTrainSalePackageInformationModel) {
        this.packageID = preTrainSalePackageInformationModel.packageID;
        this.packageName = preTrainSalePackageInformationModel.packageName;
        this.packageTitle = preTrainSalePackageInformationModel.packageTitle;
        this.packageDetail = preTrainSalePackageInformationModel.packageDetail;
        this.packageProductTitle = preTrainSalePackageInformationModel.packageProductTitle;
        this.packageProductDescription = preTrainSalePackageInformationModel.packageProductDescription;
        this.unitPrice = preTrainSalePackageInformationModel.price;
        this.errMsg = preTrainSalePackageInformationModel.errorMessage;
        this.daysLimits = preTrainSalePackageInformationModel.bookingRuleInfoModel.daysLimit;
        this.startTime = preTrainSalePackageInformationModel.bookingRuleInfoModel.startTimeLimit;
        this.endTime = preTrainSalePackageInformationModel.bookingRuleInfoModel.endTimeLimit;
        // The minimum order size comes from the adult-count rule's min, not from a separate
        // quantity field; a min of 2 gives count 2.
        this.count = preTrainSalePackageInformationModel.bookingRuleInfoModel.adultCountModel.min;
        this.invoiceTitle = preTrainSalePackageInformationModel.invoiceTitle;
    }
}
